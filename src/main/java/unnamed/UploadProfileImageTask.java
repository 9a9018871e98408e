/*
 * Runs after a profile image upload. It closes the upload dialog, shows a toast, stores the
 * image's CDN URL as chat_image in the chat preferences and finishes the activity; any exception
 * is only printed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.Chat.SendToServer;

public class UploadProfileImageTask implements Runnable {
    public final UploadCallback host;

    public UploadProfileImageTask(UploadCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            host.activity.uploadDialog.cancel();
            host.activity.uploadDialog.dismiss();
            Toast.makeText(host.activity,"عکس آپلود شد",Toast.LENGTH_SHORT).show();
            String chatServerUrlBase = SendToServer.chatPrefs.getString("chat_more", null).split("//")[1];
            String imageUrl = "http://cdn." + chatServerUrlBase + "/ChatUserProfile/" + host.activity.imageFileName;

            SendToServer.chatPrefs = host.activity.getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = SendToServer.chatPrefs.edit();
            editor.putString("chat_image", imageUrl);
            editor.commit();

            host.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
