// Stand-in for Volley's cache dispatcher thread (obfuscated c.a.c.d); f asks it to quit.
package c.a.c;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class d extends CacheDispatcher
{
    public volatile boolean f;

    public d(BlockingQueue<Request<?>> cacheQueue, BlockingQueue<Request<?>> networkQueue, Cache cache, ResponseDelivery delivery)
    {
        super(cacheQueue, networkQueue, cache, delivery);
    }

    @Override
    public void interrupt()
    {
        if (f) { f = false; quit(); } else super.interrupt();
    }
}
