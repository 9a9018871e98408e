/*
 * UI-thread task for Chat.LoadCallback whose only effect is hiding the chat screen's loading
 * indicator.
 */
package unnamed;

import play.vmusic.app.Chat.Chat;

/** geMassage gave no messages: the list stays empty and the loading indicator goes. */
public class ChatEmptyTask implements Runnable {
    public final Chat.LoadCallback owner;

    public ChatEmptyTask(Chat.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.chat.loadingIndicator.hide();
    }
}
