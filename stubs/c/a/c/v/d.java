// Stand-in for Volley's disk cache (obfuscated c.a.c.v.d), handing on to the real one.
package c.a.c.v;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class d extends DiskBasedCache
{
    public d(File rootDirectory)
    {
        super(rootDirectory);
    }
}
