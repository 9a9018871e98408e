/*
 * Main screen: it hosts five tab fragments behind a bottom navigation bar and a mini-player bar
 * that drives one of two online players, chosen by the saved MusicModel ("nShuffle" selects
 * MusicPlayerOnline, anything else the shuffle player). onCreate sends a daily-visit request, logs
 * the messaging token, resets the saved track on first run, and offers to remove an older package.
 * It then shows either a verification dialog or the news dialog, requests audio focus and resumes
 * playback, adds the fragments and wires up the mini-player. The mini-player views and some
 * preferences are static, so other screens such as GoToVip can reach them. onBackPressed either
 * asks for a rating or moves the task to the back or finishes, depending on whether music is
 * playing.
 */
package play.vmusic.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import play.vmusic.app.Dialogs.NewsActivity;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;

import unnamed.CategoryFragment;
import unnamed.ArtistListFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.LocaleContextWrapper;
import unnamed.LocaleHelper;
import unnamed.MasterResultCallback;
import unnamed.ActivityRateDialogListener;
import unnamed.ChatAnswerListener;
import unnamed.MainMenuFragment;
import unnamed.MusicHomeFragment;
import unnamed.MusicSearchFragment;
import unnamed.MaterialDialog;
import unnamed.RateNeutralListener;
import unnamed.RatePositiveListener;
import unnamed.SuccessListener;
import com.google.firebase.iid.InstanceIdResult;
import unnamed.UrlHttpRequest;
import unnamed.AppFlags;

public class MasterActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {
	
	/**
	 * Each fragment is created once per activity instance and kept. Switching tabs only hides and
	 * shows them, so every tab keeps its state.
	 */
	public final Fragment homeFragment = new MusicHomeFragment();
	public final Fragment playlistFragment = new CategoryFragment();
	public final Fragment searchFragment = new MusicSearchFragment();
	public final Fragment favoritesFragment = new MainMenuFragment();
	public final Fragment artistsFragment = new ArtistListFragment();
	
	public final FragmentManager fragmentManager = getSupportFragmentManager();
	/**
	 * Starts as home because home is the only fragment added without a hide step. navListener
	 * hides whichever fragment this points to.
	 */
	public Fragment currentFragment = homeFragment;
	public BottomNavigationView bottomNav;
	/**
	 * Static views, assigned in onCreate, always point at the views of the most recently created
	 * instance; GoToVip and stopMusic hide stopButton through this field.
	 */
	public static View stopButton;
	public static TextView titleView;
	public AudioManager audioManager = null;
	public static ImageView playPauseButton;
	public SharedPreferences ratePrefs;
	/**
	 * Read from the "rate" preferences with a default of true in onCreate; as a Boolean it stays
	 * null until then.
	 */
	public Boolean showRateDialog;
	public static SharedPreferences userPrefs;
	public SharedPreferences musicPrefs;
	public static SharedPreferences chatPrefs;
	public MaterialDialog dialog;

	@Override
	public void attachBaseContext(Context newBase) { 
		super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppFlags.enabled = true;
		setContentView(R.layout.master_activity);
		
		userPrefs = getApplicationContext().getSharedPreferences("UserProfile",
				Context.MODE_PRIVATE);
		
		getApplicationContext().getSharedPreferences("oneTime",
								Context.MODE_PRIVATE);
		
		chatPrefs = getApplicationContext().getSharedPreferences("chat",
				Context.MODE_PRIVATE);

		musicPrefs = getApplicationContext().getSharedPreferences("MusicSaver",
								Context.MODE_PRIVATE);
		
		// Sends ID "1" to DailyVisit with a 3000 ms timeout; the reply is not used.
		String visitId = String.valueOf(1);
		
		String httpURL = IntentUtils.appendPreference(chatPrefs, "chat_more", null, new StringBuilder(),"/music/DailyVisit.php");
		HttpRequest req = new UrlHttpRequest(httpURL);
		
		req.timeout = 3000;
		req.params = IntentUtils.requestParams("ID",visitId);
		
		HttpClient.getInstance().execute(req, new MasterResultCallback(this));
		
		try {
			// The success listener is registered with this activity, so Play services removes it
			// if the activity stops before the token arrives.
			FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this,
					new SuccessListener<InstanceIdResult>() {
						@Override
						public void onSuccess(InstanceIdResult instanceIdResult) {
							String newToken = instanceIdResult.getToken();
							Log.e("newToken", newToken);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		// "FIRSTRUN3" defaults to true, so on first launch (or after app data is cleared) the six
		// saved-track keys are set to "" and the flag is cleared, both with a synchronous commit.
		// An empty MusicModel is not "nShuffle", so the player branches then pick
		// ShuffleMusicPlayerOnline.
		SharedPreferences firstRunPrefs = getSharedPreferences("FirstRun3", Context.MODE_PRIVATE);
		SharedPreferences.Editor firstRunEditor = firstRunPrefs.edit();
		Boolean firstRun = firstRunPrefs.getBoolean("FIRSTRUN3", true);
		if (firstRun) {
			musicPrefs = getApplicationContext().getSharedPreferences("MusicSaver", Context.MODE_PRIVATE);
			SharedPreferences.Editor musicSaver = musicPrefs.edit();
			musicSaver.putString("MusicModel", "");
			musicSaver.putString("MusicLink", "");
			musicSaver.putString("MusicCover", "");
			musicSaver.putString("MusicName", "");
			musicSaver.putString("MusicArtist", "");
			musicSaver.putString("MusicText", "");
			musicSaver.commit();
			firstRunEditor.putBoolean("FIRSTRUN3", false);
			firstRunEditor.commit();
		}
		
		try {
			// The string comparison with "false" is true exactly when isPackageInstalled returns
			// true. In that case a dialog offers to uninstall that package through ACTION_DELETE
			// with a package URI, or to dismiss; any exception here is swallowed.
			if (!Boolean.toString(isPackageInstalled("play.vimoo.music",
					getApplication().getPackageManager())).equals("false")) {

				new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.Massage))
				.setCancelable(true)
				.setMessage(
						getResources().getString(R.string.delete_old_version))
				.setNegativeButton(
						getResources().getString(R.string.delete_app),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								Intent intent = new Intent(
										Intent.ACTION_DELETE);
								intent.setData(Uri
										.parse("package:play.vimoo.music"));
								startActivity(intent);
							}
						})
				.setPositiveButton(
						getResources().getString(R.string.ignor_this),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int id) {
								dialog.dismiss();
							}
						}).show();
			}
		} catch (Exception e) {

		}
		
		// "HOV" must be present: a missing key makes getString return null, and this equals call
		// sits outside any try. Any value other than "VER" opens a dialog that cannot be
		// cancelled, whose button passes the code field to ChatAnswerListener.
		if (!userPrefs.getString("HOV", null).equals("VER")) {
			
			MaterialDialog.Builder builder = new MaterialDialog.Builder(MasterActivity.this);
			builder.customView(R.layout.chat_cl_alert,false);
			builder.cancelable = false;
			builder.canceledOnTouchOutside = false;
			dialog = builder.show();
			
			final EditText verifyCode = (EditText) dialog.findViewById(R.id.et1);
			Button verifyBtn = (Button) dialog.findViewById(R.id.btn1);

			verifyBtn.setOnClickListener(new ChatAnswerListener(this,verifyCode));
		} else {
			new NewsActivity(this).show();
		}
		
		try {
			audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
			audioManager.requestAudioFocus(
					this,
					AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
			// Focus is requested with this activity as the listener, and only the result of this
			// second request decides whether playback resumes. Exceptions such as a null player or
			// MusicModel are printed and skipped.
			int requestResult = audioManager.requestAudioFocus(
					this,
					AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
			if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				if (musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
					MusicPlayerOnline.player.start();
				} else {
					ShuffleMusicPlayerOnline.mediaPlayer.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		bottomNav = findViewById(R.id.bottom_nav);
		bottomNav.setOnNavigationItemSelectedListener(navListener);

		// Tabs are added in order 5, 4, 3, 2, 1, each in its own transaction. Only home, tag "1",
		// skips the hide step.
		FragmentTransaction ft5 = this.fragmentManager.beginTransaction();
		ft5.add(R.id.FrameLayout, artistsFragment, "5");
		ft5.hide(artistsFragment);
		ft5.commit();

		FragmentTransaction ft4 = this.fragmentManager.beginTransaction();
		ft4.add(R.id.FrameLayout, favoritesFragment, "4");
		ft4.hide(favoritesFragment);
		ft4.commit();

		FragmentTransaction ft3 = this.fragmentManager.beginTransaction();
		ft3.add(R.id.FrameLayout, searchFragment, "3");
		ft3.hide(searchFragment);
		ft3.commit();

		FragmentTransaction ft2 = this.fragmentManager.beginTransaction();
		ft2.add(R.id.FrameLayout, playlistFragment, "2");
		ft2.hide(playlistFragment);
		ft2.commit();

		FragmentTransaction ft1 = this.fragmentManager.beginTransaction();
		ft1.add(R.id.FrameLayout, homeFragment, "1");
		ft1.commit();
		
		ratePrefs = getSharedPreferences("rate", MODE_PRIVATE);
		
		showRateDialog = ratePrefs.getBoolean("RATE", true);
		
		// All mini-player wiring shares this try with an empty catch, so a failure part way
		// through leaves the later buttons without listeners.
		try {
			 // This selection fires navListener while currentFragment is home, so it queues a
			 // transaction that hides and then shows home, after the five add transactions.
			 bottomNav.setSelectedItemId(R.id.nav_home);
			 stopButton = findViewById(R.id.stopBtn);
		     titleView = findViewById(R.id.mini_player_title);
		     
			 playPauseButton = findViewById(R.id.playPauseBtn);
			 
			 // In "nShuffle" mode the stop button reads the seek bar position, stops, releases and
			 // nulls the player, and reopens MusicPlayerOnline with that position as the
			 // "skip_timer" string extra (progress 42 gives "42"). In shuffle mode it only shows a
			 // toast.
			 stopButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (musicPrefs.getString("MusicModel", null).equals(
										"nShuffle")) { 

							int seekPosition = MusicPlayerOnline.seekBar.getProgress();
	
							MusicPlayerOnline.player.stop();
							MusicPlayerOnline.player.reset();
							MusicPlayerOnline.player.release();
							MusicPlayerOnline.player = null;
							MusicPlayerOnline.seekBar.cancelLongPress();
	
							Intent intent = new Intent(MasterActivity.this,
									MusicPlayerOnline.class);
							intent.putExtra("skip_timer",String.valueOf(seekPosition));
							startActivity(intent);
						} else {
							Toast.makeText(getApplicationContext(), "Unavailable for shuffle !", Toast.LENGTH_SHORT).show();
						}
					}
				});

			ImageView stopMusicButton = findViewById(R.id.next2Btn);
			stopMusicButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					stopMusic();
				}
			});

			// Toggles on the player's own flag rather than on MediaPlayer state. When the flag is
			// false, it shows the pause icon, starts playback only if the player is prepared
			// (needsPrepare or firstLoad false) and not already playing, and sets the flag.
			// Otherwise it shows the play icon, pauses if playing and clears the flag.
			playPauseButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (musicPrefs.getString("MusicModel", null).equals(
								"nShuffle")) {
							if (!MusicPlayerOnline.isPlaying) {
								playPauseButton
										.setBackgroundResource(R.drawable.durationpause);
								if (!MusicPlayerOnline.needsPrepare
										&& !MusicPlayerOnline.player.isPlaying()) {
									MusicPlayerOnline.player.start();
								}
								MusicPlayerOnline.isPlaying = true;
							} else {
								playPauseButton
										.setBackgroundResource(R.drawable.durationplay);
								if (MusicPlayerOnline.player.isPlaying()) {
									MusicPlayerOnline.player.pause();
								}
								MusicPlayerOnline.isPlaying = false;
							}
						} else {
							if (!ShuffleMusicPlayerOnline.started) {
								playPauseButton
										.setBackgroundResource(R.drawable.durationpause);
								if (!ShuffleMusicPlayerOnline.firstLoad
										&& !ShuffleMusicPlayerOnline.mediaPlayer
										.isPlaying()) {
									ShuffleMusicPlayerOnline.mediaPlayer.start();
								}
								ShuffleMusicPlayerOnline.started = true;
							} else {
								playPauseButton
										.setBackgroundResource(R.drawable.durationplay);
								if (ShuffleMusicPlayerOnline.mediaPlayer
										.isPlaying()) {
									ShuffleMusicPlayerOnline.mediaPlayer.pause();
								}
								ShuffleMusicPlayerOnline.started = false;
							}
						}
					}
				});
			} catch (Exception ex) {
		}

		SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The "language" preference picks "fr" when true and "" otherwise, the same rule
		// MyApplication uses.
		if (appPrefs.getBoolean("language", false)) {
			LocaleHelper.Companion.wrap(getApplicationContext(), "fr");
		} else {
			LocaleHelper.Companion.wrap(getApplicationContext(), "");
		}
	}
	
	@Override
	public void onBackPressed() {

		// With showRateDialog on, the three buttons are handled by the rate listeners. Otherwise,
		// if the active player is playing, the task moves to the back so playback continues; if
		// not, a toast appears when "com.vimoomusic.offline" is missing and the activity finishes.
		// Any exception, for example a player nulled by stopMusic, also leads to finish().
		if (showRateDialog) {
			
			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.R_tools_choose))
			.setCancelable(true)
			.setMessage(getResources().getString(R.string.R_tools_alert))
			.setNegativeButton(getResources().getString(R.string.R_tools_no),new ActivityRateDialogListener(this))
			.setNeutralButton(getResources().getString(R.string.R_tools_yes),new RateNeutralListener(this))
			.setPositiveButton(getResources().getString(R.string.R_tools_later),new RatePositiveListener(this)).show();
		} else {
			boolean notShuffle = musicPrefs.getString("MusicModel", null).equals("nShuffle");

			try {
				if (notShuffle) {
					if (MusicPlayerOnline.player.isPlaying()) {
						moveTaskToBack(true);
					} else {
						if (Boolean.toString(
								isPackageInstalled("com.vimoomusic.offline",
										getApplication()
												.getPackageManager()))
								.equals("false")) {
							Toast.makeText(
									this,getResources().getString(R.string.notice_non_installed_app2),
									Toast.LENGTH_LONG).show();
						}
						finish();
					}
				} else {
					if (ShuffleMusicPlayerOnline.mediaPlayer.isPlaying()) {
						moveTaskToBack(true);
					} else {
						if (Boolean.toString(
								isPackageInstalled("com.vimoomusic.offline",
										getApplication()
												.getPackageManager()))
								.equals("false")) {
							Toast.makeText(
									this,getResources().getString(R.string.notice_non_installed_app2),
									Toast.LENGTH_LONG).show();
						}
						finish();
					}
				}
			} catch (Exception e) {
				finish();
			}
		}
	}
	
	
	/**
	 * Returns true only when the package manager finds the package; NameNotFoundException gives
	 * false, and other exceptions propagate to the caller.
	 */
	public final boolean isPackageInstalled(String packagename,
			PackageManager packageManager) {
		try {
			packageManager.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public void stopMusic() {
		try {
			// Pauses, sets the play flag to true, then stops. The "nShuffle" path also nulls the
			// player, while the shuffle path nulls its seekBar and keeps the media player. The
			// stop button is hidden only if no step throws.
			if (musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
				MusicPlayerOnline.player.pause();
				MusicPlayerOnline.isPlaying = true;
				MusicPlayerOnline.player.stop();
				MusicPlayerOnline.player = null;
			} else {
				ShuffleMusicPlayerOnline.mediaPlayer.pause();
				ShuffleMusicPlayerOnline.started = true;
				ShuffleMusicPlayerOnline.mediaPlayer.stop();
				ShuffleMusicPlayerOnline.seekBar = null;
			}
			stopButton.setVisibility(View.GONE);
			} catch (Exception e) {

			}
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		try {
			// Transient and permanent loss pause. GAIN calls start().
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
				if (musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
					MusicPlayerOnline.player.pause();
				} else {
					ShuffleMusicPlayerOnline.mediaPlayer.pause();
				}
			} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
				if (musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
					MusicPlayerOnline.player.start();
				} else {
					ShuffleMusicPlayerOnline.mediaPlayer.start();
				}
			} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				if (musicPrefs.getString("MusicModel", null).equals("nShuffle")) {
					 MusicPlayerOnline.player.pause();
				} else {
					ShuffleMusicPlayerOnline.mediaPlayer.pause();
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }

	/**
	 * Maps the five menu ids to their fragments; an unknown id returns false, so that item is not
	 * shown as selected. One transaction hides the current fragment and shows the chosen one.
	 * Reselecting the current tab hides and then shows the same fragment.
	 */
	public BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
		@Override
		public boolean onNavigationItemSelected(MenuItem menuItem) {
			Fragment selectedFragment;

			switch (menuItem.getItemId()) {
				case R.id.nav_home:
					selectedFragment = homeFragment;
					break;
				case R.id.nav_playlist:
					selectedFragment = playlistFragment;
					break;
				case R.id.nav_search:
					selectedFragment = searchFragment;
					break;
				case R.id.nav_favorites:
					selectedFragment = favoritesFragment;
					break;
				case R.id.nav_user:
					selectedFragment = artistsFragment;
					break;
				default:
					return false;
			}

			fragmentManager.beginTransaction().hide(currentFragment).show(selectedFragment).commit();
			currentFragment = selectedFragment;
			return true;
		}
	};
}
