/*
 * Opens the TakeUserTo screen when a home slider item is clicked, passing the item's "WDO" value
 * from params as the "WDO" intent extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

import play.vmusic.app.Activity.TakeUserTo;

public class TakeUserToListener implements View.OnClickListener {

    public final MusicHomeFragment.SliderAdapter holder;
    public final HashMap params;

    public TakeUserToListener(MusicHomeFragment.SliderAdapter holder, HashMap params) {
        this.holder = holder;
        this.params = params;
    }

    @Override
    public void onClick(View v) {

        // The intent uses the fragment's current activity as its context, so the fragment must be
        // attached when the click arrives.
        Intent intent = new Intent(holder.fragment.getActivity(), TakeUserTo.class);

        IntentUtils.putExtraFromMap(params, "WDO",
                                intent, "WDO");

        holder.fragment.startActivity(intent);
    }
}
