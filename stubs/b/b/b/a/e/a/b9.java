// Stand-in for the mobile ads SDK's interstitial manager: e stays null until a load starts,
// and j() says whether a load is under way.
package b.b.b.a.e.a;

import android.os.RemoteException;

public class b9 {
    public b9 e;
    public boolean loading;

    public boolean j() throws RemoteException {
        return loading;
    }
}
