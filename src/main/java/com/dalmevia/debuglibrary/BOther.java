/*
 * One entry of the other-tests popup: a label, a description and a debugCode holding one of the
 * constants below.
 */
package com.dalmevia.debuglibrary;

public class BOther {
    //id标识,0:无效化SsoToken
    public int debugCode;
    public String funcName;
    public String des;
    public static final int CODE_1 = 1;
    //无效化SsoToken
    public static final int SSOTOKEN_INVALID = 0;
    //复制到剪贴板
    public static final int COPY = 2;

    public static final int COPY_TO_LOCAL = 3;
}
