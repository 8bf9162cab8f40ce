package com.lorvetix.app.jhk.app;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int color_af1611 = 0x7f05002f;

    public static final int color_ff0000 = 0x7f050030;

    public static final int color_ffe1a0 = 0x7f050031;

    public static final int purple_200 = 0x7f0500bc;

    public static final int purple_500 = 0x7f0500bd;

    public static final int purple_700 = 0x7f0500be;

    public static final int teal_200 = 0x7f0500cc;

    public static final int teal_700 = 0x7f0500cd;

    public static final int white = 0x7f0500d3;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_pay_tip = 0x7f070058;

    public static final int bg_red_num = 0x7f070059;

    public static final int bg_remain_reward = 0x7f07005a;

    public static final int bg_right_tip = 0x7f07005b;

    public static final int bg_tip_center = 0x7f07005c;

    public static final int bg_tip_status = 0x7f07005d;

    public static final int bg_update_badge = 0x7f07005e;

    public static final int bg_update_cancel = 0x7f07005f;

    public static final int bg_update_confirm = 0x7f070060;

    public static final int bg_update_dialog_card = 0x7f070061;

    public static final int btn_back = 0x7f070062;

    public static final int ic_launcher_background = 0x7f070071;

    public static final int ic_launcher_foreground = 0x7f070072;

    public static final int progress_background = 0x7f070094;

    public static final int send_img = 0x7f070096;

    public static final int splash_bg_brand = 0x7f070097;

    public static final int splash_logo_glow = 0x7f070098;

    public static final int splash_logo_transparent = 0x7f070099;

    public static final int splash_progress_brand = 0x7f07009a;

    public static final int splash_progress_spark = 0x7f07009b;

    public static final int test_toast_background = 0x7f07009e;

    public static final int v1 = 0x7f0700a2;

    public static final int v2 = 0x7f0700a3;

    public static final int v3 = 0x7f0700a4;

    public static final int v4 = 0x7f0700a5;

    public static final int v5 = 0x7f0700a6;

    private drawable() {}
  }

  public static final class id {
    public static final int adContainer = 0x7f08003f;

    public static final int alreadyGetMoney = 0x7f080043;

    public static final int alreadyGetMoneyBox = 0x7f080044;

    public static final int btn_back = 0x7f08004d;

    public static final int container = 0x7f080062;

    public static final int content_alliance_ad_container = 0x7f080065;

    public static final int fl_container = 0x7f080086;

    public static final int fl_load_mask = 0x7f080087;

    public static final int fl_update_warn = 0x7f080088;

    public static final int iv_close = 0x7f08009d;

    public static final int ll_remain_num = 0x7f0800ac;

    public static final int ll_reward2 = 0x7f0800ad;

    public static final int ll_tip = 0x7f0800ae;

    public static final int ll_update_progress_container = 0x7f0800af;

    public static final int load_box = 0x7f0800b0;

    public static final int pb_update_inline_progress = 0x7f0800e4;

    public static final int pb_update_progress = 0x7f0800e5;

    public static final int progressBar = 0x7f0800e9;

    public static final int progress_bar = 0x7f0800ea;

    public static final int rl_main = 0x7f0800f1;

    public static final int rl_pay = 0x7f0800f2;

    public static final int splashProgressSpark = 0x7f080117;

    public static final int task_webview = 0x7f080132;

    public static final int tbLayout = 0x7f080133;

    public static final int tv_red_num = 0x7f080153;

    public static final int tv_tip = 0x7f080154;

    public static final int tv_update_content = 0x7f080155;

    public static final int tv_update_inline_progress = 0x7f080156;

    public static final int tv_update_progress = 0x7f080157;

    public static final int tv_update_title = 0x7f080158;

    public static final int versionchecklib_loading_dialog_cancel = 0x7f080164;

    public static final int versionchecklib_version_dialog_cancel = 0x7f080165;

    public static final int versionchecklib_version_dialog_commit = 0x7f080166;

    public static final int vipBgBox = 0x7f08016c;

    public static final int web_view = 0x7f08016f;

    private id() {}
  }

  public static final class layout {
    public static final int activity_contents = 0x7f0b001c;

    public static final int activity_main = 0x7f0b001d;

    public static final int activity_splash = 0x7f0b001e;

    public static final int activity_task_webview = 0x7f0b001f;

    public static final int activity_tube = 0x7f0b0020;

    public static final int activity_video = 0x7f0b0021;

    public static final int dialog_update_downloading = 0x7f0b0032;

    public static final int dialog_update_version = 0x7f0b0033;

    public static final int popup_pay = 0x7f0b0060;

    public static final int popup_tip = 0x7f0b0061;

    public static final int popup_tip_vip = 0x7f0b0062;

    private layout() {}
  }

  public static final class mipmap {
    public static final int aaa = 0x7f0c0000;

    public static final int bg_remain_time = 0x7f0c0001;

    public static final int bg_tip = 0x7f0c0002;

    public static final int bg_tip_center = 0x7f0c0003;

    public static final int cd = 0x7f0c0004;

    public static final int cd2 = 0x7f0c0005;

    public static final int cd3 = 0x7f0c0006;

    public static final int close2 = 0x7f0c0007;

    public static final int fenhong = 0x7f0c0008;

    public static final int fenhong2 = 0x7f0c0009;

    public static final int ic_close = 0x7f0c000a;

    public static final int ic_launcher = 0x7f0c000b;

    public static final int ic_launcher_round = 0x7f0c000c;

    public static final int ic_red = 0x7f0c000d;

    public static final int ic_tip_top = 0x7f0c000f;

    public static final int ic_watch_reward = 0x7f0c0010;

    public static final int logo = 0x7f0c0011;

    public static final int normal1 = 0x7f0c0012;

    public static final int redbg = 0x7f0c0013;

    public static final int splash_image = 0x7f0c0014;

    public static final int splash_image2 = 0x7f0c0015;

    public static final int splash_image3 = 0x7f0c0016;

    public static final int splash_image4 = 0x7f0c0017;

    public static final int splash_image5 = 0x7f0c0018;

    public static final int splash_image6 = 0x7f0c0019;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_load_mask = 0x7f0e001c;

    public static final int app_name = 0x7f0e001d;

    public static final int app_update_warn = 0x7f0e001e;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f0f0009;

    private style() {}
  }

  public static final class xml {
    public static final int anythink_bk_gdt_file_path = 0x7f110000;

    public static final int anythink_bk_sigmob_file_path = 0x7f110001;

    public static final int anythink_bk_tt_file_path = 0x7f110002;

    public static final int file_path = 0x7f110003;

    public static final int hr_file_path = 0x7f110004;

    public static final int mb_provider_paths = 0x7f110005;

    public static final int network_security_config = 0x7f110006;

    public static final int xw_paths = 0x7f11000e;

    private xml() {}
  }
}
