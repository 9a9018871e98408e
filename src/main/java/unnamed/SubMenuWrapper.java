package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class SubMenuWrapper extends i1 {
    public SubMenuWrapper(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // Links the new item to its submenu and uses item.e as the submenu's header title.
        MenuItemWrapper item = (MenuItemWrapper)this.a(groupId, itemId, order, title);
        MenuWrapper subMenu = new IndicatorDrawable(this.a, this, item);
        item.o = subMenu;
        subMenu.setHeaderTitle(item.e);
        return subMenu;
    }
}
