/*
 * Republishes view ids from the generated R.id class as public static final int fields, one per
 * id, each named exactly like the R.id entry it reads. The class has no methods, no mutable state
 * and needs no call order: its only behaviour is class initialization, where each field copies its
 * R.id value in textual order. R is used without an import, so it resolves to the R class in
 * com.elmedor.pigeon.module.lessonhome, never to android.R. The fields are listed in plain
 * code-point order of their names: uppercase first, then underscore, then lowercase. Whether
 * callers inline these values depends on whether the R.id fields are themselves constant
 * variables.
 */
package com.elmedor.pigeon.module.lessonhome;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument
 * constructor. An instance carries no state, and all 1776 fields are static. Each initializer
 * names an R.id field, so an id missing from the generated R stops this file from compiling rather
 * than yielding a wrong value. If every R.id field is a compile-time constant, so is each field
 * here. Code that reads them then gets the number inlined, and reading them does not trigger
 * initialization of this class.
 */
public final class LessonHomeViewIds {
  /**
   * Field names must match the R.id spelling character for character, because Java identifiers are
   * case-sensitive. ALT and a lowercase alt would be two unrelated fields. Uppercase letters (65
   * to 90) sort below both underscore (95) and lowercase letters (97 to 122). That is why the
   * all-caps run from ALT to TOP_START opens the class, and a new all-caps name belongs somewhere
   * inside it.
   */
  public static final int ALT = R.id.ALT;

  /**
   * BOTTOM_END, BOTTOM_START, TOP_END and TOP_START are four separate R.id entries holding four
   * separate ints. No value here is derived from another by arithmetic or bit operations, so one
   * cannot be combined into another.
   */
  public static final int BOTTOM_END = R.id.BOTTOM_END;

  public static final int BOTTOM_START = R.id.BOTTOM_START;

  public static final int CTRL = R.id.CTRL;

  public static final int FUNCTION = R.id.FUNCTION;

  public static final int META = R.id.META;

  public static final int NO_DEBUG = R.id.NO_DEBUG;

  public static final int SHIFT = R.id.SHIFT;

  public static final int SHOW_ALL = R.id.SHOW_ALL;

  public static final int SHOW_PATH = R.id.SHOW_PATH;

  public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

  public static final int SYM = R.id.SYM;

  /**
   * TOP_END sorts after SYM because their first letters decide it: 'T' is 84 and 'S' is 83.
   * TOP_END precedes TOP_START because 'E' (69) is below 'S' (83) at the fifth character.
   */
  public static final int TOP_END = R.id.TOP_END;

  public static final int TOP_START = R.id.TOP_START;

  /**
   * This is the first lowercase name, since 'a' (97) is above every uppercase letter and above
   * underscore (95). Any new name that starts with a capital letter goes above this line, and any
   * lowercase name goes at or below it.
   */
  public static final int accelerate = R.id.accelerate;

  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * This starts a series of 32 numbered fields, suffixes 0 through 31, sorted as text rather than
   * as numbers. After _0 and _1 come _10 to _19, then _2, then _20 to _29, then _3, _30, _31, and
   * finally _4 to _9. Nothing in this file makes the 32 values consecutive or ordered. Code that
   * needs the n-th one should index an explicit array built from these fields, not add n to the
   * value of _0.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  /**
   * _10 follows _1 because "1" is a prefix of "10", and a shorter prefix sorts first. _10 comes
   * before _2 because the first differing character is '1' (49) against '2' (50).
   */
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
   * _2 follows _19 for the same character rule: the first differing character is '2' against '1'.
   * The length of the suffix plays no part.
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
   * _30 and _31 sit between _3 and _4 because both begin with '3'. The single-digit suffixes 4 to
   * 9 then close the series at the accessibility_custom_action_9 field.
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
   * accessoriesView precedes accessory1View because the names first differ at the tenth character,
   * 'i' (105) against 'y' (121). Their shared stem does not group them with the numbered accessory
   * fields.
   */
  public static final int accessoriesView = R.id.accessoriesView;

  /**
   * accessory1View to accessory5View each read their own R.id entry. With single-digit suffixes,
   * text order and numeric order agree here. accessoryItemView follows them because 'I' (73) is
   * above '5' (53).
   */
  public static final int accessory1View = R.id.accessory1View;

  public static final int accessory2View = R.id.accessory2View;

  public static final int accessory3View = R.id.accessory3View;

  public static final int accessory4View = R.id.accessory4View;

  public static final int accessory5View = R.id.accessory5View;

  public static final int accessoryItemView = R.id.accessoryItemView;

  /**
   * This name ends in a digit but is a plain field, not the start of a series. There is no
   * action1. If the R.id fields are constant variables, this field and all the others are constant
   * expressions usable as switch case labels. If they are not, a switch over view ids must use an
   * if-else chain with == instead.
   */
  public static final int action0 = R.id.action0;

  public static final int actionBtn = R.id.actionBtn;

  /**
   * actionDown, actionDownUp and actionUp are three independent ids. The value of actionDownUp is
   * not the bitwise OR or sum of the other two, so it cannot be tested with masks built from them.
   */
  public static final int actionDown = R.id.actionDown;

  public static final int actionDownUp = R.id.actionDownUp;

  public static final int actionUp = R.id.actionUp;

  /**
   * actionUp sorts before action_bar because at the seventh character 'U' (85) is below '_' (95).
   * The camel-case action names therefore precede every action_ name that uses underscores.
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

  /**
   * add and addButton are different ids, so comparing a clicked view's id against one never
   * matches a view carrying the other. The shorter name sorts first because it is a prefix of the
   * longer one.
   */
  public static final int add = R.id.add;

  public static final int addButton = R.id.addButton;

  public static final int addCalendarGuide = R.id.addCalendarGuide;

  public static final int adjacent = R.id.adjacent;

  public static final int adjust_height = R.id.adjust_height;

  public static final int adjust_width = R.id.adjust_width;

  /**
   * agenda1View, agenda2View and agenda3View form a three-member numbered series of separate
   * entries. agendaDownloadStateView and the other agenda names with letters at that position come
   * later, because digits (48 to 57) sort below uppercase letters.
   */
  public static final int agenda1View = R.id.agenda1View;

  public static final int agenda2View = R.id.agenda2View;

  public static final int agenda3View = R.id.agenda3View;

  public static final int agendaDownloadStateView = R.id.agendaDownloadStateView;

  public static final int agendaItemDescView = R.id.agendaItemDescView;

  public static final int agendaItemTitleView = R.id.agendaItemTitleView;

  public static final int agendasTabLayout = R.id.agendasTabLayout;

  public static final int agendasViewPager = R.id.agendasViewPager;

  public static final int alertTitle = R.id.alertTitle;

  public static final int aligned = R.id.aligned;

  public static final int all = R.id.all;

  public static final int allOrderListView = R.id.allOrderListView;

  public static final int allOrdersRefreshLayout = R.id.allOrdersRefreshLayout;

  public static final int allStates = R.id.allStates;

  public static final int always = R.id.always;

  public static final int alwaysAllow = R.id.alwaysAllow;

  public static final int alwaysDisallow = R.id.alwaysDisallow;

  public static final int anchorView = R.id.anchorView;

  /**
   * The initializer still reads R.id from this package, even though the name carries a library
   * prefix. The value is whatever the generated R here holds under that name, and this class never
   * reaches into another package's R.
   */
  public static final int androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;

  public static final int androidx_window_activity_scope = R.id.androidx_window_activity_scope;

  public static final int animateToEnd = R.id.animateToEnd;

  public static final int animateToStart = R.id.animateToStart;

  public static final int antiClockwise = R.id.antiClockwise;

  public static final int anticipate = R.id.anticipate;

  public static final int appbar = R.id.appbar;

  public static final int arc = R.id.arc;

  public static final int arrow = R.id.arrow;

  public static final int asConfigured = R.id.asConfigured;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int autoComplete = R.id.autoComplete;

  public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;

  public static final int autoCompleteToStart = R.id.autoCompleteToStart;

  public static final int autoSubmitProgressBar = R.id.autoSubmitProgressBar;

  public static final int automatic = R.id.automatic;

  public static final int avatarBgView = R.id.avatarBgView;

  public static final int avatarView = R.id.avatarView;

  public static final int avgRateStatView = R.id.avgRateStatView;

  /**
   * b_continue sorts ahead of back because '_' (95) is below 'a' (97) at the second character. In
   * any run of names sharing a first letter, underscore-joined prefixes come before lowercase
   * continuations.
   */
  public static final int b_continue = R.id.b_continue;

  public static final int back = R.id.back;

  public static final int backBtnContainer = R.id.backBtnContainer;

  public static final int backImage = R.id.backImage;

  public static final int backText = R.id.backText;

  public static final int backToClassRoomBtn = R.id.backToClassRoomBtn;

  public static final int backdoorEntry = R.id.backdoorEntry;

  public static final int backgroundView = R.id.backgroundView;

  public static final int bank_logo_withbg = R.id.bank_logo_withbg;

  public static final int bannerImageView = R.id.bannerImageView;

  public static final int bar = R.id.bar;

  public static final int barrier = R.id.barrier;

  public static final int barrierBtn = R.id.barrierBtn;

  public static final int barrierHeader = R.id.barrierHeader;

  public static final int barrierOfferTitle = R.id.barrierOfferTitle;

  public static final int barrierSavedCardsHeader = R.id.barrierSavedCardsHeader;

  public static final int barrierTitle = R.id.barrierTitle;

  public static final int barrierVerifyOTP = R.id.barrierVerifyOTP;

  public static final int baseContentContainer = R.id.baseContentContainer;

  public static final int base_content_stub = R.id.base_content_stub;

  public static final int baseline = R.id.baseline;

  public static final int beginning = R.id.beginning;

  public static final int bellyDescView = R.id.bellyDescView;

  public static final int bellyOrderNameView = R.id.bellyOrderNameView;

  public static final int bestChoice = R.id.bestChoice;

  public static final int blocking = R.id.blocking;

  public static final int bnpl_icon = R.id.bnpl_icon;

  /**
   * bottom, bottomToTop and bottom_to_top read three distinct R.id entries. Treating bottomToTop
   * and bottom_to_top as interchangeable gives wrong results: a view whose id is one never
   * compares equal to the other.
   */
  public static final int bottom = R.id.bottom;

  public static final int bottomActionBtn = R.id.bottomActionBtn;

  public static final int bottomAnchor = R.id.bottomAnchor;

  public static final int bottomAppGuideView = R.id.bottomAppGuideView;

  public static final int bottomBgView = R.id.bottomBgView;

  public static final int bottomContainer = R.id.bottomContainer;

  public static final int bottomDivider = R.id.bottomDivider;

  public static final int bottomTipsTv = R.id.bottomTipsTv;

  /**
   * bottomToTop comes before bottom_to_top because at the seventh character 'T' (84) is below '_'
   * (95). The same rule places leftToRight before left_to_right and rightToLeft before
   * right_to_left.
   */
  public static final int bottomToTop = R.id.bottomToTop;

  public static final int bottom_to_top = R.id.bottom_to_top;

  public static final int bounce = R.id.bounce;

  public static final int box_count = R.id.box_count;

  public static final int browser_actions_header_text = R.id.browser_actions_header_text;

  public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

  public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

  public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;

  public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;

  public static final int bs_cancel_payment = R.id.bs_cancel_payment;

  public static final int btnApplyCouponButton = R.id.btnApplyCouponButton;

  public static final int btnContinueShopping = R.id.btnContinueShopping;

  public static final int btnNo = R.id.btnNo;

  public static final int btnOk = R.id.btnOk;

  public static final int btnPay = R.id.btnPay;

  public static final int btnPayBy = R.id.btnPayBy;

  public static final int btnProceed = R.id.btnProceed;

  public static final int btnProceedToPay = R.id.btnProceedToPay;

  public static final int btnProceedToPayWithBG = R.id.btnProceedToPayWithBG;

  public static final int btnRecharge = R.id.btnRecharge;

  public static final int btnSaveCardNudgePayNow = R.id.btnSaveCardNudgePayNow;

  public static final int btnSubmit = R.id.btnSubmit;

  public static final int btnSubmitOtpCollapsed = R.id.btnSubmitOtpCollapsed;

  public static final int btnSubmitOtpManual = R.id.btnSubmitOtpManual;

  public static final int btnSubmitPasswordManual = R.id.btnSubmitPasswordManual;

  public static final int btnSubmittingOtpTapToPause = R.id.btnSubmittingOtpTapToPause;

  public static final int btnUseOfferButton = R.id.btnUseOfferButton;

  public static final int btnVerifyGv = R.id.btnVerifyGv;

  public static final int btnVerifyOTPGv = R.id.btnVerifyOTPGv;

  public static final int btnYes = R.id.btnYes;

  public static final int btn_layout_enach_feedback_dialog = R.id.btn_layout_enach_feedback_dialog;

  public static final int btn_layout_other_delete_saved_option = R.id.btn_layout_other_delete_saved_option;

  public static final int btn_pay = R.id.btn_pay;

  public static final int btn_submit_otp = R.id.btn_submit_otp;

  /**
   * button, buttonPanel and button_cancel_transaction are separate ints. The order follows text
   * comparison: button is a prefix of the others, and 'P' (80) precedes '_' (95).
   */
  public static final int button = R.id.button;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int button_cancel_transaction = R.id.button_cancel_transaction;

  public static final int button_go_back_snooze = R.id.button_go_back_snooze;

  public static final int button_retry_anyway = R.id.button_retry_anyway;

  public static final int button_retry_transaction = R.id.button_retry_transaction;

  public static final int button_snooze_transaction = R.id.button_snooze_transaction;

  public static final int callMeasure = R.id.callMeasure;

  /**
   * cancelBtn, cancelButton, cancel_action and cancel_button are four unrelated ids despite their
   * similar names. A lookup with cancelButton finds only a view whose id is R.id.cancelButton,
   * never one declared as cancel_button.
   */
  public static final int cancelBtn = R.id.cancelBtn;

  public static final int cancelButton = R.id.cancelButton;

  public static final int cancel_action = R.id.cancel_action;

  public static final int cancel_button = R.id.cancel_button;

  public static final int cardLayout = R.id.cardLayout;

  public static final int card_no = R.id.card_no;

  public static final int card_overlap_image = R.id.card_overlap_image;

  public static final int card_read_image = R.id.card_read_image;

  public static final int carryVelocity = R.id.carryVelocity;

  public static final int cbActionBar = R.id.cbActionBar;

  public static final int cb_blank_overlay = R.id.cb_blank_overlay;

  public static final int cb_do_not_send_otp = R.id.cb_do_not_send_otp;

  public static final int cb_nb_userId = R.id.cb_nb_userId;

  public static final int cb_send_otp = R.id.cb_send_otp;

  /**
   * center, centerContent, centerCrop, centerInside, center_horizontal and center_vertical each
   * hold their own resource id. They are not combinable gravity flags, and OR-ing them together
   * produces a number with no meaning here.
   */
  public static final int center = R.id.center;

  public static final int centerContent = R.id.centerContent;

  public static final int centerCrop = R.id.centerCrop;

  public static final int centerInside = R.id.centerInside;

  public static final int center_horizontal = R.id.center_horizontal;

  public static final int center_vertical = R.id.center_vertical;

  /**
   * chain2 is its own entry, not chain plus an offset. chain sorts first because it is a prefix of
   * chain2.
   */
  public static final int chain = R.id.chain;

  public static final int chain2 = R.id.chain2;

  public static final int changeOfferOption = R.id.changeOfferOption;

  public static final int checkbox = R.id.checkbox;

  public static final int checked = R.id.checked;

  /**
   * chip, chip1, chip2 and chip3 are separate fields. chipGroup and chip_group are two more
   * distinct ids, and chipGroup comes first because 'G' (71) is below '_' (95).
   */
  public static final int chip = R.id.chip;

  public static final int chip1 = R.id.chip1;

  public static final int chip2 = R.id.chip2;

  public static final int chip3 = R.id.chip3;

  public static final int chipGroup = R.id.chipGroup;

  public static final int chip_group = R.id.chip_group;

  public static final int chip_list_item = R.id.chip_list_item;

  public static final int chronometer = R.id.chronometer;

  public static final int circle_center = R.id.circle_center;

  public static final int clEditAndView = R.id.clEditAndView;

  public static final int clEmptyOffers = R.id.clEmptyOffers;

  public static final int clExpandedView = R.id.clExpandedView;

  public static final int clItemView = R.id.clItemView;

  public static final int clOtherOption = R.id.clOtherOption;

  public static final int clOtherOptions = R.id.clOtherOptions;

  public static final int clPayBtn = R.id.clPayBtn;

  public static final int clPhoneAndUPIEditView = R.id.clPhoneAndUPIEditView;

  public static final int clPhoneAndUPIView = R.id.clPhoneAndUPIView;

  public static final int clTopBankDetail = R.id.clTopBankDetail;

  public static final int clUPISuccessView = R.id.clUPISuccessView;

  public static final int clUnlockSavedOptions = R.id.clUnlockSavedOptions;

  public static final int cl_hide_assist = R.id.cl_hide_assist;

  public static final int cl_show_assist = R.id.cl_show_assist;

  public static final int clear_text = R.id.clear_text;

  public static final int clip_drawable = R.id.clip_drawable;

  public static final int clip_horizontal = R.id.clip_horizontal;

  public static final int clip_vertical = R.id.clip_vertical;

  public static final int clockwise = R.id.clockwise;

  public static final int closeBtn = R.id.closeBtn;

  public static final int closeIcon = R.id.closeIcon;

  public static final int closest = R.id.closest;

  public static final int coil_request_manager = R.id.coil_request_manager;

  public static final int coinRewardView = R.id.coinRewardView;

  public static final int collapseActionView = R.id.collapseActionView;

  public static final int collapsing_time = R.id.collapsing_time;

  /**
   * Names carrying another library's prefix are read from this package's R like every other field.
   * Their values are whatever that R holds, not anything from the library's own classes.
   */
  public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;

  public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;

  public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;

  public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;

  public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;

  public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;

  public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;

  public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;

  public static final int comingAgendaItemView = R.id.comingAgendaItemView;

  public static final int comingAgendaTimeView = R.id.comingAgendaTimeView;

  public static final int commentCountView = R.id.commentCountView;

  public static final int commentSettingItemView = R.id.commentSettingItemView;

  public static final int commentTagsDividerView = R.id.commentTagsDividerView;

  public static final int commentTagsView = R.id.commentTagsView;

  public static final int compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;

  public static final int compress = R.id.compress;

  public static final int confirmBtn = R.id.confirmBtn;

  public static final int confirm_button = R.id.confirm_button;

  public static final int confirm_button_divider_middle = R.id.confirm_button_divider_middle;

  public static final int confirm_button_divider_top = R.id.confirm_button_divider_top;

  public static final int confirm_button_negative = R.id.confirm_button_negative;

  public static final int confirm_button_positive = R.id.confirm_button_positive;

  public static final int confirm_dialog_button_group = R.id.confirm_dialog_button_group;

  public static final int confirm_dialog_description = R.id.confirm_dialog_description;

  public static final int confirm_dialog_title = R.id.confirm_dialog_title;

  public static final int confirm_dialog_title_desc_divider = R.id.confirm_dialog_title_desc_divider;

  public static final int confirmation_code = R.id.confirmation_code;

  public static final int constraint = R.id.constraint;

  public static final int consume_window_insets_tag = R.id.consume_window_insets_tag;

  public static final int contactDescView = R.id.contactDescView;

  public static final int contactTitleView = R.id.contactTitleView;

  /**
   * container and content are resolved against this package's R. content is therefore a different
   * id from android.R.id.content, which belongs to the platform's own id range, and the two are
   * never equal.
   */
  public static final int container = R.id.container;

  public static final int content = R.id.content;

  public static final int contentBgView = R.id.contentBgView;

  /**
   * contentContainer and content_container are two ids that differ only in word separation. A view
   * found through one is not the view declared with the other.
   */
  public static final int contentContainer = R.id.contentContainer;

  public static final int contentPanel = R.id.contentPanel;

  public static final int contentView = R.id.contentView;

  public static final int content_container = R.id.content_container;

  public static final int contiguous = R.id.contiguous;

  public static final int continuousVelocity = R.id.continuousVelocity;

  public static final int controller_container = R.id.controller_container;

  public static final int coordinator = R.id.coordinator;

  /**
   * This field holds a resource id like every other field here. It is read from R.id.cos and
   * carries no numeric meaning beyond identifying that id.
   */
  public static final int cos = R.id.cos;

  public static final int countdownBgView = R.id.countdownBgView;

  public static final int countdownContainer = R.id.countdownContainer;

  public static final int counterclockwise = R.id.counterclockwise;

  public static final int couponCodeApplyView = R.id.couponCodeApplyView;

  public static final int couponCodeInputContainer = R.id.couponCodeInputContainer;

  public static final int couponCodeInputView = R.id.couponCodeInputView;

  public static final int couponContainer = R.id.couponContainer;

  public static final int couponCountdownView = R.id.couponCountdownView;

  public static final int couponDashLine = R.id.couponDashLine;

  public static final int couponDescView = R.id.couponDescView;

  public static final int couponEntry = R.id.couponEntry;

  public static final int couponExpireInfoView = R.id.couponExpireInfoView;

  public static final int couponExpiredDescView = R.id.couponExpiredDescView;

  public static final int couponLeftIcon = R.id.couponLeftIcon;

  public static final int couponNameView = R.id.couponNameView;

  public static final int couponRoot = R.id.couponRoot;

  public static final int couponTitle = R.id.couponTitle;

  public static final int couponTopDivider = R.id.couponTopDivider;

  public static final int couponUseButton = R.id.couponUseButton;

  public static final int couponValueDescView = R.id.couponValueDescView;

  public static final int couponValueView = R.id.couponValueView;

  public static final int courseDetailInfoView = R.id.courseDetailInfoView;

  public static final int courseDividerView = R.id.courseDividerView;

  public static final int courseNameView = R.id.courseNameView;

  public static final int coursePriceView = R.id.coursePriceView;

  public static final int courseTimeView = R.id.courseTimeView;

  public static final int courseTitleView = R.id.courseTitleView;

  public static final int courseTopTitleView = R.id.courseTopTitleView;

  public static final int coverBgView = R.id.coverBgView;

  public static final int cover_view = R.id.cover_view;

  public static final int cpbProgressBarBtn = R.id.cpbProgressBarBtn;

  public static final int currentState = R.id.currentState;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int cut = R.id.cut;

  public static final int cvMerchantLogo = R.id.cvMerchantLogo;

  public static final int cv_progressView = R.id.cv_progressView;

  public static final int cvvExpiryLayout = R.id.cvvExpiryLayout;

  public static final int cvvInstructionContainer = R.id.cvvInstructionContainer;

  public static final int cvv_info = R.id.cvv_info;

  public static final int dark = R.id.dark;

  public static final int dataBinding = R.id.dataBinding;

  public static final int dateView = R.id.dateView;

  public static final int date_picker_actions = R.id.date_picker_actions;

  public static final int dayTitleTv = R.id.dayTitleTv;

  public static final int decelerate = R.id.decelerate;

  public static final int decelerateAndComplete = R.id.decelerateAndComplete;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int deltaRelative = R.id.deltaRelative;

  public static final int desView = R.id.desView;

  public static final int descContainer = R.id.descContainer;

  public static final int descView = R.id.descView;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int dialogBox = R.id.dialogBox;

  public static final int dialogMessage = R.id.dialogMessage;

  /**
   * dialogTitle and dialog_title are distinct entries. dialogTitle is listed earlier because 'T'
   * (84) is below '_' (95) at the seventh character.
   */
  public static final int dialogTitle = R.id.dialogTitle;

  public static final int dialogWebViewContainer = R.id.dialogWebViewContainer;

  public static final int dialog_button = R.id.dialog_button;

  public static final int dialog_root = R.id.dialog_root;

  public static final int dialog_title = R.id.dialog_title;

  public static final int disableClickView = R.id.disableClickView;

  public static final int disableHome = R.id.disableHome;

  public static final int discountContainer = R.id.discountContainer;

  public static final int discountDescView = R.id.discountDescView;

  public static final int discountPriceView = R.id.discountPriceView;

  public static final int disjoint = R.id.disjoint;

  public static final int display_always = R.id.display_always;

  /**
   * divider, divider1, divider1View, divider2, divider2View, divider3View and dividerView are
   * seven independent ids. They are not a sequence: there is no divider3, and dividerView sorts
   * after the numbered ones because 'V' (86) is above every digit.
   */
  public static final int divider = R.id.divider;

  public static final int divider1 = R.id.divider1;

  public static final int divider1View = R.id.divider1View;

  public static final int divider2 = R.id.divider2;

  public static final int divider2View = R.id.divider2View;

  public static final int divider3View = R.id.divider3View;

  public static final int dividerView = R.id.dividerView;

  public static final int dot = R.id.dot;

  public static final int downloadBtn = R.id.downloadBtn;

  public static final int downloadView = R.id.downloadView;

  public static final int dragAnticlockwise = R.id.dragAnticlockwise;

  public static final int dragClockwise = R.id.dragClockwise;

  public static final int dragDown = R.id.dragDown;

  public static final int dragEnd = R.id.dragEnd;

  public static final int dragLeft = R.id.dragLeft;

  public static final int dragRight = R.id.dragRight;

  public static final int dragStart = R.id.dragStart;

  public static final int dragUp = R.id.dragUp;

  public static final int drag_view = R.id.drag_view;

  public static final int drag_view_bottom = R.id.drag_view_bottom;

  public static final int draggable = R.id.draggable;

  public static final int drawer_layout = R.id.drawer_layout;

  public static final int dropdown_editable = R.id.dropdown_editable;

  public static final int dropdown_menu = R.id.dropdown_menu;

  public static final int dropdown_noneditable = R.id.dropdown_noneditable;

  public static final int dynamic_fragment = R.id.dynamic_fragment;

  public static final int easeIn = R.id.easeIn;

  public static final int easeInOut = R.id.easeInOut;

  public static final int easeOut = R.id.easeOut;

  public static final int east = R.id.east;

  public static final int easy_pay_toolbar = R.id.easy_pay_toolbar;

  public static final int easy_pay_toolbar_tv = R.id.easy_pay_toolbar_tv;

  public static final int easypayBrowserFragment = R.id.easypayBrowserFragment;

  public static final int easypay_icon_iv = R.id.easypay_icon_iv;

  public static final int edit_query = R.id.edit_query;

  public static final int edit_text_id = R.id.edit_text_id;

  public static final int edit_text_otp = R.id.edit_text_otp;

  public static final int edit_vpa = R.id.edit_vpa;

  public static final int edittext_dropdown_editable = R.id.edittext_dropdown_editable;

  public static final int edittext_dropdown_noneditable = R.id.edittext_dropdown_noneditable;

  public static final int elastic = R.id.elastic;

  public static final int emiSummary = R.id.emiSummary;

  public static final int emiSummaryProcessingFee = R.id.emiSummaryProcessingFee;

  public static final int emptyBottomPlaceHolder = R.id.emptyBottomPlaceHolder;

  public static final int emptyIcon = R.id.emptyIcon;

  public static final int emptyImageView = R.id.emptyImageView;

  public static final int emptyOffersIcon = R.id.emptyOffersIcon;

  public static final int emptyOffersView = R.id.emptyOffersView;

  public static final int emptyRoot = R.id.emptyRoot;

  public static final int emptyTextView = R.id.emptyTextView;

  public static final int emptyTopPlaceHolder = R.id.emptyTopPlaceHolder;

  public static final int emptyTpvBTView = R.id.emptyTpvBTView;

  public static final int emptyTpvTopView = R.id.emptyTpvTopView;

  public static final int emptyView = R.id.emptyView;

  /**
   * end here is an R.id value read from this package. It is a resource id, not a layout-direction
   * or gravity constant, so it must not be passed where such a constant is expected.
   */
  public static final int end = R.id.end;

  public static final int endToStart = R.id.endToStart;

  public static final int end_padder = R.id.end_padder;

  public static final int enrollBtn = R.id.enrollBtn;

  public static final int entranceTextView = R.id.entranceTextView;

  public static final int episodeFailView = R.id.episodeFailView;

  public static final int episodeItemTipContainer = R.id.episodeItemTipContainer;

  public static final int episodeRedPointView = R.id.episodeRedPointView;

  public static final int errMsgView = R.id.errMsgView;

  public static final int errorIcon = R.id.errorIcon;

  public static final int errorRoot = R.id.errorRoot;

  public static final int errorTextView = R.id.errorTextView;

  public static final int etAddCardGv = R.id.etAddCardGv;

  public static final int etCancellationDetails = R.id.etCancellationDetails;

  public static final int etCvv = R.id.etCvv;

  public static final int etEnterAmount = R.id.etEnterAmount;

  public static final int etEnterOtpEditTextSubmitOtp = R.id.etEnterOtpEditTextSubmitOtp;

  public static final int etEnterOtpEditTextSubmitPassword = R.id.etEnterOtpEditTextSubmitPassword;

  public static final int etExpiry = R.id.etExpiry;

  public static final int etField = R.id.etField;

  public static final int etIfsc = R.id.etIfsc;

  public static final int etMobileNumber = R.id.etMobileNumber;

  public static final int etNameOnCard = R.id.etNameOnCard;

  public static final int etOtpGv = R.id.etOtpGv;

  public static final int etPanNumber = R.id.etPanNumber;

  public static final int etPhone = R.id.etPhone;

  public static final int etPhoneAndUPI = R.id.etPhoneAndUPI;

  public static final int etPhoneBackground = R.id.etPhoneBackground;

  public static final int etPhoneNumberGv = R.id.etPhoneNumberGv;

  public static final int et_account_holder_name = R.id.et_account_holder_name;

  public static final int et_account_number = R.id.et_account_number;

  public static final int et_account_type = R.id.et_account_type;

  public static final int et_add_card = R.id.et_add_card;

  public static final int et_bajaj_card_no = R.id.et_bajaj_card_no;

  public static final int et_cvv = R.id.et_cvv;

  public static final int et_nb_password = R.id.et_nb_password;

  public static final int et_nb_root = R.id.et_nb_root;

  public static final int et_nb_userIdCustomerId = R.id.et_nb_userIdCustomerId;

  public static final int et_verification_mode = R.id.et_verification_mode;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expand_button = R.id.expand_button;

  public static final int expand_button_arrow = R.id.expand_button_arrow;

  public static final int expandable_content = R.id.expandable_content;

  public static final int expanded = R.id.expanded;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int expander = R.id.expander;

  public static final int expireSoonView = R.id.expireSoonView;

  public static final int fade = R.id.fade;

  public static final int fakeAvatarView = R.id.fakeAvatarView;

  public static final int feeAndPayNowLayout = R.id.feeAndPayNowLayout;

  public static final int feeContainer = R.id.feeContainer;

  public static final int feeDivider = R.id.feeDivider;

  public static final int fill = R.id.fill;

  public static final int fill_horizontal = R.id.fill_horizontal;

  public static final int fill_vertical = R.id.fill_vertical;

  public static final int filled = R.id.filled;

  public static final int fitCenter = R.id.fitCenter;

  public static final int fitEnd = R.id.fitEnd;

  public static final int fitStart = R.id.fitStart;

  public static final int fitXY = R.id.fitXY;

  public static final int fixed = R.id.fixed;

  public static final int flFullScreenLoader = R.id.flFullScreenLoader;

  public static final int flip = R.id.flip;

  public static final int floating = R.id.floating;

  public static final int floating_play_btn = R.id.floating_play_btn;

  public static final int flow = R.id.flow;

  public static final int flow2 = R.id.flow2;

  /**
   * Like every field, this one reads from this package's R. If the resource that declares this id
   * is removed, this line stops compiling before any caller does.
   */
  public static final int flutter_container = R.id.flutter_container;

  public static final int follow = R.id.follow;

  public static final int footerSeparator = R.id.footerSeparator;

  public static final int forever = R.id.forever;

  public static final int fragment_container = R.id.fragment_container;

  public static final int fragment_container_core_view = R.id.fragment_container_core_view;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int freeCourseTabView = R.id.freeCourseTabView;

  public static final int fromBottom = R.id.fromBottom;

  public static final int frost = R.id.frost;

  public static final int fullscreen_header = R.id.fullscreen_header;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int giftBgView = R.id.giftBgView;

  public static final int giftContentBgView = R.id.giftContentBgView;

  public static final int giftDescView = R.id.giftDescView;

  public static final int giftedInfoView = R.id.giftedInfoView;

  public static final int gitTimesView = R.id.gitTimesView;

  /**
   * gone, invisible and visible are resource ids, not the View visibility constants GONE (8),
   * INVISIBLE (4) and VISIBLE (0). Passing this gone field to setVisibility would pass a resource
   * id number instead.
   */
  public static final int gone = R.id.gone;

  public static final int grayDividerView = R.id.grayDividerView;

  public static final int group_divider = R.id.group_divider;

  public static final int guideContainer = R.id.guideContainer;

  public static final int guideContentImg = R.id.guideContentImg;

  public static final int guideStepDesc = R.id.guideStepDesc;

  public static final int guideStepTitle = R.id.guideStepTitle;

  public static final int guideView1 = R.id.guideView1;

  public static final int guideViewStub = R.id.guideViewStub;

  public static final int guideline = R.id.guideline;

  public static final int guidelineFooter = R.id.guidelineFooter;

  public static final int gvInfoDescription = R.id.gvInfoDescription;

  public static final int gvInfoDetailedDesc1Header = R.id.gvInfoDetailedDesc1Header;

  public static final int gvInfoDetailedDesc1Img = R.id.gvInfoDetailedDesc1Img;

  public static final int gvInfoDetailedDesc1Subtext = R.id.gvInfoDetailedDesc1Subtext;

  public static final int gvInfoDetailedDesc2Header = R.id.gvInfoDetailedDesc2Header;

  public static final int gvInfoDetailedDesc2Img = R.id.gvInfoDetailedDesc2Img;

  public static final int gvInfoDragLine = R.id.gvInfoDragLine;

  public static final int gvInfoSampleSavedOption1 = R.id.gvInfoSampleSavedOption1;

  public static final int gvInfoSampleSavedOption2 = R.id.gvInfoSampleSavedOption2;

  public static final int hardware = R.id.hardware;

  public static final int header_title = R.id.header_title;

  public static final int help_view = R.id.help_view;

  public static final int hide_ime_id = R.id.hide_ime_id;

  public static final int hide_in_inspector_tag = R.id.hide_in_inspector_tag;

  public static final int hintView = R.id.hintView;

  public static final int hmDivider = R.id.hmDivider;

  /**
   * home is a different id from android.R.id.home, which comes from the platform's id range. A
   * check such as item.getItemId() == LessonHomeViewIds.home does not match the platform's home
   * id.
   */
  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int homeworkBtn = R.id.homeworkBtn;

  public static final int homeworkSettingItemView = R.id.homeworkSettingItemView;

  public static final int homeworkStatusIcon = R.id.homeworkStatusIcon;

  public static final int homeworkTitleView = R.id.homeworkTitleView;

  public static final int homeworkTopDivider = R.id.homeworkTopDivider;

  public static final int honorAvatarView = R.id.honorAvatarView;

  public static final int honorDescImgView = R.id.honorDescImgView;

  public static final int honorRequest = R.id.honorRequest;

  public static final int horizontalDividerView = R.id.horizontalDividerView;

  public static final int horizontal_only = R.id.horizontal_only;

  public static final int horizontal_view = R.id.horizontal_view;

  public static final int icon = R.id.icon;

  public static final int iconView = R.id.iconView;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_only = R.id.icon_only;

  public static final int ifRoom = R.id.ifRoom;

  public static final int ignore = R.id.ignore;

  public static final int ignoreRequest = R.id.ignoreRequest;

  /**
   * image and imageView are two entries. The shorter name precedes the longer because it is a
   * prefix of it.
   */
  public static final int image = R.id.image;

  public static final int imageView = R.id.imageView;

  public static final int img_hide_assist = R.id.img_hide_assist;

  public static final int img_merchant_logo = R.id.img_merchant_logo;

  public static final int img_paytm_assist_banner = R.id.img_paytm_assist_banner;

  public static final int img_pwd_show = R.id.img_pwd_show;

  public static final int img_show_assist = R.id.img_show_assist;

  public static final int img_view = R.id.img_view;

  public static final int immediateStop = R.id.immediateStop;

  /**
   * include, include2 and included are independent ids. include2 sorts before included because the
   * digit '2' (50) is below 'd' (100).
   */
  public static final int include = R.id.include;

  public static final int include2 = R.id.include2;

  public static final int included = R.id.included;

  public static final int info = R.id.info;

  public static final int inline = R.id.inline;

  public static final int innerWebView = R.id.innerWebView;

  public static final int inrecommendedoption = R.id.inrecommendedoption;

  public static final int inspection_slot_table_set = R.id.inspection_slot_table_set;

  public static final int invalidCouponView = R.id.invalidCouponView;

  public static final int invisible = R.id.invisible;

  public static final int inward = R.id.inward;

  public static final int italic = R.id.italic;

  public static final int itemChecked = R.id.itemChecked;

  public static final int itemIcon = R.id.itemIcon;

  public static final int itemTitle = R.id.itemTitle;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int ivAddIcon = R.id.ivAddIcon;

  public static final int ivBack = R.id.ivBack;

  public static final int ivBank = R.id.ivBank;

  public static final int ivBankDown = R.id.ivBankDown;

  public static final int ivBankDownClose = R.id.ivBankDownClose;

  public static final int ivBankDownImage = R.id.ivBankDownImage;

  public static final int ivBankLogo = R.id.ivBankLogo;

  public static final int ivBnpl = R.id.ivBnpl;

  public static final int ivCancelImage = R.id.ivCancelImage;

  public static final int ivCardIssuerIcon = R.id.ivCardIssuerIcon;

  public static final int ivChipIon = R.id.ivChipIon;

  public static final int ivClose = R.id.ivClose;

  public static final int ivCloseIcon = R.id.ivCloseIcon;

  public static final int ivEditPhoneAndUPI = R.id.ivEditPhoneAndUPI;

  public static final int ivEligible = R.id.ivEligible;

  public static final int ivEmiCircle = R.id.ivEmiCircle;

  public static final int ivEmiIcon = R.id.ivEmiIcon;

  public static final int ivGpay = R.id.ivGpay;

  public static final int ivGvSettings = R.id.ivGvSettings;

  public static final int ivGvSettingsLogout = R.id.ivGvSettingsLogout;

  public static final int ivGvSettingsLogoutAll = R.id.ivGvSettingsLogoutAll;

  public static final int ivGvSettingsPaymentOptions = R.id.ivGvSettingsPaymentOptions;

  public static final int ivGvSettingsPhone = R.id.ivGvSettingsPhone;

  public static final int ivHeaderLogo = R.id.ivHeaderLogo;

  public static final int ivImage = R.id.ivImage;

  public static final int ivIntentLogo = R.id.ivIntentLogo;

  public static final int ivLeftArrow = R.id.ivLeftArrow;

  public static final int ivLock = R.id.ivLock;

  public static final int ivManageOption = R.id.ivManageOption;

  public static final int ivMerchantLogo = R.id.ivMerchantLogo;

  public static final int ivOffer = R.id.ivOffer;

  public static final int ivOfferDetails = R.id.ivOfferDetails;

  public static final int ivOfferIcon = R.id.ivOfferIcon;

  public static final int ivOrderDetails = R.id.ivOrderDetails;

  public static final int ivPayU = R.id.ivPayU;

  public static final int ivPaymentOptionIcon = R.id.ivPaymentOptionIcon;

  public static final int ivPayuLogo = R.id.ivPayuLogo;

  public static final int ivResult = R.id.ivResult;

  public static final int ivRetryIfscDetails = R.id.ivRetryIfscDetails;

  public static final int ivRightArrow = R.id.ivRightArrow;

  public static final int ivSavedCardNudge = R.id.ivSavedCardNudge;

  public static final int ivSearchResult = R.id.ivSearchResult;

  public static final int ivSnackBarClose = R.id.ivSnackBarClose;

  public static final int ivSnackBarIcon = R.id.ivSnackBarIcon;

  public static final int ivToolTipCvv = R.id.ivToolTipCvv;

  public static final int ivToolTipExpiry = R.id.ivToolTipExpiry;

  public static final int ivToolTipImage = R.id.ivToolTipImage;

  public static final int ivToolTipPhoneAndUPI = R.id.ivToolTipPhoneAndUPI;

  public static final int ivVerified = R.id.ivVerified;

  public static final int ivVerifyError = R.id.ivVerifyError;

  public static final int ivVpaSuccess = R.id.ivVpaSuccess;

  public static final int ivWallet = R.id.ivWallet;

  public static final int ivWalletLogo = R.id.ivWalletLogo;

  public static final int iv_bank = R.id.iv_bank;

  public static final int iv_bank_image = R.id.iv_bank_image;

  public static final int iv_camera_image = R.id.iv_camera_image;

  public static final int iv_error = R.id.iv_error;

  public static final int iv_issuer_image = R.id.iv_issuer_image;

  public static final int iv_issuer_image_gv = R.id.iv_issuer_image_gv;

  public static final int iv_nfc_image = R.id.iv_nfc_image;

  public static final int iv_phonecodeiconGv = R.id.iv_phonecodeiconGv;

  public static final int iv_tip = R.id.iv_tip;

  public static final int joinClassGroup = R.id.joinClassGroup;

  public static final int joinContactView = R.id.joinContactView;

  public static final int jumpToEnd = R.id.jumpToEnd;

  public static final int jumpToStart = R.id.jumpToStart;

  /**
   * l_nativebutton leads the l-block because '_' (95) is below every lowercase letter, which puts
   * it ahead of labelArea.
   */
  public static final int l_nativebutton = R.id.l_nativebutton;

  public static final int labelArea = R.id.labelArea;

  public static final int labelContainer = R.id.labelContainer;

  public static final int labelTv = R.id.labelTv;

  public static final int labeled = R.id.labeled;

  public static final int labelsContainer = R.id.labelsContainer;

  public static final int large = R.id.large;

  public static final int last4digitCards = R.id.last4digitCards;

  public static final int layout = R.id.layout;

  public static final int layoutVerifyError = R.id.layoutVerifyError;

  public static final int layout_add_cardnum_mobile_tenure = R.id.layout_add_cardnum_mobile_tenure;

  public static final int layout_emi_footer = R.id.layout_emi_footer;

  public static final int layout_emi_tenures_list = R.id.layout_emi_tenures_list;

  public static final int layout_gv_settings_logout_all = R.id.layout_gv_settings_logout_all;

  public static final int layout_netbanking = R.id.layout_netbanking;

  public static final int layout_order_details = R.id.layout_order_details;

  public static final int layout_quick_recharge_amount = R.id.layout_quick_recharge_amount;

  public static final int layout_sodexo_balance = R.id.layout_sodexo_balance;

  public static final int lblPhoneNumber = R.id.lblPhoneNumber;

  public static final int lblVerifyOTP = R.id.lblVerifyOTP;

  public static final int lbl_payment_option = R.id.lbl_payment_option;

  public static final int left = R.id.left;

  public static final int leftPart = R.id.leftPart;

  public static final int leftTimeHourView = R.id.leftTimeHourView;

  public static final int leftTimeMinuteView = R.id.leftTimeMinuteView;

  public static final int leftTimeSecondView = R.id.leftTimeSecondView;

  public static final int leftToRight = R.id.leftToRight;

  public static final int leftTopIcon = R.id.leftTopIcon;

  public static final int left_to_right = R.id.left_to_right;

  public static final int lessonsAndTeachersView = R.id.lessonsAndTeachersView;

  public static final int light = R.id.light;

  public static final int likeCountView = R.id.likeCountView;

  public static final int likeView = R.id.likeView;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int linear = R.id.linear;

  public static final int linearLayout = R.id.linearLayout;

  public static final int linkToBankPage = R.id.linkToBankPage;

  public static final int linkToBankPageLayout = R.id.linkToBankPageLayout;

  /**
   * list comes from this package's R, so it is not android.R.id.list. Code that hands this value
   * to framework code expecting the platform list id passes a different number.
   */
  public static final int list = R.id.list;

  public static final int listMode = R.id.listMode;

  public static final int listState = R.id.listState;

  public static final int list_item = R.id.list_item;

  public static final int liveBtn = R.id.liveBtn;

  public static final int liveNowAnimView = R.id.liveNowAnimView;

  public static final int liveNowContainer = R.id.liveNowContainer;

  public static final int liveNowTextView = R.id.liveNowTextView;

  public static final int llAddBank = R.id.llAddBank;

  public static final int llAddCard = R.id.llAddCard;

  public static final int llCardNotRegisteredForPin = R.id.llCardNotRegisteredForPin;

  public static final int llCloseTransparent = R.id.llCloseTransparent;

  public static final int llDescription1 = R.id.llDescription1;

  public static final int llDescription2 = R.id.llDescription2;

  public static final int llEMItFooter = R.id.llEMItFooter;

  public static final int llFooterLayout = R.id.llFooterLayout;

  public static final int llGlobalVaultOTPVerification = R.id.llGlobalVaultOTPVerification;

  public static final int llGlobalVaultPhoneNumberVerification = R.id.llGlobalVaultPhoneNumberVerification;

  public static final int llManualOtp = R.id.llManualOtp;

  public static final int llManualPassword = R.id.llManualPassword;

  public static final int llMerchantDetails = R.id.llMerchantDetails;

  public static final int llNameOnCard = R.id.llNameOnCard;

  public static final int llNbOptions = R.id.llNbOptions;

  public static final int llNum = R.id.llNum;

  public static final int llOffersTab = R.id.llOffersTab;

  public static final int llOptionForFasterPayment = R.id.llOptionForFasterPayment;

  public static final int llOtmOrderDetails = R.id.llOtmOrderDetails;

  public static final int llOtpErrorView = R.id.llOtpErrorView;

  public static final int llOtpFetched = R.id.llOtpFetched;

  public static final int llPayment = R.id.llPayment;

  public static final int llPaymentSection = R.id.llPaymentSection;

  public static final int llProgressScreen = R.id.llProgressScreen;

  public static final int llResendOtp = R.id.llResendOtp;

  public static final int llSavedOptionsGlobalVaultResult = R.id.llSavedOptionsGlobalVaultResult;

  public static final int llSiOrderDetails = R.id.llSiOrderDetails;

  public static final int llToolTip = R.id.llToolTip;

  public static final int llVerificationMode = R.id.llVerificationMode;

  public static final int llVerified = R.id.llVerified;

  public static final int llVerifyBtnsGv = R.id.llVerifyBtnsGv;

  public static final int llWalletFooter = R.id.llWalletFooter;

  public static final int ll_action_container = R.id.ll_action_container;

  public static final int ll_app_selector = R.id.ll_app_selector;

  public static final int ll_loader = R.id.ll_loader;

  public static final int ll_nb_login = R.id.ll_nb_login;

  public static final int ll_nb_root_container = R.id.ll_nb_root_container;

  public static final int ll_nb_user_id_Selector = R.id.ll_nb_user_id_Selector;

  public static final int ll_other_options = R.id.ll_other_options;

  public static final int ll_payu_logo = R.id.ll_payu_logo;

  public static final int ll_quick_options = R.id.ll_quick_options;

  public static final int ll_separator = R.id.ll_separator;

  public static final int ll_vpa = R.id.ll_vpa;

  /**
   * lltop sorts after ll_vpa because at the third character 't' (116) is above '_' (95). All ll_
   * names therefore fall between llWalletFooter and lltop.
   */
  public static final int lltop = R.id.lltop;

  public static final int loadMoreContainer = R.id.loadMoreContainer;

  public static final int loadMoreHint = R.id.loadMoreHint;

  public static final int loadMoreProgressContainer = R.id.loadMoreProgressContainer;

  public static final int loadStateView = R.id.loadStateView;

  public static final int loadingProgressBar = R.id.loadingProgressBar;

  public static final int loadingRoot = R.id.loadingRoot;

  public static final int loading_error = R.id.loading_error;

  public static final int loading_spinner = R.id.loading_spinner;

  public static final int locale = R.id.locale;

  public static final int lottie_layer_name = R.id.lottie_layer_name;

  public static final int ltr = R.id.ltr;

  public static final int ltv_loading = R.id.ltv_loading;

  public static final int ltv_loading1 = R.id.ltv_loading1;

  public static final int lvInterestView = R.id.lvInterestView;

  public static final int lvNoCostCashBackView = R.id.lvNoCostCashBackView;

  public static final int lvNoCostDiscountView = R.id.lvNoCostDiscountView;

  public static final int lvOfferCashBackView = R.id.lvOfferCashBackView;

  public static final int lvOfferDiscountView = R.id.lvOfferDiscountView;

  public static final int lvTotalamtView = R.id.lvTotalamtView;

  public static final int lyt_bottom_lines = R.id.lyt_bottom_lines;

  public static final int magic_retry_container = R.id.magic_retry_container;

  public static final int mainContainer = R.id.mainContainer;

  public static final int main_frame = R.id.main_frame;

  public static final int mandateLayout = R.id.mandateLayout;

  public static final int maskView = R.id.maskView;

  public static final int masked = R.id.masked;

  public static final int masterTeacherAvatarContainer = R.id.masterTeacherAvatarContainer;

  public static final int masterTeachersView = R.id.masterTeachersView;

  /**
   * match, match_constraint and match_parent are resource ids. match_parent here is not
   * ViewGroup.LayoutParams.MATCH_PARENT (-1) and cannot serve as a layout width or height.
   */
  public static final int match = R.id.match;

  public static final int match_constraint = R.id.match_constraint;

  public static final int match_parent = R.id.match_parent;

  public static final int materialDesc = R.id.materialDesc;

  public static final int materialSettingItemView = R.id.materialSettingItemView;

  public static final int materialTitle = R.id.materialTitle;

  public static final int materialTopDivider = R.id.materialTopDivider;

  public static final int material_clock_display = R.id.material_clock_display;

  public static final int material_clock_face = R.id.material_clock_face;

  public static final int material_clock_hand = R.id.material_clock_hand;

  public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;

  public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

  public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;

  public static final int material_hour_text_input = R.id.material_hour_text_input;

  public static final int material_hour_tv = R.id.material_hour_tv;

  public static final int material_label = R.id.material_label;

  public static final int material_minute_text_input = R.id.material_minute_text_input;

  public static final int material_minute_tv = R.id.material_minute_tv;

  public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;

  public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

  public static final int material_timepicker_container = R.id.material_timepicker_container;

  public static final int material_timepicker_edit_text = R.id.material_timepicker_edit_text;

  public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

  public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

  public static final int material_timepicker_view = R.id.material_timepicker_view;

  public static final int material_value_index = R.id.material_value_index;

  public static final int matrix = R.id.matrix;

  public static final int media_actions = R.id.media_actions;

  public static final int media_controller_progress = R.id.media_controller_progress;

  public static final int media_controller_view = R.id.media_controller_view;

  public static final int mentorContactTips = R.id.mentorContactTips;

  public static final int mentorContainer = R.id.mentorContainer;

  public static final int mentorViewStub = R.id.mentorViewStub;

  public static final int menuItemContainer = R.id.menuItemContainer;

  public static final int menuItemIcon = R.id.menuItemIcon;

  public static final int menuItemTitle = R.id.menuItemTitle;

  public static final int menuTitle = R.id.menuTitle;

  /**
   * message reads this package's R.id.message, a separate id from any platform id spelled the same
   * way.
   */
  public static final int message = R.id.message;

  public static final int messenger_send_button = R.id.messenger_send_button;

  public static final int middle = R.id.middle;

  public static final int mini = R.id.mini;

  public static final int mobileLayout = R.id.mobileLayout;

  public static final int mockBottomLeft = R.id.mockBottomLeft;

  public static final int mockBottomRight = R.id.mockBottomRight;

  public static final int mockLeftContent = R.id.mockLeftContent;

  public static final int mockRightBottom = R.id.mockRightBottom;

  public static final int mockRightTop = R.id.mockRightTop;

  public static final int mockTopContent = R.id.mockTopContent;

  public static final int month_grid = R.id.month_grid;

  public static final int month_navigation_bar = R.id.month_navigation_bar;

  public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

  public static final int month_navigation_next = R.id.month_navigation_next;

  public static final int month_navigation_previous = R.id.month_navigation_previous;

  public static final int month_title = R.id.month_title;

  public static final int motion_base = R.id.motion_base;

  public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;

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

  public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

  public static final int multiply = R.id.multiply;

  public static final int nameView = R.id.nameView;

  public static final int navRight = R.id.navRight;

  public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;

  public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;

  public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

  public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

  public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

  public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

  public static final int navigation_header_container = R.id.navigation_header_container;

  public static final int nbRecyclerView = R.id.nbRecyclerView;

  public static final int nb_bt_submit = R.id.nb_bt_submit;

  public static final int nb_image_bt_next = R.id.nb_image_bt_next;

  public static final int nb_image_bt_previous = R.id.nb_image_bt_previous;

  public static final int negativeBtn = R.id.negativeBtn;

  public static final int negativeView = R.id.negativeView;

  public static final int nestedScrollView = R.id.nestedScrollView;

  public static final int never = R.id.never;

  public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;

  public static final int neverCompleteToStart = R.id.neverCompleteToStart;

  public static final int never_display = R.id.never_display;

  public static final int newView = R.id.newView;

  public static final int nextSessionTimeView = R.id.nextSessionTimeView;

  public static final int noMoreLeftIcon = R.id.noMoreLeftIcon;

  public static final int noMoreRightIcon = R.id.noMoreRightIcon;

  public static final int noState = R.id.noState;

  public static final int non_verified_tile = R.id.non_verified_tile;

  /**
   * none and normal, like every other field, are ints that identify views or tags. They are not
   * enum ordinals or flags, so comparing them with < or > has no meaning.
   */
  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int north = R.id.north;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int odaIcon = R.id.odaIcon;

  public static final int odaView = R.id.odaView;

  /**
   * off and on are two separate ids, not the boolean states false and true. Each matches only a
   * view declared with that exact id.
   */
  public static final int off = R.id.off;

  public static final int offerAppliedIcon = R.id.offerAppliedIcon;

  public static final int offerAppliedIconSmall = R.id.offerAppliedIconSmall;

  public static final int offerLayout = R.id.offerLayout;

  public static final int offer_si_error_layout = R.id.offer_si_error_layout;

  public static final int offer_si_error_layout_for_sodexo_card = R.id.offer_si_error_layout_for_sodexo_card;

  public static final int offersContainer = R.id.offersContainer;

  public static final int oldView = R.id.oldView;

  public static final int on = R.id.on;

  public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;

  public static final int onDateChanged = R.id.onDateChanged;

  public static final int openOrderContentView = R.id.openOrderContentView;

  public static final int openOrderExpandAllView = R.id.openOrderExpandAllView;

  public static final int open_graph = R.id.open_graph;

  public static final int optionScrollContainer = R.id.optionScrollContainer;

  public static final int orderDetailItemList = R.id.orderDetailItemList;

  public static final int orderDetailPaymentList = R.id.orderDetailPaymentList;

  public static final int orderInfoContainer = R.id.orderInfoContainer;

  public static final int orderInfoContent = R.id.orderInfoContent;

  public static final int orderInfoTitle = R.id.orderInfoTitle;

  public static final int orderListCourseItemView = R.id.orderListCourseItemView;

  public static final int orderListDivider = R.id.orderListDivider;

  public static final int orderListItemContainer = R.id.orderListItemContainer;

  public static final int orderNameView = R.id.orderNameView;

  public static final int orderPayItemDesc = R.id.orderPayItemDesc;

  public static final int orderPayItemTitle = R.id.orderPayItemTitle;

  public static final int orderStatusTextView = R.id.orderStatusTextView;

  public static final int orderTimePriceView = R.id.orderTimePriceView;

  public static final int orderTotalPrice = R.id.orderTotalPrice;

  public static final int orderTotalPricePrefix = R.id.orderTotalPricePrefix;

  public static final int originPriceView = R.id.originPriceView;

  public static final int otherPayBtn = R.id.otherPayBtn;

  public static final int otherRadio = R.id.otherRadio;

  public static final int otm_view_layout = R.id.otm_view_layout;

  public static final int otpAssistWebView = R.id.otpAssistWebView;

  public static final int otpEditText = R.id.otpEditText;

  public static final int otpHelper = R.id.otpHelper;

  public static final int outerContainer = R.id.outerContainer;

  public static final int outline = R.id.outline;

  public static final int outlineAgendaContainer = R.id.outlineAgendaContainer;

  public static final int outlineScheduleTitle = R.id.outlineScheduleTitle;

  public static final int outward = R.id.outward;

  public static final int overshoot = R.id.overshoot;

  public static final int packed = R.id.packed;

  public static final int page = R.id.page;

  public static final int parallax = R.id.parallax;

  /**
   * parent reads R.id.parent from this package. It is unrelated to getParent() or to any
   * layout-constraint keyword of the same name.
   */
  public static final int parent = R.id.parent;

  public static final int parentLayout = R.id.parentLayout;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parentRelative = R.id.parentRelative;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int password_toggle = R.id.password_toggle;

  public static final int path = R.id.path;

  public static final int pathRelative = R.id.pathRelative;

  public static final int payButton = R.id.payButton;

  public static final int payButtonLayout = R.id.payButtonLayout;

  public static final int payCourseGuidePushHint = R.id.payCourseGuidePushHint;

  public static final int payNowButton = R.id.payNowButton;

  public static final int payUOtpProgressBar = R.id.payUOtpProgressBar;

  public static final int pay_using_s = R.id.pay_using_s;

  public static final int paymentContentTitle = R.id.paymentContentTitle;

  public static final int paymentDetailsView = R.id.paymentDetailsView;

  public static final int paymentInfoContent = R.id.paymentInfoContent;

  public static final int paymentInfoTitle = R.id.paymentInfoTitle;

  public static final int paymentTitle = R.id.paymentTitle;

  public static final int paymentTopDividerView = R.id.paymentTopDividerView;

  public static final int payment_load_indicator = R.id.payment_load_indicator;

  public static final int paytmIconView = R.id.paytmIconView;

  public static final int payuBottomSheetCollapsed = R.id.payuBottomSheetCollapsed;

  public static final int payuFooter = R.id.payuFooter;

  public static final int payu_footer_layout = R.id.payu_footer_layout;

  public static final int payu_header_left_arrow = R.id.payu_header_left_arrow;

  public static final int payu_loader = R.id.payu_loader;

  public static final int payu_proceedtopay_btn_withbg = R.id.payu_proceedtopay_btn_withbg;

  public static final int payu_progress_loader = R.id.payu_progress_loader;

  public static final int payu_review_order = R.id.payu_review_order;

  public static final int pbMobileNumber = R.id.pbMobileNumber;

  public static final int pbOtpReadGv = R.id.pbOtpReadGv;

  public static final int pbPhone = R.id.pbPhone;

  public static final int pbPhoneAndUPI = R.id.pbPhoneAndUPI;

  public static final int pbSubmittingGv = R.id.pbSubmittingGv;

  public static final int pbVerify = R.id.pbVerify;

  public static final int pbfetchIfsc = R.id.pbfetchIfsc;

  public static final int pendingOrderListView = R.id.pendingOrderListView;

  public static final int pendingOrdersRefreshLayout = R.id.pendingOrdersRefreshLayout;

  public static final int percent = R.id.percent;

  public static final int phone = R.id.phone;

  public static final int phoneNo = R.id.phoneNo;

  public static final int phonesettinglayout = R.id.phonesettinglayout;

  public static final int pin = R.id.pin;

  public static final int play_again = R.id.play_again;

  public static final int play_pause = R.id.play_pause;

  public static final int popIn = R.id.popIn;

  public static final int position = R.id.position;

  public static final int positiveBtn = R.id.positiveBtn;

  public static final int positiveView = R.id.positiveView;

  public static final int postLayout = R.id.postLayout;

  public static final int prefixView = R.id.prefixView;

  public static final int pressEffectView = R.id.pressEffectView;

  public static final int priceDividerView = R.id.priceDividerView;

  public static final int priceSummaryView = R.id.priceSummaryView;

  public static final int priceView = R.id.priceView;

  public static final int productPriceLabel = R.id.productPriceLabel;

  public static final int productPriceView = R.id.productPriceView;

  /**
   * progressBar and progress_bar differ only by separator and refer to two different ids. The
   * camel-case one sorts first.
   */
  public static final int progressBar = R.id.progressBar;

  public static final int progress_bar = R.id.progress_bar;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int pullRefreshClouds = R.id.pullRefreshClouds;

  public static final int pullRefreshMonkeys = R.id.pullRefreshMonkeys;

  public static final int purchasedView = R.id.purchasedView;

  public static final int questionContainer = R.id.questionContainer;

  public static final int questionOptionIv = R.id.questionOptionIv;

  public static final int questionOptionTv = R.id.questionOptionTv;

  public static final int questionTitleTv = R.id.questionTitleTv;

  /**
   * r_payu_review_order sorts before radio because '_' (95) is below 'a' (97) at the second
   * character. That puts it at the head of the r-block.
   */
  public static final int r_payu_review_order = R.id.r_payu_review_order;

  public static final int radio = R.id.radio;

  public static final int rateTopDivider = R.id.rateTopDivider;

  public static final int rb_aadhaar = R.id.rb_aadhaar;

  public static final int rb_current_account = R.id.rb_current_account;

  public static final int rb_debit_card = R.id.rb_debit_card;

  public static final int rb_net_banking = R.id.rb_net_banking;

  public static final int rb_saving_account = R.id.rb_saving_account;

  public static final int rcvCardDetails = R.id.rcvCardDetails;

  public static final int rcvSavedCards = R.id.rcvSavedCards;

  public static final int rcvSavedOptions = R.id.rcvSavedOptions;

  public static final int react = R.id.react;

  public static final int realAvatarView = R.id.realAvatarView;

  public static final int recommendedOption = R.id.recommendedOption;

  public static final int rectangles = R.id.rectangles;

  public static final int recyclerView = R.id.recyclerView;

  public static final int redDotView = R.id.redDotView;

  public static final int refreshLayout = R.id.refreshLayout;

  public static final int refresh_btn = R.id.refresh_btn;

  public static final int relatedEpisodeNameView = R.id.relatedEpisodeNameView;

  public static final int relativeLayout = R.id.relativeLayout;

  public static final int relativeLayout3 = R.id.relativeLayout3;

  public static final int remainingTimeView = R.id.remainingTimeView;

  public static final int removeOfferToolbar = R.id.removeOfferToolbar;

  public static final int replayBtn = R.id.replayBtn;

  public static final int replayItemArea = R.id.replayItemArea;

  public static final int replayTitleView = R.id.replayTitleView;

  public static final int reportSettingItemView = R.id.reportSettingItemView;

  public static final int report_drawn = R.id.report_drawn;

  public static final int resentOtp = R.id.resentOtp;

  public static final int restart = R.id.restart;

  public static final int resultView = R.id.resultView;

  public static final int returnButton = R.id.returnButton;

  public static final int reverse = R.id.reverse;

  public static final int reverseSawtooth = R.id.reverseSawtooth;

  public static final int rgUserCancelReasons = R.id.rgUserCancelReasons;

  public static final int rg_account_type = R.id.rg_account_type;

  public static final int rg_mode_of_verification = R.id.rg_mode_of_verification;

  public static final int rh_bt_submit = R.id.rh_bt_submit;

  public static final int right = R.id.right;

  public static final int rightArrow = R.id.rightArrow;

  public static final int rightBottomContainer = R.id.rightBottomContainer;

  public static final int rightContainer = R.id.rightContainer;

  public static final int rightImage = R.id.rightImage;

  public static final int rightPart = R.id.rightPart;

  public static final int rightText = R.id.rightText;

  public static final int rightToLeft = R.id.rightToLeft;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int right_to_left = R.id.right_to_left;

  public static final int rlAccessSavedCardHeader = R.id.rlAccessSavedCardHeader;

  public static final int rlAccountHolderName = R.id.rlAccountHolderName;

  public static final int rlAccountNumber = R.id.rlAccountNumber;

  public static final int rlAccountType = R.id.rlAccountType;

  public static final int rlCancelLayout = R.id.rlCancelLayout;

  public static final int rlCancellationButtons = R.id.rlCancellationButtons;

  public static final int rlCardNumber = R.id.rlCardNumber;

  public static final int rlChangePhoneNumber = R.id.rlChangePhoneNumber;

  public static final int rlCheckout = R.id.rlCheckout;

  public static final int rlCheckoutOptions = R.id.rlCheckoutOptions;

  public static final int rlClose = R.id.rlClose;

  public static final int rlConsentSwitch = R.id.rlConsentSwitch;

  public static final int rlContent = R.id.rlContent;

  public static final int rlCoupon = R.id.rlCoupon;

  public static final int rlCvv = R.id.rlCvv;

  public static final int rlEmiInstallment = R.id.rlEmiInstallment;

  public static final int rlEmiTenuresLayout = R.id.rlEmiTenuresLayout;

  public static final int rlEnterAmount = R.id.rlEnterAmount;

  public static final int rlExpiry = R.id.rlExpiry;

  public static final int rlFooter = R.id.rlFooter;

  public static final int rlGlobalVaultPhoneStting = R.id.rlGlobalVaultPhoneStting;

  public static final int rlGlobalVaultTitle = R.id.rlGlobalVaultTitle;

  public static final int rlGpayMessage = R.id.rlGpayMessage;

  public static final int rlHeader = R.id.rlHeader;

  public static final int rlHeaderAddNewCard = R.id.rlHeaderAddNewCard;

  public static final int rlHeaderLayout = R.id.rlHeaderLayout;

  public static final int rlIfsc = R.id.rlIfsc;

  public static final int rlInputVpa = R.id.rlInputVpa;

  public static final int rlList = R.id.rlList;

  public static final int rlLogout = R.id.rlLogout;

  public static final int rlManagePaymentOption = R.id.rlManagePaymentOption;

  public static final int rlManageSavedOptions = R.id.rlManageSavedOptions;

  public static final int rlManualOtpCollapsed = R.id.rlManualOtpCollapsed;

  public static final int rlManualOtpSubmit = R.id.rlManualOtpSubmit;

  public static final int rlManualPasswordSubmit = R.id.rlManualPasswordSubmit;

  public static final int rlMobileNumber = R.id.rlMobileNumber;

  public static final int rlNameOnCard = R.id.rlNameOnCard;

  public static final int rlOfferToolbar = R.id.rlOfferToolbar;

  public static final int rlOptionDetail = R.id.rlOptionDetail;

  public static final int rlOtpCardNotRegistered = R.id.rlOtpCardNotRegistered;

  public static final int rlOtpFaster = R.id.rlOtpFaster;

  public static final int rlOtpSectionFaster = R.id.rlOtpSectionFaster;

  public static final int rlOtpSectionForCardNotRegistered = R.id.rlOtpSectionForCardNotRegistered;

  public static final int rlOtpSubmission = R.id.rlOtpSubmission;

  public static final int rlPanNumber = R.id.rlPanNumber;

  public static final int rlPasswordFaster = R.id.rlPasswordFaster;

  public static final int rlPasswordSectionFaster = R.id.rlPasswordSectionFaster;

  public static final int rlPhoneNumber = R.id.rlPhoneNumber;

  public static final int rlQuickOptionLayout = R.id.rlQuickOptionLayout;

  public static final int rlQuickOptions = R.id.rlQuickOptions;

  public static final int rlRegisterCardNotRegistered = R.id.rlRegisterCardNotRegistered;

  public static final int rlRegisterSectorForCardNotRegistered = R.id.rlRegisterSectorForCardNotRegistered;

  public static final int rlResendOtpSuccess = R.id.rlResendOtpSuccess;

  public static final int rlResultText = R.id.rlResultText;

  public static final int rlSavedCardBottomSheet = R.id.rlSavedCardBottomSheet;

  public static final int rlSearchView = R.id.rlSearchView;

  public static final int rlSnackBar = R.id.rlSnackBar;

  public static final int rlSubmittingOtpTapToPause = R.id.rlSubmittingOtpTapToPause;

  public static final int rlSubmitting_btnGv = R.id.rlSubmitting_btnGv;

  public static final int rlSwitchEmi = R.id.rlSwitchEmi;

  public static final int rlSwitchSaveCard = R.id.rlSwitchSaveCard;

  public static final int rlTitle = R.id.rlTitle;

  public static final int rlToolTip = R.id.rlToolTip;

  public static final int rlTopBankView = R.id.rlTopBankView;

  public static final int rlTopUpiAppItem = R.id.rlTopUpiAppItem;

  public static final int rlTotalAmt = R.id.rlTotalAmt;

  public static final int rlUnlockSavedOptionsGlobalVault = R.id.rlUnlockSavedOptionsGlobalVault;

  public static final int rlVerificationMode = R.id.rlVerificationMode;

  public static final int rlVerifyNumber = R.id.rlVerifyNumber;

  public static final int rlWaitingForOtpCollapsed = R.id.rlWaitingForOtpCollapsed;

  public static final int rlWalletHeader = R.id.rlWalletHeader;

  public static final int rlWebView = R.id.rlWebView;

  public static final int rl_aadhaar = R.id.rl_aadhaar;

  public static final int rl_amount_breakup_order_details = R.id.rl_amount_breakup_order_details;

  public static final int rl_amount_header = R.id.rl_amount_header;

  public static final int rl_app_bar = R.id.rl_app_bar;

  public static final int rl_bottom_bar = R.id.rl_bottom_bar;

  public static final int rl_bottom_view = R.id.rl_bottom_view;

  public static final int rl_card = R.id.rl_card;

  public static final int rl_debit_card = R.id.rl_debit_card;

  public static final int rl_net_banking = R.id.rl_net_banking;

  /**
   * rlfragment follows rl_net_banking because at the third character 'f' (102) is above '_' (95).
   * All rl_ names thus sit between rlWebView and rlfragment.
   */
  public static final int rlfragment = R.id.rlfragment;

  public static final int rlmerchanntDetailsLayout = R.id.rlmerchanntDetailsLayout;

  public static final int robotoBold = R.id.robotoBold;

  public static final int robotoItalic = R.id.robotoItalic;

  public static final int robotoLight = R.id.robotoLight;

  public static final int robotoMedium = R.id.robotoMedium;

  public static final int robotoRegular = R.id.robotoRegular;

  public static final int rootContainer = R.id.rootContainer;

  /**
   * rootView and root_view are separate entries with separate values. A lookup using one will not
   * find a view whose id is the other.
   */
  public static final int rootView = R.id.rootView;

  public static final int root_view = R.id.root_view;

  public static final int rounded = R.id.rounded;

  public static final int row_index_key = R.id.row_index_key;

  /**
   * rtl and ltr are resource ids, not layout-direction constants. Each matches only the view or
   * tag declared with that name.
   */
  public static final int rtl = R.id.rtl;

  public static final int rvAddMoneyButton = R.id.rvAddMoneyButton;

  public static final int rvApps = R.id.rvApps;

  public static final int rvEmiTenures = R.id.rvEmiTenures;

  public static final int rvTopBanks = R.id.rvTopBanks;

  public static final int rvTopUpiIntent = R.id.rvTopUpiIntent;

  public static final int rvTransparent = R.id.rvTransparent;

  public static final int rv_main = R.id.rv_main;

  public static final int rv_other_options = R.id.rv_other_options;

  public static final int rv_quick_options = R.id.rv_quick_options;

  public static final int rvrecommendedoptions = R.id.rvrecommendedoptions;

  public static final int rzp_innerbox = R.id.rzp_innerbox;

  public static final int rzp_outerbox = R.id.rzp_outerbox;

  public static final int rzp_securedpayments = R.id.rzp_securedpayments;

  public static final int rzp_theMainMagicView = R.id.rzp_theMainMagicView;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int save_overlay_view = R.id.save_overlay_view;

  public static final int sawtooth = R.id.sawtooth;

  public static final int scale = R.id.scale;

  public static final int scaleRoot = R.id.scaleRoot;

  public static final int schedule1View = R.id.schedule1View;

  public static final int schedule2View = R.id.schedule2View;

  public static final int scheduleTopDividerView = R.id.scheduleTopDividerView;

  public static final int screen = R.id.screen;

  public static final int scrollContainer = R.id.scrollContainer;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  public static final int scrollView = R.id.scrollView;

  public static final int scrollViewAddCard = R.id.scrollViewAddCard;

  public static final int scrollViewAddNBDetails = R.id.scrollViewAddNBDetails;

  public static final int scrollViewSavedCard = R.id.scrollViewSavedCard;

  public static final int scrollViewSavedCardNudge = R.id.scrollViewSavedCardNudge;

  public static final int scrollable = R.id.scrollable;

  public static final int scrollableTopContainer = R.id.scrollableTopContainer;

  public static final int searchView = R.id.searchView;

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

  public static final int selectMark = R.id.selectMark;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int selected = R.id.selected;

  public static final int selection_type = R.id.selection_type;

  public static final int separator = R.id.separator;

  public static final int settingDescView = R.id.settingDescView;

  public static final int settingIconView = R.id.settingIconView;

  public static final int settingLargeRedDotView = R.id.settingLargeRedDotView;

  public static final int settingRightArrow = R.id.settingRightArrow;

  public static final int settingSmallRedDotView = R.id.settingSmallRedDotView;

  public static final int settingSwitchButton = R.id.settingSwitchButton;

  public static final int settingTitleView = R.id.settingTitleView;

  public static final int shake = R.id.shake;

  public static final int shape = R.id.shape;

  public static final int shareAvatarBg = R.id.shareAvatarBg;

  public static final int shareBottomBg = R.id.shareBottomBg;

  public static final int shareBottomTitle = R.id.shareBottomTitle;

  public static final int shareBtn = R.id.shareBtn;

  public static final int shareCoinCountView = R.id.shareCoinCountView;

  public static final int shareDescView = R.id.shareDescView;

  public static final int shareHonorDescView = R.id.shareHonorDescView;

  public static final int shareImageView = R.id.shareImageView;

  public static final int shareOptionItem = R.id.shareOptionItem;

  public static final int shareOptionsContainer = R.id.shareOptionsContainer;

  public static final int shareOptionsView = R.id.shareOptionsView;

  public static final int shareRankAppLogo = R.id.shareRankAppLogo;

  public static final int shareRankAvatarView = R.id.shareRankAvatarView;

  public static final int shareRankCoinCountView = R.id.shareRankCoinCountView;

  public static final int shareRankCoinDesc = R.id.shareRankCoinDesc;

  public static final int shareRankContentBg = R.id.shareRankContentBg;

  public static final int shareRankDescView = R.id.shareRankDescView;

  public static final int shareRankDetailView = R.id.shareRankDetailView;

  public static final int shareRankMallFirstItem = R.id.shareRankMallFirstItem;

  public static final int shareRankMallSecondItem = R.id.shareRankMallSecondItem;

  public static final int shareRankMallThirdItem = R.id.shareRankMallThirdItem;

  public static final int shareRankTitleView = R.id.shareRankTitleView;

  public static final int shareTitleView = R.id.shareTitleView;

  public static final int sharedValueSet = R.id.sharedValueSet;

  public static final int sharedValueUnset = R.id.sharedValueUnset;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int siSummary = R.id.siSummary;

  /**
   * sin, like cos, is a resource id read from R.id.sin and carries no numeric meaning beyond
   * identifying that entry.
   */
  public static final int sin = R.id.sin;

  public static final int skeletonContainer = R.id.skeletonContainer;

  public static final int skipped = R.id.skipped;

  public static final int skuContainer = R.id.skuContainer;

  public static final int slide = R.id.slide;

  public static final int small = R.id.small;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int snooze_header_txt = R.id.snooze_header_txt;

  public static final int snooze_loader_view = R.id.snooze_loader_view;

  public static final int snooze_status_icon = R.id.snooze_status_icon;

  public static final int software = R.id.software;

  public static final int soldStatusView = R.id.soldStatusView;

  public static final int south = R.id.south;

  public static final int spacer = R.id.spacer;

  public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

  public static final int spline = R.id.spline;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int spring = R.id.spring;

  public static final int square = R.id.square;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int standard = R.id.standard;

  public static final int starContainer = R.id.starContainer;

  /**
   * start here is a resource id read from this package's R. It is not a gravity or direction
   * constant, and it has no arithmetic relation to end.
   */
  public static final int start = R.id.start;

  public static final int startHorizontal = R.id.startHorizontal;

  public static final int startToEnd = R.id.startToEnd;

  public static final int startVertical = R.id.startVertical;

  public static final int stateRoot = R.id.stateRoot;

  public static final int staticLayout = R.id.staticLayout;

  public static final int staticPostLayout = R.id.staticPostLayout;

  public static final int statusBarPaddingView = R.id.statusBarPaddingView;

  public static final int statusTv = R.id.statusTv;

  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static final int status_bar_padding_view = R.id.status_bar_padding_view;

  public static final int stop = R.id.stop;

  public static final int stretch = R.id.stretch;

  public static final int subTips = R.id.subTips;

  public static final int subTitleText = R.id.subTitleText;

  public static final int subTitleView = R.id.subTitleView;

  public static final int subjectView = R.id.subjectView;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int subtitleView = R.id.subtitleView;

  public static final int suggestCouponContainer = R.id.suggestCouponContainer;

  public static final int svCheckoutOptions = R.id.svCheckoutOptions;

  public static final int switchEmiLayout = R.id.switchEmiLayout;

  public static final int switchSaveCard = R.id.switchSaveCard;

  public static final int switchSaveWallet = R.id.switchSaveWallet;

  /**
   * t_confirm and t_nconfirm sort ahead of tabContainer because '_' (95) is below 'a' (97).
   * t_payu_review_order follows t_nconfirm because 'p' (112) is above 'n' (110).
   */
  public static final int t_confirm = R.id.t_confirm;

  public static final int t_nconfirm = R.id.t_nconfirm;

  public static final int t_payu_review_order = R.id.t_payu_review_order;

  public static final int tabContainer = R.id.tabContainer;

  public static final int tabMode = R.id.tabMode;

  public static final int tabSelectedBg = R.id.tabSelectedBg;

  public static final int tagItemView = R.id.tagItemView;

  public static final int tagStatContainer = R.id.tagStatContainer;

  public static final int tagStatTitleView = R.id.tagStatTitleView;

  /**
   * The tag_ fields hold ints like every other field. Thirteen of them follow in code-point order,
   * from tag_accessibility_actions to tag_window_insets_animation_callback.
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

  public static final int taxLabelView = R.id.taxLabelView;

  public static final int taxView = R.id.taxView;

  public static final int taxesDescView = R.id.taxesDescView;

  public static final int teacher1View = R.id.teacher1View;

  public static final int teacher2View = R.id.teacher2View;

  public static final int teacherArea = R.id.teacherArea;

  public static final int teacherAvatar = R.id.teacherAvatar;

  public static final int teacherAvatarContainer = R.id.teacherAvatarContainer;

  public static final int teacherAvatarView = R.id.teacherAvatarView;

  public static final int teacherAvatarsView = R.id.teacherAvatarsView;

  public static final int teacherCoverView = R.id.teacherCoverView;

  public static final int teacherDescView = R.id.teacherDescView;

  public static final int teacherName = R.id.teacherName;

  public static final int teacherNicknameView = R.id.teacherNicknameView;

  public static final int teacherRole = R.id.teacherRole;

  public static final int teacherTagsView = R.id.teacherTagsView;

  /**
   * These four test_ names are ordinary public fields. Like the rest, they are read from R.id and
   * visible to any caller.
   */
  public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;

  public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;

  public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;

  public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;

  /**
   * text and text2 are two separate ids. There is no text1 field, and text2 is not text plus an
   * offset.
   */
  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textPassword = R.id.textPassword;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textView = R.id.textView;

  public static final int textWatcher = R.id.textWatcher;

  public static final int text_card = R.id.text_card;

  public static final int text_input_end_icon = R.id.text_input_end_icon;

  public static final int text_input_error_icon = R.id.text_input_error_icon;

  public static final int text_input_start_icon = R.id.text_input_start_icon;

  public static final int text_view_ac_debited_twice = R.id.text_view_ac_debited_twice;

  public static final int text_view_cancel_snooze_window = R.id.text_view_cancel_snooze_window;

  public static final int text_view_retry_message_detail = R.id.text_view_retry_message_detail;

  public static final int text_view_snooze_header = R.id.text_view_snooze_header;

  public static final int text_view_snooze_message = R.id.text_view_snooze_message;

  public static final int text_view_snooze_slow_user_header = R.id.text_view_snooze_slow_user_header;

  public static final int text_view_transaction_snoozed_message1 = R.id.text_view_transaction_snoozed_message1;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int textinput_helper_text = R.id.textinput_helper_text;

  public static final int textinput_placeholder = R.id.textinput_placeholder;

  public static final int textinput_prefix_text = R.id.textinput_prefix_text;

  public static final int textinput_suffix_text = R.id.textinput_suffix_text;

  public static final int thumbView = R.id.thumbView;

  public static final int time = R.id.time;

  public static final int timeTv = R.id.timeTv;

  public static final int timeView = R.id.timeView;

  /**
   * title, titleBar and title_bar are three ids. titleBar precedes title_bar because 'B' (66) is
   * below '_' (95), with seventeen other title-prefixed names listed between them.
   */
  public static final int title = R.id.title;

  public static final int titleBar = R.id.titleBar;

  public static final int titleContainer = R.id.titleContainer;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int titleLine1View = R.id.titleLine1View;

  public static final int titleLine2View = R.id.titleLine2View;

  public static final int titleNavigation = R.id.titleNavigation;

  public static final int titleText = R.id.titleText;

  public static final int titleTv = R.id.titleTv;

  public static final int titleView = R.id.titleView;

  public static final int title_bar = R.id.title_bar;

  public static final int title_template = R.id.title_template;

  public static final int toastText = R.id.toastText;

  public static final int toggle_fullscreen = R.id.toggle_fullscreen;

  public static final int top = R.id.top;

  public static final int topContainer = R.id.topContainer;

  public static final int topIconView = R.id.topIconView;

  public static final int topPanel = R.id.topPanel;

  public static final int topRowViews = R.id.topRowViews;

  public static final int topToBottom = R.id.topToBottom;

  public static final int top_to_bottom = R.id.top_to_bottom;

  public static final int totalFeeDesc = R.id.totalFeeDesc;

  public static final int totalFeeView = R.id.totalFeeView;

  public static final int totalPrefixView = R.id.totalPrefixView;

  public static final int touch_outside = R.id.touch_outside;

  public static final int tpvAccountOptions = R.id.tpvAccountOptions;

  public static final int tpv_summary_layout = R.id.tpv_summary_layout;

  public static final int trans_overlay = R.id.trans_overlay;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int transparentView = R.id.transparentView;

  public static final int triangle = R.id.triangle;

  public static final int tutorCouponPay = R.id.tutorCouponPay;

  public static final int tutorCouponPrice = R.id.tutorCouponPrice;

  public static final int tutorDiscountPrice = R.id.tutorDiscountPrice;

  public static final int tutorDiscountTitle = R.id.tutorDiscountTitle;

  public static final int tutor_add_calendar_guide_ok = R.id.tutor_add_calendar_guide_ok;

  public static final int tutor_background = R.id.tutor_background;

  public static final int tutor_choose_coupon = R.id.tutor_choose_coupon;

  public static final int tutor_coupon_pay = R.id.tutor_coupon_pay;

  public static final int tutor_coupon_title = R.id.tutor_coupon_title;

  public static final int tutor_dialog_container = R.id.tutor_dialog_container;

  public static final int tutor_download = R.id.tutor_download;

  public static final int tutor_eyeShieldMask = R.id.tutor_eyeShieldMask;

  public static final int tutor_hdivider = R.id.tutor_hdivider;

  public static final int tutor_head_container = R.id.tutor_head_container;

  public static final int tutor_image = R.id.tutor_image;

  public static final int tutor_input = R.id.tutor_input;

  public static final int tutor_list_container = R.id.tutor_list_container;

  public static final int tutor_open_order_expand_container = R.id.tutor_open_order_expand_container;

  public static final int tutor_open_order_info = R.id.tutor_open_order_info;

  public static final int tutor_pay_now = R.id.tutor_pay_now;

  public static final int tutor_pay_scroll_view = R.id.tutor_pay_scroll_view;

  public static final int tutor_payment_bottom_divider = R.id.tutor_payment_bottom_divider;

  public static final int tutor_popup_stub = R.id.tutor_popup_stub;

  public static final int tutor_progress_bar = R.id.tutor_progress_bar;

  public static final int tutor_status_bar_padding_view = R.id.tutor_status_bar_padding_view;

  public static final int tutor_text_description = R.id.tutor_text_description;

  public static final int tutor_text_title = R.id.tutor_text_title;

  public static final int tutor_tv_dialog_msg = R.id.tutor_tv_dialog_msg;

  /**
   * The tv-prefixed names fall into three runs in code-point order. First come those with an
   * uppercase letter after tv, down to tvYouWantToDeleteSavedOption. Then the tv_ names from
   * tv_RedirectUrls to tv_yes. Last come the lowercase continuations from
   * tvmanageSavedOptionSubHeading to tvtnc.
   */
  public static final int tvAccessSavedOption = R.id.tvAccessSavedOption;

  public static final int tvAccessSavedOptionDetails = R.id.tvAccessSavedOptionDetails;

  public static final int tvAccountHolderLabel = R.id.tvAccountHolderLabel;

  public static final int tvAccountNumberLabel = R.id.tvAccountNumberLabel;

  public static final int tvAccountNumberMinLengthError = R.id.tvAccountNumberMinLengthError;

  public static final int tvAccountTypeLabel = R.id.tvAccountTypeLabel;

  public static final int tvAddNewCard = R.id.tvAddNewCard;

  public static final int tvAllBanks = R.id.tvAllBanks;

  public static final int tvAmount = R.id.tvAmount;

  public static final int tvBNPLNotEligible = R.id.tvBNPLNotEligible;

  public static final int tvBalance = R.id.tvBalance;

  public static final int tvBankDown = R.id.tvBankDown;

  public static final int tvBankDownHeader = R.id.tvBankDownHeader;

  public static final int tvBankDownText = R.id.tvBankDownText;

  public static final int tvBankName = R.id.tvBankName;

  public static final int tvBanksiteText = R.id.tvBanksiteText;

  public static final int tvBestOffer = R.id.tvBestOffer;

  public static final int tvBestOfferDiscount = R.id.tvBestOfferDiscount;

  public static final int tvBestOfferDiscountWithCashBack = R.id.tvBestOfferDiscountWithCashBack;

  public static final int tvBnplTitle = R.id.tvBnplTitle;

  public static final int tvCancel = R.id.tvCancel;

  public static final int tvCancelGv = R.id.tvCancelGv;

  public static final int tvCancelPaymentTitleText = R.id.tvCancelPaymentTitleText;

  public static final int tvCardInfo = R.id.tvCardInfo;

  public static final int tvCardNumber = R.id.tvCardNumber;

  public static final int tvCardNumberLabel = R.id.tvCardNumberLabel;

  public static final int tvCardScheme = R.id.tvCardScheme;

  public static final int tvCheckoutText = R.id.tvCheckoutText;

  public static final int tvClose = R.id.tvClose;

  public static final int tvCollapsedOtp = R.id.tvCollapsedOtp;

  public static final int tvCollapsedOtpText = R.id.tvCollapsedOtpText;

  public static final int tvContinueWithoutSaving = R.id.tvContinueWithoutSaving;

  public static final int tvConvenienceFee = R.id.tvConvenienceFee;

  public static final int tvConvenienceFeeValue = R.id.tvConvenienceFeeValue;

  public static final int tvConvenienceFeeView = R.id.tvConvenienceFeeView;

  public static final int tvCouponError = R.id.tvCouponError;

  public static final int tvCvv = R.id.tvCvv;

  public static final int tvCvvInfo = R.id.tvCvvInfo;

  public static final int tvDetails = R.id.tvDetails;

  public static final int tvDiscount = R.id.tvDiscount;

  public static final int tvDiscountedAmt = R.id.tvDiscountedAmt;

  public static final int tvDoYouWantToCancel = R.id.tvDoYouWantToCancel;

  public static final int tvEligibility = R.id.tvEligibility;

  public static final int tvEmiAvailable = R.id.tvEmiAvailable;

  public static final int tvEmiCashBackText = R.id.tvEmiCashBackText;

  public static final int tvEmiInterest = R.id.tvEmiInterest;

  public static final int tvEmiPlan = R.id.tvEmiPlan;

  public static final int tvEmiTotal = R.id.tvEmiTotal;

  public static final int tvEnterAmount = R.id.tvEnterAmount;

  public static final int tvEnterAmountErrorText = R.id.tvEnterAmountErrorText;

  public static final int tvErrorButton = R.id.tvErrorButton;

  public static final int tvErrorCvv = R.id.tvErrorCvv;

  public static final int tvErrorExpiry = R.id.tvErrorExpiry;

  public static final int tvErrorMsg = R.id.tvErrorMsg;

  public static final int tvErrorMsgPassword = R.id.tvErrorMsgPassword;

  public static final int tvErrorPan = R.id.tvErrorPan;

  public static final int tvErrorPhone = R.id.tvErrorPhone;

  public static final int tvErrorPhoneNumber = R.id.tvErrorPhoneNumber;

  public static final int tvExpiry = R.id.tvExpiry;

  public static final int tvFooterEmiName = R.id.tvFooterEmiName;

  public static final int tvFooterText = R.id.tvFooterText;

  public static final int tvFooterWalletName = R.id.tvFooterWalletName;

  public static final int tvGST = R.id.tvGST;

  public static final int tvGSTValue = R.id.tvGSTValue;

  public static final int tvGlobalVaultPhoneNumber = R.id.tvGlobalVaultPhoneNumber;

  public static final int tvGlobalVaultTitle = R.id.tvGlobalVaultTitle;

  public static final int tvGoToBankWebSite = R.id.tvGoToBankWebSite;

  public static final int tvGpayTextMessage = R.id.tvGpayTextMessage;

  public static final int tvGstView = R.id.tvGstView;

  public static final int tvGvOfferText = R.id.tvGvOfferText;

  public static final int tvGvPaymentOptionName = R.id.tvGvPaymentOptionName;

  public static final int tvGvUnlockSavedOptionsResultInfo = R.id.tvGvUnlockSavedOptionsResultInfo;

  public static final int tvHeading = R.id.tvHeading;

  public static final int tvIfscError = R.id.tvIfscError;

  public static final int tvIfscLabel = R.id.tvIfscLabel;

  public static final int tvIntentAppName = R.id.tvIntentAppName;

  public static final int tvInterestCharged = R.id.tvInterestCharged;

  public static final int tvInterestChargedValue = R.id.tvInterestChargedValue;

  public static final int tvInvalidOtpText = R.id.tvInvalidOtpText;

  public static final int tvLowBalance = R.id.tvLowBalance;

  public static final int tvManage = R.id.tvManage;

  public static final int tvManageSavedOption = R.id.tvManageSavedOption;

  public static final int tvManageSubText = R.id.tvManageSubText;

  public static final int tvMandateAmount = R.id.tvMandateAmount;

  public static final int tvMandateAmountValue = R.id.tvMandateAmountValue;

  public static final int tvMandateDetails = R.id.tvMandateDetails;

  public static final int tvMaskedCardNumber = R.id.tvMaskedCardNumber;

  public static final int tvMessage = R.id.tvMessage;

  public static final int tvMessageBottom = R.id.tvMessageBottom;

  public static final int tvMessageFooter = R.id.tvMessageFooter;

  public static final int tvMobileNumberError = R.id.tvMobileNumberError;

  public static final int tvMobileNumberLabel = R.id.tvMobileNumberLabel;

  public static final int tvNameOnCard = R.id.tvNameOnCard;

  public static final int tvNfcText = R.id.tvNfcText;

  public static final int tvNo = R.id.tvNo;

  public static final int tvNoCostCashBack = R.id.tvNoCostCashBack;

  public static final int tvNoCostCashBackValue = R.id.tvNoCostCashBackValue;

  public static final int tvNoCostDiscount = R.id.tvNoCostDiscount;

  public static final int tvNoCostDiscountValue = R.id.tvNoCostDiscountValue;

  public static final int tvNoCostEmi = R.id.tvNoCostEmi;

  public static final int tvNumberLabel = R.id.tvNumberLabel;

  public static final int tvOTPErrorTextGv = R.id.tvOTPErrorTextGv;

  public static final int tvOTPInfoGv = R.id.tvOTPInfoGv;

  public static final int tvOTPVerificationLimitError = R.id.tvOTPVerificationLimitError;

  public static final int tvOffer = R.id.tvOffer;

  public static final int tvOfferAndDiscount = R.id.tvOfferAndDiscount;

  public static final int tvOfferAndDiscounts = R.id.tvOfferAndDiscounts;

  public static final int tvOfferAppliedView = R.id.tvOfferAppliedView;

  public static final int tvOfferCashBack = R.id.tvOfferCashBack;

  public static final int tvOfferCashBackValue = R.id.tvOfferCashBackValue;

  public static final int tvOfferDetails = R.id.tvOfferDetails;

  public static final int tvOfferDisc = R.id.tvOfferDisc;

  public static final int tvOfferDiscountValue = R.id.tvOfferDiscountValue;

  public static final int tvOfferEmptyMessage = R.id.tvOfferEmptyMessage;

  public static final int tvOfferEmptyTitle = R.id.tvOfferEmptyTitle;

  public static final int tvOfferName = R.id.tvOfferName;

  public static final int tvOfferText = R.id.tvOfferText;

  public static final int tvOfferTitle = R.id.tvOfferTitle;

  public static final int tvOfferView = R.id.tvOfferView;

  public static final int tvOrderKey = R.id.tvOrderKey;

  public static final int tvOrderValue = R.id.tvOrderValue;

  public static final int tvOtmDescription = R.id.tvOtmDescription;

  public static final int tvOtpErrorMsg = R.id.tvOtpErrorMsg;

  public static final int tvOtpMsg = R.id.tvOtpMsg;

  public static final int tvPanNumberLabel = R.id.tvPanNumberLabel;

  public static final int tvPayEmiAmount = R.id.tvPayEmiAmount;

  public static final int tvPaySecurely = R.id.tvPaySecurely;

  public static final int tvPayText = R.id.tvPayText;

  public static final int tvPayUOtpAmount = R.id.tvPayUOtpAmount;

  public static final int tvPayableAmount = R.id.tvPayableAmount;

  public static final int tvPayableNow = R.id.tvPayableNow;

  public static final int tvPaymentAmount = R.id.tvPaymentAmount;

  public static final int tvPaymentOffer = R.id.tvPaymentOffer;

  public static final int tvPaymentOption = R.id.tvPaymentOption;

  public static final int tvPaymentOptionDetail = R.id.tvPaymentOptionDetail;

  public static final int tvPaymentOptionDetails = R.id.tvPaymentOptionDetails;

  public static final int tvPaymentOptionName = R.id.tvPaymentOptionName;

  public static final int tvPaymentOptionType = R.id.tvPaymentOptionType;

  public static final int tvPhoneAndUPI = R.id.tvPhoneAndUPI;

  public static final int tvPhoneNumberLabel = R.id.tvPhoneNumberLabel;

  public static final int tvPrivacyPolicy = R.id.tvPrivacyPolicy;

  public static final int tvProgressDialogSubText = R.id.tvProgressDialogSubText;

  public static final int tvProgressPleaseWait = R.id.tvProgressPleaseWait;

  public static final int tvPurpose = R.id.tvPurpose;

  public static final int tvPurposeValue = R.id.tvPurposeValue;

  public static final int tvQuickPay = R.id.tvQuickPay;

  public static final int tvRechargeAmountText = R.id.tvRechargeAmountText;

  public static final int tvRemoveOfferButton = R.id.tvRemoveOfferButton;

  public static final int tvRemoveSavedOption = R.id.tvRemoveSavedOption;

  public static final int tvResendOTPErrorGv = R.id.tvResendOTPErrorGv;

  public static final int tvResendOtp = R.id.tvResendOtp;

  public static final int tvResendOtpGv = R.id.tvResendOtpGv;

  public static final int tvResendOtpSuccess = R.id.tvResendOtpSuccess;

  public static final int tvResultStatus = R.id.tvResultStatus;

  public static final int tvResultText = R.id.tvResultText;

  public static final int tvRewardOffer = R.id.tvRewardOffer;

  public static final int tvRewardsDesc = R.id.tvRewardsDesc;

  public static final int tvRupeeText = R.id.tvRupeeText;

  public static final int tvSKUAmount = R.id.tvSKUAmount;

  public static final int tvSaveCard = R.id.tvSaveCard;

  public static final int tvSavedCardTxt = R.id.tvSavedCardTxt;

  public static final int tvSearchErrorText = R.id.tvSearchErrorText;

  public static final int tvSelectEmiInstallment = R.id.tvSelectEmiInstallment;

  public static final int tvSelectInstallment = R.id.tvSelectInstallment;

  public static final int tvSendOTPDescGv = R.id.tvSendOTPDescGv;

  public static final int tvSetupOtm = R.id.tvSetupOtm;

  public static final int tvSetupOtmSubtitle = R.id.tvSetupOtmSubtitle;

  public static final int tvSkip = R.id.tvSkip;

  public static final int tvSkipGv = R.id.tvSkipGv;

  public static final int tvSkuDiscount = R.id.tvSkuDiscount;

  public static final int tvSkuName = R.id.tvSkuName;

  public static final int tvSkuOffer = R.id.tvSkuOffer;

  public static final int tvSnackBarMessage = R.id.tvSnackBarMessage;

  public static final int tvSubmitting_progressGv = R.id.tvSubmitting_progressGv;

  public static final int tvSubtotalAmount = R.id.tvSubtotalAmount;

  public static final int tvSubtotalAmountValue = R.id.tvSubtotalAmountValue;

  public static final int tvTermsAndConditionDesc = R.id.tvTermsAndConditionDesc;

  public static final int tvTimer = R.id.tvTimer;

  public static final int tvTitle = R.id.tvTitle;

  public static final int tvTitleText = R.id.tvTitleText;

  public static final int tvToolTipContent = R.id.tvToolTipContent;

  public static final int tvToolTiptitle = R.id.tvToolTiptitle;

  public static final int tvTotalAmount = R.id.tvTotalAmount;

  public static final int tvTotalAmountDisplay = R.id.tvTotalAmountDisplay;

  public static final int tvTotalAmt = R.id.tvTotalAmt;

  public static final int tvTotalAmtValue = R.id.tvTotalAmtValue;

  public static final int tvTotalSkuAmt = R.id.tvTotalSkuAmt;

  public static final int tvTotalSkuAmtValue = R.id.tvTotalSkuAmtValue;

  public static final int tvTpvInfo = R.id.tvTpvInfo;

  public static final int tvTpvTitle = R.id.tvTpvTitle;

  public static final int tvTxn = R.id.tvTxn;

  public static final int tvUnlockSavedOptionsResult = R.id.tvUnlockSavedOptionsResult;

  public static final int tvUpiName = R.id.tvUpiName;

  public static final int tvUseOffer = R.id.tvUseOffer;

  public static final int tvValidity = R.id.tvValidity;

  public static final int tvValidityValue = R.id.tvValidityValue;

  public static final int tvVerificationMode = R.id.tvVerificationMode;

  public static final int tvVerificationModeAadhaarDescription = R.id.tvVerificationModeAadhaarDescription;

  public static final int tvVerificationModeAadhaarTitle = R.id.tvVerificationModeAadhaarTitle;

  public static final int tvVerificationModeDescription = R.id.tvVerificationModeDescription;

  public static final int tvVerificationModeNetbankingDescription = R.id.tvVerificationModeNetbankingDescription;

  public static final int tvVerificationModeNetbankingTitle = R.id.tvVerificationModeNetbankingTitle;

  public static final int tvVerificationModeTitle = R.id.tvVerificationModeTitle;

  public static final int tvVerifiedText = R.id.tvVerifiedText;

  public static final int tvVerifyBtn = R.id.tvVerifyBtn;

  public static final int tvVerifyError = R.id.tvVerifyError;

  public static final int tvVerifyNumber = R.id.tvVerifyNumber;

  public static final int tvVerifyOTPErrorGv = R.id.tvVerifyOTPErrorGv;

  public static final int tvVerifyVpa = R.id.tvVerifyVpa;

  public static final int tvViewAll = R.id.tvViewAll;

  public static final int tvVpaName = R.id.tvVpaName;

  public static final int tvWaitingForOtp = R.id.tvWaitingForOtp;

  public static final int tvWalletBalance = R.id.tvWalletBalance;

  public static final int tvWalletName = R.id.tvWalletName;

  public static final int tvYes = R.id.tvYes;

  public static final int tvYouWantToDeleteSavedOption = R.id.tvYouWantToDeleteSavedOption;

  /**
   * tv_RedirectUrls opens the tv_ run. After the underscore, 'R' (82) is below every lowercase
   * letter, so it precedes tv_acsUrl.
   */
  public static final int tv_RedirectUrls = R.id.tv_RedirectUrls;

  public static final int tv_acsUrl = R.id.tv_acsUrl;

  public static final int tv_acsUrlLoaded = R.id.tv_acsUrlLoaded;

  public static final int tv_acsUrlRequested = R.id.tv_acsUrlRequested;

  public static final int tv_ads_banner = R.id.tv_ads_banner;

  public static final int tv_amount = R.id.tv_amount;

  public static final int tv_amount_breakup_txt = R.id.tv_amount_breakup_txt;

  public static final int tv_amount_txt = R.id.tv_amount_txt;

  public static final int tv_amount_value = R.id.tv_amount_value;

  public static final int tv_appName = R.id.tv_appName;

  public static final int tv_appVersion = R.id.tv_appVersion;

  public static final int tv_backPressMsg = R.id.tv_backPressMsg;

  public static final int tv_backPressTitle = R.id.tv_backPressTitle;

  public static final int tv_cardIssuer = R.id.tv_cardIssuer;

  public static final int tv_cardType = R.id.tv_cardType;

  public static final int tv_card_error = R.id.tv_card_error;

  public static final int tv_consent_text = R.id.tv_consent_text;

  public static final int tv_cv = R.id.tv_cv;

  public static final int tv_cvv_img = R.id.tv_cvv_img;

  public static final int tv_cvv_text = R.id.tv_cvv_text;

  public static final int tv_detection_status = R.id.tv_detection_status;

  public static final int tv_emi_summary_title = R.id.tv_emi_summary_title;

  public static final int tv_emi_summary_title_layout = R.id.tv_emi_summary_title_layout;

  public static final int tv_end_date_txt = R.id.tv_end_date_txt;

  public static final int tv_end_date_value = R.id.tv_end_date_value;

  public static final int tv_enter_otp_label = R.id.tv_enter_otp_label;

  public static final int tv_isAssistEnable = R.id.tv_isAssistEnable;

  public static final int tv_isAssistPopped = R.id.tv_isAssistPopped;

  public static final int tv_isSMSRead = R.id.tv_isSMSRead;

  public static final int tv_isSubmitted = R.id.tv_isSubmitted;

  public static final int tv_mid = R.id.tv_mid;

  public static final int tv_no = R.id.tv_no;

  public static final int tv_num = R.id.tv_num;

  public static final int tv_offer_Applied = R.id.tv_offer_Applied;

  public static final int tv_okGotIt = R.id.tv_okGotIt;

  public static final int tv_orderId = R.id.tv_orderId;

  public static final int tv_otm_subtitle = R.id.tv_otm_subtitle;

  public static final int tv_otm_title = R.id.tv_otm_title;

  public static final int tv_otp = R.id.tv_otp;

  public static final int tv_pay_text = R.id.tv_pay_text;

  public static final int tv_radio_label = R.id.tv_radio_label;

  public static final int tv_rejection = R.id.tv_rejection;

  public static final int tv_retry = R.id.tv_retry;

  public static final int tv_sender = R.id.tv_sender;

  public static final int tv_si_summary_title = R.id.tv_si_summary_title;

  public static final int tv_si_summary_title_layout = R.id.tv_si_summary_title_layout;

  public static final int tv_smsPermission = R.id.tv_smsPermission;

  public static final int tv_start_date_txt = R.id.tv_start_date_txt;

  public static final int tv_start_date_value = R.id.tv_start_date_value;

  public static final int tv_submit_otp_time = R.id.tv_submit_otp_time;

  public static final int tv_subscription_details_txt = R.id.tv_subscription_details_txt;

  public static final int tv_tap_to_pause = R.id.tv_tap_to_pause;

  public static final int tv_title = R.id.tv_title;

  public static final int tv_transactionFailed = R.id.tv_transactionFailed;

  public static final int tv_user_id_one = R.id.tv_user_id_one;

  public static final int tv_user_id_three = R.id.tv_user_id_three;

  public static final int tv_user_id_two = R.id.tv_user_id_two;

  public static final int tv_vpa_submit = R.id.tv_vpa_submit;

  public static final int tv_yes = R.id.tv_yes;

  /**
   * tvmanageSavedOptionSubHeading follows tv_yes because at the third character 'm' (109) is above
   * '_' (95). tvManage and tvManageSavedOption are separate fields much earlier in the list.
   */
  public static final int tvmanageSavedOptionSubHeading = R.id.tvmanageSavedOptionSubHeading;

  public static final int tvpayUsingEmi = R.id.tvpayUsingEmi;

  public static final int tvtOfferNotApplied = R.id.tvtOfferNotApplied;

  public static final int tvtnc = R.id.tvtnc;

  /**
   * type17 is a single field, not part of a numbered series. It precedes typeIcon because the
   * digit '1' (49) is below 'I' (73).
   */
  public static final int type17 = R.id.type17;

  public static final int typeIcon = R.id.typeIcon;

  public static final int unchecked = R.id.unchecked;

  public static final int uniform = R.id.uniform;

  public static final int unknown = R.id.unknown;

  public static final int unlabeled = R.id.unlabeled;

  public static final int unlockTile = R.id.unlockTile;

  public static final int unlock_tile_gp = R.id.unlock_tile_gp;

  public static final int up = R.id.up;

  public static final int upiAppListContainer = R.id.upiAppListContainer;

  public static final int upiAppListView = R.id.upiAppListView;

  public static final int upiCollectInputView = R.id.upiCollectInputView;

  public static final int upiCollectPayBtn = R.id.upiCollectPayBtn;

  public static final int upiCollectRadio = R.id.upiCollectRadio;

  public static final int upiIconView = R.id.upiIconView;

  public static final int upiIntentRadio = R.id.upiIntentRadio;

  public static final int upi_payu_loader = R.id.upi_payu_loader;

  public static final int upi_progressBar = R.id.upi_progressBar;

  public static final int useLogo = R.id.useLogo;

  public static final int userAvatarView = R.id.userAvatarView;

  public static final int userNameView = R.id.userNameView;

  /**
   * v_payu_review_line and v_underline lead the v-block because '_' (95) is below 'a' (97), which
   * puts them ahead of validTimeDividerView.
   */
  public static final int v_payu_review_line = R.id.v_payu_review_line;

  public static final int v_underline = R.id.v_underline;

  public static final int validTimeDividerView = R.id.validTimeDividerView;

  public static final int validTimeView = R.id.validTimeView;

  public static final int verification = R.id.verification;

  public static final int verticalDividerView = R.id.verticalDividerView;

  public static final int verticalMarginView1 = R.id.verticalMarginView1;

  public static final int verticalMarginView2 = R.id.verticalMarginView2;

  public static final int verticalMarginView3 = R.id.verticalMarginView3;

  public static final int vertical_only = R.id.vertical_only;

  /**
   * view, view1 and view2 are three independent ids, and view1 is not view plus one. Anything that
   * needs an ordered set of them should list the fields explicitly.
   */
  public static final int view = R.id.view;

  public static final int view1 = R.id.view1;

  public static final int view2 = R.id.view2;

  public static final int viewBankBg = R.id.viewBankBg;

  public static final int viewDarkBlue = R.id.viewDarkBlue;

  public static final int viewGreenTickPhone = R.id.viewGreenTickPhone;

  public static final int viewGreenTickUPI = R.id.viewGreenTickUPI;

  public static final int viewHandle = R.id.viewHandle;

  public static final int viewMoreCards = R.id.viewMoreCards;

  public static final int viewMoreCardsText = R.id.viewMoreCardsText;

  public static final int viewOpenBottomSheet = R.id.viewOpenBottomSheet;

  public static final int viewOrderBtn = R.id.viewOrderBtn;

  public static final int viewOtpGv = R.id.viewOtpGv;

  public static final int viewPayableNowBg = R.id.viewPayableNowBg;

  public static final int viewPhoneNumberGv = R.id.viewPhoneNumberGv;

  public static final int viewProceedToPay = R.id.viewProceedToPay;

  public static final int viewSkyBlue = R.id.viewSkyBlue;

  public static final int viewSubmittingGv = R.id.viewSubmittingGv;

  public static final int viewSwitchEmi = R.id.viewSwitchEmi;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int view_transition = R.id.view_transition;

  public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

  public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

  public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

  public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

  public static final int view_your_s = R.id.view_your_s;

  public static final int view_your_unlock_s = R.id.view_your_unlock_s;

  public static final int visible = R.id.visible;

  public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

  public static final int waitingForOtp = R.id.waitingForOtp;

  /**
   * webView and webview differ only in the case of one letter and hold two different ids. Picking
   * the wrong one makes a lookup miss the intended view. webView sorts first because 'V' (86) is
   * below 'v' (118).
   */
  public static final int webView = R.id.webView;

  public static final int webview = R.id.webview;

  public static final int weekLeftMarkView = R.id.weekLeftMarkView;

  public static final int weekTitleTv = R.id.weekTitleTv;

  public static final int west = R.id.west;

  public static final int whatsappView = R.id.whatsappView;

  public static final int wide = R.id.wide;

  public static final int withText = R.id.withText;

  public static final int withinBounds = R.id.withinBounds;

  public static final int wrap = R.id.wrap;

  /**
   * wrap_content and wrap_content_constrained are resource ids, not
   * ViewGroup.LayoutParams.WRAP_CONTENT (-2). They cannot stand in for a layout dimension.
   */
  public static final int wrap_content = R.id.wrap_content;

  public static final int wrap_content_constrained = R.id.wrap_content_constrained;

  public static final int wrapped_composition_tag = R.id.wrapped_composition_tag;

  public static final int wvCollect = R.id.wvCollect;

  public static final int wv_payment = R.id.wv_payment;

  public static final int x_left = R.id.x_left;

  public static final int x_right = R.id.x_right;

  /**
   * This is the last field in code-point order. A new name sorting after zero_corner_chip goes
   * below this line, just before the closing brace.
   */
  public static final int zero_corner_chip = R.id.zero_corner_chip;
}
