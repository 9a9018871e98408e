package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.Chat.Register;

public class SaveChatProfileRunnable implements Runnable {

    public final EditProfileCallback holder;  // the bound holder instance

    public SaveChatProfileRunnable(EditProfileCallback activityHolder) {
        holder = activityHolder;
    }

    @Override
    public void run() {
        Toast.makeText(this.holder.activity, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", Toast.LENGTH_LONG).show();
        // finish only schedules the activity's end, so its fields below can still be read for
        // saving.
        this.holder.activity.finish();
        this.holder.dialog.dismiss();
        // Assigns the shared static field, so later readers of Register.chatPrefs see the "chat"
        // preferences file.
        Register.chatPrefs = this.holder.activity.getApplicationContext()
                .getSharedPreferences("chat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = Register.chatPrefs.edit();
        editor.putString("chat_age", this.holder.activity.age);
        editor.putString("chat_city", this.holder.activity.city);
        editor.putString("chat_image", this.holder.activity.imageUrl);
        editor.putString("chat_bio", this.holder.activity.bio);
        editor.putString("chat_rel", this.holder.activity.relationship);
        editor.putString("chat_gender", this.holder.activity.gender);
        // commit writes synchronously before returning, unlike apply.
        editor.commit();
    }
}
