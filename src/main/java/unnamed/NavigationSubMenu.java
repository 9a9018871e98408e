/*
 * A menu wrapper whose change notices reach both the base class and the parent, with the same
 * visible flag.
 */
package unnamed;

import android.content.Context;

public class NavigationSubMenu extends MenuWrapper
{
	public NavigationSubMenu(Context context, NavigationMenu spec, MenuItemWrapper delegate)
	{
		super(context, spec, delegate);
	}

	@Override
	public void notifyChanged(boolean visible) {
		super.notifyChanged(visible);
		// Runs after the base handling, so the parent is told only once this menu has processed
		// the change.
		parent.notifyChanged(visible);
	}
}
