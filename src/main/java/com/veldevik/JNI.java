/*
 * Bridges native code and Java: a JSON string from native code is parsed, routed by message type
 * through PluginManager, and the handler's reply is returned as a string.
 */
package com.veldevik;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class JNI {

    public static native String callNativeMessage(String message);

    public static String onNativeMessage(String message) {
    	
    	try {
			JSONObject msg = new JSONObject(message);
            Log.i("ooxx", message);
			return PluginManager.dispatchMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON gives null, the same result as an unknown type or a handler that
			// gives no reply.
			return null;
		}
    }

}
