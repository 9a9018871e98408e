package unnamed;

import android.widget.Toast;

public class RegisterErrorToast implements Runnable {

	public final RegisterCallback owner;
	
	@Override
	public void run() {
		owner.dialog.dismiss();
		// Dismisses the progress dialog first, then shows the error toast; must run on UI thread.
		Toast.makeText(owner.register, owner.register.getResources().getString(2131820755), Toast.LENGTH_LONG).show();
	}
	
	public RegisterErrorToast(RegisterCallback owner) {
		this.owner = owner;
	}
}
