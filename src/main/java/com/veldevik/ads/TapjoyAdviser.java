/*
 * A Module named "tapjoy" whose callbacks are all Module's empty defaults.
 */
package com.veldevik.ads;

import com.veldevik.Module;

/**
 * Stand-in for the Tapjoy plugin: Tapjoy is not rebuilt, so it only takes part in the lifecycle.
 */
public class TapjoyAdviser extends Module {

	@Override
	public String getName() {
		return "tapjoy";
	}
}
