/*
 * Starts a payment for one price row when that row is tapped, reading the amount from the row's
 * map.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import play.vmusic.app.GoToVip;

/** Pays the price shown on the row (OffPercent; Cost is the struck-through one). */
public class PriceClickListener implements View.OnClickListener {
    public final GoToVip.PriceAdapter adapter;
    public final HashMap<String, Object> item;

    public PriceClickListener(GoToVip.PriceAdapter adapter, HashMap<String, Object> item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a GoToVip, and OffPercent must be present and parse as a
        // whole number; "4500" gives 4500L, anything else makes the click throw.
        GoToVip.requestPayment((GoToVip) adapter.context, Long.valueOf(item.get("OffPercent").toString()));
    }
}
