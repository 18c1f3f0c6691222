package net.eltator.memoryx;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int ic_launcher_background=0x7f050052;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_notification=0x7f070088;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher=0x7f0c0000;
        public static int ic_launcher_foreground=0x7f0c0001;
        public static int ic_launcher_round=0x7f0c0002;
    }
    public static final class raw {
        private raw() {}
        public static int notification_sound=0x7f0d0001;
    }
    public static final class string {
        private string() {}
        public static int app_name=0x7f0e001c;
        public static int default_web_client_id=0x7f0e0047;
        public static int facebook_app_id=0x7f0e0048;
        public static int facebook_client_token=0x7f0e0049;
        public static int fb_login_protocol_scheme=0x7f0e004d;
        public static int firebase_database_url=0x7f0e004f;
        public static int gcm_defaultSenderId=0x7f0e0050;
        public static int google_api_key=0x7f0e0051;
        public static int google_app_id=0x7f0e0052;
        public static int google_crash_reporting_api_key=0x7f0e0053;
        public static int google_storage_bucket=0x7f0e0054;
        public static int project_id=0x7f0e005f;
    }
    public static final class xml {
        private xml() {}
        public static int global_tracker=0x7f110001;
    }
}
