/*
 * Builds its whole view in code, a vertical layout with the need-VIP message above one button;
 * pressing the button closes the dialog and starts GoToVip from the same context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import play.vmusic.app.GoToVip;
import play.vmusic.app.R;

/** Shown to a logged-in user without VIP who opens a VIP-only item: offers the VIP plans. */
public class VipOfferDialog extends Dialog {
    public VipOfferDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(R.string.needVip);
        Button vipButton = new Button(context);
        vipButton.setText(R.string.premium_plans_header);
        vipButton.setOnClickListener(v -> {
            // The dialog is dismissed before the new activity starts, so it is not still showing
            // over the screen the user comes back to.
            dismiss();
            context.startActivity(new Intent(context, GoToVip.class));
        });
        layout.addView(message);
        layout.addView(vipButton);
        setContentView(layout);
    }
}
