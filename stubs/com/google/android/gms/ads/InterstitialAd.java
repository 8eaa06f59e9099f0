// Stand-in for the mobile ads SDK's interstitial ad: no network and no server; a load ends on
// the main looper with an ad ready, and showing it opens a plain dialog that closes the ad.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.AdManager;

public class InterstitialAd {
    public final AdManager adManager = new AdManager();
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load here succeeds, unlike the SDK, whose loads can end in onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        adManager.delegate = adManager;
        adManager.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            adManager.loading = false;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            new AlertDialog.Builder(context).setMessage("Ad: " + adUnitId).setPositiveButton("Tutup", null)
                    .setOnDismissListener(dialog -> {
                        loaded = false;
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                    }).show();
        }
    }
}
