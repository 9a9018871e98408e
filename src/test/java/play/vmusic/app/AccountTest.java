/*
 * Drives the account screens as a user would, under Robolectric, against the local test server
 * that Host starts before each test and stops after it. Each test reaches a screen through the
 * home menu, types and clicks, then reads the toast, dialog or next started activity. Host.run
 * advances the clock so that replies arrive, and Host.server.reply swaps a path's answer for a
 * canned one.
 */
package play.vmusic.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import play.vmusic.app.Activity.LoginRegister.ForgotPassword;
import play.vmusic.app.Activity.LoginRegister.Login;
import play.vmusic.app.Activity.LoginRegister.Register;
import play.vmusic.app.Activity.ReguestMusic;
import play.vmusic.app.Activity.UpgradeUserToVip;
import unnamed.PaymentManager;

/** Account jobs: log in, register, forgot password, request a song, upgrade to VIP. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

  @Before
  public void startServer() throws IOException {
    Host.start();
  }

  @After
  public void stopServer() {
    // The paid flag is static, so it is cleared here for the next test even when a test failed
    // before its own reset.
    PaymentManager.setPaidForTest(false);
    Host.stop();
  }

  @Test
  public void logInSignsInWithRightPasswordOnly() throws IOException {
    Login login = openLogin();

    // Fields are checked before any request: an empty username is reported first, then an empty
    // password.
    assertEquals(str(R.string.fillUsernameField), clickForToast(login.loginButton));
    login.usernameInput.setText("demo");
    assertEquals(str(R.string.fillPasswordField), clickForToast(login.loginButton));

    login.passwordInput.setText("wrong");
    // A rejected password must close the progress dialog, keep Login open and start no activity.
    assertEquals(str(R.string.wrongLogin), clickForToast(login.loginButton));
    assertFalse(login.progressDialog.isShowing());
    assertFalse(login.isFinishing());
    assertNull(nextIntent());
    // A reply of null behind a byte order mark still counts as a wrong login, not as a connection
    // error.
    Host.server.reply("/music/login.php", "\uFEFFnull");
    assertEquals(str(R.string.wrongLogin), clickForToast(login.loginButton));
    // An empty body and a JSON array holding one empty object are both treated as failed
    // connections.
    for (String reply : new String[] {"", "[{}]"}) {
      Host.server.reply("/music/login.php", reply);
      assertEquals(str(R.string.connection_error), clickForToast(login.loginButton));
      assertFalse(login.progressDialog.isShowing());
    }
    assertFalse(login.isFinishing());
    assertNull(nextIntent());

    // With the server down even the correct password ends in a connection error; the server is
    // started again before the real login.
    Host.stop();
    login.passwordInput.setText("demo123");
    assertEquals(str(R.string.connection_error), clickForToast(login.loginButton));
    assertFalse(login.progressDialog.isShowing());
    Host.start();

    login.loginButton.performClick();
    // The home screen is expected within 6000 ms of clock time, and Login must be finishing once
    // it opens.
    Activity home = Host.settle(login, 6000);
    assertEquals(MasterActivity.class, home.getClass());
    assertTrue(login.isFinishing());
    // The full menu text is the assertion message, so a failure shows what was there instead of
    // the name.
    assertTrue(menuText(home), menuText(home).contains("demo"));
  }

  @Test
  public void registerAddsUserWhoCanLogInAndRefusesTakenName() {
    Login login = openLogin();
    login.registerLink.performClick();
    Register register = (Register) Host.next();

    fill(register, "newbie", "pw1", "pw2", "blue");
    // The form checks run in this order, mismatched passwords first and then an empty security
    // answer, both without the server.
    assertEquals(str(R.string.passwordMatch), clickForToast(register.registerButton));
    fill(register, "newbie", "pw1", "pw1", "");
    assertEquals(str(R.string.securityAnswerReg), clickForToast(register.registerButton));

    // demo already exists on the server, so that name is refused with the repeated-number message
    // and the dialog closes.
    fill(register, "demo", "pw1", "pw1", "blue");
    assertEquals(str(R.string.repeatedPhoneNumber), clickForToast(register.registerButton));
    assertFalse(register.progressDialog.isShowing());
    assertNull(nextIntent());

    fill(register, "newbie", "pw1", "pw1", "blue");
    // A successful sign-up finishes Register and opens Login again, where the new name and
    // password must reach the home screen.
    assertEquals(str(R.string.register_successfully), clickForToast(register.registerButton));
    assertTrue(register.isFinishing());
    Login again = (Login) Host.next();
    again.usernameInput.setText("newbie");
    again.passwordInput.setText("pw1");
    again.loginButton.performClick();
    Activity home = Host.settle(again, 6000);
    assertEquals(MasterActivity.class, home.getClass());
    assertTrue(menuText(home), menuText(home).contains("newbie"));
  }

  @Test
  public void forgotPasswordSetsNewPasswordForKnownUserOnly() {
    Login login = openLogin();
    login.forgotPasswordLink.performClick();
    ForgotPassword forgot = (ForgotPassword) Host.next();

    forgot.usernameInput.setText("demo");
    assertEquals(str(R.string.fillNewPasswordField), clickForToast(forgot.submitButton));

    forgot.usernameInput.setText("nobody");
    forgot.passwordInput.setText("newpw");
    forgot.submitButton.performClick();
    // An unknown user is refused with an alert dialog instead of a toast, so the test waits for
    // the dialog to appear.
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(refused.isShowing());
    assertEquals(str(R.string.wrongLogin), shadowOf(refused).getMessage().toString());
    assertFalse(forgot.progressDialog.isShowing());
    assertFalse(forgot.isFinishing());
    // A reply of no gives the new-password alert, an empty reply a connection error, and neither
    // leaves the dialog open.
    Host.server.reply("/music/forgot.php", "no");
    assertEquals(str(R.string.newPassAlert), clickForToast(forgot.submitButton));
    assertFalse(forgot.progressDialog.isShowing());
    Host.server.reply("/music/forgot.php", "");
    assertEquals(str(R.string.connection_error), clickForToast(forgot.submitButton));
    assertFalse(forgot.progressDialog.isShowing());
    // The canned reply is cleared, so the next submit gets the server's own answer.
    Host.server.reply("/music/forgot.php", null);

    forgot.usernameInput.setText("demo");
    assertEquals(str(R.string.password_changed), clickForToast(forgot.submitButton));
    assertTrue(forgot.isFinishing());

    // The old password is now refused and the new one works, so the change was stored on the
    // server.
    login.usernameInput.setText("demo");
    login.passwordInput.setText("demo123");
    assertEquals(str(R.string.wrongLogin), clickForToast(login.loginButton));
    login.passwordInput.setText("newpw");
    login.loginButton.performClick();
    assertEquals(MasterActivity.class, Host.settle(login, 6000).getClass());
  }

  @Test
  public void requestSongCountsDownToNoneLeft() {
    ReguestMusic request = openRequest(Screens.signIn("demo", "demo123"));
    // The count is matched with spaces around it, so a 3 inside some other number does not pass.
    assertTrue(Screens.text(request), Screens.text(request).contains(" 3 "));
    assertEquals(str(R.string.enterText), clickForToast(request.submitButton));

    request.requestInput.setText("Please add Blue River live");
    assertEquals(str(R.string.RegRequestPermission), clickForToast(request.submitButton));
    // One sent request lowers the count from 3 to 2 while the button stays usable.
    assertTrue(Screens.text(request), Screens.text(request).contains(" 2 "));
    assertTrue(request.submitButton.isClickable());
    assertFalse(request.loadingDialog.isShowing());

    Host.run(1000); // the count's change reaches the server, reply unread
    // A new start shows 2 again, so the count comes from the server and not from the old screen.
    request = openRequest(Screens.start());
    assertTrue("server keeps the count", Screens.text(request).contains(" 2 "));
    request.requestInput.setText("One more");
    // Two more requests take 2 to 0, after which the submit button stops being clickable; their
    // toasts are not checked.
    clickForToast(request.submitButton);
    clickForToast(request.submitButton);
    assertTrue(Screens.text(request), Screens.text(request).contains(" 0 "));
    assertFalse(request.submitButton.isClickable());

    Host.run(1000);
    request = openRequest(Screens.start());
    assertTrue(Screens.text(request), Screens.text(request).contains(" 0 "));
    assertFalse(request.submitButton.isClickable());
  }

  @Test
  public void vipPricesListedAndUnpaidPaymentLeavesUserNonVip() throws IOException {
    Activity home = Screens.signIn("demo", "demo123");
    // The server is stopped before the VIP screen opens, so the price fetch fails: the list stays
    // empty, the loader hides and the retry button shows.
    Host.stop();
    GoToVip vip = openVip(home);
    Host.run(2000);
    assertEquals(0, vip.priceList.getChildCount());
    assertEquals(View.GONE, vip.loadingIndicator.getVisibility());
    assertEquals("retry offered", View.VISIBLE, vip.refreshButton.getVisibility());

    Host.start();
    vip.refreshButton.performClick();
    // After the restart, refresh must fill exactly three price rows, two one-month prices and one
    // one-year price.
    await(() -> vip.priceList.getChildCount() == 3);
    String shown = Screens.text(vip);
    assertTrue(shown, shown.contains("One month") && shown.contains("20000T") && shown.contains("15000T"));
    assertTrue(shown, shown.contains("One year") && shown.contains("120000T"));
    assertEquals(View.GONE, vip.loadingIndicator.getVisibility());

    // Tapping the first price opens the payment page; open then hands that intent to the activity
    // the manifest routes it to, which is GoToVip.
    vip.priceList.getChildAt(0).findViewById(R.id.priceItemsCovr).performClick();
    Host.run(200);
    Intent payment = nextIntent();
    assertNotNull("the payment page opens", payment);
    GoToVip back = (GoToVip) open(payment);
    Host.run(200);
    // With the paid flag off the return shows the failed notice, GoToVip stays open and no upgrade
    // screen starts.
    assertEquals(str(R.string.purchase_notice_failed), ShadowToast.getTextOfLatestToast());
    assertFalse(back.isFinishing());
    assertNull("no upgrade without payment", nextIntent());

    View menu = menu(Screens.start());
    assertEquals(View.VISIBLE, menu.findViewById(R.id.vip_btn).getVisibility());
  }

  @Test
  public void paidPaymentUpgradesUserToVip() {
    GoToVip vip = openVip(Screens.signIn("demo", "demo123"));
    await(() -> vip.priceList.getChildCount() == 3);
    assertEquals("no retry when prices came", View.GONE, vip.refreshButton.getVisibility());
    // The flag is reset in the finally block, so a failing assertion cannot carry a paid state
    // into later steps.
    PaymentManager.setPaidForTest(true);
    try {
      vip.priceList.getChildAt(1).findViewById(R.id.priceItemsCovr).performClick();
      Host.run(200);
      GoToVip back = (GoToVip) open(nextIntent());
      Host.run(200);
      assertEquals(str(R.string.purchase_notice_success), ShadowToast.getTextOfLatestToast());
      assertTrue(back.isFinishing());
    } finally {
      PaymentManager.setPaidForTest(false);
    }
    UpgradeUserToVip upgrade = (UpgradeUserToVip) Host.next();
    String ref = upgrade.getIntent().getStringExtra("ref");
    assertNotNull(ref);
    // The payment reference passed as the ref extra must appear at the end of the shown text,
    // after a space.
    assertTrue(Screens.text(upgrade), upgrade.refText.getText().toString().endsWith(" " + ref));

    ShadowToast.reset();
    // Back is refused on the upgrade screen: it shows the upgrade error and the activity stays
    // open.
    upgrade.onBackPressed();
    assertEquals(str(R.string.upgrade_error), ShadowToast.getTextOfLatestToast());
    assertFalse(upgrade.isFinishing());

    // A confirmed upgrade shows the user-in-place message, and the app restarts to a home screen
    // whose menu hides the VIP button.
    assertEquals(str(R.string.user_in_place), clickForToast(upgrade.upgradeButton));
    Activity home = Host.settle(upgrade, 6000);
    assertEquals(MasterActivity.class, home.getClass());
    assertEquals(View.GONE, menu(home).findViewById(R.id.vip_btn).getVisibility());
  }

  // ---- as a user: menus, typing, clicking; and what the app shows ----

  private static Login openLogin() {
    menu(Screens.start()).findViewById(R.id.username_cardView).performClick();
    return (Login) Host.next();
  }

  private static ReguestMusic openRequest(Activity home) {
    menu(home).findViewById(R.id.request_btn).performClick();
    return (ReguestMusic) Host.next();
  }

  private static GoToVip openVip(Activity home) {
    menu(home).findViewById(R.id.vip_btn).performClick();
    return (GoToVip) Host.next();
  }

  /** Shows the main menu tab of the home screen and returns its view. */
  private static View menu(Activity home) {
    MasterActivity master = (MasterActivity) home;
    // Selecting this item shows the menu tab, and 100 ms lets its view attach.
    master.bottomNav.setSelectedItemId(R.id.nav_favorites);
    Host.run(100);
    ViewGroup tabs = master.findViewById(R.id.FrameLayout);
    // The frame can hold several tab views, so the visible one that contains the request button is
    // taken; if there is none, the tab did not appear.
    for (int i = 0; i < tabs.getChildCount(); i++) {
      View tab = tabs.getChildAt(i);
      if (tab.getVisibility() == View.VISIBLE && tab.findViewById(R.id.request_btn) != null) {
        return tab;
      }
    }
    throw new AssertionError("the menu tab is not shown");
  }

  private static String menuText(Activity home) {
    return Screens.text(menu(home));
  }

  private static void fill(Register r, String user, String pass, String confirm, String answer) {
    r.usernameInput.setText(user);
    r.passwordInput.setText(pass);
    r.confirmPasswordInput.setText(confirm);
    r.securityAnswerInput.setText(answer);
  }

  /** Clicks, then waits (bounded) for a toast and returns its text. */
  private static String clickForToast(View v) {
    // Resetting first keeps a toast from an earlier click from being returned.
    ShadowToast.reset();
    v.performClick();
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    // A further 100 ms lets work that follows the toast, such as closing a dialog or finishing,
    // land before the caller asserts; with no toast in 20 s the result is null and the caller's
    // check fails.
    Host.run(100);
    return ShadowToast.getTextOfLatestToast();
  }

  /** Lets clock time pass until the condition holds, at most 20 s of clock time. */
  private static void await(BooleanSupplier done) {
    // 200 rounds of 100 ms bound the wait at 20 s; on timeout it returns quietly and the caller's
    // assertion reports the failure.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Host.run(100);
    }
  }

  private static Intent nextIntent() {
    // Takes the next intent the app asked to start, or null when none was started, which the
    // no-activity asserts rely on.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Starts the activity the system would route the intent to, by the manifest's filters. */
  private static Activity open(Intent intent) {
    // Resolution goes by the manifest's intent filters, as a returning payment link would; the
    // match is then made explicit before the activity is built.
    ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    assertNotNull("no activity takes " + intent, target);
    intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    try {
      return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent)
          .setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private static String str(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }
}
