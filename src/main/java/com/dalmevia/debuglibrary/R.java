package com.dalmevia.debuglibrary;

/**
 * The debug library's R, as a library build gives it: its layouts and ids are merged into the
 * app's resources, so every id resolves through com.valvatro.intelligentplatform.R.
 */
public final class R {
    private R() {}

    public static final class id extends com.valvatro.intelligentplatform.R.id { private id() {} }

    public static final class layout extends com.valvatro.intelligentplatform.R.layout { private layout() {} }
}
