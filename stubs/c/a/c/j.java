// Stand-in for Volley's network dispatcher thread (obfuscated c.a.c.j); f asks it to quit.
package c.a.c;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

public class j extends NetworkDispatcher
{
    public volatile boolean f;

    public j(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery)
    {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt()
    {
        if (f) { f = false; quit(); } else super.interrupt();
    }
}
