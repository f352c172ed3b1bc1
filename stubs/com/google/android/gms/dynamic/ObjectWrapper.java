// Stand-in for the Mobile Ads SDK's object wrapper: no ad service is rebuilt.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T object) {
        wrapped = object;
    }
}
