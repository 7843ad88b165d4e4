package com.download.library;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int download_click_open = 2131820691;
        public static final int download_coming_soon_download = 2131820692;
        public static final int download_current_downloaded_length = 2131820693;
        public static final int download_current_downloading_progress = 2131820694;
        public static final int download_download_fail = 2131820695;
        public static final int download_file_download = 2131820696;
        public static final int download_paused = 2131820698;
        public static final int download_tips = 2131820699;
        public static final int download_trickter = 2131820700;

        private string() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2132017154;

        private xml() {
        }
    }
}
