package unnamed;

import play.vmusic.app.Activity.TvActivity;

public class HideControlsTask implements Runnable {
  public final TvActivity.LiveTvLoadCallback liveTvLoadCallback;

  public HideControlsTask(TvActivity.LiveTvLoadCallback liveTvLoadCallback) {    this.liveTvLoadCallback = liveTvLoadCallback;
  }

  @Override
  public void run() {
    liveTvLoadCallback.tvActivity.controls.hide();
  }
}
