/*
 * Base class for plugins: every callback except getName does nothing by default, so a subclass
 * overrides only the events it needs.
 */
package com.veldevik;

import android.content.Intent;

/**
 * A plugin that PluginManager keeps by name and tells of the activity's lifecycle.
 */
public abstract class Module {

	public abstract String getName();

	public void onCreate() {}

	public void onStart() {}

	public void onResume() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	/** True when the plugin consumed the back press. */
	public boolean onBackPressed() {
		// Declining by default lets the press fall through to the activity.
		return false;
	}
}
