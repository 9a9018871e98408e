// Stand-in for the appcompat library's internals: the menu item implementation that the renamed navigation menus add and link to a submenu.
package unnamed;

public class MenuItemWrapper {
    public CharSequence title;
    public MenuWrapper subMenu;

    /**
     * Keeps no flag, unlike appcompat's menu item, which records whether its check is exclusive.
     */
    public void setExclusiveCheckable(boolean exclusive) {
    }
}
