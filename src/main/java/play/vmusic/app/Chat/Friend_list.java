/*
 * Lists the chat user's friends, and each row opens a chat through ChatClickListener. onCreate
 * attaches a one-column list to the static friends list and calls loadFriends, which sends the
 * server reply to a UI-thread task chosen by the body. Rows are read from friends by position but
 * counted from the static friendNames array, so the two must stay in step. Each bound row shows
 * the friend's name and last message, a last-seen text and status icon chosen from the "More" day
 * count, and an 85x85 avatar.
 */
package play.vmusic.app.Chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;
import unnamed.ChatClickListener;
import unnamed.FriendImageTarget;
import unnamed.FriendListErrorTask;
import unnamed.FriendListLoadTask;
import unnamed.FriendListVisibilityTask;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.ImageRequestBuilder;
import unnamed.ImageLoader;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.RequestParams;
import unnamed.UrlHttpRequest;

public class Friend_list extends AppCompatActivity {
    public ImageView backButton;
    public ImageView refreshButton;
    public ImageView searchButton;
    public TextView titleText;
    /**
     * Static, so code without an activity reference can reach it; each onCreate replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    public static FriendAdapter adapter;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Its length is the adapter's item count; onCreate sets it to zero slots.
     */
    public static String[] friendNames = null;
    public RecyclerView friendList;
    /**
     * One map per friend, with keys such as "Username", "AllMessage", "More" and "Image", read by
     * position.
     */
    public static List<HashMap<String, Object>> friends;
    public int selectedIndex = 0;
    public View friendView;
    /**
     * Static reference to the latest instance, set in onCreate.
     */
    public static Activity activity;
    public static SharedPreferences prefs;



    /**
     * Requests the friends of name with a 7000 ms timeout and leaves the current rows alone; the
     * refresh button calls it without clearing first.
     */
    public final void loadFriends(String name) {
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String url = IntentUtils.appendPreference(prefs, "chat_more", null, sb,"/Chat/include/getFriends.php");
        HttpRequest request = new UrlHttpRequest(url);
        request.timeout = 7000;
        RequestParams params = IntentUtils.requestParams("Username", name, "Token", "YOUR_API_TOKEN");
        request.params = params;

        // Inside the callback, this is the anonymous callback, not the activity, and the tasks
        // receive that object. As in Chat.loadMessages, "off" posts only the empty-state task.
        HttpClient.getInstance().execute(request, new LoadCallback() {
            @Override
            public void onResult(Exception error, HttpResponse response, String body) {
                if (error != null) {
                    // Any error runs FriendListErrorTask, and the exception is only printed.
                    runOnUiThread(new FriendListErrorTask(this));
                    error.printStackTrace();
                } else {
                    if (body.equals("off") || body.equals("") || body.equals("[]")) {
                        runOnUiThread(new FriendListVisibilityTask(this));
                    }
                    if (!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                        runOnUiThread(new FriendListLoadTask(this, body));
                    }
                }
            }
        });
    }

  


    /** The loadFriends callback; its tasks reach this screen through outer. */
    public abstract class LoadCallback extends HttpClient.HttpCallback {
        public final Friend_list outer = Friend_list.this;
    }

    /**
     * The adapter itself is passed to FriendImageTarget and ChatClickListener, and owner links it
     * back to this activity.
     */
    public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {
        public Context context;
        public final Friend_list owner = Friend_list.this;

        public class FriendViewHolder extends RecyclerView.ViewHolder {
            public CardView cardView;
            public ImageView avatarImage;
            public ImageView statusIcon;
            public TextView usernameText;
            public TextView lastSeenText;
            public TextView lastMessageText;

            public FriendViewHolder(View v) {
                super(v);
                cardView = v.findViewById(R.id.friend_card);
                avatarImage = v.findViewById(R.id.friend_avatar);
                statusIcon = v.findViewById(R.id.friend_status_icon);
                usernameText = v.findViewById(R.id.friend_username);
                lastSeenText = v.findViewById(R.id.friend_last_seen);
                lastMessageText = v.findViewById(R.id.friend_last_message);
            }
        }

        public FriendAdapter(Context c) {
            context = c;
        }

        @Override
        public void onBindViewHolder(FriendViewHolder holder, int position) {
            // friends must hold at least as many entries as friendNames has slots.
            HashMap<String, Object> map = friends.get(position);
            IntentUtils.setTextFromMap(map,"Username",holder.usernameText);
            holder.lastSeenText.setText("last seen recently");
            holder.lastMessageText.setVisibility(View.VISIBLE);
            // "AllMessage" must be present, since toString is called on it. The text is set first
            // and then hidden when it reads "null" or "0"; INVISIBLE keeps the row height
            // unchanged.
            holder.lastMessageText.setText(map.get("AllMessage").toString());
            if(map.get("AllMessage").toString().equals("null"))
                holder.lastMessageText.setVisibility(View.INVISIBLE);
            if(map.get("AllMessage").toString().equals("0"))
                holder.lastMessageText.setVisibility(View.INVISIBLE);
            // "More" holds the number of days since the friend was last seen
            Integer lastSeenDays = Integer.valueOf(map.get("More").toString());
            // Days 0, 1 and 2 get fixed texts, day 3 shows the count, and 0 to 3 all use the
            // recent icon. Days 4 to 6 use the days icon and 7 or more the week icon, both showing
            // the count; a negative value falls into the <= 6 branch. A non-numeric "More" makes
            // Integer.valueOf throw outside any try.
            if (lastSeenDays == 0) {
                holder.statusIcon.setBackground(getResources().getDrawable(R.drawable.status_seen_recent));
                holder.lastSeenText.setText("آخرین بازدید : دقایقی پیش ");
            } else if(lastSeenDays == 1) {
                holder.statusIcon.setBackground(getResources().getDrawable(R.drawable.status_seen_recent));
                holder.lastSeenText.setText("آخرین بازدید : امروز ");
            } else if(lastSeenDays == 2) {
                    holder.statusIcon.setBackground(getResources().getDrawable(R.drawable.status_seen_recent));
                    holder.lastSeenText.setText("آخرین بازدید : دیروز ");
                } else if (lastSeenDays == 3) {
                    holder.statusIcon.setBackground(getResources().getDrawable(R.drawable.status_seen_recent));
                    holder.lastSeenText.setText("آخرین بازدید : " + map.get("More") + " روز پیش ");
                } else if (lastSeenDays <= 6) {
                    holder.statusIcon.setBackground(getResources().getDrawable(R.drawable.status_seen_days));
                    holder.lastSeenText.setText("آخرین بازدید : " + map.get("More") + " روز پیش ");
                } else {
                    holder.statusIcon.setBackground(getResources().getDrawable(R.drawable.status_seen_week));
                    holder.lastSeenText.setText("آخرین بازدید : " + map.get("More") + " روز پیش ");
                }
                // Errors while starting the avatar load, such as a missing "Image" key, are
                // printed, and the row still gets its click listener.
                try {
                    ImageRequestBuilder request = ImageLoader.with(Friend_list.this).asBitmap();
                    request.load(map.get("Image").toString());
                    request.placeholder(R.drawable.placeholder_avatar).into(new FriendImageTarget(this,85,85,holder));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new listener on each bind captures this row's map and holder.
                holder.cardView.setOnClickListener(new ChatClickListener(this,map,holder));

            View itemView = holder.itemView;
            // Same scheme as in Chat: only positions past the highest one already animated slide
            // in, and the counter outlives reloads because the adapter is kept.
            if (position > lastAnimatedPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
                lastAnimatedPosition = position;

            }

        }

        /**
         * Starts at -1, so position 0 animates on its first bind.
         */
        public int lastAnimatedPosition = -1;

        @Override
        public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The last row view inflated is also kept in the activity's friendView field.
            friendView = IntentUtils.inflateView(parent, R.layout.friend_list_item, parent, false);
            return new FriendViewHolder(friendView);
        }

        @Override
        public int getItemCount() {
            // Counts slots in friendNames, not entries in friends.
            return friendNames.length;
        }
    }



    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_friend_list);
        // Points the static activity field at this instance on every creation.
        activity = this;
        loadingIndicator = findViewById(R.id.avi);
        getApplicationContext().getSharedPreferences("UserProfile",Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime",Context.MODE_PRIVATE);
        prefs = getApplicationContext().getSharedPreferences("chat",Context.MODE_PRIVATE);
        backButton = findViewById(R.id.friend_list_back_button);
        refreshButton = findViewById(R.id.chat_refresh);
        searchButton = findViewById(R.id.logo_male);
        titleText = findViewById(R.id.title);
        friends = new ArrayList<>();
        // Zero slots before the first load, so the list starts empty.
        friendNames = new String[friends.size()];
        friendList = findViewById(R.id.chat_list_recycler);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        friendList.setLayoutManager(layoutManager);
        friendList.hasFixedSize();
        adapter = new FriendAdapter(Friend_list.this);
        friendList.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passes null as the name when "chat_user" is unset.
        loadFriends(prefs.getString("chat_user", null));
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself and the load runs without clearing friends or
                // friendNames first.
                refreshButton.setVisibility(View.GONE);
                loadFriends(prefs.getString("chat_user", null));
                loadingIndicator.setVisibility(View.VISIBLE);

            }
        });


    }
}
