/*
 * Plays a shuffled online track in a full-screen player. onCreate stops the other online player,
 * requests a shuffle list from the server and wires the controls, and the play button prepares the
 * stream on a background task before starting it. The MediaPlayer, the play-state flags, the seek
 * bar and the time labels are static, so they survive a recreate of the activity. Next and
 * previous stop playback and recreate the activity, which runs onCreate again and fetches a fresh
 * list. Three self-rescheduling runnables refresh the seek bar, the elapsed time and the duration
 * once a second. Cover and music downloads go through the system DownloadManager after a storage
 * permission check.
 */
package play.vmusic.app.Players;

import android.Manifest;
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
import android.webkit.URLUtil;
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

import unnamed.PermissionHintClickListener;
import androidx.core.content.ContextCompat;
import unnamed.PermissionGrantClickListener;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.TrackLoadErrorTask;
import unnamed.SongListParser;
import unnamed.TrackCompletionListener;
import unnamed.MaterialDialog;
import unnamed.UrlHttpRequest;
import unnamed.RequestParams;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.ImageLoader;
import com.squareup.picasso.RequestCreator;
import unnamed.DialogDismissListener;
import unnamed.DialogActionListener;
import unnamed.ProgressCancelListener;
import androidx.core.app.ActivityCompat;

public class ShuffleMusicPlayerOnline extends AppCompatActivity {

    /**
     * Static, so each onCreate overwrites these with the new instance's views, and the static
     * helpers below reach them through any instance.
     */
    public static SeekBar seekBar;
    public ImageView playButton, nextButton, previousButton, albumArt, coverImage, backButton, miniPlayerButton,
            infoButton, coverDownloadButton, musicDownloadButton, volumeButton, dialogCancelButton, dialogOkButton, dialogIcon;
    /**
     * Shared player: onCreate releases any previous one and creates a fresh, unprepared player,
     * and only PrepareTrackTask calls prepare on it.
     */
    public static MediaPlayer mediaPlayer;
    public static TextView titleView, artistView;
    public TextView dialogText;
    public AVLoadingIndicatorView loadingIndicator;
    public Handler handler = new Handler();
    public String url, coverUrl, fileName, title, artist, description;
    /**
     * True while the pause icon is shown; the play listener toggles it, and PrepareTrackTask sets
     * or clears it depending on its result.
     */
    public static boolean started;
    public static TextView currentTimeView, durationView;
    /**
     * Minutes part of the last formatted duration, written by showDuration.
     */
    public int currentMinutes;
    public SharedPreferences chatPrefs;
    /**
     * Most recently created activity, set in onCreate.
     */
    public static ShuffleMusicPlayerOnline instance;
    public SharedPreferences musicSaverPrefs;
    public DownloadManager downloadManager;
    public SharedPreferences userPrefs;
    /**
     * While true, a play tap runs PrepareTrackTask instead of resuming. It is static, so it keeps
     * its value across a recreate; only a failed prepare sets it back to true.
     */
    public static boolean firstLoad = true;
    public MaterialDialog dialog;
    /**
     * Asks only when WRITE_EXTERNAL_STORAGE is not granted. The dialog cannot be cancelled by
     * back, so the user has to pick one of the two buttons, whose listeners receive the activity.
     * A failure to show the dialog is printed and ignored.
     */
    public static void showPermissionDialog(final ShuffleMusicPlayerOnline activity) {
        int permissionCheck = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            try {
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity)
                        .setTitle("Permission")
                        .setCancelable(false)
                        .setMessage("برای دانلود و ذخیره موزیک ها مجوز را تایید کنید. در صورت عدم تایید قادر به دانلود موزیک ها نیستید.")
                        .setPositiveButton("تایید مجوز", new PermissionGrantClickListener(activity))
                        .setNegativeButton("تایید نمی کنم", new PermissionHintClickListener(activity));
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats a position in milliseconds as hours, minutes and seconds into the elapsed-time
     * label. The hour part appears only from one hour up, and seconds below ten get the pad "0",
     * joined by IntentUtils.concatInt; minutes are never padded. For example, 3,725,000 ms gives
     * the hour part "1:", minutes 2 (125,000 / 60,000) and seconds 5 with the pad.
     */
    public static void showCurrentTime(ShuffleMusicPlayerOnline activity, int position) {
        String s = "";
        activity.currentTimeView.setText(IntentUtils.newBuilder("")
                .append(((position / 3600000 > 0) ? position / 3600000 + ":" : "")
                        + (position % 3600000) / 60000
                        + ":"
                        + IntentUtils.concatInt((position % (1000 * 60) / 1000 < 10) ? "0" : s, (position % 60000) / 1000))
                .toString());
    }

    /**
     * Uses the same arithmetic as showCurrentTime for the track length and also stores the minutes
     * in currentMinutes. A 185,000 ms track gets no hour part, minutes 3 and seconds 5 with the
     * pad "0".
     */
    public static void showDuration(ShuffleMusicPlayerOnline activity, int duration) {
        String hourPart = "";
        String zeroPad = "";
        if (duration / 3600000 > 0) {
            hourPart = duration / 3600000 + ":";
        }
        activity.currentMinutes = (duration % 3600000) / 60000;
        if (duration % (1000 * 60) / 1000 < 10) {
            zeroPad = "0";
        }
        activity.durationView.setText(IntentUtils.newBuilder("")
                .append(IntentUtils.newBuilder(hourPart)
                        .append(activity.currentMinutes)
                        .append(":")
                        .append(IntentUtils.concatInt(zeroPad, (duration % 60000) / 1000))
                        .toString())
                .toString());
    }

    /**
     * Requests the permission with code 10, the code onRequestPermissionsResult checks; if it is
     * already granted, only a confirmation toast is shown.
     */
    public static void requestStoragePermission(ShuffleMusicPlayerOnline activity) {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            return;
        }
        Toast.makeText(activity, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with no title, shown over the keyguard, with the screen kept on;
        // requestWindowFeature must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_two_track);
        miniPlayerButton = findViewById(R.id.mPlayer);
        infoButton = findViewById(R.id.info);
        coverDownloadButton = findViewById(R.id.cDownloadtwo);
        musicDownloadButton = findViewById(R.id.mDownload);
        volumeButton = findViewById(R.id.volumeButton);
        coverImage = findViewById(R.id.cover_two);
        backButton = findViewById(R.id.backTwo);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        previousButton = findViewById(R.id.previousButton);
        loadingIndicator = findViewById(R.id.avi);
        albumArt = findViewById(R.id.album_art);
        titleView = findViewById(R.id.title);
        artistView = findViewById(R.id.artist);
        seekBar = findViewById(R.id.seekBar);
        currentTimeView = findViewById(R.id.currentTime);
        durationView = findViewById(R.id.durationTime);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.setMessage("Loading...");
        builder.contentColor(getResources().getColor(R.color.black));
        builder.backgroundColor = getResources().getColor(R.color.orange);
        builder.progress(true, 0);
        builder.cancelable = true;
        builder.canceledOnTouchOutside = true;
        builder.cancelListener = new ProgressCancelListener(this);

        // The loading dialog is built but not kept.
        new MaterialDialog(builder);

        /**
         * Create Prefs
         * */
        instance = this;
        // Preferences read later: chat for the request URL in loadTracks, UserProfile for the
        // username and MusicSaver for the shuffle mode.
        chatPrefs = this.getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
        userPrefs = this.getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        this.getApplicationContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        musicSaverPrefs = this.getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);

        /**
         * Stopping the online player and its activity before starting music.*/
        try {
            // Any exception, for example when no online player exists, is swallowed and skips the
            // rest of the block, so this screen still opens when there is nothing to stop.
            MusicPlayerOnline.player.stop();
            MusicPlayerOnline.player = null;
            MasterActivity.stopButton.setVisibility(View.GONE);
            MusicPlayerOnline.instance.finish();
        } catch (Exception e) {
        }

        // Starts the asynchronous shuffle request; its outcome arrives later on the UI thread
        // through SongListParser or TrackLoadErrorTask.
        loadTracks();
        // A player that a caller left playing, as on a recreate, is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // STREAM_MUSIC ties playback to the media volume, which the volume button shows.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        playButton.setOnClickListener(playClickListener);

        previousButton.setBackground(getResources().getDrawable(R.drawable.ic_skip_previous_two));
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the shared player and recreates the activity; the new onCreate releases
                // this player and requests another shuffled list, so previous and next behave
                // alike. Disabling the button blocks repeat taps until the rebuild.
                mediaPlayer.stop();
                seekBar.cancelLongPress();
                recreate();
                previousButton.setClickable(false);
            }
        });

        nextButton.setBackground(getResources().getDrawable(R.drawable.ic_skip_next_two));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as previous: stop, then recreate to get another shuffled track.
                mediaPlayer.stop();
                seekBar.cancelLongPress();
                recreate();
                nextButton.setClickable(false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unlike the mini-player button, this stops playback before finishing and
                    // hides MasterActivity's stop button; exceptions, such as from an unset static
                    // view, are printed and ignored.
                    mediaPlayer.stop();
                    seekBar.cancelLongPress();
                    finish();
                    MasterActivity.stopButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        miniPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Fills MasterActivity's bar with "title - artist" and a pause icon. The
                    // player is not stopped here, so the track keeps playing after the switch.
                    String sTitle = title + " - " + artist;
                    MasterActivity.titleView.setText(sTitle);
                    MasterActivity.stopButton.setVisibility(View.VISIBLE);
                    MasterActivity.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent miniIntent = new Intent(ShuffleMusicPlayerOnline.this, MasterActivity.class);
                // If MasterActivity already runs in this task, CLEAR_TOP closes the activities
                // above it and SINGLE_TOP hands the intent to that instance instead of creating a
                // new one.
                miniIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                miniIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(miniIntent);
            }
        });
        playButton.setBackgroundResource(R.drawable.ic_pause);
        // Picasso draws the album art with the circle_music placeholder until it loads;
        // ImageLoader puts the same URL into the cover view, center-cropped at 180 by 180.
        RequestCreator coverRequest = Picasso.with(this.getApplicationContext()).load(coverUrl);
        coverRequest.placeholder(R.drawable.circle_music);
        coverRequest.into(albumArt, null);

        ImageLoader.with(this.getApplicationContext())
                .load(coverUrl)
                .centerCrop()
                .override(180, 180)
                .into(coverImage);

        coverDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Without the permission, the tap only explains and requests it; after granting,
                // the download needs another tap.
                if (ContextCompat.checkSelfPermission(ShuffleMusicPlayerOnline.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(ShuffleMusicPlayerOnline.this);
                } else {

                    try {
                        Toast.makeText(ShuffleMusicPlayerOnline.this, getResources().getString(R.string.downloading_cover), Toast.LENGTH_LONG).show();
                        // The cover goes to a Cover folder under the public Downloads directory as
                        // "<title> - Cover.jpg", over Wi-Fi or mobile data but not while roaming,
                        // and is listed in the Downloads UI.
                        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                        Uri uri = Uri.parse(coverUrl);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        request.setTitle("Cover-SampleTunes.jpg");
                        request.setDescription("Downloading From SampleTunes Server");
                        request.setVisibleInDownloadsUi(true);

                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/SampleTunes/Cover/" + title + " - Cover.jpg");
                        downloadManager.enqueue(request);

                        // Toasts the title for each ACTION_DOWNLOAD_COMPLETE broadcast it gets; it
                        // reads no download id from the intent.
                        BroadcastReceiver onComplete = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context ctxt, Intent intent) {
                                String coverDownloadMessage = IntentUtils.appendTwo(IntentUtils.newBuilder(" دانلود کاور "), title, " به اتمام رسید. ");
                                Toast.makeText(ShuffleMusicPlayerOnline.this, coverDownloadMessage, Toast.LENGTH_LONG).show();
                            }
                        };

                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        onComplete.clearAbortBroadcast();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        /**
         * Phone Local Music Control
         * */
        try {
            // Broadcasts the track metadata under the com.android.music metachanged action, with
            // the title also sent as the album; a failure only prints.
            Intent intent = new Intent("com.android.music.metachanged");
            intent.putExtra("track", title);
            intent.putExtra("artist", artist);
            intent.putExtra("album", title);
            this.getApplicationContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        infoButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Each tap builds and shows a new info dialog and stores it in dialog; its views
                // are then looked up in that dialog, not in the activity layout.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ShuffleMusicPlayerOnline.this);
                builder.customView(R.layout.song_info_dialog, false);
                dialog = builder.show();

                dialogText = (TextView) dialog.findViewById(R.id.textSong);
                dialogIcon = (ImageView) dialog.findViewById(R.id.songInfoIcon);
                // A missing or empty description shows the default text and hides the icon.
                if (description == null || description.equals("")) {
                    try {
                        dialogText.setText(getResources().getString(R.string.default_song_info));
                        dialogIcon.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogText.setText(description);
                }

                dialogCancelButton = (ImageView) dialog.findViewById(R.id.diaCancel);
                dialogOkButton = (ImageView) dialog.findViewById(R.id.diaOk);

                dialogOkButton.setOnClickListener(new DialogDismissListener(ShuffleMusicPlayerOnline.this));
                dialogCancelButton.setOnClickListener(new DialogActionListener(ShuffleMusicPlayerOnline.this));
            }
        });

        // Derived from url as it stands when onCreate reaches this line; URLUtil.guessFileName
        // takes the name from the URL's last path segment.
        fileName = URLUtil.guessFileName(url, null, null);

        musicDownloadButton.setBackground(getResources().getDrawable(R.drawable.ic_music_download));
        musicDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Same permission gate as the cover download.
                if (ContextCompat.checkSelfPermission(ShuffleMusicPlayerOnline.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(ShuffleMusicPlayerOnline.this);
                } else {
                    Toast.makeText(ShuffleMusicPlayerOnline.this, getResources().getString(R.string.downloading_music), Toast.LENGTH_LONG).show();
                    try {
                        // The track goes to a Music folder under the public Downloads directory
                        // with the guessed file name and the same network limits as the cover; the
                        // completion toast names the artist.
                        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                        Uri uri = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                        request.setAllowedOverRoaming(false);
                        request.setTitle(fileName);
                        request.setDescription("Downloading From SampleTunes Server");
                        request.setVisibleInDownloadsUi(true);

                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/SampleTunes/Music/" + fileName);
                        downloadManager.enqueue(request);

                        BroadcastReceiver onComplete = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context ctxt, Intent intent) {
                                String musicDownloadMessage = IntentUtils.appendTwo(IntentUtils.newBuilder(" دانلود موزیک "), artist, " به اتمام رسید. ");

                                Toast.makeText(ShuffleMusicPlayerOnline.this, musicDownloadMessage, Toast.LENGTH_LONG).show();
                            }
                        };

                        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        onComplete.clearAbortBroadcast();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADJUST_SAME with FLAG_SHOW_UI leaves the volume unchanged and only opens the
                // system volume panel for the music stream.
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 10 matches requestStoragePermission. An empty grantResults array, which arrives
        // when the request is interrupted, counts as a denial.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
            } else {
                // After a plain denial this returns true and a short reason is shown; after the
                // user chose not to be asked again it returns false, and the dialog points to the
                // app's permission settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    new AlertDialog.Builder(this)
                            .setTitle("دردسترس")
                            .setMessage("برای اجرا صحیح برنامه باید مجوز را صادر کنید")
                            .show();
                } else {

                    new AlertDialog.Builder(this)
                            .setTitle("مجوز تایید نشده است")
                            .setMessage("شما مجوز را رد کردید و نمی توانید از برنامه استفاده کنید. برای فعال کردن مجوز های برنامه لطفا به تنظیمات برنامه قسمت مجوز ها مراجعه کنید.")
                            .show();
                }
            }

        }
    }

    /**
     * Play/Pause
     */
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While firstLoad is true, a tap prepares the stream on PrepareTrackTask; otherwise it
            // resumes the player and reposts the two label runnables, which stop themselves while
            // paused.
            if (!started) {
                playButton.setBackgroundResource(R.drawable.ic_pause);
                if (firstLoad) {
                    new PrepareTrackTask().execute(url);
                } else {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                    currentTimeView.post(positionUpdater);
                    durationView.post(durationUpdater);
                }
                // Set before preparing finishes, so a second tap during loading takes the pause
                // branch and finds nothing playing; PrepareTrackTask still starts playback and
                // sets started back to true.
                started = true;
            } else {
                playButton.setBackgroundResource(R.drawable.ic_play);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                started = false;
            }
        }
    };

    public class PrepareTrackTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Enclosing activity, reachable from this task object, which is what
         * TrackCompletionListener receives.
         */
        public final ShuffleMusicPlayerOnline outer = ShuffleMusicPlayerOnline.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingIndicator.show();
        }

        @Override
        protected Boolean doInBackground(final String... params) {
            Boolean prepared;
            try {
                // prepare blocks until the stream can play, which is why it runs off the UI
                // thread. Any of the four caught exceptions gives false; for example,
                // setDataSource on a player that already has a source throws
                // IllegalStateException.
                mediaPlayer.setDataSource(params[0]);
                mediaPlayer.setOnCompletionListener(new TrackCompletionListener(this));
                mediaPlayer.prepare();
                prepared = true;
            } catch (IllegalArgumentException e) {
                prepared = false;
                e.printStackTrace();
            } catch (SecurityException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IOException e) {
                prepared = false;
                e.printStackTrace();
            }
            return prepared;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (!result) {
                // Nothing was prepared: the player is reset, so a play tap prepares the track again.
                loadingIndicator.hide();
                mediaPlayer.reset();
                playButton.setBackgroundResource(R.drawable.ic_play);
                firstLoad = true;
                started = false;
                return;
            }

            // Only while the indicator is still visible does the seek bar get the track length as
            // its maximum, in milliseconds like the positions, and start its update loop.
            if (loadingIndicator.isShown()) {
                loadingIndicator.hide();
                seekBar.setMax(mediaPlayer.getDuration());
                updateSeekBar();
            }
            try {
                // Guarded so that a player torn down meanwhile, for example by a recreate, only
                // prints the error.
                mediaPlayer.start();
                currentTimeView.post(positionUpdater);
                durationView.post(durationUpdater);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // From here on, a play tap resumes instead of preparing again.
            firstLoad = false;
            started = true;
        }
    }


    /**
     * Load MP3Url From Server
     */
    public void loadTracks() {
        // The indicator stays visible until a prepare finishes; loadTracks itself never hides it.
        loadingIndicator.setVisibility(View.VISIBLE);
        loadingIndicator.show();


        StringBuilder requestUrlBuilder = new StringBuilder();
        // The request URL is built by IntentUtils.appendPreference from the chat preferences'
        // "chat_more" value and the shuffle script path.
        String urlToRequest = IntentUtils.appendPreference(
                chatPrefs,
                "chat_more",
                null,
                requestUrlBuilder,
                "/music/getTrackShuffle.php"
        );
        HttpRequest request = new UrlHttpRequest(urlToRequest);
        request.timeout = 7000;
        RequestParams params = new RequestParams();
        String category;
        // MusicModel "yuShuffle" selects category user_shuffle and any other value selects
        // shuffle; only page 0 is requested, with the stored username, which is null if none was
        // saved.
        if (musicSaverPrefs.getString("MusicModel", null).equals("yuShuffle")) {
            category = "user_shuffle";
        } else {
            category = "shuffle";
        }
        params.put("Cate", category);
        params.put("Page", "0");
        final String username = userPrefs.getString("username", null);
        params.put("Username", username);
        request.params = params;
        HttpClient.getInstance().execute(request, new OnlineSongLoader() {
            @Override
            public void onResult(final Exception e, HttpResponse response, String result) {
                // On a network error, control passes to TrackLoadErrorTask on the UI thread and no list is
                // parsed.
                if (e != null) {
                    runOnUiThread(new TrackLoadErrorTask(this));
                    e.printStackTrace();
                    return;
                }

                // An empty body or "[]" ends the callback without running either task, so the
                // track fields stay as they were.
                if (result.equals("") || result.equals("[]")) return;

                runOnUiThread(new SongListParser(this, result));
            }
        });
    }

    /** Callback of loadTracks; TrackLoadErrorTask and SongListParser reach the activity through player. */
    public abstract class OnlineSongLoader extends HttpClient.HttpCallback {
        public final ShuffleMusicPlayerOnline player = ShuffleMusicPlayerOnline.this;
    }

    /**
     * Copies the player position to the seek bar and schedules seekBarRunnable, which calls this
     * method again, so the bar refreshes every second until onDestroy removes the callback. The
     * change listener is set again on each pass and seeks only on user drags, because the
     * setProgress calls made here report fromUser as false.
     */
    public void updateSeekBar() {
        try {
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            handler.postDelayed(seekBarRunnable, 1000);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    if (fromUser) {
                        mediaPlayer.seekTo(progress);
                        seekBar.setProgress(progress);
                    }

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Runnable seekBarRunnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
        }
    };

    /**
     * Reschedules itself on the time label every second while playing; once the player is paused
     * or stopped it ends, and the play listener or PrepareTrackTask posts it again.
     */
    public Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (mediaPlayer.isPlaying()) {
                    int position = mediaPlayer.getCurrentPosition();
                    showCurrentTime(ShuffleMusicPlayerOnline.this, position);
                    currentTimeView.postDelayed(positionUpdater, 1000);
                } else {
                    currentTimeView.removeCallbacks(positionUpdater);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Same loop as positionUpdater, refreshing the duration label.
     */
    public Runnable durationUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                if (mediaPlayer.isPlaying()) {
                    int duration = mediaPlayer.getDuration();
                    showDuration(ShuffleMusicPlayerOnline.this, duration);
                    durationView.postDelayed(durationUpdater, 1000);
                } else {
                    durationView.removeCallbacks(durationUpdater);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Wraps the base context before it is attached, so this activity's resources come through the
     * context that LocaleContextWrapper.wrap returns.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * super is not called, so back does not finish the activity by itself; it updates
     * MasterActivity's bar and brings it forward with the same flags as the mini-player button,
     * leaving playback running.
     */
    @Override
    public void onBackPressed() {
        try {
            String sTitle = title + " - " + artist;

            MasterActivity.titleView.setText(sTitle);
            MasterActivity.stopButton.setVisibility(View.VISIBLE);
            MasterActivity.playPauseButton.setBackgroundResource(R.drawable.ic_pause);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent miniIntent = new Intent(this, MasterActivity.class);
        miniIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        miniIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(miniIntent);

    }


    /**
     * Stops the seek bar loop; the label runnables sit on the views' queues, and the static player
     * is not released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(seekBarRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
