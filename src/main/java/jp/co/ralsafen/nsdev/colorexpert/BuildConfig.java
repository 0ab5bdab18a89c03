package jp.co.ralsafen.nsdev.colorexpert;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.ralsafen.nsdev.colorexpert";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.2.1";
  public static final int iVideoRerwardTimerMillisec = 1000;
  public static final Boolean bDEBUG = false;
}
