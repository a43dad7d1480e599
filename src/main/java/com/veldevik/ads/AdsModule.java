/*
 * Hands out one eagerly built static instance through getInstance; it is named "ads" and keeps
 * Module's empty callbacks.
 */
package com.veldevik.ads;

import com.veldevik.Module;

/**
 * Stand-in for the ad networks' plugin: they are not rebuilt, so it only takes part in the lifecycle.
 */
public class AdsModule extends Module {

	private static final AdsModule instance = new AdsModule();

	public static AdsModule getInstance() {
		return instance;
	}

	@Override
	public String getName() {
		return "ads";
	}
}
