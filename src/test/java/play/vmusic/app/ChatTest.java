/*
 * Drives the chat section under Robolectric against the local test server: reaching it through the
 * app's chat link, signing up and editing a chat profile, the dating home with its tweets, likes
 * and coin-paid friend requests, the friend list and a conversation. Helpers chain from sign-in to
 * the chat section, the dating home, the friend list and a chat with mina, so each test starts
 * where it needs. Pickers open Select_city, and photos come from two test content providers,
 * Gallery and Documents, whose shared static path names the picked file. Host.run advances the
 * clock for replies, and Host.server.reply can replace a path's answer.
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
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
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
import play.vmusic.app.Activity.TakeUserTo;
import play.vmusic.app.Chat.AccessToChatSection;
import play.vmusic.app.Chat.Chat;
import play.vmusic.app.Chat.Choose_Crash;
import play.vmusic.app.Chat.Crash_profile;
import play.vmusic.app.Chat.Friend_list;
import play.vmusic.app.Chat.Register;
import play.vmusic.app.Chat.SearchOptionChoose;
import play.vmusic.app.Chat.Select_city;
import play.vmusic.app.Chat.SendToServer;
import unnamed.PaymentManager;

/** The chat section: access (J23), sign-up and profile (J24), dating home (J25), friends (J26), chat (J27). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
  /**
   * Expected toast for a signed-in app user who has no chat profile yet.
   */
  private static final String REGISTER_FIRST = "ابتدا در بخش چت ثبت نام کنید";
  /**
   * Long enough to pass the bio check that refuses the shorter bio in the form test.
   */
  private static final String BIO = "I play the piano and love long evening walks.";
  /**
   * Long enough to pass the minimum tweet length that the shorter text fails.
   */
  private static final String TWEET = "Anyone going to the open air concert in Tehran next Friday?";

  @Before
  public void startServer() throws IOException {
    Host.start();
  }

  @After
  public void stopServer() {
    // The paid flag is static and would otherwise carry into the next test.
    PaymentManager.setPaidForTest(false);
    Host.stop();
  }

  // ---- J23 chat access ----

  @Test
  public void chatLinkThenLoginOpensDatingHome() {
    Activity access = chatSection("vipuser", "vip123");

    // vipuser already has a chat profile, so registering again is refused with a toast and nothing
    // opens.
    access.findViewById(R.id.chatRegisterButton).performClick();
    Host.run(2000);
    assertEquals("شما قبلا ثبت نام کرده اید، وارد شوید", toast());
    assertNull(Host.next());
    // Canned replies: null behind a byte order mark means a wrong login and an empty body a
    // connection error; null then returns the path to the server's own answer.
    Host.server.reply("/Chat/include/LoginUser.php", "\uFEFFnull");
    access.findViewById(R.id.chatLoginButton).performClick();
    Host.run(2000);
    assertEquals(string(R.string.wrongLogin), toast());
    Host.server.reply("/Chat/include/LoginUser.php", "");
    access.findViewById(R.id.chatLoginButton).performClick();
    Host.run(2000);
    assertEquals(string(R.string.connection_error), toast());
    assertNull(Host.next());
    Host.server.reply("/Chat/include/LoginUser.php", null);

    access.findViewById(R.id.chatLoginButton).performClick();
    Activity home = Host.settle(access, 3000);
    assertEquals(Choose_Crash.class, home.getClass());
    // The home shows vipuser's nickname and a coin balance of 40, the value the coin test counts
    // down from.
    assertEquals("vipuser", text(home, R.id.tweetNickname));
    assertEquals("40", text(home, R.id.tCoin));
  }

  @Test
  public void chatAccessRefusesGuestUserWithoutProfileAndUnreachableServer() {
    Screens.start();
    // Built with no one signed in, which is refused with a toast and no next screen.
    Activity guest = Robolectric.buildActivity(AccessToChatSection.class).setup().get();
    guest.findViewById(R.id.chatLoginButton).performClick();
    Host.run(1000);
    assertTrue(toast(), toast().startsWith("ابتدا از بخش Profile"));
    assertNull(Host.next());

    // demo is signed in but has no chat profile.
    Activity access = chatSection("demo", "demo123");
    access.findViewById(R.id.chatLoginButton).performClick();
    Host.run(2000);
    assertEquals(REGISTER_FIRST, toast());
    assertNull(Host.next());

    // With the server down the check ends in a connection error.
    Host.stop();
    access.findViewById(R.id.chatLoginButton).performClick();
    Host.run(2000);
    assertEquals(string(R.string.connection_error), toast());
    assertNull(Host.next());
  }

  // ---- J24 chat sign-up / edit profile ----

  @Test
  public void signUpWithPickersAndDefaultImageThenLogIn() {
    Activity access = chatSection("demo", "demo123");
    access.findViewById(R.id.chatRegisterButton).performClick();
    Host.run(2000);
    ActivityController<Register> register = next(Register.class);
    // The extra tells Register whether it creates a profile or edits one; the register button of
    // the access screen asks for create.
    assertEquals("register", register.getIntent().getStringExtra("register_or_upgrade"));

    // fillSignUp picks Fars, Girl, Single and the default image, so only age and bio vary between
    // tests.
    fillSignUp(register, "24", BIO);
    register.get().findViewById(R.id.submit_register).performClick();
    Host.run(2000);
    // Saving returns to the access screen, whose login then opens the dating home with the saved
    // nickname and city.
    assertEquals("Chat profile saved", toast());
    Activity again = Host.next();
    assertEquals(AccessToChatSection.class, again.getClass());

    again.findViewById(R.id.chatLoginButton).performClick();
    Activity home = Host.settle(again, 3000);
    assertEquals(Choose_Crash.class, home.getClass());
    assertEquals("demo", text(home, R.id.tweetNickname));
    assertEquals("Fars", text(home, R.id.tCreateNew));
    assertEquals("24", text(home, R.id.tCoin));
  }

  @Test
  public void signUpFormRefusesMissingOrBadFieldsAndBadPhotos() throws IOException {
    Screens.signIn("demo", "demo123");
    ActivityController<Register> register = Robolectric.buildActivity(Register.class,
        new Intent().putExtra("register_or_upgrade", "register")).setup();
    Register form = register.get();
    View submit = form.findViewById(R.id.submit_register);

    // Checks stop at the first failure: an empty age puts an error on the age field, then a
    // missing city one on the city field.
    submit.performClick();
    assertNotNull(form.ageInput.getError());
    form.ageInput.setText("15");
    submit.performClick();
    assertNotNull(form.cityText.getError());

    pick(register, R.id.register_city_container, "Fars");
    pick(register, R.id.register_gender_container, "Girl");
    pick(register, R.id.register_relation_container, "Single");
    form.bioInput.setText("Short bio");
    submit.performClick();
    // With the pickers and bio filled but no image chosen, the form asks for a profile photo.
    assertEquals("یک عکس پروفایل برای خود انتخاب کنید.", toast());

    form.findViewById(R.id.next_btn_registr).performClick();
    ActivityController<SendToServer> photo = next(SendToServer.class);
    photo.get().findViewById(R.id.uploadButton).performClick();
    // Uploading with nothing picked is refused.
    assertEquals("مسیر عکس انتخابی پیدا نشد ابتدا یک عکس از Gallery انتخاب کنید", toast());
    // An image of exactly 400 × 1024 = 409,600 bytes is already refused, so an accepted photo must
    // be smaller than that.
    choosePhoto(photo, new byte[400 * 1024]);
    photo.get().findViewById(R.id.uploadButton).performClick();
    assertEquals("حجم عکس نباید بیش از 400 کیلوبایت باشد. حجم عکس را کاهش دهید.", toast());
    // The default image is chosen instead, and resuming the form brings that choice back to it.
    photo.get().findViewById(R.id.defaultImageButton).performClick();
    register.pause().resume();

    submit.performClick();
    // Age 15 is refused once everything else is present; with 24 the short bio is flagged on the
    // bio field instead.
    assertEquals("سن را به درستی وارد کنید", toast());
    form.ageInput.setText("24");
    submit.performClick();
    assertEquals("کمی بیشتر درباره خود بنویسید", String.valueOf(form.bioInput.getError()));
    Host.run(1000);
    assertNull(Host.next());
    // No attempt reached the server: demo is still new to the chat user check.
    assertEquals("new", post("/Chat/include/checkUser.php", "Username=demo"));
  }

  @Test
  public void editProfileWithUploadedPhotoAndNewCity() throws IOException {
    Choose_Crash home = chatHome();
    home.findViewById(R.id.chat_upgrade).performClick();
    ActivityController<Register> register = next(Register.class);
    // Opened from the dating home the form is in edit mode and filled from vipuser's profile,
    // Tehran and 25.
    assertEquals("upgrade", register.getIntent().getStringExtra("register_or_upgrade"));
    Register form = register.get();
    assertEquals("Tehran", form.cityText.getText().toString());
    assertEquals("25", form.ageInput.getText().toString());

    form.findViewById(R.id.next_btn_registr).performClick();
    ActivityController<SendToServer> photo = next(SendToServer.class);
    // A real image from the server's media is picked, so the uploaded copy can be compared byte
    // for byte.
    byte[] png = fetch("http://cdn.app-server.example/media/c1.png");
    choosePhoto(photo, png);
    photo.get().findViewById(R.id.uploadButton).performClick();
    Host.run(2000);
    assertEquals("عکس آپلود شد", toast());
    // A finished upload closes SendToServer, and imageFileName then names the stored copy on the
    // server.
    assertTrue(photo.get().isFinishing());
    String uploaded = "http://cdn.app-server.example/ChatUserProfile/" + photo.get().imageFileName;
    assertTrue(Arrays.equals(png, fetch(uploaded)));
    register.pause().resume();

    pick(register, R.id.register_city_container, "Fars");
    form.findViewById(R.id.submit_register).performClick();
    Host.run(2000);
    assertEquals("اطلاعات بروزرسانی شد", toast());
    assertTrue(form.isFinishing());

    // A new dating home must show the new city, and the server's profile must point its Image
    // field at the uploaded file.
    Activity reopened = Host.settle(Robolectric.buildActivity(Choose_Crash.class).setup().get(), 3000);
    assertEquals("Fars", text(reopened, R.id.tCreateNew));
    String profile = post("/Chat/include/getCrashInfo.php", "Username=vipuser");
    assertTrue(profile, profile.contains("\"Image\":\"" + uploaded + "\""));
  }

  @Test
  public void photoPickedFromADocumentProviderIsUploaded() throws IOException {
    Screens.signIn("vipuser", "vip123");
    ActivityController<SendToServer> photo = Robolectric.buildActivity(SendToServer.class).setup();
    byte[] png = fetch("http://cdn.app-server.example/media/c1.png");
    // This uri belongs to the Documents provider, which gives only a display name, so the app has
    // to read the bytes through the content resolver, where choosePhoto registered them.
    choosePhoto(photo, png, "content://test.documents/document/1");
    photo.get().findViewById(R.id.uploadButton).performClick();
    Host.run(2000);
    assertEquals("عکس آپلود شد", toast());
    byte[] uploaded = fetch("http://cdn.app-server.example/ChatUserProfile/" + photo.get().imageFileName);
    assertTrue(Arrays.equals(png, uploaded));
  }

  // ---- J25 dating home ----

  @Test
  public void datingHomeShowsRandomProfileAndTweetsAndTakesALike() {
    Choose_Crash home = chatHome();
    // The random profile offered to vipuser is mina, 22, from Tehran, and both seeded tweets are
    // listed.
    assertEquals("mina,22", text(home, R.id.crash_name));
    assertEquals("Iran,Tehran", text(home, R.id.crash_location));
    String shown = Screens.text(home);
    assertTrue(shown, shown.contains("Listening to Blue River on repeat today"));
    assertTrue(shown, shown.contains("Anyone in Fars up for a rock jam session"));

    home.findViewById(R.id.chat_profile).performClick();
    Activity profile = Host.next();
    assertEquals(Crash_profile.class, profile.getClass());
    assertTrue(Screens.text(profile), Screens.text(profile).contains("Pop songs all day"));

    // Liking this tweet raises its count to 4, and a new home reads 4 back from the server.
    View row = tweetRow(home, "@mina");
    row.findViewById(R.id.layoutLike2).performClick();
    Host.run(2000);
    assertEquals("Liked", toast());
    assertEquals("4", text(row, R.id.tweetLike4));

    Choose_Crash later = (Choose_Crash) Host.settle(Robolectric.buildActivity(Choose_Crash.class).setup().get(), 3000);
    View again = tweetRow(later, "@mina");
    assertEquals("4", text(again, R.id.tweetLike4));
    // A second like from the same user is refused.
    again.findViewById(R.id.layoutLike2).performClick();
    Host.run(2000);
    assertEquals("لایک قبلا ثبت شده است.", toast());
  }

  @Test
  public void tweetPostingAndSortDialog() {
    Choose_Crash home = chatHome();
    home.findViewById(R.id.tweetsAdd2).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    EditText content = dialog.findViewById(R.id.tweet_dialog_edittext);
    TextView submit = dialog.findViewById(R.id.tweet_btn_submit);
    String label = submit.getText().toString();
    // A short tweet is refused and the submit label is unchanged, so no sending state is left
    // behind.
    content.setText("Too short to post.");
    dialog.findViewById(R.id.tweet_button).performClick();
    Host.run(1000);
    assertEquals("توییت خیلی کوتاهه", toast());
    assertEquals(label, submit.getText().toString());

    content.setText(TWEET);
    dialog.findViewById(R.id.tweet_button).performClick();
    Host.run(2000);
    // The long tweet is accepted and the dialog closes.
    assertTrue(toast(), toast().startsWith("توییت ثبت شد"));
    assertFalse(dialog.isShowing());

    // One sort order puts vipuser's new tweet first, with city and age shown; the other puts
    // mina's first, with all three tweets listed.
    sortTweets(home, R.id.shop_chat);
    assertEquals(TWEET, text(firstTweet(home), R.id.tweetContent));
    assertEquals("@vipuser", text(firstTweet(home), R.id.tweetUsername));
    assertEquals("Tehran,25", text(firstTweet(home), R.id.tweetName));

    sortTweets(home, R.id.shop_game);
    assertEquals("@mina", text(firstTweet(home), R.id.tweetUsername));
    assertEquals(3, ((ViewGroup) home.findViewById(R.id.user_list4)).getChildCount());
  }

  @Test
  public void coinsPayForNewFriendsUntilTheShopOpens() {
    Choose_Crash home = chatHome();

    // Each new friend costs 12 coins: 40 becomes 28, then 16 after replying to reza's tweet, then
    // 4.
    addFriend(home);
    // Adding a friend starts two activities, the chat with the friend and the friend list.
    Intent chat = shadowOf(home).getNextStartedActivity();
    assertEquals(Chat.class.getName(), chat.getComponent().getClassName());
    assertEquals(Friend_list.class.getName(), // asked for first, under the chat
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    assertEquals("mina", chat.getStringExtra("to_who"));
    assertEquals("28", text(home, R.id.tCoin));

    tweetRow(home, "@reza").findViewById(R.id.tweetReplyClick).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.run(2000);
    assertEquals("reza", shadowOf(home).getNextStartedActivity().getStringExtra("to_who"));
    // The other intent of the pair is dropped, so the next check sees only new ones.
    shadowOf(home).getNextStartedActivity();
    assertEquals("16", text(home, R.id.tCoin));

    addFriend(home);
    assertNotNull(shadowOf(home).getNextStartedActivity());
    shadowOf(home).getNextStartedActivity();
    assertEquals("4", text(home, R.id.tCoin));

    // With 4 coins left, below the 12 a friend costs, the request is refused, the balance stays 4
    // and the coin shop dialog opens.
    addFriend(home);
    assertEquals(string(R.string.youDontHave), toast());
    assertNull(shadowOf(home).getNextStartedActivity());
    assertEquals("4", text(home, R.id.tCoin));
    assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.payButton3));
  }

  @Test
  public void buyingCoinsChargesTheWalletOnlyWhenPaid() {
    Choose_Crash home = chatHome();

    // An unpaid return leaves the balance at 40.
    Activity back = payForCoins(home);
    assertEquals(string(R.string.payment_failed), toast());
    assertEquals("40", text(Host.settle(back, 2000), R.id.tCoin));

    // A paid return asks in a dialog to charge the wallet; confirming adds 100, so 40 becomes 140.
    PaymentManager.setPaidForTest(true);
    back = payForCoins(home);
    assertTrue(toast(), toast().startsWith("پرداخت شما با شماره تراکنش"));
    AlertDialog charge = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Get Your Coin", shadowOf(charge).getTitle().toString());
    charge.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.run(2000);
    assertEquals("کیف پول شما شارژ شد", toast());
    assertEquals("140", text(back, R.id.tCoin));
  }

  @Test
  public void searchForNobodyLeavesNoProfileToAdd() {
    Choose_Crash home = chatHome();
    home.findViewById(R.id.searchContainer2).performClick();
    ActivityController<SearchOptionChoose> search = next(SearchOptionChoose.class);
    // Limiting the search to Kish leaves no profile to show, so the name stays empty and both the
    // add and the profile actions refuse.
    pick(search, R.id.choose_options_city_holder, "Kish");
    search.get().findViewById(R.id.submit_search_options).performClick();

    home.findViewById(R.id.refresh).performClick();
    Host.run(2000);
    assertEquals("کاربری با این مشخصات پیدا نشد", toast());
    assertEquals("", text(home, R.id.crash_name));
    home.findViewById(R.id.add_friend3).performClick();
    assertEquals("اطلاعات هنوز دریافت نشده است", toast());
    home.findViewById(R.id.chat_profile).performClick();
    assertNull(Host.next());
  }

  @Test
  public void deviceOfABlockedAccountIsTurnedAway() {
    Screens.signIn("demo", "demo123");
    // The device id is set before sign-up to the one the server blocks, so the account made from
    // this device is turned away at the dating home.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "dev-blocked");
    ActivityController<Register> register = Robolectric.buildActivity(Register.class,
        new Intent().putExtra("register_or_upgrade", "register")).setup();
    fillSignUp(register, "30", BIO);
    register.get().findViewById(R.id.submit_register).performClick();
    Host.run(2000);
    Activity access = Host.next();
    access.findViewById(R.id.chatLoginButton).performClick();
    Activity home = Host.settle(access, 3000);

    assertEquals(Choose_Crash.class, home.getClass());
    assertEquals("حساب شما به دلیل نقض قوانین مسدود شده است.", toast());
    // The dating home opens, shows the blocked message and finishes at once.
    assertTrue(home.isFinishing());
  }

  @Test
  public void profileAndAddFriendWaitForTheRandomProfile() {
    // vipuser is signed into chat first, so the new home below fails only because no profile reply
    // arrives.
    chatHome();
    Host.stop(); // the profile's reply does not come in time
    Choose_Crash early = Robolectric.buildActivity(Choose_Crash.class).setup().get();
    early.findViewById(R.id.chat_profile).performClick();
    assertEquals("اطلاعات هنوز دریافت نشده است", toast());
    early.findViewById(R.id.add_friend3).performClick();
    assertEquals("اطلاعات هنوز دریافت نشده است", toast());
    assertNull(Host.next());
  }

  // ---- J26 friends ----

  @Test
  public void friendListOpensTheChatAndClearsTheUnreadCount() {
    Choose_Crash home = chatHome();
    Activity friends = openFriends(home);
    // The first row is mina with one unread message shown.
    View row = ((ViewGroup) friends.findViewById(R.id.chat_list_recycler)).getChildAt(0);
    assertEquals("mina", text(row, R.id.friend_username));
    assertEquals("1", text(row, R.id.friend_last_message));
    assertEquals(View.VISIBLE, row.findViewById(R.id.friend_last_message).getVisibility());

    row.findViewById(R.id.friend_card).performClick();
    Intent chat = shadowOf(friends).getNextStartedActivity();
    assertEquals(Chat.class.getName(), chat.getComponent().getClassName());
    assertEquals("mina", chat.getStringExtra("to_who"));
    // The chat gets the friend's name and image address as extras.
    assertEquals("http://cdn.app-server.example/ChatUserProfile/empty.jpg", chat.getStringExtra("img_url"));
    // 1000 ms lets the read state of the opened chat reach the server before the list is loaded
    // again.
    Host.run(1000);

    Activity reopened = openFriends(home);
    View read = ((ViewGroup) reopened.findViewById(R.id.chat_list_recycler)).getChildAt(0);
    assertEquals("mina", text(read, R.id.friend_username));
    // The count is hidden with INVISIBLE, not GONE, so the row keeps its layout space.
    assertEquals(View.INVISIBLE, read.findViewById(R.id.friend_last_message).getVisibility());
  }

  @Test
  public void friendListOffersRefreshWhenTheServerIsDown() throws IOException {
    Choose_Crash home = chatHome();
    Host.stop();
    Activity friends = openFriends(home);
    // With the server down the list stays empty and a connection error shows; refresh after the
    // restart fills it.
    assertEquals(string(R.string.connection_error), toast());
    assertEquals(0, ((ViewGroup) friends.findViewById(R.id.chat_list_recycler)).getChildCount());

    Host.start();
    friends.findViewById(R.id.chat_refresh).performClick();
    Host.run(2000);
    assertTrue(Screens.text(friends), Screens.text(friends).contains("mina"));
  }

  // ---- J27 chat with a friend ----

  @Test
  public void chatShowsSendsReportsAndBlocks() {
    Chat chat = chatWithMina();
    String shown = Screens.text(chat);
    assertTrue(shown, shown.contains("mina"));
    assertTrue(shown, shown.contains("Hi! Nice to meet you."));
    assertTrue(shown, shown.contains("Hello Mina, nice to meet you too."));

    // Sending clears the input and adds a third row after the two stored messages.
    chat.messageInput.setText("See you at the concert on Friday!");
    chat.findViewById(R.id.send).performClick();
    Host.run(2000);
    assertEquals("", chat.messageInput.getText().toString());
    assertTrue(Screens.text(chat), Screens.text(chat).contains("See you at the concert on Friday!"));
    assertEquals(3, ((ViewGroup) chat.findViewById(R.id.chat_list_recycler)).getChildCount());

    chat.findViewById(R.id.profile_open).performClick();
    Host.run(2000);
    Activity profile = Host.next();
    assertEquals(Crash_profile.class, profile.getClass());

    // A report the server accepts is confirmed with a toast.
    chatMenu(chat, R.id.options_report_button);
    assertEquals("باتشکر از گزارش شما کاربر به زودی بررسی خواهد شد", toast());

    // Blocking finishes the chat and deletes the conversation: the server's message list for the
    // pair is then an empty JSON array.
    chatMenu(chat, R.id.options_positive_button);
    assertEquals("کاربر مسدود و گفتگو حذف شد", toast());
    assertTrue(chat.isFinishing());
    assertEquals("[]", post("/Chat/include/geMassage.php", "FROMU=vipuser&TOU=mina"));
  }

  @Test
  public void blockInAChatPaidWithCoinsLeavesTheAppRunning() {
    Friend_list.activity = null; // a new process: no friends list opened yet
    Choose_Crash home = chatHome();
    addFriend(home);
    // This chat comes from the coin-paid add, with the friend list started after it, not from an
    // opened friend list.
    Chat chat = (Chat) Host.next();
    assertEquals(Friend_list.class, Host.next().getClass());
    chatMenu(chat, R.id.options_positive_button);
    assertEquals("کاربر مسدود و گفتگو حذف شد", toast());
    assertTrue(chat.isFinishing());
    assertEquals("[]", post("/Chat/include/geMassage.php", "FROMU=vipuser&TOU=mina"));
  }

  @Test
  public void chatRefusesAnEmptyMessageAndReportsAnUnreachableServer() {
    Chat chat = chatWithMina();
    // An empty message is refused and the send button stays clickable.
    chat.findViewById(R.id.send).performClick();
    Host.run(2000);
    assertEquals(string(R.string.error), toast());
    assertTrue(chat.findViewById(R.id.send).isClickable());

    Host.stop();
    chat.messageInput.setText("Are you there?");
    chat.findViewById(R.id.send).performClick();
    Host.run(2000);
    assertEquals(string(R.string.connection_error), toast());
    // A failed send keeps the typed text; report and block also fail with the server down, and the
    // chat stays open.
    assertEquals("Are you there?", chat.messageInput.getText().toString());
    chatMenu(chat, R.id.options_report_button);
    assertEquals("گزارش ثبت نشد مجدد تلاش کنید", toast());
    chatMenu(chat, R.id.options_positive_button);
    assertEquals(string(R.string.connection_error), toast());
    assertFalse(chat.isFinishing());
  }

  // ---- helpers ----

  /** Signs in, then follows the app's chat link (TakeUserTo WDO "chat,...") to the chat section. */
  private static Activity chatSection(String user, String password) {
    // TakeUserTo must route the WDO value chat,,0 to the access screen within 3000 ms of clock
    // time.
    Activity home = Screens.signIn(user, password);
    Intent link = new Intent(home, TakeUserTo.class).putExtra("WDO", "chat,,0");
    Activity access = Host.settle(Robolectric.buildActivity(TakeUserTo.class, link).setup().get(), 3000);
    assertEquals(AccessToChatSection.class, access.getClass());
    return access;
  }

  /** The dating home of vipuser, the server user with a chat profile. */
  private static Choose_Crash chatHome() {
    Activity access = chatSection("vipuser", "vip123");
    access.findViewById(R.id.chatLoginButton).performClick();
    return (Choose_Crash) Host.settle(access, 3000);
  }

  private static Chat chatWithMina() {
    Activity friends = openFriends(chatHome());
    ((ViewGroup) friends.findViewById(R.id.chat_list_recycler)).getChildAt(0)
        .findViewById(R.id.friend_card).performClick();
    // The friend card opens the chat with the first friend, mina in the server's data.
    return (Chat) Host.settle(friends, 2000);
  }

  private static Activity openFriends(Choose_Crash home) {
    home.findViewById(R.id.friendListContainer).performClick();
    return Host.settle(home, 2000);
  }

  /** The activity the app asked for last, started with a controller so it can come back to the front. */
  private static <T extends Activity> ActivityController<T> next(Class<T> cls) {
    // Pops the next requested activity, checks its class and builds it with that same intent.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(cls, intent).setup();
  }

  /** Taps a picker row of a form, taps the option there and comes back to the form. */
  private static void pick(ActivityController<? extends Activity> form, int row, String option) {
    // Every picker row opens Select_city with its own options, and choosing one finishes the list.
    form.get().findViewById(row).performClick();
    ActivityController<Select_city> list = next(Select_city.class);
    find(list.get().getWindow().getDecorView(), option).performClick();
    assertTrue(list.get().isFinishing());
    // The form shows the choice after it resumes, which the asserts on the field texts in
    // fillSignUp rely on.
    form.pause().resume();
  }

  private static void fillSignUp(ActivityController<Register> register, String age, String bio) {
    pick(register, R.id.register_city_container, "Fars");
    pick(register, R.id.register_gender_container, "Girl");
    pick(register, R.id.register_relation_container, "Single");
    register.get().findViewById(R.id.next_btn_registr).performClick();
    next(SendToServer.class).get().findViewById(R.id.defaultImageButton).performClick();
    register.pause().resume();
    assertEquals("Fars", register.get().cityText.getText().toString());
    assertEquals("Girl", register.get().genderText.getText().toString());
    assertEquals("Single", register.get().relText.getText().toString());
    register.get().ageInput.setText(age);
    register.get().bioInput.setText(bio);
  }

  /** Picks a photo file in the gallery that SendToServer opens. */
  private static void choosePhoto(ActivityController<SendToServer> photo, byte[] bytes) throws IOException {
    choosePhoto(photo, bytes, "content://test.gallery/images/1");
  }

  /** Picks a photo through the provider of uri: the gallery, or a document provider with no file path. */
  private static void choosePhoto(ActivityController<SendToServer> photo, byte[] bytes, String uri) throws IOException {
    // The photo is written to a temporary file whose path Gallery answers through its static path
    // field; a later call replaces it.
    File file = File.createTempFile("photo", ".png");
    file.deleteOnExit();
    Files.write(file.toPath(), bytes);
    Gallery.path = file.getPath();
    // Both providers are registered on each call, so either kind of uri can be picked.
    Robolectric.setupContentProvider(Gallery.class, "test.gallery");
    Robolectric.setupContentProvider(Documents.class, "test.documents");
    // The bytes are also registered for the uri itself, for a read that opens the uri as a stream
    // instead of a file path.
    shadowOf(photo.get().getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(bytes));
    photo.get().findViewById(R.id.addImageView).performClick();
    // The click asks for an activity with a result; the picked uri comes back to SendToServer as
    // RESULT_OK data.
    Intent chooser = shadowOf(photo.get()).getNextStartedActivityForResult().intent;
    shadowOf(photo.get()).receiveResult(chooser, Activity.RESULT_OK,
        new Intent().setData(Uri.parse(uri)));
  }

  private static void addFriend(Choose_Crash home) {
    home.findViewById(R.id.add_friend3).performClick();
    // The confirmation dialog must be accepted before the request is sent, and 2000 ms lets the
    // reply and the coin update arrive.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.run(2000);
  }

  /** Buys coins in the coin dialog and comes back from the payment page; returns the screen it returns to. */
  private static Activity payForCoins(Choose_Crash home) {
    home.findViewById(R.id.tCoin).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.payButton3).performClick();
    Host.run(500);
    Intent payPage = shadowOf(home).getNextStartedActivity();
    // The payment page's return link must resolve, by the manifest, back to Choose_Crash, which is
    // then started with that intent as a return from paying.
    assertEquals("back", payPage.getData().getScheme());
    assertEquals("vffcoin", payPage.getData().getHost());
    android.content.pm.ResolveInfo target =
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(payPage, 0);
    assertEquals(Choose_Crash.class.getName(), target.activityInfo.name);
    Activity back = Robolectric.buildActivity(Choose_Crash.class, payPage).setup().get();
    Host.run(2000);
    return back;
  }

  private static void sortTweets(Choose_Crash home, int choice) {
    home.findViewById(R.id.headerShop).performClick();
    // The sort dialog's choice is clicked, and 2000 ms is given for the reloaded list.
    ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    Host.run(2000);
  }

  private static void chatMenu(Chat chat, int button) {
    chat.findViewById(R.id.chat_menu_button).performClick();
    // The options dialog's button is clicked, and 2000 ms is given for the server's reply.
    ShadowDialog.getLatestDialog().findViewById(button).performClick();
    Host.run(2000);
  }

  private static View tweetRow(Choose_Crash home, String username) {
    ViewGroup list = home.findViewById(R.id.user_list4);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Rows are matched by the shown username, which includes the leading @.
      if (text(list.getChildAt(i), R.id.tweetUsername).equals(username)) {
        return list.getChildAt(i);
      }
    }
    throw new AssertionError("no tweet of " + username + " in\n" + Screens.text(list));
  }

  private static View firstTweet(Choose_Crash home) {
    return ((ViewGroup) home.findViewById(R.id.user_list4)).getChildAt(0);
  }

  /**
   * Depth-first search for the first TextView whose text equals the option exactly.
   */
  private static View find(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    // Only the call on the root view throws when nothing matched; inner calls return null, so the
    // search goes on to the next sibling.
    if (v.getRootView() == v) {
      throw new AssertionError("no \"" + text + "\" in\n" + Screens.text(v));
    }
    return null;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static String text(View v, int id) {
    return ((TextView) v.findViewById(id)).getText().toString();
  }

  private static String toast() {
    // String.valueOf turns a missing toast into the text null, so startsWith checks fail with a
    // message instead of a NullPointerException.
    return String.valueOf(ShadowToast.getTextOfLatestToast());
  }

  private static String string(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  /** What the server answers at path (through the same proxy the app uses). */
  private static String post(String path, String query) {
    // The query goes in the URL of a plain stream open, and the reply is read as UTF-8 text.
    return new String(fetch("http://app-server.example" + path + "?" + query), java.nio.charset.StandardCharsets.UTF_8);
  }

  private static byte[] fetch(String url) {
    try (InputStream in = new URL(url).openStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      return out.toByteArray();
    } catch (IOException e) {
      // I/O errors become assertion failures carrying the URL, so callers need no throws clause.
      throw new AssertionError(url, e);
    }
  }

  /** The device's gallery: answers the file path of the picked photo. */
  public static class Gallery extends ContentProvider {
    /**
     * Static so the provider instance that Robolectric creates reads the path set by choosePhoto.
     */
    static String path;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      // Every query, whatever the uri or projection, gets one row whose _data column holds the
      // picked file's path.
      MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
      cursor.addRow(new Object[] {path});
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      // Every uri is reported as PNG.
      return "image/png";
    }

    /**
     * Writes change nothing: insert returns null, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** A document provider: answers the picked photo's name but no file path; the content resolver gives its bytes. */
  public static class Documents extends Gallery {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
      // Only _display_name is offered and no _data column, so a path lookup finds nothing and the
      // bytes must come from the resolver stream.
      MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
      cursor.addRow(new Object[] {"photo.png"});
      return cursor;
    }
  }
}
