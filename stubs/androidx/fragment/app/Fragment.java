// Stand-in for AndroidX's Fragment, built on the framework Fragment.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment
{
    /** The host, set on attach and null when detached. */
    public FragmentHostCallback mHost;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mHost = new FragmentHostCallback(getActivity());
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mHost = null;
    }
}
