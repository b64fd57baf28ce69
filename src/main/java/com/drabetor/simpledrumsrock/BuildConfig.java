package com.drabetor.simpledrumsrock;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
