// Stand-in for AndroidX's ArraySet (obfuscated b.e.c_2), a plain HashSet.
package b.e;

import java.util.HashSet;

public class c_2<E> extends HashSet<E>
{
}
