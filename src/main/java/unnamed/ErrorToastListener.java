/*
 * Shows the toString text of any reported ApiException as a short toast in the activity that hosts
 * the fragment.
 */
package unnamed;

import android.widget.Toast;

public class ErrorToastListener implements ApiResponse.ErrorListener{
	public final MusicHomeFragment fragment;
	public ErrorToastListener(MusicHomeFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onError(ApiException e){
		Toast.makeText(fragment.getActivity(),e.toString(),
			Toast.LENGTH_SHORT).show();
	}
}
