/*
 * One web test entry: a label plus the URL kept in des.
 */
package com.dalmevia.debuglibrary;

public class BWebView {
    public String funcName;
    public String des;
}
