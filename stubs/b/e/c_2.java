package b.e;

import java.util.HashSet;

// Stand-in for AndroidX's ArraySet (obfuscated b.e.c_2), a plain HashSet.
public class c_2<E> extends HashSet<E>
{
}
