/*
 * Handles a send-mail message by posting a SendMailRunnable to the UI thread, so handleMessage
 * returns null at once without waiting for the mail to be composed.
 */
package com.veldevik.actions;

import com.eldezo.slotsinca.Slots;
import com.veldevik.MessageHandler;

import org.json.JSONObject;

class SendMailAction extends MessageHandler {
    final ExtraPlugin mailer;

    SendMailAction(ExtraPlugin extraPlugin, String msgType) {
        super(msgType);
        mailer = extraPlugin;
    }

    @Override
    public JSONObject handleMessage(JSONObject params) {
        // Composes the mail on the UI thread
        Slots.getInstance().runOnUiThread(new SendMailRunnable(this, params));
        return null;
    }
}
