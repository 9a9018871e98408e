package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import play.vmusic.app.MasterActivity;

public class ChatAnswerListener implements View.OnClickListener{
    public final MasterActivity clogin;
    public final EditText et;
    public ChatAnswerListener(MasterActivity cl, EditText et){
    clogin = cl;
    this.et = et;
    }

	@Override
	public void onClick(View view){
		String answer = et.getText().toString();
		int A1;
		if(answer.equals("")){
			Toast.makeText(clogin, "جواب سوال را وارد کنید", Toast.LENGTH_SHORT).show();
			return;
		}
		try{
		A1 = Integer.parseInt(answer.trim());
		}catch(NumberFormatException e){
			//پاسخ غیرعددی یا خارج از محدوده، اشتباه حساب می‌شود
			A1 = 0;
		}
		if(A1==15){
			clogin.dialog.dismiss();
			MasterActivity.userPrefs = clogin.getApplicationContext().getSharedPreferences(
				"UserProfile",clogin.MODE_PRIVATE);
			SharedPreferences.Editor ua = MasterActivity.userPrefs.edit();
			ua.putString("HOV","VER");
			ua.commit();
			return;
		}else{
			Toast.makeText(clogin, "پاسخ اشتباهه", Toast.LENGTH_SHORT).show();
			return;
		}
		}
}
