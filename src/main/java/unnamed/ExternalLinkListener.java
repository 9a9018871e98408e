/*
 * Handles a click on an ad button. First it reports the click with the ad's token to the server's
 * click-count endpoint. Then it opens a destination chosen by type: a web link, an Instagram
 * profile, a Telegram domain, a Play Store page, a Bazaar page, or the VIP screen. Missing apps
 * are handled with a web or market fallback, or with an error toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import play.vmusic.app.GoToVip;
import play.vmusic.app.R;

public class ExternalLinkListener implements View.OnClickListener {

    public final AdsResponseListener owner;
    public final int type;
    /**
     * token is the ad ID sent with the click report; the meaning of url depends on type: a full
     * address, a user name, a domain or an app package id.
     */
    public final String token, url;

    public ExternalLinkListener(AdsResponseListener owner,
                                String token,
                                int type,
                                String url) {
        this.owner = owner;
        this.token = token;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onClick(View v) {

        // Report the ad click to the server
        StringBuilder builder = new StringBuilder();
        // The report address is built by IntentUtils.appendPreference from the "chat_more"
        // preference of the ads view's chatPrefs and the click-count path.
        String countUrl = IntentUtils.appendPreference(owner.adsView.chatPrefs, "chat_more", null, builder, "/music/CountAdsClick.php");
        HttpRequest request = new UrlHttpRequest(countUrl);
        request.timeout = 3000;
        request.params = IntentUtils.requestParams("ID", token);
        // The report is sent before and independently of the branch below; its outcome only goes
        // to PrintErrorCallback.
        HttpClient.getInstance().execute(request, new PrintErrorCallback(owner.adsView));

        // A type outside 0 to 5 matches no case, so only the click report is sent.
        switch (type) {

            case 0:

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                try {
                    owner.adsView.startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    // No app opens the address: the error toast shows instead.
                    Toast.makeText(owner.adsView.getContext(),
                                owner.adsView.getResources().getString(R.string.error),
                                 Toast.LENGTH_LONG)
                                 .show();
                }

                break;

            case 1:

                // Ads Button : 0 : Link 1 : Instagram 2 : Telegram 3 : Google Play 4 : Cafe Bazaar 5 : VIP

                String link = IntentUtils.newBuilder("http://instagram.com/_u/").append(url).toString();
                Intent inst = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                inst.setPackage("com.instagram.android");

                try {
                    owner.adsView.startActivity(inst);
                } catch (ActivityNotFoundException anfe) {
                    owner.adsView.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(IntentUtils.newBuilder("http://instagram.com/").append(url).toString())));
                }

                break;

            case 2:

                try {
                    Uri uri = Uri.parse("tg://resolve?domain=" + url);
                    Intent shwo = new Intent(Intent.ACTION_VIEW, uri);
                    owner.adsView.startActivity(shwo);
                } catch (Exception e) {

                    e.printStackTrace();

                    Toast.makeText(owner.adsView.getContext(),
                                owner.adsView.getResources().getString(R.string.error),
                                 Toast.LENGTH_LONG)
                                 .show();
                    break;
                }

                break;

            case 3:

                String i_a_url = IntentUtils.newBuilder("http://play.google.com/store/apps/details?id=").append(url).toString();
                Intent i_a = new Intent(Intent.ACTION_VIEW, Uri.parse(i_a_url));

                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                i_a.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                );
                try {
                    owner.adsView.startActivity(i_a);
                } catch (ActivityNotFoundException anfe) {
                    owner.adsView.startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse(IntentUtils.newBuilder("market://details?id=").append(url).toString())));
                }

                break;

            case 4:

                try {
                    Intent bazar = new Intent(Intent.ACTION_VIEW);
                    // The bazaar scheme is restricted to the com.farsitel.bazaar package; if it
                    // cannot be opened, the error toast is shown.
                    bazar.setData(Uri.parse("bazaar://details?id=" + url));
                    bazar.setPackage("com.farsitel.bazaar");
                    owner.adsView.startActivity(bazar);
                } catch (Exception e) {

                    e.printStackTrace();

                    Toast.makeText(owner.adsView.getContext(),
                                owner.adsView.getResources().getString(R.string.error),
                                 Toast.LENGTH_LONG)
                                 .show();
                    break;
                }

                break;

            case 5:

                // The VIP case ignores url and starts GoToVip with the hosting activity as
                // context.
                FragmentActivity activity = owner.adsView.getActivity();
                Intent intent = new Intent(activity, GoToVip.class);
                owner.adsView.startActivity(intent);

                break;
        }
    }
}
