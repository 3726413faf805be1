/*
 * Closes the options dialog on click; action 0 and every other action value both call dismiss, so
 * the stored action never changes the outcome.
 */
package app.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final OptionsDialog dialog;

    public DismissClickListener(OptionsDialog optionsDialog, int i) {
        this.action = i;
        this.dialog = optionsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;

            default:
                this.dialog.dismiss();
                return;
        }
    }
}
