// Stand-in for the mobile ads SDK's error log.
package a.b.k;

import android.util.Log;

public class r {
    public static void c(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
