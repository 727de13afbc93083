package prt.no.utility;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "prt.no.utility";
  public static final String BUILD_TYPE = "release";
  public static final String versionDateTime = "2022.12.07";
  public static final int VERSION_CODE = 221120601;
  public static final String VERSION_NAME = "V1.01.09";
}
