/*
 * A MenuBuilder whose addSubMenu creates a NavigationSubMenu linked to the item it adds, so the
 * item and its submenu point to each other.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class NavigationMenu extends MenuBuilder {
    public NavigationMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // Links the new item to its submenu and uses item.title as the submenu's header title.
        MenuItemWrapper item = (MenuItemWrapper)this.addInternal(groupId, itemId, order, title);
        MenuWrapper subMenu = new NavigationSubMenu(this.context, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }
}
