/*
 * Receives Firebase messaging callbacks: a new token is ignored, and each incoming message only
 * writes a fixed error-level log line without reading its content.
 */
package play.vmusic.app;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.e("FCM Message Received", "You Have FCM Message");
    }
}
