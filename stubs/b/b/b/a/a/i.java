// Stand-in for the mobile ads SDK's interstitial ad: no network and no server; a load ends on
// the main looper with an ad ready, and showing it opens a plain dialog that closes the ad.
package b.b.b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.b.b.a.e.a.b9;

public class i {
    public final b9 a_5 = new b9();
    private final Context context;
    private String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public i(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        a_5.e = a_5;
        a_5.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            a_5.loading = false;
            loaded = true;
            if (listener != null) {
                listener.e();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            new AlertDialog.Builder(context).setMessage("Ad: " + adUnitId).setPositiveButton("Tutup", null)
                    .setOnDismissListener(dialog -> {
                        loaded = false;
                        if (listener != null) {
                            listener.b();
                        }
                    }).show();
        }
    }
}
