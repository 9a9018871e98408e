/*
 * Builds the chat login URL from the chat_more preference plus the LoginUser path and posts the
 * stored app username and password. The reply goes to a ChatCallback with the same dialog, which
 * this task leaves open.
 */
package unnamed;

/** checkUser (login button) answered "old": logs in to the chat with the app account; ChatCallback takes the profile. */
public class OldAccessTask implements Runnable {
    public final ChatAccessCallback callback;

    public OldAccessTask(ChatAccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        String url = IntentUtils.appendPreference(callback.chatSection.chatPreferences, "chat_more", null, new StringBuilder(), "/Chat/include/LoginUser.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5000;
        // Both credentials come from userProfilePreferences; a missing one is sent as null.
        request.params = IntentUtils.requestParams("Username", callback.chatSection.userProfilePreferences.getString("username", null),
                "Password", callback.chatSection.userProfilePreferences.getString("password", null));
        HttpClient.getInstance().execute(request, new ChatCallback(callback.chatSection, callback.dialog));
    }
}
