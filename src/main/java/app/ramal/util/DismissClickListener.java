/*
 * Dialog button listener that cancels the dialog whichever button is clicked.
 */
package app.ramal.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
