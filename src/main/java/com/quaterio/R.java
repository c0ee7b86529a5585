package com.quaterio;

public final class R {
    public static final class attr {
        public static final int circleColor=0x7f010008;
        public static final int delayMillis=0x7f010007;
        public static final int text=0x7f010000;
        public static final int barColor=0x7f010003;
        public static final int barLength=0x7f01000b;
        public static final int barWidth=0x7f01000a;
        public static final int radius=0x7f010009;
        public static final int textSize=0x7f010002;
        public static final int textColor=0x7f010001;
        public static final int contourColor=0x7f01000c;
        public static final int contourSize=0x7f01000d;
        public static final int rimColor=0x7f010004;
        public static final int rimWidth=0x7f010005;
        public static final int spinSpeed=0x7f010006;
    }
    public static final class color {
        public static final int bg_color_blue=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int annuler=0x7f020000;
        public static final int application=0x7f020001;
        public static final int arreter=0x7f020002;
        public static final int back=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int btm_fb=0x7f020005;
        public static final int btm_rye=0x7f020006;
        public static final int btm_sp=0x7f020007;
        public static final int chrono=0x7f020008;
        public static final int chronometre=0x7f020009;
        public static final int chronometre_btn=0x7f02000a;
        public static final int coaching=0x7f02000b;
        public static final int demarrer=0x7f02000c;
        public static final int design=0x7f02000d;
        public static final int duree=0x7f02000e;
        public static final int fight=0x7f02000f;
        public static final int home_button=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int info=0x7f020012;
        public static final int logo=0x7f020013;
        public static final int mail=0x7f020014;
        public static final int minter=0x7f020015;
        public static final int minute=0x7f020016;
        public static final int red_minus=0x7f020017;
        public static final int red_pluse=0x7f020018;
        public static final int rye=0x7f020019;
        public static final int seperator=0x7f02001a;
        public static final int ser_text=0x7f02001b;
        public static final int series=0x7f02001c;
        public static final int simple_draw_circle=0x7f02001d;
        public static final int sp_logo=0x7f02001e;
        public static final int sp_text=0x7f02001f;
        public static final int stop=0x7f020020;
        public static final int superlogo=0x7f020021;
        public static final int superphy=0x7f020022;
        public static final int text=0x7f020023;
    }
    public static final class id {
        public static final int action_settings=0x7f09002b;
        public static final int bottomLay=0x7f09000f;
        public static final int btnChrono=0x7f09000e;
        public static final int btnMineteur=0x7f09000d;
        public static final int btnlay=0x7f090022;
        public static final int button1=0x7f090008;
        public static final int button2=0x7f090006;
        public static final int button3=0x7f090004;
        public static final int button4=0x7f090001;
        public static final int button5=0x7f090002;
        public static final int buttonMinus=0x7f09001a;
        public static final int buttonNext=0x7f090018;
        public static final int buttonPlus=0x7f09001b;
        public static final int button_back=0x7f090023;
        public static final int button_fb=0x7f090012;
        public static final int button_info=0x7f09000b;
        public static final int button_minus=0x7f09001d;
        public static final int button_plus=0x7f09001f;
        public static final int button_rye=0x7f090011;
        public static final int button_sp=0x7f090010;
        public static final int chronometer=0x7f090020;
        public static final int headingView1=0x7f090003;
        public static final int imageView1=0x7f09000c;
        public static final int imageView2=0x7f090005;
        public static final int imageView3=0x7f09001c;
        public static final int lay=0x7f090014;
        public static final int lay1=0x7f090019;
        public static final int lay2=0x7f090016;
        public static final int linktext=0x7f090013;
        public static final int listView1=0x7f090021;
        public static final int progLay=0x7f090009;
        public static final int progressBarTwo=0x7f09000a;
        public static final int textView=0x7f09002a;
        public static final int textView1=0x7f090007;
        public static final int textView2=0x7f09001e;
        public static final int textView3=0x7f090024;
        public static final int textView4=0x7f090025;
        public static final int textView5=0x7f090027;
        public static final int textView6=0x7f090026;
        public static final int textView7=0x7f090028;
        public static final int textView8=0x7f090029;
        public static final int text_mail=0x7f090015;
        public static final int textmail=0x7f090017;
        public static final int topLay=0x7f090000;
    }
    public static final class layout {
        public static final int activity_countdown_wheel=0x7f030000;
        public static final int activity_home=0x7f030001;
        public static final int activity_info=0x7f030002;
        public static final int activity_loop_selector=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_rye_page=0x7f030005;
        public static final int activity_quaterio_page=0x7f030006;
        public static final int inflator_chronometer_list=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int audio=0x7f040000;
        public static final int beep=0x7f040001;
        public static final int sound2=0x7f040002;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int link_text=0x7f07000e;
        public static final int rye_text_1=0x7f070009;
        public static final int rye_text_2=0x7f07000a;
        public static final int rye_text_3=0x7f07000b;
        public static final int rye_text_4=0x7f07000c;
        public static final int rye_text_5=0x7f07000d;
        public static final int series=0x7f07000f;
        public static final int text_1=0x7f070003;
        public static final int text_2=0x7f070004;
        public static final int text_3=0x7f070005;
        public static final int text_4=0x7f070006;
        public static final int text_5=0x7f070007;
        public static final int text_6=0x7f070008;
    }
    public static final class styleable {
        public static final int[] ProgressWheel = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d };
        public static final int ProgressWheel_barColor = 3;
        public static final int ProgressWheel_barLength = 11;
        public static final int ProgressWheel_barWidth = 10;
        public static final int ProgressWheel_circleColor = 8;
        public static final int ProgressWheel_contourColor = 12;
        public static final int ProgressWheel_contourSize = 13;
        public static final int ProgressWheel_delayMillis = 7;
        public static final int ProgressWheel_radius = 9;
        public static final int ProgressWheel_rimColor = 4;
        public static final int ProgressWheel_rimWidth = 5;
        public static final int ProgressWheel_spinSpeed = 6;
        public static final int ProgressWheel_text = 0;
        public static final int ProgressWheel_textColor = 1;
        public static final int ProgressWheel_textSize = 2;
    };
}
