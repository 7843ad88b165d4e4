/*
 * Independent static helpers turning numbers into strings, using either a locale's default style
 * or a fixed DecimalFormat pattern.
 */
package com.valvatro.intelligentplatform.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 功能作用：数字格式化工具类
 */

public class FormatUtils {

    public static String NumberFormat1(int number){
        return NumberFormat.getInstance(Locale.CHINA).format(number);
    }

    public static String NumberFormat2(double number){
        // German style groups with dots and uses a decimal comma, so 1234.5 gives "1.234,5".
        return NumberFormat.getInstance(Locale.GERMAN).format(number);
    }

    public static String NumberFormat3(double number){
        // Always four fraction digits with an optional integer part, so 0.5 gives ".5000".
        DecimalFormat decimalFormat=new DecimalFormat("####.0000");
        return decimalFormat.format(number);
    }

    public static String NumberFormat4(double number){
        // Pads to four integer digits and uses German symbols, so 3.5 gives "0003,5000".
        DecimalFormat decimalFormat=new DecimalFormat("0000.0000", DecimalFormatSymbols.getInstance(Locale.GERMAN));
        return decimalFormat.format(number);
    }

    public static String NumberFormat5(double number){
        return NumberFormat.getInstance(Locale.GERMAN).format(number);
    }

}
