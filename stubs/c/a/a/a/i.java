// Stand-in for Play Billing's purchases listener (obfuscated c.a.a.a.i).
package c.a.a.a;

import com.android.billingclient.api.Purchase;
import java.util.List;

public interface i {
    void y(e result, List<Purchase> purchases);
}
