/*
 * UI-thread task that uses ChatRequestCallback's dialog and chat screen to close a failed request
 * with a fixed message.
 */
package unnamed;

import android.widget.Toast;

public class BlockFailedToast implements Runnable {

    public final ChatRequestCallback parent;

    public BlockFailedToast(ChatRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Closes the request dialog first, then shows a fixed long toast in the chat's context.
        parent.dialog.dismiss();
        Toast.makeText(parent.chat,
                "\u06a9\u0627\u0631\u0628\u0631 \u0645\u0633\u062f\u0648\u062f \u0646\u0634\u062f \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"
                , Toast.LENGTH_LONG)
                .show();
    }
}
