/*
 * Maps the "method" value of an incoming message to one of four store detail pages. It then asks
 * the platform to view that page through an ACTION_VIEW intent started from the Slots instance.
 */
package com.veldevik.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.eldezo.slotsinca.Slots;
import com.veldevik.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

class OpenMarketAction extends MessageHandler {
    final ExtraPlugin owner;

    OpenMarketAction(ExtraPlugin extraPlugin, String msgType) {
        super(msgType);
        owner = extraPlugin;
    }

    @Override
    public JSONObject handleMessage(JSONObject params) throws JSONException {
        Uri uri;
        // getString throws JSONException when "method" is absent, and it propagates to the caller
        // before any intent is built.
        String method = params.getString("method");
        if (method.equals("vp")) {
            uri = Uri.parse("market://details?id=com.eldezo.slotsparty");
        } else if (method.equals("slots")) {
            uri = Uri.parse("market://details?id=com.eldezo.slots");
        } else if (method.equals("casino")) {
            uri = Uri.parse("market://details?id=com.eldezo.slotshd");
        } else {
            uri = Uri.parse("market://details?id=com.eldezo.slotsinca");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            Slots.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
