/*
 * Looks up a string resource by id through the given context's resources.
 */
package com.valvatro.minisolibrary.utils;

import android.content.Context;

/**
 * file: 资源文件里面取值的工具类
 */

public class ResouresUtils {


    public static String getResString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
