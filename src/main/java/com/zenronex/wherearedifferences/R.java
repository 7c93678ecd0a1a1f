package com.zenronex.wherearedifferences;

public final class R {
    public static final class attr {
        public static final int animation = 0x7f010002;
        public static final int banner_type = 0x7f010001;
        public static final int canShowMR = 0x7f010004;
        public static final int placementType = 0x7f010003;
        public static final int test_mode = 0x7f010000;
    }
    public static final class color {
        public static final int black=0x7f050002;
        public static final int circle=0x7f050004;
        public static final int red=0x7f050003;
        public static final int transparent=0x7f050000;
        public static final int white=0x7f050001;
    }
    public static final class dimen {
        /** Default screen margins.
         */
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        /** Loading text view dimens.
         */
        public static final int loading_text_view_padding_top=0x7f060002;
        public static final int loading_text_view_text_size=0x7f060003;
        /** New game
         */
        public static final int new_game_margin_top=0x7f060004;
        /** levels grid view dimens
         */
        public static final int levels_grid_view_layout_margin=0x7f060005;
        public static final int worlds_grid_view_layout_margin=0x7f060006;
        public static final int levels_grid_view_horizontal_spacing=0x7f060007;
        public static final int levels_grid_view_vertical_spacing=0x7f060008;
        public static final int padding_top_count_differences_text_view=0x7f060009;
        public static final int padding_left_count_differences_text_view=0x7f06000a;
        public static final int size_count_differences_text_view=0x7f06000b;
        public static final int worlds_grid_view_vertical_spacing=0x7f06000c;
        public static final int hints_text_view_drawable_padding=0x7f06000d;
        public static final int score_text_view_padding_left=0x7f06000e;
        public static final int world_item_width=0x7f06000f;
        public static final int world_item_heigth=0x7f060010;
        public static final int padding_left_world_item=0x7f060011;
        public static final int padding_right_world_item=0x7f060012;
        public static final int padding_top_world_item=0x7f060013;
        public static final int level_item_heigth=0x7f060014;
        public static final int bts_margins_bottom=0x7f060015;
        public static final int bts_width=0x7f060016;
        public static final int bts_heigth=0x7f060017;
        public static final int bts_face_width=0x7f060018;
        public static final int bts_face_heigth=0x7f060019;
    }
    public static final class drawable {
        public static final int ben1_differences=0x7f020000;
        public static final int ben1a=0x7f020001;
        public static final int ben1b=0x7f020002;
        public static final int ben2_difference=0x7f020003;
        public static final int ben2a=0x7f020004;
        public static final int ben2b=0x7f020005;
        public static final int ben3_differences=0x7f020006;
        public static final int ben3a=0x7f020007;
        public static final int ben3b=0x7f020008;
        public static final int ben4_differences=0x7f020009;
        public static final int ben4a=0x7f02000a;
        public static final int ben4b=0x7f02000b;
        public static final int ben5_differences=0x7f02000c;
        public static final int ben5a=0x7f02000d;
        public static final int ben5b=0x7f02000e;
        public static final int ben6_differences=0x7f02000f;
        public static final int ben6a=0x7f020010;
        public static final int ben6b=0x7f020011;
        public static final int ben7_differences=0x7f020012;
        public static final int ben7a=0x7f020013;
        public static final int ben7b=0x7f020014;
        public static final int ben8_differences=0x7f020015;
        public static final int ben8a=0x7f020016;
        public static final int ben8b=0x7f020017;
        public static final int bg_main_image=0x7f020018;
        public static final int bg_worlds=0x7f020019;
        public static final int blocked_image=0x7f02001a;
        public static final int bob1_differences=0x7f02001b;
        public static final int bob1a=0x7f02001c;
        public static final int bob1b=0x7f02001d;
        public static final int bob2_differences=0x7f02001e;
        public static final int bob2a=0x7f02001f;
        public static final int bob2b=0x7f020020;
        public static final int bob3_differences=0x7f020021;
        public static final int bob3a=0x7f020022;
        public static final int bob3b=0x7f020023;
        public static final int bob4_differences=0x7f020024;
        public static final int bob4a=0x7f020025;
        public static final int bob4b=0x7f020026;
        public static final int bob5_differences=0x7f020027;
        public static final int bob5a=0x7f020028;
        public static final int bob5b=0x7f020029;
        public static final int bob6_differences=0x7f02002a;
        public static final int bob6a=0x7f02002b;
        public static final int bob6b=0x7f02002c;
        public static final int bob7_differences=0x7f02002d;
        public static final int bob7a=0x7f02002e;
        public static final int bob7b=0x7f02002f;
        public static final int bob8_differences=0x7f020030;
        public static final int bob8a=0x7f020031;
        public static final int bob8b=0x7f020032;
        public static final int bt_exit=0x7f020033;
        public static final int bt_help=0x7f020034;
        public static final int bt_next=0x7f020035;
        public static final int bt_play_game=0x7f020036;
        public static final int bt_retry=0x7f020037;
        public static final int candado=0x7f020038;
        public static final int cars1_differences=0x7f020039;
        public static final int cars1a=0x7f02003a;
        public static final int cars1b=0x7f02003b;
        public static final int cars2_differences=0x7f02003c;
        public static final int cars2a=0x7f02003d;
        public static final int cars2b=0x7f02003e;
        public static final int cars3_differences=0x7f02003f;
        public static final int cars3a=0x7f020040;
        public static final int cars3b=0x7f020041;
        public static final int cars4_differences=0x7f020042;
        public static final int cars4a=0x7f020043;
        public static final int cars4b=0x7f020044;
        public static final int cars5_differences=0x7f020045;
        public static final int cars5a=0x7f020046;
        public static final int cars5b=0x7f020047;
        public static final int cars6_differences=0x7f020048;
        public static final int cars6a=0x7f020049;
        public static final int cars6b=0x7f02004a;
        public static final int cars7_differences=0x7f02004b;
        public static final int cars7a=0x7f02004c;
        public static final int cars7b=0x7f02004d;
        public static final int cars8_differences=0x7f02004e;
        public static final int cars8a=0x7f02004f;
        public static final int cars8b=0x7f020050;
        public static final int facebook=0x7f020051;
        public static final int fail=0x7f020052;
        public static final int help=0x7f020053;
        public static final int hint=0x7f020054;
        public static final int ic_launcher=0x7f020055;
        public static final int logo=0x7f020056;
        public static final int music_off=0x7f020057;
        public static final int music_on=0x7f020058;
        public static final int music_selector=0x7f020059;
        public static final int shrek1_differences=0x7f02005a;
        public static final int shrek1a=0x7f02005b;
        public static final int shrek1b=0x7f02005c;
        public static final int shrek2_differences=0x7f02005d;
        public static final int shrek2a=0x7f02005e;
        public static final int shrek2b=0x7f02005f;
        public static final int shrek3_differences=0x7f020060;
        public static final int shrek3a=0x7f020061;
        public static final int shrek3b=0x7f020062;
        public static final int shrek4_differences=0x7f020063;
        public static final int shrek4a=0x7f020064;
        public static final int shrek4b=0x7f020065;
        public static final int shrek5_differences=0x7f020066;
        public static final int shrek5a=0x7f020067;
        public static final int shrek5b=0x7f020068;
        public static final int shrek6_differences=0x7f020069;
        public static final int shrek6a=0x7f02006a;
        public static final int shrek6b=0x7f02006b;
        public static final int shrek7_differences=0x7f02006c;
        public static final int shrek7a=0x7f02006d;
        public static final int shrek7b=0x7f02006e;
        public static final int shrek8_differences=0x7f02006f;
        public static final int shrek8a=0x7f020070;
        public static final int shrek8b=0x7f020071;
        public static final int sound_off=0x7f020072;
        public static final int sound_on=0x7f020073;
        public static final int sounds_selector=0x7f020074;
        public static final int star1=0x7f020075;
        public static final int star2=0x7f020076;
        public static final int star3=0x7f020077;
        public static final int star4=0x7f020078;
        public static final int time_progress_bar=0x7f020079;
        public static final int top_game=0x7f02007a;
        public static final int twitter=0x7f02007b;
        public static final int winx1_differences=0x7f02007c;
        public static final int winx1a=0x7f02007d;
        public static final int winx1b=0x7f02007e;
        public static final int winx2_differences=0x7f02007f;
        public static final int winx2a=0x7f020080;
        public static final int winx2b=0x7f020081;
        public static final int winx3_differences=0x7f020082;
        public static final int winx3a=0x7f020083;
        public static final int winx3b=0x7f020084;
        public static final int winx4_differences=0x7f020085;
        public static final int winx4a=0x7f020086;
        public static final int winx4b=0x7f020087;
        public static final int winx5_differences=0x7f020088;
        public static final int winx5a=0x7f020089;
        public static final int winx5b=0x7f02008a;
        public static final int winx6_differences=0x7f02008b;
        public static final int winx6a=0x7f02008c;
        public static final int winx6b=0x7f02008d;
        public static final int winx7_differences=0x7f02008e;
        public static final int winx7a=0x7f02008f;
        public static final int winx7b=0x7f020090;
        public static final int winx8_differences=0x7f020091;
        public static final int winx8a=0x7f020092;
        public static final int winx8b=0x7f020093;
        public static final int world_ben=0x7f020094;
        public static final int world_bob=0x7f020095;
        public static final int world_cars=0x7f020096;
        public static final int world_shrek=0x7f020097;
        public static final int world_win=0x7f020098;
    }
    public static final class id {
        public static final int ad_view_relative_layout=0x7f0a000a;
        public static final int bg_main_linear_layout=0x7f0a0010;
        public static final int count_differences_text_view=0x7f0a0003;
        public static final int exit_button=0x7f0a0013;
        public static final int facebook_button=0x7f0a0014;
        public static final int game_container_linear_layout=0x7f0a0002;
        public static final int help_button=0x7f0a0012;
        public static final int help_image_view=0x7f0a000b;
        public static final int hints_text_view=0x7f0a0004;
        public static final int image1_view=0x7f0a0005;
        public static final int image2_view=0x7f0a0007;
        public static final int levels_grid_image=0x7f0a0019;
        public static final int levels_grid_image_blocked=0x7f0a001a;
        public static final int levels_grid_view=0x7f0a000c;
        public static final int loading_linear_layout=0x7f0a000d;
        public static final int loading_text_view=0x7f0a000f;
        public static final int logo_image_view=0x7f0a000e;
        public static final int music_button=0x7f0a0016;
        public static final int next_button=0x7f0a0009;
        public static final int pause_game_item=0x7f0a001c;
        public static final int pause_game_relative_layout=0x7f0a0001;
        public static final int play_game_button=0x7f0a0011;
        public static final int retry_button=0x7f0a0008;
        public static final int root_view=0x7f0a0000;
        public static final int sound_button=0x7f0a0017;
        public static final int time_progress_bar=0x7f0a0006;
        public static final int twitter_button=0x7f0a0015;
        public static final int worlds_grid_image=0x7f0a001b;
        public static final int worlds_grid_view=0x7f0a0018;
    }
    public static final class layout {
        public static final int activity_game=0x7f030000;
        public static final int activity_help=0x7f030001;
        public static final int activity_level=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_world=0x7f030004;
        public static final int levels_item=0x7f030005;
        public static final int worlds_item=0x7f030006;
    }
    public static final class menu {
        public static final int menu_game=0x7f090000;
    }
    public static final class raw {
        public static final int fail_difference=0x7f040000;
        public static final int find_difference=0x7f040001;
        public static final int game=0x7f040002;
        public static final int minus_15_seconds=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int count_differences_text_view=0x7f070006;
        public static final int facebook_url=0x7f070002;
        public static final int loading_msg=0x7f070001;
        public static final int pause=0x7f070007;
        public static final int score_text_view=0x7f070005;
        public static final int zenronex_url=0x7f070004;
        public static final int twitter_url=0x7f070003;
        public static final int unpause=0x7f070008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int timeProgressBar=0x7f080002;
    }
    public static final class styleable {
        public static final int[] AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.zenronex.wherearedifferences.R.attr#test_mode}
          attribute's value can be found in the {@link #AdView} array.
         */
        public static final int AdView_test_mode = 0;
        /**
          <p>This symbol is the offset where the {@link com.zenronex.wherearedifferences.R.attr#banner_type}
          attribute's value can be found in the {@link #AdView} array.
         */
        public static final int AdView_banner_type = 1;
        /**
          <p>This symbol is the offset where the {@link com.zenronex.wherearedifferences.R.attr#animation}
          attribute's value can be found in the {@link #AdView} array.
         */
        public static final int AdView_animation = 2;
        /**
          <p>This symbol is the offset where the {@link com.zenronex.wherearedifferences.R.attr#placementType}
          attribute's value can be found in the {@link #AdView} array.
         */
        public static final int AdView_placementType = 3;
        /**
          <p>This symbol is the offset where the {@link com.zenronex.wherearedifferences.R.attr#canShowMR}
          attribute's value can be found in the {@link #AdView} array.
         */
        public static final int AdView_canShowMR = 4;
    };
}
