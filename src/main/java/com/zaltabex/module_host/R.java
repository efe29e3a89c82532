package com.zaltabex.module_host;

public final class R {
  private R() {}

  public static final class color {
    public static int main_rb_text = 2131100229;

    private color() {}
  }

  public static final class drawable {
    public static int baseline_arrow_back_24 = 2131231322;

    public static int collection_bg = 2131231372;

    public static int main_tab1 = 2131232082;

    public static int main_tab2 = 2131232083;

    public static int main_tab3 = 2131232084;

    public static int mine_item_bg = 2131232257;

    public static int shape_background_setting_bottom = 2131232316;

    public static int shape_background_viewpager2_home = 2131232317;

    public static int shape_background_voice_setting = 2131232318;

    public static int shape_bg_item_talk = 2131232329;

    public static int shape_btn_background_reset_setting = 2131232333;

    public static int shape_btn_learn_word_10 = 2131232336;

    public static int shape_btn_learn_word_50 = 2131232337;

    public static int shape_seekbar_background = 2131232364;

    public static int shape_thumb_background = 2131232366;

    public static int voice_bg = 2131232436;

    private drawable() {}
  }

  public static final class id {
    public static int banner = 2131296712;

    public static int btn_learn_word_10 = 2131296848;

    public static int btn_learn_word_50 = 2131296849;

    public static int btn_reset_setting = 2131296851;

    public static int cl_item_talk = 2131296922;

    public static int cl_item_word_more = 2131296923;

    public static int cl_voice_setting = 2131296924;

    public static int fl_ad = 2131297064;

    public static int item_iv_collect_basic_word_more = 2131297130;

    public static int item_tv_ch_basic_word_more = 2131297132;

    public static int item_tv_kor_basic_word_more = 2131297133;

    public static int ivLauncherBg = 2131297167;

    public static int iv_back = 2131297193;

    public static int iv_back_basic_word_more = 2131297194;

    public static int iv_back_learn_word = 2131297195;

    public static int iv_back_talk = 2131297196;

    public static int iv_back_voice_setting = 2131297197;

    public static int iv_back_word_more = 2131297198;

    public static int iv_bg = 2131297200;

    public static int iv_collect = 2131297203;

    public static int iv_collect_talk = 2131297204;

    public static int iv_collection = 2131297205;

    public static int iv_head = 2131297209;

    public static int iv_lydh = 2131297215;

    public static int iv_next_learn_word = 2131297216;

    public static int iv_pause_learn_word = 2131297217;

    public static int iv_play_learn_word = 2131297219;

    public static int iv_pre_learn_word = 2131297220;

    public static int iv_rcdh = 2131297222;

    public static int iv_shzs = 2131297225;

    public static int iv_sz_basic_word_more = 2131297227;

    public static int iv_sz_learn_word = 2131297228;

    public static int iv_sz_talk = 2131297229;

    public static int iv_vip = 2131297232;

    public static int iv_voice = 2131297233;

    public static int line1 = 2131297847;

    public static int line2 = 2131297848;

    public static int ll_back = 2131297866;

    public static int ll_bottom = 2131297867;

    public static int ll_tab1 = 2131297870;

    public static int ll_tab2 = 2131297871;

    public static int ll_user = 2131297872;

    public static int magicIndicator = 2131297885;

    public static int rb_tab1 = 2131298279;

    public static int rb_tab2 = 2131298280;

    public static int rb_tab3 = 2131298281;

    public static int rg = 2131298299;

    public static int rl_login = 2131298327;

    public static int rv_basic_word_more = 2131298344;

    public static int rv_data = 2131298345;

    public static int rv_fx = 2131298346;

    public static int rv_kc = 2131298347;

    public static int rv_talk_activity = 2131298348;

    public static int sb_yindiao = 2131298361;

    public static int sb_yinliang = 2131298362;

    public static int sb_yinsu = 2131298363;

    public static int splashAdContainer = 2131298472;

    public static int tv = 2131298606;

    public static int tv_about = 2131298735;

    public static int tv_ch_str_talk = 2131298744;

    public static int tv_clean = 2131298745;

    public static int tv_collection = 2131298747;

    public static int tv_dismiss_setting = 2131298751;

    public static int tv_empty = 2131298754;

    public static int tv_en_learn = 2131298755;

    public static int tv_en_str_talk = 2131298756;

    public static int tv_feedback = 2131298757;

    public static int tv_hanyu_learn = 2131298760;

    public static int tv_id = 2131298762;

    public static int tv_kc1 = 2131298763;

    public static int tv_kc2 = 2131298764;

    public static int tv_kf = 2131298765;

    public static int tv_kor = 2131298766;

    public static int tv_kor_str_talk = 2131298767;

    public static int tv_loop_setting = 2131298768;

    public static int tv_more_fx = 2131298771;

    public static int tv_more_kc = 2131298772;

    public static int tv_name = 2131298773;

    public static int tv_num_all = 2131298774;

    public static int tv_num_current = 2131298775;

    public static int tv_title = 2131298882;

    public static int tv_title_basic_word_more = 2131298883;

    public static int tv_title_learn_word = 2131298884;

    public static int tv_title_talk = 2131298885;

    public static int tv_title_voice_setting = 2131298886;

    public static int tv_title_word_more = 2131298887;

    public static int tv_voice_setting = 2131298890;

    public static int tv_yindiao_voice_setting = 2131298897;

    public static int tv_yinliang_voice_setting = 2131298898;

    public static int tv_yinsu_voice_setting = 2131298899;

    public static int tv_ys = 2131298900;

    public static int tv_zh = 2131298901;

    public static int tv_zhongwen_learn = 2131298902;

    public static int viewPager = 2131298956;

    public static int view_setting = 2131298960;

    public static int vp_lear_word = 2131298974;

    public static int web = 2131298975;

    private id() {}
  }

  public static final class layout {
    public static int activity_basic_word_more_home = 2131492893;

    public static int activity_homeword_more = 2131492903;

    public static int activity_launcher = 2131492906;

    public static int activity_learnword_home = 2131492907;

    public static int activity_main = 2131492909;

    public static int activity_more_kc = 2131492911;

    public static int activity_more_wz = 2131492912;

    public static int activity_my_collection = 2131492914;

    public static int activity_my_home = 2131492915;

    public static int activity_setting_voice_home = 2131492923;

    public static int activity_talk_home = 2131492926;

    public static int activity_web = 2131492940;

    public static int fragment_duihua = 2131493221;

    public static int fragment_home = 2131493223;

    public static int fragment_mine = 2131493226;

    public static int fragment_not_user_module_mine = 2131493227;

    public static int fragment_scb = 2131493228;

    public static int fragment_study = 2131493232;

    public static int item_basic_word_more = 2131493240;

    public static int item_collection = 2131493241;

    public static int item_kc = 2131493244;

    public static int item_kepu_art = 2131493245;

    public static int item_learntalk_home = 2131493247;

    public static int item_learnword_home = 2131493248;

    public static int item_talk = 2131493251;

    public static int setting_bottom_learn_word = 2131493562;

    private layout() {}
  }

  public static final class mipmap {
    public static int aa_icon_shoucang_home = 2131558406;

    public static int aa_icon_shoucang_home_nor = 2131558407;

    public static int aa_title_xiahuaxian = 2131558412;

    public static int arrow_right = 2131558414;

    public static int bg_home_tab = 2131558432;

    public static int empty_collection = 2131558440;

    public static int icon_bf = 2131558479;

    public static int icon_fh = 2131558512;

    public static int icon_gywm = 2131558518;

    public static int icon_jinru = 2131558519;

    public static int icon_lxkf = 2131558525;

    public static int icon_next_home = 2131558529;

    public static int icon_pause = 2131558530;

    public static int icon_play_hoem = 2131558532;

    public static int icon_pre_home = 2131558533;

    public static int icon_qlhc = 2131558535;

    public static int icon_sc_nor = 2131558537;

    public static int icon_sc_sel = 2131558538;

    public static int icon_sz_home = 2131558554;

    public static int icon_wdsc = 2131558564;

    public static int icon_yjfk = 2131558566;

    public static int icon_yssz = 2131558567;

    public static int icon_zt = 2131558572;

    public static int kc_fm_1 = 2131558577;

    public static int kc_fm_2 = 2131558578;

    public static int kc_small_1 = 2131558579;

    public static int kc_small_2 = 2131558580;

    public static int tab_sy_nor = 2131558596;

    public static int tab_sy_sel = 2131558597;

    public static int tab_wd_nor = 2131558598;

    public static int tab_wd_sel = 2131558599;

    public static int tab_xx_nor = 2131558600;

    public static int tab_xx_sel = 2131558601;

    public static int tx_nor = 2131558606;

    public static int tx_sel = 2131558607;

    public static int vip_wkt = 2131558657;

    public static int vip_ykt = 2131558658;

    public static int wd_bg = 2131558659;

    public static int xx_banner = 2131558660;

    public static int xx_banner2 = 2131558661;

    public static int xx_banner3 = 2131558662;

    public static int xx_icon_gd = 2131558663;

    public static int xx_icon_lydh = 2131558664;

    public static int xx_icon_rcdh = 2131558665;

    public static int xx_icon_shzs = 2131558666;

    private mipmap() {}
  }

  public static final class style {
    public static int AlertDialogStyle = 2131886083;

    public static int RadioButtonMain = 2131886430;

    private style() {}
  }
}
