/*
 * Names int values with public static final fields, each starting with 0x7f09 and none repeated.
 * The first 26 fields are blank finals, assigned in the static initializer at the end; readers
 * load them from this class at run time, and they cannot be used as switch case labels. The
 * remaining fields take literals in their declarations, so their numbers are copied into the
 * classes that read them. Those classes keep the old number after a change here until they are
 * recompiled.
 */
package app.picker.res;

/**
 * Final with no instance fields; callers use only the static members.
 */
public final class ViewIds {

    /**
     * First of 26 blank finals, running through vp_image. Each is given its value exactly once in
     * the static block below; a declaration added here without a matching assignment will not
     * compile.
     */
    public static final int btn_back;

    public static final int btn_confirm;

    public static final int btn_folder;

    /**
     * Set to 0x7f090075, the last of four btn_ values running one apart from btn_back's
     * 0x7f090072. The literal buttonPanel takes the next number, 0x7f090076.
     */
    public static final int btn_preview;

    public static final int down_image;

    public static final int iv_camera;

    public static final int iv_gif;

    public static final int iv_image;

    public static final int iv_masking;

    public static final int iv_select;

    public static final int process_img;

    public static final int rl_bottom_bar;

    public static final int rl_top_bar;

    public static final int rv_image;

    /**
     * Set to 0x7f09027f, one above rv_image's 0x7f09027e.
     */
    public static final int rv_main_imageFolders;

    /**
     * The name is used as it stands. Its value, 0x7f09029d, falls between select_dialog_listview
     * (0x7f09029a) and shortcut (0x7f0902a0).
     */
    public static final int seleve_folder;

    public static final int tv_confirm;

    public static final int tv_duration;

    public static final int tv_folder_name;

    public static final int tv_folder_size;

    public static final int tv_indicator;

    public static final int tv_preview;

    public static final int tv_select;

    public static final int tv_time;

    public static final int video_view;

    public static final int vp_image;

    /**
     * From here on every field takes a literal and is a constant variable, inlined into readers at
     * compile time.
     */
    public static final int accessibility_action_clickable_span = 0x7f090016;

    public static final int accessibility_custom_action_0 = 0x7f090017;

    public static final int accessibility_custom_action_1 = 0x7f090018;

    /**
     * These suffixes are ordered as text, not as numbers. So _10 is 0x7f090019, just after _1 at
     * 0x7f090018, and _2 only follows _19.
     */
    public static final int accessibility_custom_action_10 = 0x7f090019;

    public static final int accessibility_custom_action_11 = 0x7f09001a;

    public static final int accessibility_custom_action_12 = 0x7f09001b;

    public static final int accessibility_custom_action_13 = 0x7f09001c;

    public static final int accessibility_custom_action_14 = 0x7f09001d;

    public static final int accessibility_custom_action_15 = 0x7f09001e;

    public static final int accessibility_custom_action_16 = 0x7f09001f;

    public static final int accessibility_custom_action_17 = 0x7f090020;

    public static final int accessibility_custom_action_18 = 0x7f090021;

    public static final int accessibility_custom_action_19 = 0x7f090022;

    /**
     * Worked example of that order: _19 is 0x7f090022 and _2 is 0x7f090023, nine above _1. Code
     * that computes an action's value from its number would get the wrong field.
     */
    public static final int accessibility_custom_action_2 = 0x7f090023;

    public static final int accessibility_custom_action_20 = 0x7f090024;

    public static final int accessibility_custom_action_21 = 0x7f090025;

    public static final int accessibility_custom_action_22 = 0x7f090026;

    public static final int accessibility_custom_action_23 = 0x7f090027;

    public static final int accessibility_custom_action_24 = 0x7f090028;

    public static final int accessibility_custom_action_25 = 0x7f090029;

    public static final int accessibility_custom_action_26 = 0x7f09002a;

    public static final int accessibility_custom_action_27 = 0x7f09002b;

    public static final int accessibility_custom_action_28 = 0x7f09002c;

    public static final int accessibility_custom_action_29 = 0x7f09002d;

    public static final int accessibility_custom_action_3 = 0x7f09002e;

    public static final int accessibility_custom_action_30 = 0x7f09002f;

    public static final int accessibility_custom_action_31 = 0x7f090030;

    public static final int accessibility_custom_action_4 = 0x7f090031;

    public static final int accessibility_custom_action_5 = 0x7f090032;

    public static final int accessibility_custom_action_6 = 0x7f090033;

    public static final int accessibility_custom_action_7 = 0x7f090034;

    public static final int accessibility_custom_action_8 = 0x7f090035;

    /**
     * Last of the 32 accessibility_custom_action_ fields (0 through 31). The next field,
     * action_bar, is 0x7f090038, and no field here holds 0x7f090037.
     */
    public static final int accessibility_custom_action_9 = 0x7f090036;

    public static final int action_bar = 0x7f090038;

    public static final int action_bar_activity_content = 0x7f090039;

    public static final int action_bar_container = 0x7f09003a;

    public static final int action_bar_root = 0x7f09003b;

    public static final int action_bar_spinner = 0x7f09003c;

    public static final int action_bar_subtitle = 0x7f09003d;

    public static final int action_bar_title = 0x7f09003e;

    public static final int action_container = 0x7f09003f;

    public static final int action_context_bar = 0x7f090040;

    public static final int action_divider = 0x7f090041;

    public static final int action_image = 0x7f090042;

    public static final int action_menu_divider = 0x7f090043;

    public static final int action_menu_presenter = 0x7f090044;

    public static final int action_mode_bar = 0x7f090045;

    public static final int action_mode_bar_stub = 0x7f090046;

    public static final int action_mode_close_button = 0x7f090047;

    public static final int action_text = 0x7f090048;

    public static final int actions = 0x7f090049;

    public static final int activity_chooser_view_content = 0x7f09004a;

    public static final int add = 0x7f09004b;

    public static final int alertTitle = 0x7f09004c;

    /**
     * Values stop running one apart in this part of the class. always is 0x7f09004e, async
     * 0x7f090050 and blocking 0x7f09005c, with the numbers between them held by no field.
     */
    public static final int always = 0x7f09004e;

    public static final int async = 0x7f090050;

    public static final int blocking = 0x7f09005c;

    public static final int bottom = 0x7f09005e;

    public static final int buttonPanel = 0x7f090076;

    public static final int changing = 0x7f090086;

    public static final int checkbox = 0x7f090087;

    public static final int checked = 0x7f090088;

    public static final int chronometer = 0x7f09008e;

    public static final int content = 0x7f09009d;

    public static final int contentPanel = 0x7f09009e;

    public static final int custom = 0x7f0900a7;

    public static final int customPanel = 0x7f0900a8;

    public static final int decor_content_parent = 0x7f0900b1;

    public static final int default_activity_button = 0x7f0900b2;

    public static final int dialog_button = 0x7f0900b8;

    public static final int edit_query = 0x7f0900c2;

    public static final int end = 0x7f0900c3;

    public static final int expand_activities_button = 0x7f0900cd;

    public static final int expanded_menu = 0x7f0900ce;

    public static final int fl_folder = 0x7f0900df;

    public static final int forever = 0x7f0900f0;

    public static final int glide_custom_view_target_tag = 0x7f0900f5;

    public static final int group_divider = 0x7f0900f9;

    public static final int home = 0x7f0900fe;

    public static final int icon = 0x7f090106;

    public static final int icon_group = 0x7f090107;

    public static final int image = 0x7f090109;

    public static final int info = 0x7f09010a;

    public static final int italic = 0x7f09010c;

    public static final int item_touch_helper_previous_elevation = 0x7f090110;

    /**
     * Jumps from item_touch_helper_previous_elevation's 0x7f090110 to 0x7f0901c0. Static-block
     * values such as iv_select (0x7f090191) sit in that gap.
     */
    public static final int left = 0x7f0901c0;

    public static final int line1 = 0x7f0901c1;

    public static final int line3 = 0x7f0901c3;

    public static final int listMode = 0x7f0901c4;

    public static final int list_item = 0x7f0901c5;

    public static final int message = 0x7f0901ef;

    public static final int multiply = 0x7f090213;

    public static final int never = 0x7f09021c;

    public static final int none = 0x7f09021f;

    public static final int normal = 0x7f090220;

    public static final int notification_background = 0x7f090221;

    public static final int notification_main_column = 0x7f090222;

    public static final int notification_main_column_container = 0x7f090223;

    public static final int off = 0x7f090224;

    public static final int on = 0x7f090226;

    public static final int parentPanel = 0x7f090231;

    public static final int progress_circular = 0x7f09023d;

    public static final int progress_horizontal = 0x7f09023e;

    public static final int radio = 0x7f090241;

    public static final int right = 0x7f090250;

    public static final int right_icon = 0x7f090251;

    public static final int right_side = 0x7f090252;

    public static final int screen = 0x7f090288;

    public static final int scrollIndicatorDown = 0x7f09028a;

    public static final int scrollIndicatorUp = 0x7f09028b;

    /**
     * The search_ fields that follow run one apart, from search_badge at 0x7f09028e to
     * search_voice_btn at 0x7f090297.
     */
    public static final int scrollView = 0x7f09028c;

    public static final int search_badge = 0x7f09028e;

    public static final int search_bar = 0x7f09028f;

    public static final int search_button = 0x7f090290;

    public static final int search_close_btn = 0x7f090291;

    public static final int search_edit_frame = 0x7f090292;

    public static final int search_go_btn = 0x7f090293;

    public static final int search_mag_icon = 0x7f090294;

    public static final int search_plate = 0x7f090295;

    public static final int search_src_text = 0x7f090296;

    public static final int search_voice_btn = 0x7f090297;

    public static final int select_dialog_listview = 0x7f09029a;

    public static final int shortcut = 0x7f0902a0;

    public static final int spacer = 0x7f0902ad;

    public static final int split_action_bar = 0x7f0902ae;

    public static final int src_atop = 0x7f0902b1;

    public static final int src_in = 0x7f0902b2;

    public static final int src_over = 0x7f0902b3;

    public static final int start = 0x7f0902b9;

    public static final int submenuarrow = 0x7f0902c2;

    public static final int submit_area = 0x7f0902c3;

    public static final int tabMode = 0x7f0902ca;

    /**
     * The eight tag_ fields from here to tag_unhandled_key_listeners take consecutive values,
     * 0x7f0902cc through 0x7f0902d3.
     */
    public static final int tag_accessibility_actions = 0x7f0902cc;

    public static final int tag_accessibility_clickable_spans = 0x7f0902cd;

    public static final int tag_accessibility_heading = 0x7f0902ce;

    public static final int tag_accessibility_pane_title = 0x7f0902cf;

    public static final int tag_screen_reader_focusable = 0x7f0902d0;

    public static final int tag_transition_group = 0x7f0902d1;

    public static final int tag_unhandled_key_event_manager = 0x7f0902d2;

    public static final int tag_unhandled_key_listeners = 0x7f0902d3;

    public static final int text = 0x7f0902d9;

    public static final int text2 = 0x7f0902db;

    public static final int textSpacerNoButtons = 0x7f0902dd;

    public static final int textSpacerNoTitle = 0x7f0902de;

    public static final int time = 0x7f0902e9;

    public static final int title = 0x7f0902eb;

    public static final int titleDividerNoCustom = 0x7f0902ec;

    public static final int title_template = 0x7f0902ef;

    public static final int top = 0x7f0902f4;

    public static final int topPanel = 0x7f0902f5;

    /**
     * Jumps from topPanel's 0x7f0902f5 to 0x7f0903c1. Most tv_ blank finals, from 0x7f090329 to
     * 0x7f0903a6, fall in that gap.
     */
    public static final int unchecked = 0x7f0903c1;

    public static final int uniform = 0x7f0903c2;

    public static final int up = 0x7f0903c4;

    /**
     * The highest value in the class; vp_image at 0x7f0903ee is the largest value set in the
     * static block and stays below it.
     */
    public static final int wrap_content = 0x7f0903fa;

    static {
        // Runs once at class initialization, which the first outside read of any blank final
        // triggers. Values keep the class's alphabetical order, so each one lands in a gap left by
        // the literal fields: btn_back through btn_preview take 0x7f090072 to 0x7f090075, just
        // below buttonPanel.
        btn_back = 0x7f090072;
        btn_confirm = 0x7f090073;
        btn_folder = 0x7f090074;
        btn_preview = 0x7f090075;
        down_image = 0x7f0900bd;
        iv_camera = 0x7f090122;
        iv_gif = 0x7f090136;
        iv_image = 0x7f090140;
        iv_masking = 0x7f090151;
        iv_select = 0x7f090191;
        process_img = 0x7f09023b;
        rl_bottom_bar = 0x7f09025b;
        rl_top_bar = 0x7f090276;
        rv_image = 0x7f09027e;
        rv_main_imageFolders = 0x7f09027f;
        seleve_folder = 0x7f09029d;
        tv_confirm = 0x7f090329;
        tv_duration = 0x7f09033b;
        tv_folder_name = 0x7f090348;
        tv_folder_size = 0x7f090349;
        tv_indicator = 0x7f090351;
        tv_preview = 0x7f09037b;
        tv_select = 0x7f09038b;
        tv_time = 0x7f0903a6;
        video_view = 0x7f0903d0;
        // The last assignment; after this line all 26 blank finals hold their values.
        vp_image = 0x7f0903ee;
    }
}
