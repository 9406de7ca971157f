/*
 * Holds a flat table of named int constants that other code reads by name, with no methods and no
 * behaviour of its own. Most fields carry their value in the declaration, which makes them
 * compile-time constants that the compiler copies into every class that uses them. The rest are
 * blank finals filled in once by the static initializer at the end, so their values are read from
 * this class at run time, after it has been initialized. Declarations run in case-sensitive name
 * order, and the values rise along the list, including the ones set in the static block. The
 * values have gaps, so they do not form a dense range.
 */
package com.elmedor.pigeon.module.lesson.feedback;

/**
 * Declared final so no subclass can add or shadow members. Every member is a static field, so code
 * refers to FeedbackViewIds.name and never needs an instance.
 */
public final class FeedbackViewIds {
    /**
     * Upper-case names come first because the list follows plain character-code order, where
     * capitals sort before lower-case letters. BOTTOM_END and BOTTOM_START sit one apart
     * (2131361793, 2131361794), but the next value, NO_DEBUG, jumps to 2131361798, so neighbouring
     * constants cannot be assumed to differ by one.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * Every value here is a positive int below Integer.MAX_VALUE (2147483647), so it fits the
     * field type. Changing the value on a line like this one, which has an initializer, reaches
     * other classes only after they are recompiled, because the compiler inlined the old number
     * into them.
     */
    public static final int accelerate = 2131361807;
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * These 32 constants hold the consecutive values 2131361809 through 2131361840, but in string
     * order of their names, so the numeric suffix does not match the offset. Adding 2 to _0
     * (2131361809) gives 2131361811, which is _10, not _2; _2 is 2131361821. Code that picks one
     * of these by index must look the constant up by name rather than compute base plus index.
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
     * The value jumps here from 2131361840 to 2131361858. Code that steps from one constant to the
     * next by adding one would land on numbers such as 2131361841 that match no field in this
     * class.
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
    public static final int actions = 2131361875;
    public static final int activity_chooser_view_content = 2131361876;
    public static final int add = 2131361877;
    public static final int alertTitle = 2131361900;
    public static final int aligned = 2131361901;
    public static final int animateToEnd = 2131361913;
    public static final int animateToStart = 2131361914;
    public static final int asConfigured = 2131361928;
    public static final int async = 2131361929;
    public static final int auto = 2131361939;
    public static final int autoComplete = 2131361940;
    public static final int autoCompleteToEnd = 2131361941;
    public static final int autoCompleteToStart = 2131361942;
    public static final int automatic = 2131361944;
    /**
     * No initializer: this blank final gets its value, 2131361954, in the static block, which
     * places it between automatic (2131361944) and back (2131361956), just as its name does.
     * Because it is not a compile-time constant, it cannot serve as a case label in a switch.
     * Reading it from another class first forces this class to be initialized.
     */
    public static final int avgRateStatView;
    public static final int back = 2131361956;
    public static final int backBtnContainer = 2131361958;
    public static final int backImage = 2131361959;
    public static final int backText = 2131361961;
    public static final int backgroundView = 2131361966;
    public static final int baseContentContainer = 2131362001;
    public static final int base_content_stub = 2131362002;
    public static final int baseline = 2131362003;
    public static final int blocking = 2131362021;
    public static final int bottom = 2131362027;
    /**
     * Like avgRateStatView, this field and the one after it are assigned in the static block
     * (2131362040 and 2131362050), which keeps them between bottom (2131362027) and bottom_to_top
     * (2131362055). Java requires each blank final to be assigned exactly once there. A new field
     * without an initializer therefore needs a matching assignment below, or the class will not
     * compile.
     */
    public static final int bottomDivider;
    public static final int bottomTipsTv;
    public static final int bottom_to_top = 2131362055;
    public static final int bounce = 2131362056;
    public static final int buttonPanel = 2131362096;
    /**
     * cancelButton (2131362107) and cancel_button (2131362111) are separate constants with
     * different values. The same holds for contentContainer and content_container, and for
     * rootView and root_view further down. The exact spelling, not the meaning of the name, picks
     * the number.
     */
    public static final int cancelButton = 2131362107;
    public static final int cancel_button = 2131362111;
    public static final int center = 2131362125;
    public static final int chain = 2131362132;
    public static final int checkbox = 2131362143;
    public static final int checked = 2131362144;
    public static final int chip = 2131362145;
    /**
     * chip1 to chip3 take the consecutive values 2131362146 to 2131362148, right after chip at
     * 2131362145. chip_group then skips 2131362149 and sits at 2131362150.
     */
    public static final int chip1 = 2131362146;
    public static final int chip2 = 2131362147;
    public static final int chip3 = 2131362148;
    public static final int chip_group = 2131362150;
    public static final int chronometer = 2131362155;
    public static final int clear_text = 2131362175;
    public static final int closeBtn = 2131362181;
    public static final int coil_request_manager = 2131362190;
    /**
     * These three blank finals receive 2131362225, 2131362227 and 2131362228 in the static block,
     * keeping them between coil_request_manager (2131362190) and confirm_button (2131362243). Like
     * the other blank finals, they are unusable as switch case labels.
     */
    public static final int commentCountView;
    public static final int commentTagsDividerView;
    public static final int commentTagsView;
    public static final int confirm_button = 2131362243;
    public static final int confirm_button_divider_middle = 2131362244;
    public static final int confirm_button_divider_top = 2131362245;
    public static final int confirm_button_negative = 2131362246;
    public static final int confirm_button_positive = 2131362247;
    public static final int confirm_dialog_description = 2131362249;
    public static final int confirm_dialog_title = 2131362250;
    public static final int confirm_dialog_title_desc_divider = 2131362251;
    public static final int container = 2131362257;
    public static final int content = 2131362258;
    public static final int contentContainer = 2131362262;
    public static final int contentPanel = 2131362264;
    /**
     * Assigned 2131362266 in the static block, between contentPanel (2131362264) and
     * content_container (2131362269). Five related names here each hold a different number:
     * container, content, contentContainer, contentPanel and contentView.
     */
    public static final int contentView;
    public static final int content_container = 2131362269;
    public static final int coordinator = 2131362276;
    public static final int cos = 2131362288;
    public static final int custom = 2131362356;
    public static final int customPanel = 2131362357;
    public static final int cut = 2131362358;
    /**
     * Set to 2131362366 in the static block, one below date_picker_actions (2131362367).
     */
    public static final int dateView;
    public static final int date_picker_actions = 2131362367;
    public static final int decelerate = 2131362371;
    public static final int decelerateAndComplete = 2131362372;
    public static final int decor_content_parent = 2131362373;
    public static final int default_activity_button = 2131362377;
    public static final int deltaRelative = 2131362381;
    public static final int design_bottom_sheet = 2131362403;
    public static final int design_menu_item_action_area = 2131362404;
    public static final int design_menu_item_action_area_stub = 2131362405;
    public static final int design_menu_item_text = 2131362406;
    public static final int design_navigation_view = 2131362407;
    public static final int dialogBox = 2131362411;
    public static final int dialog_button = 2131362417;
    public static final int dialog_root = 2131362418;
    public static final int dragDown = 2131362457;
    public static final int dragEnd = 2131362458;
    public static final int dragLeft = 2131362459;
    public static final int dragRight = 2131362460;
    public static final int dragStart = 2131362461;
    public static final int dragUp = 2131362462;
    public static final int dropdown_menu = 2131362468;
    public static final int easeIn = 2131362477;
    public static final int easeInOut = 2131362478;
    public static final int easeOut = 2131362479;
    public static final int edit_query = 2131362487;
    public static final int edit_text_id = 2131362488;
    public static final int emptyBottomPlaceHolder = 2131362515;
    public static final int emptyIcon = 2131362517;
    public static final int emptyImageView = 2131362519;
    public static final int emptyRoot = 2131362522;
    public static final int emptyTextView = 2131362523;
    public static final int emptyTopPlaceHolder = 2131362524;
    public static final int end = 2131362529;
    public static final int errorIcon = 2131362554;
    public static final int errorRoot = 2131362558;
    public static final int errorTextView = 2131362559;
    public static final int expand_activities_button = 2131362592;
    public static final int expand_button = 2131362593;
    public static final int expand_button_arrow = 2131362594;
    public static final int expandable_content = 2131362595;
    public static final int expanded_menu = 2131362597;
    /**
     * Set to 2131362598 in the static block, one above expanded_menu (2131362597). That is
     * consistent with the name order, since "expanded_menu" sorts before "expander" at the letter
     * after "expande".
     */
    public static final int expander;
    public static final int fade = 2131362606;
    public static final int fill = 2131362630;
    public static final int filled = 2131362633;
    public static final int fixed = 2131362653;
    public static final int flip = 2131362655;
    public static final int floating = 2131362658;
    public static final int forever = 2131362672;
    public static final int fragment_container = 2131362675;
    public static final int fragment_container_view_tag = 2131362677;
    public static final int freeCourseTabView = 2131362678;
    public static final int ghost_view = 2131362685;
    public static final int ghost_view_holder = 2131362686;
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
    public static final int itemChecked = 2131362828;
    public static final int itemTitle = 2131362831;
    public static final int item_touch_helper_previous_elevation = 2131362833;
    public static final int jumpToEnd = 2131362902;
    public static final int jumpToStart = 2131362903;
    public static final int labelArea = 2131362907;
    /**
     * labelContainer (2131362908) and labelsContainer (2131362912), four lines down, differ by a
     * single letter. They are distinct blank finals with distinct values, both assigned in the
     * static block.
     */
    public static final int labelContainer;
    public static final int labeled = 2131362911;
    public static final int labelsContainer;
    public static final int layout = 2131362920;
    public static final int left = 2131362937;
    public static final int left_to_right = 2131362951;
    /**
     * likeCountView and likeView get the adjacent values 2131362959 and 2131362960 from the static
     * block, placing them between left_to_right (2131362951) and line1 (2131362963).
     */
    public static final int likeCountView;
    public static final int likeView;
    public static final int line1 = 2131362963;
    public static final int line3 = 2131362964;
    public static final int linear = 2131362965;
    public static final int listMode = 2131362975;
    public static final int list_item = 2131362978;
    /**
     * The value jumps from list_item (2131362978) to 2131363189 here, a gap of 211. Any lookup
     * keyed on these numbers must treat the space between them as unused.
     */
    public static final int loadMoreContainer = 2131363189;
    public static final int loadMoreHint = 2131363190;
    public static final int loadMoreProgressContainer = 2131363191;
    public static final int loadingProgressBar = 2131363197;
    public static final int loadingRoot = 2131363199;
    public static final int lottie_layer_name = 2131363215;
    public static final int masked = 2131363238;
    public static final int menuItemContainer = 2131363281;
    public static final int menuItemIcon = 2131363282;
    public static final int menuItemTitle = 2131363283;
    public static final int menuTitle = 2131363284;
    public static final int message = 2131363285;
    public static final int middle = 2131363306;
    public static final int mini = 2131363307;
    public static final int month_grid = 2131363334;
    public static final int month_navigation_bar = 2131363335;
    public static final int month_navigation_fragment_toggle = 2131363336;
    public static final int month_navigation_next = 2131363337;
    public static final int month_navigation_previous = 2131363338;
    public static final int month_title = 2131363339;
    public static final int motion_base = 2131363345;
    /**
     * The 21 mtrl_calendar and mtrl_picker constants run without a break from 2131363348 to
     * 2131363368. multiply then skips 2131363369.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131363348;
    public static final int mtrl_calendar_days_of_week = 2131363349;
    public static final int mtrl_calendar_frame = 2131363350;
    public static final int mtrl_calendar_main_pane = 2131363351;
    public static final int mtrl_calendar_months = 2131363352;
    public static final int mtrl_calendar_selection_frame = 2131363353;
    public static final int mtrl_calendar_text_input_frame = 2131363354;
    public static final int mtrl_calendar_year_selector_frame = 2131363355;
    public static final int mtrl_card_checked_layer_id = 2131363356;
    public static final int mtrl_child_content_container = 2131363357;
    public static final int mtrl_internal_children_alpha_tag = 2131363358;
    public static final int mtrl_motion_snapshot_view = 2131363359;
    public static final int mtrl_picker_fullscreen = 2131363360;
    public static final int mtrl_picker_header = 2131363361;
    public static final int mtrl_picker_header_selection_text = 2131363362;
    public static final int mtrl_picker_header_title_and_selection = 2131363363;
    public static final int mtrl_picker_header_toggle = 2131363364;
    public static final int mtrl_picker_text_input_date = 2131363365;
    public static final int mtrl_picker_text_input_range_end = 2131363366;
    public static final int mtrl_picker_text_input_range_start = 2131363367;
    public static final int mtrl_picker_title_text = 2131363368;
    public static final int multiply = 2131363370;
    public static final int navRight = 2131363374;
    public static final int navigation_header_container = 2131363382;
    /**
     * negativeView (2131363390) and positiveView (2131363606) are both blank finals set in the
     * static block, so neither is a compile-time constant. Code that branches on them needs
     * if-else comparisons rather than switch case labels.
     */
    public static final int negativeView;
    public static final int newView = 2131363399;
    public static final int noMoreLeftIcon = 2131363411;
    public static final int noMoreRightIcon = 2131363412;
    public static final int none = 2131363419;
    public static final int normal = 2131363420;
    public static final int notification_background = 2131363427;
    public static final int notification_main_column = 2131363430;
    public static final int notification_main_column_container = 2131363431;
    public static final int off = 2131363438;
    public static final int oldView = 2131363459;
    public static final int on = 2131363460;
    public static final int outline = 2131363517;
    public static final int packed = 2131363525;
    public static final int parallax = 2131363529;
    public static final int parent = 2131363530;
    public static final int parentPanel = 2131363533;
    public static final int parentRelative = 2131363534;
    public static final int parent_matrix = 2131363535;
    public static final int password_toggle = 2131363539;
    public static final int path = 2131363543;
    public static final int pathRelative = 2131363544;
    public static final int percent = 2131363580;
    public static final int pin = 2131363590;
    public static final int position = 2131363602;
    public static final int positiveView;
    public static final int postLayout = 2131363607;
    public static final int progress_circular = 2131363637;
    public static final int progress_horizontal = 2131363638;
    public static final int pullRefreshClouds = 2131363639;
    public static final int pullRefreshMonkeys = 2131363640;
    /**
     * The four question fields get 2131363643, 2131363645, 2131363646 and 2131363648 in the static
     * block, all between pullRefreshMonkeys (2131363640) and radio (2131363669).
     */
    public static final int questionContainer;
    public static final int questionOptionIv;
    public static final int questionOptionTv;
    public static final int questionTitleTv;
    public static final int radio = 2131363669;
    public static final int rectangles = 2131363706;
    /**
     * recyclerView, refreshLayout and relatedEpisodeNameView get 2131363707, 2131363709 and
     * 2131363712 from the static block, just above rectangles (2131363706).
     */
    public static final int recyclerView;
    public static final int refreshLayout;
    public static final int relatedEpisodeNameView;
    public static final int report_drawn = 2131363730;
    public static final int restart = 2131363734;
    public static final int reverse = 2131363740;
    public static final int reverseSawtooth = 2131363741;
    public static final int right = 2131363754;
    public static final int rightContainer = 2131363760;
    public static final int rightImage = 2131363762;
    public static final int rightText = 2131363766;
    public static final int right_icon = 2131363768;
    public static final int right_side = 2131363769;
    public static final int right_to_left = 2131363770;
    /**
     * rootView (2131363860) and root_view (2131363861) are adjacent yet distinct. Swapping one for
     * the other compiles cleanly but yields a different number.
     */
    public static final int rootView = 2131363860;
    public static final int root_view = 2131363861;
    public static final int rounded = 2131363862;
    public static final int row_index_key = 2131363863;
    public static final int save_non_transition_alpha = 2131363884;
    public static final int save_overlay_view = 2131363885;
    public static final int sawtooth = 2131363886;
    public static final int scale = 2131363887;
    public static final int scaleRoot = 2131363888;
    public static final int screen = 2131363896;
    public static final int scrollIndicatorDown = 2131363902;
    public static final int scrollIndicatorUp = 2131363903;
    public static final int scrollView = 2131363905;
    public static final int scrollable = 2131363910;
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
    public static final int selected = 2131363934;
    public static final int shortcut = 2131363983;
    public static final int sin = 2131363999;
    public static final int slide = 2131364006;
    public static final int snackbar_action = 2131364011;
    public static final int snackbar_text = 2131364012;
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
    /**
     * Set to 2131364041 in the static block, between standard (2131364040) and start (2131364043).
     */
    public static final int starContainer;
    public static final int start = 2131364043;
    public static final int startHorizontal = 2131364046;
    public static final int startVertical = 2131364049;
    public static final int stateRoot = 2131364051;
    public static final int staticLayout = 2131364053;
    public static final int staticPostLayout = 2131364054;
    public static final int stop = 2131364066;
    public static final int stretch = 2131364068;
    public static final int subTitleText = 2131364077;
    public static final int submenuarrow = 2131364082;
    public static final int submit_area = 2131364085;
    public static final int tabContainer = 2131364099;
    public static final int tabMode = 2131364103;
    public static final int tabSelectedBg = 2131364107;
    /**
     * The thirteen tag_ constants are consecutive, from 2131364112 to 2131364124. A check that a
     * value lies in that span is exact for this group, unlike most spans in the list.
     */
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
    public static final int test_checkbox_android_button_tint = 2131364179;
    public static final int test_checkbox_app_button_tint = 2131364180;
    public static final int test_radiobutton_android_button_tint = 2131364181;
    public static final int test_radiobutton_app_button_tint = 2131364182;
    public static final int text = 2131364183;
    public static final int text2 = 2131364184;
    public static final int textSpacerNoButtons = 2131364189;
    public static final int textSpacerNoTitle = 2131364190;
    public static final int text_input_end_icon = 2131364197;
    public static final int text_input_start_icon = 2131364199;
    public static final int textinput_counter = 2131364207;
    public static final int textinput_error = 2131364208;
    public static final int textinput_helper_text = 2131364209;
    public static final int textinput_placeholder = 2131364210;
    public static final int textinput_prefix_text = 2131364211;
    public static final int textinput_suffix_text = 2131364212;
    /**
     * Set to 2131364214 in the static block, after textinput_suffix_text (2131364212) and before
     * time (2131364220).
     */
    public static final int thumbView;
    public static final int time = 2131364220;
    public static final int title = 2131364228;
    /**
     * Set to 2131364229 in the static block, one above title (2131364228) and two below
     * titleDividerNoCustom (2131364231). title, titleBar and titleText are three separate numbers.
     */
    public static final int titleBar;
    public static final int titleDividerNoCustom = 2131364231;
    public static final int titleText = 2131364236;
    public static final int title_template = 2131364241;
    public static final int toastText = 2131364242;
    public static final int top = 2131364249;
    public static final int topPanel = 2131364257;
    public static final int top_to_bottom = 2131364266;
    public static final int touch_outside = 2131364271;
    public static final int transition_current_scene = 2131364278;
    public static final int transition_layout_save = 2131364279;
    public static final int transition_position = 2131364280;
    public static final int transition_scene_layoutid_cache = 2131364281;
    public static final int transition_transform = 2131364282;
    public static final int triangle = 2131364285;
    public static final int tutor_background = 2131364294;
    public static final int tutor_dialog_container = 2131364304;
    public static final int tutor_eyeShieldMask = 2131364309;
    public static final int tutor_hdivider = 2131364314;
    public static final int tutor_image = 2131364316;
    public static final int tutor_popup_stub = 2131364331;
    public static final int tutor_progress_bar = 2131364332;
    public static final int tutor_tv_dialog_msg = 2131364348;
    /**
     * The value jumps here from tutor_tv_dialog_msg (2131364348) to 2131364632, a gap of 284 with
     * no constants inside it.
     */
    public static final int unchecked = 2131364632;
    public static final int uniform = 2131364637;
    public static final int unlabeled = 2131364639;
    public static final int up = 2131364642;
    /**
     * userAvatarView and userNameView get 2131364657 and 2131364658 in the static block, placing
     * them after up (2131364642) and before view_offset_helper (2131364707).
     */
    public static final int userAvatarView;
    public static final int userNameView;
    public static final int view_offset_helper = 2131364707;
    public static final int view_tree_lifecycle_owner = 2131364709;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;
    public static final int view_tree_saved_state_registry_owner = 2131364711;
    public static final int view_tree_view_model_store_owner = 2131364712;
    public static final int visible = 2131364716;
    public static final int visible_removing_fragment_view_tag = 2131364717;
    public static final int withinBounds = 2131364742;
    public static final int wrap = 2131364743;
    public static final int wrap_content = 2131364744;
    /**
     * This is the last and largest value, so every constant here lies between 2131361793 and
     * 2131364756. Because of the gaps, being inside that range does not mean a number matches a
     * field.
     */
    public static final int zero_corner_chip = 2131364756;

    static {
        // Runs once, when the class is first initialized, and assigns the 27 blank finals declared
        // above, each to a literal and in the same name order as the declarations. If code reached
        // through a circular chain of class initialization read one of these fields before this
        // block finished, it would see the int default 0.
        avgRateStatView = 2131361954;
        bottomDivider = 2131362040;
        bottomTipsTv = 2131362050;
        commentCountView = 2131362225;
        commentTagsDividerView = 2131362227;
        commentTagsView = 2131362228;
        contentView = 2131362266;
        dateView = 2131362366;
        expander = 2131362598;
        labelContainer = 2131362908;
        labelsContainer = 2131362912;
        likeCountView = 2131362959;
        likeView = 2131362960;
        negativeView = 2131363390;
        positiveView = 2131363606;
        // The order of these statements has no effect on the result, since each one only stores a
        // literal. Keeping them in name order makes a missing or doubled assignment easy to spot,
        // and the compiler rejects either case for a blank final.
        questionContainer = 2131363643;
        questionOptionIv = 2131363645;
        questionOptionTv = 2131363646;
        questionTitleTv = 2131363648;
        recyclerView = 2131363707;
        refreshLayout = 2131363709;
        relatedEpisodeNameView = 2131363712;
        starContainer = 2131364041;
        thumbView = 2131364214;
        titleBar = 2131364229;
        userAvatarView = 2131364657;
        // The final assignment, userNameView, is 2131364658. When this statement completes, every
        // field in the class holds its value, and none can change afterwards because all are
        // final.
        userNameView = 2131364658;
    }
}
