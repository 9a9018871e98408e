/*
 * Shows a list of playlists and a horizontal strip of artists, both requested from the server for
 * the username stored in UserProfile. onCreate binds the views and creates both adapters over
 * static lists and arrays. It then calls UserArtist() and PlayList(). Scrolling the playlist to
 * its end raises Page and calls PlayList() again. Each request posts its outcome back to the main
 * thread as a runnable built around the callback, and the callback carries this activity. The
 * adapters take their row counts from the static name arrays and their row contents from the
 * static lists. The Special card stops the running online player and switches to the shuffle
 * player.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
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

import play.vmusic.app.GoToVip;
import play.vmusic.app.MasterActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import play.vmusic.app.R;

import unnamed.ArtistClickListener;
import unnamed.ArtistErrorRunnable;
import unnamed.ArtistImageTarget;
import unnamed.ArtistRowClickListener;
import unnamed.PlayListCoverTarget;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.ParsePlayListTask;
import unnamed.ParseUserPlaylistTask;
import unnamed.PlayListClickListener;
import unnamed.PlayListEmptyRunnable;
import unnamed.PlayListErrorRunnable;
import unnamed.PlayListHideRunnable;
import unnamed.RequestParams;
import unnamed.UrlHttpRequest;

/**
 * UserPlayList
 * 用户歌单
 */
public class UserPlayList extends AppCompatActivity {

    //UI控件
    public RecyclerView ArtistRecycler,PlayListRecycler;
    public ImageView BackButton;
    public Button RefreshButton;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * These values are read from the playlist layout manager on each downward scroll, to decide
     * whether the last row has been reached.
     */
    public int firstVisibleItem, visibleItemCount, totalItemCount;
    /**
     * Both UserArtist() and PlayList() send this as the Page parameter. This class only ever
     * increases it, so a refresh reloads the current page rather than page 0.
     */
    public int Page = 0;//当前页码
    /**
     * This gates paging. It is cleared before a next-page request so that further scroll events
     * don't queue duplicate requests, and nothing in this class sets it back to true.
     */
    public boolean Active = true;
    /**
     * Every onCreateViewHolder call overwrites this, so it holds only the most recently inflated
     * playlist row.
     */
    public View PlayListView;
    /**
     * UserProfile supplies username and oneTime supplies getVIP. chat supplies the chat_more value
     * that is passed to appendPreference when building both request URLs.
     */
    public SharedPreferences GetUserName , VipSaver, ChatSaver;

    //for SpecialMusicList 点击后跳转
    public CardView Special_list;
    /**
     * These are static, so each onCreate replaces them with fresh adapters, empty lists and
     * zero-length arrays, and they outlive the activity instance that created them.
     */
    public static PlayListItemAdapter playListAdapter;
    public static FollowedArtistAdapter artistAdapter;
    public static String[] Listname;
    public static String[] Artistname;
    public static List<HashMap<String, Object>> artistData;
    public static List<HashMap<String, Object>> playLists;
    /**
     * The MusicModel key decides which player the Special card stops: nShuffle means
     * MusicPlayerOnline, and any other value means ShuffleMusicPlayerOnline.
     */
    public SharedPreferences MusicSaver;
    public TextView Be_as_music_vip,HitTextView,RefreshTextView,Special_list_text;
    public View Be_as_music_vip_line;

    @Override
    public void attachBaseContext(Context newBase) {
        // The incoming context is wrapped with LocaleContextWrapper before the activity is
        // attached. Resources such as the getString calls in the adapters then resolve through the
        // wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_play_list);

        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.avi);

        //声明
        GetUserName = getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        VipSaver = getApplicationContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        //for url link from server
        ChatSaver = getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
        MusicSaver = getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);

        Be_as_music_vip = (TextView) findViewById(R.id.Be_as_music_vip);
        HitTextView = (TextView) findViewById(R.id.HitTextView);
        RefreshTextView = (TextView) findViewById(R.id.RefreshTextView);
        Special_list_text = (TextView) findViewById(R.id.Special_list_text);

        RefreshButton = (Button) findViewById(R.id.RefreshButton);
        BackButton = (ImageView) findViewById(R.id.BackButton);
        PlayListRecycler = (RecyclerView) findViewById(R.id.PlayListRecycler);
        ArtistRecycler = (RecyclerView) findViewById(R.id.ArtistRecycler);
        Special_list = (CardView) findViewById(R.id.Special_list);
        Be_as_music_vip_line = findViewById(R.id.Be_as_music_vip_line);

        // This stops whichever online player is running, stores yuShuffle as the mode, starts
        // ShuffleMusicPlayerOnline and closes this screen.
        Special_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //终止音乐在线播放器
                try {
                    // If no MusicModel is stored, or the chosen player's static fields are null,
                    // the exception lands in the empty catch and the switch below still runs.
                    if (MusicSaver.getString("MusicModel", null).equals("nShuffle")){
                        MusicPlayerOnline.player.stop();
                        MusicPlayerOnline.seekBar.cancelLongPress();
                        MusicPlayerOnline.player = null;
                        MasterActivity.stopButton.setVisibility(View.GONE);
                        MusicPlayerOnline.instance.finish();
                    } else{
                        //终止随机播放
                        ShuffleMusicPlayerOnline.mediaPlayer.stop();
                        ShuffleMusicPlayerOnline.seekBar.cancelLongPress();
                        ShuffleMusicPlayerOnline.mediaPlayer = null;
                        MasterActivity.stopButton.setVisibility(View.GONE);
                        ShuffleMusicPlayerOnline.instance.finish();
                    }
                } catch (Exception e){
                }
                // The mode is saved with commit(), which writes synchronously, before the shuffle
                // player is started.
                MusicSaver = getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = MusicSaver.edit();
                editor.putString("MusicModel","yuShuffle");
                editor.commit();
                Intent intent= new Intent(UserPlayList.this, ShuffleMusicPlayerOnline.class);
                UserPlayList.this.startActivity(intent);
                UserPlayList.this.finish();
            }
        });

        Be_as_music_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(UserPlayList.this, GoToVip.class);
                UserPlayList.this.startActivity(intent);
                UserPlayList.this.finish();
            }
        });

        // This reloads both lists at the current Page value and swaps the refresh button for the
        // loading indicator.
        RefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPlayList.loadPlayList(UserPlayList.this);
                UserArtist();
                RefreshButton.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
            }
        });

        BackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPlayList.this.finish();
            }
        });

        //此处已经声明了List的size为0
        Listname = new String[(playLists = new ArrayList<>()).size()];
        // Both adapters take their item count from Listname.length and Artistname.length, not from
        // the list sizes. Whatever fills playLists or artistData must also replace the matching array
        // with one of the same length. If the array is longer than the list, onBindViewHolder asks
        // for an index past the end of the list.
        Artistname = new String[(artistData = new ArrayList<>()).size()];

        // With a single column the grid acts as a vertical list. The scroll listener below reads
        // its counts directly.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The layout is horizontal with reverseLayout on, so the first artist sits at the end edge
        // and later artists extend toward the start.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),RecyclerView.HORIZONTAL,true);
        //歌单
        PlayListRecycler.setLayoutManager(gridLayoutManager);
        PlayListRecycler.hasFixedSize();
        playListAdapter = new PlayListItemAdapter(getApplicationContext());
        PlayListRecycler.setAdapter(playListAdapter);

        //关注的歌手
        ArtistRecycler.setLayoutManager(linearLayoutManager);
        ArtistRecycler.hasFixedSize();
        artistAdapter = new FollowedArtistAdapter(getApplicationContext());
        ArtistRecycler.setAdapter(artistAdapter);

        PlayListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. For example, 5 visible rows starting at position
                // 15, with 20 items in total, gives 15 + 5 >= 20. Active is then cleared, Page
                // goes from 0 to 1, and PlayList() requests the next page.
                if (dy > 0) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                    if (Active) {
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            Active = false;
                            Page++;
                            PlayList();
                        }
                    }
                }
            }
        });
        // Both first requests go out with Page 0, and each one shows the loading indicator itself.
        UserArtist();
        PlayList();
    }

    /**
     * Binds artistData rows to izlist2 cards. Each card shows ArtistUser as the name, the Follow
     * value followed by the localized Follow label (for example "12" becomes "12 Follow"), and the
     * Cover image loaded into a 90 by 90 target.
     */
    public class FollowedArtistAdapter extends RecyclerView.Adapter {
        public Context context;
        /**
         * This is the highest position animated so far. Only positions beyond it slide in, so rows
         * revisited when scrolling back are not animated again.
         */
        public int lastPosition=-1;

        public FollowedArtistAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return Artistname.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            Artistlayout holder = (Artistlayout) viewHolder;
            HashMap<String, Object> hashMap = artistData.get(position);
            IntentUtils.setTextFromMap(hashMap, "ArtistUser", holder.name_tv);
            holder.follow_tv.setText(hashMap.get("Follow").toString() + " " + getResources().getString(R.string.Follow));

            // Errors while starting the image load are printed and binding continues. The ds03
            // placeholder is shown in the meantime.
            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(getApplicationContext()).asBitmap();
                requestBuilder.load(hashMap.get("Cover").toString());
                requestBuilder.placeholder(R.drawable.ds03).into(new ArtistImageTarget(this, 90, 90, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new listener is attached on every bind, so a recycled card always carries its
            // current row map and position.
            holder.cardView.setOnClickListener(new ArtistRowClickListener(UserPlayList.this, hashMap, position));
            View itemView = holder.itemView;
            if (position > this.lastPosition) {
                itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                this.lastPosition = position;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = IntentUtils.inflateView(parent, R.layout.izlist2, parent, false);
            return new Artistlayout(view);
        }

        public class Artistlayout extends  RecyclerView.ViewHolder {

            public ImageView coverImg;
            public CardView cardView;
            public TextView follow_tv;
            public TextView name_tv;

            public Artistlayout(View view) {
                super(view);
                this.cardView = (CardView) view.findViewById(R.id.songview2);
                this.coverImg = (ImageView) view.findViewById(R.id.songviewc2);
                this.name_tv = (TextView) view.findViewById(R.id.songviewsn2);
                this.follow_tv =  (TextView) view.findViewById(R.id.songviewf2);
            }
        }
    }

    /**
     * Binds playLists rows to izlist cards with name, artist, a label chosen from Model, a 70 by
     * 70 Img cover and a Best badge. Click handling goes to PlayListClickListener.
     */
    public class PlayListItemAdapter extends RecyclerView.Adapter {
        public Context context;
        public final UserPlayList activity = UserPlayList.this;
        public int lastPosition=-1;

        public PlayListItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PlayListView = IntentUtils.inflateView(parent, R.layout.izlist, parent, false);
            return new PlayListLayout(PlayListView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PlayListLayout holder = (PlayListLayout) viewHolder;
            HashMap<String, Object> hashMap = playLists.get(position);
            IntentUtils.setTextFromMap(hashMap, "Name", holder.name_tv);
            holder.artist_tv.setText(hashMap.get("Artist").toString());
            // Model codes map to labels: "0" is Theme, "1" MusicForYou, "2" BestArtist, "3" XinGeE
            // and "4" Normal. Any other value falls back to Theme, so for example "7" also shows
            // Theme.
            if (hashMap.get("Model").equals("0")) {
                holder.Model_tv.setText(getResources().getString(R.string.Theme));
            } else if (hashMap.get("Model").equals("2")) {
                holder.Model_tv.setText(getResources().getString(R.string.BestArtist));
            } else if (hashMap.get("Model").equals("3")) {
                holder.Model_tv.setText(getResources().getString(R.string.XinGeE));
            } else if (hashMap.get("Model").equals("1")) {
                holder.Model_tv.setText(getResources().getString(R.string.MusicForYou));

            } else if (hashMap.get("Model").equals("4")) {
                holder.Model_tv.setText(getResources().getString(R.string.Normal));
            } else {
                holder.Model_tv.setText(getResources().getString(R.string.Theme));
            }
            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(getApplicationContext()).asBitmap();
                requestBuilder.load(hashMap.get("Img").toString());
                requestBuilder.placeholder(R.drawable.placeholder_list).into(new PlayListCoverTarget(this, 70, 70, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.Best.setVisibility(View.GONE); // a reused row may still show the last item's badge
            // The badge shows for Best "1" unless the user has both a non-empty username and
            // getVIP "1". For example, no username with getVIP "1" still shows the badge.
            if (hashMap.get("Best").equals("1")) {
                if (!GetUserName.getString("username", "").equals("") && VipSaver.getString("getVIP", "").equals("1")) {
                    holder.Best.setVisibility(View.GONE);
                } else {
                    holder.Best.setVisibility(View.VISIBLE);
                }
            }
            holder.cardView.setOnClickListener(new PlayListClickListener(this, hashMap, position));
            View itemView = holder.itemView;
            if (position > this.lastPosition) {
                itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                this.lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return Listname.length;
        }

        public class PlayListLayout extends RecyclerView.ViewHolder {

            public ImageView  Best , coverImg;
            public CardView cardView;
            public TextView Model_tv, artist_tv, name_tv;

            public PlayListLayout(View view) {
                super(view);
                this.cardView = (CardView) view.findViewById(R.id.songview);
                this.coverImg = (ImageView) view.findViewById(R.id.songviewc);
                this.name_tv = (TextView) view.findViewById(R.id.songviewn);
                this.artist_tv =(TextView) view.findViewById(R.id.songviewa);
                this.Model_tv =(TextView) view.findViewById(R.id.Model);
                this.Best = (ImageView) view.findViewById(R.id.BestImg);
            }
        }
    }

    /**
     * Requests the artist list for the current Page and the stored username. Cate is
     * artist_list_vip when getVIP is "1" and artist_list_7 otherwise.
     */
    public final void UserArtist() {
        loadingIndicator.show();
        String url = IntentUtils.appendPreference(ChatSaver, "chat_more", null, new StringBuilder(), "/music/getUserArtistFv.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 5500;
        RequestParams params = new RequestParams();
        params.put("Page", String.valueOf(Page));
        params.put("Cate", VipSaver.getString("getVIP", null).equals("1") ? "artist_list_vip" : "artist_list_7");
        params.put("Username", GetUserName.getString("username", null));
        request.params = params;
        // runOnUiThread posts each outcome step to the main thread, where view changes must
        // happen. On failure only ArtistErrorRunnable is posted and the stack trace is printed.
        HttpClient.getInstance().execute(request, new ArtistListCallback() {
            @Override
            public void onResult(Exception exception, HttpResponse response, String result) {
                if (exception != null) {
                    UserPlayList.this.runOnUiThread(new ArtistErrorRunnable(this));
                    exception.printStackTrace();
                    return;
                }
                // "off", "" and "[]" queue only the hide step. An exception result returns early, so
                // no other step runs.
                if (result.equals("off") || result.equals("") || result.equals("[]")) {
                    UserPlayList.this.runOnUiThread(new PlayListHideRunnable(this));
                }
                if (!result.equals("off") && !result.equals("") && !result.equals("[]")) {
                    UserPlayList.this.runOnUiThread(new ParseUserPlaylistTask(this, result));
                }
            }
        });
    }

    /**
     * This has the same request shape as UserArtist(), but targets getUserPlayLists.php with a
     * longer timeout. Here getVIP defaults to empty, so a missing value sends Cate play_list_7.
     */
    public final void PlayList() {
        loadingIndicator.show();
        String url = IntentUtils.appendPreference(ChatSaver, "chat_more", null, new StringBuilder(), "/music/getUserPlayLists.php");
        //url
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 7000;
        RequestParams params = new RequestParams();
        //page
        params.put("Page", String.valueOf(Page));
        //category
        params.put("Cate", VipSaver.getString("getVIP", "").equals("1") ? "play_list_vip" : "play_list_7");
        //username
        params.put("Username", GetUserName.getString("username", null));
        request.params = params;
        // For playlists, a failure posts PlayListErrorRunnable and an empty result posts
        // PlayListEmptyRunnable. Any other result is handed to ParsePlayListTask.
        HttpClient.getInstance().execute(request, new ListRequestCallback() {
            @Override
            public void onResult(Exception exception, HttpResponse response, String result) {
                if (exception != null) {
                    UserPlayList.this.runOnUiThread(new PlayListErrorRunnable(this));
                    exception.printStackTrace();
                    return;
                }
                // As in UserArtist(), "off", an empty string or "[]" queues only the empty-state step.
                if (result.equals("off") || result.equals("") || result.equals("[]")) {
                    UserPlayList.this.runOnUiThread(new PlayListEmptyRunnable(this));
                }
                if (!result.equals("off") && !result.equals("") && !result.equals("[]")) {
                    UserPlayList.this.runOnUiThread(new ParsePlayListTask(this, result));
                }
            }
        });
    }


    /** Callback of a list request; its runnables reach the activity through it. */
    public abstract class ListRequestCallback extends HttpClient.HttpCallback {
        public final UserPlayList activity = UserPlayList.this;
    }

    /** The followed-artists request's callback. */
    public abstract class ArtistListCallback extends ListRequestCallback {
    }

    // Shows the VIP offer to users without VIP
    public static void showVipButton(UserPlayList userPlayList) {
        // getVIP defaults to empty, so a missing value counts as non-VIP and the offer is made
        // visible. Nothing in this method hides it again.
        if (userPlayList.VipSaver.getString("getVIP", "").equals("1")) {
        } else {
            userPlayList.Be_as_music_vip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static entry point to PlayList() on the given instance. It reuses that instance's current
     * Page.
     */
    public static void loadPlayList(UserPlayList userPlayList) {

        userPlayList.PlayList();
    }
}
