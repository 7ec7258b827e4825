package com.fenrevik.bharat.app;

public final class R {
    private R() {}

    public static final class color {
        public static int bgColor1 = 0x7f050021;
        public static int bgColor2 = 0x7f050022;
        public static int black = 0x7f050023;
        public static int grey64 = 0x7f05005e;
        public static int grey80 = 0x7f05005f;
        public static int statusColor = 0x7f05027a;
        public static int white = 0x7f050283;

        private color() {}
    }

    public static final class drawable {
        public static int buttonenablewithsolid = 0x7f070082;
        public static int dialog_rounded_back = 0x7f070088;
        public static int ic_launcher_background = 0x7f07008d;
        public static int ic_launcher_foreground = 0x7f07008e;
        public static int splash = 0x7f0700de;

        private drawable() {}
    }

    public static final class id {
        public static int btnTryAgain = 0x7f080062;
        public static int message = 0x7f080108;
        public static int noInternetDescription = 0x7f080134;
        public static int noInternetLayout = 0x7f080135;
        public static int noInternetLogo = 0x7f080136;
        public static int noInternetTitle = 0x7f080137;
        public static int progressBar = 0x7f080155;
        public static int rememberMe = 0x7f08015b;
        public static int splash_image_screen = 0x7f080199;
        public static int textNo = 0x7f0801c0;
        public static int textYes = 0x7f0801c5;
        public static int title = 0x7f0801d0;
        public static int webView = 0x7f0801ed;
        public static int webViewLayout = 0x7f0801ee;

        private id() {}
    }

    public static final class integer {
        public static int isDarkLightTheme = 0x7f09000a;

        private integer() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001c;
        public static int activity_splash = 0x7f0b001d;
        public static int custom_save_password_dialog_layout = 0x7f0b001f;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        public static int bhakti_bharat_url = 0x7f0f001e;
        public static int btnTryAgain = 0x7f0f0025;
        public static int labelAllow = 0x7f0f0033;
        public static int labelDeny = 0x7f0f0034;
        public static int labelDontAskAgain = 0x7f0f0035;
        public static int noConnection = 0x7f0f0095;
        public static int noInternetLongText = 0x7f0f0096;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_BhaktiBharat = 0x7f100057;
        public static int Theme_BhaktiBharat = 0x7f100213;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;

        private xml() {}
    }
}
