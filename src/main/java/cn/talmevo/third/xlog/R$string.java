package cn.talmevo.third.xlog;

/**
 * Resource ID constant; look strings up through Resources, never by value.
 */
public final class R$string {
    public static final int app_name = 2131689502;

    private R$string() {
    }
}
