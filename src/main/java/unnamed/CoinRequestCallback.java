/*
 * Maps the server's reply for a Choose_Crash request to one of five UI runnables, each posted to
 * the activity's UI thread with this callback as its argument. A transport error goes to
 * ShowErrorRunnable. The replies ok, no, null and nothing go to ShowOkMessage, ShowNoMessage,
 * ShowNullMessage and WalletActionTask, in that order.
 */
package unnamed;

import play.vmusic.app.Chat.Choose_Crash;

public class CoinRequestCallback extends HttpClient.HttpCallback {
	public final Choose_Crash activity;
	/**
	 * Held for the runnables built with this callback; onResult itself never reads it.
	 */
	public final String message;

	@Override
	public void onResult(final Exception e, final HttpResponse response, final String result) {
		if (e != null) {

			// On failure, only the error message is shown; the stack trace is printed and the
			// reply is not inspected.
			this.activity.runOnUiThread(new ShowErrorRunnable(this));
			e.printStackTrace();
			return;
		}
		// Only these four exact replies update the UI; any other body is ignored without a
		// message.
		if (result.equals("ok")) {
			this.activity.runOnUiThread(new ShowOkMessage(this));
		} else if (result.equals("no")) {
			this.activity.runOnUiThread(new ShowNoMessage(this));
		} else if (result.equals("null")) {
			this.activity.runOnUiThread(new ShowNullMessage(this));
		} else if (result.equals("nothing")) {
			this.activity.runOnUiThread(new WalletActionTask(this));
		}
	}

	public CoinRequestCallback(final Choose_Crash activity, final String message) {
		this.activity = activity;
		this.message = message;
	}
}
