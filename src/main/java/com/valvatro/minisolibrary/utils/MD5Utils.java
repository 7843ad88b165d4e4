/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 lowercase hex characters,
 * two per byte; if MD5 or UTF-8 is unavailable it returns an empty string.
 */
package com.valvatro.minisolibrary.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具
 */

public class MD5Utils {

    public static String getMD5(String value) {
        try {
            //获取MD5加密对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //将字符串转换成字节数组，准备加密
            messageDigest.update(value.getBytes("UTF-8"));
            // 通过加密转换成字节数组
            byte[] bytes = messageDigest.digest();
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking turns the signed byte into 0 to 255, so byte -1 becomes 255 and prints
                // as ff rather than ffffffff.
                int val = bytes[i] & 0xff;
                if (Integer.toHexString(val).length() == 1) { //当转化成16进制的数后长度为1的时候，补0
                    hexValue.append("0").append(Integer.toHexString(val));
                } else {
                    hexValue.append(Integer.toHexString(val));
                }
            }
            return hexValue.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
        }
        return "";
    }
}
