package com.mellatix.mobilerecharge.eprsmoney;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
