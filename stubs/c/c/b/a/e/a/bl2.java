// Stand-in for the Mobile Ads SDK's settings service interface (obfuscated bl2): no ad service is rebuilt.
package c.c.b.a.e.a;

import android.os.RemoteException;

public interface bl2 {
    void J0(em2.a_2 listener) throws RemoteException;

    void V2(ya adapterCreator) throws RemoteException;

    void D0() throws RemoteException;

    void y6(String appId, c.c.b.a.c.b_2<Runnable> adapterStarter) throws RemoteException;
}
