/*
 * Menu for a bottom navigation bar that accepts at most five items, makes each added item
 * exclusively checkable and rejects any submenu.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public final class BottomNavigationMenu extends MenuBuilder {

    public BottomNavigationMenu(Context context) {
        super(context);
    }

    @Override
    public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
        // The check counts the item about to be added: with five items already present, 5 + 1 > 5
        // throws before anything is added.
        if (this.size() + 1 > 5) {
            throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
        }
        // Item-change dispatch stays stopped while the item is added and made exclusively
        // checkable, and is restarted before returning.
        stopDispatchingItemsChanged();
        final MenuItem result = super.addInternal(groupId, itemId, order, title);
        ((MenuItemWrapper)result).setExclusiveCheckable(true);
        startDispatchingItemsChanged();
        return result;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}
