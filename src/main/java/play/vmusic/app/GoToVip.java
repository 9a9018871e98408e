/*
 * Shows premium price plans in a one-column list loaded from a server, and checks a payment when
 * the screen is opened with a data URI. onCreate wires the header buttons, runs the payment check,
 * pauses whichever online player the saved MusicModel selects, sets up the adapter and then calls
 * loadPrices. loadPrices posts a request whose reply is handled by runnables posted to the UI
 * thread. The adapter takes its row count from the static priceLabels array and its row data from
 * the static priceItems list. requestPayment starts a payment from values held in the chat and
 * user preferences.
 */
package play.vmusic.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.vmusic.app.Activity.Support;
import play.vmusic.app.Activity.UpgradeUserToVip;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.HttpRequest;
import unnamed.ProgressHideRunnable;
import unnamed.PaymentRequestCallback;
import unnamed.PaymentManager;
import unnamed.PaymentRequest;
import unnamed.PaymentVerifyCallback;
import unnamed.PriceClickListener;
import unnamed.HidePricesRunnable;
import unnamed.ShowPricesRunnable;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.RequestParams;
import unnamed.UrlHttpRequest;

public class GoToVip extends AppCompatActivity {

	/**
	 * Static and shared by every instance. getItemCount uses this array's length as the row count,
	 * while onBindViewHolder indexes priceItems by position, so priceItems must hold at least as
	 * many entries as this array.
	 */
	public static String[] priceLabels;
	public static List<HashMap<String, Object>> priceItems;
	
	public ImageView backButton;
	public TextView titleText;
	public TextView supportButton;
	
	public SharedPreferences userPrefs;
	public SharedPreferences musicPrefs;
	/**
	 * Static because the static requestPayment reads the merchant id from it. It is only set in
	 * onCreate.
	 */
	public static SharedPreferences chatPrefs;
	
	public RecyclerView priceList;
	public PriceAdapter adapter;
	
	public AVLoadingIndicatorView loadingIndicator;
	
	public ImageView refreshButton;
	
	@Override
	public void attachBaseContext(Context newBase) { 
		super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_go_to_vip);
		
		userPrefs = getApplicationContext().getSharedPreferences("UserProfile",
				Context.MODE_PRIVATE);
		
		getApplicationContext().getSharedPreferences("oneTime",
				Context.MODE_PRIVATE);
		
		chatPrefs = getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
		
		loadingIndicator = findViewById(R.id.loading_indicator);
		
		musicPrefs = getApplicationContext().getSharedPreferences("MusicSaver",
				Context.MODE_PRIVATE);
		
		backButton = findViewById(R.id.headerBackBtn);
		titleText = findViewById(R.id.headerTitleText);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		titleText.setText(getResources().getString(R.string.premium_plans_header));

		supportButton = findViewById(R.id.supportBtn);

		supportButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(GoToVip.this, Support.class);
				startActivity(intent);
			}
		});
		
		// When the launching intent carries a data URI, it is handed to the payment manager for
		// checking. On success this screen closes and UpgradeUserToVip opens with the reference as
		// the "ref" extra; on failure only a toast is shown.
		Uri intentData = getIntent().getData();
		if (getIntent().getData() != null) {
			PaymentManager.getInstance(this).verifyPayment(intentData, new PaymentVerifyCallback() {

				@Override
				public void onCallbackResultVerificationPayment(boolean success, String ref, PaymentRequest mPaymentRequest) {
					Log.i("TAG", "onCallbackResultVerificationPayment: " + ref);
					if (success) {
						Toast.makeText(GoToVip.this, getResources().getString(R.string.purchase_notice_success), Toast.LENGTH_LONG).show();
						// finish() only schedules this activity's close, so the startActivity call
						// after it still runs.
						finish();

						Intent intent = new Intent(GoToVip.this, UpgradeUserToVip.class);
						intent.putExtra("ref", ref);
						startActivity(intent);
					} else {
						Toast.makeText(GoToVip.this, getResources().getString(R.string.purchase_notice_failed), Toast.LENGTH_LONG).show();
					}
				}
			});
		}
		
		try {
			// "nShuffle" selects MusicPlayerOnline and any other value selects
			// ShuffleMusicPlayerOnline. Any exception, such as a null MusicModel failing on equals
			// or a player that was never created, is swallowed, and the stop button then stays
			// visible because its hide step is skipped.
			if (musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
				MusicPlayerOnline.player.pause();
				MusicPlayerOnline.isPlaying = true;
			} else {
				ShuffleMusicPlayerOnline.mediaPlayer.pause();
				ShuffleMusicPlayerOnline.started = true;
			}
			MasterActivity.stopButton.setVisibility(View.GONE);
		} catch (Exception e) {
		}
		
		// Starts empty, so priceLabels gets length 0 and the list shows no rows until new price
		// data replaces both.
		priceItems = new ArrayList<HashMap<String, Object>>();
		
		 
		priceLabels = new String[priceItems.size()];
		
		priceList = findViewById(R.id.cardView);
		
		refreshButton = findViewById(R.id.headerRefreshBtn);
		
		// The refresh button starts a reload and then hides itself.
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadPrices(GoToVip.this);
				refreshButton.setVisibility(View.GONE);
			}
		});
		
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
		priceList.setLayoutManager(mLayoutManager);
		priceList.hasFixedSize();
		adapter = new PriceAdapter(this);
		priceList.setAdapter(adapter);
		
		loadPrices();
	}
	
	/**
	 * Static entry point that lets code holding only a GoToVip reference rerun loadPrices.
	 */
	public static void reloadPrices(GoToVip ctx) {
		ctx.loadPrices();
	}

	/**
	 * Shows the loading indicator, then builds the URL from the "chat_more" base in chatPrefs plus
	 * "/music/Price.php". The request posts Page "0", Cate "price_sl" and the stored username,
	 * with a 5500 ms timeout.
	 */
	public final void loadPrices() {
		loadingIndicator.show();
		String httpURL = IntentUtils.appendPreference(chatPrefs, "chat_more", null, new StringBuilder(),"/music/Price.php");
		HttpRequest req = new UrlHttpRequest(httpURL);
		
		req.timeout = 5500;
		
		RequestParams reqParams = new RequestParams();
		reqParams.put("Page", String.valueOf(0));
		reqParams.put("Cate", "price_sl");
		reqParams.put("Username", userPrefs.getString("username", null));
		req.params = reqParams;
		
		HttpClient.getInstance().execute(req, new HideProgressListener() {
			@Override
			public void onResult(Exception excErr, HttpResponse objResp, String objBody) {
				String responseString = (String) objBody;
				// On error only the progress indicator is hidden. A body of "" or "[]" only
				// hides the indicator.
				if (excErr != null) {
					runOnUiThread(new ProgressHideRunnable(this));
					excErr.printStackTrace();
				} else if (!responseString.equals("") && !responseString.equals("[]")) {
					// Both runnables are queued on the UI thread in this order, so the show step
					// runs before the hide step.
					runOnUiThread(new ShowPricesRunnable(this, responseString));
					runOnUiThread(new HidePricesRunnable(this));
				} else {
					runOnUiThread(new HidePricesRunnable(this));
				}
			}
		});
	}

	/** The price list's reply handler; its runnables reach this screen through owner. */
	public abstract class HideProgressListener extends HttpClient.HttpCallback {
		/**
		 * Captures the enclosing activity when the listener is constructed, so runnables that
		 * receive the listener can reach the screen.
		 */
		public final GoToVip owner = GoToVip.this;
	}

	public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.PriceViewHolder> {

		/**
		 * Highest position that has already played the slide-in animation. Binding rows 0, 1 and 2
		 * animates each of them, but binding row 1 again later does not, because 1 is not greater
		 * than 2.
		 */
		public int lastAnimatedPosition = -1;
		public Context context;

		public class PriceViewHolder extends RecyclerView.ViewHolder {
			public CardView cardView;
			public TextView costText;
			public TextView offPercentText;
			public TextView titleText;
			public TextView contentText;

			public PriceViewHolder(View v) {
				super(v);
				cardView = v.findViewById(R.id.priceItemsCovr);
				costText = v.findViewById(R.id.priceItemCost);
				offPercentText = v.findViewById(R.id.priceItemOffPercent);
				titleText = v.findViewById(R.id.priceItemType);
				contentText = v.findViewById(R.id.priceItemContent);
			}
		}

		public PriceAdapter(Context ctx) {
			this.context = ctx;
		}

		@Override
		public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = IntentUtils.inflateView(parent,R.layout.music_premium_plan_item, parent, false);
			PriceViewHolder vh = new PriceViewHolder(v);
			return vh;
		}

		@Override
		public void onBindViewHolder(PriceViewHolder holder, final int position) {
			PriceViewHolder viewHolder = (PriceViewHolder) holder;

			final HashMap<String, Object> priceItem = priceItems.get(position);

			try {
				// Appends "T" to the cost and strikes through only the cost digits. For example,
				// Cost "50000" becomes "50000T" with the span over characters 0 to 5. On any
				// failure, such as a missing Cost, the error is printed and the recycled view
				// keeps its previous text.
				SpannableString spanString = new SpannableString(priceItem.get("Cost").toString() + "T");
				spanString.setSpan(new StrikethroughSpan(), 0, priceItem.get("Cost").toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				viewHolder.costText.setText(spanString);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Unlike the cost, OffPercent is read outside any try, so a missing key throws out of
			// binding.
			viewHolder.offPercentText.setText(priceItem.get("OffPercent").toString() + "T");
			IntentUtils.setTextFromMap(priceItem,"Title",viewHolder.titleText);
			IntentUtils.setTextFromMap(priceItem,"Content",viewHolder.contentText);

			// Each card click is given to PriceClickListener together with that row's map.
			viewHolder.cardView.setOnClickListener(new PriceClickListener(this, priceItem));
			
			View itemView = viewHolder.itemView;
			
			if(position > lastAnimatedPosition) {
		        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
		        itemView.startAnimation(animation);
		        lastAnimatedPosition = position;
		    }
		}
		
		@Override
		public int getItemCount() {
			return priceLabels.length;
		}
	}

	// Function for payment
	public static void requestPayment(GoToVip ctx, Long priceId) {
		// priceId is sent as the payment amount. The merchant id comes from "chat_more2" in
		// chatPrefs and the description is the stored username; the callback URL, mobile number
		// and email are fixed values. The payment is started through the application context's
		// manager, with a callback bound to ctx.
		PaymentManager pm = PaymentManager.getInstance(ctx);
		PaymentRequest req = new PaymentRequest();
		req.merchantId = chatPrefs.getString("chat_more2", null);
		req.amount = priceId;
		req.description = ctx.userPrefs.getString("username", null);
		req.callbackUrl = "back://vimoomusic";
		req.mobile = "09000000000";
		req.email = "pay@payments.example";
		Context appCtx = ctx.getApplicationContext();
		PaymentManager.getInstance(appCtx).startPayment(req,new PaymentRequestCallback(ctx));
	}
}
