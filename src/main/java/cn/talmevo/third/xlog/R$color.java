package cn.talmevo.third.xlog;

/**
 * Resource ID constant; look colors up through Resources, never by value.
 */
public final class R$color {
    public static final int live_FB2061 = 2131034334;

    private R$color() {
    }
}
