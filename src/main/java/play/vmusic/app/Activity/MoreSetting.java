/*
 * Download-settings screen opened from Setting. Its navigation menu either shows a notice that the
 * help is not yet available or opens the download folder in another app. onCreate closes the
 * Setting screen through its static instance. Both the back icon and the back key finish this
 * screen and start Setting again, so the two screens swap places instead of stacking.
 * deleteRecursive is a standalone static helper that removes a file or a directory tree.
 */
package play.vmusic.app.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

import play.vmusic.app.R;
import unnamed.LocaleContextWrapper;

@SuppressWarnings("ALL")
public class MoreSetting extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;
    public NavigationView navigationView;
    public Context context;
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    /**
     * Setting was finished in onCreate, so back has to start it again; the default behaviour would
     * skip past it.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, Setting.class));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
                Intent intent=new Intent(MoreSetting.this,Setting.class);
                startActivity(intent);
            }
        });
        titleView.setText(getResources().getString(R.string.download));
        // Requires a Setting to have been created in this process, since instance is only set in
        // its onCreate.
        Setting.instance.finish();

        navigationView = (NavigationView) findViewById(R.id.nav_view1);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        // Only two menu ids are handled, and any other item does nothing.
                        if (menuItem.getItemId() == R.id.helpDownload) {
                                new AlertDialog.Builder(MoreSetting.this, R.style.Theme_AppCompat_Dialog)
                            .setTitle("مشاهده آموزش")
                            .setMessage("این قابلیت در حال حاضر در دسترس نیست و بزودی بروزرسانی میشود.")
                            .setNegativeButton("بستن", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if(menuItem.getItemId() == R.id.openFolder){
                            openDownloadFolder();
                        }
                        // Returning false leaves the tapped item unselected in the menu.
                        return false;
                    }
                });
    }

    public void openDownloadFolder(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The folder as the storage's document provider names it: other apps cannot read a bare path.
        intent.setDataAndType(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:" + Environment.DIRECTORY_DOWNLOADS + "/SoundNest"), "*/*");
        startActivity(Intent.createChooser(intent, "Open folder Via :"));
    }
    /**
     * Depth first: children are deleted before their directory, and the first failure stops the
     * walk and returns false. For example, for a/b.txt and a/c, deletion goes b.txt, c, then a,
     * and a locked b.txt leaves a and c in place. Null input, or a path that is neither a file nor
     * a directory, gives false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if(fileOrDirectory != null){

            if (fileOrDirectory.isDirectory()) {
                String[] children = fileOrDirectory.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                    if (!success) {
                        return false;
                    }
                }
                return fileOrDirectory.delete();
            }else if(fileOrDirectory.isFile()){
                return  fileOrDirectory.delete();
            }
        }
        return false;
    }
}
