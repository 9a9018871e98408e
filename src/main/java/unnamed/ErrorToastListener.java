package unnamed;

import android.widget.Toast;

public class ErrorToastListener implements ApiResponse.ErrorListener{
	public final MusicHomeFragment myselff;
	public ErrorToastListener(MusicHomeFragment x){
		myselff = x;
	}
	
	@Override
	public void onError(ApiException e){
		Toast.makeText(myselff.getActivity(),e.toString(),
			Toast.LENGTH_SHORT).show();
	}
}
