/*
 * Holds a fixed table of int view IDs marked @IdRes; other code reads them directly as static
 * fields, and the class has no methods and no instance state. Most fields are compile-time
 * constants, so javac copies their values into the classes that read them. Four fields are blank
 * finals filled in by the static block and read through the class at run time. Every value in the
 * class is distinct. If the names are sorted in ASCII order (digit, then uppercase, then
 * underscore, then lowercase), the values rise in step, even though the first block and the last
 * four declarations sit outside that order in the source. The values are not contiguous, so one ID
 * cannot be derived from another by adding an offset.
 */
package com.bramenia.tutor.module.lesson.list;

import androidx.annotation.IdRes;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed, but Java still supplies
 * a public no-argument constructor. An instance would carry nothing, since every member is static.
 * Callers refer to the fields as LessonListIds.NAME.
 */
public final class LessonListIds {
    @IdRes
    public static final int SHOW_ALL = 2131361800;

    /**
     * Being static final with a literal initializer, this is a compile-time constant: javac writes
     * 2131361801 straight into any class that reads SHOW_PATH. Changing the number here reaches
     * such a class only when that class is recompiled too.
     */
    @IdRes
    public static final int SHOW_PATH = 2131361801;

    /**
     * Reading a constant like SHOW_PROGRESS does not initialize LessonListIds, because the value
     * is already in the reader's bytecode. Only a read of one of the four non-constant fields at
     * the end makes the static block run.
     */
    @IdRes
    public static final int SHOW_PROGRESS = 2131361802;

    /**
     * In this first block, declaration order is not value order: NO_DEBUG is 2131361798, smaller
     * than SHOW_ALL's 2131361800. Sorted by name, the block reads BOTTOM_END 2131361793,
     * BOTTOM_START 2131361794, NO_DEBUG 2131361798, the three SHOW_ fields 2131361800 to
     * 2131361802, TOP_END 2131361804 and TOP_START 2131361805, which is ascending.
     */
    @IdRes
    public static final int NO_DEBUG = 2131361798;

    /**
     * TOP_START is one above TOP_END because END sorts before START by name. No field here holds
     * 2131361803, the number between SHOW_PROGRESS and TOP_END, so adding an offset to an ID can
     * produce a number that belongs to no field in this class.
     */
    @IdRes
    public static final int TOP_START = 2131361805;

    @IdRes
    public static final int TOP_END = 2131361804;

    /**
     * BOTTOM_START and BOTTOM_END hold the two smallest values in the class, 2131361794 and
     * 2131361793. Their all-uppercase names sort before every lowercase name, which matches their
     * place below everything else in value.
     */
    @IdRes
    public static final int BOTTOM_START = 2131361794;

    @IdRes
    public static final int BOTTOM_END = 2131361793;

    /**
     * From accelerate to zero_corner_chip, the declarations run in ASCII name order and the values
     * strictly increase, from 2131361807 to 2131364756. Within this run, no two fields share a
     * value, and a field's neighbours in the source are also its neighbours in value.
     */
    @IdRes
    public static final int accelerate = 2131361807;

    @IdRes
    public static final int accessibility_action_clickable_span = 2131361808;

    /**
     * The numeric suffixes sort as text, not as numbers: _0 is 2131361809 and _1 is 2131361810,
     * but the next value, 2131361811, belongs to _10. So _0 plus 2 lands on _10, not on _2.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131361809;

    @IdRes
    public static final int accessibility_custom_action_1 = 2131361810;

    @IdRes
    public static final int accessibility_custom_action_10 = 2131361811;

    @IdRes
    public static final int accessibility_custom_action_11 = 2131361812;

    @IdRes
    public static final int accessibility_custom_action_12 = 2131361813;

    @IdRes
    public static final int accessibility_custom_action_13 = 2131361814;

    @IdRes
    public static final int accessibility_custom_action_14 = 2131361815;

    @IdRes
    public static final int accessibility_custom_action_15 = 2131361816;

    @IdRes
    public static final int accessibility_custom_action_16 = 2131361817;

    @IdRes
    public static final int accessibility_custom_action_17 = 2131361818;

    @IdRes
    public static final int accessibility_custom_action_18 = 2131361819;

    @IdRes
    public static final int accessibility_custom_action_19 = 2131361820;

    /**
     * accessibility_custom_action_2 is 2131361821, one above _19 and one below _20, which is where
     * text ordering puts the suffix 2.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131361821;

    @IdRes
    public static final int accessibility_custom_action_20 = 2131361822;

    @IdRes
    public static final int accessibility_custom_action_21 = 2131361823;

    @IdRes
    public static final int accessibility_custom_action_22 = 2131361824;

    @IdRes
    public static final int accessibility_custom_action_23 = 2131361825;

    @IdRes
    public static final int accessibility_custom_action_24 = 2131361826;

    @IdRes
    public static final int accessibility_custom_action_25 = 2131361827;

    @IdRes
    public static final int accessibility_custom_action_26 = 2131361828;

    @IdRes
    public static final int accessibility_custom_action_27 = 2131361829;

    @IdRes
    public static final int accessibility_custom_action_28 = 2131361830;

    @IdRes
    public static final int accessibility_custom_action_29 = 2131361831;

    @IdRes
    public static final int accessibility_custom_action_3 = 2131361832;

    @IdRes
    public static final int accessibility_custom_action_30 = 2131361833;

    @IdRes
    public static final int accessibility_custom_action_31 = 2131361834;

    @IdRes
    public static final int accessibility_custom_action_4 = 2131361835;

    @IdRes
    public static final int accessibility_custom_action_5 = 2131361836;

    @IdRes
    public static final int accessibility_custom_action_6 = 2131361837;

    @IdRes
    public static final int accessibility_custom_action_7 = 2131361838;

    @IdRes
    public static final int accessibility_custom_action_8 = 2131361839;

    /**
     * _9 closes the group at 2131361840. The 32 accessibility_custom_action fields fill the 32
     * consecutive values 2131361809 to 2131361840 with no gaps, but their suffixes do not follow
     * value order.
     */
    @IdRes
    public static final int accessibility_custom_action_9 = 2131361840;

    /**
     * action0 (2131361850), actionBtn (2131361851) and action_bar (2131361858) show the ASCII
     * ranking used throughout: a digit sorts before an uppercase letter, which sorts before an
     * underscore. Between the last accessibility value, 2131361840, and action0 there is a gap of
     * ten.
     */
    @IdRes
    public static final int action0 = 2131361850;

    @IdRes
    public static final int actionBtn = 2131361851;

    @IdRes
    public static final int action_bar = 2131361858;

    @IdRes
    public static final int action_bar_activity_content = 2131361859;

    @IdRes
    public static final int action_bar_container = 2131361860;

    @IdRes
    public static final int action_bar_root = 2131361861;

    @IdRes
    public static final int action_bar_spinner = 2131361862;

    @IdRes
    public static final int action_bar_subtitle = 2131361863;

    @IdRes
    public static final int action_bar_title = 2131361864;

    @IdRes
    public static final int action_container = 2131361865;

    @IdRes
    public static final int action_context_bar = 2131361866;

    @IdRes
    public static final int action_divider = 2131361867;

    @IdRes
    public static final int action_image = 2131361868;

    @IdRes
    public static final int action_menu_divider = 2131361869;

    @IdRes
    public static final int action_menu_presenter = 2131361870;

    @IdRes
    public static final int action_mode_bar = 2131361871;

    @IdRes
    public static final int action_mode_bar_stub = 2131361872;

    @IdRes
    public static final int action_mode_close_button = 2131361873;

    @IdRes
    public static final int action_text = 2131361874;

    @IdRes
    public static final int actions = 2131361875;

    @IdRes
    public static final int activity_chooser_view_content = 2131361876;

    @IdRes
    public static final int add = 2131361877;

    @IdRes
    public static final int alertTitle = 2131361900;

    @IdRes
    public static final int aligned = 2131361901;

    @IdRes
    public static final int animateToEnd = 2131361913;

    @IdRes
    public static final int animateToStart = 2131361914;

    @IdRes
    public static final int asConfigured = 2131361928;

    @IdRes
    public static final int async = 2131361929;

    @IdRes
    public static final int auto = 2131361939;

    @IdRes
    public static final int autoComplete = 2131361940;

    @IdRes
    public static final int autoCompleteToEnd = 2131361941;

    @IdRes
    public static final int autoCompleteToStart = 2131361942;

    @IdRes
    public static final int automatic = 2131361944;

    @IdRes
    public static final int back = 2131361956;

    @IdRes
    public static final int backBtnContainer = 2131361958;

    @IdRes
    public static final int backImage = 2131361959;

    @IdRes
    public static final int backText = 2131361961;

    @IdRes
    public static final int backgroundView = 2131361966;

    /**
     * baseContentContainer (2131362001) comes before base_content_stub (2131362002) for the same
     * reason, because uppercase C ranks below underscore. The step from backgroundView's
     * 2131361966 to here is 35.
     */
    @IdRes
    public static final int baseContentContainer = 2131362001;

    @IdRes
    public static final int base_content_stub = 2131362002;

    @IdRes
    public static final int baseline = 2131362003;

    @IdRes
    public static final int blocking = 2131362021;

    @IdRes
    public static final int bottom = 2131362027;

    @IdRes
    public static final int bottomDivider = 2131362040;

    @IdRes
    public static final int bottom_to_top = 2131362055;

    @IdRes
    public static final int bounce = 2131362056;

    @IdRes
    public static final int box_count = 2131362060;

    @IdRes
    public static final int browser_actions_header_text = 2131362061;

    @IdRes
    public static final int browser_actions_menu_item_icon = 2131362062;

    @IdRes
    public static final int browser_actions_menu_item_text = 2131362063;

    @IdRes
    public static final int browser_actions_menu_items = 2131362064;

    @IdRes
    public static final int browser_actions_menu_view = 2131362065;

    @IdRes
    public static final int button = 2131362094;

    @IdRes
    public static final int buttonPanel = 2131362096;

    @IdRes
    public static final int cancelButton = 2131362107;

    @IdRes
    public static final int cancel_action = 2131362110;

    @IdRes
    public static final int cancel_button = 2131362111;

    @IdRes
    public static final int chain = 2131362132;

    @IdRes
    public static final int checkbox = 2131362143;

    @IdRes
    public static final int checked = 2131362144;

    @IdRes
    public static final int chip = 2131362145;

    /**
     * chip1, chip2 and chip3 take the consecutive values 2131362146 to 2131362148, while
     * chip_group skips to 2131362150. Names that follow one another do not guarantee values that
     * follow one another.
     */
    @IdRes
    public static final int chip1 = 2131362146;

    @IdRes
    public static final int chip2 = 2131362147;

    @IdRes
    public static final int chip3 = 2131362148;

    @IdRes
    public static final int chip_group = 2131362150;

    @IdRes
    public static final int chronometer = 2131362155;

    @IdRes
    public static final int clear_text = 2131362175;

    @IdRes
    public static final int closeBtn = 2131362181;

    @IdRes
    public static final int coil_request_manager = 2131362190;

    @IdRes
    public static final int com_facebook_body_frame = 2131362213;

    @IdRes
    public static final int com_facebook_button_xout = 2131362214;

    @IdRes
    public static final int com_facebook_device_auth_instructions = 2131362215;

    @IdRes
    public static final int com_facebook_fragment_container = 2131362216;

    @IdRes
    public static final int com_facebook_login_fragment_progress_bar = 2131362217;

    @IdRes
    public static final int com_facebook_smart_instructions_0 = 2131362218;

    @IdRes
    public static final int com_facebook_smart_instructions_or = 2131362219;

    @IdRes
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362220;

    @IdRes
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362221;

    @IdRes
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362222;

    @IdRes
    public static final int comingAgendaItemView = 2131362223;

    @IdRes
    public static final int comingAgendaTimeView = 2131362224;

    @IdRes
    public static final int confirm_button = 2131362243;

    @IdRes
    public static final int confirm_button_divider_middle = 2131362244;

    @IdRes
    public static final int confirm_button_divider_top = 2131362245;

    @IdRes
    public static final int confirm_button_negative = 2131362246;

    @IdRes
    public static final int confirm_button_positive = 2131362247;

    @IdRes
    public static final int confirm_dialog_description = 2131362249;

    @IdRes
    public static final int confirm_dialog_title = 2131362250;

    @IdRes
    public static final int confirm_dialog_title_desc_divider = 2131362251;

    @IdRes
    public static final int confirmation_code = 2131362252;

    @IdRes
    public static final int container = 2131362257;

    @IdRes
    public static final int content = 2131362258;

    @IdRes
    public static final int contentContainer = 2131362262;

    @IdRes
    public static final int contentPanel = 2131362264;

    @IdRes
    public static final int content_container = 2131362269;

    @IdRes
    public static final int coordinator = 2131362276;

    @IdRes
    public static final int cos = 2131362288;

    @IdRes
    public static final int couponCountdownView = 2131362312;

    @IdRes
    public static final int couponLeftIcon = 2131362320;

    @IdRes
    public static final int couponValueView = 2131362329;

    @IdRes
    public static final int coverBgView = 2131362345;

    @IdRes
    public static final int custom = 2131362356;

    @IdRes
    public static final int customPanel = 2131362357;

    @IdRes
    public static final int cut = 2131362358;

    @IdRes
    public static final int date_picker_actions = 2131362367;

    @IdRes
    public static final int decelerate = 2131362371;

    @IdRes
    public static final int decelerateAndComplete = 2131362372;

    @IdRes
    public static final int decor_content_parent = 2131362373;

    @IdRes
    public static final int default_activity_button = 2131362377;

    @IdRes
    public static final int deltaRelative = 2131362381;

    @IdRes
    public static final int descView = 2131362398;

    @IdRes
    public static final int design_bottom_sheet = 2131362403;

    @IdRes
    public static final int design_menu_item_action_area = 2131362404;

    @IdRes
    public static final int design_menu_item_action_area_stub = 2131362405;

    @IdRes
    public static final int design_menu_item_text = 2131362406;

    @IdRes
    public static final int design_navigation_view = 2131362407;

    @IdRes
    public static final int dialogBox = 2131362411;

    @IdRes
    public static final int dialog_button = 2131362417;

    @IdRes
    public static final int dialog_root = 2131362418;

    @IdRes
    public static final int display_always = 2131362435;

    @IdRes
    public static final int divider = 2131362436;

    @IdRes
    public static final int dragDown = 2131362457;

    @IdRes
    public static final int dragEnd = 2131362458;

    @IdRes
    public static final int dragLeft = 2131362459;

    @IdRes
    public static final int dragRight = 2131362460;

    @IdRes
    public static final int dragStart = 2131362461;

    @IdRes
    public static final int dragUp = 2131362462;

    @IdRes
    public static final int dropdown_menu = 2131362468;

    @IdRes
    public static final int easeIn = 2131362477;

    @IdRes
    public static final int easeInOut = 2131362478;

    @IdRes
    public static final int easeOut = 2131362479;

    @IdRes
    public static final int edit_query = 2131362487;

    @IdRes
    public static final int edit_text_id = 2131362488;

    @IdRes
    public static final int emptyBottomPlaceHolder = 2131362515;

    @IdRes
    public static final int emptyIcon = 2131362517;

    @IdRes
    public static final int emptyImageView = 2131362519;

    @IdRes
    public static final int emptyRoot = 2131362522;

    @IdRes
    public static final int emptyTextView = 2131362523;

    @IdRes
    public static final int emptyTopPlaceHolder = 2131362524;

    @IdRes
    public static final int end = 2131362529;

    @IdRes
    public static final int end_padder = 2131362531;

    @IdRes
    public static final int enrollBtn = 2131362532;

    @IdRes
    public static final int errorIcon = 2131362554;

    @IdRes
    public static final int errorRoot = 2131362558;

    @IdRes
    public static final int errorTextView = 2131362559;

    @IdRes
    public static final int expand_activities_button = 2131362592;

    @IdRes
    public static final int expand_button = 2131362593;

    @IdRes
    public static final int expand_button_arrow = 2131362594;

    @IdRes
    public static final int expandable_content = 2131362595;

    @IdRes
    public static final int expanded_menu = 2131362597;

    @IdRes
    public static final int fade = 2131362606;

    @IdRes
    public static final int fill = 2131362630;

    @IdRes
    public static final int filled = 2131362633;

    @IdRes
    public static final int fixed = 2131362653;

    @IdRes
    public static final int flip = 2131362655;

    @IdRes
    public static final int floating = 2131362658;

    @IdRes
    public static final int forever = 2131362672;

    @IdRes
    public static final int fragment_container = 2131362675;

    @IdRes
    public static final int fragment_container_view_tag = 2131362677;

    @IdRes
    public static final int freeCourseTabView = 2131362678;

    @IdRes
    public static final int ghost_view = 2131362685;

    @IdRes
    public static final int ghost_view_holder = 2131362686;

    @IdRes
    public static final int gone = 2131362699;

    @IdRes
    public static final int group_divider = 2131362715;

    @IdRes
    public static final int guideView1 = 2131362727;

    @IdRes
    public static final int hardware = 2131362746;

    @IdRes
    public static final int hide_ime_id = 2131362751;

    @IdRes
    public static final int home = 2131362757;

    @IdRes
    public static final int homeworkBtn = 2131362759;

    @IdRes
    public static final int homeworkStatusIcon = 2131362762;

    @IdRes
    public static final int homeworkTitleView = 2131362763;

    @IdRes
    public static final int honorRequest = 2131362770;

    @IdRes
    public static final int icon = 2131362779;

    @IdRes
    public static final int icon_group = 2131362781;

    @IdRes
    public static final int ignore = 2131362785;

    @IdRes
    public static final int ignoreRequest = 2131362786;

    @IdRes
    public static final int image = 2131362787;

    @IdRes
    public static final int info = 2131362806;

    @IdRes
    public static final int inline = 2131362807;

    @IdRes
    public static final int invisible = 2131362822;

    @IdRes
    public static final int italic = 2131362827;

    @IdRes
    public static final int itemChecked = 2131362828;

    @IdRes
    public static final int itemTitle = 2131362831;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131362833;

    @IdRes
    public static final int jumpToEnd = 2131362902;

    @IdRes
    public static final int jumpToStart = 2131362903;

    @IdRes
    public static final int labelTv = 2131362909;

    @IdRes
    public static final int labeled = 2131362911;

    @IdRes
    public static final int large = 2131362913;

    @IdRes
    public static final int layout = 2131362920;

    @IdRes
    public static final int left_to_right = 2131362951;

    /**
     * line1 and line3 are 2131362963 and 2131362964: their values are adjacent although the
     * suffixes differ by two, so a suffix says nothing about an offset between values.
     */
    @IdRes
    public static final int line1 = 2131362963;

    @IdRes
    public static final int line3 = 2131362964;

    @IdRes
    public static final int linear = 2131362965;

    @IdRes
    public static final int listMode = 2131362975;

    @IdRes
    public static final int list_item = 2131362978;

    @IdRes
    public static final int liveBtn = 2131362991;

    @IdRes
    public static final int liveNowAnimView = 2131363017;

    @IdRes
    public static final int liveNowContainer = 2131363018;

    @IdRes
    public static final int liveNowTextView = 2131363020;

    /**
     * loadMoreContainer at 2131363189 follows liveNowTextView at 2131363020, a jump of 169 between
     * neighbours in the source.
     */
    @IdRes
    public static final int loadMoreContainer = 2131363189;

    @IdRes
    public static final int loadMoreHint = 2131363190;

    @IdRes
    public static final int loadMoreProgressContainer = 2131363191;

    @IdRes
    public static final int loadingProgressBar = 2131363197;

    @IdRes
    public static final int loadingRoot = 2131363199;

    @IdRes
    public static final int lottie_layer_name = 2131363215;

    @IdRes
    public static final int masked = 2131363238;

    @IdRes
    public static final int media_actions = 2131363269;

    @IdRes
    public static final int menuItemContainer = 2131363281;

    @IdRes
    public static final int menuItemIcon = 2131363282;

    @IdRes
    public static final int menuItemTitle = 2131363283;

    @IdRes
    public static final int menuTitle = 2131363284;

    @IdRes
    public static final int message = 2131363285;

    @IdRes
    public static final int messenger_send_button = 2131363298;

    @IdRes
    public static final int middle = 2131363306;

    @IdRes
    public static final int mini = 2131363307;

    @IdRes
    public static final int month_grid = 2131363334;

    @IdRes
    public static final int month_navigation_bar = 2131363335;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131363336;

    @IdRes
    public static final int month_navigation_next = 2131363337;

    @IdRes
    public static final int month_navigation_previous = 2131363338;

    @IdRes
    public static final int month_title = 2131363339;

    @IdRes
    public static final int motion_base = 2131363345;

    /**
     * The mtrl_ fields fill the 21 consecutive values 2131363348 to 2131363368. motion_base, just
     * before them at 2131363345, leaves a gap of two.
     */
    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131363348;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131363349;

    @IdRes
    public static final int mtrl_calendar_frame = 2131363350;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131363351;

    @IdRes
    public static final int mtrl_calendar_months = 2131363352;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131363353;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131363354;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131363355;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131363356;

    @IdRes
    public static final int mtrl_child_content_container = 2131363357;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131363358;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131363359;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131363360;

    @IdRes
    public static final int mtrl_picker_header = 2131363361;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131363362;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131363363;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131363364;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131363365;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131363366;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131363367;

    @IdRes
    public static final int mtrl_picker_title_text = 2131363368;

    @IdRes
    public static final int multiply = 2131363370;

    @IdRes
    public static final int navRight = 2131363374;

    @IdRes
    public static final int navigation_header_container = 2131363382;

    @IdRes
    public static final int never_display = 2131363397;

    @IdRes
    public static final int newView = 2131363399;

    @IdRes
    public static final int noMoreLeftIcon = 2131363411;

    @IdRes
    public static final int noMoreRightIcon = 2131363412;

    @IdRes
    public static final int none = 2131363419;

    @IdRes
    public static final int normal = 2131363420;

    @IdRes
    public static final int notification_background = 2131363427;

    @IdRes
    public static final int notification_main_column = 2131363430;

    @IdRes
    public static final int notification_main_column_container = 2131363431;

    @IdRes
    public static final int off = 2131363438;

    @IdRes
    public static final int oldView = 2131363459;

    @IdRes
    public static final int on = 2131363460;

    @IdRes
    public static final int open_graph = 2131363473;

    @IdRes
    public static final int originPriceView = 2131363500;

    @IdRes
    public static final int outline = 2131363517;

    @IdRes
    public static final int packed = 2131363525;

    @IdRes
    public static final int page = 2131363526;

    @IdRes
    public static final int parallax = 2131363529;

    @IdRes
    public static final int parent = 2131363530;

    @IdRes
    public static final int parentPanel = 2131363533;

    @IdRes
    public static final int parentRelative = 2131363534;

    @IdRes
    public static final int parent_matrix = 2131363535;

    @IdRes
    public static final int password_toggle = 2131363539;

    @IdRes
    public static final int path = 2131363543;

    @IdRes
    public static final int pathRelative = 2131363544;

    @IdRes
    public static final int percent = 2131363580;

    @IdRes
    public static final int pin = 2131363590;

    @IdRes
    public static final int position = 2131363602;

    @IdRes
    public static final int postLayout = 2131363607;

    @IdRes
    public static final int prefixView = 2131363615;

    @IdRes
    public static final int pressEffectView = 2131363616;

    @IdRes
    public static final int priceView = 2131363624;

    @IdRes
    public static final int progress_bar = 2131363636;

    @IdRes
    public static final int progress_circular = 2131363637;

    @IdRes
    public static final int progress_horizontal = 2131363638;

    @IdRes
    public static final int pullRefreshClouds = 2131363639;

    @IdRes
    public static final int pullRefreshMonkeys = 2131363640;

    @IdRes
    public static final int purchasedView = 2131363641;

    @IdRes
    public static final int radio = 2131363669;

    @IdRes
    public static final int rectangles = 2131363706;

    @IdRes
    public static final int report_drawn = 2131363730;

    @IdRes
    public static final int restart = 2131363734;

    @IdRes
    public static final int reverse = 2131363740;

    @IdRes
    public static final int reverseSawtooth = 2131363741;

    @IdRes
    public static final int rightBottomContainer = 2131363759;

    @IdRes
    public static final int rightContainer = 2131363760;

    @IdRes
    public static final int rightImage = 2131363762;

    @IdRes
    public static final int rightText = 2131363766;

    @IdRes
    public static final int right_icon = 2131363768;

    @IdRes
    public static final int right_side = 2131363769;

    @IdRes
    public static final int right_to_left = 2131363770;

    @IdRes
    public static final int root_view = 2131363861;

    @IdRes
    public static final int rounded = 2131363862;

    @IdRes
    public static final int row_index_key = 2131363863;

    @IdRes
    public static final int save_non_transition_alpha = 2131363884;

    @IdRes
    public static final int save_overlay_view = 2131363885;

    @IdRes
    public static final int sawtooth = 2131363886;

    @IdRes
    public static final int scale = 2131363887;

    @IdRes
    public static final int scaleRoot = 2131363888;

    @IdRes
    public static final int screen = 2131363896;

    @IdRes
    public static final int scrollIndicatorDown = 2131363902;

    @IdRes
    public static final int scrollIndicatorUp = 2131363903;

    @IdRes
    public static final int scrollView = 2131363905;

    @IdRes
    public static final int scrollable = 2131363910;

    @IdRes
    public static final int search_badge = 2131363913;

    @IdRes
    public static final int search_bar = 2131363914;

    @IdRes
    public static final int search_button = 2131363915;

    @IdRes
    public static final int search_close_btn = 2131363916;

    @IdRes
    public static final int search_edit_frame = 2131363917;

    @IdRes
    public static final int search_go_btn = 2131363918;

    @IdRes
    public static final int search_mag_icon = 2131363919;

    @IdRes
    public static final int search_plate = 2131363920;

    @IdRes
    public static final int search_src_text = 2131363921;

    @IdRes
    public static final int search_voice_btn = 2131363922;

    @IdRes
    public static final int select_dialog_listview = 2131363933;

    @IdRes
    public static final int selected = 2131363934;

    @IdRes
    public static final int shortcut = 2131363983;

    @IdRes
    public static final int sin = 2131363999;

    @IdRes
    public static final int slide = 2131364006;

    @IdRes
    public static final int small = 2131364009;

    @IdRes
    public static final int snackbar_action = 2131364011;

    @IdRes
    public static final int snackbar_text = 2131364012;

    @IdRes
    public static final int software = 2131364021;

    @IdRes
    public static final int soldStatusView = 2131364022;

    @IdRes
    public static final int spacer = 2131364024;

    @IdRes
    public static final int special_effects_controller_view_tag = 2131364025;

    @IdRes
    public static final int spline = 2131364031;

    @IdRes
    public static final int split_action_bar = 2131364032;

    @IdRes
    public static final int spread = 2131364033;

    @IdRes
    public static final int spread_inside = 2131364034;

    @IdRes
    public static final int square = 2131364036;

    @IdRes
    public static final int src_atop = 2131364037;

    @IdRes
    public static final int src_in = 2131364038;

    @IdRes
    public static final int src_over = 2131364039;

    @IdRes
    public static final int standard = 2131364040;

    @IdRes
    public static final int start = 2131364043;

    @IdRes
    public static final int startHorizontal = 2131364046;

    @IdRes
    public static final int startVertical = 2131364049;

    @IdRes
    public static final int stateRoot = 2131364051;

    @IdRes
    public static final int staticLayout = 2131364053;

    @IdRes
    public static final int staticPostLayout = 2131364054;

    @IdRes
    public static final int statusTv = 2131364061;

    @IdRes
    public static final int status_bar_latest_event_content = 2131364063;

    @IdRes
    public static final int stop = 2131364066;

    @IdRes
    public static final int stretch = 2131364068;

    @IdRes
    public static final int subTitleText = 2131364077;

    @IdRes
    public static final int subjectView = 2131364080;

    @IdRes
    public static final int submenuarrow = 2131364082;

    @IdRes
    public static final int submit_area = 2131364085;

    @IdRes
    public static final int tabContainer = 2131364099;

    @IdRes
    public static final int tabMode = 2131364103;

    @IdRes
    public static final int tabSelectedBg = 2131364107;

    /**
     * The thirteen tag_ fields, from tag_accessibility_actions to
     * tag_window_insets_animation_callback, fill the consecutive values 2131364112 to 2131364124
     * in name order.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131364112;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131364113;

    @IdRes
    public static final int tag_accessibility_heading = 2131364114;

    @IdRes
    public static final int tag_accessibility_pane_title = 2131364115;

    @IdRes
    public static final int tag_on_apply_window_listener = 2131364116;

    @IdRes
    public static final int tag_on_receive_content_listener = 2131364117;

    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131364118;

    @IdRes
    public static final int tag_screen_reader_focusable = 2131364119;

    @IdRes
    public static final int tag_state_description = 2131364120;

    @IdRes
    public static final int tag_transition_group = 2131364121;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131364122;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2131364123;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2131364124;

    @IdRes
    public static final int teacherAvatar = 2131364142;

    @IdRes
    public static final int teacherAvatarContainer = 2131364144;

    @IdRes
    public static final int teacherAvatarView = 2131364145;

    @IdRes
    public static final int teacherAvatarsView = 2131364146;

    @IdRes
    public static final int teacherCoverView = 2131364149;

    @IdRes
    public static final int teacherDescView = 2131364150;

    @IdRes
    public static final int teacherName = 2131364157;

    @IdRes
    public static final int teacherNameView = 2131364158;

    @IdRes
    public static final int teacherRole = 2131364170;

    @IdRes
    public static final int teacherTagsView = 2131364173;

    @IdRes
    public static final int test_checkbox_android_button_tint = 2131364179;

    @IdRes
    public static final int test_checkbox_app_button_tint = 2131364180;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131364181;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131364182;

    /**
     * text is 2131364183 and text2 is 2131364184: a name that is a prefix of another sorts first,
     * and gets the lower value.
     */
    @IdRes
    public static final int text = 2131364183;

    @IdRes
    public static final int text2 = 2131364184;

    @IdRes
    public static final int textSpacerNoButtons = 2131364189;

    @IdRes
    public static final int textSpacerNoTitle = 2131364190;

    /**
     * text_input_end_icon (2131364197) comes before textinput_counter (2131364207) because
     * underscore ranks below lowercase i.
     */
    @IdRes
    public static final int text_input_end_icon = 2131364197;

    @IdRes
    public static final int text_input_start_icon = 2131364199;

    @IdRes
    public static final int textinput_counter = 2131364207;

    @IdRes
    public static final int textinput_error = 2131364208;

    @IdRes
    public static final int textinput_helper_text = 2131364209;

    @IdRes
    public static final int textinput_placeholder = 2131364210;

    @IdRes
    public static final int textinput_prefix_text = 2131364211;

    @IdRes
    public static final int textinput_suffix_text = 2131364212;

    @IdRes
    public static final int time = 2131364220;

    @IdRes
    public static final int timeTv = 2131364224;

    @IdRes
    public static final int timeView = 2131364225;

    @IdRes
    public static final int title = 2131364228;

    @IdRes
    public static final int titleDividerNoCustom = 2131364231;

    @IdRes
    public static final int titleText = 2131364236;

    @IdRes
    public static final int titleTv = 2131364237;

    @IdRes
    public static final int titleView = 2131364238;

    @IdRes
    public static final int title_template = 2131364241;

    @IdRes
    public static final int toastText = 2131364242;

    @IdRes
    public static final int top = 2131364249;

    @IdRes
    public static final int topPanel = 2131364257;

    @IdRes
    public static final int top_to_bottom = 2131364266;

    @IdRes
    public static final int touch_outside = 2131364271;

    @IdRes
    public static final int transition_current_scene = 2131364278;

    @IdRes
    public static final int transition_layout_save = 2131364279;

    @IdRes
    public static final int transition_position = 2131364280;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2131364281;

    @IdRes
    public static final int transition_transform = 2131364282;

    @IdRes
    public static final int triangle = 2131364285;

    @IdRes
    public static final int tutor_background = 2131364294;

    @IdRes
    public static final int tutor_dialog_container = 2131364304;

    @IdRes
    public static final int tutor_eyeShieldMask = 2131364309;

    @IdRes
    public static final int tutor_hdivider = 2131364314;

    @IdRes
    public static final int tutor_image = 2131364316;

    @IdRes
    public static final int tutor_popup_stub = 2131364331;

    @IdRes
    public static final int tutor_progress_bar = 2131364332;

    @IdRes
    public static final int tutor_text_description = 2131364344;

    @IdRes
    public static final int tutor_text_title = 2131364346;

    @IdRes
    public static final int tutor_tv_dialog_msg = 2131364348;

    /**
     * unchecked, at 2131364632, is 284 above tutor_tv_dialog_msg at 2131364348, its neighbour in
     * both name and declaration order.
     */
    @IdRes
    public static final int unchecked = 2131364632;

    @IdRes
    public static final int uniform = 2131364637;

    @IdRes
    public static final int unknown = 2131364638;

    @IdRes
    public static final int unlabeled = 2131364639;

    @IdRes
    public static final int up = 2131364642;

    @IdRes
    public static final int view_offset_helper = 2131364707;

    @IdRes
    public static final int view_tree_lifecycle_owner = 2131364709;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131364711;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2131364712;

    @IdRes
    public static final int visible = 2131364716;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131364717;

    @IdRes
    public static final int withinBounds = 2131364742;

    @IdRes
    public static final int wrap_content = 2131364744;

    /**
     * zero_corner_chip, at 2131364756, is the largest value in the class and ends the ascending
     * run; the declarations after it break name order.
     */
    @IdRes
    public static final int zero_corner_chip = 2131364756;

    /**
     * right, left, center and wrap are declared out of name order, yet each value still fits its
     * alphabetical slot. right's 2131363754 lies between reverseSawtooth (2131363741) and
     * rightBottomContainer (2131363759), so sorting these declarations into the run would keep its
     * values ascending.
     */
    @IdRes
    public static final int right = 2131363754;

    /**
     * left, at 2131362937, belongs between layout (2131362920) and left_to_right (2131362951) in
     * both name and value.
     */
    @IdRes
    public static final int left = 2131362937;

    /**
     * center, at 2131362125, falls between cancel_button (2131362111) and chain (2131362132),
     * matching where its name sorts.
     */
    @IdRes
    public static final int center = 2131362125;

    /**
     * wrap, at 2131364743, is the only value declared after the run whose neighbours on both sides
     * are adjacent: withinBounds is 2131364742 and wrap_content is 2131364744. It is also the last
     * compile-time constant in the class.
     */
    @IdRes
    public static final int wrap = 2131364743;

    // Assigned in the static initializer, so these are not compile-time constants.
    @IdRes
    public static final int statusBarPaddingView;

    /**
     * recyclerView is a blank final set in the static block, so, unlike the fields above, it
     * cannot serve as a case label in a switch, which needs constant expressions. Its value,
     * 2131363707, sits between rectangles (2131363706) and report_drawn (2131363730).
     */
    @IdRes
    public static final int recyclerView;

    /**
     * titleBar's value, 2131364229, lies between title (2131364228) and titleDividerNoCustom
     * (2131364231), since B ranks below D after the shared prefix title.
     */
    @IdRes
    public static final int titleBar;

    /**
     * refreshLayout's value, 2131363709, comes after recyclerView's 2131363707 and before
     * report_drawn's 2131363730, matching name order.
     */
    @IdRes
    public static final int refreshLayout;

    static {
        // The block runs once, when the class is first initialized, which a read of any of these
        // four fields triggers. Each blank final must be assigned exactly once here or the class
        // does not compile. The assignments come in a different order from the declarations, which
        // makes no difference because no assignment reads another field.
        recyclerView = 2131363707;
        refreshLayout = 2131363709;
        // statusBarPaddingView, at 2131364056, lies between staticPostLayout (2131364054) and
        // statusTv (2131364061), since B ranks below T after the shared prefix status.
        statusBarPaddingView = 2131364056;
        titleBar = 2131364229;
    }
}
