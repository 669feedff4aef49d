package cn.garbevel.kxkapp.listener;

/**
 * Implementers hear when the pages are first laid out, when a page settles, and when a page leaves
 * the screen, with its position and the scroll direction.
 */
public interface StateListener {

    void onPageSelected(int position, boolean forward);

    void onInitComplete();

    void onPageRelease(boolean forward, int position);
}
