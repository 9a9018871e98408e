/*
 * Runnable that first dismisses the task's dialog and then shows a long toast on the task's chat
 * section.
 */
package unnamed;

import android.widget.Toast;

public class CompletionNotifier implements Runnable {
    public final ChatAccessCallback task;
    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(this.task.chatSection, "اطلاعات تکمیل شده اکنون وارد شوید", Toast.LENGTH_LONG).show();
    }
    public CompletionNotifier(ChatAccessCallback chatAccessCallback) {
        this.task = chatAccessCallback;
    }
}
