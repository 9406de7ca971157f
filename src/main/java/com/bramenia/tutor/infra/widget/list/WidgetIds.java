/*
 * Gathers named int constants in one class. Most are compile-time constants written inline, and a
 * later group is declared blank and filled in a static initializer. Read in ASCII order of their
 * names (uppercase before lowercase, with digits below uppercase and the underscore between the
 * cases), every value is strictly greater than the one before it, across both groups. A new entry
 * has to fit that sequence. The class holds no methods, and its only run-time behavior is the
 * static initializer.
 */
package com.bramenia.tutor.infra.widget.list;

/**
 * javac copies the value of each inline constant into every class that reads it. Changing one here
 * only reaches those classes once they are recompiled, while the blank finals further down are
 * read at run time.
 */
public final class WidgetIds {
    /**
     * Uppercase sorts before lowercase in ASCII, so SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the
     * lowest values of this block, 2131361800 to 2131361802. Only NO_DEBUG, declared further down,
     * is lower.
     */
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    /**
     * Neighbouring values often have gaps, such as 2131361802 to 2131361807 here, so no value can
     * be derived from another by adding a fixed offset.
     */
    public static final int accelerate = 2131361807;
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * The numbered custom action names sort as text, not as integers: _1 is followed by _10
     * through _19, and only then by _2.
     */
    public static final int accessibility_custom_action_0 = 2131361809;
    public static final int accessibility_custom_action_1 = 2131361810;
    public static final int accessibility_custom_action_10 = 2131361811;
    public static final int accessibility_custom_action_11 = 2131361812;
    public static final int accessibility_custom_action_12 = 2131361813;
    public static final int accessibility_custom_action_13 = 2131361814;
    public static final int accessibility_custom_action_14 = 2131361815;
    public static final int accessibility_custom_action_15 = 2131361816;
    public static final int accessibility_custom_action_16 = 2131361817;
    public static final int accessibility_custom_action_17 = 2131361818;
    public static final int accessibility_custom_action_18 = 2131361819;
    public static final int accessibility_custom_action_19 = 2131361820;
    /**
     * Worked check: accessibility_custom_action_0 is 2131361809, and adding 2 gives 2131361811.
     * That is accessibility_custom_action_10, not _2, which is 2131361821, so arithmetic on the
     * index picks the wrong field.
     */
    public static final int accessibility_custom_action_2 = 2131361821;
    public static final int accessibility_custom_action_20 = 2131361822;
    public static final int accessibility_custom_action_21 = 2131361823;
    public static final int accessibility_custom_action_22 = 2131361824;
    public static final int accessibility_custom_action_23 = 2131361825;
    public static final int accessibility_custom_action_24 = 2131361826;
    public static final int accessibility_custom_action_25 = 2131361827;
    public static final int accessibility_custom_action_26 = 2131361828;
    public static final int accessibility_custom_action_27 = 2131361829;
    public static final int accessibility_custom_action_28 = 2131361830;
    public static final int accessibility_custom_action_29 = 2131361831;
    public static final int accessibility_custom_action_3 = 2131361832;
    public static final int accessibility_custom_action_30 = 2131361833;
    public static final int accessibility_custom_action_31 = 2131361834;
    public static final int accessibility_custom_action_4 = 2131361835;
    public static final int accessibility_custom_action_5 = 2131361836;
    public static final int accessibility_custom_action_6 = 2131361837;
    public static final int accessibility_custom_action_7 = 2131361838;
    public static final int accessibility_custom_action_8 = 2131361839;
    public static final int accessibility_custom_action_9 = 2131361840;
    /**
     * A name sorts before any longer name it prefixes, so action_bar at 2131361858 comes before
     * action_bar_activity_content and the rest of its group.
     */
    public static final int action_bar = 2131361858;
    public static final int action_bar_activity_content = 2131361859;
    public static final int action_bar_container = 2131361860;
    public static final int action_bar_root = 2131361861;
    public static final int action_bar_spinner = 2131361862;
    public static final int action_bar_subtitle = 2131361863;
    public static final int action_bar_title = 2131361864;
    public static final int action_container = 2131361865;
    public static final int action_context_bar = 2131361866;
    public static final int action_divider = 2131361867;
    public static final int action_image = 2131361868;
    public static final int action_menu_divider = 2131361869;
    public static final int action_menu_presenter = 2131361870;
    public static final int action_mode_bar = 2131361871;
    public static final int action_mode_bar_stub = 2131361872;
    public static final int action_mode_close_button = 2131361873;
    public static final int action_text = 2131361874;
    /**
     * actions comes after every action_ name because underscore (95) sorts below lowercase s
     * (115).
     */
    public static final int actions = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;
    public static final int add = 2131361877;
    /**
     * The jump from add at 2131361877 to alertTitle at 2131361900 is another gap that nothing else
     * here fills.
     */
    public static final int alertTitle = 2131361900;
    public static final int aligned = 2131361901;
    public static final int animateToEnd = 2131361913;
    public static final int animateToStart = 2131361914;
    public static final int asConfigured = 2131361928;
    public static final int async = 2131361929;
    public static final int autoComplete = 2131361940;
    public static final int autoCompleteToEnd = 2131361941;
    public static final int autoCompleteToStart = 2131361942;
    public static final int automatic = 2131361944;
    public static final int baseline = 2131362003;
    public static final int blocking = 2131362021;
    public static final int bottom = 2131362027;
    public static final int bottom_to_top = 2131362055;
    public static final int bounce = 2131362056;
    public static final int buttonPanel = 2131362096;
    public static final int center = 2131362125;
    public static final int chain = 2131362132;
    public static final int checkbox = 2131362143;
    public static final int checked = 2131362144;
    public static final int chronometer = 2131362155;
    public static final int confirm_button_divider_middle = 2131362244;
    public static final int confirm_button_divider_top = 2131362245;
    public static final int confirm_button_negative = 2131362246;
    public static final int confirm_button_positive = 2131362247;
    public static final int confirm_dialog_description = 2131362249;
    public static final int confirm_dialog_title = 2131362250;
    public static final int confirm_dialog_title_desc_divider = 2131362251;
    /**
     * Uppercase P (80) sorts below underscore (95), so contentPanel at 2131362264 sits between
     * content at 2131362258 and content_container at 2131362269.
     */
    public static final int content = 2131362258;
    public static final int contentPanel = 2131362264;
    public static final int content_container = 2131362269;
    public static final int cos = 2131362288;
    public static final int custom = 2131362356;
    public static final int customPanel = 2131362357;
    public static final int decelerate = 2131362371;
    public static final int decelerateAndComplete = 2131362372;
    public static final int decor_content_parent = 2131362373;
    public static final int default_activity_button = 2131362377;
    public static final int deltaRelative = 2131362381;
    public static final int dialogBox = 2131362411;
    public static final int dialog_button = 2131362417;
    public static final int dialog_root = 2131362418;
    public static final int dragDown = 2131362457;
    public static final int dragEnd = 2131362458;
    public static final int dragLeft = 2131362459;
    public static final int dragRight = 2131362460;
    public static final int dragStart = 2131362461;
    public static final int dragUp = 2131362462;
    public static final int easeIn = 2131362477;
    public static final int easeInOut = 2131362478;
    public static final int easeOut = 2131362479;
    public static final int edit_query = 2131362487;
    public static final int edit_text_id = 2131362488;
    /**
     * emptyImageView at 2131362519 falls between emptyIcon at 2131362517 and emptyRoot at
     * 2131362522 from the static block. The inline and static groups therefore form one
     * interleaved sequence rather than two separate ranges.
     */
    public static final int emptyImageView = 2131362519;
    public static final int end = 2131362529;
    /**
     * expand_activities_button comes before expanded_menu because underscore sorts below e.
     */
    public static final int expand_activities_button = 2131362592;
    public static final int expanded_menu = 2131362597;
    public static final int flip = 2131362655;
    public static final int forever = 2131362672;
    public static final int fragment_container_view_tag = 2131362677;
    public static final int gone = 2131362699;
    public static final int group_divider = 2131362715;
    public static final int hardware = 2131362746;
    public static final int hide_ime_id = 2131362751;
    public static final int home = 2131362757;
    public static final int honorRequest = 2131362770;
    public static final int icon = 2131362779;
    public static final int icon_group = 2131362781;
    public static final int ignore = 2131362785;
    public static final int ignoreRequest = 2131362786;
    public static final int image = 2131362787;
    public static final int info = 2131362806;
    public static final int invisible = 2131362822;
    public static final int italic = 2131362827;
    public static final int item_touch_helper_previous_elevation = 2131362833;
    public static final int jumpToEnd = 2131362902;
    public static final int jumpToStart = 2131362903;
    public static final int layout = 2131362920;
    public static final int left = 2131362937;
    public static final int left_to_right = 2131362951;
    /**
     * line1 and line3 are consecutive values, 2131362963 and 2131362964. No value is left between
     * them for a name such as line2 unless later values shift.
     */
    public static final int line1 = 2131362963;
    public static final int line3 = 2131362964;
    public static final int linear = 2131362965;
    /**
     * listMode comes before list_item because uppercase M sorts below underscore.
     */
    public static final int listMode = 2131362975;
    public static final int list_item = 2131362978;
    /**
     * lottie_layer_name at 2131363215 is above the loadMore and loading values set in the static
     * block, since loa sorts before lot.
     */
    public static final int lottie_layer_name = 2131363215;
    public static final int message = 2131363285;
    public static final int middle = 2131363306;
    public static final int motion_base = 2131363345;
    public static final int multiply = 2131363370;
    /**
     * none at 2131363419 follows noMoreLeftIcon and noMoreRightIcon (2131363411 and 2131363412),
     * again because uppercase M sorts below n.
     */
    public static final int none = 2131363419;
    public static final int normal = 2131363420;
    public static final int notification_background = 2131363427;
    public static final int notification_main_column = 2131363430;
    public static final int notification_main_column_container = 2131363431;
    public static final int off = 2131363438;
    public static final int on = 2131363460;
    public static final int packed = 2131363525;
    public static final int parent = 2131363530;
    public static final int parentPanel = 2131363533;
    public static final int parentRelative = 2131363534;
    public static final int path = 2131363543;
    public static final int pathRelative = 2131363544;
    public static final int percent = 2131363580;
    public static final int position = 2131363602;
    public static final int postLayout = 2131363607;
    /**
     * progress_circular and progress_horizontal (2131363637 and 2131363638) are directly followed
     * by pullRefreshClouds and pullRefreshMonkeys at 2131363639 and 2131363640 in the static
     * block.
     */
    public static final int progress_circular = 2131363637;
    public static final int progress_horizontal = 2131363638;
    public static final int radio = 2131363669;
    public static final int rectangles = 2131363706;
    public static final int report_drawn = 2131363730;
    public static final int restart = 2131363734;
    public static final int reverse = 2131363740;
    public static final int reverseSawtooth = 2131363741;
    public static final int right = 2131363754;
    public static final int right_icon = 2131363768;
    public static final int right_side = 2131363769;
    public static final int right_to_left = 2131363770;
    public static final int sawtooth = 2131363886;
    public static final int scaleRoot = 2131363888;
    public static final int screen = 2131363896;
    public static final int scrollIndicatorDown = 2131363902;
    public static final int scrollIndicatorUp = 2131363903;
    /**
     * scrollView follows both scrollIndicator names because uppercase V sorts above I.
     */
    public static final int scrollView = 2131363905;
    public static final int search_badge = 2131363913;
    public static final int search_bar = 2131363914;
    public static final int search_button = 2131363915;
    public static final int search_close_btn = 2131363916;
    public static final int search_edit_frame = 2131363917;
    public static final int search_go_btn = 2131363918;
    public static final int search_mag_icon = 2131363919;
    public static final int search_plate = 2131363920;
    public static final int search_src_text = 2131363921;
    public static final int search_voice_btn = 2131363922;
    public static final int select_dialog_listview = 2131363933;
    public static final int shortcut = 2131363983;
    public static final int sin = 2131363999;
    public static final int software = 2131364021;
    public static final int spacer = 2131364024;
    public static final int special_effects_controller_view_tag = 2131364025;
    public static final int spline = 2131364031;
    public static final int split_action_bar = 2131364032;
    public static final int spread = 2131364033;
    public static final int spread_inside = 2131364034;
    public static final int square = 2131364036;
    public static final int src_atop = 2131364037;
    public static final int src_in = 2131364038;
    public static final int src_over = 2131364039;
    public static final int standard = 2131364040;
    public static final int start = 2131364043;
    public static final int startHorizontal = 2131364046;
    public static final int startVertical = 2131364049;
    /**
     * stateRoot comes after startHorizontal and startVertical because r sorts below t at the
     * fourth letter.
     */
    public static final int stateRoot = 2131364051;
    public static final int staticLayout = 2131364053;
    public static final int staticPostLayout = 2131364054;
    public static final int stop = 2131364066;
    public static final int submenuarrow = 2131364082;
    public static final int submit_area = 2131364085;
    public static final int tabMode = 2131364103;
    public static final int tag_accessibility_actions = 2131364112;
    public static final int tag_accessibility_clickable_spans = 2131364113;
    public static final int tag_accessibility_heading = 2131364114;
    public static final int tag_accessibility_pane_title = 2131364115;
    public static final int tag_on_apply_window_listener = 2131364116;
    public static final int tag_on_receive_content_listener = 2131364117;
    public static final int tag_on_receive_content_mime_types = 2131364118;
    public static final int tag_screen_reader_focusable = 2131364119;
    public static final int tag_state_description = 2131364120;
    public static final int tag_transition_group = 2131364121;
    public static final int tag_unhandled_key_event_manager = 2131364122;
    public static final int tag_unhandled_key_listeners = 2131364123;
    public static final int tag_window_insets_animation_callback = 2131364124;
    /**
     * Digits sort below uppercase letters, so text2 at 2131364184 lands between text and
     * textSpacerNoButtons.
     */
    public static final int text = 2131364183;
    public static final int text2 = 2131364184;
    public static final int textSpacerNoButtons = 2131364189;
    public static final int textSpacerNoTitle = 2131364190;
    public static final int time = 2131364220;
    public static final int title = 2131364228;
    public static final int titleDividerNoCustom = 2131364231;
    public static final int title_template = 2131364241;
    public static final int toastText = 2131364242;
    public static final int top = 2131364249;
    public static final int topPanel = 2131364257;
    public static final int top_to_bottom = 2131364266;
    public static final int triangle = 2131364285;
    /**
     * The tutor_ names run from 2131364294 to 2131364348, and the next value, unchecked, jumps to
     * 2131364632.
     */
    public static final int tutor_background = 2131364294;
    public static final int tutor_dialog_container = 2131364304;
    public static final int tutor_eyeShieldMask = 2131364309;
    public static final int tutor_image = 2131364316;
    public static final int tutor_popup_stub = 2131364331;
    public static final int tutor_progress_bar = 2131364332;
    public static final int tutor_tv_dialog_msg = 2131364348;
    public static final int unchecked = 2131364632;
    public static final int uniform = 2131364637;
    public static final int up = 2131364642;
    public static final int view_tree_lifecycle_owner = 2131364709;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;
    public static final int view_tree_saved_state_registry_owner = 2131364711;
    public static final int view_tree_view_model_store_owner = 2131364712;
    public static final int visible = 2131364716;
    public static final int visible_removing_fragment_view_tag = 2131364717;
    /**
     * wrap_content holds the largest value in the class, 2131364744.
     */
    public static final int wrap = 2131364743;
    public static final int wrap_content = 2131364744;

    /**
     * Declared after the block, but its value 2131361798 is the smallest in the class, below
     * SHOW_ALL at 2131361800, which matches NO sorting before SH. Source position here does not
     * follow value order.
     */
    public static final int NO_DEBUG = 2131361798;

    // Assigned in the static block, so these are not compile-time constants
    public static final int emptyRoot;

    /**
     * These blank finals cannot serve as switch case labels, which require constant expressions,
     * so code that matches on them has to compare with if statements.
     */
    public static final int emptyIcon;

    /**
     * Each blank final must be definitely assigned exactly once in the static block. Leaving one
     * out or assigning it twice is a compile error.
     */
    public static final int emptyTextView;

    public static final int emptyTopPlaceHolder;

    public static final int emptyBottomPlaceHolder;

    /**
     * errorIcon, errorRoot and errorTextView hold 2131362554, 2131362558 and 2131362559, between
     * end at 2131362529 and expand_activities_button at 2131362592.
     */
    public static final int errorRoot;

    public static final int errorIcon;

    public static final int errorTextView;

    /**
     * loadingRoot and loadingProgressBar hold 2131363199 and 2131363197. That is just above the
     * loadMore values 2131363189 to 2131363191, because uppercase M sorts below i.
     */
    public static final int loadingRoot;

    public static final int loadingProgressBar;

    public static final int loadMoreContainer;

    public static final int loadMoreHint;

    public static final int loadMoreProgressContainer;

    public static final int noMoreLeftIcon;

    public static final int noMoreRightIcon;

    public static final int pullRefreshClouds;

    public static final int pullRefreshMonkeys;

    static {
        // Assignments run in name order rather than declaration order, which Java allows since
        // each field is assigned once. The block runs when WidgetIds is initialized, for example
        // on the first read of one of these fields from another class. Reading an inline constant
        // is folded in at compile time and does not trigger it.
        emptyBottomPlaceHolder = 2131362515;
        emptyIcon = 2131362517;
        emptyRoot = 2131362522;
        emptyTextView = 2131362523;
        emptyTopPlaceHolder = 2131362524;
        errorIcon = 2131362554;
        errorRoot = 2131362558;
        errorTextView = 2131362559;
        loadMoreContainer = 2131363189;
        loadMoreHint = 2131363190;
        loadMoreProgressContainer = 2131363191;
        loadingProgressBar = 2131363197;
        loadingRoot = 2131363199;
        noMoreLeftIcon = 2131363411;
        noMoreRightIcon = 2131363412;
        // pullRefreshClouds and pullRefreshMonkeys directly follow progress_horizontal at
        // 2131363638, since pr sorts before pu.
        pullRefreshClouds = 2131363639;
        pullRefreshMonkeys = 2131363640;
    }
}
