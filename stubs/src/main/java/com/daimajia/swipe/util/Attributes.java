// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): util.Attributes.
package com.daimajia.swipe.util;

public class Attributes {
    /** Single: opening a row closes the others. Multiple: rows open independently. */
    public enum Mode { Single, Multiple }
}
