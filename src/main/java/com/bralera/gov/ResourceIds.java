/*
 * Holds a fixed table of 462 named int constants, one public static final field per line, with no
 * methods and no state that changes at run time. Each field is a compile-time constant, so Java
 * copies its number into any other class that reads it when that class is compiled. Changing a
 * value here therefore does not reach such code until it is recompiled too. The names are sorted
 * by the character codes of their exact spelling, and the values climb by one from each line to
 * the next, so no two names share a value.
 */
package com.bralera.gov;

/**
 * The class is final and declares only static fields, so nothing reads or changes per-object
 * state. Callers use the constants through the class name. Because every field is a constant
 * expression, any of them can appear as a case label in a switch. Two labels with the same value
 * in one switch fail to compile, so keeping the values distinct matters to such callers.
 */
public final class ResourceIds {
    /**
     * The first value, 2131230720, is the base of the run. The last field, wrap_content, holds
     * 2131231181, which is the base plus 461. That matches 462 fields, each one greater than the
     * field before it. Inserting a field in the middle with a new number would break this one-step
     * pattern unless every later value moved up too. Code compiled against the old numbers would
     * keep the old values until rebuilt.
     */
    public static final int ALT = 2131230720;
    /**
     * Ordering compares character codes, not words in a case-blind way. So
     * BaseQuickAdapter_databinding_support falls after ALT ('A' is 65, 'B' is 66) and before CTRL
     * ('C' is 67). Mixed-case names therefore sit among the all-capital ones by their first
     * letter.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230721;
    public static final int BaseQuickAdapter_dragging_support = 2131230722;
    public static final int BaseQuickAdapter_swiping_support = 2131230723;
    public static final int BaseQuickAdapter_viewholder_support = 2131230724;
    public static final int CTRL = 2131230725;
    public static final int FUNCTION = 2131230726;
    public static final int META = 2131230727;
    public static final int SHIFT = 2131230728;
    public static final int SYM = 2131230729;
    /**
     * Every upper-case letter (codes 65 to 90) sorts before every lower-case letter (97 to 122).
     * So all names that begin with a capital come first, ending with SYM at 2131230729, and this
     * lower-case run starts one higher at 2131230730.
     */
    public static final int aboutDivider = 2131230730;
    public static final int aboutLayout = 2131230731;
    public static final int about_agreement_txt = 2131230732;
    public static final int about_app_name = 2131230733;
    public static final int about_icon = 2131230734;
    public static final int about_new_version_tip = 2131230735;
    public static final int about_update_bt = 2131230736;
    public static final int about_version = 2131230737;
    public static final int accessibility_action_clickable_span = 2131230738;
    /**
     * The numeric suffixes sort as text, not as numbers, so _10 through _19 follow _1 directly and
     * _2 comes only after _19. Worked values: _0 is 2131230739, _1 is 2131230740, _10 is
     * 2131230741 and _2 is 2131230751. Code that wants the field for index n cannot add n to the
     * value of _0. For n = 2 that sum gives 2131230741, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131230739;
    public static final int accessibility_custom_action_1 = 2131230740;
    public static final int accessibility_custom_action_10 = 2131230741;
    public static final int accessibility_custom_action_11 = 2131230742;
    public static final int accessibility_custom_action_12 = 2131230743;
    public static final int accessibility_custom_action_13 = 2131230744;
    public static final int accessibility_custom_action_14 = 2131230745;
    public static final int accessibility_custom_action_15 = 2131230746;
    public static final int accessibility_custom_action_16 = 2131230747;
    public static final int accessibility_custom_action_17 = 2131230748;
    public static final int accessibility_custom_action_18 = 2131230749;
    public static final int accessibility_custom_action_19 = 2131230750;
    /**
     * _2 lies twelve past _0 (2131230751 against 2131230739), because the eleven names _1 and _10
     * through _19 sort between them.
     */
    public static final int accessibility_custom_action_2 = 2131230751;
    public static final int accessibility_custom_action_20 = 2131230752;
    public static final int accessibility_custom_action_21 = 2131230753;
    public static final int accessibility_custom_action_22 = 2131230754;
    public static final int accessibility_custom_action_23 = 2131230755;
    public static final int accessibility_custom_action_24 = 2131230756;
    public static final int accessibility_custom_action_25 = 2131230757;
    public static final int accessibility_custom_action_26 = 2131230758;
    public static final int accessibility_custom_action_27 = 2131230759;
    public static final int accessibility_custom_action_28 = 2131230760;
    public static final int accessibility_custom_action_29 = 2131230761;
    public static final int accessibility_custom_action_3 = 2131230762;
    public static final int accessibility_custom_action_30 = 2131230763;
    public static final int accessibility_custom_action_31 = 2131230764;
    public static final int accessibility_custom_action_4 = 2131230765;
    public static final int accessibility_custom_action_5 = 2131230766;
    public static final int accessibility_custom_action_6 = 2131230767;
    public static final int accessibility_custom_action_7 = 2131230768;
    public static final int accessibility_custom_action_8 = 2131230769;
    /**
     * _9 closes the block at 2131230770, which is _0 plus 31. The 32 suffixes 0 to 31 fill one
     * unbroken range of values, even though their textual order is not numeric.
     */
    public static final int accessibility_custom_action_9 = 2131230770;
    public static final int accountAvatar = 2131230771;
    public static final int accountDept = 2131230772;
    public static final int accountDivider = 2131230773;
    public static final int accountList = 2131230774;
    public static final int accountName = 2131230775;
    public static final int accountPhone = 2131230776;
    public static final int accountPwdDivider = 2131230777;
    public static final int accountPwdTxt = 2131230778;
    public static final int accountTxt = 2131230779;
    public static final int accoutLoginTxt = 2131230780;
    /**
     * action0 sorts before action_bar because '0' has code 48 and '_' has code 95. For the same
     * reason, actions (with 's', code 115) lands after every action_ name, at 2131230799.
     */
    public static final int action0 = 2131230781;
    public static final int action_bar = 2131230782;
    public static final int action_bar_activity_content = 2131230783;
    public static final int action_bar_container = 2131230784;
    public static final int action_bar_root = 2131230785;
    public static final int action_bar_spinner = 2131230786;
    public static final int action_bar_subtitle = 2131230787;
    public static final int action_bar_title = 2131230788;
    public static final int action_container = 2131230789;
    public static final int action_context_bar = 2131230790;
    public static final int action_divider = 2131230791;
    public static final int action_image = 2131230792;
    public static final int action_menu_divider = 2131230793;
    public static final int action_menu_presenter = 2131230794;
    public static final int action_mode_bar = 2131230795;
    public static final int action_mode_bar_stub = 2131230796;
    public static final int action_mode_close_button = 2131230797;
    public static final int action_text = 2131230798;
    public static final int actions = 2131230799;
    public static final int activity_chooser_view_content = 2131230800;
    public static final int add = 2131230801;
    public static final int agreementTxt = 2131230802;
    public static final int alertTitle = 2131230803;
    public static final int all = 2131230804;
    public static final int always = 2131230805;
    public static final int anchor_bottom = 2131230806;
    public static final int anchor_top = 2131230807;
    public static final int appnameTxt = 2131230808;
    public static final int arrow_down = 2131230809;
    public static final int arrow_up = 2131230810;
    public static final int async = 2131230811;
    public static final int authorityLayout = 2131230812;
    public static final int auto = 2131230813;
    public static final int automatic = 2131230814;
    public static final int avatarDivider = 2131230815;
    public static final int barrier = 2131230816;
    public static final int beginning = 2131230817;
    public static final int blocking = 2131230818;
    public static final int bottom = 2131230819;
    /**
     * bottom_dialog_list_item_mark precedes bottom_dialog_list_item_mark_view_stub because a name
     * that is a prefix of another sorts first. The same holds for layout_code before layout_code1
     * and for fill before fill_horizontal.
     */
    public static final int bottom_dialog_list_item_img = 2131230820;
    public static final int bottom_dialog_list_item_mark = 2131230821;
    public static final int bottom_dialog_list_item_mark_view_stub = 2131230822;
    public static final int bottom_dialog_list_item_point = 2131230823;
    public static final int bottom_dialog_list_item_title = 2131230824;
    public static final int bottom_sheet_button_container = 2131230825;
    public static final int bottom_sheet_close_button = 2131230826;
    public static final int bottom_sheet_first_linear_layout = 2131230827;
    public static final int bottom_sheet_second_linear_layout = 2131230828;
    public static final int box = 2131230829;
    public static final int breadcrumb = 2131230830;
    public static final int buttonPanel = 2131230831;
    public static final int cameraBtn = 2131230832;
    public static final int cancelBtn = 2131230833;
    public static final int cancel_action = 2131230834;
    /**
     * center, centerCrop, centerInside, center_horizontal and center_vertical run in that order.
     * After the shared "center", 'C' (67) and 'I' (73) sort before '_' (95), so the camel-case
     * names come ahead of the underscore ones.
     */
    public static final int center = 2131230835;
    public static final int centerCrop = 2131230836;
    public static final int centerInside = 2131230837;
    public static final int center_horizontal = 2131230838;
    public static final int center_vertical = 2131230839;
    public static final int chains = 2131230840;
    public static final int changeAccoutBtn = 2131230841;
    public static final int checkbox = 2131230842;
    public static final int checked = 2131230843;
    public static final int chevron = 2131230844;
    public static final int chronometer = 2131230845;
    public static final int clip_horizontal = 2131230846;
    public static final int clip_vertical = 2131230847;
    public static final int collapseActionView = 2131230848;
    public static final int confirmBtn = 2131230849;
    public static final int container = 2131230850;
    public static final int content = 2131230851;
    public static final int contentImg = 2131230852;
    public static final int contentPanel = 2131230853;
    public static final int contentWrap = 2131230854;
    public static final int coordinator = 2131230855;
    public static final int currentTag = 2131230856;
    public static final int currentTagTxt = 2131230857;
    public static final int custom = 2131230858;
    public static final int customPanel = 2131230859;
    public static final int decor_content_parent = 2131230860;
    public static final int default_activity_button = 2131230861;
    public static final int dept = 2131230862;
    public static final int deptGroup = 2131230863;
    public static final int deptList = 2131230864;
    public static final int design_bottom_sheet = 2131230865;
    public static final int design_menu_item_action_area = 2131230866;
    public static final int design_menu_item_action_area_stub = 2131230867;
    public static final int design_menu_item_text = 2131230868;
    public static final int design_navigation_view = 2131230869;
    public static final int dialog = 2131230870;
    public static final int dialog_button = 2131230871;
    public static final int dialog_wrapper = 2131230872;
    public static final int dimensions = 2131230873;
    public static final int direct = 2131230874;
    public static final int disableHome = 2131230875;
    public static final int disposable = 2131230876;
    public static final int divider = 2131230877;
    public static final int down_progress = 2131230878;
    public static final int edit_query = 2131230879;
    public static final int empty_view_button = 2131230880;
    public static final int empty_view_detail = 2131230881;
    public static final int empty_view_loading = 2131230882;
    public static final int empty_view_title = 2131230883;
    public static final int end = 2131230884;
    public static final int end_padder = 2131230885;
    public static final int enterAlways = 2131230886;
    public static final int enterAlwaysCollapsed = 2131230887;
    public static final int enterBtn = 2131230888;
    public static final int et_code = 2131230889;
    public static final int exitUntilCollapsed = 2131230890;
    public static final int expand_activities_button = 2131230891;
    public static final int expanded_menu = 2131230892;
    public static final int feedbackDivider = 2131230893;
    public static final int feedbackLayout = 2131230894;
    public static final int file_layout = 2131230895;
    /**
     * fill_horizontal and fill_vertical come before filled because '_' (95) sorts before 'e'
     * (101). fit names follow, since "fit" beats "fil" only at the third letter, where 't' (116)
     * is above 'l' (108).
     */
    public static final int fill = 2131230896;
    public static final int fill_horizontal = 2131230897;
    public static final int fill_vertical = 2131230898;
    public static final int filled = 2131230899;
    public static final int fitBottomStart = 2131230900;
    public static final int fitCenter = 2131230901;
    public static final int fitEnd = 2131230902;
    public static final int fitStart = 2131230903;
    public static final int fitXY = 2131230904;
    public static final int fixed = 2131230905;
    public static final int focusCrop = 2131230906;
    public static final int forever = 2131230907;
    public static final int galleryBtn = 2131230908;
    public static final int getCode = 2131230909;
    public static final int ghost_view = 2131230910;
    public static final int gone = 2131230911;
    public static final int grid_item_image = 2131230912;
    public static final int grid_item_subscript = 2131230913;
    public static final int grid_item_title = 2131230914;
    public static final int group_divider = 2131230915;
    public static final int group_list_item_accessoryView = 2131230916;
    public static final int group_list_item_detailTextView = 2131230917;
    public static final int group_list_item_imageView = 2131230918;
    public static final int group_list_item_space = 2131230919;
    public static final int group_list_item_textContainer = 2131230920;
    public static final int group_list_item_textView = 2131230921;
    public static final int group_list_item_tips_dot = 2131230922;
    public static final int group_list_item_tips_new = 2131230923;
    public static final int group_list_section_header_textView = 2131230924;
    public static final int groups = 2131230925;
    public static final int hardware = 2131230926;
    public static final int home = 2131230927;
    public static final int homeAsUp = 2131230928;
    public static final int horizontal = 2131230929;
    public static final int icon = 2131230930;
    public static final int icon_frame = 2131230931;
    public static final int icon_group = 2131230932;
    public static final int ifRoom = 2131230933;
    public static final int image = 2131230934;
    public static final int incompressible = 2131230935;
    public static final int indicator = 2131230936;
    public static final int info = 2131230937;
    public static final int invisible = 2131230938;
    public static final int italic = 2131230939;
    public static final int item_touch_helper_previous_elevation = 2131230940;
    public static final int labeled = 2131230941;
    public static final int largeLabel = 2131230942;
    /**
     * layout_code is 2131230943, and layout_code1 to layout_code6 follow with no other name
     * between them. So layout_codeN equals 2131230943 + N for N from 1 to 6. For example,
     * layout_code4 is 2131230947.
     */
    public static final int layout_code = 2131230943;
    public static final int layout_code1 = 2131230944;
    public static final int layout_code2 = 2131230945;
    public static final int layout_code3 = 2131230946;
    public static final int layout_code4 = 2131230947;
    public static final int layout_code5 = 2131230948;
    public static final int layout_code6 = 2131230949;
    public static final int layout_confirm_btn = 2131230950;
    public static final int layout_confirm_cancel = 2131230951;
    public static final int layout_confirm_cl = 2131230952;
    public static final int layout_confirm_content = 2131230953;
    public static final int layout_confirm_title = 2131230954;
    /**
     * Each layout_loading_view_ state has a bare name followed by suffixed names such as _img,
     * _reload and _txt. Because the bare name is a prefix of the others, it always takes the
     * lowest value in its group. For the network_error group that is 2131230961, with _img at
     * 2131230962.
     */
    public static final int layout_loading_view_loading = 2131230955;
    public static final int layout_loading_view_loading_img = 2131230956;
    public static final int layout_loading_view_login_state_failture = 2131230957;
    public static final int layout_loading_view_login_state_failture_img = 2131230958;
    public static final int layout_loading_view_login_state_failture_reload = 2131230959;
    public static final int layout_loading_view_login_state_failture_txt = 2131230960;
    public static final int layout_loading_view_network_error = 2131230961;
    public static final int layout_loading_view_network_error_img = 2131230962;
    public static final int layout_loading_view_network_error_reload = 2131230963;
    public static final int layout_loading_view_network_error_txt = 2131230964;
    public static final int layout_loading_view_no_data = 2131230965;
    public static final int layout_loading_view_no_data_img = 2131230966;
    public static final int layout_loading_view_no_data_txt = 2131230967;
    public static final int layout_navigation_bar_content = 2131230968;
    public static final int left = 2131230969;
    public static final int left_center = 2131230970;
    public static final int line1 = 2131230971;
    public static final int line3 = 2131230972;
    public static final int listMode = 2131230973;
    public static final int list_item = 2131230974;
    public static final int listview = 2131230975;
    public static final int load_more_load_end_view = 2131230976;
    public static final int load_more_load_fail_view = 2131230977;
    public static final int load_more_loading_view = 2131230978;
    public static final int loadingView = 2131230979;
    public static final int loading_progress = 2131230980;
    public static final int loading_text = 2131230981;
    public static final int loginBtn = 2131230982;
    public static final int loginOther = 2131230983;
    public static final int login_by_btn = 2131230984;
    public static final int login_forget_pwd = 2131230985;
    public static final int logoImg = 2131230986;
    public static final int logoutBtn = 2131230987;
    public static final int lottie_layer_name = 2131230988;
    public static final int main_navigation_bar = 2131230989;
    public static final int main_view_pager = 2131230990;
    public static final int masked = 2131230991;
    public static final int media_actions = 2131230992;
    public static final int message = 2131230993;
    public static final int middle = 2131230994;
    public static final int mineAvatar = 2131230995;
    public static final int mineAvatarTitle = 2131230996;
    public static final int mineDept = 2131230997;
    public static final int mineInfo = 2131230998;
    public static final int mineInfoArrow = 2131230999;
    public static final int mineName = 2131231000;
    public static final int mineNameTitle = 2131231001;
    public static final int minePhone = 2131231002;
    public static final int minePhoneTitle = 2131231003;
    public static final int mini = 2131231004;
    public static final int mini_content_protection = 2131231005;
    public static final int mtrl_child_content_container = 2131231006;
    public static final int mtrl_internal_children_alpha_tag = 2131231007;
    public static final int multiply = 2131231008;
    public static final int nameDivider = 2131231009;
    /**
     * navigation_btn_tab1 to navigation_btn_tab4 are consecutive, so tabN is 2131231009 + N. For
     * example, tab4 is 2131231013.
     */
    public static final int navigation_btn_tab1 = 2131231010;
    public static final int navigation_btn_tab2 = 2131231011;
    public static final int navigation_btn_tab3 = 2131231012;
    public static final int navigation_btn_tab4 = 2131231013;
    public static final int navigation_header_container = 2131231014;
    /**
     * Each tab has three names in the order badge_container, img, txt, because 'b' < 'i' < 't'.
     * Each tab's block is therefore three values long. navigation_tabN_img is 2131231016 + 3 × (N
     * − 1); for N = 3 that gives 2131231022, the value shown for navigation_tab3_img.
     */
    public static final int navigation_tab1_badge_container = 2131231015;
    public static final int navigation_tab1_img = 2131231016;
    public static final int navigation_tab1_txt = 2131231017;
    public static final int navigation_tab2_badge_container = 2131231018;
    public static final int navigation_tab2_img = 2131231019;
    public static final int navigation_tab2_txt = 2131231020;
    public static final int navigation_tab3_badge_container = 2131231021;
    public static final int navigation_tab3_img = 2131231022;
    public static final int navigation_tab3_txt = 2131231023;
    public static final int navigation_tab4_badge_container = 2131231024;
    public static final int navigation_tab4_img = 2131231025;
    public static final int navigation_tab4_txt = 2131231026;
    public static final int never = 2131231027;
    public static final int nextBtn = 2131231028;
    public static final int none = 2131231029;
    public static final int normal = 2131231030;
    public static final int notification_background = 2131231031;
    public static final int notification_main_column = 2131231032;
    public static final int notification_main_column_container = 2131231033;
    public static final int off = 2131231034;
    public static final int on = 2131231035;
    public static final int outline = 2131231036;
    public static final int packed = 2131231037;
    public static final int parallax = 2131231038;
    public static final int parent = 2131231039;
    public static final int parentPanel = 2131231040;
    public static final int parent_matrix = 2131231041;
    public static final int password = 2131231042;
    public static final int percent = 2131231043;
    public static final int phoneLayout = 2131231044;
    public static final int pin = 2131231045;
    public static final int progress_circular = 2131231046;
    public static final int progress_horizontal = 2131231047;
    public static final int pwdLayout = 2131231048;
    public static final int pwd_update_title = 2131231049;
    /**
     * Names with a shared prefix sit side by side, because sorting by spelling groups them
     * together. These seven fields take the seven values from 2131231050 to 2131231056.
     */
    public static final int qmui_dialog_edit_input = 2131231050;
    public static final int qmui_dialog_edit_right_icon = 2131231051;
    public static final int qmui_tab_segment_item_id = 2131231052;
    public static final int qmui_topbar_item_left_back = 2131231053;
    public static final int qmui_view_can_not_cache_tag = 2131231054;
    public static final int qmui_view_offset_helper = 2131231055;
    public static final int qmui_window_inset_keyboard_area_consumer = 2131231056;
    public static final int radio = 2131231057;
    public static final int recycler_view = 2131231058;
    public static final int restart = 2131231059;
    public static final int reverse = 2131231060;
    public static final int right = 2131231061;
    public static final int right_icon = 2131231062;
    public static final int right_side = 2131231063;
    public static final int root_container = 2131231064;
    public static final int save_image_matrix = 2131231065;
    public static final int save_non_transition_alpha = 2131231066;
    public static final int save_scale_type = 2131231067;
    public static final int screen = 2131231068;
    public static final int scroll = 2131231069;
    public static final int scrollIndicatorDown = 2131231070;
    public static final int scrollIndicatorUp = 2131231071;
    public static final int scrollView = 2131231072;
    public static final int scrollable = 2131231073;
    /**
     * The ten search_ fields hold the unbroken range 2131231074 to 2131231083 in alphabetical
     * order of their suffixes.
     */
    public static final int search_badge = 2131231074;
    public static final int search_bar = 2131231075;
    public static final int search_button = 2131231076;
    public static final int search_close_btn = 2131231077;
    public static final int search_edit_frame = 2131231078;
    public static final int search_go_btn = 2131231079;
    public static final int search_mag_icon = 2131231080;
    public static final int search_plate = 2131231081;
    public static final int search_src_text = 2131231082;
    public static final int search_voice_btn = 2131231083;
    public static final int seekbar = 2131231084;
    public static final int seekbar_value = 2131231085;
    public static final int select_dialog_listview = 2131231086;
    public static final int selected = 2131231087;
    public static final int settingGroup = 2131231088;
    public static final int settingLayout = 2131231089;
    public static final int shortcut = 2131231090;
    public static final int showCustom = 2131231091;
    public static final int showHome = 2131231092;
    public static final int showTitle = 2131231093;
    public static final int smallLabel = 2131231094;
    public static final int smsCode = 2131231095;
    public static final int snackbar_action = 2131231096;
    public static final int snackbar_text = 2131231097;
    public static final int snap = 2131231098;
    public static final int snapMargins = 2131231099;
    public static final int software = 2131231100;
    public static final int spacer = 2131231101;
    public static final int spinner = 2131231102;
    public static final int split_action_bar = 2131231103;
    public static final int spread = 2131231104;
    public static final int spread_inside = 2131231105;
    public static final int src_atop = 2131231106;
    public static final int src_in = 2131231107;
    public static final int src_over = 2131231108;
    public static final int standard = 2131231109;
    public static final int start = 2131231110;
    public static final int status_bar_latest_event_content = 2131231111;
    public static final int stretch = 2131231112;
    public static final int submenuarrow = 2131231113;
    public static final int submit_area = 2131231114;
    public static final int switchWidget = 2131231115;
    public static final int switcher = 2131231116;
    public static final int tabMode = 2131231117;
    /**
     * The eight tag_ fields run from 2131231118 to 2131231125. tag_screen_reader_focusable falls
     * between the accessibility names and tag_transition_group purely by spelling.
     */
    public static final int tag_accessibility_actions = 2131231118;
    public static final int tag_accessibility_clickable_spans = 2131231119;
    public static final int tag_accessibility_heading = 2131231120;
    public static final int tag_accessibility_pane_title = 2131231121;
    public static final int tag_screen_reader_focusable = 2131231122;
    public static final int tag_transition_group = 2131231123;
    public static final int tag_unhandled_key_event_manager = 2131231124;
    public static final int tag_unhandled_key_listeners = 2131231125;
    /**
     * The text names show character-code ordering at work. text2 precedes textSpacerNoButtons
     * because '2' (50) < 'S' (83). textSpacer precedes textStart because 'p' (112) < 't' (116).
     * text_input_password_toggle follows textStart because 'S' (83) < '_' (95). textinput_counter
     * follows text_input because '_' (95) < 'i' (105).
     */
    public static final int text = 2131231126;
    public static final int text2 = 2131231127;
    public static final int textSpacerNoButtons = 2131231128;
    public static final int textSpacerNoTitle = 2131231129;
    public static final int textStart = 2131231130;
    public static final int text_input_password_toggle = 2131231131;
    public static final int textinput_counter = 2131231132;
    public static final int textinput_error = 2131231133;
    public static final int textinput_helper_text = 2131231134;
    public static final int time = 2131231135;
    public static final int tip = 2131231136;
    public static final int title = 2131231137;
    public static final int titleDividerNoCustom = 2131231138;
    public static final int titleImg = 2131231139;
    public static final int title_template = 2131231140;
    public static final int top = 2131231141;
    public static final int topPanel = 2131231142;
    public static final int topbar = 2131231143;
    public static final int topbarRight = 2131231144;
    public static final int touch_outside = 2131231145;
    public static final int transition_current_scene = 2131231146;
    public static final int transition_layout_save = 2131231147;
    public static final int transition_position = 2131231148;
    public static final int transition_scene_layoutid_cache = 2131231149;
    public static final int transition_transform = 2131231150;
    /**
     * tv_code1 to tv_code6 are consecutive, so tv_codeN is 2131231150 + N. Each tv_codeN is
     * exactly 207 above layout_codeN. For N = 1, 2131231151 − 2131230944 = 207, and for N = 6,
     * 2131231156 − 2131230949 = 207.
     */
    public static final int tv_code1 = 2131231151;
    public static final int tv_code2 = 2131231152;
    public static final int tv_code3 = 2131231153;
    public static final int tv_code4 = 2131231154;
    public static final int tv_code5 = 2131231155;
    public static final int tv_code6 = 2131231156;
    public static final int tv_prompt = 2131231157;
    public static final int type_circle = 2131231158;
    public static final int type_rect = 2131231159;
    public static final int unchecked = 2131231160;
    public static final int uniform = 2131231161;
    public static final int unlabeled = 2131231162;
    public static final int up = 2131231163;
    public static final int useLogo = 2131231164;
    public static final int v1 = 2131231165;
    public static final int v2 = 2131231166;
    public static final int v3 = 2131231167;
    public static final int v4 = 2131231168;
    public static final int v5 = 2131231169;
    public static final int v6 = 2131231170;
    /**
     * The three version_ fields are adjacent, from 2131231171 to 2131231173. version_icon_iv comes
     * first because 'i' sorts before 'p' and 't'.
     */
    public static final int version_icon_iv = 2131231171;
    public static final int version_progress = 2131231172;
    public static final int version_title = 2131231173;
    public static final int vertical = 2131231174;
    public static final int view_offset_helper = 2131231175;
    public static final int viewpager = 2131231176;
    public static final int visible = 2131231177;
    public static final int webview = 2131231178;
    public static final int withText = 2131231179;
    public static final int wrap = 2131231180;
    /**
     * The last field holds 2131231181, the highest value in the table. Every value from the base
     * 2131230720 up to here belongs to exactly one field, and no field uses a value above it.
     */
    public static final int wrap_content = 2131231181;
}
