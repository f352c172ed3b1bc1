// Stand-in for Play Billing's purchase flow params (obfuscated c.a.a.a.d).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;

public class d {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
