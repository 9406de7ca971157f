/*
 * Re-exposes view ids from this package's R.id as static final int fields of the same names, so
 * other code can reference them through ViewIds. There are no methods and no mutable state; every
 * field is assigned once from the matching R.id entry when the class is initialised, or is itself
 * a compile-time constant if that entry is one. With no import for R, the name resolves to the R
 * class of this same package, and an id removed from the resources makes this file fail to
 * compile.
 */
package com.elmedor.pigeon.flutter;

/**
 * Final, with no declared constructor, so Java supplies a public no-argument one; the class holds
 * only constants, and reading ViewIds.title yields exactly the value of R.id.title.
 */
public final class ViewIds {

    /**
     * flutter_container stands apart from both ordered blocks below; it is declared only here, and
     * a second field with this name anywhere in the class would be a compile error.
     */
    public static final int flutter_container = R.id.flutter_container;

    /**
     * titleBar and these two tutor_ ids sit ahead of the ordered blocks and are not repeated in
     * them: titleBar is absent from the later title run and both tutor_ ids are absent from the
     * later tutor_ run, so search the whole class before adding a title or tutor id.
     */
    public static final int titleBar = R.id.titleBar;
    public static final int tutor_head_container = R.id.tutor_head_container;
    public static final int tutor_status_bar_padding_view = R.id.tutor_status_bar_padding_view;
    /**
     * Upper-case names are kept in ASCII order and precede every lower-case name, since 'A' to 'Z'
     * are codes 65 to 90 and 'a' to 'z' are 97 to 122; BOTTOM_END precedes BOTTOM_START because
     * 'E' is below 'S'.
     */
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * NO_DEBUG, the three SHOW_ names and the TOP_ pair each copy their own R.id entry; their
     * grouping by prefix comes only from the sort, not from any link between the values.
     */
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;

    /**
     * From here every name starts lower-case and the same ASCII order continues: '_' (95) sorts
     * after digits (48 to 57) and upper-case letters but before lower-case letters, and a name
     * that is a prefix of another comes first.
     */
    public static final int accelerate = R.id.accelerate;
    /**
     * accessibility_action_clickable_span precedes the custom-action series because, at the first
     * character where they differ, 'a' is below 'c'.
     */
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The 32 numbered ids, suffixes 0 through 31, follow string order rather than numeric order:
     * after _1 come _10 to _19, then _2 and _20 to _29, then _3, _30 and _31, and finally _4 to
     * _9. Code that walks them by number must map each index to its field explicitly.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * Suffix 2 lands after 19 because '2' exceeds '1' at the first differing character, and the
     * shorter _2 precedes _20 because it is a prefix of it.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    /**
     * _30 and _31 follow _3 and are the highest suffixes in the series; _4 to _9 still come after
     * them because '4' exceeds '3'.
     */
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * The action_ run ends with actions, since '_' (95) is below 's' (115); action_bar itself
     * precedes action_bar_activity_content because it is a prefix of it.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int add = R.id.add;
    public static final int adjacent = R.id.adjacent;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    /**
     * always precedes alwaysAllow and alwaysDisallow as their prefix;
     * androidx_window_activity_scope follows them because 'n' exceeds 'l' at the second character.
     */
    public static final int always = R.id.always;
    public static final int alwaysAllow = R.id.alwaysAllow;
    public static final int alwaysDisallow = R.id.alwaysDisallow;
    public static final int androidx_window_activity_scope = R.id.androidx_window_activity_scope;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    public static final int asConfigured = R.id.asConfigured;
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    /**
     * autoCompleteToEnd and autoCompleteToStart precede automatic because upper-case 'C' (67) is
     * below 'm' (109).
     */
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int automatic = R.id.automatic;
    /**
     * backBtnContainer, backImage and backText all precede backgroundView: their fifth characters
     * 'B', 'I' and 'T' are upper-case and so rank below 'g'.
     */
    public static final int back = R.id.back;
    public static final int backBtnContainer = R.id.backBtnContainer;
    public static final int backImage = R.id.backImage;
    public static final int backText = R.id.backText;
    public static final int backgroundView = R.id.backgroundView;
    /**
     * baseContentContainer and base_content_stub are distinct names. The camel-case one sorts
     * first because 'C' (67) is below '_' (95), and base_content_stub in turn precedes baseline
     * because '_' is below 'l'.
     */
    public static final int baseContentContainer = R.id.baseContentContainer;
    public static final int base_content_stub = R.id.base_content_stub;
    public static final int baseline = R.id.baseline;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bottomDivider = R.id.bottomDivider;
    /**
     * bottomToTop and bottom_to_top are two fields copied from two separate R.id names, and
     * neither is an alias of the other; a view must be looked up by the exact spelling its layout
     * declares.
     */
    public static final int bottomToTop = R.id.bottomToTop;
    public static final int bottom_to_top = R.id.bottom_to_top;
    public static final int bounce = R.id.bounce;
    public static final int buttonPanel = R.id.buttonPanel;
    /**
     * cancelButton and cancel_button likewise copy two different R.id entries.
     */
    public static final int cancelButton = R.id.cancelButton;
    public static final int cancel_button = R.id.cancel_button;
    public static final int center = R.id.center;
    public static final int chain = R.id.chain;
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    /**
     * chip1 to chip3 fall between chip and chip_group because digits (48 to 57) sort below '_'
     * (95).
     */
    public static final int chip = R.id.chip;
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    public static final int chip_group = R.id.chip_group;
    public static final int chronometer = R.id.chronometer;
    public static final int clear_text = R.id.clear_text;
    public static final int closeBtn = R.id.closeBtn;
    /**
     * The eight confirm_ ids stay contiguous because they share that prefix; confirm_button
     * precedes its longer _divider_, _negative and _positive forms because it is their prefix.
     */
    public static final int confirm_button = R.id.confirm_button;
    public static final int confirm_button_divider_middle = R.id.confirm_button_divider_middle;
    public static final int confirm_button_divider_top = R.id.confirm_button_divider_top;
    public static final int confirm_button_negative = R.id.confirm_button_negative;
    public static final int confirm_button_positive = R.id.confirm_button_positive;
    public static final int confirm_dialog_description = R.id.confirm_dialog_description;
    public static final int confirm_dialog_title = R.id.confirm_dialog_title;
    public static final int confirm_dialog_title_desc_divider = R.id.confirm_dialog_title_desc_divider;
    public static final int container = R.id.container;
    /**
     * Four container-style names coexist here: content, contentContainer, contentPanel and
     * content_container. contentContainer and content_container are separate fields with separate
     * R.id sources, ordered because 'C' and 'P' rank below '_'.
     */
    public static final int content = R.id.content;
    public static final int contentContainer = R.id.contentContainer;
    public static final int contentPanel = R.id.contentPanel;
    public static final int content_container = R.id.content_container;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deltaRelative = R.id.deltaRelative;
    /**
     * The five design_ ids form one contiguous run, and design_menu_item_action_area_stub follows
     * design_menu_item_action_area as its extension.
     */
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dialogBox = R.id.dialogBox;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_root = R.id.dialog_root;
    /**
     * dragUp precedes draggable because upper-case 'U' (85) is below lower-case 'g' (103); the
     * same rule places all six camel-case drag names ahead of it.
     */
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int draggable = R.id.draggable;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int edit_query = R.id.edit_query;
    public static final int edit_text_id = R.id.edit_text_id;
    public static final int emptyImageView = R.id.emptyImageView;
    public static final int emptyTextView = R.id.emptyTextView;
    public static final int end = R.id.end;
    /**
     * The expand_ names precede expandable_content and expanded_menu because '_' (95) sorts below
     * 'a' and 'e' at the seventh character.
     */
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expand_button = R.id.expand_button;
    public static final int expand_button_arrow = R.id.expand_button_arrow;
    public static final int expandable_content = R.id.expandable_content;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fixed = R.id.fixed;
    public static final int flip = R.id.flip;
    public static final int floating = R.id.floating;
    public static final int forever = R.id.forever;
    /**
     * fragment_container comes before fragment_container_view_tag because it is a prefix of it;
     * the two are separate fields.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int freeCourseTabView = R.id.freeCourseTabView;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    public static final int hardware = R.id.hardware;
    public static final int hide_ime_id = R.id.hide_ime_id;
    public static final int home = R.id.home;
    public static final int honorRequest = R.id.honorRequest;
    /**
     * icon is an int id; the icon fields in the binding classes hold ImageView references, and no
     * code here sets them from this value.
     */
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    public static final int image = R.id.image;
    public static final int info = R.id.info;
    public static final int invisible = R.id.invisible;
    public static final int italic = R.id.italic;
    public static final int itemChecked = R.id.itemChecked;
    public static final int itemTitle = R.id.itemTitle;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int labeled = R.id.labeled;
    public static final int layout = R.id.layout;
    public static final int left = R.id.left;
    public static final int left_to_right = R.id.left_to_right;
    /**
     * line1 and line3 precede linear because the digits rank below 'a'.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int linear = R.id.linear;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    public static final int locale = R.id.locale;
    /**
     * lottie_layer_name is an id like the others here; no code in this class connects it to the
     * Lottie views held by the binding classes.
     */
    public static final int lottie_layer_name = R.id.lottie_layer_name;
    public static final int ltr = R.id.ltr;
    public static final int masked = R.id.masked;
    public static final int menuItemContainer = R.id.menuItemContainer;
    public static final int menuItemIcon = R.id.menuItemIcon;
    public static final int menuItemTitle = R.id.menuItemTitle;
    public static final int menuTitle = R.id.menuTitle;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int motion_base = R.id.motion_base;
    /**
     * The 21 mtrl_ ids form one contiguous run: eight mtrl_calendar_ names, then one each for
     * card, child, internal and motion, then nine mtrl_picker_ names.
     */
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    /**
     * multiply sits after the mtrl_ run because 'u' exceeds 't' at the second character.
     */
    public static final int multiply = R.id.multiply;
    /**
     * navRight precedes navigation_header_container because 'R' (82) is below 'i' (105).
     */
    public static final int navRight = R.id.navRight;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int never = R.id.never;
    public static final int newView = R.id.newView;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    /**
     * The three notification_ ids sit together; notification_main_column precedes
     * notification_main_column_container because it is a prefix of it.
     */
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int off = R.id.off;
    public static final int oldView = R.id.oldView;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    public static final int parallax = R.id.parallax;
    /**
     * parent, parentPanel, parentRelative and parent_matrix are four separate ids, ordered first
     * by the prefix rule and then by 'P' < 'R' < '_'.
     */
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int percent = R.id.percent;
    public static final int pin = R.id.pin;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int rectangles = R.id.rectangles;
    public static final int report_drawn = R.id.report_drawn;
    public static final int restart = R.id.restart;
    public static final int reverse = R.id.reverse;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    /**
     * There are seven right ids: right, three camel-case forms, then right_icon, right_side and
     * right_to_left, with the underscore forms after the upper-case ones.
     */
    public static final int right = R.id.right;
    public static final int rightContainer = R.id.rightContainer;
    public static final int rightImage = R.id.rightImage;
    public static final int rightText = R.id.rightText;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int right_to_left = R.id.right_to_left;
    public static final int root_view = R.id.root_view;
    public static final int rounded = R.id.rounded;
    public static final int row_index_key = R.id.row_index_key;
    public static final int rtl = R.id.rtl;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    /**
     * scrollView precedes scrollable because 'V' (86) is below 'a' (97).
     */
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    public static final int scrollView = R.id.scrollView;
    public static final int scrollable = R.id.scrollable;
    /**
     * The ten search_ ids are contiguous; each copies its own R.id entry and none is derived from
     * another.
     */
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int shortcut = R.id.shortcut;
    public static final int sin = R.id.sin;
    public static final int slide = R.id.slide;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int software = R.id.software;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startVertical = R.id.startVertical;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int subTitleText = R.id.subTitleText;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int tabContainer = R.id.tabContainer;
    public static final int tabMode = R.id.tabMode;
    public static final int tabSelectedBg = R.id.tabSelectedBg;
    /**
     * The thirteen tag_ ids sit together by prefix; this class only copies their int values and
     * attaches nothing to any view.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = R.id.tag_state_description;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    /**
     * The four test_ ids follow the tag_ run because 'e' exceeds 'a' at the second character.
     */
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    /**
     * text, text2, the textSpacer pair, the text_input_ pair and the textinput_ names all share
     * the text prefix. text_input_end_icon and textinput_counter are different spellings with
     * their own R.id sources, ordered by '2' < 'S' < '_' < 'i'.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int time = R.id.time;
    /**
     * The title run holds four names; titleBar is declared near the top of the class, outside this
     * ordering, so it does not appear here.
     */
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int titleText = R.id.titleText;
    public static final int title_template = R.id.title_template;
    public static final int toastText = R.id.toastText;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    /**
     * topToBottom and top_to_bottom copy different R.id names, just as bottomToTop and
     * bottom_to_top do, so the exact spelling matters.
     */
    public static final int topToBottom = R.id.topToBottom;
    public static final int top_to_bottom = R.id.top_to_bottom;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int triangle = R.id.triangle;
    /**
     * This tutor_ run has eight entries; tutor_head_container and tutor_status_bar_padding_view
     * are declared near the top instead, so a new tutor_ id needs a check in both places to avoid
     * a duplicate field.
     */
    public static final int tutor_background = R.id.tutor_background;
    public static final int tutor_dialog_container = R.id.tutor_dialog_container;
    public static final int tutor_eyeShieldMask = R.id.tutor_eyeShieldMask;
    public static final int tutor_hdivider = R.id.tutor_hdivider;
    public static final int tutor_image = R.id.tutor_image;
    public static final int tutor_popup_stub = R.id.tutor_popup_stub;
    public static final int tutor_progress_bar = R.id.tutor_progress_bar;
    public static final int tutor_tv_dialog_msg = R.id.tutor_tv_dialog_msg;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    /**
     * The five view_ ids precede visible because 'e' is below 's' at the third character.
     */
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    /**
     * visible precedes visible_removing_fragment_view_tag because it is a prefix of it.
     */
    public static final int visible = R.id.visible;
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int withinBounds = R.id.withinBounds;
    /**
     * wrap, wrap_content and zero_corner_chip close the list; zero_corner_chip comes last because
     * 'z' is the highest leading letter here.
     */
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    public static final int zero_corner_chip = R.id.zero_corner_chip;
}
