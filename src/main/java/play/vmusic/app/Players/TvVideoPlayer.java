/*
 * Plays one video item from Intent extras in a VideoView, alongside its title, caption, view count
 * and link entry. onCreate first makes the window fullscreen and keeps the screen on. It then
 * stops whichever online music player the MusicSaver preference points to, so only the video
 * plays. After that it fills the text views, hides the controls frame in landscape, and wires the
 * fullscreen, download and link buttons. Finally it streams the URL: a loading indicator stays
 * visible until the VideoView reports prepared, and then looping playback starts.
 */
package play.vmusic.app.Players;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.wang.avi.AVLoadingIndicatorView;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class TvVideoPlayer extends AppCompatActivity {

    public AVLoadingIndicatorView loadingIndicator;
    public String videoUrl,title, caption,viewCount,instagramLink,fileName;
    public TextView viewCountText,titleTxt,captionTxt,typeText;
    public Button instagramButton;
    public VideoView videoView;
    public SharedPreferences musicSaverPrefs;
    public ImageView backButton,fullscreenButton,downloadButton;
    public DownloadManager downloadManager;
    public View controlsFrame;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView adds content. Calling it afterwards
        // throws, so these window calls stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The keyguard is dismissed and the screen is kept on so playback is not interrupted by
        // the lock screen or by the screen timing out.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tv_video_player);

        viewCountText = (TextView)findViewById(R.id.textView13QQ);
        titleTxt = (TextView)findViewById(R.id.Title_txt);
        captionTxt = (TextView)findViewById(R.id.textView12QQ);
        instagramButton = (Button)findViewById(R.id.insBtn);
        typeText = (TextView)findViewById(R.id.button9QQ);
        backButton = (ImageView)findViewById(R.id.back1);
        loadingIndicator = (AVLoadingIndicatorView)findViewById(R.id.avi);
        fullscreenButton = (ImageView)findViewById(R.id.s);
        downloadButton = (ImageView)findViewById(R.id.down);
        controlsFrame = findViewById(R.id.controlsFrame);
        videoView = (VideoView)findViewById(R.id.createnewQQ);
        getApplication().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getApplication().getSharedPreferences("oneTime",Context.MODE_PRIVATE);
        // This is the only one of the three preference lookups that is kept; its MusicModel entry
        // decides below which player gets stopped.
        musicSaverPrefs = getApplication().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);

        // stop the music player that is currently playing
        try {
            // "nShuffle" selects MusicPlayerOnline, and any other value selects
            // ShuffleMusicPlayerOnline. Each branch pauses, stops and nulls that player's static
            // field. If the preference is missing, getString returns null and equals throws, or
            // the player may already be null. Either exception lands in the empty catch, so
            // nothing is stopped.
            if (musicSaverPrefs.getString("MusicModel", null).equals("nShuffle")) {
                MusicPlayerOnline.player.pause();
                MusicPlayerOnline.isPlaying = true;
                MusicPlayerOnline.player.stop();
                MusicPlayerOnline.player = null;
            } else {
                ShuffleMusicPlayerOnline.mediaPlayer.pause();
                ShuffleMusicPlayerOnline.started = true;
                ShuffleMusicPlayerOnline.mediaPlayer.stop();
                ShuffleMusicPlayerOnline.mediaPlayer = null;
            }
            // This line is inside the same try, so the stop button is hidden only when a stop
            // completed without an exception.
            MasterActivity.stopButton.setVisibility(View.GONE);
        }catch(Exception e){}


        videoUrl = getIntent().getExtras().getString("VideoURL");
        title = getIntent().getExtras().getString("Title");
        caption = getIntent().getExtras().getString("Caption");
        viewCount = getIntent().getExtras().getString("View");
        instagramLink = getIntent().getExtras().getString("InstagramID");
        getIntent().getExtras().getString("Model");

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        typeText.setText(getResources().getString(R.string.txt_tv_v));
        viewCountText.setText(viewCount + " " + getResources().getString(R.string.txt_discription_view));
        titleTxt.setText(title);
        captionTxt.setText(caption);

        try {

            // The orientation is read once per onCreate. Landscape hides controlsFrame, giving the
            // video the whole screen, while portrait shows the text and buttons.
            final int orientation = this.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                controlsFrame.setVisibility(View.GONE);
            else
                controlsFrame.setVisibility(View.VISIBLE);

        } catch (Exception e) {
        }


        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                try {
                    // The activity is locked to landscape and the controls frame is hidden at
                    // once, without waiting for the configuration to change.
                    TvVideoPlayer.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    controlsFrame.setVisibility(View.GONE);
                } catch (Exception e) {
                }

            }
        });

        // This filename is derived once from the video URL and reused for every download, in the
        // same way the image viewer derives its name.
        fileName = URLUtil.guessFileName(videoUrl, null, null);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toast is shown outside the try, so it appears even if building or enqueueing
                // the request fails.
                Toast.makeText(TvVideoPlayer.this,"فیلم درحال دانلود است ...",Toast.LENGTH_LONG).show();

                try {

                    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                    Uri videoUri = Uri.parse(videoUrl);

                    DownloadManager.Request request = new DownloadManager.Request(videoUri);
                    // The same network rules and TV folder are used as for images. Only the title
                    // differs, and each click queues another copy.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false)
                            .setTitle("Downloading Video")
                            .setDescription("Downloading From VimooMusic Server")
                            .setVisibleInDownloadsUi(true)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/VimooMusic/TV/" + fileName);
                    downloadManager.enqueue(request);
                    // Each click registers one more receiver for the completion action, and every
                    // registered receiver shows its own toast on each such broadcast.
                    BroadcastReceiver onComplete = new BroadcastReceiver() {
                        public void onReceive(Context ctx, Intent intent) {
                            Toast.makeText(TvVideoPlayer.this, " دانلود فیلم به اتمام رسید. ", Toast.LENGTH_LONG).show();
                        }

                    };
                    registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    onComplete.clearAbortBroadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Empty title or caption extras remove their views so the layout closes up around the
        // video.
        if(caption.equals(""))
            captionTxt.setVisibility(View.GONE);

        if(title.equals(""))
            titleTxt.setVisibility(View.GONE);

        if(instagramLink.equals(""))
            instagramButton.setVisibility(View.GONE);
        else{
            // button text and link are separated by a comma
            final String[] linkParts = instagramLink.split(",");

            // A link entry of the form label,target puts label on the button and opens target with
            // ACTION_VIEW.
            instagramButton.setText(linkParts[0]);

            instagramButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkParts[1]));
                    startActivity(intent);
                }
            });

        }// end of else


        // The indicator is shown before the URI is set and is hidden only in onPrepared, so it
        // covers the whole time the stream is buffering.
        loadingIndicator.show();


        try{

            // The MediaController is anchored to the VideoView, so its play, pause and seek
            // overlay is placed over the video.
            MediaController vidControl = new MediaController(this);
            vidControl.setAnchorView(videoView);
            Uri vidUri=Uri.parse(videoUrl);
            videoView.setMediaController(vidControl);
            videoView.setVideoURI(vidUri);
        }catch(Exception e){
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        // requestFocus runs outside the try, so it is reached even when setting up the controller
        // or URI throws.
        videoView.requestFocus();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            public void onPrepared(MediaPlayer mp)
            {
                // On prepare, the indicator is hidden and playback starts. setLooping(true) makes
                // the video restart from the beginning when it ends instead of stopping.
                loadingIndicator.hide();
                videoView.start();
                mp.setLooping(true);
            }
        });


    }// end of onCreate

}
