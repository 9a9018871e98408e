/*
 * Chat discovery screen that shows one randomly looked-up profile from the chat server, the user's
 * coin balance, and a list of tweets loaded from the same server. onCreate reads the static
 * chatPrefs store, which holds the server base URL, user name, device id, coin balance and search
 * filters. It then fires the block check, own-profile, profile lookup and tweet requests, and each
 * reply comes back through an HttpClient callback that posts a runnable to the UI thread. The
 * tweet list lives in static fields that CrashAdapter reads, so whatever fills tweets must keep
 * tweetSlots the same length. Static helpers take the activity and rely on onCreate having set
 * chatPrefs first.
 */
package play.vmusic.app.Chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;
import unnamed.AddFriendClickListener;
import unnamed.TweetAvatarTarget;
import unnamed.BlockedRunnable;
import unnamed.ChargeWalletDialogListener;
import unnamed.CoinRequestCallback;
import unnamed.CrashTargetListener;
import unnamed.DismissTargetListener;
import unnamed.BlockCheckErrorRunnable;
import unnamed.FirstRunTargetListener;
import unnamed.HideProgressRunnable;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder;
import unnamed.TweetListTask;
import unnamed.LikeClickListener;
import unnamed.LocaleContextWrapper;
import unnamed.TweetSortListener;
import unnamed.NewTweetSortListener;
import unnamed.PopularTweetSortListener;
import unnamed.PaymentManager;
import unnamed.PaymentRequest;
import unnamed.PaymentRequestCallback;
import unnamed.PaymentVerifyCallback;
import unnamed.MaterialDialog;
import unnamed.RequestParams;
import unnamed.ShareClickListener;
import unnamed.ShowErrorRunnable;
import unnamed.ShowUserInfoRunnable;
import com.getkeepsafe.taptargetview.TapTarget;
import unnamed.TweetDialog;
import unnamed.TweetSubmitListener;
import unnamed.TweetsErrorRunnable;
import unnamed.UrlHttpRequest;
import unnamed.TweetLikeCallback;

public class Choose_Crash extends AppCompatActivity {

    public ImageView chatIcon;
    public ImageView backButton;
    public ImageView searchIcon;
    public ImageView refresh;
    public ImageView upgrade;
    public ImageView profile;
    public ImageView reload;
    public ImageView addFriends;
    public ImageView sortButton;
    public TextView titleText;
    public TextView coinText;
    public TextView friendListText;
    public TextView ownNameText;
    public TextView ownCityText;
    public String searchUsername;
    public RelativeLayout friendListContainer;
    public RelativeLayout tweetsAdd;
    public RelativeLayout searchContainer;
    public RelativeLayout coinViewHeader;
    /**
     * Set to the row most recently inflated by onCreateViewHolder and overwritten for every new
     * row, so it does not identify any particular tweet.
     */
    public View rowView;
    /**
     * Static and assigned in onCreate; in this class only its username entry is read, as the
     * payment description in showBuyCoinDialog.
     */
    public static SharedPreferences userProfilePrefs;
    /**
     * Details of the profile currently shown. Username, image and bio start as empty strings
     * rather than null because the profile and add-friend buttons call equals on them before any
     * lookup has answered. An empty value there means the data is not loaded yet.
     */
    public String profileUsername = "";
    public String profileAge;
    public String profileCity;
    public String profileImage = "";
    public String tweetAuthorImage;
    public String profileBio = "";
    public String tweetAuthor;
    public String profileRelationship;
    public String profileVip;
    public String profileGender;
    public Button pay;
    public Button cLater;
    /**
     * Coin purchase dialog, kept in a field so the pay and cancel handlers, created after show(),
     * can dismiss it.
     */
    public MaterialDialog dialog2;
    /**
     * Set by showTweetDialog; public, so code that holds only the activity can reach the open
     * tweet dialog and its inflated view.
     */
    public TweetDialog tweetDialog;
    public View tweetView;
    /**
     * Static store read by every request builder here. chat_more is prefixed to each server path,
     * and chat_more2 becomes the payment merchant id. chat_user, chat_di, chat_coin,
     * chat_search_city and chat_search_gender feed the requests and views. It is assigned in
     * onCreate, so static helpers such as sendCoinRequest or likeTweet throw if called before any
     * instance has been created.
     */
    public static SharedPreferences chatPrefs;
    public AVLoadingIndicatorView loading;
    /**
     * Tweet rows as key/value maps, read by position in onBindViewHolder; static, so all instances
     * share it, and each onCreate resets it to an empty list.
     */
    public static List<HashMap<String, Object>> tweets;
    /**
     * Only its length is used, as the adapter's item count; the contents are never read here. It
     * must be resized whenever tweets changes, or the adapter shows too few rows or binds a
     * position past the end of tweets.
     */
    public static String[] tweetSlots;
    public static CrashAdapter tweetAdapter;
    public RecyclerView recyclerView;
    /**
     * Category sent as Cat by getTweet, both on create and on reload; static, so a value set while
     * one instance is alive carries over to the next.
     */
    public static String visibleTweets = "all";
    // The random profile that getCrash shows (filled by ProfileUpdater); lastSeenDays counts days since last seen.
    public TextView nameView, locationView, lastSeenView;
    public ImageView profileImageView, statusBadge, vipBadge;
    public String lastSeenDays;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_crash);
        // The static preference fields must be assigned here, before any request below reads
        // chatPrefs.
        userProfilePrefs = getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        chatPrefs = getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
        loading = findViewById(R.id.avlCrashLoader);
        titleText = findViewById(R.id.titleBlock21);
        chatIcon = findViewById(R.id.biChat);
        backButton = findViewById(R.id.chat_back);
        searchIcon = findViewById(R.id.chatSearch);
        refresh = findViewById(R.id.refresh);
        upgrade = findViewById(R.id.chat_upgrade);
        profile = findViewById(R.id.chat_profile);
        reload = findViewById(R.id.tweet_reload);
        addFriends = findViewById(R.id.add_friend3);
        sortButton = findViewById(R.id.headerShop);
        coinViewHeader = findViewById(R.id.tweetsAdd);
        coinText = findViewById(R.id.tCoin);
        friendListText = findViewById(R.id.textFriendList);
        ownNameText = findViewById(R.id.tweetNickname);
        ownCityText = findViewById(R.id.tCreateNew);
        searchContainer = findViewById(R.id.searchContainer2);
        tweetsAdd = findViewById(R.id.tweetsAdd2);
        friendListContainer = findViewById(R.id.friendListContainer);
        nameView = findViewById(R.id.crash_name);
        locationView = findViewById(R.id.crash_location);
        lastSeenView = findViewById(R.id.crash_last_seen);
        statusBadge = findViewById(R.id.crash_status);
        profileImageView = findViewById(R.id.crash_image);
        vipBadge = findViewById(R.id.crash_vip);
        // A data Uri on the launching intent is handed to PaymentManager for verification. A
        // verified payment shows a toast with the transaction reference and then showCoinDialog,
        // whose only button charges the wallet; a failed check shows an error toast.
        Uri uri = getIntent().getData();
        if (getIntent().getData() != null) {
            // get the payment manager and pass the callback so you can automatically get the result of the payment
            PaymentManager.getInstance(this).verifyPayment(uri, new PaymentVerifyCallback() {
                @Override
                public void onCallbackResultVerificationPayment(boolean paymentVerified, String transactionRef, PaymentRequest paymentRequest) {

                    Log.i("TAG", "onCallbackResultVerificationPayment: " + transactionRef);
                    if (paymentVerified) {
                        Toast.makeText(Choose_Crash.this, "پرداخت شما با شماره تراکنش :" + transactionRef + "ثبت شد.", Toast.LENGTH_LONG).show();
                        showCoinDialog(Choose_Crash.this);
                    } else {
                        Toast.makeText(Choose_Crash.this, getResources().getString(2131820763), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        // The three startup requests share one try, so a synchronous exception from an earlier
        // call skips the later ones; their replies arrive later on their callbacks.
        try {
            checkBlock(chatPrefs.getString("chat_di", null));
            loadOwnProfile(chatPrefs.getString("chat_user", null));
            getCrash(chatPrefs.getString("chat_search_city", null), chatPrefs.getString("chat_search_gender", null));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Initial balance from the stored chat_coin value; onResume sets it again, and tapping it
        // opens the coin purchase dialog.
        coinText.setText(chatPrefs.getString("chat_coin", null));
        coinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBuyCoinDialog();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        friendListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered user is one whose stored chat_user is not the empty string. The
                // same check guards search, add friend, upgrade, tweeting and the like and reply
                // buttons in each row.
                String chatUser = chatPrefs.getString("chat_user", null);
                if (chatUser.equals("")) {
                    Toast.makeText(Choose_Crash.this, "شما هیچ دوستی ندارید ابتدا ثبت نام کنید و دوستان جدید پیدا کنید", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Choose_Crash.this, Friend_list.class);
                    startActivity(intent);
                }
            }
        });
        searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chatUser = chatPrefs.getString("chat_user", null);
                if (chatUser.equals("")) {
                    Toast.makeText(Choose_Crash.this, "جهت استفاده از این بخش ابتدا ثبت نام کنید", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Choose_Crash.this, SearchOptionChoose.class);
                    startActivity(intent);
                }
            }
        });
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Opens the profile screen only after the lookup has filled both image and bio;
                // every field goes over as an intent extra with a get_profile_ prefix.
                if (profileImage.equals("") || profileBio.equals("")) {
                    Toast.makeText(Choose_Crash.this, "اطلاعات هنوز دریافت نشده است", Toast.LENGTH_LONG).show();
                } else {
                    intent = new Intent(Choose_Crash.this, Crash_profile.class);
                    intent.putExtra("get_profile_username", profileUsername);
                    intent.putExtra("get_profile_image", profileImage);
                    intent.putExtra("get_profile_city", profileCity);
                    intent.putExtra("get_profile_bio", profileBio);
                    intent.putExtra("get_profile_gender", profileGender);
                    intent.putExtra("get_profile_age", profileAge);
                    intent.putExtra("get_profile_rel", profileRelationship);
                    intent.putExtra("get_profile_vip", profileVip);
                    startActivity(intent);
                }
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing these first makes the profile and add-friend buttons report that data
                // is not loaded until the new getCrash reply arrives; profileGender keeps its
                // previous value.
                profileUsername = "";
                profileAge = "";
                profileCity = "";
                profileImage = "";
                profileBio = "";
                profileRelationship = "";
                profileVip = "";
                getCrash(chatPrefs.getString("chat_search_city", null), chatPrefs.getString("chat_search_gender", null));
            }
        });
        addFriends.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                String chatUser = chatPrefs.getString("chat_user", null);
                String message = "";
                if (chatUser.equals("")) {
                    message = "جهت چت کردن با این فرد ابتدا ثبت نام کنید";
                    Toast.makeText(Choose_Crash.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    // An empty profileUsername means no lookup result yet. Otherwise a
                    // non-cancelable confirmation appears, and its positive button sends the
                    // getCoin mission for the current chat user through sendCoinRequest and shows
                    // a wait toast, leaving the outcome to CoinRequestCallback.
                    if (!profileUsername.equals("")) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(Choose_Crash.this);
                        builder.setTitle("Add To Friends List");
                        builder.setCancelable(false);
                        builder.setMessage("با ارسال اولین پیام به کاربر " + profileUsername + " به لیست دوستان شما اضافه خواهد شد و 12 سکه از حساب شما کسر خواهد شد. ");
                        builder.setNegativeButton("بیخیال", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.setPositiveButton("ارسال پیام", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                sendCoinRequest(Choose_Crash.this, "getCoin", chatPrefs.getString("chat_user", null));
                                Toast.makeText(Choose_Crash.this, "صبر کنید...", Toast.LENGTH_SHORT).show();
                            }
                        });
                        builder.show();
                    } else {
                        message = "اطلاعات هنوز دریافت نشده است";
                        Toast.makeText(Choose_Crash.this, message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String chatUser = chatPrefs.getString("chat_user", null);
                if (chatUser.equals("")) {
                    String message = "جهت ویرایش پروفایل ابتدا ثبت نام کنید";
                    Toast.makeText(Choose_Crash.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    // Upgrade reuses the registration screen, passing register_or_upgrade set to
                    // upgrade.
                    Intent intent = new Intent(Choose_Crash.this, Register.class);
                    intent.putExtra("register_or_upgrade", "upgrade");
                    startActivity(intent);
                }
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog(Choose_Crash.this);
            }
        });

        tweetsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chatUser = chatPrefs.getString("chat_user", null);
                if (chatUser.equals("")) {
                    Toast.makeText(Choose_Crash.this, "جهت ارسال توییت باید ثبت نام کنید.", Toast.LENGTH_SHORT).show();
                } else {
                    showTweetDialog();
                }
            }
        });
        // Both start empty, so getItemCount returns 0 until tweets are loaded and tweetSlots is
        // resized to match.
        tweets = new ArrayList<HashMap<String, Object>>();
        tweetSlots = new String[tweets.size()];
        recyclerView = findViewById(R.id.user_list4);
        // A grid with a span count of 1, so rows stack as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hasFixedSize();
        // The adapter reads the static tweets and tweetSlots rather than holding a list of its
        // own.
        tweetAdapter = new CrashAdapter(this);
        recyclerView.setAdapter(tweetAdapter);
        getTweet(chatPrefs.getString("chat_user", null), Choose_Crash.visibleTweets);
        // Reload hides itself and shows the loader while the tweet request is repeated with the
        // current visibleTweets category.
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload.setVisibility(View.GONE);
                getTweet(chatPrefs.getString("chat_user", null), Choose_Crash.visibleTweets);
                loading.setVisibility(View.VISIBLE);
            }
        });
        // First-run hint for the friend list, gated by the FIRSTRUN11 flag in the FirstRun11 file;
        // the flag defaults to true, so a fresh install shows the hint.
        SharedPreferences firstRunPrefs = getApplicationContext().getSharedPreferences("FirstRun11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = firstRunPrefs.edit();
        if (firstRunPrefs.getBoolean("FIRSTRUN11", true)) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Rshab.ttf");
            View target = findViewById(R.id.textFriendList);
            TapTarget tapTarget = TapTarget.forView(target, "لیست دوستان و باکس پیام", "از این بخش لیست دوستان و تمامی پیام های جدید شما در دسترس است اگر با شخصی شروع به چت کردن کنی به این لیست اضافه میشه");
            tapTarget.outerCircleColor(R.color.fdecline);
            tapTarget.outerCircleAlpha(0.95f);
            tapTarget.targetCircleColor(R.color.tap_target_circle);
            tapTarget.titleTextSize(17);
            tapTarget.titleTextColor(R.color.tap_dim_color);
            tapTarget.descriptionTextSize(14);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            // These later color calls replace the earlier ones, so the title and the description
            // both end up with tap_text_color.
            tapTarget.titleTextColor(R.color.tap_text_color);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            tapTarget.textTypeface(typeface);
            tapTarget.dimColor(R.color.tap_dim_color);
            tapTarget.drawShadow(true);
            // Not cancelable, so the overlay stays until the user taps the target; the events go
            // to FirstRunTargetListener.
            tapTarget.cancelable(false);
            tapTarget.tintTarget(true);
            tapTarget.transparentTarget(true);
            tapTarget.targetRadius(45);
            // showFor starts the overlay without blocking, so the flag is written false with a
            // synchronous commit while the hint is still on screen; the hint therefore does not
            // return even if the app closes before it is dismissed.
            TapTargetView.showFor(this, tapTarget, new FirstRunTargetListener(this));
            editor.putBoolean("FIRSTRUN11", false);
            editor.commit();
        }


    }


    /**
     * Sort-button hint shown once, gated by FIRSTRUN8 in its own preferences file. Unlike the
     * other two hints, it is cancelable and uses a smaller target radius of 35.
     */
    public static void showSortTutorial(Choose_Crash crash) {
        SharedPreferences firstRunPrefs = crash.getApplicationContext().getSharedPreferences("FirstRun8", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = firstRunPrefs.edit();
        if (firstRunPrefs.getBoolean("FIRSTRUN8", true)) {
            Typeface typeface = Typeface.createFromAsset(crash.getAssets(), "fonts/Rshab.ttf");
            View target = crash.findViewById(R.id.headerShop);
            TapTarget tapTarget = TapTarget.forView(target, "مرتب سازی توییت ها", "از این قسمت توییت های فارسی کاربران برنامه رو بر اساس محبوب ترین ها و جدیدترین ها مرتب کن.");
            tapTarget.outerCircleColor(R.color.red6);
            tapTarget.outerCircleAlpha(0.95f);
            tapTarget.targetCircleColor(R.color.tap_target_circle);
            tapTarget.titleTextSize(18);
            tapTarget.titleTextColor(R.color.tap_dim_color);
            tapTarget.descriptionTextSize(14);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            tapTarget.titleTextColor(R.color.tap_text_color);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            tapTarget.textTypeface(typeface);
            tapTarget.dimColor(R.color.tap_dim_color);
            tapTarget.drawShadow(true);
            tapTarget.cancelable(true);
            tapTarget.tintTarget(true);
            tapTarget.transparentTarget(true);
            tapTarget.targetRadius(35);
            TapTargetView.showFor(crash, tapTarget, new DismissTargetListener(crash));
            editor.putBoolean("FIRSTRUN8", false);
            editor.commit();
        }
    }

    /**
     * Binds each tweet map to a row of the single layout; position indexes the static tweets list
     * directly, while the count comes from tweetSlots.
     */
    public class CrashAdapter extends RecyclerView.Adapter<CrashAdapter.TweetViewHolder> {

        public Context context;
        /**
         * Alias of the enclosing activity, reachable by any code that holds the adapter.
         */
        public final Choose_Crash chooseCrash = Choose_Crash.this;
        /**
         * Highest position that has played the slide-in animation; starting at -1 lets position 0
         * animate.
         */
        public int lastAnimatedPosition = -1;

        public CrashAdapter(Context context) {
            this.context = context;
        }

        public class TweetViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout like;
            public LinearLayout reply;
            public LinearLayout share;
            public ImageView vip;
            public ImageView gender;
            public ImageView city;
            public TextView nickname;
            public TextView username;
            public TextView date;
            public TextView content;
            public TextView likeCount;

            public TweetViewHolder(View itemView) {
                super(itemView);
                vip = itemView.findViewById(R.id.iVip);
                gender = itemView.findViewById(R.id.tweetGender);
                city = itemView.findViewById(R.id.i_konande);
                like = itemView.findViewById(R.id.layoutLike2);
                reply = itemView.findViewById(R.id.tweetReplyClick);
                share = itemView.findViewById(R.id.sendTweetLayout);
                username = itemView.findViewById(R.id.tweetUsername);
                nickname = itemView.findViewById(R.id.tweetName);
                date = itemView.findViewById(R.id.tweetdate);
                content = itemView.findViewById(R.id.tweetContent);
                likeCount = itemView.findViewById(R.id.tweetLike4);
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from tweetSlots alone, which is why its length must match the size
            // of tweets.
            return tweetSlots.length;
        }

        @Override
        public CrashAdapter.TweetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single, parent, false);
            return new CrashAdapter.TweetViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(final CrashAdapter.TweetViewHolder holder, final int position) {
            // Every map needs Username, QUI, Date, Content and T_Like entries with non-null
            // values, because each value is turned into text with toString.
            final HashMap<String, Object> hashMap = tweets.get(position);
            String username = hashMap.get("Username").toString();
            holder.username.setText("@" + username);
            holder.nickname.setText(hashMap.get("QUI").toString());
            holder.date.setText(hashMap.get("Date").toString());
            holder.content.setText(hashMap.get("Content").toString());
            holder.likeCount.setText(hashMap.get("T_Like").toString());

            // The avatar loads into a 34 by 34 TweetAvatarTarget, with the avatar drawable as
            // placeholder. An exception while building the request is only printed, and the row
            // goes without its image.
            try {
                ImageRequestBuilder requestBuilder = ImageLoader.with(Choose_Crash.this).asBitmap();
                requestBuilder.load(hashMap.get("Image").toString());
                requestBuilder.placeholder(R.drawable.avatar).into(new TweetAvatarTarget(this, 34, 34, holder));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listeners are replaced on every bind, so a recycled row never keeps the previous
            // tweet's map.
            holder.like.setOnClickListener(new LikeClickListener(this, hashMap, holder));
            holder.reply.setOnClickListener(new AddFriendClickListener(this, hashMap));
            holder.share.setOnClickListener(new ShareClickListener(this, hashMap));
            String chatUser = chatPrefs.getString("chat_user", null);
            // This must run after setOnClickListener, which makes a view clickable again. For
            // unregistered users, like and reply then ignore taps while share still works. Because
            // each bind sets the listeners again, a recycled row regains clickability for a
            // registered user.
            if (chatUser.equals("")) {
                holder.reply.setClickable(false);
                holder.like.setClickable(false);
            }
            View itemView = holder.itemView;
            // Rows animate only the first time a higher position appears. For example, after
            // binding 0, 1 and 2 the value is 2, so scrolling back to 1 shows no animation, while
            // reaching 3 does.
            if (position > lastAnimatedPosition) {
                itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                lastAnimatedPosition = position;
            }
        }
    }

    /** The getTweets callback; its tasks reach this screen through activity. */
    public abstract class LoadCallback extends HttpClient.HttpCallback {
        public final Choose_Crash activity = Choose_Crash.this;
    }

    /** The chat_blocker callback. */
    public abstract class BlockCheckCallback extends HttpClient.HttpCallback {
        public final Choose_Crash activity = Choose_Crash.this;
    }

    /**
     * Requests the tweet list for username and category, showing the loader before the request is
     * sent.
     */
    public final void getTweet(final String username, final String category) {
        loading.show();
        final StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = Choose_Crash.chatPrefs.getString("chat_more", null);
        final String url = stringBuilder.append(baseUrl).append("/Chat/include/getTweets.php").toString();
        HttpRequest httpRequest = new UrlHttpRequest(url);
        // Tweet requests get a timeout of 7000, longer than the 5000 used for the profile, like
        // and coin requests.
        httpRequest.timeout = 7000;
        RequestParams params = new RequestParams();
        params.put("Username", username);
        params.put("Cat", category);
        params.put("Token", "YOUR_API_TOKEN");
        httpRequest.params = params;
        // Exactly one branch runs per reply. An exception posts TweetsErrorRunnable, an empty body
        // or an empty JSON array posts HideProgressRunnable, and any other body goes raw to
        // TweetListTask. All of them run through runOnUiThread, so the views change on the main
        // thread whichever thread delivers the callback.
        HttpClient.getInstance().execute(httpRequest, new LoadCallback() {
            @Override
            public void onResult(Exception e, HttpResponse source, String result) {
                if (e != null) {
                    runOnUiThread(new TweetsErrorRunnable(this));
                    e.printStackTrace();
                    return;
                }
                if (result.equals("") || result.equals("[]")) {
                    runOnUiThread(new HideProgressRunnable(this));
                }
                if (!result.equals("") && !result.equals("[]")) {
                    runOnUiThread(new TweetListTask(this, result));
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every Context use in this activity, including resource lookups, goes through the wrapper
        // returned by LocaleContextWrapper.wrap.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads chat_coin each time the screen returns to the front, so a balance stored
        // elsewhere in the meantime is shown.
        coinText.setText(chatPrefs.getString("chat_coin", null));
    }

    /**
     * Asks the server for one profile matching the given city and gender filters.
     * CrashLookupCallback decides from the raw body whether to fill the view, report a missing
     * profile or show an error.
     */
    public final void getCrash(final String city, final String gender) {
        final StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = Choose_Crash.chatPrefs.getString("chat_more", null);
        final String url = stringBuilder.append(baseUrl).append("/Chat/include/getCrash.php").toString();
        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 5000;
        RequestParams params = new RequestParams();
        params.put("City", city);
        params.put("Gender", gender);
        params.put("Token", "YOUR_API_TOKEN");
        httpRequest.params = params;
        HttpClient.getInstance().execute(httpRequest, new CrashLookupCallback(this));
    }

    /**
     * Fetches the signed-in user's own record from gauf.php; unlike the other requests here, it
     * sends no Token.
     */
    public final void loadOwnProfile(final String username) {
        final StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = Choose_Crash.chatPrefs.getString("chat_more", null);
        final String url = stringBuilder.append(baseUrl).append("/Chat/include/gauf.php").toString();
        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 5000;
        RequestParams params = new RequestParams();
        params.put("Username", username);
        httpRequest.params = params;
        // The onResult override replaces CoinRequestCallback's handling, so the getAllFriends
        // value reaches only its constructor. An error posts ShowErrorRunnable, a non-empty body
        // goes to ShowUserInfoRunnable, and an empty body does nothing.
        HttpClient.getInstance().execute(httpRequest, new CoinRequestCallback(this, "getAllFriends") {
            @Override
            public void onResult(Exception e, HttpResponse source, String result) {
                if (e != null) {
                    runOnUiThread(new ShowErrorRunnable(this));
                    e.printStackTrace();
                    return;
                }
                if (!result.equals("")) {
                    runOnUiThread(new ShowUserInfoRunnable(this, result));
                }
            }
        });
    }

    public void showBuyCoinDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(Choose_Crash.this);
        builder.customView(R.layout.layout_coin, false);
        dialog2 = builder.show();
        // The buttons are looked up after show(), when the custom layout_coin view is part of the
        // dialog.
        cLater = (Button) dialog2.findViewById(R.id.cancelButton3);
        pay = (Button) dialog2.findViewById(R.id.payButton3);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                Choose_Crash crash = Choose_Crash.this;
                // The fixed price string is parsed with Long.valueOf into an amount of 10000. The
                // merchantId comes from chat_more2 and the description is the stored username, and
                // the outcome comes back through PaymentRequestCallback.
                String price = "10000";
                Long amount = Long.valueOf(price);
                PaymentManager.getInstance(crash);
                PaymentRequest paymentRequest = new PaymentRequest();
                paymentRequest.merchantId = chatPrefs.getString("chat_more2", null);
                paymentRequest.amount = amount;
                paymentRequest.description = userProfilePrefs.getString("username", null);
                paymentRequest.callbackUrl = "back://vffcoin";
                paymentRequest.mobile = "09000000000";
                paymentRequest.email = "pay@shop.example";
                PaymentManager.getInstance(crash.getApplicationContext()).startPayment(paymentRequest, new PaymentRequestCallback(crash));
                Toast.makeText(Choose_Crash.this, "بعد از پرداخت 100 سکه دریافت خواهید کرد", Toast.LENGTH_LONG).show();
            }
        });
        cLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });
    }

    /**
     * Tweet-button hint gated by FIRSTRUN7. It is not cancelable and is drawn with a large radius
     * of 110 around the tweetsAdd2 container.
     */
    public static void showTweetTutorial(Choose_Crash crash) {
        SharedPreferences firstRunPrefs = crash.getApplicationContext().getSharedPreferences("FirstRun7", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = firstRunPrefs.edit();
        if (firstRunPrefs.getBoolean("FIRSTRUN7", true)) {
            Typeface typeface = Typeface.createFromAsset(crash.getAssets(), "fonts/Rshab.ttf");
            View target = crash.findViewById(R.id.tweetsAdd2);
            TapTarget tapTarget = TapTarget.forView(target, "توییت فارسی", "از این قسمت توییت ثبت کن و بیشتر دیده شو ! همچنین با فعالیت در این بخش سکه رایگان بدست بیار.");
            tapTarget.outerCircleColor(R.color.red7);
            tapTarget.outerCircleAlpha(0.95f);
            tapTarget.targetCircleColor(R.color.tap_target_circle);
            tapTarget.titleTextSize(18);
            tapTarget.titleTextColor(R.color.tap_dim_color);
            tapTarget.descriptionTextSize(14);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            tapTarget.titleTextColor(R.color.tap_text_color);
            tapTarget.descriptionTextColor(R.color.tap_text_color);
            tapTarget.textTypeface(typeface);
            tapTarget.dimColor(R.color.tap_dim_color);
            tapTarget.drawShadow(true);
            tapTarget.cancelable(false);
            tapTarget.tintTarget(true);
            tapTarget.transparentTarget(true);
            tapTarget.targetRadius(110);
            TapTargetView.showFor(crash, tapTarget, new CrashTargetListener(crash));
            editor.putBoolean("FIRSTRUN7", false);
            editor.commit();
        }
    }

    /**
     * Sends the stored device id to chat_blocker.php. Only a body exactly equal to blocked posts
     * BlockedRunnable, so a leading byte order mark or trailing whitespace would not match; any
     * other body is ignored, and a failed request posts BlockCheckErrorRunnable.
     */
    public final void checkBlock(final String deviceId) {
        final StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = Choose_Crash.chatPrefs.getString("chat_more", null);
        final String url = stringBuilder.append(baseUrl).append("/Chat/include/chat_blocker.php").toString();
        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 7000;
        RequestParams params = new RequestParams();
        params.put("User_DI", deviceId);
        httpRequest.params = params;
        HttpClient.getInstance().execute(httpRequest, new BlockCheckCallback() {
            @Override
            public void onResult(Exception e, HttpResponse source, String result) {
                if (e != null) {
                    runOnUiThread(new BlockCheckErrorRunnable(this));
                    e.printStackTrace();
                    return;
                }
                if (result.equals("blocked")) {
                    runOnUiThread(new BlockedRunnable(this));
                }
            }
        });
    }

    /**
     * Static, so dialog handlers can call it with the activity. varName is sent as what_is_mission
     * and also given to CoinRequestCallback, so the callback gets the same mission name the server
     * did.
     */
    public static void sendCoinRequest(Choose_Crash crash, String varName, String UN) {
        final StringBuilder stringBuilder = new StringBuilder();
        String duck = chatPrefs.getString("chat_more", null);
        final String url = stringBuilder.append(duck).append("/Chat/include/UserCoini.php").toString();
        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 5000;
        RequestParams params = new RequestParams();
        params.put("what_is_mission", varName);
        params.put("Username", UN);
        params.put("Token", "YOUR_API_TOKEN");
        httpRequest.params = params;
        HttpClient.getInstance().execute(httpRequest, new CoinRequestCallback(crash, varName));
    }

    /**
     * Slide-in dialog with three sort choices; each listener gets both the activity and the
     * dialog.
     */
    public static void showSortDialog(Choose_Crash crash) {
        TweetDialog dialog = new TweetDialog(crash, R.style.DialogSlideAnim);
        View view = LayoutInflater.from(crash).inflate(R.layout.crash_shop, (LinearLayout) crash.findViewById(R.id.activityCrashShop));
        view.findViewById(R.id.shop_tweet).setOnClickListener(new TweetSortListener(crash, dialog));
        view.findViewById(R.id.shop_game).setOnClickListener(new PopularTweetSortListener(crash, dialog));
        view.findViewById(R.id.shop_chat).setOnClickListener(new NewTweetSortListener(crash, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Not cancelable and with only a positive button, so the user can leave it only through
     * ChargeWalletDialogListener's button.
     */
    public static void showCoinDialog(Choose_Crash crash) {
        AlertDialog.Builder builder = new AlertDialog.Builder(crash);
        builder.setTitle("Get Your Coin");
        builder.setCancelable(false);
        builder.setMessage("پرداخت با موفقیت ثبت شد برای دریافت سکه و شارژ حساب خود کلیک کنید.");
        builder.setPositiveButton("شارژ حساب", new ChargeWalletDialogListener(crash));
        builder.show();
    }

    private void showTweetDialog() {
        // A new dialog and view are built on every call and replace the fields;
        // TweetSubmitListener receives only the activity.
        tweetDialog = new TweetDialog(Choose_Crash.this, R.style.DialogSlideAnim);
        tweetView = LayoutInflater.from(Choose_Crash.this).inflate(R.layout.tweet_layout, (LinearLayout) findViewById(R.id.tweetlayout));
        tweetView.findViewById(R.id.tweet_button).setOnClickListener(new TweetSubmitListener(Choose_Crash.this));
        tweetDialog.setContentView(tweetView);
        tweetDialog.show();
    }

    /**
     * Likes tweetId as the stored chat_user, and the outcome goes to TweetLikeCallback.
     */
    public static void likeTweet(Choose_Crash crash, final String tweetId) {
        final StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = chatPrefs.getString("chat_more", null);
        final String url = stringBuilder.append(baseUrl).append("/Chat/include/AddLikeForTweet.php").toString();
        HttpRequest httpRequest = new UrlHttpRequest(url);
        httpRequest.timeout = 5000;
        RequestParams params = new RequestParams();
        params.put("Username", chatPrefs.getString("chat_user", null));
        params.put("ID", tweetId);
        params.put("Token", "YOUR_API_TOKEN");
        httpRequest.params = params;
        HttpClient.getInstance().execute(httpRequest, new TweetLikeCallback(crash));
    }

    // Empties the tweet list and the slots that back the adapter's count.
    public static void clearTweets(Choose_Crash crash) {
        // Any exception is only printed, so a call while tweets or recyclerView is still null
        // leaves everything as it was.
        try {
            crash.recyclerView.removeAllViewsInLayout();
            HashMap<String, Object> hashMap = new HashMap<>();
            crash.recyclerView.removeAllViewsInLayout();
            tweets.remove(hashMap);
            tweets.clear();
            // tweetSlots is rebuilt from the size after clear, which is zero, so getItemCount
            // drops to 0; the adapter is not notified here.
            String[] emptySlots = tweetSlots = new String[tweets.size()];
            tweets.remove(emptySlots);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
