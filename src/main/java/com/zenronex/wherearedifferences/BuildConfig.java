package com.zenronex.wherearedifferences;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
