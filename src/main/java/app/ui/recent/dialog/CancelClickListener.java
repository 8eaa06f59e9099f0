/*
 * Dialog button listener for the Recent screen that cancels the dialog on any click.
 */
package app.ui.recent.dialog;

import android.content.DialogInterface;

import pst.adzikro.ramalanjodoh.activity.Recent;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public CancelClickListener(Recent recent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
