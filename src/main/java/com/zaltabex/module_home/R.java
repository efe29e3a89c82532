package com.zaltabex.module_home;

public final class R {
    private R() {}

    public static final class id {
        public static int bannerLayout = 2131296713;

        public static int flAdBannerContainer = 2131297060;
        public static int flAdContainer = 2131297061;
        public static int flAdSplashContainer = 2131297062;

        public static int flowLayout = 2131297071;

        public static int llGg = 2131297860;

        public static int tvCamera = 2131298610;
        public static int tvChannelInfo = 2131298613;
        public static int tvCombo = 2131298617;
        public static int tvFilex = 2131298636;
        public static int tvGallery = 2131298641;
        public static int tvGetVideoList = 2131298642;
        public static int tvGetVideoUrl = 2131298643;
        public static int tvGoCollection = 2131298644;
        public static int tvGoPlayHistory = 2131298646;
        public static int tvGoPlayVideo = 2131298647;
        public static int tvGoPlayVideoList = 2131298648;
        public static int tvGoUserinfo = 2131298650;
        public static int tvGoVideoList = 2131298651;
        public static int tvLocation = 2131298657;
        public static int tvNeedPay = 2131298661;
        public static int tvP1 = 2131298667;
        public static int tvP2 = 2131298668;
        public static int tvP3 = 2131298669;
        public static int tvP4 = 2131298670;
        public static int tvP5 = 2131298671;
        public static int tvPayFunction = 2131298672;
        public static int tvPerMore = 2131298673;
        public static int tvPermission = 2131298674;
        public static int tvSelectPhoto = 2131298688;
        public static int tvSelectVideo = 2131298690;
        public static int tvShowBannerAd = 2131298694;
        public static int tvShowFullAd = 2131298695;
        public static int tvShowFullAd1 = 2131298696;
        public static int tvShowInfoAd = 2131298697;
        public static int tvShowInsertAd = 2131298698;
        public static int tvShowInsertAd1 = 2131298699;
        public static int tvShowRewardAd = 2131298700;
        public static int tvShowSplashAd = 2131298701;
        public static int tvSpecialInfo = 2131298706;
        public static int tvV3Ad = 2131298726;

        private id() {}
    }

    public static final class layout {
        public static int activity_v3ad_test = 2131492938;
        public static int fragment_home_page = 2131493224;

        private layout() {}
    }

    public static final class string {
        public static int hello_blank_fragment = 2131821166;

        private string() {}
    }
}
