package com.evdevia.camerab612hd;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
