package com.quaterio;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
