// Stand-in for the appcompat library's internals: the menu item implementation that the renamed navigation menus add and link to a submenu.
package unnamed;

public class MenuItemWrapper {
    public CharSequence e;
    public MenuWrapper o;

    public void k(boolean exclusive) {
    }
}
