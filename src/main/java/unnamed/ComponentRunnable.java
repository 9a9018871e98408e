package unnamed;

import android.content.ComponentName;

public final class ComponentRunnable
    implements Runnable {

    public final lq0 owner;
    public final ComponentName name;

    public ComponentRunnable(lq0 owner, ComponentName name) {
        this.owner = owner;
        this.name = name;
    }

	@Override
	public final void run() {
		qp0.C(this.owner.c, this.name);
	}
}
