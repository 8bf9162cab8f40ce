package com.evvator.qingdan.video;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int maxProgress = 0x7f0301e5;
        public static final int progress = 0x7f03020d;
        public static final int progressbarBackgroundColor = 0x7f030210;
        public static final int progressbarColor = 0x7f030211;
        public static final int radius = 0x7f030216;
        public static final int strokeWidth = 0x7f030251;
        public static final int text = 0x7f03027a;
        public static final int textColor = 0x7f030292;
        public static final int textSize = 0x7f030299;
    }
    public static final class color {
        private color() {}
        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f0500bc;
        public static final int purple_500 = 0x7f0500bd;
        public static final int purple_700 = 0x7f0500be;
        public static final int teal_200 = 0x7f0500cc;
        public static final int teal_700 = 0x7f0500cd;
        public static final int white = 0x7f0500d3;
    }
    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 0x7f060052;
        public static final int activity_vertical_margin = 0x7f060053;
    }
    public static final class drawable {
        private drawable() {}
        public static final int vector_video_play = 0x7f0700a7;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f0c000b;
        public static final int ic_launcher_round = 0x7f0c000c;
        public static final int ic_red_packet = 0x7f0c000e;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 0x7f0e001d;
        public static final int title_dashboard = 0x7f0e0067;
        public static final int title_home = 0x7f0e0068;
        public static final int title_ks_video = 0x7f0e0069;
        public static final int title_notifications = 0x7f0e006a;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] CircularProgressBar = {
            0x7f0301e5, 0x7f03020d, 0x7f030210, 0x7f030211,
            0x7f030216, 0x7f030251, 0x7f03027a, 0x7f030292,
            0x7f030299
        };
        public static final int CircularProgressBar_maxProgress = 0;
        public static final int CircularProgressBar_progress = 1;
        public static final int CircularProgressBar_progressbarBackgroundColor = 2;
        public static final int CircularProgressBar_progressbarColor = 3;
        public static final int CircularProgressBar_radius = 4;
        public static final int CircularProgressBar_strokeWidth = 5;
        public static final int CircularProgressBar_text = 6;
        public static final int CircularProgressBar_textColor = 7;
        public static final int CircularProgressBar_textSize = 8;
    }
}
