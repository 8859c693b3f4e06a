/*
 * Holds the string resource IDs of the play module as int constants, one per string resource. Code
 * refers to a string by one of these names and hands the int to the Android resource APIs, which
 * look up the text. The class has no state and no behaviour beyond its constants, and the private
 * constructor stops anyone from creating an instance. The fields are listed in ASCII order of
 * their names, and the values rise down the list, so the ID order follows name order and not
 * meaning or use.
 */
package com.dalvotra.dss.play;

/**
 * The class is final and all its members are static, so it serves only as a namespace for
 * constants. Because each field is a static final int with a constant initializer, Java inlines
 * the value into every class that uses it when that class is compiled. A class compiled against an
 * older copy of this file keeps the old number, so any change here means recompiling everything
 * that uses these IDs. The same rule lets the fields serve as case labels in a switch.
 */
public final class R$string {
    /**
     * Capitalised names sort ahead of lowercase ones in ASCII, which is why this field and the
     * next one come before the abc_ entries even though they start with later letters.
     * DHScanner_name gets the lowest value in the class, 2131820544, and each later field has a
     * larger value.
     */
    public static final int DHScanner_name = 2131820544;
    public static final int Industry_Local = 2131820545;
    /**
     * The abc_ entries run from 2131820546 to 2131820572 with no gap. The field after them, album,
     * is 2131820577, so no field in this class has the values 2131820573 to 2131820576. The values
     * are therefore not a dense range. Never work out one field's ID by adding an offset to
     * another's; always use the named field.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * The IDs are not stable. Because the values follow sorted order, adding or removing one
     * string resource can shift the numbers of every string after it in that order. Do not write
     * these ints to disk, preferences or network messages to be read back by a later build; store
     * a name or your own key and map it to the field at run time.
     */
    public static final int album = 2131820577;
    public static final int anim_share_element_play_window = 2131820580;
    public static final int anim_str_data_empty = 2131820581;
    public static final int anim_str_data_get_failed = 2131820582;
    public static final int app_name = 2131820584;
    public static final int appbar_scrolling_view_behavior = 2131820585;
    public static final int apply_request = 2131820586;
    public static final int audio_cancel = 2131820587;
    public static final int bad_request = 2131820588;
    public static final int bottom_sheet_behavior = 2131820589;
    public static final int bs_more = 2131820590;
    /**
     * These seven weekday fields follow alphabetical order, not calendar order: Fri is 2131820591,
     * Mon 2131820592, Sat 2131820593, Sun 2131820594, Thur 2131820595, Tues 2131820596 and Wed
     * 2131820597. Code that needs the days Monday to Sunday must list the fields explicitly in
     * that order. Adding 0 to 6 to one of these values gives the days in alphabetical order
     * instead.
     */
    public static final int calendar_dialog_Fri = 2131820591;
    public static final int calendar_dialog_Mon = 2131820592;
    public static final int calendar_dialog_Sat = 2131820593;
    public static final int calendar_dialog_Sun = 2131820594;
    public static final int calendar_dialog_Thur = 2131820595;
    public static final int calendar_dialog_Tues = 2131820596;
    public static final int calendar_dialog_Wed = 2131820597;
    public static final int camera_door = 2131820598;
    public static final int camera_half_ptz = 2131820599;
    public static final int camera_ipc = 2131820600;
    public static final int camera_ptz = 2131820601;
    public static final int cancel = 2131820602;
    public static final int character_counter_content_description = 2131820603;
    public static final int character_counter_overflowed_content_description = 2131820604;
    public static final int character_counter_pattern = 2131820605;
    public static final int chip_text = 2131820606;
    public static final int clear_text_end_icon_content_description = 2131820607;
    /**
     * The common_ fields fill 2131820608 to 2131820706 with no gap, but only because the names
     * happen to sort next to each other. A new common_ string whose name falls inside this run
     * would push every later ID up by one. Callers should use the fields by name and make no
     * assumption about where a value falls in this range.
     */
    public static final int common_account_exist = 2131820608;
    public static final int common_address_empty_warning = 2131820609;
    public static final int common_address_format_warning = 2131820610;
    public static final int common_album = 2131820611;
    public static final int common_all = 2131820612;
    public static final int common_allow = 2131820613;
    public static final int common_asset_company = 2131820614;
    public static final int common_asset_number = 2131820615;
    public static final int common_asset_org = 2131820616;
    public static final int common_asset_type = 2131820617;
    public static final int common_cancel = 2131820618;
    public static final int common_channel = 2131820619;
    public static final int common_channel_no_live_right = 2131820620;
    public static final int common_channel_offline = 2131820621;
    public static final int common_clear_all = 2131820622;
    public static final int common_click_try_again = 2131820623;
    public static final int common_close_failed = 2131820624;
    public static final int common_close_success = 2131820625;
    public static final int common_closedoor = 2131820626;
    public static final int common_commit = 2131820627;
    public static final int common_company_dahua = 2131820628;
    public static final int common_company_hk = 2131820629;
    public static final int common_company_other = 2131820630;
    public static final int common_continue = 2131820631;
    public static final int common_custom = 2131820632;
    public static final int common_delete = 2131820633;
    public static final int common_device = 2131820634;
    public static final int common_device_name = 2131820635;
    public static final int common_device_offline = 2131820636;
    public static final int common_dialog_tip = 2131820637;
    public static final int common_dialog_tip2 = 2131820638;
    public static final int common_do_you_want_continue = 2131820639;
    public static final int common_end_time = 2131820640;
    public static final int common_female = 2131820641;
    public static final int common_filter = 2131820642;
    public static final int common_has_selected = 2131820643;
    public static final int common_input_password = 2131820644;
    public static final int common_input_tip = 2131820645;
    public static final int common_ip = 2131820646;
    public static final int common_load_again = 2131820647;
    public static final int common_main_page = 2131820648;
    public static final int common_male = 2131820649;
    public static final int common_network_error = 2131820650;
    public static final int common_next_step = 2131820651;
    public static final int common_no_camera_permission = 2131820652;
    public static final int common_no_mic_permission = 2131820653;
    public static final int common_no_more = 2131820654;
    public static final int common_no_right = 2131820655;
    public static final int common_no_storage_permission = 2131820656;
    public static final int common_open_failed = 2131820657;
    public static final int common_open_success = 2131820658;
    public static final int common_opendoor = 2131820659;
    public static final int common_org = 2131820660;
    public static final int common_password = 2131820661;
    public static final int common_please_select = 2131820662;
    public static final int common_port = 2131820663;
    public static final int common_port_error_warning = 2131820664;
    public static final int common_pssword_notcorrect = 2131820665;
    public static final int common_query = 2131820666;
    public static final int common_query_failed = 2131820667;
    public static final int common_refresh_header_last_refresh = 2131820668;
    public static final int common_reject = 2131820669;
    public static final int common_remark = 2131820670;
    public static final int common_request_loading = 2131820671;
    public static final int common_reset = 2131820672;
    public static final int common_search_clear_history = 2131820673;
    public static final int common_search_content_null = 2131820674;
    public static final int common_search_hint = 2131820675;
    public static final int common_search_history = 2131820676;
    public static final int common_search_nothing_message = 2131820677;
    public static final int common_search_result_null = 2131820678;
    public static final int common_search_sure_to_clear = 2131820679;
    public static final int common_search_waiting = 2131820680;
    public static final int common_select_all = 2131820681;
    public static final int common_select_counts = 2131820682;
    public static final int common_sex = 2131820683;
    public static final int common_show_all = 2131820684;
    public static final int common_ssl_error = 2131820685;
    public static final int common_ssl_error_title = 2131820686;
    public static final int common_ssl_expired = 2131820687;
    public static final int common_ssl_mismatch = 2131820688;
    public static final int common_ssl_not_trusted = 2131820689;
    public static final int common_ssl_valid = 2131820690;
    public static final int common_start_time = 2131820691;
    public static final int common_starttime_before_endtime = 2131820692;
    public static final int common_stream_high_resolution = 2131820693;
    public static final int common_stream_low_resolution = 2131820694;
    public static final int common_stream_third_resolution = 2131820695;
    public static final int common_sure = 2131820696;
    public static final int common_tip_no_sdcard = 2131820697;
    public static final int common_tip_sdcard_is_full = 2131820698;
    public static final int common_tips = 2131820699;
    public static final int common_today = 2131820700;
    public static final int common_unknow = 2131820701;
    public static final int common_user_name = 2131820702;
    public static final int common_username_and_pwd_empty_warning = 2131820703;
    public static final int common_valid_period = 2131820704;
    public static final int common_video = 2131820705;
    public static final int common_yesterday = 2131820706;
    public static final int confirm = 2131820707;
    public static final int confirm_alarm_error = 2131820708;
    public static final int confirm_device_credential_password = 2131820709;
    /**
     * Here the sequence skips a value: confirm_device_credential_password is 2131820709 and
     * connection_server_failed is 2131820711. The same thing happens near
     * dh_play_calendar_center_record (2131820714, then 2131820716) and near dss_play_back_title
     * (2131820783, then 2131820785). A loop that walks the values one by one would pass numbers
     * that no field here names.
     */
    public static final int connection_server_failed = 2131820711;
    public static final int continue_download = 2131820712;
    public static final int data_is_empty = 2131820713;
    public static final int default_error_msg = 2131820714;
    public static final int dh_play_calendar_center_record = 2131820716;
    public static final int dh_play_calendar_date_day = 2131820717;
    public static final int dh_play_calendar_device_record = 2131820718;
    public static final int dh_play_calendar_device_record_is_null = 2131820719;
    public static final int dh_play_calendar_platform_record_is_null = 2131820720;
    public static final int dh_play_calendar_record_is_null = 2131820721;
    public static final int dh_play_calendar_record_null_by_channel_no_right = 2131820722;
    public static final int dh_play_calendar_record_null_by_channel_offline = 2131820723;
    public static final int dh_play_change_stream_to_assist = 2131820724;
    public static final int dh_play_change_stream_to_main = 2131820725;
    public static final int dh_play_channel_monitor_change = 2131820726;
    public static final int dh_play_channel_net_error = 2131820727;
    public static final int dh_play_channel_no_live_right = 2131820728;
    public static final int dh_play_device_delete = 2131820729;
    public static final int dh_play_device_modify = 2131820730;
    public static final int dh_play_file_delete_title = 2131820731;
    public static final int dh_play_file_export_title = 2131820732;
    public static final int dh_play_float_window_permission_reject = 2131820733;
    public static final int dh_play_float_window_permission_request = 2131820734;
    public static final int dh_play_has_record_window = 2131820735;
    public static final int dh_play_local_file_end = 2131820736;
    public static final int dh_play_local_file_error = 2131820737;
    public static final int dh_play_module_video_device_talking = 2131820738;
    public static final int dh_play_no_sdcard = 2131820739;
    public static final int dh_play_online_audio_channel = 2131820740;
    public static final int dh_play_online_control_voice_mix = 2131820741;
    public static final int dh_play_online_control_voice_mute = 2131820742;
    public static final int dh_play_online_control_voice_one = 2131820743;
    public static final int dh_play_online_control_voice_two = 2131820744;
    /**
     * The split-count names are sorted as strings, so the suffixes come in the order 1, 16, 4, 9,
     * with values 2131820745, 2131820746, 2131820747 and 2131820748. To offer the choices in
     * numeric order (1, 4, 9, 16), code must list them itself, for example by mapping each count
     * to its field, rather than relying on ID order.
     */
    public static final int dh_play_online_popwindow_splite_1 = 2131820745;
    public static final int dh_play_online_popwindow_splite_16 = 2131820746;
    public static final int dh_play_online_popwindow_splite_4 = 2131820747;
    public static final int dh_play_online_popwindow_splite_9 = 2131820748;
    public static final int dh_play_online_popwindow_splite_title = 2131820749;
    public static final int dh_play_online_stream_select = 2131820750;
    public static final int dh_play_preview_function_ptz = 2131820751;
    public static final int dh_play_preview_function_talk = 2131820752;
    public static final int dh_play_preview_function_talk_connecting = 2131820753;
    public static final int dh_play_preview_mic_permission_failed = 2131820754;
    public static final int dh_play_preview_ptz_is_illegal = 2131820755;
    public static final int dh_play_preview_ptz_is_locked = 2131820756;
    public static final int dh_play_preview_ptz_is_nolimit = 2131820757;
    public static final int dh_play_preview_talk_failed = 2131820758;
    public static final int dh_play_preview_talk_start = 2131820759;
    public static final int dh_play_preview_talk_stop = 2131820760;
    public static final int dh_play_preview_talk_type_channel = 2131820761;
    public static final int dh_play_preview_talk_type_device = 2131820762;
    public static final int dh_play_record_download_complete = 2131820763;
    public static final int dh_play_record_download_count_limited = 2131820764;
    public static final int dh_play_record_download_pause = 2131820765;
    public static final int dh_play_record_download_resume = 2131820766;
    public static final int dh_play_record_download_space_limited = 2131820767;
    public static final int dh_play_record_download_start = 2131820768;
    public static final int dh_play_record_download_time_limited = 2131820769;
    public static final int dh_play_recording_tips = 2131820770;
    public static final int dh_play_resume_dialog_message = 2131820771;
    public static final int dh_play_rule_line_add = 2131820772;
    public static final int dh_play_rule_line_box_add = 2131820773;
    public static final int dh_play_rule_line_motion_add = 2131820774;
    public static final int dh_play_sdcard_is_full = 2131820775;
    public static final int dh_play_seek_cross_border = 2131820776;
    public static final int dh_play_snapshot = 2131820777;
    public static final int dh_play_snapshot_failed = 2131820778;
    public static final int dh_play_snapshot_success = 2131820779;
    public static final int dh_play_video_record_start = 2131820780;
    public static final int dh_play_video_record_stop = 2131820781;
    public static final int diallog_edit_hint = 2131820782;
    public static final int door_user_not_exists = 2131820783;
    public static final int dss_play_back_title = 2131820785;
    public static final int dss_play_delay_remind = 2131820786;
    public static final int dss_play_remind_later = 2131820787;
    public static final int dss_play_remind_tip = 2131820788;
    public static final int dss_play_tip_low_power = 2131820789;
    public static final int dss_play_tip_waking_up = 2131820790;
    public static final int dss_play_wake_up = 2131820791;
    public static final int dss_play_wake_up_failed = 2131820792;
    public static final int error_icon_content_description = 2131820793;
    public static final int exposed_dropdown_menu_content_description = 2131820794;
    public static final int fab_transformation_scrim_behavior = 2131820795;
    public static final int fab_transformation_sheet_behavior = 2131820796;
    public static final int face_repository_not_enable = 2131820797;
    public static final int face_search_device_offline = 2131820798;
    public static final int face_search_ivs_device_offline = 2131820799;
    public static final int face_search_single_user = 2131820800;
    public static final int face_search_unsupport_ivss = 2131820801;
    public static final int fingerprint_dialog_icon_description = 2131820803;
    public static final int fingerprint_dialog_touch_sensor = 2131820804;
    public static final int fingerprint_error_hw_not_available = 2131820805;
    public static final int fingerprint_error_hw_not_present = 2131820806;
    public static final int fingerprint_error_lockout = 2131820807;
    public static final int fingerprint_error_no_fingerprints = 2131820808;
    public static final int fingerprint_error_user_canceled = 2131820809;
    public static final int fingerprint_not_recognized = 2131820810;
    public static final int function_camera = 2131820811;
    public static final int function_location = 2131820812;
    public static final int function_microphone = 2131820813;
    public static final int function_phone = 2131820814;
    public static final int function_storage = 2131820815;
    public static final int generic_error_no_device_credential = 2131820816;
    public static final int generic_error_no_keyguard = 2131820817;
    public static final int generic_error_user_canceled = 2131820818;
    public static final int hd_str_cancel = 2131820819;
    public static final int hd_str_confirm = 2131820820;
    public static final int hd_str_date = 2131820821;
    public static final int hd_str_end_date = 2131820822;
    public static final int hd_str_end_time = 2131820823;
    public static final int hd_str_input_tip = 2131820824;
    public static final int hd_str_select_time = 2131820825;
    public static final int hd_str_start_date = 2131820826;
    public static final int hd_str_start_time = 2131820827;
    public static final int hd_str_time = 2131820828;
    public static final int hd_str_time_day = 2131820829;
    public static final int hd_str_time_hours = 2131820830;
    public static final int hd_str_time_minutes = 2131820831;
    public static final int hd_str_time_month = 2131820832;
    public static final int hd_str_time_seconds = 2131820833;
    public static final int hd_str_time_year = 2131820834;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820835;
    /**
     * A run of seven unused values comes just before this field.
     * hide_bottom_view_on_scroll_behavior is 2131820835 and icon_content_description is
     * 2131820843, so no field in this class holds 2131820836 to 2131820842. These values should
     * not be taken as reserved or available.
     */
    public static final int icon_content_description = 2131820843;
    public static final int image_all_photo = 2131820844;
    public static final int image_cancel = 2131820845;
    public static final int image_clip = 2131820846;
    public static final int image_done = 2131820847;
    public static final int image_doodle = 2131820848;
    public static final int image_enable_storage_permission = 2131820849;
    public static final int image_enable_storage_tips = 2131820850;
    public static final int image_mosaic = 2131820851;
    public static final int image_mosaic_tip = 2131820852;
    public static final int image_original = 2131820853;
    public static final int image_preview = 2131820854;
    public static final int image_reset = 2131820855;
    public static final int image_rotate = 2131820856;
    public static final int image_text = 2131820857;
    public static final int image_undo = 2131820858;
    public static final int ip_error = 2131820859;
    public static final int item_view_role_description = 2131820860;
    /**
     * These library_ fields, like the abc_ and mtrl_ groups, hold text for the libraries the app
     * uses and not for the play screens. They sit in the same table only because of their names.
     * Renaming or removing one of them changes the numbering of everything that sorts after it, as
     * with any other field.
     */
    public static final int library_android_database_sqlcipher_author = 2131820862;
    public static final int library_android_database_sqlcipher_authorWebsite = 2131820863;
    public static final int library_android_database_sqlcipher_isOpenSource = 2131820864;
    public static final int library_android_database_sqlcipher_libraryDescription = 2131820865;
    public static final int library_android_database_sqlcipher_libraryName = 2131820866;
    public static final int library_android_database_sqlcipher_libraryVersion = 2131820867;
    public static final int library_android_database_sqlcipher_libraryWebsite = 2131820868;
    public static final int library_android_database_sqlcipher_licenseLink = 2131820869;
    public static final int library_android_database_sqlcipher_repositoryLink = 2131820870;
    public static final int license_expired = 2131820871;
    public static final int license_limit = 2131820872;
    public static final int local_export_finish = 2131820876;
    public static final int local_select_empty = 2131820881;
    public static final int mac_error = 2131820883;
    /**
     * The material_ and mtrl_ fields form an unbroken run from 2131820884 to 2131820920. Even so,
     * the gap rules above still apply: negation follows at 2131820921, and the next run ends at
     * operation_succeeded, 2131820927, before password_toggle_content_description jumps to
     * 2131820939.
     */
    public static final int material_slider_range_end = 2131820884;
    public static final int material_slider_range_start = 2131820885;
    public static final int mtrl_badge_numberless_content_description = 2131820886;
    public static final int mtrl_chip_close_icon_content_description = 2131820887;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820888;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820889;
    public static final int mtrl_picker_a11y_next_month = 2131820890;
    public static final int mtrl_picker_a11y_prev_month = 2131820891;
    public static final int mtrl_picker_announce_current_selection = 2131820892;
    public static final int mtrl_picker_cancel = 2131820893;
    public static final int mtrl_picker_confirm = 2131820894;
    public static final int mtrl_picker_date_header_selected = 2131820895;
    public static final int mtrl_picker_date_header_title = 2131820896;
    public static final int mtrl_picker_date_header_unselected = 2131820897;
    public static final int mtrl_picker_day_of_week_column_header = 2131820898;
    public static final int mtrl_picker_invalid_format = 2131820899;
    public static final int mtrl_picker_invalid_format_example = 2131820900;
    public static final int mtrl_picker_invalid_format_use = 2131820901;
    public static final int mtrl_picker_invalid_range = 2131820902;
    public static final int mtrl_picker_navigate_to_year_description = 2131820903;
    public static final int mtrl_picker_out_of_range = 2131820904;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820905;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820906;
    public static final int mtrl_picker_range_header_selected = 2131820907;
    public static final int mtrl_picker_range_header_title = 2131820908;
    public static final int mtrl_picker_range_header_unselected = 2131820909;
    public static final int mtrl_picker_save = 2131820910;
    public static final int mtrl_picker_text_input_date_hint = 2131820911;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820912;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820913;
    public static final int mtrl_picker_text_input_day_abbr = 2131820914;
    public static final int mtrl_picker_text_input_month_abbr = 2131820915;
    public static final int mtrl_picker_text_input_year_abbr = 2131820916;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820917;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820918;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820919;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820920;
    public static final int negation = 2131820921;
    public static final int no_album_exit = 2131820922;
    public static final int no_app_market = 2131820923;
    public static final int no_camera_exit = 2131820924;
    public static final int null_point = 2131820925;
    public static final int operation_failed = 2131820926;
    public static final int operation_succeeded = 2131820927;
    public static final int password_toggle_content_description = 2131820939;
    public static final int path_password_eye = 2131820940;
    public static final int path_password_eye_mask_strike_through = 2131820941;
    public static final int path_password_eye_mask_visible = 2131820942;
    public static final int path_password_strike_through = 2131820943;
    public static final int permission_accept = 2131820949;
    public static final int permission_apply_request = 2131820950;
    public static final int permission_apply_setting = 2131820951;
    public static final int permission_calendar = 2131820952;
    public static final int permission_camera = 2131820953;
    public static final int permission_cancel = 2131820954;
    public static final int permission_contacts = 2131820955;
    public static final int permission_failed_by_rom = 2131820956;
    public static final int permission_got_it = 2131820957;
    public static final int permission_install = 2131820958;
    public static final int permission_location = 2131820959;
    public static final int permission_microphone = 2131820960;
    public static final int permission_phone = 2131820961;
    public static final int permission_reject = 2131820962;
    public static final int permission_request_description = 2131820963;
    public static final int permission_request_description_prompting = 2131820964;
    public static final int permission_request_due_to_reject = 2131820965;
    public static final int permission_request_due_to_reject_never = 2131820966;
    public static final int permission_sensors = 2131820967;
    public static final int permission_sms = 2131820968;
    public static final int permission_storage = 2131820969;
    public static final int permission_title_description = 2131820970;
    public static final int permission_title_setting = 2131820971;
    public static final int permit_alarm_storage = 2131820972;
    public static final int permit_allow_camera = 2131820973;
    public static final int permit_allow_location = 2131820974;
    public static final int permit_allow_microphone = 2131820975;
    public static final int permit_camera_face_shot_des = 2131820976;
    public static final int permit_camera_list = 2131820977;
    public static final int permit_camera_personal_edit = 2131820978;
    public static final int permit_camera_personal_edit_des = 2131820979;
    public static final int permit_camera_scan_des = 2131820980;
    public static final int permit_camera_usage_description = 2131820981;
    public static final int permit_face_deploy_permission_camera = 2131820982;
    public static final int permit_face_deploy_permission_storage = 2131820983;
    public static final int permit_face_shot = 2131820984;
    public static final int permit_face_shot_permission_camera = 2131820985;
    public static final int permit_face_shot_permission_storage = 2131820986;
    public static final int permit_floating_allow = 2131820987;
    public static final int permit_floating_des = 2131820988;
    public static final int permit_floating_function_des = 2131820989;
    public static final int permit_floating_list = 2131820990;
    public static final int permit_floating_picture_in_picture = 2131820991;
    public static final int permit_local_storage = 2131820992;
    public static final int permit_location = 2131820993;
    public static final int permit_location_list = 2131820994;
    public static final int permit_location_usage_description = 2131820995;
    public static final int permit_map = 2131820996;
    public static final int permit_map_location = 2131820997;
    public static final int permit_map_permission_location = 2131820998;
    public static final int permit_mic_talk = 2131820999;
    public static final int permit_mic_talk_des = 2131821000;
    public static final int permit_mic_video_talk = 2131821001;
    public static final int permit_mic_video_talk_des = 2131821002;
    public static final int permit_microphone_list = 2131821003;
    public static final int permit_microphone_usage_description = 2131821004;
    public static final int permit_other_info = 2131821005;
    public static final int permit_photo = 2131821006;
    public static final int permit_play_floating = 2131821007;
    public static final int permit_play_talk = 2131821008;
    public static final int permit_scan = 2131821009;
    public static final int permit_scan_camera = 2131821010;
    public static final int permit_scan_storage = 2131821011;
    public static final int permit_storage_allow = 2131821012;
    public static final int permit_storage_face_alarm = 2131821013;
    public static final int permit_storage_face_alarm_des = 2131821014;
    public static final int permit_storage_face_deploy_des = 2131821015;
    public static final int permit_storage_face_shot_des = 2131821016;
    public static final int permit_storage_file = 2131821017;
    public static final int permit_storage_file_des = 2131821018;
    public static final int permit_storage_function_des = 2131821019;
    public static final int permit_storage_list = 2131821020;
    public static final int permit_storage_scan_des = 2131821021;
    public static final int permit_storage_visitor_pass = 2131821022;
    public static final int permit_storage_visitor_pass_des = 2131821023;
    public static final int permit_user_info = 2131821024;
    public static final int permit_user_password = 2131821025;
    public static final int permit_video_talk_permission_mic = 2131821026;
    public static final int permit_visitor_permission_storage = 2131821027;
    public static final int person_group_not_empty = 2131821028;
    public static final int person_has_been_deleted = 2131821029;
    public static final int person_id_exist = 2131821030;
    public static final int personal_info_collect_list = 2131821031;
    public static final int personal_info_content_location = 2131821032;
    public static final int personal_info_content_picture = 2131821033;
    public static final int personal_info_purpose = 2131821034;
    public static final int personal_info_purpose_location = 2131821035;
    public static final int personal_info_purpose_password = 2131821036;
    public static final int personal_info_purpose_picture = 2131821037;
    public static final int personal_info_scene = 2131821038;
    public static final int personal_info_scene_password = 2131821039;
    public static final int personal_info_share_list = 2131821040;
    public static final int personal_info_title_location = 2131821041;
    public static final int personal_info_title_password = 2131821042;
    public static final int personal_info_title_picture = 2131821043;
    public static final int pickerview_day = 2131821044;
    public static final int pickerview_hours = 2131821045;
    public static final int pickerview_minutes = 2131821046;
    public static final int pickerview_month = 2131821047;
    public static final int pickerview_seconds = 2131821048;
    public static final int pickerview_year = 2131821049;
    /**
     * The playback-speed names sort as text, not by speed: 1_2x is 2131821050, 1_4x 2131821051,
     * 1_8x 2131821052, 1x 2131821053, 2x 2131821054, 4x 2131821055 and 8x 2131821056. Normal speed
     * therefore sits in the middle of the range. Fast and slow speeds cannot be told apart by
     * comparing IDs, so speed menus must spell out the order they want.
     */
    public static final int play_back_mutiple_1_2x = 2131821050;
    public static final int play_back_mutiple_1_4x = 2131821051;
    public static final int play_back_mutiple_1_8x = 2131821052;
    public static final int play_back_mutiple_1x = 2131821053;
    public static final int play_back_mutiple_2x = 2131821054;
    public static final int play_back_mutiple_4x = 2131821055;
    public static final int play_back_mutiple_8x = 2131821056;
    public static final int play_module_video_record_start = 2131821057;
    public static final int play_module_video_record_stop = 2131821058;
    public static final int play_module_video_talk_connect_failed = 2131821059;
    public static final int play_online_alarm_output = 2131821060;
    public static final int play_online_alarm_sound_light_control = 2131821061;
    public static final int play_preview_playback_no_right = 2131821062;
    public static final int play_preview_preset = 2131821063;
    public static final int play_preview_ptz_is_illegal = 2131821064;
    public static final int play_preview_ptz_preset_failed = 2131821065;
    public static final int play_preview_ptz_preset_success = 2131821066;
    public static final int play_preview_title = 2131821067;
    public static final int positive = 2131821069;
    public static final int press_audio = 2131821070;
    public static final int preview_above_max_tips = 2131821071;
    public static final int ptz_locked = 2131821072;
    /**
     * The values keep skipping in this part of the list. ptz_locked is 2131821072 and
     * real_soft_trigger_success is 2131821075. Later, task_tip_record_time_limit is 2131821108 and
     * time_out is 2131821113, and username_password_error is 2131821127 while video_record_right
     * is 2131821141. The distance between two neighbouring fields tells a caller nothing useful.
     */
    public static final int real_soft_trigger_success = 2131821075;
    public static final int real_soft_trigger_title = 2131821076;
    public static final int record_right = 2131821077;
    public static final int record_title_select_condition = 2131821078;
    public static final int record_type = 2131821079;
    public static final int record_type_alarm = 2131821080;
    public static final int record_type_all = 2131821081;
    public static final int record_type_motion = 2131821082;
    public static final int record_type_timer = 2131821083;
    public static final int save_file_success = 2131821085;
    public static final int save_file_to_album_success = 2131821086;
    public static final int search_menu_title = 2131821087;
    public static final int search_type = 2131821089;
    public static final int select_document = 2131821090;
    public static final int select_picture = 2131821091;
    public static final int setting_help = 2131821092;
    public static final int setting_password_modify = 2131821093;
    public static final int setting_video_window_adjustment = 2131821094;
    public static final int startup_login = 2131821096;
    public static final int statistics_daily = 2131821097;
    public static final int statistics_monthly = 2131821098;
    public static final int statistics_weekly = 2131821099;
    public static final int statistics_yearly = 2131821100;
    public static final int status_bar_notification_info_overflow = 2131821101;
    public static final int system_go_permission_setting = 2131821102;
    public static final int system_permission_setting = 2131821103;
    public static final int system_permission_settings = 2131821104;
    public static final int system_show_permission = 2131821105;
    public static final int take_photo_right = 2131821106;
    public static final int task_tip_param_error = 2131821107;
    public static final int task_tip_record_time_limit = 2131821108;
    public static final int time_out = 2131821113;
    public static final int uc_audio_pause = 2131821115;
    public static final int uc_audio_play = 2131821116;
    public static final int uc_audio_release_end = 2131821117;
    public static final int ucs_video_press_record = 2131821118;
    public static final int ucs_video_record_too_short = 2131821119;
    public static final int user_already_login = 2131821121;
    public static final int user_freezing = 2131821122;
    public static final int user_is_not_in_validate_time = 2131821123;
    public static final int user_locked = 2131821124;
    public static final int user_overtime = 2131821125;
    public static final int user_password_expire = 2131821126;
    public static final int username_password_error = 2131821127;
    public static final int video_record_right = 2131821141;
    public static final int visitor_expire_time = 2131821142;
    /**
     * As with the calendar_dialog_ fields, these weekday names run alphabetically from fri at
     * 2131821143 to wed at 2131821149. Their order therefore starts with Friday and does not
     * follow the week. Sunday, for instance, is at 2131821146, the fourth slot, not the first or
     * the last.
     */
    public static final int weekly_fri = 2131821143;
    public static final int weekly_mon = 2131821144;
    public static final int weekly_sat = 2131821145;
    public static final int weekly_sun = 2131821146;
    public static final int weekly_thur = 2131821147;
    public static final int weekly_tues = 2131821148;
    public static final int weekly_wed = 2131821149;
    /**
     * The twelve yearly_ fields use two-digit suffixes, so text order matches number order:
     * yearly_01 is 2131821150, and each next suffix adds one up to yearly_12 at 2131821161. For
     * example, yearly_05 is 2131821150 + 4 = 2131821154. This only describes the current values;
     * select a month by naming its field or by indexing an array built from the fields, since
     * renumbering can move the whole run.
     */
    public static final int yearly_01 = 2131821150;
    public static final int yearly_02 = 2131821151;
    public static final int yearly_03 = 2131821152;
    public static final int yearly_04 = 2131821153;
    public static final int yearly_05 = 2131821154;
    public static final int yearly_06 = 2131821155;
    public static final int yearly_07 = 2131821156;
    public static final int yearly_08 = 2131821157;
    public static final int yearly_09 = 2131821158;
    public static final int yearly_10 = 2131821159;
    public static final int yearly_11 = 2131821160;
    public static final int yearly_12 = 2131821161;

    /**
     * The private constructor, together with the final class, means no instance can be created or
     * subclassed. All access goes through the static fields, which are the only members meant for
     * use.
     */
    private R$string() {
    }
}
