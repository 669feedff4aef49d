package cn.garbevel.kxkapp.discover.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;
import cn.garbevel.kxkapp.listener.VideoPlayerListener;

/**
 * JzvdStd subclass that hides several stock views and passes the player callbacks s through x to
 * an optional VideoPlayerListener.
 */
public class JzvdStdTikTok extends JzvdStd {

    /**
     * This may be null. Every callback checks it before use.
     */
    private VideoPlayerListener listener;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void H() {
        super.H();
    }

    @Override
    public void S() {
        super.S();
        // r and q are hidden after super.S(), so this setting wins over whatever the parent
        // applied.
        r.setVisibility(GONE);
        q.setVisibility(GONE);
    }

    @Override
    public void a(int screen, long positionInList, long seekToInAdvance) {
        super.a(screen, positionInList, seekToInAdvance);
    }

    public void setVideoPlayerListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(Context context) {
        // super.a runs first, so these visibility and scale settings override the parent's.
        super.a(context);
        r.setVisibility(GONE);
        q.setVisibility(GONE);
        h0.setVisibility(GONE);
        n0.setVisibility(GONE);
        p0.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void c(int state) {
        super.c(state);
        Log.i("videodev","setState "+state);
    }

    @Override
    public void h0() {
        super.h0();
        Log.i("videodev","click blank "+a);
        // After the parent handles the click, k's own click is fired too, and then r and q are
        // hidden.
        k.performClick();
        r.setVisibility(GONE);
        q.setVisibility(GONE);
    }

    @Override
    public void e0() {
        // Does nothing while a is 0, 8 or 7. Otherwise the hiding is posted, so it runs after the
        // work already queued on this view.
        if (a != 0 &&
                a != 8 &&
                a != 7) {
            post(() -> {
                r.setVisibility(INVISIBLE);
                q.setVisibility(INVISIBLE);
                k.setVisibility(INVISIBLE);
                if (w0 != null) w0.dismiss();
                // h0 is left as it is only while b is 2.
                if (b != 2)
                    h0.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void a(int topContainer, int bottomContainer, int startButton, int loadingProgress,
                  int posterImage, int bottomProgress, int retryLayout) {
        // topContainer, bottomContainer, loadingProgress and bottomProgress are ignored. q and r
        // are always invisible, n0 is always gone and h0 is always visible. Only k, p0 and y0 take
        // the passed values.
        q.setVisibility(INVISIBLE);
        r.setVisibility(INVISIBLE);
        k.setVisibility(startButton);
        n0.setVisibility(View.GONE);
        p0.setVisibility(posterImage);
        h0.setVisibility(VISIBLE);
        y0.setVisibility(retryLayout);
    }

    @Override
    public void l0() {
        // u0 is shown only when a is 7. k is hidden only when a is 8. The final branch sets k's
        // image but leaves its visibility as it was.
        if(a==5){
            k.setVisibility(VISIBLE);
            k.setImageResource(cn.garbevel.kxkapp.R.drawable.pause_xng);
            u0.setVisibility(GONE);
        }else if (a==8) {
            k.setVisibility(INVISIBLE);
            u0.setVisibility(GONE);
        } else if (a==7) {
            k.setVisibility(View.VISIBLE);
            k.setImageResource(cn.garbevel.kxkapp.R.drawable.pause_xng);
            u0.setVisibility(VISIBLE);
        } else {
            k.setImageResource(cn.garbevel.kxkapp.R.drawable.pause_xng);
            u0.setVisibility(GONE);
        }

    }



    @Override
    public void s() {
        super.s();
        // The listener is called after super returns, so it sees the state the parent has already
        // set.
        if (null != listener) listener.onNormal();
    }

    @Override
    public void t() {
        super.t();
        if (null != listener) listener.onPreparing();
    }

    @Override
    public void u() {
        super.u();
        if (null != listener) listener.onPlaying();
    }

    @Override
    public void v() {
        super.v();
        if (null != listener) listener.onPause();
    }

    @Override
    public void w() {
        super.w();
        if (null != listener) listener.onError();
    }

    @Override
    public void x() {
        super.x();
        if (null != listener) listener.onAutoComplete();
    }
}
