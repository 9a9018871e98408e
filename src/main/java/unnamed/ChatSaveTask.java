/*
 * Runs after a chat registration succeeds. It shows a success toast, closes the callback's dialog
 * and copies the registering activity's profile fields into the chat preferences file. It then
 * finishes that activity and opens AccessToChatSection. Every stored value is read from
 * callback.register, so that activity's fields must already be filled when this runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.Chat.AccessToChatSection;
import play.vmusic.app.Chat.Register;
import play.vmusic.app.R;

public class ChatSaveTask implements Runnable{
	public final RegisterCallback callback;
	public ChatSaveTask(RegisterCallback registerCallback){
		callback = registerCallback;
	}
	@Override
	public void run(){
	Toast.makeText(callback.register,
		callback.register.getResources().getString(R.string.chat_register_successfull),
		Toast.LENGTH_LONG).show();
		callback.dialog.dismiss();
		//خواندن کلید فایل ذخیره اطلاعات کاربر در اندروید
        Register.chatPrefs = callback.register.getApplicationContext().getSharedPreferences(
			"chat", Context.MODE_PRIVATE);
        //ذخیره سازی اطلاعات کاربر
        SharedPreferences.Editor editor = Register.chatPrefs.edit();
        editor.putString("chat_user",callback.register.username); //نذخیره نام کاربری
        editor.putString("chat_pass",callback.register.password); //ذخیره گذرواژه
		editor.putString("chat_age", callback.register.age);      //ذخیره سن کاربر
		editor.putString("chat_city", callback.register.city);   //کد شهر کاربر
        editor.putString("chat_image",callback.register.imageUrl); //ذخیره منبع تصویر کاربر
        editor.putString("chat_bio", callback.register.bio);
        editor.putString("chat_rel", callback.register.relationship);
        editor.putString("chat_gender", callback.register.gender);
        // chat_bl is always stored as "0" here rather than taken from the registration data.
        editor.putString("chat_bl", "0");
        editor.putString("chat_vip", callback.register.vipStatus);
        editor.putString("chat_di", callback.register.deviceId);
        // commit writes synchronously, so all values are stored before the activity is finished
        // and AccessToChatSection is started.
        editor.commit();
        callback.register.finish();
        Intent intent = new Intent(callback.register,AccessToChatSection.class);
        callback.register.startActivity(intent);
	}
}
