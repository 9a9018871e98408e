/*
 * Runnable that dismisses the dialog held by the activity of the given InviteCallback.
 */
package unnamed;

public class DismissDialogTask implements Runnable {

    public final InviteCallback parent;

    public DismissDialogTask(InviteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dialog.dismiss();
    }
}
