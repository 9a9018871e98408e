package unnamed;

import android.content.Context;

public class IndicatorDrawable extends MenuWrapper
{
	public IndicatorDrawable(Context context, SubMenuWrapper spec, MenuItemWrapper delegate)
	{
		super(context, spec, delegate);
	}

	@Override
	public void notifyChanged(boolean visible) {
		super.notifyChanged(visible);
		parent.notifyChanged(visible);
	}
}
