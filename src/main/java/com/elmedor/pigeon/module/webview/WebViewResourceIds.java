/*
 * Holds a flat table of int id values for the webview module's views, with one public static final
 * field per name and no methods or other state. Most fields get their value inline as a constant
 * expression, so javac copies the number into every class that reads it. Eleven fields near the
 * top are left blank and assigned in the static initializer at the end, so callers read them from
 * this class at run time, and the first such read triggers class initialization. The inline fields
 * are listed in the names' string sort order, and their values rise strictly along that order
 * without repeats, though not in steps of one. The eleven blank fields slot into that same rising
 * sequence by name.
 */
package com.elmedor.pigeon.module.webview;

/**
 * View id constants of the webview module.
 */
public final class WebViewResourceIds {

    /**
     * Blank final with no initializer, so Java requires the static block below to assign it
     * exactly once; removing that assignment, or adding a second one, is a compile error. Its
     * value, 2131361959, falls between backBtnContainer (2131361958) and backgroundView
     * (2131361966), which is where its name sorts.
     */
    public static final int backImage;

    /**
     * Like every blank final here, this is not a constant variable, so it cannot appear as a case
     * label in a switch statement; comparing an id against it needs an if/else test instead.
     */
    public static final int backText;

    /**
     * Distinct from the similarly named loadingRoot (2131363199) and loadingProgressBar
     * (2131363197) further down. Swapping one of these names for another still compiles, because
     * all of them are plain ints.
     */
    public static final int loadingView;

    /**
     * This field is read from the class at run time. Callers already compiled against this class
     * therefore pick up a changed value from the static block without being recompiled, unlike the
     * inline fields further down.
     */
    public static final int networkErrorLayout;

    /**
     * Reading this or any other blank-final field is an active use of the class, so the JVM runs
     * the static initializer first. Reading an inline constant does not cause that initialization,
     * because its number is already folded into the caller.
     */
    public static final int rightImage;

    /**
     * Value 2131363766 keeps the name order: rightContainer is 2131363760, rightImage above is
     * 2131363762, and right_icon is 2131363768.
     */
    public static final int rightText;

    /**
     * Value 2131364229 is one above title (2131364228). Using one of these names for the other
     * therefore yields a different but equally valid-looking int rather than an error.
     */
    public static final int titleBar;

    /**
     * First of four blank-final tutor_ fields. Their values, 2131364295, 2131364300, 2131364315
     * and 2131364335, interleave with the inline tutor_ fields further down rather than forming a
     * separate block.
     */
    public static final int tutor_browser;

    public static final int tutor_content_container;

    public static final int tutor_head_container;

    /**
     * Last blank final; it and the ten above are the only fields the static block assigns. Adding
     * another id that must not be a compile-time constant means declaring it here without an
     * initializer and also adding its assignment in that block.
     */
    public static final int tutor_status_bar_padding_view;

    /**
     * Start of the inline fields. Each initializer is a constant expression, so each field is a
     * compile-time constant that javac copies into any class reading it, and that read neither
     * loads nor initializes this class. A changed value here reaches callers only once those
     * callers are recompiled.
     */
    public static final int BOTTOM_END = 2131361793;

    /**
     * The eight upper-case names come first with the smallest values because upper-case letters
     * sort before lower-case ones in plain string order.
     */
    public static final int BOTTOM_START = 2131361794;

    public static final int NO_DEBUG = 2131361798;

    public static final int SHOW_ALL = 2131361800;

    public static final int SHOW_PATH = 2131361801;

    public static final int SHOW_PROGRESS = 2131361802;

    public static final int TOP_END = 2131361804;

    public static final int TOP_START = 2131361805;

    /**
     * First lower-case name, at 2131361807 after TOP_START's 2131361805. From here the values keep
     * rising with the names, but the gaps between neighbours vary, so no id can be derived from
     * another by adding a fixed step.
     */
    public static final int accelerate = 2131361807;

    public static final int accessibility_action_clickable_span = 2131361808;

    /**
     * The 32 numbered accessibility_custom_action fields, 0 to 31, are ordered as strings, not as
     * numbers. _0 is 2131361809 and _1 is 2131361810, but then _10 is 2131361811 and _2 is
     * 2131361821. Computing the id for index n as the _0 value plus n would give _10's value at n
     * = 2, so each index has to use its own field.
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
     * Value 2131361821 comes directly after _19 (2131361820), not after _1, because the string "2"
     * sorts after "19".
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

    /**
     * Last of the numbered series at 2131361840. action0 follows at 2131361850, and this class
     * declares no field for any value in between.
     */
    public static final int accessibility_custom_action_9 = 2131361840;

    public static final int action0 = 2131361850;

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

    public static final int avatarBgView = 2131361946;

    public static final int avatarView = 2131361949;

    public static final int back = 2131361956;

    public static final int backBtnContainer = 2131361958;

    public static final int backgroundView = 2131361966;

    /**
     * The values jump here from backgroundView's 2131361966 to 2131362001, so fields that are
     * neighbours in this list are not necessarily neighbours by value.
     */
    public static final int baseContentContainer = 2131362001;

    public static final int base_content_stub = 2131362002;

    public static final int baseline = 2131362003;

    public static final int blocking = 2131362021;

    public static final int bottom = 2131362027;

    public static final int bottomAppGuideView = 2131362030;

    public static final int bottomBgView = 2131362035;

    public static final int bottomDivider = 2131362040;

    public static final int bottom_to_top = 2131362055;

    public static final int bounce = 2131362056;

    public static final int box_count = 2131362060;

    public static final int browser_actions_header_text = 2131362061;

    public static final int browser_actions_menu_item_icon = 2131362062;

    public static final int browser_actions_menu_item_text = 2131362063;

    public static final int browser_actions_menu_items = 2131362064;

    public static final int browser_actions_menu_view = 2131362065;

    public static final int button = 2131362094;

    public static final int buttonPanel = 2131362096;

    public static final int cancelButton = 2131362107;

    public static final int cancel_action = 2131362110;

    public static final int cancel_button = 2131362111;

    public static final int center = 2131362125;

    public static final int chain = 2131362132;

    public static final int checkbox = 2131362143;

    public static final int checked = 2131362144;

    public static final int chip = 2131362145;

    /**
     * chip, chip1, chip2 and chip3 take 2131362145 to 2131362148 in a row. chip_group then skips
     * to 2131362150, and no field here holds 2131362149.
     */
    public static final int chip1 = 2131362146;

    public static final int chip2 = 2131362147;

    public static final int chip3 = 2131362148;

    public static final int chip_group = 2131362150;

    public static final int chronometer = 2131362155;

    public static final int clear_text = 2131362175;

    public static final int closeBtn = 2131362181;

    public static final int closeIcon = 2131362182;

    public static final int coil_request_manager = 2131362190;

    public static final int com_facebook_body_frame = 2131362213;

    public static final int com_facebook_button_xout = 2131362214;

    public static final int com_facebook_device_auth_instructions = 2131362215;

    public static final int com_facebook_fragment_container = 2131362216;

    public static final int com_facebook_login_fragment_progress_bar = 2131362217;

    public static final int com_facebook_smart_instructions_0 = 2131362218;

    public static final int com_facebook_smart_instructions_or = 2131362219;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362220;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362221;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362222;

    /**
     * confirm_button through confirm_dialog_title_desc_divider are nine consecutive values,
     * 2131362243 to 2131362251. confirmation_code follows at 2131362252 because the underscore in
     * confirm_ sorts before the letter a.
     */
    public static final int confirm_button = 2131362243;

    public static final int confirm_button_divider_middle = 2131362244;

    public static final int confirm_button_divider_top = 2131362245;

    public static final int confirm_button_negative = 2131362246;

    public static final int confirm_button_positive = 2131362247;

    public static final int confirm_dialog_button_group = 2131362248;

    public static final int confirm_dialog_description = 2131362249;

    public static final int confirm_dialog_title = 2131362250;

    public static final int confirm_dialog_title_desc_divider = 2131362251;

    public static final int confirmation_code = 2131362252;

    public static final int container = 2131362257;

    public static final int content = 2131362258;

    public static final int contentBgView = 2131362261;

    public static final int contentContainer = 2131362262;

    public static final int contentPanel = 2131362264;

    /**
     * content (2131362258), contentContainer (2131362262) and content_container (2131362269) are
     * three distinct ids. Upper-case C sorts before the underscore, so contentContainer comes
     * first.
     */
    public static final int content_container = 2131362269;

    public static final int coordinator = 2131362276;

    public static final int cos = 2131362288;

    public static final int custom = 2131362356;

    public static final int customPanel = 2131362357;

    public static final int cut = 2131362358;

    public static final int date_picker_actions = 2131362367;

    public static final int decelerate = 2131362371;

    public static final int decelerateAndComplete = 2131362372;

    public static final int decor_content_parent = 2131362373;

    public static final int default_activity_button = 2131362377;

    public static final int deltaRelative = 2131362381;

    public static final int descView = 2131362398;

    public static final int design_bottom_sheet = 2131362403;

    public static final int design_menu_item_action_area = 2131362404;

    public static final int design_menu_item_action_area_stub = 2131362405;

    public static final int design_menu_item_text = 2131362406;

    public static final int design_navigation_view = 2131362407;

    public static final int dialogBox = 2131362411;

    public static final int dialog_button = 2131362417;

    public static final int dialog_root = 2131362418;

    public static final int display_always = 2131362435;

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

    public static final int end_padder = 2131362531;

    public static final int errorIcon = 2131362554;

    public static final int errorRoot = 2131362558;

    public static final int errorTextView = 2131362559;

    public static final int expand_activities_button = 2131362592;

    public static final int expand_button = 2131362593;

    public static final int expand_button_arrow = 2131362594;

    public static final int expandable_content = 2131362595;

    public static final int expanded_menu = 2131362597;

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

    public static final int honorAvatarView = 2131362767;

    public static final int honorDescImgView = 2131362768;

    public static final int honorRequest = 2131362770;

    public static final int icon = 2131362779;

    public static final int icon_group = 2131362781;

    public static final int ignore = 2131362785;

    public static final int ignoreRequest = 2131362786;

    public static final int image = 2131362787;

    public static final int info = 2131362806;

    public static final int inline = 2131362807;

    public static final int invisible = 2131362822;

    public static final int italic = 2131362827;

    public static final int itemChecked = 2131362828;

    public static final int itemTitle = 2131362831;

    public static final int item_touch_helper_previous_elevation = 2131362833;

    public static final int jumpToEnd = 2131362902;

    public static final int jumpToStart = 2131362903;

    public static final int labeled = 2131362911;

    public static final int large = 2131362913;

    public static final int layout = 2131362920;

    public static final int left = 2131362937;

    public static final int left_to_right = 2131362951;

    /**
     * line1 and line3 are adjacent values, 2131362963 and 2131362964. No line2 field sits between
     * them, so line3 cannot be derived from line1 by adding two.
     */
    public static final int line1 = 2131362963;

    public static final int line3 = 2131362964;

    public static final int linear = 2131362965;

    public static final int listMode = 2131362975;

    public static final int list_item = 2131362978;

    /**
     * Jumps from list_item's 2131362978 to 2131363189, a gap of 211 values with no field in this
     * class.
     */
    public static final int loadMoreContainer = 2131363189;

    public static final int loadMoreHint = 2131363190;

    public static final int loadMoreProgressContainer = 2131363191;

    public static final int loadingProgressBar = 2131363197;

    public static final int loadingRoot = 2131363199;

    public static final int lottie_layer_name = 2131363215;

    public static final int masked = 2131363238;

    public static final int media_actions = 2131363269;

    public static final int menuItemContainer = 2131363281;

    public static final int menuItemIcon = 2131363282;

    public static final int menuItemTitle = 2131363283;

    public static final int menuTitle = 2131363284;

    public static final int message = 2131363285;

    public static final int messenger_send_button = 2131363298;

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
     * The twenty-one mtrl_ fields run without gaps from 2131363348 to 2131363368.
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

    public static final int negativeBtn = 2131363388;

    public static final int never_display = 2131363397;

    public static final int newView = 2131363399;

    public static final int noMoreLeftIcon = 2131363411;

    public static final int noMoreRightIcon = 2131363412;

    public static final int none = 2131363419;

    public static final int normal = 2131363420;

    public static final int notification_background = 2131363427;

    public static final int notification_main_column = 2131363430;

    public static final int notification_main_column_container = 2131363431;

    public static final int odaView = 2131363437;

    public static final int off = 2131363438;

    public static final int oldView = 2131363459;

    public static final int on = 2131363460;

    public static final int open_graph = 2131363473;

    public static final int optionScrollContainer = 2131363476;

    public static final int outline = 2131363517;

    public static final int packed = 2131363525;

    public static final int page = 2131363526;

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

    public static final int positiveBtn = 2131363604;

    public static final int postLayout = 2131363607;

    public static final int progress_bar = 2131363636;

    public static final int progress_circular = 2131363637;

    public static final int progress_horizontal = 2131363638;

    public static final int pullRefreshClouds = 2131363639;

    public static final int pullRefreshMonkeys = 2131363640;

    public static final int radio = 2131363669;

    public static final int rectangles = 2131363706;

    public static final int report_drawn = 2131363730;

    public static final int restart = 2131363734;

    public static final int resultView = 2131363735;

    public static final int reverse = 2131363740;

    public static final int reverseSawtooth = 2131363741;

    public static final int rewardBgView = 2131363742;

    public static final int rewardCoinCountView = 2131363743;

    public static final int rewardContainer = 2131363744;

    public static final int rewardContentBgView = 2131363745;

    public static final int rewardStarView = 2131363748;

    public static final int rewardTitleView = 2131363749;

    public static final int right = 2131363754;

    public static final int rightContainer = 2131363760;

    public static final int right_icon = 2131363768;

    public static final int right_side = 2131363769;

    public static final int right_to_left = 2131363770;

    public static final int root_view = 2131363861;

    public static final int rounded = 2131363862;

    public static final int row_index_key = 2131363863;

    public static final int save_non_transition_alpha = 2131363884;

    public static final int save_overlay_view = 2131363885;

    public static final int sawtooth = 2131363886;

    public static final int scale = 2131363887;

    public static final int scaleRoot = 2131363888;

    public static final int screen = 2131363896;

    public static final int scrollContainer = 2131363898;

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

    /**
     * The share fields run from 2131363955 to 2131363978. There is one break after
     * shareBottomTitle: its 2131363957 is followed by shareDescView's 2131363962.
     */
    public static final int shareAvatarBg = 2131363955;

    public static final int shareBottomBg = 2131363956;

    public static final int shareBottomTitle = 2131363957;

    public static final int shareDescView = 2131363962;

    public static final int shareHonorDescView = 2131363963;

    public static final int shareImageView = 2131363964;

    public static final int shareOptionItem = 2131363965;

    public static final int shareOptionsContainer = 2131363966;

    public static final int shareOptionsView = 2131363967;

    public static final int shareRankAppLogo = 2131363968;

    public static final int shareRankAvatarView = 2131363969;

    public static final int shareRankCoinCountView = 2131363970;

    public static final int shareRankCoinDesc = 2131363971;

    public static final int shareRankContentBg = 2131363972;

    public static final int shareRankDescView = 2131363973;

    public static final int shareRankDetailView = 2131363974;

    public static final int shareRankMallFirstItem = 2131363975;

    public static final int shareRankMallSecondItem = 2131363976;

    public static final int shareRankMallThirdItem = 2131363977;

    public static final int shareRankTitleView = 2131363978;

    public static final int shortcut = 2131363983;

    public static final int sin = 2131363999;

    public static final int slide = 2131364006;

    public static final int small = 2131364009;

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

    public static final int start = 2131364043;

    public static final int startHorizontal = 2131364046;

    public static final int startVertical = 2131364049;

    public static final int stateRoot = 2131364051;

    public static final int staticLayout = 2131364053;

    public static final int staticPostLayout = 2131364054;

    public static final int status_bar_latest_event_content = 2131364063;

    public static final int stop = 2131364066;

    public static final int stretch = 2131364068;

    public static final int subTitleText = 2131364077;

    public static final int submenuarrow = 2131364082;

    public static final int submit_area = 2131364085;

    public static final int tabContainer = 2131364099;

    public static final int tabMode = 2131364103;

    public static final int tabSelectedBg = 2131364107;

    /**
     * The thirteen tag_ fields take consecutive values, 2131364112 to 2131364124.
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

    /**
     * text_input_end_icon and text_input_start_icon are 2131364197 and 2131364199, two apart, and
     * this class declares no field for the value between them.
     */
    public static final int text_input_end_icon = 2131364197;

    public static final int text_input_start_icon = 2131364199;

    /**
     * The textinput_ fields sort after the text_input_ ones because the letter i follows the
     * underscore. Their values 2131364207 to 2131364212 are correspondingly higher than
     * 2131364199.
     */
    public static final int textinput_counter = 2131364207;

    public static final int textinput_error = 2131364208;

    public static final int textinput_helper_text = 2131364209;

    public static final int textinput_placeholder = 2131364210;

    public static final int textinput_prefix_text = 2131364211;

    public static final int textinput_suffix_text = 2131364212;

    public static final int time = 2131364220;

    public static final int title = 2131364228;

    public static final int titleDividerNoCustom = 2131364231;

    public static final int titleText = 2131364236;

    public static final int titleView = 2131364238;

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

    /**
     * Value 2131364294 is one below tutor_browser's 2131364295, which is assigned in the static
     * block. That is why inline and blank-final tutor_ ids alternate by value.
     */
    public static final int tutor_background = 2131364294;

    public static final int tutor_content = 2131364299;

    public static final int tutor_dialog_container = 2131364304;

    public static final int tutor_eyeShieldMask = 2131364309;

    public static final int tutor_hdivider = 2131364314;

    public static final int tutor_image = 2131364316;

    public static final int tutor_popup_stub = 2131364331;

    public static final int tutor_progress_bar = 2131364332;

    public static final int tutor_text_description = 2131364344;

    public static final int tutor_text_title = 2131364346;

    /**
     * Highest tutor_ value, 2131364348; the next field, unchecked, jumps to 2131364632.
     */
    public static final int tutor_tv_dialog_msg = 2131364348;

    public static final int unchecked = 2131364632;

    public static final int uniform = 2131364637;

    public static final int unknown = 2131364638;

    public static final int unlabeled = 2131364639;

    public static final int up = 2131364642;

    public static final int userNameView = 2131364658;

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
     * Largest value in the class. At 2131364756 it is 16118891 below Integer.MAX_VALUE
     * (2147483647), and the smallest value, 2131361793, is also positive, so every id here is a
     * positive int.
     */
    public static final int zero_corner_chip = 2131364756;

    // Assigned here rather than inline so these ids are not compile-time constants.
    static {
        // Each of the eleven blank finals gets exactly one assignment here, which the compiler's
        // definite-assignment check requires. The order of these statements does not matter, since
        // none of them reads another field. Until this block finishes, the fields hold the int
        // default of 0.
        backImage = 2131361959;
        backText = 2131361961;
        loadingView = 2131363201;
        networkErrorLayout = 2131363393;
        rightImage = 2131363762;
        rightText = 2131363766;
        titleBar = 2131364229;
        // Moving any of these literals onto its declaration would make that field a constant
        // variable again. Callers compiled after that change would then embed the number instead
        // of reading this field.
        tutor_browser = 2131364295;
        tutor_content_container = 2131364300;
        tutor_head_container = 2131364315;
        tutor_status_bar_padding_view = 2131364335;
    }
}
