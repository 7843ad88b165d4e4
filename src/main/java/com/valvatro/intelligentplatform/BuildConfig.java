package com.valvatro.intelligentplatform;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.valvatro.intelligentplatform";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "_default";

  public static final int VERSION_CODE = 106;

  public static final String VERSION_NAME = "2.6.1";
}
