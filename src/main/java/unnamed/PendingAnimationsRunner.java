/*
 * Starts a batch of queued move animations: for each pending move it animates the item view's
 * translation back to zero over the animator's move duration, records the holder as running and
 * attaches a move listener. The batch is then emptied and dropped from the animator's pending
 * batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PendingAnimationsRunner implements Runnable {
    public  final ListItemAnimator adapter;
    public final ArrayList pendingChanges;
    public PendingAnimationsRunner(final ListItemAnimator adapter, ArrayList pendingChanges) {
        this.adapter = adapter;
        this.pendingChanges = pendingChanges;
    }

    public void run() {
        for (ListItemAnimator.MoveInfo moveInfo : (ArrayList<ListItemAnimator.MoveInfo>) pendingChanges) {
            RecyclerView.ViewHolder holder = moveInfo.holder;
            View view = holder.itemView;
            // The deltas go to the listener; for example a move from x 10 to x 40 gives deltaX 30.
            int deltaX = moveInfo.toX - moveInfo.fromX;
            int deltaY = moveInfo.toY - moveInfo.fromY;
            // Only an axis that moved is animated back, so a purely vertical move leaves
            // translationX alone.
            if (deltaX != 0) {
                view.animate().translationX(0.0F);
            }
            if (deltaY != 0) {
                view.animate().translationY(0.0F);
            }
            // view.animate() returns the view's single animator, so the translation calls above
            // and this duration and listener form one animation.
            ViewPropertyAnimator animation = view.animate();
            adapter.moveAnimations.add(holder);
            animation.setDuration(adapter.moveDuration)
                    .setListener(new MoveAnimationListener(adapter, holder, deltaX, view, deltaY, animation))
                    .start();
        }
        // Emptied and then removed from movesList, so the same batch is not started again.
        pendingChanges.clear();
        adapter.movesList.remove(pendingChanges);
    }
}
