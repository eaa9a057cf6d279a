package com.brivovik.utils;

/**
 * Substring search for list filters. A null text never matches.
 */
public class TextSearcher {

    public static boolean contains(boolean ignoreCase, String text, String key) {
        if (text == null || key == null) return false;
        if (ignoreCase) {
            return text.toLowerCase().contains(key.toLowerCase());
        }
        return text.contains(key);
    }
}
