/*
 * Shows the detail screen for one music item, video, album or collection, built entirely from the
 * Intent extras that started it: title, artist, badge, counts, cover image, and the like and
 * favorite icons. Like, favorite, view-count and related-list requests are all POSTs to a server
 * whose base address is read from the "chat" preferences under "chat_more". The static modelType
 * decides which click handlers the play and menu buttons get, and the static show*Dialog methods
 * store their dialog and its views back into the screen's fields. Because those methods and the
 * adapters read fields that onCreate fills in, they are only usable after onCreate has run.
 */
package play.vmusic.app.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.R;
import play.vmusic.app.Players.MVideoPlayerOnline;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

import unnamed.AddViewErrorRunnable;
import unnamed.AlbumNameClickListener;
import unnamed.DetailMusicDialogClickListener;
import unnamed.DownloadCompleteReceiver;
import unnamed.FavoriteErrorRunnable;
import unnamed.FavoriteRejectedRunnable;
import unnamed.FavoriteToggleTask;
import unnamed.FirstButtonClickListener;
import unnamed.FirstPlayClickListener;
import unnamed.FourthButtonClickListener;
import unnamed.LikeStatusCallback;
import unnamed.LocaleHelper;
import unnamed.OnlineTrackClickListener;
import unnamed.PermissionPositiveListener;
import unnamed.RelatedMusicCallback;
import unnamed.RelatedMusicClickListener;
import unnamed.SecondButtonClickListener;
import unnamed.SecondPlayClickListener;
import unnamed.TapTargetCompletionListener;
import unnamed.ThirdButtonClickListener;
import unnamed.ThumbnailTarget;
import androidx.core.app.ActivityCompat;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageRequestBuilder;
import unnamed.MaterialDialog;
import unnamed.UrlHttpRequest;
import unnamed.RequestParams;
import unnamed.HttpRequest;
import com.getkeepsafe.taptargetview.TapTarget;
import androidx.core.content.ContextCompat;
import unnamed.LocaleContextWrapper;
import unnamed.ImageLoader;
import com.squareup.picasso.RequestCreator;

/**
 * The model codes used below are "0", "3" and "5" for single tracks, "1" for music videos, and "2"
 * and "4" for albums and collections, going by the labels and handlers each code gets. Any other
 * code gets a type label from the layout only and no play or menu handlers.
 */
public class Detail_Music extends AppCompatActivity {

    /**
     * Static, so every instance of this screen shares the same list, adapter and model code; each
     * onCreate replaces them with its own.
     */
    public static List<HashMap<String, Object>> relatedList;
    /**
     * Read by the static showPlayDialog instead of a per-instance field, so that dialog follows
     * whichever screen was created last.
     */
    public static String modelType;
    public static RelatedAdapter relatedAdapter;
    public TextView nameView, artistView, typeView, dateView, viewsView, likesView, dialogTitleView, dialogTitleView2;
    public TextView addFavoriteButton;
    /**
     * linkList is one comma-separated string of file URLs; albumNames is a parallel
     * comma-separated string of track names.
     */
    public String musicId, musicName, artistName, linkList, imageUrl, date, viewCount, fileName, shareUrl, shareType;
    public String likeCount, likedState, favCount, favedState, albumNames, musicText, bestState, position, where;
    /** where and position under the names LikeUpdateTask (listType, itemPosition) and FavoriteToggleTask (itemType, itemId) read. */
    public String listType, itemPosition, itemType, itemId;
    /**
     * namesCount is the number of links in linkList and sets the row count of both album-name
     * adapters. page is sent with the related request.
     */
    public int namesCount = 0, page = 0;
    public EditText hiddenEditText;
    public RecyclerView relatedRecycler, dialogRecycler;
    public String[] relatedNames;
    /**
     * Relative folder strings with a leading and a trailing slash, so one can be placed in front
     * of a file name as downloadFile does with its destinationPath.
     */
    public String musicVideoPath = "/SoundNest/MusicVideo/";
    public String musicPath = "/SoundNest/Music/";
    public String hotMusicPath = "/SoundNest/HotMusic/";
    public String albumPath = "/SoundNest/Album & collocation/";
    public ImageView thumbImage, backButton, shareButton, menuButton, badgeImage;
    public ImageView likedIcon, unlikedIcon, favoriteOffIcon, favoriteOnIcon;
    public ImageView playButton;
    public Button firstButton, secondButton, thirdButton, fourthButton;
    public View itemView;
    /**
     * dialog holds the play or download choice dialog; albumListDialog holds the per-track list
     * for albums and collections. Both are overwritten each time a dialog is opened.
     */
    public MaterialDialog dialog, albumListDialog;
    public DownloadManager downloadManager;
    public AVLoadingIndicatorView loadingIndicator;
    public SharedPreferences userPrefs, chatPrefs, oneTimePrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_music);

        // These preference files are looked up through the application context, so every screen
        // reads the same stored username ("UserProfile") and server base ("chat").
        userPrefs = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        oneTimePrefs = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("MusicSaver", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);
        loadingIndicator = findViewById(R.id.loadingIndicator);

        MaterialDialog.Builder progressBuilder = new MaterialDialog.Builder(this);
        progressBuilder.setMessage("Loading...");
        progressBuilder.contentColor(getResources().getColor(R.color.colorWhite));
        progressBuilder.backgroundColor = getResources().getColor(R.color.colorOrange);
        progressBuilder.progress(true, 0);
        progressBuilder.cancelable = false;
        progressBuilder.canceledOnTouchOutside = false;
        new MaterialDialog(progressBuilder);

        badgeImage = findViewById(R.id.badgeImage);
        favoriteOffIcon = findViewById(R.id.favoriteOffIcon);
        favoriteOnIcon = findViewById(R.id.favoriteOnIcon);
        thumbImage = findViewById(R.id.thumbImage);
        likedIcon = findViewById(R.id.likedIcon);
        unlikedIcon = findViewById(R.id.unlikedIcon);
        shareButton = findViewById(R.id.shareButton);
        backButton = findViewById(R.id.backButton);
        menuButton = findViewById(R.id.menuButton);
        playButton = findViewById(R.id.playButton);
        nameView = findViewById(R.id.nameView);
        artistView = findViewById(R.id.artistView);
        typeView = findViewById(R.id.typeView);
        dateView = findViewById(R.id.dateView);
        viewsView = findViewById(R.id.viewsView);
        likesView = findViewById(R.id.likesView);
        addFavoriteButton = findViewById(R.id.addFavoriteButton);
        hiddenEditText = findViewById(R.id.hiddenEditText);

        // getExtras() is read without a null check, so the starting Intent must carry extras, and
        // ID, Link, Model and Best must be present for the code below to get past onCreate.
        musicId = getIntent().getExtras().getString("ID");
        musicName = getIntent().getExtras().getString("Name");
        artistName = getIntent().getExtras().getString("Artist");
        modelType = getIntent().getExtras().getString("Model");
        linkList = getIntent().getExtras().getString("Link");
        imageUrl = getIntent().getExtras().getString("Img");
        albumNames = getIntent().getExtras().getString("NamesAlbum");
        date = getIntent().getExtras().getString("Date");
        viewCount = getIntent().getExtras().getString("View");
        likeCount = getIntent().getExtras().getString("Likes");
        likedState = getIntent().getExtras().getString("Liked");
        favCount = getIntent().getExtras().getString("Faves");
        favedState = getIntent().getExtras().getString("Faved");
        getIntent().getExtras().getString("Category");
        getIntent().getExtras().getString("MusicType");
        musicText = getIntent().getExtras().getString("MusicText");
        bestState = getIntent().getExtras().getString("Best");
        position = getIntent().getExtras().getString("Position");
        where = getIntent().getExtras().getString("Where");
        listType = itemType = where;
        itemPosition = itemId = position;

        // The boolean "language" default preference chooses between the two locale tags passed to
        // LocaleHelper; attachBaseContext wraps the context separately through
        // LocaleContextWrapper.
        boolean lang = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("language", false);
        String language = lang ? "fr" : "";
        LocaleHelper.setLocale(getApplicationContext(), language);

        // The one-time hint about the favorite icon is gated by FIRSTRUN5 in "FirstRun5". It
        // defaults to true, so the hint shows on the first opening, and the flag is then written
        // as false.
        SharedPreferences settings = getSharedPreferences("FirstRun5", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (settings.getBoolean("FIRSTRUN5", true)) {
            Typeface lshab = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Lshab.ttf");
            View targetView = findViewById(R.id.favoriteOffIcon);
            TapTarget targetButton = TapTarget.forView(targetView,
                    "افزودن به مورد علاقه", "با افزودن موزیک به مورد علاقه موزیک به پلی لیست شما در قسمت ناحیه کاربری اضافه شده و ذخیره میشود.");
            targetButton.outerCircleColor(R.color.color_red_dark);
            targetButton.outerCircleAlpha(0.85F);
            targetButton.targetCircleColor(R.color.color_red);
            targetButton.titleTextSize(25);
            targetButton.titleTextColor(R.color.colorWhite);
            targetButton.descriptionTextSize(19);
            targetButton.descriptionTextColor(R.color.colorWhite);
            targetButton.titleTextColor(R.color.colorWhite);
            targetButton.descriptionTextColor(R.color.colorWhite);
            targetButton.textTypeface(lshab);
            targetButton.dimColor(R.color.colorBlack);
            targetButton.cancelable(true);
            targetButton.tintTarget(true);
            targetButton.transparentTarget(true);
            targetButton.drawShadow(true);
            targetButton.targetRadius(60);
            TapTargetView.showFor(this, targetButton, new TapTargetCompletionListener(this));
            // The flag is cleared as soon as the hint is shown, not when the user dismisses it, so
            // closing the app mid-hint still counts as having seen it. commit() writes
            // synchronously.
            editor.putBoolean("FIRSTRUN5", false);
            editor.commit();
        }
        // String.split drops trailing empty strings, so "a.mp3,b.mp3," gives 2, the same as
        // "a.mp3,b.mp3", while "a.mp3,,b.mp3" gives 3.
        namesCount = linkList.split(",").length;

        hiddenEditText.getText().toString();
        loadRelated();

        hiddenEditText.setVisibility(View.INVISIBLE);
        // The related list is recreated empty and relatedNames is sized from it, so the strip
        // starts with zero rows. RelatedAdapter counts rows by relatedNames.length.
        relatedList = new ArrayList<>();
        relatedNames = new String[relatedList.size()];
        relatedRecycler = findViewById(R.id.relatedRecycler);
        relatedRecycler.hasFixedSize();
        // reverseLayout true makes the horizontal strip lay items out from the end, so item 0 sits
        // at the right-hand edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, true);
        relatedRecycler.setLayoutManager(layoutManager);
        relatedAdapter = new RelatedAdapter(this);
        relatedRecycler.setAdapter(relatedAdapter);

        fileName = URLUtil.guessFileName(linkList, null, null);

        // bestState is tested before the model code. A "best" item of model "3" therefore keeps
        // the badge's layout background and never gets the check-circle icon.
        if (bestState.equals("1")) {
            badgeImage.setVisibility(View.VISIBLE);
        } else if (modelType.equals("3")) {
            badgeImage.setVisibility(View.VISIBLE);
            badgeImage.setBackgroundResource(R.drawable.ic_check_circle_black_24dp);
        } else {
            badgeImage.setVisibility(View.INVISIBLE);
        }

        // Any exception while building the Picasso request is caught, so a bad image URL leaves
        // the placeholder-less view in place instead of ending onCreate.
        try {
            RequestCreator picassoRequest = Picasso.with(this)
                    .load(imageUrl);
            picassoRequest.placeholder(R.drawable.ic_vector_placeholder);
            picassoRequest.into(thumbImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addFavoriteButton.setOnClickListener(view -> {
            new AlertDialog.Builder(Detail_Music.this)
                    .setTitle("Add to Offline Favorites")
                    .setCancelable(true)
                    .setMessage("برای افزودن موزیک ها به لیست مورد علاقه های آفلاین خود ابتدا حالت آفلاین را فعال کنید. بعد یک موزیک را انتخاب کنید بعد از دانلود موزیک موزیک به صورت خودکار به لیست حالت آفلاین شما اضافه میشود. برای مشاهده این لیست به حالت آفلاین رفته در سربرگ Playlists در بخش Last Added موزیک های خود را پیدا کنید. به علاوه می توانید پلی لیست ها یا دسته بندی های جدیدی دیگری به دل خواه خود بسازید و موزیک را به آن انتقال دهید.")
                    .setPositiveButton("باشه", (dialog, which) -> dialog.dismiss())
                    .show();
        });

        // Items with bestState "1" or "2" only show a toast; every other item builds a link from
        // its model code and musicId.
        shareButton.setOnClickListener(view -> {
            if (bestState.equals("2") || bestState.equals("1")){
                Toast.makeText(Detail_Music.this, "اشتراک گذاری برای این موزیک یا آلبوم فعال نیست !",
                        Toast.LENGTH_LONG).show();
            } else {
                // Models "2" and "4" both link to the album page and differ only in the type word.
                // Model "1" links to the video page, and every other code, including "0", "3" and
                // "5", falls through to the music page. For example, musicId "42" with model "1"
                // gives "mvideo?ID=42".
                if (modelType.equals("2")){
                    shareUrl = "album?ID="+musicId;
                    shareType = "آلبوم ";
                } else if (modelType.equals("4")){
                    shareUrl = "album?ID="+musicId;
                    shareType = "گلچین ";
                } else if(modelType.equals("1")){
                    shareUrl = "mvideo?ID="+musicId;
                    shareType = "موزیک ویدیو ";
                } else {
                    shareUrl = "music?ID="+musicId;
                    shareType = "موزیک ";
                }
                String url = "http://play.soundnest.example/"+shareUrl;
                String msg = "پیشنهاد میکنم "+shareType+artistName+" بنام "+musicName+" را هم اکنون در اپلیکیشن و وب سایت SoundNest گوش دهید. \n"+url;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(sendIntent, "ارسال موزیک به :"));
            }
        });

        // Only "yes" and "no" change the icons; any other value leaves the layout's visibility as
        // it is. A missing extra makes equals throw a NullPointerException, which the catch
        // absorbs.
        try{
            if(likedState.equals("yes")) {
                likedIcon.setVisibility(View.VISIBLE);
                unlikedIcon.setVisibility(View.INVISIBLE);
            } else if(likedState.equals("no")) {
                likedIcon.setVisibility(View.INVISIBLE);
                unlikedIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        try{
            if(favedState.equals("yes")){
                favoriteOnIcon.setVisibility(View.VISIBLE);
                favoriteOffIcon.setVisibility(View.INVISIBLE);
            } else if(favedState.equals("no")){
                favoriteOnIcon.setVisibility(View.INVISIBLE);
                favoriteOffIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Tapping the visible "liked" icon sends "d" and the "unliked" icon sends "l", the same
        // status codes the favorite request uses. A missing username reads as the default and is
        // treated like a blank one.
        likedIcon.setOnClickListener(view -> {
            String username = userPrefs.getString("username", "");
            if(username.equals("")){
                Toast.makeText(Detail_Music.this, getResources().getString(R.string.fill_blank), Toast.LENGTH_LONG).show();
            } else {
                sendLikeStatus(Detail_Music.this, "d");
                // Both icons are disabled right after the request is issued, so further taps send
                // nothing while it is outstanding.
                likedIcon.setEnabled(false);
                unlikedIcon.setEnabled(false);
            }
        });
        unlikedIcon.setOnClickListener(view -> {
            String username = userPrefs.getString("username", "");
            if(username.equals("")){
                Toast.makeText(Detail_Music.this, getResources().getString(R.string.fill_blank), Toast.LENGTH_LONG).show();
            } else {
                sendLikeStatus(Detail_Music.this, "l");
                likedIcon.setEnabled(false);
                unlikedIcon.setEnabled(false);
            }
        });
        // Favorite toggles follow the same pattern as likes but post through sendFavStatus on this
        // instance. The refusal toast uses its own must_login_fav message.
        favoriteOnIcon.setOnClickListener(view -> {
            String username = userPrefs.getString("username", "");
            if(username.equals("")){
                Toast.makeText(Detail_Music.this, getResources().getString(R.string.must_login_fav), Toast.LENGTH_LONG).show();
            } else {
                sendFavStatus("d");
                favoriteOnIcon.setEnabled(false);
                favoriteOffIcon.setEnabled(false);
            }
        });
        favoriteOffIcon.setOnClickListener(view -> {
            String username = userPrefs.getString("username", "");
            if(username.equals("")){
                Toast.makeText(Detail_Music.this, getResources().getString(R.string.must_login_fav), Toast.LENGTH_LONG).show();
            } else {
                sendFavStatus("l");
                favoriteOnIcon.setEnabled(false);
                favoriteOffIcon.setEnabled(false);
            }
        });
        backButton.setOnClickListener(view -> finish());

        nameView.setText(musicName);
        artistView.setText(artistName);
        dateView.setText(date);
        viewsView.setText(viewCount+" "+getResources().getString(R.string.views));
        likesView.setText(likeCount+" "+getResources().getString(R.string.likes));
        // Models "0" and "5" share the same label. Codes outside "0" to "5" leave the type text
        // from the layout.
        if (modelType.equals("0")){
            typeView.setText(getResources().getString(R.string.newm));
        } else if (modelType.equals("1")){
            typeView.setText(getResources().getString(R.string.music_video));
        } else if (modelType.equals("2")){
            typeView.setText(getResources().getString(R.string.album));
        } else if(modelType.equals("3")){
            typeView.setText(getResources().getString(R.string.mp));
        } else if (modelType.equals("4")){
            typeView.setText(getResources().getString(R.string.mcol));
        } else if (modelType.equals("5")){
            typeView.setText(getResources().getString(R.string.newm));
        }

        // Single tracks: the menu opens the download choice dialog only once write-storage
        // permission is granted, and otherwise explains the permission first. Play starts the
        // audio player directly, with no choice dialog.
        if (modelType.equals("0") || modelType.equals("3") || modelType.equals("5")) {
            menuButton.setOnClickListener(view -> {
                if (ContextCompat.checkSelfPermission(Detail_Music.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(Detail_Music.this);
                } else {
                    showPlayDialog(Detail_Music.this);
                }
            });
            playButton.setOnClickListener(view -> {
                // The "qu_music" default preference picks the second link of linkList when true
                // and the first when false. For example, "low.mp3,high.mp3" plays high.mp3 with
                // the preference on, so the link list must hold at least two entries whenever it
                // is on.
                if (PreferenceManager.getDefaultSharedPreferences(Detail_Music.this).getBoolean("qu_music", false)) {
                    addView(musicId);
                    // addView runs before the player starts, so a view is counted even if the
                    // split or the player launch then fails.
                    String[] links = linkList.split(",");
                    if (modelType.equals("0") || modelType.equals("3") || modelType.equals("5")) {
                        Intent myIntent = new Intent(Detail_Music.this, MusicPlayerOnline.class);
                        myIntent.putExtra("play_online", links[1]);
                        myIntent.putExtra("play_img", imageUrl);
                        myIntent.putExtra("play_name_music", musicName);
                        myIntent.putExtra("play_name_artist", artistName);
                        myIntent.putExtra("play_music_text", musicText);
                        Detail_Music.this.startActivity(myIntent);
                    } else if (modelType.equals("1")) {
                        Intent myIntent = new Intent(Detail_Music.this, MVideoPlayerOnline.class);
                        myIntent.putExtra("mplay_online", links[1]);
                        Detail_Music.this.startActivity(myIntent);
                    } else {
                        return;
                    }
                    // Runs after the new player activity is started. A missing track player is
                    // skipped, so the shuffle player is still stopped.
                    try {
                        if (MusicPlayerOnline.player != null) {
                            MusicPlayerOnline.player.reset();
                            MusicPlayerOnline.player.release();
                            MusicPlayerOnline.player = null;
                        }
                        MasterActivity.stopButton.setVisibility(View.GONE);
                        ShuffleMusicPlayerOnline.mediaPlayer.reset();
                        ShuffleMusicPlayerOnline.mediaPlayer.release();
                        ShuffleMusicPlayerOnline.mediaPlayer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Same path as above with the first link. This branch works even when linkList
                    // has only one URL.
                    addView(musicId);
                    String[] links = linkList.split(",");
                    if (modelType.equals("0") || modelType.equals("3") || modelType.equals("5")) {
                        Intent myIntent = new Intent(Detail_Music.this, MusicPlayerOnline.class);
                        myIntent.putExtra("play_online", links[0]);
                        myIntent.putExtra("play_img", imageUrl);
                        myIntent.putExtra("play_name_music", musicName);
                        myIntent.putExtra("play_name_artist", artistName);
                        myIntent.putExtra("play_music_text", musicText);
                        Detail_Music.this.startActivity(myIntent);
                    } else if (modelType.equals("1")) {
                        Intent myIntent = new Intent(Detail_Music.this, MVideoPlayerOnline.class);
                        myIntent.putExtra("mplay_online", links[0]);
                        Detail_Music.this.startActivity(myIntent);
                    } else {
                        return;
                    }
                    // Runs after the player activity has been launched, with the same cleanup as
                    // the other branch. Any exception, such as a missing shuffle player, is caught
                    // and only logged.
                    try {
                        if (MusicPlayerOnline.player != null) {
                            MusicPlayerOnline.player.reset();
                            MusicPlayerOnline.player.release();
                            MusicPlayerOnline.player = null;
                        }
                        MasterActivity.stopButton.setVisibility(View.GONE);
                        ShuffleMusicPlayerOnline.mediaPlayer.reset();
                        ShuffleMusicPlayerOnline.mediaPlayer.release();
                        ShuffleMusicPlayerOnline.mediaPlayer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (modelType.equals("1")) {
            // Music videos share the single-track menu behaviour: the permission check first, then
            // showPlayDialog, which labels its buttons for MP4 and MP3 downloads.
            menuButton.setOnClickListener(view -> {
                if (ContextCompat.checkSelfPermission(Detail_Music.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(Detail_Music.this);
                } else {
                    showPlayDialog(Detail_Music.this);
                }
            });
            // Video play opens a two-button stream dialog whose view is stored in this.dialog, so
            // opening it replaces any dialog reference from showPlayDialog.
            playButton.setOnClickListener(view -> {
                // Stream dialog: the download-only buttons are hidden
                String[] links = linkList.split(",");
                MaterialDialog.Builder streamBuilder = new MaterialDialog.Builder(Detail_Music.this);
                streamBuilder.customView(R.layout.download_stream_layout, false);
                // The dialog must be shown before findViewById; the button lookups below depend on
                // the inflated custom view.
                dialog = streamBuilder.show();
                dialogTitleView = dialog.findViewById(R.id.dialogTitleView);
                thirdButton = dialog.findViewById(R.id.thirdButton);
                fourthButton = dialog.findViewById(R.id.fourthButton);
                thirdButton.setVisibility(View.GONE);
                fourthButton.setVisibility(View.GONE);
                firstButton = dialog.findViewById(R.id.firstButton);
                secondButton = dialog.findViewById(R.id.secondButton);
                if (modelType.equals("0") || modelType.equals("3")) {
                    firstButton.setText(getResources().getString(R.string.stream_normal));
                    secondButton.setText(getResources().getString(R.string.stream_hq));
                } else if (modelType.equals("1")) {
                    firstButton.setText(getResources().getString(R.string.stream_mp4));
                    secondButton.setText(getResources().getString(R.string.stream_mp3));
                } else if (modelType.equals("5")) {
                    firstButton.setText(getResources().getString(R.string.stream_normal));
                    secondButton.setText(getResources().getString(R.string.stream_hq));
                }
                dialogTitleView.setText(musicName);
                // Both listeners receive the whole links array; the screen itself does not choose
                // which link each button uses.
                firstButton.setOnClickListener(new FirstPlayClickListener(Detail_Music.this, links));
                secondButton.setOnClickListener(new SecondPlayClickListener(Detail_Music.this, links));
                // The view is counted as soon as the stream dialog opens, before the user picks a
                // button.
                addView(musicId);
            });
        } else if (modelType.equals("2")) {
            // Albums and collections skip showPlayDialog. The menu opens the per-track download
            // list and play opens the per-track stream list.
            menuButton.setOnClickListener(view -> {
                if (ContextCompat.checkSelfPermission(Detail_Music.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(Detail_Music.this);
                } else {
                    showAlbumDownloadDialog(Detail_Music.this);
                }
            });
            playButton.setOnClickListener(view -> showAlbumListDialog(Detail_Music.this));
        } else if (modelType.equals("4")) {
            menuButton.setOnClickListener(view -> {
                if (ContextCompat.checkSelfPermission(Detail_Music.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(Detail_Music.this);
                } else {
                    showAlbumDownloadDialog(Detail_Music.this);
                }
            });
            playButton.setOnClickListener(view -> showAlbumListDialog(Detail_Music.this));
        }
    }

    /**
     * Uses request code 10, which onRequestPermissionsResult checks. When the permission is
     * already held, it only shows a confirmation toast.
     */
    public static void checkStoragePermission(Detail_Music detailMusic) {
        if (ContextCompat.checkSelfPermission(detailMusic, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(detailMusic, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        } else {
            Toast.makeText(detailMusic, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing when the permission is already granted. Otherwise it shows a non-cancelable
     * dialog whose two buttons are handled by the listener classes it builds with this screen.
     */
    public static void showPermissionDialog(Detail_Music detailMusic) {
        if (ContextCompat.checkSelfPermission(detailMusic, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            try {
                new AlertDialog.Builder(detailMusic)
                        .setTitle("Permission")
                        .setCancelable(false)
                        .setMessage("برای دانلود و ذخیره موزیک ها مجوز را تایید کنید. در صورت عدم تایید قادر به دانلود موزیک ها نیستید.")
                        .setPositiveButton("تایید مجوز", new PermissionPositiveListener(detailMusic))
                        .setNegativeButton("تایید نمی کنم", new DetailMusicDialogClickListener(detailMusic))
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the per-track stream list for albums and collections. Its rows come from
     * AlbumNamesClickAdapter, which passes the track names to each click listener as well as the
     * links.
     */
    public static void showAlbumListDialog(Detail_Music detailMusic) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(detailMusic);
        builder.customView(R.layout.download_stream_video_list, false);
        detailMusic.albumListDialog = builder.show();
        detailMusic.dialogTitleView2 = detailMusic.albumListDialog.findViewById(R.id.dialogTitleView2);
        detailMusic.dialogRecycler = detailMusic.albumListDialog.findViewById(R.id.dialogRecycler);
        detailMusic.dialogRecycler.hasFixedSize();
        LinearLayoutManager layoutManager = new LinearLayoutManager(detailMusic.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        detailMusic.dialogRecycler.setLayoutManager(layoutManager);
        detailMusic.dialogTitleView2.setText(detailMusic.musicName);
        // The adapter is an inner class, so it is created with detailMusic.new and reads that
        // instance's linkList, albumNames and namesCount.
        AlbumNamesClickAdapter adapter = detailMusic.new AlbumNamesClickAdapter(detailMusic);
        detailMusic.dialogRecycler.setAdapter(adapter);
        // Each opening of this list counts one view.
        detailMusic.addView(detailMusic.musicId);
    }

    /**
     * Same layout and setup as showAlbumListDialog, but the rows come from AlbumNamesAdapter,
     * whose click listener gets only the links and the row position.
     */
    public static void showAlbumDownloadDialog(Detail_Music detailMusic) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(detailMusic);
        builder.customView(R.layout.download_stream_video_list, false);
        detailMusic.albumListDialog = builder.show();
        detailMusic.dialogTitleView2 = detailMusic.albumListDialog.findViewById(R.id.dialogTitleView2);
        detailMusic.dialogRecycler = detailMusic.albumListDialog.findViewById(R.id.dialogRecycler);
        detailMusic.dialogRecycler.hasFixedSize();
        LinearLayoutManager layoutManager = new LinearLayoutManager(detailMusic.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        detailMusic.dialogRecycler.setLayoutManager(layoutManager);
        detailMusic.dialogTitleView2.setText(detailMusic.musicName);
        AlbumNamesAdapter adapter = detailMusic.new AlbumNamesAdapter(detailMusic);
        detailMusic.dialogRecycler.setAdapter(adapter);
        detailMusic.addView(detailMusic.musicId);
    }

    /**
     * Builds the four-button download dialog for single tracks and videos and stores each button
     * in the screen's fields so the click listeners can reach them through detailMusic.
     */
    public static void showPlayDialog(Detail_Music detailMusic) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(detailMusic);
        builder.customView(R.layout.download_stream_layout, false);
        detailMusic.dialog = builder.show();
        detailMusic.dialogTitleView = detailMusic.dialog.findViewById(R.id.dialogTitleView);
        detailMusic.thirdButton = detailMusic.dialog.findViewById(R.id.thirdButton);
        detailMusic.fourthButton = detailMusic.dialog.findViewById(R.id.fourthButton);
        detailMusic.firstButton = detailMusic.dialog.findViewById(R.id.firstButton);
        detailMusic.secondButton = detailMusic.dialog.findViewById(R.id.secondButton);
        // The third and fourth buttons are wired before the text of the first two is set; their
        // labels and visibility come from the layout.
        detailMusic.thirdButton.setOnClickListener(new ThirdButtonClickListener(detailMusic));
        detailMusic.fourthButton.setOnClickListener(new FourthButtonClickListener(detailMusic));
        // modelType is the static field, so it reflects the most recently created screen, not
        // necessarily detailMusic's own item. Codes other than "0", "1", "3" and "5" keep the
        // layout's button text.
        if (modelType.equals("0")|| modelType.equals("3")) {
            detailMusic.firstButton.setText(detailMusic.getResources().getString(R.string.str_download));
            detailMusic.secondButton.setText(detailMusic.getResources().getString(R.string.str_view));
        } else if (modelType.equals("1")){
            detailMusic.firstButton.setText(detailMusic.getResources().getString(R.string.download_mp4));
            detailMusic.secondButton.setText(detailMusic.getResources().getString(R.string.download_mp3));
        } else if (modelType.equals("5")){
            detailMusic.firstButton.setText(detailMusic.getResources().getString(R.string.str_download));
            detailMusic.secondButton.setText(detailMusic.getResources().getString(R.string.str_view));
        }
        detailMusic.dialogTitleView.setText(detailMusic.musicName);
        detailMusic.firstButton.setOnClickListener(new FirstButtonClickListener(detailMusic));
        detailMusic.secondButton.setOnClickListener(new SecondButtonClickListener(detailMusic));
        // Opening the download dialog also counts as a view.
        detailMusic.addView(detailMusic.musicId);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping happens before onCreate, so the locale from LocaleContextWrapper applies to the
        // resources used in onCreate.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /**
     * Posts the item id to add_view.php with a timeout of 3000 in HttpRequest's timeout unit.
     */
    public final void addView(String id){
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(chatPrefs.getString("chat_more", null));
        urlBuilder.append("/music/add_view.php");
        String url = urlBuilder.toString();
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 3000;
        RequestParams postData = new RequestParams();
        postData.put("ID", id);
        request.params = postData;
        // Inside the anonymous subclass, "this" is the callback object, so AddViewErrorRunnable
        // receives the callback, whose outer field is this screen. runOnUiThread resolves to the
        // enclosing activity because the callback is created in an instance method.
        HttpClient.getInstance().execute(request, new AddViewCallback(this) {
            @Override
            public void onResult(Exception exception, HttpResponse responseObj, String body) {
                // A successful response is ignored, whatever its body; only a transport error
                // reaches the UI, through AddViewErrorRunnable.
                if(exception == null) {
                    return;
                }
                runOnUiThread(new AddViewErrorRunnable(this));
                exception.printStackTrace();
            }
        });
    }

    /**
     * Static, taking the screen explicitly. The status string travels both in the POST and into
     * LikeStatusCallback, so the callback knows which way the like was toggled.
     */
    public static void sendLikeStatus(Detail_Music detailMusic, String status) {
        StringBuilder postDataBuilder = new StringBuilder();
        postDataBuilder.append(detailMusic.chatPrefs.getString("chat_more", null));
        postDataBuilder.append("/music/like.php");
        String likeStatusUrl = postDataBuilder.toString();
        HttpRequest request = new UrlHttpRequest(likeStatusUrl);
        request.timeout = 4000;
        RequestParams postData = new RequestParams();
        postData.put("Username", detailMusic.userPrefs.getString("username", null));
        postData.put("Music", detailMusic.musicId);
        postData.put("Status", status);
        request.params = postData;
        HttpClient.getInstance().execute(request, new LikeStatusCallback(detailMusic, status));
    }

    /**
     * Sends the item's full metadata with each toggle, one "Fv"-suffixed field per value, so the
     * favorites list can be rebuilt from what is stored with it.
     */
    public void sendFavStatus(String status) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(chatPrefs.getString("chat_more", null));
        urlBuilder.append("/music/FavList.php");
        String favUrl = urlBuilder.toString();
        HttpRequest favRequest = new UrlHttpRequest(favUrl);
        favRequest.timeout = 4000;
        RequestParams favParams = new RequestParams();
        favParams.put("UsernameFv", userPrefs.getString("username", null));
        favParams.put("MusicFv", musicId);
        favParams.put("ImgFv", imageUrl);
        favParams.put("LinkFv", linkList);
        favParams.put("MusicTextFv", musicText);
        favParams.put("DateFv", date);
        favParams.put("ViewFv", viewCount);
        favParams.put("ModelFv", modelType);
        favParams.put("NameFv", musicName);
        favParams.put("ArtistFv", artistName);
        favParams.put("NamesAlbumFv", albumNames);
        favParams.put("StatusFv", status);
        favRequest.params = favParams;
        // As in addView, "this" inside onResult is the FavoriteCallback, which carries both the
        // screen and the status sent.
        HttpClient.getInstance().execute(favRequest, new FavoriteCallback(this, status) {
            @Override
            public void onResult(Exception error, HttpResponse responseObj, String body) {
                if (error != null) {
                    runOnUiThread(new FavoriteErrorRunnable(this));
                    error.printStackTrace();
                    return;
                }
                // Only the exact bodies "ok" and "no" are acted on. Any other body, including one
                // with extra whitespace, leaves the icons disabled with no message.
                if (body.equals("ok")) {
                    runOnUiThread(new FavoriteToggleTask(this));
                } else if (body.equals("no")) {
                    runOnUiThread(new FavoriteRejectedRunnable(this));
                }
            }
        });
    }

    /**
     * Queues one download with the system DownloadManager. The saved file goes under the public
     * Downloads directory, at destinationPath followed by the file name guessed from fileUrl.
     */
    public static void downloadFile(Detail_Music detailMusic, String fileUrl, String destinationPath) {
        detailMusic.fileName = URLUtil.guessFileName(fileUrl, null, null); // the name of this link, not of the whole list
        detailMusic.downloadManager = (DownloadManager) detailMusic.getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(fileUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Both Wi-Fi and mobile data are allowed, but not roaming, so a phone on a roaming network
        // keeps the download pending.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(detailMusic.fileName);
        request.setDescription("Downloading From SoundNest Server");
        request.setVisibleInDownloadsUi(true);
        // Any folders in destinationPath are resolved under Downloads; for example, "/Music/" and
        // "song.mp3" give Downloads/Music/song.mp3.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, destinationPath + detailMusic.fileName);
        detailMusic.downloadManager.enqueue(request);
        // Each call registers a new DownloadCompleteReceiver on this activity for every
        // ACTION_DOWNLOAD_COMPLETE broadcast, so starting three downloads leaves three receivers
        // registered.
        BroadcastReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(detailMusic);
        detailMusic.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        downloadCompleteReceiver.clearAbortBroadcast();
    }

    /**
     * Handles only request code 10 from checkStoragePermission; results for other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int permReq, String[] perms, int[] grantResults) {

        switch (permReq) {
            case 10:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is treated as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
                } else {
                    // The shouldShowRequestPermissionRationale result decides which of the two refusal messages is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new AlertDialog.Builder(this).setTitle("دردسترس")
                                .setMessage("برای اجرا صحیح برنامه باید مجوز را صادر کنید")
                                .show();

                    } else {
                        new AlertDialog.Builder(this).setTitle("مجوز تایید نشده است")
                                .setMessage("شما مجوز را رد کردید و نمی توانید از برنامه استفاده کنید. برای فعال کردن مجوز های برنامه لطفا به تنظیمات برنامه قسمت مجوز ها مراجعه کنید.")
                                .show();
                    }
                }
        }
    }

    /**
     * Requests the related list for the current page, searched by the artist name, and shows the
     * loading indicator first; hiding it and filling the list are left to RelatedMusicCallback.
     */
    public final void loadRelated() {
        loadingIndicator.show();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(chatPrefs.getString("chat_more", null));
        urlBuilder.append("/music/Related_music.php");
        String relatedUrl = urlBuilder.toString();
        HttpRequest request = new UrlHttpRequest(relatedUrl);
        request.timeout = 6000;
        RequestParams params = new RequestParams();
        // page stays 0 unless something else changes it, so by default the first page is
        // requested.
        params.put("Page", String.valueOf(page));
        params.put("Text", String.valueOf(artistName));
        params.put("Username", userPrefs.getString("username", null));
        request.params = params;
        // The call returns immediately; the result arrives later through RelatedMusicCallback,
        // which is given this screen.
        HttpClient.getInstance().execute(request, new RelatedMusicCallback(this));
    }

    /** The add_view request's callback, holding the screen. */
    public abstract static class AddViewCallback extends HttpClient.HttpCallback {
        /**
         * Runnables built inside onResult get the callback itself as "this"; this field is how
         * they reach the screen.
         */
        public final Detail_Music outer;

        public AddViewCallback(Detail_Music outer) {
            this.outer = outer;
        }
    }

    /** The FavList request's callback: the screen and the status sent ("l" add, "d" remove). */
    public abstract static class FavoriteCallback extends HttpClient.HttpCallback {
        public final Detail_Music outer;
        public final String action;

        public FavoriteCallback(Detail_Music outer, String action) {
            this.outer = outer;
            this.action = action;
        }
    }

    /**
     * Binds rows from the static relatedList, but takes its row count from relatedNames. Whatever
     * fills relatedList must also replace relatedNames with an array of equal length before
     * notifying; a longer array would make onBindViewHolder read past the end of the list.
     */
    public class RelatedAdapter extends RecyclerView.Adapter {

        /**
         * Highest row position that has already played the slide-in animation; -1 means none yet.
         */
        public int lastPosition = -1;
        public Context context;
        public Detail_Music detailMusic = Detail_Music.this;

        public RelatedAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated row is also stored in the activity's itemView field, which therefore
            // always holds the most recently created row.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_results, parent, false);
            return new RelatedViewHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RelatedViewHolder viewHolder = (RelatedViewHolder) holder;
            // Each map must have "Name", "Artist" and "Img" entries; a missing key makes toString
            // throw outside any try block, except for the image, whose lookup is inside the try.
            HashMap<String, Object> hashMap = relatedList.get(position);
            viewHolder.nameText.setText(hashMap.get("Name").toString());
            viewHolder.artistText.setText(hashMap.get("Artist").toString());
            try {
                // The thumbnail is loaded asynchronously into a ThumbnailTarget sized 130 by 130
                // that keeps a reference to the holder. Exceptions while building the request only
                // skip the image.
                ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).asBitmap();
                imageRequest.load(hashMap.get("Img").toString());
                imageRequest.placeholder(R.drawable.ic_vector_thumbnail)
                        .into(new ThumbnailTarget(this, 130, 130, viewHolder));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The click listener gets the row's own map and position, so a tap acts on the item
            // bound here and not on whatever the row shows after being recycled.
            viewHolder.cardView.setOnClickListener(new RelatedMusicClickListener(this, hashMap, position));
            setSlideInAnimation(viewHolder.itemView, position);

        }

        @Override
        public int getItemCount() {
            return relatedNames.length;
        }

        /**
         * Animates only when scrolling forward into new positions. After rows 0 to 4 are bound,
         * lastPosition is 4, so rebinding row 2 does nothing while row 5 slides in and becomes the
         * new maximum.
         */
        private void setSlideInAnimation(View view, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class RelatedViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public TextView nameText, artistText;
            public ImageView coverImage;

            public RelatedViewHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.cardView);
                nameText = itemView.findViewById(R.id.nameText);
                artistText = itemView.findViewById(R.id.artistText);
                coverImage = itemView.findViewById(R.id.coverImage);
            }
        }
    }

    /**
     * Lists album tracks by name. Row i shows the i-th entry of albumNames and hands the i-th
     * position, with all links, to AlbumNameClickListener.
     */
    public class AlbumNamesAdapter extends RecyclerView.Adapter {

        public int lastPosition = -1;
        public Context context;

        public AlbumNamesAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_stream_video_list_layout,
                    parent, false);
            return new AlbumNamesHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AlbumNamesHolder viewHolder = (AlbumNamesHolder) holder;
            // Both strings are re-split on every bind; the row count comes from linkList, so
            // albumNames must have at least as many entries. With links "a,b,c" and names "x,y",
            // binding row 2 throws ArrayIndexOutOfBoundsException, which is not caught here.
            String[] links = linkList.split(",");
            String[] names = albumNames.split(",");
            viewHolder.nameButton.setText(names[position]);
            viewHolder.nameButton.setOnClickListener(new AlbumNameClickListener(this, links, position));
            setSlideInAnimation(viewHolder.itemView, position);
        }

        @Override
        public int getItemCount() {
            // namesCount is fixed in onCreate, so changing linkList later does not change the
            // number of rows.
            return namesCount;
        }

        private void setSlideInAnimation(View view, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class AlbumNamesHolder extends RecyclerView.ViewHolder {
            public Button nameButton;

            public AlbumNamesHolder(View itemView) {
                super(itemView);
                nameButton = itemView.findViewById(R.id.nameButton);
            }
        }
    }

    /**
     * Same rows as AlbumNamesAdapter for the stream list, but its click listener also receives the
     * names array.
     */
    public class AlbumNamesClickAdapter extends RecyclerView.Adapter {

        public int lastPosition = -1;
        public Detail_Music context;

        public AlbumNamesClickAdapter(Detail_Music context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.back_stream_video_list_layout, parent, false);
            return new AlbumNamesClickHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AlbumNamesClickHolder viewHolder = (AlbumNamesClickHolder) holder;
            String[] links = linkList.split(",");
            String[] names = albumNames.split(",");
            // Here a short albumNames is tolerated: the failed lookup is caught and the button
            // keeps its layout text, while the click listener is still attached for that position.
            try{
                viewHolder.nameButton.setText(names[position]);
            } catch (Exception e){
                e.printStackTrace();
            }
            // The listener gets the links, the names and the row position, so for links "a,b,c"
            // and names "x,y", row 2 passes position 2 with a two-entry names array.
            viewHolder.nameButton.setOnClickListener(new OnlineTrackClickListener(this, links, position, names));
            setSlideInAnimation(viewHolder.itemView, position);
        }

        @Override
        public int getItemCount() {
            // Row count matches the number of links, the same as in AlbumNamesAdapter.
            return namesCount;
        }

        private void setSlideInAnimation(View view, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }
        }

        public class AlbumNamesClickHolder extends RecyclerView.ViewHolder {
            public Button nameButton;

            public AlbumNamesClickHolder(View itemView) {
                super(itemView);
                nameButton = itemView.findViewById(R.id.nameButton);
            }
        }
    }
}
