package com.bw.gamecomb.nto1;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int android_icon_170x170_0 = 2130837504;
        public static final int bw_choose_item_bg = 2130837507;
        public static final int bw_gray_bg = 2130837508;
        public static final int bw_item_pressed = 2130837509;
        public static final int bw_item_unpressed = 2130837510;
        public static final int corner_bg = 2130837511;
        public static final int download_dialog_cancel = 2130837512;
        public static final int download_dialog_ok = 2130837513;
        public static final int gc_alipay_icon = 2130837514;
        public static final int gc_and_icon = 2130837515;
        public static final int gc_anim_title = 2130837516;
        public static final int gc_animation_and = 2130837517;
        public static final int gc_animation_cmcc = 2130837518;
        public static final int gc_animation_game = 2130837519;
        public static final int gc_arrow_big = 2130837520;
        public static final int gc_arrow_little = 2130837521;
        public static final int gc_arrow_text = 2130837522;
        public static final int gc_bank_icon = 2130837523;
        public static final int gc_center_about = 2130837524;
        public static final int gc_center_edit = 2130837525;
        public static final int gc_center_gameshare = 2130837526;
        public static final int gc_center_help = 2130837527;
        public static final int gc_center_look = 2130837528;
        public static final int gc_center_online_service = 2130837529;
        public static final int gc_center_recharge = 2130837530;
        public static final int gc_center_safely = 2130837531;
        public static final int gc_center_save = 2130837532;
        public static final int gc_center_transaction_details = 2130837533;
        public static final int gc_center_welfare = 2130837534;
        public static final int gc_common_problem_search = 2130837535;
        public static final int gc_compact_close = 2130837536;
        public static final int gc_compact_logo = 2130837537;
        public static final int gc_contract_press = 2130837538;
        public static final int gc_default_icon = 2130837539;
        public static final int gc_drag_hide = 2130837540;
        public static final int gc_edit_del = 2130837541;
        public static final int gc_exit_share = 2130837542;
        public static final int gc_game_service_tel = 2130837543;
        public static final int gc_gamehall = 2130837544;
        public static final int gc_icon = 2130837545;
        public static final int gc_icon_0 = 2130837546;
        public static final int gc_icon_1 = 2130837547;
        public static final int gc_icon_3 = 2130837548;
        public static final int gc_icon_4 = 2130837549;
        public static final int gc_icon_5 = 2130837550;
        public static final int gc_icon_extend = 2130837551;
        public static final int gc_icon_rightextend = 2130837552;
        public static final int gc_icon_shrink = 2130837553;
        public static final int gc_logo_cmcc = 2130837554;
        public static final int gc_member_green = 2130837555;
        public static final int gc_member_yellow = 2130837556;
        public static final int gc_migupay_icon = 2130837557;
        public static final int gc_mo9_icon = 2130837558;
        public static final int gc_more_game = 2130837559;
        public static final int gc_notification_icon = 2130837560;
        public static final int gc_online_service_logo = 2130837561;
        public static final int gc_padview_cmss_migu_logo = 2130837562;
        public static final int gc_padview_one_icon = 2130837563;
        public static final int gc_padview_pad_ic = 2130837564;
        public static final int gc_padview_two_icon = 2130837565;
        public static final int gc_pay_checked = 2130837566;
        public static final int gc_pay_unchecked = 2130837567;
        public static final int gc_payment_icon = 2130837568;
        public static final int gc_phonenumber_icon = 2130837569;
        public static final int gc_piccode = 2130837570;
        public static final int gc_piccode_refresh = 2130837571;
        public static final int gc_recharge_sale = 2130837572;
        public static final int gc_recommend_flow_one = 2130837573;
        public static final int gc_recommend_flow_third = 2130837574;
        public static final int gc_recommend_flow_two = 2130837575;
        public static final int gc_recommend_hall = 2130837576;
        public static final int gc_share_qq = 2130837577;
        public static final int gc_share_sina = 2130837578;
        public static final int gc_share_sms = 2130837579;
        public static final int gc_share_weixin_timeline = 2130837580;
        public static final int gc_share_weixinfriend = 2130837581;
        public static final int gc_sound_off = 2130837582;
        public static final int gc_sound_on = 2130837583;
        public static final int gc_start_cmcc = 2130837584;
        public static final int gc_start_game = 2130837585;
        public static final int gc_start_login = 2130837586;
        public static final int gc_start_logo = 2130837587;
        public static final int gc_startview_bg_land = 2130837588;
        public static final int gc_startview_bg_port = 2130837589;
        public static final int gc_step_focused = 2130837590;
        public static final int gc_step_unfocus = 2130837591;
        public static final int gc_telpoint_icon = 2130837592;
        public static final int gc_title_arrow = 2130837593;
        public static final int gc_title_exit = 2130837594;
        public static final int gc_title_logo = 2130837595;
        public static final int gc_toast_tip_horizontal = 2130837596;
        public static final int gc_toast_tip_vertical = 2130837597;
        public static final int gc_user_center = 2130837598;
        public static final int gc_weixin_icon = 2130837599;
        public static final int gc_window = 2130837600;
        public static final int ic_launcher = 2130837601;
        public static final int icon = 2130837505;
        public static final int myselector = 2130837602;
        public static final int pay_fail = 2130837603;
        public static final int pay_ok = 2130837604;
        public static final int pn_icon = 2130837506;
    }
    public static final class id {
        public static final int btn_cancel = 2131361798;
        public static final int btn_ok = 2131361796;
        public static final int bw_loginlinearlayout = 2131361793;
        public static final int bw_logintoastlayout = 2131361792;
        public static final int bw_logintoasttext = 2131361795;
        public static final int notification_content = 2131361800;
        public static final int notification_img = 2131361799;
        public static final int pay_image = 2131361794;
        public static final int view_unsee = 2131361797;
    }
    public static final class layout {
        public static final int bw_toastshow = 2131099648;
        public static final int dialog_choose_item = 2131099649;
        public static final int notification_message_pic = 2131099650;
    }
    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
        public static final int ic_launcher_background = 2130903041;
        public static final int ic_launcher_foreground = 2130903042;
        public static final int ic_launcher_round = 2130903043;
    }
    public static final class raw {
        public static final int opening_sound = 2131165184;
    }
    public static final class string {
        public static final int app_id = 2131034115;
        public static final int app_name = 2131034112;
        public static final int bw_an = 2131034128;
        public static final int facebook_app_id = 2131034116;
        public static final int fb_login_protocol_scheme = 2131034114;

        public static final int g_class_name = 2131034127;
        public static final int game_payment_loading = 2131034121;
        public static final int gamehelper_app_misconfigured = 2131034118;
        public static final int gamehelper_license_failed = 2131034119;
        public static final int gamehelper_sign_in_failed = 2131034117;
        public static final int gamehelper_unknown_error = 2131034120;

        public static final int nimble_configuration = 2131034113;

        public static final int TID_BUTTON_CANCEL = 2131034123;
        public static final int TID_ERROR_NO_ACCOUNTS_PERMISSION = 2131034125;
        public static final int TID_ERROR_NO_PRIMARY_ACCOUNT = 2131034126;
        public static final int TID_INGAME_MESSAGE_SURVEY1_TITLE = 2131034124;
        public static final int TID_POPUP_SETTINGS_HEADER = 2131034122;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131296257;
        public static final int AppTheme = 2131296258;
        public static final int Theme_billing_dialog = 2131296259;
        public static final int dialog = 2131296256;
    }
    public static final class xml {
        public static final int backupscheme = 2130968576;
    }

    public static final class color {
        public static final int gc_black = 2131230725;
        public static final int gc_gray = 2131230724;
        public static final int gc_green = 2131230721;
        public static final int gc_light_green = 2131230722;
        public static final int gc_white = 2131230723;
        public static final int transparent = 2131230720;
    }
}
