/*
 * Gives each view id of the live module a named int field, so other code refers to an id by field
 * name rather than by its number. The class has no methods and no mutable state. Most fields are
 * compile-time constants set where they are declared, and javac copies their numbers into any
 * class that uses them, so a changed value reaches callers only when those callers are recompiled.
 * Nineteen fields are blank finals that the static block at the end assigns. They are read from
 * this class at run time and are not constant expressions, so they cannot serve as switch case
 * labels.
 */
package com.bramenia.tutor.module.live;

/**
 * View ids used by the live module.
 */
public final class LiveViewIds {

    /**
     * contentView is a blank final: it has no value here and gets 2131362266 in the static block.
     * Its initializer is not a constant expression, so a use elsewhere reads the field at run time
     * instead of having the number copied in. For the same reason, a switch written as case
     * contentView does not compile, while case top does.
     */
    public static final int contentView;
    /**
     * top, left, bottom and right are compile-time constants. javac writes 2131364249 and the
     * other values straight into every class that reads them, so editing a number here changes
     * nothing in callers that were compiled earlier until they are rebuilt. Their values do not
     * follow the order of the names: top (2131364249) is larger than right (2131363754), and left
     * (2131362937) is larger than bottom (2131362027).
     */
    public static final int top = 2131364249;
    public static final int left = 2131362937;
    public static final int bottom = 2131362027;
    public static final int right = 2131363754;
    /**
     * bottomTipsView has no initializer. Java requires a blank static final to be definitely
     * assigned exactly once in a static initializer, and the static block does that. Adding "=
     * value" here while keeping the assignment below is a compile error, and removing the
     * assignment below without adding one here is also an error. Its value 2131362051 is one more
     * than bottomTipsTv (2131362050), a separate inline constant whose name differs only in its
     * suffix.
     */
    public static final int bottomTipsView;
    /**
     * closeBtn and btn_cancel are also assigned only in the static block. A read of either one
     * before this class has finished initializing sees the int default 0, not the id. That can
     * happen through another class's static initializer during a circular initialization chain.
     */
    public static final int closeBtn;
    public static final int btn_cancel;

    /**
     * liveCount sits apart from the name-ordered run below, but it is an ordinary inline constant.
     * Its value 2131362998 is one less than liveCountPrefixView (2131362999). Both are plain ints,
     * so code that uses the wrong one still compiles and gets a neighbouring id instead of a
     * compile error.
     */
    public static final int liveCount = 2131362998;
    /**
     * The upper-case names from BOTTOM_END to TOP_START are plain int fields like every other
     * field here, not enum members. Any int is accepted where one of them is expected, and nothing
     * in the class limits a variable to this set. BOTTOM_END (2131361793) holds the smallest value
     * in the class.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    public static final int accelerate = 2131361807;
    /**
     * The numbered accessibility_custom_action fields take ascending values in the text order of
     * their names, not in the order of their numeric suffixes. For example, _0 is 2131361809, _1
     * is 2131361810, _10 is 2131361811, and _2 is only reached at 2131361821. An id therefore
     * cannot be computed by adding a suffix to _0; code has to name each field.
     */
    public static final int accessibility_action_clickable_span = 2131361808;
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
     * Worked example of the text ordering: accessibility_custom_action_2 equals
     * accessibility_custom_action_0 plus 12, not plus 2. The fields _1 and _10 through _19
     * (2131361810 to 2131361820) sort between "_0" and "_2" and take the numbers in between.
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
    /**
     * accessibility_custom_action_3 is 2131361832, and _30 and _31 follow at 2131361833 and
     * 2131361834 before _4 at 2131361835. The offset from _3 to _4 is therefore 3, not 1.
     */
    public static final int accessibility_custom_action_3 = 2131361832;
    public static final int accessibility_custom_action_30 = 2131361833;
    public static final int accessibility_custom_action_31 = 2131361834;
    /**
     * Fields _4 through _9 run one apart (2131361835 to 2131361840) because no field with a
     * two-digit suffix starting with 4 to 9 is declared. Adding one, such as _40, would fall
     * between them in name order but would need its own unused value.
     */
    public static final int accessibility_custom_action_4 = 2131361835;
    public static final int accessibility_custom_action_5 = 2131361836;
    public static final int accessibility_custom_action_6 = 2131361837;
    public static final int accessibility_custom_action_7 = 2131361838;
    public static final int accessibility_custom_action_8 = 2131361839;
    public static final int accessibility_custom_action_9 = 2131361840;
    public static final int accessories = 2131361841;
    /**
     * The values are not a dense range: accessories is 2131361841 and action0 jumps to 2131361850.
     * Looping over a span of integers from one field's value to another's visits numbers that no
     * field here holds.
     */
    public static final int action0 = 2131361850;
    public static final int actionContainer = 2131361853;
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
    public static final int all = 2131361902;
    /**
     * Values do not strictly rise down the list. answerStatusView (2131361917) is declared before
     * animBgView (2131361912), which has a smaller value. Java does not depend on declaration
     * order for constants, so comparing ids or relying on their position carries no meaning.
     */
    public static final int answerStatusView = 2131361917;
    public static final int animBgView = 2131361912;
    public static final int animateToEnd = 2131361913;
    public static final int animateToStart = 2131361914;
    /**
     * Some Container/ViewStub name pairs hold adjacent values, as annualReportEntryContainer
     * (2131361915) and annualReportEntryViewStub (2131361916) do here. Others do not:
     * badgeListContainer is 2131361974 and badgeListViewStub is 2131361977. The pairing exists
     * only in the names, so neither value can be derived from the other by adding 1.
     */
    public static final int annualReportEntryContainer = 2131361915;
    public static final int annualReportEntryViewStub = 2131361916;
    public static final int appReviewMaskView = 2131361921;
    public static final int applyBtn = 2131361923;
    public static final int applyMicBtn = 2131361924;
    public static final int arrowView = 2131361927;
    public static final int asConfigured = 2131361928;
    public static final int async = 2131361929;
    /**
     * audioInfoContainer (2131361930) and audioInfoViewStub (2131361931) are one apart.
     * audioMicContainer (2131361932) and audioMicViewStub (2131361934) are two apart, because
     * audioMicStatusView (2131361933) sorts between them.
     */
    public static final int audioInfoContainer = 2131361930;
    public static final int audioInfoViewStub = 2131361931;
    public static final int audioMicContainer = 2131361932;
    public static final int audioMicStatusView = 2131361933;
    public static final int audioMicViewStub = 2131361934;
    public static final int audioReceiveView = 2131361935;
    public static final int audioSendView = 2131361936;
    public static final int audioVolumeView = 2131361937;
    public static final int audio_open_status_view = 2131361938;
    public static final int auto = 2131361939;
    public static final int autoComplete = 2131361940;
    public static final int autoCompleteToEnd = 2131361941;
    public static final int autoCompleteToStart = 2131361942;
    public static final int automatic = 2131361944;
    public static final int avatarBgView = 2131361946;
    public static final int avatarView = 2131361949;
    public static final int avgRateStatView = 2131361954;
    /**
     * back (2131361956), backBtn (2131361957) and backBtnContainer (2131361958) are three distinct
     * ids, even though their names share a prefix.
     */
    public static final int back = 2131361956;
    public static final int backBtn = 2131361957;
    public static final int backBtnContainer = 2131361958;
    public static final int backImage = 2131361959;
    public static final int backText = 2131361961;
    public static final int backdoorContainer = 2131361963;
    public static final int backdoorEntryView = 2131361965;
    public static final int backgroundView = 2131361966;
    public static final int badgeAnimView = 2131361967;
    public static final int badgeBgView = 2131361968;
    public static final int badgeDescView = 2131361969;
    public static final int badgeEntranceView = 2131361970;
    public static final int badgeIconView = 2131361973;
    public static final int badgeListContainer = 2131361974;
    public static final int badgeListViewStub = 2131361977;
    public static final int badgeTitleView = 2131361980;
    public static final int badgesAnimContainer = 2131361983;
    public static final int badgesAnimViewStub = 2131361984;
    public static final int badgesContainer = 2131361985;
    public static final int badgesToggleIcon = 2131361986;
    public static final int badgesToggleView = 2131361987;
    public static final int banView = 2131361988;
    public static final int bannerImageView = 2131361991;
    public static final int baseContentContainer = 2131362001;
    public static final int base_content_stub = 2131362002;
    public static final int baseline = 2131362003;
    public static final int bcBigRewardAnimContainer = 2131362004;
    public static final int bcBigRewardAnimViewStub = 2131362005;
    public static final int bcSignInViewStub = 2131362006;
    public static final int beforeClassInteractionContainer = 2131362007;
    public static final int beforeClassInteractionEntranceContainer = 2131362008;
    public static final int beforeClassInteractionEntranceViewStub = 2131362009;
    public static final int beforeClassInteractionViewStub = 2131362010;
    /**
     * bgView, backgroundView (2131361966), bottomBgView (2131362035) and the other BgView fields
     * are each separate constants. None of them is an alias of another.
     */
    public static final int bgView = 2131362018;
    public static final int bigRewardAnimView = 2131362019;
    public static final int bigRewardView = 2131362020;
    public static final int blocking = 2131362021;
    public static final int bottomBgView = 2131362035;
    public static final int bottomContainer = 2131362038;
    public static final int bottomDivider = 2131362040;
    public static final int bottomImageView = 2131362044;
    public static final int bottomTextView = 2131362049;
    public static final int bottomTipsTv = 2131362050;
    public static final int bottom_to_top = 2131362055;
    public static final int bounce = 2131362056;
    public static final int box_count = 2131362060;
    public static final int browser_actions_header_text = 2131362061;
    public static final int browser_actions_menu_item_icon = 2131362062;
    public static final int browser_actions_menu_item_text = 2131362063;
    public static final int browser_actions_menu_items = 2131362064;
    public static final int browser_actions_menu_view = 2131362065;
    public static final int bubbleContainer = 2131362092;
    public static final int bubbleView = 2131362093;
    public static final int button = 2131362094;
    public static final int buttonPanel = 2131362096;
    public static final int cameraIconView = 2131362104;
    /**
     * cancelButton (2131362107) and cancel_button (2131362111) differ only in naming style but are
     * different fields with different values. cancelMicBtn (2131362108) and cancel_action
     * (2131362110) lie between them. Choosing the wrong spelling compiles without complaint and
     * yields another id.
     */
    public static final int cancelButton = 2131362107;
    public static final int cancelMicBtn = 2131362108;
    public static final int cancel_action = 2131362110;
    public static final int cancel_button = 2131362111;
    public static final int celebrateView = 2131362124;
    public static final int center = 2131362125;
    public static final int centerQuizKillerDescView = 2131362129;
    public static final int center_horizontal = 2131362130;
    public static final int center_vertical = 2131362131;
    public static final int chain = 2131362132;
    public static final int chatBallotVoteView = 2131362136;
    public static final int chatHintView = 2131362137;
    public static final int chatInputViewMask = 2131362138;
    public static final int chatListView = 2131362139;
    public static final int checkView = 2131362140;
    public static final int checkbox = 2131362143;
    public static final int checked = 2131362144;
    public static final int chip = 2131362145;
    /**
     * The values here happen to give chipN equal to chip plus N for N from 1 to 3 (chip is
     * 2131362145, chip3 is 2131362148). Nothing in the class enforces this, and chip_group
     * (2131362150) is not chip plus 4, so a loop that adds an index to chip would reach a number
     * that is not chip_group.
     */
    public static final int chip1 = 2131362146;
    public static final int chip2 = 2131362147;
    public static final int chip3 = 2131362148;
    public static final int chip_group = 2131362150;
    /**
     * choice1Pillar (2131362152) and choice2Pillar (2131362153) are consecutive. Each is still a
     * separate constant, not an element of an indexed table.
     */
    public static final int choice1Pillar = 2131362152;
    public static final int choice2Pillar = 2131362153;
    public static final int chronometer = 2131362155;
    public static final int circleView = 2131362156;
    public static final int claimBtn = 2131362172;
    public static final int classStartCountDownContainer = 2131362174;
    public static final int clear_text = 2131362175;
    public static final int clickedBubbleView = 2131362176;
    public static final int clip_horizontal = 2131362178;
    public static final int clip_vertical = 2131362179;
    /**
     * closeIcon (2131362182) is an inline constant, one above closeBtn (2131362181), which the
     * static block assigns. A switch can use closeIcon as a case label but not closeBtn, even
     * though the values are neighbours.
     */
    public static final int closeIcon = 2131362182;
    public static final int coil_request_manager = 2131362190;
    public static final int coinContainer = 2131362191;
    public static final int coinContentView = 2131362192;
    public static final int coinCountBgView = 2131362193;
    public static final int coinCountView = 2131362195;
    public static final int coinDescView = 2131362196;
    public static final int coinEntranceView = 2131362197;
    public static final int coinFgView = 2131362198;
    public static final int coinItemContainer = 2131362199;
    public static final int coinItemView = 2131362200;
    public static final int coinRainContainer = 2131362201;
    public static final int coinRankListContainer = 2131362202;
    public static final int coinRankListEntrance = 2131362203;
    public static final int coinRankListViewStub = 2131362204;
    public static final int coinRotateView = 2131362206;
    public static final int coinTitleView = 2131362208;
    public static final int collapseBtn = 2131362210;
    public static final int collapseView = 2131362211;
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
    public static final int commentCountView = 2131362225;
    public static final int commentTagsDividerView = 2131362227;
    public static final int commentTagsView = 2131362228;
    /**
     * complete_edition_container and complete_edition_text are blank finals, set to 2131362230 and
     * 2131362231 in the static block. The related slim_edition_container, slim_edition_text and
     * no_slim_edition_tip are blank finals too. All five are read from this class at run time, not
     * copied into callers.
     */
    public static final int complete_edition_container;
    public static final int complete_edition_text;
    /**
     * confirmBtn (2131362238) and confirm_button (2131362243) are distinct fields whose names
     * differ only in style. The confirm_button_* fields that follow take their own values from
     * 2131362244 upward.
     */
    public static final int confettiView = 2131362237;
    public static final int confirmBtn = 2131362238;
    public static final int confirm_button = 2131362243;
    public static final int confirm_button_divider_middle = 2131362244;
    public static final int confirm_button_divider_top = 2131362245;
    public static final int confirm_button_negative = 2131362246;
    public static final int confirm_button_positive = 2131362247;
    public static final int confirm_dialog_description = 2131362249;
    public static final int confirm_dialog_title = 2131362250;
    public static final int confirm_dialog_title_desc_divider = 2131362251;
    public static final int confirmation_code = 2131362252;
    /**
     * container (2131362257), content (2131362258), contentContainer (2131362262) and
     * content_container (2131362269) are four separate ids. The names contentContainer and
     * content_container differ only in style, but their values differ by 7.
     */
    public static final int container = 2131362257;
    public static final int content = 2131362258;
    public static final int contentAreaView = 2131362259;
    public static final int contentBackgroundView = 2131362260;
    public static final int contentBgView = 2131362261;
    public static final int contentContainer = 2131362262;
    public static final int contentPanel = 2131362264;
    /**
     * contentTv (2131362265) is an inline constant one below contentView (2131362266), which the
     * static block assigns. The neighbouring values have different compile-time status.
     */
    public static final int contentTv = 2131362265;
    public static final int content_container = 2131362269;
    public static final int coordinator = 2131362276;
    /**
     * The correct* fields and the fastest* fields further down share suffixes but not offsets.
     * correctAvatarFrame is 2131362281 and fastestAvatarFrame is 2131362616, so one group's value
     * cannot be found by adding a fixed distance to the other's.
     */
    public static final int correctAnswerContainer = 2131362278;
    public static final int correctAnswerLabelView = 2131362279;
    public static final int correctAnswerView = 2131362280;
    public static final int correctAvatarFrame = 2131362281;
    public static final int correctAvatarView = 2131362282;
    public static final int correctBadgeView = 2131362283;
    public static final int correctCountView = 2131362284;
    public static final int correctNickNameView = 2131362285;
    public static final int correctOrdinalView = 2131362286;
    public static final int correctProgressBar = 2131362287;
    public static final int cos = 2131362288;
    public static final int countContainer = 2131362289;
    public static final int countDownViewStub = 2131362291;
    public static final int countTv = 2131362292;
    public static final int countdownProgressView = 2131362300;
    public static final int countdownTextView = 2131362302;
    public static final int countdownView = 2131362303;
    public static final int couponBgView = 2131362307;
    public static final int couponDescView = 2131362314;
    public static final int couponPrefixView = 2131362322;
    public static final int couponView = 2131362330;
    public static final int custom = 2131362356;
    public static final int customPanel = 2131362357;
    public static final int cut = 2131362358;
    public static final int dateView = 2131362366;
    public static final int date_picker_actions = 2131362367;
    public static final int decelerate = 2131362371;
    public static final int decelerateAndComplete = 2131362372;
    public static final int decor_content_parent = 2131362373;
    public static final int defaultBubbleView = 2131362374;
    public static final int defaultView = 2131362376;
    public static final int default_activity_button = 2131362377;
    public static final int degradeIcon = 2131362378;
    public static final int degradeMessageView = 2131362379;
    public static final int deltaRelative = 2131362381;
    public static final int descBgView = 2131362394;
    public static final int descTextView = 2131362396;
    public static final int descView = 2131362398;
    /**
     * Several names carry a library-style prefix, such as design_, mtrl_, com_ and tag_. They are
     * still declared here as plain int fields of this class, so the value used is whichever number
     * is written in this file.
     */
    public static final int design_bottom_sheet = 2131362403;
    public static final int design_menu_item_action_area = 2131362404;
    public static final int design_menu_item_action_area_stub = 2131362405;
    public static final int design_menu_item_text = 2131362406;
    public static final int design_navigation_view = 2131362407;
    public static final int detailContainer = 2131362408;
    public static final int dialogBox = 2131362411;
    /**
     * dialogContentRoot is a blank final set to 2131362413 in the static block. dialogBox
     * (2131362411) and dialog_root (2131362418) just around it are inline constants.
     */
    public static final int dialogContentRoot;
    public static final int dialog_button = 2131362417;
    public static final int dialog_root = 2131362418;
    public static final int discountBgView = 2131362427;
    public static final int discountCouponDescView = 2131362429;
    public static final int discountDescView = 2131362430;
    public static final int discountPrefixView = 2131362431;
    public static final int discountView = 2131362433;
    public static final int display_always = 2131362435;
    public static final int dividerView = 2131362443;
    public static final int dragDown = 2131362457;
    public static final int dragEnd = 2131362458;
    public static final int dragLeft = 2131362459;
    public static final int dragRight = 2131362460;
    public static final int dragStart = 2131362461;
    public static final int dragUp = 2131362462;
    public static final int dropdown_menu = 2131362468;
    public static final int dynamicContainer = 2131362472;
    public static final int dynamicContentView = 2131362473;
    public static final int easeIn = 2131362477;
    public static final int easeInOut = 2131362478;
    public static final int easeOut = 2131362479;
    public static final int edit_query = 2131362487;
    public static final int edit_text_id = 2131362488;
    /**
     * The empty* fields, such as emptyIcon (2131362517) and emptyIconView (2131362518), are
     * separate constants even where one name extends another.
     */
    public static final int emptyBottomPlaceHolder = 2131362515;
    public static final int emptyIcon = 2131362517;
    public static final int emptyIconView = 2131362518;
    public static final int emptyImageView = 2131362519;
    public static final int emptyRoot = 2131362522;
    public static final int emptyTextView = 2131362523;
    public static final int emptyTopPlaceHolder = 2131362524;
    public static final int emptyViewContainer = 2131362528;
    public static final int end = 2131362529;
    public static final int end_padder = 2131362531;
    public static final int enrollBtn = 2131362532;
    public static final int enrollBtnContainer = 2131362533;
    public static final int enrolledUserContainer = 2131362537;
    public static final int enterFlowContainer = 2131362540;
    public static final int enterFlowMsgContainer = 2131362541;
    public static final int entranceImageView = 2131362542;
    public static final int entranceView = 2131362544;
    /**
     * errorIcon (2131362554) and errorIconView (2131362555) likewise name two ids one apart.
     * Dropping the "View" suffix silently selects the other one.
     */
    public static final int errorDescView = 2131362552;
    public static final int errorIcon = 2131362554;
    public static final int errorIconView = 2131362555;
    public static final int errorRoot = 2131362558;
    public static final int errorTextView = 2131362559;
    public static final int expand_activities_button = 2131362592;
    public static final int expand_button = 2131362593;
    public static final int expand_button_arrow = 2131362594;
    public static final int expandable_content = 2131362595;
    public static final int expanded = 2131362596;
    public static final int expanded_menu = 2131362597;
    public static final int expander = 2131362598;
    public static final int extraView = 2131362601;
    public static final int eyeshield_view_bg = 2131362602;
    public static final int eyeshield_view_moon_sun = 2131362603;
    public static final int eyeshield_view_overlay = 2131362604;
    public static final int eyeshield_view_star = 2131362605;
    public static final int fade = 2131362606;
    public static final int failedDescView = 2131362608;
    public static final int failedView = 2131362609;
    public static final int fakeAvatarView = 2131362611;
    /**
     * fastestAvatarFrame (2131362616) through fastestOrdinalView (2131362620) run in consecutive
     * values in name order. The correct* group has extra members such as correctCountView, so a
     * matching suffix does not give a matching position.
     */
    public static final int fastestAvatarFrame = 2131362616;
    public static final int fastestAvatarView = 2131362617;
    public static final int fastestBadgeView = 2131362618;
    public static final int fastestNickNameView = 2131362619;
    public static final int fastestOrdinalView = 2131362620;
    public static final int feedbackBtn = 2131362625;
    public static final int fill = 2131362630;
    public static final int fill_horizontal = 2131362631;
    public static final int fill_vertical = 2131362632;
    public static final int filled = 2131362633;
    public static final int fireworkContainer = 2131362641;
    public static final int firstMessageTv = 2131362645;
    public static final int fixed = 2131362653;
    public static final int flip = 2131362655;
    public static final int floatContainer = 2131362656;
    public static final int floating = 2131362658;
    public static final int flyRocketAnimView = 2131362663;
    public static final int flyRocketContainer = 2131362664;
    public static final int follow = 2131362666;
    public static final int forever = 2131362672;
    public static final int fragment_container = 2131362675;
    public static final int fragment_container_view_tag = 2131362677;
    public static final int freeCourseTabView = 2131362678;
    public static final int freeView = 2131362680;
    public static final int ghost_view = 2131362685;
    public static final int ghost_view_holder = 2131362686;
    public static final int giftContainer = 2131362688;
    public static final int giftContentBgView = 2131362689;
    public static final int giftDescView = 2131362690;
    public static final int giftIconView = 2131362691;
    public static final int giftsView = 2131362693;
    public static final int goBtn = 2131362695;
    public static final int goRateBtn = 2131362696;
    public static final int goRateDescView = 2131362697;
    public static final int goRateTitleView = 2131362698;
    public static final int gone = 2131362699;
    public static final int gradientBgView = 2131362705;
    public static final int groupMicTipsView = 2131362712;
    public static final int groupVideoMicContainer = 2131362713;
    public static final int groupVideoMicViewStub = 2131362714;
    public static final int group_divider = 2131362715;
    public static final int guide2View = 2131362719;
    public static final int guideView = 2131362726;
    public static final int h5KeynoteContainer = 2131362744;
    public static final int hackRainView = 2131362745;
    public static final int hardware = 2131362746;
    public static final int hide_ime_id = 2131362751;
    public static final int home = 2131362757;
    public static final int honorAnimGuideView = 2131362765;
    public static final int honorAnimView = 2131362766;
    public static final int honorIconView = 2131362769;
    public static final int honorRequest = 2131362770;
    public static final int honorStatusView = 2131362771;
    /**
     * icon (2131362779), iconView (2131362780), icon_group (2131362781) and iconsView (2131362783)
     * are four different constants.
     */
    public static final int icon = 2131362779;
    public static final int iconView = 2131362780;
    public static final int icon_group = 2131362781;
    public static final int iconsView = 2131362783;
    public static final int ignore = 2131362785;
    public static final int ignoreRequest = 2131362786;
    public static final int image = 2131362787;
    public static final int incorrectCountView = 2131362804;
    public static final int indexView = 2131362805;
    public static final int info = 2131362806;
    public static final int inline = 2131362807;
    public static final int innerBgView = 2131362808;
    public static final int interactionBrowserView = 2131362815;
    public static final int interactionContentContainer = 2131362816;
    public static final int invisible = 2131362822;
    /**
     * ivClose (2131362846) is declared before italic (2131362827) even though its value is larger.
     * Declaration order here has no effect on the values.
     */
    public static final int ivClose = 2131362846;
    public static final int italic = 2131362827;
    public static final int itemChecked = 2131362828;
    public static final int itemIcon = 2131362829;
    public static final int itemTitle = 2131362831;
    public static final int item_touch_helper_previous_elevation = 2131362833;
    public static final int jumpToEnd = 2131362902;
    public static final int jumpToStart = 2131362903;
    public static final int keynoteBottomContainer = 2131362905;
    public static final int labelArea = 2131362907;
    public static final int labelContainer = 2131362908;
    public static final int labeled = 2131362911;
    public static final int labelsContainer = 2131362912;
    public static final int large = 2131362913;
    public static final int laterBtn = 2131362918;
    public static final int layout = 2131362920;
    public static final int leanMoreBtn = 2131362933;
    /**
     * leftIcon (2131362939) is a separate constant from left (2131362937), which is declared near
     * the top of the class.
     */
    public static final int leftIcon = 2131362939;
    public static final int leftMaskView = 2131362940;
    public static final int leftSeatsBgView = 2131362942;
    public static final int leftSeatsContainer = 2131362943;
    public static final int leftSeatsDescView = 2131362944;
    public static final int leftSeatsView = 2131362945;
    public static final int left_to_right = 2131362951;
    public static final int lightBgView = 2131362958;
    public static final int likeCountView = 2131362959;
    public static final int likeView = 2131362960;
    public static final int line1 = 2131362963;
    public static final int line3 = 2131362964;
    public static final int linear = 2131362965;
    public static final int listMode = 2131362975;
    public static final int list_item = 2131362978;
    /**
     * The camel-case live* fields run from here, and the snake-case live_* fields start further
     * down at live_back. Pairs that read alike hold unrelated values, such as liveKeynoteContainer
     * (2131363010) and live_keynote_container (2131363091).
     */
    public static final int liveBCSignInView = 2131362979;
    public static final int liveBellTitleView = 2131362980;
    public static final int liveBoatConfettiContainer = 2131362981;
    public static final int liveBoatContainer = 2131362982;
    public static final int liveBoatContentView = 2131362983;
    public static final int liveBoatEntranceView = 2131362984;
    public static final int liveBoatEntryContainer = 2131362985;
    public static final int liveBoatQuickPayGiftContainer = 2131362986;
    public static final int liveBoatQuickPayGiftViewStub = 2131362987;
    public static final int liveBoatSmallEntranceView = 2131362988;
    public static final int liveBoatSnapUpView = 2131362989;
    public static final int liveBoatViewStub = 2131362990;
    public static final int liveCameraStatusView = 2131362992;
    public static final int liveCameraTextView = 2131362993;
    public static final int liveChoice = 2131362994;
    public static final int liveCountPrefixView = 2131362999;
    public static final int liveCouponDialogContainer = 2131363001;
    public static final int liveCouponDialogViewStub = 2131363002;
    public static final int liveDemonstrationIndicator = 2131363003;
    public static final int liveDemonstrationIndicatorTipText = 2131363004;
    public static final int liveDemonstrationLiveContainer = 2131363005;
    public static final int liveExplorerBadgeFloatContainer = 2131363006;
    public static final int liveExplorerBadgeFloatViewStub = 2131363007;
    public static final int liveInnerVideoContainer = 2131363008;
    public static final int liveInputView = 2131363009;
    public static final int liveKeynoteContainer = 2131363010;
    public static final int liveMenuPanelContainer = 2131363011;
    public static final int liveMenuPanelView = 2131363012;
    public static final int liveMenuPanelViewStub = 2131363013;
    public static final int liveModifyNicknameEntranceStub = 2131363015;
    public static final int liveModifyNicknameEntranceView = 2131363016;
    /**
     * livePdfView (2131363021) and live_pdf_view (2131363108) differ only in naming style but are
     * 87 apart in value. The compiler accepts either one, so the spelling decides which id is
     * used.
     */
    public static final int livePdfView = 2131363021;
    public static final int livePtmPollContainer = 2131363022;
    public static final int livePtmPollViewStub = 2131363023;
    public static final int liveQuickPhrasesContainer = 2131363024;
    public static final int liveQuickPhrasesStub = 2131363025;
    public static final int liveQuizAnimContainer = 2131363026;
    public static final int liveQuizAnimV2Container = 2131363027;
    public static final int liveQuizAnimV2ViewStub = 2131363028;
    public static final int liveQuizAnimViewStub = 2131363029;
    public static final int liveQuizRankListContainer = 2131363030;
    public static final int liveQuizRankListViewStub = 2131363031;
    public static final int liveQuizStartAnimContainer = 2131363032;
    public static final int liveQuizStartAnimViewStub = 2131363033;
    public static final int liveQuizStatusViewStub = 2131363034;
    public static final int liveQuizToggleContainer = 2131363035;
    public static final int liveQuizToggleContainerViewStub = 2131363036;
    public static final int liveRankListCorrectedContainer = 2131363037;
    public static final int liveRankListCorrectedCountViewStub = 2131363038;
    public static final int liveRankRecyclerView = 2131363039;
    public static final int liveRetryTipView = 2131363040;
    public static final int liveRewardAnimViewContainer = 2131363041;
    public static final int liveRewardAnimViewStub = 2131363042;
    public static final int liveSendBtn = 2131363043;
    public static final int liveSignInRootView = 2131363044;
    public static final int liveSignInView = 2131363045;
    public static final int liveSignInViewStub = 2131363046;
    public static final int liveStudyReportContainer = 2131363047;
    public static final int liveStudyReportEntranceView = 2131363048;
    public static final int liveStudyReportViewStub = 2131363049;
    public static final int liveTeacherRewardContainer = 2131363050;
    public static final int liveTeacherRewardViewStub = 2131363051;
    public static final int liveThumbsUpCelebrateContainer = 2131363052;
    public static final int liveThumbsUpCelebrateViewStub = 2131363053;
    public static final int liveThumbsUpContainer = 2131363054;
    public static final int liveThumbsUpViewStub = 2131363055;
    public static final int liveVideoPlayContainer = 2131363056;
    public static final int liveVideoPlayLoadingView = 2131363057;
    public static final int liveWeeklyLegendaryContainer = 2131363058;
    public static final int liveWeeklyLegendaryContainerViewStub = 2131363059;
    public static final int live_back = 2131363061;
    public static final int live_ballot_container = 2131363062;
    public static final int live_ballot_tag = 2131363063;
    public static final int live_ballot_tag_divider = 2131363064;
    public static final int live_battery_view = 2131363065;
    public static final int live_blank = 2131363066;
    public static final int live_bottom_bar = 2131363067;
    public static final int live_bottom_button_container = 2131363068;
    public static final int live_chat_ballot_root = 2131363069;
    public static final int live_chat_card = 2131363070;
    public static final int live_chat_container = 2131363071;
    public static final int live_chat_wrapper = 2131363072;
    public static final int live_container = 2131363073;
    public static final int live_container_root = 2131363074;
    public static final int live_count_time = 2131363075;
    public static final int live_counter = 2131363076;
    public static final int live_course_desc = 2131363077;
    public static final int live_course_desc_wrapper = 2131363078;
    public static final int live_dialog_container = 2131363079;
    public static final int live_div = 2131363080;
    public static final int live_divider = 2131363081;
    public static final int live_enter_room = 2131363082;
    public static final int live_enter_room_flow_view = 2131363083;
    public static final int live_exception_status_container = 2131363084;
    public static final int live_eyeshield_viewstub = 2131363085;
    public static final int live_head_bar = 2131363086;
    public static final int live_header_bar_menu = 2131363087;
    public static final int live_image = 2131363088;
    public static final int live_input_block = 2131363089;
    public static final int live_keynote_box = 2131363090;
    public static final int live_keynote_container = 2131363091;
    public static final int live_keynote_mark_capture_area = 2131363092;
    public static final int live_loading_view = 2131363093;
    public static final int live_mask = 2131363094;
    public static final int live_member_count = 2131363095;
    public static final int live_menu_item = 2131363096;
    public static final int live_navbar_bg = 2131363097;
    public static final int live_online_stu_count = 2131363098;
    public static final int live_option = 2131363099;
    /**
     * live_option_a through live_option_c are consecutive (2131363100 to 2131363102), but
     * live_option_d is 2131363104, which is live_option_a plus 4, not plus 3. live_option_count
     * (2131363103) sorts between "c" and "d" and takes the number in between.
     */
    public static final int live_option_a = 2131363100;
    public static final int live_option_b = 2131363101;
    public static final int live_option_c = 2131363102;
    public static final int live_option_count = 2131363103;
    public static final int live_option_d = 2131363104;
    public static final int live_option_icon = 2131363105;
    public static final int live_option_number = 2131363106;
    /**
     * live_option_x (2131363107) follows live_option_number rather than live_option_d, because the
     * fields are numbered in name order, not by option letter.
     */
    public static final int live_option_x = 2131363107;
    /**
     * live_pdf_view is a separate constant from livePdfView declared above. See the values given
     * there.
     */
    public static final int live_pdf_view = 2131363108;
    public static final int live_play = 2131363109;
    public static final int live_playing_bell = 2131363110;
    public static final int live_poll_vote_area = 2131363111;
    public static final int live_progress_bar = 2131363112;
    public static final int live_progress_strip = 2131363113;
    public static final int live_remote_video_container = 2131363114;
    public static final int live_replay_page_down = 2131363115;
    public static final int live_replay_page_up = 2131363116;
    public static final int live_retry = 2131363117;
    public static final int live_safe_area_ref = 2131363118;
    public static final int live_screenshot = 2131363119;
    public static final int live_speed = 2131363120;
    public static final int live_start_time = 2131363121;
    public static final int live_stroke_view = 2131363122;
    public static final int live_submit = 2131363123;
    public static final int live_system_layout = 2131363124;
    public static final int live_system_time = 2131363125;
    public static final int live_tag_on_mic_user_id = 2131363126;
    public static final int live_target_time = 2131363127;
    public static final int live_text = 2131363128;
    public static final int live_tip = 2131363129;
    public static final int live_tip_desc = 2131363130;
    public static final int live_total_time = 2131363131;
    public static final int live_tv_dialog_msg = 2131363132;
    public static final int live_video_normal_ref = 2131363133;
    public static final int live_view_live_end_class = 2131363134;
    public static final int live_view_live_replay_right_container = 2131363135;
    public static final int live_view_room_teacher_absence = 2131363136;
    public static final int live_view_room_teacher_leave = 2131363137;
    public static final int live_ward_type = 2131363138;
    public static final int live_ward_view = 2131363139;
    public static final int live_ward_wrapper = 2131363140;
    public static final int live_white_board = 2131363141;
    /**
     * loadMoreContainer (2131363189) is preceded by live_white_board (2131363141). The 48 numbers
     * between them belong to no field here, so the ids do not form a continuous range.
     */
    public static final int loadMoreContainer = 2131363189;
    public static final int loadMoreHint = 2131363190;
    public static final int loadMoreProgressContainer = 2131363191;
    public static final int loadingProgressBar = 2131363197;
    public static final int loadingRoot = 2131363199;
    public static final int loadingView = 2131363201;
    public static final int lottieAnimView = 2131363213;
    public static final int lottieBackgroundView = 2131363214;
    public static final int lottie_layer_name = 2131363215;
    public static final int luckyCoinEntranceContainer = 2131363219;
    public static final int luckyCoinEntranceViewStub = 2131363220;
    public static final int mainContentContainer = 2131363231;
    public static final int masked = 2131363238;
    public static final int match = 2131363242;
    public static final int media_actions = 2131363269;
    public static final int menuEmptyView = 2131363280;
    public static final int menuItemContainer = 2131363281;
    public static final int menuItemIcon = 2131363282;
    public static final int menuItemTitle = 2131363283;
    public static final int menuTitle = 2131363284;
    public static final int message = 2131363285;
    public static final int messageTv = 2131363296;
    public static final int messenger_send_button = 2131363298;
    public static final int micApplyBtn = 2131363299;
    public static final int micContentContainer = 2131363300;
    public static final int micOnIcon = 2131363301;
    public static final int micOnTextView = 2131363302;
    public static final int micStatusTipView = 2131363303;
    public static final int micUserInfoGroup = 2131363304;
    public static final int micWaitTipView = 2131363305;
    public static final int middle = 2131363306;
    public static final int mini = 2131363307;
    public static final int missedStatusView = 2131363312;
    public static final int modifyNicknameEntranceDescTv = 2131363330;
    public static final int modifyNicknameTipsView = 2131363331;
    public static final int month_grid = 2131363334;
    public static final int month_navigation_bar = 2131363335;
    public static final int month_navigation_fragment_toggle = 2131363336;
    public static final int month_navigation_next = 2131363337;
    public static final int month_navigation_previous = 2131363338;
    public static final int month_title = 2131363339;
    public static final int moreThan3StarDescView = 2131363343;
    public static final int motion_base = 2131363345;
    public static final int msgFilterView = 2131363346;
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
    public static final int nameView = 2131363372;
    public static final int navRight = 2131363374;
    public static final int navigation_header_container = 2131363382;
    public static final int negativeView = 2131363390;
    public static final int never_display = 2131363397;
    public static final int newMsgView = 2131363398;
    public static final int newView = 2131363399;
    public static final int nickNameView = 2131363403;
    /**
     * Java names are case-sensitive, so nickNameView (2131363403) and nicknameView (2131363409)
     * are two fields with different values. nickname, nicknameInput and nicknameTv are separate
     * again.
     */
    public static final int nickname = 2131363404;
    public static final int nicknameInput = 2131363406;
    public static final int nicknameLengthTipsView = 2131363407;
    public static final int nicknameTv = 2131363408;
    public static final int nicknameView = 2131363409;
    public static final int noMoreLeftIcon = 2131363411;
    public static final int noMoreRightIcon = 2131363412;
    public static final int noMoreTextView = 2131363413;
    /**
     * no_slim_edition_tip is a blank final. It gets 2131363417 in the static block, so it cannot
     * be a switch case label.
     */
    public static final int no_slim_edition_tip;
    public static final int none = 2131363419;
    public static final int normal = 2131363420;
    public static final int normalSignInContainer = 2131363421;
    public static final int normalTextView = 2131363422;
    public static final int notch_anchor = 2131363424;
    public static final int notification_background = 2131363427;
    public static final int notification_main_column = 2131363430;
    public static final int notification_main_column_container = 2131363431;
    public static final int off = 2131363438;
    public static final int oldView = 2131363459;
    public static final int on = 2131363460;
    public static final int onMicTipView = 2131363464;
    public static final int onMicUserInfoContainer = 2131363465;
    public static final int open_graph = 2131363473;
    /**
     * optionContainer, optionIv and optionTv are all blank finals, assigned 2131363474, 2131363475
     * and 2131363478 in the static block. questionOptionIv and questionOptionTv further down are
     * inline constants with their own values.
     */
    public static final int optionContainer;
    public static final int optionIv;
    public static final int optionTv;
    public static final int originPriceView = 2131363500;
    public static final int outline = 2131363517;
    public static final int packed = 2131363525;
    public static final int page = 2131363526;
    public static final int pageDegradedContainer = 2131363527;
    public static final int parallax = 2131363529;
    public static final int parent = 2131363530;
    public static final int parentPanel = 2131363533;
    public static final int parentRelative = 2131363534;
    public static final int parent_matrix = 2131363535;
    public static final int password_toggle = 2131363539;
    public static final int path = 2131363543;
    public static final int pathRelative = 2131363544;
    public static final int payNowBtn = 2131363548;
    public static final int payNowContainer = 2131363550;
    public static final int percent = 2131363580;
    public static final int phone = 2131363581;
    public static final int pillarView = 2131363589;
    public static final int pin = 2131363590;
    public static final int placeholderView = 2131363592;
    public static final int plusCountView = 2131363597;
    public static final int plusOneView = 2131363598;
    public static final int plusView = 2131363599;
    public static final int position = 2131363602;
    public static final int positiveView = 2131363606;
    public static final int postLayout = 2131363607;
    public static final int praiseBackgroundView = 2131363608;
    public static final int praiseContentContainer = 2131363609;
    public static final int praiseDescView = 2131363610;
    public static final int praiseForegroundView = 2131363611;
    public static final int praiseViewContainer = 2131363612;
    public static final int praiseViewStub = 2131363613;
    public static final int prefixTextView = 2131363614;
    public static final int pressableView = 2131363617;
    public static final int processIconIv = 2131363625;
    public static final int progressInfoIcon = 2131363631;
    public static final int progressStripBg = 2131363632;
    public static final int progressStripFg = 2131363633;
    public static final int progressViews = 2131363635;
    public static final int progress_bar = 2131363636;
    public static final int progress_circular = 2131363637;
    public static final int progress_horizontal = 2131363638;
    public static final int pullRefreshClouds = 2131363639;
    public static final int pullRefreshMonkeys = 2131363640;
    public static final int purple = 2131363642;
    /**
     * In the question* group, constants and blank finals are mixed. questionContainer,
     * questionIndexTv and questionTitleTv are set in the static block, while questionOptionIv,
     * questionOptionTv, questionSelectTypeView and questionView are inline. Whether a field here
     * may appear in a switch case must be checked field by field.
     */
    public static final int questionContainer;
    public static final int questionIndexTv;
    /**
     * questionOptionIv (2131363645) lies between questionIndexTv (2131363644) and questionTitleTv
     * (2131363648), both of which the static block assigns.
     */
    public static final int questionOptionIv = 2131363645;
    public static final int questionOptionTv = 2131363646;
    public static final int questionSelectTypeView = 2131363647;
    public static final int questionTitleTv;
    public static final int questionView = 2131363649;
    public static final int quickPhrasesEntryView = 2131363650;
    public static final int quickPhrasesListView = 2131363651;
    public static final int quizActionContainer = 2131363652;
    public static final int quizActionContainerViewStub = 2131363653;
    public static final int quizClockLottieView = 2131363654;
    public static final int quizEntryView = 2131363655;
    public static final int quizExtraInfoContainer = 2131363656;
    public static final int quizExtraInfoViewStub = 2131363657;
    public static final int quizKillerAnimView = 2131363658;
    public static final int quizKillerDescView = 2131363659;
    public static final int quizRankListContainer = 2131363660;
    public static final int quizRankListEntrance = 2131363661;
    public static final int quizRankListViewStub = 2131363662;
    public static final int quizReportContainer = 2131363663;
    public static final int quizReportContainerViewStub = 2131363664;
    public static final int quizReportView = 2131363665;
    public static final int quizResultAnimView = 2131363666;
    public static final int quizStatusView = 2131363667;
    public static final int radio = 2131363669;
    public static final int rankListScrollContainer = 2131363671;
    public static final int rankListScrollContainerOutBg = 2131363672;
    public static final int rankListView = 2131363673;
    public static final int rankMedalView = 2131363674;
    public static final int rankOrdinalTv = 2131363675;
    public static final int rankSelfChangeView = 2131363676;
    public static final int rankTitleView = 2131363677;
    public static final int rankToggleIcon = 2131363678;
    public static final int rankToggleView = 2131363679;
    public static final int rankTopRightLogoView = 2131363680;
    public static final int rankUserAvatarFrame = 2131363681;
    public static final int rankUserAvatarView = 2131363682;
    public static final int rankUserNameTv = 2131363683;
    public static final int react = 2131363701;
    public static final int realAvatarView = 2131363704;
    public static final int rectangles = 2131363706;
    /**
     * recyclerView (2131363707) and liveRankRecyclerView (2131363039) are separate ids. The longer
     * name is not a variant of the shorter one.
     */
    public static final int recyclerView = 2131363707;
    public static final int redDotView = 2131363708;
    public static final int refreshLayout = 2131363709;
    public static final int refreshProgressView = 2131363710;
    public static final int relatedEpisodeNameView = 2131363712;
    public static final int reopenAnimContainer = 2131363719;
    public static final int reopenBgView = 2131363720;
    public static final int reopenDescView = 2131363721;
    public static final int replayBoatContainer = 2131363722;
    public static final int replayBoatViewStub = 2131363723;
    public static final int report_drawn = 2131363730;
    public static final int restart = 2131363734;
    public static final int retryContainer = 2131363737;
    public static final int retryView = 2131363738;
    public static final int reverse = 2131363740;
    public static final int reverseSawtooth = 2131363741;
    public static final int rewardResultBgView = 2131363746;
    public static final int rewardResultContainer = 2131363747;
    public static final int rightBottomContainer = 2131363759;
    public static final int rightContainer = 2131363760;
    public static final int rightIcon = 2131363761;
    public static final int rightImage = 2131363762;
    public static final int rightMaskView = 2131363763;
    public static final int rightText = 2131363766;
    public static final int right_icon = 2131363768;
    public static final int right_side = 2131363769;
    public static final int right_to_left = 2131363770;
    /**
     * rootView (2131363860) and root_view (2131363861) differ only in naming style, and their
     * values are one apart. Each use must name the intended field.
     */
    public static final int rootView = 2131363860;
    public static final int root_view = 2131363861;
    public static final int rounded = 2131363862;
    public static final int row_index_key = 2131363863;
    public static final int salePricePrefixView = 2131363879;
    public static final int salePriceView = 2131363880;
    public static final int saveBtn = 2131363883;
    public static final int save_non_transition_alpha = 2131363884;
    public static final int save_overlay_view = 2131363885;
    public static final int sawtooth = 2131363886;
    public static final int scale = 2131363887;
    public static final int scaleRoot = 2131363888;
    public static final int scholarAnimView = 2131363892;
    public static final int scholarYearsView = 2131363894;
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
    public static final int secondMessageTv = 2131363927;
    public static final int select_dialog_listview = 2131363933;
    public static final int selected = 2131363934;
    public static final int selfAudioOpenContainer = 2131363937;
    public static final int selfAudioOpenViewStub = 2131363938;
    public static final int selfItemView = 2131363940;
    public static final int selfMicOnContainer = 2131363941;
    public static final int selfMicOnViewStub = 2131363942;
    public static final int settingDescView = 2131363945;
    public static final int settingIconView = 2131363946;
    public static final int settingLargeRedDotView = 2131363947;
    public static final int settingRightArrow = 2131363948;
    public static final int settingSmallRedDotView = 2131363949;
    public static final int settingSwitchButton = 2131363950;
    public static final int settingTitleView = 2131363951;
    public static final int shimmerView = 2131363982;
    public static final int shortcut = 2131363983;
    public static final int signInBtn = 2131363990;
    public static final int signInCompletedView = 2131363991;
    public static final int signInIconView = 2131363992;
    public static final int signInItemListView = 2131363993;
    public static final int signInItemRecyclerView = 2131363994;
    public static final int signInItemsContainer = 2131363995;
    public static final int signInTitleView = 2131363996;
    public static final int signedInTextView = 2131363998;
    public static final int sin = 2131363999;
    public static final int slide = 2131364006;
    /**
     * slim_edition_container and slim_edition_text are blank finals set to 2131364007 and
     * 2131364008. small (2131364009), declared right after, is an inline constant.
     */
    public static final int slim_edition_container;
    public static final int slim_edition_text;
    public static final int small = 2131364009;
    public static final int snackbar_action = 2131364011;
    public static final int snackbar_text = 2131364012;
    public static final int snapUpCountTv = 2131364015;
    public static final int snapUpIconView = 2131364016;
    public static final int snapUpTitleTv = 2131364017;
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
     * starContainer is a blank final set to 2131364041. starView (2131364042), the next field, is
     * inline.
     */
    public static final int starContainer;
    public static final int starView = 2131364042;
    public static final int start = 2131364043;
    public static final int startClassCountDownTextView = 2131364045;
    public static final int startHorizontal = 2131364046;
    public static final int startIconView = 2131364047;
    public static final int startVertical = 2131364049;
    public static final int stateContainerView = 2131364050;
    public static final int stateRoot = 2131364051;
    public static final int staticLayout = 2131364053;
    public static final int staticPostLayout = 2131364054;
    public static final int statisticGroup = 2131364055;
    public static final int statusTipContainer = 2131364059;
    public static final int statusTipViewStub = 2131364060;
    public static final int statusView = 2131364062;
    public static final int status_bar_latest_event_content = 2131364063;
    public static final int stickerEntryBtn = 2131364065;
    public static final int stop = 2131364066;
    public static final int stretch = 2131364068;
    public static final int strokeContainer = 2131364069;
    public static final int strokePad = 2131364070;
    public static final int studyReportBrowserView = 2131364072;
    public static final int studyReportContentContainer = 2131364073;
    public static final int studyReportEnvelopeContainer = 2131364074;
    public static final int styledTextView = 2131364075;
    public static final int subTitleText = 2131364077;
    public static final int subTitleView = 2131364078;
    public static final int submenuarrow = 2131364082;
    public static final int submitBtn = 2131364083;
    /**
     * submitCommentBtn is a blank final set to 2131364084. It sits between the inline constants
     * submitBtn (2131364083) and submit_area (2131364085).
     */
    public static final int submitCommentBtn;
    public static final int submit_area = 2131364085;
    /**
     * subtitleView (2131364086) and subTitleView (2131364078) differ only in the case of one
     * letter, and they hold different values.
     */
    public static final int subtitleView = 2131364086;
    public static final int swipeRefreshLayout = 2131364090;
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
     * tagsContainer is a blank final set to 2131364125, one above
     * tag_window_insets_animation_callback (2131364124), which is inline.
     */
    public static final int tagsContainer;
    public static final int teacherAvatarBg = 2131364143;
    public static final int teacherAvatarView = 2131364145;
    public static final int teacherLabelView = 2131364156;
    public static final int teacherNicknameView = 2131364160;
    public static final int teacherRewardFailedContainer = 2131364162;
    public static final int teacherRewardFailedViewStub = 2131364163;
    public static final int teacherRewardH5Container = 2131364164;
    public static final int teacherRewardH5ViewStub = 2131364165;
    public static final int teacherRewardProcessContainer = 2131364166;
    public static final int teacherRewardProcessViewStub = 2131364167;
    public static final int teacherRewardSuccessContainer = 2131364168;
    public static final int teacherRewardSuccessViewStub = 2131364169;
    public static final int teacherVideoAreaContainer = 2131364175;
    public static final int teacherVideoHintArrow = 2131364176;
    public static final int test_checkbox_android_button_tint = 2131364179;
    public static final int test_checkbox_app_button_tint = 2131364180;
    public static final int test_radiobutton_android_button_tint = 2131364181;
    public static final int test_radiobutton_app_button_tint = 2131364182;
    public static final int text = 2131364183;
    public static final int text2 = 2131364184;
    public static final int textOnPillar = 2131364187;
    public static final int textPassword = 2131364188;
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
    public static final int thirdMessageTv = 2131364213;
    public static final int thumbView = 2131364214;
    public static final int thumbsUpBubbleItemView = 2131364215;
    public static final int thumbsUpCountLeftView = 2131364216;
    public static final int thumbsUpCountView = 2131364217;
    public static final int thumbsUpEntranceContainer = 2131364218;
    public static final int thumbsUpIconView = 2131364219;
    public static final int time = 2131364220;
    public static final int timeCostView = 2131364222;
    public static final int tipView = 2131364226;
    public static final int title = 2131364228;
    public static final int titleBar = 2131364229;
    public static final int titleDividerNoCustom = 2131364231;
    public static final int titleText = 2131364236;
    public static final int titleView = 2131364238;
    public static final int title_template = 2131364241;
    public static final int toastText = 2131364242;
    public static final int toggleBtn = 2131364244;
    public static final int toggleContent = 2131364245;
    public static final int toggleIcon = 2131364246;
    public static final int toggleView = 2131364247;
    /**
     * topBgView (2131364250) is top (2131364249) plus 1. Both are independent inline constants,
     * and nothing ties one to the other.
     */
    public static final int topBgView = 2131364250;
    public static final int topContainer = 2131364251;
    public static final int topPanel = 2131364257;
    public static final int topShadow = 2131364261;
    public static final int top_to_bottom = 2131364266;
    public static final int touch_outside = 2131364271;
    public static final int transition_current_scene = 2131364278;
    public static final int transition_layout_save = 2131364279;
    public static final int transition_position = 2131364280;
    public static final int transition_scene_layoutid_cache = 2131364281;
    public static final int transition_transform = 2131364282;
    public static final int triangle = 2131364285;
    /**
     * The tutor_-prefixed fields are not consecutive: tutor_background is 2131364294 and
     * tutor_dialog_container is 2131364304. As elsewhere, no id can be computed from a neighbour.
     */
    public static final int tutor_background = 2131364294;
    public static final int tutor_dialog_container = 2131364304;
    public static final int tutor_eyeShieldMask = 2131364309;
    public static final int tutor_hdivider = 2131364314;
    public static final int tutor_image = 2131364316;
    public static final int tutor_input = 2131364317;
    public static final int tutor_popup_stub = 2131364331;
    public static final int tutor_progress_bar = 2131364332;
    public static final int tutor_text_description = 2131364344;
    public static final int tutor_text_title = 2131364346;
    public static final int tutor_tv_dialog_msg = 2131364348;
    /**
     * unAttemptedCountView (2131364631) comes after tutor_tv_dialog_msg (2131364348). This gap of
     * 283 is the widest between neighbouring fields in this part of the list, and no field holds
     * the numbers in it.
     */
    public static final int unAttemptedCountView = 2131364631;
    public static final int unchecked = 2131364632;
    public static final int uniform = 2131364637;
    public static final int unknown = 2131364638;
    public static final int unlabeled = 2131364639;
    public static final int up = 2131364642;
    public static final int userAnswerContainer = 2131364654;
    public static final int userAnswerLabelView = 2131364655;
    public static final int userAnswerView = 2131364656;
    public static final int userAvatarView = 2131364657;
    public static final int userNameView = 2131364658;
    public static final int verification = 2131364668;
    public static final int verticalDivider1 = 2131364671;
    public static final int verticalDivider2 = 2131364672;
    public static final int videoCover = 2131364678;
    public static final int videoMicContainer = 2131364679;
    public static final int videoMicPanelView = 2131364680;
    public static final int videoMicProgressBar = 2131364681;
    public static final int videoMicTipsView = 2131364682;
    public static final int videoMicView = 2131364683;
    public static final int videoMicViewStub = 2131364684;
    public static final int view_offset_helper = 2131364707;
    public static final int view_tree_lifecycle_owner = 2131364709;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364710;
    public static final int view_tree_saved_state_registry_owner = 2131364711;
    public static final int view_tree_view_model_store_owner = 2131364712;
    public static final int visible = 2131364716;
    public static final int visible_removing_fragment_view_tag = 2131364717;
    public static final int volumeBar = 2131364718;
    public static final int voteButton = 2131364719;
    public static final int voteCountView = 2131364720;
    public static final int votedIconView = 2131364721;
    public static final int waitingAnimationView = 2131364722;
    public static final int waitingIconView = 2131364724;
    public static final int waitingTipsView = 2131364725;
    public static final int weekTv = 2131364731;
    public static final int welcomeInfoGroup = 2131364734;
    public static final int welcomeView = 2131364735;
    public static final int willHideLeftSeatsView = 2131364739;
    public static final int willShowLeftSeatsView = 2131364740;
    public static final int withinBounds = 2131364742;
    public static final int wrap = 2131364743;
    public static final int wrap_content = 2131364744;
    public static final int yellow = 2131364755;
    /**
     * zero_corner_chip (2131364756) holds the largest value in the class. Integer.MAX_VALUE is
     * 2147483647, which leaves 16118891 of headroom, so every value fits in an int. The whole set
     * spans 2963 numbers from BOTTOM_END (2131361793) up to this one.
     */
    public static final int zero_corner_chip = 2131364756;

    static {
        // This block runs once, when the class is initialized, and gives each of the nineteen
        // blank finals its only value. A read of an inline constant such as top from another class
        // does not trigger this block, because javac has already copied that number into the
        // caller. The first read of a field assigned here does trigger it.
        bottomTipsView = 2131362051;
        btn_cancel = 2131362087;
        closeBtn = 2131362181;
        // complete_edition_container and complete_edition_text get consecutive values here. Each
        // assignment is a plain literal that reads no other field, so their order within the block
        // does not change any result.
        complete_edition_container = 2131362230;
        complete_edition_text = 2131362231;
        // contentView gets 2131362266 here, one above the inline contentTv (2131362265).
        contentView = 2131362266;
        dialogContentRoot = 2131362413;
        // no_slim_edition_tip (2131363417) is the only blank final in its name group that is not a
        // container or text field.
        no_slim_edition_tip = 2131363417;
        // optionContainer, optionIv and optionTv get 2131363474, 2131363475 and 2131363478. They
        // are not three consecutive numbers, so optionTv is not optionContainer plus 2.
        optionContainer = 2131363474;
        optionIv = 2131363475;
        optionTv = 2131363478;
        // questionContainer (2131363643) and questionIndexTv (2131363644) are consecutive.
        // questionTitleTv (2131363648) comes after the inline questionOptionIv, questionOptionTv
        // and questionSelectTypeView values.
        questionContainer = 2131363643;
        questionIndexTv = 2131363644;
        questionTitleTv = 2131363648;
        // slim_edition_container and slim_edition_text mirror the complete_edition pair above,
        // with their own values 2131364007 and 2131364008.
        slim_edition_container = 2131364007;
        slim_edition_text = 2131364008;
        starContainer = 2131364041;
        submitCommentBtn = 2131364084;
        // tagsContainer is the last assignment. Removing any line from this block, or assigning a
        // field a second time, breaks compilation, because each blank final here must be assigned
        // exactly once.
        tagsContainer = 2131364125;
    }
}
