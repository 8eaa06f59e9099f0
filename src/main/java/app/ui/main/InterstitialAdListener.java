/*
 * Ad listener that, when the ad closes, resumes MainActivity's screen through resumeScreen and
 * then calls loadAd.
 */
package app.ui.main;

import com.google.android.gms.ads.AdListener;

import pst.adzikro.ramalanjodoh.MainActivity;

public class InterstitialAdListener extends AdListener {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.resumeScreen(this.activity);
        this.activity.loadAd();
    }
}
