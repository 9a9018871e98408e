/*
 * Shows the update screen, and the button opens the link extra with an ACTION_VIEW intent so the
 * system picks the handler. The screen is not finished on click, so it shows again when the user
 * comes back.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class force_for_update extends AppCompatActivity {

    public String update;
    public Button updateBtn;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_for_update);

        // The link is read once here, so the intent must carry extras. The value is parsed into a
        // Uri only when the button is clicked.
        update  = getIntent().getExtras().getString("link");
        updateBtn = (Button) findViewById(R.id.updateBtn);
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(update) );
                startActivity( browse );
            }
        });
    }
}
