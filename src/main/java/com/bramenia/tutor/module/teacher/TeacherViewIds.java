/*
 * Holds integer ids for views, view tags and layout options of the teacher module as public static
 * final int fields that other code reads by name. Most fields get an int literal in their
 * declaration, which makes them compile-time constants. Eighteen are declared without a value and
 * each gets exactly one value in the static initializer at the end of the class. The two kinds
 * hold values of the same range and differ only in how the Java compiler and class initialization
 * treat them. The class has no methods and no mutable state, so nothing here depends on call
 * order.
 */
package com.bramenia.tutor.module.teacher;

/**
 * View resource ids used by the teacher module.
 */
public final class TeacherViewIds {
    /**
     * Because this field and every other one with a literal initializer is a constant variable,
     * javac copies the literal into each class that reads it, so a class compiled against an old
     * value keeps that old value until it is recompiled. Across the whole class, sorting the names
     * by character code, with uppercase letters before underscore before lowercase, gives strictly
     * rising values with no duplicates; accelerate at 2131361807 is the first lowercase name and
     * sits just above the last uppercase one, TOP_START at 2131361805.
     */
    public static final int accelerate = 2131361807;
    public static final int accessibility_action_clickable_span = 2131361808;
    /**
     * The numbered custom action ids follow string order, not numeric order: _0 is 2131361809, _1
     * is 2131361810, and _10 through _19 come next at 2131361811 to 2131361820, before _2.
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
     * Worked example of that ordering: _2 lands at 2131361821, eleven above _1, because ten
     * two-digit names sort between them. Code that adds an index to the _0 value to reach a later
     * action would get the wrong field.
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
     * Values are not contiguous. accessibility_custom_action_9 ends at 2131361840 and action_bar
     * starts at 2131361858, so no arithmetic on neighbouring ids can be assumed to hit a declared
     * field.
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
    /**
     * alertTitle jumps from add at 2131361877 to 2131361900, another gap that keeps the order
     * intact but breaks any assumption of consecutive values.
     */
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
     * Blank final with no initializer. Java's definite assignment rule requires the static block
     * to assign it exactly once, or the class does not compile. Its value, 2131361949, still falls
     * between automatic at 2131361944 and avgRateStatView at 2131361954, so the overall ascending
     * order holds.
     */
    public static final int avatarView;
    public static final int avgRateStatView = 2131361954;
    public static final int back = 2131361956;
    public static final int backBtnContainer = 2131361958;
    public static final int backImage = 2131361959;
    public static final int backText = 2131361961;
    public static final int backgroundView = 2131361966;
    public static final int baseContentContainer = 2131362001;
    public static final int base_content_stub = 2131362002;
    public static final int baseline = 2131362003;
    /**
     * Blank final set in the static block to 2131362018, between baseline at 2131362003 and
     * blocking at 2131362021.
     */
    public static final int bgView;
    public static final int blocking = 2131362021;
    public static final int bottom = 2131362027;
    /**
     * Blank final set in the static block to 2131362040, between bottom at 2131362027 and
     * bottomTipsTv at 2131362050.
     */
    public static final int bottomDivider;
    public static final int bottomTipsTv = 2131362050;
    public static final int bottom_to_top = 2131362055;
    public static final int bounce = 2131362056;
    public static final int buttonPanel = 2131362096;
    /**
     * cancelButton at 2131362107 and cancel_button at 2131362111 are separate fields with
     * different values. Names that differ only by camel case versus underscore are not
     * interchangeable.
     */
    public static final int cancelButton = 2131362107;
    public static final int cancel_button = 2131362111;
    public static final int center = 2131362125;
    public static final int chain = 2131362132;
    public static final int checkbox = 2131362143;
    public static final int checked = 2131362144;
    public static final int chip = 2131362145;
    /**
     * chip1 to chip3 are consecutive, 2131362146 to 2131362148, while chip_group skips to
     * 2131362150, so even a numbered run can stop early.
     */
    public static final int chip1 = 2131362146;
    public static final int chip2 = 2131362147;
    public static final int chip3 = 2131362148;
    public static final int chip_group = 2131362150;
    public static final int chronometer = 2131362155;
    public static final int clear_text = 2131362175;
    public static final int closeBtn = 2131362181;
    public static final int coil_request_manager = 2131362190;
    public static final int commentCountView = 2131362225;
    public static final int commentTagsDividerView = 2131362227;
    public static final int commentTagsView = 2131362228;
    public static final int confirm_button = 2131362243;
    public static final int confirm_button_divider_middle = 2131362244;
    public static final int confirm_button_divider_top = 2131362245;
    public static final int confirm_button_negative = 2131362246;
    public static final int confirm_button_positive = 2131362247;
    public static final int confirm_dialog_description = 2131362249;
    public static final int confirm_dialog_title = 2131362250;
    public static final int confirm_dialog_title_desc_divider = 2131362251;
    /**
     * The container and content names below, container, content, contentContainer, contentPanel,
     * contentView and content_container, each hold their own value from 2131362257 to 2131362269;
     * picking the wrong one gives a valid but different id.
     */
    public static final int container = 2131362257;
    public static final int content = 2131362258;
    public static final int contentContainer = 2131362262;
    public static final int contentPanel = 2131362264;
    public static final int contentView = 2131362266;
    public static final int content_container = 2131362269;
    public static final int coordinator = 2131362276;
    public static final int cos = 2131362288;
    public static final int custom = 2131362356;
    public static final int customPanel = 2131362357;
    public static final int cut = 2131362358;
    public static final int dateView = 2131362366;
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
    /**
     * Blank final set in the static block to 2131362443, between dialog_root at 2131362418 and
     * dragDown at 2131362457.
     */
    public static final int dividerView;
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
     * The empty-prefixed ids run from 2131362515 to 2131362524 with gaps at 516, 518, 520 and 521,
     * again matching name order rather than a dense block.
     */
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
    public static final int expander = 2131362598;
    public static final int fade = 2131362606;
    public static final int fill = 2131362630;
    public static final int filled = 2131362633;
    public static final int firstRowView = 2131362646;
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
    /**
     * Blank final set in the static block to 2131362747, one above hardware at 2131362746 and
     * below hide_ime_id at 2131362751.
     */
    public static final int headContainer;
    public static final int hide_ime_id = 2131362751;
    public static final int home = 2131362757;
    public static final int honorRequest = 2131362770;
    public static final int icon = 2131362779;
    public static final int icon_group = 2131362781;
    public static final int ignore = 2131362785;
    public static final int ignoreRequest = 2131362786;
    public static final int image = 2131362787;
    public static final int info = 2131362806;
    /**
     * The three introduction ids are all blank finals, assigned 2131362818, 2131362819 and
     * 2131362820 in the static block, between info at 2131362806 and invisible at 2131362822. Like
     * the other blank finals, they cannot be used as switch case labels or annotation element
     * values, because those require constant expressions.
     */
    public static final int introductionContainer;
    public static final int introductionImageView;
    public static final int introductionView;
    public static final int invisible = 2131362822;
    public static final int italic = 2131362827;
    public static final int itemChecked = 2131362828;
    public static final int itemTitle = 2131362831;
    public static final int item_touch_helper_previous_elevation = 2131362833;
    public static final int jumpToEnd = 2131362902;
    public static final int jumpToStart = 2131362903;
    public static final int labelArea = 2131362907;
    public static final int labelContainer = 2131362908;
    public static final int labeled = 2131362911;
    public static final int labelsContainer = 2131362912;
    public static final int layout = 2131362920;
    public static final int left = 2131362937;
    public static final int left_to_right = 2131362951;
    public static final int likeCountView = 2131362959;
    public static final int likeView = 2131362960;
    public static final int line1 = 2131362963;
    public static final int line3 = 2131362964;
    public static final int linear = 2131362965;
    public static final int listMode = 2131362975;
    public static final int list_item = 2131362978;
    /**
     * A large gap sits here: list_item is 2131362978 and loadMoreContainer is 2131363189, yet the
     * order is unbroken.
     */
    public static final int loadMoreContainer = 2131363189;
    public static final int loadMoreHint = 2131363190;
    public static final int loadMoreProgressContainer = 2131363191;
    /**
     * Blank final set in the static block to 2131363192, between loadMoreProgressContainer at
     * 2131363191 and loadingProgressBar at 2131363197.
     */
    public static final int loadStateView;
    public static final int loadingProgressBar = 2131363197;
    public static final int loadingRoot = 2131363199;
    public static final int lottie_layer_name = 2131363215;
    public static final int masked = 2131363238;
    public static final int mentorTopContainer = 2131363278;
    public static final int menuItemContainer = 2131363281;
    public static final int menuItemIcon = 2131363282;
    public static final int menuItemTitle = 2131363283;
    public static final int menuTitle = 2131363284;
    public static final int message = 2131363285;
    public static final int middle = 2131363306;
    public static final int mini = 2131363307;
    public static final int mockContainer = 2131363322;
    public static final int month_grid = 2131363334;
    public static final int month_navigation_bar = 2131363335;
    public static final int month_navigation_fragment_toggle = 2131363336;
    public static final int month_navigation_next = 2131363337;
    public static final int month_navigation_previous = 2131363338;
    public static final int month_title = 2131363339;
    public static final int motion_base = 2131363345;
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
    public static final int negativeView = 2131363390;
    public static final int newView = 2131363399;
    /**
     * Blank final set in the static block to 2131363403, between newView at 2131363399 and
     * noMoreLeftIcon at 2131363411.
     */
    public static final int nickNameView;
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
    /**
     * Blank final set in the static block to 2131363516, one below outline at 2131363517.
     */
    public static final int outerContainer;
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
    public static final int positiveView = 2131363606;
    public static final int postLayout = 2131363607;
    public static final int progress_circular = 2131363637;
    public static final int progress_horizontal = 2131363638;
    public static final int pullRefreshClouds = 2131363639;
    public static final int pullRefreshMonkeys = 2131363640;
    public static final int questionContainer = 2131363643;
    public static final int questionOptionIv = 2131363645;
    public static final int questionOptionTv = 2131363646;
    public static final int questionTitleTv = 2131363648;
    public static final int radio = 2131363669;
    public static final int rectangles = 2131363706;
    public static final int recyclerView = 2131363707;
    public static final int refreshLayout = 2131363709;
    public static final int relatedEpisodeNameView = 2131363712;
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
     * rootContainer, rootView and root_view are three consecutive but distinct values, 2131363859
     * to 2131363861, so code matching a root view must use the exact field for the view it
     * targets.
     */
    public static final int rootContainer = 2131363859;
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
    public static final int secondRowView = 2131363928;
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
    public static final int starContainer = 2131364041;
    public static final int start = 2131364043;
    public static final int startHorizontal = 2131364046;
    public static final int startVertical = 2131364049;
    public static final int stateRoot = 2131364051;
    public static final int staticLayout = 2131364053;
    public static final int staticPostLayout = 2131364054;
    /**
     * Blank final set in the static block to 2131364064, between staticPostLayout at 2131364054
     * and stop at 2131364066. It is the only blank final whose name uses underscores.
     */
    public static final int status_bar_padding_view;
    public static final int stop = 2131364066;
    public static final int stretch = 2131364068;
    public static final int subTitleText = 2131364077;
    public static final int submenuarrow = 2131364082;
    public static final int submit_area = 2131364085;
    public static final int tabContainer = 2131364099;
    public static final int tabMode = 2131364103;
    public static final int tabSelectedBg = 2131364107;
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
     * Blank final set in the static block to 2131364172, between the last tag_ id at 2131364124
     * and test_checkbox_android_button_tint at 2131364179.
     */
    public static final int teacherTabLayout;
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
    public static final int thumbView = 2131364214;
    public static final int time = 2131364220;
    public static final int title = 2131364228;
    /**
     * Blank final set in the static block to 2131364229, one above title at 2131364228. Because it
     * is not a compile-time constant, readers in other classes load it at run time, which first
     * causes this class to be initialized.
     */
    public static final int titleBar;
    public static final int titleDividerNoCustom = 2131364231;
    /**
     * Blank final set in the static block to 2131364236, between titleDividerNoCustom at
     * 2131364231 and title_template at 2131364241.
     */
    public static final int titleText;
    public static final int title_template = 2131364241;
    public static final int toastText = 2131364242;
    public static final int top = 2131364249;
    /**
     * Blank final set in the static block to 2131364251, between top at 2131364249 and
     * topImageView at 2131364256.
     */
    public static final int topContainer;
    public static final int topImageView = 2131364256;
    public static final int topPanel = 2131364257;
    /**
     * Blank final set in the static block to 2131364265, one below top_to_bottom at 2131364266.
     */
    public static final int topViewStub;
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
     * unchecked jumps from tutor_tv_dialog_msg at 2131364348 to 2131364632, the widest gap between
     * neighbours in the class.
     */
    public static final int unchecked = 2131364632;
    public static final int uniform = 2131364637;
    public static final int unlabeled = 2131364639;
    public static final int up = 2131364642;
    public static final int userAvatarView = 2131364657;
    public static final int userNameView = 2131364658;
    public static final int view_offset_helper = 2131364707;
    public static final int view_tree_lifecycle_owner = 2131364709;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;
    public static final int view_tree_saved_state_registry_owner = 2131364711;
    public static final int view_tree_view_model_store_owner = 2131364712;
    /**
     * Blank final set in the static block to 2131364715, between view_tree_view_model_store_owner
     * at 2131364712 and visible at 2131364716.
     */
    public static final int viewpager;
    public static final int visible = 2131364716;
    public static final int visible_removing_fragment_view_tag = 2131364717;
    public static final int withinBounds = 2131364742;
    public static final int wrap = 2131364743;
    public static final int wrap_content = 2131364744;
    public static final int zero_corner_chip = 2131364756;
    /**
     * The uppercase ids are declared last but hold the lowest values, 2131361793 to 2131361805.
     * Under character-code sorting uppercase names come first, so they extend the same ascending
     * sequence. Declaration order has no effect on their values, since constant variables need no
     * initialization code.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;

    // Assigned here rather than inline, so these ids are not compile-time constants.
    static {
        // The static block runs once, when the class is first initialized. Reading a
        // literal-initialized field such as accelerate from another class does not trigger it,
        // because that value was already copied in at compile time, but reading any of these
        // eighteen does. Each assignment here pairs with one blank final above, and each value
        // keeps the ascending order among the declared fields.
        avatarView = 2131361949;
        bgView = 2131362018;
        bottomDivider = 2131362040;
        dividerView = 2131362443;
        headContainer = 2131362747;
        introductionContainer = 2131362818;
        introductionImageView = 2131362819;
        introductionView = 2131362820;
        // loadStateView and nickNameView are assigned here in name order, like the rest of the
        // block. Moving a line inside the block changes no value, because no assignment reads
        // another field.
        loadStateView = 2131363192;
        nickNameView = 2131363403;
        outerContainer = 2131363516;
        status_bar_padding_view = 2131364064;
        // teacherTabLayout, titleBar, titleText, topContainer and topViewStub are assigned in name
        // order, with values rising from 2131364172 to 2131364265.
        teacherTabLayout = 2131364172;
        titleBar = 2131364229;
        titleText = 2131364236;
        topContainer = 2131364251;
        topViewStub = 2131364265;
        // viewpager is the last blank final assigned. Once this block finishes, all eighteen blank
        // finals hold their values, and any later read sees them without further initialization.
        viewpager = 2131364715;
    }
}
