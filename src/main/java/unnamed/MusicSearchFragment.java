/*
 * Runs a music search screen. onCreateView binds the views, creates three RecyclerViews with
 * adapters over static lists, and sends an initial trending request whose reply goes to
 * MusicSearchCallback. A search from the button or from the keyboard's search action resets paging
 * and calls searchSongs and searchArtists, which send the query and current page and hand replies
 * to SongSearchCallback and ArtistSearchCallback. Scrolling the song list to its end raises
 * currentPage and requests more songs only. The adapters take their counts from the arrays rather
 * than the lists, so whatever fills a list must also resize the matching array for rows to show.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class MusicSearchFragment extends Fragment {
    /**
     * Opened in onCreateView. Every request reads username from userPrefs and gets its URL by
     * passing chatPrefs and the key chat_more to IntentUtils.appendPreference; SongAdapter reads
     * getVIP from oneTimePrefs.
     */
    public SharedPreferences userPrefs;
    public SharedPreferences oneTimePrefs;
    public SharedPreferences chatPrefs;
    /**
     * Static, so they are shared by every instance and by the static search methods; each
     * onCreateView replaces them with fresh views, lists and adapters.
     */
    public static RecyclerView songRecycler;
    public static RecyclerView nameRecycler;
    public static RecyclerView userRecycler;
    public static SongAdapter songAdapter;
    public static NameAdapter nameAdapter;
    public static UserAdapter userAdapter;
    /**
     * Rows are string-keyed maps: SongAdapter reads Name, Artist, Model, Img and Best, NameAdapter
     * reads Name, and UserAdapter reads ArtistUser, Follow and Cover.
     */
    public static List<HashMap<String, Object>> songList;
    public static List<HashMap<String, Object>> nameList;
    public static List<HashMap<String, Object>> userList;
    /**
     * An instance field, unlike the name and user arrays; SongAdapter reads its length as the item
     * count.
     */
    public String[] songArray;
    public static String[] nameArray;
    public static String[] userArray;
    public AVLoadingIndicatorView loadingIndicator;

    public TextView firstHintText;
    public TextView secondHintText;
    /**
     * Guards against repeat page requests: the scroll listener clears it before asking for a page,
     * and each new search sets it again.
     */
    public boolean canLoadMore = true;
    /**
     * Sent as Page by both search methods; each new search resets it to 0, and each
     * scroll-triggered load raises it by one.
     */
    public int currentPage = 0;
    /**
     * Snapshots the scroll listener takes on each downward scroll, used only for the end-of-list
     * test.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;

    public EditText musicsearchEdit;
    public ImageView searchButton;

    public ImageView hintImage;

    /**
     * Set by every adapter's onCreateViewHolder, so it holds whichever item view was inflated
     * last, from any of the three lists.
     */
    public View currentItemView;

    /**
     * Empties songList and userList and shrinks their arrays to length 0, so both adapters report
     * no rows; nameList and nameArray stay as they are. It reads the static recyclers, so
     * onCreateView must have run first.
     */
    public static void clearLists(MusicSearchFragment target) {
        try {
            songRecycler.removeAllViewsInLayout();
            HashMap<String, Object> map = new HashMap<String, Object>();
            songRecycler.removeAllViewsInLayout();
            songList.remove(map);
            songList.clear();
            // SongAdapter takes its item count from songArray's length, not the list's size.
            // The array is rebuilt at the cleared list's size (0), so the adapter reports no rows.
            target.songArray = new String[songList.size()];
            songList.remove(target.songArray);

            userRecycler.removeAllViewsInLayout();
            HashMap<String, Object> map2 = new HashMap<String, Object>();
            userRecycler.removeAllViewsInLayout();
            userList.remove(map2);
            userList.clear();
            // As with songs, UserAdapter's count drops to 0 with this array.
            userArray = new String[userList.size()];
            userList.remove(userArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_search, container, false);

        // These must be open before the trending request below, which reads username and chat_more
        // through them.
        userPrefs = this.requireActivity().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        oneTimePrefs = this.requireActivity().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        chatPrefs = this.requireActivity().getSharedPreferences("chat", Context.MODE_PRIVATE);
        nameRecycler = view.findViewById(R.id.tagrecycler);
        userRecycler = view.findViewById(R.id.search_user_recycler);
        loadingIndicator = view.findViewById(R.id.avi_hot);
        firstHintText = view.findViewById(R.id.firstText);
        secondHintText = view.findViewById(R.id.secondText);
        hintImage = view.findViewById(R.id.initial_image);

        musicsearchEdit = (EditText) view.findViewById(R.id.music_editText);
        searchButton = (ImageView) view.findViewById(R.id.search_button);
        // The button and the keyboard search action run the same steps; an empty field shows a
        // reminder toast instead of searching.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected; text made only of spaces is still sent
                // as the query.
                if (!musicsearchEdit.getText().toString().equals("")) {
                    try {
                        // A new search starts again at the first page, and may page again.
                        currentPage = 0;
                        canLoadMore = true;
                        // Only songList decides the branch. If it has rows, old results are
                        // cleared and the indicator shown. Otherwise this counts as a first search
                        // and the hint views are hidden, including after an earlier search that
                        // returned no songs.
                        if (songList.size() > 0) {
                            clearLists(MusicSearchFragment.this);
                            loadingIndicator.show();
                            searchSongs(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                            searchArtists(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                        } else {
                            searchSongs(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                            searchArtists(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                            firstHintText.setVisibility(View.GONE);
                            secondHintText.setVisibility(View.GONE);
                            hintImage.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    Toast.makeText(MusicSearchFragment.this.getActivity(), MusicSearchFragment.this.getResources().getString(R.string.remind_type_word), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Acts only on IME_ACTION_SEARCH and returns true to consume it; any other action returns
        // false and keeps its default handling.
        musicsearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!musicsearchEdit.getText().toString().equals("")) {
                        try {
                            currentPage = 0;
                            canLoadMore = true;
                            if (songList.size() > 0) {
                                clearLists(MusicSearchFragment.this);
                                loadingIndicator.show();
                                searchSongs(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                                searchArtists(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                            } else {
                                searchSongs(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                                searchArtists(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                                firstHintText.setVisibility(View.GONE);
                                secondHintText.setVisibility(View.GONE);
                                hintImage.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        Toast.makeText(MusicSearchFragment.this.getActivity(), MusicSearchFragment.this.getResources().getString(R.string.remind_type_word), Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return false;
            }
        });
        // Recreated on every view creation, replacing the static lists; the arrays start at length
        // 0, so all three adapters start with no rows.
        songList = new ArrayList<>();
        nameList = new ArrayList<>();
        songArray = new String[songList.size()];
        nameArray = new String[nameList.size()];
        userList = new ArrayList<>();
        userArray = new String[userList.size()];
        // Assigned after the lists exist; the search listeners above run only after this method
        // returns, so clearLists finds it set.
        songRecycler = view.findViewById(R.id.search_artist_recycler);
        songRecycler.hasFixedSize();
        nameRecycler.hasFixedSize();
        userRecycler.hasFixedSize();
        // A span count of 1 makes both grids a single column; songLayoutManager is final because
        // the scroll listener reads it.
        final GridLayoutManager songLayoutManager = new GridLayoutManager(getActivity(), 1);
        GridLayoutManager userLayoutManager = new GridLayoutManager(getActivity(), 1);
        // Horizontal with reverseLayout true, so names are laid out starting from the end edge of
        // the row.
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        songRecycler.setLayoutManager(songLayoutManager);
        nameRecycler.setLayoutManager(tagLayoutManager);
        userRecycler.setLayoutManager(userLayoutManager);
        songAdapter = new SongAdapter(getActivity());
        nameAdapter = new NameAdapter(getActivity());
        userAdapter = new UserAdapter(getActivity());
        songRecycler.setAdapter(songAdapter);
        nameRecycler.setAdapter(nameAdapter);
        userRecycler.setAdapter(userAdapter);

        StringBuilder sb = new StringBuilder();
        String baseUrl = IntentUtils.appendPreference(
                this.chatPrefs,
                "chat_more",
                null,
                sb,
                "/music/get.php");
        // The 7000 ms timeout is longer than the 4000 ms the search requests use.
        HttpRequest trendRequest = new UrlHttpRequest(baseUrl);
        trendRequest.timeout = 7000;
        // Always page 0 with Cate trend_select2, whatever currentPage holds; it is sent on each
        // view creation, before any search.
        RequestParams params = IntentUtils.requestParams("Page", "0", "Cate", "trend_select2");
        params.put("Username", this.userPrefs.getString("username", null));
        trendRequest.params = params;
        HttpClient.getInstance().execute(trendRequest, new MusicSearchCallback(MusicSearchFragment.this));

        // Loads the next page of songs once the list is scrolled to its end
        songRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) are checked, so scrolling up never requests a
                // page.
                if (dy > 0) {
                    visibleItemCount = songLayoutManager.getChildCount();
                    totalItemCount = songLayoutManager.getItemCount();
                    firstVisibleItem = songLayoutManager.findFirstVisibleItemPosition();
                    if (MusicSearchFragment.this.canLoadMore) {
                        // True once the last visible row reaches the end: for example, 8 children
                        // shown with the first visible at 12 and a total of 20 gives 8 + 12 = 20
                        // >= 20. canLoadMore is cleared first, so later scroll events add no
                        // requests until it is set again.
                        if ((MusicSearchFragment.this.visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            MusicSearchFragment.this.canLoadMore = false;
                            MusicSearchFragment.this.currentPage = MusicSearchFragment.this.currentPage + 1;
                            // Pages songs only, and reads the field's current text, so text edited
                            // after the search is what gets paged.
                            searchSongs(MusicSearchFragment.this, musicsearchEdit.getText().toString());
                        }
                    }
                }
            }
        });


        return view;
    }

    /**
     * Shows the indicator and posts Page, Text and Username to /music/search2.php with a 4000 ms
     * timeout. SongSearchCallback handles the reply. The method is static, so it reaches fields
     * through the fragment it is given.
     */
    public static void searchSongs(MusicSearchFragment fragment, String textString) {
        fragment.loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String baseUrl = IntentUtils.appendPreference(
                fragment.chatPrefs,
                "chat_more",
                null,
                sb,
                "/music/search2.php");
        HttpRequest searchRequest = new UrlHttpRequest(baseUrl);
        searchRequest.timeout = 4000;
        RequestParams params = new RequestParams();
        // Read at call time, which is why the scroll listener raises currentPage before calling
        // this.
        params.put("Page", String.valueOf(fragment.currentPage));
        params.put("Text", textString);
        // A missing username is sent as null, getString's default here.
        params.put("Username", fragment.userPrefs.getString("username", null));
        searchRequest.params = params;
        HttpClient.getInstance().execute(searchRequest, new SongSearchCallback(fragment));
    }

    /**
     * Follows the same request pattern as searchSongs but targets /music/getArtist.php with Cate
     * search_artist, and ArtistSearchCallback takes the reply. It also sends currentPage, which
     * the search listeners reset to 0 before calling it.
     */
    public static void searchArtists(MusicSearchFragment fragment, String textString) {
        fragment.loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String baseUrl = IntentUtils.appendPreference(
                fragment.chatPrefs,
                "chat_more",
                null,
                sb,
                "/music/getArtist.php");
        HttpRequest searchRequest = new UrlHttpRequest(baseUrl);
        searchRequest.timeout = 4000;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(fragment.currentPage));
        params.put("Text", textString);
        params.put("Cate", "search_artist");
        params.put("Username", fragment.userPrefs.getString("username", null));
        searchRequest.params = params;
        HttpClient.getInstance().execute(searchRequest, new ArtistSearchCallback(fragment));
    }


    /**
     * Binds songList rows. It is an inner class so it can read the fragment's resources and
     * prefs. The count comes from songArray, so the array must never be longer than the list, or
     * binding throws IndexOutOfBoundsException.
     */
    public class SongAdapter extends RecyclerView.Adapter {
        public Context context;
        public final MusicSearchFragment fragment = MusicSearchFragment.this;
        /**
         * The highest position animated so far; -1 lets position 0 animate. Only rows past it
         * slide in, so scrolling back plays no animation. clearLists does not reset it, so after a
         * new search the rows up to the old highest position appear without the slide.
         */
        public int lastPosition = -1;

        public class SongViewHolder extends RecyclerView.ViewHolder {
            public CardView artistCardview;
            public ImageView itemtrendImage;
            public TextView itemtrendName;
            public ImageView itemBadge;
            public TextView artistName;
            public TextView bestArtist_tv;

            public SongViewHolder(View itemView) {
                super(itemView);
                artistCardview = (CardView) itemView.findViewById(R.id.artistCardview);
                itemtrendImage = (ImageView) itemView.findViewById(R.id.itemtrendImage);
                itemtrendName = (TextView) itemView.findViewById(R.id.itemsongName);
                artistName = (TextView) itemView.findViewById(R.id.itemartistName);
                bestArtist_tv = (TextView) itemView.findViewById(R.id.bestArtist_tv);
                itemBadge = (ImageView) itemView.findViewById(R.id.itemBadge);
            }
        }

        public SongAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            currentItemView = IntentUtils.inflateView(parent,R.layout.trendingitem, parent, false);
            return new SongViewHolder(currentItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            SongViewHolder holder = (SongViewHolder) viewHolder;
            // Each row must carry Name, Artist, Model and Best; a missing key throws
            // NullPointerException here, outside the try that guards image loading.
            final HashMap<String, Object> map = songList.get(position);
            holder.itemtrendName.setText(map.get("Name").toString());
            holder.artistName.setText(map.get("Artist").toString());
            // Model picks the label: "1" folk, "2" rock, "4" classical; "0", "3" and any other
            // value show the best-artist text.
            if (map.get("Model").equals("0")) {
                holder.bestArtist_tv.setText(MusicSearchFragment.this.getResources().getString(R.string.best_artist));
            } else if (map.get("Model").equals("2")) {
                holder.bestArtist_tv.setText(MusicSearchFragment.this.getResources().getString(R.string.music_model_rockmusic));
            } else if (map.get("Model").equals("3")) {
                holder.bestArtist_tv.setText(MusicSearchFragment.this.getResources().getString(R.string.best_artist));
            } else if (map.get("Model").equals("1")) {
                holder.bestArtist_tv.setText(MusicSearchFragment.this.getResources().getString(R.string.music_model_folkmusic));
            } else if (map.get("Model").equals("4")) {
                holder.bestArtist_tv.setText(MusicSearchFragment.this.getResources().getString(R.string.music_model_classicalmusic));
            } else {
                holder.bestArtist_tv.setText(MusicSearchFragment.this.getResources().getString(R.string.best_artist));
            }
            // Image failures are caught and printed, so the row still gets its badge, click
            // listener and animation.
            try {
                ImageRequestBuilder load = ImageLoader.with(MusicSearchFragment.this.getActivity()).asBitmap();
                load.load(map.get("Img").toString());
                load.placeholder(R.drawable.sick_theme_background).into(new ArtistCoverTarget(SongAdapter.this, 80, 80, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset first because holders are recycled: without it, a row whose Best is not "1"
            // could keep a badge shown for an earlier row.
            holder.itemBadge.setVisibility(View.GONE);
            // Only rows with Best "1" show the badge.
            if (map.get("Best").equals("1")) {
                ImageView imageView;
                int visibility;
                // Shown when the username is empty or getVIP is not "1", hidden for a named user
                // with getVIP "1". A missing key counts as empty.
                if (MusicSearchFragment.this.userPrefs.getString("username", "").equals("")
                        || !MusicSearchFragment.this.oneTimePrefs.getString("getVIP", "").equals("1")) {
                    imageView = holder.itemBadge;
                    visibility = View.VISIBLE;
                } else {
                    imageView = holder.itemBadge;
                    visibility = View.GONE;
                }
                imageView.setVisibility(visibility);
            }
            // The listener gets this row's map and position; each bind replaces the previous
            // listener.
            holder.artistCardview.setOnClickListener(new MusicItemClickListener(SongAdapter.this, map, position));
            View view = holder.itemView;
            if (position > this.lastPosition) {
                view.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                this.lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return MusicSearchFragment.this.songArray.length;
        }
    }

    /**
     * Binds nameList rows into the horizontal name recycler, one text per row; as in SongAdapter,
     * the count comes from the static nameArray's length, which must not exceed nameList's size.
     */
    public class NameAdapter extends RecyclerView.Adapter {
        public Context context;
        public final MusicSearchFragment fragment = MusicSearchFragment.this;
        public int lastPosition = -1;

        public class NameViewHolder extends RecyclerView.ViewHolder {
            public TextView name_tv;

            public NameViewHolder(View itemView) {
                super(itemView);
                name_tv = (TextView) itemView.findViewById(R.id.nameText);
            }
        }

        public NameAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            currentItemView = IntentUtils.inflateView(parent,R.layout.nameitem, parent, false);
            return new NameViewHolder(currentItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            NameViewHolder holder = (NameViewHolder) viewHolder;
            final HashMap<String, Object> map = MusicSearchFragment.nameList.get(position);
            holder.name_tv.setText(map.get("Name").toString());
            holder.name_tv.setOnClickListener(new NameClickListener(NameAdapter.this, map, position));
            View view = holder.itemView;
            if (position > this.lastPosition) {
                view.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                this.lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return MusicSearchFragment.nameArray.length;
        }
    }

    /**
     * Binds userList rows into the user recycler. The count comes from the static userArray's
     * length, so that array must not be longer than userList.
     */
    public class UserAdapter extends RecyclerView.Adapter {
        public Context context;
        public final MusicSearchFragment fragment = MusicSearchFragment.this;
        public int lastPosition = -1;

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public CardView userCardview;
            public TextView followersText;
            public ImageView userCover;
            public TextView userName;

            public UserViewHolder(View itemView) {
                super(itemView);
                userCardview = (CardView) itemView.findViewById(R.id.userCardview);
                userCover = (ImageView) itemView.findViewById(R.id.userCover);
                userName = (TextView) itemView.findViewById(R.id.userNameTV);
                followersText = (TextView) itemView.findViewById(R.id.followersTV);
            }
        }

        public UserAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            currentItemView = IntentUtils.inflateView(parent,R.layout.useritem, parent, false);
            return new UserViewHolder(currentItemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            UserViewHolder holder = (UserViewHolder) viewHolder;
            HashMap<String, Object> map = MusicSearchFragment.userList.get(position);
            // Each row must carry ArtistUser and Follow, or toString throws outside the try; only
            // the Cover load below is guarded.
            holder.userName.setText(map.get("ArtistUser").toString());
            holder.followersText.setText(map.get("Follow").toString());
            try {
                ImageRequestBuilder load = ImageLoader.with(MusicSearchFragment.this.getActivity()).asBitmap();
                load.load(map.get("Cover").toString());
                load.placeholder(R.drawable.account_round).into(new UserCoverTarget(UserAdapter.this, 80, 80, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // ArtistClickListener gets this user row's map and position.
            holder.userCardview.setOnClickListener(new ArtistClickListener(UserAdapter.this, map, position));
            View view = holder.itemView;
            if (position > this.lastPosition) {
                view.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                this.lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return MusicSearchFragment.userArray.length;
        }
    }
}
