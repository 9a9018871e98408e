/*
 * Opens the tapped home collection row through DetailMusicOpener using the fragment's activity, so
 * the Best/VIP gate and extras match other rows. Item and position are captured when the listener
 * is built.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

/** Home collection row -> Detail_Music; Where "Slider" (collocationData). */
public class CollocationClickListener implements View.OnClickListener {
    public final MusicHomeFragment.CollocationAdapter owner;
    public final HashMap item;
    public final int position;

    public CollocationClickListener(MusicHomeFragment.CollocationAdapter owner, HashMap item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DetailMusicOpener.open(owner.fragment.getActivity(), item, position, "Slider");
    }
}
