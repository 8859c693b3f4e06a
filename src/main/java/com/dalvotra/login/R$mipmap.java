/*
 * Maps each mipmap image name to a fixed int identifier that Android code passes to
 * resource-loading calls, such as setting an image view's picture or the app icon, so the image is
 * found at run time by number rather than by name. The class holds only static final int fields
 * and no behaviour, so there is no shared state and no call order to keep. The values start at
 * 2131623936 and rise down the file. Every field is a compile-time constant, so javac copies each
 * number into the classes that read it, and editing a value here does not reach callers until they
 * are recompiled.
 */
package com.dalvotra.login;

/**
 * The class is final with a private constructor, so it acts only as a namespace for constants: it
 * cannot be subclassed or instantiated, and callers refer to each field as R$mipmap.name.
 */
public final class R$mipmap {
  /**
   * btn_close holds the lowest value, 2131623936, and the fields below count up from it one step
   * at a time until the single skip further down. A field's position can therefore be read off its
   * value, but callers should always use the field name rather than rebuilding the number.
   */
  public static final int btn_close = 2131623936;

  public static final int calendar_dialog_left_normal = 2131623937;

  public static final int calendar_dialog_left_press = 2131623938;

  public static final int calendar_dialog_right_normal = 2131623939;

  public static final int calendar_dialog_right_press = 2131623940;

  public static final int calendar_dialog_video_tape = 2131623941;

  public static final int common_btn_back = 2131623942;

  public static final int common_btn_close = 2131623943;

  public static final int common_icon_info = 2131623944;

  public static final int common_title_org_n = 2131623945;

  public static final int common_title_org_p = 2131623946;

  /**
   * date_seek_bar_default sits at index 11, so its value is 2131623936 + 11 = 2131623947, which
   * still follows the one-step run that has no skip yet.
   */
  public static final int date_seek_bar_default = 2131623947;

  public static final int device_scanning_strip_n = 2131623948;

  public static final int dhb_attachment_audio = 2131623949;

  public static final int dhb_attachment_doc = 2131623950;

  public static final int dhb_attachment_photo = 2131623951;

  public static final int dhb_attachment_photograph = 2131623952;

  public static final int dhb_audio = 2131623953;

  public static final int dhb_audio_pause_nor = 2131623954;

  public static final int dhb_audio_pause_press = 2131623955;

  public static final int dhb_audio_play_nor = 2131623956;

  public static final int dhb_audio_play_press = 2131623957;

  public static final int dhb_audio_record_nor = 2131623958;

  public static final int dhb_audio_record_press = 2131623959;

  /**
   * dhb_loading_circle is 24 steps past btn_close, 2131623936 + 24 = 2131623960. Each name needs
   * its own value because the platform finds an image by exact number, and two names sharing a
   * value would load the same picture.
   */
  public static final int dhb_loading_circle = 2131623960;

  public static final int dhb_revoke_nor = 2131623961;

  public static final int dhb_revoke_press = 2131623962;

  public static final int dhb_video_record_close = 2131623963;

  public static final int dhb_video_record_switch = 2131623964;

  public static final int hd_btn_clear = 2131623965;

  public static final int hd_icon_arrow_down_1 = 2131623966;

  public static final int hd_icon_arrow_right_2 = 2131623967;

  public static final int hd_icon_check_select = 2131623968;

  public static final int hd_icon_check_select_disable = 2131623969;

  public static final int hd_icon_checkbox_normal = 2131623970;

  public static final int hd_icon_checkbox_normal_disable = 2131623971;

  public static final int hd_icon_checkbox_select = 2131623972;

  public static final int hd_icon_checkbox_select_disable = 2131623973;

  public static final int hd_icon_common_btn_close = 2131623974;

  public static final int hd_icon_radio_disable = 2131623975;

  public static final int hd_icon_radio_normal = 2131623976;

  public static final int hd_icon_radio_select = 2131623977;

  public static final int hd_icon_radio_select_disable = 2131623978;

  public static final int hd_icon_right_arrow = 2131623979;

  public static final int hd_icon_search = 2131623980;

  public static final int hd_icon_toast_faild = 2131623981;

  public static final int hd_icon_toast_remind = 2131623982;

  public static final int hd_icon_toast_success = 2131623983;

  /**
   * ic_launcher, at index 48, holds 2131623936 + 48 = 2131623984, and ic_launcher_round on the
   * next field holds 2131623985. They are separate ids, so a caller that wants one of these icons
   * must pass that exact constant.
   */
  public static final int ic_launcher = 2131623984;

  public static final int ic_launcher_round = 2131623985;

  public static final int ic_lightning_off = 2131623986;

  public static final int ic_lightning_on = 2131623987;

  public static final int icon_capture_scree_n = 2131623988;

  public static final int icon_capture_scree_p = 2131623989;

  public static final int icon_comm_empty = 2131623990;

  public static final int icon_common_alarm_empty = 2131623991;

  public static final int icon_common_back_h = 2131623992;

  public static final int icon_common_back_n = 2131623993;

  public static final int icon_common_back_white_n = 2131623994;

  public static final int icon_common_big_search_n = 2131623995;

  public static final int icon_common_big_search_p = 2131623996;

  public static final int icon_common_check_h = 2131623997;

  public static final int icon_common_check_n = 2131623998;

  public static final int icon_common_collect_empty = 2131623999;

  public static final int icon_common_device_empty = 2131624000;

  public static final int icon_common_history_empty = 2131624001;

  public static final int icon_common_map_empty = 2131624002;

  public static final int icon_common_net_error = 2131624003;

  public static final int icon_common_right_arrow = 2131624004;

  public static final int icon_common_rule = 2131624005;

  public static final int icon_common_search = 2131624006;

  public static final int icon_common_select_all = 2131624007;

  public static final int icon_common_select_all_n = 2131624008;

  /**
   * icon_default_bg at index 73 holds 2131624009. Callers should compare against these constants
   * rather than do arithmetic on them, because the step between neighbours is not one everywhere,
   * as the skip below shows.
   */
  public static final int icon_default_bg = 2131624009;

  public static final int icon_default_loading_white = 2131624010;

  public static final int icon_devtree_view_devices = 2131624011;

  public static final int icon_devtree_view_directory = 2131624012;

  public static final int icon_down = 2131624013;

  public static final int icon_download_n = 2131624014;

  public static final int icon_download_p = 2131624015;

  public static final int icon_files_window_play = 2131624016;

  public static final int icon_grouptree_4g_device_offline = 2131624017;

  public static final int icon_grouptree_4g_device_online = 2131624018;

  public static final int icon_grouptree_4g_device_sleep = 2131624019;

  public static final int icon_grouptree_alarm_input_h = 2131624020;

  public static final int icon_grouptree_alarm_input_n = 2131624021;

  public static final int icon_grouptree_channel_fisheye_offline = 2131624022;

  public static final int icon_grouptree_channel_fisheye_offline2 = 2131624023;

  public static final int icon_grouptree_channel_fisheye_online = 2131624024;

  public static final int icon_grouptree_channel_fisheye_online2 = 2131624025;

  public static final int icon_grouptree_channel_halfbool_offline2 = 2131624026;

  public static final int icon_grouptree_channel_halfbool_online2 = 2131624027;

  public static final int icon_grouptree_channel_normal_offline2 = 2131624028;

  public static final int icon_grouptree_channel_normal_online2 = 2131624029;

  public static final int icon_grouptree_channel_ptz_offline2 = 2131624030;

  public static final int icon_grouptree_channel_ptz_online2 = 2131624031;

  public static final int icon_grouptree_device_offline2 = 2131624032;

  /**
   * icon_grouptree_device_online2 at index 97 holds 2131624033, one above its offline2 neighbour.
   * Each online and offline variant has its own id, so code that shows a state change has to
   * switch from one constant to the other.
   */
  public static final int icon_grouptree_device_online2 = 2131624033;

  public static final int icon_grouptree_door_channel_closeoffline = 2131624034;

  public static final int icon_grouptree_door_channel_closeonline = 2131624035;

  public static final int icon_grouptree_door_channel_openoffline = 2131624036;

  public static final int icon_grouptree_door_channel_openonline = 2131624037;

  public static final int icon_grouptree_door_device_offline = 2131624038;

  public static final int icon_grouptree_door_device_online = 2131624039;

  public static final int icon_grouptree_favourite_online2 = 2131624040;

  public static final int icon_grouptree_organize_online2 = 2131624041;

  public static final int icon_grouptree_preview2 = 2131624042;

  public static final int icon_grouptree_vth_offline = 2131624043;

  public static final int icon_grouptree_vth_online = 2131624044;

  public static final int icon_grouptree_vto_offline = 2131624045;

  public static final int icon_grouptree_vto_online = 2131624046;

  public static final int icon_grouptree_vts_offline = 2131624047;

  /**
   * icon_grouptree_vts_online, 2131624048 at index 112, is the last value before the skip. The
   * next field jumps to 2131624050, and 2131624049 is held by no field in this class.
   */
  public static final int icon_grouptree_vts_online = 2131624048;

  /**
   * From here to the end, each value is btn_close plus the field's index plus one. For example,
   * icon_local_delete_d is at index 113 but holds 2131623936 + 114 = 2131624050, so counting
   * fields no longer gives the id directly.
   */
  public static final int icon_local_delete_d = 2131624050;

  public static final int icon_local_delete_h = 2131624051;

  public static final int icon_local_delete_n = 2131624052;

  public static final int icon_local_export_d = 2131624053;

  public static final int icon_local_export_h = 2131624054;

  public static final int icon_local_export_n = 2131624055;

  public static final int icon_local_share_d = 2131624056;

  public static final int icon_local_share_h = 2131624057;

  public static final int icon_local_share_n = 2131624058;

  public static final int icon_main_localfile_n = 2131624059;

  public static final int icon_main_localfile_s = 2131624060;

  public static final int icon_parking_lot = 2131624061;

  public static final int icon_parking_lot_offline = 2131624062;

  public static final int icon_parking_position = 2131624063;

  public static final int icon_parking_position_offline = 2131624064;

  public static final int icon_play_pic_back_n = 2131624065;

  public static final int icon_play_pic_delete_d = 2131624066;

  public static final int icon_play_pic_delete_n = 2131624067;

  public static final int icon_play_pic_export_d = 2131624068;

  public static final int icon_play_pic_export_n = 2131624069;

  public static final int icon_play_pic_share_d = 2131624070;

  public static final int icon_play_pic_share_n = 2131624071;

  public static final int icon_record_default = 2131624072;

  public static final int icon_record_download_pause = 2131624073;

  public static final int icon_record_download_resume = 2131624074;

  public static final int icon_search = 2131624075;

  public static final int icon_sort_ascending = 2131624076;

  public static final int icon_sort_default = 2131624077;

  public static final int icon_sort_descending = 2131624078;

  public static final int icon_splash = 2131624079;

  public static final int icon_switch_off = 2131624080;

  public static final int icon_switch_on = 2131624081;

  public static final int icon_video_play = 2131624082;

  public static final int image_doodle = 2131624083;

  public static final int image_doodle_checked = 2131624084;

  /**
   * image_ic_adjust at index 148 holds 2131623936 + 149 = 2131624085, one more than its index
   * because of the skip after icon_grouptree_vts_online.
   */
  public static final int image_ic_adjust = 2131624085;

  public static final int image_ic_back = 2131624086;

  public static final int image_ic_cancel = 2131624087;

  public static final int image_ic_cancel_pressed = 2131624088;

  public static final int image_ic_clip = 2131624089;

  public static final int image_ic_clip_checked = 2131624090;

  public static final int image_ic_delete = 2131624091;

  public static final int image_ic_doodle = 2131624092;

  public static final int image_ic_doodle_checked = 2131624093;

  public static final int image_ic_mosaic = 2131624094;

  public static final int image_ic_mosaic_checked = 2131624095;

  public static final int image_ic_ok = 2131624096;

  public static final int image_ic_ok_pressed = 2131624097;

  public static final int image_ic_rotate = 2131624098;

  public static final int image_ic_rotate_pressed = 2131624099;

  public static final int image_ic_text = 2131624100;

  public static final int image_ic_text_checked = 2131624101;

  public static final int image_ic_undo = 2131624102;

  public static final int image_ic_undo_disable = 2131624103;

  public static final int item_bottom_arrow_n = 2131624104;

  public static final int item_bottom_arrow_p = 2131624105;

  public static final int item_up_arrow_n = 2131624106;

  public static final int item_up_arrow_p = 2131624107;

  public static final int keyboard_alphabet_delete_n = 2131624108;

  public static final int keyboard_alphabet_delete_p = 2131624109;

  public static final int keyboard_alphabet_key_n = 2131624110;

  public static final int keyboard_alphabet_key_p = 2131624111;

  public static final int keyboard_change_number_n = 2131624112;

  public static final int keyboard_change_number_p = 2131624113;

  public static final int keyboard_number_delete_n = 2131624114;

  public static final int keyboard_number_delete_p = 2131624115;

  /**
   * manage_camera_l at index 179 holds 2131623936 + 180 = 2131624116. It sorts before
   * manage_camerax because the underscore comes before the letter x in character order, and the
   * values follow that same order.
   */
  public static final int manage_camera_l = 2131624116;

  public static final int manage_camerax = 2131624117;

  public static final int manage_frame = 2131624118;

  public static final int manage_frame_l = 2131624119;

  public static final int manage_mail_list = 2131624120;

  public static final int manage_mail_list_l = 2131624121;

  public static final int manage_microphone = 2131624122;

  public static final int manage_microphone_l = 2131624123;

  public static final int manage_position = 2131624124;

  public static final int manage_position_l = 2131624125;

  public static final int manage_storage = 2131624126;

  public static final int manage_storage_l = 2131624127;

  public static final int navbar_btn_back = 2131624128;

  public static final int navbar_btn_close = 2131624129;

  public static final int navbar_btn_more = 2131624130;

  public static final int nfc_images = 2131624131;

  public static final int numberkeyboarrd_btn_delete = 2131624132;

  public static final int numberkeyboarrd_btn_hide = 2131624133;

  /**
   * play_back_ver_backplay_disable and play_back_ver_backplay_normal are 2131624134 and
   * 2131624135. A caller that shows one or the other must choose the constant from the state it is
   * in, not derive one from the other by adding one.
   */
  public static final int play_back_ver_backplay_disable = 2131624134;

  public static final int play_back_ver_backplay_normal = 2131624135;

  public static final int play_com_icon_delete_h = 2131624136;

  public static final int play_com_icon_delete_n = 2131624137;

  public static final int play_com_icon_indicator_h = 2131624138;

  public static final int play_com_icon_indicator_n = 2131624139;

  /**
   * progress_icon_fail holds 2131624140 and progress_icon_success holds 2131624141. Code that
   * picks between them should branch on the outcome and name the field, so the choice still works
   * if the numbers are ever assigned differently.
   */
  public static final int progress_icon_fail = 2131624140;

  public static final int progress_icon_success = 2131624141;

  public static final int tip_icon_error = 2131624142;

  /**
   * tip_icon_ok at index 206 closes the range at 2131624143. The class therefore covers 207 names
   * spread over the 208 values from 2131623936 to 2131624143, with one value unused.
   */
  public static final int tip_icon_ok = 2131624143;

  /**
   * Because the only constructor is private and empty, no instance can ever exist, and all access
   * goes through the static fields.
   */
  private R$mipmap() {
  }
}
