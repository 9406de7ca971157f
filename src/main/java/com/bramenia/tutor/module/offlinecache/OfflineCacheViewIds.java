/*
 * Holds 548 named int constants and nothing else: there are no methods, no mutable state and no
 * instance data. Each field is public static final with a literal initializer, so it is a
 * compile-time constant that javac copies into every class that reads it. Names are listed in
 * ascending character order, with uppercase before lowercase and the underscore sorting after
 * capital letters but before small ones. The values rise down the list, so each name maps to its
 * own value. Nothing here depends on call order or initialization order, because a constant
 * variable's value is fixed at compile time.
 */
package com.bramenia.tutor.module.offlinecache;

/**
 * Declared final, so no subclass can add fields or shadow these names. It declares no constructor,
 * so Java supplies a public no-argument one, but an instance would carry nothing of its own
 * because every member is static. Each value is a constant expression and no two values are equal,
 * so any of these fields may be used as a switch case label, and a switch that lists several of
 * them cannot hit a duplicate-label compile error.
 */
public final class OfflineCacheViewIds {
    /**
     * Uppercase names such as BOTTOM_END sort ahead of every lowercase name, which is why they
     * open the list. The step from BOTTOM_START at 2131361794 to NO_DEBUG at 2131361798 shows that
     * neighbouring fields need not differ by one. Code must not reach the next constant by adding
     * 1 to the current one.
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
     * From here on, names are lowercase and mix camelCase and snake_case styles. Each name must be
     * used exactly as written. Two names that differ only in style are separate fields with
     * separate values.
     */
    public static final int accelerate = 2131361807;
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * The 32 fields suffixed 0 to 31 hold the consecutive values 2131361809 to 2131361840. They
     * follow the text order of the names, not the numeric order of the suffixes. For example, _0
     * is 2131361809 and _1 is 2131361810, but _10 comes next at 2131361811, and _2 does not appear
     * until 2131361821. A value therefore cannot be computed as 2131361809 plus the suffix. Code
     * that maps a number n to one of these fields needs an explicit table or switch.
     */
    public static final int accessibility_custom_action_0 = 2131361809;
    public static final int accessibility_custom_action_1 = 2131361810;
    /**
     * Worked example of the trap: the formula 2131361809 + 10 gives 2131361819. That is the value
     * of accessibility_custom_action_18, not of this field, which holds 2131361811.
     */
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
     * _2 sorts after _19 because names are compared character by character, and '2' comes after
     * '1' regardless of how long the suffix is. Its value, 2131361821, is 12 above _0 rather than
     * 2.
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
     * _9 closes the run at 2131361840. The next field jumps to 2131361851, a gap of 11, so these
     * values are contiguous only within the accessibility_custom_action_ block itself.
     */
    public static final int accessibility_custom_action_9 = 2131361840;
    /**
     * actionBtn sorts before action_bar because 'B' comes before '_'. Although the two names share
     * a prefix, they hold the unrelated values 2131361851 and 2131361858.
     */
    public static final int actionBtn = 2131361851;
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
    /**
     * add is followed by adjust_height after a gap from 2131361877 to 2131361886. An arithmetic
     * range test written across this span would also accept the eight numbers in between, which no
     * field here holds.
     */
    public static final int add = 2131361877;
    public static final int adjust_height = 2131361886;
    public static final int adjust_width = 2131361887;
    public static final int alertTitle = 2131361900;
    public static final int aligned = 2131361901;
    public static final int animateToEnd = 2131361913;
    public static final int animateToStart = 2131361914;
    public static final int arrowView = 2131361927;
    public static final int asConfigured = 2131361928;
    public static final int async = 2131361929;
    public static final int auto = 2131361939;
    public static final int autoComplete = 2131361940;
    public static final int autoCompleteToEnd = 2131361941;
    public static final int autoCompleteToStart = 2131361942;
    public static final int automatic = 2131361944;
    public static final int back = 2131361956;
    public static final int backBtnContainer = 2131361958;
    public static final int backImage = 2131361959;
    public static final int backText = 2131361961;
    public static final int backgroundView = 2131361966;
    public static final int bannerImageView = 2131361991;
    public static final int baseContentContainer = 2131362001;
    public static final int base_content_stub = 2131362002;
    public static final int baseline = 2131362003;
    public static final int blocking = 2131362021;
    public static final int bottom = 2131362027;
    public static final int bottomBar = 2131362032;
    public static final int bottomDivider = 2131362040;
    public static final int bottomGuideView = 2131362042;
    public static final int bottom_to_top = 2131362055;
    public static final int bounce = 2131362056;
    public static final int buttonLayout = 2131362095;
    public static final int buttonPanel = 2131362096;
    /**
     * cancelButton and cancel_button on the next line differ only in naming style, but their
     * values differ: 2131362107 and 2131362111. An int must be compared with the exact field used
     * where it was assigned. Using the other spelling makes an equality check quietly return
     * false.
     */
    public static final int cancelButton = 2131362107;
    public static final int cancel_button = 2131362111;
    public static final int center = 2131362125;
    public static final int chain = 2131362132;
    public static final int checkView = 2131362140;
    public static final int check_mark = 2131362142;
    public static final int checkbox = 2131362143;
    public static final int checked = 2131362144;
    public static final int chip = 2131362145;
    /**
     * chip1 to chip3 run consecutively from 2131362146 to 2131362148, directly after chip at
     * 2131362145. However, chip_group jumps to 2131362150, so the numbered names do not form a
     * series that can be extended by adding one.
     */
    public static final int chip1 = 2131362146;
    public static final int chip2 = 2131362147;
    public static final int chip3 = 2131362148;
    public static final int chip_group = 2131362150;
    public static final int chronometer = 2131362155;
    public static final int clear_text = 2131362175;
    public static final int closeBtn = 2131362181;
    public static final int coil_request_manager = 2131362190;
    public static final int comingAgendaItemView = 2131362223;
    public static final int comingAgendaTimeView = 2131362224;
    /**
     * confirmButton at 2131362239 and confirm_button at 2131362243 are distinct fields, as with
     * the cancel pair above. The confirm_button_ names that follow fill 2131362244 to 2131362247
     * in the text order of their suffixes.
     */
    public static final int confirmButton = 2131362239;
    public static final int confirm_button = 2131362243;
    public static final int confirm_button_divider_middle = 2131362244;
    public static final int confirm_button_divider_top = 2131362245;
    public static final int confirm_button_negative = 2131362246;
    public static final int confirm_button_positive = 2131362247;
    public static final int confirm_dialog_description = 2131362249;
    public static final int confirm_dialog_title = 2131362250;
    public static final int confirm_dialog_title_desc_divider = 2131362251;
    /**
     * container, content, contentContainer and content_container hold four different values:
     * 2131362257, 2131362258, 2131362262 and 2131362269. A switch or lookup that handles one of
     * them handles none of the others.
     */
    public static final int container = 2131362257;
    public static final int content = 2131362258;
    public static final int contentContainer = 2131362262;
    public static final int contentPanel = 2131362264;
    public static final int content_container = 2131362269;
    public static final int coordinator = 2131362276;
    public static final int cos = 2131362288;
    public static final int couponCountdownView = 2131362312;
    public static final int couponLeftIcon = 2131362320;
    public static final int couponValueView = 2131362329;
    public static final int courseTypeView = 2131362343;
    public static final int coverBgView = 2131362345;
    public static final int custom = 2131362356;
    public static final int customPanel = 2131362357;
    public static final int cut = 2131362358;
    public static final int dark = 2131362364;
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
    public static final int divider = 2131362436;
    /**
     * The five downloading_ fields hold the consecutive values 2131362450 to 2131362454, arranged
     * by the spelling of their suffixes. Their relative order therefore reflects only text order,
     * so callers should refer to each one by name.
     */
    public static final int downloading_container = 2131362450;
    public static final int downloading_episode_count = 2131362451;
    public static final int downloading_episode_title = 2131362452;
    public static final int downloading_progress_bar = 2131362453;
    public static final int downloading_state = 2131362454;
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
    /**
     * The empty-prefixed fields are not contiguous: their values run 2131362515, 2131362517,
     * 2131362519, 2131362522, 2131362523 and 2131362524. A range between the first and the last
     * includes numbers that no field here holds.
     */
    public static final int emptyBottomPlaceHolder = 2131362515;
    public static final int emptyIcon = 2131362517;
    public static final int emptyImageView = 2131362519;
    public static final int emptyRoot = 2131362522;
    public static final int emptyTextView = 2131362523;
    public static final int emptyTopPlaceHolder = 2131362524;
    /**
     * end is separate from BOTTOM_END, TOP_END and the other names that contain "end"; each holds
     * its own value. Matching on a name's text says nothing about the numbers involved.
     */
    public static final int end = 2131362529;
    public static final int enrollBtn = 2131362532;
    public static final int errorIcon = 2131362554;
    public static final int errorLayout = 2131362556;
    public static final int errorRoot = 2131362558;
    public static final int errorTextView = 2131362559;
    public static final int expand_activities_button = 2131362592;
    public static final int expand_button = 2131362593;
    public static final int expand_button_arrow = 2131362594;
    public static final int expandable_content = 2131362595;
    public static final int expanded = 2131362596;
    public static final int expanded_menu = 2131362597;
    public static final int fade = 2131362606;
    public static final int fakeAvatarView = 2131362611;
    public static final int fill = 2131362630;
    public static final int filled = 2131362633;
    public static final int filterOptionContainer = 2131362634;
    public static final int filter_entry_title = 2131362635;
    public static final int filter_option = 2131362636;
    public static final int filter_options = 2131362637;
    public static final int filter_view = 2131362638;
    public static final int fixed = 2131362653;
    public static final int flip = 2131362655;
    public static final int floating = 2131362658;
    public static final int follow = 2131362666;
    public static final int forever = 2131362672;
    public static final int fragment_container = 2131362675;
    public static final int fragment_container_view_tag = 2131362677;
    public static final int freeCourseTabView = 2131362678;
    public static final int ghost_view = 2131362685;
    public static final int ghost_view_holder = 2131362686;
    public static final int gone = 2131362699;
    public static final int group_divider = 2131362715;
    public static final int guideView1 = 2131362727;
    public static final int hardware = 2131362746;
    public static final int hide_ime_id = 2131362751;
    public static final int home = 2131362757;
    public static final int homeworkBtn = 2131362759;
    public static final int homeworkStatusIcon = 2131362762;
    public static final int homeworkTitleView = 2131362763;
    public static final int honorRequest = 2131362770;
    public static final int icon = 2131362779;
    public static final int iconView = 2131362780;
    public static final int icon_group = 2131362781;
    public static final int icon_only = 2131362782;
    public static final int ignore = 2131362785;
    public static final int ignoreRequest = 2131362786;
    public static final int image = 2131362787;
    public static final int indexView = 2131362805;
    public static final int info = 2131362806;
    public static final int invisible = 2131362822;
    public static final int italic = 2131362827;
    public static final int itemChecked = 2131362828;
    public static final int itemIcon = 2131362829;
    public static final int itemTitle = 2131362831;
    public static final int itemView = 2131362832;
    /**
     * item_touch_helper_previous_elevation at 2131362833 is followed by jumpToEnd at 2131362902, a
     * step of 69. This is one of several wide gaps in the listing.
     */
    public static final int item_touch_helper_previous_elevation = 2131362833;
    public static final int jumpToEnd = 2131362902;
    public static final int jumpToStart = 2131362903;
    public static final int labelTv = 2131362909;
    public static final int labeled = 2131362911;
    public static final int layout = 2131362920;
    public static final int left = 2131362937;
    public static final int left_to_right = 2131362951;
    public static final int light = 2131362957;
    /**
     * line1 and line3 sit next to each other at 2131362963 and 2131362964. There is no line2
     * field, so a suffix number cannot be turned into an offset.
     */
    public static final int line1 = 2131362963;
    public static final int line3 = 2131362964;
    public static final int linear = 2131362965;
    public static final int listMode = 2131362975;
    public static final int list_item = 2131362978;
    public static final int liveBtn = 2131362991;
    public static final int liveNowAnimView = 2131363017;
    public static final int liveNowContainer = 2131363018;
    public static final int liveNowTextView = 2131363020;
    /**
     * loadMoreContainer sorts before loadingContainer because 'M' comes before 'i'. Its value is
     * 2131363189, which is 169 above liveNowTextView on the line before.
     */
    public static final int loadMoreContainer = 2131363189;
    public static final int loadMoreHint = 2131363190;
    public static final int loadMoreProgressContainer = 2131363191;
    public static final int loadingContainer = 2131363195;
    public static final int loadingProgressBar = 2131363197;
    public static final int loadingRoot = 2131363199;
    public static final int lottie_layer_name = 2131363215;
    public static final int masked = 2131363238;
    public static final int match = 2131363242;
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
     * The 21 mtrl_ fields from mtrl_calendar_day_selector_frame through mtrl_picker_title_text
     * hold the consecutive values 2131363348 to 2131363368 with no gaps.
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
    public static final int newView = 2131363399;
    public static final int noMoreLeftIcon = 2131363411;
    public static final int noMoreRightIcon = 2131363412;
    public static final int none = 2131363419;
    public static final int normal = 2131363420;
    /**
     * The notification_ fields occupy 2131363427 to 2131363432 in the text order of their
     * suffixes. notification_main_column and notification_main_column_container are adjacent at
     * 2131363430 and 2131363431.
     */
    public static final int notification_background = 2131363427;
    public static final int notification_desc = 2131363428;
    public static final int notification_image = 2131363429;
    public static final int notification_main_column = 2131363430;
    public static final int notification_main_column_container = 2131363431;
    public static final int notification_title = 2131363432;
    public static final int off = 2131363438;
    /**
     * The fourteen offline_cache_ fields hold the consecutive values 2131363445 to 2131363458 with
     * no gaps. A test of id >= offline_cache_delete && id <= offline_cache_status_divider
     * therefore matches exactly these fields among the values in this class. Because the bounds
     * are inlined, a test compiled elsewhere keeps its old numbers until that code is rebuilt.
     */
    public static final int offline_cache_delete = 2131363445;
    public static final int offline_cache_dialog_container = 2131363446;
    public static final int offline_cache_empty_view = 2131363447;
    public static final int offline_cache_header_container = 2131363448;
    public static final int offline_cache_header_icon = 2131363449;
    public static final int offline_cache_header_title = 2131363450;
    /**
     * offline_cache_list falls in the middle of the offline_cache_ run at 2131363451. That is 6
     * above offline_cache_delete, placed by the spelling of its suffix.
     */
    public static final int offline_cache_list = 2131363451;
    public static final int offline_cache_occupied_space = 2131363452;
    public static final int offline_cache_space = 2131363453;
    public static final int offline_cache_space_container = 2131363454;
    public static final int offline_cache_state_container = 2131363455;
    public static final int offline_cache_state_icon = 2131363456;
    public static final int offline_cache_state_text = 2131363457;
    public static final int offline_cache_status_divider = 2131363458;
    public static final int oldView = 2131363459;
    public static final int on = 2131363460;
    public static final int originPriceView = 2131363500;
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
    public static final int phone = 2131363581;
    /**
     * pin (2131363590), position (2131363602) and positiveBtn (2131363604) are ordered by text,
     * but their values differ by 12 and then 2. The spacing between values carries no pattern a
     * caller can rely on.
     */
    public static final int pin = 2131363590;
    public static final int position = 2131363602;
    public static final int positiveBtn = 2131363604;
    public static final int postLayout = 2131363607;
    public static final int prefixView = 2131363615;
    public static final int pressEffectView = 2131363616;
    public static final int priceView = 2131363624;
    public static final int productLayout = 2131363626;
    public static final int progressBar = 2131363629;
    public static final int progress_circular = 2131363637;
    public static final int progress_horizontal = 2131363638;
    public static final int pullRefreshClouds = 2131363639;
    public static final int pullRefreshMonkeys = 2131363640;
    public static final int purchasedView = 2131363641;
    public static final int radio = 2131363669;
    public static final int react = 2131363701;
    public static final int realAvatarView = 2131363704;
    public static final int rectangles = 2131363706;
    public static final int redDotView = 2131363708;
    public static final int report_drawn = 2131363730;
    public static final int resetButton = 2131363733;
    public static final int restart = 2131363734;
    public static final int reverse = 2131363740;
    public static final int reverseSawtooth = 2131363741;
    public static final int right = 2131363754;
    public static final int rightBottomContainer = 2131363759;
    public static final int rightContainer = 2131363760;
    public static final int rightImage = 2131363762;
    public static final int rightText = 2131363766;
    public static final int right_icon = 2131363768;
    public static final int right_side = 2131363769;
    public static final int right_to_left = 2131363770;
    /**
     * root_view at 2131363861 comes 91 above right_to_left at 2131363770, so the right-prefixed
     * fields and the names starting with ro do not form one block.
     */
    public static final int root_view = 2131363861;
    public static final int rounded = 2131363862;
    public static final int row_index_key = 2131363863;
    /**
     * save_non_transition_alpha and save_overlay_view are adjacent at 2131363884 and 2131363885,
     * and the two fields after them continue the run to 2131363887.
     */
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
    /**
     * The seven setting-prefixed fields hold the consecutive values 2131363945 to 2131363951.
     * settingLargeRedDotView and settingSmallRedDotView are two different fields, two apart.
     */
    public static final int settingDescView = 2131363945;
    public static final int settingIconView = 2131363946;
    public static final int settingLargeRedDotView = 2131363947;
    public static final int settingRightArrow = 2131363948;
    public static final int settingSmallRedDotView = 2131363949;
    public static final int settingSwitchButton = 2131363950;
    public static final int settingTitleView = 2131363951;
    public static final int shortcut = 2131363983;
    public static final int sin = 2131363999;
    public static final int sizeView = 2131364001;
    public static final int slide = 2131364006;
    public static final int snackbar_action = 2131364011;
    public static final int snackbar_text = 2131364012;
    public static final int software = 2131364021;
    public static final int soldStatusView = 2131364022;
    public static final int spacer = 2131364024;
    /**
     * special_effects_controller_view_tag at 2131364025 sorts between spacer and spline. It is
     * placed there by spelling alone, with 2131364024 and 2131364031 on either side.
     */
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
    public static final int statusTextView = 2131364058;
    public static final int statusTv = 2131364061;
    public static final int statusView = 2131364062;
    public static final int status_bar_padding_view = 2131364064;
    public static final int stop = 2131364066;
    public static final int stretch = 2131364068;
    public static final int subTitleText = 2131364077;
    public static final int subjectView = 2131364080;
    public static final int submenuarrow = 2131364082;
    public static final int submit_area = 2131364085;
    public static final int subtitleView = 2131364086;
    public static final int tabContainer = 2131364099;
    public static final int tabMode = 2131364103;
    public static final int tabSelectedBg = 2131364107;
    /**
     * The thirteen tag_ fields hold the consecutive values 2131364112 to 2131364124. The first is
     * tag_accessibility_actions and the last is tag_window_insets_animation_callback.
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
    public static final int teacherAvatar = 2131364142;
    public static final int teacherAvatarContainer = 2131364144;
    public static final int teacherAvatarView = 2131364145;
    public static final int teacherAvatarsView = 2131364146;
    public static final int teacherCoverView = 2131364149;
    public static final int teacherDescView = 2131364150;
    public static final int teacherName = 2131364157;
    public static final int teacherRole = 2131364170;
    public static final int teacherTagsView = 2131364173;
    /**
     * The four test_ fields are consecutive, 2131364179 to 2131364182. A value between them cannot
     * be derived from the android/app and checkbox/radiobutton parts of the names.
     */
    public static final int test_checkbox_android_button_tint = 2131364179;
    public static final int test_checkbox_app_button_tint = 2131364180;
    public static final int test_radiobutton_android_button_tint = 2131364181;
    public static final int test_radiobutton_app_button_tint = 2131364182;
    /**
     * text and text2 are adjacent at 2131364183 and 2131364184. textPassword then jumps to
     * 2131364188, so text2 is not text plus a step that repeats further on.
     */
    public static final int text = 2131364183;
    public static final int text2 = 2131364184;
    public static final int textPassword = 2131364188;
    public static final int textSpacerNoButtons = 2131364189;
    public static final int textSpacerNoTitle = 2131364190;
    public static final int textTitleView = 2131364192;
    public static final int text_input_end_icon = 2131364197;
    public static final int text_input_start_icon = 2131364199;
    public static final int textinput_counter = 2131364207;
    public static final int textinput_error = 2131364208;
    public static final int textinput_helper_text = 2131364209;
    public static final int textinput_placeholder = 2131364210;
    public static final int textinput_prefix_text = 2131364211;
    public static final int textinput_suffix_text = 2131364212;
    public static final int time = 2131364220;
    public static final int timeTv = 2131364224;
    /**
     * title, titleBar, titleDividerNoCustom, titleText, titleTv, titleView and title_template each
     * hold a different value. For example, title is 2131364228 and titleView is 2131364238, ten
     * apart.
     */
    public static final int title = 2131364228;
    public static final int titleBar = 2131364229;
    public static final int titleDividerNoCustom = 2131364231;
    public static final int titleText = 2131364236;
    public static final int titleTv = 2131364237;
    public static final int titleView = 2131364238;
    public static final int title_template = 2131364241;
    public static final int toastText = 2131364242;
    public static final int top = 2131364249;
    public static final int topPanel = 2131364257;
    public static final int top_to_bottom = 2131364266;
    public static final int touch_outside = 2131364271;
    /**
     * The five transition_ fields hold the consecutive values 2131364278 to 2131364282.
     */
    public static final int transition_current_scene = 2131364278;
    public static final int transition_layout_save = 2131364279;
    public static final int transition_position = 2131364280;
    public static final int transition_scene_layoutid_cache = 2131364281;
    public static final int transition_transform = 2131364282;
    public static final int triangle = 2131364285;
    /**
     * The tutor_ fields are not contiguous. Their values start at 2131364294, 2131364298 and
     * 2131364304, for example. tutor_eyeShieldMask sorts by its lowercase 'e' despite the capital
     * letter later in the name.
     */
    public static final int tutor_background = 2131364294;
    public static final int tutor_container_info = 2131364298;
    public static final int tutor_dialog_container = 2131364304;
    public static final int tutor_divider_top = 2131364305;
    public static final int tutor_episode_count = 2131364307;
    public static final int tutor_external_sdcard = 2131364308;
    public static final int tutor_eyeShieldMask = 2131364309;
    public static final int tutor_filter_item_container = 2131364310;
    public static final int tutor_filter_item_text = 2131364311;
    public static final int tutor_filter_wrapper = 2131364312;
    public static final int tutor_hdivider = 2131364314;
    public static final int tutor_image = 2131364316;
    public static final int tutor_input = 2131364317;
    public static final int tutor_internal_sdcard = 2131364318;
    public static final int tutor_move_cache_hint = 2131364321;
    /**
     * tutor_offline_cache_has_uncompleted at 2131364323 lies well outside the offline_cache_ run
     * that starts at 2131363445. A range test over that run does not include it.
     */
    public static final int tutor_offline_cache_has_uncompleted = 2131364323;
    public static final int tutor_popup_stub = 2131364331;
    public static final int tutor_progress_bar = 2131364332;
    public static final int tutor_sdcard_group = 2131364333;
    public static final int tutor_status_divider = 2131364336;
    public static final int tutor_status_layout = 2131364337;
    public static final int tutor_status_text = 2131364338;
    public static final int tutor_teachers_container = 2131364343;
    public static final int tutor_text_description = 2131364344;
    public static final int tutor_text_progress = 2131364345;
    public static final int tutor_text_title = 2131364346;
    public static final int tutor_titles_container = 2131364347;
    public static final int tutor_tv_dialog_msg = 2131364348;
    /**
     * unchecked at 2131364632 follows tutor_tv_dialog_msg at 2131364348, a gap of 284. checked at
     * 2131362144 is an unrelated field, so neither value can be derived from the other.
     */
    public static final int unchecked = 2131364632;
    public static final int uniform = 2131364637;
    public static final int unlabeled = 2131364639;
    public static final int up = 2131364642;
    public static final int verification = 2131364668;
    /**
     * view_offset_helper at 2131364707 is followed by the four view_tree_ fields at 2131364709 to
     * 2131364712. Those four are consecutive with one another but not with view_offset_helper.
     */
    public static final int view_offset_helper = 2131364707;
    public static final int view_tree_lifecycle_owner = 2131364709;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;
    public static final int view_tree_saved_state_registry_owner = 2131364711;
    public static final int view_tree_view_model_store_owner = 2131364712;
    public static final int visible = 2131364716;
    public static final int visible_removing_fragment_view_tag = 2131364717;
    /**
     * wide, withinBounds, wrap and wrap_content hold 2131364738, 2131364742, 2131364743 and
     * 2131364744. wrap and wrap_content are adjacent, but they are distinct values.
     */
    public static final int wide = 2131364738;
    public static final int withinBounds = 2131364742;
    public static final int wrap = 2131364743;
    public static final int wrap_content = 2131364744;
    /**
     * zero_corner_chip holds 2131364756, the largest value here. Every value in this class is
     * positive and at least 16118891 below Integer.MAX_VALUE (2147483647). Adding an offset larger
     * than that to any field overflows to a negative int.
     */
    public static final int zero_corner_chip = 2131364756;
}
