/*
 * Exercises the main screen's tabs end to end: each test reaches a screen through Screens.start
 * (guest) or Screens.signIn, switches tab with tab(), then finds rows in RecyclerViews by their
 * text, taps only visible views and reads the intents the app started. Waiting is done by calling
 * Host.run in steps of 100 (await, awaitText) up to a limit of 15000, so a slow load fails with
 * the screen text in the message. Started intents are taken off Robolectric's queue one at a time
 * by opened() and nextIntent(), so each click's intent must be read in order, and a click that
 * opens nothing leaves the queue empty for assertNull.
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
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import play.vmusic.app.Activity.ArtistPage;
import play.vmusic.app.Activity.Detail_Music;
import play.vmusic.app.Activity.ListMusic;
import play.vmusic.app.Activity.LoginRegister.Login;
import play.vmusic.app.Activity.ReguestMusic;
import play.vmusic.app.Activity.Setting;
import play.vmusic.app.Activity.Splash;
import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.Players.ShuffleMusicPlayerOnline;
import unnamed.VipOfferDialog;

/**
 * The tabs of the main screen, reached through its bottom navigation: categories (J5), search
 * (J7), artists (J8), and the menu with my playlists (J14), log out (J18) and its other entries.
 * Users and lists are the stand-in server's (stubs/server/data.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

  @Before
  public void startServer() throws IOException {
    Host.start();
  }

  @After
  public void stopServer() {
    Host.stop();
  }

  // ---- J5 categories ----

  @Test
  public void categoriesTabListsCategoriesAndOpensTheirMusic() {
    // Waiting on both lists' titles makes sure both recyclers are filled before row() looks in
    // them, since row() only searches children already laid out.
    Activity main = tab(Screens.signIn("demo", "demo123"), R.id.nav_playlist);
    awaitText(main.getWindow().getDecorView(), "Pop", "Rock", "Chill", "Workout Mix", "Quiet Evening");
    assertFalse("reload is offered only after a failed load", shown(main, R.id.refresh_button));

    // The key in cate and the title in title differ only in case here (pop, Pop), which is what
    // shows the two extras are not swapped.
    row(main, R.id.horizontal_recycler_view, "Pop").performClick();
    Intent list = opened(ListMusic.class);
    assertEquals("pop", list.getStringExtra("cate"));
    assertEquals("Pop", list.getStringExtra("title"));

    row(main, R.id.vertical_recycler_view, "Workout Mix").performClick();
    list = opened(ListMusic.class);
    assertEquals("workout", list.getStringExtra("cate"));
    assertEquals("Workout Mix", list.getStringExtra("title"));

    tap(main, R.id.shuffle_card);
    opened(ShuffleMusicPlayerOnline.class);
  }

  @Test
  public void lockedCategoriesOpenOnlyForVip() {
    // Three passes over the same rows: as a guest a locked row only toasts login_before, as demo
    // it brings up VipOfferDialog, and as vipuser it opens ListMusic.
    Activity main = tab(Screens.start(), R.id.nav_playlist);
    awaitText(main.getWindow().getDecorView(), "Chill", "Quiet Evening");
    // The lock icon has a different id per list, language_icon_two in the horizontal one and
    // language_icon in the vertical one; Pop carries none and is the control case.
    assertFalse(shown(row(main, R.id.horizontal_recycler_view, "Pop"), R.id.language_icon_two));
    assertTrue(shown(row(main, R.id.horizontal_recycler_view, "Chill"), R.id.language_icon_two));
    assertTrue(shown(row(main, R.id.vertical_recycler_view, "Quiet Evening"), R.id.language_icon));
    row(main, R.id.horizontal_recycler_view, "Chill").performClick();
    assertEquals(text(R.string.login_before), ShadowToast.getTextOfLatestToast());
    // Clearing the toasts makes the next assertion prove that the vertical row toasted itself, not
    // that the horizontal row's toast is read again.
    ShadowToast.reset();
    row(main, R.id.vertical_recycler_view, "Quiet Evening").performClick();
    assertEquals(text(R.string.login_before), ShadowToast.getTextOfLatestToast());
    assertNull(nextIntent());

    main = tab(Screens.signIn("demo", "demo123"), R.id.nav_playlist);
    awaitText(main.getWindow().getDecorView(), "Chill", "Quiet Evening");
    row(main, R.id.horizontal_recycler_view, "Chill").performClick();
    assertVipOffered();
    // assertVipOffered dismisses the dialog, so this second call passes only if the vertical row
    // brings up a new showing one.
    row(main, R.id.vertical_recycler_view, "Quiet Evening").performClick();
    assertVipOffered();
    assertNull(nextIntent());

    main = tab(Screens.signIn("vipuser", "vip123"), R.id.nav_playlist);
    awaitText(main.getWindow().getDecorView(), "Chill", "Quiet Evening");
    // For a VIP the lock icon is hidden on the same row that showed it to the guest.
    assertFalse(shown(row(main, R.id.horizontal_recycler_view, "Chill"), R.id.language_icon_two));
    row(main, R.id.horizontal_recycler_view, "Chill").performClick();
    assertEquals("chill", opened(ListMusic.class).getStringExtra("cate"));
    row(main, R.id.vertical_recycler_view, "Quiet Evening").performClick();
    assertEquals("Quiet Evening", opened(ListMusic.class).getStringExtra("title"));
  }

  // ---- J7 search ----

  @Test
  public void searchFindsSongsAndArtistsAndOpensThem() {
    Activity main = tab(Screens.signIn("demo", "demo123"), R.id.nav_search);
    // The tag list loads when the tab opens, before any word is searched.
    awaitText(main.findViewById(R.id.tagrecycler), "First Album", "Night Drive");

    search(main, "aria");
    // One word fills both the song list and the artist list; City Nights and Nima Sky are the rows
    // that must not match it.
    String songs = awaitText(main.findViewById(R.id.search_artist_recycler), "Morning Light", "Blue River", "First Album");
    assertFalse(songs, songs.contains("City Nights"));
    String artists = awaitText(main.findViewById(R.id.search_user_recycler), "Aria Vale");
    assertFalse(artists, artists.contains("Nima Sky"));

    row(main, R.id.search_artist_recycler, "Morning Light").performClick();
    Intent detail = opened(Detail_Music.class);
    // The song's ID travels as a string extra, with Where naming this entry point.
    assertEquals("1", detail.getStringExtra("ID"));
    assertEquals("Search", detail.getStringExtra("Where"));

    row(main, R.id.search_user_recycler, "Aria Vale").performClick();
    Intent artist = opened(ArtistPage.class);
    assertEquals("Aria Vale", artist.getStringExtra("ArtistUser"));
    // Following is yes because demo follows Aria Vale (see the playlist test below); it is sent as
    // the string yes, not as a boolean.
    assertEquals("yes", artist.getStringExtra("Following"));
    assertEquals("ArtistSearch", artist.getStringExtra("Where"));

    // The click goes to the row's nameText child rather than to the row itself.
    row(main, R.id.tagrecycler, "Night Drive").findViewById(R.id.nameText).performClick();
    assertEquals("6", opened(Detail_Music.class).getStringExtra("ID"));
  }

  @Test
  public void searchNeedsAWordReplacesOldResultsAndGatesVipSongs() {
    Activity main = tab(Screens.start(), R.id.nav_search);
    // An empty word only gives the remind_type_word toast.
    search(main, "");
    assertEquals(text(R.string.remind_type_word), ShadowToast.getTextOfLatestToast());

    search(main, "city");
    awaitText(main.findViewById(R.id.search_artist_recycler), "City Nights");
    // City Nights is the VIP song: a guest sees its itemBadge, and a click only toasts
    // login_before and starts nothing.
    assertTrue("VIP song badged", shown(row(main, R.id.search_artist_recycler, "City Nights"), R.id.itemBadge));
    row(main, R.id.search_artist_recycler, "City Nights").performClick();
    assertEquals(text(R.string.login_before), ShadowToast.getTextOfLatestToast());
    assertNull(nextIntent());

    search(main, "rain");
    String songs = awaitText(main.findViewById(R.id.search_artist_recycler), "Slow Wind", "Evening Song");
    // A second search must replace the list, not append to it.
    assertFalse("the old results are gone: " + songs, songs.contains("City Nights"));
    assertFalse("other songs unbadged", shown(row(main, R.id.search_artist_recycler, "Slow Wind"), R.id.itemBadge));
    String artists = awaitText(main.findViewById(R.id.search_user_recycler), "Sara Rain");
    assertFalse(artists, artists.contains("Nima Sky"));

    search(main, "nothing-like-this");
    // A word that matches nothing leaves no text to wait for, so a fixed Host.run(3000) stands in
    // for awaitText before both lists are checked to be empty.
    Host.run(3000);
    assertEquals("", Screens.text(main.findViewById(R.id.search_artist_recycler)));
    assertEquals("", Screens.text(main.findViewById(R.id.search_user_recycler)));

    main = tab(Screens.signIn("vipuser", "vip123"), R.id.nav_search);
    search(main, "city");
    awaitText(main.findViewById(R.id.search_artist_recycler), "City Nights");
    // For a VIP the same song has no badge and opens Detail_Music with ID 3.
    assertFalse("no badge for a VIP", shown(row(main, R.id.search_artist_recycler, "City Nights"), R.id.itemBadge));
    row(main, R.id.search_artist_recycler, "City Nights").performClick();
    assertEquals("3", opened(Detail_Music.class).getStringExtra("ID"));
  }

  @Test
  public void scrollingSongResultsToTheEndLoadsTheNextPage() {
    Activity main = tab(Screens.start(), R.id.nav_search);
    search(main, "a"); // every song: a page of 10, then 2
    RecyclerView songs = main.findViewById(R.id.search_artist_recycler);
    String first = awaitText(songs, "Morning Light", "Best of Chill");
    assertFalse(first, first.contains("Evening Song"));
    // A scroll far past the list's height lands on its end in one step.
    songs.scrollBy(0, 100000);
    awaitText(songs, "Morning Light", "Gold Collection", "Evening Song");
    // From here search2.php answers this one record for every page, so the next scroll shows Extra
    // Song only if a further page is asked for.
    Host.server.reply("/music/search2.php", "[{\"ID\":\"99\",\"Name\":\"Extra Song\",\"Artist\":\"Nima Sky\","
        + "\"Model\":\"0\",\"Link\":\"\",\"Img\":\"http://cdn.app-server.example/media/x.png\",\"NamesAlbum\":\"\","
        + "\"Date\":\"\",\"View\":\"0\",\"Likes\":\"0\",\"Liked\":\"0\",\"Faves\":\"0\",\"Faved\":\"0\","
        + "\"Category\":\"\",\"MusicType\":\"\",\"MusicText\":\"\",\"Best\":\"0\"}]"); // one page more
    songs.scrollBy(0, 100000);
    awaitText(songs, "Evening Song", "Extra Song");
    // Null drops the fixed answer again; left in place, every later search would show Extra Song
    // instead of real results.
    Host.server.reply("/music/search2.php", null);
    search(main, "city"); // a new search asks for its first page again
    String city = awaitText(songs, "City Nights");
    // The absence of Morning Light shows that the new search cleared the list and started from its
    // first page.
    assertFalse(city, city.contains("Morning Light"));
  }

  // ---- J8 artists ----

  @Test
  public void artistsTabListsArtistsAndOpensTheirPage() {
    Activity main = tab(Screens.signIn("demo", "demo123"), R.id.nav_user);
    awaitText(main.findViewById(R.id.featured), "Aria Vale", "Nima Sky", "DJ Kian", "Sara Rain");
    // The featured title view holds just the name on one line, as Screens.text ends each TextView
    // with a newline.
    assertEquals("Aria Vale\n", Screens.text(row(main, R.id.featured, "Aria Vale").findViewById(R.id.custom_row_square_feature_title)));
    // The slider and the DJ list each keep their own artists: DJ Kian is only a DJ and Aria Vale
    // only in the slider.
    String sliders = awaitText(main.findViewById(R.id.artist), "Aria Vale", "Nima Sky");
    assertFalse(sliders, sliders.contains("DJ Kian"));
    // The count 60 joined with the followers string checks that the number is shown with its
    // label.
    String djs = awaitText(main.findViewById(R.id.djs), "DJ Kian", "60 " + text(R.string.followers));
    assertFalse(djs, djs.contains("Aria Vale"));
    assertFalse("reload is offered only after a failed load", shown(main, R.id.reload));

    row(main, R.id.djs, "DJ Kian").performClick();
    Intent page = opened(ArtistPage.class);
    // Each list is checked by a different extra, and Where names the list the page came from: dj,
    // slider or all_page.
    assertEquals("3", page.getStringExtra("ID"));
    assertEquals("dj", page.getStringExtra("Where"));

    row(main, R.id.artist, "Nima Sky").performClick();
    page = opened(ArtistPage.class);
    assertEquals("Nima Sky", page.getStringExtra("ArtistUser"));
    assertEquals("slider", page.getStringExtra("Where"));

    row(main, R.id.featured, "Aria Vale").performClick();
    page = opened(ArtistPage.class);
    assertEquals("1", page.getStringExtra("ID"));
    assertEquals("yes", page.getStringExtra("Following"));
    assertEquals("all_page", page.getStringExtra("Where"));
  }

  // ---- J14 my playlists / followed artists ----

  @Test
  public void myPlaylistShowsFavouritesAndFollowedArtists() {
    Activity playlist = openMyPlaylist(Screens.signIn("demo", "demo123"));
    // demo's favourites include Morning Light and First Album but not Blue River, which belongs to
    // vipuser's list in the next test.
    String songs = awaitText(playlist.findViewById(R.id.PlayListRecycler), "Morning Light", "First Album");
    assertFalse(songs, songs.contains("Blue River"));
    // The count 120 joined with the Follow string checks the follower line of a followed artist.
    awaitText(playlist.findViewById(R.id.ArtistRecycler), "Aria Vale", "120 " + text(R.string.Follow));
    assertTrue("VIP offered to a user without VIP", shown(playlist, R.id.Be_as_music_vip));
    // BestImg marks VIP songs; First Album is not one, so its badge stays hidden.
    assertFalse("only VIP songs badged", shown(row(playlist, R.id.PlayListRecycler, "First Album"), R.id.BestImg));
    assertFalse("reload is offered only after a failed load", shown(playlist, R.id.RefreshButton));

    row(playlist, R.id.PlayListRecycler, "First Album").performClick();
    Intent detail = opened(Detail_Music.class);
    assertEquals("8", detail.getStringExtra("ID"));
    assertEquals("FavMusic", detail.getStringExtra("Where"));

    row(playlist, R.id.ArtistRecycler, "Aria Vale").performClick();
    assertEquals("FavArtist", opened(ArtistPage.class).getStringExtra("Where"));

    // tap() asserts that both buttons are visible before clicking them.
    tap(playlist, R.id.Special_list);
    opened(ShuffleMusicPlayerOnline.class);
    tap(playlist, R.id.Be_as_music_vip);
    opened(GoToVip.class);
  }

  @Test
  public void myPlaylistNeedsLoginAndVipSeesNoOffer() {
    Activity main = tab(Screens.start(), R.id.nav_favorites);
    // As a guest, playlist_btn is visible but only toasts must_loged and starts nothing.
    tap(main, R.id.playlist_btn);
    assertEquals(text(R.string.must_loged), ShadowToast.getTextOfLatestToast());
    assertNull(nextIntent());

    main = tab(Screens.signIn("vipuser", "vip123"), R.id.nav_favorites);
    // shown() uses isShown, so this fails only if vip_btn is actually visible on screen.
    assertFalse("no VIP button for a VIP", shown(main, R.id.vip_btn));
    Activity playlist = openMyPlaylist(main);
    String songs = awaitText(playlist.findViewById(R.id.PlayListRecycler), "Blue River", "Night Drive");
    // vipuser's favourites are disjoint from demo's, so this proves that the list comes from the
    // user signed in last.
    assertFalse(songs, songs.contains("Morning Light") || songs.contains("First Album"));
    String artists = awaitText(playlist.findViewById(R.id.ArtistRecycler), "Nima Sky", "DJ Kian");
    assertFalse(artists, artists.contains("Aria Vale"));
    assertFalse("no VIP offer for a VIP", shown(playlist, R.id.Be_as_music_vip));
  }

  // ---- J18 log out, and the menu's other entries ----

  @Test
  public void logoutClearsTheUserAndRestartsAsGuest() {
    Activity main = tab(Screens.signIn("demo", "demo123"), R.id.nav_favorites);
    // The menu tab shows the signed-in name, so demo in the screen text is the state before
    // log-out.
    assertTrue(Screens.text(main).contains("demo"));

    tap(main, R.id.logout_btn);
    // Log out must start Splash; Host.next gives that activity so it can be settled like a cold
    // start.
    Activity splash = Host.next();
    assertEquals(Splash.class, splash.getClass());
    main = tab(Host.settle(splash, 6000), R.id.nav_favorites);
    assertEquals(MasterActivity.class, main.getClass());
    assertFalse(Screens.text(main).contains("demo"));
    // After the restart the menu shows neither log-out nor VIP, the guest layout.
    assertFalse(shown(main, R.id.logout_btn));
    assertFalse(shown(main, R.id.vip_btn));

    // For a guest, username_cardView leads to Login.
    tap(main, R.id.username_cardView);
    opened(Login.class);
    // The restart fetched the server address again, which log out had cleared.
    awaitText(tab(main, R.id.nav_home).getWindow().getDecorView(), "Morning Light");
  }

  @Test
  public void menuEntriesOpenTheirScreens() {
    // Each entry must be visible for demo and open its own screen; an extra intent from any tap
    // would be met by the next opened() and fail its class check.
    Activity main = tab(Screens.signIn("demo", "demo123"), R.id.nav_favorites);
    tap(main, R.id.request_btn);
    opened(ReguestMusic.class);
    tap(main, R.id.settings_icon);
    opened(Setting.class);
    tap(main, R.id.vip_btn);
    opened(GoToVip.class);
    tap(main, R.id.playlist_btn);
    opened(UserPlayList.class);
  }

  // ---- server lost after start: each tab offers a reload, which works once it is back ----

  @Test
  public void serverLostAfterStartOffersReloadThatWorksOnceItIsBack() throws IOException {
    // The order matters: sign in, start again from Splash, wait only until the main screen is
    // asked for, then stop the server, so the main screen is built signed in while every later
    // request fails.
    Screens.signIn("demo", "demo123");
    Robolectric.buildActivity(Splash.class).setup();
    await("the app asks for its main screen",
        () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Host.stop();
    Activity main = Host.next();
    assertEquals(MasterActivity.class, main.getClass());

    tab(main, R.id.nav_playlist);
    await("categories offer a reload", () -> shown(main, R.id.refresh_button));
    // Besides the reload button, no category title may show either.
    assertFalse(Screens.text(main).contains("Pop"));
    tab(main, R.id.nav_user);
    await("artists offer a reload", () -> shown(main, R.id.reload));
    tab(main, R.id.nav_search);
    search(main, "aria");
    // Search has no reload button; its failure is only a connection_error toast, which showedToast
    // finds among all toasts shown so far.
    await("search says so", () -> ShadowToast.showedToast(text(R.string.connection_error)));
    Activity playlist = openMyPlaylist(main);
    await("my playlist offers a reload", () -> shown(playlist, R.id.RefreshButton));

    // With the server back, each screen is reloaded through its own button, and the button must
    // hide again once the load works.
    Host.start();
    tap(playlist, R.id.RefreshButton);
    awaitText(playlist.findViewById(R.id.PlayListRecycler), "Morning Light");
    tap(tab(main, R.id.nav_playlist), R.id.refresh_button);
    awaitText(main.getWindow().getDecorView(), "Pop", "Workout Mix");
    assertFalse(shown(main, R.id.refresh_button));
    tap(tab(main, R.id.nav_user), R.id.reload);
    awaitText(main.findViewById(R.id.djs), "DJ Kian");
    assertFalse(shown(main, R.id.reload));
  }

  // ---- helpers ----

  /** Taps an item of the main screen's bottom navigation. */
  private static Activity tab(Activity main, int item) {
    main.findViewById(item).performClick();
    Host.run(500);
    return main;
  }

  private static void search(Activity main, String word) {
    ((EditText) main.findViewById(R.id.music_editText)).setText(word);
    // The search button must be visible, as tap() asserts, so this fails on any tab but search.
    tap(main, R.id.search_button);
  }

  private static Activity openMyPlaylist(Activity main) {
    tap(tab(main, R.id.nav_favorites), R.id.playlist_btn);
    // Fails at once if the menu opened a screen other than UserPlayList.
    Activity playlist = Host.next();
    assertEquals(UserPlayList.class, playlist.getClass());
    return playlist;
  }

  /** Lets the clock run until the condition holds, for at most 15 s of clock time. */
  private static void await(String what, BooleanSupplier condition) {
    // The condition is checked before each step, so one already true costs no run; when it never
    // holds, the check at t = 15000 fails after 150 runs of 100.
    for (int t = 0; !condition.getAsBoolean(); t += 100) {
      assertTrue(what, t < 15000);
      Host.run(100);
    }
  }

  /** Waits (bounded) until the view shows each of the texts; returns what it shows. */
  private static String awaitText(View view, String... texts) {
    for (int t = 0; ; t += 100) {
      String shown = Screens.text(view);
      // All texts must appear in the same snapshot; returning that snapshot lets a test check for
      // absent texts without reading the view again.
      if (Arrays.stream(texts).allMatch(shown::contains)) {
        return shown;
      }
      assertTrue("shows " + Arrays.toString(texts) + ", not only:\n" + shown, t < 15000);
      Host.run(100);
    }
  }

  /** Taps a view of the screen; a user can only tap it while it is shown. */
  private static void tap(Activity screen, int id) {
    View view = screen.findViewById(id);
    // isShown needs the view and all its parents visible, so a view on a hidden tab fails here
    // even if its own visibility is VISIBLE.
    assertTrue("shown: " + screen.getResources().getResourceEntryName(id), view.isShown());
    view.performClick();
  }

  /** The row of a shown list that shows the given text. */
  private static View row(Activity screen, int list, String shown) {
    // Only rows currently laid out as children are searched, so a row scrolled off is not found;
    // the first row whose text contains the given text wins, even when that text is only part of a
    // longer one.
    RecyclerView rows = screen.findViewById(list);
    assertTrue("list shown", rows.isShown());
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (Screens.text(rows.getChildAt(i)).contains(shown)) {
        return rows.getChildAt(i);
      }
    }
    throw new AssertionError("no row shows " + shown + ": " + Screens.text(rows));
  }

  private static boolean shown(Activity screen, int id) {
    // Checks isShown, so a hidden parent makes the answer false.
    return screen.findViewById(id).isShown();
  }

  private static boolean shown(View row, int id) {
    // Only the view's own flag counts, so an icon inside a row is judged apart from the state of
    // its parents.
    return row.findViewById(id).getVisibility() == View.VISIBLE;
  }

  private static Intent nextIntent() {
    // getNextStartedActivity removes the intent it returns, so each call moves on to the next one;
    // null means no activity was started since the last read.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The screen the app asked for last, which must be of the given class. */
  private static Intent opened(Class<?> screen) {
    Intent intent = nextIntent();
    assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
    // Only the target class is compared; the caller checks the extras through the returned intent.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** The dialog offering VIP to a signed-in user without it is up; closes it. */
  private static void assertVipOffered() {
    Dialog offer = ShadowDialog.getLatestDialog();
    assertTrue("VIP offered", offer instanceof VipOfferDialog && offer.isShowing());
    // Dismissing the dialog makes the next call see it as not showing, so a later offer must come
    // from a new dialog.
    offer.dismiss();
  }

  private static String text(int id) {
    // Reads the app's own string resources, so assertions follow whatever text the resources give
    // rather than fixed words.
    return RuntimeEnvironment.getApplication().getString(id);
  }
}
