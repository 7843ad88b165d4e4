/*
 * True for a null list or one with no elements.
 */
package com.valvatro.minisolibrary.utils;

import java.util.List;

/**
 * 处理集合的工具类
 */

public class ListUtils {

    public static boolean isEmptyList(List list) {
        return list == null || list.size() <= 0;
    }
}
