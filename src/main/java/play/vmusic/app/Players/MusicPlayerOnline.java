/*
 * Plays one audio track streamed from a URL in a full-screen player screen, with seek, skip,
 * download, text, equalizer and volume controls. onCreate copies the track details from the
 * launching intent into the "MusicSaver" preferences. It then reads the shown title, artist, cover
 * and the stream URL back from those preferences. The MediaPlayer, several views and the playback
 * flags are static, so the newest instance of the screen owns them and other classes such as
 * MasterActivity reach them through this class. PrepareAudioTask sets the data source and prepares
 * off the UI thread, then starts playback and the once-per-second runnables that refresh the time
 * labels and the seek bar. The static isPlaying and needsPrepare flags let the play button choose
 * between resuming a prepared player and preparing again after a failure.
 */
package play.vmusic.app.Players;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.R;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import unnamed.MaterialDialog;
import unnamed.LocaleContextWrapper;
import unnamed.DismissClickListener;
import unnamed.PlayerCancelListener;
import unnamed.ImageLoader;
import com.squareup.picasso.RequestCreator;
import unnamed.CloseDialogListener;
import unnamed.PermissionDenyListener;
import unnamed.PermissionGrantListener;
import unnamed.PlaybackCompletionListener;

public class MusicPlayerOnline extends AppCompatActivity
{
    /**
     * Newest screen created; onCreate uses the earlier value to stop that screen's seek bar loop
     * before replacing it.
     */
    public static MusicPlayerOnline instance;
    /**
     * Shared player, released and rebuilt by every onCreate; every control on this screen acts on
     * whichever instance is stored here.
     */
    public static MediaPlayer player;
    public static TextView currentTimeText;
    public static TextView durationText;
    public static TextView nameText;
    public static TextView artistText;
    public static SeekBar seekBar;
    /**
     * Mirrors the play button icon: set by taps and by the outcome of PrepareAudioTask.
     */
    public static boolean isPlaying;
    /**
     * Starts true and becomes false only after a successful prepare; a failed prepare sets it true
     * again, so the next play tap runs PrepareAudioTask instead of start().
     */
    public static boolean needsPrepare = true;
    /**
     * Skip distances in milliseconds, so each forward or rewind tap moves 15 seconds.
     */
    public int forwardSkipMs = 15000;
    public int rewindSkipMs = 15000;
    /**
     * startPosition holds the "skip_timer" extra, parsed with Integer.valueOf as a millisecond
     * offset; a null or non-numeric value makes that seek throw, and the exception is ignored.
     */
    public String coverUrl, musicName, musicLink, artistName, musicText, startPosition = null;
    public Handler handler = new Handler();
    public ImageView playButton, dialogActionButton, dialogCloseButton, forwardButton,
            rewindButton, backButton, backgroundView, coverView, textButton, downloadButton,
            equalizerButton, volumeButton, closeButton, dialogIcon;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView dialogText;
    public SharedPreferences preferences;
    /**
     * Minute part of the duration within its hour, written by updateDurationText.
     */
    public int minutes;
    public DownloadManager downloadManager;
    public MaterialDialog textDialog;
    public View.OnClickListener playClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if (!isPlaying)
            {
                playButton.setBackgroundResource(R.drawable.ic_pause_24dp);
                if (needsPrepare)
                {
                    // Reads the link from preferences, not the musicLink field, so it follows
                    // whatever track onCreate saved last.
                    new PrepareAudioTask().execute(new String[] { preferences.getString("MusicLink", null) });
                }
                else
                {
                    // The guard keeps start() from running on a player that is already playing.
                    if (!player.isPlaying()) {
                        player.start();
                    }
                    // Both label runnables stop themselves once the player pauses, so they must be
                    // posted again on every resume.
                    currentTimeText.post(positionUpdater);
                    durationText.post(durationUpdater);
                }
                // Set at once even while a prepare is still running; onPostExecute sets it back to
                // false if that prepare fails.
                isPlaying = true;
            }
            else
            {
                playButton.setBackgroundResource(R.drawable.ic_play_24dp);
                if (player.isPlaying()) {
                    player.pause();
                }
                isPlaying = false;
            }
        }
    };
    public Runnable seekBarUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            updateSeekBar();
        }
    };
    /**
     * Writes the current position once per second while playing; when the player is not playing it
     * removes itself and does not repost, which ends the loop.
     */
    public Runnable positionUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                if (player.isPlaying())
                {
                    int position = player.getCurrentPosition();
                    MusicPlayerOnline.updatePositionText(MusicPlayerOnline.this, position);
                    currentTimeText.postDelayed(this, 1000L);
                    return;
                }
                currentTimeText.removeCallbacks(this);
                return;
            }
            catch (Exception e)
            {
                // Any exception, for example from a released player, ends the loop because nothing
                // is reposted.
                e.printStackTrace();
            }
        }
    };
    /**
     * Same self-stopping one-second loop as positionUpdater, but it writes the duration label.
     */
    public Runnable durationUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            try
            {
                if (player.isPlaying())
                {
                    int duration = player.getDuration();
                    MusicPlayerOnline.updateDurationText(MusicPlayerOnline.this, duration);
                    durationText.postDelayed(this, 1000L);
                    return;
                }
                durationText.removeCallbacks(this);
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    /**
     * Does nothing when the permission is already held; otherwise it shows a dialog that cannot be
     * cancelled, so the user must pick a button, which hands control to PermissionGrantListener or
     * PermissionDenyListener.
     */
    public static void showPermissionDialog(MusicPlayerOnline online)
    {
        // Any value other than PERMISSION_GRANTED means storage access is missing.
        if (ContextCompat.checkSelfPermission(online, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        {
            try
            {
                new AlertDialog.Builder(online).setTitle("Permission").setCancelable(false).setMessage("\u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0630\u062e\u06cc\u0631\u0647 \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627 \u0645\u062c\u0648\u0632 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f. \u062f\u0631 \u0635\u0648\u0631\u062a \u0639\u062f\u0645 \u062a\u0627\u06cc\u06cc\u062f \u0642\u0627\u062f\u0631 \u0628\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0648\u0632\u06cc\u06a9 \u0647\u0627 \u0646\u06cc\u0633\u062a\u06cc\u062f.").setPositiveButton("\u062a\u0627\u06cc\u06cc\u062f \u0645\u062c\u0648\u0632", new PermissionGrantListener(online)).setNegativeButton("\u062a\u0627\u06cc\u06cc\u062f \u0646\u0645\u06cc \u06a9\u0646\u0645", new PermissionDenyListener(online)).show();
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    public static void requestStoragePermission(MusicPlayerOnline online)
    {
        if (ContextCompat.checkSelfPermission(online, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
        {
            // Request code 10 is the value onRequestPermissionsResult matches; when the permission
            // is already held, the method only shows a toast.
            ActivityCompat.requestPermissions(online, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 10);
            return;
        }
        Toast.makeText(online, "\u0645\u062c\u0648\u0632\u0647\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0646\u062f", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 10) {
            // An empty result array, as delivered when the request is interrupted, is treated the
            // same as a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
            {
                Toast.makeText(this, "\u0645\u062c\u0648\u0632\u0647\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0646\u062f", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // True when the user denied but can still be asked; false after a permanent
                // denial, which selects the second dialog pointing to the app settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new AlertDialog.Builder(this).setTitle("\u062f\u0631\u062f\u0633\u062a\u0631\u0633").setMessage("\u0628\u0631\u0627\u06cc \u0627\u062c\u0631\u0627 \u0635\u062d\u06cc\u062d \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0627\u06cc\u062f \u0645\u062c\u0648\u0632 \u0631\u0627 \u0635\u0627\u062f\u0631 \u06a9\u0646\u06cc\u062f").show();
                } else {
                    new AlertDialog.Builder(this).setTitle("\u0645\u062c\u0648\u0632 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a").setMessage("\u0634\u0645\u0627 \u0645\u062c\u0648\u0632 \u0631\u0627 \u0631\u062f \u06a9\u0631\u062f\u06cc\u062f \u0648 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f. \u0628\u0631\u0627\u06cc \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0645\u062c\u0648\u0632 \u0647\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0644\u0637\u0641\u0627 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0642\u0633\u0645\u062a \u0645\u062c\u0648\u0632 \u0647\u0627 \u0645\u0631\u0627\u062c\u0639\u0647 \u06a9\u0646\u06cc\u062f.").show();
                }
            }
        }
    }
    /**
     * Shows the current track in MasterActivity's mini bar before closing; playback goes on.
     * Failures there do not prevent finish().
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        try
        {

            // String concatenation turns a missing value into the text "null"; with name "A" and
            // artist "B" the mini bar shows "A - B".
            String totalName = this.preferences.getString("MusicName", null) + " - " + this.preferences.getString("MusicArtist", null);
            MasterActivity.titleView.setText(totalName);
            MasterActivity.stopButton.setVisibility(View.VISIBLE);
            MasterActivity.playPauseButton.setBackgroundResource(R.drawable.ic_pause_24dp);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finish();
    }
    @Override
    public void attachBaseContext(Context newBase)
    {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleContextWrapper.wrap.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player_online);
        backButton = ((ImageView)findViewById(R.id.back_button));
        this.textButton = ((ImageView)findViewById(R.id.text_button));
        this.downloadButton = ((ImageView)findViewById(R.id.download_button));
        this.equalizerButton = ((ImageView)findViewById(R.id.equalizer_button));
        this.volumeButton = ((ImageView)findViewById(R.id.volume_button));
        coverView = ((ImageView)findViewById(R.id.cover_image));
        closeButton = ((ImageView)findViewById(R.id.close_button));
        playButton = ((ImageView)findViewById(R.id.play_button));
        rewindButton = ((ImageView)findViewById(R.id.rewind_button));
        forwardButton = ((ImageView)findViewById(R.id.forward_button));
        backgroundView = ((ImageView)findViewById(R.id.song_cover_shadow));
        nameText = ((TextView)findViewById(R.id.song_name_text));
        this.artistText = ((TextView)findViewById(R.id.song_artist_text));
        seekBar = ((SeekBar)findViewById(R.id.song_seekbar));
        currentTimeText = ((TextView)findViewById(R.id.current_time_text));
        durationText = ((TextView)findViewById(R.id.duration_text));
        try
        {
            // A missing extras bundle or a null "play_online" value throws here, and the empty
            // catch swallows it, so the preferences keep the previous track and that track is what
            // plays.
            this.musicLink = getIntent().getExtras().getString("play_online");
            this.coverUrl = getIntent().getExtras().getString("play_img");
            this.musicName = getIntent().getExtras().getString("play_name_music");
            this.artistName = getIntent().getExtras().getString("play_name_artist");
            this.musicText = getIntent().getExtras().getString("play_music_text");
            this.startPosition = getIntent().getExtras().getString("skip_timer");
            // An empty link also skips the save, so the same fallback to the stored track applies.
            if (!this.musicLink.equals(""))
            {
                this.preferences = getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putString("MusicModel", "nShuffle");
                editor.putString("MusicLink", musicLink);
                editor.putString("MusicCover", coverUrl);
                editor.putString("MusicName", musicName);
                editor.putString("MusicArtist", artistName);
                editor.putString("MusicText", musicText);
                // commit writes to storage synchronously before onCreate goes on.
                editor.commit();
            }
        }
        catch (Exception e) {}
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setMessage("Loading...");
        builder.contentColor(getResources().getColor(R.color.white));
        builder.backgroundColor = getResources().getColor(R.color.colorPrimary);
        builder.progress(true, 0);
        builder.cancelable = true;
        builder.canceledOnTouchOutside = true;
        builder.cancelListener = new PlayerCancelListener(this);
        new MaterialDialog(builder);
        // The mini bar reads the seek bar that the last player screen keeps current, so the
        // refresh of the screen before it ends here.
        if (instance != null) {
            instance.handler.removeCallbacks(instance.seekBarUpdater);
        }
        instance = this;

        getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        this.preferences = getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);

        // Must be assigned before PrepareAudioTask runs below, because onPreExecute shows this
        // indicator.
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.progress_bar_small);

        // Stops any track from ShuffleMusicPlayerOnline and hides the mini bar stop button; when
        // no shuffle player exists, the null access throws and the empty catch skips the rest of
        // the block.
        try{
            ShuffleMusicPlayerOnline.mediaPlayer.pause();
            ShuffleMusicPlayerOnline.started = true;
            ShuffleMusicPlayerOnline.mediaPlayer.stop();
            ShuffleMusicPlayerOnline.mediaPlayer = null;
            MasterActivity.stopButton.setVisibility(View.GONE);
        }
        catch (Exception e){

        }
        this.preferences = getApplicationContext().getSharedPreferences("MusicSaver",Context.MODE_PRIVATE);
        this.preferences.edit().putString("MusicModel","nShuffle");
        try
        {
            player.seekTo(Integer.valueOf(startPosition));
        }
        catch (Exception e) {}
        // A fresh player on every onCreate; one that a caller left is released first. It is static,
        // so other classes see the new instance through MusicPlayerOnline.player.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        // Playback goes through the music stream, which is also the stream the volume button
        // shows.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setLooping(true);
        this.playButton.setOnClickListener(this.playClickListener);
        this.forwardButton.setBackground(getResources().getDrawable(R.drawable.ic_skip_forward_24dp));
        this.forwardButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clamped to the duration: at 200000 ms of a 210000 ms track, 215000 exceeds it,
                // so the seek goes to 210000.
                int position = MusicPlayerOnline.player.getCurrentPosition();
                if (forwardSkipMs + position <= MusicPlayerOnline.player.getDuration()) {
                    MusicPlayerOnline.player.seekTo(position + forwardSkipMs);
                } else {
                    MusicPlayerOnline.player.seekTo(MusicPlayerOnline.player.getDuration());
                }
            }
        });
        this.rewindButton.setBackground(getResources().getDrawable(R.drawable.ic_skip_rewind_24dp));
        this.rewindButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int position = MusicPlayerOnline.player.getCurrentPosition();
                // Clamped at zero: at 10000 ms the target is -5000, so the seek goes to 0.
                int target = position - rewindSkipMs;
                if (target >= 0) {
                    MusicPlayerOnline.player.seekTo(target);
                } else {
                    MusicPlayerOnline.player.seekTo(0);
                }
            }
        });

        this.closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Stops the player and ends the seek bar loop before finishing; an exception
                    // thrown before finish() leaves the screen open.
                    player.stop();
                    seekBar.cancelLongPress();
                    handler.removeCallbacks(seekBarUpdater);
                    finish();
                    MasterActivity.stopButton.setVisibility(View.GONE);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Same mini-bar update as onBackPressed.
        this.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    String totalName = MusicPlayerOnline.this.preferences.getString("MusicName", null) + " - " + MusicPlayerOnline.this.preferences.getString("MusicArtist", null);
                    MasterActivity.titleView.setText(totalName);
                    MasterActivity.stopButton.setVisibility(View.VISIBLE);
                    MasterActivity.playPauseButton.setBackgroundResource(R.drawable.ic_pause_24dp);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finish();
            }
        });
        // The pause icon is shown in advance because a successful prepare starts playback on its
        // own; the failure branch in onPostExecute switches it back to play.
        this.playButton.setBackgroundResource(R.drawable.ic_pause_24dp);

        // Picasso fills the background with the saved cover and shows the placeholder until it
        // loads; ImageLoader puts the same URL into coverView, center-cropped to 180 by 180.
        RequestCreator coverRequest = Picasso.with(getApplicationContext()).load(this.preferences.getString("MusicCover", null));
        coverRequest.placeholder(R.drawable.vmusic_cover_drawable);
        coverRequest.into(this.backgroundView, null);
        ImageLoader.with(getApplicationContext()).load(this.preferences.getString("MusicCover",null)).centerCrop().override(180,180).into(coverView);
        this.artistText.setText(this.preferences.getString("MusicArtist", null));
        nameText.setText(this.preferences.getString("MusicName", null));
        new PrepareAudioTask().execute(new String[]{this.preferences.getString("MusicLink", null)});
        this.downloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View view)
            {
                // Without permission the tap only shows the dialog and downloads nothing; the user
                // has to tap again after granting.
                if (ContextCompat.checkSelfPermission(MusicPlayerOnline.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                {
                    MusicPlayerOnline.showPermissionDialog(MusicPlayerOnline.this);
                }
                else
                {
                    Toast.makeText(MusicPlayerOnline.this, getResources().getString(R.string.download_start_message), Toast.LENGTH_LONG).show();

                    MusicPlayerOnline.this.downloadManager = ((DownloadManager)MusicPlayerOnline.this.getSystemService(DOWNLOAD_SERVICE));
                    // Downloads the saved cover URL into a subfolder of the public Downloads
                    // directory, named from musicName, so a name of "Song" gives a file ending in
                    // "Song - Cover.jpg".
                    Uri uri = Uri.parse(preferences.getString("MusicCover", null));
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // Mobile data or Wi-Fi are allowed, but not while roaming.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.setAllowedOverRoaming(false);
                    request.setTitle("Cover-VimooMusic.jpg");
                    request.setDescription("Downloading From VimooMusic Server");
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/VimooMusic/Cover/" + musicName + " - Cover.jpg");
                    MusicPlayerOnline.this.downloadManager.enqueue(request);
                    BroadcastReceiver onComplete = new BroadcastReceiver()
                    {
                        @Override
                        public void onReceive(Context context, Intent intent)
                        {
                            Toast.makeText(MusicPlayerOnline.this.getApplicationContext(), "Download complete !", Toast.LENGTH_LONG).show();
                        }
                    };
                    // Each tap registers a new receiver; it filters on the action only, so it
                    // shows the toast for every completion broadcast it receives.
                    MusicPlayerOnline.this.registerReceiver(onComplete,new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                }
            }
        });
        try
        {
            // Broadcasts the track name, the artist, and the track name again as album to any
            // receiver of this action.
            Intent intent = new Intent("com.android.music.metachanged");
            intent.putExtra("track", this.preferences.getString("MusicName", null));
            intent.putExtra("artist", this.preferences.getString("MusicArtist", null));
            intent.putExtra("album", this.preferences.getString("MusicName", null));
            getApplicationContext().sendBroadcast(intent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        this.textButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View view)
            {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(MusicPlayerOnline.this);
                builder.customView(R.layout.dialog_text_layout, false);

                textDialog = builder.show();
                dialogText = (TextView) textDialog.findViewById(R.id.dialog_text);
                dialogIcon = (ImageView) textDialog.findViewById(R.id.dialog_icon);
                // An empty saved text shows the loading message and hides the icon; any other text
                // is shown as it is.
                if (preferences.getString("MusicText", null).equals(""))
                {
                    try
                    {
                        dialogText.setText(getResources().getString(R.string.text_is_loading_message));
                        dialogIcon.setVisibility(View.GONE);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    dialogText.setText(preferences.getString("MusicText", null));
                }
                dialogActionButton = (ImageView) textDialog.findViewById(R.id.dialog_action_button);
                dialogCloseButton = (ImageView) textDialog.findViewById(R.id.dialog_close_button);
                // Both dialog buttons get listener objects built with this activity.
                dialogCloseButton.setOnClickListener(new CloseDialogListener(MusicPlayerOnline.this));
                dialogActionButton.setOnClickListener(new DismissClickListener(MusicPlayerOnline.this));
            }
        });
        this.equalizerButton.setBackground(getResources().getDrawable(R.drawable.ic_equalizer_24dp));
        this.equalizerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View view)
            {
                try
                {
                    // Opens the system audio effect panel for the current player's session; if no
                    // app handles the action, startActivity throws and the exception is only
                    // printed.
                    Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                    intent.putExtra("android.media.extra.AUDIO_SESSION", MusicPlayerOnline.player.getAudioSessionId());
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // ADJUST_SAME leaves the volume as it is, so only the volume panel appears.
        this.volumeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }
        });
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    /**
     * Nothing is stopped here, so playback and the posted refresh loops go on while the screen is
     * in the background.
     */
    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Formats milliseconds as h:m:ss, omitting the hour when it is zero and leaving minutes
     * unpadded: 3725000 gives 1, then 125000 left, 2 minutes and 5 seconds, so "1:2:05"; 65000
     * gives "1:05".
     */
    public static void updatePositionText(MusicPlayerOnline online, int position)
    {
        long positionMs = position;
        int hours = (int) (positionMs / 3600000L);
        long remainder = positionMs % 3600000L;
        // The cast applies to remainder before the division, which is safe because remainder is
        // always below 3600000.
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000L / 1000L);
        MusicPlayerOnline.currentTimeText.setText("" + ((hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds));
    }
    /**
     * Same format as updatePositionText, and it also stores the minutes in online.minutes: 245000
     * ms shows "4:05" and stores 4.
     */
    public static void updateDurationText(MusicPlayerOnline online, int duration)
    {
        long durationMs = duration;
        int hours = (int) (durationMs / 3600000L);
        long remainder = durationMs % 3600000L;
        online.minutes = (int) remainder / 60000;
        int seconds = (int) (remainder % 60000L / 1000L);
        String hourPart = hours > 0 ? hours + ":" : "";
        String secondPart = (seconds < 10 ? "0" : "") + seconds;
        MusicPlayerOnline.durationText.setText("" + (hourPart + online.minutes + ":" + secondPart));
    }
    /**
     * Writes the position in milliseconds, the same unit as the max that onPostExecute sets, and
     * reposts itself every 1000 ms until a newer onCreate or the close button removes the
     * callback.
     */
    public void updateSeekBar()
    {
        try {
            seekBar.setProgress(player.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(seekBarUpdater, 1000);
        // The listener is registered again on every tick, replacing the previous one.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
            {
                // Only drags by the user seek; the setProgress calls from this method report
                // fromUser as false, so they never loop back into seekTo.
                if (fromUser)
                {
                    player.seekTo(progress);
                    bar.setProgress(progress);
                }
            }
            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
    }
    /**
     * Takes the stream URL as its first parameter and returns a Boolean telling whether
     * setDataSource and prepare succeeded.
     */
    public class PrepareAudioTask extends AsyncTask
    {
        @Override
        public void onPostExecute(Object result)
        {
            super.onPostExecute((Boolean) result);
            if (!(Boolean) result)
            {
                // Nothing was prepared: the player is reset, so a play tap prepares the track again.
                loadingIndicator.hide();
                player.reset();
                playButton.setBackgroundResource(R.drawable.ic_play_24dp);
                needsPrepare = true;
                isPlaying = false;
                return;
            }
            // The seek bar range and its refresh loop are set up only when the indicator is still
            // shown at this point.
            if(loadingIndicator.isShown()){
                loadingIndicator.hide();
                // Max is the duration in milliseconds, matching the positions updateSeekBar
                // writes.
                seekBar.setMax(player.getDuration());
                updateSeekBar();
            }
            player.start();
            currentTimeText.post(positionUpdater);
            durationText.post(durationUpdater);
            needsPrepare = false;
            isPlaying = true;
        }

        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the indicator is visible while
            // prepare blocks.
            loadingIndicator.show();
        }

        @Override
        public Object doInBackground(Object[] params)
        {
            String[] urls = (String[])params;
            try
            {
                // setDataSource is only valid on an idle player, which is either the new one from
                // onCreate or one reset after a failed prepare.
                MusicPlayerOnline.player.setDataSource(urls[0]);
                MusicPlayerOnline.player.setOnCompletionListener(new PlaybackCompletionListener(this));
                // prepare blocks until the stream is ready, which is why it runs on the background
                // thread.
                MusicPlayerOnline.player.prepare();
                try
                {
                    // A null or non-numeric startPosition makes Integer.valueOf throw a
                    // NumberFormatException, which is ignored, so playback begins at zero.
                    MusicPlayerOnline.player.seekTo(Integer.valueOf(startPosition));
                }
                catch (Exception e) {}
                return Boolean.valueOf(true);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
                return Boolean.valueOf(false);
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
                return Boolean.valueOf(false);
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
                return Boolean.valueOf(false);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return Boolean.valueOf(false);
            }
        }
    }
}
