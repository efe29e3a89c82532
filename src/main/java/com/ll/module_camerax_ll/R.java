package com.ll.module_camerax_ll;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int CameraXFragment = 2131296264;

    public static int button_first = 2131296855;

    public static int cameraAuxiliaryLine = 2131296876;

    public static int cameraCountTime = 2131296877;

    public static int cameraFlash = 2131296878;

    public static int cameraRatio = 2131296879;

    public static int cameraShutter = 2131296880;

    public static int cameraSwitch = 2131296881;

    public static int cameraWater = 2131296882;

    public static int clBottom = 2131296912;

    public static int fragment_container = 2131297073;

    public static int ivFlash = 2131297163;

    public static int ivPickPhoto = 2131297175;

    public static int ivPreview = 2131297177;

    public static int iv_line = 2131297212;

    public static int layout = 2131297827;

    public static int nav_graph = 2131298179;

    public static int point1 = 2131298241;

    public static int point2 = 2131298242;

    public static int point3 = 2131298243;

    public static int point4 = 2131298244;

    public static int point5 = 2131298245;

    public static int rvBar = 2131298335;

    public static int textview_first = 2131298566;

    public static int tvWaterTime = 2131298733;

    public static int view_finder = 2131298957;
  }

  public static final class string {
    private string() {}

    public static int first_fragment_label = 2131821142;

    public static int hello_first_fragment = 2131821167;

    public static int hello_second_fragment = 2131821168;

    public static int next = 2131821393;

    public static int previous = 2131821433;

    public static int second_fragment_label = 2131821454;

    public static int title_activity_camera_xactivity = 2131821529;
  }

  public static final class drawable {
    private drawable() {}

    public static int module_poster_seekbar_layer = 2131232268;

    public static int module_poster_seekbar_thumb = 2131232269;

    public static int shape_dialog_top_bar_bg = 2131232346;

    public static int shape_dialog_top_bar_circle = 2131232347;

    public static int shape_lj_btn_bg = 2131232352;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131165392;
  }

  public static final class layout {
    private layout() {}

    public static int activity_camera_xactivity = 2131492896;

    public static int camera_top_screen = 2131493080;

    public static int fragment_camera_x = 2131493220;

    public static int fragment_first = 2131493222;

    public static int view_top_bar_type = 2131493603;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int au_line_1 = 2131558415;

    public static int au_line_2 = 2131558416;

    public static int au_line_3 = 2131558417;

    public static int au_line_4 = 2131558418;

    public static int btn_pz_tr = 2131558437;

    public static int icon_cc_11_nor = 2131558481;

    public static int icon_cc_11_sel = 2131558482;

    public static int icon_cc_34_nor = 2131558483;

    public static int icon_cc_34_sel = 2131558484;

    public static int icon_cc_916_nor = 2131558485;

    public static int icon_cc_916_sel = 2131558486;

    public static int icon_cc_quanpin_nor = 2131558487;

    public static int icon_cc_quanpin_sel = 2131558488;

    public static int icon_fgx_1_nor = 2131558502;

    public static int icon_fgx_1_sel = 2131558503;

    public static int icon_fgx_2_nor = 2131558504;

    public static int icon_fgx_2_sel = 2131558505;

    public static int icon_fgx_3_nor = 2131558506;

    public static int icon_fgx_3_sel = 2131558507;

    public static int icon_fgx_4_nor = 2131558508;

    public static int icon_fgx_4_sel = 2131558509;

    public static int icon_fgx_w_nor = 2131558510;

    public static int icon_fgx_w_sel = 2131558511;

    public static int icon_fzxj_nor = 2131558517;

    public static int icon_lj = 2131558522;

    public static int icon_pz = 2131558534;

    public static int icon_sdt_tr = 2131558539;

    public static int icon_sgd_buliang_nor = 2131558540;

    public static int icon_sgd_buliang_sel = 2131558541;

    public static int icon_sgd_changliang_nor = 2131558542;

    public static int icon_sgd_changliang_sel = 2131558543;

    public static int icon_sgd_zidong_nor = 2131558544;

    public static int icon_sgd_zidong_sel = 2131558545;

    public static int icon_sjsy_nor = 2131558549;

    public static int icon_sjsy_sel = 2131558550;

    public static int icon_sy_nor = 2131558552;

    public static int icon_sy_sel = 2131558553;

    public static int icon_time_10s_nor = 2131558556;

    public static int icon_time_10s_sel = 2131558557;

    public static int icon_time_3s_nor = 2131558558;

    public static int icon_time_3s_sel = 2131558559;

    public static int icon_time_5s_nor = 2131558560;

    public static int icon_time_5s_sel = 2131558561;

    public static int icon_time_nor = 2131558562;

    public static int icon_time_sel = 2131558563;

    public static int icon_xl = 2131558565;

    public static int icon_zb_zbsy = 2131558568;

    public static int icon_zbsy_nor = 2131558569;

    public static int icon_zbsy_sel = 2131558570;

    public static int icon_zp_tr = 2131558571;

    public static int icon_zzjt_nor = 2131558573;

    public static int jjkzt_b = 2131558576;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131623936;
  }

  public static final class style {
    private style() {}

    public static int RoundedStyle = 2131886432;

    public static int Theme_CameraX_AppBarOverlay = 2131886629;

    public static int Theme_CameraX_PopupOverlay = 2131886630;
  }
}
