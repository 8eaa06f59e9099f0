/*
 * Holds rating-prompt settings, the activity and a don't-show-again flag kept in the private
 * rate_me_maybe preferences. RateMeDialogFragment reads preferences, activity, listener and
 * remindLater directly and calls suppressPrompt. The constructor opens the preferences, so it must
 * run before any of those uses.
 */
package app.ramal.util;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class RateMeManager implements RateMeDialogFragment.RateMeDialogHost {
    /**
     * Same key the dialog writes on the positive button, so rating and dismissing set one shared
     * flag.
     */
    private static final String DONT_SHOW_AGAIN = "PREF_DONT_SHOW_AGAIN";
    private static final String PREFS = "rate_me_maybe";
    public FragmentActivity activity;
    public int minDaysUntilNextPrompt;
    public int minLaunchesUntilNextPrompt;
    public String dialogMessage;
    public int minDaysUntilPrompt;
    public int minLaunchesUntilPrompt;
    public Boolean runWithoutPlayStore;
    public SharedPreferences preferences;
    public RateMeListener listener;
    public Boolean remindLater;
    public String positiveButtonText;
    public String dialogTitle;

    /**
     * Each callback is optional, and callers check listener for null before calling it.
     */
    public interface RateMeListener {
        void onCancelled();
        void onDismissed();
        void onRated();
    }

    public void suppressPrompt() {
        SharedPreferences.Editor edt = this.preferences.edit();
        edt.putBoolean(DONT_SHOW_AGAIN, true);
        // commit writes synchronously, so the flag is stored before the listener hears
        // onDismissed.
        edt.commit();
        RateMeListener rateMeListener = this.listener;
        if (rateMeListener != null) {
            rateMeListener.onDismissed();
        }
    }

    /**
     * Counters start at zero, remindLater at true and runWithoutPlayStore at false. Preferences are opened
     * with mode 0 (private).
     */
    public RateMeManager(FragmentActivity activity) {
        this.minLaunchesUntilNextPrompt = 0;
        this.minLaunchesUntilPrompt = 0;
        this.minDaysUntilPrompt = 0;
        this.minDaysUntilNextPrompt = 0;
        this.remindLater = Boolean.valueOf(true);
        this.runWithoutPlayStore = Boolean.valueOf(false);
        this.activity = activity;
        this.preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final String getAppName() {
        PackageManager packageManager = this.activity.getApplicationContext().getPackageManager();
        String unknownName = "(unknown)";
        try {
            // Looks up this package's label through the PackageManager. If the package is not
            // found, "(unknown)" is returned instead.
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(this.activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException exception) {
            return unknownName;
        }
    }
}
