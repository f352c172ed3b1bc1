// Stand-in for Volley's HttpURLConnection stack (obfuscated c.a.c.v.f), handing on to the real one.
package c.a.c.v;

import com.android.volley.toolbox.HurlStack;

public class f extends HurlStack
{
}
