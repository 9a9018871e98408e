/*
 * Shows one artist's page from the launching intent's extras: cover, name, bio, follower count,
 * follow state and social links, plus two server-fetched lists of related artists. onCreate reads
 * the extras, resets the static lists and adapters, wires the buttons and starts both list
 * requests. follow and the two load methods post form requests to a base URL kept in the "chat"
 * preferences. Their callback classes hand the error or the raw response body to helper tasks run
 * on the UI thread. Both adapters read the static lists, so onResume must put this page's lists
 * back when it returns to the front.
 */
package play.vmusic.app.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;

import unnamed.ArtistPageHideTask;
import unnamed.HttpClient;
import unnamed.ArtistPageTapListener;
import unnamed.ImageRequestBuilder;
import unnamed.NewArtistsHideTask;
import unnamed.NewArtistsLoadTask;
import unnamed.PopularArtistsLoadTask;
import com.getkeepsafe.taptargetview.TapTarget;
import unnamed.FollowErrorTask;
import unnamed.FollowStatusUpdater;
import unnamed.FollowDeniedUpdater;
import unnamed.UrlHttpRequest;
import unnamed.PopularArtistImageTarget;
import unnamed.ImageTarget;
import unnamed.RequestParams;
import unnamed.PopularArtistClickListener;
import unnamed.HttpRequest;
import unnamed.NewArtistClickListener;
import unnamed.HttpResponse;
import unnamed.Transition;
import unnamed.LocaleContextWrapper;
import unnamed.ImageLoader;

public class ArtistPage extends AppCompatActivity {

    /**
     * These lists and adapters are static, so every ArtistPage instance shares them. onCreate
     * resets them for the new page, and onResume points them back at the page that shows again.
     */
    public static List<HashMap<String, Object>> popularArtists;
    /**
     * Only this array's length is read in the shown code: it is the popular adapter's row count,
     * so rows beyond its length are not shown even if the list holds more.
     */
    public static String[] popularArtistNames;
    public static PopularArtistAdapter popularAdapter;
    public static List<HashMap<String, Object>> newArtists;
    /**
     * Plays the same role for the new-artists adapter: its length, not the size of newArtists,
     * decides how many rows are bound.
     */
    public static String[] newArtistNames;
    public static NewArtistAdapter newAdapter;
    /**
     * Holds the logged-in "username"; an empty value blocks following, and the value is sent with
     * every request this page makes.
     */
    public SharedPreferences UserProfile;
    public SharedPreferences oneTimeP;
    /**
     * Its "chat_more" entry is the server base that each request URL in this class is built on.
     */
    public SharedPreferences chatPrefs;

    public AVLoadingIndicatorView avi;
    public ImageView cover, backbutton, reload;
    public TextView artistNameText, followingText, popularText, toptext, bio, popular_artists;
    public RecyclerView newArtistRecycler, popularArtistRecycler;
    public Button instagram_follow, web_follow, follow_button, unfollow_button;
    public RelativeLayout info_layout;
    /**
     * Copied from the intent extras in onCreate; the page shows and sends these values and does no
     * separate fetch of the artist's own details.
     */
    public String coverUrl, ArtistPageId, artistuser, source, aboutText, instagramAdress, artistsitelink, followCount, isFollowingTxt, position;
    public String searchway;
    /** This page's own rows, which the shared lists hold while it is in front. */
    public List<HashMap<String, Object>> popularRows, newRows;

    /**
     * Makes the info block and its section headings visible on the given page; it takes the page
     * as a parameter because it is static.
     */
    public static void showInfoViews(ArtistPage artistPage) {
        artistPage.info_layout.setVisibility(View.VISIBLE);
        artistPage.popularText.setVisibility(View.VISIBLE);
        artistPage.toptext.setVisibility(View.VISIBLE);
        artistPage.popular_artists.setVisibility(View.VISIBLE);
        artistPage.bio.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_page);

        UserProfile = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        oneTimeP = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);

        avi = findViewById(R.id.artist_loading);

        cover = findViewById(R.id.artist_page_cover);
        backbutton = findViewById(R.id.artist_back_button);
        artistNameText = findViewById(R.id.artist_name_text);
        followingText = findViewById(R.id.artist_following_text);
        bio = findViewById(R.id.artist_bio);
        newArtistRecycler = findViewById(R.id.artist_new_recycler);
        popularArtistRecycler = findViewById(R.id.artist_popular_recycler);
        instagram_follow = findViewById(R.id.artist_instagram_button);
        web_follow = findViewById(R.id.artist_web_button);
        follow_button = findViewById(R.id.artist_follow_button);
        unfollow_button = findViewById(R.id.artist_unfollow_button);
        info_layout = findViewById(R.id.artist_info_layout);
        popularText = findViewById(R.id.artist_popular_title);
        toptext = findViewById(R.id.artist_top_title);
        popular_artists = findViewById(R.id.artist_popular_artists_label);
        reload = findViewById(R.id.artist_reload);

        // Every extra is read as a string, so the launcher must pass each one as a string for
        // these fields to be set.
        ArtistPageId = getIntent().getExtras().getString("ID");
        artistuser = getIntent().getExtras().getString("ArtistUser");
        searchway = getIntent().getExtras().getString("SearchWay");
        coverUrl = getIntent().getExtras().getString("Cover");
        aboutText = getIntent().getExtras().getString("About");
        instagramAdress = getIntent().getExtras().getString("Instagram");
        artistsitelink = getIntent().getExtras().getString("Web");
        followCount = getIntent().getExtras().getString("Follow");
        isFollowingTxt = getIntent().getExtras().getString("Following");
        position = getIntent().getExtras().getString("Position");
        source = getIntent().getExtras().getString("Where");

        // A one-time flag: "FIRSTRUN4" defaults to true, so the follow-button guide shows on the
        // first visit and the flag is cleared right after.
        SharedPreferences getPrefs = getSharedPreferences("FirstRun4", MODE_PRIVATE);
        SharedPreferences.Editor edit = getPrefs.edit();

        Boolean isFirst = getPrefs.getBoolean("FIRSTRUN4", true);
        if (isFirst) {
            // The guide's text uses this bundled font rather than the app's default typeface.
            Typeface lshab = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Lshab.ttf");
            TapTarget config = TapTarget.forView(findViewById(R.id.artist_follow_button), "دنبال کردن هنرمندان"
                    , "با دنبال کردن صفحه هنرمندان ، صفحه خواننده به پلی لیست شما در ناحیه کاربری اضافه میشود و از جدید ترین موزیک های خواننده های دنبال شده با خبر میشی");
            config.outerCircleColor(R.color.tap_outer_circle);
            config.outerCircleAlpha(.85f);
            config.targetCircleColor(R.color.tap_target_circle);
            config.titleTextSize(23);
            config.titleTextColor(R.color.light_text_color);
            config.descriptionTextSize(16);
            config.descriptionTextColor(R.color.light_text_color);
            config.titleTextColor(R.color.light_text_color);
            config.descriptionTextColor(R.color.light_text_color);
            config.textTypeface(lshab);
            config.dimColor(R.color.tap_dim_color);
            config.cancelable(true);
            config.tintTarget(true);
            config.transparentTarget(true);
            config.drawShadow(true);
            config.targetRadius(120);
            // The guide is anchored to the follow button, and ArtistPageTapListener receives its
            // tap events with this page.
            TapTargetView.showFor(this, config, new ArtistPageTapListener(this));
            edit.putBoolean("FIRSTRUN4", false);
            // commit writes synchronously, so the flag is already false if the page is opened
            // again at once.
            edit.commit();
        }


        // A fresh list makes the names array length zero, so both adapters start with no rows
        // until a load task fills them.
        popularArtists = new ArrayList<>();
        popularArtistNames = new String[popularArtists.size()];

        newArtists = new ArrayList<>();
        newArtistNames = new String[newArtists.size()];
        // Keeps this page's own references to the same list objects, so onResume can reinstall
        // them after another ArtistPage has replaced the statics.
        popularRows = popularArtists;
        newRows = newArtists;

        GridLayoutManager newArtistLayoutManager = new GridLayoutManager(this, 1);
        GridLayoutManager popularArtistLayoutManager = new GridLayoutManager(this, 1);

        popularArtistRecycler.setLayoutManager(popularArtistLayoutManager);
        popularArtistRecycler.hasFixedSize();
        // Each adapter is stored in the static field too, which is where the load tasks and other
        // pages can reach the current one.
        popularAdapter = new PopularArtistAdapter(this);
        popularArtistRecycler.setAdapter(popularAdapter);

        newArtistRecycler.setLayoutManager(newArtistLayoutManager);
        newArtistRecycler.hasFixedSize();
        newAdapter = new NewArtistAdapter(this);
        newArtistRecycler.setAdapter(newAdapter);

        try {
            // Loads the cover URL as a bitmap, showing the artist placeholder until the image
            // arrives.
            ImageRequestBuilder coverRequest = ImageLoader.with(this).asBitmap();
            coverRequest.load(coverUrl);
            coverRequest.placeholder(R.drawable.placeholder_artist)
                    .into(new ImageTarget(600, 600) {

                        @Override
                        public void onResourceReady(Object resource, Transition glideAnimation) {
                            // The cast holds because the request asked for a bitmap with asBitmap.
                            Bitmap b = (Bitmap) resource;
                            cover.setImageBitmap(b);
                        }

                        // Left empty, so the cover keeps whatever bitmap was last set when the
                        // load is cleared.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

            // These sit in the same try block after the image request, so an exception from the
            // loader skips setting the name and bio.
            artistNameText.setText(artistuser);
            bio.setText(aboutText);
        } catch (Exception e) {
            e.printStackTrace();
        }


        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        instagram_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same pattern as the About screen: the pinned package makes a missing app
                // throw, and the catch opens the web profile built from the same handle.
                Uri uri = Uri.parse("http://instagram.com/_u/" + instagramAdress);
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

                instagramIntent.setPackage("com.instagram.android");

                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + instagramAdress)));
                }
            }
        });

        web_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty web extra means the artist has no site, so a toast replaces navigation.
                if (artistsitelink.equals("")) {
                    Toast.makeText(getApplicationContext(), "Unavailable For This Artist !", Toast.LENGTH_LONG).show();
                } else {
                    Intent webPage = new Intent(ArtistPage.this, WebView.class);
                    webPage.putExtra("URL", artistsitelink + "");
                    webPage.putExtra("NAME", "ArtistWebPage");
                    startActivity(webPage);
                }
            }

        });

        try {
            // Only "yes" or "no" set the buttons; any other value leaves the layout's default
            // visibility, and a missing extra throws on equals and lands in the catch.
            if (isFollowingTxt.equals("yes")) {
                unfollow_button.setVisibility(View.VISIBLE);
                follow_button.setVisibility(View.INVISIBLE);
            } else if (isFollowingTxt.equals("no")) {
                unfollow_button.setVisibility(View.INVISIBLE);
                follow_button.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        unfollow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following needs a login: an empty or missing username shows a toast and sends
                // nothing.
                if (UserProfile.getString("username", "").equals("")) {
                    Toast.makeText(ArtistPage.this, getResources().getString(R.string.login_required), Toast.LENGTH_LONG).show();
                } else {
                    // Both buttons are disabled once the request is queued, so further taps cannot
                    // send another request while this one is pending.
                    follow("d");
                    unfollow_button.setEnabled(false);
                    follow_button.setEnabled(false);
                }
            }
        });

        follow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserProfile.getString("username", "").equals("")) {
                    Toast.makeText(ArtistPage.this, getResources().getString(R.string.login_required), Toast.LENGTH_LONG).show();
                } else {
                    follow("l");
                    unfollow_button.setEnabled(false);
                    follow_button.setEnabled(false);
                }
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries both list requests with the artist name and hides the reload button;
                // each load shows the loading indicator again.
                loadNewArtists(String.valueOf(artistuser));
                loadPopularArtists(String.valueOf(artistuser));
                reload.setVisibility(View.GONE);
            }
        });

        // The count is shown as given, then a space and the label, so a "1200" extra shows as
        // "1200 " followed by the followers string.
        followingText.setText(followCount + " " + getResources().getString(R.string.followers_label));

        // The artist name is the search text for both related-artist requests.
        loadNewArtists(String.valueOf(artistuser));
        loadPopularArtists(String.valueOf(artistuser));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Another artist page opened on top of this one may have taken the shared lists over.
        popularArtists = popularRows;
        // Sizing the names arrays to the restored rows makes each adapter's row count match its
        // list again: a page that had 5 popular rows gets a length-5 array back.
        popularArtistNames = new String[popularRows.size()];
        // The RecyclerView still holds this page's own adapter, so reading it back restores the
        // static reference without building a new adapter.
        popularAdapter = (PopularArtistAdapter) popularArtistRecycler.getAdapter();
        newArtists = newRows;
        newArtistNames = new String[newRows.size()];
        newAdapter = (NewArtistAdapter) newArtistRecycler.getAdapter();
    }

    public void follow(String status) {
        // Posts to Follow.php under the "chat_more" base, sending the username, page ID and status
        // code.
        String URL = chatPrefs.getString("chat_more", null) + "/music/Follow.php";

        HttpRequest request = new UrlHttpRequest(URL);
        // This timeout of 4000 is shorter than the 7000 used by the two list loads.
        request.timeout = 4000;
        RequestParams params = new RequestParams();
        params.put("Username", UserProfile.getString("username", null));
        params.put("ArtistPageId", ArtistPageId);
        params.put("StatusFollow", status);
        request.params = params;

        // Inside this anonymous callback, "this" is the callback itself, not the activity, so the
        // UI tasks get the callback, which carries the page and the action.
        HttpClient.getInstance().execute(request, new FollowResponseCallback(this, status) {
            @Override
            public void onResult(Exception e, HttpResponse response, String sourceToString) {
                if (e != null) {
                    runOnUiThread(new FollowErrorTask(this));
                    e.printStackTrace();
                } else {
                    // Only the exact bodies "ok" and "no" start a UI task; any other body, an
                    // empty one included, runs nothing here.
                    if (sourceToString.equals("ok")) {
                        runOnUiThread(new FollowStatusUpdater(this));
                    } else if (sourceToString.equals("no")) {
                        runOnUiThread(new FollowDeniedUpdater(this));
                    }
                }
            }
        });
    }

    public final void loadPopularArtists(String text) {
        // Each load shows the loading indicator, so the two loads started together each call show.
        avi.show();
        String URL = chatPrefs.getString("chat_more", null) + "/music/get.php";

        HttpRequest request = new UrlHttpRequest(URL);
        request.timeout = 7000;
        RequestParams search = new RequestParams();
        search.put("Page", "0");
        search.put("Text", text);
        // The SearchWay extra picks the query category: "0" gives the _zero variant and any other
        // value, such as "1", gives the _one variant.
        search.put("Cate", !searchway.equals("0") ? "Popular_artist_select_one" : "Popular_artist_select_zero");
        search.put("Username", UserProfile.getString("username", null));
        request.params = search;

        HttpClient.getInstance().execute(request, new PopularArtistsCallback(this));
    }

    public final void loadNewArtists(String text) {
        avi.show();
        String URL = chatPrefs.getString("chat_more", null) + "/music/get.php";

        HttpRequest request = new UrlHttpRequest(URL);
        request.timeout = 7000;

        RequestParams search = new RequestParams();
        search.put("Page", "0");
        search.put("Text", text);
        search.put("Cate", !searchway.equals("0") ? "new_artist_select_one" : "new_artist_select_zero");
        search.put("Username", UserProfile.getString("username", null));
        request.params = search;
        HttpClient.getInstance().execute(request, new NewArtistsCallback(this));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    /** The follow request's callback: the page and the status sent ("l" follow, "d" unfollow). */
    public abstract static class FollowResponseCallback extends HttpClient.HttpCallback {
        /**
         * Kept so the UI tasks built from this callback know whether a follow or an unfollow was
         * sent.
         */
        public final ArtistPage activity;
        public final String action;

        public FollowResponseCallback(ArtistPage activity, String action) {
            this.activity = activity;
            this.action = action;
        }
    }

    public static class PopularArtistsCallback extends HttpClient.HttpCallback {
        public final ArtistPage artistPage;

        public PopularArtistsCallback(ArtistPage artistPage) {
            this.artistPage = artistPage;
        }

        @Override
        public void onResult(Exception e, HttpResponse response, String sourceToString) {
            // A network or request error runs the hide task and logs the trace; a successful
            // response goes on to the body check below.
            if (e != null) {
                artistPage.runOnUiThread(new ArtistPageHideTask(this));
                e.printStackTrace();
            } else {
                // An empty body or "[]" means no rows, so no task runs and the list stays as it
                // was; any other body is passed raw to the load task.
                if (!(sourceToString.equals("") || sourceToString.equals("[]"))) {
                    artistPage.runOnUiThread(new PopularArtistsLoadTask(this, sourceToString));
                }
            }
        }
    }

    public class PopularArtistAdapter extends RecyclerView.Adapter {

        /**
         * Starts at -1 so that position 0 is animated on its first bind.
         */
        public int lastPosition = -1;
        public Context context;

        public PopularArtistAdapter(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_popular_item, parent, false);
            return new PopularArtistHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PopularArtistHolder h = (PopularArtistHolder) holder;

            // Reads from the static list, so this adapter shows whichever page's rows the static
            // currently points at.
            final HashMap<String, Object> item = popularArtists.get(position);
            h.nameTxt.setText(item.get("Name").toString());
            h.artistText.setText(item.get("Artist").toString());

            // Model codes "0" through "4" map to their own label strings; any other value falls
            // back to the "0" label.
            if (item.get("Model").equals("0")) {
                h.modelTxt.setText(getResources().getString(R.string.artist_model_0));
            } else if (item.get("Model").equals("2")) {
                h.modelTxt.setText(getResources().getString(R.string.artist_model_2));
            } else if (item.get("Model").equals("3")) {
                h.modelTxt.setText(getResources().getString(R.string.artist_model_3));
            } else if (item.get("Model").equals("1")) {
                h.modelTxt.setText(getResources().getString(R.string.artist_model_1));
            } else if (item.get("Model").equals("4")) {
                h.modelTxt.setText(getResources().getString(R.string.artist_model_4));
            } else {
                h.modelTxt.setText(getResources().getString(R.string.artist_model_0));
            }

            try {
                // Loads the row image with the application context, handing the adapter, the size
                // and the holder to PopularArtistImageTarget, which receives the bitmap.
                ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).asBitmap();
                imageRequest.load(item.get("Img").toString());
                imageRequest.placeholder(R.drawable.placeholder_artist)
                        .into(new PopularArtistImageTarget(this, 135, 135, h));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener gets the row's map and position, so a tap acts on this item's data.
            h.parent.setOnClickListener(new PopularArtistClickListener(this, item, position));

            // Here you apply the animation when the view is bound
            View itemView = h.itemView;
            // Only rows past the highest position bound so far slide in: binding 0, 1 and 2
            // animates each, while binding 1 again when scrolling back does not.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }
        }


        @Override
        public int getItemCount() {
            // The row count comes from the names array, not from popularArtists, so the two must
            // be kept the same length.
            return popularArtistNames.length;
        }

        public class PopularArtistHolder extends RecyclerView.ViewHolder {

            public TextView nameTxt, artistText, modelTxt;
            public ImageView artistimg;
            public CardView parent;

            public PopularArtistHolder(View itemView) {
                super(itemView);

                parent = itemView.findViewById(R.id.popular_item_card);
                artistimg = itemView.findViewById(R.id.popular_item_image);
                nameTxt = itemView.findViewById(R.id.popular_item_name);
                artistText = itemView.findViewById(R.id.popular_item_artist);
                modelTxt = itemView.findViewById(R.id.popular_item_model);

            }
        }

    }

    public static class NewArtistsCallback extends HttpClient.HttpCallback {
        public final ArtistPage artistPage;

        public NewArtistsCallback(ArtistPage artistPage) {
            this.artistPage = artistPage;
        }

        @Override
        public void onResult(Exception e, HttpResponse response, String sourceToString) {
            if (e != null) {
                artistPage.runOnUiThread(new NewArtistsHideTask(this));
                e.printStackTrace();
            } else {
                // The same rule as the popular callback: an empty body or "[]" is ignored, and any
                // other body goes raw to the new-artists load task.
                if (!(sourceToString.equals("") || sourceToString.equals("[]"))) {
                    artistPage.runOnUiThread(new NewArtistsLoadTask(this, sourceToString));
                }
            }
        }
    }


    public class NewArtistAdapter extends RecyclerView.Adapter {

        public int lastPosition = -1;
        public Context context;

        public NewArtistAdapter(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.artist_new_item, parent, false);
            return new NewArtistHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NewArtistHolder h = (NewArtistHolder) holder;
            final HashMap<String, Object> item = newArtists.get(position);

            h.nameTxt.setText(item.get("Name").toString());
            h.countTxt.setText(item.get("View").toString() + " " + getResources().getString(R.string.views_label));
            // Shows a 1-based rank, so the item at index 0 shows "1".
            h.positionTxt.setText(String.valueOf(position + 1));

            h.artistcard.setOnClickListener(new NewArtistClickListener(this, item, position));

            // Here you apply the animation when the view is bound
            View itemView = h.itemView;
            // The same slide-in rule as the popular list: each row animates only the first time
            // its position exceeds every position bound before it.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }
        }


        @Override
        public int getItemCount() {
            // As with the popular list, newArtistNames' length sets how many rows exist.
            return newArtistNames.length;
        }

        public class NewArtistHolder extends RecyclerView.ViewHolder {

            public TextView nameTxt, positionTxt, countTxt;
            public RelativeLayout artistcard;


            public NewArtistHolder(View itemView) {
                super(itemView);

                artistcard = itemView.findViewById(R.id.new_artist_card);
                nameTxt = itemView.findViewById(R.id.new_artist_name);
                positionTxt = itemView.findViewById(R.id.new_artist_position);
                countTxt = itemView.findViewById(R.id.new_artist_count);

            }


        }

    }

}
