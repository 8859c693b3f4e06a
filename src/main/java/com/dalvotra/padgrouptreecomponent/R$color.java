/*
 * Maps color resource names to fixed int identifiers, one public static final int per name, so
 * other code can name a color by a constant instead of a string. Nothing here reads or changes
 * these values. A caller passes one of them to an Android resource lookup such as
 * Resources.getColor or ContextCompat.getColor, which returns the color itself. The values rise
 * down the list and no two are equal, so each name picks out exactly one resource. The class holds
 * no state besides the constants and needs no order of calls.
 */
package com.dalvotra.padgrouptreecomponent;

/**
 * Declared final with only static members, so it has no per-instance data. Every field is a
 * compile-time constant because it is static, final, of type int and set from a literal. That lets
 * the fields serve as switch case labels.
 */
public final class R$color {

    /**
     * Private, so no code outside the class can create an instance. Because the class is also
     * final, no subclass can call it either. The constants are therefore reached only through the
     * class name, and an instance would carry nothing anyway.
     */
    private R$color() {
    }

    /**
     * First and smallest value, 2131099648. Each later field is larger, for example C00 is
     * 2131099649 and C1 is 2131099650. Javac copies constant int fields into the classes that use
     * them. A class compiled against this one keeps the number it saw, so changing a value here
     * means rebuilding every user.
     */
    public static final int C0 = 2131099648;

    public static final int C00 = 2131099649;

    public static final int C1 = 2131099650;

    public static final int C10 = 2131099651;

    public static final int C10_1 = 2131099652;

    public static final int C11 = 2131099653;

    public static final int C12 = 2131099654;

    public static final int C13 = 2131099655;

    public static final int C14 = 2131099656;

    public static final int C15 = 2131099657;

    public static final int C16 = 2131099658;

    public static final int C17 = 2131099659;

    /**
     * C17 is 2131099659 and C19 is 2131099660, so the values step by one even where the name
     * suffix jumps. The digits in a name say nothing about where its value sits in the sequence.
     */
    public static final int C19 = 2131099660;

    public static final int C2 = 2131099661;

    public static final int C20 = 2131099662;

    public static final int C3 = 2131099663;

    public static final int C4 = 2131099664;

    public static final int C5 = 2131099665;

    public static final int C6 = 2131099666;

    public static final int C7 = 2131099667;

    public static final int C7_1 = 2131099668;

    public static final int C7_2 = 2131099669;

    public static final int C8 = 2131099670;

    public static final int C9 = 2131099671;

    public static final int C9_1 = 2131099672;

    public static final int C9_2 = 2131099673;

    /**
     * Follows C9_2 at 2131099673 with 2131099674. Names containing an underscore after the first
     * letter come after all the plain and digit-suffixed ones in this list, and the values keep
     * climbing in that order.
     */
    public static final int C_10B618 = 2131099674;

    public static final int C_B0 = 2131099675;

    public static final int C_B1 = 2131099676;

    public static final int C_B2 = 2131099677;

    public static final int C_B3 = 2131099678;

    public static final int C_B4 = 2131099679;

    public static final int C_B5 = 2131099680;

    public static final int C_B6 = 2131099681;

    public static final int C_T0 = 2131099682;

    public static final int C_T00 = 2131099683;

    public static final int C_T1 = 2131099684;

    public static final int C_T2 = 2131099685;

    public static final int C_T3 = 2131099686;

    public static final int C_T4 = 2131099687;

    public static final int C_T5 = 2131099688;

    public static final int C_T6 = 2131099689;

    public static final int C_T7 = 2131099690;

    public static final int C_T8 = 2131099691;

    public static final int C_T9 = 2131099692;

    /**
     * Follows C_T9 (2131099692) directly with 2131099693, so the rising sequence carries on
     * unbroken from one name prefix to the next in this part of the list.
     */
    public static final int HDUIColorB = 2131099693;

    public static final int HDUIColorMG = 2131099694;

    public static final int HDUIColorMR = 2131099695;

    public static final int HDUIColorMWPPicker = 2131099696;

    public static final int HDUIColorMWPicker = 2131099697;

    public static final int HDUIColorN1Picker = 2131099698;

    public static final int HDUIColorN1Popup = 2131099699;

    public static final int HDUIColorN1PopupShadow = 2131099700;

    /**
     * Name order is character by character, so a base name and its suffixed forms need not be
     * neighbors. HDUIColorN1Popup is 2131099699 while HDUIColorN1Popup_R is 2131099704, because
     * the Shadow entries sort between them. Never compute one ID from another by an offset.
     */
    public static final int HDUIColorN1PopupShadow_R = 2131099701;

    public static final int HDUIColorN1Popup_P = 2131099702;

    public static final int HDUIColorN1Popup_PU = 2131099703;

    public static final int HDUIColorN1Popup_R = 2131099704;

    public static final int HDUIColorN1Popup_RP = 2131099705;

    public static final int HDUIColorN2Picker = 2131099706;

    public static final int HDUIColorN2_1Picker = 2131099707;

    public static final int HDUIColorN2_1Picker_R = 2131099708;

    public static final int HDUIColorN2_2Picker = 2131099709;

    public static final int HDUIColorN4 = 2131099710;

    public static final int HDUIColorN4_1 = 2131099711;

    public static final int HDUIColorN5 = 2131099712;

    public static final int HDUIColorN6 = 2131099713;

    public static final int HDUIColorN8Picker = 2131099714;

    public static final int HDUIColorN8Picker_R = 2131099715;

    public static final int HDUIColorN8_1 = 2131099716;

    public static final int HDUIColorN8_U = 2131099717;

    public static final int HDUIColorO4 = 2131099718;

    public static final int HDUIColorPopupDivider = 2131099719;

    public static final int HDUIColorPopupDivider_R = 2131099720;

    public static final int HDUIColorProgress = 2131099721;

    public static final int HDUIColorProgress_R = 2131099722;

    public static final int HDUIColorW = 2131099723;

    public static final int HDUIColorY1 = 2131099724;

    /**
     * Follows HDUIColorY1 (2131099724) with 2131099725. Lowercase names come after all the
     * capitalized ones above, and the values rise with that order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099725;

    public static final int abc_background_cache_hint_selector_material_light = 2131099726;

    public static final int abc_btn_colored_borderless_text_material = 2131099727;

    public static final int abc_btn_colored_text_material = 2131099728;

    public static final int abc_color_highlight_material = 2131099729;

    public static final int abc_decor_view_status_guard = 2131099730;

    public static final int abc_decor_view_status_guard_light = 2131099731;

    /**
     * Names ending _dark and _light sit one apart here, 2131099732 and 2131099733. That adjacency
     * comes only from name order, and nothing in this class guarantees it for other pairs, so code
     * must refer to each by its own field.
     */
    public static final int abc_hint_foreground_material_dark = 2131099732;

    public static final int abc_hint_foreground_material_light = 2131099733;

    public static final int abc_primary_text_disable_only_material_dark = 2131099734;

    public static final int abc_primary_text_disable_only_material_light = 2131099735;

    public static final int abc_primary_text_material_dark = 2131099736;

    public static final int abc_primary_text_material_light = 2131099737;

    /**
     * The base name is 2131099738, and the _normal, _pressed and _selected forms take 2131099739
     * to 2131099741. Each is a separate resource that must be requested on its own, and none is
     * derived from the base value.
     */
    public static final int abc_search_url_text = 2131099738;

    public static final int abc_search_url_text_normal = 2131099739;

    public static final int abc_search_url_text_pressed = 2131099740;

    public static final int abc_search_url_text_selected = 2131099741;

    public static final int abc_secondary_text_material_dark = 2131099742;

    public static final int abc_secondary_text_material_light = 2131099743;

    public static final int abc_tint_btn_checkable = 2131099744;

    public static final int abc_tint_default = 2131099745;

    public static final int abc_tint_edittext = 2131099746;

    public static final int abc_tint_seek_thumb = 2131099747;

    public static final int abc_tint_spinner = 2131099748;

    public static final int abc_tint_switch_track = 2131099749;

    public static final int accent_material_dark = 2131099750;

    public static final int accent_material_light = 2131099751;

    public static final int androidx_core_ripple_material_light = 2131099752;

    public static final int androidx_core_secondary_text_default_material_light = 2131099753;

    public static final int background_floating_material_dark = 2131099754;

    public static final int background_floating_material_light = 2131099755;

    public static final int background_material_dark = 2131099756;

    public static final int background_material_light = 2131099757;

    public static final int bg_btn_common_primary_not_enabled = 2131099758;

    public static final int bg_capture_crop = 2131099759;

    public static final int bg_card_front = 2131099760;

    /**
     * The digits in names like this are just part of the identifier. The field's value,
     * 2131099761, is a resource ID and not a packed color. Passing it straight to a method that
     * expects a color value would use that ID number as the color, so resolve it through a
     * resource lookup first.
     */
    public static final int bg_color_000000 = 2131099761;

    public static final int bg_color_00ffa0 = 2131099762;

    public static final int bg_color_128e50 = 2131099763;

    public static final int bg_color_13b5b1 = 2131099764;

    public static final int bg_color_262626 = 2131099765;

    public static final int bg_color_333333 = 2131099766;

    public static final int bg_color_3b7500 = 2131099767;

    public static final int bg_color_68b0ff = 2131099768;

    public static final int bg_color_8c8c8c = 2131099769;

    public static final int bg_color_8fc31f = 2131099770;

    public static final int bg_color_aaaaaa = 2131099771;

    public static final int bg_color_eb6100 = 2131099772;

    public static final int bg_color_eff2f6 = 2131099773;

    public static final int bg_color_f5f5f5 = 2131099774;

    /**
     * Java identifiers are case sensitive, so this mixed-case name must be written exactly as
     * declared. Its value is 2131099775, between bg_color_f5f5f5 (2131099774) and bg_color_ff3600
     * (2131099776).
     */
    public static final int bg_color_f8B551 = 2131099775;

    public static final int bg_color_ff3600 = 2131099776;

    public static final int bg_color_ffc388 = 2131099777;

    public static final int bg_color_ffffff = 2131099778;

    public static final int bg_common_bottom = 2131099779;

    public static final int bg_common_top = 2131099780;

    public static final int bg_item = 2131099781;

    public static final int bg_item_container = 2131099782;

    public static final int bg_keyboard = 2131099783;

    public static final int bg_rect_toast = 2131099784;

    public static final int bg_select_item = 2131099785;

    public static final int bg_switch_check = 2131099786;

    public static final int bg_switch_uncheck = 2131099787;

    public static final int bg_time_seek_bar = 2131099788;

    public static final int bg_visitor_pass = 2131099789;

    /**
     * Holds 2131099790, while the next field holds 2131099792. The steps between neighboring
     * values are not always one, so code may not count through the list by adding one to an ID.
     */
    public static final int biometric_error_color = 2131099790;

    public static final int bright_foreground_disabled_material_dark = 2131099792;

    public static final int bright_foreground_disabled_material_light = 2131099793;

    public static final int bright_foreground_inverse_material_dark = 2131099794;

    public static final int bright_foreground_inverse_material_light = 2131099795;

    public static final int bright_foreground_material_dark = 2131099796;

    public static final int bright_foreground_material_light = 2131099797;

    public static final int btn_text_white = 2131099798;

    public static final int button_material_dark = 2131099799;

    public static final int button_material_light = 2131099800;

    public static final int cardview_dark_background = 2131099801;

    public static final int cardview_light_background = 2131099802;

    public static final int cardview_shadow_end_color = 2131099803;

    public static final int cardview_shadow_start_color = 2131099804;

    public static final int checkbox_themeable_attribute_color = 2131099805;

    /**
     * These six color_alarm fields run from 2131099809 to 2131099814. The step into this group
     * from checkbox_themeable_attribute_color (2131099805) is four, which is another place where
     * neighboring values are not consecutive.
     */
    public static final int color_alarm_handling = 2131099809;

    public static final int color_alarm_high = 2131099810;

    public static final int color_alarm_low = 2131099811;

    public static final int color_alarm_medium = 2131099812;

    public static final int color_alarm_not_deal = 2131099813;

    public static final int color_alarm_processed = 2131099814;

    public static final int color_cardview = 2131099815;

    public static final int color_chart = 2131099816;

    public static final int color_filter_type_text = 2131099817;

    public static final int color_login_title = 2131099818;

    public static final int color_select_item_sub_title = 2131099819;

    public static final int color_select_item_title = 2131099820;

    public static final int color_tree_icon = 2131099821;

    public static final int common_home_tab_textcolor = 2131099822;

    public static final int common_white_blue_textcolor = 2131099823;

    public static final int design_bottom_navigation_shadow_color = 2131099824;

    public static final int design_box_stroke_color = 2131099825;

    public static final int design_dark_default_color_background = 2131099826;

    public static final int design_dark_default_color_error = 2131099827;

    public static final int design_dark_default_color_on_background = 2131099828;

    public static final int design_dark_default_color_on_error = 2131099829;

    public static final int design_dark_default_color_on_primary = 2131099830;

    public static final int design_dark_default_color_on_secondary = 2131099831;

    public static final int design_dark_default_color_on_surface = 2131099832;

    public static final int design_dark_default_color_primary = 2131099833;

    public static final int design_dark_default_color_primary_dark = 2131099834;

    public static final int design_dark_default_color_primary_variant = 2131099835;

    public static final int design_dark_default_color_secondary = 2131099836;

    public static final int design_dark_default_color_secondary_variant = 2131099837;

    public static final int design_dark_default_color_surface = 2131099838;

    public static final int design_default_color_background = 2131099839;

    public static final int design_default_color_error = 2131099840;

    public static final int design_default_color_on_background = 2131099841;

    public static final int design_default_color_on_error = 2131099842;

    public static final int design_default_color_on_primary = 2131099843;

    public static final int design_default_color_on_secondary = 2131099844;

    public static final int design_default_color_on_surface = 2131099845;

    public static final int design_default_color_primary = 2131099846;

    public static final int design_default_color_primary_dark = 2131099847;

    public static final int design_default_color_primary_variant = 2131099848;

    public static final int design_default_color_secondary = 2131099849;

    public static final int design_default_color_secondary_variant = 2131099850;

    public static final int design_default_color_surface = 2131099851;

    public static final int design_error = 2131099852;

    public static final int design_fab_shadow_end_color = 2131099853;

    public static final int design_fab_shadow_mid_color = 2131099854;

    public static final int design_fab_shadow_start_color = 2131099855;

    public static final int design_fab_stroke_end_inner_color = 2131099856;

    public static final int design_fab_stroke_end_outer_color = 2131099857;

    public static final int design_fab_stroke_top_inner_color = 2131099858;

    public static final int design_fab_stroke_top_outer_color = 2131099859;

    public static final int design_icon_tint = 2131099860;

    public static final int design_snackbar_background_color = 2131099861;

    /**
     * Follows design_snackbar_background_color (2131099861) with 2131099865, a step of four.
     * Within the dim_ group the four values are consecutive, 2131099865 to 2131099868.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099865;

    public static final int dim_foreground_disabled_material_light = 2131099866;

    public static final int dim_foreground_material_dark = 2131099867;

    public static final int dim_foreground_material_light = 2131099868;

    /**
     * Follows dim_foreground_material_light (2131099868) with 2131099872, a step of four. The
     * _dark and _light forms of error_color are 2131099872 and 2131099873.
     */
    public static final int error_color_material_dark = 2131099872;

    public static final int error_color_material_light = 2131099873;

    public static final int foreground_material_dark = 2131099874;

    public static final int foreground_material_light = 2131099875;

    public static final int highlighted_text_material_dark = 2131099876;

    public static final int highlighted_text_material_light = 2131099877;

    /**
     * Follows highlighted_text_material_light (2131099877) with 2131099888, a step of eleven and
     * the widest jump between neighbors in this class.
     */
    public static final int material_blue_grey_800 = 2131099888;

    public static final int material_blue_grey_900 = 2131099889;

    public static final int material_blue_grey_950 = 2131099890;

    public static final int material_deep_teal_200 = 2131099891;

    public static final int material_deep_teal_500 = 2131099892;

    public static final int material_grey_100 = 2131099893;

    public static final int material_grey_300 = 2131099894;

    public static final int material_grey_50 = 2131099895;

    public static final int material_grey_600 = 2131099896;

    public static final int material_grey_800 = 2131099897;

    public static final int material_grey_850 = 2131099898;

    public static final int material_grey_900 = 2131099899;

    public static final int material_on_background_disabled = 2131099900;

    public static final int material_on_background_emphasis_high_type = 2131099901;

    public static final int material_on_background_emphasis_medium = 2131099902;

    public static final int material_on_primary_disabled = 2131099903;

    public static final int material_on_primary_emphasis_high_type = 2131099904;

    public static final int material_on_primary_emphasis_medium = 2131099905;

    public static final int material_on_surface_disabled = 2131099906;

    public static final int material_on_surface_emphasis_high_type = 2131099907;

    public static final int material_on_surface_emphasis_medium = 2131099908;

    public static final int material_on_surface_stroke = 2131099909;

    public static final int material_slider_active_tick_marks_color = 2131099910;

    public static final int material_slider_active_track_color = 2131099911;

    public static final int material_slider_halo_color = 2131099912;

    public static final int material_slider_inactive_tick_marks_color = 2131099913;

    public static final int material_slider_inactive_track_color = 2131099914;

    public static final int material_slider_thumb_color = 2131099915;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131099916;

    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099917;

    public static final int mtrl_bottom_nav_item_tint = 2131099918;

    public static final int mtrl_bottom_nav_ripple_color = 2131099919;

    public static final int mtrl_btn_bg_color_selector = 2131099920;

    public static final int mtrl_btn_ripple_color = 2131099921;

    public static final int mtrl_btn_stroke_color_selector = 2131099922;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099923;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099924;

    public static final int mtrl_btn_text_color_disabled = 2131099925;

    public static final int mtrl_btn_text_color_selector = 2131099926;

    public static final int mtrl_btn_transparent_bg_color = 2131099927;

    public static final int mtrl_calendar_item_stroke_color = 2131099928;

    public static final int mtrl_calendar_selected_range = 2131099929;

    public static final int mtrl_card_view_foreground = 2131099930;

    public static final int mtrl_card_view_ripple = 2131099931;

    public static final int mtrl_chip_background_color = 2131099932;

    public static final int mtrl_chip_close_icon_tint = 2131099933;

    public static final int mtrl_chip_ripple_color = 2131099934;

    public static final int mtrl_chip_surface_color = 2131099935;

    public static final int mtrl_chip_text_color = 2131099936;

    public static final int mtrl_choice_chip_background_color = 2131099937;

    public static final int mtrl_choice_chip_ripple_color = 2131099938;

    public static final int mtrl_choice_chip_text_color = 2131099939;

    /**
     * mtrl_error is 2131099940, design_error is 2131099852 and error_color_material_dark is
     * 2131099872. Names that share a word are still separate resources with distinct IDs and
     * cannot be swapped for one another.
     */
    public static final int mtrl_error = 2131099940;

    public static final int mtrl_fab_bg_color_selector = 2131099941;

    public static final int mtrl_fab_icon_text_color_selector = 2131099942;

    public static final int mtrl_fab_ripple_color = 2131099943;

    public static final int mtrl_filled_background_color = 2131099944;

    public static final int mtrl_filled_icon_tint = 2131099945;

    public static final int mtrl_filled_stroke_color = 2131099946;

    public static final int mtrl_indicator_text_color = 2131099947;

    public static final int mtrl_navigation_item_background_color = 2131099948;

    public static final int mtrl_navigation_item_icon_tint = 2131099949;

    public static final int mtrl_navigation_item_text_color = 2131099950;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099951;

    public static final int mtrl_outlined_icon_tint = 2131099952;

    public static final int mtrl_outlined_stroke_color = 2131099953;

    public static final int mtrl_popupmenu_overlay_color = 2131099954;

    public static final int mtrl_scrim_color = 2131099955;

    public static final int mtrl_tabs_colored_ripple_color = 2131099956;

    public static final int mtrl_tabs_icon_color_selector = 2131099957;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099958;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099959;

    public static final int mtrl_tabs_ripple_color = 2131099960;

    public static final int mtrl_text_btn_text_color_selector = 2131099961;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099962;

    public static final int mtrl_textinput_disabled_color = 2131099963;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099964;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131099965;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099966;

    public static final int notification_action_color_filter = 2131099967;

    public static final int notification_icon_bg_color = 2131099968;

    /**
     * Follows notification_icon_bg_color (2131099968) with 2131099973, a step of five. The
     * primary_ group after it is consecutive up to 2131099981.
     */
    public static final int primary_btn_text_color = 2131099973;

    public static final int primary_dark_material_dark = 2131099974;

    public static final int primary_dark_material_light = 2131099975;

    public static final int primary_material_dark = 2131099976;

    public static final int primary_material_light = 2131099977;

    public static final int primary_text_default_material_dark = 2131099978;

    public static final int primary_text_default_material_light = 2131099979;

    public static final int primary_text_disabled_material_dark = 2131099980;

    public static final int primary_text_disabled_material_light = 2131099981;

    /**
     * Holds 2131099985, four above primary_text_disabled_material_light (2131099981). The ripple_
     * and secondary_ fields then run one apart up to 2131099991.
     */
    public static final int radiobutton_themeable_attribute_color = 2131099985;

    public static final int ripple_material_dark = 2131099986;

    public static final int ripple_material_light = 2131099987;

    public static final int secondary_text_default_material_dark = 2131099988;

    public static final int secondary_text_default_material_light = 2131099989;

    public static final int secondary_text_disabled_material_dark = 2131099990;

    public static final int secondary_text_disabled_material_light = 2131099991;

    /**
     * Holds 2131099993, two above secondary_text_disabled_material_light (2131099991). The six
     * switch_thumb fields run from 2131099993 to 2131099998.
     */
    public static final int switch_thumb_disabled_material_dark = 2131099993;

    public static final int switch_thumb_disabled_material_light = 2131099994;

    public static final int switch_thumb_material_dark = 2131099995;

    public static final int switch_thumb_material_light = 2131099996;

    public static final int switch_thumb_normal_material_dark = 2131099997;

    public static final int switch_thumb_normal_material_light = 2131099998;

    public static final int tab_text_selected = 2131099999;

    /**
     * Holds 2131100000. Although it looks round, it is just the next value after tab_text_selected
     * (2131099999) and has no special meaning as a limit or marker.
     */
    public static final int tab_text_unselected = 2131100000;

    /**
     * Holds 2131100003, three above tab_text_unselected, so the sequence steps again here. The
     * text_ fields that follow are consecutive from 2131100005 to 2131100018.
     */
    public static final int test_mtrl_calendar_day = 2131100003;

    public static final int test_mtrl_calendar_day_selected = 2131100004;

    public static final int text_color_000000 = 2131100005;

    public static final int text_color_3e3e3e = 2131100006;

    public static final int text_color_4a4a4a = 2131100007;

    public static final int text_color_4dcd70 = 2131100008;

    public static final int text_color_535353 = 2131100009;

    public static final int text_color_91959b = 2131100010;

    /**
     * Holds 2131100011 and sits among the hex-suffixed text_color_ names only because of name
     * order. Its value gives no relation to text_color_91959b (2131100010) or
     * text_color_btn_common_sub (2131100012).
     */
    public static final int text_color_btn_common_primary = 2131100011;

    public static final int text_color_btn_common_sub = 2131100012;

    public static final int text_color_c9cacd = 2131100013;

    public static final int text_color_d1d5db = 2131100014;

    public static final int text_color_ffffff = 2131100015;

    public static final int text_msg_undeal = 2131100016;

    public static final int text_time_seek_bar = 2131100017;

    public static final int text_visitor_time = 2131100018;

    public static final int tooltip_background_dark = 2131100019;

    /**
     * Last and largest value, 2131100020. The 343 fields spread over the 373 values from
     * 2131099648 up to here, so their order is fixed but their positions cannot be computed. Every
     * value is positive, so none equals 0, which Android resource APIs treat as meaning no
     * resource.
     */
    public static final int tooltip_background_light = 2131100020;
}
