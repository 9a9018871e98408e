/*
 * Builds a music home screen of seven horizontal lists, each filled from network requests and
 * shown by its own adapter. onCreateView does the setup in order: it finds the views, creates the
 * static row lists and key arrays, attaches one reversed horizontal layout manager and one adapter
 * per list, and then starts the load methods. Each load posts its parse to the UI thread, appends
 * HashMap rows to its static list, rebuilds the matching key array from the rows' "id" values and
 * notifies its adapter. Adapters count rows by the key array but bind by position from the row
 * list, so the two must be rebuilt together. A failed request calls hideLoading, which stops the
 * spinner and shows a reload button that clears every list and repeats the loads. The screen also
 * sets up a rate button, a VIP button driven by stored sign-up and VIP flags, an optional update
 * check and a one-time tap-target hint on the VIP button.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import play.vmusic.app.GoToVip;
import play.vmusic.app.R;

/**
 * A Fragment whose state is split in two. The instance fields hold the views of the current
 * layout. The static fields hold the row lists, key arrays and adapters, which every load
 * callback, adapter and the reload handler reach by name.
 */
public class MusicHomeFragment extends Fragment {

    /**
     * userPrefs holds "username", where an empty value means not signed up, and oneTimePrefs holds
     * "getVIP", where "1" marks a VIP. chatPrefs is passed to every URL builder. defaultPrefs is
     * re-read from the app's default preferences before each set of loads to check the section
     * switches.
     */
    public SharedPreferences userPrefs, defaultPrefs, oneTimePrefs, chatPrefs;

    /**
     * Shown by every load call. It is hidden by hideLoading after a failed request, or by
     * ParseMusicRunnable once album rows have been parsed.
     */
    public AVLoadingIndicatorView loadingIndicator;
    public Button reloadButton;
    /**
     * Each section heading is made visible by its adapter the first time it binds a row, so a
     * section that never receives rows keeps the visibility its layout gives it.
     */
    public TextView featuredTitle, chartTitle, trendTitle, videoTitle, trackTitle;
    /**
     * rateButton blinks and opens the store page. vipButton leads to GoToVip, or is made
     * unclickable for a user who is already VIP.
     */
    public ImageView rateButton, vipButton;
    public Button upgradeButton;
    public TextView upgradeTitle,upgradeSubtitle;
    public ImageView upgradeIcon;

    /**
     * Static, so they belong to the class rather than to one fragment: each onCreateView replaces
     * them with fresh lists, and later callbacks append to whichever lists are current. Rows map
     * the response's field names and some section-specific lowercase keys to string values, and
     * only the UI thread changes them.
     */
    public static List<HashMap<String, Object>> featuredData,
            chartData,
            trendData,
            collocationData,
            videoData,
            sliderData,
            trackData;
    /**
     * Each key array holds the "id" of every row in its list, in the same order. Its length is the
     * item count the matching adapter reports, so it must never be longer than its list, or
     * onBindViewHolder would ask for a row past the end.
     */
    public static String[] featuredKeys;
    public static String[] chartKeys;
    public static String[] trendKeys;
    public static String[] collocationKeys;
    public static String[] videoKeys;
    public static String[] sliderKeys, trackKeys;

    /**
     * Static so the reload handler and the load callbacks can notify them by name. onCreateView
     * creates a new set each time, and a callback notifies whichever set is current when its reply
     * arrives.
     */
    public static FeaturedAdapter featuredAdapter;
    public static ChartAdapter chartAdapter;
    public static TrendAdapter trendAdapter;
    public static CollocationAdapter collocationAdapter;
    public static VideoAdapter videoAdapter;
    public static SliderAdapter sliderAdapter;
    public static TrackAdapter trackAdapter;

    public RelativeLayout headerLayout;

    /**
     * One RecyclerView per section. Each gets its own adapter and its own LayoutManager below.
     */
    public RecyclerView featuredList, chartList, trendList, collocationList, videoList, sliderList, trackList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself. Passing the container still lets the root's layout params be resolved against
        // it.
        View rootView = inflater.inflate(R.layout.fragment_music_home, container, false);

        // getContext() is usable here because a fragment is attached to its host before
        // onCreateView runs.
        userPrefs = getContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        oneTimePrefs = getContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        chatPrefs = getContext().getSharedPreferences("chat", Context.MODE_PRIVATE);


        // These lookups sit in a try, so any exception is printed and the rest of the setup still
        // runs.
        try {
            headerLayout = rootView.findViewById(R.id.nav_header);
            upgradeButton = rootView.findViewById(R.id.upgradeButton);
            upgradeIcon = rootView.findViewById(R.id.upgradeIcon);
            upgradeTitle = rootView.findViewById(R.id.upgradeTitle);
            upgradeSubtitle = rootView.findViewById(R.id.upgradeSubTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }

//        ------------------------------------ Get Controls Reference ---------------------------------------

        // Text Fields
        featuredTitle = rootView.findViewById(R.id.featured_title);
        videoTitle = rootView.findViewById(R.id.video_title);
        chartTitle = rootView.findViewById(R.id.chart_title);
        trendTitle = rootView.findViewById(R.id.trend_title);
        trackTitle = rootView.findViewById(R.id.track_title);

        // Image View & Buttons
        rateButton = rootView.findViewById(R.id.rate_button);
        vipButton = rootView.findViewById(R.id.vip_button);
        reloadButton = rootView.findViewById(R.id.reload_button);

        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.avi);

        // Recycler Views
        trackList = rootView.findViewById(R.id.trackList);
        featuredList = rootView.findViewById(R.id.featuredList);
        chartList = rootView.findViewById(R.id.chartList);
        trendList = rootView.findViewById(R.id.trendList);
        collocationList = rootView.findViewById(R.id.collocationList);
        videoList = rootView.findViewById(R.id.videoList);
        sliderList = rootView.findViewById(R.id.sliderList);

        // Opens the app's store page as a web link. NO_HISTORY keeps the opened page out of the
        // back stack once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK lets it open as
        // a separate task.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=play.vmusic.app");

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


                // If no app can handle the http link, startActivity throws
                // ActivityNotFoundException and the store-scheme link for the same app is tried
                // instead. An exception from that second start is not caught here.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=play.vmusic.app")));

                }

                // The long toast asking for a rating appears after either start call returns,
                // whichever intent was used.
                Toast.makeText(getActivity(),"با نظر 5 ستاره از ما حمایت کنید",Toast.LENGTH_LONG).show();
            }
        });

        // R.anim.blink is set on the rate button with setAnimation; how long it runs and whether
        // it repeats is defined in that resource.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        rateButton.setAnimation(anim);

        // Only a user with a non-empty "username" is sent to GoToVip; anyone else gets a long
        // toast and stays on this screen. The default is "", so a missing key and an empty string
        // both count as not signed up.
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userPrefs.getString("username", "").equals("")) {
                    Intent goToVip = new Intent(getActivity(), GoToVip.class);
                    startActivity(goToVip);
                } else {
                    Toast.makeText(getActivity(), "برای ارتقای حساب ابتدا ثبت نام کنید", Toast.LENGTH_LONG).show();
                }
            }
        });


        //Check Vip Status
        if (!userPrefs.getString("username", "").equals("") && oneTimePrefs.getString("getVIP", "").equals("1")) {
            vipButton.setBackground(getResources().getDrawable(R.drawable.ic_vip_is));
            vipButton.setClickable(false);
        } else {
            vipButton.setBackground(getResources().getDrawable(R.drawable.ic_vip));
        }


        int Depth = new Random().nextInt((10 - 1) + 1) + 1;
        rateButton.setBackground(getResources().getDrawable(R.drawable.ic_star));

        // Empties every section and retries it in the same order and with the same preference
        // checks as the first load, then hides itself. hideLoading shows it again if any request fails.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every section loads anew, so the rows of those that had loaded go first, or they
                // would be listed twice.
                for (List<HashMap<String, Object>> data : List.of(featuredData, chartData, trendData,
                        collocationData, videoData, sliderData, trackData)) {
                    data.clear();
                }
                // All seven key arrays now share one zero-length array. Every load replaces its
                // key array with a new one rather than writing into it, so the sharing does no
                // harm, and each adapter reports 0 items.
                featuredKeys = chartKeys = trendKeys = collocationKeys = videoKeys = sliderKeys = trackKeys = new String[0];
                // Both List.of loops need every list and adapter to be non-null, because List.of
                // throws NullPointerException on a null element. onCreateView assigns all of them
                // before it returns, and a click is handled only after that. Notifying after the
                // key reset makes every list drop its rows at once, before any reply arrives.
                for (RecyclerView.Adapter<?> adapter : List.of(featuredAdapter, chartAdapter, trendAdapter,
                        collocationAdapter, videoAdapter, sliderAdapter, trackAdapter)) {
                    adapter.notifyDataSetChanged();
                }

                // show playlist
                defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                boolean show = defaultPrefs.getBoolean("show_playlist", true);
                if (show) loadTools();

                // show collocation
                defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                show = defaultPrefs.getBoolean("show_collocations", true);
                if (show) loadCollocations();

                // These six always load on reload. Their replies can come back in any order, and
                // each touches only its own list, except that loadTools and loadSliders both
                // append to sliderData.
                loadTracks();
                loadAlbums();
                loadVideos();
                loadSliders();
                loadTrends();
                loadCharts();


                reloadButton.setVisibility(View.GONE);
            }
        });

        // Implement Variables
        featuredData = new ArrayList<>();
        // The key arrays start at length 0, so every adapter reports no items until a response
        // rebuilds its keys. The lists and keys must exist before the adapters are attached and
        // the loads start, because getItemCount reads the keys and the callbacks append to the lists.
        featuredKeys = new String[featuredData.size()];
        chartData = new ArrayList<>();
        chartKeys = new String[chartData.size()];
        trendData = new ArrayList<>();
        trendKeys = new String[trendData.size()];
        collocationData = new ArrayList<>();
        collocationKeys = new String[collocationData.size()];
        videoData = new ArrayList<>();
        videoKeys = new String[videoData.size()];
        sliderData = new ArrayList<>();
        sliderKeys = new String[sliderData.size()];
        trackData = new ArrayList<>();
        trackKeys = new String[trackData.size()];

        // Set Recycler View Layout Manager
        final LinearLayoutManager mFeaturedLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager mChartLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager mTrackLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager mVideoLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager mCollocationLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager mSliderLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        final LinearLayoutManager mTrendLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);

        // Set Linear Layout Manager
        featuredList.setLayoutManager(mFeaturedLayoutManager);
        chartList.setLayoutManager(mChartLayoutManager);
        trendList.setLayoutManager(mTrendLayoutManager);
        sliderList.setLayoutManager(mSliderLayoutManager);
        collocationList.setLayoutManager(mCollocationLayoutManager);
        videoList.setLayoutManager(mVideoLayoutManager);
        trackList.setLayoutManager(mTrackLayoutManager);

        featuredList.hasFixedSize();
        chartList.hasFixedSize();
        trendList.hasFixedSize();
        collocationList.hasFixedSize();
        videoList.hasFixedSize();
        sliderList.hasFixedSize();
        trackList.hasFixedSize();

        // Set Adapter
        featuredAdapter = new FeaturedAdapter(getActivity());
        chartAdapter = new ChartAdapter(getActivity());
        trendAdapter = new TrendAdapter(getActivity());
        collocationAdapter = new CollocationAdapter(getActivity());
        videoAdapter = new VideoAdapter(getActivity());
        sliderAdapter = new SliderAdapter(getActivity());
        trackAdapter = new TrackAdapter(getActivity());

        // Set RecyclerView Adapter
        featuredList.setAdapter(featuredAdapter);
        chartList.setAdapter(chartAdapter);
        trendList.setAdapter(trendAdapter);
        collocationList.setAdapter(collocationAdapter);
        videoList.setAdapter(videoAdapter);
        sliderList.setAdapter(sliderAdapter);
        trackList.setAdapter(trackAdapter);

        // show playlist
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        boolean show = defaultPrefs.getBoolean("show_playlist", true);
        if (show) loadTools();

        // show collocation
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        show = defaultPrefs.getBoolean("show_collocations", true);
        if (show) loadCollocations();


        // The call order only sets the order in which requests are sent; each list fills whenever
        // its own reply arrives.
        loadTracks();
        loadAlbums();
        loadVideos();
        loadSliders();
        loadTrends();
        loadCharts();


        // Check for app update
        if (userPrefs.getString("HOV", "").equals("VER")) {
            StringBuilder sb = new StringBuilder();
            String URL = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/update_app2.php");

            ApiRequest jr = new JsonArrayRequest(0, URL, null, new UpdateCheckListener(this), new UpdateCheckErrorListener(this));

            // The update check gets its own retry policy, unlike the section loads, which set only
            // a timeout.
            jr.retryPolicy = new TimeoutRetryPolicy(30000, 1, 1.0f);
            Preconditions.requestQueue(getActivity()).add(jr);
            jr.shouldCache = false;
        }


        //**** Run first time *****
        SharedPreferences hotsalePrefs = getContext().getSharedPreferences("FirstRun6", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = hotsalePrefs.edit();

        Boolean hotsaleFirst = hotsalePrefs.getBoolean("FIRSTRUN6", true);
        if (hotsaleFirst) {
            // The typeface is loaded from assets each time the hint shows; createFromAsset throws
            // if the font file is missing.
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Lshab.ttf");
            FragmentActivity activity = getActivity();
            // The hint targets the same vip_button view that is held in vipButton.
            View vipView = rootView.findViewById(R.id.vip_button);
            TapTarget target = TapTarget.forView(vipView,
                    "ارتقای حساب",
                    "درصورتی که" + " " + "مایل بودید از امکانات ویژه ای بهرمند شوید از این بخش vip" + " " + "شوید !");
            // These TapTarget setters take color resource ids, not packed color values.
            target.outerCircleColor(R.color.white);
            target.outerCircleAlpha(0.85f);
            target.targetCircleColor(R.color.dark_slate_gray);
            target.titleTextSize(24);
            target.titleTextColor(R.color.md_deep_orange_900);
            target.descriptionTextSize(18);
            target.descriptionTextColor(R.color.md_deep_orange_900);
            target.titleTextColor(R.color.md_deep_orange_900);
            target.descriptionTextColor(R.color.md_deep_orange_900);
            target.textTypeface(typeface);
            target.dimColor(R.color.md_blue_grey_500);
            // cancelable(true) lets a tap outside the target dismiss the hint. A tap on the target
            // itself goes to onTargetClick below.
            target.cancelable(true);
            target.tintTarget(true);
            target.transparentTarget(true);
            target.drawShadow(true);
            target.targetRadius(60);
            // showFor draws the hint over the whole activity window and passes target taps to the
            // listener.
            TapTargetView.showFor(activity, target,
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            // Tapping the highlighted VIP button only dismisses the hint and shows
                            // a short toast; it does not open GoToVip.
                            view.dismiss(true);
                            Toast.makeText(MusicHomeFragment.this.getActivity(), "ابتدا ثبت نام کنید", Toast.LENGTH_SHORT).show();
                        }
                    });

            // The flag is written as soon as the hint is shown, not when it is dismissed, so it
            // appears only once even if the user leaves without answering. commit() writes
            // synchronously before onCreateView returns.
            editor.putBoolean("FIRSTRUN6", false);
            editor.commit();
        }


        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Static and given the fragment, so each load's error path can call it from a runOnUiThread
     * lambda. It stops the spinner and shows the reload button. Any exception it raises is printed
     * instead of thrown.
     */
    public static void hideLoading(MusicHomeFragment musicHomeFragment) {
        try {
            musicHomeFragment.loadingIndicator.hide();
            musicHomeFragment.reloadButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the album rows (Cate "album_select", Page "0") for the featured list. A transport
     * error calls hideLoading, and an empty body or a bare "[]" adds nothing. Otherwise every row
     * is parsed on the UI thread and appended to featuredData, and the key array is rebuilt from
     * all rows.
     */
    public final void loadAlbums() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest albumRequest= new UrlHttpRequest(server_url);
        // Every section request uses this same timeout and Page "0", so each load fetches only the
        // first page.
        albumRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "album_select");
       // The default is null, so when no username is stored, null is passed as the "Username"
       // value.
       prtm.put("Username",userPrefs.getString("username",null));

        albumRequest.params = prtm;

        // execute does not wait for the reply. onResult is called later with either an exception
        // or a body.
        HttpClient.getInstance().execute(albumRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                // A reply that lands after the fragment has left its activity has no screen to
                // update.
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                // A non-null e means the request itself failed; response and body are not read on
                // this path.
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    // Parsing and list changes run on the UI thread, the same thread that binds
                    // rows, so an adapter never sees a list halfway through an update.
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            // A body that is not a JSON array throws JSONException here, before
                            // any row is added, and the exception is only printed.
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                // Every album row is tagged "wdo" = "album" and "flag" = "0", so
                                // the featured click listener gets these values with the row.
                                String what = "album";
                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                // putTrackKeys runs first so that the puts below win on shared
                                // keys: "Img", "Name" and "Artist" end up holding the album's
                                // Image, Album and Artist fields. A row missing any of the 17
                                // track keys throws JSONException, which ends the whole loop.
                                putTrackKeys(popupData, object_popup);
                                popupData.put("id", object_popup.getString("ID"));
                                popupData.put("casvid", object_popup.getString("CasVID"));
                                popupData.put("Img", object_popup.getString("Image"));
                                popupData.put("Name", object_popup.getString("Album"));
                                popupData.put("Artist", object_popup.getString("Artist"));
                                popupData.put("genre", object_popup.getString("Genre"));
                                popupData.put("content", object_popup.getString("Content"));
                                popupData.put("year", object_popup.getString("Year"));
                                popupData.put("like", object_popup.getString("Like"));
                                popupData.put("flag", "0");
                                popupData.put("wdo", what);
                                featuredData.add(popupData);
                            }
                            // Keys are rebuilt from the whole list, so rows kept from an earlier
                            // load are still counted. Example: with 2 rows present and 3 arriving,
                            // the new array holds 5 ids in list order. If the loop throws partway
                            // through, the rows already appended stay in featuredData but this
                            // rebuild is skipped, so the adapter keeps the old count.
                            featuredKeys = new String[featuredData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < featuredKeys.length; i++) {
                                item = featuredData.get(i);
                                featuredKeys[i] = (String) item.get("id");
                            }
                            // Notifying comes after the new keys are in place, because
                            // getItemCount reads featuredKeys.
                            featuredAdapter.notifyDataSetChanged();
                            // The rows are parsed above: ParseMusicRunnable only refreshes, hides the spinner and asks for the ads header.
                            new ParseMusicRunnable(new Loader(MusicHomeFragment.this), "[]").run();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches "tools_select" from the tools slider endpoint and fills sliderData with the same
     * field mapping as loadSliders. When both run, the slider list shows the rows of both replies,
     * in whichever order they arrive.
     */
    public final void loadTools() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/Tools_slider.php");

        HttpRequest toolsRequest= new UrlHttpRequest(server_url);
        toolsRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "tools_select");
        prtm.put("Username",userPrefs.getString("username",null));

        toolsRequest.params = prtm;

        HttpClient.getInstance().execute(toolsRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                // Tool rows are not track rows, so putTrackKeys is not used. "Img"
                                // is stored as "Cover" and "Timed" as "time"; SliderAdapter reads
                                // "Title", "Content", "WDO", "Cover" and "Icon".
                                popupData.put("id", object_popup.getString("ID"));
                                popupData.put("Title", object_popup.getString("Title"));
                                popupData.put("Content", object_popup.getString("Content"));
                                popupData.put("link", object_popup.getString("Link"));
                                popupData.put("button", object_popup.getString("Button"));
                                popupData.put("email", object_popup.getString("Email"));
                                popupData.put("time", object_popup.getString("Timed"));
                                popupData.put("Icon", object_popup.getString("Icon"));
                                popupData.put("Cover", object_popup.getString("Img"));
                                // WDO is stored as received. SliderAdapter later splits it on
                                // commas and needs at least three parts.
                                popupData.put("WDO", object_popup.getString("WDO"));
                                sliderData.add(popupData);
                            }
                            // The key array is rebuilt from every slider row, including the rows
                            // loadSliders appended, so rows from both loads are counted.
                            sliderKeys = new String[sliderData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < sliderKeys.length; i++) {
                                item = sliderData.get(i);
                                sliderKeys[i] = (String) item.get("id");
                            }
                            sliderAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches "collocations_select" into collocationData, and is called only while
     * "show_collocations" is on. Rows use the album field mapping but without the "wdo" and "flag"
     * tags.
     */
    public final void loadCollocations() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest colocationsRequest= new UrlHttpRequest(server_url);
        colocationsRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "collocations_select");
        prtm.put("Username",userPrefs.getString("username",null));

        colocationsRequest.params = prtm;

        HttpClient.getInstance().execute(colocationsRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                // Same override order as the album rows: Image, Album and Artist
                                // replace the track values of "Img", "Name" and "Artist".
                                putTrackKeys(popupData, object_popup);
                                popupData.put("id", object_popup.getString("ID"));
                                popupData.put("casvid", object_popup.getString("CasVID"));
                                popupData.put("Img", object_popup.getString("Image"));
                                popupData.put("Name", object_popup.getString("Album"));
                                popupData.put("Artist", object_popup.getString("Artist"));
                                popupData.put("genre", object_popup.getString("Genre"));
                                popupData.put("content", object_popup.getString("Content"));
                                popupData.put("year", object_popup.getString("Year"));
                                popupData.put("like", object_popup.getString("Like"));
                                collocationData.add(popupData);
                            }
                            collocationKeys = new String[collocationData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < collocationKeys.length; i++) {
                                item = collocationData.get(i);
                                collocationKeys[i] = (String) item.get("id");
                            }
                            collocationAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches "mvideo_select" into videoData. Besides the track keys, each row gets "url", "caty",
     * "dsc" and "Best", and VideoAdapter compares "Best" with "1" to decide on the VIP marks.
     */
    public final void loadVideos() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest videosRequest= new UrlHttpRequest(server_url);
        videosRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "mvideo_select");
        prtm.put("Username",userPrefs.getString("username",null));

        videosRequest.params = prtm;

        HttpClient.getInstance().execute(videosRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                putTrackKeys(popupData, object_popup);
                                popupData.put("id", object_popup.getString("ID"));
                                // The video's "Ccid" field is stored under the same "casvid" key
                                // that album and track rows use.
                                popupData.put("casvid", object_popup.getString("Ccid"));
                                popupData.put("Img", object_popup.getString("Img"));
                                popupData.put("Name", object_popup.getString("Name"));
                                popupData.put("Artist", object_popup.getString("Artist"));
                                popupData.put("caty", object_popup.getString("Caty"));
                                popupData.put("dsc", object_popup.getString("Dsc"));
                                popupData.put("url", object_popup.getString("Url"));
                                // The like count comes from "Slikes" for videos and tracks, from
                                // "Likes" for trends and from "Like" for albums, and is stored
                                // under "like" in every case.
                                popupData.put("like", object_popup.getString("Slikes"));
                                // Rewrites the "Best" value that putTrackKeys copied, from the
                                // same field. VideoAdapter calls equals on this value, and
                                // getString guarantees it is present.
                                popupData.put("Best", object_popup.getString("Best"));
                                videoData.add(popupData);
                            }
                            videoKeys = new String[videoData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < videoKeys.length; i++) {
                                item = videoData.get(i);
                                videoKeys[i] = (String) item.get("id");
                            }
                            videoAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches "slider_select" into sliderData with the same mapping as loadTools. Unlike
     * loadTools, it does not depend on a setting.
     */
    public final void loadSliders() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest slidersRequest= new UrlHttpRequest(server_url);
        slidersRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "slider_select");
        prtm.put("Username",userPrefs.getString("username",null));

        slidersRequest.params = prtm;

        HttpClient.getInstance().execute(slidersRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                popupData.put("id", object_popup.getString("ID"));
                                popupData.put("Title", object_popup.getString("Title"));
                                popupData.put("Content", object_popup.getString("Content"));
                                popupData.put("link", object_popup.getString("Link"));
                                popupData.put("button", object_popup.getString("Button"));
                                popupData.put("email", object_popup.getString("Email"));
                                popupData.put("time", object_popup.getString("Timed"));
                                popupData.put("Icon", object_popup.getString("Icon"));
                                popupData.put("Cover", object_popup.getString("Img"));
                                popupData.put("WDO", object_popup.getString("WDO"));
                                sliderData.add(popupData);
                            }
                            sliderKeys = new String[sliderData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < sliderKeys.length; i++) {
                                item = sliderData.get(i);
                                sliderKeys[i] = (String) item.get("id");
                            }
                            sliderAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches "track_select" into trackData. Track rows carry the most fields, adding "mcid",
     * "tags", "quality" and a lowercase "best" alongside the "Best" from putTrackKeys.
     */
    public final void loadTracks() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest trackRequest= new UrlHttpRequest(server_url);
        trackRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "track_select");
        prtm.put("Username",userPrefs.getString("username",null));

        trackRequest.params = prtm;

        HttpClient.getInstance().execute(trackRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                putTrackKeys(popupData, object_popup);
                                popupData.put("id", object_popup.getString("ID"));
                                popupData.put("casvid", object_popup.getString("CasVID"));
                                popupData.put("mcid", object_popup.getString("MCID"));
                                popupData.put("Img", object_popup.getString("Img"));
                                popupData.put("Name", object_popup.getString("Name"));
                                popupData.put("Artist", object_popup.getString("Artist"));
                                popupData.put("caty", object_popup.getString("Caty"));
                                popupData.put("dsc", object_popup.getString("Dsc"));
                                popupData.put("tags", object_popup.getString("Tags"));
                                popupData.put("url", object_popup.getString("Url"));
                                popupData.put("quality", object_popup.getString("Quality"));
                                popupData.put("like", object_popup.getString("Slikes"));
                                popupData.put("best", object_popup.getString("Best"));
                                trackData.add(popupData);
                            }
                            trackKeys = new String[trackData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < trackKeys.length; i++) {
                                item = trackData.get(i);
                                trackKeys[i] = (String) item.get("id");
                            }
                            trackAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches "trend_select" into trendData. Its callback is a TrendCallback, an HttpCallback
     * subclass that also exposes this fragment as homeFragment.
     */
    public final void loadTrends() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url =  IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest trendsRequest= new UrlHttpRequest(server_url);
        trendsRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "trend_select");
        prtm.put("Username",userPrefs.getString("username",null));

        trendsRequest.params = prtm;

        HttpClient.getInstance().execute(trendsRequest, new TrendCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                putTrackKeys(popupData, object_popup);
                                popupData.put("id", object_popup.getString("ID"));
                                // "Img", "Name" and "Artist" are replaced from the trend row's
                                // fields of the same name, so their values match what putTrackKeys
                                // copied.
                                popupData.put("Img", object_popup.getString("Img"));
                                popupData.put("Name", object_popup.getString("Name"));
                                popupData.put("Artist", object_popup.getString("Artist"));
                                popupData.put("publication", object_popup.getString("Publication"));
                                popupData.put("dsc", object_popup.getString("Dsc"));
                                popupData.put("like", object_popup.getString("Likes"));
                                trendData.add(popupData);
                            }
                            trendKeys = new String[trendData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < trendKeys.length; i++) {
                                item = trendData.get(i);
                                trendKeys[i] = (String) item.get("id");
                            }
                            trendAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /** Chart rows come from "chart_select": track rows, shown in the chart list. */
    public final void loadCharts() {
        // Load Data
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        String server_url = IntentUtils.appendPreference(chatPrefs, "chat_more", null, sb, "/music/get.php");

        HttpRequest chartRequest= new UrlHttpRequest(server_url);
        chartRequest.timeout = 7000;

        RequestParams prtm = IntentUtils.requestParams("Page", "0",
                "Cate", "chart_select");
        prtm.put("Username",userPrefs.getString("username",null));

        chartRequest.params = prtm;

        HttpClient.getInstance().execute(chartRequest, new HttpClient.HttpCallback() {
            @Override
            public void onResult(Exception e, HttpResponse response, String body) {
                if (MusicHomeFragment.this.getActivity() == null) {
                    return;
                }
                if (e != null) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(() -> hideLoading(MusicHomeFragment.this));
                    e.printStackTrace();
                } else if (!body.equals("") && !body.equals("[]")) {
                    MusicHomeFragment.this.getActivity().runOnUiThread(()-> {

                        try {

                            HashMap<String, Object> popupData;
                            JSONArray json_popup;
                            json_popup = new JSONArray(body);

                            for (int i = 0; i < json_popup.length(); i++) {

                                JSONObject object_popup = json_popup.getJSONObject(i);
                                popupData = new HashMap<>();
                                // Chart rows add only the lowercase "id" key, so the "Img", "Name"
                                // and "Artist" values that ChartAdapter binds are the track values
                                // copied by putTrackKeys.
                                putTrackKeys(popupData, object_popup);
                                popupData.put("id", object_popup.getString("ID"));
                                chartData.add(popupData);
                            }
                            chartKeys = new String[chartData.size()];
                            HashMap<String, Object> item;
                            for (int i = 0; i < chartKeys.length; i++) {
                                item = chartData.get(i);
                                chartKeys[i] = (String) item.get("id");
                            }
                            chartAdapter.notifyDataSetChanged();
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    /** The keys of a track row, which the click listeners pass on to Detail_Music as extras. */
    public static final String[] TRACK_KEYS = {"ID", "Name", "Artist", "Model", "Link", "Img", "NamesAlbum", "Date", "View",
            "Likes", "Liked", "Faves", "Faved", "Category", "MusicType", "MusicText", "Best"};

    /**
     * Copies each of the 17 TRACK_KEYS into the map under the same name. getString turns numbers
     * and booleans into text, and throws JSONException when a key is missing, so one absent key
     * rejects the row and ends the caller's parse loop.
     */
    public static void putTrackKeys(HashMap<String, Object> map, JSONObject row) throws JSONException {
        for (String key : TRACK_KEYS) map.put(key, row.getString(key));
    }

    /** The featured-list owner that ParseMusicRunnable posts its refresh and ads request through. */
    public static class Loader {
        public final MusicHomeFragment fragment;

        public Loader(MusicHomeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The trend list's callback; its runnables (ProgressHider) reach the fragment through homeFragment. */
    public abstract class TrendCallback extends HttpClient.HttpCallback {
        public final MusicHomeFragment homeFragment = MusicHomeFragment.this;
    }


//    ------------------------------------ Featured Slider --------------------------------------
    public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedHolder> {
        /**
         * The enclosing fragment, kept in a field that objects given this adapter can read.
         */
        public final MusicHomeFragment fragment = MusicHomeFragment.this;

        /**
         * The context is not stored; this adapter loads images through the fragment's activity
         * instead.
         */
        public FeaturedAdapter(Context context) {

        }

        @NonNull
        @Override
        public FeaturedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Featured, chart and track rows all use the music_list card layout. attachToRoot is
            // false because RecyclerView adds item views itself.
            View itemView = IntentUtils.inflateView(parent, R.layout.music_list, parent, false);

            return new FeaturedHolder(itemView);
        }

        public class FeaturedHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView nameText;
            public TextView artistText;

            public CardView cardView;

            public FeaturedHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.musicCard);
                coverImage = itemView.findViewById(R.id.musicCover);
                nameText = itemView.findViewById(R.id.musicTitle);
                artistText = itemView.findViewById(R.id.musicArtist);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull FeaturedHolder holder, int position) {
            // position is always below featuredKeys.length, which the loads keep equal to
            // featuredData.size(), so get(position) stays in range.
            HashMap<String, Object> item = featuredData.get(position);

            IntentUtils.setTextFromMap(item,"Name", holder.nameText);
            IntentUtils.setTextFromMap(item,"Artist", holder.artistText);
            // A row without "Img" makes toString throw NullPointerException. The exception is
            // printed and the cover is left as it was, while the text and click listener are still
            // set.
            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Img").toString());
                // The placeholder shows until the bitmap arrives. The target gets this adapter, a
                // 185 by 185 size and the holder.
                imgRequest.placeholder(R.drawable.placeholder).into(new FeaturedCoverTarget(this, 185, 185, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new listener is created on each bind, so it carries this row's map and position
            // even when the holder is reused.
            holder.cardView.setOnClickListener(new FeaturedClickListener(this, item, position));

            featuredTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return featuredKeys.length;
        }

    }

//    -------------------------------------- Chart Slider ----------------------------------------
    public class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.ChartHolder> {
        public final MusicHomeFragment fragment = MusicHomeFragment.this;

        /** Adapter for chartData, which loadCharts fills. */
        public int lastPosition = -1;
        /**
         * Kept for loading the slide-in animation on bind.
         */
        public Context context;

        public ChartAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ChartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = IntentUtils.inflateView(parent, R.layout.music_list, parent, false);

            return new ChartHolder(itemView);
        }

        public class ChartHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView nameText;
            public TextView artistText;
            public CardView cardView;

            public ChartHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.musicCard);
                coverImage = itemView.findViewById(R.id.musicCover);
                nameText = itemView.findViewById(R.id.musicTitle);
                artistText = itemView.findViewById(R.id.musicArtist);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ChartHolder holder, int position) {
            HashMap<String, Object> item = chartData.get(position);

            IntentUtils.setTextFromMap(item,"Name",holder.nameText);
            IntentUtils.setTextFromMap(item,"Artist",holder.artistText);

            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Img").toString());
                // Chart covers use the same 185 by 185 size as featured and track covers.
                imgRequest.placeholder(R.drawable.placeholder).into(new ChartCoverTarget(this, 185, 185, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.cardView.setOnClickListener(new MusicClickListener(this, item, position));

            chartTitle.setVisibility(View.VISIBLE);

            View view = holder.itemView;
            // lastPosition records the highest position animated so far, so each position slides
            // in only the first time it is reached by scrolling forward. Example: binding 0, 1 and
            // 2 animates all three and leaves lastPosition at 2. Scrolling back to 1 binds without
            // animation, and reaching 3 animates again.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return chartKeys.length;
        }
    }

//    ------------------------------------ Trend Slider --------------------------------------
    public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.TrendHolder> {
        public final MusicHomeFragment fragment = MusicHomeFragment.this;

        public int lastPosition = -1;
        public Context context;

        public TrendAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public TrendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Trend rows use the movie_list layout, whose views have movie* ids instead of the
            // music* ones.
            View itemView = IntentUtils.inflateView(parent, R.layout.movie_list, parent, false);

            return new TrendHolder(itemView);
        }

        public class TrendHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView nameText;
            public TextView artistText;
            public CardView cardView;

            public TrendHolder(View itemView) {
                super(itemView);
                coverImage = itemView.findViewById(R.id.movieCover);
                nameText = itemView.findViewById(R.id.movieTitle);
                artistText = itemView.findViewById(R.id.movieArtist);
                cardView = itemView.findViewById(R.id.movieCard);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull TrendHolder holder, int position) {
            HashMap<String, Object> item = trendData.get(position);

            IntentUtils.setTextFromMap(item,"Name", holder.nameText);
            IntentUtils.setTextFromMap(item,"Artist", holder.artistText);
            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Img").toString());
                // Trend covers are requested at 230 by 230, the same size as video covers.
                imgRequest.placeholder(R.drawable.placeholder).into(new TrendCoverTarget(this, 230, 230, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.cardView.setOnClickListener(new DetailMusicClickListener(this, item, position));

            trendTitle.setVisibility(View.VISIBLE);

            View view = holder.itemView;
            // The same forward-only slide-in rule as ChartAdapter, with this adapter's own
            // lastPosition.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }

        }

        @Override
        public int getItemCount() {
            return trendKeys.length;
        }
    }

//    ----------------------------------- Collocation Slider -------------------------------------
    public class CollocationAdapter extends RecyclerView.Adapter<CollocationAdapter.CollocationHolder> {
        public final MusicHomeFragment fragment = MusicHomeFragment.this;

        /**
         * The context is ignored; collocation rows have neither an animation nor a section
         * heading.
         */
        public CollocationAdapter(Context context) {

        }

        @NonNull
        @Override
        public CollocationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Collocation rows use the special_list layout and its special* view ids.
            View itemView = IntentUtils.inflateView(parent, R.layout.special_list, parent, false);

            return new CollocationHolder(itemView);
        }

        public class CollocationHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView nameText;
            public TextView artistText;
            public CardView cardView;

            public CollocationHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.specialCard);
                coverImage = itemView.findViewById(R.id.specialCover);
                nameText = itemView.findViewById(R.id.specialTitle);
                artistText = itemView.findViewById(R.id.specialArtist);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull CollocationHolder holder, int position) {
            HashMap<String, Object> item = collocationData.get(position);

            IntentUtils.setTextFromMap(item,"Name",holder.nameText);
            IntentUtils.setTextFromMap(item,"Artist", holder.artistText);
            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Img").toString());
                // Collocation covers are the largest of the card lists, at 330 by 330.
                imgRequest.placeholder(R.drawable.placeholder).into(new BitmapTarget(this, 330, 330, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.cardView.setOnClickListener(new CollocationClickListener(this, item, position));
        }

        @Override
        public int getItemCount() {
            return collocationKeys.length;
        }
    }

//   ---------------------------------------- Video Slider -----------------------------------------
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
        public final MusicHomeFragment outer = MusicHomeFragment.this;

        public int lastPosition = -1;
        public Context context;

        public VideoAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // video_list adds a VIP icon and a dot to the usual cover, title and artist views.
            View itemView = IntentUtils.inflateView(parent, R.layout.video_list, parent, false);

            return new VideoHolder(itemView);
        }

        public class VideoHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView nameText;
            public TextView artistText;
            public ImageView iconImage;
            public CardView cardView;
            public View badgeView;

            public VideoHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.videoCard);
                coverImage = itemView.findViewById(R.id.videoCover);
                nameText = itemView.findViewById(R.id.videoTitle);
                artistText = itemView.findViewById(R.id.videoArtist);
                iconImage = itemView.findViewById(R.id.vip_icon);
                badgeView = itemView.findViewById(R.id.dot);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            HashMap<String, Object> item = videoData.get(position);

            IntentUtils.setTextFromMap(item,"Name", holder.nameText);
            IntentUtils.setTextFromMap(item,"Artist", holder.artistText);
            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Img").toString());
                imgRequest.placeholder(R.drawable.placeholder).into(new BitmapImageTarget(this, 230, 230, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only rows whose "Best" is "1" change the VIP icon and dot. A signed-up VIP, by the
            // same test as the VIP button, sees them hidden; anyone else sees them shown. Rows
            // with any other "Best" value leave both views as they are.
            if (item.get("Best").equals("1")) {
                if (!userPrefs.getString("username", "").equals("") && oneTimePrefs.getString("getVIP", "").equals("1")) {
                    holder.iconImage.setVisibility(View.GONE);
                    holder.badgeView.setVisibility(View.GONE);
                } else {
                    holder.iconImage.setVisibility(View.VISIBLE);
                    holder.badgeView.setVisibility(View.VISIBLE);
                }
            }


            holder.cardView.setOnClickListener(new DetailClickListener(this, item, position));

            videoTitle.setVisibility(View.VISIBLE);

            View view = holder.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }

        }

        @Override
        public int getItemCount() {
            return videoKeys.length;
        }
    }

//    ------------------------------------ Slider Slider -------------------------------------
    public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderHolder> {
        public final MusicHomeFragment fragment = MusicHomeFragment.this;

        public int lastPosition = -1;
        public Context context;

        public SliderAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public SliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Slider rows, from both loadTools and loadSliders, use the tools_slider layout with a
            // badge, a cover and an icon.
            View itemView = IntentUtils.inflateView(parent, R.layout.tools_slider, parent, false);

            return new SliderHolder(itemView);
        }

        public class SliderHolder extends RecyclerView.ViewHolder {
            public RelativeLayout badgeLayout;
            public ImageView coverImage;
            public ImageView iconImage;
            public TextView titleText;
            public TextView contentText;
            public CardView cardView;

            public SliderHolder(View itemView) {
                super(itemView);
                badgeLayout = itemView.findViewById(R.id.badge_layout);
                cardView = itemView.findViewById(R.id.sliderCard);
                coverImage = itemView.findViewById(R.id.sliderCover);
                titleText = itemView.findViewById(R.id.sliderTitle);
                contentText = itemView.findViewById(R.id.sliderContent);
                iconImage = itemView.findViewById(R.id.sliderIcon);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull SliderHolder holder, int position) {
            HashMap<String, Object> item = sliderData.get(position);

            // "Title" goes through setTextFromMap, but "Content" is read with toString directly,
            // so a row without "Content" throws NullPointerException here, outside any try.
            IntentUtils.setTextFromMap(item,"Title", holder.titleText);
            holder.contentText.setText(item.get("Content").toString());
            // The third comma-separated part of WDO marks an advertisement
            String[] wdo = item.get("WDO").toString().split(",");
            // split(",") must give at least three parts, or wdo[2] throws
            // ArrayIndexOutOfBoundsException outside the try. Example: "x,y,ad" shows the badge,
            // while "x,y,page" leaves it as it is.
            if (wdo[2].equals("ad")) {
                holder.badgeLayout.setVisibility(View.VISIBLE);
            }
            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Cover").toString());
                // The cover is loaded at 450 by 450 with the placeholder. Any failure in either
                // image request is printed, and the rest of the bind still runs.
                imgRequest.placeholder(R.drawable.placeholder).into(new SliderCoverTarget(this, 450, 450, holder));

                ImageRequestBuilder iconRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                iconRequest.load(item.get("Icon").toString());
                // The icon is loaded at 110 by 110 and, unlike the cover, has no placeholder.
                iconRequest.into(new SliderIconTarget(this, 110, 110, holder));


            } catch (Exception e) {
                e.printStackTrace();
            }

            // TakeUserToListener gets only the row map, not the position.
            holder.cardView.setOnClickListener(new TakeUserToListener(this, item));

            View view = holder.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return sliderKeys.length;
        }
    }

    /**
     *
     *                         --------------------------- Track List -------------------------
     */
    public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackHolder> {
        public final MusicHomeFragment fragment = MusicHomeFragment.this;

        public int lastPosition = -1;
        public Context context;

        public TrackAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public TrackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = IntentUtils.inflateView(parent, R.layout.music_list, parent, false);

            return new TrackHolder(itemView);
        }

        public class TrackHolder extends RecyclerView.ViewHolder {
            public ImageView coverImage;
            public TextView nameText;
            public TextView artistText;
            public CardView cardView;

            public TrackHolder(View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.musicCard);
                coverImage = itemView.findViewById(R.id.musicCover);
                nameText = itemView.findViewById(R.id.musicTitle);
                artistText = itemView.findViewById(R.id.musicArtist);


            }
        }

        @Override
        public void onBindViewHolder(@NonNull TrackHolder holder, int position) {
            HashMap<String, Object> item = trackData.get(position);

            IntentUtils.setTextFromMap(item,"Name",holder.nameText);
            IntentUtils.setTextFromMap(item,"Artist",holder.artistText);
            try {
                ImageRequestBuilder imgRequest = ImageLoader.with(MusicHomeFragment.this.getActivity()).asBitmap();
                imgRequest.load(item.get("Img").toString());
                // Track covers use the 185 by 185 size of the other music_list cards.
                imgRequest.placeholder(R.drawable.placeholder).into(new CoverImageTarget(this, 185, 185, holder));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Track cards use TrendMusicClickListener, a different listener from the chart cards'
            // MusicClickListener, even though both rows carry the track keys.
            holder.cardView.setOnClickListener(new TrendMusicClickListener(this, item, position));

            trackTitle.setVisibility(View.VISIBLE);

            View view = holder.itemView;
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context,
                        android.R.anim.slide_in_left);
                view.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public int getItemCount() {
            return trackKeys.length;
        }
    }

}
