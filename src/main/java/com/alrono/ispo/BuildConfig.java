package com.alrono.ispo;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
