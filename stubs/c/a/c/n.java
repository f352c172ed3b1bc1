// Stand-in for Volley's request (obfuscated c.a.c.n): a real Volley request whose tag and retry
// policy are the fields o and m_2.
package c.a.c;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public abstract class n<T> extends Request<T>
{
    public Object o;
    public f m_2;

    public n(int method, String url, Response.ErrorListener errorListener)
    {
        super(method, url, errorListener);
    }

    @Override
    public Object getTag()
    {
        return o;
    }

    @Override
    public RetryPolicy getRetryPolicy()
    {
        return (m_2 != null) ? m_2 : super.getRetryPolicy();
    }
}
