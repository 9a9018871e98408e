package unnamed;

import android.view.View;

import play.vmusic.app.Players.MusicPlayerOnline;

public class DismissClickListener implements View.OnClickListener {
    public final MusicPlayerOnline player;

    public DismissClickListener(MusicPlayerOnline musicPlayerOnline) {
        this.player = musicPlayerOnline;
    }

    @Override
    public void onClick(View view) {
        this.player.textDialog.dismiss();
        // INVISIBLE hides the icon but keeps its layout space, unlike GONE.
        this.player.dialogIcon.setVisibility(View.INVISIBLE);
    }
}
