/*
 * Lets a user pick an image from the device, preview it and upload it as a multipart file part to
 * a server whose host is derived from the "chat_more" value in the "chat" preferences. onCreate
 * builds the views, a random upload file name and the upload URL. The pick action returns through
 * onActivityResult, which resolves a file path into imagePath. The upload button checks that path
 * and the file size, then runs uploadImage on a background thread. The default-image button skips
 * uploading and stores a fixed image URL under "chat_image" instead.
 */
package play.vmusic.app.Chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import play.vmusic.app.R;
import unnamed.IntentUtils;
import unnamed.DenyClickListener;
import unnamed.FilePart;
import unnamed.HttpClient;
import unnamed.HttpRequest;
import unnamed.LocaleContextWrapper;
import unnamed.RequestParams;
import unnamed.SendDialogClickListener;
import unnamed.UploadCallback;
import unnamed.UrlHttpRequest;

/**
 * One activity handles every click itself through onClick, telling the views apart by reference,
 * so each clickable view must be stored in its field before the listener is attached.
 */
public class SendToServer extends Activity implements View.OnClickListener {
    public ProgressDialog uploadDialog = null;
    public ImageView pickImageView;
    public String imageFileName;
    public TextView statusText;
    public static SharedPreferences chatPrefs;
    public ImageView previewImage;
    public String uploadUrl = null;
    public Button uploadButton, defaultImageButton;
    public ImageView closeImageView;
    /**
     * Starts as the literal text "null" rather than a null reference; the upload check treats that
     * text, null and the empty string alike as no image chosen.
     */
    public String imagePath = "null";
    public RelativeLayout shrinkerBanner;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;


    /**
     * Shows the system permission prompt only when write access is not yet granted, otherwise just
     * a toast; the answer comes back through onRequestPermissionsResult under request code 10.
     */
    public static void requestStoragePermission(SendToServer activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(activity, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the picker started in onClick; cancelled picks and other codes
        // leave imagePath untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();

            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = managedQuery(selectedImageUri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            // A provider without a DATA column gives index -1, which turns into a null path and
            // leads to the cache-copy branch below.
            imagePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
            if (imagePath == null) {
                // No file path from this provider (a document or cloud picker): upload a copy of its content.
                try {
                    InputStream in = getContentResolver().openInputStream(selectedImageUri);
                    // The copy is named after imageFileName, so picking again in the same activity
                    // instance overwrites the same cache file. If opening or copying throws,
                    // imagePath stays null and the upload button later refuses to send.
                    File copy = new File(getCacheDir(), imageFileName);
                    FileOutputStream copyOut = new FileOutputStream(copy);
                    HttpClient.copy(in, copyOut);
                    in.close();
                    copyOut.close();
                    imagePath = copy.getPath();
                } catch (IOException e) {
                }
            }

            Bitmap bitmapUserPic = BitmapFactory.decodeFile(imagePath);
            previewImage.setImageBitmap(bitmapUserPic);

            statusText.setText("Uploading file path:" + imagePath);
            try {
                imagePath.substring(imagePath.lastIndexOf("/") + 1);
            } catch (Exception en) {
                Toast.makeText(this, "لطفا از بخش Gallery یا Photos عکس را انتخاب کنید تا امکان مسیریابی فراهم باشد", Toast.LENGTH_LONG).show();
            }
            // Re-encodes the preview bitmap as JPEG at quality 50. Any IOException is dropped and
            // imagePath is not changed, so the upload still sends the file at imagePath as it was
            // picked.
            try {
                File newFile = new File(imagePath, "imagepath");
                FileOutputStream out = new FileOutputStream(newFile);
                bitmapUserPic.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
                out.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_to_server);
        // When write access is missing, a non-cancelable dialog appears and its two buttons hand
        // the choice to SendDialogClickListener or DenyClickListener.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("Permission")
                        .setCancelable(false)
                        .setMessage("برای اپلود عکس خود در اپلیکیشن مجوز را تایید کنید درصورت عدم تایید قادر به آپلود عکس نیستید.")
                        .setPositiveButton("تایید مجوز", new SendDialogClickListener(this))
                        .setNegativeButton("تایید نمی کنم", new DenyClickListener(this));
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Random random = new Random();
        // nextInt(90030550) returns 0 to 90030549, so the number is 1300 to 90031849 and names run
        // from "img1300.jpeg" to "img90031849.jpeg"; one name is fixed for the life of this
        // activity instance.
        int randomNumber = random.nextInt(90030550) + 1300;
        imageFileName = "img" + String.valueOf(randomNumber) + ".jpeg";

        getApplicationContext().getSharedPreferences("UserProfile", Context.MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("oneTime", Context.MODE_PRIVATE);
        // Static, so the "chat" preferences handle is shared by every instance and reused by the
        // click handler and uploadImage.
        chatPrefs = getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);

        defaultImageButton = (Button) findViewById(R.id.defaultImageButton);
        uploadButton = (Button) findViewById(R.id.uploadButton);

        pickImageView = (ImageView) findViewById(R.id.addImageView);
        closeImageView = (ImageView) findViewById(R.id.closeActivityImageView);

        statusText = (TextView) findViewById(R.id.textStatus);
        previewImage = (ImageView) findViewById(R.id.RecievedImageView);
        shrinkerBanner = (RelativeLayout) findViewById(R.id.top_banner);

        defaultImageButton.setOnClickListener(this);
        pickImageView.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        shrinkerBanner.setOnClickListener(this);

        String baseUrl = chatPrefs.getString("chat_more", null);
        String[] parts = baseUrl.split("//");

        uploadUrl = "http://cdn." + parts[1] + "/send_id7483463423kki.php";
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case REQUEST_WRITE_EXTERNAL_STORAGE: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    Toast.makeText(SendToServer.this, "مجوزها تایید شدند", Toast.LENGTH_SHORT).show();
                } else {
                    // After a denial the platform returns true here unless the user also chose not
                    // to be asked again. A false result means the prompt can no longer appear, so
                    // the else branch points the user to the app's permission settings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                .setTitle("دردسترس")
                                .setMessage("برای اجرا صحیح برنامه باید مجوز را صادر کنید");
                        builder.show();
                    }
                    // Permission Denied
                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                                .setTitle("مجوز تایید نشده است")
                                .setMessage("شما مجوز را رد کردید و نمی توانید از برنامه استفاده کنید. برای فعال کردن مجوز های برنامه لطفا به تنظیمات برنامه قسمت مجوز ها مراجعه کنید.");
                        builder.show();
                    }
                }
            }
            break;
        }
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource this activity loads comes from the context LocaleContextWrapper.wrap
        // returns, because it replaces the base context before onCreate runs.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }



    @Override
    public void onClick(View v) {
        if (v == pickImageView) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 ties this chooser to the check at the top of onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Complete action using"), 1);
        } else if (v == uploadButton) {
            try {
                if (imagePath == null || imagePath.equals("null") || imagePath.equals("")) {
                    Toast.makeText(this, "مسیر عکس انتخابی پیدا نشد ابتدا یک عکس از Gallery انتخاب کنید", Toast.LENGTH_LONG).show();
                } else {
                    // Integer division floors the size in KiB. A file of 390,143 bytes gives 380
                    // and passes, while 390,144 bytes gives 381 and is rejected.
                    if (new File(imagePath).length() / 1024 > 380) {
                        Toast.makeText(this, "حجم عکس نباید بیش از 400 کیلوبایت باشد. حجم عکس را کاهش دهید.", Toast.LENGTH_LONG).show();
                    } else {
                        // The dialog is stored in a field and nothing in this class dismisses it.
                        uploadDialog = ProgressDialog.show(SendToServer.this, "", "Uploading file...", true);
                        statusText.setText("uploading started.....");
                        // The network call runs off the UI thread. imagePath and imageFileName are
                        // read when run starts, not when the button is pressed.
                        new Thread(new Runnable() {
                            public void run() {
                                uploadImage(imagePath, imageFileName);
                            }
                        }).start();

                    }
                }
            } catch (Exception e) {
            }
        } else if (v == defaultImageButton) {
            String baseUrl = chatPrefs.getString("chat_more", null);
            String[] parts = baseUrl.split("//");
            // Built with the same split rule as uploadImage, pointing at a fixed image on the same
            // derived host.
            String defaultImageUrl = "http://cdn." + parts[1] + "/ChatUserProfile/empty.jpg";
            chatPrefs = getApplicationContext().getSharedPreferences("chat", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = chatPrefs.edit();
            editor.putString("chat_image", defaultImageUrl);
            // commit writes synchronously on the UI thread, so "chat_image" is stored before the
            // next click is handled.
            editor.commit();
        } else if (v == closeImageView) {
            finish();
        }
        else if (v == shrinkerBanner) {
            try {
                // Opens the store app's details page; when no activity handles that scheme, the
                // same page opens through the web address instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.shrinker")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.shrinker")));
            }
        }
    }


    /**
     * Recomputes uploadUrl from the current "chat_more" value on every call, so a change made
     * after onCreate takes effect. It then sends the file under the part name "uploaded_file" and
     * hands the response to UploadCallback, which receives this activity.
     */
    private void uploadImage( String sourceFilePath, String imageFileName) {
        String baseUrl = chatPrefs.getString("chat_more", null);
        String[] parts = baseUrl.split("//");
        uploadUrl = "http://cdn." + parts[1] + "/send_id7483463423kki.php";

        HttpRequest request = new UrlHttpRequest(uploadUrl);
        request.timeout = 5000;
        // Rname carries the random imageFileName, so the server-side name does not depend on the
        // local file name.
        RequestParams params = IntentUtils.requestParams("Token", "YOUR_UPLOAD_TOKEN", "Rname", imageFileName);

        HttpClient client = HttpClient.getInstance();
        File fileToUpload = new File(sourceFilePath);
        FilePart filePart = new FilePart("uploaded_file", fileToUpload);
        // The parameter object may come back with no file list, so one is created before the file
        // part is added.
        if (params.fileParts == null) {
            params.fileParts = new ArrayList<>();
        }
        params.fileParts.add(filePart);
        request.params = params;
        client.execute(request, new UploadCallback(SendToServer.this));

    }

}
