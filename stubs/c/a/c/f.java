// Stand-in for Volley's retry policy (obfuscated c.a.c.f): timeout, retries and backoff.
package c.a.c;

import com.android.volley.DefaultRetryPolicy;

public class f extends DefaultRetryPolicy
{
    public f(int timeoutMs, int maxRetries, float backoffMultiplier)
    {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
