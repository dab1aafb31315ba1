/*
 * Declares only named int constants: each field is a public static final int set to a literal, so
 * it is a compile-time constant that the Java compiler copies into every class that reads it, and
 * a changed value reaches callers only once they are recompiled. The values share the upper half
 * 0x7f0d, and the lower half rises strictly with the character-code order of the field names. So
 * no two fields are equal, and any of them can sit together as case labels in one switch.
 */
package app.resource;

public final class StringIds {

    /**
     * The 27 abc_ fields hold the unbroken run 0x7f0d0000 to 0x7f0d001a, one step per field in
     * declaration order.
     */
    public static final int abc_action_bar_home_description = 0x7f0d0000;

    public static final int abc_action_bar_up_description = 0x7f0d0001;

    public static final int abc_action_menu_overflow_description = 0x7f0d0002;

    public static final int abc_action_mode_done = 0x7f0d0003;

    public static final int abc_activity_chooser_view_see_all = 0x7f0d0004;

    public static final int abc_activitychooserview_choose_application = 0x7f0d0005;

    public static final int abc_capital_off = 0x7f0d0006;

    public static final int abc_capital_on = 0x7f0d0007;

    public static final int abc_menu_alt_shortcut_label = 0x7f0d0008;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f0d0009;

    public static final int abc_menu_delete_shortcut_label = 0x7f0d000a;

    public static final int abc_menu_enter_shortcut_label = 0x7f0d000b;

    public static final int abc_menu_function_shortcut_label = 0x7f0d000c;

    public static final int abc_menu_meta_shortcut_label = 0x7f0d000d;

    public static final int abc_menu_shift_shortcut_label = 0x7f0d000e;

    public static final int abc_menu_space_shortcut_label = 0x7f0d000f;

    public static final int abc_menu_sym_shortcut_label = 0x7f0d0010;

    public static final int abc_prepend_shortcut_label = 0x7f0d0011;

    public static final int abc_search_hint = 0x7f0d0012;

    public static final int abc_searchview_description_clear = 0x7f0d0013;

    public static final int abc_searchview_description_query = 0x7f0d0014;

    public static final int abc_searchview_description_search = 0x7f0d0015;

    public static final int abc_searchview_description_submit = 0x7f0d0016;

    public static final int abc_searchview_description_voice = 0x7f0d0017;

    public static final int abc_shareactionprovider_share_with = 0x7f0d0018;

    public static final int abc_shareactionprovider_share_with_application = 0x7f0d0019;

    public static final int abc_toolbar_collapse_description = 0x7f0d001a;

    /**
     * Values jump here from 0x7f0d001a to 0x7f0d0020, so code must not assume that every int
     * between the lowest and highest constant names a field. app_name sorts before
     * appbar_scrolling_view_behavior because '_' (0x5F) is lower than 'b' (0x62).
     */
    public static final int app_name = 0x7f0d0020;

    public static final int appbar_scrolling_view_behavior = 0x7f0d0024;

    public static final int bottom_sheet_behavior = 0x7f0d0025;

    /**
     * The four brvah_ fields take the consecutive values 0x7f0d0026 to 0x7f0d0029, and cancel
     * follows directly at 0x7f0d002a.
     */
    public static final int brvah_app_name = 0x7f0d0026;

    public static final int brvah_load_end = 0x7f0d0027;

    public static final int brvah_load_failed = 0x7f0d0028;

    public static final int brvah_loading = 0x7f0d0029;

    public static final int cancel = 0x7f0d002a;

    public static final int character_counter_content_description = 0x7f0d002b;

    public static final int character_counter_pattern = 0x7f0d002c;

    public static final int confirm = 0x7f0d002d;

    public static final int copy_success = 0x7f0d002f;

    public static final int ensure = 0x7f0d0030;

    public static final int exit_confirm = 0x7f0d0031;

    public static final int fab_transformation_scrim_behavior = 0x7f0d0033;

    public static final int fab_transformation_sheet_behavior = 0x7f0d0034;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0d0035;

    public static final int known = 0x7f0d0037;

    /**
     * The five loading_view_ fields run without a gap from 0x7f0d0038 to 0x7f0d003c.
     */
    public static final int loading_view_login = 0x7f0d0038;

    public static final int loading_view_login_state_failture = 0x7f0d0039;

    public static final int loading_view_no_network_tip = 0x7f0d003a;

    public static final int loading_view_reload = 0x7f0d003b;

    public static final int loading_view_server_exception = 0x7f0d003c;

    /**
     * The largest jump in this class is here, from 0x7f0d003c to 0x7f0d0064.
     */
    public static final int mtrl_chip_close_icon_content_description = 0x7f0d0064;

    public static final int no_data = 0x7f0d006f;

    public static final int password_toggle_content_description = 0x7f0d0071;

    public static final int path_password_eye = 0x7f0d0072;

    public static final int path_password_eye_mask_strike_through = 0x7f0d0073;

    public static final int path_password_eye_mask_visible = 0x7f0d0074;

    public static final int path_password_strike_through = 0x7f0d0075;

    public static final int qmui_tool_fixellipsize = 0x7f0d0077;

    public static final int search_menu_title = 0x7f0d0078;

    public static final int select_from_gallery = 0x7f0d0079;

    public static final int status_bar_notification_info_overflow = 0x7f0d007d;

    /**
     * submit_failure (0x7f0d007e) precedes submit_success (0x7f0d007f) because 'f' sorts before
     * 's'. take_photo then skips to 0x7f0d0081, the highest value here.
     */
    public static final int submit_failure = 0x7f0d007e;

    public static final int submit_success = 0x7f0d007f;

    public static final int take_photo = 0x7f0d0081;

}
