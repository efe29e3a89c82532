package com.ll.permission;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int dialog_bg_color = 2131099818;

    public static int dialog_cancel_color = 2131099819;

    public static int dialog_title_color = 2131099822;
  }

  public static final class drawable {
    private drawable() {}

    public static int dialog_bg = 2131231686;

    public static int dialog_bg_dark = 2131231687;

    public static int icon_calendar = 2131231801;

    public static int icon_camera = 2131231802;

    public static int icon_microphone = 2131231805;

    public static int icon_orientation = 2131231807;

    public static int icon_photoalbum = 2131231808;

    public static int icon_sensor = 2131231810;

    public static int icon_shutdown_01 = 2131231811;

    public static int icon_store = 2131231812;

    public static int icon_telephone = 2131231813;

    public static int shape_cancel_btn_bg = 2131232338;

    public static int shape_confirm_btn_bg = 2131232344;

    public static int shape_icon_bg = 2131232350;
  }

  public static final class id {
    private id() {}

    public static int dialogRoot = 2131296990;

    public static int ivClose = 2131297148;

    public static int ivIcon = 2131297165;

    public static int rlContent = 2131298318;

    public static int tvCancel = 2131298612;

    public static int tvConfirm = 2131298619;

    public static int tvContent = 2131298620;

    public static int tvTitle = 2131298715;

    public static int tvTop = 2131298716;
  }

  public static final class layout {
    private layout() {}

    public static int dialog_permission_preview = 2131493199;
  }

  public static final class style {
    private style() {}

    public static int StyleBaseDialog = 2131886485;
  }
}
