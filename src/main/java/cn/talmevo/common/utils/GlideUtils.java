/*
 * Loads a URL into an ImageView with Glide, either as is or cropped to a circle. Glide.with(view)
 * ties the request to the view's lifecycle.
 */
package cn.talmevo.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadCircleImage(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
