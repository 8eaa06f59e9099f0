// Stand-in for the mobile ads SDK's interstitial manager: delegate stays null until a load
// starts, and isLoading() says whether a load is under way.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

public class AdManager {
    public AdManager delegate;
    public boolean loading;

    public boolean isLoading() throws RemoteException {
        return loading;
    }
}
