/*
 * Holds a flat table of named int constants, one public static final field per name, so other code
 * can refer to each number by name instead of writing it out. Most fields are compile-time
 * constants with inline initializers. Seven are blank finals that the static initializer at the
 * end fills in, so those seven get their values only when the class is initialized. Fields are
 * declared in ASCII order of their names, with uppercase before lowercase. The values rise
 * strictly in that same order, all share the upper half 0x7f0a, and no two are equal. There are no
 * methods, so there is no state to share and no call order to keep.
 */
package com.bramenia.tutor.module.material;

/**
 * The class is final and has only static fields, so it works purely as a namespace. No constructor
 * is declared, so Java supplies a public no-argument one, and an instance made that way carries no
 * state of its own. Every value lies between BOTTOM_END at 0x7f0a0001 and zero_corner_chip at
 * 0x7f0a0b94. A number outside that range matches no field here.
 */
public final class MaterialViewIds {
    /**
     * A field with a constant initializer like this one is a compile-time constant. javac copies
     * its value into each class that reads it, so a changed number here reaches already compiled
     * callers only after they are rebuilt. Reading such a field also never triggers initialization
     * of this class.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * The values are not consecutive. BOTTOM_START is 0x7f0a0002, but NO_DEBUG jumps to
     * 0x7f0a0006, so adding one to a field's value does not give the next field.
     */
    public static final int NO_DEBUG = 0x7f0a0006;
    public static final int SHOW_ALL = 0x7f0a0008;
    public static final int SHOW_PATH = 0x7f0a0009;
    public static final int SHOW_PROGRESS = 0x7f0a000a;
    public static final int TOP_END = 0x7f0a000c;
    public static final int TOP_START = 0x7f0a000d;
    /**
     * Uppercase letters sort before lowercase in ASCII. That is why accelerate, the first
     * lowercase name, follows TOP_START, and why its value 0x7f0a000f is above TOP_START's
     * 0x7f0a000d.
     */
    public static final int accelerate = 0x7f0a000f;
    public static final int accessibility_action_clickable_span = 0x7f0a0010;
    /**
     * This run covers suffixes 0 to 31, thirty-two fields with contiguous values from 0x7f0a0011
     * to 0x7f0a0030. Because the suffixes are ordered as text and not as numbers, the value for a
     * given suffix cannot be computed as a base plus the suffix.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0011;
    public static final int accessibility_custom_action_1 = 0x7f0a0012;
    /**
     * Worked example of the text ordering: _1 is 0x7f0a0012 and _10 is 0x7f0a0013, while _2 only
     * comes at 0x7f0a001d, after _10 through _19. Adding i to accessibility_custom_action_0
     * therefore gives the right field for i of 0 or 1. For i = 2 it gives 0x7f0a0013, which is
     * _10.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0013;
    public static final int accessibility_custom_action_11 = 0x7f0a0014;
    public static final int accessibility_custom_action_12 = 0x7f0a0015;
    public static final int accessibility_custom_action_13 = 0x7f0a0016;
    public static final int accessibility_custom_action_14 = 0x7f0a0017;
    public static final int accessibility_custom_action_15 = 0x7f0a0018;
    public static final int accessibility_custom_action_16 = 0x7f0a0019;
    public static final int accessibility_custom_action_17 = 0x7f0a001a;
    public static final int accessibility_custom_action_18 = 0x7f0a001b;
    public static final int accessibility_custom_action_19 = 0x7f0a001c;
    /**
     * After _19 at 0x7f0a001c the run resumes with _2 at 0x7f0a001d, then _20 to _29. Within one
     * shared prefix, the value order is the order of the suffix strings.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001d;
    public static final int accessibility_custom_action_20 = 0x7f0a001e;
    public static final int accessibility_custom_action_21 = 0x7f0a001f;
    public static final int accessibility_custom_action_22 = 0x7f0a0020;
    public static final int accessibility_custom_action_23 = 0x7f0a0021;
    public static final int accessibility_custom_action_24 = 0x7f0a0022;
    public static final int accessibility_custom_action_25 = 0x7f0a0023;
    public static final int accessibility_custom_action_26 = 0x7f0a0024;
    public static final int accessibility_custom_action_27 = 0x7f0a0025;
    public static final int accessibility_custom_action_28 = 0x7f0a0026;
    public static final int accessibility_custom_action_29 = 0x7f0a0027;
    public static final int accessibility_custom_action_3 = 0x7f0a0028;
    public static final int accessibility_custom_action_30 = 0x7f0a0029;
    public static final int accessibility_custom_action_31 = 0x7f0a002a;
    public static final int accessibility_custom_action_4 = 0x7f0a002b;
    public static final int accessibility_custom_action_5 = 0x7f0a002c;
    public static final int accessibility_custom_action_6 = 0x7f0a002d;
    public static final int accessibility_custom_action_7 = 0x7f0a002e;
    public static final int accessibility_custom_action_8 = 0x7f0a002f;
    public static final int accessibility_custom_action_9 = 0x7f0a0030;
    /**
     * action_bar starts at 0x7f0a0042, right after _9 at 0x7f0a0030. That leaves seventeen
     * numbers, 0x7f0a0031 to 0x7f0a0041, that match no field, so a reverse lookup from value to
     * name must expect misses.
     */
    public static final int action_bar = 0x7f0a0042;
    public static final int action_bar_activity_content = 0x7f0a0043;
    public static final int action_bar_container = 0x7f0a0044;
    public static final int action_bar_root = 0x7f0a0045;
    public static final int action_bar_spinner = 0x7f0a0046;
    public static final int action_bar_subtitle = 0x7f0a0047;
    public static final int action_bar_title = 0x7f0a0048;
    public static final int action_container = 0x7f0a0049;
    public static final int action_context_bar = 0x7f0a004a;
    public static final int action_divider = 0x7f0a004b;
    public static final int action_image = 0x7f0a004c;
    public static final int action_menu_divider = 0x7f0a004d;
    public static final int action_menu_presenter = 0x7f0a004e;
    public static final int action_mode_bar = 0x7f0a004f;
    public static final int action_mode_bar_stub = 0x7f0a0050;
    public static final int action_mode_close_button = 0x7f0a0051;
    public static final int action_text = 0x7f0a0052;
    public static final int actions = 0x7f0a0053;
    public static final int activity_chooser_view_content = 0x7f0a0054;
    /**
     * add is 0x7f0a0055 and the next field, alertTitle, is 0x7f0a006c, another gap of twenty-two
     * numbers with no field.
     */
    public static final int add = 0x7f0a0055;
    public static final int alertTitle = 0x7f0a006c;
    public static final int aligned = 0x7f0a006d;
    public static final int animateToEnd = 0x7f0a0079;
    public static final int animateToStart = 0x7f0a007a;
    public static final int asConfigured = 0x7f0a0088;
    public static final int async = 0x7f0a0089;
    public static final int auto = 0x7f0a0093;
    public static final int autoComplete = 0x7f0a0094;
    public static final int autoCompleteToEnd = 0x7f0a0095;
    public static final int autoCompleteToStart = 0x7f0a0096;
    public static final int automatic = 0x7f0a0098;
    public static final int back = 0x7f0a00a4;
    public static final int backBtnContainer = 0x7f0a00a6;
    public static final int backImage = 0x7f0a00a7;
    public static final int backText = 0x7f0a00a9;
    public static final int backgroundView = 0x7f0a00ae;
    public static final int baseContentContainer = 0x7f0a00d1;
    public static final int base_content_stub = 0x7f0a00d2;
    public static final int baseline = 0x7f0a00d3;
    public static final int blocking = 0x7f0a00e5;
    public static final int bottom = 0x7f0a00eb;
    public static final int bottomDivider = 0x7f0a00f8;
    public static final int bottom_to_top = 0x7f0a0107;
    public static final int bounce = 0x7f0a0108;
    public static final int buttonPanel = 0x7f0a0130;
    /**
     * cancelButton at 0x7f0a013b and cancel_button at 0x7f0a013f are separate fields with
     * different values. Code that uses one does not match the other, even though the names differ
     * only in case style.
     */
    public static final int cancelButton = 0x7f0a013b;
    public static final int cancel_button = 0x7f0a013f;
    public static final int center = 0x7f0a014d;
    public static final int chain = 0x7f0a0154;
    public static final int checkbox = 0x7f0a015f;
    public static final int checked = 0x7f0a0160;
    public static final int chip = 0x7f0a0161;
    /**
     * chip1 to chip3 take the contiguous values 0x7f0a0162 to 0x7f0a0164. chip_group then sits at
     * 0x7f0a0166, not 0x7f0a0165, so the numbered fields do not extend by arithmetic.
     */
    public static final int chip1 = 0x7f0a0162;
    public static final int chip2 = 0x7f0a0163;
    public static final int chip3 = 0x7f0a0164;
    public static final int chip_group = 0x7f0a0166;
    public static final int chronometer = 0x7f0a016b;
    public static final int clear_text = 0x7f0a017f;
    public static final int closeBtn = 0x7f0a0185;
    public static final int coil_request_manager = 0x7f0a018e;
    public static final int collapsing_time = 0x7f0a01a4;
    public static final int confirm_button = 0x7f0a01c3;
    public static final int confirm_button_divider_middle = 0x7f0a01c4;
    public static final int confirm_button_divider_top = 0x7f0a01c5;
    public static final int confirm_button_negative = 0x7f0a01c6;
    public static final int confirm_button_positive = 0x7f0a01c7;
    public static final int confirm_dialog_description = 0x7f0a01c9;
    public static final int confirm_dialog_title = 0x7f0a01ca;
    public static final int confirm_dialog_title_desc_divider = 0x7f0a01cb;
    public static final int container = 0x7f0a01d1;
    /**
     * content 0x7f0a01d2, contentContainer 0x7f0a01d6, contentPanel 0x7f0a01d8 and
     * content_container 0x7f0a01dd keep the ASCII rule. The shortest name comes first, capital
     * letters come next, and the underscore comes last because it sorts after the uppercase
     * letters.
     */
    public static final int content = 0x7f0a01d2;
    public static final int contentContainer = 0x7f0a01d6;
    public static final int contentPanel = 0x7f0a01d8;
    public static final int content_container = 0x7f0a01dd;
    public static final int controller_container = 0x7f0a01e1;
    public static final int coordinator = 0x7f0a01e4;
    public static final int cos = 0x7f0a01f0;
    public static final int cover_view = 0x7f0a022c;
    public static final int custom = 0x7f0a0234;
    public static final int customPanel = 0x7f0a0235;
    public static final int cut = 0x7f0a0236;
    public static final int date_picker_actions = 0x7f0a023f;
    public static final int decelerate = 0x7f0a0243;
    public static final int decelerateAndComplete = 0x7f0a0244;
    public static final int decor_content_parent = 0x7f0a0245;
    public static final int default_activity_button = 0x7f0a0249;
    public static final int deltaRelative = 0x7f0a024d;
    public static final int design_bottom_sheet = 0x7f0a0263;
    public static final int design_menu_item_action_area = 0x7f0a0264;
    public static final int design_menu_item_action_area_stub = 0x7f0a0265;
    public static final int design_menu_item_text = 0x7f0a0266;
    public static final int design_navigation_view = 0x7f0a0267;
    public static final int dialogBox = 0x7f0a026b;
    public static final int dialog_button = 0x7f0a0271;
    public static final int dialog_root = 0x7f0a0272;
    public static final int dragDown = 0x7f0a0299;
    public static final int dragEnd = 0x7f0a029a;
    public static final int dragLeft = 0x7f0a029b;
    public static final int dragRight = 0x7f0a029c;
    public static final int dragStart = 0x7f0a029d;
    public static final int dragUp = 0x7f0a029e;
    public static final int dropdown_menu = 0x7f0a02a4;
    public static final int easeIn = 0x7f0a02ad;
    public static final int easeInOut = 0x7f0a02ae;
    public static final int easeOut = 0x7f0a02af;
    public static final int edit_query = 0x7f0a02b7;
    public static final int edit_text_id = 0x7f0a02b8;
    public static final int emptyBottomPlaceHolder = 0x7f0a02d3;
    public static final int emptyIcon = 0x7f0a02d5;
    public static final int emptyImageView = 0x7f0a02d7;
    public static final int emptyRoot = 0x7f0a02da;
    public static final int emptyTextView = 0x7f0a02db;
    public static final int emptyTopPlaceHolder = 0x7f0a02dc;
    public static final int end = 0x7f0a02e1;
    public static final int errorIcon = 0x7f0a02fa;
    public static final int errorRoot = 0x7f0a02fe;
    public static final int errorTextView = 0x7f0a02ff;
    public static final int expand_activities_button = 0x7f0a0320;
    public static final int expand_button = 0x7f0a0321;
    public static final int expand_button_arrow = 0x7f0a0322;
    public static final int expandable_content = 0x7f0a0323;
    public static final int expanded_menu = 0x7f0a0325;
    public static final int fade = 0x7f0a032e;
    public static final int fill = 0x7f0a0346;
    public static final int filled = 0x7f0a0349;
    public static final int fixed = 0x7f0a035d;
    public static final int flip = 0x7f0a035f;
    public static final int floating = 0x7f0a0362;
    public static final int floating_play_btn = 0x7f0a0363;
    public static final int forever = 0x7f0a0370;
    public static final int fragment_container = 0x7f0a0373;
    public static final int fragment_container_view_tag = 0x7f0a0375;
    public static final int freeCourseTabView = 0x7f0a0376;
    public static final int ghost_view = 0x7f0a037d;
    public static final int ghost_view_holder = 0x7f0a037e;
    public static final int gone = 0x7f0a038b;
    public static final int group_divider = 0x7f0a039b;
    public static final int hardware = 0x7f0a03ba;
    public static final int hide_ime_id = 0x7f0a03bf;
    public static final int home = 0x7f0a03c5;
    public static final int honorRequest = 0x7f0a03d2;
    public static final int icon = 0x7f0a03db;
    public static final int icon_group = 0x7f0a03dd;
    public static final int ignore = 0x7f0a03e1;
    public static final int ignoreRequest = 0x7f0a03e2;
    public static final int image = 0x7f0a03e3;
    public static final int info = 0x7f0a03f6;
    public static final int invisible = 0x7f0a0406;
    public static final int italic = 0x7f0a040b;
    public static final int itemChecked = 0x7f0a040c;
    public static final int itemTitle = 0x7f0a040f;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0411;
    public static final int jumpToEnd = 0x7f0a0456;
    public static final int jumpToStart = 0x7f0a0457;
    public static final int labeled = 0x7f0a045f;
    public static final int layout = 0x7f0a0468;
    public static final int left = 0x7f0a0479;
    public static final int left_to_right = 0x7f0a0487;
    /**
     * line1 is 0x7f0a0493 and line3 is 0x7f0a0494, adjacent values even though the names skip a
     * digit. The values follow the order of the declared names, not any number inside them.
     */
    public static final int line1 = 0x7f0a0493;
    public static final int line3 = 0x7f0a0494;
    public static final int linear = 0x7f0a0495;
    public static final int listMode = 0x7f0a049f;
    public static final int list_item = 0x7f0a04a2;
    /**
     * loadMoreContainer starts at 0x7f0a0575 after list_item at 0x7f0a04a2, the widest jump so
     * far. Range checks written against neighbouring fields should not assume small steps.
     */
    public static final int loadMoreContainer = 0x7f0a0575;
    public static final int loadMoreHint = 0x7f0a0576;
    public static final int loadMoreProgressContainer = 0x7f0a0577;
    public static final int loadingProgressBar = 0x7f0a057d;
    public static final int loadingRoot = 0x7f0a057f;
    public static final int loading_error = 0x7f0a0583;
    public static final int loading_spinner = 0x7f0a0584;
    public static final int lottie_layer_name = 0x7f0a058f;
    public static final int masked = 0x7f0a05a6;
    /**
     * A blank final, declared without a value and assigned 0x7f0a05ad in the static initializer
     * below. Java requires each such field to be assigned exactly once in that block, or
     * compilation fails. It is not a constant expression, so callers read it at run time, which
     * triggers initialization of this class. For the same reason it cannot be used as a switch
     * case label or as an annotation element value.
     */
    public static final int materialDesc;
    /**
     * Same blank-final form as materialDesc. Its value 0x7f0a05af still fits the rising sequence,
     * between materialDesc at 0x7f0a05ad and media_controller_progress at 0x7f0a05c6.
     */
    public static final int materialTitle;
    public static final int media_controller_progress = 0x7f0a05c6;
    public static final int media_controller_view = 0x7f0a05c7;
    public static final int menuItemContainer = 0x7f0a05d1;
    public static final int menuItemIcon = 0x7f0a05d2;
    public static final int menuItemTitle = 0x7f0a05d3;
    public static final int menuTitle = 0x7f0a05d4;
    public static final int message = 0x7f0a05d5;
    public static final int middle = 0x7f0a05ea;
    public static final int mini = 0x7f0a05eb;
    public static final int month_grid = 0x7f0a0606;
    public static final int month_navigation_bar = 0x7f0a0607;
    public static final int month_navigation_fragment_toggle = 0x7f0a0608;
    public static final int month_navigation_next = 0x7f0a0609;
    public static final int month_navigation_previous = 0x7f0a060a;
    public static final int month_title = 0x7f0a060b;
    public static final int motion_base = 0x7f0a0611;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0614;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0615;
    public static final int mtrl_calendar_frame = 0x7f0a0616;
    public static final int mtrl_calendar_main_pane = 0x7f0a0617;
    public static final int mtrl_calendar_months = 0x7f0a0618;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0619;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a061a;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a061b;
    public static final int mtrl_card_checked_layer_id = 0x7f0a061c;
    public static final int mtrl_child_content_container = 0x7f0a061d;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a061e;
    public static final int mtrl_motion_snapshot_view = 0x7f0a061f;
    public static final int mtrl_picker_fullscreen = 0x7f0a0620;
    public static final int mtrl_picker_header = 0x7f0a0621;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0622;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0623;
    public static final int mtrl_picker_header_toggle = 0x7f0a0624;
    public static final int mtrl_picker_text_input_date = 0x7f0a0625;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0626;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0627;
    public static final int mtrl_picker_title_text = 0x7f0a0628;
    public static final int multiply = 0x7f0a062a;
    public static final int navRight = 0x7f0a062e;
    public static final int navigation_header_container = 0x7f0a0636;
    public static final int newView = 0x7f0a0647;
    public static final int noMoreLeftIcon = 0x7f0a0653;
    public static final int noMoreRightIcon = 0x7f0a0654;
    public static final int none = 0x7f0a065b;
    public static final int normal = 0x7f0a065c;
    public static final int notification_background = 0x7f0a0663;
    public static final int notification_main_column = 0x7f0a0666;
    public static final int notification_main_column_container = 0x7f0a0667;
    public static final int off = 0x7f0a066e;
    public static final int oldView = 0x7f0a0683;
    public static final int on = 0x7f0a0684;
    public static final int outline = 0x7f0a06bd;
    public static final int packed = 0x7f0a06c5;
    public static final int parallax = 0x7f0a06c9;
    public static final int parent = 0x7f0a06ca;
    public static final int parentPanel = 0x7f0a06cd;
    public static final int parentRelative = 0x7f0a06ce;
    public static final int parent_matrix = 0x7f0a06cf;
    public static final int password_toggle = 0x7f0a06d3;
    public static final int path = 0x7f0a06d7;
    public static final int pathRelative = 0x7f0a06d8;
    public static final int percent = 0x7f0a06fc;
    public static final int pin = 0x7f0a0706;
    public static final int play_again = 0x7f0a070b;
    public static final int play_pause = 0x7f0a070c;
    public static final int position = 0x7f0a0712;
    public static final int postLayout = 0x7f0a0717;
    public static final int progress_circular = 0x7f0a0735;
    public static final int progress_horizontal = 0x7f0a0736;
    public static final int pullRefreshClouds = 0x7f0a0737;
    public static final int pullRefreshMonkeys = 0x7f0a0738;
    public static final int radio = 0x7f0a0755;
    public static final int rectangles = 0x7f0a077a;
    /**
     * A blank final set to 0x7f0a077b in the static initializer. It lands directly after
     * rectangles at 0x7f0a077a, so the ascending order holds across declared and block-assigned
     * values alike.
     */
    public static final int recyclerView;
    /**
     * A blank final set to 0x7f0a077c, one above recyclerView. It is followed by refresh_btn at
     * 0x7f0a077f, where the values leave a gap again.
     */
    public static final int redDotView;
    public static final int refresh_btn = 0x7f0a077f;
    public static final int remainingTimeView = 0x7f0a0783;
    public static final int report_drawn = 0x7f0a0792;
    public static final int restart = 0x7f0a0796;
    public static final int reverse = 0x7f0a079c;
    public static final int reverseSawtooth = 0x7f0a079d;
    public static final int right = 0x7f0a07aa;
    public static final int rightContainer = 0x7f0a07b0;
    public static final int rightImage = 0x7f0a07b2;
    public static final int rightText = 0x7f0a07b6;
    public static final int right_icon = 0x7f0a07b8;
    public static final int right_side = 0x7f0a07b9;
    public static final int right_to_left = 0x7f0a07ba;
    public static final int root_view = 0x7f0a0815;
    public static final int rounded = 0x7f0a0816;
    public static final int row_index_key = 0x7f0a0817;
    public static final int save_non_transition_alpha = 0x7f0a082c;
    public static final int save_overlay_view = 0x7f0a082d;
    public static final int sawtooth = 0x7f0a082e;
    public static final int scale = 0x7f0a082f;
    public static final int scaleRoot = 0x7f0a0830;
    public static final int screen = 0x7f0a0838;
    public static final int scrollIndicatorDown = 0x7f0a083e;
    public static final int scrollIndicatorUp = 0x7f0a083f;
    public static final int scrollView = 0x7f0a0841;
    public static final int scrollable = 0x7f0a0846;
    public static final int search_badge = 0x7f0a0849;
    public static final int search_bar = 0x7f0a084a;
    public static final int search_button = 0x7f0a084b;
    public static final int search_close_btn = 0x7f0a084c;
    public static final int search_edit_frame = 0x7f0a084d;
    public static final int search_go_btn = 0x7f0a084e;
    public static final int search_mag_icon = 0x7f0a084f;
    public static final int search_plate = 0x7f0a0850;
    public static final int search_src_text = 0x7f0a0851;
    public static final int search_voice_btn = 0x7f0a0852;
    public static final int select_dialog_listview = 0x7f0a085d;
    public static final int selected = 0x7f0a085e;
    public static final int shortcut = 0x7f0a088f;
    public static final int sin = 0x7f0a089f;
    public static final int slide = 0x7f0a08a6;
    public static final int snackbar_action = 0x7f0a08ab;
    public static final int snackbar_text = 0x7f0a08ac;
    public static final int software = 0x7f0a08b5;
    public static final int spacer = 0x7f0a08b8;
    public static final int special_effects_controller_view_tag = 0x7f0a08b9;
    public static final int spline = 0x7f0a08bf;
    public static final int split_action_bar = 0x7f0a08c0;
    public static final int spread = 0x7f0a08c1;
    public static final int spread_inside = 0x7f0a08c2;
    public static final int square = 0x7f0a08c4;
    public static final int src_atop = 0x7f0a08c5;
    public static final int src_in = 0x7f0a08c6;
    public static final int src_over = 0x7f0a08c7;
    public static final int standard = 0x7f0a08c8;
    public static final int start = 0x7f0a08cb;
    public static final int startHorizontal = 0x7f0a08ce;
    public static final int startVertical = 0x7f0a08d1;
    public static final int stateRoot = 0x7f0a08d3;
    public static final int staticLayout = 0x7f0a08d5;
    public static final int staticPostLayout = 0x7f0a08d6;
    public static final int stop = 0x7f0a08e2;
    public static final int stretch = 0x7f0a08e4;
    public static final int subTitleText = 0x7f0a08ed;
    public static final int submenuarrow = 0x7f0a08f2;
    public static final int submit_area = 0x7f0a08f5;
    public static final int tabContainer = 0x7f0a0903;
    public static final int tabMode = 0x7f0a0907;
    public static final int tabSelectedBg = 0x7f0a090b;
    public static final int tag_accessibility_actions = 0x7f0a0910;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0911;
    public static final int tag_accessibility_heading = 0x7f0a0912;
    public static final int tag_accessibility_pane_title = 0x7f0a0913;
    public static final int tag_on_apply_window_listener = 0x7f0a0914;
    public static final int tag_on_receive_content_listener = 0x7f0a0915;
    public static final int tag_on_receive_content_mime_types = 0x7f0a0916;
    public static final int tag_screen_reader_focusable = 0x7f0a0917;
    public static final int tag_state_description = 0x7f0a0918;
    public static final int tag_transition_group = 0x7f0a0919;
    public static final int tag_unhandled_key_event_manager = 0x7f0a091a;
    public static final int tag_unhandled_key_listeners = 0x7f0a091b;
    public static final int tag_window_insets_animation_callback = 0x7f0a091c;
    public static final int test_checkbox_android_button_tint = 0x7f0a0953;
    public static final int test_checkbox_app_button_tint = 0x7f0a0954;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0955;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0956;
    public static final int text = 0x7f0a0957;
    public static final int text2 = 0x7f0a0958;
    public static final int textSpacerNoButtons = 0x7f0a095d;
    public static final int textSpacerNoTitle = 0x7f0a095e;
    public static final int text_input_end_icon = 0x7f0a0965;
    public static final int text_input_start_icon = 0x7f0a0967;
    public static final int textinput_counter = 0x7f0a096f;
    public static final int textinput_error = 0x7f0a0970;
    public static final int textinput_helper_text = 0x7f0a0971;
    public static final int textinput_placeholder = 0x7f0a0972;
    public static final int textinput_prefix_text = 0x7f0a0973;
    public static final int textinput_suffix_text = 0x7f0a0974;
    public static final int time = 0x7f0a097c;
    public static final int title = 0x7f0a0984;
    public static final int titleDividerNoCustom = 0x7f0a0987;
    /**
     * A blank final set to 0x7f0a098b. In ASCII, 'D' sorts before 'N', 'N' before 'T', and 'T'
     * before '_'. That is why the order runs title 0x7f0a0984, titleDividerNoCustom 0x7f0a0987,
     * this field, titleText 0x7f0a098c and then title_bar 0x7f0a0990.
     */
    public static final int titleNavigation;
    public static final int titleText = 0x7f0a098c;
    public static final int title_bar = 0x7f0a0990;
    public static final int title_template = 0x7f0a0991;
    public static final int toastText = 0x7f0a0992;
    public static final int toggle_fullscreen = 0x7f0a0998;
    public static final int top = 0x7f0a0999;
    public static final int topPanel = 0x7f0a09a1;
    public static final int top_to_bottom = 0x7f0a09aa;
    public static final int touch_outside = 0x7f0a09af;
    public static final int transition_current_scene = 0x7f0a09b6;
    public static final int transition_layout_save = 0x7f0a09b7;
    public static final int transition_position = 0x7f0a09b8;
    public static final int transition_scene_layoutid_cache = 0x7f0a09b9;
    public static final int transition_transform = 0x7f0a09ba;
    public static final int triangle = 0x7f0a09bd;
    /**
     * The tutor_ fields declared with values run from 0x7f0a09c6 to tutor_text_title at
     * 0x7f0a09fa. The only later tutor_ field, tutor_tv_dialog_msg, gets 0x7f0a09fc in the static
     * initializer.
     */
    public static final int tutor_background = 0x7f0a09c6;
    public static final int tutor_dialog_container = 0x7f0a09d0;
    public static final int tutor_download = 0x7f0a09d2;
    public static final int tutor_eyeShieldMask = 0x7f0a09d5;
    public static final int tutor_hdivider = 0x7f0a09da;
    public static final int tutor_image = 0x7f0a09dc;
    public static final int tutor_popup_stub = 0x7f0a09eb;
    public static final int tutor_progress_bar = 0x7f0a09ec;
    public static final int tutor_text_description = 0x7f0a09f8;
    public static final int tutor_text_title = 0x7f0a09fa;
    /**
     * A blank final assigned 0x7f0a09fc below. "tutor_tv" sorts after "tutor_text" because 'v'
     * comes after 'e', which keeps its value above tutor_text_title's.
     */
    public static final int tutor_tv_dialog_msg;
    /**
     * A blank final assigned 0x7f0a0b16, a jump of more than two hundred from 0x7f0a09fc.
     * unchecked follows at 0x7f0a0b18, so the order stays strictly rising across the gap.
     */
    public static final int typeIcon;
    public static final int unchecked = 0x7f0a0b18;
    public static final int uniform = 0x7f0a0b1d;
    public static final int unlabeled = 0x7f0a0b1f;
    public static final int up = 0x7f0a0b22;
    public static final int view_offset_helper = 0x7f0a0b63;
    public static final int view_tree_lifecycle_owner = 0x7f0a0b65;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0b66;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0b67;
    public static final int view_tree_view_model_store_owner = 0x7f0a0b68;
    /**
     * visible at 0x7f0a0b6c precedes visible_removing_fragment_view_tag at 0x7f0a0b6d, because a
     * name sorts before any longer name it is a prefix of. wrap 0x7f0a0b87 and wrap_content
     * 0x7f0a0b88 show the same rule.
     */
    public static final int visible = 0x7f0a0b6c;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0b6d;
    public static final int withinBounds = 0x7f0a0b86;
    public static final int wrap = 0x7f0a0b87;
    public static final int wrap_content = 0x7f0a0b88;
    /**
     * The last field and the largest value in the table. Any number above 0x7f0a0b94 or below
     * 0x7f0a0001 has no name here.
     */
    public static final int zero_corner_chip = 0x7f0a0b94;

    static {
        // This block runs once, when the class is first initialized, for example on the first read
        // of any of the seven blank finals. The seven assignments run top to bottom, but their
        // order has no effect, since none of them reads another field. A blank static final reads
        // as 0 only if code runs during this class's own initialization before its assignment.
        materialDesc = 0x7f0a05ad;
        materialTitle = 0x7f0a05af;
        recyclerView = 0x7f0a077b;
        redDotView = 0x7f0a077c;
        titleNavigation = 0x7f0a098b;
        tutor_tv_dialog_msg = 0x7f0a09fc;
        // typeIcon is the last blank final set. After this line every field in the class holds its
        // value, and the rising-order rule holds for all of them.
        typeIcon = 0x7f0a0b16;
    }
}
