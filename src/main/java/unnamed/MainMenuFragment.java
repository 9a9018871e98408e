/*
 * Main menu fragment whose content depends on login and VIP state kept in three preference files.
 * onCreateView binds every button and icon to the single onClick handler. An empty stored username
 * means a logged-out user: logout and VIP are hidden, and the username text opens the login
 * screen. onClick sends each view id to its own screen or action. Logout clears all three
 * preference files and returns to the splash screen. The offline-app button launches that app when
 * it is installed and otherwise shows showUpdateDialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import play.vmusic.app.Activity.LoginRegister.ForgotPassword;
import play.vmusic.app.Activity.LoginRegister.Login;
import play.vmusic.app.Activity.ReguestMusic;
import play.vmusic.app.Activity.Setting;
import play.vmusic.app.Activity.Splash;
import play.vmusic.app.Activity.Support;
import play.vmusic.app.Activity.UserPlayList;
import play.vmusic.app.GoToVip;
import play.vmusic.app.Players.MusicPlayerOnline;
import play.vmusic.app.R;

public class MainMenuFragment
        extends Fragment
        implements View.OnClickListener {
    /**
     * Static while every other view field is per instance, so other code reading it sees the
     * button of the last fragment that inflated its view.
     */
    public static Button playlistButton;
    public TextView dismissText;
    public MaterialDialog dialog;
    public Button logoutButton;
    public Button offlineAppButton;
    public SharedPreferences oneTimePrefs;
    public Button playStoreButton;
    public Button requestButton;
    public TextView usernameText;
    public SharedPreferences userProfilePrefs;
    public Button vipButton;

    public ImageView avatarImage;
    public ImageView forgotPasswordIcon;

    public ImageView settingsIcon;
    public SharedPreferences chatPrefs;
    public Button shareButton;
    public Button supportButton;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_mainmenu, viewGroup, false);
        // Three stores are read: "UserProfile" for login data, "oneTime" for flags such as getVIP,
        // and "chat" for chat profile values that logout clears.
        this.userProfilePrefs = getActivity().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        this.oneTimePrefs = getContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        this.chatPrefs = getContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
        this.vipButton = (Button) rootView.findViewById(R.id.vip_btn);
        this.playlistButton = (Button) rootView.findViewById(R.id.playlist_btn);
        this.offlineAppButton = (Button) rootView.findViewById(R.id.truePlayer_btn);
        this.supportButton = (Button) rootView.findViewById(R.id.support_btn);
        this.shareButton = (Button) rootView.findViewById(R.id.share_btn);
        this.logoutButton = (Button) rootView.findViewById(R.id.logout_btn);
        this.requestButton = (Button) rootView.findViewById(R.id.request_btn);
        this.avatarImage = (ImageView) rootView.findViewById(R.id.image_cardView);
        this.forgotPasswordIcon = (ImageView) rootView.findViewById(R.id.forgotPassword_icon);
        this.settingsIcon = (ImageView) rootView.findViewById(R.id.settings_icon);
        this.usernameText = (TextView) rootView.findViewById(R.id.username_cardView);

        this.vipButton.setOnClickListener(this);
        this.playlistButton.setOnClickListener(this);
        this.offlineAppButton.setOnClickListener(this);
        this.supportButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
        this.avatarImage.setOnClickListener(this);
        this.forgotPasswordIcon.setOnClickListener(this);
        this.settingsIcon.setOnClickListener(this);
        this.usernameText.setOnClickListener(this);
        this.requestButton.setOnClickListener(this);
        // An empty username means nobody is logged in; the forgot-password icon stays in the
        // layout but is not shown.
        if (this.userProfilePrefs.getString("username", null).equals("")) {
            // The icon is hidden but keeps its space.
            this.forgotPasswordIcon.setVisibility(View.INVISIBLE);
        }
        if (this.userProfilePrefs.getString("username", null).equals("")) {
            this.logoutButton.setVisibility(View.GONE);
            this.vipButton.setVisibility(View.GONE);
        } else {
            // When logged in, the name replaces the login prompt and is made unclickable, so
            // tapping it no longer opens the login screen.
            this.usernameText.setClickable(false);
            this.usernameText.setText(this.userProfilePrefs.getString("username", null));
            this.usernameText.setTextSize(15.0f);
            // A getVIP value of exactly "1" marks a VIP: the avatar shows the VIP badge and the
            // VIP purchase button is hidden. Any other value shows the plain profile icon.
            if (!this.oneTimePrefs.getString("getVIP", null).equals("1")) {
                Picasso picasso = Picasso.with(this.getActivity());
                picasso.load(R.drawable.ic_register_profile).into(this.avatarImage, null);
            } else {
                Picasso picasso = Picasso.with(this.getActivity());
                picasso.load(R.drawable.ic_vip_badge).into(this.avatarImage, null);
                this.vipButton.setVisibility(View.GONE);
            }
        }
        this.usernameText.setBackground(this.getResources().getDrawable(R.drawable.edittext_register));
        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Routes clicks by view id; ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.request_btn:
                intent = new Intent(this.getActivity(), ReguestMusic.class);
                this.startActivity(intent);
                return;
            case R.id.vip_btn:
                intent = new Intent(this.getActivity(), GoToVip.class);
                this.startActivity(intent);
                return;
            case R.id.forgotPassword_icon:
                intent = new Intent(this.getActivity(), ForgotPassword.class);
                this.startActivity(intent);
                return;
            case R.id.username_cardView:
                intent = new Intent(this.getActivity(), Login.class);
                this.startActivity(intent);
                return;
            case R.id.truePlayer_btn:
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which is how the installed flag gets its value.
                try {
                    boolean installed;
                    PackageManager packageManager = this.getActivity().getPackageManager();
                    try {
                        packageManager.getPackageInfo("com.vimoomusic.offline", 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException packageInfoNotFound) {
                        installed = false;
                    }
                    // Comparing the string form gives the same result as testing installed directly.
                    if (Boolean.toString(installed).equals("true")) {
                        try {
                            // Opens the installed offline app; if getting or starting its launch
                            // intent throws, the exception is caught and a toast shows the
                            // no_open_app message.
                            Intent launchIntent = this.getContext().getPackageManager().getLaunchIntentForPackage("com.vimoomusic.offline");
                            this.getContext().startActivity(launchIntent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            Toast.makeText(this.getActivity(), this.getResources().getString(R.string.no_open_app), Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    // Reached only when the offline app is not installed; the dialog offers a link
                    // to its store page instead.
                    this.showUpdateDialog();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case R.id.support_btn:
                intent = new Intent(this.getActivity(), Support.class);
                this.startActivity(intent);
                return;
            case R.id.share_btn:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares fixed promotional text through the system chooser so the user can pick
                // the target app.
                intent.putExtra(Intent.EXTRA_TEXT, "آوانو ، برترین اپلیکیشن دانلود موزیک ایران دسترسی به جدید ترین و بهترین موزیک های ایرانی برای دانلود این اپلیکیشن به وب سایت زیر مراجعه کنید.\nhttp://avano.example\n");
                intent = Intent.createChooser(intent, "Share App Via:");
                this.startActivity(intent);
                return;
            case R.id.settings_icon:
                intent = new Intent(this.getActivity(), Setting.class);
                this.startActivity(intent);
                return;
            // Logout blanks the login fields, the one-time flags and every chat profile value,
            // then opens the splash screen and stops the online player.
            case R.id.logout_btn:
                SharedPreferences.Editor userEditor = this.userProfilePrefs.edit();
                userEditor.putString("username", "");
                userEditor.putString("password", "");
                userEditor.putString("vip", "");
                // commit() writes synchronously, so the cleared login values are stored before the
                // splash screen is started below.
                userEditor.commit();
                SharedPreferences.Editor oneTimeEditor = this.oneTimePrefs.edit();
                oneTimeEditor.putString("getVIP", "");
                oneTimeEditor.putString("getInviteCode", "");
                oneTimeEditor.putString("getRequest", "");
                oneTimeEditor.commit();
                SharedPreferences.Editor chatEditor = this.chatPrefs.edit();
                chatEditor.putString("chat_user", "");
                chatEditor.putString("chat_pass", "");
                chatEditor.putString("chat_coin", "");
                chatEditor.putString("chat_age", "");
                chatEditor.putString("chat_city", "");
                chatEditor.putString("chat_image", "");
                chatEditor.putString("chat_bio", "");
                chatEditor.putString("chat_rel", "");
                chatEditor.putString("chat_gender", "");
                chatEditor.putString("chat_bl", "");
                chatEditor.putString("chat_vip", "");
                chatEditor.putString("chat_di", "");
                chatEditor.putString("chat_phone", "");
                chatEditor.putString("chat_more", "");
                chatEditor.putString("chat_more2", "");
                // The chat search filters are reset to fixed defaults rather than left empty.
                chatEditor.putString("chat_search_gender", "Girl");
                chatEditor.putString("chat_search_city", "Tehran");
                chatEditor.putString("chat_search_age", "22");
                chatEditor.commit();
                intent = new Intent(this.getActivity(), Splash.class);
                this.startActivity(intent);
                // The online player's static fields are used directly; any exception, for example
                // when no player was ever created, is caught so logout still completes.
                try {
                    MusicPlayerOnline.player.stop();
                    MusicPlayerOnline.seekBar.cancelLongPress();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case R.id.playlist_btn:
                // The playlist needs a logged-in user; with an empty username only a toast is
                // shown.
                if (this.userProfilePrefs.getString("username", null).equals("")) {
                    Toast.makeText(this.getActivity(), this.getResources().getString(R.string.must_loged), Toast.LENGTH_LONG).show();
                } else {
                    intent = new Intent(this.getActivity(), UserPlayList.class);
                    this.startActivity(intent);
                }
                return;
        }
    }


    /**
     * Shows the custom update dialog and wires its two views. The dialog is kept in a field so
     * both click listeners can dismiss it; the views are looked up only after show(), once the
     * dialog exists.
     */
    public void showUpdateDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());
        builder.customView(R.layout.fragment_update_dislog, false);
        this.dialog = builder.show();
        this.dismissText = (TextView) this.dialog.findViewById(R.id.dismiss);
        this.playStoreButton = (Button) this.dialog.findViewById(R.id.go_to_play);
        this.playStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainMenuFragment.this.dialog.dismiss();
                // Opens the offline app's store listing through a view intent after the dialog is
                // dismissed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vimoomusic.offline"));
                MainMenuFragment.this.startActivity(intent);
            }
        });
        this.dismissText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainMenuFragment.this.dialog.dismiss();
            }
        });
    }
}
