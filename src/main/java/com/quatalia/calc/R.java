package com.quatalia.calc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_normal=0x7f020000;
        public static final int btn_pressed=0x7f020001;
        public static final int button_bg=0x7f020002;
        public static final int button_color=0x7f020003;
        public static final int button_style=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int text_border=0x7f020006;
        public static final int text_border_bottom=0x7f020007;
        public static final int text_border_middel=0x7f020008;
        public static final int text_border_top=0x7f020009;
        public static final int white=0x7f02000a;
        public static final int black=0x7f02000b;
        public static final int gray=0x7f02000c;
        public static final int red=0x7f02000d;
    }
    public static final class id {
        public static final int editText1=0x7f050000;
        public static final int bt_close=0x7f050001;
        public static final int statusText=0x7f050002;
        public static final int resultText=0x7f050003;
        public static final int tableLayout1=0x7f050004;
        public static final int tableRow8=0x7f050005;
        public static final int bt_ac=0x7f05000b;
        public static final int bt_bc=0x7f05000c;
        public static final int bt_group=0x7f05000d;
        public static final int bt_equal=0x7f05000e;
        public static final int tableRow1=0x7f05000f;
        public static final int bt7=0x7f050010;
        public static final int bt8=0x7f050011;
        public static final int bt9=0x7f050012;
        public static final int bt_plus=0x7f050013;
        public static final int tableRow2=0x7f050014;
        public static final int bt4=0x7f050015;
        public static final int bt5=0x7f050016;
        public static final int bt6=0x7f050017;
        public static final int tableRow3=0x7f050019;
        public static final int bt1=0x7f05001a;
        public static final int bt2=0x7f05001b;
        public static final int bt3=0x7f05001c;
        public static final int tableRow4=0x7f05001e;
        public static final int bt_minus=0x7f050018;
        public static final int bt0=0x7f05001f;
        public static final int bt_dot=0x7f050020;
        public static final int bt_pos_neg=0x7f050021;
        public static final int bt_product=0x7f05001d;
        public static final int tableRow5=0x7f050023;
        public static final int bt_sqrt=0x7f050024;
        public static final int bt_square=0x7f050025;
        public static final int bt_inverse=0x7f050027;
        public static final int bt_percent=0x7f050026;
        public static final int bt_divisor=0x7f050022;
        public static final int tableRow7=0x7f05000a;
        public static final int bt_m_clear=0x7f050006;
        public static final int bt_m_plus=0x7f050007;
        public static final int bt_m_minus=0x7f050008;
        public static final int bt_m_result=0x7f050009;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int hello=0x7f040000;
        public static final int app_name=0x7f040001;
        public static final int app_about=0x7f040002;
        public static final int num_0=0x7f040003;
        public static final int num_1=0x7f040004;
        public static final int num_2=0x7f040005;
        public static final int num_3=0x7f040006;
        public static final int num_4=0x7f040007;
        public static final int num_5=0x7f040008;
        public static final int num_6=0x7f040009;
        public static final int num_7=0x7f04000a;
        public static final int num_8=0x7f04000b;
        public static final int num_9=0x7f04000c;
        public static final int minus=0x7f04000e;
        public static final int plus=0x7f04000d;
        public static final int multiply=0x7f04000f;
        public static final int divide=0x7f040010;
        public static final int equal=0x7f040011;
        public static final int dot=0x7f040012;
        public static final int positive_negative=0x7f040013;
        public static final int AC=0x7f040014;
        public static final int backspace=0x7f040015;
        public static final int square=0x7f040016;
        public static final int sqrt=0x7f040017;
        public static final int inverse=0x7f040019;
        public static final int percent=0x7f040018;
        public static final int init_num=0x7f04001b;
        public static final int hint_ac=0x7f04001a;
        public static final int text_ungrouped=0x7f04001c;
        public static final int text_grouped=0x7f04001d;
        public static final int bt_mc=0x7f04001e;
        public static final int bt_mr=0x7f04001f;
        public static final int bt_m_plus=0x7f040020;
        public static final int bt_m_minus=0x7f040021;
        public static final int bt_close=0x7f040022;
        public static final int opm_about=0x7f040023;
        public static final int opm_exit=0x7f040024;
        public static final int p_plus=0x7f040025;
        public static final int p_minus=0x7f040026;
        public static final int p_multiply=0x7f040027;
        public static final int p_divide=0x7f040028;
        public static final int p_equal=0x7f040029;
        public static final int p_num_grouped=0x7f04002a;
        public static final int p_num_ungrouped=0x7f04002b;
        public static final int init_number=0x7f04002c;
        public static final int p_m_clear=0x7f04002d;
        public static final int p_m_plus=0x7f04002e;
        public static final int p_m_minus=0x7f04002f;
        public static final int p_m_result=0x7f040030;
        public static final int about_readme=0x7f040031;
    }
}
