/*
 * Launches Slots under Robolectric and checks how PluginManager drives Module plugins: lifecycle
 * forwarding, back presses, replacement by name and native replies. Plugins are added through
 * static calls before launch, and each Probe logs its callbacks in order, so a test can compare
 * that log with the expected sequence.
 */
package com.eldezo.slotsinca;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.veldevik.MessageHandler;
import com.veldevik.Module;
import com.veldevik.PluginManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SlotsTest {

	/**
	 * Records each callback's name in call order; consumeBack fixes what onBackPressed answers.
	 */
	static class Probe extends Module {
		final String name;
		final boolean consumeBack;
		final StringBuilder calls = new StringBuilder();

		Probe(String name, boolean consumeBack) {
			this.name = name;
			this.consumeBack = consumeBack;
		}

		public String getName() { return name; }
		public void onCreate() { calls.append("create "); }
		public void onStart() { calls.append("start "); }
		public void onResume() { calls.append("resume "); }
		public void onStop() { calls.append("stop "); }
		public void onDestroy() { calls.append("destroy "); }
		public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.append("result" + requestCode + " "); }
		public boolean onBackPressed() { calls.append("back "); return consumeBack; }
	}

	/**
	 * Resolves the package's launcher intent, checks that it targets Slots, and drives the
	 * activity through create, start and resume with setup().
	 */
	static ActivityController<Slots> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals("com.eldezo.slotsinca", context.getPackageName());
		assertEquals(Slots.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Slots.class, intent).setup();
	}

	@Test
	public void launcherStartsSlotsShowingTheGameView() throws Exception {
		Slots slots = launch().get();
		assertSame(slots, Slots.getInstance());
		ViewGroup content = slots.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void flagIsDrawnOnceAndStored() throws Exception {
		Slots slots = launch().get();
		// The default of -1 would mean the flag was never stored; launch must have written 0 or 1,
		// and isRandomFlagOn reads the stored value afresh on each call.
		int drawn = Cocos2dxHelper.getIntegerForKey("asdf", -1);
		assertTrue(drawn == 0 || drawn == 1);
		assertEquals(drawn == 1, slots.isRandomFlagOn());
		Cocos2dxHelper.setIntegerForKey("asdf", 1);
		assertTrue(slots.isRandomFlagOn());
		Cocos2dxHelper.setIntegerForKey("asdf", 0);
		assertFalse(slots.isRandomFlagOn());
	}

	@Test
	public void nativeReplyComesBackAsJson() throws Exception {
		launch();
		JSONObject reply = PluginManager.sendNativeMessage(new JSONObject().put("msg_type", "ping").put("n", 3));
		assertEquals("ping", reply.getString("msg_type"));
		assertEquals(3, reply.getInt("n"));
	}

	@Test
	public void pluginsFollowTheLifecycle() throws Exception {
		Probe probe = new Probe("probe", false);
		// The probe is added before launch so that it sees onCreate.
		PluginManager.addPlugin(probe);
		ActivityController<Slots> controller = launch();
		Slots slots = controller.get();
		slots.startActivityForResult(new Intent("pick"), 7);
		shadowOf(slots).receiveResult(new Intent("pick"), 1, null);
		// No pause appears in the expected log because Module has no onPause to forward; the
		// result entry carries request code 7.
		controller.pause().stop().destroy();
		assertEquals("create start resume result7 stop destroy ", probe.calls.toString());
	}

	@Test
	public void backPressGoesToPluginsFirst() throws Exception {
		PluginManager.addPlugin(new Probe("probe", false));
		Slots slots = launch().get();
		// With no plugin consuming it, the press falls through and the activity finishes.
		slots.onBackPressed();
		assertTrue(slots.isFinishing());

		Probe first = new Probe("probe", true);
		Probe second = new Probe("probe2", true);
		PluginManager.addPlugin(first);
		PluginManager.addPlugin(second);
		slots = launch().get();
		slots.onBackPressed();
		assertFalse(slots.isFinishing());
		// Splitting the joined logs on "back" gives one more piece than there are occurrences, so
		// "create start resume back " splits in two; a count of 1 means the first plugin to
		// consume the press ended the round.
		assertEquals(1, (first.calls + "" + second.calls).split("back").length - 1);
		// Replaces the consuming probe2 by name with one that declines.
		PluginManager.addPlugin(new Probe("probe2", false));
	}

	@Test
	public void sameNameReplacesThePluginAndTheHandler() throws Exception {
		Probe earlier = new Probe("probe", false);
		Probe later = new Probe("probe", false);
		PluginManager.addPlugin(earlier);
		PluginManager.addPlugin(later);
		// notifyStart is called without a launch, so only this start shows in the logs, and only
		// on the replacement.
		PluginManager.notifyStart();
		assertEquals("", earlier.calls.toString());
		assertEquals("start ", later.calls.toString());

		for (final String reply : new String[] { "earlier", "later" }) {
			// Each construction registers under "twice"; the second replaces the first, as the
			// dispatch result shows.
			new MessageHandler("twice") {
				public JSONObject handleMessage(JSONObject msg) throws org.json.JSONException {
					return new JSONObject().put("from", reply);
				}
			};
		}
		assertEquals("{\"from\":\"later\"}", PluginManager.dispatchMessage(new JSONObject().put("msg_type", "twice")));
	}
}
