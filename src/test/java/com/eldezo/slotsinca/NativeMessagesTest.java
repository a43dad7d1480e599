/*
 * Checks the JSON text protocol end to end: JNI.onNativeMessage routes a message by msg_type to
 * the handler registered under it and returns that handler's reply as text, or null. Each action's
 * effect is read back as the activity the launched Slots was asked to start, taken in order from
 * Robolectric's shadow.
 */
package com.eldezo.slotsinca;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import com.veldevik.JNI;
import com.veldevik.MessageHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeMessagesTest {

	Slots slots;

	@Before
	public void start() throws Exception {
		// Each test needs a fresh, fully set-up Slots, since sendMail starts its chooser on
		// Slots.getInstance().
		slots = SlotsTest.launch().get();
	}

	Intent mail() {
		// Takes the oldest unread started intent, which must be a chooser wrapping an rfc822
		// ACTION_SEND in EXTRA_INTENT, and returns the inner intent. A null here means nothing was
		// started.
		Intent chooser = shadowOf(slots).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		return mail;
	}

	@Test
	public void feedbackMailsSupportWithTheBuildAndVersion() {
		assertNull(JNI.onNativeMessage("{\"msg_type\":\"feedback\"}"));
		Intent mail = mail();
		assertArrayEquals(new String[] { "support@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
		assertTrue(subject, subject.contains(Build.MODEL) && subject.endsWith("[vc:12][vn:1.2]"));
	}

	@Test
	public void openMarketPicksThePageByMethod() {
		// Each pair is a method value and the package expected after com.eldezo.; "other" shows
		// that any unlisted method lands on slotsinca.
		String[][] pages = { { "vp", "slotsparty" }, { "slots", "slots" }, { "casino", "slotshd" }, { "other", "slotsinca" } };
		for (String[] page : pages) {
			JNI.onNativeMessage("{\"msg_type\":\"open_market\",\"method\":\"" + page[0] + "\"}");
			Intent intent = shadowOf(slots).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.eldezo." + page[1], intent.getDataString());
		}
		// Without a method, nothing is started and the reply is null.
		assertNull(JNI.onNativeMessage("{\"msg_type\":\"open_market\"}"));
		assertNull(shadowOf(slots).getNextStartedActivity());
		// From here Robolectric refuses intents that no activity resolves, so the market view
		// fails, yet onNativeMessage must still answer null rather than throw.
		shadowOf(slots.getApplication()).checkActivities(true);
		assertNull(JNI.onNativeMessage("{\"msg_type\":\"open_market\",\"method\":\"vp\"}"));
	}

	@Test
	public void sendMailNeedsRecipientSubjectAndBody() {
		JNI.onNativeMessage("{\"msg_type\":\"send_mail\",\"send_to\":\"a@b.example\",\"subject\":\"Hi\",\"body\":\"Text\"}");
		Intent mail = mail();
		assertArrayEquals(new String[] { "a@b.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
		// With the body left out, no chooser is started.
		JNI.onNativeMessage("{\"msg_type\":\"send_mail\",\"send_to\":\"a@b.example\",\"subject\":\"Hi\"}");
		assertNull(shadowOf(slots).getNextStartedActivity());
	}

	@Test
	public void shareGameMailsTheFixedTextToNobody() {
		JNI.onNativeMessage("{\"msg_type\":\"share_game\"}");
		Intent mail = mail();
		// The share mail has one empty recipient, so the user picks who gets it.
		assertArrayEquals(new String[] { "" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("A Good Slots Game For You", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.eldezo.slots\n"));
	}

	@Test
	public void dispatchGivesTheHandlersReplyOrNull() {
		// Constructing the handler is enough to register it under "echo", since no reference to it
		// is kept, and the object it returns comes back serialized.
		new MessageHandler("echo") {
			public JSONObject handleMessage(JSONObject msg) {
				return msg;
			}
		};
		assertEquals("{\"msg_type\":\"echo\"}", JNI.onNativeMessage("{\"msg_type\":\"echo\"}"));
		// Text that is not JSON, a message without msg_type, and an unregistered type all give
		// null.
		assertNull(JNI.onNativeMessage("not json"));
		assertNull(JNI.onNativeMessage("{\"method\":\"vp\"}"));
		assertNull(JNI.onNativeMessage("{\"msg_type\":\"unknown\"}"));
	}
}
