/*
 * Static helpers for the UI layer: mapping a task id to a status key, masking a user name, showing
 * the login dialog, formatting seconds as mm:ss and asking whether to show a permission rationale.
 * The methods are independent of each other, and none of them reads the static fields.
 */
package cn.garbevel.kxkapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;

import cn.garbevel.kxkapp.widget.dialog.WeChatLoginDialog;

public class AppUtils {
    private static final Point sPoint = new Point();

    private static final String[] paths = new String[]{
            "/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/data/local/su", "/system/xbin/su",
            "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/system/bin/cufsdosck", "/system/xbin/cufsdosck",
            "/system/bin/cufsmgr", "/system/xbin/cufsmgr",
            "/system/bin/cufaevdd", "/system/xbin/cufaevdd",
            "/system/bin/conbb", "/system/xbin/conbb",
    };

    private static final String[] virtual_packages = new String[]{
            "com.bly.dkplat",
            "com.by.chaos",
            "com.lbe.parallel",
            "com.excelliance.dualaid",
            "com.lody.virtual",
            "com.qihoo.magic",
            "com.dual.dualgenius",
            "com.jiubang.commerce.gomultiple",
    };

    /**
     * Returns the key for the task's taken or waiting state. For example, ("receive_ingot_ext3",
     * true) gives "goldThree" and ("receive_ingot_ext3", false) gives "waitGoldThree". An id that
     * matches no case returns the empty string. A null appTaskId throws NullPointerException,
     * because Java's switch on a String dereferences it.
     */
    public static String getTaskKeyName(String appTaskId, boolean isTaken){
        String key = "";
        switch (appTaskId){
            case "receive_ingot_ext1":
                key = isTaken ? "goldOne" : "waitGoldOne";
                break;
            case "receive_ingot_ext3":
                key = isTaken ? "goldThree" : "waitGoldThree";
                break;
            case "receive_ingot_ext5":
                key = isTaken ? "goldFive" : "waitGoldFive";
                break;
            case "receive_ingot_ext8":
                key = isTaken ? "goldEight" : "waitGoldEight";
                break;
            case "receive_ingot_ext10":
                key = isTaken ? "goldTen" : "waitGoldTen";
                break;
            case "all_take_ext1":
                key = isTaken ? "allOne" : "waitAllOne";
                break;
            case "all_take_ext3":
                key = isTaken ? "allThree" : "waitAllThree";
                break;
            case "all_take_ext5":
                key = isTaken ? "allFive" : "waitAllFive";
                break;
            case "all_take_ext8":
                key = isTaken ? "allEight" : "waitAllEight";
                break;
            case "all_take_ext10":
                key = isTaken ? "allTen" : "waitAllTen";
                break;
            // The watch_packet suffixes do not follow the number words in the keys: ext1 maps to
            // "returnTen", ext3 to "returnTwenty", and so on.
            case "watch_packet_ext1":
                key = isTaken ? "returnTen" : "waitReturnTen";
                break;
            case "watch_packet_ext3":
                key = isTaken ? "returnTwenty" : "waitReturnTwenty";
                break;
            case "watch_packet_ext5":
                key = isTaken ? "returnThirty" : "waitReturnThirty";
                break;
            case "watch_packet_ext8":
                key = isTaken ? "returnFifty" : "waitReturnFifty";
                break;
            case "watch_packet_ext10":
                key = isTaken ? "returnHundred" : "waitReturnHundred";
                break;
        }

        return key;
    }

    /**
     * 名字脱敏
     */
    public static String maskName(String username) {
        // Keeps the first and last char and puts three asterisks between them, whatever the
        // length: "Zhang" gives "Z***g" and "ab" gives "a***b". charAt works on UTF-16 units, so a
        // character outside the BMP at either end is cut in half.
        if (!TextUtils.isEmpty(username) && username.length() >= 2) {
            char firstName = username.charAt(0);
            char lastName = username.charAt(username.length() - 1);
            return firstName + "***" + lastName;
        }
        // A null, empty or one-char name gets this fixed masked name, so callers always receive a
        // display string.
        return "王***鱼";
    }

    /**
     * 显示弹框
     */
    public static void showLoginDialog(Context context, LifecycleOwner owner, String source, boolean cancelable) {
        // Each call builds and shows a new dialog; nothing here stops two dialogs being open at
        // once.
        WeChatLoginDialog weChatLoginDialog;
        weChatLoginDialog = new WeChatLoginDialog(context,owner,source,cancelable);
        weChatLoginDialog.show();
    }



    /**
     * 格式化时长（秒）为 mm:ss
     */
    public static String formatDuration(int seconds) {
        // Zero and negative values both show as "00:00".
        if (seconds <= 0) {
            return "00:00";
        }
        // For example, 125 seconds gives minute 2 and second 5, which formats as "02:05". Minutes
        // are not capped at 59, so 6000 gives "100:00".
        int minute = seconds / 60;
        int second = seconds % 60;
        if (second == 0) {
            second = 0;
        }
        StringBuilder builder = new StringBuilder();

        // Pads only below 10, so each part has at least two digits.
        if (minute < 10) {
            builder.append("0").append(minute);
        } else {
            builder.append(minute);
        }
        builder.append(":");
        if (second < 10) {
            builder.append("0").append(second);
        } else {
            builder.append(second);
        }
        return builder.toString();
    }


    public static boolean shouldShowPermissionRationale(Activity activity,String permission) {
        // Any exception from the platform call is printed and reported as false, so callers treat
        // a failure the same as "no rationale needed".
        try {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
