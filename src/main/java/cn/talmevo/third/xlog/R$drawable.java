package cn.talmevo.third.xlog;

/**
 * Resource ID constant; look drawables up through Resources, never by value.
 */
public final class R$drawable {
    public static final int ic_launcher_background = 2131165370;

    private R$drawable() {
    }
}
