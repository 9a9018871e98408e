/*
 * Watches a dialog's input field and on each edit updates the input counter, enables the positive
 * button only for non-empty text, and passes the text to the builder's listener when one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public class DialogTextWatcher implements TextWatcher {
  public final MaterialDialog dialog;

  public DialogTextWatcher(MaterialDialog dialog) {

    this.dialog = dialog;
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    int length = s.toString().length();
    // Stays false in indeterminate mode, so the counter is never told the input is empty there.
    boolean empty = false;
    if (!this.dialog.builder.indeterminate) {
      empty = length == 0;
      this.dialog.getActionButton(Sentiment.POSITIVE).setEnabled(!empty);
    }

    this.dialog.updateInputCounter(length, empty);
    if (this.dialog.builder.hasTextListener) {
      this.dialog.builder.textListener.onInput(this.dialog, s);
    }
  }
  public void afterTextChanged(Editable s) {}
}
