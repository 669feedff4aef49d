package cn.garbevel.kxkapp.discover.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;
import cn.garbevel.kxkapp.listener.VideoPlayerListener;

/**
 * JzvdStd subclass that hides several stock views and passes the player's state callbacks to an
 * optional VideoPlayerListener.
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
    public void reset() {
        super.reset();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // bottomContainer and topContainer are hidden after super.changeUiToNormal(), so this setting wins over whatever the parent
        // applied.
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
    }

    public void setVideoPlayerListener(VideoPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void init(Context context) {
        // super.init runs first, so these visibility and scale settings override the parent's.
        super.init(context);
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        bottomProgressBar.setVisibility(GONE);
        loadingProgressBar.setVisibility(GONE);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        Log.i("videodev","setState "+state);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("videodev","click blank "+state);
        // After the parent handles the click, startButton's own click is fired too, and then
        // bottomContainer and topContainer are hidden.
        startButton.performClick();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void dissmissControlView() {
        // Does nothing while state is normal, error or auto-complete. Otherwise the hiding is posted,
        // so it runs after the work already queued on this view.
        if (state != STATE_NORMAL &&
                state != STATE_ERROR &&
                state != STATE_AUTO_COMPLETE) {
            post(() -> {
                bottomContainer.setVisibility(INVISIBLE);
                topContainer.setVisibility(INVISIBLE);
                startButton.setVisibility(INVISIBLE);
                if (clarityPopWindow != null) clarityPopWindow.dismiss();
                // bottomProgressBar is left as it is only while the screen is tiny.
                if (screen != SCREEN_TINY)
                    bottomProgressBar.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void setAllControlsVisiblity(int topContainer, int bottomContainer, int startButton, int loadingProgress,
                  int posterImage, int bottomProgress, int retryLayout) {
        // topContainer, bottomContainer, loadingProgress and bottomProgress are ignored. The two
        // containers are always invisible, the loading bar is always gone and the bottom progress
        // bar is always visible. Only the start button, poster and retry layout take the passed values.
        this.topContainer.setVisibility(INVISIBLE);
        this.bottomContainer.setVisibility(INVISIBLE);
        this.startButton.setVisibility(startButton);
        loadingProgressBar.setVisibility(View.GONE);
        posterImageView.setVisibility(posterImage);
        bottomProgressBar.setVisibility(VISIBLE);
        mRetryLayout.setVisibility(retryLayout);
    }

    @Override
    public void updateStartImage() {
        // replayTextView is shown only on auto-complete. startButton is hidden only on error.
        // The final branch sets startButton's image but leaves its visibility as it was.
        if(state==STATE_PLAYING){
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(cn.garbevel.kxkapp.R.drawable.pause_xng);
            replayTextView.setVisibility(GONE);
        }else if (state==STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state==STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(cn.garbevel.kxkapp.R.drawable.pause_xng);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(cn.garbevel.kxkapp.R.drawable.pause_xng);
            replayTextView.setVisibility(GONE);
        }

    }



    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // The listener is called after super returns, so it sees the state the parent has already
        // set.
        if (null != listener) listener.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (null != listener) listener.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (null != listener) listener.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (null != listener) listener.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (null != listener) listener.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (null != listener) listener.onStateAutoComplete();
    }
}
