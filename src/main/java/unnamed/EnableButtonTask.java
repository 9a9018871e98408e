/*
 * Runnable that makes the submit button of the callback's activity clickable again when executed.
 */
package unnamed;

public class EnableButtonTask implements Runnable {
    public final RequestMusicCallback host;
    public EnableButtonTask(RequestMusicCallback host) {        this.host = host;
    }

    @Override
    public void run() {
        host.activity.submitButton.setClickable(true);
    }
}
