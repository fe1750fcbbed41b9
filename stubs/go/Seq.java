// Stand-in for gomobile's go.Seq (the Go reference table behind the native VPN cores).
// Plain stand-in: it numbers the stand-in objects and forgets them on destroyRef.
package go;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Seq {
    private static final AtomicInteger next = new AtomicInteger(1);
    private static final Set<Integer> live = ConcurrentHashMap.newKeySet();

    private Seq() {}

    public static int incRef() {
        int ref = next.getAndIncrement();
        live.add(ref);
        return ref;
    }

    public static void destroyRef(int refnum) {
        live.remove(refnum);
    }
}
