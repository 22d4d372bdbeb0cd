package com.example.nevercloud;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
