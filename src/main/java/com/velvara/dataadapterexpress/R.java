package com.velvara.dataadapterexpress;

public final class R {

    public final static class color {
        
        private color() {}
        
        // aapt resource value: 0x7f060000
        public final static int C0 = 0x7f060000;
        
        // aapt resource value: 0x7f060001
        public final static int C00 = 0x7f060001;
        
        // aapt resource value: 0x7f060002
        public final static int C1 = 0x7f060002;
        
        // aapt resource value: 0x7f060003
        public final static int C10 = 0x7f060003;
        
        // aapt resource value: 0x7f060004
        public final static int C10_1 = 0x7f060004;
        
        // aapt resource value: 0x7f060005
        public final static int C11 = 0x7f060005;
        
        // aapt resource value: 0x7f060006
        public final static int C12 = 0x7f060006;
        
        // aapt resource value: 0x7f060007
        public final static int C13 = 0x7f060007;
        
        // aapt resource value: 0x7f060008
        public final static int C14 = 0x7f060008;
        
        // aapt resource value: 0x7f060009
        public final static int C15 = 0x7f060009;
        
        // aapt resource value: 0x7f06000a
        public final static int C16 = 0x7f06000a;
        
        // aapt resource value: 0x7f06000b
        public final static int C17 = 0x7f06000b;
        
        // aapt resource value: 0x7f06000c
        public final static int C19 = 0x7f06000c;
        
        // aapt resource value: 0x7f06000d
        public final static int C2 = 0x7f06000d;
        
        // aapt resource value: 0x7f06000e
        public final static int C20 = 0x7f06000e;
        
        // aapt resource value: 0x7f06000f
        public final static int C3 = 0x7f06000f;
        
        // aapt resource value: 0x7f060010
        public final static int C4 = 0x7f060010;
        
        // aapt resource value: 0x7f060011
        public final static int C5 = 0x7f060011;
        
        // aapt resource value: 0x7f060012
        public final static int C6 = 0x7f060012;
        
        // aapt resource value: 0x7f060013
        public final static int C7 = 0x7f060013;
        
        // aapt resource value: 0x7f060014
        public final static int C7_1 = 0x7f060014;
        
        // aapt resource value: 0x7f060015
        public final static int C7_2 = 0x7f060015;
        
        // aapt resource value: 0x7f060016
        public final static int C8 = 0x7f060016;
        
        // aapt resource value: 0x7f060017
        public final static int C9 = 0x7f060017;
        
        // aapt resource value: 0x7f060018
        public final static int C9_1 = 0x7f060018;
        
        // aapt resource value: 0x7f060019
        public final static int C9_2 = 0x7f060019;
        
        // aapt resource value: 0x7f06001b
        public final static int C_B0 = 0x7f06001b;
        
        // aapt resource value: 0x7f06001c
        public final static int C_B1 = 0x7f06001c;
        
        // aapt resource value: 0x7f06001d
        public final static int C_B2 = 0x7f06001d;
        
        // aapt resource value: 0x7f06001e
        public final static int C_B3 = 0x7f06001e;
        
        // aapt resource value: 0x7f06001f
        public final static int C_B4 = 0x7f06001f;
        
        // aapt resource value: 0x7f060020
        public final static int C_B5 = 0x7f060020;
        
        // aapt resource value: 0x7f060021
        public final static int C_B6 = 0x7f060021;
        
        // aapt resource value: 0x7f060022
        public final static int C_T0 = 0x7f060022;
        
        // aapt resource value: 0x7f060023
        public final static int C_T00 = 0x7f060023;
        
        // aapt resource value: 0x7f060024
        public final static int C_T1 = 0x7f060024;
        
        // aapt resource value: 0x7f060025
        public final static int C_T2 = 0x7f060025;
        
        // aapt resource value: 0x7f060026
        public final static int C_T3 = 0x7f060026;
        
        // aapt resource value: 0x7f060027
        public final static int C_T4 = 0x7f060027;
        
        // aapt resource value: 0x7f060028
        public final static int C_T5 = 0x7f060028;
        
        // aapt resource value: 0x7f060029
        public final static int C_T6 = 0x7f060029;
        
        // aapt resource value: 0x7f06002a
        public final static int C_T7 = 0x7f06002a;
        
        // aapt resource value: 0x7f06002b
        public final static int C_T8 = 0x7f06002b;
        
        // aapt resource value: 0x7f06002c
        public final static int C_T9 = 0x7f06002c;
        
        // aapt resource value: 0x7f06002d
        public final static int HDUIColorB = 0x7f06002d;
        
        // aapt resource value: 0x7f06002e
        public final static int HDUIColorMG = 0x7f06002e;
        
        // aapt resource value: 0x7f06002f
        public final static int HDUIColorMR = 0x7f06002f;
        
        // aapt resource value: 0x7f060030
        public final static int HDUIColorMWPPicker = 0x7f060030;
        
        // aapt resource value: 0x7f060031
        public final static int HDUIColorMWPicker = 0x7f060031;
        
        // aapt resource value: 0x7f060032
        public final static int HDUIColorN1Picker = 0x7f060032;
        
        // aapt resource value: 0x7f060033
        public final static int HDUIColorN1Popup = 0x7f060033;
        
        // aapt resource value: 0x7f060034
        public final static int HDUIColorN1PopupShadow = 0x7f060034;
        
        // aapt resource value: 0x7f060035
        public final static int HDUIColorN1PopupShadow_R = 0x7f060035;
        
        // aapt resource value: 0x7f060036
        public final static int HDUIColorN1Popup_P = 0x7f060036;
        
        // aapt resource value: 0x7f060037
        public final static int HDUIColorN1Popup_PU = 0x7f060037;
        
        // aapt resource value: 0x7f060038
        public final static int HDUIColorN1Popup_R = 0x7f060038;
        
        // aapt resource value: 0x7f060039
        public final static int HDUIColorN1Popup_RP = 0x7f060039;
        
        // aapt resource value: 0x7f06003a
        public final static int HDUIColorN2Picker = 0x7f06003a;
        
        // aapt resource value: 0x7f06003b
        public final static int HDUIColorN2_1Picker = 0x7f06003b;
        
        // aapt resource value: 0x7f06003c
        public final static int HDUIColorN2_1Picker_R = 0x7f06003c;
        
        // aapt resource value: 0x7f06003d
        public final static int HDUIColorN2_2Picker = 0x7f06003d;
        
        // aapt resource value: 0x7f06003e
        public final static int HDUIColorN4 = 0x7f06003e;
        
        // aapt resource value: 0x7f06003f
        public final static int HDUIColorN4_1 = 0x7f06003f;
        
        // aapt resource value: 0x7f060040
        public final static int HDUIColorN5 = 0x7f060040;
        
        // aapt resource value: 0x7f060041
        public final static int HDUIColorN6 = 0x7f060041;
        
        // aapt resource value: 0x7f060042
        public final static int HDUIColorN8Picker = 0x7f060042;
        
        // aapt resource value: 0x7f060043
        public final static int HDUIColorN8Picker_R = 0x7f060043;
        
        // aapt resource value: 0x7f060044
        public final static int HDUIColorN8_1 = 0x7f060044;
        
        // aapt resource value: 0x7f060045
        public final static int HDUIColorN8_U = 0x7f060045;
        
        // aapt resource value: 0x7f060046
        public final static int HDUIColorO4 = 0x7f060046;
        
        // aapt resource value: 0x7f060047
        public final static int HDUIColorPopupDivider = 0x7f060047;
        
        // aapt resource value: 0x7f060048
        public final static int HDUIColorPopupDivider_R = 0x7f060048;
        
        // aapt resource value: 0x7f060049
        public final static int HDUIColorProgress = 0x7f060049;
        
        // aapt resource value: 0x7f06004a
        public final static int HDUIColorProgress_R = 0x7f06004a;
        
        // aapt resource value: 0x7f06004b
        public final static int HDUIColorW = 0x7f06004b;
        
        // aapt resource value: 0x7f06004c
        public final static int HDUIColorY1 = 0x7f06004c;
        
        // aapt resource value: 0x7f06004d
        public final static int abc_background_cache_hint_selector_material_dark = 0x7f06004d;
        
        // aapt resource value: 0x7f06004e
        public final static int abc_background_cache_hint_selector_material_light = 0x7f06004e;
        
        // aapt resource value: 0x7f06004f
        public final static int abc_btn_colored_borderless_text_material = 0x7f06004f;
        
        // aapt resource value: 0x7f060050
        public final static int abc_btn_colored_text_material = 0x7f060050;
        
        // aapt resource value: 0x7f060051
        public final static int abc_color_highlight_material = 0x7f060051;
        
        // aapt resource value: 0x7f060052
        public final static int abc_decor_view_status_guard = 0x7f060052;
        
        // aapt resource value: 0x7f060053
        public final static int abc_decor_view_status_guard_light = 0x7f060053;
        
        // aapt resource value: 0x7f060054
        public final static int abc_hint_foreground_material_dark = 0x7f060054;
        
        // aapt resource value: 0x7f060055
        public final static int abc_hint_foreground_material_light = 0x7f060055;
        
        // aapt resource value: 0x7f060056
        public final static int abc_primary_text_disable_only_material_dark = 0x7f060056;
        
        // aapt resource value: 0x7f060057
        public final static int abc_primary_text_disable_only_material_light = 0x7f060057;
        
        // aapt resource value: 0x7f060058
        public final static int abc_primary_text_material_dark = 0x7f060058;
        
        // aapt resource value: 0x7f060059
        public final static int abc_primary_text_material_light = 0x7f060059;
        
        // aapt resource value: 0x7f06005a
        public final static int abc_search_url_text = 0x7f06005a;
        
        // aapt resource value: 0x7f06005b
        public final static int abc_search_url_text_normal = 0x7f06005b;
        
        // aapt resource value: 0x7f06005c
        public final static int abc_search_url_text_pressed = 0x7f06005c;
        
        // aapt resource value: 0x7f06005d
        public final static int abc_search_url_text_selected = 0x7f06005d;
        
        // aapt resource value: 0x7f06005e
        public final static int abc_secondary_text_material_dark = 0x7f06005e;
        
        // aapt resource value: 0x7f06005f
        public final static int abc_secondary_text_material_light = 0x7f06005f;
        
        // aapt resource value: 0x7f060060
        public final static int abc_tint_btn_checkable = 0x7f060060;
        
        // aapt resource value: 0x7f060061
        public final static int abc_tint_default = 0x7f060061;
        
        // aapt resource value: 0x7f060062
        public final static int abc_tint_edittext = 0x7f060062;
        
        // aapt resource value: 0x7f060063
        public final static int abc_tint_seek_thumb = 0x7f060063;
        
        // aapt resource value: 0x7f060064
        public final static int abc_tint_spinner = 0x7f060064;
        
        // aapt resource value: 0x7f060065
        public final static int abc_tint_switch_track = 0x7f060065;
        
        // aapt resource value: 0x7f060066
        public final static int accent_material_dark = 0x7f060066;
        
        // aapt resource value: 0x7f060067
        public final static int accent_material_light = 0x7f060067;
        
        // aapt resource value: 0x7f060068
        public final static int androidx_core_ripple_material_light = 0x7f060068;
        
        // aapt resource value: 0x7f060069
        public final static int androidx_core_secondary_text_default_material_light = 0x7f060069;
        
        // aapt resource value: 0x7f06006a
        public final static int background_floating_material_dark = 0x7f06006a;
        
        // aapt resource value: 0x7f06006b
        public final static int background_floating_material_light = 0x7f06006b;
        
        // aapt resource value: 0x7f06006c
        public final static int background_material_dark = 0x7f06006c;
        
        // aapt resource value: 0x7f06006d
        public final static int background_material_light = 0x7f06006d;
        
        // aapt resource value: 0x7f06006e
        public final static int bg_btn_common_primary_not_enabled = 0x7f06006e;
        
        // aapt resource value: 0x7f06006f
        public final static int bg_capture_crop = 0x7f06006f;
        
        // aapt resource value: 0x7f060070
        public final static int bg_card_front = 0x7f060070;
        
        // aapt resource value: 0x7f060071
        public final static int bg_color_000000 = 0x7f060071;
        
        // aapt resource value: 0x7f060072
        public final static int bg_color_00ffa0 = 0x7f060072;
        
        // aapt resource value: 0x7f060073
        public final static int bg_color_128e50 = 0x7f060073;
        
        // aapt resource value: 0x7f060074
        public final static int bg_color_13b5b1 = 0x7f060074;
        
        // aapt resource value: 0x7f060075
        public final static int bg_color_262626 = 0x7f060075;
        
        // aapt resource value: 0x7f060076
        public final static int bg_color_333333 = 0x7f060076;
        
        // aapt resource value: 0x7f060077
        public final static int bg_color_3b7500 = 0x7f060077;
        
        // aapt resource value: 0x7f060078
        public final static int bg_color_68b0ff = 0x7f060078;
        
        // aapt resource value: 0x7f060079
        public final static int bg_color_8c8c8c = 0x7f060079;
        
        // aapt resource value: 0x7f06007a
        public final static int bg_color_8fc31f = 0x7f06007a;
        
        // aapt resource value: 0x7f06007b
        public final static int bg_color_aaaaaa = 0x7f06007b;
        
        // aapt resource value: 0x7f06007c
        public final static int bg_color_eb6100 = 0x7f06007c;
        
        // aapt resource value: 0x7f06007d
        public final static int bg_color_eff2f6 = 0x7f06007d;
        
        // aapt resource value: 0x7f06007e
        public final static int bg_color_f5f5f5 = 0x7f06007e;
        
        // aapt resource value: 0x7f06007f
        public final static int bg_color_f8B551 = 0x7f06007f;
        
        // aapt resource value: 0x7f060080
        public final static int bg_color_ff3600 = 0x7f060080;
        
        // aapt resource value: 0x7f060081
        public final static int bg_color_ffc388 = 0x7f060081;
        
        // aapt resource value: 0x7f060082
        public final static int bg_color_ffffff = 0x7f060082;
        
        // aapt resource value: 0x7f060083
        public final static int bg_common_bottom = 0x7f060083;
        
        // aapt resource value: 0x7f060084
        public final static int bg_common_top = 0x7f060084;
        
        // aapt resource value: 0x7f060085
        public final static int bg_item = 0x7f060085;
        
        // aapt resource value: 0x7f060086
        public final static int bg_item_container = 0x7f060086;
        
        // aapt resource value: 0x7f060087
        public final static int bg_keyboard = 0x7f060087;
        
        // aapt resource value: 0x7f060088
        public final static int bg_rect_toast = 0x7f060088;
        
        // aapt resource value: 0x7f060089
        public final static int bg_select_item = 0x7f060089;
        
        // aapt resource value: 0x7f06008a
        public final static int bg_switch_check = 0x7f06008a;
        
        // aapt resource value: 0x7f06008b
        public final static int bg_switch_uncheck = 0x7f06008b;
        
        // aapt resource value: 0x7f06008c
        public final static int bg_time_seek_bar = 0x7f06008c;
        
        // aapt resource value: 0x7f06008d
        public final static int bg_visitor_pass = 0x7f06008d;
        
        // aapt resource value: 0x7f06008e
        public final static int biometric_error_color = 0x7f06008e;
        
        // aapt resource value: 0x7f060090
        public final static int bright_foreground_disabled_material_dark = 0x7f060090;
        
        // aapt resource value: 0x7f060091
        public final static int bright_foreground_disabled_material_light = 0x7f060091;
        
        // aapt resource value: 0x7f060092
        public final static int bright_foreground_inverse_material_dark = 0x7f060092;
        
        // aapt resource value: 0x7f060093
        public final static int bright_foreground_inverse_material_light = 0x7f060093;
        
        // aapt resource value: 0x7f060094
        public final static int bright_foreground_material_dark = 0x7f060094;
        
        // aapt resource value: 0x7f060095
        public final static int bright_foreground_material_light = 0x7f060095;
        
        // aapt resource value: 0x7f060096
        public final static int btn_text_white = 0x7f060096;
        
        // aapt resource value: 0x7f060097
        public final static int button_material_dark = 0x7f060097;
        
        // aapt resource value: 0x7f060098
        public final static int button_material_light = 0x7f060098;
        
        // aapt resource value: 0x7f060099
        public final static int cardview_dark_background = 0x7f060099;
        
        // aapt resource value: 0x7f06009a
        public final static int cardview_light_background = 0x7f06009a;
        
        // aapt resource value: 0x7f06009b
        public final static int cardview_shadow_end_color = 0x7f06009b;
        
        // aapt resource value: 0x7f06009c
        public final static int cardview_shadow_start_color = 0x7f06009c;
        
        // aapt resource value: 0x7f06009d
        public final static int checkbox_themeable_attribute_color = 0x7f06009d;
        
        // aapt resource value: 0x7f0600a1
        public final static int color_alarm_handling = 0x7f0600a1;
        
        // aapt resource value: 0x7f0600a2
        public final static int color_alarm_high = 0x7f0600a2;
        
        // aapt resource value: 0x7f0600a3
        public final static int color_alarm_low = 0x7f0600a3;
        
        // aapt resource value: 0x7f0600a4
        public final static int color_alarm_medium = 0x7f0600a4;
        
        // aapt resource value: 0x7f0600a5
        public final static int color_alarm_not_deal = 0x7f0600a5;
        
        // aapt resource value: 0x7f0600a6
        public final static int color_alarm_processed = 0x7f0600a6;
        
        // aapt resource value: 0x7f0600a7
        public final static int color_cardview = 0x7f0600a7;
        
        // aapt resource value: 0x7f0600a8
        public final static int color_chart = 0x7f0600a8;
        
        // aapt resource value: 0x7f0600a9
        public final static int color_filter_type_text = 0x7f0600a9;
        
        // aapt resource value: 0x7f0600aa
        public final static int color_login_title = 0x7f0600aa;
        
        // aapt resource value: 0x7f0600ab
        public final static int color_select_item_sub_title = 0x7f0600ab;
        
        // aapt resource value: 0x7f0600ac
        public final static int color_select_item_title = 0x7f0600ac;
        
        // aapt resource value: 0x7f0600ad
        public final static int color_tree_icon = 0x7f0600ad;
        
        // aapt resource value: 0x7f0600ae
        public final static int common_home_tab_textcolor = 0x7f0600ae;
        
        // aapt resource value: 0x7f0600af
        public final static int common_white_blue_textcolor = 0x7f0600af;
        
        // aapt resource value: 0x7f0600b0
        public final static int design_bottom_navigation_shadow_color = 0x7f0600b0;
        
        // aapt resource value: 0x7f0600b1
        public final static int design_box_stroke_color = 0x7f0600b1;
        
        // aapt resource value: 0x7f0600b2
        public final static int design_dark_default_color_background = 0x7f0600b2;
        
        // aapt resource value: 0x7f0600b3
        public final static int design_dark_default_color_error = 0x7f0600b3;
        
        // aapt resource value: 0x7f0600b4
        public final static int design_dark_default_color_on_background = 0x7f0600b4;
        
        // aapt resource value: 0x7f0600b5
        public final static int design_dark_default_color_on_error = 0x7f0600b5;
        
        // aapt resource value: 0x7f0600b6
        public final static int design_dark_default_color_on_primary = 0x7f0600b6;
        
        // aapt resource value: 0x7f0600b7
        public final static int design_dark_default_color_on_secondary = 0x7f0600b7;
        
        // aapt resource value: 0x7f0600b8
        public final static int design_dark_default_color_on_surface = 0x7f0600b8;
        
        // aapt resource value: 0x7f0600b9
        public final static int design_dark_default_color_primary = 0x7f0600b9;
        
        // aapt resource value: 0x7f0600ba
        public final static int design_dark_default_color_primary_dark = 0x7f0600ba;
        
        // aapt resource value: 0x7f0600bb
        public final static int design_dark_default_color_primary_variant = 0x7f0600bb;
        
        // aapt resource value: 0x7f0600bc
        public final static int design_dark_default_color_secondary = 0x7f0600bc;
        
        // aapt resource value: 0x7f0600bd
        public final static int design_dark_default_color_secondary_variant = 0x7f0600bd;
        
        // aapt resource value: 0x7f0600be
        public final static int design_dark_default_color_surface = 0x7f0600be;
        
        // aapt resource value: 0x7f0600bf
        public final static int design_default_color_background = 0x7f0600bf;
        
        // aapt resource value: 0x7f0600c0
        public final static int design_default_color_error = 0x7f0600c0;
        
        // aapt resource value: 0x7f0600c1
        public final static int design_default_color_on_background = 0x7f0600c1;
        
        // aapt resource value: 0x7f0600c2
        public final static int design_default_color_on_error = 0x7f0600c2;
        
        // aapt resource value: 0x7f0600c3
        public final static int design_default_color_on_primary = 0x7f0600c3;
        
        // aapt resource value: 0x7f0600c4
        public final static int design_default_color_on_secondary = 0x7f0600c4;
        
        // aapt resource value: 0x7f0600c5
        public final static int design_default_color_on_surface = 0x7f0600c5;
        
        // aapt resource value: 0x7f0600c6
        public final static int design_default_color_primary = 0x7f0600c6;
        
        // aapt resource value: 0x7f0600c7
        public final static int design_default_color_primary_dark = 0x7f0600c7;
        
        // aapt resource value: 0x7f0600c8
        public final static int design_default_color_primary_variant = 0x7f0600c8;
        
        // aapt resource value: 0x7f0600c9
        public final static int design_default_color_secondary = 0x7f0600c9;
        
        // aapt resource value: 0x7f0600ca
        public final static int design_default_color_secondary_variant = 0x7f0600ca;
        
        // aapt resource value: 0x7f0600cb
        public final static int design_default_color_surface = 0x7f0600cb;
        
        // aapt resource value: 0x7f0600cc
        public final static int design_error = 0x7f0600cc;
        
        // aapt resource value: 0x7f0600cd
        public final static int design_fab_shadow_end_color = 0x7f0600cd;
        
        // aapt resource value: 0x7f0600ce
        public final static int design_fab_shadow_mid_color = 0x7f0600ce;
        
        // aapt resource value: 0x7f0600cf
        public final static int design_fab_shadow_start_color = 0x7f0600cf;
        
        // aapt resource value: 0x7f0600d0
        public final static int design_fab_stroke_end_inner_color = 0x7f0600d0;
        
        // aapt resource value: 0x7f0600d1
        public final static int design_fab_stroke_end_outer_color = 0x7f0600d1;
        
        // aapt resource value: 0x7f0600d2
        public final static int design_fab_stroke_top_inner_color = 0x7f0600d2;
        
        // aapt resource value: 0x7f0600d3
        public final static int design_fab_stroke_top_outer_color = 0x7f0600d3;
        
        // aapt resource value: 0x7f0600d4
        public final static int design_icon_tint = 0x7f0600d4;
        
        // aapt resource value: 0x7f0600d5
        public final static int design_snackbar_background_color = 0x7f0600d5;
        
        // aapt resource value: 0x7f0600d9
        public final static int dim_foreground_disabled_material_dark = 0x7f0600d9;
        
        // aapt resource value: 0x7f0600da
        public final static int dim_foreground_disabled_material_light = 0x7f0600da;
        
        // aapt resource value: 0x7f0600db
        public final static int dim_foreground_material_dark = 0x7f0600db;
        
        // aapt resource value: 0x7f0600dc
        public final static int dim_foreground_material_light = 0x7f0600dc;
        
        // aapt resource value: 0x7f0600e0
        public final static int error_color_material_dark = 0x7f0600e0;
        
        // aapt resource value: 0x7f0600e1
        public final static int error_color_material_light = 0x7f0600e1;
        
        // aapt resource value: 0x7f0600e2
        public final static int foreground_material_dark = 0x7f0600e2;
        
        // aapt resource value: 0x7f0600e3
        public final static int foreground_material_light = 0x7f0600e3;
        
        // aapt resource value: 0x7f0600e4
        public final static int highlighted_text_material_dark = 0x7f0600e4;
        
        // aapt resource value: 0x7f0600e5
        public final static int highlighted_text_material_light = 0x7f0600e5;
        
        // aapt resource value: 0x7f0600f0
        public final static int material_blue_grey_800 = 0x7f0600f0;
        
        // aapt resource value: 0x7f0600f1
        public final static int material_blue_grey_900 = 0x7f0600f1;
        
        // aapt resource value: 0x7f0600f2
        public final static int material_blue_grey_950 = 0x7f0600f2;
        
        // aapt resource value: 0x7f0600f3
        public final static int material_deep_teal_200 = 0x7f0600f3;
        
        // aapt resource value: 0x7f0600f4
        public final static int material_deep_teal_500 = 0x7f0600f4;
        
        // aapt resource value: 0x7f0600f5
        public final static int material_grey_100 = 0x7f0600f5;
        
        // aapt resource value: 0x7f0600f6
        public final static int material_grey_300 = 0x7f0600f6;
        
        // aapt resource value: 0x7f0600f7
        public final static int material_grey_50 = 0x7f0600f7;
        
        // aapt resource value: 0x7f0600f8
        public final static int material_grey_600 = 0x7f0600f8;
        
        // aapt resource value: 0x7f0600f9
        public final static int material_grey_800 = 0x7f0600f9;
        
        // aapt resource value: 0x7f0600fa
        public final static int material_grey_850 = 0x7f0600fa;
        
        // aapt resource value: 0x7f0600fb
        public final static int material_grey_900 = 0x7f0600fb;
        
        // aapt resource value: 0x7f0600fc
        public final static int material_on_background_disabled = 0x7f0600fc;
        
        // aapt resource value: 0x7f0600fd
        public final static int material_on_background_emphasis_high_type = 0x7f0600fd;
        
        // aapt resource value: 0x7f0600fe
        public final static int material_on_background_emphasis_medium = 0x7f0600fe;
        
        // aapt resource value: 0x7f0600ff
        public final static int material_on_primary_disabled = 0x7f0600ff;
        
        // aapt resource value: 0x7f060100
        public final static int material_on_primary_emphasis_high_type = 0x7f060100;
        
        // aapt resource value: 0x7f060101
        public final static int material_on_primary_emphasis_medium = 0x7f060101;
        
        // aapt resource value: 0x7f060102
        public final static int material_on_surface_disabled = 0x7f060102;
        
        // aapt resource value: 0x7f060103
        public final static int material_on_surface_emphasis_high_type = 0x7f060103;
        
        // aapt resource value: 0x7f060104
        public final static int material_on_surface_emphasis_medium = 0x7f060104;
        
        // aapt resource value: 0x7f060105
        public final static int material_on_surface_stroke = 0x7f060105;
        
        // aapt resource value: 0x7f060106
        public final static int material_slider_active_tick_marks_color = 0x7f060106;
        
        // aapt resource value: 0x7f060107
        public final static int material_slider_active_track_color = 0x7f060107;
        
        // aapt resource value: 0x7f060108
        public final static int material_slider_halo_color = 0x7f060108;
        
        // aapt resource value: 0x7f060109
        public final static int material_slider_inactive_tick_marks_color = 0x7f060109;
        
        // aapt resource value: 0x7f06010a
        public final static int material_slider_inactive_track_color = 0x7f06010a;
        
        // aapt resource value: 0x7f06010b
        public final static int material_slider_thumb_color = 0x7f06010b;
        
        // aapt resource value: 0x7f06010c
        public final static int mtrl_bottom_nav_colored_item_tint = 0x7f06010c;
        
        // aapt resource value: 0x7f06010d
        public final static int mtrl_bottom_nav_colored_ripple_color = 0x7f06010d;
        
        // aapt resource value: 0x7f06010e
        public final static int mtrl_bottom_nav_item_tint = 0x7f06010e;
        
        // aapt resource value: 0x7f06010f
        public final static int mtrl_bottom_nav_ripple_color = 0x7f06010f;
        
        // aapt resource value: 0x7f060110
        public final static int mtrl_btn_bg_color_selector = 0x7f060110;
        
        // aapt resource value: 0x7f060111
        public final static int mtrl_btn_ripple_color = 0x7f060111;
        
        // aapt resource value: 0x7f060112
        public final static int mtrl_btn_stroke_color_selector = 0x7f060112;
        
        // aapt resource value: 0x7f060113
        public final static int mtrl_btn_text_btn_bg_color_selector = 0x7f060113;
        
        // aapt resource value: 0x7f060114
        public final static int mtrl_btn_text_btn_ripple_color = 0x7f060114;
        
        // aapt resource value: 0x7f060115
        public final static int mtrl_btn_text_color_disabled = 0x7f060115;
        
        // aapt resource value: 0x7f060116
        public final static int mtrl_btn_text_color_selector = 0x7f060116;
        
        // aapt resource value: 0x7f060117
        public final static int mtrl_btn_transparent_bg_color = 0x7f060117;
        
        // aapt resource value: 0x7f060118
        public final static int mtrl_calendar_item_stroke_color = 0x7f060118;
        
        // aapt resource value: 0x7f060119
        public final static int mtrl_calendar_selected_range = 0x7f060119;
        
        // aapt resource value: 0x7f06011a
        public final static int mtrl_card_view_foreground = 0x7f06011a;
        
        // aapt resource value: 0x7f06011b
        public final static int mtrl_card_view_ripple = 0x7f06011b;
        
        // aapt resource value: 0x7f06011c
        public final static int mtrl_chip_background_color = 0x7f06011c;
        
        // aapt resource value: 0x7f06011d
        public final static int mtrl_chip_close_icon_tint = 0x7f06011d;
        
        // aapt resource value: 0x7f06011e
        public final static int mtrl_chip_ripple_color = 0x7f06011e;
        
        // aapt resource value: 0x7f06011f
        public final static int mtrl_chip_surface_color = 0x7f06011f;
        
        // aapt resource value: 0x7f060120
        public final static int mtrl_chip_text_color = 0x7f060120;
        
        // aapt resource value: 0x7f060121
        public final static int mtrl_choice_chip_background_color = 0x7f060121;
        
        // aapt resource value: 0x7f060122
        public final static int mtrl_choice_chip_ripple_color = 0x7f060122;
        
        // aapt resource value: 0x7f060123
        public final static int mtrl_choice_chip_text_color = 0x7f060123;
        
        // aapt resource value: 0x7f060124
        public final static int mtrl_error = 0x7f060124;
        
        // aapt resource value: 0x7f060125
        public final static int mtrl_fab_bg_color_selector = 0x7f060125;
        
        // aapt resource value: 0x7f060126
        public final static int mtrl_fab_icon_text_color_selector = 0x7f060126;
        
        // aapt resource value: 0x7f060127
        public final static int mtrl_fab_ripple_color = 0x7f060127;
        
        // aapt resource value: 0x7f060128
        public final static int mtrl_filled_background_color = 0x7f060128;
        
        // aapt resource value: 0x7f060129
        public final static int mtrl_filled_icon_tint = 0x7f060129;
        
        // aapt resource value: 0x7f06012a
        public final static int mtrl_filled_stroke_color = 0x7f06012a;
        
        // aapt resource value: 0x7f06012b
        public final static int mtrl_indicator_text_color = 0x7f06012b;
        
        // aapt resource value: 0x7f06012c
        public final static int mtrl_navigation_item_background_color = 0x7f06012c;
        
        // aapt resource value: 0x7f06012d
        public final static int mtrl_navigation_item_icon_tint = 0x7f06012d;
        
        // aapt resource value: 0x7f06012e
        public final static int mtrl_navigation_item_text_color = 0x7f06012e;
        
        // aapt resource value: 0x7f06012f
        public final static int mtrl_on_primary_text_btn_text_color_selector = 0x7f06012f;
        
        // aapt resource value: 0x7f060130
        public final static int mtrl_outlined_icon_tint = 0x7f060130;
        
        // aapt resource value: 0x7f060131
        public final static int mtrl_outlined_stroke_color = 0x7f060131;
        
        // aapt resource value: 0x7f060132
        public final static int mtrl_popupmenu_overlay_color = 0x7f060132;
        
        // aapt resource value: 0x7f060133
        public final static int mtrl_scrim_color = 0x7f060133;
        
        // aapt resource value: 0x7f060134
        public final static int mtrl_tabs_colored_ripple_color = 0x7f060134;
        
        // aapt resource value: 0x7f060135
        public final static int mtrl_tabs_icon_color_selector = 0x7f060135;
        
        // aapt resource value: 0x7f060136
        public final static int mtrl_tabs_icon_color_selector_colored = 0x7f060136;
        
        // aapt resource value: 0x7f060137
        public final static int mtrl_tabs_legacy_text_color_selector = 0x7f060137;
        
        // aapt resource value: 0x7f060138
        public final static int mtrl_tabs_ripple_color = 0x7f060138;
        
        // aapt resource value: 0x7f060139
        public final static int mtrl_text_btn_text_color_selector = 0x7f060139;
        
        // aapt resource value: 0x7f06013a
        public final static int mtrl_textinput_default_box_stroke_color = 0x7f06013a;
        
        // aapt resource value: 0x7f06013b
        public final static int mtrl_textinput_disabled_color = 0x7f06013b;
        
        // aapt resource value: 0x7f06013c
        public final static int mtrl_textinput_filled_box_default_background_color = 0x7f06013c;
        
        // aapt resource value: 0x7f06013d
        public final static int mtrl_textinput_focused_box_stroke_color = 0x7f06013d;
        
        // aapt resource value: 0x7f06013e
        public final static int mtrl_textinput_hovered_box_stroke_color = 0x7f06013e;
        
        // aapt resource value: 0x7f06013f
        public final static int notification_action_color_filter = 0x7f06013f;
        
        // aapt resource value: 0x7f060140
        public final static int notification_icon_bg_color = 0x7f060140;
        
        // aapt resource value: 0x7f060145
        public final static int primary_btn_text_color = 0x7f060145;
        
        // aapt resource value: 0x7f060146
        public final static int primary_dark_material_dark = 0x7f060146;
        
        // aapt resource value: 0x7f060147
        public final static int primary_dark_material_light = 0x7f060147;
        
        // aapt resource value: 0x7f060148
        public final static int primary_material_dark = 0x7f060148;
        
        // aapt resource value: 0x7f060149
        public final static int primary_material_light = 0x7f060149;
        
        // aapt resource value: 0x7f06014a
        public final static int primary_text_default_material_dark = 0x7f06014a;
        
        // aapt resource value: 0x7f06014b
        public final static int primary_text_default_material_light = 0x7f06014b;
        
        // aapt resource value: 0x7f06014c
        public final static int primary_text_disabled_material_dark = 0x7f06014c;
        
        // aapt resource value: 0x7f06014d
        public final static int primary_text_disabled_material_light = 0x7f06014d;
        
        // aapt resource value: 0x7f060151
        public final static int radiobutton_themeable_attribute_color = 0x7f060151;
        
        // aapt resource value: 0x7f060152
        public final static int ripple_material_dark = 0x7f060152;
        
        // aapt resource value: 0x7f060153
        public final static int ripple_material_light = 0x7f060153;
        
        // aapt resource value: 0x7f060154
        public final static int secondary_text_default_material_dark = 0x7f060154;
        
        // aapt resource value: 0x7f060155
        public final static int secondary_text_default_material_light = 0x7f060155;
        
        // aapt resource value: 0x7f060156
        public final static int secondary_text_disabled_material_dark = 0x7f060156;
        
        // aapt resource value: 0x7f060157
        public final static int secondary_text_disabled_material_light = 0x7f060157;
        
        // aapt resource value: 0x7f060159
        public final static int switch_thumb_disabled_material_dark = 0x7f060159;
        
        // aapt resource value: 0x7f06015a
        public final static int switch_thumb_disabled_material_light = 0x7f06015a;
        
        // aapt resource value: 0x7f06015b
        public final static int switch_thumb_material_dark = 0x7f06015b;
        
        // aapt resource value: 0x7f06015c
        public final static int switch_thumb_material_light = 0x7f06015c;
        
        // aapt resource value: 0x7f06015d
        public final static int switch_thumb_normal_material_dark = 0x7f06015d;
        
        // aapt resource value: 0x7f06015e
        public final static int switch_thumb_normal_material_light = 0x7f06015e;
        
        // aapt resource value: 0x7f06015f
        public final static int tab_text_selected = 0x7f06015f;
        
        // aapt resource value: 0x7f060160
        public final static int tab_text_unselected = 0x7f060160;
        
        // aapt resource value: 0x7f060163
        public final static int test_mtrl_calendar_day = 0x7f060163;
        
        // aapt resource value: 0x7f060164
        public final static int test_mtrl_calendar_day_selected = 0x7f060164;
        
        // aapt resource value: 0x7f060165
        public final static int text_color_000000 = 0x7f060165;
        
        // aapt resource value: 0x7f060166
        public final static int text_color_3e3e3e = 0x7f060166;
        
        // aapt resource value: 0x7f060167
        public final static int text_color_4a4a4a = 0x7f060167;
        
        // aapt resource value: 0x7f060168
        public final static int text_color_4dcd70 = 0x7f060168;
        
        // aapt resource value: 0x7f060169
        public final static int text_color_535353 = 0x7f060169;
        
        // aapt resource value: 0x7f06016a
        public final static int text_color_91959b = 0x7f06016a;
        
        // aapt resource value: 0x7f06016b
        public final static int text_color_btn_common_primary = 0x7f06016b;
        
        // aapt resource value: 0x7f06016c
        public final static int text_color_btn_common_sub = 0x7f06016c;
        
        // aapt resource value: 0x7f06016d
        public final static int text_color_c9cacd = 0x7f06016d;
        
        // aapt resource value: 0x7f06016e
        public final static int text_color_d1d5db = 0x7f06016e;
        
        // aapt resource value: 0x7f06016f
        public final static int text_color_ffffff = 0x7f06016f;
        
        // aapt resource value: 0x7f060170
        public final static int text_msg_undeal = 0x7f060170;
        
        // aapt resource value: 0x7f060171
        public final static int text_time_seek_bar = 0x7f060171;
        
        // aapt resource value: 0x7f060172
        public final static int text_visitor_time = 0x7f060172;
        
        // aapt resource value: 0x7f060173
        public final static int tooltip_background_dark = 0x7f060173;
        
        // aapt resource value: 0x7f060174
        public final static int tooltip_background_light = 0x7f060174;
    }
}
