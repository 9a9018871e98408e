/*
 * Lists the songs of one category, named by the intent extras cate and title, in a one-column grid
 * and loads them from the server page by page. onCreate reads three preference files into static
 * fields, creates the static musicList and name array, and attaches MusicAdapter and a scroll
 * listener. It then calls loadPage for page 0. loadPage posts Page, Cate and Username to get.php
 * under the base address stored as chat_more, then hands the reply to one of three runnables on
 * the UI thread: retry on failure, empty on a blank reply, and result otherwise. The adapter reads
 * rows from musicList but takes its item count from name, so the two must be kept in step.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;
import unnamed.MusicImageTarget;
import unnamed.ItemClickListener;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageRequestBuilder;
import unnamed.UrlHttpRequest;
import unnamed.RequestParams;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.ImageLoader;
import unnamed.ShowRetryRunnable;
import unnamed.ShowEmptyRunnable;
import unnamed.ShowResultRunnable;

public class ListMusic extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;
    /**
     * Read from the layout manager on each downward scroll and used only for the end-of-list test.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Zero-based page number sent to the server. It is raised by one before each scroll-triggered
     * load and left unchanged by retry.
     */
    public int page = 0;
    public ImageView retryButton;
    public RecyclerView recyclerView;
    public String category = "";
    public String title = "";
    public View view;
    public static MusicAdapter adapter;
    public AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Cleared when the next page is requested, so that one burst of scrolling asks for only one
     * page; nothing in this class sets it back to true.
     */
    public boolean canPaginate = true;
    /**
     * chat supplies the server base address, UserProfile supplies the username, and oneTime
     * supplies the getVIP flag.
     */
    public static SharedPreferences settings;
    public static SharedPreferences settings1;
    public static SharedPreferences settings2;
    /**
     * Each row is a map read by onBindViewHolder through the keys Name, Artist, Model, Img and
     * Best.
     */
    public static List<HashMap<String, Object>> musicList;
    /**
     * Its length, not musicList's size, is what the adapter reports as its item count.
     */
    public static String[] name;

    /**
     * Binds one musicList map to each card. As an inner class it uses the activity's resources and
     * static preferences directly.
     */
    public class MusicAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * Highest position animated so far. It starts at -1 so that position 0 animates on its
         * first bind.
         */
        public int lastPosition = -1;
        public MusicAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            view = IntentUtils.inflateView(viewGroup, R.layout.card, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Every position the adapter reports must exist in musicList, because rows are fetched
            // by index here.
            final HashMap map = musicList.get(position);
            IntentUtils.setTextFromMap(map, "Name", myViewHolder.name);
            myViewHolder.artist.setText(map.get("Artist").toString());
            // Model codes map to labels: "1" OnlySong, "2" OnlyVip, "3" vocal, "4" New; "0" and
            // any other value give NoType.
            if (map.get("Model").equals("0")) {
                myViewHolder.status.setText(getResources().getString(R.string.NoType));
            } else if (map.get("Model").equals("2")) {
                myViewHolder.status.setText(getResources().getString(R.string.OnlyVip));
            } else if (map.get("Model").equals("3")) {
                myViewHolder.status.setText(getResources().getString(R.string.vocal));
            } else if (map.get("Model").equals("1")) {
                myViewHolder.status.setText(getResources().getString(R.string.OnlySong));
            } else if (map.get("Model").equals("4")) {
                myViewHolder.status.setText(getResources().getString(R.string.New));
            } else {
                myViewHolder.status.setText(getResources().getString(R.string.NoType));
            }
            try {
                // MusicImageTarget receives the 85 by 85 bitmap together with the holder. Any
                // exception while building the request is printed, and the rest of the row is
                // still bound.
                ImageRequestBuilder requestBuilder = ImageLoader.with(ListMusic.this).asBitmap();
                requestBuilder.load(map.get("Img").toString());
                requestBuilder.placeholder(R.drawable.black).into(new MusicImageTarget(this, 85, 85, myViewHolder));
            } catch (Exception e) {
                e.printStackTrace();
            }
            myViewHolder.vipIcon.setVisibility(View.GONE); // a reused row may still show the last item's icon
            // The badge shows only on Best items when the viewer has no username or getVIP is not
            // "1". For example, a logged-in user with getVIP "1" sees no badge.
            if (map.get("Best").equals("1")) {
                if (settings1.getString("username", "").equals("") || !settings2.getString("getVIP", "").equals("1")) {
                    myViewHolder.vipIcon.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.vipIcon.setVisibility(View.GONE);
                }
            }
            // The listener gets the row's map and position, so the click is handled against this
            // exact item.
            myViewHolder.itemCallBack.setOnClickListener(new ItemClickListener(this, map, position));
            View itemView = myViewHolder.itemView;
            // Only binds that go past the furthest position seen so far slide in, so scrolling
            // back up does not replay the animation.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            // Whatever fills musicList must also resize name to match, or rows are either hidden
            // or bound past the end of the list.
            return ListMusic.name.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CardView itemCallBack;
            public ImageView imageView;
            public TextView artist;
            public TextView name;
            public TextView status;
            public ImageView vipIcon;
            public MyViewHolder(View view) {
                super(view);
                itemCallBack = view.findViewById(R.id.itemCallBack);
                imageView = view.findViewById(R.id.imageView);
                name = view.findViewById(R.id.name);
                artist = view.findViewById(R.id.artist);
                status = view.findViewById(R.id.status);
                vipIcon = view.findViewById(R.id.vipIcon);
            }
        }

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_music);
        avLoadingIndicatorView = findViewById(R.id.aviLoading);

        settings1 = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);
        settings2 = getApplicationContext().getSharedPreferences("oneTime", MODE_PRIVATE);
        settings = getApplicationContext().getSharedPreferences("chat", MODE_PRIVATE);
        backButton = findViewById(R.id.backIcon);
        retryButton = findViewById(R.id.retry);
        TextView headerText = findViewById(R.id.headerText);
        titleView = findViewById(R.id.toolbarTitle);
        // Both extras are required: the activity reads them straight from getExtras().
        category = getIntent().getExtras().getString("cate");
        title = getIntent().getExtras().getString("title");
        musicList = new ArrayList<HashMap<String, Object>>();
        // Sized from the still-empty list, so the grid starts with no rows until name is replaced.
        name = new String[musicList.size()];
        recyclerView = findViewById(R.id.music_list);
        // A span of 1 makes the grid behave as a vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hasFixedSize();
        adapter = new MusicAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. For example, with 10 items, first visible item 6
                // and 4 visible, 4 + 6 >= 10 requests the next page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (canPaginate) {
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            canPaginate = false;
                            page++;
                            loadPage();
                        }
                    }
                }
            }
        });
        titleView.setText(title);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // The first request uses page 0, before any scrolling.
        loadPage();

        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The retry icon is hidden and the same page is requested again, while the loading
                // indicator is shown.
                retryButton.setVisibility(View.GONE);
                loadPage();
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void loadPage() {
        avLoadingIndicatorView.show();
        // The base address comes from the chat preferences, and the path is appended to it.
        HttpRequest request = new UrlHttpRequest(settings.getString("chat_more", null) + "/music/get.php");
        request.timeout = 7000;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(page));
        params.put("Cate", category);
        params.put("Username", settings1.getString("username", null));
        request.params = params;

        HttpClient.getInstance().execute(request, new HttpClient.HttpCallback() {

            @Override
            public void onResult(Exception e, HttpResponse httpResponse, final String body) {
                // The runnables touch views, so they are posted to the UI thread instead of
                // running on the callback thread.
                if (e != null) {
                    runOnUiThread(new ShowRetryRunnable(ListMusic.this));
                    e.printStackTrace();
                } else {
                    // "off", an empty body and an empty JSON array all count as no results, and
                    // any other body is handed to ShowResultRunnable.
                    if (body.equals("off") || body.equals("") || body.equals("[]")) {
                        runOnUiThread(new ShowEmptyRunnable(ListMusic.this));
                    }
                    if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                        runOnUiThread(new ShowResultRunnable(ListMusic.this, body));
                    }
                }
            }
        });
    }
}
