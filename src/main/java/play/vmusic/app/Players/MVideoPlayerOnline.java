/*
 * Runs a full-screen activity that streams the video whose URL comes in the intent extra
 * "mplay_online". Before playing, it stops whichever online audio player is running, using the
 * "MusicModel" preference to choose which one. A loading indicator is shown until the video is
 * prepared, and then playback starts.
 */
package play.vmusic.app.Players;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class MVideoPlayerOnline extends AppCompatActivity {

    public VideoView videoView;
    public String videoUrl;
    public AVLoadingIndicatorView loadingIndicator;
    public SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleContextWrapper.wrap.
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // The same value is used as flag and mask, so only the fullscreen bit is changed.
        getWindow().setFlags(flag, flag);
        // It must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Dismissing the keyguard and keeping the screen on let the video show past the lock
        // screen and keep the display awake during playback.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_view);

        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.video_loading_indicator);
        preferences = getApplication().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);
        // Any exception while stopping audio is ignored, so the video still opens. For example, if
        // MusicModel is absent, model is null, equals throws, and the stop step is skipped.
        try {
            String model = preferences.getString("MusicModel", null);
            // "nShuffle" selects MusicPlayerOnline, and any other stored value selects
            // ShuffleMusicPlayerOnline.
            if (model.equals("nShuffle")) {
                MusicPlayerOnline.player.stop();
                MusicPlayerOnline.seekBar.cancelLongPress();
                MasterActivity.stopButton.setVisibility(View.GONE);
                MusicPlayerOnline.instance.finish();
            } else {
                ShuffleMusicPlayerOnline.mediaPlayer.stop();
                ShuffleMusicPlayerOnline.seekBar.cancelLongPress();
                MasterActivity.stopButton.setVisibility(View.GONE);
                ShuffleMusicPlayerOnline.instance.finish();
            }
        } catch (Exception e) {
        }

        // This assumes the intent carries extras; without them getExtras returns null.
        videoUrl = getIntent().getExtras().getString("mplay_online");
        videoView = (VideoView) findViewById(R.id.video_view);

        // The indicator stays visible until onPrepared hides it.
        loadingIndicator.show();

        try {
            MediaController mediaController = new MediaController(MVideoPlayerOnline.this);
            mediaController.setAnchorView(videoView);
            Uri video = Uri.parse(videoUrl);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);

        } catch (Exception e) {
            // A failure while setting the URI is logged, and onCreate goes on.
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoView.requestFocus();
        // Playback starts only in this callback, once the stream is prepared, not directly after
        // setVideoURI.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadingIndicator.hide();
                videoView.start();
            }
        });
    }
}
