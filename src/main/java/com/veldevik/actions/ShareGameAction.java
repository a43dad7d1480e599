/*
 * Ignores its parameters and asks the ExtraPlugin mailer for a share mail with an empty recipient,
 * a fixed subject and a body carrying a store link.
 */
package com.veldevik.actions;

import com.veldevik.MessageHandler;

import org.json.JSONObject;

class ShareGameAction extends MessageHandler {
    final ExtraPlugin mailer;

    ShareGameAction(ExtraPlugin extraPlugin, String msgType) {
        super(msgType);
        mailer = extraPlugin;
    }

    @Override
    public JSONObject handleMessage(JSONObject params) {
        mailer.sendMail("", "A Good Slots Game For You", "Hi,\n\nI find a great slots on google store.\n\nhttps://play.google.com/store/apps/details?id=com.eldezo.slots\n\nYours");
        return null;
    }
}
