package com.example.launcher;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int barecode_button=0x7f020000;
        public static final int barecode_button_down=0x7f020001;
        public static final int barecode_button_up=0x7f020002;
        public static final int camera_button=0x7f020003;
        public static final int camera_button_down=0x7f020004;
        public static final int camera_button_up=0x7f020005;
        public static final int cancel_button=0x7f020006;
        public static final int cancel_button_down=0x7f020007;
        public static final int cancel_button_up=0x7f020008;
        public static final int clean_button=0x7f020009;
        public static final int clean_button_down=0x7f02000a;
        public static final int clean_button_up=0x7f02000b;
        public static final int default_main_button=0x7f02000c;
        public static final int delivery=0x7f02000d;
        public static final int delivery_down=0x7f02000e;
        public static final int delivery_icon=0x7f02000f;
        public static final int delivery_up=0x7f020010;
        public static final int header_background=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int id=0x7f020013;
        public static final int id_down=0x7f020014;
        public static final int id_up=0x7f020015;
        public static final int identification_icon=0x7f020016;
        public static final int menu_button_down=0x7f020017;
        public static final int menu_button_up=0x7f020018;
        public static final int message=0x7f020019;
        public static final int message_down=0x7f02001a;
        public static final int message_icon=0x7f02001b;
        public static final int message_up=0x7f02001c;
        public static final int mission=0x7f02001d;
        public static final int mission_down=0x7f02001e;
        public static final int mission_icon=0x7f02001f;
        public static final int mission_up=0x7f020020;
        public static final int ok_button=0x7f020021;
        public static final int ok_button_down=0x7f020022;
        public static final int ok_button_up=0x7f020023;
        public static final int order=0x7f020024;
        public static final int order_down=0x7f020025;
        public static final int order_up=0x7f020026;
        public static final int phone=0x7f020027;
        public static final int phone_down=0x7f020028;
        public static final int phone_icon=0x7f020029;
        public static final int phone_simple=0x7f02002a;
        public static final int phone_simple_down=0x7f02002b;
        public static final int phone_simple_up=0x7f02002c;
        public static final int phone_up=0x7f02002d;
        public static final int settings=0x7f02002e;
        public static final int settings_down=0x7f02002f;
        public static final int settings_icon=0x7f020030;
        public static final int settings_up=0x7f020031;
        public static final int signature_button=0x7f020032;
        public static final int signature_button_down=0x7f020033;
        public static final int signature_button_up=0x7f020034;
        public static final int take_order_icon=0x7f020035;
        public static final int topicon_slide=0x7f020036;
    }
    public static final class id {
        public static final int button_signature_abort=0x7f07000f;
        public static final int button_signature_clear=0x7f07000e;
        public static final int button_signature_ok=0x7f070010;
        public static final int camera_icon=0x7f070005;
        public static final int camera_msg=0x7f070007;
        public static final int camera_preview=0x7f070006;
        public static final int contact_info=0x7f070008;
        public static final int grid_item_image=0x7f070000;
        public static final int grid_item_label=0x7f070001;
        public static final int gridview=0x7f070002;
        public static final int header_drawable=0x7f070003;
        public static final int header_title=0x7f070004;
        public static final int phone_icon=0x7f07000a;
        public static final int phone_info=0x7f070009;
        public static final int signature_icon=0x7f07000b;
        public static final int signature_img=0x7f07000d;
        public static final int signature_title=0x7f07000c;
        public static final int signature_trace=0x7f070011;
    }
    public static final class layout {
        public static final int gridview=0x7f030000;
        public static final int main=0x7f030001;
        public static final int picture=0x7f030002;
        public static final int signature=0x7f030003;
        public static final int signature_screen=0x7f030004;
    }
    public static final class raw {
        public static final int ok=0x7f040000;
    }
    public static final class string {
        public static final int address=0x7f05000d;
        public static final int app_name=0x7f050000;
        public static final int barcode=0x7f050004;
        public static final int camera_title=0x7f05000e;
        public static final int contact=0x7f05000a;
        public static final int date=0x7f050009;
        public static final int default_string_value=0x7f050018;
        public static final int gallery=0x7f050007;
        public static final int mission_location=0x7f050017;
        public static final int mission_nature=0x7f050015;
        public static final int mission_number=0x7f050013;
        public static final int mission_priority=0x7f050014;
        public static final int mission_time=0x7f050016;
        public static final int name=0x7f05000b;
        public static final int order=0x7f050002;
        public static final int phone=0x7f050001;
        public static final int phone_number=0x7f05000c;
        public static final int picture=0x7f050006;
        public static final int settings=0x7f050003;
        public static final int signature=0x7f050005;
        public static final int signature_abort=0x7f050011;
        public static final int signature_clear=0x7f050010;
        public static final int signature_ok=0x7f050012;
        public static final int signature_title=0x7f05000f;
        public static final int time=0x7f050008;
    }
    public static final class style {
        public static final int DemoLauncher_EditTextStyle=0x7f060001;
        public static final int DemoLauncher_Theme=0x7f060000;
    }
}
