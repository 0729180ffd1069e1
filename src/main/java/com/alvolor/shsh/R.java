package com.alvolor.shsh;

public final class R {

    public static final class array {
        private array() {
        }

        public static int tues_items = 2130903040;
        public static int w_items = 2130903041;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099687;
        public static int chat_txt_color = 2131099700;
        public static int main = 2131100247;
        public static int main_deep = 2131100248;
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

        public static int blue_bg = 2131230849;
        public static int blue_press_bg = 2131230850;
        public static int btn_bg = 2131230851;
        public static int f7_round_bg = 2131230870;
        public static int ic_launcher_background = 2131230901;
        public static int ic_launcher_foreground = 2131230902;
        public static int me_bg = 2131231328;
        public static int price_top = 2131231380;
        public static int progress_style_play = 2131231381;
        public static int tab_dog_top = 2131231408;
        public static int tab_home_top = 2131231409;
        public static int tab_me_top = 2131231410;
        public static int tag_bg = 2131231411;
        public static int white_round_bg = 2131231436;
        public static int white_round_bg1 = 2131231437;
        public static int white_round_bg2 = 2131231438;
    }

    public static final class id {
        private id() {
        }

        public static int about = 2131296270;
        public static int agree = 2131296339;
        public static int back = 2131296365;
        public static int bar1 = 2131296366;
        public static int bar2 = 2131296367;
        public static int bottom = 2131296376;
        public static int btn = 2131296381;
        public static int cancel = 2131296397;
        public static int cat = 2131296401;
        public static int close = 2131296419;
        public static int container = 2131296426;
        public static int et = 2131296489;
        public static int et2 = 2131296490;
        public static int feed = 2131296495;
        public static int frame = 2131296514;
        public static int frame2 = 2131296515;
        public static int linear = 2131297239;
        public static int linear1 = 2131297240;
        public static int linear2 = 2131297241;
        public static int linear3 = 2131297242;
        public static int list = 2131297243;
        public static int man = 2131297255;
        public static int ok = 2131297540;
        public static int one = 2131297543;
        public static int pic = 2131297581;
        public static int price = 2131297587;
        public static int privacy = 2131297588;
        public static int progress = 2131297592;
        public static int root = 2131297620;
        public static int tag = 2131297754;
        public static int three = 2131297786;
        public static int time1 = 2131297788;
        public static int time2 = 2131297789;
        public static int title = 2131297790;
        public static int tv = 2131297823;
        public static int tv2 = 2131297824;
        public static int two = 2131297859;
        public static int type = 2131297860;
        public static int type0 = 2131297861;
        public static int type1 = 2131297862;
        public static int type2 = 2131297863;
        public static int type3 = 2131297864;
        public static int vip = 2131297884;
        public static int wave = 2131297887;
        public static int web = 2131297888;
    }

    public static final class layout {
        private layout() {
        }

        public static int ac_main = 2131492892;
        public static int ac_splash = 2131492893;
        public static int ac_vip = 2131492894;
        public static int activity_feedback = 2131492895;
        public static int activity_web = 2131492896;
        public static int ad_tip = 2131492897;
        public static int cat_item = 2131492899;
        public static int dlg_feed = 2131492916;
        public static int dlg_right = 2131492917;
        public static int dog_item = 2131492918;
        public static int frag_cat = 2131492919;
        public static int frag_me = 2131492920;
        public static int vip_type = 2131493247;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int about = 2131623936;
        public static int agree = 2131623937;
        public static int back = 2131623938;
        public static int banner = 2131623939;
        public static int banner_btn = 2131623940;
        public static int bg = 2131623941;
        public static int bg2 = 2131623942;
        public static int bg3 = 2131623943;
        public static int bg4 = 2131623944;
        public static int bg5 = 2131623945;
        public static int cat1 = 2131623946;
        public static int cat2 = 2131623947;
        public static int checked = 2131623948;
        public static int close3 = 2131623949;
        public static int dog = 2131623951;
        public static int dog1 = 2131623952;
        public static int dog2 = 2131623953;
        public static int dog3 = 2131623954;
        public static int dog_select = 2131623955;
        public static int feed = 2131623956;
        public static int home = 2131623957;
        public static int home_select = 2131623958;
        public static int ic_launcher = 2131623959;
        public static int ic_launcher_round = 2131623960;
        public static int king = 2131623961;
        public static int logo = 2131623986;
        public static int me = 2131623987;
        public static int me_select = 2131623988;
        public static int privacy = 2131623989;
        public static int right_gray = 2131623990;
        public static int sound = 2131623991;
        public static int sound2 = 2131623992;
        public static int sound3 = 2131623993;
        public static int splash = 2131623994;
        public static int top1 = 2131623995;
        public static int top2 = 2131623996;
        public static int tv = 2131623997;
        public static int v1 = 2131623998;
        public static int v2 = 2131623999;
        public static int v3 = 2131624000;
        public static int v4 = 2131624001;
        public static int vip_bg_select = 2131624002;
        public static int vip_gray_bg = 2131624003;
        public static int wechat = 2131624004;
    }

    public static final class string {
        private string() {
        }

        public static int after_agree = 2131820571;
        public static int agree_mean = 2131820572;
        public static int agree_url = 2131820573;
        public static int app_name = 2131820575;
        public static int login_agree_code = 2131820683;
        public static int login_agree_pwd = 2131820684;
        public static int no_data = 2131820837;
        public static int open_db_fail = 2131820838;
        public static int privacy = 2131820844;
        public static int privacy_content = 2131820845;
        public static int privacy_url = 2131820846;
        public static int um_key = 2131820914;
        public static int use_agree = 2131820915;
        public static int vip_content = 2131820916;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Cat = 2131886648;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017154;
        public static int network_config = 2132017159;
        public static int pangle_file_paths = 2132017161;
    }
}
