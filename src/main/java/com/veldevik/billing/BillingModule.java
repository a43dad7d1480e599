/*
 * A Module named "billing" whose callbacks are all Module's empty defaults.
 */
package com.veldevik.billing;

import com.veldevik.Module;

/**
 * Stand-in for the billing plugin: billing is not rebuilt, so it only takes part in the lifecycle.
 */
public class BillingModule extends Module {

	@Override
	public String getName() {
		return "billing";
	}
}
