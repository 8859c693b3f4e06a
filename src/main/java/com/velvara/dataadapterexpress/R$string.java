/*
 * Holds integer ids for string resources as public static final int fields of a final class that
 * cannot be instantiated, so callers only read these values. Most fields are compile-time
 * constants, and their numbers get copied into any class that reads them. A group of blank finals
 * is filled instead by the static block near the end, when the class is initialised. Read as a
 * whole, the ids rise in the same order as the names, which are sorted by character code with the
 * capitalised Industry_Local first. The numbers skip values, so no id can be derived from a
 * neighbour by adding one.
 */
package com.velvara.dataadapterexpress;

public final class R$string {
  /**
   * Holds 0x7f110001, the smallest id here; in decimal that is 2130706432 + 1114112 + 1 =
   * 2131820545, the form a log printing the int in base ten shows. Like every initialised field in
   * this class it is a constant variable, so the Java compiler copies the number into each class
   * that reads it, and a changed value reaches those classes only when they are recompiled.
   */
  public static final int Industry_Local = 0x7f110001;

  public static final int abc_action_bar_home_description = 0x7f110002;

  public static final int abc_action_bar_up_description = 0x7f110003;

  public static final int abc_action_menu_overflow_description = 0x7f110004;

  public static final int abc_action_mode_done = 0x7f110005;

  public static final int abc_activity_chooser_view_see_all = 0x7f110006;

  public static final int abc_activitychooserview_choose_application = 0x7f110007;

  public static final int abc_capital_off = 0x7f110008;

  public static final int abc_capital_on = 0x7f110009;

  public static final int abc_menu_alt_shortcut_label = 0x7f11000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000d;

  public static final int abc_menu_function_shortcut_label = 0x7f11000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f110010;

  public static final int abc_menu_space_shortcut_label = 0x7f110011;

  public static final int abc_menu_sym_shortcut_label = 0x7f110012;

  public static final int abc_prepend_shortcut_label = 0x7f110013;

  public static final int abc_search_hint = 0x7f110014;

  public static final int abc_searchview_description_clear = 0x7f110015;

  public static final int abc_searchview_description_query = 0x7f110016;

  public static final int abc_searchview_description_search = 0x7f110017;

  public static final int abc_searchview_description_submit = 0x7f110018;

  public static final int abc_searchview_description_voice = 0x7f110019;

  public static final int abc_shareactionprovider_share_with = 0x7f11001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001b;

  public static final int abc_toolbar_collapse_description = 0x7f11001c;

  /**
   * The ids jump from 0x7f11001c on abc_toolbar_collapse_description to 0x7f110024 here, so one id
   * plus one is not the next field's id; 0x7f11001d is held by no field in this class.
   */
  public static final int anim_share_element_play_window = 0x7f110024;

  public static final int anim_str_data_empty = 0x7f110025;

  public static final int anim_str_data_get_failed = 0x7f110026;

  public static final int app_name = 0x7f110028;

  public static final int appbar_scrolling_view_behavior = 0x7f110029;

  /**
   * Blank final with no initialiser: Java requires the static block to assign it exactly once, and
   * it gets 0x7f11002c there. That value lies between appbar_scrolling_view_behavior (0x7f110029)
   * and bottom_sheet_behavior (0x7f11002d), keeping the rising order. Because it is not a constant
   * variable, it cannot appear as a switch case label or as an annotation value.
   */
  public static final int bad_request;

  public static final int bottom_sheet_behavior = 0x7f11002d;

  public static final int bs_more = 0x7f11002e;

  public static final int calendar_dialog_Fri = 0x7f11002f;

  public static final int calendar_dialog_Mon = 0x7f110030;

  public static final int calendar_dialog_Sat = 0x7f110031;

  public static final int calendar_dialog_Sun = 0x7f110032;

  public static final int calendar_dialog_Thur = 0x7f110033;

  public static final int calendar_dialog_Tues = 0x7f110034;

  public static final int calendar_dialog_Wed = 0x7f110035;

  public static final int camera_door = 0x7f110036;

  public static final int camera_half_ptz = 0x7f110037;

  public static final int camera_ipc = 0x7f110038;

  public static final int camera_ptz = 0x7f110039;

  public static final int character_counter_content_description = 0x7f11003b;

  public static final int character_counter_overflowed_content_description = 0x7f11003c;

  public static final int character_counter_pattern = 0x7f11003d;

  public static final int chip_text = 0x7f11003e;

  public static final int clear_text_end_icon_content_description = 0x7f11003f;

  public static final int common_account_exist = 0x7f110040;

  public static final int common_address_empty_warning = 0x7f110041;

  public static final int common_address_format_warning = 0x7f110042;

  public static final int common_album = 0x7f110043;

  public static final int common_all = 0x7f110044;

  public static final int common_allow = 0x7f110045;

  public static final int common_asset_company = 0x7f110046;

  public static final int common_asset_number = 0x7f110047;

  public static final int common_asset_org = 0x7f110048;

  public static final int common_asset_type = 0x7f110049;

  public static final int common_cancel = 0x7f11004a;

  public static final int common_channel = 0x7f11004b;

  public static final int common_channel_no_live_right = 0x7f11004c;

  public static final int common_channel_offline = 0x7f11004d;

  public static final int common_clear_all = 0x7f11004e;

  public static final int common_click_try_again = 0x7f11004f;

  public static final int common_close_failed = 0x7f110050;

  public static final int common_close_success = 0x7f110051;

  public static final int common_closedoor = 0x7f110052;

  public static final int common_commit = 0x7f110053;

  public static final int common_company_dahua = 0x7f110054;

  public static final int common_company_hk = 0x7f110055;

  public static final int common_company_other = 0x7f110056;

  public static final int common_continue = 0x7f110057;

  public static final int common_custom = 0x7f110058;

  public static final int common_delete = 0x7f110059;

  public static final int common_device = 0x7f11005a;

  public static final int common_device_name = 0x7f11005b;

  public static final int common_device_offline = 0x7f11005c;

  public static final int common_dialog_tip = 0x7f11005d;

  public static final int common_dialog_tip2 = 0x7f11005e;

  public static final int common_do_you_want_continue = 0x7f11005f;

  public static final int common_end_time = 0x7f110060;

  public static final int common_female = 0x7f110061;

  public static final int common_filter = 0x7f110062;

  public static final int common_has_selected = 0x7f110063;

  public static final int common_input_password = 0x7f110064;

  public static final int common_input_tip = 0x7f110065;

  public static final int common_ip = 0x7f110066;

  public static final int common_load_again = 0x7f110067;

  public static final int common_main_page = 0x7f110068;

  public static final int common_male = 0x7f110069;

  public static final int common_network_error = 0x7f11006a;

  public static final int common_next_step = 0x7f11006b;

  public static final int common_no_camera_permission = 0x7f11006c;

  public static final int common_no_mic_permission = 0x7f11006d;

  public static final int common_no_more = 0x7f11006e;

  public static final int common_no_right = 0x7f11006f;

  public static final int common_no_storage_permission = 0x7f110070;

  public static final int common_open_failed = 0x7f110071;

  public static final int common_open_success = 0x7f110072;

  public static final int common_opendoor = 0x7f110073;

  public static final int common_org = 0x7f110074;

  public static final int common_password = 0x7f110075;

  public static final int common_please_select = 0x7f110076;

  public static final int common_port = 0x7f110077;

  public static final int common_port_error_warning = 0x7f110078;

  public static final int common_pssword_notcorrect = 0x7f110079;

  public static final int common_query = 0x7f11007a;

  /**
   * Set to 0x7f11007b in the static block, one above common_query (0x7f11007a) and one below
   * common_refresh_header_last_refresh (0x7f11007c). This stretch of ids has no hole, even though
   * the value is written far below.
   */
  public static final int common_query_failed;

  public static final int common_refresh_header_last_refresh = 0x7f11007c;

  public static final int common_reject = 0x7f11007d;

  public static final int common_remark = 0x7f11007e;

  public static final int common_request_loading = 0x7f11007f;

  public static final int common_reset = 0x7f110080;

  public static final int common_search_clear_history = 0x7f110081;

  public static final int common_search_content_null = 0x7f110082;

  public static final int common_search_hint = 0x7f110083;

  public static final int common_search_history = 0x7f110084;

  public static final int common_search_nothing_message = 0x7f110085;

  public static final int common_search_result_null = 0x7f110086;

  public static final int common_search_sure_to_clear = 0x7f110087;

  public static final int common_search_waiting = 0x7f110088;

  public static final int common_select_all = 0x7f110089;

  public static final int common_select_counts = 0x7f11008a;

  public static final int common_sex = 0x7f11008b;

  public static final int common_show_all = 0x7f11008c;

  public static final int common_ssl_error = 0x7f11008d;

  public static final int common_ssl_error_title = 0x7f11008e;

  public static final int common_ssl_expired = 0x7f11008f;

  public static final int common_ssl_mismatch = 0x7f110090;

  public static final int common_ssl_not_trusted = 0x7f110091;

  public static final int common_ssl_valid = 0x7f110092;

  public static final int common_start_time = 0x7f110093;

  public static final int common_starttime_before_endtime = 0x7f110094;

  public static final int common_stream_high_resolution = 0x7f110095;

  public static final int common_stream_low_resolution = 0x7f110096;

  public static final int common_stream_third_resolution = 0x7f110097;

  public static final int common_sure = 0x7f110098;

  /**
   * Ids jump from 0x7f110098 on common_sure to 0x7f11009b, leaving 0x7f110099 and 0x7f11009a
   * unassigned in this class.
   */
  public static final int common_tips = 0x7f11009b;

  public static final int common_today = 0x7f11009c;

  /**
   * Receives 0x7f11009d at class initialisation. A class that reads it compiles to a field load
   * rather than a copied number. The first such load runs this class's static initialiser if it
   * has not run yet, whereas reading a constant field does not.
   */
  public static final int common_unknow;

  public static final int common_user_name = 0x7f11009e;

  public static final int common_username_and_pwd_empty_warning = 0x7f11009f;

  public static final int common_valid_period = 0x7f1100a0;

  public static final int common_video = 0x7f1100a1;

  public static final int common_yesterday = 0x7f1100a2;

  /**
   * Its static-block value 0x7f1100a4 sits after common_yesterday (0x7f1100a2) and before
   * confirm_device_credential_password (0x7f1100a5); 0x7f1100a3 is used by no field here.
   */
  public static final int confirm_alarm_error;

  public static final int confirm_device_credential_password = 0x7f1100a5;

  /**
   * Gets 0x7f1100a7 at initialisation. Code that tests for this id must use if/else comparisons
   * rather than a switch, since only constant variables may serve as case labels.
   */
  public static final int connection_server_failed;

  public static final int continue_download = 0x7f1100a8;

  /**
   * Assigned 0x7f1100a9, one above continue_download (0x7f1100a8) and one below default_error_msg
   * (0x7f1100aa).
   */
  public static final int data_is_empty;

  public static final int default_error_msg = 0x7f1100aa;

  /**
   * The ids leap from 0x7f1100aa to 0x7f1100ee here, so the 67 numbers 0x7f1100ab through
   * 0x7f1100ed belong to no field of this class.
   */
  public static final int diallog_edit_hint = 0x7f1100ee;

  /**
   * Takes 0x7f1100ef in the static block, one after diallog_edit_hint (0x7f1100ee), so it directly
   * follows the large gap above.
   */
  public static final int door_user_not_exists;

  public static final int error_icon_content_description = 0x7f1100f9;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100fa;

  public static final int fab_transformation_scrim_behavior = 0x7f1100fb;

  public static final int fab_transformation_sheet_behavior = 0x7f1100fc;

  /**
   * First of five blank finals whose static-block values run 0x7f1100fd through 0x7f110101 with no
   * holes, directly after fab_transformation_sheet_behavior (0x7f1100fc).
   */
  public static final int face_repository_not_enable;

  /**
   * Assigned 0x7f1100fe, the second value in that five-id run.
   */
  public static final int face_search_device_offline;

  /**
   * Gets 0x7f1100ff. Being final, it can be written only inside this class's static initialiser,
   * and Java rejects a second assignment there.
   */
  public static final int face_search_ivs_device_offline;

  /**
   * Assigned 0x7f110100, where the hex value carries over from 0x7f1100ff.
   */
  public static final int face_search_single_user;

  /**
   * Last of the five-id run at 0x7f110101; fingerprint_dialog_icon_description follows at
   * 0x7f110103, skipping 0x7f110102.
   */
  public static final int face_search_unsupport_ivss;

  public static final int fingerprint_dialog_icon_description = 0x7f110103;

  public static final int fingerprint_dialog_touch_sensor = 0x7f110104;

  public static final int fingerprint_error_hw_not_available = 0x7f110105;

  public static final int fingerprint_error_hw_not_present = 0x7f110106;

  public static final int fingerprint_error_lockout = 0x7f110107;

  public static final int fingerprint_error_no_fingerprints = 0x7f110108;

  public static final int fingerprint_error_user_canceled = 0x7f110109;

  public static final int fingerprint_not_recognized = 0x7f11010a;

  public static final int function_camera = 0x7f11010b;

  public static final int function_location = 0x7f11010c;

  public static final int function_microphone = 0x7f11010d;

  public static final int function_phone = 0x7f11010e;

  public static final int function_storage = 0x7f11010f;

  public static final int generic_error_no_device_credential = 0x7f110110;

  public static final int generic_error_no_keyguard = 0x7f110111;

  public static final int generic_error_user_canceled = 0x7f110112;

  public static final int hd_str_cancel = 0x7f110113;

  public static final int hd_str_confirm = 0x7f110114;

  public static final int hd_str_date = 0x7f110115;

  public static final int hd_str_end_date = 0x7f110116;

  public static final int hd_str_end_time = 0x7f110117;

  public static final int hd_str_input_tip = 0x7f110118;

  public static final int hd_str_select_time = 0x7f110119;

  public static final int hd_str_start_date = 0x7f11011a;

  public static final int hd_str_start_time = 0x7f11011b;

  public static final int hd_str_time = 0x7f11011c;

  public static final int hd_str_time_day = 0x7f11011d;

  public static final int hd_str_time_hours = 0x7f11011e;

  public static final int hd_str_time_minutes = 0x7f11011f;

  public static final int hd_str_time_month = 0x7f110120;

  public static final int hd_str_time_seconds = 0x7f110121;

  public static final int hd_str_time_year = 0x7f110122;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110123;

  public static final int icon_content_description = 0x7f11012b;

  /**
   * Set to 0x7f11013b, between icon_content_description (0x7f11012b) and
   * item_view_role_description (0x7f11013c). Every number from 0x7f11012c to 0x7f11013a is unused
   * by this class.
   */
  public static final int ip_error;

  public static final int item_view_role_description = 0x7f11013c;

  public static final int library_android_database_sqlcipher_author = 0x7f11013e;

  public static final int library_android_database_sqlcipher_authorWebsite = 0x7f11013f;

  public static final int library_android_database_sqlcipher_isOpenSource = 0x7f110140;

  public static final int library_android_database_sqlcipher_libraryDescription = 0x7f110141;

  public static final int library_android_database_sqlcipher_libraryName = 0x7f110142;

  public static final int library_android_database_sqlcipher_libraryVersion = 0x7f110143;

  public static final int library_android_database_sqlcipher_libraryWebsite = 0x7f110144;

  public static final int library_android_database_sqlcipher_licenseLink = 0x7f110145;

  public static final int library_android_database_sqlcipher_repositoryLink = 0x7f110146;

  /**
   * Receives 0x7f110147, right after the last library_ entry at 0x7f110146.
   */
  public static final int license_expired;

  /**
   * Receives 0x7f110148; local_export_finish then jumps to 0x7f11014c.
   */
  public static final int license_limit;

  public static final int local_export_finish = 0x7f11014c;

  public static final int local_select_empty = 0x7f110151;

  /**
   * Assigned 0x7f110153, after local_select_empty (0x7f110151) and before
   * material_slider_range_end (0x7f110154).
   */
  public static final int mac_error;

  public static final int material_slider_range_end = 0x7f110154;

  public static final int material_slider_range_start = 0x7f110155;

  public static final int mtrl_badge_numberless_content_description = 0x7f110156;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110157;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110158;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110159;

  public static final int mtrl_picker_a11y_next_month = 0x7f11015a;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11015b;

  public static final int mtrl_picker_announce_current_selection = 0x7f11015c;

  public static final int mtrl_picker_cancel = 0x7f11015d;

  public static final int mtrl_picker_confirm = 0x7f11015e;

  public static final int mtrl_picker_date_header_selected = 0x7f11015f;

  public static final int mtrl_picker_date_header_title = 0x7f110160;

  public static final int mtrl_picker_date_header_unselected = 0x7f110161;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110162;

  public static final int mtrl_picker_invalid_format = 0x7f110163;

  public static final int mtrl_picker_invalid_format_example = 0x7f110164;

  public static final int mtrl_picker_invalid_format_use = 0x7f110165;

  public static final int mtrl_picker_invalid_range = 0x7f110166;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110167;

  public static final int mtrl_picker_out_of_range = 0x7f110168;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110169;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11016a;

  public static final int mtrl_picker_range_header_selected = 0x7f11016b;

  public static final int mtrl_picker_range_header_title = 0x7f11016c;

  public static final int mtrl_picker_range_header_unselected = 0x7f11016d;

  public static final int mtrl_picker_save = 0x7f11016e;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11016f;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110170;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110171;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110172;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110173;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110174;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110175;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110176;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110177;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110178;

  public static final int negation = 0x7f110179;

  public static final int no_app_market = 0x7f11017b;

  /**
   * Given 0x7f11017d, between no_app_market (0x7f11017b) and operation_failed (0x7f11017e). It is
   * a plain int id like the rest, and nothing in this class ties it to any exception type.
   */
  public static final int null_point;

  public static final int operation_failed = 0x7f11017e;

  public static final int operation_succeeded = 0x7f11017f;

  public static final int password_toggle_content_description = 0x7f11018b;

  public static final int path_password_eye = 0x7f11018c;

  public static final int path_password_eye_mask_strike_through = 0x7f11018d;

  public static final int path_password_eye_mask_visible = 0x7f11018e;

  public static final int path_password_strike_through = 0x7f11018f;

  public static final int permission_accept = 0x7f110195;

  public static final int permission_apply_request = 0x7f110196;

  public static final int permission_apply_setting = 0x7f110197;

  public static final int permission_calendar = 0x7f110198;

  public static final int permission_camera = 0x7f110199;

  public static final int permission_cancel = 0x7f11019a;

  public static final int permission_contacts = 0x7f11019b;

  public static final int permission_failed_by_rom = 0x7f11019c;

  public static final int permission_got_it = 0x7f11019d;

  public static final int permission_install = 0x7f11019e;

  public static final int permission_location = 0x7f11019f;

  public static final int permission_microphone = 0x7f1101a0;

  public static final int permission_phone = 0x7f1101a1;

  public static final int permission_reject = 0x7f1101a2;

  public static final int permission_request_description = 0x7f1101a3;

  public static final int permission_request_description_prompting = 0x7f1101a4;

  public static final int permission_request_due_to_reject = 0x7f1101a5;

  public static final int permission_request_due_to_reject_never = 0x7f1101a6;

  public static final int permission_sensors = 0x7f1101a7;

  public static final int permission_sms = 0x7f1101a8;

  public static final int permission_storage = 0x7f1101a9;

  public static final int permission_title_description = 0x7f1101aa;

  public static final int permission_title_setting = 0x7f1101ab;

  public static final int permit_alarm_storage = 0x7f1101ac;

  public static final int permit_allow_camera = 0x7f1101ad;

  public static final int permit_allow_location = 0x7f1101ae;

  public static final int permit_allow_microphone = 0x7f1101af;

  public static final int permit_camera_face_shot_des = 0x7f1101b0;

  public static final int permit_camera_list = 0x7f1101b1;

  public static final int permit_camera_personal_edit = 0x7f1101b2;

  public static final int permit_camera_personal_edit_des = 0x7f1101b3;

  public static final int permit_camera_scan_des = 0x7f1101b4;

  public static final int permit_camera_usage_description = 0x7f1101b5;

  public static final int permit_face_deploy_permission_camera = 0x7f1101b6;

  public static final int permit_face_deploy_permission_storage = 0x7f1101b7;

  public static final int permit_face_shot = 0x7f1101b8;

  public static final int permit_face_shot_permission_camera = 0x7f1101b9;

  public static final int permit_face_shot_permission_storage = 0x7f1101ba;

  public static final int permit_floating_allow = 0x7f1101bb;

  public static final int permit_floating_des = 0x7f1101bc;

  public static final int permit_floating_function_des = 0x7f1101bd;

  public static final int permit_floating_list = 0x7f1101be;

  public static final int permit_floating_picture_in_picture = 0x7f1101bf;

  public static final int permit_local_storage = 0x7f1101c0;

  public static final int permit_location = 0x7f1101c1;

  public static final int permit_location_list = 0x7f1101c2;

  public static final int permit_location_usage_description = 0x7f1101c3;

  public static final int permit_map = 0x7f1101c4;

  public static final int permit_map_location = 0x7f1101c5;

  public static final int permit_map_permission_location = 0x7f1101c6;

  public static final int permit_mic_talk = 0x7f1101c7;

  public static final int permit_mic_talk_des = 0x7f1101c8;

  public static final int permit_mic_video_talk = 0x7f1101c9;

  public static final int permit_mic_video_talk_des = 0x7f1101ca;

  public static final int permit_microphone_list = 0x7f1101cb;

  public static final int permit_microphone_usage_description = 0x7f1101cc;

  public static final int permit_other_info = 0x7f1101cd;

  public static final int permit_photo = 0x7f1101ce;

  public static final int permit_play_floating = 0x7f1101cf;

  public static final int permit_play_talk = 0x7f1101d0;

  public static final int permit_scan = 0x7f1101d1;

  public static final int permit_scan_camera = 0x7f1101d2;

  public static final int permit_scan_storage = 0x7f1101d3;

  public static final int permit_storage_allow = 0x7f1101d4;

  public static final int permit_storage_face_alarm = 0x7f1101d5;

  public static final int permit_storage_face_alarm_des = 0x7f1101d6;

  public static final int permit_storage_face_deploy_des = 0x7f1101d7;

  public static final int permit_storage_face_shot_des = 0x7f1101d8;

  public static final int permit_storage_file = 0x7f1101d9;

  public static final int permit_storage_file_des = 0x7f1101da;

  public static final int permit_storage_function_des = 0x7f1101db;

  public static final int permit_storage_list = 0x7f1101dc;

  public static final int permit_storage_scan_des = 0x7f1101dd;

  public static final int permit_storage_visitor_pass = 0x7f1101de;

  public static final int permit_storage_visitor_pass_des = 0x7f1101df;

  public static final int permit_user_info = 0x7f1101e0;

  public static final int permit_user_password = 0x7f1101e1;

  public static final int permit_video_talk_permission_mic = 0x7f1101e2;

  public static final int permit_visitor_permission_storage = 0x7f1101e3;

  /**
   * Start of three blank finals assigned 0x7f1101e4, 0x7f1101e5 and 0x7f1101e6. They fill the run
   * between permit_visitor_permission_storage (0x7f1101e3) and personal_info_collect_list
   * (0x7f1101e7).
   */
  public static final int person_group_not_empty;

  /**
   * Gets 0x7f1101e5 in the static block, the middle of that three-id run.
   */
  public static final int person_has_been_deleted;

  /**
   * Gets 0x7f1101e6, immediately before personal_info_collect_list at 0x7f1101e7.
   */
  public static final int person_id_exist;

  public static final int personal_info_collect_list = 0x7f1101e7;

  public static final int personal_info_content_location = 0x7f1101e8;

  public static final int personal_info_content_picture = 0x7f1101e9;

  public static final int personal_info_purpose = 0x7f1101ea;

  public static final int personal_info_purpose_location = 0x7f1101eb;

  public static final int personal_info_purpose_password = 0x7f1101ec;

  public static final int personal_info_purpose_picture = 0x7f1101ed;

  public static final int personal_info_scene = 0x7f1101ee;

  public static final int personal_info_scene_password = 0x7f1101ef;

  public static final int personal_info_share_list = 0x7f1101f0;

  public static final int personal_info_title_location = 0x7f1101f1;

  public static final int personal_info_title_password = 0x7f1101f2;

  public static final int personal_info_title_picture = 0x7f1101f3;

  public static final int pickerview_day = 0x7f1101f4;

  public static final int pickerview_hours = 0x7f1101f5;

  public static final int pickerview_minutes = 0x7f1101f6;

  public static final int pickerview_month = 0x7f1101f7;

  public static final int pickerview_seconds = 0x7f1101f8;

  public static final int pickerview_year = 0x7f1101f9;

  /**
   * Ids skip from 0x7f1101f9 on pickerview_year to 0x7f11020d here.
   */
  public static final int positive = 0x7f11020d;

  public static final int preview_above_max_tips = 0x7f11020f;

  /**
   * Takes 0x7f110210, one after preview_above_max_tips (0x7f11020f); save_file_success then
   * follows at 0x7f11021d.
   */
  public static final int ptz_locked;

  public static final int save_file_success = 0x7f11021d;

  public static final int save_file_to_album_success = 0x7f11021e;

  public static final int search_menu_title = 0x7f11021f;

  public static final int search_type = 0x7f110221;

  public static final int setting_help = 0x7f110224;

  public static final int setting_password_modify = 0x7f110225;

  public static final int setting_video_window_adjustment = 0x7f110226;

  public static final int startup_login = 0x7f110228;

  public static final int statistics_daily = 0x7f110229;

  public static final int statistics_monthly = 0x7f11022a;

  public static final int statistics_weekly = 0x7f11022b;

  public static final int statistics_yearly = 0x7f11022c;

  public static final int status_bar_notification_info_overflow = 0x7f11022d;

  public static final int system_go_permission_setting = 0x7f11022e;

  public static final int system_permission_setting = 0x7f11022f;

  public static final int system_permission_settings = 0x7f110230;

  public static final int system_show_permission = 0x7f110231;

  /**
   * Set to 0x7f110239, after system_show_permission (0x7f110231), leaving 0x7f110232 through
   * 0x7f110238 unused here.
   */
  public static final int time_out;

  /**
   * First of seven blank finals whose static-block values run 0x7f110241 through 0x7f110247
   * without gaps, in the same order as their declarations.
   */
  public static final int user_already_login;

  /**
   * Gets 0x7f110242, one above user_already_login.
   */
  public static final int user_freezing;

  /**
   * Gets 0x7f110243. A reference from another class is resolved through the field at run time, not
   * folded into that class.
   */
  public static final int user_is_not_in_validate_time;

  /**
   * Gets 0x7f110244, the fourth value of the seven-id run.
   */
  public static final int user_locked;

  /**
   * Gets 0x7f110245.
   */
  public static final int user_overtime;

  /**
   * Gets 0x7f110246, one below username_password_error.
   */
  public static final int user_password_expire;

  /**
   * Gets 0x7f110247, the end of the seven-id run; visitor_expire_time then jumps to 0x7f110256.
   */
  public static final int username_password_error;

  public static final int visitor_expire_time = 0x7f110256;

  public static final int weekly_fri = 0x7f110257;

  public static final int weekly_mon = 0x7f110258;

  public static final int weekly_sat = 0x7f110259;

  public static final int weekly_sun = 0x7f11025a;

  public static final int weekly_thur = 0x7f11025b;

  public static final int weekly_tues = 0x7f11025c;

  public static final int weekly_wed = 0x7f11025d;

  /**
   * The twelve yearly_ ids are consecutive, 0x7f11025e through 0x7f110269, and the last of them is
   * the largest id in the class.
   */
  public static final int yearly_01 = 0x7f11025e;

  public static final int yearly_02 = 0x7f11025f;

  public static final int yearly_03 = 0x7f110260;

  public static final int yearly_04 = 0x7f110261;

  public static final int yearly_05 = 0x7f110262;

  public static final int yearly_06 = 0x7f110263;

  public static final int yearly_07 = 0x7f110264;

  public static final int yearly_08 = 0x7f110265;

  public static final int yearly_09 = 0x7f110266;

  public static final int yearly_10 = 0x7f110267;

  public static final int yearly_11 = 0x7f110268;

  public static final int yearly_12 = 0x7f110269;

  // Assigned at class initialisation, so these ids are not compile-time constants.
  static {
    // Each line here must assign a distinct blank final declared above. Leaving one out or
    // assigning one twice is a compile error, so a new non-constant id needs both a declaration
    // and a line here.
    bad_request = 0x7f11002c;
    common_query_failed = 0x7f11007b;
    common_unknow = 0x7f11009d;
    confirm_alarm_error = 0x7f1100a4;
    connection_server_failed = 0x7f1100a7;
    data_is_empty = 0x7f1100a9;
    door_user_not_exists = 0x7f1100ef;
    face_repository_not_enable = 0x7f1100fd;
    face_search_device_offline = 0x7f1100fe;
    face_search_ivs_device_offline = 0x7f1100ff;
    face_search_single_user = 0x7f110100;
    face_search_unsupport_ivss = 0x7f110101;
    ip_error = 0x7f11013b;
    license_expired = 0x7f110147;
    license_limit = 0x7f110148;
    mac_error = 0x7f110153;
    null_point = 0x7f11017d;
    person_group_not_empty = 0x7f1101e4;
    person_has_been_deleted = 0x7f1101e5;
    person_id_exist = 0x7f1101e6;
    ptz_locked = 0x7f110210;
    time_out = 0x7f110239;
    user_already_login = 0x7f110241;
    user_freezing = 0x7f110242;
    user_is_not_in_validate_time = 0x7f110243;
    user_locked = 0x7f110244;
    user_overtime = 0x7f110245;
    user_password_expire = 0x7f110246;
    // Last assignment: once this block ends, every non-constant id holds its value for later
    // reads.
    username_password_error = 0x7f110247;
  }

  /**
   * The private constructor, together with the final class, leaves the static fields as the only
   * way to use this type.
   */
  private R$string() {
  }
}
