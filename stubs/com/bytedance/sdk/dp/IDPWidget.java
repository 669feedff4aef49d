// Stand-in for com.bytedance.sdk.dp.IDPWidget of the content-video SDK: a widget shown through its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();
}
