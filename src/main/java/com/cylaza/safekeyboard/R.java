package com.cylaza.safekeyboard;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static final int keyboard_background = 0x7f05009c;

        public static final int keyboard_key_normal = 0x7f05009d;

        public static final int keyboard_key_pressed = 0x7f05009e;

    }

    public static final class dimen {

        private dimen() {}

        public static final int keyboard_letter_horizontal_gap = 0x7f060116;

        public static final int keyboard_letter_key_height = 0x7f060117;

        public static final int keyboard_letter_key_width = 0x7f060118;

        public static final int keyboard_letter_vertical_gap = 0x7f060119;

        public static final int keyboard_number_horizontal_gap = 0x7f06011a;

        public static final int keyboard_number_key_height = 0x7f06011b;

        public static final int keyboard_number_key_width = 0x7f06011c;

        public static final int keyboard_number_vertical_gap = 0x7f06011d;

    }

    public static final class drawable {

        private drawable() {}

        public static final int icon_keyboard_shift_lowercase=0x7f07013c;

        public static final int icon_keyboard_shift_uppercase=0x7f07013d;

        public static final int icon_keyboard_delete = 0x7f07013b;

        public static final int icon_keyboard_space = 0x7f07013e;

        public static final int keyboard_enlarge = 0x7f070147;

        public static final int selector_keyboard_key_bg = 0x7f0701df;

    }

    public static final class id {

        private id() {}

        public static final int keyboard_header_complete = 0x7f0902d3;

        public static final int keyboard_header_title = 0x7f0902d4;

    }

    public static final class layout {

        private layout() {}

        public static final int layout_keyboard_key_preview = 0x7f0c019d;

        public static final int layout_keycoard_header = 0x7f0c019e;

    }

    public static final class string {

        private string() {}

        public static final int app_name = 0x7f10002f;

        public static final int char_123 = 0x7f100098;

        public static final int char_124 = 0x7f100099;

        public static final int char_125 = 0x7f10009a;

        public static final int char_126 = 0x7f10009b;

        public static final int char_33 = 0x7f10009c;

        public static final int char_34 = 0x7f10009d;

        public static final int char_35 = 0x7f10009e;

        public static final int char_36 = 0x7f10009f;

        public static final int char_37 = 0x7f1000a0;

        public static final int char_38 = 0x7f1000a1;

        public static final int char_39 = 0x7f1000a2;

        public static final int char_40 = 0x7f1000a3;

        public static final int char_41 = 0x7f1000a4;

        public static final int char_42 = 0x7f1000a5;

        public static final int char_43 = 0x7f1000a6;

        public static final int char_44 = 0x7f1000a7;

        public static final int char_45 = 0x7f1000a8;

        public static final int char_46 = 0x7f1000a9;

        public static final int char_47 = 0x7f1000aa;

        public static final int char_58 = 0x7f1000ab;

        public static final int char_59 = 0x7f1000ac;

        public static final int char_60 = 0x7f1000ad;

        public static final int char_61 = 0x7f1000ae;

        public static final int char_62 = 0x7f1000af;

        public static final int char_63 = 0x7f1000b0;

        public static final int char_64 = 0x7f1000b1;

        public static final int char_91 = 0x7f1000b2;

        public static final int char_92 = 0x7f1000b3;

        public static final int char_93 = 0x7f1000b4;

        public static final int char_94 = 0x7f1000b5;

        public static final int char_95 = 0x7f1000b6;

        public static final int char_96 = 0x7f1000b7;

        public static final int char_cny = 0x7f1000b8;

        public static final int char_euro = 0x7f1000b9;

        public static final int char_pound = 0x7f1000ba;

        public static final int key_abc = 0x7f1000e0;

        public static final int key_number = 0x7f1000e1;

        public static final int key_point = 0x7f1000e2;

        public static final int key_space = 0x7f1000e3;

        public static final int key_symbol = 0x7f1000e4;

    }

    public static final class xml {

        private xml() {}

        public static final int keyboard_letter = 0x7f130004;

        public static final int keyboard_letter_number = 0x7f130005;

        public static final int keyboard_number = 0x7f130006;

        public static final int keyboard_number_abc = 0x7f130007;

        public static final int keyboard_number_point = 0x7f130008;

        public static final int keyboard_number_x = 0x7f130009;

        public static final int keyboard_symbol = 0x7f13000a;

    }

}
