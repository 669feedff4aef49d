package cn.talmevo.third.xlog;

/**
 * Resource ID constant; look dimensions up through Resources, never by value.
 */
public final class R$dimen {
    public static final int live_page_padding = 2131100090;

    private R$dimen() {
    }
}
