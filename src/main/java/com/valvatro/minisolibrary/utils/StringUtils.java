package com.valvatro.minisolibrary.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        // A string of spaces counts as not empty.
        return str == null || str.length() == 0;
    }
}
