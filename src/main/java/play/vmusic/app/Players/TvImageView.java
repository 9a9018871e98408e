/*
 * Shows one image item whose URL, title, caption, view count and link entry arrive as Intent
 * extras. onCreate reads the extras, fills the text views and loads the image into photoView. The
 * download button queues the image URL with the system DownloadManager and registers a receiver
 * that shows a toast when a download completes. All wiring happens in onCreate and reads the
 * extras with getString followed by equals(""), so those extras are expected to be present and
 * non-null; the title, caption and link button are hidden when their extra is an empty string.
 */
package play.vmusic.app.Players;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import play.vmusic.app.R;

import unnamed.LocaleContextWrapper;
import unnamed.ImageLoader;

public class TvImageView extends AppCompatActivity {

    public String fileName,title, caption,viewCount,instagramLink,imageUrl;
    public TextView viewCountText,titleTxt,captionTxt,typeText;
    public Button instagramButton;
    public ImageView shareButton,photoView,backButton,downloadButton;
    public DownloadManager downloadManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped before the activity uses it, so the getResources().getString
        // calls in onCreate go through the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_image_view);

        viewCountText = (TextView)findViewById(R.id.textView13QQ);
        titleTxt = (TextView)findViewById(R.id.Title_txt);
        captionTxt = (TextView)findViewById(R.id.textView12QQ);
        instagramButton = (Button)findViewById(R.id.insBtn);
        typeText = (TextView)findViewById(R.id.button9QQ);
        backButton = (ImageView)findViewById(R.id.back1);
        photoView = (ImageView)findViewById(R.id.t);
        shareButton = (ImageView)findViewById(R.id.s);
        downloadButton = (ImageView)findViewById(R.id.down);
        getApplication().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getApplication().getSharedPreferences("oneTime",Context.MODE_PRIVATE);


        imageUrl = getIntent().getExtras().getString("ImgURL");
        title = getIntent().getExtras().getString("Title");
        caption = getIntent().getExtras().getString("Caption");
        viewCount = getIntent().getExtras().getString("View");
        instagramLink = getIntent().getExtras().getString("InstagramID");
        getIntent().getExtras().getString("Model");


        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });

        typeText.setText(getResources().getString(R.string.txt_tv));
        // The count is shown as given, followed by a space and a string resource; for example,
        // viewCount "120" is shown as "120 " plus that resource text.
        viewCountText.setText(viewCount + " " + getResources().getString(R.string.txt_discription_view));
        titleTxt.setText(title);
        captionTxt.setText(caption);

        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Toast.makeText(TvImageView.this,"اشتراک گذاری فعلا دردسترس نیست",Toast.LENGTH_LONG).show();

            }
        });

        // guessFileName is computed once from the URL and reused on every download click, so a URL
        // ending in /a.jpg always saves as a.jpg.
        fileName = URLUtil.guessFileName(imageUrl, null, null);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    Toast.makeText(TvImageView.this,"عکس درحال دانلود است ...",Toast.LENGTH_LONG).show();

                    // The DownloadManager service is fetched again on each click and kept in the
                    // field.
                    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                    Uri imageUri = Uri.parse(imageUrl);

                    DownloadManager.Request request = new DownloadManager.Request(imageUri);
                    // The download may use Wi-Fi or mobile data but not roaming, and is written
                    // under the public Downloads directory in a TV subfolder. Each click enqueues
                    // a separate request.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                            .setAllowedOverRoaming(false)
                            .setTitle("Downloading Image")
                            .setDescription("Downloading From VimooMusic Server")
                            .setVisibleInDownloadsUi(true)
                            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/VimooMusic/TV/" + fileName);
                    downloadManager.enqueue(request);
                    // A new receiver is created and registered on every click. Its filter matches
                    // only the completion action, so it shows the toast for each completion
                    // broadcast delivered while it is registered, without comparing download ids.
                    BroadcastReceiver onComplete = new BroadcastReceiver() {
                        public void onReceive(Context ctx, Intent intent) {
                            Toast.makeText(TvImageView.this, " دانلود عکس به اتمام رسید. ", Toast.LENGTH_LONG).show();
                        }

                    };
                    registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    onComplete.clearAbortBroadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Empty extras collapse their views with GONE, so no blank space is left in the layout.
        if(caption.equals(""))
            captionTxt.setVisibility(View.GONE);

        if(title.equals(""))
            titleTxt.setVisibility(View.GONE);

        if(instagramLink.equals(""))
            instagramButton.setVisibility(View.GONE);
        else{

            // button text and link are separated by a comma
            final String[] linkParts = instagramLink.split(",");

            // The part before the first comma becomes the button label and the second part is the
            // target opened with ACTION_VIEW; for example, "Follow,target" shows Follow and opens
            // target.
            instagramButton.setText(linkParts[0]);

            instagramButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkParts[1]));
                    startActivity(intent);
                }
            });

        }// end of else


        try {
            // ImageLoader shows the no_image_available drawable as a placeholder. Any exception is
            // only printed, so the text views stay populated even if the image cannot be loaded.
            ImageLoader.with(getApplicationContext()).load(imageUrl)
                    .placeholder(R.drawable.no_image_available).into(photoView);
        } catch (Exception e) {
            e.printStackTrace();

        }



    }// end of onCreate

}
