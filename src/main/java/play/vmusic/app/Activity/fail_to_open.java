/*
 * Shows the fail-to-open layout with a single delete button. Pressing it only finishes this
 * screen, returning to whatever started it. The base context is wrapped with LocaleContextWrapper,
 * as on the other screens.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;

public class fail_to_open extends AppCompatActivity {

    public Button delete;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fail_to_open);

        delete = (Button) findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fail_to_open.this.finish();
            }
        });
    }
}
