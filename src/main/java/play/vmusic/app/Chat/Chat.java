/*
 * Shows a conversation between the stored chat user and the user named in the "to_who" intent
 * extra. onCreate wires the views, loads the partner's avatar, attaches a reversed one-column list
 * to the static messages list and calls loadMessages. loadMessages sends the server reply to one
 * of three tasks through runOnUiThread, each given the callback object. The adapter reads rows
 * from messages by position but counts them from the static messageSlots array, so the two must
 * stay in step. clearMessages empties both, and the refresh and close buttons call it before a
 * reload or when closing.
 */
package play.vmusic.app.Chat;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.R;
import unnamed.ChatEmptyTask;
import unnamed.ChatMessagesTask;
import unnamed.ChatNegativeClickListener;
import unnamed.ChatPositiveClickListener;
import unnamed.ReportUserClickListener;
import unnamed.ChatVisibilityTask;
import unnamed.CrashInfoCallback;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.ImageRequestBuilder;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.MaterialDialog;
import unnamed.RequestParams;
import unnamed.SendMessageCallback;
import unnamed.Transition;
import unnamed.UrlHttpRequest;

public class Chat extends AppCompatActivity {
    /**
     * Static, so code holding no activity reference can reach the adapter; each onCreate replaces
     * it, and it keeps a reference to that activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static ChatAdapter adapter;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Its length is the adapter's item count; onCreate and clearMessages both set it from
     * messages.size(), which is zero at both points, so the list starts and restarts empty.
     */
    public static String[] messageSlots = null;
    public ImageView sendButton;
    public ImageView closeButton;
    public ImageView avatarImage;
    public ImageView attachButton;
    public RecyclerView messageList;
    /**
     * One map per message, keyed by names such as "Message" and "FROMU", and read by position in
     * onBindViewHolder.
     */
    public static List<HashMap<String, Object>> messages;
    public TextView titleText;
    public ImageView refreshButton;
    public String toWho, userMessage;
    public MaterialDialog dialog;
    public Button positiveButton, negativeButton, reportButton;
    public LinearLayout crashInfoLayout;
    public String imageUrl;
    public View messageView;
    /**
     * The "chat" preferences, assigned in onCreate: "chat_user" gives the sender name and
     * "chat_more" is passed to IntentUtils.appendPreference to build each request URL.
     */
    public static SharedPreferences prefs;
    public String userName, userToken, otherImage, extraTextA, extraTextB, extraTextC;
    public String chatUser;

    public EditText messageInput;

    /**
     * The default back handling runs first, then the messages are cleared.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clearMessages();
    }

    /**
     * Fetches the messages between myName and toName with a 7000 ms timeout and hands the reply to
     * a UI-thread task; it never clears rows itself, so a reload must call clearMessages first, as
     * the refresh button does.
     */
    @SuppressLint("SetTextI18n")



    public final void loadMessages(String myName, String toName) {
        loadingIndicator.show();
        StringBuilder sb = new StringBuilder();
        // A new builder for each call; the URL is assembled from the "chat_more" preference and
        // the message script path.
        String url = IntentUtils.appendPreference(prefs, "chat_more", null, sb,"/Chat/include/geMassage.php");

        HttpRequest request = new UrlHttpRequest(url);
                request.timeout = 7000;

        RequestParams params = IntentUtils.requestParams("FROMU", myName,"TOU", toName);
        params.put("Token", "YOUR_API_TOKEN");
        request.params = params;

        // Every outcome goes through runOnUiThread, so the tasks can change views from the main
        // thread wherever onResult is called.
        HttpClient.getInstance().execute(request, new LoadCallback() {
            @Override
            public void onResult(Exception error, HttpResponse response, String body) {
                if (error != null) {
                    // On any error the visibility task runs and the exception is only printed.
                    runOnUiThread(new ChatVisibilityTask(this));
                    error.printStackTrace();
                } else{
                    // An empty body, "[]" or "off" posts only the empty-state task.
                    if (body.equals("off") || body.equals("") || body.equals("[]")) {
                        runOnUiThread(new ChatEmptyTask(this));
                    }
                    // For a non-null body exactly one of the two branches runs; any other reply is
                    // passed unchanged to ChatMessagesTask along with the callback.
                    if(!body.equals("off") && !body.equals("") && !body.equals("[]")) {
                        runOnUiThread(new ChatMessagesTask(this,body));
                    }
                }
            }
        });
    }
    /**
     * Removes the list's child views, empties messages and resets messageSlots to a zero-length
     * array, so getItemCount returns 0; any exception is printed and swallowed, and the steps
     * after it are skipped.
     */
    public final void clearMessages() {
        try {
           messageList.removeAllViewsInLayout();

            HashMap<String, Object> map = new HashMap<>();
            messageList.removeAllViewsInLayout();
            messages.remove(map);
            messages.clear();
            // messages was just cleared, so this allocates zero slots.
            messageSlots = new String[messages.size()];
            messages.remove(messageSlots);

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Inner, non-static class, so it reads the activity's messages, messageSlots and resources
     * directly and binds each message as a styled bubble.
     */
    public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MessageViewHolder> {
        public Context context;



        public class MessageViewHolder extends RecyclerView.ViewHolder {
            public TextView messageText;
            public MessageViewHolder(View v) {
                super(v);
                messageText = v.findViewById(R.id.chat_message_text);
            }
        }
        public ChatAdapter(Context c)
        {
            context = c;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            // messages must hold at least as many rows as messageSlots has slots, because the row
            // count comes from messageSlots.
            HashMap<String, Object> map = messages.get(position);

            holder.messageText.setTextColor(getResources().getColor(R.color.light_text_color));
            holder.messageText.setTextSize(19);
            IntentUtils.setTextFromMap(map,"Message",holder.messageText);

            LinearLayout.LayoutParams params;

            holder.messageText.setPadding(12,12,12,12);

            // Own messages sit on the right, the other user's on the left
            if(messages.get(position).get("FROMU").toString().equals(Chat.prefs.getString("chat_user", null))) {
                holder.messageText.setBackgroundResource(R.drawable.chat_bubble_own);
                holder.messageText.setGravity(Gravity.RIGHT);
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 280-pixel left margin pushes your own bubbles toward the right; the other
                // branch mirrors it with a 280-pixel right margin.
                params.setMargins(280, 10, 10, 10);
            } else {
                holder.messageText.setBackgroundResource(R.drawable.chat_bubble_other);
                holder.messageText.setGravity(Gravity.LEFT);
                params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 280, 10);
            }
            holder.messageText.setLayoutParams(params);
            View itemView = holder.itemView;
            // Only positions beyond the highest one already animated slide in, so scrolling back
            // does not replay the animation. The counter is not reset by clearMessages, so after a
            // reload rows up to the old maximum appear without it.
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
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each new row view is also stored in the activity's messageView field, which ends up
            // holding the last one inflated.
            messageView = IntentUtils.inflateView(parent, R.layout.chat_message_item, parent, false);
            return new MessageViewHolder(messageView);
        }

        @Override
        public int getItemCount() {
            // Counts slots in messageSlots, not entries in messages.
            return messageSlots.length;
        }
    }
    /** The loadMessages callback; its tasks reach this screen through chat. */
    public abstract class LoadCallback extends HttpClient.HttpCallback {
        public final Chat chat = Chat.this;
    }

    /**
     * Static way to clear a given chat screen; the close button calls it right after finish().
     */
    public static void resetChat(final Chat chat) {
        chat.clearMessages();
    }
    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped before the activity uses it, so resources resolve through
        // the context that LocaleContextWrapper returns.
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_chat);
        loadingIndicator = findViewById(R.id.avi);
        getApplicationContext().getSharedPreferences("UserProfile",Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime",Context.MODE_PRIVATE);
        prefs = getApplicationContext().getSharedPreferences("chat",Context.MODE_PRIVATE);
        crashInfoLayout = findViewById(R.id.profile_open);
        sendButton = findViewById(R.id.send);
        closeButton = findViewById(R.id.chat_close_button);
        avatarImage = findViewById(R.id.avatar1);
        attachButton = findViewById(R.id.chat_menu_button);
        messageInput = findViewById(R.id.messageEdittext);
        titleText = findViewById(R.id.user_name);
        refreshButton = findViewById(R.id.chat_refresh);
        messageList = findViewById(R.id.chat_list_recycler);
        // getExtras() is used without a check, so the activity must be started with an extras
        // bundle holding "to_who" and "img_url".
        toWho = getIntent().getExtras().getString("to_who");
        imageUrl = getIntent().getExtras().getString("img_url");
        // String.valueOf shows a missing "to_who" as the text "null" instead of failing.
        titleText.setText(String.valueOf(toWho));
        ImageRequestBuilder load = ImageLoader.with(this).asBitmap();
        load.load(imageUrl);
        // Requests a 70x70 bitmap of the partner's image, with the avatar placeholder until it is
        // ready.
        load.placeholder(R.drawable.placeholder_avatar).into(new ImageTarget(70,70) {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                // The builder was set asBitmap, so the resource is cast to Bitmap.
                Bitmap bitmap = (Bitmap) resource;
                avatarImage.setImageBitmap(bitmap);
            }
        });
        // Both are created before the adapter is attached, so the first layout finds zero rows.
        messages = new ArrayList<>();
        messageSlots = new String[messages.size()];
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),1);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        messageList.setLayoutManager(layoutManager);
        messageList.hasFixedSize();
        adapter = new ChatAdapter(Chat.this);
        messageList.setAdapter(adapter);
        // The first load; if "chat_user" is unset, null is passed as the sender name.
        loadMessages(prefs.getString("chat_user", null),toWho);
        refreshButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The button hides itself. Clearing before loading stops the same messages from
                // being added twice.
                refreshButton.setVisibility(View.GONE);
                clearMessages();
                loadMessages(prefs.getString("chat_user", null),toWho);
                loadingIndicator.setVisibility(View.VISIBLE);
            }
        });
        attachButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap builds a new options dialog and stores it and its three buttons in
                // public fields of this activity, which the three listeners receive.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(Chat.this);
                builder.customView(R.layout.chat_options_dialog, false);
                dialog = builder.show();
                positiveButton = (Button) dialog.findViewById(R.id.options_positive_button);
                negativeButton = (Button) dialog.findViewById(R.id.options_negative_button);
                reportButton = (Button) dialog.findViewById(R.id.options_report_button);
                negativeButton.setOnClickListener(new ChatNegativeClickListener(Chat.this));
                positiveButton.setOnClickListener(new ChatPositiveClickListener(Chat.this));
                reportButton.setVisibility(View.VISIBLE);
                reportButton.setOnClickListener(new ReportUserClickListener(Chat.this));
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // finish() only asks for the activity to close, so resetChat still runs here and
                // empties the list.
                finish();
                resetChat(Chat.this);
            }
        });
        crashInfoLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                StringBuilder sb = new StringBuilder();
                // Asks for the partner's info by "Username" with a 5000 ms timeout; a
                // non-cancelable progress dialog is shown and handed to CrashInfoCallback with
                // this activity.
                String url = IntentUtils.appendPreference(prefs, "chat_more", null, sb, "/Chat/include/getCrashInfo.php");
                HttpRequest request = new UrlHttpRequest(url);
                request.timeout = 5000;
                request.params = IntentUtils.requestParams("Username", toWho, "Token", "YOUR_API_TOKEN");
                ProgressDialog progressDialog = new ProgressDialog(Chat.this);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                HttpClient.getInstance().execute(request, new CrashInfoCallback(Chat.this, progressDialog));
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v)
            {
                // The text is read at tap time and sent without any check, so an empty message is
                // sent too.
                String userMessage = messageInput.getText().toString();
                String myName = prefs.getString("chat_user", null);
                StringBuilder sb = new StringBuilder();
                String url = IntentUtils.appendPreference(prefs, "chat_more", null, sb, "/Chat/include/InsertMessage.php");
                HttpRequest request = new UrlHttpRequest(url);
                request.timeout = 5000;
                RequestParams params = IntentUtils.requestParams("FROMU", myName, "TOU", toWho);
                params.put("Message", userMessage);
                params.put("Token", "YOUR_API_TOKEN");
                request.params = params;
                HttpClient.getInstance().execute(request, new SendMessageCallback(Chat.this));
                // Disabled right after the request is queued, so repeated taps do not send again;
                // nothing in this listener turns it back on.
                sendButton.setClickable(false);
            }
        });
    }
}
