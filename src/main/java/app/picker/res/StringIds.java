/*
 * Names int values with public static final fields; every value begins with 0x7f11 and none
 * repeats. Seven selector_ fields are blank finals set in the static initializer at the end, so
 * readers load them at run time. The rest are compiled into each reading class.
 */
package app.picker.res;

public final class StringIds {

    public static final int abc_action_bar_home_description = 0x7f110018;

    public static final int abc_action_bar_up_description = 0x7f110019;

    public static final int abc_action_menu_overflow_description = 0x7f11001a;

    public static final int abc_action_mode_done = 0x7f11001b;

    public static final int abc_activity_chooser_view_see_all = 0x7f11001c;

    public static final int abc_activitychooserview_choose_application = 0x7f11001d;

    public static final int abc_capital_off = 0x7f11001e;

    public static final int abc_capital_on = 0x7f11001f;

    public static final int abc_menu_alt_shortcut_label = 0x7f110020;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f110021;

    public static final int abc_menu_delete_shortcut_label = 0x7f110022;

    public static final int abc_menu_enter_shortcut_label = 0x7f110023;

    public static final int abc_menu_function_shortcut_label = 0x7f110024;

    public static final int abc_menu_meta_shortcut_label = 0x7f110025;

    public static final int abc_menu_shift_shortcut_label = 0x7f110026;

    public static final int abc_menu_space_shortcut_label = 0x7f110027;

    public static final int abc_menu_sym_shortcut_label = 0x7f110028;

    public static final int abc_prepend_shortcut_label = 0x7f110029;

    public static final int abc_search_hint = 0x7f11002a;

    public static final int abc_searchview_description_clear = 0x7f11002b;

    public static final int abc_searchview_description_query = 0x7f11002c;

    public static final int abc_searchview_description_search = 0x7f11002d;

    public static final int abc_searchview_description_submit = 0x7f11002e;

    public static final int abc_searchview_description_voice = 0x7f11002f;

    public static final int abc_shareactionprovider_share_with = 0x7f110030;

    public static final int abc_shareactionprovider_share_with_application = 0x7f110031;

    public static final int abc_toolbar_collapse_description = 0x7f110032;

    public static final int app_name = 0x7f110039;

    public static final int crop__cancel = 0x7f110058;

    public static final int crop__done = 0x7f110059;

    public static final int crop__pick_error = 0x7f11005a;

    public static final int crop__saving = 0x7f11005b;

    public static final int crop__wait = 0x7f11005c;

    public static final int search_menu_title = 0x7f1100ec;

    /**
     * This field and the six below it are blank finals, filled in by the static block. Reading any
     * of them from outside first triggers that block, so a reader never sees them unset.
     */
    public static final int selector_all_image;

    public static final int selector_image_num;

    public static final int selector_preview;

    public static final int selector_send;

    public static final int selector_this_month;

    public static final int selector_this_today;

    public static final int selector_this_week;

    /**
     * Literal values here interleave with the static-block ones in alphabetical order.
     * selector_all_image is 0x7f1100f0, selector_cancel is 0x7f1100f1, and so on up to
     * selector_this_week at 0x7f1100fc. A new or renamed entry therefore has to be checked against
     * both places for a clash.
     */
    public static final int selector_cancel = 0x7f1100f1;

    public static final int selector_confirm = 0x7f1100f2;

    public static final int selector_hint = 0x7f1100f3;

    public static final int selector_image = 0x7f1100f4;

    public static final int selector_permissions_hint = 0x7f1100f6;

    public static final int selector_select = 0x7f1100f8;

    /**
     * The highest value in this class, above the largest static-block value, 0x7f1100fc.
     */
    public static final int status_bar_notification_info_overflow = 0x7f110102;

    static {
        // Each line must match one blank final declared above. Dropping one leaves that field
        // unassigned and stops the class compiling, and assigning one twice is also rejected.
        selector_all_image = 0x7f1100f0;
        selector_image_num = 0x7f1100f5;
        selector_preview = 0x7f1100f7;
        selector_send = 0x7f1100f9;
        selector_this_month = 0x7f1100fa;
        selector_this_today = 0x7f1100fb;
        selector_this_week = 0x7f1100fc;
    }
}
