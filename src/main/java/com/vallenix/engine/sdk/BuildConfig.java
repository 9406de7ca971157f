package com.vallenix.engine.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.vallenix.engine.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "withoutClogWithoutBeautyWithLibsWithoutPlayerOnly";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean USE_COMMON_LOG = false;
  public static final boolean BUILD_WITH_BEAUTY = false;
  public static final boolean BUILD_PLAYER_ONLY = false;
  public static final String FLAVOR_beauty = "withoutBeauty";
  public static final String FLAVOR_libs = "withLibs";
  public static final String FLAVOR_clog = "withoutClog";
  public static final String FLAVOR_playerOnly = "withoutPlayerOnly";
  @Deprecated
  public static final String APPLICATION_ID = "com.vallenix.engine.sdk";
}
