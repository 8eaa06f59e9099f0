// Stand-in for the mobile ads SDK's banner view: no network and no server; every load ends on
// the main looper as if an ad had arrived.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d_2;

public class AdView extends View {
    private b_2 listener;

    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.e();
            }
        });
    }
}
