package unnamed;

import android.widget.Toast;

public class ErrorToastListener implements Engine.EngineListener{
	public final MusicHomeFragment myselff;
	public ErrorToastListener(MusicHomeFragment x){
		myselff = x;
	}
	
	@Override
	public void onError(ApiException e){
		Toast.makeText(myselff.j(),e.toString(),
			Toast.LENGTH_SHORT).show();
	}
}
