/*
 * Handles incoming push messages. onMessageReceived passes the notification body, if the message
 * carries one, to onMessage. onMessage stamps the receipt time, raises the received flag in
 * PushRegWrapper, and posts a notification that opens RummyX with the text as an extra. Messages
 * without a notification payload are only logged, and token refreshes are only logged.
 */
package net.eltator.memoryx;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private static final String CHANNEL_ID = "default_channel_id";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The body may be null; String.valueOf in onMessage then logs it as "null" rather than
            // throwing.
            String message = remoteMessage.getNotification().getBody();
            Log.d(TAG, "Message Notification Body: " + message);
            onMessage(message);
        }
    }

    protected String currentTime()
    {
        Calendar calendar = Calendar.getInstance();
        // Produces local time as year-month-day, then 24-hour hours:minutes:seconds, using the
        // default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
        return simpleDateFormat.format(calendar.getTime());
    }

    protected void onMessage( final String message )
    {
        Log.d("onMessage", String.valueOf(message));
        // The time is written before the flag, and both fields are volatile, so a reader that sees
        // messageReceived true also sees the matching time.
        PushRegWrapper.messageReceivedTime = currentTime();
        PushRegWrapper.messageReceived = true;

        Intent intent = new Intent( this, RummyX.class);
        intent.putExtra("message", message);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // message extra with the newest text. FLAG_IMMUTABLE keeps the intent from being filled in
        // by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getActivity( this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle("Rummy Mobile Invitation")
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pendingIntent);

        final NotificationManager myManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // The user-visible name of the channel.
        CharSequence name = "Invitations";
        // The user-visible description of the channel.
        String description = "Rummy game invitations";
        // Creating a channel whose ID already exists is allowed, so recreating it on every message
        // is harmless. On later calls the importance and sound set the first time are kept.
        NotificationChannel roomChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
        roomChannel.setDescription(description);
        roomChannel.setSound(soundUri,audioAttributes);
        myManager.createNotificationChannel(roomChannel);

        // Fixed ID 0 makes each new message replace the previous notification instead of stacking
        // beside it.
        myManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Called when a new FCM registration token is generated.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }
}
