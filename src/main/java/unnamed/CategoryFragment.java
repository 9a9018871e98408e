/*
 * Shows two server-fed lists in one fragment: a horizontal list that CategoryAdapter binds from
 * categoryItems and a vertical list that ArtistAdapter binds from artistItems, plus a shuffle card
 * and a refresh button. onCreateView must run first, since it fetches the preference files, finds
 * the views and creates the adapters that later steps use, and it starts the first two loads. Both
 * loads take their host from the chat_more preference, send the current page and apply replies
 * through runnables posted with runOnUiThread. Each adapter counts rows from a title array but
 * reads them from the matching item list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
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

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.MasterActivity;
import play.vmusic.app.R;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

public class CategoryFragment extends Fragment {
    /**
     * Set only in onCreateView; both loads read chatPrefs for the host and userPrefs for the
     * username, so calling them earlier throws a NullPointerException.
     */
    public SharedPreferences userPrefs;
    public SharedPreferences oneTimePrefs;
    public SharedPreferences chatPrefs;
    /**
     * Static, so every CategoryFragment instance shares these four fields, and onCreateView of any
     * instance replaces them.
     */
    public static List<HashMap<String, Object>> categoryItems;
    public static String[] categoryTitles;
    public static List<HashMap<String, Object>> artistItems;
    public static String[] artistTitles;

    public RecyclerView categoryList;
    public RecyclerView artistList;
    public Button refreshButton;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Sent as the Page parameter by both loads; it starts at 0 and the scroll listener raises it
     * by one for each extra page.
     */
    public int page = 0;
    /**
     * Gate for scroll paging: the scroll listener clears it before asking for the next page, so
     * more scrolling sends no further request until it is set true again.
     */
    public boolean canLoadMore = true;
    public View emptyView;
    public CardView shuffleCard;
    public SharedPreferences musicPrefs;

    /**
     * Asks for one category's contents by sending ID=categoryId to /music/CategoryView.php on the
     * chat_more host, with a timeout of 3000; CategoryItemsCallback gets the reply together with
     * this fragment.
     */
    public static void loadCategoryItems(CategoryFragment fragment, String categoryId) {
        StringBuilder url = new StringBuilder();
        String host = IntentUtils.appendPreference(fragment.chatPrefs, "chat_more", null, url, "/music/CategoryView.php");
        HttpRequest req = new UrlHttpRequest(host);
        req.timeout = 3000;
        req.params = IntentUtils.requestParams("ID", categoryId);
        HttpClient.getInstance().execute(req, new CategoryItemsCallback(fragment));
    }


    /**
     * Makes the refresh button visible again once loading stops; any exception, such as a null
     * indicator before onCreateView has run, is printed instead of thrown.
     */
    public static void hideLoading(CategoryFragment fragment) {
        try {
            fragment.loadingIndicator.hide();
            fragment.refreshButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

@Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }
@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        this.userPrefs = getContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        this.oneTimePrefs = getContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        this.chatPrefs = getContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
        this.musicPrefs = getContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);

        this.refreshButton = (Button) view.findViewById(R.id.refresh_button);
        this.shuffleCard = (CardView) view.findViewById(R.id.shuffle_card);
        this.emptyView = view.findViewById(R.id.emptyCategory);

        this.shuffleCard.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                try {
                    // "nShuffle" selects the plain online player to stop and any other value
                    // selects the shuffle player. With no MusicModel saved, getString returns null
                    // and equals throws. That failure and any other failure while stopping are
                    // swallowed by the empty catch, and the code after it runs either way.
                    if (CategoryFragment.this.musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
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
                } catch (Exception e) {}

                CategoryFragment.this.musicPrefs = CategoryFragment.this.getActivity().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = CategoryFragment.this.musicPrefs.edit();
                ed.putString("MusicModel", "yShuffle");
                // commit writes synchronously, so "yShuffle" is already stored when the shuffle
                // player activity is started.
                ed.commit();
                Intent shuffleIntent = new Intent(CategoryFragment.this.getActivity(), ShuffleMusicPlayerOnline.class);
                CategoryFragment.this.startActivity(shuffleIntent);
            }
        });

        this.loadingIndicator = (AVLoadingIndicatorView) view.findViewById(R.id.indicator);

        // Assigning through this still sets the shared static fields. Each array is sized from a
        // list that was just created, so both have length 0 and both lists show no rows until the
        // arrays are replaced.
        this.categoryItems = new ArrayList();
        this.categoryTitles = new String[this.categoryItems.size()];
        this.artistItems = new ArrayList();
        this.artistTitles = new String[this.artistItems.size()];

        this.categoryList = (RecyclerView) view.findViewById(R.id.horizontal_recycler_view);
        this.artistList = (RecyclerView) view.findViewById(R.id.vertical_recycler_view);

        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Refresh reloads both lists without resetting page, so after paging to page 2 it
                // requests page 2 again; it then hides itself, and hideLoading is what shows it
                // again.
                CategoryFragment.this.loadCategoryList();
                CategoryFragment.this.loadCategories();
                CategoryFragment.this.refreshButton.setVisibility(View.GONE);
            }
        });

        // reverseLayout is true, so the horizontal list lays out from its end, which puts item 0
        // at the right edge in a left-to-right layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        // A one-column grid acts as a vertical list; the scroll listener reads its counts.
        GridLayoutManager gridLayout = new GridLayoutManager(null, 1);
        this.categoryList.setLayoutManager(layoutManager);
        this.artistList.setLayoutManager(gridLayout);
        this.categoryList.hasFixedSize();
        this.artistList.hasFixedSize();

        this.categoryAdapter = new CategoryAdapter(this.getActivity());
        this.categoryList.setAdapter(this.categoryAdapter);
        this.artistAdapter = new ArtistAdapter(this.getActivity());
        this.artistList.setAdapter(this.artistAdapter);
        this.artistList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    // Only downward scrolls get here. firstVisibleItem receives the attached child
                    // count and visibleCount the first visible position, and their sum is compared
                    // with the artist adapter's item count. Example: 20 items, 6 children attached
                    // and first visible position 14 give 6 + 14 = 20 >= 20, so page goes up by one
                    // and loadCategoryList runs.
                    CategoryFragment.this.firstVisibleItem = gridLayout.getChildCount();
                    CategoryFragment.this.totalCount = gridLayout.getItemCount();
                    CategoryFragment.this.visibleCount = gridLayout.findFirstVisibleItemPosition();
                    if (CategoryFragment.this.canLoadMore &&
                            CategoryFragment.this.firstVisibleItem + CategoryFragment.this.visibleCount >= CategoryFragment.this.totalCount) {
                        CategoryFragment.this.canLoadMore = false;
                        CategoryFragment.this.page = CategoryFragment.this.page + 1;
                        CategoryFragment.this.loadCategoryList();
                    }
                }
            }
        });
        // The first load uses page 0; each call shows the loading indicator before sending.
        this.loadCategoryList();
        this.loadCategories();

        return view;
    }

public int firstVisibleItem;
public int visibleCount;
public int totalCount;
public CategoryAdapter categoryAdapter;
public ArtistAdapter artistAdapter;

/**
 * Asks for the category slide data by sending Page, Cate "cate_sl" and the saved username (null
 * when none is saved) to /music/getCategory.php, with a timeout of 5500.
 */
public final void loadCategories() {
        this.loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String url = IntentUtils.appendPreference(this.chatPrefs, "chat_more", null, sb, "/music/getCategory.php");
        HttpRequest req = new UrlHttpRequest(url);
        req.timeout = 5500;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(this.page));
        params.put("Cate", "cate_sl");
        params.put("Username", this.userPrefs.getString("username", null));
        req.params = params;
        HttpClient.getInstance().execute(req, new Loader() {
            @Override public void onResult(Exception ex, HttpResponse resp, String body) {
                // A reply that lands after the fragment has left its activity has no screen to
                // update.
                if (CategoryFragment.this.getActivity() == null) {
                    return;
                }
                if (ex != null) {
                    CategoryFragment.this.getActivity().runOnUiThread(new HideLoadingRunnable(this));
                    ex.printStackTrace();
                    return;
                }
                // An empty reply or an empty JSON array ends here without posting any runnable.
                if (body.equals("") || body.equals("[]")) {
                    return;
                }
                // runOnUiThread runs posted runnables in order, so ParseSlideRunnable has handled
                // the body before ShowCategoryListRunnable runs.
                CategoryFragment.this.getActivity().runOnUiThread(new ParseSlideRunnable(this, body));
                CategoryFragment.this.getActivity().runOnUiThread(new ShowCategoryListRunnable(this));
                try {
                    // The method reference reads loadingIndicator when it is built, so a null
                    // indicator throws here, inside this try, rather than later on the UI thread.
                    CategoryFragment.this.getActivity().runOnUiThread(CategoryFragment.this.loadingIndicator::hide);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for the list of categories for the current page with Cate "cateLt_sl"; it runs on the
     * first view, on refresh and on scroll paging, and CategoryListCallback handles the reply.
     */
    public final void loadCategoryList() {
        this.loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String url = IntentUtils.appendPreference(this.chatPrefs, "chat_more", null, sb, "/music/getListOfCategory.php");
        HttpRequest req = new UrlHttpRequest(url);
        req.timeout = 5500;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(this.page));
        params.put("Cate", "cateLt_sl");
        params.put("Username", this.userPrefs.getString("username", null));
        req.params = params;
        HttpClient.getInstance().execute(req, new CategoryListCallback(this));
        }

/** The callback of loadCategories; its runnables reach the fragment through outer. */
public abstract class Loader extends HttpClient.HttpCallback {
    public final CategoryFragment outer = CategoryFragment.this;
}

////////////////// Adapters ///////////////////
public class CategoryAdapter extends RecyclerView.Adapter {
public Context context;
public final CategoryFragment fragment = CategoryFragment.this;
// add the current position for animation
public int lastAnimatedPosition = -1;

    public CategoryAdapter(Context context) {
            this.context = context;
            }
@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = IntentUtils.inflateView(parent, R.layout.category_item, parent, false);
            return new CategoryHolder(view);
            }
@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryHolder viewHolder = (CategoryHolder) holder;
            // categoryTitles must be no longer than categoryItems, or get throws
            // IndexOutOfBoundsException. Every item also needs a "Locked" value, because it is
            // read below outside any try, where a missing key makes equals throw.
            HashMap<String, Object> item = CategoryFragment.this.categoryItems.get(position);
            IntentUtils.setTextFromMap(item, "Title", viewHolder.titleView);

            try {
            // A missing Cover makes toString throw; the catch prints it and binding goes on
            // without a cover request.
            ImageRequestBuilder req = ImageLoader.with(CategoryFragment.this.getActivity()).asBitmap();
            Object cover = item.get("Cover");
            req.load(cover.toString());
            req.placeholder(R.drawable.placeholderimg)
            .into(new CategoryCoverTarget(this, 315, 315, viewHolder));
            } catch (Exception e) {
            e.printStackTrace();
            }

            try {
            // The same holds for Icon: a missing value throws inside this try, and only the icon
            // is skipped.
            Picasso.with(CategoryFragment.this.getActivity()).load(item.get("Icon").toString()).into(viewHolder.iconView, null);
            } catch (Exception e) {
            e.printStackTrace();
            }

            // The lock is hidden only for a non-empty username together with getVIP "1"; a
            // preference not stored counts as empty.
            if (item.get("Locked").equals("1")) {
            boolean logged = !CategoryFragment.this.userPrefs.getString("username", "").equals("");
            boolean vip = CategoryFragment.this.oneTimePrefs.getString("getVIP", "").equals("1");
            if (logged && vip) {
            viewHolder.lockIcon.setVisibility(View.GONE);
            } else {
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
            } else {
            // A recycled row may still show the lock of the locked item it showed before.
            viewHolder.lockIcon.setVisibility(View.GONE);
            }

            viewHolder.cardView.setOnClickListener(new CategoryClickListener(this, item));
            View itemView = viewHolder.itemView;
            // lastAnimatedPosition starts at -1, so row 0 animates on its first bind, and a row
            // slides in only when it lies further down than any row bound before. After rows 0 to
            // 7 have bound, rebinding row 3 while scrolling back up skips the animation.
            if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            itemView.startAnimation(anim);
            lastAnimatedPosition = position;
            }
            }
public class CategoryHolder extends RecyclerView.ViewHolder {
    public ImageView coverImage;    // Category's cover photo
    public ImageView iconView;      // Category's little square icon
    public ImageView lockIcon;
    public TextView titleView;  // Category's title
    public CardView cardView;

    public CategoryHolder(View itemView) {
        super(itemView);
        this.cardView = (CardView) itemView.findViewById(R.id.category_card_view);
        this.coverImage = (ImageView) itemView.findViewById(R.id.category_cover);
        this.titleView = (TextView) itemView.findViewById(R.id.category_text);
        this.iconView = (ImageView) itemView.findViewById(R.id.category_icon);
        this.lockIcon = (ImageView) itemView.findViewById(R.id.language_icon_two);
    }
}

/**
 * Counts categoryTitles, which onCreateView resets to length 0, so this list stays empty until
 * another array is assigned.
 */
@Override public int getItemCount() {
            return CategoryFragment.this.categoryTitles.length;
            }
            }

public class ArtistAdapter extends RecyclerView.Adapter {
    public Context context;
    public final CategoryFragment fragment = CategoryFragment.this;
    // add the current position for animation
    public int lastAnimatedPosition = -1;

    public ArtistAdapter(Context context) {
        this.context = context;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = IntentUtils.inflateView(parent, R.layout.artist_item, parent, false);
        return new ArtistHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ArtistHolder viewHolder = (ArtistHolder) holder;
        // As in CategoryAdapter, artistTitles must be no longer than artistItems. Each item needs
        // "LockedList", which is read below without a try.
        HashMap<String, Object> item = CategoryFragment.this.artistItems.get(position);
        IntentUtils.setTextFromMap(item, "TitleLt", viewHolder.titleView);
        IntentUtils.setTextFromMap(item, "View", viewHolder.viewCountView);

        // A missing CoverUrl throws inside this try, so only the cover request is skipped.
        try {
            ImageRequestBuilder req = ImageLoader.with(CategoryFragment.this.getActivity()).asBitmap();
            Object cover = item.get("CoverUrl");
            req.load(cover.toString());
            req.placeholder(R.drawable.placeholderimg)
                    .into(new ViewHolderImageTarget(this, 120, 120, viewHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlocked only for a logged-in VIP; a missing username or getVIP preference counts as
        // empty.
        if (item.get("LockedList").equals("1")) {
            boolean logged = !CategoryFragment.this.userPrefs.getString("username", "").equals("");
            boolean vip = CategoryFragment.this.oneTimePrefs.getString("getVIP", "").equals("1");

            if (logged && vip) {
                viewHolder.lockIcon.setVisibility(View.GONE);
            } else {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.lockIcon.setVisibility(View.GONE);
        }

        viewHolder.cardView.setOnClickListener(new ArtistItemClickListener(this, item));

        View itemView = viewHolder.itemView;

        // Uses the same first-bind slide-in rule as CategoryAdapter, with its own
        // lastAnimatedPosition.
        if (position > lastAnimatedPosition) {
            Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            itemView.startAnimation(anim);
            lastAnimatedPosition = position;
        }
    }
    public class ArtistHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;    // Artist's cover
        public TextView titleView;  // Artist's name
        public TextView viewCountView;

        public CardView cardView;
        public ImageView lockIcon;

        public ArtistHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.artist_card_view);
            this.coverImage = (ImageView) itemView.findViewById(R.id.artist_cover);
            this.titleView = (TextView) itemView.findViewById(R.id.artist_text);
            this.viewCountView = (TextView) itemView.findViewById(R.id.viewCount);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.language_icon);
        }
    }

    /**
     * Counts artistTitles, which onCreateView also resets to length 0. The scroll listener
     * compares against this count through the grid layout manager.
     */
    @Override public int getItemCount() {
        return CategoryFragment.this.artistTitles.length;
    }
    }
}
