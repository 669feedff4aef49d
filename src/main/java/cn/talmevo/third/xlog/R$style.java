package cn.talmevo.third.xlog;

/**
 * Resource ID constants; look styles up through Resources, never by value.
 */
public final class R$style {
    public static final int customdialogstyle = 2131755729;
    public static final int live_tab_text = 2131755739;

    private R$style() {
    }
}
