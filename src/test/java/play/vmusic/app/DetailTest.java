/*
 * Exercises the artist page and the track detail screen under Robolectric, against the server that
 * Host.start brings up before each test and Host.stop takes down after it. Each screen is built
 * from the very Intent the app starts when a list row is tapped: tapRow takes it from the
 * started-activity queue, and artistPage or detail then waits until the screen's lists have
 * children. Server state is read back only through newly built screens: djFollowersOnServer
 * reloads the artist tab, and stored reopens a track to read counts from its related row. Clicks
 * go through tap, which clears old toasts and waits for one exact message.
 */
package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.Players.MVideoPlayerOnline;
import play.vmusic.app.Players.MusicPlayerOnline;

/**
 * J9 artist page and follow, J10 track detail: each screen is reached by tapping a row the app
 * lists, so it gets the extras (ARTIST or TRACK keys, Position, Where) its own listeners send.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
  /**
   * Prefix of every media link that the player and download checks expect, such as MEDIA +
   * "t2.mp3" for the Blue River track.
   */
  private static final String MEDIA = "http://cdn.app-server.example/media/";
  /**
   * Toast expected when sharing is blocked; tap compares it with equals, so it must match the
   * app's text character for character.
   */
  private static final String SHARE_OFF = "اشتراک گذاری برای این موزیک یا آلبوم فعال نیست !";
  /**
   * Toast expected when the server rejects a follow, like or favourite that has already been
   * applied.
   */
  private static final String REFUSED = "Something went wrong";
  /**
   * Toast expected when a request cannot reach the server at all, as after Host.stop.
   */
  private static final String OFFLINE = "Connection error, please try again";

  @Before
  public void startServer() throws IOException {
    Host.start();
  }

  @After
  public void stopServer() {
    Host.stop();
  }

  // ---- J9 artist page, follow ----

  @Test
  public void artistPageListsTracksAndFollowChangesServerCount() {
    Activity home = Screens.signIn("demo", "demo123");
    ArtistPage page = artistPage(djRow(home));

    String shown = Screens.text(page);
    assertTrue(shown, shown.contains("DJ Kian") && shown.contains("60 followers"));
    assertTrue(shown, shown.contains("Heavy Step") && shown.contains("Dance Floor") && shown.contains("Live Set"));

    // Worked count: the DJ starts at 60 followers, a follow makes the server's count 61, and the
    // unfollow below brings it back to 60; each figure is read from a new artist tab, not from
    // this page.
    tap(page.follow_button, "Artist followed");
    assertTrue(page.unfollow_button.isShown() && !page.follow_button.isShown());
    assertTrue(djFollowersOnServer().contains("61 followers"));

    tap(page.unfollow_button, "Artist unfollowed");
    assertTrue(page.follow_button.isShown() && !page.unfollow_button.isShown());
    assertTrue(djFollowersOnServer().contains("60 followers"));
  }

  @Test
  public void artistPageShownAgainAfterAnotherKeepsItsOwnRows() {
    Activity home = Screens.signIn("demo", "demo123");
    // The controller is built by hand instead of through artistPage so that this page can be
    // paused and resumed around a second artist page.
    ActivityController<ArtistPage> first = Robolectric.buildActivity(ArtistPage.class, djRow(home)).setup();
    // The list id is kept so that tapRow can look the list up again on first.get() after the
    // resume.
    int popular = first.get().popularArtistRecycler.getId();
    await("artist tracks", () -> first.get().popularArtistRecycler.getChildCount() > 0);
    first.pause(); // another artist's page on top, then back
    artistPage(tapRow(home, R.id.artist, "Aria Vale")).onBackPressed();
    first.resume();

    // The like is made from a detail screen opened from this page's popular list, so the assertion
    // below can check that this page's own row now carries the new count, 19.
    Detail_Music detail = detail(tapRow(first.get(), popular, "Heavy Step"));
    tap(detail.unlikedIcon, "Liked");
    assertEquals("19", tapRow(first.get(), popular, "Heavy Step").getStringExtra("Likes"));
  }

  // ---- J10 track detail ----

  @Test
  public void trackDetailLikeAndFavouriteChangeStoredCounts() {
    Activity home = Screens.signIn("demo", "demo123");
    Detail_Music detail = detail(tapRow(home, R.id.trackList, "Blue River"));
    assertTrue(Screens.text(detail).contains("30 likes"));

    tap(detail.unlikedIcon, "Liked");
    tap(detail.favoriteOffIcon, "Added to favourites");
    assertTrue(Screens.text(detail).contains("31 likes"));

    // The home row's intent may carry counts from before the taps, so stored reopens the track and
    // reads the related row, where Faves has gone from 9 to 10.
    Intent stored = stored(home, "Blue River");
    assertEquals("10", stored.getStringExtra("Faves"));
    Detail_Music again = detail(stored);
    assertTrue(Screens.text(again).contains("31 likes"));
    assertTrue(again.likedIcon.isShown() && again.favoriteOnIcon.isShown());

    tap(again.likedIcon, "Like removed");
    tap(again.favoriteOnIcon, "Removed from favourites");
    stored = stored(home, "Blue River");
    assertEquals("9", stored.getStringExtra("Faves"));
    Detail_Music third = detail(stored);
    assertTrue(Screens.text(third).contains("30 likes"));
    assertTrue(third.unlikedIcon.isShown() && third.favoriteOffIcon.isShown());
  }

  // ---- rules and error paths ----

  @Test
  public void repeatedFollowLikeAndFavouriteAreRefused() {
    Activity home = Screens.signIn("demo", "demo123");
    Intent artist = djRow(home);
    ArtistPage first = artistPage(artist);
    // Both pages are built from the same intent before any follow, so stale still shows its follow
    // button; its tap must be refused and must leave the count at 61, not 62.
    ArtistPage stale = artistPage(artist);
    tap(first.follow_button, "Artist followed");
    tap(stale.follow_button, REFUSED);
    assertTrue(stale.follow_button.isEnabled() && stale.follow_button.isShown());
    assertTrue(djFollowersOnServer().contains("61 followers"));

    Intent track = tapRow(home, R.id.trackList, "Blue River");
    Detail_Music one = detail(track);
    // old is opened before one likes, so its counts are stale; its like and favourite must be
    // refused, leaving the stored values at 31 likes and 10 faves.
    Detail_Music old = detail(track);
    tap(one.unlikedIcon, "Liked");
    tap(one.favoriteOffIcon, "Added to favourites");
    tap(old.unlikedIcon, REFUSED);
    assertTrue(old.unlikedIcon.isEnabled() && Screens.text(old).contains("30 likes"));
    tap(old.favoriteOffIcon, REFUSED);
    assertTrue(old.favoriteOffIcon.isEnabled() && old.favoriteOffIcon.isShown());
    Intent stored = stored(home, "Blue River");
    assertEquals("31", stored.getStringExtra("Likes"));
    assertEquals("10", stored.getStringExtra("Faves"));
  }

  @Test
  public void guestMustLogInToFollowLikeAndFavourite() {
    // No sign-in: every follow, like and favourite attempt must end in a log-in toast and leave
    // the stored counts unchanged.
    Activity home = Screens.start();
    ArtistPage page = artistPage(djRow(home));
    tap(page.follow_button, "Please log in first");
    assertTrue(page.follow_button.isEnabled());

    Detail_Music detail = detail(tapRow(home, R.id.trackList, "Blue River"));
    tap(detail.unlikedIcon, "Please log in to like a song");
    tap(detail.favoriteOffIcon, "Log in to use favourites");
    assertTrue(detail.unlikedIcon.isEnabled() && detail.favoriteOffIcon.isEnabled());

    Intent stored = stored(home, "Blue River");
    assertEquals("30", stored.getStringExtra("Likes"));
    assertEquals("9", stored.getStringExtra("Faves"));
    assertTrue(djFollowersOnServer().contains("60 followers"));
  }

  @Test
  public void serverUnreachableShowsErrorAndArtistListsReload() throws IOException {
    Activity home = Screens.signIn("demo", "demo123");
    Intent artist = djRow(home);
    ArtistPage page = artistPage(artist);
    Detail_Music detail = detail(tapRow(home, R.id.trackList, "Blue River"));
    // Both screens stay loaded, so the taps below reach the request stage and fail with OFFLINE
    // instead of finding empty screens.
    Host.stop();

    tap(page.follow_button, OFFLINE);
    assertTrue(page.follow_button.isEnabled() && page.follow_button.isShown());
    tap(detail.unlikedIcon, OFFLINE);
    assertTrue(detail.unlikedIcon.isEnabled() && Screens.text(detail).contains("30 likes"));
    tap(detail.favoriteOffIcon, OFFLINE);
    assertTrue(detail.favoriteOffIcon.isEnabled() && detail.favoriteOffIcon.isShown());

    // Built directly instead of through artistPage, whose wait for track rows would never be met
    // while the server is down.
    ArtistPage offline = Robolectric.buildActivity(ArtistPage.class, artist).setup().get();
    await("reload button", offline.reload::isShown);
    Host.run(1000); // both loads fail: the second failure shows the button again when it lands
    assertFalse(Screens.text(offline).contains("Heavy Step"));
    Host.start();
    // With the server back, the reload button must fetch the tracks and then hide itself.
    offline.reload.performClick();
    await("tracks after reload", () -> Screens.text(offline).contains("Heavy Step"));
    assertFalse(offline.reload.isShown());
  }

  @Test
  public void shareIsBlockedForBestTracksAndRelatedCollectionNeedsVip() {
    Activity home = Screens.signIn("demo", "demo123");
    Detail_Music open = detail(tapRow(home, R.id.trackList, "Blue River"));
    open.shareButton.performClick();
    Intent chooser = next();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    // The shared text must end with the track's own page link, which carries its ID.
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.soundnest.example/music?ID=2"));

    Detail_Music best2 = detail(tapRow(home, R.id.trackList, "Slow Wind"));
    tap(best2.shareButton, SHARE_OFF);
    assertNull(next());

    // The demo account is not VIP, so tapping the collection starts nothing, tapRow returns null
    // and the VIP toast is shown instead.
    assertNull(tapRow(best2, R.id.relatedRecycler, "Best of Chill"));
    assertEquals("This needs a VIP account", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void vipOpensRelatedCollectionWhoseSharingIsBlocked() {
    Activity home = Screens.signIn("vipuser", "vip123");
    Detail_Music video = detail(tapRow(home, R.id.videoList, "Night Drive"));
    Detail_Music collection = detail(tapRow(video, R.id.relatedRecycler, "Gold Collection"));
    assertTrue(Screens.text(collection).contains("Gold Collection"));
    tap(collection.shareButton, SHARE_OFF);
    assertNull(next());
  }

  @Test
  public void playOpensThePlayerWithTheTracksLink() {
    Activity home = Screens.signIn("demo", "demo123");
    Detail_Music single = detail(tapRow(home, R.id.trackList, "Blue River"));
    single.playButton.performClick();
    assertPlayer(next(), MEDIA + "t2.mp3", "Blue River");
    // Turning on the qu_music preference switches the player link from t2.mp3 to t2-hq.mp3 for the
    // same track.
    PreferenceManager.getDefaultSharedPreferences(single).edit().putBoolean("qu_music", true).commit();
    single.playButton.performClick();
    assertPlayer(next(), MEDIA + "t2-hq.mp3", "Blue River");

    Detail_Music video = detail(tapRow(home, R.id.videoList, "Night Drive"));
    video.playButton.performClick();
    clickText(ShadowDialog.getLatestDialog(), "Play MP4");
    Intent player = next();
    assertEquals(MVideoPlayerOnline.class.getName(), player.getComponent().getClassName());
    assertEquals(MEDIA + "v6.mp4", player.getStringExtra("mplay_online"));

    // An album's play button opens a track chooser, and the chosen track's own link goes to the
    // player.
    Detail_Music album = detail(tapRow(single, R.id.relatedRecycler, "First Album"));
    album.playButton.performClick();
    clickText(ShadowDialog.getLatestDialog(), "Track Two");
    assertPlayer(next(), MEDIA + "a8-2.mp3", "Track Two");

    Detail_Music heavy = detail(tapRow(home, R.id.trackList, "Heavy Step"));
    Detail_Music zipped = detail(tapRow(heavy, R.id.relatedRecycler, "Live Set"));
    zipped.playButton.performClick();
    clickText(ShadowDialog.getLatestDialog(), "Full Set");
    // A zipped entry starts no player and shows the toast asserted below.
    assertNull(next());
    assertEquals("فایل به صورت زیپ است و قابلیت پخش ندارد.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void downloadDialogWaitsForStoragePermission() {
    Activity home = Screens.signIn("demo", "demo123");
    Detail_Music detail = detail(tapRow(home, R.id.trackList, "Blue River"));

    // Without the storage permission, the menu button first shows a Permission dialog; declining
    // it gives a toast and requests nothing.
    detail.menuButton.performClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Permission", shadowOf(ask).getTitle().toString());
    ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Host.run(100);
    assertTrue(ShadowToast.getTextOfLatestToast().contains("Permissions"));
    assertNull(shadowOf(detail).getLastRequestedPermission());

    detail.menuButton.performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.run(100);
    // Accepting asks for the permission with request code 10; the denial is then fed back by hand,
    // and it must open a second alert.
    assertEquals(10, shadowOf(detail).getLastRequestedPermission().requestCode);
    detail.onRequestPermissionsResult(10, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
        new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals("مجوز تایید نشده است", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    detail.menuButton.performClick();
    clickText(ShadowDialog.getLatestDialog(), "Download");
    // First request of this test's DownloadManager, so its index is 0; the album download below is
    // index 1.
    assertDownload(detail, 0, MEDIA + "t2.mp3", "/SoundNest/HotMusic/t2.mp3");
    detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    Host.run(100);
    // The completion broadcast must produce a toast naming the track's artist.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("Aria Vale"));

    Detail_Music album = detail(tapRow(detail, R.id.relatedRecycler, "First Album"));
    album.menuButton.performClick();
    clickText(ShadowDialog.getLatestDialog(), "Track Two");
    assertDownload(album, 1, MEDIA + "a8-2.mp3", "/SoundNest/Album & collocation/a8-2.mp3");
  }

  // ---- helpers ----

  /** Opens the artist tab and taps the DJ row; returns the app's request for the artist page. */
  private static Intent djRow(Activity home) {
    // The DJ list sits on the tab that nav_user opens, so it must be shown before its row can be
    // found.
    home.findViewById(R.id.nav_user).performClick();
    return tapRow(home, R.id.djs, "DJ Kian");
  }

  /** The DJ row of a freshly loaded artist tab: the server's follower count as the app shows it. */
  private static String djFollowersOnServer() {
    // A new MasterActivity loads the artist tab again, so the count reflects the server and not a
    // list that was loaded earlier.
    Activity fresh = Robolectric.buildActivity(MasterActivity.class).setup().get();
    fresh.findViewById(R.id.nav_user).performClick();
    View djs = fresh.findViewById(R.id.djs);
    await("DJ list", () -> Screens.text(djs).contains("followers"));
    return Screens.text(djs);
  }

  /**
   * The track as the server now stores it: a new detail screen from the home row loads the
   * artist's related list, whose row for the same track carries the stored counts.
   */
  private static Intent stored(Activity home, String name) {
    // The detail screen opened from the home row loads the related list from the server; that
    // list's row with the same name gives the stored Likes and Faves extras.
    return tapRow(detail(tapRow(home, R.id.trackList, name)), R.id.relatedRecycler, name);
  }

  /** Taps the row of list listId that shows text; returns the screen the app asked for, or null. */
  private static Intent tapRow(Activity screen, int listId, String text) {
    // Discards one pending started-activity intent, if there is one, so that the intent returned
    // after the click comes from this row.
    next();
    View list = screen.findViewById(listId);
    await(text + " in list", () -> find(list, text) != null);
    View row = find(list, text);
    // The matched TextView may not hold the click listener; the loop climbs to the nearest
    // ancestor that does, which is the row.
    while (!row.hasOnClickListeners()) {
      row = (View) row.getParent();
    }
    row.performClick();
    return next();
  }

  /** Clicks v and waits for the toast the app then shows. */
  private static void tap(View v, String toast) {
    // Clearing first means a toast left from an earlier step with the same text cannot satisfy the
    // wait.
    ShadowToast.reset();
    v.performClick();
    await("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
  }

  private static void clickText(Dialog dialog, String text) {
    // Host.run is called before the search so the dialog's items are present, and after the click
    // so its result has landed before the caller checks it.
    Host.run(100);
    View v = find(dialog.getWindow().getDecorView(), text);
    // On failure, the message lists all the dialog's text so the missing option can be seen.
    assertNotNull(text + " in " + Screens.text(dialog.getWindow().getDecorView()), v);
    v.performClick();
    Host.run(100);
  }

  /**
   * Depth-first, in child order: returns the first TextView whose text equals text exactly, or
   * null if the subtree has none.
   */
  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View hit = find(((ViewGroup) v).getChildAt(i), text);
        if (hit != null) {
          return hit;
        }
      }
    }
    return null;
  }

  /** Runs the clock until ok holds; fails after 20 s of real time. */
  private static void await(String what, BooleanSupplier ok) {
    // The deadline uses System.nanoTime, so it is 20 s of wall time however far Host.run moves
    // things. If the condition already holds, the method returns without running at all.
    long end = System.nanoTime() + 20_000_000_000L;
    while (!ok.getAsBoolean()) {
      assertTrue("timed out waiting for " + what, System.nanoTime() < end);
      Host.run(100);
    }
  }

  private static Intent next() {
    // Removes one intent from the application's record of started activities and returns it, or
    // null if none is queued.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static <T extends Activity> T start(Class<T> cls, Intent intent) {
    // A null intent means the tap started nothing, and a wrong component means it started some
    // other screen; both fail here with the class name.
    assertNotNull(cls.getSimpleName() + " was not asked for", intent);
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** The artist page once both its track lists have loaded. */
  private static ArtistPage artistPage(Intent intent) {
    ArtistPage page = start(ArtistPage.class, intent);
    // Both lists must have rows, because tests tap rows in either list and read both lists' track
    // names from the screen.
    await("artist tracks", () -> page.popularArtistRecycler.getChildCount() > 0 && page.newArtistRecycler.getChildCount() > 0);
    return page;
  }

  /** The detail screen once its related list has loaded. */
  private static Detail_Music detail(Intent intent) {
    Detail_Music detail = start(Detail_Music.class, intent);
    // The detail tests read stored counts and tap related rows, so the related list must have rows
    // before the screen is returned.
    await("related list", () -> detail.relatedRecycler.getChildCount() > 0);
    return detail;
  }

  private static void assertPlayer(Intent player, String link, String name) {
    assertNotNull(player);
    // Audio playback must go to MusicPlayerOnline with the link in play_online and the title in
    // play_name_music.
    assertEquals(MusicPlayerOnline.class.getName(), player.getComponent().getClassName());
    assertEquals(link, player.getStringExtra("play_online"));
    assertEquals(name, player.getStringExtra("play_name_music"));
  }

  private static void assertDownload(Activity screen, long id, String link, String file) {
    DownloadManager dm = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
    // id is the zero-based index of the expected request, so the count is id + 1: with id 1, two
    // requests must have been made.
    assertEquals(id + 1, shadowOf(dm).getRequestCount());
    DownloadManager.Request request = shadowOf(dm).getRequest(id);
    assertEquals(link, shadowOf(request).getUri().toString());
    String saved = shadowOf(request).getDestination().getPath();
    // The saved path must fall under a Download folder and end with the app's subfolder and file
    // name.
    assertTrue(saved, saved.contains("/Download/") && saved.endsWith(file));
  }
}
