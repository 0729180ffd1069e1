package com.ralvotix;

public final class R {

    public static final class color {
        private color() {
        }

        public static int black = 2131099687;
        public static int purple_200 = 2131100540;
        public static int purple_500 = 2131100541;
        public static int purple_700 = 2131100542;
        public static int teal_200 = 2131100555;
        public static int teal_700 = 2131100556;
        public static int white = 2131100567;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ad_cover_btn_bg = 2131230840;
        public static int btn_bg_blue = 2131230852;
        public static int btn_bg_creative = 2131230853;
        public static int btn_bg_red = 2131230854;
        public static int demo_mute = 2131230864;
        public static int mediation_btn_bg_creative = 2131231329;
        public static int tt_ad_cover_btn_begin_bg = 2131231415;
        public static int tt_dislike = 2131231423;
        public static int tt_mute = 2131231424;
    }

    public static final class id {
        private id() {
        }

        public static int ad_contentPanel = 2131296329;

        public static int ad_title_creative_btn_layout = 2131296337;
        public static int app_info = 2131296352;
        public static int app_name = 2131296353;
        public static int appname = 2131296355;
        public static int appversion = 2131296356;
        public static int author_name = 2131296360;
        public static int btn_listitem_creative = 2131296386;
        public static int btn_listitem_remove = 2131296387;
        public static int btn_listitem_stop = 2131296388;
        public static int developername = 2131296459;
        public static int function_desc_url = 2131296518;
        public static int icon_source_layout = 2131296538;
        public static int img_logo = 2131296546;
        public static int iv_listitem_dislike = 2131296561;
        public static int iv_listitem_dislike_layout = 2131296562;
        public static int iv_listitem_icon = 2131296563;
        public static int iv_listitem_image = 2131296564;
        public static int iv_listitem_image1 = 2131296565;
        public static int iv_listitem_image2 = 2131296566;
        public static int iv_listitem_image3 = 2131296567;
        public static int iv_listitem_video = 2131296568;
        public static int layout_image_group = 2131297229;
        public static int listitem_ad_compliance_layout = 2131297246;
        public static int package_size = 2131297564;
        public static int permissionlist = 2131297577;
        public static int permissions_content = 2131297578;
        public static int permissions_url = 2131297579;
        public static int permissionurl = 2131297580;
        public static int privacy_agreement = 2131297589;
        public static int privacyurl = 2131297591;
        public static int tt_ad_logo = 2131297806;
        public static int tv_card_tag = 2131297835;
        public static int tv_listitem_ad_desc = 2131297842;
        public static int tv_listitem_ad_source = 2131297843;
        public static int tv_listitem_ad_title = 2131297844;
        public static int tv_source_desc_layout = 2131297853;
        public static int version_name = 2131297871;
    }

    public static final class layout {
        private layout() {
        }

        public static int listitem_ad_compliance_layout = 2131493102;
        public static int listitem_ad_download_btn_layout = 2131493103;
        public static int listitem_ad_group_pic = 2131493104;
        public static int listitem_ad_icon_source_layout = 2131493105;
        public static int listitem_ad_large_pic = 2131493106;
        public static int listitem_ad_large_video = 2131493107;
        public static int listitem_ad_small_pic = 2131493108;
        public static int listitem_ad_title_creative_btn_layout = 2131493109;
        public static int listitem_ad_vertical_pic = 2131493110;
        public static int mediation_listitem_ad_download_btn_layout = 2131493175;
        public static int mediation_listitem_ad_group_pic = 2131493176;
        public static int mediation_listitem_ad_icon_source_layout = 2131493177;
        public static int mediation_listitem_ad_large_pic = 2131493178;
        public static int mediation_listitem_ad_large_video = 2131493179;
        public static int mediation_listitem_ad_small_pic = 2131493180;
        public static int mediation_listitem_ad_title_creative_btn_layout = 2131493181;
        public static int mediation_listitem_ad_vertical_pic = 2131493182;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int dislike_icon = 2131623950;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131820575;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Blood = 2131886647;
    }
}
