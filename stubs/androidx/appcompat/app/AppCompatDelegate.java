// Stand-in for AndroidX's AppCompatDelegate: only its switch for vector drawables from resources,
// which changes nothing here, as the framework inflates vector drawables itself.
package androidx.appcompat.app;

public abstract class AppCompatDelegate
{
    public static void setCompatVectorFromResourcesEnabled(boolean enabled)
    {
    }
}
