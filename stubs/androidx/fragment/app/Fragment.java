// Stand-in for AndroidX's Fragment, built on the framework Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

import b.i.b.o;

public class Fragment extends android.app.Fragment
{
    /** The host, set on attach and null when detached. */
    public o s;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        s = new o(getActivity());
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        s = null;
    }

    public Activity i()
    {
        return getActivity();
    }

    public Context l()
    {
        return getContext();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Z();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        V();
    }

    /** Called on resume. */
    public void Z()
    {
    }

    /** Called on pause. */
    public void V()
    {
    }
}
