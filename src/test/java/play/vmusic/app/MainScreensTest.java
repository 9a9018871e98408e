/*
 * Checks the start paths, the main screen, promo actions, invite and wallet, support and settings,
 * and push handling under Robolectric. Each test runs against a fresh server from Host and a
 * cleared toast record. Screens are reached through Screens.start and signIn, tab, tapCard and
 * Host.next, or built directly with Robolectric. Outcomes are read from shadow intents, toasts,
 * dialogs and counters the server keeps. Waits go through waitFor and Host.run, which advance the
 * shadow clock in steps while the app's HTTP threads work. Some tests depend on state kept between
 * screens, such as the answered human check or the wallet balance, so steps within a test must
 * stay in order.
 */
package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import play.vmusic.app.Activity.About;
import play.vmusic.app.Activity.InviteActivity;
import play.vmusic.app.Activity.MoreSetting;
import play.vmusic.app.Activity.NoInternetConnection;
import play.vmusic.app.Activity.Setting;
import play.vmusic.app.Activity.Splash;
import play.vmusic.app.Activity.Support;
import play.vmusic.app.Activity.TakeUserTo;
import play.vmusic.app.Activity.TvActivity;
import play.vmusic.app.Activity.UpgradeUserToVip;
import play.vmusic.app.Activity.WebView;
import play.vmusic.app.Activity.fail_to_open;
import play.vmusic.app.Activity.force_for_update;
import play.vmusic.app.Chat.AccessToChatSection;
import play.vmusic.app.Dialogs.NewsActivity;
import stubserver.StubServer;

/**
 * Start branches beyond the first start (J1), the main screen (J2), promo actions (J4), invite and
 * wallet (J21), support/about/settings/web view (J28) and push (J30).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
  private Application app;

  @Before
  public void startServer() throws IOException {
    Host.start();
    app = RuntimeEnvironment.getApplication();
    // Cleared for each test, so the latest toast always comes from this test.
    ShadowToast.reset();
  }

  @After
  public void stopServer() {
    Host.stop();
  }

  // ---- J1 start: gate answers, unreachable server, user state from control_user ----

  @Test
  public void gateAskingForUpdateOrRefusingOpensItsScreen() throws IOException {
    // The gate reply decides which screen the start opens; this one asks for an update.
    Host.restartServerWith("gate|ok", "gate|force_for_update");
    Activity screen = Screens.start();
    assertEquals(force_for_update.class, screen.getClass());
    screen.findViewById(R.id.updateBtn).performClick();
    // The update button opens a view Intent on the app download URL and leaves the screen running.
    Intent browse = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browse.getAction());
    assertEquals("http://cdn.app-server.example/app/app.apk", browse.getDataString());
    assertFalse(screen.isFinishing());

    // restartServerWith always edits the default data file, so this second edit does not keep the
    // first one.
    Host.restartServerWith("gate|ok", "gate|fail_to_open");
    screen = Screens.start();
    assertEquals(fail_to_open.class, screen.getClass());
    screen.findViewById(R.id.delete).performClick();
    // The refusal screen's only button finishes it.
    assertTrue(screen.isFinishing());
  }

  @Test
  public void serverUnreachableOrNoNetworkShowsNoInternetConnectionWithRetry() throws IOException {
    // With no server at all, the start lands on NoInternetConnection.
    Host.stop();
    Activity screen = Screens.start();
    assertEquals(NoInternetConnection.class, screen.getClass());
    screen.findViewById(R.id.wifiSettings).performClick();
    // The wifi button opens the system's wireless settings.
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

    Host.start();
    screen.findViewById(R.id.splashLink).performClick();
    // The retry link finishes this screen, and the following start reaches the main screen once
    // the server is back.
    assertTrue(screen.isFinishing());
    assertEquals(MasterActivity.class, Host.settle(screen, 6000).getClass());
    // An empty reply or an array holding an empty object from control_user is treated like no
    // connection.
    for (String reply : new String[] {"", "[{}]"}) {
      Host.server.reply("/music/control_user.php", reply);
      assertEquals(NoInternetConnection.class, Screens.start().getClass());
    }

    // Without a connection the splash goes there at once, before any request.
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
      shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
          NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
    }
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    // The splash itself started NoInternetConnection and finished.
    assertEquals(NoInternetConnection.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void signedInUserStateComesFromControlUserAtEachStart() throws IOException {
    Activity screen = Screens.signIn("vipuser", "vip123");
    // tab opens the favourites tab, whose menu shows the signed-in name.
    String menu = tab(screen, R.id.nav_favorites);
    assertTrue(menu, menu.contains("vipuser"));
    // A VIP user gets no upgrade button.
    assertEquals(View.GONE, screen.findViewById(R.id.vip_btn).getVisibility());

    // The password was changed elsewhere: control_user answers "null", the VIP state is dropped.
    Host.restartServerWith("2|vipuser|vip123|", "2|vipuser|changed|");
    // A new start asks control_user again: the name is still shown, but the VIP state is gone and
    // the upgrade button returns.
    screen = Screens.start();
    assertEquals(MasterActivity.class, screen.getClass());
    menu = tab(screen, R.id.nav_favorites);
    assertTrue(menu, menu.contains("vipuser"));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.vip_btn).getVisibility());

    Host.stop();
    // Back on the default data, the next start restores the VIP state, so that state comes from
    // each start's reply and not from what was stored before.
    Host.start();
    screen = Screens.start();
    tab(screen, R.id.nav_favorites);
    assertEquals(View.GONE, screen.findViewById(R.id.vip_btn).getVisibility());
  }

  // ---- J2 main screen ----

  @Test
  public void bottomNavigationShowsOneTabAtATimeAndVisitIsCounted() throws Exception {
    MasterActivity main = (MasterActivity) Screens.start();
    // The server's visits counter reaches 1 once the app's visit call has arrived.
    waitFor(() -> "1".equals(serverCfg("visits")));
    int[] items = {R.id.nav_playlist, R.id.nav_search, R.id.nav_favorites, R.id.nav_user, R.id.nav_home};
    // Paired by index with items: each mark is a view found only in the tab that item opens.
    int[] marks = {R.id.shuffle_card, R.id.music_editText, R.id.support_btn, R.id.djs, R.id.sliderList};
    ViewGroup frame = main.findViewById(R.id.FrameLayout);
    for (int i = 0; i < items.length; i++) {
      main.findViewById(items[i]).performClick();
      Host.run(100);
      for (int c = 0; c < frame.getChildCount(); c++) {
        View tab = frame.getChildAt(c);
        // Only the tab holding the selected item's mark is visible; every other tab is GONE.
        boolean selected = tab.findViewById(marks[i]) != null;
        assertEquals("item " + i + " tab " + c, selected ? View.VISIBLE : View.GONE, tab.getVisibility());
      }
    }
    String favourites = tab(main, R.id.nav_favorites);
    assertTrue(favourites, favourites.contains("Request a song"));
    // The favourites tab holds the song request entry but no track for this user.
    assertFalse(favourites, favourites.contains("Morning Light"));
    String artists = tab(main, R.id.nav_user);
    assertTrue(artists, artists.contains("DJs"));
  }

  @Test
  public void humanCheckAcceptsOnlyFifteenThenTheNewsShows() {
    MasterActivity main = (MasterActivity) Screens.start();
    // The first main screen opens the human check dialog.
    assertTrue(main.dialog.isShowing());
    String question = Screens.text(main.dialog.getWindow().getDecorView());
    assertTrue(question, question.contains("7 + 8"));
    // The news dialog is held back while the check is open.
    assertFalse("no news over the check", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NewsActivity));
    EditText answer = main.dialog.findViewById(R.id.et1);
    View ok = main.dialog.findViewById(R.id.btn1);

    // An empty answer brings its own toast.
    ok.performClick();
    assertEquals("جواب سوال را وارد کنید", ShadowToast.getTextOfLatestToast());
    // Both a wrong number and a word get the same refusal, and the dialog stays open.
    for (String wrong : new String[] {"14", "fifteen"}) {
      ShadowToast.reset();
      answer.setText(wrong);
      ok.performClick();
      assertEquals("پاسخ اشتباهه", ShadowToast.getTextOfLatestToast());
      assertTrue(main.dialog.isShowing());
    }
    answer.setText("15");
    ok.performClick();
    // Only "15" closes the dialog.
    assertFalse(main.dialog.isShowing());

    // Answered once: the next main screen does not ask again, and shows the news instead.
    MasterActivity again = Robolectric.buildActivity(MasterActivity.class).setup().get();
    // Once the check has been answered, a new main screen leaves its dialog field null.
    assertNull(again.dialog);
    NewsActivity news = (NewsActivity) ShadowDialog.getLatestDialog();
    assertTrue(news.isShowing());
    // The news title comes from the server, so the test waits for it.
    waitFor(() -> news.newsTitle.getText().toString().equals("Welcome"));
    assertEquals("New songs every week. Check the home page.", news.newsText.getText().toString());
    news.closeButton.performClick();
    assertFalse(news.isShowing());
  }

  // ---- J4 promo / slider action ----

  @Test
  public void sliderCardTakesUserToItsTarget() {
    // The card with this text opens TakeUserTo with the support action.
    Activity takeUserTo = tapCard(Screens.start(), "Ask us anything.");
    assertEquals(TakeUserTo.class, takeUserTo.getClass());
    assertEquals("support,,0", takeUserTo.getIntent().getStringExtra("WDO"));
    // Nothing starts within 2000 ms, but Support has started by 2400 ms, so TakeUserTo waits
    // between 2000 and 2400 ms of clock before acting.
    Host.run(2000);
    assertNull(shadowOf(takeUserTo).getNextStartedActivity());
    Host.run(400);
    assertEquals(Support.class.getName(),
        shadowOf(takeUserTo).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void takeUserToDispatchesEveryAction() {
    // The takeUserTo helper runs 2300 ms, past that wait, before reading the started intent.
    assertEquals(GoToVip.class.getName(), takeUserTo("vip,,0").getComponent().getClassName());
    assertEquals(TvActivity.class.getName(), takeUserTo("tv,,0").getComponent().getClassName());
    assertEquals(AccessToChatSection.class.getName(), takeUserTo("chat,,0").getComponent().getClassName());
    assertEquals("http://sampleapp.example", takeUserTo("web,http://sampleapp.example,ad").getDataString());
    assertEquals("http://play.google.com/store/apps/details?id=com.example.app",
        takeUserTo("googlePlay,com.example.app,0").getDataString());
    // This store action builds a custom-scheme details URI and pins the Intent to one package.
    Intent bazaar = takeUserTo("bazaar,com.example.app,0");
    assertEquals("bazaar://details?id=com.example.app", bazaar.getDataString());
    assertEquals("com.farsitel.bazaar", bazaar.getPackage());

    // Instagram app missing: the profile opens in the browser instead.
    installBrowser();
    shadowOf(app).checkActivities(true);
    Intent instagram = takeUserTo("instagram,sampleapp,0");
    assertEquals("http://instagram.com/sampleapp", instagram.getDataString());
    assertNull(instagram.getPackage());

    // An app that is not installed is not opened.
    assertNull(takeUserTo("openApp,com.example.missing,0"));
    assertEquals("نرم افزار مورد نظر نصب نیست", ShadowToast.getTextOfLatestToast());
  }

  // ---- J21 invite / wallet ----

  @Test
  public void inviteSharesCodeAndPromoCodeFillsWallet() throws Exception {
    // openInvite goes through the home card and TakeUserTo, settling for 2500 ms.
    InviteActivity invite = openInvite(Screens.signIn("demo", "demo123"));
    assertEquals("0 تومان", wallet(invite));

    invite.findViewById(R.id.shareButton).performClick();
    // Share opens a chooser wrapping a text Intent that ends with the user's own invite code.
    Intent chooser = shadowOf(invite).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("invite-demo"));
    // The server counts the share, though the app ignores its reply.
    waitFor(() -> "1".equals(serverCfg("shares")));

    // A valid code credits 4500, shown both in the toast and in the wallet, and closes the dialog.
    enterCode(invite, "invite-vip");
    assertTrue(ShadowToast.getTextOfLatestToast().contains("4500"));
    assertFalse(invite.dialog.isShowing());
    assertEquals("4500 تومان", wallet(invite));

    // 4500 is not enough for VIP: the button only shows a toast and starts nothing.
    invite.findViewById(R.id.vipButton).performClick();
    assertEquals("اعتبار حساب شما کافی نمی باشد ... ", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(invite).getNextStartedActivity());
  }

  @Test
  public void promoCodeRefusalsAndWalletReachingVip() throws Exception {
    Activity main = Screens.signIn("demo", "demo123");
    InviteActivity invite = openInvite(main);
    // An empty code is refused before anything is sent.
    enterCode(invite, "");
    assertEquals(app.getString(R.string.enterText), ShadowToast.getTextOfLatestToast());
    enterCode(invite, "no-such-code");
    assertEquals("چنین کد دعوتی یافت نشد ...", ShadowToast.getTextOfLatestToast());
    // Entering one's own code gets the same refusal as an unknown code.
    enterCode(invite, "invite-demo"); // one's own code
    assertEquals("چنین کد دعوتی یافت نشد ...", ShadowToast.getTextOfLatestToast());
    enterCode(invite, "invite-vip");
    // A second use of a code is refused, and the wallet stays at one credit of 4500.
    enterCode(invite, "invite-vip");
    assertEquals("شما قبلا از کد دعوت استفاده کرده اید ...", ShadowToast.getTextOfLatestToast());
    assertEquals("4500 تومان", wallet(invite));

    Host.stop();
    // With the server down, the connection error toast shows and the dialog stays open for another
    // try.
    enterCode(invite, "invite-vip");
    assertEquals(app.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
    assertTrue(invite.dialog.isShowing());
    Host.start();

    // A second user's code on this device brings the wallet to 9000: free VIP, wallet emptied.
    tab(main, R.id.nav_favorites);
    // Logout is on the favourites tab; settle follows the screens it opens.
    main.findViewById(R.id.logout_btn).performClick();
    Host.settle(main, 6000);
    main = Screens.signIn("vipuser", "vip123");
    invite = openInvite(main);
    // The 4500 credited earlier plus 4500 for this code gives the 9000 shown below.
    enterCode(invite, "invite-demo");
    assertEquals("9000 تومان", wallet(invite));
    // At 9000 the VIP button opens UpgradeUserToVip and sets the wallet back to 0.
    invite.findViewById(R.id.vipButton).performClick();
    assertEquals(UpgradeUserToVip.class.getName(),
        shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    assertEquals("0 تومان", wallet(invite));
    invite = openInvite(main);
    invite.findViewById(R.id.vipButton).performClick();
    // Reopened with an empty wallet, the VIP button starts nothing.
    assertNull(shadowOf(invite).getNextStartedActivity());
  }

  // ---- J28 support, about, settings, web view ----

  @Test
  public void supportFromMainMenuOffersHelpTelegramMailAndPhone() {
    Activity main = Screens.start();
    tab(main, R.id.nav_favorites);
    main.findViewById(R.id.support_btn).performClick();
    // Host.next builds the Support screen that the button asked for.
    Support support = (Support) Host.next();
    assertTrue(Screens.text(support), Screens.text(support).contains("Support"));
    // Intents that no installed app resolves now throw, which the Telegram choice below depends
    // on.
    shadowOf(app).checkActivities(true);

    support.findViewById(R.id.buttonOpenChooser).performClick();
    support.chooserDialog.findViewById(R.id.buttonChooserFirst).performClick();
    // The first choice opens the in-app WebView on the help URL and closes the chooser.
    WebView help = (WebView) Host.next();
    assertTrue(Screens.text(help), Screens.text(help).contains("Tunebox Help Center"));
    assertEquals("http://tunebox.example/help", shadowOf(help.mWebView).getLastLoadedUrl());
    assertFalse(support.chooserDialog.isShowing());

    support.findViewById(R.id.buttonOpenChooser).performClick();
    support.chooserDialog.findViewById(R.id.buttonChooserSecond).performClick();
    // The second choice finds no app to handle it and shows a toast, closing the chooser all the
    // same.
    assertEquals(app.getString(R.string.telegramNotInstalled), ShadowToast.getTextOfLatestToast());
    assertFalse(support.chooserDialog.isShowing());

    // Checks are turned off again so the mail chooser is recorded even though no mail app is
    // installed.
    shadowOf(app).checkActivities(false);
    support.findViewById(R.id.buttonOpenChooser).performClick();
    support.chooserDialog.findViewById(R.id.buttonChooserThird).performClick();
    Intent mail = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // The chooser wraps a mail Intent whose scheme-specific part is the feedback address.
    assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("کاربر مهمان"));

    support.findViewById(R.id.buttonOpenSupport).performClick();
    support.supportDialog.findViewById(R.id.buttonSupportCell).performClick();
    // The phone choice starts a dial Intent and closes its dialog.
    Intent dial = shadowOf(support).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertFalse(support.supportDialog.isShowing());

    support.findViewById(R.id.buttonOpenConfirm).performClick();
    support.confirmDialog.findViewById(R.id.buttonConfirm).performClick();
    // The confirm button closes its dialog; the close icon then finishes the screen.
    assertFalse(support.confirmDialog.isShowing());
    support.findViewById(R.id.imageViewClose).performClick();
    assertTrue(support.isFinishing());
  }

  @Test
  public void aboutShowsVersionAndOpensSiteInstagramAndTelegram() {
    // The card opens TakeUserTo, and 2500 ms of settling is enough for its delayed start of About.
    About about = (About) Host.settle(tapCard(Screens.start(), "Who we are."), 2500);
    assertTrue(Screens.text(about), Screens.text(about).contains("Version:1.0"));

    about.findViewById(R.id.about_website_button).performClick();
    // The website button opens the in-app WebView on the site URL; its back button finishes it.
    WebView site = (WebView) Host.next();
    assertTrue(Screens.text(site), Screens.text(site).contains("SampleApp"));
    assertEquals("http://sampleapp.example", shadowOf(site.mWebView).getLastLoadedUrl());
    site.findViewById(R.id.back).performClick();
    assertTrue(site.isFinishing());

    installBrowser();
    // With a browser installed and checks on, Instagram falls back to the browser and Telegram
    // shows its missing toast.
    shadowOf(app).checkActivities(true);
    about.findViewById(R.id.about_instagram_button).performClick();
    Intent instagram = shadowOf(about).getNextStartedActivity();
    assertEquals("http://instagram.com/sampleapp", instagram.getDataString());
    about.findViewById(R.id.about_telegram_button).performClick();
    assertEquals(app.getString(R.string.telegram_missing), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void settingsFromMainMenuKeepPreferencesAndOpenDownloads() {
    Activity main = Screens.start();
    tab(main, R.id.nav_favorites);
    // The settings icon is on the favourites tab, so that tab is opened first.
    main.findViewById(R.id.settings_icon).performClick();
    Setting setting = (Setting) Host.next();
    // 100 ms of clock before the screen's text is read.
    Host.run(100);
    String shown = Screens.text(setting);
    assertTrue(shown, shown.contains("Settings"));
    assertTrue(shown, shown.contains("Splash sound"));

    // Turning the splash sound off: the next start is silent.
    assertNotNull(Robolectric.buildActivity(Splash.class).setup().get().splashSound);
    // Tapping the row switches the splash sound off; a Splash built afterwards reads the setting
    // and leaves splashSound null.
    tapPreference(setting, "Splash sound");
    Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
    assertNull(splash.splashSound);

    // Downloads opens MoreSetting and finishes Setting.
    tapPreference(setting, "Downloads");
    MoreSetting more = (MoreSetting) Host.next();
    assertTrue(setting.isFinishing());
    assertTrue(Screens.text(more), Screens.text(more).contains("Downloads"));
    more.findViewById(R.id.openFolder).performClick();
    // The folder button opens a chooser wrapping a documents-provider URI for the download folder.
    Intent folder = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("content://com.android.externalstorage.documents/document/primary%3ADownload%2FSoundNest",
        folder.getDataString()); // where Detail_Music saves
    more.findViewById(R.id.back).performClick();
    assertTrue(more.isFinishing());
    // Back finishes MoreSetting and starts Setting again.
    assertEquals(Setting.class.getName(),
        shadowOf(more).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void settingsTurnedWithTheScreenKeepTitleAndBack() {
    Screens.start();
    // recreate rebuilds the activity as a configuration change would, and the title, rows and back
    // button must still work.
    Setting setting = Robolectric.buildActivity(Setting.class).setup().recreate().get();
    assertEquals("Settings", ((TextView) setting.findViewById(R.id.title)).getText().toString());
    assertTrue(Screens.text(setting).contains("Splash sound"));
    setting.findViewById(R.id.back).performClick();
    assertTrue(setting.isFinishing());
  }

  // ---- J30 push ----

  @Test
  public void pushMessagesReachTheServiceTheSystemStarts() {
    Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    // Only this package's services are queried for the messaging action, and exactly one must
    // handle it.
    List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
    assertEquals(1, services.size());
    assertEquals(MyFirebaseMessagingService.class.getName(), services.get(0).serviceInfo.name);

    event.putExtra("title", "New songs");
    ServiceController<MyFirebaseMessagingService> message =
        Robolectric.buildService(MyFirebaseMessagingService.class, event).create().startCommand(0, 1);
    assertTrue(ShadowLog.getLogsForTag("FCM Message Received").stream()
        .anyMatch(l -> l.msg.equals("You Have FCM Message")));
    assertTrue(shadowOf(message.get()).isStoppedBySelf());

    ShadowLog.clear();
    Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-1");
    ServiceController<MyFirebaseMessagingService> newToken =
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 2);
    // A new-token start logs nothing under that tag, but still stops itself.
    assertTrue(ShadowLog.getLogsForTag("FCM Message Received").isEmpty());
    assertTrue(shadowOf(newToken.get()).isStoppedBySelf());
  }

  // ---- helpers ----

  /** A counter the server keeps for a call whose reply the app ignores. */
  @SuppressWarnings("unchecked")
  private static String serverCfg(String key) {
    try {
      // cfg is a private field of StubServer, so it is read through reflection.
      Field cfg = StubServer.class.getDeclaredField("cfg");
      cfg.setAccessible(true);
      // The read holds the server object's monitor, so it does not interleave with any code that
      // updates the map while holding the same lock.
      synchronized (Host.server) {
        return ((Map<String, String>) cfg.get(Host.server)).get(key);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Taps a bottom-bar item and returns what the screen shows then. */
  private static String tab(Activity main, int item) {
    // Clicking the item and giving it 100 ms of clock shows that tab before the text is read.
    main.findViewById(item).performClick();
    Host.run(100);
    return Screens.text(main);
  }

  /** Taps the home card that shows text; returns the TakeUserTo screen it opens. */
  private static Activity tapCard(Activity main, String text) {
    // withText searches visible views for an exact text match; the loop then climbs parents up to
    // the slider card, whose click listener opens the target.
    View card = withText(main.getWindow().getDecorView(), text);
    assertNotNull(Screens.text(main), card);
    while (card.getId() != R.id.sliderCard) {
      card = (View) card.getParent();
    }
    card.performClick();
    return Host.next();
  }

  /** Opens the invite screen from its home card. */
  private static InviteActivity openInvite(Activity main) {
    // Settling for 2500 ms passes TakeUserTo's delay before the invite screen starts.
    return (InviteActivity) Host.settle(tapCard(main, "Share the app, earn coins."), 2500);
  }

  /** Opens TakeUserTo with a WDO as the slider does and returns the intent it sends. */
  private Intent takeUserTo(String wdo) {
    ShadowToast.reset();
    Intent intent = new Intent(app, TakeUserTo.class).putExtra("WDO", wdo);
    TakeUserTo screen = Robolectric.buildActivity(TakeUserTo.class, intent).setup().get();
    // 2300 ms falls inside the window measured above, after the delay and before anything later.
    Host.run(2300);
    return shadowOf(screen).getNextStartedActivity();
  }

  /** The wallet balance the invite screen shows. */
  private static String wallet(InviteActivity invite) {
    // Trimmed, so spacing around the amount does not affect the comparison.
    return ((TextView) invite.findViewById(R.id.moneyView)).getText().toString().trim();
  }

  /** Types a code into the invite dialog and sends it. */
  private static void enterCode(InviteActivity invite, String code) {
    // Toasts are cleared first, so the wait below ends only on a toast caused by this code.
    ShadowToast.reset();
    invite.findViewById(R.id.promoButton).performClick();
    ((EditText) invite.dialog.findViewById(R.id.codeInput)).setText(code);
    invite.dialog.findViewById(R.id.okButton).performClick();
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
  }

  /** Lets clock time pass while the app's HTTP threads work, until done holds (bounded). */
  private static void waitFor(BooleanSupplier done) {
    // At most 400 steps of 50 ms each, which is 20 s of clock time.
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      Host.run(50);
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  /** A web browser on the device, so plain http links resolve. */
  private void installBrowser() {
    // The component name is made up; registering it with a VIEW, DEFAULT and http filter makes
    // plain http Intents resolve while activity checks are on.
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("http");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
  }

  /** Taps the row of a preference list that shows title. */
  private static void tapPreference(Activity screen, String title) {
    View row = withText(screen.getWindow().getDecorView(), title);
    // Climbs from the matched title to the row that is a direct child of the ListView.
    while (!(row.getParent() instanceof ListView)) {
      row = (View) row.getParent();
    }
    ListView list = (ListView) row.getParent();
    int position = list.getPositionForView(row);
    // performItemClick calls the list's item listener just as a tap on that row would.
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
  }

  private static View withText(View v, String text) {
    // A view that is not visible is never matched, and neither are its children.
    if (v.getVisibility() != View.VISIBLE) {
      return null;
    }
    // contentEquals compares the whole CharSequence, so "Downloads" does not match a longer text
    // that contains it; the first depth-first match wins.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
