package com.brivovik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.brivovik";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "productapk";
    public static final int VERSION_CODE = 270;
    public static final String VERSION_NAME = "2.7.0";
    public static final String ENVIRONMENT = "product";
    public static final String platform = "apk";
}
