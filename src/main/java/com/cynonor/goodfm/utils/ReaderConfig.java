/*
 * Persists the reader's display settings through SpData, with one getter and setter pair per
 * setting, each under its own "sp.reader." key. Reads fall back to fixed defaults when nothing has
 * been stored: night mode off, the style values 0, and font size 16. Brightness percent has only a
 * setter in this class.
 */
package com.cynonor.goodfm.utils;

/**
 * Reader settings kept in SpData: night mode, background and text colour styles (0 to 2), font size (14 to 28),
 * line spacing style (0 to 2), font style (0 to 2) and brightness percent.
 */
public class ReaderConfig {

    public static boolean getReaderNightMode() {
        // Off until the user has turned it on once.
        return SpData.getBoolean("sp.reader.night.mode", false);
    }

    public static void setReaderNightMode(boolean nightMode) {
        SpData.putBoolean("sp.reader.night.mode", nightMode);
    }

    public static int getReaderBgStyle() {
        // Style 0 is used until another is stored.
        return SpData.getInt("sp.reader.bg.style", 0);
    }

    public static void setReaderBgStyle(int style) {
        SpData.putInt("sp.reader.bg.style", style);
    }

    public static int getReaderTextColorStyle() {
        return SpData.getInt("sp.reader.text.color.style", 0);
    }

    public static void setReaderTextColorStyle(int style) {
        SpData.putInt("sp.reader.text.color.style", style);
    }

    public static int getReaderFontSize() {
        // A font size of 16 is used until one is stored.
        return SpData.getInt("sp.reader.font.size", 16);
    }

    /**
     * Stores the value as passed.
     */
    public static void setReaderFontSize(int fontSize) {
        SpData.putInt("sp.reader.font.size", fontSize);
    }

    public static int getReaderTextLineSpaceStyle() {
        return SpData.getInt("sp.reader.line.space.style", 0);
    }

    public static void setReaderTextLineSpaceStyle(int style) {
        SpData.putInt("sp.reader.line.space.style", style);
    }

    public static int getReaderTextFontStyle() {
        return SpData.getInt("sp.reader.font.style", 0);
    }

    public static void setReaderTextFontStyle(int style) {
        SpData.putInt("sp.reader.font.style", style);
    }

    public static void setReaderBrightnessPercent(int percent) {
        // Stored under its own key.
        SpData.putInt("sp.reader.brightness.percent", percent);
    }
}
