/*
 * Shows a retained alert dialog that asks the user to rate the app and routes each button press
 * and cancel to the RateMeManager held in manager. Positive saves the don't-show-again flag, opens
 * the store page for this package and reports onRated. Negative suppresses the prompt, and neutral
 * reports onCancelled. A cancel either reports onCancelled or suppresses the prompt, depending on
 * remindLater. The icon, text and manager fields must be set before onCreateDialog runs.
 */
package app.ramal.util;

import androidx.fragment.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

public class RateMeDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public RateMeDialogHost manager;
    public int iconRes;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public String neutralText;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fragment instance is retained across activity recreation, so its public fields
        // survive it.
        setRetainInstance(true);
    }

    public interface RateMeDialogHost {
    }


    @Override
    public void onDestroyView() {
        // The dismiss message is cleared before super.onDestroyView() only when the dialog exists
        // and the instance is retained.
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // This keeps teardown of the view from delivering the dialog's dismiss callback.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        int icon = this.iconRes;
        // 0 means no icon; any other value is used as a drawable resource id.
        if (icon != 0) {
            builder.setIcon(icon);
        }
        builder.setTitle(this.title);
        builder.setMessage(this.message);
        // This fragment listens to all three buttons, so onClick tells them apart by which.
        builder.setPositiveButton(this.positiveText, this);
        builder.setNeutralButton(this.neutralText, this);
        builder.setNegativeButton(this.negativeText, this);
        // Cancelling without pressing a button goes to onCancel, not onClick.
        builder.setOnCancelListener(this);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Neutral reports onCancelled, negative suppresses the prompt, positive rates, and any
        // other value does nothing.
        if (which != DialogInterface.BUTTON_NEUTRAL) {
            if (which != DialogInterface.BUTTON_NEGATIVE) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The cast requires manager to be a RateMeManager, because RateMeDialogHost
                    // itself declares nothing.
                    RateMeManager rateMeManager = (RateMeManager) this.manager;
                    SharedPreferences.Editor edit = rateMeManager.preferences.edit();
                    // Saved with commit before the store is launched, so the flag is stored even
                    // if the launch fails.
                    edit.putBoolean("PREF_DONT_SHOW_AGAIN", true);
                    edit.commit();
                    try {
                        // If no app handles the market URI, a toast is shown instead, and onRated
                        // is still reported afterwards.
                        rateMeManager.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + rateMeManager.activity.getPackageName())));
                    } catch (ActivityNotFoundException exception) {
                        Toast.makeText(rateMeManager.activity, "tidak bisa menjalankan Play Store!", Toast.LENGTH_SHORT).show();
                    }
                    RateMeManager.RateMeListener rateMeListener = rateMeManager.listener;
                    if (rateMeListener != null) {

                        rateMeListener.onRated();
                    }
                }
            } else {
                ((RateMeManager) this.manager).suppressPrompt();
            }
        } else {
            RateMeManager.RateMeListener cancelListener = ((RateMeManager) this.manager).listener;
            if (cancelListener != null) {
                cancelListener.onCancelled();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        RateMeManager rateMeManager = (RateMeManager) this.manager;
        // When remindLater is true, only the listener hears of the cancel and the don't-show-again
        // flag stays unset. When false, the cancel is handled like the negative button.
        if (rateMeManager.remindLater.booleanValue()) {
            RateMeManager.RateMeListener rateMeListener = rateMeManager.listener;
            if (rateMeListener != null) {
                rateMeListener.onCancelled();
            }
            return;
        }
        rateMeManager.suppressPrompt();
    }
}
