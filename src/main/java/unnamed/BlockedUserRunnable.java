/*
 * Shows a long toast on the callback's chat screen, dismisses its dialog, recreates the static
 * friend-list activity, then finishes the chat.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.Chat.Friend_list;

public class BlockedUserRunnable implements Runnable {
    public final ChatRequestCallback host;

    public BlockedUserRunnable(ChatRequestCallback chatRequestCallback) {
        host = chatRequestCallback;
    }

    @Override
    public void run() {
        Toast.makeText(host.chat, "کاربر مسدود و گفتگو حذف شد", Toast.LENGTH_LONG).show();
        host.dialog.dismiss();
        Friend_list.activity.recreate();
        host.chat.finish();
    }
}
