/*
 * Builds the image-processing suffix for a centered, cropped, interlaced JPEG thumbnail, sized for
 * cover images.
 */
package cn.garbevel.kxkapp.utils;

import cn.talmevo.common.utils.Util;

public class ImageUrlUtils {
    public static String buildThumbnailUrl(String thumbnailSize) {
        // For thumbnailSize "1050x578" the result is
        // "imageMogr2/gravity/center/rotate/$/thumbnail/!1050x578r/crop/1050x578/interlace/1/format/jpg".
        return "imageMogr2/gravity/center/rotate/$/thumbnail/"
                + "!" + thumbnailSize + "r"
                + "/crop/" + thumbnailSize
                + "/interlace/1"
                + "/format/jpg";
    }

    public static String getCoverThumbnailUrl() {
        int height = DisplayUtils.dpToPx(210);
        int margin = DisplayUtils.dpToPx(30);
        // The width is the screen width minus a 30dp margin; the height is a fixed 210dp.
        int screenWidth = Util.getScreenSize().x - margin;
        String thumbnailSize = screenWidth + "x" + height;
        return buildThumbnailUrl(thumbnailSize);
    }
}
