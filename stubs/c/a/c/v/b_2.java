// Stand-in for Volley's network (obfuscated c.a.c.v.b_2), handing on to the real one.
package c.a.c.v;

import com.android.volley.toolbox.BasicNetwork;

public class b_2 extends BasicNetwork
{
    public b_2(f httpStack)
    {
        super(httpStack);
    }
}
