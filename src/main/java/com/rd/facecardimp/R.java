package com.rd.facecardimp;

public final class R {

    public static final class string {
        public static final int app_name = 2131361855;
        public static final int credit_no_quanxian = 2131361921;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
        public static final int ic_launcher_round = 2130903041;
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2130837635;
        public static final int ic_launcher_foreground = 2130837636;
    }
}
