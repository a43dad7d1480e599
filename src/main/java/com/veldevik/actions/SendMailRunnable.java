/*
 * Reads recipient, subject and body from the message and passes them to the ExtraPlugin mailer
 * held by the posting SendMailAction.
 */
package com.veldevik.actions;

import org.json.JSONException;
import org.json.JSONObject;

class SendMailRunnable implements Runnable {

    final SendMailAction handler;
    private final JSONObject params;

    SendMailRunnable(SendMailAction sendMailAction, JSONObject params) {
        handler = sendMailAction;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // All three keys are required; if any is missing, getString throws and no mail is
            // sent.
            String send_to = params.getString("send_to");
            String subject = params.getString("subject");
            String body = params.getString("body");
            handler.mailer.sendMail(send_to, subject, body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
