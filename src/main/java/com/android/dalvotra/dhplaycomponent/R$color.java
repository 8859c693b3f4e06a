/*
 * Holds the integer IDs of color resources, one public static final int per name, so other code
 * can refer to a color by number rather than by its value. There are 343 constants. Every value
 * shares the high 16 bits 0x7f06, and the low 16 bits rise strictly in declaration order, which is
 * also the ASCII order of the names. The IDs span 0x7f060000 to 0x7f060174, which is 373 values,
 * so 30 values inside that span carry no name here. The class has no methods, no mutable state and
 * no call order: callers read the fields directly through the class name.
 */
package com.android.dalvotra.dhplaycomponent;

/**
 * Color definitions.
 *
 */
public final class R$color { 
   /**
    * Each field is a compile-time constant, because it is static final int with a literal
    * initializer. Java copies the literal into every class that reads it, so changing a value here
    * does not reach a caller until that caller is recompiled. The leading byte 0x7f is below 0x80,
    * which keeps every ID positive as a signed int.
    */
   public static final int C0 = 0x7f060000; 
   public static final int C00 = 0x7f060001; 
   public static final int C1 = 0x7f060002; 
   /**
    * Names are ordered character by character, not by the number inside them. C10 (0x7f060003)
    * comes before C2 (0x7f06000d) because '1' precedes '2', so a name's suffix does not predict
    * its ID.
    */
   public static final int C10 = 0x7f060003; 
   /**
    * A name that is a prefix of another always sorts first. C10 takes 0x7f060003 and C10_1 follows
    * at 0x7f060004, just as C7, C7_1 and C7_2 later take three consecutive IDs.
    */
   public static final int C10_1 = 0x7f060004; 
   public static final int C11 = 0x7f060005; 
   public static final int C12 = 0x7f060006; 
   public static final int C13 = 0x7f060007; 
   public static final int C14 = 0x7f060008; 
   public static final int C15 = 0x7f060009; 
   public static final int C16 = 0x7f06000a; 
   public static final int C17 = 0x7f06000b; 
   /**
    * C19 takes 0x7f06000c, right after C17's 0x7f06000b, and no C18 appears. The suffixes
    * therefore work as labels, not as a count, and code should not build a name from a loop index.
    */
   public static final int C19 = 0x7f06000c; 
   public static final int C2 = 0x7f06000d; 
   public static final int C20 = 0x7f06000e; 
   public static final int C3 = 0x7f06000f; 
   public static final int C4 = 0x7f060010; 
   public static final int C5 = 0x7f060011; 
   public static final int C6 = 0x7f060012; 
   public static final int C7 = 0x7f060013; 
   public static final int C7_1 = 0x7f060014; 
   public static final int C7_2 = 0x7f060015; 
   public static final int C8 = 0x7f060016; 
   public static final int C9 = 0x7f060017; 
   public static final int C9_1 = 0x7f060018; 
   public static final int C9_2 = 0x7f060019; 
   /**
    * The value 0x7f06001a is skipped: C9_2 ends at 0x7f060019 and C_B0 begins at 0x7f06001b.
    * Because the sequence has holes like this one, never derive one ID by adding an offset to
    * another; use each constant by name. The C_ names follow C9_2 because '_' (0x5F) is above
    * every digit.
    */
   public static final int C_B0 = 0x7f06001b; 
   public static final int C_B1 = 0x7f06001c; 
   public static final int C_B2 = 0x7f06001d; 
   public static final int C_B3 = 0x7f06001e; 
   public static final int C_B4 = 0x7f06001f; 
   public static final int C_B5 = 0x7f060020; 
   public static final int C_B6 = 0x7f060021; 
   /**
    * C_T names follow the C_B names because 'T' is above 'B'. Within them, C_T0, C_T00 and C_T1
    * fall in that order by the prefix rule, taking 0x7f060022, 0x7f060023 and 0x7f060024.
    */
   public static final int C_T0 = 0x7f060022; 
   public static final int C_T00 = 0x7f060023; 
   public static final int C_T1 = 0x7f060024; 
   public static final int C_T2 = 0x7f060025; 
   public static final int C_T3 = 0x7f060026; 
   public static final int C_T4 = 0x7f060027; 
   public static final int C_T5 = 0x7f060028; 
   public static final int C_T6 = 0x7f060029; 
   public static final int C_T7 = 0x7f06002a; 
   public static final int C_T8 = 0x7f06002b; 
   public static final int C_T9 = 0x7f06002c; 
   /**
    * The HDUIColor names sit after every C-prefixed name because 'H' follows 'C'. They run without
    * a hole from 0x7f06002d to 0x7f06004c, which is 32 constants on 32 consecutive values.
    */
   public static final int HDUIColorB = 0x7f06002d; 
   public static final int HDUIColorMG = 0x7f06002e; 
   public static final int HDUIColorMR = 0x7f06002f; 
   public static final int HDUIColorMWPPicker = 0x7f060030; 
   public static final int HDUIColorMWPicker = 0x7f060031; 
   public static final int HDUIColorN1Picker = 0x7f060032; 
   public static final int HDUIColorN1Popup = 0x7f060033; 
   /**
    * HDUIColorN1PopupShadow comes before HDUIColorN1Popup_P because 'S' (0x53) is below '_'
    * (0x5F). HDUIColorN1Popup, a prefix of both, takes the lowest of these IDs, 0x7f060033.
    */
   public static final int HDUIColorN1PopupShadow = 0x7f060034; 
   public static final int HDUIColorN1PopupShadow_R = 0x7f060035; 
   public static final int HDUIColorN1Popup_P = 0x7f060036; 
   public static final int HDUIColorN1Popup_PU = 0x7f060037; 
   public static final int HDUIColorN1Popup_R = 0x7f060038; 
   public static final int HDUIColorN1Popup_RP = 0x7f060039; 
   public static final int HDUIColorN2Picker = 0x7f06003a; 
   public static final int HDUIColorN2_1Picker = 0x7f06003b; 
   /**
    * The _R-suffixed names each sit directly after their unsuffixed partner and one ID above it.
    * For example, HDUIColorN2_1Picker is 0x7f06003b and HDUIColorN2_1Picker_R is 0x7f06003c. This
    * pairing holds only because nothing sorts between the two names, so don't treat it as a rule
    * for computing IDs.
    */
   public static final int HDUIColorN2_1Picker_R = 0x7f06003c; 
   public static final int HDUIColorN2_2Picker = 0x7f06003d; 
   public static final int HDUIColorN4 = 0x7f06003e; 
   public static final int HDUIColorN4_1 = 0x7f06003f; 
   public static final int HDUIColorN5 = 0x7f060040; 
   public static final int HDUIColorN6 = 0x7f060041; 
   public static final int HDUIColorN8Picker = 0x7f060042; 
   public static final int HDUIColorN8Picker_R = 0x7f060043; 
   public static final int HDUIColorN8_1 = 0x7f060044; 
   public static final int HDUIColorN8_U = 0x7f060045; 
   public static final int HDUIColorO4 = 0x7f060046; 
   public static final int HDUIColorPopupDivider = 0x7f060047; 
   public static final int HDUIColorPopupDivider_R = 0x7f060048; 
   public static final int HDUIColorProgress = 0x7f060049; 
   public static final int HDUIColorProgress_R = 0x7f06004a; 
   public static final int HDUIColorW = 0x7f06004b; 
   public static final int HDUIColorY1 = 0x7f06004c; 
   /**
    * Lowercase names start here, after every uppercase-initial one, because all lowercase ASCII
    * letters (0x61 and up) lie above the uppercase ones. HDUIColorY1 at 0x7f06004c is followed
    * directly by this constant at 0x7f06004d.
    */
   public static final int abc_background_cache_hint_selector_material_dark = 0x7f06004d; 
   public static final int abc_background_cache_hint_selector_material_light = 0x7f06004e; 
   public static final int abc_btn_colored_borderless_text_material = 0x7f06004f; 
   public static final int abc_btn_colored_text_material = 0x7f060050; 
   public static final int abc_color_highlight_material = 0x7f060051; 
   public static final int abc_decor_view_status_guard = 0x7f060052; 
   public static final int abc_decor_view_status_guard_light = 0x7f060053; 
   public static final int abc_hint_foreground_material_dark = 0x7f060054; 
   public static final int abc_hint_foreground_material_light = 0x7f060055; 
   public static final int abc_primary_text_disable_only_material_dark = 0x7f060056; 
   public static final int abc_primary_text_disable_only_material_light = 0x7f060057; 
   public static final int abc_primary_text_material_dark = 0x7f060058; 
   public static final int abc_primary_text_material_light = 0x7f060059; 
   /**
    * abc_search_url_text comes before its _normal, _pressed and _selected variants by the prefix
    * rule. The four take 0x7f06005a through 0x7f06005d in that order.
    */
   public static final int abc_search_url_text = 0x7f06005a; 
   public static final int abc_search_url_text_normal = 0x7f06005b; 
   public static final int abc_search_url_text_pressed = 0x7f06005c; 
   public static final int abc_search_url_text_selected = 0x7f06005d; 
   public static final int abc_secondary_text_material_dark = 0x7f06005e; 
   public static final int abc_secondary_text_material_light = 0x7f06005f; 
   public static final int abc_tint_btn_checkable = 0x7f060060; 
   public static final int abc_tint_default = 0x7f060061; 
   public static final int abc_tint_edittext = 0x7f060062; 
   public static final int abc_tint_seek_thumb = 0x7f060063; 
   public static final int abc_tint_spinner = 0x7f060064; 
   public static final int abc_tint_switch_track = 0x7f060065; 
   public static final int accent_material_dark = 0x7f060066; 
   public static final int accent_material_light = 0x7f060067; 
   public static final int androidx_core_ripple_material_light = 0x7f060068; 
   public static final int androidx_core_secondary_text_default_material_light = 0x7f060069; 
   public static final int background_floating_material_dark = 0x7f06006a; 
   public static final int background_floating_material_light = 0x7f06006b; 
   public static final int background_material_dark = 0x7f06006c; 
   public static final int background_material_light = 0x7f06006d; 
   public static final int bg_btn_common_primary_not_enabled = 0x7f06006e; 
   public static final int bg_capture_crop = 0x7f06006f; 
   public static final int bg_card_front = 0x7f060070; 
   /**
    * The bg_color_ names form 18 constants on consecutive IDs from 0x7f060071 through 0x7f060082.
    * bg_color_f8B551 is used as it stands, with its uppercase B. It lands after bg_color_f5f5f5
    * and before bg_color_ff3600 because its second character, '8', falls between '5' and 'f'.
    */
   public static final int bg_color_000000 = 0x7f060071; 
   public static final int bg_color_00ffa0 = 0x7f060072; 
   public static final int bg_color_128e50 = 0x7f060073; 
   public static final int bg_color_13b5b1 = 0x7f060074; 
   public static final int bg_color_262626 = 0x7f060075; 
   public static final int bg_color_333333 = 0x7f060076; 
   public static final int bg_color_3b7500 = 0x7f060077; 
   public static final int bg_color_68b0ff = 0x7f060078; 
   public static final int bg_color_8c8c8c = 0x7f060079; 
   public static final int bg_color_8fc31f = 0x7f06007a; 
   public static final int bg_color_aaaaaa = 0x7f06007b; 
   public static final int bg_color_eb6100 = 0x7f06007c; 
   public static final int bg_color_eff2f6 = 0x7f06007d; 
   public static final int bg_color_f5f5f5 = 0x7f06007e; 
   public static final int bg_color_f8B551 = 0x7f06007f; 
   public static final int bg_color_ff3600 = 0x7f060080; 
   public static final int bg_color_ffc388 = 0x7f060081; 
   public static final int bg_color_ffffff = 0x7f060082; 
   public static final int bg_common_bottom = 0x7f060083; 
   public static final int bg_common_top = 0x7f060084; 
   public static final int bg_item = 0x7f060085; 
   public static final int bg_item_container = 0x7f060086; 
   public static final int bg_keyboard = 0x7f060087; 
   public static final int bg_rect_toast = 0x7f060088; 
   public static final int bg_select_item = 0x7f060089; 
   public static final int bg_switch_check = 0x7f06008a; 
   public static final int bg_switch_uncheck = 0x7f06008b; 
   public static final int bg_time_seek_bar = 0x7f06008c; 
   public static final int bg_visitor_pass = 0x7f06008d; 
   public static final int biometric_error_color = 0x7f06008e; 
   /**
    * There is another hole here: biometric_error_color is 0x7f06008e and this constant is
    * 0x7f060090. As a result, 0x7f06008f belongs to no constant in this class.
    */
   public static final int bright_foreground_disabled_material_dark = 0x7f060090; 
   public static final int bright_foreground_disabled_material_light = 0x7f060091; 
   public static final int bright_foreground_inverse_material_dark = 0x7f060092; 
   public static final int bright_foreground_inverse_material_light = 0x7f060093; 
   public static final int bright_foreground_material_dark = 0x7f060094; 
   public static final int bright_foreground_material_light = 0x7f060095; 
   public static final int btn_text_white = 0x7f060096; 
   public static final int button_material_dark = 0x7f060097; 
   public static final int button_material_light = 0x7f060098; 
   public static final int cardview_dark_background = 0x7f060099; 
   public static final int cardview_light_background = 0x7f06009a; 
   public static final int cardview_shadow_end_color = 0x7f06009b; 
   public static final int cardview_shadow_start_color = 0x7f06009c; 
   public static final int checkbox_themeable_attribute_color = 0x7f06009d; 
   /**
    * Three values, 0x7f06009e through 0x7f0600a0, fall between checkbox_themeable_attribute_color
    * and color_alarm_handling with no name here. A range test written over these IDs would also
    * admit those unnamed values. The six color_alarm_ names then take 0x7f0600a1 through
    * 0x7f0600a6.
    */
   public static final int color_alarm_handling = 0x7f0600a1; 
   public static final int color_alarm_high = 0x7f0600a2; 
   public static final int color_alarm_low = 0x7f0600a3; 
   public static final int color_alarm_medium = 0x7f0600a4; 
   public static final int color_alarm_not_deal = 0x7f0600a5; 
   public static final int color_alarm_processed = 0x7f0600a6; 
   public static final int color_cardview = 0x7f0600a7; 
   public static final int color_chart = 0x7f0600a8; 
   public static final int color_filter_type_text = 0x7f0600a9; 
   public static final int color_login_title = 0x7f0600aa; 
   public static final int color_select_item_sub_title = 0x7f0600ab; 
   public static final int color_select_item_title = 0x7f0600ac; 
   public static final int color_tree_icon = 0x7f0600ad; 
   public static final int common_home_tab_textcolor = 0x7f0600ae; 
   public static final int common_white_blue_textcolor = 0x7f0600af; 
   public static final int design_bottom_navigation_shadow_color = 0x7f0600b0; 
   public static final int design_box_stroke_color = 0x7f0600b1; 
   /**
    * design_dark_default_color_ and design_default_color_ each hold 13 names with the same
    * suffixes in the same order. As a result, each dark entry is exactly 13 below its plain
    * counterpart; for example, the two _background entries are 0x7f0600b2 and 0x7f0600bf. The dark
    * block comes first because 'a' precedes 'e'. This fixed distance is a fact about these two
    * blocks only and should not be relied on for computing IDs.
    */
   public static final int design_dark_default_color_background = 0x7f0600b2; 
   public static final int design_dark_default_color_error = 0x7f0600b3; 
   public static final int design_dark_default_color_on_background = 0x7f0600b4; 
   public static final int design_dark_default_color_on_error = 0x7f0600b5; 
   public static final int design_dark_default_color_on_primary = 0x7f0600b6; 
   public static final int design_dark_default_color_on_secondary = 0x7f0600b7; 
   public static final int design_dark_default_color_on_surface = 0x7f0600b8; 
   public static final int design_dark_default_color_primary = 0x7f0600b9; 
   public static final int design_dark_default_color_primary_dark = 0x7f0600ba; 
   public static final int design_dark_default_color_primary_variant = 0x7f0600bb; 
   public static final int design_dark_default_color_secondary = 0x7f0600bc; 
   public static final int design_dark_default_color_secondary_variant = 0x7f0600bd; 
   public static final int design_dark_default_color_surface = 0x7f0600be; 
   public static final int design_default_color_background = 0x7f0600bf; 
   public static final int design_default_color_error = 0x7f0600c0; 
   public static final int design_default_color_on_background = 0x7f0600c1; 
   public static final int design_default_color_on_error = 0x7f0600c2; 
   public static final int design_default_color_on_primary = 0x7f0600c3; 
   public static final int design_default_color_on_secondary = 0x7f0600c4; 
   public static final int design_default_color_on_surface = 0x7f0600c5; 
   public static final int design_default_color_primary = 0x7f0600c6; 
   public static final int design_default_color_primary_dark = 0x7f0600c7; 
   public static final int design_default_color_primary_variant = 0x7f0600c8; 
   public static final int design_default_color_secondary = 0x7f0600c9; 
   public static final int design_default_color_secondary_variant = 0x7f0600ca; 
   public static final int design_default_color_surface = 0x7f0600cb; 
   public static final int design_error = 0x7f0600cc; 
   public static final int design_fab_shadow_end_color = 0x7f0600cd; 
   public static final int design_fab_shadow_mid_color = 0x7f0600ce; 
   public static final int design_fab_shadow_start_color = 0x7f0600cf; 
   public static final int design_fab_stroke_end_inner_color = 0x7f0600d0; 
   public static final int design_fab_stroke_end_outer_color = 0x7f0600d1; 
   public static final int design_fab_stroke_top_inner_color = 0x7f0600d2; 
   public static final int design_fab_stroke_top_outer_color = 0x7f0600d3; 
   public static final int design_icon_tint = 0x7f0600d4; 
   public static final int design_snackbar_background_color = 0x7f0600d5; 
   /**
    * The values 0x7f0600d6 through 0x7f0600d8 have no name here, so
    * design_snackbar_background_color at 0x7f0600d5 is followed directly by this constant at
    * 0x7f0600d9.
    */
   public static final int dim_foreground_disabled_material_dark = 0x7f0600d9; 
   public static final int dim_foreground_disabled_material_light = 0x7f0600da; 
   public static final int dim_foreground_material_dark = 0x7f0600db; 
   public static final int dim_foreground_material_light = 0x7f0600dc; 
   /**
    * Three more values, 0x7f0600dd through 0x7f0600df, are unnamed between
    * dim_foreground_material_light and this constant.
    */
   public static final int error_color_material_dark = 0x7f0600e0; 
   public static final int error_color_material_light = 0x7f0600e1; 
   public static final int foreground_material_dark = 0x7f0600e2; 
   public static final int foreground_material_light = 0x7f0600e3; 
   public static final int highlighted_text_material_dark = 0x7f0600e4; 
   public static final int highlighted_text_material_light = 0x7f0600e5; 
   /**
    * The largest hole in the class lies just before this constant: ten values, 0x7f0600e6 through
    * 0x7f0600ef, fall between highlighted_text_material_light at 0x7f0600e5 and this constant at
    * 0x7f0600f0.
    */
   public static final int material_blue_grey_800 = 0x7f0600f0; 
   public static final int material_blue_grey_900 = 0x7f0600f1; 
   public static final int material_blue_grey_950 = 0x7f0600f2; 
   public static final int material_deep_teal_200 = 0x7f0600f3; 
   public static final int material_deep_teal_500 = 0x7f0600f4; 
   public static final int material_grey_100 = 0x7f0600f5; 
   public static final int material_grey_300 = 0x7f0600f6; 
   /**
    * material_grey_50 sorts between material_grey_300 and material_grey_600 because the comparison
    * is by character, not by number: '5' falls after '3' and before '6'.
    */
   public static final int material_grey_50 = 0x7f0600f7; 
   public static final int material_grey_600 = 0x7f0600f8; 
   public static final int material_grey_800 = 0x7f0600f9; 
   public static final int material_grey_850 = 0x7f0600fa; 
   public static final int material_grey_900 = 0x7f0600fb; 
   public static final int material_on_background_disabled = 0x7f0600fc; 
   public static final int material_on_background_emphasis_high_type = 0x7f0600fd; 
   public static final int material_on_background_emphasis_medium = 0x7f0600fe; 
   public static final int material_on_primary_disabled = 0x7f0600ff; 
   public static final int material_on_primary_emphasis_high_type = 0x7f060100; 
   public static final int material_on_primary_emphasis_medium = 0x7f060101; 
   public static final int material_on_surface_disabled = 0x7f060102; 
   public static final int material_on_surface_emphasis_high_type = 0x7f060103; 
   public static final int material_on_surface_emphasis_medium = 0x7f060104; 
   public static final int material_on_surface_stroke = 0x7f060105; 
   public static final int material_slider_active_tick_marks_color = 0x7f060106; 
   public static final int material_slider_active_track_color = 0x7f060107; 
   public static final int material_slider_halo_color = 0x7f060108; 
   public static final int material_slider_inactive_tick_marks_color = 0x7f060109; 
   public static final int material_slider_inactive_track_color = 0x7f06010a; 
   public static final int material_slider_thumb_color = 0x7f06010b; 
   /**
    * The mtrl_ names run without a hole from 0x7f06010c to 0x7f06013e, which is 51 constants on 51
    * consecutive values.
    */
   public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06010c; 
   public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06010d; 
   public static final int mtrl_bottom_nav_item_tint = 0x7f06010e; 
   public static final int mtrl_bottom_nav_ripple_color = 0x7f06010f; 
   public static final int mtrl_btn_bg_color_selector = 0x7f060110; 
   public static final int mtrl_btn_ripple_color = 0x7f060111; 
   public static final int mtrl_btn_stroke_color_selector = 0x7f060112; 
   public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060113; 
   public static final int mtrl_btn_text_btn_ripple_color = 0x7f060114; 
   public static final int mtrl_btn_text_color_disabled = 0x7f060115; 
   public static final int mtrl_btn_text_color_selector = 0x7f060116; 
   public static final int mtrl_btn_transparent_bg_color = 0x7f060117; 
   public static final int mtrl_calendar_item_stroke_color = 0x7f060118; 
   public static final int mtrl_calendar_selected_range = 0x7f060119; 
   public static final int mtrl_card_view_foreground = 0x7f06011a; 
   public static final int mtrl_card_view_ripple = 0x7f06011b; 
   public static final int mtrl_chip_background_color = 0x7f06011c; 
   public static final int mtrl_chip_close_icon_tint = 0x7f06011d; 
   public static final int mtrl_chip_ripple_color = 0x7f06011e; 
   public static final int mtrl_chip_surface_color = 0x7f06011f; 
   public static final int mtrl_chip_text_color = 0x7f060120; 
   public static final int mtrl_choice_chip_background_color = 0x7f060121; 
   public static final int mtrl_choice_chip_ripple_color = 0x7f060122; 
   public static final int mtrl_choice_chip_text_color = 0x7f060123; 
   public static final int mtrl_error = 0x7f060124; 
   public static final int mtrl_fab_bg_color_selector = 0x7f060125; 
   public static final int mtrl_fab_icon_text_color_selector = 0x7f060126; 
   public static final int mtrl_fab_ripple_color = 0x7f060127; 
   public static final int mtrl_filled_background_color = 0x7f060128; 
   public static final int mtrl_filled_icon_tint = 0x7f060129; 
   public static final int mtrl_filled_stroke_color = 0x7f06012a; 
   public static final int mtrl_indicator_text_color = 0x7f06012b; 
   public static final int mtrl_navigation_item_background_color = 0x7f06012c; 
   public static final int mtrl_navigation_item_icon_tint = 0x7f06012d; 
   public static final int mtrl_navigation_item_text_color = 0x7f06012e; 
   public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06012f; 
   public static final int mtrl_outlined_icon_tint = 0x7f060130; 
   public static final int mtrl_outlined_stroke_color = 0x7f060131; 
   public static final int mtrl_popupmenu_overlay_color = 0x7f060132; 
   public static final int mtrl_scrim_color = 0x7f060133; 
   public static final int mtrl_tabs_colored_ripple_color = 0x7f060134; 
   public static final int mtrl_tabs_icon_color_selector = 0x7f060135; 
   public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060136; 
   public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060137; 
   public static final int mtrl_tabs_ripple_color = 0x7f060138; 
   public static final int mtrl_text_btn_text_color_selector = 0x7f060139; 
   public static final int mtrl_textinput_default_box_stroke_color = 0x7f06013a; 
   public static final int mtrl_textinput_disabled_color = 0x7f06013b; 
   public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06013c; 
   public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06013d; 
   public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06013e; 
   public static final int notification_action_color_filter = 0x7f06013f; 
   public static final int notification_icon_bg_color = 0x7f060140; 
   /**
    * Values 0x7f060141 through 0x7f060143 are unnamed, so notification_icon_bg_color at 0x7f060140
    * is followed here by 0x7f060144.
    */
   public static final int play_com_delete_red = 0x7f060144; 
   public static final int primary_btn_text_color = 0x7f060145; 
   public static final int primary_dark_material_dark = 0x7f060146; 
   public static final int primary_dark_material_light = 0x7f060147; 
   public static final int primary_material_dark = 0x7f060148; 
   public static final int primary_material_light = 0x7f060149; 
   public static final int primary_text_default_material_dark = 0x7f06014a; 
   public static final int primary_text_default_material_light = 0x7f06014b; 
   public static final int primary_text_disabled_material_dark = 0x7f06014c; 
   public static final int primary_text_disabled_material_light = 0x7f06014d; 
   /**
    * Three values, 0x7f06014e through 0x7f060150, carry no name between
    * primary_text_disabled_material_light and this constant.
    */
   public static final int radiobutton_themeable_attribute_color = 0x7f060151; 
   public static final int ripple_material_dark = 0x7f060152; 
   public static final int ripple_material_light = 0x7f060153; 
   public static final int secondary_text_default_material_dark = 0x7f060154; 
   public static final int secondary_text_default_material_light = 0x7f060155; 
   public static final int secondary_text_disabled_material_dark = 0x7f060156; 
   public static final int secondary_text_disabled_material_light = 0x7f060157; 
   /**
    * One value, 0x7f060158, is skipped between secondary_text_disabled_material_light and this
    * constant.
    */
   public static final int switch_thumb_disabled_material_dark = 0x7f060159; 
   public static final int switch_thumb_disabled_material_light = 0x7f06015a; 
   public static final int switch_thumb_material_dark = 0x7f06015b; 
   public static final int switch_thumb_material_light = 0x7f06015c; 
   public static final int switch_thumb_normal_material_dark = 0x7f06015d; 
   public static final int switch_thumb_normal_material_light = 0x7f06015e; 
   public static final int tab_text_selected = 0x7f06015f; 
   public static final int tab_text_unselected = 0x7f060160; 
   /**
    * Two values, 0x7f060161 and 0x7f060162, are unnamed before this constant. This is the last
    * hole, which brings the total of unnamed values inside the span to 30.
    */
   public static final int test_mtrl_calendar_day = 0x7f060163; 
   public static final int test_mtrl_calendar_day_selected = 0x7f060164; 
   public static final int text_color_000000 = 0x7f060165; 
   public static final int text_color_3e3e3e = 0x7f060166; 
   public static final int text_color_4a4a4a = 0x7f060167; 
   public static final int text_color_4dcd70 = 0x7f060168; 
   public static final int text_color_535353 = 0x7f060169; 
   public static final int text_color_91959b = 0x7f06016a; 
   /**
    * The text_color_btn_ names sort among the hex-looking text_color_ names by their first
    * differing character. 'b' falls after '9' and before 'c', so they come after text_color_91959b
    * and before text_color_c9cacd.
    */
   public static final int text_color_btn_common_primary = 0x7f06016b; 
   public static final int text_color_btn_common_sub = 0x7f06016c; 
   public static final int text_color_c9cacd = 0x7f06016d; 
   public static final int text_color_d1d5db = 0x7f06016e; 
   public static final int text_color_ffffff = 0x7f06016f; 
   public static final int text_msg_undeal = 0x7f060170; 
   public static final int text_time_seek_bar = 0x7f060171; 
   public static final int text_visitor_time = 0x7f060172; 
   public static final int tooltip_background_dark = 0x7f060173; 
   /**
    * tooltip_background_light holds the highest ID in the class, 0x7f060174. That is 372 above the
    * lowest, C0 at 0x7f060000.
    */
   public static final int tooltip_background_light = 0x7f060174; 

  /**
   * The only constructor is private and nothing in the class calls it, so no instance is ever
   * created. Together with final, this leaves the class usable only through its static fields.
   */
  private R$color() {}
}
