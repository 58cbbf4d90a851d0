package com.example.launcher;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
