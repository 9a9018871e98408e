/*
 * Shows a screen with two lists, each fed by its own paged server request: a two-column grid
 * filled by loadTvChannels and a horizontal row filled by loadLiveTvs. Each reply is handled by a
 * separate callback class that posts tasks back to this activity. The adapters read the static
 * movieList/movieTitles and tvList/tvNames, so those tasks must keep each list and its array in
 * step. Scrolling the grid to its end raises page and asks for the next batch, the refresh button
 * repeats both requests, and hideLoading stops the spinner and brings the button back.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.MovieItemClickListener;
import unnamed.RequestParams;
import unnamed.TvImageTarget;
import unnamed.TvItemClickListener;
import unnamed.TvLogoTarget;
import unnamed.UrlHttpRequest;

public class TvActivity extends AppCompatActivity {


    /**
     * page is the batch index sent as the Page parameter by both loaders; the three counts are
     * scratch values written by the grid's scroll listener.
     */
    public int page = 0, totalItemCount, firstVisibleItem, visibleItemCount;
    /**
     * Gates the scroll listener: it is cleared before each page load, and while it is false no
     * further page is requested however far the grid scrolls.
     */
    public boolean canLoadMore = true;
    public Button refreshButton;
    public ImageView backButton;
    public MovieCardAdapter movieAdapter;

    /**
     * Only its length is used here: it is the grid's item count, so it must never be longer than
     * movieList or binding would read past the list.
     */
    public static String[] movieTitles;

    /**
     * Likewise the live TV row's item count; it must not exceed the size of tvList.
     */
    public static String[] tvNames;
    public AVLoadingIndicatorView loadingIndicator;

    public static List<HashMap<String, Object>> movieList;


    public static List<HashMap<String, Object>> tvList;


    public RecyclerView movieRecycler, tvRecycler;

    public SharedPreferences userPrefs,
            oneTimePrefs;
    public LiveTvAdapter tvAdapter;
    public SharedPreferences chatPrefs;

    /**
     * Wrapping happens here, before onCreate runs, so every resource lookup of this activity goes
     * through the context that LocaleContextWrapper.wrap returns.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        userPrefs = getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        oneTimePrefs = getApplicationContext().getSharedPreferences("oneTime",
                Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("MusicSaver", MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat",
                MODE_PRIVATE);
        refreshButton = findViewById(R.id.refresh_button);
        backButton = findViewById(R.id.backBtn);
        loadingIndicator = findViewById(R.id.loading);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both lists start empty with zero-length arrays, so the adapters created below report no
        // items until the load tasks fill them; being static, they are reset every time this
        // activity is created.
        movieList = new ArrayList<>();
        movieTitles = new String[movieList.size()];
        tvList = new ArrayList<>();
        tvNames = new String[tvList.size()];



        movieRecycler = findViewById(R.id.movie_recycler);
        tvRecycler = findViewById(R.id.tv_recycler);


            // Refresh repeats both requests with the current page and hides itself; hideLoading
            // makes it visible again.
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reloadTvChannels(TvActivity.this);
                    loadLiveTvs();
                    refreshButton.setVisibility(View.GONE);
                }
            });



       final GridLayoutManager gridLayoutManager = new GridLayoutManager(null, 2);
       // reverseLayout is true, so the live TV row is laid out from its end: in a left-to-right
       // layout the first item sits at the right-hand side.
       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, true);
        movieRecycler.setLayoutManager(gridLayoutManager);

        movieRecycler.hasFixedSize();
        movieAdapter = new MovieCardAdapter(getApplicationContext());
        movieRecycler.setAdapter(movieAdapter);

        tvRecycler.setLayoutManager(linearLayoutManager);
        tvRecycler.hasFixedSize();
        tvAdapter = new LiveTvAdapter(getApplicationContext());
        tvRecycler.setAdapter(tvAdapter);
        // loads the next page once the grid is scrolled down to its end
        movieRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling back up never triggers a load.
                if (dy > 0) {
                    firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                    totalItemCount = gridLayoutManager.getItemCount();
                    visibleItemCount = gridLayoutManager.getChildCount();
                    if (canLoadMore) {
                        // Fires once the visible window reaches the adapter's end: with the first
                        // visible item at 10, 6 children and 16 items, 10 + 6 >= 16, so page goes
                        // from 0 to 1 and the next batch is requested.
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            canLoadMore = false;
                            page = page + 1;
                            loadTvChannels();
                        }
                    }
                }
            }
        });

        // Initial load: both requests go out with page 0.
        loadTvChannels();
        loadLiveTvs();
    }



    /**
     * Shows the spinner, then posts Page and Cate=get_tv_list to the getLiveTv endpoint, and
     * LiveTvLoadCallback handles the reply. The page field is shared with the grid, so after the
     * grid has scrolled, a refresh asks for that later page here too.
     */
    public final void loadLiveTvs() {
        loadingIndicator.show();
        StringBuilder urlBuilder = new StringBuilder();
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, urlBuilder, "/music/getLiveTv.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5500;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(page));
        params.put("Cate", "get_tv_list");
        request.params = params;
        HttpClient.getInstance().execute(request, new LiveTvLoadCallback(this));
    }


    /**
     * Binds card_movie cards for the grid from the static movieList, one map per position, showing
     * Title, ImgURL and a badge chosen by Model.
     */
    public class MovieCardAdapter extends RecyclerView.Adapter<MovieCardAdapter.MovieCardViewHolder> {
        public Context context;
        /**
         * Highest position animated so far; starting at -1 means position 0 animates on its first
         * bind.
         */
        public int lastPosition = -1;

        public MovieCardAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MovieCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View view = IntentUtils.inflateView(parent, R.layout.card_movie, parent, false);

            return new MovieCardViewHolder(view);
        }

        public class MovieCardViewHolder extends RecyclerView.ViewHolder {
            public ImageView cover, badge;
            public TextView title;
            public CardView card;

            public MovieCardViewHolder(View view) {
                super(view);
                card = view.findViewById(R.id.movie_card);
                cover = view.findViewById(R.id.movie_cover);
                badge = view.findViewById(R.id.badge);
                title = view.findViewById(R.id.movie_title);
            }
        }

        @Override
        public void onBindViewHolder(MovieCardViewHolder holder, int position) {
            HashMap<String, Object> hashMap = movieList.get(position);

            IntentUtils.setTextFromMap(hashMap, "Title", holder.title);

            // Any failure in the image request or the badge lookup, such as a missing ImgURL or
            // Model key, is caught so the click listener and animation below are still set.
            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(TvActivity.this).asBitmap();
                requestBuilder.load(hashMap.get("ImgURL").toString());
                requestBuilder.placeholder(R.drawable.ic_no_image_movie)
                        .into(new TvImageTarget(this, 170, 170, holder));
                // Model "0" picks the normal badge and any other value the red one; a missing
                // Model throws into the catch after the image request has already been issued.
                if (hashMap.get("Model").equals("0")) {

                    holder.badge.setBackground(getResources().getDrawable(R.drawable.badge_round_button_normal_online));
                } else {
                    holder.badge.setBackground(getResources().getDrawable(R.drawable.red_badge_round_button_normal_online));
                }
            } catch (Exception error) {
                error.printStackTrace();
            }

            holder.card.setOnClickListener(new MovieItemClickListener(this, hashMap));

            // The slide-in plays only for positions beyond any bound before: after binding 0 to 5,
            // rebinding 3 while scrolling back leaves lastPosition at 5 and does not animate.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                holder.itemView.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return movieTitles.length;
        }
    }

    /**
     * Same binding scheme for the horizontal row, reading tvList and showing TvName and TvLogo in
     * card_tv items.
     */
    public class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.LiveTvViewHolder> {
        public Context context;
        public int lastPosition = -1;

        public LiveTvAdapter(Context context) {
            this.context = context;
        }

        @Override
        public LiveTvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = IntentUtils.inflateView(parent, R.layout.card_tv, parent, false);
            return new LiveTvViewHolder(view);
        }

        public class LiveTvViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public ImageView logo;
            public TextView name;

            public LiveTvViewHolder(View view) {
                super(view);
                container = view.findViewById(R.id.layout_container);
                logo = view.findViewById(R.id.tv_logo);
                name = view.findViewById(R.id.tv_name);
            }
        }

        @Override
        public void onBindViewHolder(LiveTvViewHolder holder, int position) {
            HashMap<String, Object> hashMap = tvList.get(position);
            IntentUtils.setTextFromMap(hashMap, "TvName", holder.name);
            // Image errors, such as a missing TvLogo, are caught so the click listener and
            // animation below still run.
            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(TvActivity.this).asBitmap();
                requestBuilder.load(hashMap.get("TvLogo").toString());
                requestBuilder.placeholder(R.drawable.ic_no_image)
                        .into(new TvLogoTarget(this, 85, 85, holder));

            } catch (Exception error) {
                error.printStackTrace();
            }

            holder.container.setOnClickListener(new TvItemClickListener(this, hashMap));

            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                holder.itemView.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return tvNames.length;
        }
    }

    public static void checkVipStatus(TvActivity activity) {
        String key = activity.userPrefs.getString("username", "");
        if (!key.equals("")) {
            String key2 = activity.oneTimePrefs.getString("getVIP", "");
            // the result of the VIP check is not used
            key2.equals("1");
        }
    }

    /**
     * Shows the spinner and posts Page, Cate=vmTV_sl and the stored username to the getTV
     * endpoint; TvChannelLoadCallback handles the reply. Username is passed as null when none is
     * stored.
     */
    public final void loadTvChannels() {
        loadingIndicator.show();
        StringBuilder urlBuilder = new StringBuilder();
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, urlBuilder, "/music/getTV.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5500;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(page));
        params.put("Cate", "vmTV_sl");
        params.put("Username", userPrefs.getString("username", null));
        request.params = params;
        HttpClient.getInstance().execute(request, new TvChannelLoadCallback(this));
    }


    /**
     * A static entry point that reruns the channel request with the current page for callers that
     * hold only the activity.
     */
    public static void reloadTvChannels(TvActivity activity) {
        activity.loadTvChannels();
    }

    /**
     * Stops the spinner and shows the refresh button so both requests can be retried; any
     * exception here is only logged.
     */
    public static void hideLoading(TvActivity activity) {
        try {
            activity.loadingIndicator.hide();
            activity.refreshButton.setVisibility(View.VISIBLE);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

}
