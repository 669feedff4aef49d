package cn.talmevo.third.xlog;

public final class R {
    /**
     * Resource ID constant; look colors up through Resources, never by value.
     */
    public static final class color {
        public static final int live_FB2061 = 2131034334;

        private color() {
        }
    }

    /**
     * Resource ID constant; look dimensions up through Resources, never by value.
     */
    public static final class dimen {
        public static final int live_page_padding = 2131100090;

        private dimen() {
        }
    }

    /**
     * Resource ID constant; look drawables up through Resources, never by value.
     */
    public static final class drawable {
        public static final int ic_launcher_background = 2131165370;

        private drawable() {
        }
    }

    /**
     * Resource ID constant; look strings up through Resources, never by value.
     */
    public static final class string {
        public static final int app_name = 2131689502;

        private string() {
        }
    }

    /**
     * Resource ID constants; look styles up through Resources, never by value.
     */
    public static final class style {
        public static final int customdialogstyle = 2131755729;
        public static final int live_tab_text = 2131755739;

        private style() {
        }
    }

    private R() {
    }
}
