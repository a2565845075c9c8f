package com.dorroro.schoolDK;

public final class R {

	public static final class anim {

		public static final int dk_pop_appear = 0x7f040000;

		public static final int dk_pop_disappear = 0x7f040001;

		public static final int right_slide_in_up = 0x7f040002;

		public static final int right_slide_out_up = 0x7f040003;
	}
	public static final class attr {

		public static final int debugDraw = 0x7f010003;

		public static final int horizontalSpacing = 0x7f010000;

		public static final int layout_horizontalSpacing = 0x7f010005;

		public static final int layout_newLine = 0x7f010004;

		public static final int layout_verticalSpacing = 0x7f010006;

		public static final int orientation = 0x7f010002;

		public static final int verticalSpacing = 0x7f010001;
	}
	public static final class color {

		public static final int dk_bg = 0x7f070005;

		public static final int dk_color_0066cc = 0x7f070010;

		public static final int dk_color_2764af = 0x7f07000c;

		public static final int dk_color_333333 = 0x7f070006;

		public static final int dk_color_5c5c5c = 0x7f07000d;

		public static final int dk_color_666666 = 0x7f070009;

		public static final int dk_color_838383 = 0x7f07000e;

		public static final int dk_color_999999 = 0x7f070008;

		public static final int dk_color_c0c1c2 = 0x7f07000b;

		public static final int dk_color_cc3300 = 0x7f070007;

		public static final int dk_color_d0d0d0 = 0x7f07000a;

		public static final int dk_color_f6f6f6 = 0x7f070012;

		public static final int dk_color_fdf2db = 0x7f07000f;

		public static final int dk_color_ff3300 = 0x7f070011;

		public static final int dk_gamesdk_black = 0x7f070002;

		public static final int dk_gamesdk_orange = 0x7f070003;

		public static final int dk_gamesdk_white = 0x7f070001;

		public static final int dk_gamesdk_yellow = 0x7f070004;

		public static final int dk_transparent = 0x7f070000;
	}
	public static final class dimen {

		public static final int text_size_10_dp = 0x7f080009;

		public static final int text_size_10_sp = 0x7f080001;

		public static final int text_size_12_dp = 0x7f08000a;

		public static final int text_size_12_sp = 0x7f080002;

		public static final int text_size_14_dp = 0x7f08000b;

		public static final int text_size_14_sp = 0x7f080003;

		public static final int text_size_16_dp = 0x7f08000c;

		public static final int text_size_16_sp = 0x7f080004;

		public static final int text_size_18_dp = 0x7f08000d;

		public static final int text_size_18_sp = 0x7f080005;

		public static final int text_size_20_dp = 0x7f08000e;

		public static final int text_size_20_sp = 0x7f080006;

		public static final int text_size_22_dp = 0x7f08000f;

		public static final int text_size_22_sp = 0x7f080007;

		public static final int text_size_24_dp = 0x7f080010;

		public static final int text_size_24_sp = 0x7f080008;

		public static final int titlebar_text_size = 0x7f080000;
	}
	public static final class drawable {

		public static final int dk_account_manager_bottom_selector = 0x7f020000;

		public static final int dk_account_manager_middle_selector = 0x7f020001;

		public static final int dk_account_manager_top_selector = 0x7f020002;

		public static final int dk_bg_ab = 0x7f020003;

		public static final int dk_bg_ab_recharge = 0x7f020004;

		public static final int dk_bg_accbar = 0x7f020005;

		public static final int dk_bg_account_manage = 0x7f020006;

		public static final int dk_bg_bottom = 0x7f020007;

		public static final int dk_bg_dialog = 0x7f020008;

		public static final int dk_bg_info_file = 0x7f020009;

		public static final int dk_bg_list_record = 0x7f02000a;

		public static final int dk_bg_list_unfold = 0x7f02000b;

		public static final int dk_bg_loading = 0x7f02000c;

		public static final int dk_bg_progress_loading = 0x7f02000d;

		public static final int dk_bg_tip_info = 0x7f02000e;

		public static final int dk_bg_top = 0x7f02000f;

		public static final int dk_border_ic_payment = 0x7f020010;

		public static final int dk_bottom_dialog = 0x7f020011;

		public static final int dk_bottom_dialog_new = 0x7f020012;

		public static final int dk_bottom_info_file = 0x7f020013;

		public static final int dk_btn_01_normal = 0x7f020014;

		public static final int dk_btn_01_pressed = 0x7f020015;

		public static final int dk_btn_02_disable = 0x7f020016;

		public static final int dk_btn_02_normal = 0x7f020017;

		public static final int dk_btn_02_pressed = 0x7f020018;

		public static final int dk_btn_baidu_login_normal = 0x7f020019;

		public static final int dk_btn_baidu_login_pressed = 0x7f02001a;

		public static final int dk_btn_big_normal = 0x7f02001b;

		public static final int dk_btn_big_pressed = 0x7f02001c;

		public static final int dk_btn_bookstore_02_normal = 0x7f02001d;

		public static final int dk_btn_bookstore_02_pressed = 0x7f02001e;

		public static final int dk_btn_gray_account_focused = 0x7f02001f;

		public static final int dk_btn_gray_account_normal = 0x7f020020;

		public static final int dk_btn_gray_account_pressed = 0x7f020021;

		public static final int dk_btn_sina_login_normal = 0x7f020022;

		public static final int dk_btn_sina_login_pressed = 0x7f020023;

		public static final int dk_btn_small_01_dis = 0x7f020024;

		public static final int dk_btn_small_01_normal = 0x7f020025;

		public static final int dk_btn_small_01_pressed = 0x7f020026;

		public static final int dk_btn_small_02_normal = 0x7f020027;

		public static final int dk_btn_small_02_pressed = 0x7f020028;

		public static final int dk_btn_small_blue_selector = 0x7f020029;

		public static final int dk_btn_small_gray_selector = 0x7f02002a;

		public static final int dk_btn_yellow_normal = 0x7f02002b;

		public static final int dk_btn_yellow_pressed = 0x7f02002c;

		public static final int dk_btn_yellow_recharge_focused = 0x7f02002d;

		public static final int dk_btn_yellow_recharge_normal = 0x7f02002e;

		public static final int dk_btn_yellow_recharge_pressed = 0x7f02002f;

		public static final int dk_divider = 0x7f020030;

		public static final int dk_divider_list_record = 0x7f020031;

		public static final int dk_divider_login_left = 0x7f020032;

		public static final int dk_divider_login_right = 0x7f020033;

		public static final int dk_edittext_selector = 0x7f020034;

		public static final int dk_editview_focused = 0x7f020035;

		public static final int dk_editview_normal = 0x7f020036;

		public static final int dk_editview_pay_focused = 0x7f020037;

		public static final int dk_editview_pay_normal = 0x7f020038;

		public static final int dk_editview_pay_wrong = 0x7f020039;

		public static final int dk_editview_wrong = 0x7f02003a;

		public static final int dk_gamesdk_neterror_retrybtn_selector = 0x7f02003b;

		public static final int dk_gamesdk_orange_button_selector = 0x7f02003c;

		public static final int dk_ic_ab_pressed = 0x7f02003d;

		public static final int dk_ic_alipay_info = 0x7f02003e;

		public static final int dk_ic_amont_warning = 0x7f02003f;

		public static final int dk_ic_announcement = 0x7f020040;

		public static final int dk_ic_back_ab = 0x7f020041;

		public static final int dk_ic_back_ab_recharge_normal = 0x7f020042;

		public static final int dk_ic_back_ab_recharge_pressed = 0x7f020043;

		public static final int dk_ic_baidu = 0x7f020044;

		public static final int dk_ic_baidu_gray = 0x7f020045;

		public static final int dk_ic_baidu_login_normal = 0x7f020046;

		public static final int dk_ic_baidu_login_pressed = 0x7f020047;

		public static final int dk_ic_cancel_ab_recharge_normal = 0x7f020048;

		public static final int dk_ic_cancel_ab_recharge_pressed = 0x7f020049;

		public static final int dk_ic_check_off = 0x7f02004a;

		public static final int dk_ic_check_off_2 = 0x7f02004b;

		public static final int dk_ic_check_on = 0x7f02004c;

		public static final int dk_ic_check_on_2 = 0x7f02004d;

		public static final int dk_ic_coins = 0x7f02004e;

		public static final int dk_ic_failed_list_record = 0x7f02004f;

		public static final int dk_ic_failed_load = 0x7f020050;

		public static final int dk_ic_fold_normal = 0x7f020051;

		public static final int dk_ic_fold_pressed = 0x7f020052;

		public static final int dk_ic_generic_webview_error = 0x7f020053;

		public static final int dk_ic_iphone = 0x7f020054;

		public static final int dk_ic_item_bottom_normal = 0x7f020055;

		public static final int dk_ic_item_bottom_press = 0x7f020056;

		public static final int dk_ic_item_middle_normal = 0x7f020057;

		public static final int dk_ic_item_middle_press = 0x7f020058;

		public static final int dk_ic_item_top_normal = 0x7f020059;

		public static final int dk_ic_item_top_press = 0x7f02005a;

		public static final int dk_ic_list_unfold_off_normal = 0x7f02005b;

		public static final int dk_ic_list_unfold_off_pressed = 0x7f02005c;

		public static final int dk_ic_network_info = 0x7f02005d;

		public static final int dk_ic_off_ab = 0x7f02005e;

		public static final int dk_ic_off_normal = 0x7f02005f;

		public static final int dk_ic_off_normal_2 = 0x7f020060;

		public static final int dk_ic_off_pressed = 0x7f020061;

		public static final int dk_ic_off_pressed_2 = 0x7f020062;

		public static final int dk_ic_push_notify = 0x7f020063;

		public static final int dk_ic_qq_login_normal = 0x7f020064;

		public static final int dk_ic_qq_login_pressed = 0x7f020065;

		public static final int dk_ic_recharge_no_recode = 0x7f020066;

		public static final int dk_ic_req_bind_phone = 0x7f020067;

		public static final int dk_ic_sina_login_normal = 0x7f020068;

		public static final int dk_ic_sina_login_pressed = 0x7f020069;

		public static final int dk_ic_submitted_list_record = 0x7f02006a;

		public static final int dk_ic_succeed_list_record = 0x7f02006b;

		public static final int dk_ic_unfold_normal = 0x7f02006c;

		public static final int dk_ic_unfold_pressed = 0x7f02006d;

		public static final int dk_ic_user = 0x7f02006e;

		public static final int dk_icon_bdpush = 0x7f02006f;

		public static final int dk_icon_change_account = 0x7f020070;

		public static final int dk_icon_item_arrow = 0x7f020071;

		public static final int dk_icon_loading = 0x7f020072;

		public static final int dk_icon_loading1 = 0x7f020073;

		public static final int dk_icon_modify_bind = 0x7f020074;

		public static final int dk_icon_modify_pass = 0x7f020075;

		public static final int dk_icon_person = 0x7f020076;

		public static final int dk_icon_prefecture_normal = 0x7f020077;

		public static final int dk_icon_prefecture_press = 0x7f020078;

		public static final int dk_icon_user_account_normal = 0x7f020079;

		public static final int dk_icon_user_account_press = 0x7f02007a;

		public static final int dk_image_btn_fold = 0x7f02007b;

		public static final int dk_image_btn_unfold = 0x7f02007c;

		public static final int dk_img_caifutong = 0x7f02007d;

		public static final int dk_img_chongzhika = 0x7f02007e;

		public static final int dk_img_kubi = 0x7f02007f;

		public static final int dk_img_yinhangka = 0x7f020080;

		public static final int dk_img_youxika = 0x7f020081;

		public static final int dk_img_zhifubao = 0x7f020082;

		public static final int dk_lan2_loggin_bottom_dialog_new = 0x7f020083;

		public static final int dk_lan2_loggin_top_dialog_new = 0x7f020084;

		public static final int dk_lan2_shadow_file = 0x7f020085;

		public static final int dk_landscape_bg_info = 0x7f020086;

		public static final int dk_list_unfold_selector = 0x7f020087;

		public static final int dk_loading_progress = 0x7f020088;

		public static final int dk_login_btn_selector = 0x7f020089;

		public static final int dk_login_checkbox_selector = 0x7f02008a;

		public static final int dk_login_checkbox_selector_2 = 0x7f02008b;

		public static final int dk_logo = 0x7f02008c;

		public static final int dk_logo_2 = 0x7f02008d;

		public static final int dk_logo_actionbar = 0x7f02008e;

		public static final int dk_logo_baidu = 0x7f02008f;

		public static final int dk_middle_dialog = 0x7f020090;

		public static final int dk_payment_activity_dialog_bg = 0x7f020091;

		public static final int dk_payment_amount_no_selected_bg = 0x7f020092;

		public static final int dk_payment_amount_selected_bg = 0x7f020093;

		public static final int dk_payment_bottom_dialog_bg = 0x7f020094;

		public static final int dk_payment_btn_card_big_selector = 0x7f020095;

		public static final int dk_payment_btn_close_selector = 0x7f020096;

		public static final int dk_payment_btn_close_selector_2 = 0x7f020097;

		public static final int dk_payment_btn_pay_selector = 0x7f020098;

		public static final int dk_payment_btn_retry_selector = 0x7f020099;

		public static final int dk_payment_edittext_selector = 0x7f02009a;

		public static final int dk_pop_bg = 0x7f02009b;

		public static final int dk_pro_shadow_file = 0x7f02009c;

		public static final int dk_progress_loading = 0x7f02009d;

		public static final int dk_regist_btn_selector = 0x7f02009e;

		public static final int dk_register_btn_selector = 0x7f02009f;

		public static final int dk_register_phone_btn_selector = 0x7f0200a0;

		public static final int dk_scrollbar = 0x7f0200a1;

		public static final int dk_scrollbar_gray = 0x7f0200a2;

		public static final int dk_selector_info = 0x7f0200a3;

		public static final int dk_shadow_file = 0x7f0200a4;

		public static final int dk_stat_sys_download = 0x7f0200a5;

		public static final int dk_stat_sys_download_anim0 = 0x7f0200a6;

		public static final int dk_stat_sys_download_anim1 = 0x7f0200a7;

		public static final int dk_stat_sys_download_anim2 = 0x7f0200a8;

		public static final int dk_stat_sys_download_anim3 = 0x7f0200a9;

		public static final int dk_stat_sys_download_anim4 = 0x7f0200aa;

		public static final int dk_stat_sys_download_anim5 = 0x7f0200ab;

		public static final int dk_suspension_btn_left_selector = 0x7f0200ac;

		public static final int dk_suspension_btn_right_selector = 0x7f0200ad;

		public static final int dk_suspension_left_window_normal = 0x7f0200ae;

		public static final int dk_suspension_left_window_pressed = 0x7f0200af;

		public static final int dk_suspension_prefecture_selector = 0x7f0200b0;

		public static final int dk_suspension_right_window_normal = 0x7f0200b1;

		public static final int dk_suspension_right_window_pressed = 0x7f0200b2;

		public static final int dk_suspension_user_account_selector = 0x7f0200b3;

		public static final int dk_suspension_window_bg_left = 0x7f0200b4;

		public static final int dk_suspension_window_bg_right = 0x7f0200b5;

		public static final int dk_suspension_window_normal = 0x7f0200b6;

		public static final int dk_suspension_window_trans = 0x7f0200b7;

		public static final int dk_thirdparty_login_baidu = 0x7f0200b8;

		public static final int dk_thirdparty_login_baidu_selector = 0x7f0200b9;

		public static final int dk_thirdparty_login_qq = 0x7f0200ba;

		public static final int dk_thirdparty_login_xinlang = 0x7f0200bb;

		public static final int dk_thirdparty_login_xinlang_selector = 0x7f0200bc;

		public static final int dk_title_back_selector = 0x7f0200bd;

		public static final int dk_top_dialog = 0x7f0200be;

		public static final int dk_top_dialog_new = 0x7f0200bf;

		public static final int dk_transparent = 0x7f0200c0;

		public static final int dk_user_fastcharge_back2game_selector = 0x7f0200c1;

		public static final int dk_user_fastcharge_back_selector = 0x7f0200c2;

		public static final int dk_user_register_gray_selector = 0x7f0200c3;

		public static final int facebook_icon = 0x7f0200c4;

		public static final int ic_launcher = 0x7f0200c5;

		public static final int simple_notification_icon = 0x7f0200c6;

		public static final int twitter_icon = 0x7f0200c7;
	}
	public static final class id {

		public static final int GameGLSurface = 0x7f06011a;

		public static final int GameInput = 0x7f06011b;

		public static final int GameTextBox = 0x7f06011c;

		public static final int Game_Progress = 0x7f06011e;

		public static final int OK_Button = 0x7f06011d;

		public static final int bookstore_contentview = 0x7f06010c;

		public static final int browserMainLayout = 0x7f060003;

		public static final int buttonPanel = 0x7f060058;

		public static final int button_back2game = 0x7f0600ea;

		public static final int button_othermethod = 0x7f0600eb;

		public static final int content = 0x7f060057;

		public static final int dK_adaper_item_delete = 0x7f0600dc;

		public static final int dK_adaper_item_delete_container = 0x7f0600db;

		public static final int dK_button_right = 0x7f06005b;

		public static final int dialog_title = 0x7f060055;

		public static final int dk_account_account_manager = 0x7f06001b;

		public static final int dk_account_info_account_manager = 0x7f060017;

		public static final int dk_account_input_edit = 0x7f0600fc;

		public static final int dk_account_input_edit_login_baidu = 0x7f060062;

		public static final int dk_account_input_edit_register = 0x7f060110;

		public static final int dk_account_kubi_balance = 0x7f06001d;

		public static final int dk_account_manager_check_new_pwd = 0x7f060037;

		public static final int dk_account_manager_new_pwd = 0x7f060036;

		public static final int dk_account_manager_pre_pwd = 0x7f060035;

		public static final int dk_account_pic = 0x7f060018;

		public static final int dk_account_pop_fold_unfold = 0x7f0600fe;

		public static final int dk_account_pop_fold_unfold_container = 0x7f0600fd;

		public static final int dk_account_user_shodow = 0x7f060039;

		public static final int dk_adapter_item_textview = 0x7f0600da;

		public static final int dk_alipay_amount_10 = 0x7f060073;

		public static final int dk_alipay_amount_100 = 0x7f060076;

		public static final int dk_alipay_amount_30 = 0x7f060074;

		public static final int dk_alipay_amount_50 = 0x7f060075;

		public static final int dk_alipay_btn_login = 0x7f06007b;

		public static final int dk_alipay_layout_payment_mode = 0x7f060070;

		public static final int dk_alipay_layout_paymethod_alipay = 0x7f06006e;

		public static final int dk_alipay_layout_user_account = 0x7f06007d;

		public static final int dk_alipay_tv_card_number = 0x7f060077;

		public static final int dk_alipay_tv_tip_jinbiamount = 0x7f060078;

		public static final int dk_alipay_tv_tip_jinbiamount1 = 0x7f060079;

		public static final int dk_alipay_tv_tip_jinbiamount2 = 0x7f06007a;

		public static final int dk_alipay_tv_tip_select_content = 0x7f060072;

		public static final int dk_alipay_tv_tip_select_title = 0x7f060071;

		public static final int dk_bd_verify_get = 0x7f060066;

		public static final int dk_bd_verify_input = 0x7f060064;

		public static final int dk_bind_phone_account_manager = 0x7f060024;

		public static final int dk_bind_phone_get_verify_code = 0x7f0600d7;

		public static final int dk_bind_phone_get_verify_code_account_manager = 0x7f060026;

		public static final int dk_bind_phone_get_verify_code_account_manager_modify_phone = 0x7f06002c;

		public static final int dk_bind_phone_get_verify_code_account_manager_modify_phone_1 = 0x7f060031;

		public static final int dk_bind_phone_view = 0x7f0600d5;

		public static final int dk_btn_agreement_licence = 0x7f060113;

		public static final int dk_btn_bind_commit = 0x7f0600d9;

		public static final int dk_btn_bind_phone = 0x7f0600d3;

		public static final int dk_btn_bind_phone_later = 0x7f0600d4;

		public static final int dk_btn_commit = 0x7f0600f0;

		public static final int dk_btn_commit_account_manager = 0x7f060028;

		public static final int dk_btn_commit_modify_pwd = 0x7f060038;

		public static final int dk_btn_dialog_back = 0x7f0600b1;

		public static final int dk_btn_dialog_cancel = 0x7f0600b2;

		public static final int dk_btn_forgot_pwd = 0x7f060102;

		public static final int dk_btn_game_card_pay = 0x7f06009e;

		public static final int dk_btn_history_retry = 0x7f06000c;

		public static final int dk_btn_kubi_exchange = 0x7f0600ca;

		public static final int dk_btn_login = 0x7f06006a;

		public static final int dk_btn_logo = 0x7f0600a1;

		public static final int dk_btn_next_step_account_manager_modify_phone = 0x7f06002e;

		public static final int dk_btn_next_step_account_manager_modify_phone_1 = 0x7f060033;

		public static final int dk_btn_payment_backtogame_webview = 0x7f0600ab;

		public static final int dk_btn_payment_retry = 0x7f060083;

		public static final int dk_btn_payment_retry_webview = 0x7f0600a9;

		public static final int dk_btn_prefecture_retry = 0x7f06010d;

		public static final int dk_btn_register = 0x7f060104;

		public static final int dk_btn_register_comm = 0x7f060115;

		public static final int dk_btn_register_phone = 0x7f060103;

		public static final int dk_button_left = 0x7f06005a;

		public static final int dk_button_ok = 0x7f06005d;

		public static final int dk_check_pre_phone = 0x7f060029;

		public static final int dk_close = 0x7f0600f2;

		public static final int dk_custom_bottom = 0x7f06003a;

		public static final int dk_custom_bottom0 = 0x7f060016;

		public static final int dk_custom_bottom1 = 0x7f06003d;

		public static final int dk_custom_bottom2 = 0x7f06003e;

		public static final int dk_custom_bottom3 = 0x7f06003f;

		public static final int dk_custom_bottom4 = 0x7f060040;

		public static final int dk_custom_bottom5 = 0x7f060041;

		public static final int dk_custom_bottom6 = 0x7f06003c;

		public static final int dk_customer_service = 0x7f0600ed;

		public static final int dk_debitcard_webview = 0x7f0600a7;

		public static final int dk_dialog_text = 0x7f060044;

		public static final int dk_et_card_number = 0x7f06009c;

		public static final int dk_et_card_password = 0x7f06009d;

		public static final int dk_et_gold_coin_amount = 0x7f0600c8;

		public static final int dk_find_pwd_username_edit = 0x7f060045;

		public static final int dk_frame_layout_progress = 0x7f060082;

		public static final int dk_head = 0x7f060005;

		public static final int dk_image_view_divider = 0x7f06006f;

		public static final int dk_image_view_divider_bottom = 0x7f06007f;

		public static final int dk_image_view_divider_top = 0x7f06008f;

		public static final int dk_image_view_flag = 0x7f0600f9;

		public static final int dk_image_view_scene = 0x7f060089;

		public static final int dk_iv_data_fail_load = 0x7f06000e;

		public static final int dk_iv_network_error = 0x7f06000a;

		public static final int dk_iv_payment_icon = 0x7f0600a4;

		public static final int dk_iv_payment_notice = 0x7f0600b9;

		public static final int dk_iv_prefecture = 0x7f0600e4;

		public static final int dk_iv_toast_user = 0x7f06005e;

		public static final int dk_iv_user_account = 0x7f0600e3;

		public static final int dk_layout_all_content = 0x7f060084;

		public static final int dk_layout_amout_select_panel = 0x7f06009a;

		public static final int dk_layout_aplipay_method = 0x7f06006d;

		public static final int dk_layout_baidu_logo = 0x7f06007e;

		public static final int dk_layout_bank_card = 0x7f0600c1;

		public static final int dk_layout_charge_card_list = 0x7f060094;

		public static final int dk_layout_current_account = 0x7f060088;

		public static final int dk_layout_data_error = 0x7f06000d;

		public static final int dk_layout_dialog_content = 0x7f0600ad;

		public static final int dk_layout_dialog_tip_title = 0x7f0600ae;

		public static final int dk_layout_exchange_balance = 0x7f0600c4;

		public static final int dk_layout_game_card = 0x7f0600c3;

		public static final int dk_layout_game_card_list = 0x7f060092;

		public static final int dk_layout_gen_error_webview = 0x7f0600aa;

		public static final int dk_layout_history_account = 0x7f060011;

		public static final int dk_layout_kubi_card = 0x7f0600bd;

		public static final int dk_layout_later_card = 0x7f0600bf;

		public static final int dk_layout_line_feed_panel = 0x7f06009b;

		public static final int dk_layout_net_error = 0x7f060009;

		public static final int dk_layout_net_error_webview = 0x7f0600a8;

		public static final int dk_layout_pay_card = 0x7f0600c0;

		public static final int dk_layout_payment_dialog = 0x7f0600ac;

		public static final int dk_layout_payment_dialog_extend = 0x7f0600b3;

		public static final int dk_layout_payment_header = 0x7f060081;

		public static final int dk_layout_payment_mode = 0x7f06008d;

		public static final int dk_layout_payment_notice = 0x7f0600b8;

		public static final int dk_layout_prefecture_header = 0x7f06010b;

		public static final int dk_layout_previous_card = 0x7f0600bc;

		public static final int dk_layout_progress = 0x7f060008;

		public static final int dk_layout_progress_account = 0x7f06003b;

		public static final int dk_layout_progress_prefecture = 0x7f06010f;

		public static final int dk_layout_progress_webview = 0x7f0600a6;

		public static final int dk_layout_recharge_card = 0x7f0600be;

		public static final int dk_layout_recharge_card_out = 0x7f060090;

		public static final int dk_layout_recharge_history = 0x7f060010;

		public static final int dk_layout_recharge_history_all = 0x7f060007;

		public static final int dk_layout_recharge_no_history = 0x7f060015;

		public static final int dk_layout_select_mode = 0x7f0600cc;

		public static final int dk_layout_suspension_menu = 0x7f0600e2;

		public static final int dk_layout_top_charge_card = 0x7f060093;

		public static final int dk_layout_top_game_card = 0x7f060091;

		public static final int dk_layout_user_account = 0x7f060085;

		public static final int dk_layout_wealth_card = 0x7f0600c2;

		public static final int dk_list_view_recharge_history = 0x7f060014;

		public static final int dk_loadingImageView = 0x7f060042;

		public static final int dk_login_bd = 0x7f06010a;

		public static final int dk_login_body = 0x7f0600fb;

		public static final int dk_login_phone_register_divider = 0x7f060105;

		public static final int dk_login_phone_register_send_msg_mark = 0x7f060106;

		public static final int dk_login_remember_state = 0x7f060100;

		public static final int dk_login_sv = 0x7f0600fa;

		public static final int dk_login_thirdparty_baidu = 0x7f060108;

		public static final int dk_login_thirdparty_choose = 0x7f060107;

		public static final int dk_login_thirdparty_xinlang = 0x7f060109;

		public static final int dk_login_title = 0x7f06006b;

		public static final int dk_logo = 0x7f06006c;

		public static final int dk_modify_bind_phone_account_manager = 0x7f06002f;

		public static final int dk_modify_phone_pre_phone = 0x7f06002a;

		public static final int dk_modify_pwd_account_manager = 0x7f060034;

		public static final int dk_new_verifycode_account_manager = 0x7f060032;

		public static final int dk_one_button = 0x7f06005c;

		public static final int dk_payment_iv_close = 0x7f0600a3;

		public static final int dk_payment_title = 0x7f0600a0;

		public static final int dk_phone_edit = 0x7f0600d6;

		public static final int dk_phone_edit_account_manager = 0x7f060025;

		public static final int dk_phone_edit_account_manager_mofidy_phone = 0x7f06002b;

		public static final int dk_phone_edit_account_manager_mofidy_phone_1 = 0x7f060030;

		public static final int dk_pre_verifycode_account_manager = 0x7f06002d;

		public static final int dk_pwd_input_edit = 0x7f0600ff;

		public static final int dk_pwd_input_edit_login_baidu = 0x7f060063;

		public static final int dk_pwd_input_edit_register = 0x7f060111;

		public static final int dk_relative_layout_bottom_logo = 0x7f06007c;

		public static final int dk_relative_layout_whole = 0x7f06008e;

		public static final int dk_req_bind_phone_view = 0x7f0600d2;

		public static final int dk_scroll_view_card = 0x7f060095;

		public static final int dk_scroll_view_mode = 0x7f06008c;

		public static final int dk_scrollview = 0x7f060006;

		public static final int dk_status_bar_appIcon = 0x7f0600dd;

		public static final int dk_status_bar_description = 0x7f0600e0;

		public static final int dk_status_bar_progress_bar = 0x7f0600e1;

		public static final int dk_status_bar_progress_text = 0x7f0600de;

		public static final int dk_status_bar_title = 0x7f0600df;

		public static final int dk_titlebar_text = 0x7f0600f1;

		public static final int dk_tr_bind_account = 0x7f060020;

		public static final int dk_tr_change_account = 0x7f060023;

		public static final int dk_tr_modify_pass = 0x7f06001f;

		public static final int dk_tv_account_history = 0x7f06001e;

		public static final int dk_tv_account_title = 0x7f06001a;

		public static final int dk_tv_bind_account = 0x7f060021;

		public static final int dk_tv_cp_gold_coin = 0x7f0600c9;

		public static final int dk_tv_current_account = 0x7f060086;

		public static final int dk_tv_data_fail_load = 0x7f06000f;

		public static final int dk_tv_dialog_all_amount = 0x7f0600b4;

		public static final int dk_tv_dialog_good_price = 0x7f0600b5;

		public static final int dk_tv_dialog_is_not_pay = 0x7f0600b7;

		public static final int dk_tv_dialog_kubi_save = 0x7f0600b6;

		public static final int dk_tv_dialog_tip_info = 0x7f0600b0;

		public static final int dk_tv_dialog_tip_title = 0x7f0600af;

		public static final int dk_tv_history_account = 0x7f060012;

		public static final int dk_tv_history_kubi_balance = 0x7f060013;

		public static final int dk_tv_kubi_balance = 0x7f060087;

		public static final int dk_tv_last_payment_method = 0x7f0600cb;

		public static final int dk_tv_loading_msg = 0x7f060043;

		public static final int dk_tv_merchandise_money = 0x7f06008b;

		public static final int dk_tv_merchandise_name = 0x7f06008a;

		public static final int dk_tv_network_error = 0x7f06000b;

		public static final int dk_tv_other_payment_method = 0x7f0600cd;

		public static final int dk_tv_payment_mode_select = 0x7f0600bb;

		public static final int dk_tv_payment_notice = 0x7f0600ba;

		public static final int dk_tv_payment_text = 0x7f0600a5;

		public static final int dk_tv_recharge_date = 0x7f0600f8;

		public static final int dk_tv_recharge_money = 0x7f0600f3;

		public static final int dk_tv_recharge_order_id = 0x7f0600f6;

		public static final int dk_tv_recharge_state = 0x7f0600f7;

		public static final int dk_tv_recharge_type = 0x7f0600f5;

		public static final int dk_tv_recharge_unit = 0x7f0600f4;

		public static final int dk_tv_tip_bind_account = 0x7f060022;

		public static final int dk_tv_tip_card_info = 0x7f06009f;

		public static final int dk_tv_tip_exchange_amount = 0x7f0600c6;

		public static final int dk_tv_tip_exchange_rate = 0x7f0600c7;

		public static final int dk_tv_tip_exchange_title = 0x7f0600c5;

		public static final int dk_tv_tip_kubi_pay_info = 0x7f060098;

		public static final int dk_tv_tip_other_select_title = 0x7f060099;

		public static final int dk_tv_tip_select_content = 0x7f060097;

		public static final int dk_tv_tip_select_title = 0x7f060096;

		public static final int dk_tv_title = 0x7f0600a2;

		public static final int dk_tv_toast_user_account = 0x7f06005f;

		public static final int dk_tv_toast_user_welcome = 0x7f060060;

		public static final int dk_tv_user_phone_title = 0x7f06001c;

		public static final int dk_two_button = 0x7f060059;

		public static final int dk_user_base_info = 0x7f060019;

		public static final int dk_user_checkbox_register = 0x7f060112;

		public static final int dk_user_find_pwd_header = 0x7f0600ee;

		public static final int dk_user_login_checkbox = 0x7f060101;

		public static final int dk_user_login_checkbox_login_baidu = 0x7f060069;

		public static final int dk_user_show_passord = 0x7f060114;

		public static final int dk_username_edit_text = 0x7f0600ef;

		public static final int dk_ver_code_bind_phone_edit = 0x7f0600d8;

		public static final int dk_verify_bind_phone_edit_account_manager = 0x7f060027;

		public static final int dk_verify_input_login_baidu = 0x7f060068;

		public static final int dk_verify_input_login_baidu_edit = 0x7f060065;

		public static final int dk_verifycode_img = 0x7f060067;

		public static final int dk_web_view_prefecture = 0x7f06010e;

		public static final int errordialog_button = 0x7f060119;

		public static final int errordialog_image = 0x7f060117;

		public static final int errordialog_layout_root = 0x7f060116;

		public static final int errordialog_text = 0x7f060118;

		public static final int exchange_amount = 0x7f06004f;

		public static final int exchange_back = 0x7f060047;

		public static final int exchange_button = 0x7f060051;

		public static final int exchange_button_tel = 0x7f060052;

		public static final int exchange_chargeback2game = 0x7f060049;

		public static final int exchange_edit_linear = 0x7f06004e;

		public static final int exchange_editview_gamebi_uint = 0x7f060050;

		public static final int exchange_ratio = 0x7f06004d;

		public static final int exchange_remainkubi = 0x7f06004b;

		public static final int exchange_tabview = 0x7f060046;

		public static final int exchange_text = 0x7f060048;

		public static final int exchange_tipinfo = 0x7f06004c;

		public static final int googletiem = 0x7f060002;

		public static final int horizontal = 0x7f060000;

		public static final int notification_icon = 0x7f0600ce;

		public static final int notification_text = 0x7f0600d0;

		public static final int notification_time = 0x7f0600d1;

		public static final int notification_title = 0x7f0600cf;

		public static final int parent_panel = 0x7f060053;

		public static final int scrollView = 0x7f060056;

		public static final int topPanel = 0x7f060054;

		public static final int traderesult_back = 0x7f0600e6;

		public static final int traderesult_button_tel = 0x7f0600ec;

		public static final int traderesult_chargeback2game = 0x7f0600e8;

		public static final int traderesult_info = 0x7f0600e9;

		public static final int traderesult_tabview = 0x7f0600e5;

		public static final int traderesult_text = 0x7f0600e7;

		public static final int tv_customer_number = 0x7f060080;

		public static final int user_name = 0x7f06004a;

		public static final int userloginroot = 0x7f060061;

		public static final int vertical = 0x7f060001;

		public static final int webkit = 0x7f060004;
	}
	public static final class layout {

		public static final int account_list_item = 0x7f030000;

		public static final int app_info = 0x7f030001;

		public static final int browser = 0x7f030002;

		public static final int dk_account_manager = 0x7f030003;

		public static final int dk_common_progress = 0x7f030004;

		public static final int dk_custom_progress = 0x7f030005;

		public static final int dk_dialog_with_edit_text = 0x7f030006;

		public static final int dk_exchange = 0x7f030007;

		public static final int dk_exchange_landscape = 0x7f030008;

		public static final int dk_layout_dialog = 0x7f030009;

		public static final int dk_layout_toast_view = 0x7f03000a;

		public static final int dk_login_baidu = 0x7f03000b;

		public static final int dk_login_titlebar = 0x7f03000c;

		public static final int dk_payment_alipay_amountchoose = 0x7f03000d;

		public static final int dk_payment_bottom = 0x7f03000e;

		public static final int dk_payment_centre = 0x7f03000f;

		public static final int dk_payment_centre_landscape = 0x7f030010;

		public static final int dk_payment_game_card = 0x7f030011;

		public static final int dk_payment_game_card_landscape = 0x7f030012;

		public static final int dk_payment_header = 0x7f030013;

		public static final int dk_payment_item_game_amount = 0x7f030014;

		public static final int dk_payment_item_game_card = 0x7f030015;

		public static final int dk_payment_layout_card = 0x7f030016;

		public static final int dk_payment_layout_debitcard = 0x7f030017;

		public static final int dk_payment_layout_dialog = 0x7f030018;

		public static final int dk_payment_layout_dialog_extend = 0x7f030019;

		public static final int dk_payment_layout_dialog_landscape = 0x7f03001a;

		public static final int dk_payment_layout_first = 0x7f03001b;

		public static final int dk_payment_layout_first_landscape = 0x7f03001c;

		public static final int dk_payment_layout_kubi_exchange = 0x7f03001d;

		public static final int dk_payment_layout_nofirst = 0x7f03001e;

		public static final int dk_payment_layout_nofirst_landscape = 0x7f03001f;

		public static final int dk_payment_layout_nofix_first = 0x7f030020;

		public static final int dk_payment_layout_nofix_first_landscape = 0x7f030021;

		public static final int dk_push_notification_custom_builder = 0x7f030022;

		public static final int dk_register_agreement_document = 0x7f030023;

		public static final int dk_req_bind_phone = 0x7f030024;

		public static final int dk_simple_adapter_item = 0x7f030025;

		public static final int dk_status_bar_ongoing_event_progress_bar = 0x7f030026;

		public static final int dk_suspension_window_left_view = 0x7f030027;

		public static final int dk_suspension_window_right_view = 0x7f030028;

		public static final int dk_traderresult = 0x7f030029;

		public static final int dk_user_bottom_logo = 0x7f03002a;

		public static final int dk_user_bottom_logo_2 = 0x7f03002b;

		public static final int dk_user_find_pwd = 0x7f03002c;

		public static final int dk_user_header = 0x7f03002d;

		public static final int dk_user_item_recharge_history = 0x7f03002e;

		public static final int dk_user_login_duoku = 0x7f03002f;

		public static final int dk_user_login_header = 0x7f030030;

		public static final int dk_user_login_lan_header = 0x7f030031;

		public static final int dk_user_login_shadow = 0x7f030032;

		public static final int dk_user_prefecture_web = 0x7f030033;

		public static final int dk_user_register = 0x7f030034;

		public static final int dk_user_shadow = 0x7f030035;

		public static final int error_dialog = 0x7f030036;

		public static final int main = 0x7f030037;
	}
	public static final class raw {

		public static final int ingame = 0x7f050000;

		public static final int menu = 0x7f050001;

		public static final int res_card = 0x7f050002;

		public static final int res_hero = 0x7f050003;

		public static final int res_item = 0x7f050004;

		public static final int res_sound = 0x7f050005;

		public static final int res_texts = 0x7f050006;

		public static final int res_ui = 0x7f050007;
	}
	public static final class string {

		public static final int api_key_baidu = 0x7f090158;

		public static final int api_key_flurry = 0x7f09015c;

		public static final int app_id_91 = 0x7f090149;

		public static final int app_key_91 = 0x7f09014a;

		public static final int app_name = 0x7f09015d;

		public static final int debug_anlytics = 0x7f09015a;

		public static final int debug_platform = 0x7f090147;

		public static final int debug_push = 0x7f090156;

		public static final int dk_account = 0x7f090003;

		public static final int dk_account_baidu_nobind_modify_tip = 0x7f09004c;

		public static final int dk_account_bd_hint = 0x7f09008d;

		public static final int dk_account_error = 0x7f09002d;

		public static final int dk_account_hint = 0x7f09008c;

		public static final int dk_account_logout = 0x7f090093;

		public static final int dk_account_manager_phone = 0x7f090097;

		public static final int dk_account_manager_phone_hint = 0x7f090098;

		public static final int dk_account_manager_phone_new_hint = 0x7f090099;

		public static final int dk_account_manager_title_text = 0x7f090090;

		public static final int dk_account_null = 0x7f09002e;

		public static final int dk_account_sina_nobind_modify_tip = 0x7f09004d;

		public static final int dk_account_text = 0x7f090086;

		public static final int dk_account_title = 0x7f090087;

		public static final int dk_account_with_colon = 0x7f090091;

		public static final int dk_alipay_cancel = 0x7f090131;

		public static final int dk_alipay_check_sign_failed = 0x7f090134;

		public static final int dk_alipay_choose_amount_10 = 0x7f0900f8;

		public static final int dk_alipay_choose_amount_100 = 0x7f0900fb;

		public static final int dk_alipay_choose_amount_30 = 0x7f0900f9;

		public static final int dk_alipay_choose_amount_50 = 0x7f0900fa;

		public static final int dk_alipay_confirm_install_alipay = 0x7f090132;

		public static final int dk_alipay_confirm_install_hint = 0x7f090133;

		public static final int dk_alipay_ensure = 0x7f090130;

		public static final int dk_alipay_orderid_request_net_error_tip = 0x7f090137;

		public static final int dk_alipay_recharge_failure = 0x7f0900fe;

		public static final int dk_alipay_recharge_success = 0x7f0900fd;

		public static final int dk_alipay_remote_call_failed = 0x7f090136;

		public static final int dk_app_name = 0x7f090000;

		public static final int dk_back2game = 0x7f090111;

		public static final int dk_baidu_account_error = 0x7f090049;

		public static final int dk_bank_card = 0x7f0900ab;

		public static final int dk_bd_platform = 0x7f09008a;

		public static final int dk_bdlgoin_error_tip_inputpassword = 0x7f09002b;

		public static final int dk_bdlogin_error_tip_inputusername = 0x7f09002a;

		public static final int dk_bdlogin_error_tip_inputverifycode = 0x7f09002c;

		public static final int dk_bdpwd_error = 0x7f090044;

		public static final int dk_bdverifycode_error = 0x7f090045;

		public static final int dk_bind_phone_hint_1st = 0x7f090094;

		public static final int dk_bind_phone_hint_2nd = 0x7f090095;

		public static final int dk_bind_phone_hint_3rd = 0x7f090096;

		public static final int dk_btn_commit = 0x7f090068;

		public static final int dk_btn_gold_coin = 0x7f0900b9;

		public static final int dk_btn_next_step = 0x7f09006c;

		public static final int dk_btn_string_back = 0x7f0900bc;

		public static final int dk_btn_string_bind_later = 0x7f09007f;

		public static final int dk_btn_string_bind_now = 0x7f09007e;

		public static final int dk_btn_string_bind_phone = 0x7f09005f;

		public static final int dk_btn_string_change_verify_code = 0x7f090079;

		public static final int dk_btn_string_check_network = 0x7f0900bd;

		public static final int dk_btn_string_complete = 0x7f09006e;

		public static final int dk_btn_string_confire_modify_pwd = 0x7f090074;

		public static final int dk_btn_string_exchange = 0x7f0900ba;

		public static final int dk_btn_string_exchange_account = 0x7f09005e;

		public static final int dk_btn_string_get_verify_code = 0x7f090065;

		public static final int dk_btn_string_i_know = 0x7f09007b;

		public static final int dk_btn_string_modify_phone = 0x7f090060;

		public static final int dk_btn_string_modify_pwd = 0x7f090061;

		public static final int dk_btn_string_pay = 0x7f0900b8;

		public static final int dk_btn_string_repay = 0x7f0900bb;

		public static final int dk_cancel = 0x7f09001d;

		public static final int dk_charge_failure = 0x7f090116;

		public static final int dk_check_pwd_null = 0x7f09003e;

		public static final int dk_choose_charge_mode = 0x7f09012a;

		public static final int dk_click_cancel_update_download = 0x7f090142;

		public static final int dk_confirm = 0x7f09001c;

		public static final int dk_credit_card = 0x7f0900ae;

		public static final int dk_current_account = 0x7f0900b1;

		public static final int dk_current_consume = 0x7f0900be;

		public static final int dk_custom_service = 0x7f090114;

		public static final int dk_custom_service_dialnum = 0x7f090115;

		public static final int dk_customer_service_number = 0x7f0900c5;

		public static final int dk_customer_service_title = 0x7f0900c4;

		public static final int dk_default_game_name = 0x7f09009e;

		public static final int dk_dial_tip = 0x7f090112;

		public static final int dk_et_string_account_or_phone = 0x7f090077;

		public static final int dk_et_string_pwd_rule = 0x7f090071;

		public static final int dk_et_string_verifycode_hint = 0x7f090067;

		public static final int dk_exchange = 0x7f090118;

		public static final int dk_exchange_failure = 0x7f09011b;

		public static final int dk_exchange_fulltip = 0x7f090124;

		public static final int dk_exchange_least_money = 0x7f09011f;

		public static final int dk_exchange_success = 0x7f090117;

		public static final int dk_exchange_tip = 0x7f09011d;

		public static final int dk_exchange_username = 0x7f09012d;

		public static final int dk_failure_choose = 0x7f090119;

		public static final int dk_find_pwd_hint = 0x7f090084;

		public static final int dk_find_wd = 0x7f090001;

		public static final int dk_forget_pwd_text = 0x7f09008f;

		public static final int dk_free_register = 0x7f090007;

		public static final int dk_game_card = 0x7f0900ad;

		public static final int dk_get_verify_code_again = 0x7f09009a;

		public static final int dk_hint_for_alipay = 0x7f0900f4;

		public static final int dk_imagview_contentdesc = 0x7f090144;

		public static final int dk_input_exchange_money = 0x7f09011e;

		public static final int dk_input_exchange_money2 = 0x7f090125;

		public static final int dk_ku_bi_exchange = 0x7f0900b5;

		public static final int dk_ku_bi_payment = 0x7f0900b6;

		public static final int dk_kubi = 0x7f09011c;

		public static final int dk_kubi_balance = 0x7f0900b2;

		public static final int dk_kubi_balance_account = 0x7f0900b3;

		public static final int dk_kubi_exchange = 0x7f090122;

		public static final int dk_last_pay_mode = 0x7f0900c0;

		public static final int dk_last_recharge_mode = 0x7f0900c2;

		public static final int dk_loading = 0x7f090083;

		public static final int dk_login = 0x7f090005;

		public static final int dk_login_duoku_title_text = 0x7f09008b;

		public static final int dk_login_failed_and_try_later = 0x7f090047;

		public static final int dk_login_ing = 0x7f090058;

		public static final int dk_login_success = 0x7f090059;

		public static final int dk_login_with_baidu_account = 0x7f090008;

		public static final int dk_login_with_duoku_account = 0x7f090009;

		public static final int dk_logining = 0x7f090028;

		public static final int dk_merchandise_name = 0x7f0900b4;

		public static final int dk_mo9_card = 0x7f0900af;

		public static final int dk_modify_nickname_interval_less_15days = 0x7f090043;

		public static final int dk_money_payable = 0x7f0900b0;

		public static final int dk_need_relogin = 0x7f09009d;

		public static final int dk_net_disconnect = 0x7f09012b;

		public static final int dk_net_error = 0x7f09009c;

		public static final int dk_new_pwd_check_error = 0x7f09003f;

		public static final int dk_new_pwd_null = 0x7f09003d;

		public static final int dk_new_pwd_rule_error = 0x7f09003c;

		public static final int dk_null_check = 0x7f090039;

		public static final int dk_other_pay_methods = 0x7f090113;

		public static final int dk_other_pay_mode = 0x7f0900c1;

		public static final int dk_other_recharge_mode = 0x7f0900c3;

		public static final int dk_password = 0x7f090004;

		public static final int dk_password_null = 0x7f090038;

		public static final int dk_password_rule_error = 0x7f090037;

		public static final int dk_pay_by_game_card = 0x7f0900a7;

		public static final int dk_pay_card = 0x7f0900aa;

		public static final int dk_pay_centre = 0x7f0900a6;

		public static final int dk_pay_mode_select = 0x7f0900a8;

		public static final int dk_pay_session_invalid = 0x7f0900fc;

		public static final int dk_paycenter_tip_correct_amount = 0x7f09012f;

		public static final int dk_payment_notice = 0x7f0900b7;

		public static final int dk_payment_process_paying = 0x7f090135;

		public static final int dk_phone_send_login_success = 0x7f090052;

		public static final int dk_phone_send_msg_cannotsendsms = 0x7f090051;

		public static final int dk_phone_send_msg_noNetwork = 0x7f090050;

		public static final int dk_phone_send_msg_nosimcard = 0x7f09004f;

		public static final int dk_phone_send_textmsg_default = 0x7f09004e;

		public static final int dk_phone_with_colon = 0x7f090092;

		public static final int dk_phonenum_had_bind = 0x7f090042;

		public static final int dk_phonenum_null = 0x7f090041;

		public static final int dk_phonenum_rule_error = 0x7f090040;

		public static final int dk_pre_pwd_error = 0x7f09003a;

		public static final int dk_pre_pwd_null = 0x7f09003b;

		public static final int dk_prefecture_game_title = 0x7f0900a4;

		public static final int dk_prefecture_other_title = 0x7f0900a5;

		public static final int dk_processing_wait = 0x7f090121;

		public static final int dk_pwd_error = 0x7f09002f;

		public static final int dk_pwd_login_hint = 0x7f09008e;

		public static final int dk_pwd_null = 0x7f090030;

		public static final int dk_ratio_kubi = 0x7f090126;

		public static final int dk_recharge_card = 0x7f0900a9;

		public static final int dk_register_agreement_hint = 0x7f09005c;

		public static final int dk_register_licence = 0x7f09005d;

		public static final int dk_register_name_digits = 0x7f09009b;

		public static final int dk_register_now = 0x7f090088;

		public static final int dk_register_phone = 0x7f090089;

		public static final int dk_register_pwd_hint = 0x7f09005b;

		public static final int dk_register_username_hint = 0x7f09005a;

		public static final int dk_reinput_exchange_money = 0x7f090120;

		public static final int dk_remember_login_state = 0x7f090002;

		public static final int dk_retry = 0x7f09012c;

		public static final int dk_select_card_amount = 0x7f0900c6;

		public static final int dk_show_passord = 0x7f090062;

		public static final int dk_sms_all = 0x7f090056;

		public static final int dk_sms_cmcc = 0x7f090053;

		public static final int dk_sms_ctcc = 0x7f090055;

		public static final int dk_sms_cucc = 0x7f090054;

		public static final int dk_sms_strategy = 0x7f090057;

		public static final int dk_staus_bar_complete = 0x7f0900a0;

		public static final int dk_staus_bar_complete_toinstall = 0x7f0900a3;

		public static final int dk_staus_bar_failure = 0x7f0900a1;

		public static final int dk_staus_bar_failure_retry = 0x7f0900a2;

		public static final int dk_staus_bar_start = 0x7f09009f;

		public static final int dk_str_tip_bind_phone = 0x7f09004b;

		public static final int dk_str_tip_modify_pass = 0x7f09004a;

		public static final int dk_telnum = 0x7f09011a;

		public static final int dk_text_register_licence = 0x7f090021;

		public static final int dk_thirdparty_login = 0x7f090143;

		public static final int dk_thirdparty_login_failure = 0x7f090029;

		public static final int dk_tip = 0x7f090128;

		public static final int dk_tip_alipay_exchange_ratio = 0x7f0900f3;

		public static final int dk_tip_alipay_tip_jinbiamount = 0x7f0900f5;

		public static final int dk_tip_alipay_tip_jinbiamount1 = 0x7f0900f6;

		public static final int dk_tip_alipay_tip_jinbiamount2 = 0x7f0900f7;

		public static final int dk_tip_card_info_content = 0x7f0900ec;

		public static final int dk_tip_card_info_extend_mobile = 0x7f0900ed;

		public static final int dk_tip_card_info_extend_specity = 0x7f0900ef;

		public static final int dk_tip_card_info_extend_unicom = 0x7f0900ee;

		public static final int dk_tip_card_info_title = 0x7f0900c7;

		public static final int dk_tip_card_number = 0x7f0900d5;

		public static final int dk_tip_card_number_error = 0x7f0900dd;

		public static final int dk_tip_card_number_hint = 0x7f0900d7;

		public static final int dk_tip_card_pass = 0x7f0900d6;

		public static final int dk_tip_card_password_error = 0x7f0900de;

		public static final int dk_tip_card_password_hint = 0x7f0900d8;

		public static final int dk_tip_choose_recharge_amount = 0x7f0900f1;

		public static final int dk_tip_choose_recharge_ratio = 0x7f0900f2;

		public static final int dk_tip_current_amount = 0x7f0900bf;

		public static final int dk_tip_exchange_amount = 0x7f0900c8;

		public static final int dk_tip_exchange_amount_most = 0x7f0900cc;

		public static final int dk_tip_exchange_fail = 0x7f0900ce;

		public static final int dk_tip_exchange_gold_amount = 0x7f0900c9;

		public static final int dk_tip_exchange_gold_number = 0x7f0900ca;

		public static final int dk_tip_exchange_gold_success = 0x7f0900cb;

		public static final int dk_tip_exchange_no_enough = 0x7f0900cf;

		public static final int dk_tip_exchange_rate = 0x7f0900cd;

		public static final int dk_tip_game_card_number_hint = 0x7f0900db;

		public static final int dk_tip_game_card_please_select = 0x7f0900d0;

		public static final int dk_tip_hisotry_recharge = 0x7f09010d;

		public static final int dk_tip_history_failed = 0x7f09010a;

		public static final int dk_tip_history_none = 0x7f090100;

		public static final int dk_tip_history_none_extend = 0x7f090102;

		public static final int dk_tip_history_ongoing = 0x7f09010b;

		public static final int dk_tip_history_ongoing_info = 0x7f09010e;

		public static final int dk_tip_history_order_id = 0x7f090104;

		public static final int dk_tip_history_order_id_extend = 0x7f090107;

		public static final int dk_tip_history_order_status = 0x7f090108;

		public static final int dk_tip_history_pay_method = 0x7f090103;

		public static final int dk_tip_history_recharge_amount = 0x7f090105;

		public static final int dk_tip_history_recharge_method = 0x7f090106;

		public static final int dk_tip_history_retry_load = 0x7f090109;

		public static final int dk_tip_history_status = 0x7f0900ff;

		public static final int dk_tip_history_success = 0x7f090101;

		public static final int dk_tip_history_use = 0x7f09010c;

		public static final int dk_tip_input_card_number = 0x7f0900d3;

		public static final int dk_tip_input_card_password = 0x7f0900d4;

		public static final int dk_tip_is_not_pay = 0x7f0900e5;

		public static final int dk_tip_kubi_pay_info = 0x7f0900eb;

		public static final int dk_tip_mobile_card_number_hint = 0x7f0900d9;

		public static final int dk_tip_mobile_card_password_hint = 0x7f0900da;

		public static final int dk_tip_pay_dialog_all_amount = 0x7f0900e2;

		public static final int dk_tip_pay_dialog_good_price = 0x7f0900e3;

		public static final int dk_tip_pay_dialog_kubi_save = 0x7f0900e4;

		public static final int dk_tip_payment_abort = 0x7f0900dc;

		public static final int dk_tip_payment_error = 0x7f0900df;

		public static final int dk_tip_payment_fail = 0x7f0900d1;

		public static final int dk_tip_payment_network_error = 0x7f0900e8;

		public static final int dk_tip_payment_network_time_out = 0x7f0900e9;

		public static final int dk_tip_payment_other_error = 0x7f0900e7;

		public static final int dk_tip_payment_success = 0x7f0900d2;

		public static final int dk_tip_payment_webview_generic_error = 0x7f0900ea;

		public static final int dk_tip_progress_get_info = 0x7f0900e0;

		public static final int dk_tip_progress_pay_info = 0x7f0900e1;

		public static final int dk_tip_recharge_already_submit = 0x7f0900f0;

		public static final int dk_tip_recharge_amount_error = 0x7f0900e6;

		public static final int dk_trade_info = 0x7f090110;

		public static final int dk_trade_status = 0x7f09010f;

		public static final int dk_traderesult_tipinfo = 0x7f09012e;

		public static final int dk_tv_pre_pwd_input = 0x7f090070;

		public static final int dk_tv_string_account_history = 0x7f090064;

		public static final int dk_tv_string_account_input = 0x7f090076;

		public static final int dk_tv_string_account_no_bind = 0x7f090069;

		public static final int dk_tv_string_charge_history = 0x7f090063;

		public static final int dk_tv_string_confire_new_pwd = 0x7f090073;

		public static final int dk_tv_string_cur_bind_phone = 0x7f09006a;

		public static final int dk_tv_string_loading = 0x7f090075;

		public static final int dk_tv_string_login_with_bd_account = 0x7f090078;

		public static final int dk_tv_string_new_phone = 0x7f09006d;

		public static final int dk_tv_string_new_pwd = 0x7f090072;

		public static final int dk_tv_string_pre_bind_phone = 0x7f09006b;

		public static final int dk_tv_string_pre_pwd = 0x7f09006f;

		public static final int dk_tv_string_register_service_lease = 0x7f09007a;

		public static final int dk_tv_string_req_bind_msg = 0x7f09007c;

		public static final int dk_tv_string_req_bind_msg_2 = 0x7f09007d;

		public static final int dk_tv_string_req_bind_phone_tip_1 = 0x7f090081;

		public static final int dk_tv_string_req_bind_phone_tip_2 = 0x7f090082;

		public static final int dk_tv_string_tip = 0x7f090080;

		public static final int dk_tv_string_verifycode = 0x7f090066;

		public static final int dk_user_invalide = 0x7f090129;

		public static final int dk_user_login_name_null = 0x7f090024;

		public static final int dk_user_login_pwderror = 0x7f090014;

		public static final int dk_user_login_sucess = 0x7f09000f;

		public static final int dk_user_login_usernotexist = 0x7f090013;

		public static final int dk_user_loginbaidu_namepwd_null = 0x7f090015;

		public static final int dk_user_pwd_error = 0x7f09000d;

		public static final int dk_user_pwd_null = 0x7f09000c;

		public static final int dk_user_register_fail1 = 0x7f090019;

		public static final int dk_user_register_fail2 = 0x7f09001a;

		public static final int dk_user_register_licence_hint_ok = 0x7f090016;

		public static final int dk_user_register_name_exit = 0x7f09001f;

		public static final int dk_user_register_nameerror = 0x7f09000b;

		public static final int dk_user_register_phonenum = 0x7f090017;

		public static final int dk_user_register_success = 0x7f090018;

		public static final int dk_user_request_fail = 0x7f090020;

		public static final int dk_user_requesterror_net_dead = 0x7f090012;

		public static final int dk_user_requesterror_net_timeout = 0x7f090010;

		public static final int dk_user_requesterror_server_dead = 0x7f090011;

		public static final int dk_user_thirdparty_login_failure = 0x7f090025;

		public static final int dk_user_welcome_add_info = 0x7f090027;

		public static final int dk_user_welcome_back_info = 0x7f090026;

		public static final int dk_userlogin_forgetpwd_confirm = 0x7f090023;

		public static final int dk_userlogin_forgetpwd_confirm_nobind = 0x7f090022;

		public static final int dk_userlogin_progress = 0x7f09000e;

		public static final int dk_username_cover = 0x7f090035;

		public static final int dk_username_digit_11 = 0x7f090036;

		public static final int dk_username_error = 0x7f090033;

		public static final int dk_username_null = 0x7f090034;

		public static final int dk_username_or_pwd_error = 0x7f090046;

		public static final int dk_username_register = 0x7f090006;

		public static final int dk_userregister_licence = 0x7f090145;

		public static final int dk_userregister_phonenum_progress = 0x7f09001b;

		public static final int dk_userregister_progress = 0x7f09000a;

		public static final int dk_userregister_success_1 = 0x7f09001e;

		public static final int dk_verifycode_error = 0x7f090031;

		public static final int dk_verifycode_null = 0x7f090032;

		public static final int dk_wealth_card = 0x7f0900ac;

		public static final int dk_welcome_to_reg_duoku = 0x7f090085;

		public static final int dk_xinlang_weibo_progress_info = 0x7f090048;

		public static final int dk_xkubi = 0x7f090123;

		public static final int dk_youxibi = 0x7f090127;

		public static final int download_mgr_common_1 = 0x7f09015f;

		public static final int download_mgr_common_2 = 0x7f090160;

		public static final int download_mgr_common_3 = 0x7f090161;

		public static final int download_mgr_dialog_delete_pak_1 = 0x7f090162;

		public static final int download_mgr_dialog_delete_pak_2 = 0x7f090163;

		public static final int download_mgr_dialog_error_1 = 0x7f090169;

		public static final int download_mgr_dialog_error_2 = 0x7f09016a;

		public static final int download_mgr_dialog_move_pak_1 = 0x7f090164;

		public static final int download_mgr_dialog_move_pak_2 = 0x7f090165;

		public static final int download_mgr_dialog_no_space_1 = 0x7f090166;

		public static final int download_mgr_dialog_no_space_2 = 0x7f090167;

		public static final int download_mgr_dialog_no_space_3 = 0x7f090168;

		public static final int duoku_id = 0x7f090152;

		public static final int duoku_key = 0x7f090153;

		public static final int duoku_orientation = 0x7f090154;

		public static final int exit = 0x7f09015e;

		public static final int find_new_version_prompt_update_check = 0x7f09013a;

		public static final int force_version_prompt_update_check = 0x7f090140;

		public static final int net_problem_check_failed_update_check = 0x7f090141;

		public static final int new_version_check_failed_prompt_update_check = 0x7f09013f;

		public static final int no_new_version_prompt_update_check = 0x7f090138;

		public static final int text_login_cancel = 0x7f09014e;

		public static final int text_login_failinfo = 0x7f09014f;

		public static final int text_login_success = 0x7f09014c;

		public static final int text_logining = 0x7f09014d;

		public static final int text_netexception = 0x7f09014b;

		public static final int update_apk_size_prompt_update_check = 0x7f09013b;

		public static final int update_dialog_cancel_update_check = 0x7f09013e;

		public static final int update_dialog_ok_update_check = 0x7f09013d;

		public static final int update_dialog_titile_update_check = 0x7f090139;

		public static final int update_must_be = 0x7f09013c;

		public static final int use_anlytics = 0x7f090159;

		public static final int use_anlytics_flurry = 0x7f09015b;

		public static final int use_platform = 0x7f090146;

		public static final int use_platform_91 = 0x7f090148;

		public static final int use_platform_device = 0x7f090150;

		public static final int use_platform_duoku = 0x7f090151;

		public static final int use_push = 0x7f090155;

		public static final int use_push_baidu = 0x7f090157;
	}
	public static final class style {

		public static final int AppTheme = 0x7f0a0000;

		public static final int myDialogTheme = 0x7f0a0001;

		public static final int tabbar_top_style = 0x7f0a0002;

		public static final int payment_button_style = 0x7f0a0003;

		public static final int payment_scrollview_style = 0x7f0a0004;

		public static final int Theme_TransparentBgDialog = 0x7f0a0005;

		public static final int dk_style_user_center_recordlist = 0x7f0a0009;

		public static final int dk_style_user_center_recordlist_large = 0x7f0a000a;

		public static final int dk_style_user_edittext = 0x7f0a000b;

		public static final int payment_dialog_style = 0x7f0a0007;

		public static final int DK_Theme_NoBackGround = 0x7f0a0006;

		public static final int DK_Theme_NoBackGround_NoAnimation = 0x7f0a0008;
	}
	public static final class styleable {

		public static final int[] DKFlowLayout = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };

		public static final int[] DKFlowLayout_LayoutParams = { 0x7f010004, 0x7f010005, 0x7f010006 };

		public static final int DKFlowLayout_LayoutParams_layout_horizontalSpacing = 1;

		public static final int DKFlowLayout_LayoutParams_layout_newLine = 0;

		public static final int DKFlowLayout_LayoutParams_layout_verticalSpacing = 2;

		public static final int DKFlowLayout_debugDraw = 3;

		public static final int DKFlowLayout_horizontalSpacing = 0;

		public static final int DKFlowLayout_orientation = 2;

		public static final int DKFlowLayout_verticalSpacing = 1;

		public static final int[] TextWithLine = { };
	}
}
