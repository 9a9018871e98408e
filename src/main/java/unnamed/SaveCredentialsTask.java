/*
 * Finishes a password change: stores the callback's username and password in private preferences,
 * confirms with a toast, then dismisses the dialog and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.R;

public class SaveCredentialsTask implements Runnable {
    public final ForgotPasswordCallback holder;

    public SaveCredentialsTask(ForgotPasswordCallback holder) {
        this.holder = holder;
    }

    public void run() {
        SharedPreferences.Editor editor = holder.activity.getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE).edit();
        editor.putString("username", holder.username);
        editor.putString("password", holder.password);
        // commit writes synchronously, so both values are saved before the activity finishes.
        editor.commit();

        Toast.makeText(holder.activity, holder.activity.getResources().getString(R.string.password_changed), Toast.LENGTH_LONG).show();
        holder.activity.progressDialog.dismiss();
        holder.activity.finish();
    }
}
