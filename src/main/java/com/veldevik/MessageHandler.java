/*
 * Base for JSON message handlers. Constructing a subclass registers it with PluginManager under
 * its type, replacing any earlier handler for that type.
 */
package com.veldevik;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageHandler {

	private String name;
	
	public MessageHandler(String msgType) {
		name = msgType;
		PluginManager.registerHandler(name, this);
	}
	
	public abstract JSONObject handleMessage(JSONObject msg) throws JSONException;
	
}
