/*
 * Shows three lists of items (featured, artists and DJs), each filled from the same getArtist.php
 * endpoint with a different Cate value. onCreateView reads the preferences, binds the views,
 * creates the three adapters and starts all three loads. Each load hands the reply to the UI
 * thread as an error, empty or result task. The lists, name arrays and adapters are static, so
 * every instance shares them and each view creation replaces them. Scrolling the featured list
 * down near its end raises pageIndex and requests another artists page, gated by hasMoreItems.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;

public class ArtistListFragment extends Fragment {
    /**
     * Static, so all instances share these adapters; each onCreateView replaces them with new
     * ones.
     */
    public static FeaturedAdapter featuredAdapter;
    public static ArtistAdapter artistAdapter;
    public static DjAdapter djAdapter;
    /**
     * Row maps that the adapters read the ArtistUser, Follow and Cover keys from. Each adapter
     * counts rows from the matching name array, not from the list, so a list shorter than its
     * array makes get(position) throw during binding.
     */
    public static List<HashMap<String, Object>> featuredItems;
    public static String[] featuredTitles;
    public static List<HashMap<String, Object>> artistItems;
    public static String[] artistNames;
    public static List<HashMap<String, Object>> djItems;
    public static String[] djNames;
    public SharedPreferences userPrefs;
    public SharedPreferences chatPrefs;
    public TextView titleView;
    public TextView subtitleView;
    public Button reloadButton;
    public RecyclerView featuredRecycler;
    public RecyclerView artistRecycler;
    public RecyclerView djRecycler;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Written by the featured scroll listener: firstVisible holds the child count, visibleCount
     * the first visible position, and totalItems the adapter's item count.
     */
    public int firstVisible;
    public int visibleCount;
    public int totalItems;
    /**
     * hasMoreItems stops further page requests once one has been triggered. pageIndex starts at 0
     * and is sent as Page by all three loads.
     */
    public boolean hasMoreItems = true;
    public int pageIndex = 0;

    /**
     * Shows the spinner, then sends Page, Cate get_all_list and the stored username to the
     * endpoint. Username is null when UserProfile holds none. onResult touches no view itself;
     * every screen change is posted with runOnUiThread.
     */
    public final void loadArtists() {
        loadingIndicator.show();

        // appendPreference builds the URL from chatPrefs, the chat_more key and the path, so
        // chatPrefs must be set before any load; onCreateView sets it before its first load.
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, new StringBuilder(), "/music/getArtist.php");

        final HttpRequest requestBuilder = new UrlHttpRequest(url);
        // Each of the three loads uses the same timeout of 5500.
        requestBuilder.timeout = 5500;
        RequestParams requestParams = new RequestParams();
        requestParams.put("Page", String.valueOf(pageIndex));
        requestParams.put("Cate", "get_all_list");
        requestParams.put("Username", userPrefs.getString("username", null));
        requestBuilder.params = requestParams;
        HttpClient client = HttpClient.getInstance();
        client.execute(requestBuilder, new Loader() {
            @Override
            public void onResult(Exception exception, HttpResponse response, String body) {
                // A reply that lands after the fragment has left its activity has no screen to
                // update.
                if (ArtistListFragment.this.getActivity() == null) {
                    return;
                }
                // A request failure posts the error task first and only then prints the trace.
                if (exception != null) {
                    ArtistListFragment.this.getActivity().runOnUiThread(new ArtistsErrorTask(this));

                    exception.printStackTrace();
                } else {
                    // "off", "" and "[]" post only the empty task. Any other body posts only the
                    // result task.
                    if (body.equals("off") || body.equals("") || body.equals("[]")) {
                        ArtistListFragment.this.getActivity().runOnUiThread(new ArtistsEmptyTask(this));
                    }
                    if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                        ArtistListFragment.this.getActivity().runOnUiThread(new ArtistsResultTask(this, body));
                    }
                }
            }
        });
    }

    /**
     * Same request as loadArtists but with Cate get_dj, answered by the DJ error, empty and result
     * tasks.
     */
    public final void loadDjs() {
        loadingIndicator.show();
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, new StringBuilder(), "/music/getArtist.php");
        final HttpRequest requestBuilder = new UrlHttpRequest(url);
        requestBuilder.timeout = 5500;
        RequestParams requestParams = new RequestParams();
        requestParams.put("Page", String.valueOf(pageIndex));
        requestParams.put("Cate", "get_dj");
        requestParams.put("Username", userPrefs.getString("username", null));
        requestBuilder.params = requestParams;
        HttpClient client = HttpClient.getInstance();
        client.execute(requestBuilder, new Loader() {
            @Override
            public void onResult(Exception exception, HttpResponse response, String body) {
                if (ArtistListFragment.this.getActivity() == null) {
                    return;
                }
                if (exception != null) {
                    ArtistListFragment.this.getActivity().runOnUiThread(new DjsErrorTask(this));

                    exception.printStackTrace();
                } else {
                    if (body.equals("off") || body.equals("") || body.equals("[]")) {
                        ArtistListFragment.this.getActivity().runOnUiThread(new DjsEmptyTask(this));
                    }
                    if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                        ArtistListFragment.this.getActivity().runOnUiThread(new DjsResultTask(this, body));
                    }
                }
            }
        });
    }

    /**
     * Same request again with Cate get_slider, answered by the slider tasks.
     */
    public final void loadSliders() {
        loadingIndicator.show();
        String url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, new StringBuilder(), "/music/getArtist.php");
        final HttpRequest requestBuilder = new UrlHttpRequest(url);
        requestBuilder.timeout = 5500;
        RequestParams requestParams = new RequestParams();
        requestParams.put("Page", String.valueOf(pageIndex));
        requestParams.put("Cate", "get_slider");
        requestParams.put("Username", userPrefs.getString("username", null));
        requestBuilder.params = requestParams;
        HttpClient client = HttpClient.getInstance();
        client.execute(requestBuilder, new Loader() {
            @Override
            public void onResult(Exception exception, HttpResponse response, String body) {
                if (ArtistListFragment.this.getActivity() == null) {
                    return;
                }
                if (exception != null) {
                    ArtistListFragment.this.getActivity().runOnUiThread(new SlidersErrorTask(this));

                    exception.printStackTrace();
                } else {
                    if (body.equals("off") || body.equals("") || body.equals("[]")) {
                        ArtistListFragment.this.getActivity().runOnUiThread(new SlidersEmptyTask(this));
                    }
                    if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                        ArtistListFragment.this.getActivity().runOnUiThread(new SlidersResultTask(this, body));
                    }
                }
            }
        });
    }

    /** The callback of the three loaders; their tasks reach the fragment through it. */
    public abstract class Loader extends HttpClient.HttpCallback {
        public final ArtistListFragment fragment = ArtistListFragment.this;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_artist_list, container, false);
        // The username comes from UserProfile, and the URL is built with the chat preferences.
        userPrefs = getContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        chatPrefs = getContext().getSharedPreferences("chat", Context.MODE_PRIVATE);


        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.title2);
        reloadButton = view.findViewById(R.id.reload);
        loadingIndicator = view.findViewById(R.id.loading);


        // Each static list is replaced by an empty ArrayList and its array is sized from it, so
        // every array has length 0. The adapters report zero rows while the arrays keep that
        // length.
        featuredTitles = new String[(featuredItems = new ArrayList<>()).size()];
        artistNames = new String[(artistItems = new ArrayList<>()).size()];
        djNames = new String[(djItems = new ArrayList<>()).size()];


        featuredRecycler = view.findViewById(R.id.featured);
        artistRecycler = view.findViewById(R.id.artist);
        djRecycler = view.findViewById(R.id.djs);

        // Reload starts all three loads again at the current pageIndex and then hides the button.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadArtists();
                loadSliders();
                loadDjs();
                reloadButton.setVisibility(View.GONE);
            }
        });

        // Featured rows use a one-column grid. Artists and DJs use horizontal lists with
        // reverseLayout set to true, so their first item sits at the end edge.
        final GridLayoutManager featuredLayoutManager = new GridLayoutManager(null, 1);
        final LinearLayoutManager artistLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager djLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);

        featuredRecycler.setLayoutManager(featuredLayoutManager);
        featuredRecycler.hasFixedSize();
        // Each adapter gets the activity as its context, which is used to load the row animations.
        featuredAdapter = new FeaturedAdapter(getActivity());
        this.featuredRecycler.setAdapter(featuredAdapter);


        artistRecycler.setLayoutManager(artistLayoutManager);
        artistRecycler.hasFixedSize();
        artistAdapter = new ArtistAdapter(getActivity());
        this.artistRecycler.setAdapter(artistAdapter);

        djRecycler.setLayoutManager(djLayoutManager);
        djRecycler.hasFixedSize();
        djAdapter = new DjAdapter(getActivity());
        this.djRecycler.setAdapter(djAdapter);

        // Pages in more artists as the featured list scrolls; it calls only loadArtists, not the
        // other two loads.
        featuredRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
                // Only downward scrolls (dy > 0) are checked. Example: 5 children shown, first
                // visible position 15, 20 items gives 5 + 15 >= 20. So hasMoreItems turns false,
                // pageIndex goes from 0 to 1 and loadArtists asks for Page 1. While hasMoreItems
                // stays false, later scrolls request nothing.
                if (dy > 0) {
                    firstVisible = featuredLayoutManager.getChildCount();
                    totalItems = featuredLayoutManager.getItemCount();
                    visibleCount = featuredLayoutManager.findFirstVisibleItemPosition();
                    if (hasMoreItems && firstVisible + visibleCount >= totalItems) {
                        hasMoreItems = false;
                        pageIndex++;

                        loadArtists();
                    }
                }
            }
        });
        // The first load of all three lists runs on every view creation, using pageIndex as it
        // currently stands.
        loadArtists();
        loadSliders();
        loadDjs();
        return view;
    }


    /**
     * Binds DJ rows from djItems, with the row count taken from djNames.length.
     */
    public class DjAdapter extends RecyclerView.Adapter {
        /**
         * The highest position animated so far. A row slides in only when its position is higher
         * than this, so scrolling back does not replay the animation.
         */
        public int lastPosition = -1;
        public Context context;
        public final ArtistListFragment fragment = ArtistListFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = IntentUtils.inflateView(parent, R.layout.album_list_count_1, parent, false);
            return new DjViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final DjViewHolder viewHolder = (DjViewHolder) holder;
            final HashMap item = djItems.get(position);

            IntentUtils.setTextFromMap(item, "ArtistUser", viewHolder.nameView);
            // The followers line is the Follow value, a space and the followers string. A missing
            // Follow key throws here, outside the try.
            viewHolder.followView.setText(item.get("Follow").toString() + " " + ArtistListFragment.this.getResources().getString(R.string.followers));
            // A missing Cover makes toString throw before any request is sent. The error is caught
            // and printed, and binding goes on to the click listener and the animation.
            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(ArtistListFragment.this.getActivity()).asBitmap();
                requestBuilder.load(item.get("Cover").toString());
                // The cover loads as a 120 by 120 bitmap, with the default album art shown until
                // it arrives.
                requestBuilder.placeholder(R.drawable.default_album_art).into(new DjCoverTarget(this, 120, 120, viewHolder));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The listener receives this row's map and position.
            viewHolder.cardView.setOnClickListener(new ArtistPageClickListener(this, item, position));

            View v = viewHolder.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                v.startAnimation(animation);

                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return djNames.length;
        }

        public class DjViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public ImageView imageView;
            public TextView nameView;
            public TextView followView;

            public DjViewHolder(View view) {
                super(view);
                cardView = (CardView) view.findViewById(R.id.layout_categories_art_square_list);
                imageView = (ImageView) view.findViewById(R.id.custom_row_square_image);
                nameView = (TextView) view.findViewById(R.id.custom_row_square_title);
                followView = (TextView) view.findViewById(R.id.custom_row_square_desc);
            }
        }

        public DjAdapter(Context context) {
            this.context = context;
        }
    }

    /**
     * Binds artist rows the same way as DjAdapter, from artistItems counted by artistNames. Follow
     * is shown as stored, and covers load at 230 by 230.
     */
    public class ArtistAdapter extends RecyclerView.Adapter {
        /**
         * Same slide-in rule as DjAdapter.lastPosition.
         */
        public int lastPosition = -1;
        public Context context;
        public final ArtistListFragment fragment = ArtistListFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = IntentUtils.inflateView(parent, R.layout.album_list_count_2, parent, false);
            return new ArtistViewHolder(view);
        }



        @Override
        public int getItemCount() {
            return artistNames.length;
        }

        public class ArtistViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public ImageView imageView;
            public TextView nameView;
            public TextView followView;

            public ArtistViewHolder(View view) {
                super(view);
                cardView = (CardView) view.findViewById(R.id.layout_categories_art_big_feature_list);
                imageView = (ImageView) view.findViewById(R.id.custom_row_big_image);
                nameView = (TextView) view.findViewById(R.id.custom_row_big_title);
                followView = (TextView) view.findViewById(R.id.custom_row_big_desc);
            }
        }

        public ArtistAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ArtistViewHolder viewHolder = (ArtistViewHolder) holder;
            final HashMap item = artistItems.get(position);
            IntentUtils.setTextFromMap(item, "ArtistUser", viewHolder.nameView);
            IntentUtils.setTextFromMap(item, "Follow", viewHolder.followView);

            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(ArtistListFragment.this.getActivity()).asBitmap();
                requestBuilder.load(item.get("Cover").toString());
                requestBuilder.placeholder(R.drawable.default_album_art).into(new ArtistCoverTarget(this, 230, 230, viewHolder));

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            viewHolder.cardView.setOnClickListener(new ArtistRowClickListener(this, item, position));

            View v = viewHolder.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                v.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    /**
     * Binds featured rows from featuredItems, counted by featuredTitles, with 120 by 120 covers
     * and the same slide-in rule.
     */
    public class FeaturedAdapter extends RecyclerView.Adapter {
        public int lastPosition = -1;
        public Context context;
        public final ArtistListFragment fragment = ArtistListFragment.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = IntentUtils.inflateView(parent, R.layout.album_list_count_0, parent, false);
            return new FeaturedViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final FeaturedViewHolder viewHolder = (FeaturedViewHolder) holder;
            final HashMap item = featuredItems.get(position);
            IntentUtils.setTextFromMap(item, "ArtistUser", viewHolder.nameView);
            IntentUtils.setTextFromMap(item, "Follow", viewHolder.followView);

            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(ArtistListFragment.this.getActivity()).asBitmap();
                requestBuilder.load(item.get("Cover").toString());
                requestBuilder.placeholder(R.drawable.default_album_art).into(new FeaturedCoverTarget(this, 120, 120, viewHolder));

            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.cardView.setOnClickListener(new FeaturedClickListener(this, item, position));
            View v = viewHolder.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                v.startAnimation(animation);

                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return featuredTitles.length;
        }

        public class FeaturedViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public ImageView imageView;
            public TextView followView;
            public TextView nameView;

            public FeaturedViewHolder(View view) {
                super(view);
                cardView = (CardView) view.findViewById(R.id.layout_categories_art_square_feature_list);
                imageView = (ImageView) view.findViewById(R.id.custom_row_square_feature_image);
                followView = (TextView) view.findViewById(R.id.custom_row_square_feature_desc);
                nameView = (TextView) view.findViewById(R.id.custom_row_square_feature_title);
            }
        }

        public FeaturedAdapter(Context context) {
            this.context = context;
        }
    }
}
