/*
 * Keeps per-key view counters in the default SPUtils preferences so they persist across launches.
 * showTip checks the tip counter, which callers raise through addWatchNum, and resets it when a
 * tip is due.
 */
package com.lorvetix.app.jhk.app;

import com.blankj.utilcode.util.SPUtils;

public class VideoUtils {

    public static final String auth = "YOUR_AUTH_TOKEN";

    public static final int VIDEO_REWARD_NUM = 1;

    public static final int VIDEO_TIP_NUM = 4;

    public static final int totalVideo = 1000;
    public static final double paymentAmount = 0.01;

    public static final String KEY_VIDEO_SCROLL_NUM = "KEY_VIDEO_SCROLL_NUM";
    public static final String KEY_VIDEO_TIP_NUM = "KEY_VIDEO_TIP_NUM";
    public static final String KEY_VIDEO_REWARD_NUM = "KEY_VIDEO_REWARD_NUM";

    /**
     * With VIDEO_TIP_NUM at 4, counts 0 to 3 return false; a count of 4 returns true and sets the
     * counter back to 0.
     */
    public static boolean showTip() {
        int watchNum = getWatchNum(KEY_VIDEO_TIP_NUM);
        if (watchNum >= VIDEO_TIP_NUM){
            clearWatchNum(KEY_VIDEO_TIP_NUM);
            return true;
        }else {
            return false;
        }
    }

    /**
     * A key that was never written reads as 0.
     */
    public static int getWatchNum(String key) {
        return SPUtils.getInstance().getInt(key, 0);
    }

    public static void addWatchNum(String key) {
        int watchNum = getWatchNum(key);
        SPUtils.getInstance().put(key, ++watchNum);
    }

    public static void clearWatchNum(String key) {
        SPUtils.getInstance().put(key, 0);
    }
}
