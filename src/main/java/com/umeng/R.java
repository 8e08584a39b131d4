package com.umeng;

public final class R {
    public static final class drawable {
        public static final int umeng_socialize_back_icon = 0x7f080367;
        public static final int umeng_socialize_btn_bg = 0x7f080368;
        public static final int umeng_socialize_copy = 0x7f080369;
        public static final int umeng_socialize_copyurl = 0x7f08036a;
        public static final int umeng_socialize_delete = 0x7f08036b;
        public static final int umeng_socialize_edit_bg = 0x7f08036c;
        public static final int umeng_socialize_menu_default = 0x7f08036e;
        public static final int umeng_socialize_more = 0x7f08036f;
        public static final int umeng_socialize_share_music = 0x7f080372;
        public static final int umeng_socialize_share_video = 0x7f080373;
        public static final int umeng_socialize_share_web = 0x7f080374;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 0x7f09061b;
        public static final int root = 0x7f090644;
        public static final int socialize_image_view = 0x7f090676;
        public static final int socialize_text_view = 0x7f090677;
        public static final int umeng_back = 0x7f09072a;
        public static final int umeng_del = 0x7f09072b;
        public static final int umeng_image_edge = 0x7f09072c;
        public static final int umeng_share_btn = 0x7f09072d;
        public static final int umeng_share_icon = 0x7f09072e;
        public static final int umeng_socialize_follow = 0x7f09072f;
        public static final int umeng_socialize_follow_check = 0x7f090730;
        public static final int umeng_socialize_share_bottom_area = 0x7f090731;
        public static final int umeng_socialize_share_edittext = 0x7f090732;
        public static final int umeng_socialize_share_titlebar = 0x7f090733;
        public static final int umeng_socialize_share_word_num = 0x7f090734;
        public static final int umeng_socialize_titlebar = 0x7f090735;
        public static final int umeng_title = 0x7f090736;
        public static final int umeng_web_title = 0x7f090737;
        public static final int webView = 0x7f09074f;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0c01dd;
        public static final int umeng_socialize_oauth_dialog = 0x7f0c01f6;
        public static final int umeng_socialize_share = 0x7f0c01f7;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f1000a6;
        public static final int umeng_socialize_sharetodouban = 0x7f1001d2;
        public static final int umeng_socialize_sharetolinkin = 0x7f1001d3;
        public static final int umeng_socialize_sharetorenren = 0x7f1001d4;
        public static final int umeng_socialize_sharetosina = 0x7f1001d5;
        public static final int umeng_socialize_sharetotencent = 0x7f1001d6;
        public static final int umeng_socialize_sharetotwitter = 0x7f1001d7;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 0x7f1101f8;
        public static final int umeng_socialize_popup_dialog = 0x7f110314;

        private style() {
        }
    }

    private R() {
    }
}
