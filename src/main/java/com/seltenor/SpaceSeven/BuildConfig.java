package com.seltenor.SpaceSeven;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
