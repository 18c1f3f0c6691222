package net.eltator.memoryx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushAndAnalyticsTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = app.getSystemService(NotificationManager.class);

	private void deliver(Intent intent) {
		// startCommand runs onStartCommand synchronously, so whatever the message posts exists
		// when deliver returns.
		Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void invitationIsNotified() {
		// The "gcm.notification.body" extra makes this a notification message. Without it, as in
		// the next test, nothing is posted.
		deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "game")
				.putExtra("gcm.notification.body", "Bob invites you"));

		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("Rummy Mobile Invitation", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Bob invites you", notification.extras.getString(Notification.EXTRA_TEXT));
		NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
		assertEquals("Invitations", channel.getName());
		// The channel sound URI is built from the package name and the raw resource id.
		assertEquals("android.resource://net.eltator.memoryx/" + R.raw.notification_sound, channel.getSound().toString());
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(RummyX.class.getName(), tap.getComponent().getClassName());
		assertEquals("Bob invites you", tap.getStringExtra("message"));
		// getMessageReceived gives true once and then false, so reading it clears the flag.
		assertTrue(PushRegWrapper.getMessageReceived());
		assertFalse(PushRegWrapper.getMessageReceived());
		// The time must have the shape yyyy-MM-dd HH:mm:ss, for example 2000-01-02 03:04:05.
		assertTrue(PushRegWrapper.getMessageReceivedTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void dataOnlyMessagePostsNothingAndTokenIsLogged() {
		deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "game"));
		assertEquals(0, shadowOf(manager).size());
		assertFalse(PushRegWrapper.getMessageReceived());

		deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "t-42"));
		// Index 1 means the token line is the second entry under this tag.
		assertEquals("Refreshed token: t-42", ShadowLog.getLogsForTag("MyFirebaseMsgService").get(1).msg);
	}

	@Test
	public void eventsAndViewsReachAnalytics() {
		Host.startRummyX();
		GAWrapper.sendEvent("won_round");
		GAWrapper.sendView("lobby");
		// The stub logs "event <name>" followed by key=value for each Bundle parameter. sendEvent
		// puts its name under "name", and sendView logs screen_view with screen_name.
		assertEquals("event won_round name=won_round", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
		assertEquals("event screen_view screen_name=lobby", ShadowLog.getLogsForTag("FirebaseAnalytics").get(1).msg);
	}
}
