// Stand-in for the appcompat library's internals: the submenu builder that the renamed navigation submenu extends.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuWrapper extends MenuBuilder implements SubMenu {
    public MenuBuilder parent;

    public MenuWrapper(Context context, MenuBuilder parent, MenuItemWrapper item) {
        super(context);
        this.parent = parent;
    }

    /**
     * These header and icon setters apply nothing and return null, and getItem gives null;
     * appcompat's submenu applies the value, returns itself and gives its item.
     */
    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        return null;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        return null;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        return null;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        return null;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        return null;
    }

    @Override
    public void clearHeader() {
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        return null;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        return null;
    }

    @Override
    public MenuItem getItem() {
        return null;
    }
}
