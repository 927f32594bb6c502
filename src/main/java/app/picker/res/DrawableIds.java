/*
 * Gives names to int values through public static final fields, with no methods and no state
 * besides the fields. Most fields take a literal in their declaration, so the compiler copies the
 * number into every class that reads them. The two fields declared without a value get it from the
 * static initializer at the end, which runs once when the class is first initialized. Every value
 * here begins with 0x7f07, and no two fields share a value.
 */
package app.picker.res;

/**
 * Declared final, so it cannot be subclassed; it has no instance fields, so an instance would
 * carry nothing and callers only read the static fields.
 */
public final class DrawableIds {

    /**
     * A blank final, so it is not a compile-time constant: readers load it from this class at run
     * time, and it cannot serve as a case label in a switch. The static block below must assign it
     * exactly once, or the class will not compile.
     */
    public static final int icon_image_select;

    /**
     * Set in the static block to 0x7f0700e2, one above icon_image_select's 0x7f0700e1. Together
     * the two fill the gap between icon_back (0x7f0700e0) and icon_shadow_bg (0x7f0700e3), so a
     * new value in that range would clash with them.
     */
    public static final int icon_image_un_select;

    /**
     * From here on each field is initialized with a literal, which makes it a constant variable.
     * Any class reading it compiles the number in directly, so changing a value here does not
     * reach those classes until they are recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    public static final int abc_action_bar_item_background_material = 0x7f070007;

    public static final int abc_btn_borderless_material = 0x7f070008;

    public static final int abc_btn_check_material = 0x7f070009;

    /**
     * Values in this file rise with the alphabetical order of the names. For example,
     * abc_btn_check_material is 0x7f070009, and abc_btn_check_material_anim, which sorts just
     * after it, is 0x7f07000a.
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public static final int abc_btn_colored_material = 0x7f07000d;

    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

    public static final int abc_btn_radio_material = 0x7f07000f;

    public static final int abc_btn_radio_material_anim = 0x7f070010;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public static final int abc_cab_background_internal_bg = 0x7f070015;

    public static final int abc_cab_background_top_material = 0x7f070016;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

    public static final int abc_control_background_material = 0x7f070018;

    public static final int abc_dialog_material_background = 0x7f070019;

    public static final int abc_edit_text_material = 0x7f07001a;

    public static final int abc_ic_ab_back_material = 0x7f07001b;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public static final int abc_ic_clear_material = 0x7f07001d;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

    public static final int abc_ic_go_search_api_material = 0x7f07001f;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_menu_overflow_material = 0x7f070022;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

    public static final int abc_ic_search_api_material = 0x7f070026;

    public static final int abc_ic_star_black_16dp = 0x7f070027;

    public static final int abc_ic_star_black_36dp = 0x7f070028;

    public static final int abc_ic_star_black_48dp = 0x7f070029;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

    public static final int abc_ic_voice_search_api_material = 0x7f07002d;

    public static final int abc_item_background_holo_dark = 0x7f07002e;

    public static final int abc_item_background_holo_light = 0x7f07002f;

    public static final int abc_list_divider_material = 0x7f070030;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

    public static final int abc_list_focused_holo = 0x7f070032;

    public static final int abc_list_longpressed_holo = 0x7f070033;

    public static final int abc_list_pressed_holo_dark = 0x7f070034;

    public static final int abc_list_pressed_holo_light = 0x7f070035;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

    public static final int abc_list_selector_holo_dark = 0x7f07003a;

    public static final int abc_list_selector_holo_light = 0x7f07003b;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

    public static final int abc_ratingbar_indicator_material = 0x7f07003e;

    public static final int abc_ratingbar_material = 0x7f07003f;

    public static final int abc_ratingbar_small_material = 0x7f070040;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

    public static final int abc_seekbar_thumb_material = 0x7f070046;

    public static final int abc_seekbar_tick_mark_material = 0x7f070047;

    public static final int abc_seekbar_track_material = 0x7f070048;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

    public static final int abc_spinner_textfield_background_material = 0x7f07004a;

    public static final int abc_switch_thumb_material = 0x7f07004b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

    public static final int abc_tab_indicator_material = 0x7f07004d;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

    public static final int abc_text_cursor_material = 0x7f07004f;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_search_material = 0x7f07005a;

    /**
     * Last of the abc_ fields, which run without a break from 0x7f070006 to here. The next field,
     * btn_back_selector, jumps to 0x7f07009d, so no field may be assumed to equal its neighbour
     * plus one.
     */
    public static final int abc_vector_test = 0x7f07005b;

    public static final int btn_back_selector = 0x7f07009d;

    public static final int btn_checkbox_checked_mtrl = 0x7f07009e;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07009f;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700a0;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700a1;

    public static final int btn_foreground_selector = 0x7f0700a2;

    public static final int btn_green_shape = 0x7f0700a3;

    public static final int btn_radio_off_mtrl = 0x7f0700a4;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700a5;

    public static final int btn_radio_on_mtrl = 0x7f0700a6;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700a7;

    /**
     * Another jump: btn_radio_on_to_off_mtrl_animation is 0x7f0700a7, and this field is
     * 0x7f0700d8.
     */
    public static final int folder_bg = 0x7f0700d8;

    public static final int ic_back_arrow = 0x7f0700d9;

    public static final int ic_gif = 0x7f0700da;

    /**
     * The value skips from ic_gif's 0x7f0700da to 0x7f0700df, and no field in this class holds the
     * numbers between them.
     */
    public static final int ic_photo_camera = 0x7f0700df;

    public static final int icon_back = 0x7f0700e0;

    public static final int icon_shadow_bg = 0x7f0700e3;

    public static final int icon_video = 0x7f0700e4;

    /**
     * The notification fields that follow run one apart, from 0x7f0700ff up to
     * notify_panel_notification_icon_bg at 0x7f07010a.
     */
    public static final int notification_action_background = 0x7f0700ff;

    public static final int notification_bg = 0x7f070100;

    public static final int notification_bg_low = 0x7f070101;

    public static final int notification_bg_low_normal = 0x7f070102;

    public static final int notification_bg_low_pressed = 0x7f070103;

    public static final int notification_bg_normal = 0x7f070104;

    public static final int notification_bg_normal_pressed = 0x7f070105;

    public static final int notification_icon_background = 0x7f070106;

    public static final int notification_template_icon_bg = 0x7f070107;

    public static final int notification_template_icon_low_bg = 0x7f070108;

    public static final int notification_tile_bg = 0x7f070109;

    public static final int notify_panel_notification_icon_bg = 0x7f07010a;

    public static final int picture_icon_back = 0x7f07010b;

    /**
     * After picture_icon_back at 0x7f07010b the value jumps to 0x7f07012e here. The two fields
     * below take the next two numbers, making tooltip_frame_light (0x7f070130) the highest value
     * in the class.
     */
    public static final int text_indicator = 0x7f07012e;

    public static final int tooltip_frame_dark = 0x7f07012f;

    public static final int tooltip_frame_light = 0x7f070130;

    static {
        // These assignments run during class initialization, before any outside read of either
        // field can complete. Each value keeps the alphabetical sequence used by the
        // literal-initialized fields.
        icon_image_select = 0x7f0700e1;
        icon_image_un_select = 0x7f0700e2;
    }
}
