// Stand-in for the recyclerview library's internals: the move animation listener that the renamed pending animations runner sets on each move.
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimationListener extends AnimatorListenerAdapter {
    public MoveAnimationListener(ListItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
    }
}
