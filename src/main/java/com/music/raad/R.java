package com.music.raad;

public final class R {

    public static final class color {
        public static int accent_blue = 2131034137;
        public static int accent_purple = 2131034140;
        public static int bg_dark = 2131034147;
        public static int bg_light = 2131034148;
        public static int black = 2131034149;
        public static int border_thin = 2131034150;
        public static int grey_600 = 2131034226;
        public static int light_grey = 2131034229;
        public static int purple_500 = 2131035066;
        public static int surface_glass = 2131035073;
        public static int text_secondary = 2131035080;
        public static int white = 2131035083;
        public static int white_80 = 2131035084;

        private color() {
        }
    }

    public static final class drawable {
        public static int background_01 = 2131165309;
        public static int background_010 = 2131165310;
        public static int background_02 = 2131165311;
        public static int background_03 = 2131165312;
        public static int background_04 = 2131165313;
        public static int background_05 = 2131165314;
        public static int background_06 = 2131165315;
        public static int background_07 = 2131165316;
        public static int background_08 = 2131165317;
        public static int background_09 = 2131165318;
        public static int custom_seekbar_progress = 2131165348;
        public static int custom_seekbar_thumb = 2131165349;
        public static int ic_crown = 2131165366;
        public static int ic_edit = 2131165367;
        public static int ic_info = 2131165370;
        public static int ic_launcher_background = 2131165372;
        public static int ic_launcher_foreground = 2131165373;
        public static int ic_next = 2131165382;
        public static int ic_pause = 2131165383;
        public static int ic_play = 2131165384;
        public static int ic_previous = 2131165385;
        public static int ic_repeat = 2131165386;
        public static int ic_share = 2131165388;
        public static int ic_shuffle = 2131165389;
        public static int ic_star = 2131165390;
        public static int icon = 2131165391;
        public static int next = 2131165453;
        public static int play1 = 2131165469;
        public static int premium_bg_gradient = 2131165470;
        public static int previous = 2131165471;
        public static int psuse1 = 2131165472;
        public static int rate = 2131165473;
        public static int right_arrow = 2131165474;
        public static int song = 2131165476;

        private drawable() {
        }
    }

    public static final class id {
        public static int about_app_name = 2131230734;
        public static int about_app_version = 2131230735;
        public static int about_logo = 2131230736;
        public static int actions_container = 2131230794;
        public static int app_info_container = 2131230809;
        public static int banner_container = 2131230822;
        public static int btn_about = 2131230845;
        public static int btn_apply_theme = 2131230846;
        public static int btn_back = 2131230847;
        public static int btn_back_to_main = 2131230848;
        public static int btn_background = 2131230849;
        public static int btn_cancel_theme = 2131230850;
        public static int btn_maybe_later = 2131230851;
        public static int btn_more_apps = 2131230852;
        public static int btn_more_apps_about = 2131230853;
        public static int btn_next = 2131230854;
        public static int btn_no = 2131230855;
        public static int btn_play_pause = 2131230856;
        public static int btn_prev = 2131230857;
        public static int btn_privacy = 2131230858;
        public static int btn_rate_about = 2131230859;
        public static int btn_rate_main = 2131230860;
        public static int btn_rate_now = 2131230861;
        public static int btn_repeat = 2131230862;
        public static int btn_share = 2131230863;
        public static int btn_shuffle = 2131230864;
        public static int btn_start_music = 2131230865;
        public static int btn_theme = 2131230866;
        public static int btn_yes = 2131230867;
        public static int card_bg_01 = 2131230874;
        public static int card_bg_010 = 2131230875;
        public static int card_bg_02 = 2131230876;
        public static int card_bg_03 = 2131230877;
        public static int card_bg_04 = 2131230878;
        public static int card_bg_05 = 2131230879;
        public static int card_bg_06 = 2131230880;
        public static int card_bg_07 = 2131230881;
        public static int card_bg_08 = 2131230882;
        public static int card_bg_09 = 2131230883;
        public static int content_container = 2131230912;
        public static int controls_card = 2131230915;
        public static int crown_bg_01 = 2131230920;
        public static int crown_bg_010 = 2131230921;
        public static int crown_bg_02 = 2131230922;
        public static int crown_bg_03 = 2131230923;
        public static int crown_bg_04 = 2131230924;
        public static int crown_bg_05 = 2131230925;
        public static int crown_bg_06 = 2131230926;
        public static int crown_bg_07 = 2131230927;
        public static int crown_bg_08 = 2131230928;
        public static int crown_bg_09 = 2131230929;
        public static int logo = 2131231049;
        public static int main = 2131231051;
        public static int progressBar = 2131231178;
        public static int rv_songs = 2131231193;
        public static int seekbar = 2131231215;
        public static int tv_current_song = 2131231311;
        public static int tv_current_time = 2131231312;
        public static int tv_song_name = 2131231313;
        public static int tv_total_time = 2131231314;
        public static int utility_header = 2131231320;
        public static int welcome_text = 2131231333;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_home = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_splash_screen = 2131427359;
        public static int dialog_ad_loading = 2131427383;
        public static int dialog_exit = 2131427384;
        public static int dialog_rate = 2131427385;
        public static int dialog_theme = 2131427386;
        public static int item_song = 2131427390;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int a1 = 2131689472;
        public static int a10 = 2131689473;
        public static int a11 = 2131689474;
        public static int a12 = 2131689475;
        public static int a13 = 2131689476;
        public static int a14 = 2131689477;
        public static int a15 = 2131689478;
        public static int a16 = 2131689479;
        public static int a17 = 2131689480;
        public static int a18 = 2131689481;
        public static int a19 = 2131689482;
        public static int a2 = 2131689483;
        public static int a20 = 2131689484;
        public static int a21 = 2131689485;
        public static int a22 = 2131689486;
        public static int a23 = 2131689487;
        public static int a24 = 2131689488;
        public static int a25 = 2131689489;
        public static int a3 = 2131689490;
        public static int a4 = 2131689491;
        public static int a5 = 2131689492;
        public static int a6 = 2131689493;
        public static int a7 = 2131689494;
        public static int a8 = 2131689495;
        public static int a9 = 2131689496;

        private raw() {
        }
    }

    public static final class string {
        public static int ad_loading_msg = 2131755035;
        public static int ad_loading_submsg = 2131755036;
        public static int ad_not_ready = 2131755037;
        public static int app_name = 2131755039;
        public static int app_version = 2131755040;
        public static int back_button = 2131755042;
        public static int btn_about = 2131755048;
        public static int btn_apply_theme = 2131755049;
        public static int btn_cancel = 2131755050;
        public static int btn_exit_back_main = 2131755051;
        public static int btn_exit_background = 2131755052;
        public static int btn_exit_no = 2131755053;
        public static int btn_exit_yes = 2131755054;
        public static int btn_maybe_later = 2131755055;
        public static int btn_more_apps = 2131755056;
        public static int btn_more_apps_about = 2131755057;
        public static int btn_privacy = 2131755058;
        public static int btn_rate = 2131755059;
        public static int btn_rate_now = 2131755060;
        public static int btn_share = 2131755061;
        public static int btn_start_music = 2131755062;
        public static int btn_support = 2131755063;
        public static int btn_theme = 2131755064;
        public static int btn_watch_ad_to_apply = 2131755065;
        public static int exit_dialog_msg = 2131755099;
        public static int gcm_defaultSenderId = 2131755106;
        public static int google_api_key = 2131755107;
        public static int google_app_id = 2131755108;
        public static int google_crash_reporting_api_key = 2131755109;
        public static int google_storage_bucket = 2131755110;
        public static int more_apps_soon = 2131755155;
        public static int no_song_playing = 2131755227;
        public static int playlist_title = 2131755244;
        public static int project_id = 2131755245;
        public static int rate_dialog_msg = 2131755246;
        public static int rate_dialog_title = 2131755247;
        public static int reward_thanks = 2131755248;
        public static int theme_dialog_title = 2131755263;
        public static int welcome_text = 2131755265;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MyApplication = 2131820663;
        public static int Theme_MyApplication = 2131821262;
        public static int Theme_MyApplication_Dialog = 2131821263;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
