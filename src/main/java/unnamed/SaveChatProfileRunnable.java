/*
 * Shows a fixed toast and closes the callback's activity and dialog. It then writes the activity's
 * edited profile fields into the private "chat" preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.Chat.Register;

public class SaveChatProfileRunnable implements Runnable {

    public final EditProfileCallback callback;  // the bound callback instance

    public SaveChatProfileRunnable(EditProfileCallback editProfileCallback) {
        callback = editProfileCallback;
    }

    @Override
    public void run() {
        Toast.makeText(this.callback.activity, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();
        this.callback.activity.finish();
        this.callback.dialog.dismiss();
        // Reassigns the static Register.chatPrefs, so other code that reads that field afterwards
        // gets the "chat" file.
        Register.chatPrefs = this.callback.activity.getApplicationContext()
                .getSharedPreferences("chat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Register.chatPrefs.edit();
        editor.putString("chat_age", this.callback.activity.age);
        editor.putString("chat_city", this.callback.activity.city);
        editor.putString("chat_image", this.callback.activity.imageUrl);
        editor.putString("chat_bio", this.callback.activity.bio);
        editor.putString("chat_rel", this.callback.activity.relationship);
        editor.putString("chat_gender", this.callback.activity.gender);
        // commit() writes synchronously and blocks this thread until the file is saved. The fields
        // are still readable after finish() because the activity object stays referenced.
        editor.commit();
    }
}
