/*
 * Support screen with three buttons, each of which builds and shows a MaterialDialog from its own
 * custom layout. The buttons inside each dialog are wired to listener objects that receive this
 * activity. Every tap builds a new dialog and overwrites the matching field. The fields therefore
 * always hold the most recently shown dialog and its buttons. onCreate also stores the UserProfile
 * preferences in a static field and sets the application locale from the language setting.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.HelpCenterClickListener;
import unnamed.DismissClickListener;
import unnamed.LocaleContextWrapper;
import unnamed.LocaleHelper;
import unnamed.MaterialDialog;
import unnamed.SendFeedbackListener;
import unnamed.SupportCallClickListener;
import unnamed.SupportEmailClickListener;
import unnamed.SupportTelegramClickListener;
import unnamed.SupportAdminClickListener;

/**
 * Activity that groups support options into dialogs opened from three buttons.
 */
public class Support extends AppCompatActivity {

    //ui
    public TextView titleView;
    public ImageView closeImage;
    public Button openChooserButton;
    public Button openConfirmButton;
    public Button openSupportButton;

    /**
     * Chooser dialog and its buttons. They are null until the first tap on openChooserButton and
     * are replaced on each later tap.
     */
    public MaterialDialog chooserDialog;
    public Button chooserFirstButton;
    public Button chooserSecondButton;
    public Button chooserThirdButton;

    /**
     * Confirm dialog and its single button, reassigned each time openConfirmButton is tapped.
     */
    public MaterialDialog confirmDialog;
    public Button confirmButton;

    /**
     * Contact dialog; its first, second and third buttons map to the cell, email and admin views
     * of its layout.
     */
    public MaterialDialog supportDialog;
    public Button supportFirstButton;
    public Button supportSecondButton;
    public Button supportThirdButton;

    //Shared Prefs
    public static SharedPreferences userProfilePrefs;


    @Override
    public void attachBaseContext ( Context newBase ) {
        // Wraps the base context before onCreate, so this activity's resources resolve through
        // LocaleContextWrapper.
        super.attachBaseContext( LocaleContextWrapper.wrap( newBase ) );

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);

        // Static field refreshed on every onCreate. It points to the same UserProfile store that
        // Splash seeds on first run.
        userProfilePrefs = getApplicationContext().getSharedPreferences("UserProfile", MODE_PRIVATE);

        //Init
        //======
        closeImage = (ImageView) findViewById(R.id.imageViewClose);
        titleView = (TextView) findViewById(R.id.textViewTitle);

        //Set Close Listener ( For closing the activity )
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish this activity
                finish();
            }
        });
        //======

        //Set the title according to language
        titleView.setText(getResources().getString(R.string.support_title));


        //Localization
        SharedPreferences sharedPreferencesLang = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // When language is true, the application context gets the "fr" locale, and otherwise the
        // empty tag. The title was already set before this call, so this call does not change the
        // title text.
        if (sharedPreferencesLang.getBoolean("language", false) == true) {
            LocaleHelper.setLocale(getApplicationContext(), "fr");
        } else {
            LocaleHelper.setLocale(getApplicationContext(), "");
        }


        //Init
        //=======
        openChooserButton = (Button) findViewById(R.id.buttonOpenChooser);
        openConfirmButton = (Button) findViewById(R.id.buttonOpenConfirm);
        openSupportButton = (Button) findViewById(R.id.buttonOpenSupport);
        //==========

        //Dialog
        //========
        openChooserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create Dialog
                // =========================================
                MaterialDialog.Builder builder = new MaterialDialog.Builder(Support.this);
                builder.customView(R.layout.dialog_chooser, false); // Use dialog.dismiss();
                // show both builds and displays the dialog and returns it. The findViewById calls
                // below then search that dialog's custom layout, not the activity's.
                chooserDialog = builder.show();

                // Init The components of dialog that we Inflated
                // ==============================================
                chooserFirstButton = (Button) chooserDialog.findViewById(R.id.buttonChooserFirst);
                chooserSecondButton = (Button) chooserDialog.findViewById(R.id.buttonChooserSecond);
                chooserThirdButton = (Button) chooserDialog.findViewById(R.id.buttonChooserThird);


                //When user clicked first button
                //==================================================
                chooserFirstButton.setOnClickListener(new HelpCenterClickListener(Support.this));

                //When user clicked second button ( Telegram )
                //==================================================
                chooserSecondButton.setOnClickListener(new SupportTelegramClickListener(Support.this));

                //When user clicked third button
                //==================================================
                chooserThirdButton.setOnClickListener(new SendFeedbackListener(Support.this));


            }
        });

        openConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create Dialog
                // =========================================
                MaterialDialog.Builder builder = new MaterialDialog.Builder(Support.this);
                builder.customView(R.layout.dialog_support_confirm, false); // Use dialog.dismiss();
                // Replaces any earlier confirm dialog reference. A dialog opened by an earlier tap
                // is not dismissed here.
                confirmDialog = builder.show();

                // Init The components of dialog that we Inflated
                // ==============================================
                confirmButton = (Button) confirmDialog.findViewById(R.id.buttonConfirm);

                //Button
                //=========
                confirmButton.setOnClickListener(new DismissClickListener(Support.this));

            }
        });

        openSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create Dialog
                // =========================================
                MaterialDialog.Builder builder = new MaterialDialog.Builder(Support.this);
                builder.customView(R.layout.dialog_support_ask, false); // Use dialog.dismiss();
                // Holds the newest contact dialog; its buttons are looked up from
                // dialog_support_ask below.
                supportDialog = builder.show();

                // Init The components of dialog that we Inflated
                // ==============================================
                supportFirstButton = (Button) supportDialog.findViewById(R.id.buttonSupportCell);
                supportSecondButton = (Button) supportDialog.findViewById(R.id.buttonSupportEmail);
                supportThirdButton = (Button) supportDialog.findViewById(R.id.buttonSupportAdmin);

                //Buttons
                //==========
                supportThirdButton.setOnClickListener(new SupportAdminClickListener(Support.this));

                //phone
                supportFirstButton.setOnClickListener(new SupportCallClickListener(Support.this));

                //email
                supportSecondButton.setOnClickListener(new SupportEmailClickListener(Support.this));

            }
        });

        //========
    }
}
