/*
 * Failure task for ChatSectionCallback: it reaches both the progress dialog and the chat section
 * through the callback it keeps and needs no other state.
 */
package unnamed;

import android.widget.Toast;

public class SubmitFailedToast implements Runnable {
    public final ChatSectionCallback dialogHolder;

    public SubmitFailedToast(ChatSectionCallback chatSectionCallback) {
        dialogHolder = chatSectionCallback;
    }

    /**
     * Dismisses the dialog first, then shows a long toast with the section as its context.
     */
    @Override
    public void run() {
        dialogHolder.progressDialog.dismiss();
        // The message is fixed in the code rather than read from the string resources.
        Toast.makeText(dialogHolder.accessToChatSection, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u06cc\u0634\u0648\u062f", Toast.LENGTH_LONG).show();
    }
}
