// Stand-in for the content-video SDK's draw widget page: a blank page that reports play when it resumes and pause when
// it pauses, to the widget's IDPDrawListener.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class DPDrawFragment extends Fragment {
    DPWidgetDrawParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (params != null && params.listener != null) {
            // Play and pause both carry an empty map here, while the real widget reports each
            // video's details.
            params.listener.onDPVideoPlay(new HashMap<>());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (params != null && params.listener != null) {
            params.listener.onDPVideoPause(new HashMap<>());
        }
    }
}
