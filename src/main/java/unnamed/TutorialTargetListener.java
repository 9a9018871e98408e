package unnamed;

import com.getkeepsafe.taptargetview.TapTargetView;

import play.vmusic.app.Chat.Register;

public class TutorialTargetListener extends TapTargetView.l {

    public TutorialTargetListener(Register register) {
    }

    @Override
    public void a(TapTargetView view) {
        view.c(true);
    }
}
