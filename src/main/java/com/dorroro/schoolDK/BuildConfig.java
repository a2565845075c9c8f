package com.dorroro.schoolDK;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
