package com.gg.imagine.ai.avtar.art.generator;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int cycle_5 = 2130771992;
        public static int purchase_ggi_button_animation = 2131034159;
        public static int upgrade_button_animation = 2130772016;
    }

    public static final class animator {
        private animator() {}

        public static int animation_horizontal_flip_in = 2130837504;
        public static int animation_horizontal_flip_out = 2130837505;
        public static int animation_horizontal_right_in = 2130837506;
        public static int animation_horizontal_right_out = 2130837507;
        public static int animation_vertical_flip_front_in = 2130837508;
        public static int animation_vertical_flip_in = 2130837509;
        public static int animation_vertical_flip_out = 2130837510;
        public static int animation_vertical_front_out = 2130837511;
    }

    public static final class array {
        private array() {}

        public static int gender = 2130903042;
        public static int photoEnvironments = 2130903043;
        public static int photoLabelColors = 2130903044;
        public static int photoStyles = 2130903045;
    }

    public static final class attr {
        private attr() {}

        public static int animFlipInId = 2130968667;
        public static int animFlipOutId = 2130968668;
        public static int autoFlipBack = 2130968683;
        public static int autoFlipBackTime = 2130968684;
        public static int flipDuration = 2130969098;
        public static int flipEnabled = 2130969099;
        public static int flipFrom = 2130969100;
        public static int flipOnTouch = 2130969101;
        public static int flipOnceEnabled = 2130969102;
        public static int flipType = 2130969103;
        public static int scv_animation_duration = 2130969574;
        public static int scv_animation_enabled = 2130969575;
        public static int scv_background_color = 2130969576;
        public static int scv_crop_enabled = 2130969577;
        public static int scv_crop_mode = 2130969578;
        public static int scv_frame_color = 2130969579;
        public static int scv_frame_stroke_weight = 2130969580;
        public static int scv_guide_color = 2130969581;
        public static int scv_guide_show_mode = 2130969582;
        public static int scv_guide_stroke_weight = 2130969583;
        public static int scv_handle_color = 2130969584;
        public static int scv_handle_shadow_enabled = 2130969585;
        public static int scv_handle_show_mode = 2130969586;
        public static int scv_handle_size = 2130969587;
        public static int scv_img_src = 2130969588;
        public static int scv_initial_frame_scale = 2130969589;
        public static int scv_min_frame_size = 2130969590;
        public static int scv_overlay_color = 2130969591;
        public static int scv_touch_padding = 2130969592;
    }

    public static final class color {
        private color() {}

        public static int bottom_dg_nav_color = 2131099711;
        public static int colorAccent = 2131099730;
        public static int colorAltitudeSignalActive = 2131099731;
        public static int colorAltitudeSignalInActive = 2131099732;
        public static int colorBGMessageDialog = 2131099733;
        public static int colorBNBSelected = 2131099734;
        public static int colorBarsAltitudeHome = 2131099735;
        public static int colorBlack = 2131099736;
        public static int colorButtonPurchaseDialog = 2131099737;
        public static int colorDarkGreen = 2131099738;
        public static int colorDarkGrey = 2131099739;
        public static int colorDarkestGrey = 2131099740;
        public static int colorDefaultBG = 2131099741;
        public static int colorForgotPassword = 2131099742;
        public static int colorHomeActiveTools = 2131099743;
        public static int colorHomeInActiveTools = 2131099744;
        public static int colorLightGrey = 2131099745;
        public static int colorLightestGrey1 = 2131099746;
        public static int colorLightestGrey2 = 2131099747;
        public static int colorMedGrey = 2131099748;
        public static int colorMedPrimary = 2131099749;
        public static int colorPolyGoneFill = 2131099750;
        public static int colorPolyGoneStroke = 2131099751;
        public static int colorPrimary = 2131099752;
        public static int colorPrimaryDark = 2131099753;
        public static int colorTabTexSelected = 2131099754;
        public static int colorTabTextNormal = 2131099755;
        public static int colorTemperature = 2131099756;
        public static int colorTheme = 2131099757;
        public static int colorTransparent = 2131099758;
        public static int colorWeatherFooterBtnsTint = 2131099759;
        public static int colorWhite = 2131099760;
        public static int db_writing_color = 2131099772;
        public static int materialcolorpicker__blue = 2131100390;
        public static int materialcolorpicker__green = 2131100391;
        public static int materialcolorpicker__grey = 2131100392;
        public static int materialcolorpicker__lightgrey = 2131100393;
        public static int materialcolorpicker__red = 2131100394;
        public static int medBlack = 2131100452;
        public static int orange = 2131100510;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int arrow_gap = 2131165311;
        public static int arrow_height = 2131165312;
        public static int bubble_padding = 2131165315;
        public static int bubble_padding_bottom = 2131165316;
        public static int bubble_padding_left = 2131165317;
        public static int bubble_padding_right = 2131165318;
        public static int bubble_padding_top = 2131165319;
        public static int display_border = 2131165383;
        public static int display_gap = 2131165384;
        public static int display_padding = 2131165385;
        public static int dp10 = 2131165386;
        public static int dp12 = 2131165387;
        public static int dp120 = 2131165388;
        public static int dp14 = 2131165389;
        public static int dp140 = 2131165390;
        public static int dp150 = 2131165391;
        public static int dp16 = 2131165392;
        public static int dp160 = 2131165393;
        public static int dp18 = 2131165394;
        public static int dp2 = 2131165395;
        public static int dp20 = 2131165396;
        public static int dp240 = 2131165397;
        public static int dp30 = 2131165398;
        public static int dp350 = 2131165399;
        public static int dp40 = 2131165400;
        public static int dp5 = 2131165401;
        public static int dp50 = 2131165402;
        public static int dp60 = 2131165403;
        public static int dp8 = 2131165404;
        public static int dp80 = 2131165405;
        public static int etPadding = 2131165406;
        public static int info_text = 2131165417;
        public static int lcd_text = 2131165421;
        public static int level_border_height = 2131165422;
        public static int level_border_width = 2131165423;
        public static int lock_text = 2131165424;
        public static int marker_thickness = 2131165806;
        public static int mdp20 = 2131165855;
        public static int minHeightButton = 2131165856;
        public static int minHeightEditText = 2131165857;
        public static int parentPadding = 2131166070;
        public static int sensor_gap = 2131166071;
        public static int sp10 = 2131166072;
        public static int sp12 = 2131166073;
        public static int sp14 = 2131166074;
        public static int sp16 = 2131166075;
        public static int sp18 = 2131166076;
        public static int sp20 = 2131166077;
        public static int sp40 = 2131166078;
    }

    public static final class drawable {
        private drawable() {}

        public static int _3d = 2131230771;
        public static int _3d_original = 2131230772;
        public static int anime = 2131230898;
        public static int anime_original = 2131230899;
        public static int bg_main_generate_btn = 2131230986;
        public static int bg_main_prompt = 2131230987;
        public static int bollywood = 2131230988;
        public static int bollywood_original = 2131230989;
        public static int cinematic = 2131230998;
        public static int cinematic_original = 2131230999;
        public static int close = 2131231000;
        public static int digital_art = 2131231025;
        public static int digital_art_original = 2131231026;
        public static int draw_circle_color_picker = 2131231027;
        public static int draw_dga_white_filled_20_round_corner = 2131231028;
        public static int fairy_tale = 2131231029;
        public static int fairy_tale_original = 2131231030;
        public static int fantasy_art = 2131231031;
        public static int fantasy_art_original = 2131231032;
        public static int fighting_game = 2131231033;
        public static int fighting_game_original = 2131231034;
        public static int film_noir = 2131231035;
        public static int film_noir_original = 2131231036;
        public static int gothics = 2131231039;
        public static int gothics_original = 2131231040;
        public static int gradient_selected_template_preview = 2131231041;
        public static int grunge = 2131231042;
        public static int grunge_original = 2131231043;
        public static int gta = 2131231044;
        public static int gta_original = 2131231045;
        public static int hdr = 2131231046;
        public static int hdr_original = 2131231047;
        public static int horror = 2131231048;
        public static int horror_original = 2131231049;
        public static int ic_ad_tv = 2131231050;
        public static int ic_bn_filters = 2131231052;
        public static int ic_bn_prompts = 2131231053;
        public static int ic_btn_continue = 2131231054;
        public static int ic_cartoon_tab = 2131231061;
        public static int ic_digital_art_tab = 2131231064;
        public static int ic_done_black_24dp = 2131231065;
        public static int ic_download = 2131231066;
        public static int ic_face_swap = 2131231067;
        public static int ic_fantasy_tab = 2131231068;
        public static int ic_fashion_tab = 2131231069;
        public static int ic_game_tab = 2131231070;
        public static int ic_launcher_background = 2131231072;
        public static int ic_launcher_foreground = 2131231073;
        public static int ic_lifetime_hand = 2131231074;
        public static int ic_movie_tab = 2131231078;
        public static int ic_package_active = 2131231083;
        public static int ic_package_inactive = 2131231084;
        public static int ic_photo_library_black_24dp = 2131231085;
        public static int ic_rotate_left_black_24dp = 2131231086;
        public static int ic_rotate_right_black_24dp = 2131231087;
        public static int ic_upgrade = 2131231089;
        public static int icon = 2131231090;
        public static int img_bg_main = 2131231091;
        public static int img_bg_purchase_dialog = 2131231092;
        public static int img_face_swap_1 = 2131231093;
        public static int img_face_swap_10 = 2131231094;
        public static int img_face_swap_11 = 2131231095;
        public static int img_face_swap_12 = 2131231096;
        public static int img_face_swap_13 = 2131231097;
        public static int img_face_swap_14 = 2131231098;
        public static int img_face_swap_15 = 2131231099;
        public static int img_face_swap_16 = 2131231100;
        public static int img_face_swap_17 = 2131231101;
        public static int img_face_swap_18 = 2131231102;
        public static int img_face_swap_19 = 2131231103;
        public static int img_face_swap_2 = 2131231104;
        public static int img_face_swap_20 = 2131231105;
        public static int img_face_swap_21 = 2131231106;
        public static int img_face_swap_22 = 2131231107;
        public static int img_face_swap_23 = 2131231108;
        public static int img_face_swap_24 = 2131231109;
        public static int img_face_swap_25 = 2131231110;
        public static int img_face_swap_26 = 2131231111;
        public static int img_face_swap_27 = 2131231112;
        public static int img_face_swap_28 = 2131231113;
        public static int img_face_swap_29 = 2131231114;
        public static int img_face_swap_3 = 2131231115;
        public static int img_face_swap_30 = 2131231116;
        public static int img_face_swap_31 = 2131231117;
        public static int img_face_swap_32 = 2131231118;
        public static int img_face_swap_33 = 2131231119;
        public static int img_face_swap_34 = 2131231120;
        public static int img_face_swap_35 = 2131231121;
        public static int img_face_swap_36 = 2131231122;
        public static int img_face_swap_37 = 2131231123;
        public static int img_face_swap_38 = 2131231124;
        public static int img_face_swap_39 = 2131231125;
        public static int img_face_swap_4 = 2131231126;
        public static int img_face_swap_40 = 2131231127;
        public static int img_face_swap_41 = 2131231128;
        public static int img_face_swap_42 = 2131231129;
        public static int img_face_swap_43 = 2131231130;
        public static int img_face_swap_44 = 2131231131;
        public static int img_face_swap_45 = 2131231132;
        public static int img_face_swap_46 = 2131231133;
        public static int img_face_swap_47 = 2131231134;
        public static int img_face_swap_48 = 2131231135;
        public static int img_face_swap_49 = 2131231136;
        public static int img_face_swap_5 = 2131231137;
        public static int img_face_swap_50 = 2131231138;
        public static int img_face_swap_51 = 2131231139;
        public static int img_face_swap_52 = 2131231140;
        public static int img_face_swap_53 = 2131231141;
        public static int img_face_swap_54 = 2131231142;
        public static int img_face_swap_55 = 2131231143;
        public static int img_face_swap_56 = 2131231144;
        public static int img_face_swap_57 = 2131231145;
        public static int img_face_swap_58 = 2131231146;
        public static int img_face_swap_59 = 2131231147;
        public static int img_face_swap_6 = 2131231148;
        public static int img_face_swap_60 = 2131231149;
        public static int img_face_swap_61 = 2131231150;
        public static int img_face_swap_62 = 2131231151;
        public static int img_face_swap_63 = 2131231152;
        public static int img_face_swap_64 = 2131231153;
        public static int img_face_swap_65 = 2131231154;
        public static int img_face_swap_66 = 2131231155;
        public static int img_face_swap_67 = 2131231156;
        public static int img_face_swap_68 = 2131231157;
        public static int img_face_swap_69 = 2131231158;
        public static int img_face_swap_7 = 2131231159;
        public static int img_face_swap_70 = 2131231160;
        public static int img_face_swap_71 = 2131231161;
        public static int img_face_swap_72 = 2131231162;
        public static int img_face_swap_73 = 2131231163;
        public static int img_face_swap_74 = 2131231164;
        public static int img_face_swap_75 = 2131231165;
        public static int img_face_swap_8 = 2131231166;
        public static int img_face_swap_9 = 2131231167;
        public static int img_features_buy = 2131231168;
        public static int img_premium_header = 2131231169;
        public static int img_top_main_banner = 2131231170;
        public static int menu = 2131231345;
        public static int more = 2131231346;
        public static int nautical = 2131231384;
        public static int nautical_original = 2131231385;
        public static int neon_noir = 2131231387;
        public static int neon_noir_original = 2131231388;
        public static int neon_punk = 2131231389;
        public static int neon_punk_original = 2131231390;
        public static int photographic = 2131231404;
        public static int photographic_original = 2131231405;
        public static int pokemon = 2131231406;
        public static int pokemon_original = 2131231407;
        public static int rate = 2131231408;
        public static int remove_ad = 2131231409;
        public static int rpg_fantasy_game = 2131231410;
        public static int rpg_fantasy_game_original = 2131231411;
        public static int settings = 2131231412;
        public static int share = 2131231413;
        public static int splash = 2131231414;
        public static int steampunk = 2131231415;
        public static int steampunk_original = 2131231416;
        public static int street_fighter = 2131231417;
        public static int street_fighter_original = 2131231418;
        public static int super_mario = 2131231419;
        public static int super_mario_original = 2131231420;
        public static int techwear = 2131231421;
        public static int techwear_original = 2131231422;
        public static int tribal = 2131231426;
        public static int tribal_original = 2131231427;
        public static int water_color = 2131231428;
        public static int water_color_original = 2131231429;
    }

    public static final class id {
        private id() {}

        public static int actionHome = 2131361842;
        public static int actionHow = 2131361843;
        public static int actionScripts = 2131361844;
        public static int activityMainContianer = 2131361865;
        public static int adViewFrameLayout = 2131361867;
        public static int adViewFrameLayoutExit = 2131361868;
        public static int bottom_navigation = 2131361965;
        public static int btnA = 2131361975;
        public static int btnDo = 2131361976;
        public static int buttonDone = 2131361977;
        public static int buttonRotateLeft = 2131361979;
        public static int buttonRotateRight = 2131361980;
        public static int cbDontShow = 2131361985;
        public static int circle = 2131361997;
        public static int circle_square = 2131361999;
        public static int clHeader = 2131362000;
        public static int clMain = 2131362001;
        public static int clWaterMark = 2131362002;
        public static int closeButton = 2131362007;
        public static int cropImageView = 2131362022;
        public static int custom = 2131362024;
        public static int cvLogo = 2131362027;
        public static int cv_bg_row_crop = 2131362028;
        public static int drawerLayout = 2131362059;
        public static int easyFlipView = 2131362065;
        public static int end = 2131362072;
        public static int etNegativePrompt = 2131362076;
        public static int etPositivePrompt = 2131362077;
        public static int etPrompt = 2131362078;
        public static int face_swap_fragment = 2131362089;
        public static int fit_image = 2131362101;
        public static int free = 2131362109;
        public static int fullview = 2131362112;
        public static int imageView = 2131362136;
        public static int imageViewAvatar = 2131362137;
        public static int ivAdTv = 2131362150;
        public static int ivAdTvDownload = 2131362151;
        public static int ivAdTvShare = 2131362152;
        public static int ivBG = 2131362153;
        public static int ivBack = 2131362154;
        public static int ivFooter = 2131362155;
        public static int ivLogo = 2131362156;
        public static int ivLogo2 = 2131362157;
        public static int ivNavMenu = 2131362158;
        public static int ivRemoveWaterMark = 2131362159;
        public static int ivResult = 2131362160;
        public static int ivShare = 2131362161;
        public static int ivSource = 2131362162;
        public static int ivStyle = 2131362163;
        public static int ivUpgrade = 2131362164;
        public static int ivWaterMark = 2131362165;
        public static int iv_bg_row_crop = 2131362166;
        public static int layout_root = 2131362171;
        public static int llDownload = 2131362182;
        public static int llShare = 2131362183;
        public static int more_app = 2131362398;
        public static int nav_share = 2131362432;
        public static int nav_view = 2131362433;
        public static int not_show = 2131362449;
        public static int nsvMain = 2131362453;
        public static int pbProgress = 2131362484;
        public static int pbWait = 2131362485;
        public static int progressBar = 2131362492;
        public static int prompts_fragment = 2131362495;
        public static int purchaseButton = 2131362496;
        public static int rating = 2131362498;
        public static int ratio_16_9 = 2131362500;
        public static int ratio_3_4 = 2131362501;
        public static int ratio_4_3 = 2131362502;
        public static int ratio_9_16 = 2131362503;
        public static int removeads_menu = 2131362505;
        public static int rvCategories = 2131362519;
        public static int rvFaceSwap = 2131362520;
        public static int rv_crop_fragment = 2131362521;
        public static int show_always = 2131362551;
        public static int show_on_touch = 2131362554;
        public static int spGender = 2131362564;
        public static int spStyles = 2131362565;
        public static int square = 2131362574;
        public static int start = 2131362579;
        public static int svPrompt = 2131362592;
        public static int templates_fragment = 2131362607;
        public static int tlCategories = 2131362630;
        public static int tvAppName = 2131362643;
        public static int tvCancel = 2131362644;
        public static int tvDoYou = 2131362645;
        public static int tvExit = 2131362646;
        public static int tvHeader = 2131362647;
        public static int tvInstructions = 2131362648;
        public static int tvLifeTime = 2131362649;
        public static int tvLoadingAd = 2131362650;
        public static int tvMonthly = 2131362651;
        public static int tvNext = 2131362652;
        public static int tvProgress = 2131362653;
        public static int tvRate = 2131362654;
        public static int tvSuccess = 2131362655;
        public static int tvTitle = 2131362656;
        public static int tvWeekly = 2131362657;
        public static int tv_bg_row_crop = 2131362658;
        public static int vDummy = 2131362664;
    }

    public static final class integer {
        private integer() {}

        public static int anim_length = 2131427332;
        public static int anim_length_half = 2131427333;
        public static int dp120 = 2131427340;
    }

    public static final class layout {
        private layout() {}

        public static int activity_crop_image = 2131558428;
        public static int activity_main = 2131558429;
        public static int activity_main_contianer = 2131558430;
        public static int activity_main_face_swap_contianer = 2131558431;
        public static int activity_prompts = 2131558432;
        public static int activity_selected_template_preview = 2131558433;
        public static int activity_splash_ggiactivity = 2131558434;
        public static int exit_dialog = 2131558468;
        public static int fragment_crop_image = 2131558469;
        public static int layout_interstitial_ad_dialog = 2131558472;
        public static int layout_tab_home = 2131558473;
        public static int lv_face_swap_templates = 2131558475;
        public static int lv_home_templates = 2131558476;
        public static int navigation_drawer_menu_header = 2131558587;
        public static int purchase_ggi_dialog = 2131558594;
        public static int rv_row_crop_fragment = 2131558595;
    }

    public static final class menu {
        private menu() {}

        public static int bottomdg__menu = 2131689472;
        public static int drawer_menu = 2131689474;
        public static int menu_dga_bnm = 2131689476;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
    }

    public static final class raw {
        private raw() {}

        public static int crop_ratio_data = 2131886085;
    }

    public static final class string {
        private string() {}

        public static int ADMOB_APP_ID = 2131951616;
        public static int admob_banner = 2131951644;
        public static int admob_banner_hf = 2131951645;
        public static int admob_banner_mf = 2131951646;
        public static int admob_rewarded_video_ad = 2131951647;
        public static int admob_rewarded_video_ad_fragment_hf = 2131951648;
        public static int admob_rewarded_video_ad_fragment_mf = 2131951649;
        public static int app_name = 2131951705;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951738;
        public static int default_web_client_id = 2131951758;
        public static int gcm_defaultSenderId = 2131951785;
        public static int google_api_key = 2131951786;
        public static int google_app_id = 2131951787;
        public static int google_crash_reporting_api_key = 2131951788;
        public static int google_storage_bucket = 2131951789;
        public static int interstitial = 2131951792;
        public static int interstitial_hf = 2131951793;
        public static int interstitial_mf = 2131951794;
        public static int openAppID = 2131951941;
        public static int openAppID_hf = 2131951942;
        public static int openAppID_mf = 2131951943;
        public static int project_id = 2131951949;
        public static int subscriptions_text = 2131951964;
        public static int u123 = 2131951965;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017197;
        public static int AppThemeWithActionBar = 2132017199;
        public static int AppTheme_NoActionBar = 2132017198;
        public static int BottomNavigationTheme = 2132017476;
        public static int SpinnerStyle = 2132017596;
        public static int Theme_Dialog = 2132017935;
        public static int Theme_Dialog_FullScreen = 2132017936;
    }

    public static final class styleable {
        private styleable() {}

        public static int MaterialColorDGAPickerTextSeekBar_android_text = 2;
        public static int MaterialColorDGAPickerTextSeekBar_android_textColor = 1;
        public static int MaterialColorDGAPickerTextSeekBar_android_textSize = 0;
        public static int easy_flip_view_animFlipInId = 0;
        public static int easy_flip_view_animFlipOutId = 1;
        public static int easy_flip_view_autoFlipBack = 2;
        public static int easy_flip_view_autoFlipBackTime = 3;
        public static int easy_flip_view_flipDuration = 4;
        public static int easy_flip_view_flipEnabled = 5;
        public static int easy_flip_view_flipFrom = 6;
        public static int easy_flip_view_flipOnTouch = 7;
        public static int easy_flip_view_flipOnceEnabled = 8;
        public static int easy_flip_view_flipType = 9;
        public static int scv_CropImageView_scv_animation_duration = 0;
        public static int scv_CropImageView_scv_animation_enabled = 1;
        public static int scv_CropImageView_scv_background_color = 2;
        public static int scv_CropImageView_scv_crop_enabled = 3;
        public static int scv_CropImageView_scv_crop_mode = 4;
        public static int scv_CropImageView_scv_frame_color = 5;
        public static int scv_CropImageView_scv_frame_stroke_weight = 6;
        public static int scv_CropImageView_scv_guide_color = 7;
        public static int scv_CropImageView_scv_guide_show_mode = 8;
        public static int scv_CropImageView_scv_guide_stroke_weight = 9;
        public static int scv_CropImageView_scv_handle_color = 10;
        public static int scv_CropImageView_scv_handle_shadow_enabled = 11;
        public static int scv_CropImageView_scv_handle_show_mode = 12;
        public static int scv_CropImageView_scv_handle_size = 13;
        public static int scv_CropImageView_scv_img_src = 14;
        public static int scv_CropImageView_scv_initial_frame_scale = 15;
        public static int scv_CropImageView_scv_min_frame_size = 16;
        public static int scv_CropImageView_scv_overlay_color = 17;
        public static int scv_CropImageView_scv_touch_padding = 18;
        public static int[] MaterialColorDGAPickerTextSeekBar = new int[] {
                16842901,
                16842904,
                16843087
        };
        public static int[] easy_flip_view = new int[] {
                2130968667,
                2130968668,
                2130968683,
                2130968684,
                2130969098,
                2130969099,
                2130969100,
                2130969101,
                2130969102,
                2130969103
        };
        public static int[] scv_CropImageView = new int[] {
                2130969574,
                2130969575,
                2130969576,
                2130969577,
                2130969578,
                2130969579,
                2130969580,
                2130969581,
                2130969582,
                2130969583,
                2130969584,
                2130969585,
                2130969586,
                2130969587,
                2130969588,
                2130969589,
                2130969590,
                2130969591,
                2130969592
        };
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int motion_scene = 2132148230;
        public static int network_security_config = 2132148231;
        public static int provider_paths = 2132148232;
    }
}
