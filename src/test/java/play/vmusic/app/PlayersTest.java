/*
 * These tests drive the music, shuffle, video and TV screens under Robolectric and check what the
 * user sees and hears at each step. Each test starts from the home screen that setUp opens after
 * clearing the players' static state. Host controls the server side: tests stop it to make
 * requests fail, start it to restore them, and run it for given milliseconds so playback and
 * network work can move forward. Helpers open players with the same extras the detail screen
 * sends. A helper also clicks list rows by their visible text, and the static players are read
 * directly to check playback state.
 */
package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.IOException;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.Activity.TvActivity;
import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.Activity.WebViewForTv;
import play.vmusic.app.Players.MVideoPlayerOnline;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import play.vmusic.app.Players.TvImageView;
import play.vmusic.app.Players.TvVideoPlayer;
import unnamed.MusicHomeFragment;

/** J11 play a track, J12 shuffle play, J13 music video, J22 TV and clips. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
  /**
   * Base of every media link the tests send or expect; ShadowMediaPlayer.addException keys on the
   * exact data source, so a failing stream must be spelled with this prefix exactly as the intent
   * extras spell it.
   */
  private static final String MEDIA = "http://cdn.app-server.example/media/";
  /** Single tracks (Model 0, 3, 5) of data.txt: the shuffle pool, name to artist and text. */
  private static final Map<String, String[]> SINGLES =
      Map.of(
          "Morning Light", new String[] {"Aria Vale", "The morning light is on the hill."},
          "Blue River", new String[] {"Aria Vale", "Down by the blue river."},
          "City Nights", new String[] {"Nima Sky", "Lights of the city at night."},
          "Slow Wind", new String[] {"Sara Rain", "A slow wind in the trees."},
          "Heavy Step", new String[] {"DJ Kian", "Step by step."},
          "Evening Song", new String[] {"Sara Rain", "The evening comes."});

  /**
   * Activity whose mini bar and navigation the tests inspect; setUp asserts it is MasterActivity,
   * and sign-in tests replace it with the screen Screens.signIn returns.
   */
  private Activity home;

  /**
   * Host is started before the home screen is built. The static player fields outlive a test in
   * the same JVM, so they are cleared before any screen can see values left from an earlier test.
   */
  @Before
  public void setUp() throws IOException {
    Host.start();
    freshProcess();
    home = Screens.start();
    assertEquals(MasterActivity.class, home.getClass());
  }

  @After
  public void tearDown() {
    // Stopping Host here pairs with the start in setUp; tests that stop and restart it midway
    // still end with one stop.
    Host.stop();
  }

  // ---- J11 play a track ----

  @Test
  public void trackPlaysTimeRunsLyricsShowAndBackLeavesMiniBar() {
    // The helper has already run Host for one second, so the track is expected to be prepared and
    // playing here.
    MusicPlayerOnline player = playMorningLight();

    assertTrue(MusicPlayerOnline.player.isPlaying());
    String shown = Screens.text(player);
    assertTrue(shown, shown.contains("Morning Light") && shown.contains("Aria Vale"));
    // The served track is expected to last one minute; the special-list test relies on the same
    // length when it runs past 61000 ms.
    assertEquals("1:00", MusicPlayerOnline.durationText.getText().toString());
    String before = MusicPlayerOnline.currentTimeText.getText().toString();
    // Two seconds of run time must change the current-time label, which proves the periodic
    // refresh is scheduled while playing.
    Host.run(2000);
    assertNotEquals(before, MusicPlayerOnline.currentTimeText.getText().toString());

    player.textButton.performClick();
    assertTrue(player.textDialog.isShowing());
    assertEquals("The morning light is on the hill.", player.dialogText.getText().toString());
    player.dialogCloseButton.performClick();
    assertFalse(player.textDialog.isShowing());

    // Back finishes the player screen but must leave the static player sounding and the home mini
    // bar visible with "title - artist".
    player.backButton.performClick();
    assertTrue(player.isFinishing());
    assertTrue(MusicPlayerOnline.player.isPlaying());
    assertEquals(View.VISIBLE, home.findViewById(R.id.stopBtn).getVisibility());
    assertEquals(
        "Morning Light - Aria Vale",
        ((TextView) home.findViewById(R.id.mini_player_title)).getText().toString());

    // Another app takes the audio focus for good: the track pauses.
    AudioManager audio = (AudioManager) home.getSystemService(android.content.Context.AUDIO_SERVICE);
    // The listener comes from the last focus request the shadow AudioManager recorded, so this
    // only works if the player asked for focus; AUDIOFOCUS_LOSS is the permanent loss, unlike the
    // transient kinds.
    shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
    assertFalse(MusicPlayerOnline.player.isPlaying());
  }

  @Test
  public void playButtonAndMiniBarPauseResumeAndReopenTheTrack() {
    MusicPlayerOnline player = playMorningLight();

    // The button shows "pause" while the track plays: a tap pauses, the next resumes.
    player.playButton.performClick();
    assertFalse(MusicPlayerOnline.player.isPlaying());
    // The label is captured while paused and must be identical two seconds later, showing the
    // refresh does not advance time during a pause.
    String paused = MusicPlayerOnline.currentTimeText.getText().toString();
    Host.run(2000);
    assertEquals(paused, MusicPlayerOnline.currentTimeText.getText().toString());
    player.playButton.performClick();
    assertTrue(MusicPlayerOnline.player.isPlaying());
    Host.run(2000);
    assertNotEquals(paused, MusicPlayerOnline.currentTimeText.getText().toString());

    // Back keeps it playing under the mini bar, whose button pauses and resumes it.
    player.onBackPressed();
    assertTrue(player.isFinishing());
    View miniPlayPause = home.findViewById(R.id.playPauseBtn);
    miniPlayPause.performClick();
    assertFalse(MusicPlayerOnline.player.isPlaying());
    miniPlayPause.performClick();
    assertTrue(MusicPlayerOnline.player.isPlaying());

    // A tap on the mini bar reopens the player on the same track where it was.
    int at = MusicPlayerOnline.seekBar.getProgress();
    // A progress above zero is needed so the later check that the position is at least this value
    // shows the reopened player resumed rather than restarted.
    assertTrue("seek bar follows the track: " + at, at > 0);
    home.findViewById(R.id.stopBtn).performClick();
    // Robolectric records the started intent without launching it, so the test takes it and builds
    // the new player activity itself.
    Intent reopen = shadowOf(home).getNextStartedActivity();
    assertEquals(MusicPlayerOnline.class.getName(), reopen.getComponent().getClassName());
    MusicPlayerOnline again = Robolectric.buildActivity(MusicPlayerOnline.class, reopen).setup().get();
    Host.run(1000);
    assertTrue(MusicPlayerOnline.player.isPlaying());
    assertTrue(Screens.text(again).contains("Morning Light"));
    assertTrue(MusicPlayerOnline.player.getCurrentPosition() >= at);
    // The finished first screen must have removed seekBarUpdater from its handler, otherwise two
    // screens would keep refreshing the same static views.
    assertFalse("the left screen stops its refresh", player.handler.hasCallbacks(player.seekBarUpdater));

    // Turning the screen builds it anew: the track it played is released, one track sounds.
    MediaPlayer first = MusicPlayerOnline.player;
    // recreate destroys and rebuilds the activity; the earlier MediaPlayer reaching the shadow END
    // state shows it was released, and a new one must be playing.
    again.recreate();
    Host.run(1000);
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    assertTrue(MusicPlayerOnline.player.isPlaying());
  }

  @Test
  public void trackThatCannotBePreparedShowsPlayAndATapTriesAgain() throws IOException {
    // The shadow throws this IOException when a player is given exactly the first track's source,
    // so preparing the track fails.
    ShadowMediaPlayer.addException(DataSource.toDataSource(MEDIA + "t1.mp3"), new IOException("network"));
    MusicPlayerOnline player = playMorningLight();
    assertFalse(MusicPlayerOnline.player.isPlaying());
    // getCreatedFromResId tells which drawable the button background was built from; after the
    // failure it must be the play icon.
    assertEquals(R.drawable.ic_play_24dp, shadowOf(player.playButton.getBackground()).getCreatedFromResId());

    // resetStaticState drops the registered exception so the retry can prepare; Host is restarted
    // before the tap that tries again.
    ShadowMediaPlayer.resetStaticState();
    Host.stop();
    Host.start();
    player.playButton.performClick();
    Host.run(1000);
    assertTrue(MusicPlayerOnline.player.isPlaying());
  }

  // ---- J12 shuffle play ----

  @Test
  public void shuffleCardPlaysATrackFromTheServer() {
    ((com.google.android.material.bottomnavigation.BottomNavigationView)
            home.findViewById(R.id.bottom_nav))
        .setSelectedItemId(R.id.nav_playlist);
    // Half a second lets the playlist tab show before the shuffle card is looked up on the home
    // screen.
    Host.run(500);
    home.findViewById(R.id.shuffle_card).performClick();
    ShuffleMusicPlayerOnline shuffle = (ShuffleMusicPlayerOnline) Host.settle(home, 3000);

    String title = ShuffleMusicPlayerOnline.titleView.getText().toString();
    // The track is chosen at random, so the title is checked against the single tracks and its
    // artist and text are then looked up by that title.
    assertTrue("a single track: " + title, SINGLES.containsKey(title));
    assertEquals(SINGLES.get(title)[0], ShuffleMusicPlayerOnline.artistView.getText().toString());
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());
    assertEquals("1:00", ShuffleMusicPlayerOnline.durationView.getText().toString());

    // The button shows "pause" while the track plays: a tap pauses, the next resumes.
    shuffle.playButton.performClick();
    assertFalse(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());
    shuffle.playButton.performClick();
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());

    shuffle.infoButton.performClick();
    assertEquals(SINGLES.get(title)[1], shuffle.dialogText.getText().toString());
    shuffle.dialogOkButton.performClick();
    assertFalse(shuffle.dialog.isShowing());

    // Back leaves it playing under the mini bar, which cannot reopen a shuffle.
    shuffle.onBackPressed();
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());
    assertEquals(
        title + " - " + SINGLES.get(title)[0],
        ((TextView) home.findViewById(R.id.mini_player_title)).getText().toString());
    home.findViewById(R.id.stopBtn).performClick();
    // The mini bar's button cannot reopen a shuffle, so instead of starting a screen it shows this
    // exact toast.
    assertEquals("Unavailable for shuffle !", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void playingATrackFromItsDetailStopsTheShuffle() {
    // Clicking the navigation item here has the same effect as setSelectedItemId in the first
    // shuffle test.
    home.findViewById(R.id.nav_playlist).performClick();
    Host.run(500);
    home.findViewById(R.id.shuffle_card).performClick();
    ((ShuffleMusicPlayerOnline) Host.settle(home, 3000)).onBackPressed();
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());

    home.findViewById(R.id.nav_home).performClick();
    click(home.findViewById(R.id.trackList), "Blue River", R.id.musicCard);
    ((Detail_Music) Host.next()).playButton.performClick();
    // A null static shuffle player is how the test sees the shuffle was stopped and its player
    // cleared.
    assertNull(ShuffleMusicPlayerOnline.mediaPlayer); // stopped before the track's player starts
  }

  @Test
  public void specialListShufflesTheUsersFavouritesAgainOnNextAndAtTheEnd() {
    // Sign-in is needed because the special list plays the signed-in user's favourites.
    home = Screens.signIn("vipuser", "vip123");
    UserPlayList lists = Robolectric.buildActivity(UserPlayList.class).setup().get();
    Host.run(1000);
    lists.Special_list.performClick();
    ShuffleMusicPlayerOnline shuffle = (ShuffleMusicPlayerOnline) Host.settle(lists, 3000);
    // vipuser's favourites are Blue River and a video; only the single track is played.
    assertEquals("Blue River", ShuffleMusicPlayerOnline.titleView.getText().toString());
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());

    // Next asks the server again (the screen is built anew).
    shuffle.nextButton.performClick();
    Host.run(3000);
    // Next rebuilds the shuffle screen, so the static instance must be a different activity while
    // the same single favourite plays again.
    assertNotEquals(shuffle, ShuffleMusicPlayerOnline.instance);
    assertEquals("Blue River", ShuffleMusicPlayerOnline.titleView.getText().toString());
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());

    // At the end of the track the mini bar names it and the next one is loaded and played.
    Host.run(61000);
    assertEquals(
        "Blue River - Aria Vale",
        ((TextView) home.findViewById(R.id.mini_player_title)).getText().toString());
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.getCurrentPosition() < 30000);
  }

  @Test
  public void albumTrackStopsTheShuffleThatPlays() {
    BottomNavigationView nav = home.findViewById(R.id.bottom_nav);
    nav.setSelectedItemId(R.id.nav_playlist);
    Host.run(500);
    home.findViewById(R.id.shuffle_card).performClick();
    ((ShuffleMusicPlayerOnline) Host.settle(home, 3000)).onBackPressed();
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());

    nav.setSelectedItemId(R.id.nav_home);
    Host.run(500);
    // The featured list is reached through the home fragment, since the album card lives there
    // rather than in trackList.
    click(((MusicHomeFragment) ((MasterActivity) home).homeFragment).featuredList, "First Album", R.id.musicCard);
    Detail_Music album = (Detail_Music) Host.next();
    Host.run(1000);
    album.playButton.performClick();
    Host.run(100);
    // The album's play button opens a dialog listing its tracks; choosing one must stop the
    // shuffle and hide the mini bar button.
    click(album.dialogRecycler, "Track Two", R.id.nameButton);
    assertNull(ShuffleMusicPlayerOnline.mediaPlayer);
    assertEquals(View.GONE, home.findViewById(R.id.stopBtn).getVisibility());
  }

  @Test
  public void shuffleWithoutATrackOrStreamShowsInfoAndPlayTriesAgain() throws IOException {
    home = Screens.signIn("vipuser", "vip123");
    UserPlayList lists = Robolectric.buildActivity(UserPlayList.class).setup().get();
    Host.run(1000);
    // Stopping Host before the tap makes the shuffle's list request fail, so the info dialog shows
    // the default song text.
    Host.stop();
    lists.Special_list.performClick();
    ShuffleMusicPlayerOnline shuffle = (ShuffleMusicPlayerOnline) Host.settle(lists, 2000);
    shuffle.infoButton.performClick();
    assertEquals(
        RuntimeEnvironment.getApplication().getString(R.string.default_song_info),
        shuffle.dialogText.getText().toString());
    shuffle.dialogOkButton.performClick();

    // The list comes, but its stream cannot be prepared: play shows, and a tap tries again.
    Host.start();
    // With Host back but Blue River's stream set to throw, the next screen gets the title yet
    // cannot prepare it, as the asserts below show.
    ShadowMediaPlayer.addException(DataSource.toDataSource(MEDIA + "t2.mp3"), new IOException("network"));
    shuffle.nextButton.performClick();
    Host.run(3000);
    shuffle = ShuffleMusicPlayerOnline.instance;
    assertEquals("Blue River", ShuffleMusicPlayerOnline.titleView.getText().toString());
    assertFalse(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());
    // The shuffle player uses ic_play for its play state, a different drawable from the
    // single-track player's ic_play_24dp.
    assertEquals(R.drawable.ic_play, shadowOf(shuffle.playButton.getBackground()).getCreatedFromResId());
    ShadowMediaPlayer.resetStaticState();
    Host.stop();
    Host.start();
    shuffle.playButton.performClick();
    Host.run(1000);
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());

    // Turning the screen builds it anew: the track it played is released, one track sounds.
    MediaPlayer first = ShuffleMusicPlayerOnline.mediaPlayer;
    shuffle.recreate();
    Host.run(3000);
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    assertTrue(ShuffleMusicPlayerOnline.mediaPlayer.isPlaying());
    // The replaced screen must have removed seekBarRunnable from its handler after recreate.
    assertFalse("the old screen stops its refresh", shuffle.handler.hasCallbacks(shuffle.seekBarRunnable));
  }

  // ---- J13 music video ----

  @Test
  public void musicVideoPlaysTheLinkOnceReady() {
    MVideoPlayerOnline video = openVideo();

    ShadowVideoView view = shadowOf(video.videoView);
    // The video view must receive the link exactly as sent in the extra.
    assertEquals(MEDIA + "v6.mp4", view.getVideoURIString());
    assertEquals(View.VISIBLE, video.loadingIndicator.getVisibility());
    // The test calls the prepared listener itself; only then should the loading indicator hide and
    // the video enter the START state.
    view.getOnPreparedListener().onPrepared(null);
    assertEquals(View.GONE, video.loadingIndicator.getVisibility());
    assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
    video.onBackPressed();
    assertTrue(video.isFinishing());
  }

  @Test
  public void musicVideoStopsThePlayingTrack() {
    MusicPlayerOnline player = playMorningLight();
    player.backButton.performClick();
    assertEquals(View.VISIBLE, home.findViewById(R.id.stopBtn).getVisibility());
    // The track's player is kept in a local so it can still be checked after opening the video
    // changes the static field.
    android.media.MediaPlayer track = MusicPlayerOnline.player;

    openVideo();

    assertFalse(track.isPlaying());
    assertEquals(View.GONE, home.findViewById(R.id.stopBtn).getVisibility());
  }

  // ---- J22 TV and clips ----

  @Test
  public void tvListsClipsAndChannelsAndOpensEach() {
    // TvActivity is built directly and given two seconds to load its clip and channel lists from
    // Host.
    TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
    Host.run(2000);
    String shown = Screens.text(tv);
    assertTrue(shown, shown.contains("Studio Session") && shown.contains("Photo of the Day"));
    assertTrue(shown, shown.contains("Music Live") && shown.contains("Chill Live"));

    click(tv.movieRecycler, "Studio Session", R.id.movie_card);
    Activity clip = Host.next();
    assertEquals(TvVideoPlayer.class, clip.getClass());
    String clipShown = Screens.text(clip);
    assertTrue(clipShown, clipShown.contains("Studio Session") && clipShown.contains("Behind the scenes."));
    assertTrue(clipShown, clipShown.contains("150 views") && clipShown.contains("sampleapp"));
    assertEquals(
        MEDIA + "tv1.mp4",
        shadowOf((VideoView) clip.findViewById(R.id.createnewQQ)).getVideoURIString());

    click(tv.movieRecycler, "Photo of the Day", R.id.movie_card);
    Activity photo = Host.next();
    assertEquals(TvImageView.class, photo.getClass());
    String photoShown = Screens.text(photo);
    assertTrue(photoShown, photoShown.contains("Photo of the Day") && photoShown.contains("A still from the set."));

    click(tv.tvRecycler, "Music Live", R.id.layout_container);
    WebViewForTv channel = (WebViewForTv) Host.next();
    // A channel opens in a WebView that loads the stream link rather than a video view.
    assertEquals(MEDIA + "live1.mp4", shadowOf(channel.mWebView).getLastLoadedUrl());
  }

  @Test
  public void tvServerDownShowsReloadThatFillsTheListsOnceBack() throws IOException {
    Host.stop();
    TvActivity tv = Robolectric.buildActivity(TvActivity.class).setup().get();
    Host.run(2000);
    // With Host stopped the lists stay empty and the reload button is shown; after Host starts, a
    // tap must fill both lists and hide it.
    assertEquals(View.VISIBLE, tv.refreshButton.getVisibility());
    assertFalse(Screens.text(tv).contains("Studio Session"));

    Host.start();
    tv.refreshButton.performClick();
    Host.run(2000);
    assertEquals(View.GONE, tv.refreshButton.getVisibility());
    String shown = Screens.text(tv);
    assertTrue(shown, shown.contains("Studio Session") && shown.contains("Music Live"));
  }

  // ---- helpers ----

  /** The players keep their state in static fields, which a new app process starts unset. */
  private static void freshProcess() {
    // needsPrepare and firstLoad are set to true and the started flags to false, so each test
    // begins as a new process would.
    MusicPlayerOnline.player = null;
    MusicPlayerOnline.instance = null;
    MusicPlayerOnline.isPlaying = false;
    MusicPlayerOnline.needsPrepare = true;
    ShuffleMusicPlayerOnline.mediaPlayer = null;
    ShuffleMusicPlayerOnline.instance = null;
    ShuffleMusicPlayerOnline.started = false;
    ShuffleMusicPlayerOnline.firstLoad = true;
  }

  /** Opens the player with the extras Detail_Music sends for track 1 (normal quality). */
  private static MusicPlayerOnline playMorningLight() {
    // The extras name the stream, cover, title, artist and text, matching what the first test
    // later reads on screen and in the text dialog.
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), MusicPlayerOnline.class)
            .putExtra("play_online", MEDIA + "t1.mp3")
            .putExtra("play_img", MEDIA + "c1.png")
            .putExtra("play_name_music", "Morning Light")
            .putExtra("play_name_artist", "Aria Vale")
            .putExtra("play_music_text", "The morning light is on the hill.");
    MusicPlayerOnline player = Robolectric.buildActivity(MusicPlayerOnline.class, intent).setup().get();
    // One second of run time lets preparation finish, so callers get a player that is already
    // playing unless preparing fails.
    Host.run(1000);
    return player;
  }

  /** Opens the video player with the extra Detail_Music sends for track 6 (a music video). */
  private static MVideoPlayerOnline openVideo() {
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), MVideoPlayerOnline.class)
            .putExtra("mplay_online", MEDIA + "v6.mp4");
    // No time is run here, so the video is still loading when this returns and callers decide when
    // it becomes prepared.
    return Robolectric.buildActivity(MVideoPlayerOnline.class, intent).setup().get();
  }

  /** Clicks the view with id inside the list row that shows text. */
  private static void click(RecyclerView list, String text, int id) {
    // Only the rows currently attached to the list are searched, so a row that is not laid out
    // cannot be clicked. The first row whose text contains the given text wins; if none matches,
    // an AssertionError lists the list's visible text.
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (Screens.text(row).contains(text)) {
        row.findViewById(id).performClick();
        return;
      }
    }
    throw new AssertionError("no row shows " + text + " in " + Screens.text(list));
  }
}
