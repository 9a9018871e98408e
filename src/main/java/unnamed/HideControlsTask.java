/*
 * Runnable that hides the loading indicator of the activity reached through the given live TV load
 * callback.
 */
package unnamed;

import play.vmusic.app.Activity.LiveTvLoadCallback;

public class HideControlsTask implements Runnable {
  public final LiveTvLoadCallback liveTvLoadCallback;

  public HideControlsTask(LiveTvLoadCallback liveTvLoadCallback) {    this.liveTvLoadCallback = liveTvLoadCallback;
  }

  @Override
  public void run() {
    liveTvLoadCallback.activity.loadingIndicator.hide();
  }
}
