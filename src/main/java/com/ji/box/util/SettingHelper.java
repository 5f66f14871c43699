/*
 * Static getters and setters for four boolean app settings, each reading or writing one key
 * through a fresh PreferencesUtils on the same file. Only is_first defaults to true, so a fresh
 * install reads as first launch until setIsFirst(false) is called; the other three default to
 * false.
 */
package com.ji.box.util;

import com.hh.baselibrary.util.PreferencesUtils;

/**
 * 应用设置，保存在 "PasswordBox" 偏好文件中
 */
public class SettingHelper {
    private static final String IS_FIRST = "is_first";
    private static final String SCREEN_SHOT = "screen_shot";
    private static final String COPY_VALID = "copy_valid";
    private static final String BACK_VALID = "back_valid";

    private static PreferencesUtils prefs() {
        return PreferencesUtils.getInstance("PasswordBox");
    }

    public static boolean getIsFirst() {
        return prefs().getBoolean(IS_FIRST, true);
    }

    public static void setIsFirst(boolean isFirst) {
        prefs().putBoolean(IS_FIRST, isFirst);
    }

    public static boolean isScreenShot() {
        return prefs().getBoolean(SCREEN_SHOT, false);
    }

    public static void setScreenShot(boolean screenShot) {
        prefs().putBoolean(SCREEN_SHOT, screenShot);
    }

    /**
     * AddPasswordFragment reads this to decide whether copied text is wiped from the clipboard
     * after 30 seconds.
     */
    public static boolean isCopyValid() {
        return prefs().getBoolean(COPY_VALID, false);
    }

    public static void setCopyValid(boolean copyValid) {
        prefs().putBoolean(COPY_VALID, copyValid);
    }

    public static boolean isBackValid() {
        return prefs().getBoolean(BACK_VALID, false);
    }

    public static void setBackValid(boolean backValid) {
        prefs().putBoolean(BACK_VALID, backValid);
    }
}
