/*
 * Checks a typed answer when the view is clicked. An empty field gets a prompting toast. A number
 * equal to 15 closes the activity's dialog and writes a flag into the UserProfile preferences.
 * Anything else gets a wrong-answer toast. The activity and the input field come from the
 * constructor and are only read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import play.vmusic.app.MasterActivity;

public class ChatAnswerListener implements View.OnClickListener{
    public final MasterActivity activity;
    public final EditText answerInput;
    public ChatAnswerListener(MasterActivity masterActivity, EditText answerInput){
    activity = masterActivity;
    this.answerInput = answerInput;
    }

	@Override
	public void onClick(View view){
		String answer = answerInput.getText().toString();
		int answerNumber;
		// Emptiness is tested before trimming, so input made only of spaces passes here, then
		// fails to parse below and counts as wrong; spaces around 15 are still accepted.
		if(answer.equals("")){
			Toast.makeText(activity, "جواب سوال را وارد کنید", Toast.LENGTH_SHORT).show();
			return;
		}
		try{
		answerNumber = Integer.parseInt(answer.trim());
		}catch(NumberFormatException e){
			//پاسخ غیرعددی یا خارج از محدوده، اشتباه حساب می‌شود
			answerNumber = 0;
		}
		if(answerNumber==15){
			activity.dialog.dismiss();
			MasterActivity.userPrefs = activity.getApplicationContext().getSharedPreferences(
				"UserProfile",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = MasterActivity.userPrefs.edit();
			editor.putString("HOV","VER");
			editor.commit();
			return;
		}else{
			Toast.makeText(activity, "پاسخ اشتباهه", Toast.LENGTH_SHORT).show();
			return;
		}
		}
}
