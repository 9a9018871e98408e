package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import play.vmusic.app.Chat.AccessToChatSection;
import play.vmusic.app.Chat.Register;
import play.vmusic.app.R;

public class ChatSaveTask implements Runnable{
	public final RegisterCallback rlisten;
	public ChatSaveTask(RegisterCallback Lis){
		rlisten = Lis;
	}
	@Override
	public void run(){
	Toast.makeText(rlisten.register,
		rlisten.register.getResources().getString(R.string.chat_register_successfull),
		Toast.LENGTH_LONG).show();
		rlisten.dialog.dismiss();
		//خواندن کلید فایل ذخیره اطلاعات کاربر در اندروید
        Register.chatPrefs = rlisten.register.getApplicationContext().getSharedPreferences(
			"chat", rlisten.register.MODE_PRIVATE);
        //ذخیره سازی اطلاعات کاربر
        SharedPreferences.Editor editor = Register.chatPrefs.edit();
        editor.putString("chat_user",rlisten.register.username); //نذخیره نام کاربری
        editor.putString("chat_pass",rlisten.register.password); //ذخیره گذرواژه
		editor.putString("chat_age", rlisten.register.age);      //ذخیره سن کاربر
		editor.putString("chat_city", rlisten.register.city);   //کد شهر کاربر
        editor.putString("chat_image",rlisten.register.imageUrl); //ذخیره منبع تصویر کاربر
        editor.putString("chat_bio", rlisten.register.bio);
        editor.putString("chat_rel", rlisten.register.relationship);
        editor.putString("chat_gender", rlisten.register.gender);
        editor.putString("chat_bl", "0");
        editor.putString("chat_vip", rlisten.register.vipStatus);
        editor.putString("chat_di", rlisten.register.deviceId);
        editor.commit();
        rlisten.register.finish();
        Intent act = new Intent(rlisten.register,AccessToChatSection.class);
        rlisten.register.startActivity(act);
	}
}
