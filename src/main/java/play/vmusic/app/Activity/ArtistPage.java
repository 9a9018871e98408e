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
    public static String[] popularArtistNames;
    public static PopularArtistAdapter popularAdapter;
    public static List<HashMap<String, Object>> newArtists;
    public static String[] newArtistNames;
    public static NewArtistAdapter newAdapter;
    public SharedPreferences UserProfile;
    public SharedPreferences oneTimeP;
    public SharedPreferences disallowPagesId;

    public AVLoadingIndicatorView avi;
    public ImageView cover, backbutton, reload;
    public TextView writing_user, followingText, popularText, toptext, bio, popular_artists;
    public RecyclerView newArtistRecycler, popularArtistRecycler;
    public Button intagram_follow, web_follow, follow_button, unfollow_button;
    public RelativeLayout info_layout;
    public String coverUrl, ArtistPageId, artistuser, source, aboutText, instagramAdress, artistsitelink, followCount, isFollowingTxt, position;
    public String searchway;
    /** This page's own rows, which the shared lists hold while it is in front. */
    public List<HashMap<String, Object>> popularRows, newRows;

    /**
     * Reveals the info section and both list headers together.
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
        setContentView(2131492901);

        UserProfile = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        oneTimeP = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        disallowPagesId = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);

        avi = findViewById(2131296354);

        cover = findViewById(2131296347);
        backbutton = findViewById(2131296994);
        writing_user = findViewById(2131296350);
        followingText = findViewById(2131296349);
        bio = findViewById(2131296273);
        newArtistRecycler = findViewById(2131296614);
        popularArtistRecycler = findViewById(2131296612);
        intagram_follow = findViewById(2131296575);
        web_follow = findViewById(2131297068);
        follow_button = findViewById(2131296375);
        unfollow_button = findViewById(2131296376);
        info_layout = findViewById(2131296374);
        popularText = findViewById(2131296741);
        toptext = findViewById(2131296697);
        popular_artists = findViewById(2131296274);
        reload = findViewById(2131296772);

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

        SharedPreferences getPrefs = getSharedPreferences("FirstRun4", MODE_PRIVATE);
        SharedPreferences.Editor edit = getPrefs.edit();

        Boolean isFirst = getPrefs.getBoolean("FIRSTRUN4", true);
        // The flag is cleared and committed right after the tour is shown. The tour therefore
        // appears only once, whether it is completed or dismissed.
        if (isFirst) {
            Typeface lshab = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Lshab.ttf");
            // This id is the same view as follow_button, so the tour points at the follow action.
            TapTarget config = TapTarget.forView(findViewById(2131296375), "دنبال کردن هنرمندان"
                    , "با دنبال کردن صفحه هنرمندان ، صفحه خواننده به پلی لیست شما در ناحیه کاربری اضافه میشود و از جدید ترین موزیک های خواننده های دنبال شده با خبر میشی");
            config.outerCircleColor(2131099705);
            config.outerCircleAlpha(.85f);
            config.targetCircleColor(2131099698);
            config.titleTextSize(23);
            config.titleTextColor(2131099921);
            config.descriptionTextSize(16);
            config.descriptionTextColor(2131099921);
            config.titleTextColor(2131099921);
            config.descriptionTextColor(2131099921);
            config.textTypeface(lshab);
            config.dimColor(2131099681);
            config.cancelable(true);
            config.tintTarget(true);
            config.transparentTarget(true);
            config.drawShadow(true);
            config.targetRadius(120);
            TapTargetView.showFor(this, config, new ArtistPageTapListener(this));
            edit.putBoolean("FIRSTRUN4", false);
            edit.commit();
        }


        popularArtists = new ArrayList<>();
        // The item count comes from these arrays, not from the lists. Whatever fills
        // popularArtists or newArtists must also replace the matching array with one of the same
        // length, because binding reads list.get(position) for each counted row.
        popularArtistNames = new String[popularArtists.size()];

        newArtists = new ArrayList<>();
        newArtistNames = new String[newArtists.size()];
        popularRows = popularArtists;
        newRows = newArtists;

        GridLayoutManager newArtistLayoutManager = new GridLayoutManager(this, 1);
        GridLayoutManager popularArtistLayoutManager = new GridLayoutManager(this, 1);

        popularArtistRecycler.setLayoutManager(popularArtistLayoutManager);
        popularArtistRecycler.hasFixedSize();
        popularAdapter = new PopularArtistAdapter(this);
        popularArtistRecycler.setAdapter(popularAdapter);

        newArtistRecycler.setLayoutManager(newArtistLayoutManager);
        newArtistRecycler.hasFixedSize();
        newAdapter = new NewArtistAdapter(this);
        newArtistRecycler.setAdapter(newAdapter);

        // Name and bio share this try with the image request. If starting the load throws, they
        // are left unset.
        try {
            ImageRequestBuilder coverRequest = ImageLoader.with(this).asBitmap();
            coverRequest.load(coverUrl);
            ((ImageRequestBuilder) coverRequest.placeholder(2131230909))
                    .into(new ImageTarget(600, 600) {

                        @Override
                        public void onResourceReady(Object resource, Transition glideAnimation) {
                            Bitmap b = (Bitmap) resource;
                            cover.setImageBitmap(b);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

            writing_user.setText(artistuser);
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

        intagram_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://instagram.com/_u/" + instagramAdress);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/" + instagramAdress)));
                }
            }
        });

        web_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty link shows a toast. Otherwise the link opens in the in-app WebView
                // activity.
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

        // Only "yes" and "no" change visibility. Any other value leaves the layout defaults. A
        // missing extra throws on equals and is caught, which also leaves the defaults.
        try {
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
                // An empty stored username means the user is not signed in. A toast is shown and
                // no request is sent.
                if (UserProfile.getString("username", "").equals("")) {
                    Toast.makeText(ArtistPage.this, getResources().getString(2131820598), Toast.LENGTH_LONG).show();
                } else {
                    // "d" is sent for unfollow and "l" for follow. Both buttons are disabled
                    // before the reply, so a second tap cannot send a conflicting status. Nothing
                    // in this method enables them again.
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
                    Toast.makeText(ArtistPage.this, getResources().getString(2131820598), Toast.LENGTH_LONG).show();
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
                // String.valueOf turns a missing ArtistUser into the text "null" instead of
                // throwing. The reload control hides itself after sending both requests.
                loadNewArtists(String.valueOf(artistuser));
                loadPopularArtists(String.valueOf(artistuser));
                reload.setVisibility(View.GONE);
            }
        });

        // The Follow extra is shown before the label, separated by one space.
        followingText.setText(followCount + " " + getResources().getString(2131820592));

        loadNewArtists(String.valueOf(artistuser));
        loadPopularArtists(String.valueOf(artistuser));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Another artist page opened on top of this one may have taken the shared lists over.
        popularArtists = popularRows;
        popularArtistNames = new String[popularRows.size()];
        popularAdapter = (PopularArtistAdapter) popularArtistRecycler.getAdapter();
        newArtists = newRows;
        newArtistNames = new String[newRows.size()];
        newAdapter = (NewArtistAdapter) newArtistRecycler.getAdapter();
    }

    public void follow(String d) {
        // The server base is the stored "chat_more" value with the script path appended.
        String URL = disallowPagesId.getString("chat_more", null) + "/music/Follow.php";

        HttpRequest request = new UrlHttpRequest(URL);
        // This request has a shorter timeout than the list loads, 4000 against 7000.
        request.timeout = 4000;
        RequestParams fol = new RequestParams();
        fol.put("Username", UserProfile.getString("username", null));
        fol.put("ArtistPageId", ArtistPageId);
        fol.put("StatusFollow", d);
        request.params = fol;

        HttpClient.getInstance().execute(request, new FollowResponseCallback(this, d) {
            @Override
            public void onResult(Exception e, HttpResponse response, String sourceToString) {
                if (e != null) {
                    // Inside this anonymous class, "this" is the callback, not the activity. The
                    // tasks receive the callback.
                    runOnUiThread(new FollowErrorTask(this));
                    e.printStackTrace();
                } else {
                    // Only the exact bodies "ok" and "no" cause a UI update. Any other reply
                    // leaves both buttons disabled.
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
        avi.show();
        String URL = disallowPagesId.getString("chat_more", null) + "/music/get.php";

        HttpRequest request = new UrlHttpRequest(URL);
        request.timeout = 7000;
        RequestParams search = new RequestParams();
        search.put("Page", "0");
        search.put("Text", text);
        // A SearchWay of exactly "0" selects the "_zero" category and anything else selects
        // "_one". loadNewArtists applies the same rule.
        search.put("Cate", !searchway.equals("0") ? "Popular_artist_select_one" : "Popular_artist_select_zero");
        search.put("Username", UserProfile.getString("username", null));
        request.params = search;

        HttpClient.getInstance().execute(request, new PopularArtistsCallback(this));
    }

    public final void loadNewArtists(String text) {
        avi.show();
        String URL = disallowPagesId.getString("chat_more", null) + "/music/get.php";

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
            if (e != null) {
                artistPage.runOnUiThread(new ArtistPageHideTask(this));
                e.printStackTrace();
            } else {
                // An empty body or "[]" means no results. No task is posted, so the list keeps
                // whatever it showed before. The error path posts the hide task instead.
                if (!(sourceToString.equals("") || sourceToString.equals("[]"))) {
                    artistPage.runOnUiThread(new PopularArtistsLoadTask(this, sourceToString));
                }
            }
        }
    }

    public class PopularArtistAdapter extends RecyclerView.Adapter {

        public int lastPosition = -1;
        public Context context;

        public PopularArtistAdapter(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131492920, parent, false);
            RecyclerView.ViewHolder viewHolder = new PopularArtistHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            PopularArtistHolder h = (PopularArtistHolder) holder;

            final HashMap<String, Object> files = popularArtists.get(position);
            h.nameTxt.setText(files.get("Name").toString());
            h.artistText.setText(files.get("Artist").toString());

            // The value is an Object compared with a String. A non-String value never matches and
            // falls to the default label, which is the same text as "0".
            if (files.get("Model").equals("0")) {
                h.modelTxt.setText(getResources().getString(2131820707));
            } else if (files.get("Model").equals("2")) {
                h.modelTxt.setText(getResources().getString(2131820703));
            } else if (files.get("Model").equals("3")) {
                h.modelTxt.setText(getResources().getString(2131820708));
            } else if (files.get("Model").equals("1")) {
                h.modelTxt.setText(getResources().getString(2131820705));
            } else if (files.get("Model").equals("4")) {
                h.modelTxt.setText(getResources().getString(2131820704));
            } else {
                h.modelTxt.setText(getResources().getString(2131820707));
            }

            try {
                ImageRequestBuilder imageRequest = ImageLoader.with(getApplicationContext()).asBitmap();
                imageRequest.load(files.get("Img").toString());
                ((ImageRequestBuilder) imageRequest.placeholder(2131230909))
                        .into(new PopularArtistImageTarget(this, 135, 135, h));

            } catch (Exception e) {
                e.printStackTrace();
            }

            h.parent.setOnClickListener(new PopularArtistClickListener(this, files, position));

            // Here you apply the animation when the view is bound
            View itemView = h.itemView;
            // lastPosition only grows, so each row slides in the first time it is bound and not
            // again when scrolled back to. It is not reset when the data changes.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }
        }


        @Override
        public int getItemCount() {
            return popularArtistNames.length;
        }

        public class PopularArtistHolder extends RecyclerView.ViewHolder {

            public TextView nameTxt, artistText, modelTxt;
            public ImageView artistimg;
            public CardView parent;

            public PopularArtistHolder(View itemView) {
                super(itemView);

                parent = itemView.findViewById(2131296803);
                artistimg = itemView.findViewById(2131296818);
                nameTxt = itemView.findViewById(2131296829);
                artistText = itemView.findViewById(2131296796);
                modelTxt = itemView.findViewById(2131296837);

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
            View view = LayoutInflater.from(parent.getContext()).inflate(2131492930, parent, false);
            RecyclerView.ViewHolder viewHolder = new NewArtistHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NewArtistHolder h = (NewArtistHolder) holder;
            final HashMap<String, Object> files = newArtists.get(position);

            h.nameTxt.setText(files.get("Name").toString());
            h.countTxt.setText(files.get("View").toString() + " " + getResources().getString(2131820602));
            // The rank is 1-based: the row at position 0 shows "1".
            h.positionTxt.setText(String.valueOf(position + 1));

            h.artistcard.setOnClickListener(new NewArtistClickListener(this, files, position));

            // Here you apply the animation when the view is bound
            View itemView = h.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }
        }


        @Override
        public int getItemCount() {
            return newArtistNames.length;
        }

        public class NewArtistHolder extends RecyclerView.ViewHolder {

            public TextView nameTxt, positionTxt, countTxt;
            public RelativeLayout artistcard;


            public NewArtistHolder(View itemView) {
                super(itemView);

                artistcard = itemView.findViewById(2131296390);
                nameTxt = itemView.findViewById(2131296833);
                positionTxt = itemView.findViewById(2131296835);
                countTxt = itemView.findViewById(2131296834);

            }


        }

    }

}
