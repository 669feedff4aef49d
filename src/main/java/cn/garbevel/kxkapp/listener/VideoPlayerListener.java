/*
 * Implemented by screens that react to the player; each call marks one state change and passes no
 * data.
 */
package cn.garbevel.kxkapp.listener;

/**
 * The player's state changes, one method per Jzvd state, as JzvdStdTikTok reports them.
 */
public interface VideoPlayerListener {

    void onStateNormal();

    void onStatePreparing();

    void onStatePlaying();

    void onStatePause();

    void onStateError();

    void onStateAutoComplete();
}
