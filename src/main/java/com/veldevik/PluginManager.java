/*
 * Keeps two static registries. Modules are keyed by name and receive every lifecycle callback the
 * activity forwards. Message handlers are keyed by message type and answer JSON messages arriving
 * from native code. sendNativeMessage works in the other direction, passing JSON to native code
 * and parsing its reply. Adding a module or handler under an existing key replaces the earlier
 * one. Modules are visited in HashMap order, which is not the order in which they were added.
 */
package com.veldevik;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginManager {

	private static HashMap<String, Module> plugins = new HashMap<String, Module>();
	
	private static HashMap<String, MessageHandler> handlers = new HashMap<String, MessageHandler>();
	
	public static void addPlugin(Module plugin) {
		plugins.put(plugin.getName(), plugin);
	}
	
	public static void registerHandler(String msgType, MessageHandler handler) {
		// A duplicate registration only logs a stack trace; the new handler replaces the old one
		if (handlers.get(msgType) != null) {
			try {
				throw new Exception("");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		handlers.put(msgType, handler);
	}

	public static String dispatchMessage(JSONObject msg) throws JSONException {
		// getString throws JSONException when "msg_type" is missing, and JNI.onNativeMessage
		// catches it and returns null.
		String msgType = msg.getString("msg_type");
		MessageHandler handler = handlers.get(msgType);
		if (handler != null) {
			JSONObject obj = handler.handleMessage(msg);
			if (obj != null) {
				return obj.toString();
			}
		} else {
			Log.i("PluginManager", "can't find native msg handler " + msgType);
		}
		// Null means there was no handler, or the handler returned null.
		return null;
	}

	public static JSONObject sendNativeMessage(JSONObject msg) {
		String retval = JNI.callNativeMessage(msg.toString());
		try {
			// A reply that is not a JSON object is logged and turned into null.
			return new JSONObject(retval);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void notifyStart() {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			it.next().onStart();
		}
	}
	
	public static void notifyCreate() {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			it.next().onCreate();
		}
	}
	
	public static void notifyResume() {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			it.next().onResume();
		}
	}
	
	public static void notifyStop() {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			it.next().onStop();
		}
	}
	
	public static void notifyActivityResult(int requestCode, int resultCode, Intent data) {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			it.next().onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public static void notifyDestroy() {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			it.next().onDestroy();
		}
	}
	
	public static boolean handleBackPressed() {
		Iterator<Module> it = plugins.values().iterator();
		while (it.hasNext()) {
			// The first module that returns true consumes the press, and the remaining modules are
			// skipped. Which module goes first depends on HashMap order.
			if (it.next().onBackPressed()) {
				return true;
			}
		}
		return false;
	}
}
