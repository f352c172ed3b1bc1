// Stand-in for Volley's request queue (obfuscated c.a.c.o), handing on to the real Volley.
// The activity starts the dispatchers itself on the queues and parts held in these fields.
package c.a.c;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;

public class o extends RequestQueue
{
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final j[] h = new j[4];
    public c.a.c.d i;

    private final Set<Request<?>> current = new HashSet<>();

    public o(Cache cache, Network network)
    {
        super(cache, network);
        e = cache;
        f = network;
        addRequestFinishedListener(request -> {
            synchronized (current)
            {
                current.remove(request);
            }
        });
    }

    /** Adds a request: through the cache dispatcher when it may be cached, else straight to the network. */
    public <T> Request<T> a(Request<T> request)
    {
        request.setRequestQueue(this);
        synchronized (current)
        {
            current.add(request);
        }
        request.setSequence(getSequenceNumber());
        (request.shouldCache() ? c : d).add(request);
        return request;
    }

    /** Cancels every request whose tag is the given one. */
    public void b(Object tag)
    {
        synchronized (current)
        {
            for (Request<?> request : current)
            {
                if (request.getTag() == tag)
                {
                    request.cancel();
                }
            }
        }
    }
}
