/*
 * Drives the home tab and a category's track list under Robolectric against the local HTTP server
 * that Host runs, asserting what each RecyclerView shows and which Intent a tap sends. Every test
 * gets a fresh server from the @Before method; some first restart it on edited data with
 * Host.restartServerWith, or change a single reply with Host.server.reply. Screens are reached
 * through Screens.start or Screens.signIn, or built directly. The helpers loadedHome, list and
 * until wait by advancing the clock through Host.run. A row is found by its leading text, tapped
 * with real touch events, and the Intent it starts is read back with started. started takes
 * intents from a queue in order, so each tap's intent must be taken before the next tap's intent
 * can be checked.
 */
package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.Activity.TakeUserTo;
import unnamed.MusicHomeFragment;

/** J3 home lists (MusicHomeFragment) and J6 a category's track list (ListMusic). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

  /**
   * A fresh server for each test, so that data edited by restartServerWith or replies changed with
   * server.reply never reach the next test; Host.start also points the JVM's http proxy properties
   * at it.
   */
  @Before
  public void startServer() throws IOException {
    Host.start();
  }

  /**
   * Host.stop does nothing when the server is already down, so a test that stopped it and never
   * restarted it still ends cleanly.
   */
  @After
  public void stopServer() {
    Host.stop();
  }

  // ---- J3 home ----

  @Test
  public void homeShowsEachServerListAndAdAndOpensTappedTrack() {
    // loadedHome returns only once the header is shown, the slider has 7 rows and every other list
    // has at least one row, so the checks below do not race the HTTP replies.
    MusicHomeFragment home = loadedHome(Screens.start());

    // names reads only the child views the RecyclerView has laid out, so these lists are what is
    // on screen rather than the adapter's whole data.
    assertEquals(List.of("First Album", "Live Set"), names(home.featuredList, R.id.musicTitle));
    assertEquals(List.of("Night Drive", "Dance Floor"), names(home.videoList, R.id.videoTitle));
    assertEquals(List.of("Morning Light", "Blue River", "City Nights", "Slow Wind", "Heavy Step", "Evening Song"),
        names(home.trackList, R.id.musicTitle));
    assertEquals(List.of("Best of Chill", "Gold Collection"), names(home.collocationList, R.id.specialTitle));
    // The trend list gets one page of 10 rows; the paging test below shows that the same source
    // holds 12 tracks.
    List<String> trend = names(home.trendList, R.id.movieTitle); // most viewed first, one page of 10
    assertEquals(10, trend.size());
    assertEquals("First Album", trend.get(0));
    assertEquals("Slow Wind", trend.get(9));
    assertEquals(List.of("Blue River", "Heavy Step", "Morning Light", "City Nights", "Slow Wind", "Evening Song"),
        names(home.chartList, R.id.musicTitle)); // chart: most liked first
    // Sorting makes the check independent of the order in which the rows of the two slider sources
    // arrive.
    assertEquals(List.of("About", "Become VIP", "Chat", "Invite friends", "Music TV", "Our site", "Support"),
        names(home.sliderList, R.id.sliderTitle).stream().sorted().toList()); // slider_select + Tools_slider
    // Screens.text puts a newline after each text it collects, which is why every expected string
    // here ends with "\n".
    assertEquals("Become VIP\nEvery song, no ads.\nGo VIP\n", Screens.text(home.headerLayout));
    // An empty text means the reload button shows nothing while the lists are loaded; the
    // server-down test expects "Reload\n" from it instead.
    assertEquals("", Screens.text(home.reloadButton));

    // row picks the child whose text starts with the name plus a newline, then the first view
    // under it that has a click listener.
    tap(row(home.trackList, "Morning Light"));
    Intent detail = started(Detail_Music.class);
    // Every extra Detail_Music gets for the first track row: Link joins two URLs with a comma,
    // Position is the row index (0), and Where names the list as the app reports it for this list.
    Map<String, String> track = Map.ofEntries(Map.entry("ID", "1"), Map.entry("Name", "Morning Light"),
        Map.entry("Artist", "Aria Vale"), Map.entry("Model", "0"),
        Map.entry("Link", "http://cdn.app-server.example/media/t1.mp3,http://cdn.app-server.example/media/t1-hq.mp3"),
        Map.entry("Img", "http://cdn.app-server.example/media/c1.png"), Map.entry("NamesAlbum", "Morning Light"),
        Map.entry("Date", "2024-01-10"), Map.entry("View", "120"), Map.entry("Likes", "12"), Map.entry("Liked", "no"),
        Map.entry("Faves", "4"), Map.entry("Faved", "no"), Map.entry("Category", "pop"), Map.entry("MusicType", "320"),
        Map.entry("MusicText", "The morning light is on the hill."), Map.entry("Best", "0"),
        Map.entry("Position", "0"), Map.entry("Where", "Trend"));
    // The key is passed as the assertion message, so a failure names the extra that differs.
    track.forEach((k, v) -> assertEquals(k, v, detail.getStringExtra(k)));

    // Each list opens its row's track, telling Detail_Music which list it came from.
    Object[][] taps = {{home.featuredList, "Live Set", "9", "Track"}, {home.videoList, "Night Drive", "6", "Co"},
        {home.trendList, "Night Drive", "6", "MVideo"}, {home.collocationList, "Best of Chill", "10", "Slider"},
        {home.chartList, "Blue River", "2", "Album"}};
    // Each pass takes the intent its own tap started, so the next pass's started reads the next
    // tap's intent and not a leftover one.
    for (Object[] t : taps) {
      tap(row((RecyclerView) t[0], (String) t[1]));
      Intent i = started(Detail_Music.class);
      assertEquals(t[1] + " ID", t[2], i.getStringExtra("ID"));
      assertEquals(t[1] + " Where", t[3], i.getStringExtra("Where"));
      assertNotNull(t[1] + " Link", i.getStringExtra("Link"));
    }
    // The slider row starts TakeUserTo with a WDO extra of three comma-separated fields; here the
    // second field is empty.
    tap(row(home.sliderList, "Music TV"));
    assertEquals("tv,,0", started(TakeUserTo.class).getStringExtra("WDO"));

    // The ad's button (AdsType 5) opens the VIP plans; rate opens this app's store page.
    tap(home.upgradeButton);
    // The default ad line has AdsType 5, so its button goes straight to GoToVip.
    started(GoToVip.class);
    // Cleared so that the count checked below covers only what the rate button shows.
    ShadowToast.reset();
    tap(home.rateButton);
    // The rate button starts a view Intent whose data URI names the store host and carries the
    // package name as its id query parameter.
    Uri store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
    assertEquals("play.google.com", store.getHost());
    assertEquals(RuntimeEnvironment.getApplication().getPackageName(), store.getQueryParameter("id"));
    // Besides opening the store page, the rate tap shows exactly one toast.
    assertEquals(1, ShadowToast.shownToastCount());
  }

  @Test
  public void linkAdThatNoAppOpensShowsAnError() throws IOException {
    // Turns the ad from AdsType 5 into AdsType 0 with a link; restartServerWith throws
    // IllegalArgumentException if the data no longer holds the first string.
    Host.restartServerWith("|5|Go VIP||0", "|0|Open|http://sampleapp.example|0");
    MusicHomeFragment home = loadedHome(Screens.start());
    // With checkActivities(true), Robolectric makes startActivity throw ActivityNotFoundException
    // for an Intent that nothing resolves, and the app turns that into the error toast.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app here opens a link
    tap(home.upgradeButton);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void guestIsRefusedVipRowsAndUpgrade() {
    // Screens.start signs nobody in, so the app runs as a guest.
    MusicHomeFragment home = loadedHome(Screens.start());

    // The VIP icon tells VIP rows apart: Dance Floor has it and Night Drive does not.
    View video = row(home.videoList, "Dance Floor");
    assertEquals(View.VISIBLE, video.findViewById(R.id.vip_icon).getVisibility());
    assertEquals(View.GONE, row(home.videoList, "Night Drive").findViewById(R.id.vip_icon).getVisibility());
    tap(video);
    // assertRefused checks both the toast text and that no activity was started.
    assertRefused("This song is for VIP users");
    tap(row(home.collocationList, "Gold Collection"));
    // A guest tapping the VIP collection row gets a different refusal from the VIP video row.
    assertRefused("Please log in first");
    tap(home.vipButton);
    // For a guest the upgrade button only shows a toast and starts nothing.
    assertRefused("برای ارتقای حساب ابتدا ثبت نام کنید");
  }

  @Test
  public void nonVipUserIsOfferedVipPlansForVipRows() {
    // demo is signed in but is not VIP, so VIP rows bring a dialog instead of a toast.
    MusicHomeFragment home = loadedHome(Screens.signIn("demo", "demo123"));

    View video = row(home.videoList, "Dance Floor");
    assertEquals(View.VISIBLE, video.findViewById(R.id.vip_icon).getVisibility());
    tap(video);
    // The dialog starts nothing by itself; its only button dismisses it and opens GoToVip.
    assertVipDialogLeadsToPlans();
    tap(row(home.collocationList, "Gold Collection"));
    assertVipDialogLeadsToPlans();
    // For a signed-in user the upgrade button opens the plans directly, with no dialog.
    tap(home.vipButton);
    started(GoToVip.class);
  }

  @Test
  public void vipUserOpensVipRowsAndHasNoUpgradeButton() {
    MusicHomeFragment home = loadedHome(Screens.signIn("vipuser", "vip123"));

    View video = row(home.videoList, "Dance Floor");
    // For a VIP user the icon is hidden even on the VIP row.
    assertEquals(View.GONE, video.findViewById(R.id.vip_icon).getVisibility());
    tap(video);
    Intent i = started(Detail_Music.class);
    assertEquals("7", i.getStringExtra("ID"));
    // The VIP row passes Best "1", where the first track row above passed "0".
    assertEquals("1", i.getStringExtra("Best"));
    assertEquals("Co", i.getStringExtra("Where"));
    tap(row(home.collocationList, "Gold Collection"));
    // The collection row opens track 11 for a VIP user, where a guest was refused.
    assertEquals("11", started(Detail_Music.class).getStringExtra("ID"));
    ShadowToast.reset();
    tap(home.vipButton);
    // For a VIP user the upgrade button neither starts an activity nor shows a toast.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertEquals(0, ShadowToast.shownToastCount());
  }

  @Test
  public void serverDownShowsReloadWhichLoadsTheListsOnceItIsBack() throws IOException {
    // A full start with the server up; the MasterActivity below is then built directly after the
    // server is stopped.
    loadedHome(Screens.start());
    Host.stop();
    // Built directly, without the splash, so every home request hits the stopped server.
    Activity screen = Robolectric.buildActivity(MasterActivity.class).setup().get();
    MusicHomeFragment home = home(screen);
    // The reload button appears as soon as a request fails.
    until(() -> home.reloadButton.isShown());
    // One more second, so every outstanding request has failed before the checks.
    Host.run(1000); // every request has failed
    assertEquals("Reload\n", Screens.text(home.reloadButton));
    // No row is left from the earlier, loaded screen: this fragment's lists are empty.
    assertEquals(List.of(), names(home.trackList, R.id.musicTitle));

    Host.start();
    // Reload requests the lists again; loadedHome then waits for all of them to fill.
    tap(home.reloadButton);
    loadedHome(screen);
    assertEquals("", Screens.text(home.reloadButton));
    assertEquals(List.of("First Album", "Live Set"), names(home.featuredList, R.id.musicTitle));
    assertEquals("Morning Light", names(home.trackList, R.id.musicTitle).get(0));
  }

  @Test
  public void reloadAfterOneSectionFailedListsEachRowOnce() throws IOException {
    // String.replace changes every "fail|" in the data to name the Tools_slider path, so only that
    // source fails while this server runs.
    Host.restartServerWith("fail|", "fail|/music/Tools_slider.php");
    Activity screen = Screens.start();
    MusicHomeFragment home = home(screen);
    // A partial load: reload is shown, the slider holds only the rows from the source that
    // answered, and the track list has filled.
    until(() -> home.reloadButton.isShown() && home.sliderList.getChildCount() == 3 && home.trackList.getChildCount() > 0);
    Host.stop();
    // A plain Host.start reads the default data again, because restartServerWith cleared its data
    // property.
    Host.start(); // answers every path again

    // Reloading must not append a second copy of the sections that had already loaded; the exact
    // lists below catch duplicates.
    tap(home.reloadButton);
    loadedHome(screen);
    assertEquals(List.of("Morning Light", "Blue River", "City Nights", "Slow Wind", "Heavy Step", "Evening Song"),
        names(home.trackList, R.id.musicTitle));
    assertEquals(List.of("First Album", "Live Set"), names(home.featuredList, R.id.musicTitle));
    // The loading indicator is hidden once the reload completes.
    assertEquals(View.GONE, home.loadingIndicator.getVisibility());
  }

  // ---- J6 a category's list ----

  @Test
  public void categoryListShowsItsTracksAndOpensTappedTrack() {
    // The app's start runs first; ListMusic is then built directly with its extras.
    Screens.start();
    ListMusic list = list("pop", "Pop");

    // The screen's text begins with the title extra.
    assertTrue(Screens.text(list).startsWith("Pop\n"));
    assertEquals(List.of("Morning Light", "Blue River", "First Album"), names(list.recyclerView, R.id.name));
    // Each row's status text, in the same order as the names.
    assertEquals(List.of("Song", "Vocal", "VIP only"), names(list.recyclerView, R.id.status));

    tap(row(list.recyclerView, "Blue River"));
    Intent i = started(Detail_Music.class);
    assertEquals("2", i.getStringExtra("ID"));
    assertEquals("Blue River", i.getStringExtra("Name"));
    // Position is the row index: Blue River is the second row, so "1".
    assertEquals("1", i.getStringExtra("Position"));
    // Where carries "ListMusic", telling Detail_Music which screen the track came from.
    assertEquals("ListMusic", i.getStringExtra("Where"));
    assertEquals("http://cdn.app-server.example/media/t2.mp3,http://cdn.app-server.example/media/t2-hq.mp3",
        i.getStringExtra("Link"));
  }

  /**
   * No category of the stand-in data has more than one page (10 rows), so paging runs on the
   * get.php list trend_select (12 tracks, most viewed first), given as the category.
   */
  @Test
  public void listPagesOnScrollRetriesAFailedPageAndStopsAtTheEnd() throws IOException {
    Screens.start();
    ListMusic list = list("trend_select", "Trending");
    List<String> page0 = names(list.recyclerView, R.id.name);
    // The first page holds 10 rows.
    assertEquals(10, page0.size());

    // With the server down, the request for page 1 fails.
    Host.stop(); // the next page fails: retry shows, rows stay
    // scrollToEnd asserts that the indicator was hidden before the scroll and visible after it,
    // proving that this scroll asked for a page.
    scrollToEnd(list);
    until(() -> list.retryButton.isShown());
    // A failed page leaves the rows already shown untouched.
    assertEquals(page0, names(list.recyclerView, R.id.name));

    Host.start();
    // Retry asks for the same page again; the wait ends when 12 rows are attached.
    tap(list.retryButton);
    until(() -> list.recyclerView.getChildCount() == 12);
    assertEquals(View.GONE, list.retryButton.getVisibility());
    List<String> all = new ArrayList<>(page0);
    // The 11th and 12th tracks by views come from page 1.
    all.addAll(List.of("Evening Song", "Gold Collection"));
    assertEquals(all, names(list.recyclerView, R.id.name));

    scrollToEnd(list); // page 2 is empty: the list stays as it is
    until(() -> !list.avLoadingIndicatorView.isShown());
    // Half a second more after the indicator hides, so a late append would show up in the check.
    Host.run(500);
    assertEquals(all, names(list.recyclerView, R.id.name));
    assertEquals(View.GONE, list.retryButton.getVisibility());
    assertEquals(View.GONE, list.avLoadingIndicatorView.getVisibility());
  }

  @Test
  public void listSwitchedOffByTheServerAsksForNoMorePages() {
    Screens.start();
    ListMusic list = list("trend_select", "Trending");
    // server.reply changes the reply of the running server for this path only.
    Host.server.reply("/music/get.php", "off"); // the server switches the lists off

    scrollToEnd(list); // page 1 answers "off"
    until(() -> !list.avLoadingIndicatorView.isShown());
    // A small scroll up and back down again: if the list still paged, this would show the
    // indicator again.
    list.recyclerView.scrollBy(0, -100);
    list.recyclerView.scrollBy(0, 100);
    assertEquals(View.GONE, list.avLoadingIndicatorView.getVisibility()); // no page was asked for
    // The "off" reply added no rows.
    assertEquals(10, names(list.recyclerView, R.id.name).size());
  }

  // ---- helpers ----

  private static MusicHomeFragment home(Activity screen) {
    // Fails unless the screen is a MasterActivity, then returns its homeFragment field as the home
    // fragment.
    assertEquals(MasterActivity.class, screen.getClass());
    return (MusicHomeFragment) ((MasterActivity) screen).homeFragment;
  }

  /** The home tab once every list and the ad header have come in. */
  private static MusicHomeFragment loadedHome(Activity screen) {
    MusicHomeFragment home = home(screen);
    // A slider count of 7 is the total from both slider sources; each of the other six lists only
    // needs its first row, and until fails with "timed out" after 20 s of clock time.
    until(() -> home.headerLayout.isShown() && home.sliderList.getChildCount() == 7
        && List.of(home.featuredList, home.videoList, home.trackList, home.collocationList, home.trendList, home.chartList)
            .stream().allMatch(list -> list.getChildCount() > 0));
    return home;
  }

  private static ListMusic list(String cate, String title) {
    // The cate and title extras choose the list that ListMusic loads and the title it shows.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListMusic.class)
        .putExtra("cate", cate).putExtra("title", title);
    ListMusic list = Robolectric.buildActivity(ListMusic.class, intent).setup().get();
    // Returns once the first page has put at least one row on screen.
    until(() -> list.recyclerView.getChildCount() > 0);
    return list;
  }

  private static void scrollToEnd(ListMusic list) {
    // Precondition: if the indicator were already visible, its visibility after the scroll would
    // prove nothing.
    assertTrue(list.avLoadingIndicatorView.getVisibility() != View.VISIBLE);
    // 100000 px reaches past the end of any page of rows.
    list.recyclerView.scrollBy(0, 100000);
    assertEquals(View.VISIBLE, list.avLoadingIndicatorView.getVisibility()); // the scroll asked for a page
  }

  /** Lets clock time pass until the app's HTTP work makes done true; at most 20 s of clock time. */
  private static void until(java.util.function.BooleanSupplier done) {
    // At most 100 steps of 200 ms each, which is 20 s of clock time; the loop stops early once
    // done holds.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Host.run(200);
    }
    // done is checked once more after the loop, so a timeout fails with "timed out" and no partial
    // state passes.
    assertTrue("timed out", done.getAsBoolean());
  }

  /** The text of the view with id in each row of a list, in list order. */
  private static List<String> names(RecyclerView list, int id) {
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      // Each attached row must hold a TextView with this id, or the cast or the call fails.
      out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
    }
    return out;
  }

  private static View row(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      // Matching the name plus "\n" pins the whole first line: "Blue" does not match a row that
      // starts "Blue River\n".
      if (Screens.text(list.getChildAt(i)).startsWith(name + "\n")) {
        return clickable(list.getChildAt(i));
      }
    }
    // The failure message carries the whole list's text.
    throw new AssertionError(name + " not in " + Screens.text(list));
  }

  private static View clickable(View v) {
    // Depth-first: the view itself comes first, then its children in order; the result is null
    // when nothing in the subtree has a click listener.
    if (v.hasOnClickListeners()) {
      return v;
    }
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View c = clickable(((ViewGroup) v).getChildAt(i));
      if (c != null) {
        return c;
      }
    }
    return null;
  }

  /** A finger's tap: down and up on the view, so a view that is not clickable ignores it. */
  private static void tap(View v) {
    // Both events share one down time, and the up follows 50 ms later, so the view sees a short
    // tap and not a long press.
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    // 200 ms of clock lets the posted click handlers and the work they start run.
    Host.run(200);
  }

  private static Intent started(Class<?> screen) {
    // getNextStartedActivity removes the intent from the queue, so each started activity can be
    // checked only once.
    Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(screen.getSimpleName() + " not started", i);
    // The target is compared by class name through the Intent's component.
    assertEquals(screen.getName(), i.getComponent().getClassName());
    return i;
  }

  private static void assertRefused(String toast) {
    // Only the latest toast is compared, not how many were shown.
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  private static void assertVipDialogLeadsToPlans() {
    // A VIP row starts nothing by itself; it only shows the dialog.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    View content = dialog.getWindow().getDecorView();
    // The whole dialog text must match exactly.
    assertEquals("This needs a VIP account\nVIP plans\n", Screens.text(content));
    // Clicks the first view in the dialog that has a click listener.
    clickable(content).performClick();
    assertFalse(dialog.isShowing());
    started(GoToVip.class);
  }
}
