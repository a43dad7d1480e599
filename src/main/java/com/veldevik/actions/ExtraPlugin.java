/*
 * Binds four native message names to action objects when the plugin is created; sendMail builds an
 * rfc822 send intent and opens it through a chooser.
 */
package com.veldevik.actions;

import android.content.Intent;

import com.eldezo.slotsinca.Slots;
import com.veldevik.Module;

/**
 * Registers the native game's mail and market handlers and sends their mail.
 */
public class ExtraPlugin extends Module {

	@Override
	public String getName() {
		return "extra";
	}

	@Override
	public void onCreate() {
		new FeedbackAction(this, "feedback");
		new OpenMarketAction(this, "open_market");
		new SendMailAction(this, "send_mail");
		new ShareGameAction(this, "share_game");
	}

	public void sendMail(String sendTo, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		// EXTRA_EMAIL expects an array, so the one address is wrapped.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { sendTo });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		// This needs a created Slots, since the chooser is started on its instance.
		Slots.getInstance().startActivity(Intent.createChooser(intent, "Send mail"));
	}
}
