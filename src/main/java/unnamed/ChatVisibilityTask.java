package unnamed;

import android.view.View;

import play.vmusic.app.Chat.Chat;

/**
 * Ends a chat load by showing the refresh button and hiding the loading indicator of the
 * callback's chat.
 */
public class ChatVisibilityTask implements Runnable {
    public final Chat.LoadCallback context;

    public ChatVisibilityTask(Chat.LoadCallback context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.chat.refreshButton.setVisibility(View.VISIBLE);
        context.chat.loadingIndicator.hide();
    }
}
