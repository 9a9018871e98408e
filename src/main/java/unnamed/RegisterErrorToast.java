/*
 * Runnable that dismisses the owner's dialog and shows a long connection-error toast using
 * owner.register as context.
 */
package unnamed;

import android.widget.Toast;

import play.vmusic.app.R;

public class RegisterErrorToast implements Runnable {

	public final RegisterCallback owner;
	
	@Override
	public void run() {
		owner.dialog.dismiss();
		Toast.makeText(owner.register, owner.register.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
	}
	
	public RegisterErrorToast(RegisterCallback owner) {
		this.owner = owner;
	}
}
