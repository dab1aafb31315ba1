/*
 * Declares only named int constants, each a public static final int literal and so a compile-time
 * constant inlined into the classes that read it. The values share the upper half 0x7f08 and rise
 * strictly with the character-code order of the field names, from 0x7f080001 to 0x7f0801cd, so no
 * two are equal. StringIds uses the upper half 0x7f0d, so a value from one class never equals one
 * from the other. The lower half skips many numbers, and numeric suffixes in names do not track
 * the values, so a lookup must go through the fields themselves rather than through arithmetic.
 */
package app.resource;

/**
 * Final, so no subclass can add or hide constants; every member is static, so callers read them as
 * ViewIds.name without creating an instance.
 */
public final class ViewIds {

    /**
     * The four BaseQuickAdapter_ fields come first and hold the lowest values, 0x7f080001 to
     * 0x7f080004, because upper-case 'B' (0x42) sorts before any lower-case letter.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f080001;

    public static final int BaseQuickAdapter_dragging_support = 0x7f080002;

    public static final int BaseQuickAdapter_swiping_support = 0x7f080003;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f080004;

    /**
     * The value jumps from 0x7f080004 to 0x7f080012 here, the first of many gaps in this class.
     */
    public static final int accessibility_action_clickable_span = 0x7f080012;

    /**
     * accessibility_custom_action_0 to _31 are 32 fields holding the unbroken run 0x7f080013 to
     * 0x7f080032 (0x32 - 0x13 + 1 = 32), ordered by name text rather than by suffix number.
     */
    public static final int accessibility_custom_action_0 = 0x7f080013;

    public static final int accessibility_custom_action_1 = 0x7f080014;

    public static final int accessibility_custom_action_10 = 0x7f080015;

    public static final int accessibility_custom_action_11 = 0x7f080016;

    public static final int accessibility_custom_action_12 = 0x7f080017;

    public static final int accessibility_custom_action_13 = 0x7f080018;

    public static final int accessibility_custom_action_14 = 0x7f080019;

    public static final int accessibility_custom_action_15 = 0x7f08001a;

    public static final int accessibility_custom_action_16 = 0x7f08001b;

    public static final int accessibility_custom_action_17 = 0x7f08001c;

    public static final int accessibility_custom_action_18 = 0x7f08001d;

    public static final int accessibility_custom_action_19 = 0x7f08001e;

    /**
     * Text order puts _2 after _19, so _2 is 0x7f08001f rather than 0x7f080013 + 2 = 0x7f080015,
     * which belongs to _10. Code that picks an action by index has to list the fields in order,
     * not add the index to _0.
     */
    public static final int accessibility_custom_action_2 = 0x7f08001f;

    public static final int accessibility_custom_action_20 = 0x7f080020;

    public static final int accessibility_custom_action_21 = 0x7f080021;

    public static final int accessibility_custom_action_22 = 0x7f080022;

    public static final int accessibility_custom_action_23 = 0x7f080023;

    public static final int accessibility_custom_action_24 = 0x7f080024;

    public static final int accessibility_custom_action_25 = 0x7f080025;

    public static final int accessibility_custom_action_26 = 0x7f080026;

    public static final int accessibility_custom_action_27 = 0x7f080027;

    public static final int accessibility_custom_action_28 = 0x7f080028;

    public static final int accessibility_custom_action_29 = 0x7f080029;

    public static final int accessibility_custom_action_3 = 0x7f08002a;

    public static final int accessibility_custom_action_30 = 0x7f08002b;

    public static final int accessibility_custom_action_31 = 0x7f08002c;

    public static final int accessibility_custom_action_4 = 0x7f08002d;

    public static final int accessibility_custom_action_5 = 0x7f08002e;

    public static final int accessibility_custom_action_6 = 0x7f08002f;

    public static final int accessibility_custom_action_7 = 0x7f080030;

    public static final int accessibility_custom_action_8 = 0x7f080031;

    public static final int accessibility_custom_action_9 = 0x7f080032;

    /**
     * action0 starts a new run at 0x7f08003d after a gap from 0x7f080032, and it sorts before
     * action_bar because '0' (0x30) is lower than '_' (0x5F). The action_ fields that follow rise
     * by one each, up to actions at 0x7f08004f.
     */
    public static final int action0 = 0x7f08003d;

    public static final int action_bar = 0x7f08003e;

    public static final int action_bar_activity_content = 0x7f08003f;

    public static final int action_bar_container = 0x7f080040;

    public static final int action_bar_root = 0x7f080041;

    public static final int action_bar_spinner = 0x7f080042;

    public static final int action_bar_subtitle = 0x7f080043;

    public static final int action_bar_title = 0x7f080044;

    public static final int action_container = 0x7f080045;

    public static final int action_context_bar = 0x7f080046;

    public static final int action_divider = 0x7f080047;

    public static final int action_image = 0x7f080048;

    public static final int action_menu_divider = 0x7f080049;

    public static final int action_menu_presenter = 0x7f08004a;

    public static final int action_mode_bar = 0x7f08004b;

    public static final int action_mode_bar_stub = 0x7f08004c;

    public static final int action_mode_close_button = 0x7f08004d;

    public static final int action_text = 0x7f08004e;

    public static final int actions = 0x7f08004f;

    public static final int activity_chooser_view_content = 0x7f080050;

    public static final int add = 0x7f080051;

    /**
     * alertTitle is 0x7f080053 while add is 0x7f080051, so 0x7f080052 belongs to no field in this
     * class.
     */
    public static final int alertTitle = 0x7f080053;

    public static final int always = 0x7f080055;

    public static final int anchor_bottom = 0x7f080056;

    public static final int anchor_top = 0x7f080057;

    public static final int arrow_down = 0x7f080059;

    public static final int arrow_up = 0x7f08005a;

    public static final int async = 0x7f08005b;

    public static final int auto = 0x7f08005d;

    public static final int automatic = 0x7f08005e;

    public static final int beginning = 0x7f080061;

    public static final int blocking = 0x7f080062;

    public static final int bottom = 0x7f080063;

    public static final int bottom_dialog_list_item_img = 0x7f080064;

    public static final int bottom_dialog_list_item_mark = 0x7f080065;

    public static final int bottom_dialog_list_item_mark_view_stub = 0x7f080066;

    public static final int bottom_dialog_list_item_point = 0x7f080067;

    public static final int bottom_dialog_list_item_title = 0x7f080068;

    public static final int bottom_sheet_button_container = 0x7f080069;

    public static final int bottom_sheet_close_button = 0x7f08006a;

    public static final int bottom_sheet_first_linear_layout = 0x7f08006b;

    public static final int bottom_sheet_second_linear_layout = 0x7f08006c;

    public static final int box = 0x7f08006d;

    public static final int buttonPanel = 0x7f08006f;

    public static final int cameraBtn = 0x7f080070;

    public static final int cancelBtn = 0x7f080071;

    public static final int cancel_action = 0x7f080072;

    /**
     * center (0x7f080073) comes before centerCrop (0x7f080074) and centerInside (0x7f080075)
     * because a name that is a prefix of another sorts first.
     */
    public static final int center = 0x7f080073;

    public static final int centerCrop = 0x7f080074;

    public static final int centerInside = 0x7f080075;

    public static final int checkbox = 0x7f08007a;

    public static final int chevron = 0x7f08007c;

    public static final int chronometer = 0x7f08007d;

    public static final int collapseActionView = 0x7f080080;

    public static final int container = 0x7f080082;

    public static final int content = 0x7f080083;

    public static final int contentPanel = 0x7f080085;

    public static final int contentWrap = 0x7f080086;

    public static final int coordinator = 0x7f080087;

    public static final int custom = 0x7f08008a;

    public static final int customPanel = 0x7f08008b;

    public static final int decor_content_parent = 0x7f08008c;

    public static final int default_activity_button = 0x7f08008d;

    public static final int design_bottom_sheet = 0x7f080091;

    public static final int design_menu_item_action_area = 0x7f080092;

    public static final int design_menu_item_action_area_stub = 0x7f080093;

    public static final int design_menu_item_text = 0x7f080094;

    public static final int design_navigation_view = 0x7f080095;

    public static final int dialog = 0x7f080096;

    public static final int dialog_button = 0x7f080097;

    public static final int dialog_wrapper = 0x7f080098;

    public static final int disableHome = 0x7f08009b;

    public static final int disposable = 0x7f08009c;

    public static final int edit_query = 0x7f08009f;

    /**
     * The four empty_view_ fields run from 0x7f0800a0 to 0x7f0800a3, and end follows at
     * 0x7f0800a4.
     */
    public static final int empty_view_button = 0x7f0800a0;

    public static final int empty_view_detail = 0x7f0800a1;

    public static final int empty_view_loading = 0x7f0800a2;

    public static final int empty_view_title = 0x7f0800a3;

    public static final int end = 0x7f0800a4;

    public static final int end_padder = 0x7f0800a5;

    public static final int expand_activities_button = 0x7f0800ab;

    public static final int expanded_menu = 0x7f0800ac;

    public static final int file_layout = 0x7f0800af;

    public static final int fill = 0x7f0800b0;

    public static final int filled = 0x7f0800b3;

    /**
     * The five fit fields take the consecutive values 0x7f0800b4 to 0x7f0800b8. fitXY is last
     * because 'X' sorts after the 'S' in fitStart.
     */
    public static final int fitBottomStart = 0x7f0800b4;

    public static final int fitCenter = 0x7f0800b5;

    public static final int fitEnd = 0x7f0800b6;

    public static final int fitStart = 0x7f0800b7;

    public static final int fitXY = 0x7f0800b8;

    public static final int fixed = 0x7f0800b9;

    public static final int focusCrop = 0x7f0800ba;

    public static final int forever = 0x7f0800bb;

    public static final int galleryBtn = 0x7f0800bc;

    public static final int ghost_view = 0x7f0800be;

    public static final int gone = 0x7f0800bf;

    public static final int grid_item_image = 0x7f0800c0;

    public static final int grid_item_subscript = 0x7f0800c1;

    public static final int grid_item_title = 0x7f0800c2;

    public static final int group_divider = 0x7f0800c3;

    /**
     * The eight group_list_item_ fields fill 0x7f0800c4 to 0x7f0800cb without gaps, and
     * group_list_section_header_textView follows at 0x7f0800cc.
     */
    public static final int group_list_item_accessoryView = 0x7f0800c4;

    public static final int group_list_item_detailTextView = 0x7f0800c5;

    public static final int group_list_item_imageView = 0x7f0800c6;

    public static final int group_list_item_space = 0x7f0800c7;

    public static final int group_list_item_textContainer = 0x7f0800c8;

    public static final int group_list_item_textView = 0x7f0800c9;

    public static final int group_list_item_tips_dot = 0x7f0800ca;

    public static final int group_list_item_tips_new = 0x7f0800cb;

    public static final int group_list_section_header_textView = 0x7f0800cc;

    public static final int hardware = 0x7f0800ce;

    public static final int home = 0x7f0800cf;

    public static final int homeAsUp = 0x7f0800d0;

    public static final int horizontal = 0x7f0800d1;

    public static final int icon = 0x7f0800d2;

    public static final int icon_group = 0x7f0800d4;

    public static final int ifRoom = 0x7f0800d5;

    public static final int image = 0x7f0800d6;

    public static final int incompressible = 0x7f0800d7;

    public static final int info = 0x7f0800d9;

    public static final int invisible = 0x7f0800da;

    public static final int italic = 0x7f0800db;

    public static final int item_touch_helper_previous_elevation = 0x7f0800dc;

    public static final int labeled = 0x7f0800dd;

    public static final int largeLabel = 0x7f0800de;

    /**
     * The five layout_confirm_ fields take 0x7f0800e6 to 0x7f0800ea, after a gap from largeLabel
     * at 0x7f0800de.
     */
    public static final int layout_confirm_btn = 0x7f0800e6;

    public static final int layout_confirm_cancel = 0x7f0800e7;

    public static final int layout_confirm_cl = 0x7f0800e8;

    public static final int layout_confirm_content = 0x7f0800e9;

    public static final int layout_confirm_title = 0x7f0800ea;

    /**
     * The thirteen layout_loading_view_ fields run unbroken from 0x7f0800eb to 0x7f0800f7. They
     * are grouped by the state word in each name, and within each group _img, _reload and _txt
     * follow the bare name.
     */
    public static final int layout_loading_view_loading = 0x7f0800eb;

    public static final int layout_loading_view_loading_img = 0x7f0800ec;

    public static final int layout_loading_view_login_state_failture = 0x7f0800ed;

    public static final int layout_loading_view_login_state_failture_img = 0x7f0800ee;

    public static final int layout_loading_view_login_state_failture_reload = 0x7f0800ef;

    public static final int layout_loading_view_login_state_failture_txt = 0x7f0800f0;

    public static final int layout_loading_view_network_error = 0x7f0800f1;

    public static final int layout_loading_view_network_error_img = 0x7f0800f2;

    public static final int layout_loading_view_network_error_reload = 0x7f0800f3;

    public static final int layout_loading_view_network_error_txt = 0x7f0800f4;

    /**
     * The no_data group has only the bare name plus _img and _txt, so it holds three values,
     * 0x7f0800f5 to 0x7f0800f7. The login_state_failture and network_error groups before it hold
     * four each.
     */
    public static final int layout_loading_view_no_data = 0x7f0800f5;

    public static final int layout_loading_view_no_data_img = 0x7f0800f6;

    public static final int layout_loading_view_no_data_txt = 0x7f0800f7;

    public static final int left = 0x7f0800f9;

    public static final int left_center = 0x7f0800fa;

    /**
     * line1 is 0x7f0800fb and line3 is 0x7f0800fc, so the digits in the names do not match the
     * step between the values.
     */
    public static final int line1 = 0x7f0800fb;

    public static final int line3 = 0x7f0800fc;

    public static final int listMode = 0x7f0800fd;

    public static final int list_item = 0x7f0800fe;

    public static final int listview = 0x7f0800ff;

    /**
     * The load_more_ fields (0x7f080100 to 0x7f080102) sort before loadingView (0x7f080103)
     * because '_' (0x5F) is lower than 'i' (0x69). loadingView then sorts before loading_progress
     * (0x7f080104) because 'V' (0x56) is lower than '_'.
     */
    public static final int load_more_load_end_view = 0x7f080100;

    public static final int load_more_load_fail_view = 0x7f080101;

    public static final int load_more_loading_view = 0x7f080102;

    public static final int loadingView = 0x7f080103;

    public static final int loading_progress = 0x7f080104;

    public static final int loading_text = 0x7f080105;

    public static final int lottie_layer_name = 0x7f08010c;

    public static final int masked = 0x7f08010f;

    public static final int media_actions = 0x7f080110;

    public static final int message = 0x7f080111;

    public static final int middle = 0x7f080112;

    public static final int mini = 0x7f08011c;

    public static final int mini_content_protection = 0x7f08011d;

    public static final int mtrl_child_content_container = 0x7f08011e;

    public static final int mtrl_internal_children_alpha_tag = 0x7f08011f;

    public static final int multiply = 0x7f080120;

    public static final int navigation_header_container = 0x7f080126;

    public static final int never = 0x7f080133;

    public static final int none = 0x7f080135;

    public static final int normal = 0x7f080136;

    public static final int notification_background = 0x7f080137;

    public static final int notification_main_column = 0x7f080138;

    public static final int notification_main_column_container = 0x7f080139;

    public static final int outline = 0x7f08013c;

    public static final int packed = 0x7f08013d;

    public static final int parallax = 0x7f08013e;

    public static final int parent = 0x7f08013f;

    public static final int parentPanel = 0x7f080140;

    public static final int parent_matrix = 0x7f080141;

    public static final int percent = 0x7f080143;

    public static final int pin = 0x7f080145;

    public static final int progress_circular = 0x7f080146;

    public static final int progress_horizontal = 0x7f080147;

    /**
     * The seven qmui_ fields occupy 0x7f08014a to 0x7f080150 with no gap, and radio takes the next
     * value, 0x7f080151.
     */
    public static final int qmui_dialog_edit_input = 0x7f08014a;

    public static final int qmui_dialog_edit_right_icon = 0x7f08014b;

    public static final int qmui_tab_segment_item_id = 0x7f08014c;

    public static final int qmui_topbar_item_left_back = 0x7f08014d;

    public static final int qmui_view_can_not_cache_tag = 0x7f08014e;

    public static final int qmui_view_offset_helper = 0x7f08014f;

    public static final int qmui_window_inset_keyboard_area_consumer = 0x7f080150;

    public static final int radio = 0x7f080151;

    public static final int restart = 0x7f080153;

    public static final int reverse = 0x7f080154;

    public static final int right = 0x7f080155;

    public static final int right_icon = 0x7f080156;

    public static final int right_side = 0x7f080157;

    public static final int root_container = 0x7f080158;

    public static final int save_image_matrix = 0x7f080159;

    public static final int save_non_transition_alpha = 0x7f08015a;

    public static final int save_scale_type = 0x7f08015b;

    public static final int screen = 0x7f08015c;

    public static final int scrollIndicatorDown = 0x7f08015e;

    public static final int scrollIndicatorUp = 0x7f08015f;

    public static final int scrollView = 0x7f080160;

    public static final int scrollable = 0x7f080161;

    /**
     * The ten search_ fields span 0x7f080162 to 0x7f08016b, one step each.
     */
    public static final int search_badge = 0x7f080162;

    public static final int search_bar = 0x7f080163;

    public static final int search_button = 0x7f080164;

    public static final int search_close_btn = 0x7f080165;

    public static final int search_edit_frame = 0x7f080166;

    public static final int search_go_btn = 0x7f080167;

    public static final int search_mag_icon = 0x7f080168;

    public static final int search_plate = 0x7f080169;

    public static final int search_src_text = 0x7f08016a;

    public static final int search_voice_btn = 0x7f08016b;

    public static final int select_dialog_listview = 0x7f08016e;

    public static final int selected = 0x7f08016f;

    public static final int shortcut = 0x7f080172;

    public static final int showCustom = 0x7f080173;

    public static final int showHome = 0x7f080174;

    public static final int showTitle = 0x7f080175;

    public static final int smallLabel = 0x7f080176;

    public static final int snackbar_action = 0x7f080178;

    public static final int snackbar_text = 0x7f080179;

    public static final int software = 0x7f08017c;

    public static final int spacer = 0x7f08017d;

    public static final int split_action_bar = 0x7f08017f;

    public static final int spread = 0x7f080180;

    public static final int spread_inside = 0x7f080181;

    /**
     * src_atop, src_in and src_over take 0x7f080182 to 0x7f080184 in name order.
     */
    public static final int src_atop = 0x7f080182;

    public static final int src_in = 0x7f080183;

    public static final int src_over = 0x7f080184;

    public static final int start = 0x7f080186;

    public static final int status_bar_latest_event_content = 0x7f080187;

    public static final int stretch = 0x7f080188;

    public static final int submenuarrow = 0x7f080189;

    public static final int submit_area = 0x7f08018a;

    public static final int switcher = 0x7f08018c;

    public static final int tabMode = 0x7f08018d;

    /**
     * The eight tag_ fields run from 0x7f08018e to 0x7f080195; in name order, the
     * tag_accessibility_ fields come before tag_screen_reader_focusable and tag_transition_group.
     */
    public static final int tag_accessibility_actions = 0x7f08018e;

    public static final int tag_accessibility_clickable_spans = 0x7f08018f;

    public static final int tag_accessibility_heading = 0x7f080190;

    public static final int tag_accessibility_pane_title = 0x7f080191;

    public static final int tag_screen_reader_focusable = 0x7f080192;

    public static final int tag_transition_group = 0x7f080193;

    public static final int tag_unhandled_key_event_manager = 0x7f080194;

    public static final int tag_unhandled_key_listeners = 0x7f080195;

    /**
     * text (0x7f080196), text2 (0x7f080197) and textSpacerNoButtons (0x7f080198) follow code
     * order, with '2' (0x32) before 'S' (0x53). text_input_password_toggle then jumps to
     * 0x7f08019b, and it sorts ahead of textinput_counter because '_' is lower than 'i'.
     */
    public static final int text = 0x7f080196;

    public static final int text2 = 0x7f080197;

    public static final int textSpacerNoButtons = 0x7f080198;

    public static final int textSpacerNoTitle = 0x7f080199;

    public static final int text_input_password_toggle = 0x7f08019b;

    public static final int textinput_counter = 0x7f08019c;

    public static final int textinput_error = 0x7f08019d;

    public static final int textinput_helper_text = 0x7f08019e;

    public static final int time = 0x7f08019f;

    /**
     * title is 0x7f0801a1 and titleDividerNoCustom is 0x7f0801a2, but title_template skips to
     * 0x7f0801a4, so adjacent names need not hold adjacent values.
     */
    public static final int title = 0x7f0801a1;

    public static final int titleDividerNoCustom = 0x7f0801a2;

    public static final int title_template = 0x7f0801a4;

    public static final int top = 0x7f0801a5;

    public static final int topPanel = 0x7f0801a6;

    public static final int topbar = 0x7f0801a7;

    public static final int topbarRight = 0x7f0801a8;

    public static final int touch_outside = 0x7f0801a9;

    /**
     * The five transition_ fields are consecutive, 0x7f0801aa to 0x7f0801ae, and tv_prompt after
     * them skips to 0x7f0801b5.
     */
    public static final int transition_current_scene = 0x7f0801aa;

    public static final int transition_layout_save = 0x7f0801ab;

    public static final int transition_position = 0x7f0801ac;

    public static final int transition_scene_layoutid_cache = 0x7f0801ad;

    public static final int transition_transform = 0x7f0801ae;

    public static final int tv_prompt = 0x7f0801b5;

    public static final int type_circle = 0x7f0801b6;

    public static final int type_rect = 0x7f0801b7;

    public static final int uniform = 0x7f0801b9;

    public static final int unlabeled = 0x7f0801ba;

    public static final int up = 0x7f0801bb;

    public static final int useLogo = 0x7f0801bc;

    /**
     * vertical at 0x7f0801c6 follows useLogo at 0x7f0801bc, a step of 0xa.
     */
    public static final int vertical = 0x7f0801c6;

    public static final int view_offset_helper = 0x7f0801c7;

    public static final int visible = 0x7f0801c9;

    public static final int webview = 0x7f0801ca;

    public static final int withText = 0x7f0801cb;

    public static final int wrap = 0x7f0801cc;

    /**
     * wrap_content holds the largest value in the class, 0x7f0801cd, and it sorts after wrap
     * (0x7f0801cc) because wrap is its prefix. All values are below 0x80000000, so they stay
     * positive as int, and signed and unsigned comparison order them the same way.
     */
    public static final int wrap_content = 0x7f0801cd;

}
