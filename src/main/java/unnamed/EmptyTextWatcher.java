/*
 * Only afterTextChanged does work. The other two callbacks are required by TextWatcher and do
 * nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the dialog's OK button disabled while the field is empty.
 */
public final class EmptyTextWatcher implements TextWatcher {
    public final EditText editText;
    public final AlertDialog dialog;

    public EmptyTextWatcher(EditText editText, AlertDialog dialog) {
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The text is read from the EditText rather than from s. getButton needs the dialog
        // already shown. A field holding only spaces counts as non-empty.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!this.editText.getText().toString().equals(""));
    }
}
