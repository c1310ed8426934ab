package com.zaldavio.mosatsu;

public final class R {
    public static final class anim {
        public static final int a_slide_left_in_s=0x7f040000;
        public static final int a_slide_left_out_s=0x7f040001;
        public static final int a_slide_right_in_s=0x7f040002;
        public static final int a_slide_right_out_s=0x7f040003;
        public static final int b_slide_left_in_s=0x7f040004;
        public static final int b_slide_left_out_s=0x7f040005;
        public static final int b_slide_right_in_s=0x7f040006;
        public static final int b_slide_right_out_s=0x7f040007;
        public static final int buttonbig_x=0x7f040008;
        public static final int c_slide_left_in_s=0x7f040009;
        public static final int c_slide_left_out_s=0x7f04000a;
        public static final int c_slide_right_in_s=0x7f04000b;
        public static final int c_slide_right_out_s=0x7f04000c;
        public static final int d_slide_left_in_s=0x7f04000d;
        public static final int d_slide_left_out_s=0x7f04000e;
        public static final int d_slide_right_in_s=0x7f04000f;
        public static final int d_slide_right_out_s=0x7f040010;
        public static final int e_slide_left_in_s=0x7f040011;
        public static final int e_slide_left_out_s=0x7f040012;
        public static final int e_slide_right_in_s=0x7f040013;
        public static final int e_slide_right_out_s=0x7f040014;
        public static final int fade_in_out_s=0x7f040015;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class drawable {
        public static final int eoe_bg=0x7f020000;
        public static final int eoe_bg1=0x7f020001;
        public static final int g1_back=0x7f020002;
        public static final int g1_icon=0x7f020003;
        public static final int g1_up=0x7f020004;
        public static final int g2_back=0x7f020005;
        public static final int g2_icon=0x7f020006;
        public static final int g2_up=0x7f020007;
        public static final int g3_back=0x7f020008;
        public static final int g3_icon=0x7f020009;
        public static final int g3_up=0x7f02000a;
        public static final int g4_back=0x7f02000b;
        public static final int g4_icon=0x7f02000c;
        public static final int g4_up=0x7f02000d;
        public static final int g5_back=0x7f02000e;
        public static final int g5_icon=0x7f02000f;
        public static final int g5_up=0x7f020010;
        public static final int g6_back=0x7f020011;
        public static final int g6_icon=0x7f020012;
        public static final int g6_up=0x7f020013;
        public static final int g7_back=0x7f020014;
        public static final int g7_icon=0x7f020015;
        public static final int g7_up=0x7f020016;
        public static final int g8_back=0x7f020017;
        public static final int g8_icon=0x7f020018;
        public static final int g8_up=0x7f020019;
        public static final int g9_back=0x7f02001a;
        public static final int g9_icon=0x7f02001b;
        public static final int g9_up=0x7f02001c;
        public static final int help=0x7f02001d;
        public static final int icon=0x7f02001e;
    }
    public static final class id {
        public static final int BANNER=0x7f060000;
        public static final int Gallery_wallpaper=0x7f060015;
        public static final int IAB_BANNER=0x7f060002;
        public static final int IAB_LEADERBOARD=0x7f060003;
        public static final int IAB_MRECT=0x7f060001;
        public static final int LinearLayout01=0x7f060005;
        public static final int ManView=0x7f060006;
        public static final int RelativeLayout01=0x7f060004;
        public static final int ViewFlipper=0x7f06000b;
        public static final int adView=0x7f060007;
        public static final int go=0x7f060009;
        public static final int more=0x7f06000a;
        public static final int text=0x7f060008;
        public static final int wallpaper_1=0x7f06000c;
        public static final int wallpaper_2=0x7f06000d;
        public static final int wallpaper_3=0x7f06000e;
        public static final int wallpaper_4=0x7f06000f;
        public static final int wallpaper_5=0x7f060010;
        public static final int wallpaper_6=0x7f060011;
        public static final int wallpaper_7=0x7f060012;
        public static final int wallpaper_8=0x7f060013;
        public static final int wallpaper_9=0x7f060014;
    }
    public static final class layout {
        public static final int game=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class raw {
        public static final int music1=0x7f050000;
    }
    public static final class string {
        public static final int adhelp=0x7f070009;
        public static final int app_name=0x7f070001;
        public static final int go=0x7f07000b;
        public static final int guide=0x7f070005;
        public static final int hello=0x7f070000;
        public static final int help=0x7f070004;
        public static final int menu_back=0x7f070002;
        public static final int menu_help=0x7f070003;
        public static final int menu_out=0x7f070006;
        public static final int menu_sound_off=0x7f070008;
        public static final int menu_sound_on=0x7f070007;
        public static final int more=0x7f07000c;
        public static final int search=0x7f07000a;
    }
    public static final class styleable {
        public static final int[] Gallery = { 0x0101004c };
        public static final int Gallery_android_galleryItemBackground = 0;
        public static final int[] com_zaldavio_mosatsu = { 0x7f010000, 0x7f010001 };
        public static final int com_zaldavio_mosatsu_adSize = 0;
        public static final int com_zaldavio_mosatsu_adUnitId = 1;
    }
}
