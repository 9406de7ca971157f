/*
 * Holds a flat table of named int constants and nothing else: the class has no methods, no
 * instance fields and no mutable state. Each constant is public static final with a literal
 * initializer, so Java treats it as a compile-time constant and copies the number into any class
 * that reads it. A changed number here reaches such a reader only after that reader is recompiled.
 * Values rise from the first declaration to the last but leave many holes, so one identifier
 * cannot be derived from another by adding an offset. Several names differ only in letter case or
 * underscores and still carry different numbers.
 */
package com.bramenia.tutor.module.mycourse;

/**
 * Nothing here runs at load time beyond assigning literals, so callers need no setup and no call
 * order. Because the values climb strictly from top to bottom, no two constants share a number.
 * Any set of them can therefore sit together as case labels in one switch statement; two equal
 * labels would be rejected at compile time. Declaring the class final stops a subclass from adding
 * fields under the same qualified prefix.
 */
public final class MyCourseViewIds {
  /**
   * ALT holds the lowest number in the table, 2131361792, and each later declaration is larger. A
   * check that an int falls in this table's span can take this value as its lower bound and
   * zero_corner_chip as its upper bound. Lying inside that span does not prove a value has a name
   * here, because the span has holes.
   */
  public static final int ALT = 2131361792;

  /**
   * BOTTOM_END (2131361793) and BOTTOM_START (2131361794) are distinct from the lower-case bottom
   * (2131362027), start (2131364043) and end (2131362529). Upper-case and lower-case spellings
   * never share a number in this table.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The upper-case run from ALT through TOP_START fills 2131361792 to 2131361805 with no gaps,
   * fourteen names on fourteen consecutive numbers. That contiguity is a property of the literals
   * as written, not a rule the class enforces.
   */
  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  /**
   * SHOW_ALL is 2131361800, while the lower-case all further down is 2131361902. Choosing one
   * spelling over the other compiles either way but passes a different number.
   */
  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  public static final int TOP_END = 2131361804;

  /**
   * TOP_START, at 2131361805, closes the upper-case run. The next declaration, accelerate, is
   * 2131361807, so 2131361806 has no name in this table. Code that walks identifiers by adding one
   * would land on that unnamed value.
   */
  public static final int TOP_START = 2131361805;

  /**
   * accelerate opens the lower-case names. From here on, names are declared in text order, with
   * digits and underscores sorting by character code rather than by the number they spell. That is
   * why the accessibility_custom_action run below does not follow numeric order.
   */
  public static final int accelerate = 2131361807;

  /**
   * accessibility_action_clickable_span (2131361808) sits directly before the custom action run. A
   * range check written as "value >= 2131361808" would wrongly take it in as a custom action. Use
   * accessibility_custom_action_0 as the lower bound instead.
   */
  public static final int accessibility_action_clickable_span = 2131361808;

  /**
   * The numbered custom action constants are not a base plus their suffix. They are numbered in
   * the text order of their names: _0 is 2131361809, _1 is 2131361810, _10 is 2131361811 and _2 is
   * 2131361821. Code that maps an index k to one of them needs an explicit table. Computing
   * 2131361809 + 2, for example, yields _10's value rather than _2's.
   */
  public static final int accessibility_custom_action_0 = 2131361809;

  public static final int accessibility_custom_action_1 = 2131361810;

  /**
   * _10 follows _1 immediately because "10" sorts before "2" as text. Suffixes 10 to 19 take
   * 2131361811 through 2131361820. Only after them does _2 appear, at 2131361821.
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
   * accessibility_custom_action_2 is 2131361821, twelve above _0, even though its suffix is 2. The
   * same pattern repeats for each single digit: _3 is 2131361832, not 2131361812.
   */
  public static final int accessibility_custom_action_2 = 2131361821;

  /**
   * _20 through _29 follow _2 in order, at 2131361822 to 2131361831. Then _3 takes 2131361832, _30
   * takes 2131361833 and _31 takes 2131361834, before _4 resumes the single digits.
   */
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
   * accessibility_custom_action_9 ends the block at 2131361840. The block fills 2131361809 through
   * 2131361840 with no holes: 32 numbers for suffixes 0 to 31. So a test against these two ends
   * tells whether a value is one of the custom actions, though not which suffix it carries.
   */
  public static final int accessibility_custom_action_9 = 2131361840;

  /**
   * accessoriesView is 2131361842, skipping 2131361841. It is the first sign of the holes that
   * recur through the rest of the table.
   */
  public static final int accessoriesView = 2131361842;

  /**
   * accessory1View through accessory5View happen to be consecutive, 2131361843 to 2131361847. Here
   * accessory1View + 2 equals accessory3View. That holds only for the literals as written, and it
   * silently stops holding if any number in the run changes.
   */
  public static final int accessory1View = 2131361843;

  public static final int accessory2View = 2131361844;

  public static final int accessory3View = 2131361845;

  public static final int accessory4View = 2131361846;

  public static final int accessory5View = 2131361847;

  /**
   * accessoryItemView, 2131361848, directly follows accessory5View. A loop that adds 0 to 5 to
   * accessory1View would reach this constant at step 5 instead of stopping after the five numbered
   * ones.
   */
  public static final int accessoryItemView = 2131361848;

  /**
   * action0 is 2131361850, after a skip over 2131361849. Its digit suffix is not an offset from
   * any base.
   */
  public static final int action0 = 2131361850;

  public static final int actionBtn = 2131361851;

  public static final int actionButton = 2131361852;

  /**
   * actionDown is 2131361855, three above actionButton's 2131361852, so 2131361853 and 2131361854
   * are unnamed here. actionDown, actionDownUp and actionUp are consecutive among themselves.
   */
  public static final int actionDown = 2131361855;

  public static final int actionDownUp = 2131361856;

  public static final int actionUp = 2131361857;

  /**
   * action_bar (2131361858) differs from actionBtn and actionButton only in spelling style. Java
   * names are case sensitive, so each is a separate field with its own number. Mistyping one for
   * another still compiles.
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
   * add is 2131361877 and addButton is 2131361879, two numbers apart. A name that extends another
   * does not sit one above it.
   */
  public static final int addButton = 2131361879;

  public static final int addCalendarGuide = 2131361882;

  public static final int adjacent = 2131361885;

  public static final int adjust_height = 2131361886;

  public static final int adjust_width = 2131361887;

  /**
   * agenda1View, agenda2View and agenda3View are consecutive, 2131361888 to 2131361890. The next
   * constant, agendaDownloadStateView, is 2131361892, so the run stops with a hole at 2131361891.
   */
  public static final int agenda1View = 2131361888;

  public static final int agenda2View = 2131361889;

  public static final int agenda3View = 2131361890;

  public static final int agendaDownloadStateView = 2131361892;

  public static final int agendaItemContainer = 2131361893;

  public static final int agendaItemDescView = 2131361894;

  public static final int agendaItemTitleView = 2131361895;

  public static final int agendasTabLayout = 2131361896;

  public static final int agendasViewPager = 2131361897;

  public static final int alertTitle = 2131361900;

  public static final int aligned = 2131361901;

  public static final int all = 2131361902;

  public static final int allOrderListView = 2131361903;

  public static final int allOrdersRefreshLayout = 2131361904;

  public static final int allStates = 2131361905;

  public static final int always = 2131361906;

  public static final int alwaysAllow = 2131361907;

  public static final int alwaysDisallow = 2131361908;

  public static final int anchorView = 2131361909;

  public static final int androidx_compose_ui_view_composition_context = 2131361910;

  public static final int androidx_window_activity_scope = 2131361911;

  public static final int animateToEnd = 2131361913;

  public static final int animateToStart = 2131361914;

  public static final int antiClockwise = 2131361918;

  public static final int anticipate = 2131361919;

  public static final int appbar = 2131361922;

  public static final int arc = 2131361925;

  public static final int arrow = 2131361926;

  public static final int arrowView = 2131361927;

  public static final int asConfigured = 2131361928;

  public static final int async = 2131361929;

  /**
   * auto is 2131361939, ten above async's 2131361929. Nine numbers between them have no name here.
   */
  public static final int auto = 2131361939;

  public static final int autoComplete = 2131361940;

  public static final int autoCompleteToEnd = 2131361941;

  public static final int autoCompleteToStart = 2131361942;

  public static final int autoSubmitProgressBar = 2131361943;

  public static final int automatic = 2131361944;

  public static final int avatarBgView = 2131361946;

  public static final int avatarView = 2131361949;

  public static final int avgRateStatView = 2131361954;

  /**
   * b_continue (2131361955) sorts before back (2131361956) because the underscore character code
   * is lower than that of lower-case letters. The same rule places every snake_case name just
   * ahead of the camelCase names that share its prefix letter.
   */
  public static final int b_continue = 2131361955;

  public static final int back = 2131361956;

  public static final int backBtnContainer = 2131361958;

  public static final int backImage = 2131361959;

  public static final int backText = 2131361961;

  public static final int backToClassRoomBtn = 2131361962;

  public static final int backdoorEntry = 2131361964;

  public static final int backgroundView = 2131361966;

  /**
   * bank_logo_withbg jumps to 2131361989 from backgroundView's 2131361966, leaving 22 numbers
   * unnamed in between.
   */
  public static final int bank_logo_withbg = 2131361989;

  public static final int bannerEntranceView = 2131361990;

  public static final int bannerImageView = 2131361991;

  public static final int bar = 2131361993;

  public static final int barrier = 2131361994;

  public static final int barrierBtn = 2131361995;

  public static final int barrierHeader = 2131361996;

  public static final int barrierOfferTitle = 2131361997;

  public static final int barrierSavedCardsHeader = 2131361998;

  public static final int barrierTitle = 2131361999;

  public static final int barrierVerifyOTP = 2131362000;

  public static final int baseContentContainer = 2131362001;

  public static final int base_content_stub = 2131362002;

  public static final int baseline = 2131362003;

  /**
   * beginning is 2131362012, nine above baseline's 2131362003. Gaps of this size appear throughout
   * and carry no meaning that this class records.
   */
  public static final int beginning = 2131362012;

  public static final int bellyDescView = 2131362013;

  public static final int bellyOrderNameView = 2131362014;

  public static final int benchmarkEntranceView = 2131362015;

  public static final int bestChoice = 2131362016;

  public static final int bgRippleView = 2131362017;

  public static final int bgView = 2131362018;

  public static final int blocking = 2131362021;

  public static final int bnpl_icon = 2131362023;

  public static final int bookedStatusTv = 2131362025;

  public static final int bottom = 2131362027;

  public static final int bottomActionBtn = 2131362028;

  public static final int bottomAnchor = 2131362029;

  public static final int bottomAppGuideView = 2131362030;

  public static final int bottomBar = 2131362032;

  public static final int bottomBgView = 2131362035;

  public static final int bottomContainer = 2131362038;

  public static final int bottomDivider = 2131362040;

  public static final int bottomTipsTv = 2131362050;

  /**
   * bottomToTop is 2131362052.
   */
  public static final int bottomToTop = 2131362052;

  /**
   * bottom_to_top is 2131362055, three above bottomToTop. The two names differ only in case and
   * underscores, so picking the wrong spelling compiles and quietly passes the other number.
   */
  public static final int bottom_to_top = 2131362055;

  public static final int bounce = 2131362056;

  public static final int box_count = 2131362060;

  public static final int browser_actions_header_text = 2131362061;

  public static final int browser_actions_menu_item_icon = 2131362062;

  public static final int browser_actions_menu_item_text = 2131362063;

  public static final int browser_actions_menu_items = 2131362064;

  public static final int browser_actions_menu_view = 2131362065;

  public static final int bs_cancel_payment = 2131362066;

  public static final int btnApplyCouponButton = 2131362067;

  public static final int btnContinueShopping = 2131362068;

  public static final int btnNo = 2131362069;

  /**
   * btnPay (2131362071) and btn_pay (2131362090) are separate constants nineteen apart. A caller
   * must use the exact spelling of the one it means.
   */
  public static final int btnOk = 2131362070;

  public static final int btnPay = 2131362071;

  public static final int btnPayBy = 2131362072;

  public static final int btnProceed = 2131362073;

  public static final int btnProceedToPay = 2131362074;

  public static final int btnProceedToPayWithBG = 2131362075;

  public static final int btnRecharge = 2131362076;

  public static final int btnSaveCardNudgePayNow = 2131362077;

  public static final int btnSubmit = 2131362078;

  public static final int btnSubmitOtpCollapsed = 2131362079;

  public static final int btnSubmitOtpManual = 2131362080;

  public static final int btnSubmitPasswordManual = 2131362081;

  public static final int btnSubmittingOtpTapToPause = 2131362082;

  public static final int btnUseOfferButton = 2131362083;

  public static final int btnVerifyGv = 2131362084;

  public static final int btnVerifyOTPGv = 2131362085;

  public static final int btnYes = 2131362086;

  public static final int btn_layout_enach_feedback_dialog = 2131362088;

  public static final int btn_layout_other_delete_saved_option = 2131362089;

  public static final int btn_pay = 2131362090;

  /**
   * btn_submit_otp is 2131362091. It is distinct from btnSubmitOtpCollapsed (2131362079) and
   * btnSubmitOtpManual (2131362080), whose names share the words but not the number.
   */
  public static final int btn_submit_otp = 2131362091;

  public static final int button = 2131362094;

  public static final int buttonPanel = 2131362096;

  public static final int button_cancel_transaction = 2131362097;

  public static final int button_go_back_snooze = 2131362098;

  public static final int button_retry_anyway = 2131362099;

  public static final int button_retry_transaction = 2131362100;

  public static final int button_snooze_transaction = 2131362101;

  public static final int callMeasure = 2131362103;

  /**
   * cancelBtn (2131362106), cancelButton (2131362107) and cancel_button (2131362111) are three
   * spellings with three numbers. The first two are adjacent, while the snake_case one sits four
   * higher.
   */
  public static final int cancelBtn = 2131362106;

  public static final int cancelButton = 2131362107;

  public static final int cancel_action = 2131362110;

  public static final int cancel_button = 2131362111;

  public static final int cardContainer = 2131362112;

  public static final int cardLayout = 2131362113;

  public static final int card_no = 2131362114;

  public static final int card_overlap_image = 2131362115;

  public static final int card_read_image = 2131362116;

  public static final int carryVelocity = 2131362118;

  public static final int cbActionBar = 2131362119;

  public static final int cb_blank_overlay = 2131362120;

  public static final int cb_do_not_send_otp = 2131362121;

  public static final int cb_nb_userId = 2131362122;

  public static final int cb_send_otp = 2131362123;

  /**
   * center through center_vertical run 2131362125 to 2131362131 but skip 2131362129. So
   * center_horizontal is center + 5, not center + 4.
   */
  public static final int center = 2131362125;

  public static final int centerContent = 2131362126;

  public static final int centerCrop = 2131362127;

  public static final int centerInside = 2131362128;

  public static final int center_horizontal = 2131362130;

  public static final int center_vertical = 2131362131;

  public static final int chain = 2131362132;

  public static final int chain2 = 2131362133;

  public static final int changeOfferOption = 2131362135;

  public static final int check_mark = 2131362142;

  public static final int checkbox = 2131362143;

  public static final int checked = 2131362144;

  public static final int chip = 2131362145;

  /**
   * chip1 to chip3 are 2131362146 to 2131362148. chipGroup follows at 2131362149 and chip_group at
   * 2131362150. A loop adding 0 to 3 to chip1 would reach chipGroup at step 3.
   */
  public static final int chip1 = 2131362146;

  public static final int chip2 = 2131362147;

  public static final int chip3 = 2131362148;

  /**
   * chipGroup and chip_group are adjacent values, 2131362149 and 2131362150. Because their numbers
   * differ by one, a swap between them shows no obvious symptom in logged values.
   */
  public static final int chipGroup = 2131362149;

  public static final int chip_group = 2131362150;

  public static final int chip_list_item = 2131362151;

  public static final int chronometer = 2131362155;

  public static final int circle_center = 2131362157;

  public static final int clEditAndView = 2131362158;

  public static final int clEmptyOffers = 2131362159;

  public static final int clExpandedView = 2131362160;

  public static final int clItemView = 2131362161;

  public static final int clOtherOption = 2131362162;

  public static final int clOtherOptions = 2131362163;

  public static final int clPayBtn = 2131362164;

  public static final int clPhoneAndUPIEditView = 2131362165;

  public static final int clPhoneAndUPIView = 2131362166;

  public static final int clTopBankDetail = 2131362167;

  public static final int clUPISuccessView = 2131362168;

  public static final int clUnlockSavedOptions = 2131362169;

  public static final int cl_hide_assist = 2131362170;

  public static final int cl_show_assist = 2131362171;

  public static final int clear_text = 2131362175;

  public static final int clip_drawable = 2131362177;

  public static final int clip_horizontal = 2131362178;

  public static final int clip_vertical = 2131362179;

  /**
   * clockwise (2131362180), counterclockwise (2131362304) and antiClockwise (2131361918) share no
   * ordering by direction. Their numbers come only from where their names sort.
   */
  public static final int clockwise = 2131362180;

  public static final int closeBtn = 2131362181;

  public static final int closeIcon = 2131362182;

  public static final int closest = 2131362183;

  public static final int coil_request_manager = 2131362190;

  public static final int coinCountTv = 2131362194;

  public static final int coinRewardView = 2131362205;

  public static final int collapseActionView = 2131362209;

  public static final int collapsing_time = 2131362212;

  /**
   * The ten com_facebook names fill 2131362213 through 2131362222 without holes. The next number,
   * 2131362223, belongs to comingAgendaItemView. So a prefix range check must stop at
   * com_facebook_tooltip_bubble_view_top_pointer rather than at the next hole.
   */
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

  public static final int comingAgendaItemView = 2131362223;

  public static final int comingAgendaTimeView = 2131362224;

  public static final int commentCountView = 2131362225;

  public static final int commentSettingItemView = 2131362226;

  public static final int commentTagsDividerView = 2131362227;

  public static final int commentTagsView = 2131362228;

  public static final int composeView = 2131362234;

  public static final int compose_view_saveable_id_tag = 2131362235;

  public static final int compress = 2131362236;

  /**
   * confirmBtn (2131362238) and confirmButton (2131362239) are adjacent. confirm_button follows at
   * 2131362243, four higher.
   */
  public static final int confirmBtn = 2131362238;

  public static final int confirmButton = 2131362239;

  /**
   * confirm_button is 2131362243. Every confirm_* name after it runs consecutively to
   * confirm_dialog_title_desc_divider at 2131362251.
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

  public static final int constraint = 2131362253;

  public static final int consume_window_insets_tag = 2131362254;

  public static final int contactDescView = 2131362255;

  public static final int contactTitleView = 2131362256;

  public static final int container = 2131362257;

  public static final int content = 2131362258;

  public static final int contentBgView = 2131362261;

  /**
   * contentContainer is 2131362262 and content_container is 2131362269. Same words, different case
   * style, seven apart.
   */
  public static final int contentContainer = 2131362262;

  public static final int contentPanel = 2131362264;

  public static final int contentView = 2131362266;

  public static final int content_container = 2131362269;

  public static final int contiguous = 2131362270;

  public static final int continuousVelocity = 2131362272;

  public static final int controller_container = 2131362273;

  public static final int coordinator = 2131362276;

  /**
   * cos is 2131362288 and sin, much further down, is 2131363999. The two are unrelated by value.
   */
  public static final int cos = 2131362288;

  public static final int countdownBgView = 2131362293;

  public static final int countdownContainer = 2131362294;

  public static final int counterclockwise = 2131362304;

  public static final int couponCodeApplyView = 2131362308;

  public static final int couponCodeInputContainer = 2131362309;

  public static final int couponCodeInputView = 2131362310;

  public static final int couponContainer = 2131362311;

  public static final int couponCountdownView = 2131362312;

  public static final int couponDashLine = 2131362313;

  public static final int couponDescView = 2131362314;

  public static final int couponEntry = 2131362315;

  public static final int couponExpireInfoView = 2131362317;

  public static final int couponExpiredDescView = 2131362318;

  public static final int couponLeftIcon = 2131362320;

  public static final int couponNameView = 2131362321;

  public static final int couponRoot = 2131362323;

  public static final int couponTitle = 2131362324;

  public static final int couponTopDivider = 2131362325;

  public static final int couponUseButton = 2131362326;

  public static final int couponValueDescView = 2131362328;

  public static final int couponValueView = 2131362329;

  public static final int courseDetailInfoView = 2131362332;

  public static final int courseDividerView = 2131362333;

  public static final int courseIconIv = 2131362334;

  public static final int courseNameView = 2131362335;

  public static final int coursePriceView = 2131362337;

  public static final int courseScheduleBtn = 2131362339;

  public static final int courseTimeView = 2131362340;

  public static final int courseTitleView = 2131362341;

  public static final int courseTopTitleView = 2131362342;

  public static final int courseTypeView = 2131362343;

  public static final int coverBgView = 2131362345;

  public static final int cover_view = 2131362348;

  public static final int cpbProgressBarBtn = 2131362349;

  public static final int currentState = 2131362354;

  public static final int custom = 2131362356;

  public static final int customPanel = 2131362357;

  public static final int cut = 2131362358;

  public static final int cvMerchantLogo = 2131362359;

  public static final int cv_progressView = 2131362360;

  public static final int cvvExpiryLayout = 2131362361;

  public static final int cvvInstructionContainer = 2131362362;

  public static final int cvv_info = 2131362363;

  public static final int dark = 2131362364;

  public static final int dataBinding = 2131362365;

  public static final int dateView = 2131362366;

  public static final int date_picker_actions = 2131362367;

  public static final int dayTitleTv = 2131362369;

  public static final int decelerate = 2131362371;

  public static final int decelerateAndComplete = 2131362372;

  public static final int decor_content_parent = 2131362373;

  public static final int default_activity_button = 2131362377;

  public static final int deltaRelative = 2131362381;

  public static final int desView = 2131362383;

  public static final int descContainer = 2131362395;

  public static final int descTv = 2131362397;

  public static final int descView = 2131362398;

  public static final int design_bottom_sheet = 2131362403;

  public static final int design_menu_item_action_area = 2131362404;

  public static final int design_menu_item_action_area_stub = 2131362405;

  public static final int design_menu_item_text = 2131362406;

  public static final int design_navigation_view = 2131362407;

  public static final int dialogBox = 2131362411;

  public static final int dialogMessage = 2131362414;

  /**
   * dialogTitle is 2131362415 and dialog_title is 2131362419. dialog_button (2131362417) and
   * dialog_root (2131362418) fall between them, so the two title spellings are not neighbors.
   */
  public static final int dialogTitle = 2131362415;

  public static final int dialogWebViewContainer = 2131362416;

  public static final int dialog_button = 2131362417;

  public static final int dialog_root = 2131362418;

  public static final int dialog_title = 2131362419;

  public static final int disableClickView = 2131362422;

  public static final int disableHome = 2131362423;

  public static final int discountContainer = 2131362428;

  public static final int discountDescView = 2131362430;

  public static final int discountPriceView = 2131362432;

  public static final int disjoint = 2131362434;

  public static final int display_always = 2131362435;

  public static final int divider = 2131362436;

  /**
   * divider1, divider1View, divider2, divider2View and divider3View take 2131362437 through
   * 2131362441 in that interleaved order. As a result, divider1 + 1 is divider1View, not divider2,
   * and divider2 is divider1 + 2.
   */
  public static final int divider1 = 2131362437;

  public static final int divider1View = 2131362438;

  public static final int divider2 = 2131362439;

  public static final int divider2View = 2131362440;

  public static final int divider3View = 2131362441;

  public static final int dividerView = 2131362443;

  public static final int dot = 2131362444;

  public static final int downloadBtn = 2131362448;

  public static final int downloadView = 2131362449;

  /**
   * The drag constants run 2131362455 to 2131362462 in text order. dragAnticlockwise is therefore
   * lowest and dragUp highest, with no tie between a value and any direction.
   */
  public static final int dragAnticlockwise = 2131362455;

  public static final int dragClockwise = 2131362456;

  public static final int dragDown = 2131362457;

  public static final int dragEnd = 2131362458;

  public static final int dragLeft = 2131362459;

  public static final int dragRight = 2131362460;

  public static final int dragStart = 2131362461;

  public static final int dragUp = 2131362462;

  public static final int drag_view = 2131362463;

  public static final int drag_view_bottom = 2131362464;

  public static final int draggable = 2131362465;

  public static final int drawer_layout = 2131362466;

  public static final int dropdown_editable = 2131362467;

  public static final int dropdown_menu = 2131362468;

  public static final int dropdown_noneditable = 2131362469;

  public static final int dynamic_fragment = 2131362474;

  /**
   * easeIn, easeInOut and easeOut are consecutive, 2131362477 to 2131362479. east follows at
   * 2131362480, so an offset loop from easeIn that runs one step too far returns east.
   */
  public static final int easeIn = 2131362477;

  public static final int easeInOut = 2131362478;

  public static final int easeOut = 2131362479;

  /**
   * east is 2131362480, north 2131363423, south 2131364023 and west 2131364736. Ordering these by
   * value gives east, north, south, west, which is alphabetical rather than any compass order.
   */
  public static final int east = 2131362480;

  public static final int easy_pay_toolbar = 2131362481;

  public static final int easy_pay_toolbar_tv = 2131362482;

  public static final int easypayBrowserFragment = 2131362483;

  public static final int easypay_icon_iv = 2131362484;

  public static final int edit_query = 2131362487;

  public static final int edit_text_id = 2131362488;

  public static final int edit_text_otp = 2131362489;

  public static final int edit_vpa = 2131362490;

  public static final int edittext_dropdown_editable = 2131362491;

  public static final int edittext_dropdown_noneditable = 2131362492;

  public static final int elastic = 2131362493;

  public static final int emiSummary = 2131362496;

  public static final int emiSummaryProcessingFee = 2131362497;

  public static final int emptyBottomPlaceHolder = 2131362515;

  public static final int emptyIcon = 2131362517;

  public static final int emptyImageView = 2131362519;

  public static final int emptyOffersIcon = 2131362520;

  public static final int emptyOffersView = 2131362521;

  public static final int emptyRoot = 2131362522;

  public static final int emptyTextView = 2131362523;

  public static final int emptyTopPlaceHolder = 2131362524;

  public static final int emptyTpvBTView = 2131362525;

  public static final int emptyTpvTopView = 2131362526;

  public static final int emptyView = 2131362527;

  public static final int end = 2131362529;

  public static final int endToStart = 2131362530;

  public static final int end_padder = 2131362531;

  public static final int enrollBtn = 2131362532;

  public static final int entranceTextView = 2131362543;

  public static final int episodeFailView = 2131362545;

  public static final int episodeItemTipContainer = 2131362547;

  public static final int episodeRedPointView = 2131362549;

  public static final int errMsgView = 2131362551;

  public static final int errorIcon = 2131362554;

  public static final int errorRoot = 2131362558;

  public static final int errorTextView = 2131362559;

  public static final int etAddCardGv = 2131362560;

  public static final int etCancellationDetails = 2131362561;

  public static final int etCvv = 2131362562;

  public static final int etEnterAmount = 2131362563;

  public static final int etEnterOtpEditTextSubmitOtp = 2131362564;

  public static final int etEnterOtpEditTextSubmitPassword = 2131362565;

  public static final int etExpiry = 2131362566;

  public static final int etField = 2131362567;

  public static final int etIfsc = 2131362568;

  public static final int etMobileNumber = 2131362569;

  public static final int etNameOnCard = 2131362570;

  public static final int etOtpGv = 2131362571;

  public static final int etPanNumber = 2131362572;

  public static final int etPhone = 2131362573;

  public static final int etPhoneAndUPI = 2131362574;

  public static final int etPhoneBackground = 2131362575;

  public static final int etPhoneNumberGv = 2131362576;

  public static final int et_account_holder_name = 2131362577;

  public static final int et_account_number = 2131362578;

  public static final int et_account_type = 2131362579;

  public static final int et_add_card = 2131362580;

  public static final int et_bajaj_card_no = 2131362581;

  /**
   * et_cvv is 2131362582, twenty above etCvv's 2131362562. Both stay apart from tvCvv (2131364386)
   * and cvv_info (2131362363), although all four share the same word.
   */
  public static final int et_cvv = 2131362582;

  public static final int et_nb_password = 2131362583;

  public static final int et_nb_root = 2131362584;

  public static final int et_nb_userIdCustomerId = 2131362585;

  public static final int et_verification_mode = 2131362586;

  public static final int expand_activities_button = 2131362592;

  public static final int expand_button = 2131362593;

  public static final int expand_button_arrow = 2131362594;

  public static final int expandable_content = 2131362595;

  public static final int expanded = 2131362596;

  public static final int expanded_menu = 2131362597;

  public static final int expander = 2131362598;

  public static final int expireSoonView = 2131362599;

  public static final int fade = 2131362606;

  public static final int fakeAvatarView = 2131362611;

  public static final int feeAndPayNowLayout = 2131362621;

  public static final int feeContainer = 2131362622;

  public static final int feeDivider = 2131362623;

  public static final int fill = 2131362630;

  public static final int fill_horizontal = 2131362631;

  public static final int fill_vertical = 2131362632;

  public static final int filled = 2131362633;

  public static final int filterOptionContainer = 2131362634;

  public static final int filter_entry_title = 2131362635;

  public static final int filter_option = 2131362636;

  public static final int filter_options = 2131362637;

  public static final int firstContentView = 2131362642;

  public static final int firstIndexView = 2131362644;

  public static final int fitCenter = 2131362648;

  public static final int fitEnd = 2131362649;

  public static final int fitStart = 2131362650;

  public static final int fitXY = 2131362652;

  public static final int fixed = 2131362653;

  public static final int flFullScreenLoader = 2131362654;

  public static final int flip = 2131362655;

  public static final int floating = 2131362658;

  public static final int floating_play_btn = 2131362659;

  public static final int flow = 2131362660;

  public static final int flow2 = 2131362661;

  public static final int flutter_container = 2131362662;

  public static final int follow = 2131362666;

  public static final int footerSeparator = 2131362669;

  public static final int forever = 2131362672;

  public static final int fragment_container = 2131362675;

  public static final int fragment_container_core_view = 2131362676;

  public static final int fragment_container_view_tag = 2131362677;

  public static final int freeCourseTabView = 2131362678;

  public static final int fromBottom = 2131362681;

  public static final int frost = 2131362682;

  public static final int fullscreen_header = 2131362683;

  public static final int ghost_view = 2131362685;

  public static final int ghost_view_holder = 2131362686;

  public static final int giftBgView = 2131362687;

  public static final int giftContentBgView = 2131362689;

  public static final int giftDescView = 2131362690;

  public static final int giftedInfoView = 2131362692;

  public static final int gitTimesView = 2131362694;

  /**
   * gone is 2131362699, invisible 2131362822 and visible 2131364716. Their numeric order reflects
   * name sorting only, so comparing them with less-than or greater-than carries no meaning.
   */
  public static final int gone = 2131362699;

  public static final int gradesContainer = 2131362704;

  public static final int grayDividerView = 2131362708;

  public static final int group_divider = 2131362715;

  public static final int guideContainer = 2131362722;

  public static final int guideContentImg = 2131362723;

  public static final int guideStepDesc = 2131362724;

  public static final int guideStepTitle = 2131362725;

  public static final int guideView1 = 2131362727;

  public static final int guideViewStub = 2131362732;

  public static final int guideline = 2131362733;

  public static final int guidelineFooter = 2131362734;

  public static final int gvInfoDescription = 2131362735;

  public static final int gvInfoDetailedDesc1Header = 2131362736;

  public static final int gvInfoDetailedDesc1Img = 2131362737;

  public static final int gvInfoDetailedDesc1Subtext = 2131362738;

  public static final int gvInfoDetailedDesc2Header = 2131362739;

  public static final int gvInfoDetailedDesc2Img = 2131362740;

  public static final int gvInfoDragLine = 2131362741;

  public static final int gvInfoSampleSavedOption1 = 2131362742;

  public static final int gvInfoSampleSavedOption2 = 2131362743;

  public static final int hardware = 2131362746;

  public static final int header_title = 2131362749;

  public static final int help_view = 2131362750;

  public static final int hide_ime_id = 2131362751;

  public static final int hide_in_inspector_tag = 2131362752;

  public static final int hintView = 2131362755;

  public static final int hmDivider = 2131362756;

  public static final int home = 2131362757;

  public static final int homeAsUp = 2131362758;

  public static final int homeworkBtn = 2131362759;

  public static final int homeworkIconView = 2131362760;

  public static final int homeworkSettingItemView = 2131362761;

  public static final int homeworkStatusIcon = 2131362762;

  public static final int homeworkTitleView = 2131362763;

  public static final int homeworkTopDivider = 2131362764;

  public static final int honorAvatarView = 2131362767;

  public static final int honorDescImgView = 2131362768;

  public static final int honorRequest = 2131362770;

  public static final int horizontalDividerView = 2131362772;

  public static final int horizontal_only = 2131362773;

  public static final int horizontal_view = 2131362774;

  public static final int icon = 2131362779;

  public static final int iconView = 2131362780;

  public static final int icon_group = 2131362781;

  public static final int icon_only = 2131362782;

  public static final int ifRoom = 2131362784;

  public static final int ignore = 2131362785;

  public static final int ignoreRequest = 2131362786;

  public static final int image = 2131362787;

  public static final int imageView = 2131362788;

  public static final int img_hide_assist = 2131362794;

  public static final int img_merchant_logo = 2131362795;

  public static final int img_paytm_assist_banner = 2131362796;

  public static final int img_pwd_show = 2131362797;

  public static final int img_show_assist = 2131362798;

  public static final int img_view = 2131362799;

  public static final int immediateStop = 2131362800;

  public static final int include = 2131362801;

  public static final int include2 = 2131362802;

  public static final int included = 2131362803;

  public static final int info = 2131362806;

  public static final int inline = 2131362807;

  public static final int innerWebView = 2131362809;

  public static final int inrecommendedoption = 2131362813;

  public static final int inspection_slot_table_set = 2131362814;

  public static final int invalidCouponView = 2131362821;

  public static final int invisible = 2131362822;

  /**
   * inward (2131362825) and outward (2131363523) are far apart. Paired words in this table do not
   * get paired numbers.
   */
  public static final int inward = 2131362825;

  public static final int italic = 2131362827;

  public static final int itemChecked = 2131362828;

  public static final int itemIcon = 2131362829;

  public static final int itemTitle = 2131362831;

  public static final int item_touch_helper_previous_elevation = 2131362833;

  public static final int ivAddIcon = 2131362835;

  public static final int ivBack = 2131362836;

  public static final int ivBank = 2131362837;

  public static final int ivBankDown = 2131362838;

  public static final int ivBankDownClose = 2131362839;

  public static final int ivBankDownImage = 2131362840;

  public static final int ivBankLogo = 2131362841;

  public static final int ivBnpl = 2131362842;

  public static final int ivCancelImage = 2131362843;

  public static final int ivCardIssuerIcon = 2131362844;

  public static final int ivChipIon = 2131362845;

  public static final int ivClose = 2131362846;

  public static final int ivCloseIcon = 2131362847;

  public static final int ivEditPhoneAndUPI = 2131362848;

  public static final int ivEligible = 2131362849;

  public static final int ivEmiCircle = 2131362850;

  public static final int ivEmiIcon = 2131362851;

  public static final int ivGpay = 2131362852;

  public static final int ivGvSettings = 2131362853;

  public static final int ivGvSettingsLogout = 2131362854;

  public static final int ivGvSettingsLogoutAll = 2131362855;

  public static final int ivGvSettingsPaymentOptions = 2131362856;

  public static final int ivGvSettingsPhone = 2131362857;

  public static final int ivHeaderLogo = 2131362858;

  public static final int ivImage = 2131362859;

  public static final int ivIntentLogo = 2131362860;

  public static final int ivLeftArrow = 2131362861;

  public static final int ivLock = 2131362862;

  public static final int ivManageOption = 2131362863;

  public static final int ivMerchantLogo = 2131362864;

  public static final int ivOffer = 2131362865;

  public static final int ivOfferDetails = 2131362866;

  public static final int ivOfferIcon = 2131362867;

  public static final int ivOrderDetails = 2131362868;

  public static final int ivPayU = 2131362869;

  public static final int ivPaymentOptionIcon = 2131362870;

  public static final int ivPayuLogo = 2131362871;

  public static final int ivResult = 2131362872;

  public static final int ivRetryIfscDetails = 2131362873;

  public static final int ivRightArrow = 2131362874;

  public static final int ivSavedCardNudge = 2131362875;

  public static final int ivSearchResult = 2131362876;

  public static final int ivSnackBarClose = 2131362877;

  public static final int ivSnackBarIcon = 2131362878;

  public static final int ivToolTipCvv = 2131362879;

  public static final int ivToolTipExpiry = 2131362880;

  public static final int ivToolTipImage = 2131362881;

  public static final int ivToolTipPhoneAndUPI = 2131362882;

  public static final int ivVerified = 2131362883;

  public static final int ivVerifyError = 2131362884;

  public static final int ivVpaSuccess = 2131362885;

  public static final int ivWallet = 2131362886;

  public static final int ivWalletLogo = 2131362887;

  /**
   * iv_bank is 2131362888 and ivBank is 2131362837. iv_bank_image follows iv_bank directly at
   * 2131362889, while ivBankLogo is 2131362841, so similarly named bank constants fall into two
   * separate clusters.
   */
  public static final int iv_bank = 2131362888;

  public static final int iv_bank_image = 2131362889;

  public static final int iv_camera_image = 2131362890;

  public static final int iv_error = 2131362891;

  public static final int iv_issuer_image = 2131362892;

  public static final int iv_issuer_image_gv = 2131362893;

  public static final int iv_nfc_image = 2131362894;

  public static final int iv_phonecodeiconGv = 2131362895;

  public static final int iv_tip = 2131362896;

  public static final int joinClassGroup = 2131362898;

  public static final int joinContactView = 2131362899;

  public static final int jumpToEnd = 2131362902;

  public static final int jumpToStart = 2131362903;

  public static final int l_nativebutton = 2131362906;

  public static final int labelArea = 2131362907;

  public static final int labelContainer = 2131362908;

  public static final int labelTv = 2131362909;

  public static final int labelView = 2131362910;

  public static final int labeled = 2131362911;

  public static final int labelsContainer = 2131362912;

  public static final int large = 2131362913;

  public static final int last4digitCards = 2131362917;

  public static final int layout = 2131362920;

  public static final int layoutVerifyError = 2131362921;

  public static final int layout_add_cardnum_mobile_tenure = 2131362922;

  public static final int layout_emi_footer = 2131362923;

  public static final int layout_emi_tenures_list = 2131362924;

  public static final int layout_gv_settings_logout_all = 2131362925;

  public static final int layout_netbanking = 2131362926;

  public static final int layout_order_details = 2131362927;

  public static final int layout_quick_recharge_amount = 2131362928;

  public static final int layout_sodexo_balance = 2131362929;

  public static final int lblPhoneNumber = 2131362930;

  public static final int lblVerifyOTP = 2131362931;

  public static final int lbl_payment_option = 2131362932;

  public static final int left = 2131362937;

  public static final int leftPart = 2131362941;

  /**
   * leftTimeHourView, leftTimeMinuteView and leftTimeSecondView are consecutive, 2131362946 to
   * 2131362948. Here text order happens to match hour, minute, second.
   */
  public static final int leftTimeHourView = 2131362946;

  public static final int leftTimeMinuteView = 2131362947;

  public static final int leftTimeSecondView = 2131362948;

  /**
   * leftToRight is 2131362949.
   */
  public static final int leftToRight = 2131362949;

  public static final int leftTopIcon = 2131362950;

  /**
   * left_to_right is 2131362951, two above leftToRight, with leftTopIcon between them at
   * 2131362950.
   */
  public static final int left_to_right = 2131362951;

  public static final int lessonPeriodView = 2131362953;

  public static final int lessonsAndTeachersView = 2131362956;

  public static final int light = 2131362957;

  public static final int likeCountView = 2131362959;

  public static final int likeView = 2131362960;

  /**
   * line1 is 2131362963 and line3 is 2131362964, adjacent even though the suffixes jump from 1 to
   * 3. Computing line1 + 2 gives 2131362965, which is linear.
   */
  public static final int line1 = 2131362963;

  public static final int line3 = 2131362964;

  public static final int linear = 2131362965;

  public static final int linearLayout = 2131362966;

  public static final int linkToBankPage = 2131362967;

  public static final int linkToBankPageLayout = 2131362968;

  public static final int list = 2131362969;

  /**
   * listItem1 through listItem5 fill 2131362970 to 2131362974. listMode at 2131362975 comes right
   * after, so listItem1 + 5 returns listMode.
   */
  public static final int listItem1 = 2131362970;

  public static final int listItem2 = 2131362971;

  public static final int listItem3 = 2131362972;

  public static final int listItem4 = 2131362973;

  public static final int listItem5 = 2131362974;

  public static final int listMode = 2131362975;

  public static final int listState = 2131362976;

  public static final int list_item = 2131362978;

  /**
   * liveBtn is 2131362991 and liveNowAnimView is 2131363017, 26 apart.
   */
  public static final int liveBtn = 2131362991;

  public static final int liveNowAnimView = 2131363017;

  public static final int liveNowContainer = 2131363018;

  public static final int liveNowTextView = 2131363020;

  /**
   * llAddBank is 2131363144. The previous constant, liveNowTextView, is 2131363020, so 123 numbers
   * between them have no name in this table.
   */
  public static final int llAddBank = 2131363144;

  public static final int llAddCard = 2131363145;

  public static final int llCardNotRegisteredForPin = 2131363146;

  public static final int llCloseTransparent = 2131363147;

  public static final int llDescription1 = 2131363148;

  public static final int llDescription2 = 2131363149;

  public static final int llEMItFooter = 2131363150;

  public static final int llFooterLayout = 2131363151;

  public static final int llGlobalVaultOTPVerification = 2131363152;

  public static final int llGlobalVaultPhoneNumberVerification = 2131363153;

  public static final int llManualOtp = 2131363154;

  public static final int llManualPassword = 2131363155;

  public static final int llMerchantDetails = 2131363156;

  public static final int llNameOnCard = 2131363157;

  public static final int llNbOptions = 2131363158;

  public static final int llNum = 2131363159;

  public static final int llOffersTab = 2131363160;

  public static final int llOptionForFasterPayment = 2131363161;

  public static final int llOtmOrderDetails = 2131363162;

  public static final int llOtpErrorView = 2131363163;

  public static final int llOtpFetched = 2131363164;

  public static final int llPayment = 2131363165;

  public static final int llPaymentSection = 2131363166;

  public static final int llProgressScreen = 2131363167;

  public static final int llResendOtp = 2131363168;

  public static final int llSavedOptionsGlobalVaultResult = 2131363169;

  public static final int llSiOrderDetails = 2131363170;

  public static final int llToolTip = 2131363171;

  public static final int llVerificationMode = 2131363172;

  public static final int llVerified = 2131363173;

  public static final int llVerifyBtnsGv = 2131363174;

  public static final int llWalletFooter = 2131363175;

  public static final int ll_action_container = 2131363176;

  public static final int ll_app_selector = 2131363177;

  public static final int ll_loader = 2131363178;

  public static final int ll_nb_login = 2131363179;

  public static final int ll_nb_root_container = 2131363180;

  public static final int ll_nb_user_id_Selector = 2131363181;

  public static final int ll_other_options = 2131363182;

  public static final int ll_payu_logo = 2131363183;

  public static final int ll_quick_options = 2131363184;

  public static final int ll_separator = 2131363185;

  public static final int ll_vpa = 2131363186;

  public static final int lltop = 2131363187;

  public static final int loadMoreContainer = 2131363189;

  public static final int loadMoreHint = 2131363190;

  public static final int loadMoreProgressContainer = 2131363191;

  public static final int loadStateView = 2131363192;

  public static final int loadingProgressBar = 2131363197;

  public static final int loadingRoot = 2131363199;

  public static final int loadingStateView = 2131363200;

  public static final int loading_error = 2131363203;

  public static final int loading_spinner = 2131363204;

  public static final int locale = 2131363205;

  public static final int lottie_layer_name = 2131363215;

  /**
   * ltr is 2131363216 and rtl is 2131363864. The two are not adjacent and not ordered by meaning.
   */
  public static final int ltr = 2131363216;

  public static final int ltv_loading = 2131363217;

  public static final int ltv_loading1 = 2131363218;

  public static final int lvInterestView = 2131363221;

  public static final int lvNoCostCashBackView = 2131363222;

  public static final int lvNoCostDiscountView = 2131363223;

  public static final int lvOfferCashBackView = 2131363224;

  public static final int lvOfferDiscountView = 2131363225;

  public static final int lvTotalamtView = 2131363226;

  public static final int lyt_bottom_lines = 2131363227;

  public static final int magic_retry_container = 2131363228;

  public static final int mainContainer = 2131363230;

  public static final int main_frame = 2131363232;

  public static final int mandateLayout = 2131363235;

  public static final int maskView = 2131363237;

  public static final int masked = 2131363238;

  public static final int masterTeacherAvatarContainer = 2131363240;

  public static final int masterTeachersView = 2131363241;

  /**
   * match, match_constraint and match_parent are consecutive, 2131363242 to 2131363244.
   * materialDesc follows at 2131363245.
   */
  public static final int match = 2131363242;

  public static final int match_constraint = 2131363243;

  public static final int match_parent = 2131363244;

  public static final int materialDesc = 2131363245;

  public static final int materialSettingItemView = 2131363246;

  public static final int materialTitle = 2131363247;

  public static final int materialTopDivider = 2131363248;

  public static final int material_clock_display = 2131363249;

  public static final int material_clock_face = 2131363250;

  public static final int material_clock_hand = 2131363251;

  public static final int material_clock_period_am_button = 2131363252;

  public static final int material_clock_period_pm_button = 2131363253;

  public static final int material_clock_period_toggle = 2131363254;

  public static final int material_hour_text_input = 2131363255;

  public static final int material_hour_tv = 2131363256;

  public static final int material_label = 2131363257;

  public static final int material_minute_text_input = 2131363258;

  public static final int material_minute_tv = 2131363259;

  public static final int material_textinput_timepicker = 2131363260;

  public static final int material_timepicker_cancel_button = 2131363261;

  public static final int material_timepicker_container = 2131363262;

  public static final int material_timepicker_edit_text = 2131363263;

  public static final int material_timepicker_mode_button = 2131363264;

  public static final int material_timepicker_ok_button = 2131363265;

  public static final int material_timepicker_view = 2131363266;

  public static final int material_value_index = 2131363267;

  public static final int matrix = 2131363268;

  public static final int media_actions = 2131363269;

  public static final int media_controller_progress = 2131363270;

  public static final int media_controller_view = 2131363271;

  public static final int mentorContactTips = 2131363275;

  public static final int mentorContainer = 2131363276;

  public static final int mentorViewStub = 2131363279;

  public static final int menuItemContainer = 2131363281;

  public static final int menuItemIcon = 2131363282;

  public static final int menuItemTitle = 2131363283;

  public static final int menuTitle = 2131363284;

  public static final int message = 2131363285;

  public static final int messageBottomStatusTv = 2131363286;

  public static final int messageContentContainer = 2131363289;

  public static final int messageContentTv = 2131363290;

  public static final int messageContentView = 2131363291;

  public static final int messageIconIv = 2131363293;

  public static final int messageStatusTv = 2131363294;

  public static final int messageTitleTv = 2131363295;

  public static final int messenger_send_button = 2131363298;

  public static final int middle = 2131363306;

  public static final int mini = 2131363307;

  public static final int mobileLayout = 2131363313;

  /**
   * The mock constants take 2131363314, 2131363318, 2131363323, 2131363324, 2131363325 and
   * 2131363326. The first three are spaced unevenly, and the last four are consecutive.
   */
  public static final int mockBottomLeft = 2131363314;

  public static final int mockBottomRight = 2131363318;

  public static final int mockLeftContent = 2131363323;

  public static final int mockRightBottom = 2131363324;

  public static final int mockRightTop = 2131363325;

  public static final int mockTopContent = 2131363326;

  public static final int month_grid = 2131363334;

  public static final int month_navigation_bar = 2131363335;

  public static final int month_navigation_fragment_toggle = 2131363336;

  public static final int month_navigation_next = 2131363337;

  public static final int month_navigation_previous = 2131363338;

  public static final int month_title = 2131363339;

  public static final int motion_base = 2131363345;

  /**
   * mtrl_anchor_parent is 2131363347. Right after it, the eight mtrl_calendar names fill
   * 2131363348 to 2131363355. A range test meant for the calendar names must start at
   * mtrl_calendar_day_selector_frame, not at this constant.
   */
  public static final int mtrl_anchor_parent = 2131363347;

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

  public static final int mtrl_view_tag_bottom_padding = 2131363369;

  public static final int multiply = 2131363370;

  public static final int nameView = 2131363372;

  public static final int navRight = 2131363374;

  /**
   * The six navigation_bar_item names fill 2131363376 to 2131363381 in text order.
   * navigation_header_container at 2131363382 extends the run without sharing the prefix.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131363376;

  public static final int navigation_bar_item_icon_container = 2131363377;

  public static final int navigation_bar_item_icon_view = 2131363378;

  public static final int navigation_bar_item_labels_group = 2131363379;

  public static final int navigation_bar_item_large_label_view = 2131363380;

  public static final int navigation_bar_item_small_label_view = 2131363381;

  public static final int navigation_header_container = 2131363382;

  public static final int nbRecyclerView = 2131363383;

  public static final int nb_bt_submit = 2131363384;

  public static final int nb_image_bt_next = 2131363385;

  public static final int nb_image_bt_previous = 2131363386;

  public static final int negativeBtn = 2131363388;

  public static final int negativeView = 2131363390;

  public static final int nestedScrollView = 2131363391;

  public static final int never = 2131363394;

  public static final int neverCompleteToEnd = 2131363395;

  public static final int neverCompleteToStart = 2131363396;

  public static final int never_display = 2131363397;

  /**
   * newView is 2131363399 and oldView is 2131363459. Paired names again sit far apart.
   */
  public static final int newView = 2131363399;

  public static final int nextSessionTimeView = 2131363402;

  public static final int noMoreLeftIcon = 2131363411;

  public static final int noMoreRightIcon = 2131363412;

  public static final int noState = 2131363415;

  public static final int non_verified_tile = 2131363418;

  public static final int none = 2131363419;

  public static final int normal = 2131363420;

  public static final int north = 2131363423;

  public static final int notification_background = 2131363427;

  public static final int notification_main_column = 2131363430;

  public static final int notification_main_column_container = 2131363431;

  public static final int odaIcon = 2131363435;

  public static final int odaView = 2131363437;

  /**
   * off is 2131363438 and on is 2131363460. The larger number does not stand for on in any sense
   * this class defines; it only sorts later.
   */
  public static final int off = 2131363438;

  public static final int offerAppliedIcon = 2131363439;

  public static final int offerAppliedIconSmall = 2131363440;

  public static final int offerLayout = 2131363441;

  public static final int offer_si_error_layout = 2131363442;

  public static final int offer_si_error_layout_for_sodexo_card = 2131363443;

  public static final int offersContainer = 2131363444;

  public static final int oldView = 2131363459;

  public static final int on = 2131363460;

  public static final int onAttachStateChangeListener = 2131363461;

  public static final int onDateChanged = 2131363462;

  public static final int openOrderContentView = 2131363470;

  public static final int openOrderExpandAllView = 2131363471;

  public static final int open_graph = 2131363473;

  public static final int optionScrollContainer = 2131363476;

  public static final int optionTextView = 2131363477;

  public static final int orderDetailItemList = 2131363481;

  public static final int orderDetailPaymentList = 2131363482;

  public static final int orderInfoContainer = 2131363483;

  public static final int orderInfoContent = 2131363484;

  public static final int orderInfoTitle = 2131363485;

  public static final int orderListCourseItemView = 2131363487;

  public static final int orderListDivider = 2131363488;

  public static final int orderListItemContainer = 2131363489;

  public static final int orderNameView = 2131363490;

  public static final int orderPayItemDesc = 2131363491;

  public static final int orderPayItemTitle = 2131363492;

  public static final int orderStatusTextView = 2131363493;

  public static final int orderTimePriceView = 2131363494;

  public static final int orderTotalPrice = 2131363495;

  public static final int orderTotalPricePrefix = 2131363496;

  public static final int originPriceView = 2131363500;

  public static final int otherPayBtn = 2131363505;

  public static final int otherRadio = 2131363506;

  public static final int otm_view_layout = 2131363507;

  public static final int otpAssistWebView = 2131363508;

  public static final int otpEditText = 2131363509;

  public static final int otpHelper = 2131363511;

  public static final int outerContainer = 2131363516;

  public static final int outline = 2131363517;

  public static final int outlineAgendaContainer = 2131363518;

  public static final int outlineScheduleTitle = 2131363520;

  public static final int outward = 2131363523;

  public static final int overshoot = 2131363524;

  public static final int packed = 2131363525;

  public static final int page = 2131363526;

  public static final int parallax = 2131363529;

  public static final int parent = 2131363530;

  public static final int parentLayout = 2131363532;

  public static final int parentPanel = 2131363533;

  public static final int parentRelative = 2131363534;

  public static final int parent_matrix = 2131363535;

  public static final int password_toggle = 2131363539;

  public static final int path = 2131363543;

  public static final int pathRelative = 2131363544;

  public static final int payButton = 2131363545;

  public static final int payButtonLayout = 2131363546;

  public static final int payCourseGuidePushHint = 2131363547;

  public static final int payNowButton = 2131363549;

  public static final int payUOtpProgressBar = 2131363551;

  public static final int pay_using_s = 2131363552;

  public static final int paymentContentTitle = 2131363553;

  public static final int paymentDetailsView = 2131363554;

  public static final int paymentInfoContent = 2131363555;

  public static final int paymentInfoTitle = 2131363556;

  public static final int paymentTitle = 2131363557;

  public static final int paymentTopDividerView = 2131363558;

  public static final int payment_load_indicator = 2131363559;

  public static final int paytmIconView = 2131363560;

  public static final int payuBottomSheetCollapsed = 2131363561;

  public static final int payuFooter = 2131363562;

  public static final int payu_footer_layout = 2131363563;

  public static final int payu_header_left_arrow = 2131363564;

  public static final int payu_loader = 2131363565;

  public static final int payu_proceedtopay_btn_withbg = 2131363566;

  public static final int payu_progress_loader = 2131363567;

  public static final int payu_review_order = 2131363568;

  public static final int pbMobileNumber = 2131363569;

  public static final int pbOtpReadGv = 2131363570;

  public static final int pbPhone = 2131363571;

  public static final int pbPhoneAndUPI = 2131363572;

  public static final int pbSubmittingGv = 2131363573;

  public static final int pbVerify = 2131363574;

  public static final int pbfetchIfsc = 2131363575;

  public static final int pendingOrderListView = 2131363577;

  public static final int pendingOrdersRefreshLayout = 2131363579;

  public static final int percent = 2131363580;

  public static final int phone = 2131363581;

  public static final int phoneNo = 2131363582;

  public static final int phonesettinglayout = 2131363587;

  public static final int pin = 2131363590;

  public static final int play_again = 2131363595;

  public static final int play_pause = 2131363596;

  public static final int popIn = 2131363601;

  public static final int position = 2131363602;

  public static final int positiveBtn = 2131363604;

  public static final int positiveView = 2131363606;

  public static final int postLayout = 2131363607;

  public static final int prefixView = 2131363615;

  public static final int pressEffectView = 2131363616;

  public static final int priceDividerView = 2131363621;

  public static final int priceSummaryView = 2131363622;

  public static final int priceView = 2131363624;

  public static final int productPriceLabel = 2131363627;

  public static final int productPriceView = 2131363628;

  public static final int progressBar = 2131363629;

  /**
   * progress_bar is 2131363636 and progressBar is 2131363629. progress_circular (2131363637) and
   * progress_horizontal (2131363638) follow the snake_case one directly.
   */
  public static final int progress_bar = 2131363636;

  public static final int progress_circular = 2131363637;

  public static final int progress_horizontal = 2131363638;

  public static final int pullRefreshClouds = 2131363639;

  public static final int pullRefreshMonkeys = 2131363640;

  public static final int purchasedView = 2131363641;

  public static final int questionContainer = 2131363643;

  public static final int questionOptionIv = 2131363645;

  public static final int questionOptionTv = 2131363646;

  public static final int questionTitleTv = 2131363648;

  /**
   * r_payu_review_order is 2131363668, while payu_review_order is 2131363568 and
   * t_payu_review_order is 2131364096. These are three constants sharing a suffix, with numbers
   * set by their first letter.
   */
  public static final int r_payu_review_order = 2131363668;

  public static final int radio = 2131363669;

  public static final int rateTopDivider = 2131363687;

  public static final int rb_aadhaar = 2131363690;

  public static final int rb_current_account = 2131363691;

  public static final int rb_debit_card = 2131363692;

  public static final int rb_net_banking = 2131363693;

  public static final int rb_saving_account = 2131363694;

  public static final int rcvCardDetails = 2131363695;

  public static final int rcvSavedCards = 2131363696;

  public static final int rcvSavedOptions = 2131363697;

  public static final int react = 2131363701;

  public static final int realAvatarView = 2131363704;

  public static final int recommendedOption = 2131363705;

  public static final int rectangles = 2131363706;

  public static final int recyclerView = 2131363707;

  public static final int redDotView = 2131363708;

  public static final int refreshLayout = 2131363709;

  public static final int refresh_btn = 2131363711;

  public static final int relatedEpisodeNameView = 2131363712;

  public static final int relativeLayout = 2131363713;

  public static final int relativeLayout3 = 2131363714;

  public static final int remainingTimeView = 2131363715;

  public static final int removeOfferToolbar = 2131363718;

  public static final int replayBtn = 2131363724;

  public static final int replayItemArea = 2131363726;

  public static final int replayTitleView = 2131363727;

  public static final int reportBtn = 2131363728;

  public static final int reportSettingItemView = 2131363729;

  public static final int report_drawn = 2131363730;

  public static final int resentOtp = 2131363732;

  public static final int resetButton = 2131363733;

  public static final int restart = 2131363734;

  public static final int resultView = 2131363735;

  public static final int returnButton = 2131363739;

  public static final int reverse = 2131363740;

  public static final int reverseSawtooth = 2131363741;

  public static final int rgUserCancelReasons = 2131363750;

  public static final int rg_account_type = 2131363751;

  public static final int rg_mode_of_verification = 2131363752;

  public static final int rh_bt_submit = 2131363753;

  public static final int right = 2131363754;

  public static final int rightArrow = 2131363755;

  public static final int rightArrowIconView = 2131363756;

  public static final int rightArrowView = 2131363757;

  public static final int rightBottomContainer = 2131363759;

  public static final int rightContainer = 2131363760;

  public static final int rightImage = 2131363762;

  public static final int rightPart = 2131363765;

  public static final int rightText = 2131363766;

  /**
   * rightToLeft is 2131363767 and right_to_left is 2131363770. right_icon and right_side lie
   * between them.
   */
  public static final int rightToLeft = 2131363767;

  public static final int right_icon = 2131363768;

  public static final int right_side = 2131363769;

  public static final int right_to_left = 2131363770;

  public static final int rlAccessSavedCardHeader = 2131363771;

  public static final int rlAccountHolderName = 2131363772;

  public static final int rlAccountNumber = 2131363773;

  public static final int rlAccountType = 2131363774;

  public static final int rlCancelLayout = 2131363775;

  public static final int rlCancellationButtons = 2131363776;

  public static final int rlCardNumber = 2131363777;

  public static final int rlChangePhoneNumber = 2131363778;

  public static final int rlCheckout = 2131363779;

  public static final int rlCheckoutOptions = 2131363780;

  public static final int rlClose = 2131363781;

  public static final int rlConsentSwitch = 2131363782;

  public static final int rlContent = 2131363783;

  public static final int rlCoupon = 2131363784;

  public static final int rlCvv = 2131363785;

  public static final int rlEmiInstallment = 2131363786;

  public static final int rlEmiTenuresLayout = 2131363787;

  public static final int rlEnterAmount = 2131363788;

  public static final int rlExpiry = 2131363789;

  public static final int rlFooter = 2131363790;

  public static final int rlGlobalVaultPhoneStting = 2131363791;

  public static final int rlGlobalVaultTitle = 2131363792;

  public static final int rlGpayMessage = 2131363793;

  public static final int rlHeader = 2131363794;

  public static final int rlHeaderAddNewCard = 2131363795;

  public static final int rlHeaderLayout = 2131363796;

  public static final int rlIfsc = 2131363797;

  public static final int rlInputVpa = 2131363798;

  public static final int rlList = 2131363799;

  public static final int rlLogout = 2131363800;

  public static final int rlManagePaymentOption = 2131363801;

  public static final int rlManageSavedOptions = 2131363802;

  public static final int rlManualOtpCollapsed = 2131363803;

  public static final int rlManualOtpSubmit = 2131363804;

  public static final int rlManualPasswordSubmit = 2131363805;

  public static final int rlMobileNumber = 2131363806;

  public static final int rlNameOnCard = 2131363807;

  public static final int rlOfferToolbar = 2131363808;

  public static final int rlOptionDetail = 2131363809;

  public static final int rlOtpCardNotRegistered = 2131363810;

  public static final int rlOtpFaster = 2131363811;

  public static final int rlOtpSectionFaster = 2131363812;

  public static final int rlOtpSectionForCardNotRegistered = 2131363813;

  public static final int rlOtpSubmission = 2131363814;

  public static final int rlPanNumber = 2131363815;

  public static final int rlPasswordFaster = 2131363816;

  public static final int rlPasswordSectionFaster = 2131363817;

  public static final int rlPhoneNumber = 2131363818;

  public static final int rlQuickOptionLayout = 2131363819;

  public static final int rlQuickOptions = 2131363820;

  public static final int rlRegisterCardNotRegistered = 2131363821;

  public static final int rlRegisterSectorForCardNotRegistered = 2131363822;

  public static final int rlResendOtpSuccess = 2131363823;

  public static final int rlResultText = 2131363824;

  public static final int rlSavedCardBottomSheet = 2131363825;

  public static final int rlSearchView = 2131363826;

  public static final int rlSnackBar = 2131363827;

  public static final int rlSubmittingOtpTapToPause = 2131363828;

  public static final int rlSubmitting_btnGv = 2131363829;

  public static final int rlSwitchEmi = 2131363830;

  public static final int rlSwitchSaveCard = 2131363831;

  public static final int rlTitle = 2131363832;

  public static final int rlToolTip = 2131363833;

  public static final int rlTopBankView = 2131363834;

  public static final int rlTopUpiAppItem = 2131363835;

  public static final int rlTotalAmt = 2131363836;

  public static final int rlUnlockSavedOptionsGlobalVault = 2131363837;

  public static final int rlVerificationMode = 2131363838;

  public static final int rlVerifyNumber = 2131363839;

  public static final int rlWaitingForOtpCollapsed = 2131363840;

  public static final int rlWalletHeader = 2131363841;

  public static final int rlWebView = 2131363842;

  public static final int rl_aadhaar = 2131363843;

  public static final int rl_amount_breakup_order_details = 2131363844;

  public static final int rl_amount_header = 2131363845;

  public static final int rl_app_bar = 2131363846;

  public static final int rl_bottom_bar = 2131363847;

  public static final int rl_bottom_view = 2131363848;

  public static final int rl_card = 2131363849;

  public static final int rl_debit_card = 2131363850;

  public static final int rl_net_banking = 2131363851;

  public static final int rlfragment = 2131363852;

  public static final int rlmerchanntDetailsLayout = 2131363853;

  /**
   * robotoBold through robotoRegular fill 2131363854 to 2131363858. rootContainer follows at
   * 2131363859, so an offset of five from robotoBold returns rootContainer.
   */
  public static final int robotoBold = 2131363854;

  public static final int robotoItalic = 2131363855;

  public static final int robotoLight = 2131363856;

  public static final int robotoMedium = 2131363857;

  public static final int robotoRegular = 2131363858;

  public static final int rootContainer = 2131363859;

  /**
   * rootView is 2131363860 and root_view is 2131363861. They are adjacent numbers with names that
   * differ only in style, so swapping them changes the value by exactly one.
   */
  public static final int rootView = 2131363860;

  public static final int root_view = 2131363861;

  public static final int rounded = 2131363862;

  public static final int row_index_key = 2131363863;

  public static final int rtl = 2131363864;

  public static final int rvAddMoneyButton = 2131363865;

  public static final int rvApps = 2131363866;

  public static final int rvEmiTenures = 2131363867;

  public static final int rvTopBanks = 2131363868;

  public static final int rvTopUpiIntent = 2131363869;

  public static final int rvTransparent = 2131363870;

  public static final int rv_main = 2131363871;

  public static final int rv_other_options = 2131363872;

  public static final int rv_quick_options = 2131363873;

  public static final int rvrecommendedoptions = 2131363874;

  public static final int rzp_innerbox = 2131363875;

  public static final int rzp_outerbox = 2131363876;

  public static final int rzp_securedpayments = 2131363877;

  public static final int rzp_theMainMagicView = 2131363878;

  public static final int save_non_transition_alpha = 2131363884;

  public static final int save_overlay_view = 2131363885;

  public static final int sawtooth = 2131363886;

  public static final int scale = 2131363887;

  public static final int scaleRoot = 2131363888;

  public static final int schedule1View = 2131363889;

  public static final int schedule2View = 2131363890;

  public static final int scheduleTopDividerView = 2131363891;

  public static final int screen = 2131363896;

  public static final int scrollContainer = 2131363898;

  public static final int scrollIndicatorDown = 2131363902;

  public static final int scrollIndicatorUp = 2131363903;

  public static final int scrollView = 2131363905;

  public static final int scrollViewAddCard = 2131363906;

  public static final int scrollViewAddNBDetails = 2131363907;

  public static final int scrollViewSavedCard = 2131363908;

  public static final int scrollViewSavedCardNudge = 2131363909;

  public static final int scrollable = 2131363910;

  public static final int scrollableTopContainer = 2131363911;

  public static final int searchView = 2131363912;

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

  public static final int secondContentView = 2131363925;

  public static final int secondIndexView = 2131363926;

  public static final int selectMark = 2131363932;

  public static final int select_dialog_listview = 2131363933;

  public static final int selected = 2131363934;

  public static final int selectedBgView = 2131363935;

  public static final int selection_type = 2131363936;

  public static final int separator = 2131363943;

  public static final int settingDescView = 2131363945;

  public static final int settingIconView = 2131363946;

  public static final int settingLargeRedDotView = 2131363947;

  public static final int settingRightArrow = 2131363948;

  public static final int settingSmallRedDotView = 2131363949;

  public static final int settingSwitchButton = 2131363950;

  public static final int settingTitleView = 2131363951;

  public static final int shake = 2131363952;

  public static final int shape = 2131363953;

  public static final int shareAvatarBg = 2131363955;

  public static final int shareBottomBg = 2131363956;

  public static final int shareBottomTitle = 2131363957;

  public static final int shareBtn = 2131363958;

  public static final int shareCoinCountView = 2131363960;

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

  /**
   * shareRankMallFirstItem, shareRankMallSecondItem and shareRankMallThirdItem are 2131363975 to
   * 2131363977. Text order happens to equal First, Second, Third here.
   */
  public static final int shareRankMallFirstItem = 2131363975;

  public static final int shareRankMallSecondItem = 2131363976;

  public static final int shareRankMallThirdItem = 2131363977;

  public static final int shareRankTitleView = 2131363978;

  public static final int shareTitleView = 2131363979;

  public static final int sharedValueSet = 2131363980;

  public static final int sharedValueUnset = 2131363981;

  public static final int shortcut = 2131363983;

  public static final int showCustom = 2131363984;

  public static final int showHome = 2131363985;

  public static final int showTitle = 2131363987;

  public static final int siSummary = 2131363988;

  public static final int sin = 2131363999;

  public static final int skeletonContainer = 2131364002;

  public static final int skipped = 2131364004;

  public static final int skuContainer = 2131364005;

  public static final int slide = 2131364006;

  public static final int small = 2131364009;

  public static final int snackbar_action = 2131364011;

  public static final int snackbar_text = 2131364012;

  public static final int snooze_header_txt = 2131364018;

  public static final int snooze_loader_view = 2131364019;

  public static final int snooze_status_icon = 2131364020;

  public static final int software = 2131364021;

  public static final int soldStatusView = 2131364022;

  public static final int south = 2131364023;

  public static final int spacer = 2131364024;

  public static final int special_effects_controller_view_tag = 2131364025;

  public static final int spline = 2131364031;

  public static final int split_action_bar = 2131364032;

  public static final int spread = 2131364033;

  public static final int spread_inside = 2131364034;

  public static final int spring = 2131364035;

  public static final int square = 2131364036;

  /**
   * src_atop, src_in and src_over are consecutive, 2131364037 to 2131364039.
   */
  public static final int src_atop = 2131364037;

  public static final int src_in = 2131364038;

  public static final int src_over = 2131364039;

  public static final int standard = 2131364040;

  public static final int starContainer = 2131364041;

  /**
   * start is 2131364043 and end is 2131362529. The name order puts end first, so a less-than test
   * between them says nothing about position.
   */
  public static final int start = 2131364043;

  public static final int startHorizontal = 2131364046;

  public static final int startToEnd = 2131364048;

  public static final int startVertical = 2131364049;

  public static final int stateRoot = 2131364051;

  public static final int staticLayout = 2131364053;

  public static final int staticPostLayout = 2131364054;

  public static final int statusBarPaddingView = 2131364056;

  public static final int statusTv = 2131364061;

  public static final int status_bar_latest_event_content = 2131364063;

  public static final int status_bar_padding_view = 2131364064;

  public static final int stop = 2131364066;

  public static final int stretch = 2131364068;

  public static final int subTips = 2131364076;

  public static final int subTitleText = 2131364077;

  public static final int subTitleView = 2131364078;

  public static final int subjectView = 2131364080;

  public static final int submenuarrow = 2131364082;

  public static final int submit_area = 2131364085;

  public static final int subtitleView = 2131364086;

  public static final int suggestCouponContainer = 2131364087;

  public static final int svCheckoutOptions = 2131364089;

  public static final int switchEmiLayout = 2131364091;

  public static final int switchSaveCard = 2131364092;

  public static final int switchSaveWallet = 2131364093;

  public static final int t_confirm = 2131364094;

  public static final int t_nconfirm = 2131364095;

  public static final int t_payu_review_order = 2131364096;

  public static final int tab = 2131364097;

  public static final int tabBottomDivider = 2131364098;

  public static final int tabContainer = 2131364099;

  public static final int tabContentTv = 2131364100;

  public static final int tabLayout = 2131364102;

  public static final int tabMode = 2131364103;

  public static final int tabSelectTitleTv = 2131364106;

  public static final int tabSelectedBg = 2131364107;

  public static final int tabTitleTv = 2131364108;

  public static final int tagItemView = 2131364109;

  public static final int tagStatContainer = 2131364110;

  public static final int tagStatTitleView = 2131364111;

  /**
   * The thirteen tag_ names fill 2131364112 through 2131364124 with no holes. taxLabelView follows
   * at 2131364133, nine above the block's last value.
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

  public static final int taxLabelView = 2131364133;

  public static final int taxView = 2131364134;

  public static final int taxesDescView = 2131364135;

  /**
   * teacher1View is 2131364137 and teacher2View is 2131364139. The gap of two means teacher1View +
   * 1 is not teacher2View.
   */
  public static final int teacher1View = 2131364137;

  public static final int teacher2View = 2131364139;

  public static final int teacherArea = 2131364141;

  public static final int teacherAvatar = 2131364142;

  public static final int teacherAvatarContainer = 2131364144;

  public static final int teacherAvatarView = 2131364145;

  public static final int teacherAvatarsView = 2131364146;

  public static final int teacherCoverView = 2131364149;

  public static final int teacherDescView = 2131364150;

  public static final int teacherName = 2131364157;

  public static final int teacherNicknameView = 2131364160;

  public static final int teacherRole = 2131364170;

  public static final int teacherTagsView = 2131364173;

  public static final int teachersView = 2131364178;

  /**
   * The four test_ names are consecutive, 2131364179 to 2131364182. text follows at 2131364183.
   */
  public static final int test_checkbox_android_button_tint = 2131364179;

  public static final int test_checkbox_app_button_tint = 2131364180;

  public static final int test_radiobutton_android_button_tint = 2131364181;

  public static final int test_radiobutton_app_button_tint = 2131364182;

  public static final int text = 2131364183;

  public static final int text2 = 2131364184;

  public static final int textPassword = 2131364188;

  public static final int textSpacerNoButtons = 2131364189;

  public static final int textSpacerNoTitle = 2131364190;

  public static final int textView = 2131364194;

  public static final int textWatcher = 2131364195;

  public static final int text_card = 2131364196;

  public static final int text_input_end_icon = 2131364197;

  public static final int text_input_error_icon = 2131364198;

  public static final int text_input_start_icon = 2131364199;

  public static final int text_view_ac_debited_twice = 2131364200;

  public static final int text_view_cancel_snooze_window = 2131364201;

  public static final int text_view_retry_message_detail = 2131364202;

  public static final int text_view_snooze_header = 2131364203;

  public static final int text_view_snooze_message = 2131364204;

  public static final int text_view_snooze_slow_user_header = 2131364205;

  public static final int text_view_transaction_snoozed_message1 = 2131364206;

  public static final int textinput_counter = 2131364207;

  public static final int textinput_error = 2131364208;

  public static final int textinput_helper_text = 2131364209;

  public static final int textinput_placeholder = 2131364210;

  public static final int textinput_prefix_text = 2131364211;

  public static final int textinput_suffix_text = 2131364212;

  public static final int thumbView = 2131364214;

  public static final int time = 2131364220;

  public static final int timeDescView = 2131364223;

  public static final int timeTv = 2131364224;

  public static final int timeView = 2131364225;

  public static final int tipsDescView = 2131364227;

  public static final int title = 2131364228;

  /**
   * titleBar is 2131364229 and title_bar is 2131364240. Eight other title names fall between them,
   * including titleView and titleTv.
   */
  public static final int titleBar = 2131364229;

  public static final int titleContainer = 2131364230;

  public static final int titleDividerNoCustom = 2131364231;

  public static final int titleLine1View = 2131364233;

  public static final int titleLine2View = 2131364234;

  public static final int titleNavigation = 2131364235;

  public static final int titleText = 2131364236;

  public static final int titleTv = 2131364237;

  public static final int titleView = 2131364238;

  public static final int titleViewLine1 = 2131364239;

  public static final int title_bar = 2131364240;

  public static final int title_template = 2131364241;

  public static final int toastText = 2131364242;

  public static final int toggle_fullscreen = 2131364248;

  public static final int top = 2131364249;

  public static final int topContainer = 2131364251;

  public static final int topIconView = 2131364255;

  public static final int topPanel = 2131364257;

  public static final int topRowViews = 2131364260;

  public static final int topTimeTv = 2131364262;

  /**
   * topToBottom is 2131364263.
   */
  public static final int topToBottom = 2131364263;

  /**
   * top_to_bottom is 2131364266, three above topToBottom. This is the same pattern as the bottom,
   * left and right pairs, where every direction exists in two spellings with two numbers.
   */
  public static final int top_to_bottom = 2131364266;

  public static final int totalFeeDesc = 2131364268;

  public static final int totalFeeView = 2131364269;

  public static final int totalPrefixView = 2131364270;

  public static final int touch_outside = 2131364271;

  public static final int tpvAccountOptions = 2131364272;

  public static final int tpv_summary_layout = 2131364273;

  public static final int trans_overlay = 2131364275;

  public static final int transition_current_scene = 2131364278;

  public static final int transition_layout_save = 2131364279;

  public static final int transition_position = 2131364280;

  public static final int transition_scene_layoutid_cache = 2131364281;

  public static final int transition_transform = 2131364282;

  public static final int transparentView = 2131364284;

  public static final int triangle = 2131364285;

  /**
   * tutorCouponPay is 2131364288 and tutor_coupon_pay is 2131364301. They carry the same words
   * with numbers thirteen apart.
   */
  public static final int tutorCouponPay = 2131364288;

  public static final int tutorCouponPrice = 2131364289;

  public static final int tutorDiscountPrice = 2131364290;

  public static final int tutorDiscountTitle = 2131364291;

  public static final int tutor_add_calendar_guide_ok = 2131364293;

  public static final int tutor_background = 2131364294;

  public static final int tutor_choose_coupon = 2131364297;

  public static final int tutor_coupon_pay = 2131364301;

  public static final int tutor_coupon_title = 2131364302;

  public static final int tutor_dialog_container = 2131364304;

  public static final int tutor_download = 2131364306;

  public static final int tutor_eyeShieldMask = 2131364309;

  public static final int tutor_filter_item_container = 2131364310;

  public static final int tutor_filter_item_text = 2131364311;

  public static final int tutor_filter_wrapper = 2131364312;

  public static final int tutor_hdivider = 2131364314;

  public static final int tutor_head_container = 2131364315;

  public static final int tutor_image = 2131364316;

  public static final int tutor_input = 2131364317;

  public static final int tutor_list_container = 2131364320;

  public static final int tutor_open_order_expand_container = 2131364324;

  public static final int tutor_open_order_info = 2131364325;

  public static final int tutor_pay_now = 2131364327;

  public static final int tutor_pay_scroll_view = 2131364328;

  public static final int tutor_payment_bottom_divider = 2131364329;

  public static final int tutor_popup_stub = 2131364331;

  public static final int tutor_progress_bar = 2131364332;

  public static final int tutor_status_bar_padding_view = 2131364335;

  public static final int tutor_text_description = 2131364344;

  public static final int tutor_text_title = 2131364346;

  public static final int tutor_tv_dialog_msg = 2131364348;

  public static final int tvAccessSavedOption = 2131364350;

  public static final int tvAccessSavedOptionDetails = 2131364351;

  public static final int tvAccountHolderLabel = 2131364352;

  public static final int tvAccountNumberLabel = 2131364353;

  public static final int tvAccountNumberMinLengthError = 2131364354;

  public static final int tvAccountTypeLabel = 2131364355;

  public static final int tvAddNewCard = 2131364356;

  public static final int tvAllBanks = 2131364357;

  public static final int tvAmount = 2131364358;

  public static final int tvBNPLNotEligible = 2131364359;

  public static final int tvBalance = 2131364360;

  public static final int tvBankDown = 2131364361;

  public static final int tvBankDownHeader = 2131364362;

  public static final int tvBankDownText = 2131364363;

  public static final int tvBankName = 2131364364;

  public static final int tvBanksiteText = 2131364365;

  public static final int tvBestOffer = 2131364366;

  public static final int tvBestOfferDiscount = 2131364367;

  public static final int tvBestOfferDiscountWithCashBack = 2131364368;

  public static final int tvBnplTitle = 2131364369;

  public static final int tvCancel = 2131364370;

  public static final int tvCancelGv = 2131364371;

  public static final int tvCancelPaymentTitleText = 2131364372;

  public static final int tvCardInfo = 2131364373;

  public static final int tvCardNumber = 2131364374;

  public static final int tvCardNumberLabel = 2131364375;

  public static final int tvCardScheme = 2131364376;

  public static final int tvCheckoutText = 2131364377;

  public static final int tvClose = 2131364378;

  public static final int tvCollapsedOtp = 2131364379;

  public static final int tvCollapsedOtpText = 2131364380;

  public static final int tvContinueWithoutSaving = 2131364381;

  public static final int tvConvenienceFee = 2131364382;

  public static final int tvConvenienceFeeValue = 2131364383;

  public static final int tvConvenienceFeeView = 2131364384;

  public static final int tvCouponError = 2131364385;

  public static final int tvCvv = 2131364386;

  public static final int tvCvvInfo = 2131364387;

  public static final int tvDetails = 2131364388;

  public static final int tvDiscount = 2131364389;

  public static final int tvDiscountedAmt = 2131364390;

  public static final int tvDoYouWantToCancel = 2131364391;

  public static final int tvEligibility = 2131364392;

  public static final int tvEmiAvailable = 2131364393;

  public static final int tvEmiCashBackText = 2131364394;

  public static final int tvEmiInterest = 2131364395;

  public static final int tvEmiPlan = 2131364396;

  public static final int tvEmiTotal = 2131364397;

  public static final int tvEnterAmount = 2131364398;

  public static final int tvEnterAmountErrorText = 2131364399;

  public static final int tvErrorButton = 2131364400;

  public static final int tvErrorCvv = 2131364401;

  public static final int tvErrorExpiry = 2131364402;

  public static final int tvErrorMsg = 2131364403;

  public static final int tvErrorMsgPassword = 2131364404;

  public static final int tvErrorPan = 2131364405;

  public static final int tvErrorPhone = 2131364406;

  public static final int tvErrorPhoneNumber = 2131364407;

  public static final int tvExpiry = 2131364408;

  public static final int tvFooterEmiName = 2131364409;

  public static final int tvFooterText = 2131364410;

  public static final int tvFooterWalletName = 2131364411;

  public static final int tvGST = 2131364412;

  public static final int tvGSTValue = 2131364413;

  public static final int tvGlobalVaultPhoneNumber = 2131364414;

  public static final int tvGlobalVaultTitle = 2131364415;

  public static final int tvGoToBankWebSite = 2131364416;

  public static final int tvGpayTextMessage = 2131364417;

  public static final int tvGstView = 2131364418;

  public static final int tvGvOfferText = 2131364419;

  public static final int tvGvPaymentOptionName = 2131364420;

  public static final int tvGvUnlockSavedOptionsResultInfo = 2131364421;

  public static final int tvHeading = 2131364422;

  public static final int tvIfscError = 2131364423;

  public static final int tvIfscLabel = 2131364424;

  public static final int tvIntentAppName = 2131364425;

  public static final int tvInterestCharged = 2131364426;

  public static final int tvInterestChargedValue = 2131364427;

  public static final int tvInvalidOtpText = 2131364428;

  public static final int tvLowBalance = 2131364429;

  public static final int tvManage = 2131364430;

  public static final int tvManageSavedOption = 2131364431;

  public static final int tvManageSubText = 2131364432;

  public static final int tvMandateAmount = 2131364433;

  public static final int tvMandateAmountValue = 2131364434;

  public static final int tvMandateDetails = 2131364435;

  public static final int tvMaskedCardNumber = 2131364436;

  public static final int tvMessage = 2131364437;

  public static final int tvMessageBottom = 2131364438;

  public static final int tvMessageFooter = 2131364439;

  public static final int tvMobileNumberError = 2131364440;

  public static final int tvMobileNumberLabel = 2131364441;

  public static final int tvNameOnCard = 2131364442;

  public static final int tvNfcText = 2131364443;

  /**
   * tvNo is 2131364444 and tv_no is 2131364597. btnNo (2131362069) is a third number under a
   * similar name.
   */
  public static final int tvNo = 2131364444;

  public static final int tvNoCostCashBack = 2131364445;

  public static final int tvNoCostCashBackValue = 2131364446;

  public static final int tvNoCostDiscount = 2131364447;

  public static final int tvNoCostDiscountValue = 2131364448;

  public static final int tvNoCostEmi = 2131364449;

  public static final int tvNumberLabel = 2131364450;

  public static final int tvOTPErrorTextGv = 2131364451;

  public static final int tvOTPInfoGv = 2131364452;

  public static final int tvOTPVerificationLimitError = 2131364453;

  public static final int tvOffer = 2131364454;

  public static final int tvOfferAndDiscount = 2131364455;

  public static final int tvOfferAndDiscounts = 2131364456;

  public static final int tvOfferAppliedView = 2131364457;

  public static final int tvOfferCashBack = 2131364458;

  public static final int tvOfferCashBackValue = 2131364459;

  public static final int tvOfferDetails = 2131364460;

  public static final int tvOfferDisc = 2131364461;

  public static final int tvOfferDiscountValue = 2131364462;

  public static final int tvOfferEmptyMessage = 2131364463;

  public static final int tvOfferEmptyTitle = 2131364464;

  public static final int tvOfferName = 2131364465;

  public static final int tvOfferText = 2131364466;

  public static final int tvOfferTitle = 2131364467;

  public static final int tvOfferView = 2131364468;

  public static final int tvOrderKey = 2131364469;

  public static final int tvOrderValue = 2131364470;

  public static final int tvOtmDescription = 2131364471;

  public static final int tvOtpErrorMsg = 2131364472;

  public static final int tvOtpMsg = 2131364473;

  public static final int tvPanNumberLabel = 2131364474;

  public static final int tvPayEmiAmount = 2131364475;

  public static final int tvPaySecurely = 2131364476;

  public static final int tvPayText = 2131364477;

  public static final int tvPayUOtpAmount = 2131364478;

  public static final int tvPayableAmount = 2131364479;

  public static final int tvPayableNow = 2131364480;

  public static final int tvPaymentAmount = 2131364481;

  public static final int tvPaymentOffer = 2131364482;

  public static final int tvPaymentOption = 2131364483;

  public static final int tvPaymentOptionDetail = 2131364484;

  public static final int tvPaymentOptionDetails = 2131364485;

  public static final int tvPaymentOptionName = 2131364486;

  public static final int tvPaymentOptionType = 2131364487;

  public static final int tvPhoneAndUPI = 2131364488;

  public static final int tvPhoneNumberLabel = 2131364489;

  public static final int tvPrivacyPolicy = 2131364490;

  public static final int tvProgressDialogSubText = 2131364491;

  public static final int tvProgressPleaseWait = 2131364492;

  public static final int tvPurpose = 2131364493;

  public static final int tvPurposeValue = 2131364494;

  public static final int tvQuickPay = 2131364495;

  public static final int tvRechargeAmountText = 2131364496;

  public static final int tvRemoveOfferButton = 2131364497;

  public static final int tvRemoveSavedOption = 2131364498;

  public static final int tvResendOTPErrorGv = 2131364499;

  public static final int tvResendOtp = 2131364500;

  public static final int tvResendOtpGv = 2131364501;

  public static final int tvResendOtpSuccess = 2131364502;

  public static final int tvResultStatus = 2131364503;

  public static final int tvResultText = 2131364504;

  public static final int tvRewardOffer = 2131364505;

  public static final int tvRewardsDesc = 2131364506;

  public static final int tvRupeeText = 2131364507;

  public static final int tvSKUAmount = 2131364508;

  public static final int tvSaveCard = 2131364509;

  public static final int tvSavedCardTxt = 2131364510;

  public static final int tvSearchErrorText = 2131364511;

  public static final int tvSelectEmiInstallment = 2131364512;

  public static final int tvSelectInstallment = 2131364513;

  public static final int tvSendOTPDescGv = 2131364514;

  public static final int tvSetupOtm = 2131364515;

  public static final int tvSetupOtmSubtitle = 2131364516;

  public static final int tvSkip = 2131364517;

  public static final int tvSkipGv = 2131364518;

  public static final int tvSkuDiscount = 2131364519;

  public static final int tvSkuName = 2131364520;

  public static final int tvSkuOffer = 2131364521;

  public static final int tvSnackBarMessage = 2131364522;

  public static final int tvSubmitting_progressGv = 2131364523;

  public static final int tvSubtotalAmount = 2131364524;

  public static final int tvSubtotalAmountValue = 2131364525;

  public static final int tvTermsAndConditionDesc = 2131364526;

  public static final int tvTimer = 2131364527;

  /**
   * tvTitle is 2131364528 and tv_title is 2131364618, ninety apart.
   */
  public static final int tvTitle = 2131364528;

  public static final int tvTitleText = 2131364529;

  public static final int tvToolTipContent = 2131364530;

  public static final int tvToolTiptitle = 2131364531;

  public static final int tvTotalAmount = 2131364532;

  public static final int tvTotalAmountDisplay = 2131364533;

  public static final int tvTotalAmt = 2131364534;

  public static final int tvTotalAmtValue = 2131364535;

  public static final int tvTotalSkuAmt = 2131364536;

  public static final int tvTotalSkuAmtValue = 2131364537;

  public static final int tvTpvInfo = 2131364538;

  public static final int tvTpvTitle = 2131364539;

  public static final int tvTxn = 2131364540;

  public static final int tvUnlockSavedOptionsResult = 2131364541;

  public static final int tvUpiName = 2131364542;

  public static final int tvUseOffer = 2131364543;

  public static final int tvValidity = 2131364544;

  public static final int tvValidityValue = 2131364545;

  public static final int tvVerificationMode = 2131364546;

  public static final int tvVerificationModeAadhaarDescription = 2131364547;

  public static final int tvVerificationModeAadhaarTitle = 2131364548;

  public static final int tvVerificationModeDescription = 2131364549;

  public static final int tvVerificationModeNetbankingDescription = 2131364550;

  public static final int tvVerificationModeNetbankingTitle = 2131364551;

  public static final int tvVerificationModeTitle = 2131364552;

  public static final int tvVerifiedText = 2131364553;

  public static final int tvVerifyBtn = 2131364554;

  public static final int tvVerifyError = 2131364555;

  public static final int tvVerifyNumber = 2131364556;

  public static final int tvVerifyOTPErrorGv = 2131364557;

  public static final int tvVerifyVpa = 2131364558;

  public static final int tvViewAll = 2131364559;

  public static final int tvVpaName = 2131364560;

  public static final int tvWaitingForOtp = 2131364561;

  public static final int tvWalletBalance = 2131364562;

  public static final int tvWalletName = 2131364563;

  /**
   * tvYes is 2131364564 and tv_yes is 2131364624. btnYes (2131362086) is a further distinct
   * number.
   */
  public static final int tvYes = 2131364564;

  public static final int tvYouWantToDeleteSavedOption = 2131364565;

  public static final int tv_RedirectUrls = 2131364566;

  public static final int tv_acsUrl = 2131364567;

  public static final int tv_acsUrlLoaded = 2131364568;

  public static final int tv_acsUrlRequested = 2131364569;

  public static final int tv_ads_banner = 2131364570;

  /**
   * tv_amount is 2131364571 and tvAmount is 2131364358. tv_amount_txt and tv_amount_value sit two
   * and three above tv_amount, with tv_amount_breakup_txt between.
   */
  public static final int tv_amount = 2131364571;

  public static final int tv_amount_breakup_txt = 2131364572;

  public static final int tv_amount_txt = 2131364573;

  public static final int tv_amount_value = 2131364574;

  public static final int tv_appName = 2131364575;

  public static final int tv_appVersion = 2131364576;

  public static final int tv_backPressMsg = 2131364577;

  public static final int tv_backPressTitle = 2131364578;

  public static final int tv_cardIssuer = 2131364579;

  public static final int tv_cardType = 2131364580;

  public static final int tv_card_error = 2131364581;

  public static final int tv_consent_text = 2131364582;

  public static final int tv_cv = 2131364583;

  public static final int tv_cvv_img = 2131364584;

  public static final int tv_cvv_text = 2131364585;

  public static final int tv_detection_status = 2131364586;

  public static final int tv_emi_summary_title = 2131364587;

  public static final int tv_emi_summary_title_layout = 2131364588;

  public static final int tv_end_date_txt = 2131364589;

  public static final int tv_end_date_value = 2131364590;

  public static final int tv_enter_otp_label = 2131364591;

  public static final int tv_isAssistEnable = 2131364592;

  public static final int tv_isAssistPopped = 2131364593;

  public static final int tv_isSMSRead = 2131364594;

  public static final int tv_isSubmitted = 2131364595;

  public static final int tv_mid = 2131364596;

  public static final int tv_no = 2131364597;

  public static final int tv_num = 2131364598;

  public static final int tv_offer_Applied = 2131364599;

  public static final int tv_okGotIt = 2131364600;

  public static final int tv_orderId = 2131364601;

  public static final int tv_otm_subtitle = 2131364602;

  public static final int tv_otm_title = 2131364603;

  public static final int tv_otp = 2131364604;

  public static final int tv_pay_text = 2131364605;

  public static final int tv_radio_label = 2131364606;

  public static final int tv_rejection = 2131364607;

  public static final int tv_retry = 2131364608;

  public static final int tv_sender = 2131364609;

  public static final int tv_si_summary_title = 2131364610;

  public static final int tv_si_summary_title_layout = 2131364611;

  public static final int tv_smsPermission = 2131364612;

  public static final int tv_start_date_txt = 2131364613;

  public static final int tv_start_date_value = 2131364614;

  public static final int tv_submit_otp_time = 2131364615;

  public static final int tv_subscription_details_txt = 2131364616;

  public static final int tv_tap_to_pause = 2131364617;

  public static final int tv_title = 2131364618;

  public static final int tv_transactionFailed = 2131364619;

  /**
   * tv_user_id_one is 2131364620, tv_user_id_three 2131364621 and tv_user_id_two 2131364622.
   * Because the words sort as one, three, two, adding one to tv_user_id_one yields the "three"
   * constant, not the "two" constant.
   */
  public static final int tv_user_id_one = 2131364620;

  public static final int tv_user_id_three = 2131364621;

  public static final int tv_user_id_two = 2131364622;

  public static final int tv_vpa_submit = 2131364623;

  public static final int tv_yes = 2131364624;

  public static final int tvmanageSavedOptionSubHeading = 2131364625;

  public static final int tvpayUsingEmi = 2131364626;

  public static final int tvtOfferNotApplied = 2131364627;

  public static final int tvtnc = 2131364628;

  public static final int type17 = 2131364629;

  public static final int typeIcon = 2131364630;

  /**
   * unchecked is 2131364632 and checked is 2131362144. itemChecked (2131362828) is a separate
   * value again.
   */
  public static final int unchecked = 2131364632;

  public static final int uniform = 2131364637;

  public static final int unknown = 2131364638;

  public static final int unlabeled = 2131364639;

  public static final int unlockTile = 2131364640;

  public static final int unlock_tile_gp = 2131364641;

  public static final int up = 2131364642;

  public static final int upiAppListContainer = 2131364644;

  public static final int upiAppListView = 2131364645;

  public static final int upiCollectInputView = 2131364646;

  public static final int upiCollectPayBtn = 2131364647;

  public static final int upiCollectRadio = 2131364648;

  public static final int upiIconView = 2131364649;

  public static final int upiIntentRadio = 2131364650;

  public static final int upi_payu_loader = 2131364651;

  public static final int upi_progressBar = 2131364652;

  public static final int useLogo = 2131364653;

  public static final int userAvatarView = 2131364657;

  public static final int userNameView = 2131364658;

  public static final int v_payu_review_line = 2131364663;

  public static final int v_underline = 2131364664;

  public static final int validTimeDividerView = 2131364665;

  public static final int validTimeView = 2131364666;

  public static final int verification = 2131364668;

  public static final int verticalDividerView = 2131364673;

  public static final int verticalMarginView1 = 2131364674;

  public static final int verticalMarginView2 = 2131364675;

  public static final int verticalMarginView3 = 2131364676;

  public static final int vertical_only = 2131364677;

  /**
   * view, view1 and view2 are consecutive, 2131364685 to 2131364687. viewBankBg follows at
   * 2131364689.
   */
  public static final int view = 2131364685;

  public static final int view1 = 2131364686;

  public static final int view2 = 2131364687;

  public static final int viewBankBg = 2131364689;

  public static final int viewDarkBlue = 2131364690;

  public static final int viewGreenTickPhone = 2131364691;

  public static final int viewGreenTickUPI = 2131364692;

  public static final int viewHandle = 2131364693;

  public static final int viewMoreCards = 2131364695;

  public static final int viewMoreCardsText = 2131364696;

  public static final int viewOpenBottomSheet = 2131364697;

  public static final int viewOrderBtn = 2131364698;

  public static final int viewOtpGv = 2131364699;

  public static final int viewPager = 2131364700;

  public static final int viewPayableNowBg = 2131364701;

  public static final int viewPhoneNumberGv = 2131364702;

  public static final int viewProceedToPay = 2131364703;

  public static final int viewSkyBlue = 2131364704;

  public static final int viewSubmittingGv = 2131364705;

  public static final int viewSwitchEmi = 2131364706;

  public static final int view_offset_helper = 2131364707;

  public static final int view_transition = 2131364708;

  /**
   * The four view_tree_ names fill 2131364709 to 2131364712. view_transition sits just before at
   * 2131364708, and view_your_s just after at 2131364713.
   */
  public static final int view_tree_lifecycle_owner = 2131364709;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;

  public static final int view_tree_saved_state_registry_owner = 2131364711;

  public static final int view_tree_view_model_store_owner = 2131364712;

  public static final int view_your_s = 2131364713;

  public static final int view_your_unlock_s = 2131364714;

  public static final int visible = 2131364716;

  public static final int visible_removing_fragment_view_tag = 2131364717;

  public static final int waitingForOtp = 2131364723;

  /**
   * webView is 2131364727.
   */
  public static final int webView = 2131364727;

  /**
   * webview is 2131364728, one above webView. The two names differ only by the case of one letter.
   */
  public static final int webview = 2131364728;

  public static final int weekLeftMarkView = 2131364729;

  public static final int weekTitleTv = 2131364730;

  public static final int west = 2131364736;

  public static final int whatsappView = 2131364737;

  public static final int wide = 2131364738;

  public static final int withText = 2131364741;

  public static final int withinBounds = 2131364742;

  public static final int wrap = 2131364743;

  public static final int wrap_content = 2131364744;

  public static final int wrap_content_constrained = 2131364745;

  public static final int wrapped_composition_tag = 2131364746;

  public static final int wvCollect = 2131364747;

  public static final int wv_payment = 2131364748;

  public static final int x_left = 2131364749;

  public static final int x_right = 2131364750;

  /**
   * zero_corner_chip is the highest value, 2131364756, leaving 16118891 before Integer.MAX_VALUE.
   * Adding two identifiers overflows int: 2131364756 + 2131361792 = 4262726548, which wraps to
   * -32240748. The difference between any two stays within -2964 to 2964, so "a - b" gives a
   * correct sign when comparing them.
   */
  public static final int zero_corner_chip = 2131364756;
}
