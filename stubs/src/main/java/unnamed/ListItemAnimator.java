// Stand-in for the recyclerview library's internals: the item animator whose pending moves the renamed pending animations runner starts.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ListItemAnimator {
    public ArrayList<RecyclerView.ViewHolder> moveAnimations;
    public ArrayList<ArrayList<MoveInfo>> movesList;
    public long moveDuration;

    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;
    }
}
