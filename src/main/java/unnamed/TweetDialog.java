/*
 * Only passes the context and theme style to Dialog; its content and listeners are set by the code
 * that builds it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The bottom dialogs of Choose_Crash (tweet sorting, new tweet), shown with the given theme. */
public class TweetDialog extends Dialog {
    public TweetDialog(Context context, int theme) {
        super(context, theme);
    }
}
