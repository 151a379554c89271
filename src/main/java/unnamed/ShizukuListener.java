/*
 * Serves as the handler behind proxies for three Shizuku listener interfaces, chosen by the type
 * byte. Object methods are answered by identity, and the remaining listener callbacks update
 * static state shared in ShizukuShell. When a binder arrives or permission is granted, the handler
 * marks Shizuku available and starts a warmup thread if none has been started. When the binder
 * dies, the handler marks it unavailable. A permission result also drains the pending permission
 * callbacks and notifies each one.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import rikka.shizuku.Shizuku;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShizukuListener implements InvocationHandler {

    // 0: binder received, 1: binder dead, otherwise: permission result
    public final byte type;

    public ShizukuListener(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        // Stays false unless the equals branch finds an identical argument.
        boolean z = false;
        switch (this.type) {
            case 0:
                String name = method.getName();
                if (Intrinsics.areEqual(name, "equals")) {
                    // As an InvocationHandler, obj is the proxy itself, so equals holds only for
                    // the very same proxy; a missing argument array yields null and therefore
                    // false.
                    Object other = objArr != null ? ArrayHelpers.getOrNull(0, objArr) : null;
                    if (obj == other) {
                        z = true;
                    }
                    obj = Boolean.valueOf(z);
                } else if (Intrinsics.areEqual(name, "hashCode")) {
                    // Identity hash, kept consistent with the identity-based equals above.
                    obj = Integer.valueOf(System.identityHashCode(obj));
                } else if (Intrinsics.areEqual(name, "toString")) {
                    obj = StringFormat.concat("HavenShizukuListener(", Shizuku.OnBinderReceivedListener.class.getSimpleName(), ")");
                } else if (Intrinsics.areEqual(name, "onBinderReceived")) {
                    Log.d("WaylandSocket", "Shizuku binder received");
                    ShizukuShell.available = true;
                    // The flag is set before the thread starts, so a later binder or permission
                    // event sees it and skips starting a second warmup.
                    if (!ShizukuShell.warmupStarted) {
                        ShizukuShell.warmupStarted = true;
                        Thread thread = new Thread(new ComposeViewRefresher((byte) 2), "shizuku-warmup");
                        // Daemon, so the warmup thread alone does not keep the process's JVM
                        // running.
                        thread.setDaemon(true);
                        thread.start();
                    }
                    obj = null;
                } else {
                    // Any other method gets null, which suits the void listener callbacks.
                    obj = null;
                }
                return obj;
            case 1:
                String name2 = method.getName();
                if (Intrinsics.areEqual(name2, "equals")) {
                    Object other2 = objArr != null ? ArrayHelpers.getOrNull(0, objArr) : null;
                    if (obj == other2) {
                        z = true;
                    }
                    obj = Boolean.valueOf(z);
                } else if (Intrinsics.areEqual(name2, "hashCode")) {
                    obj = Integer.valueOf(System.identityHashCode(obj));
                } else if (Intrinsics.areEqual(name2, "toString")) {
                    obj = StringFormat.concat("HavenShizukuListener(", Shizuku.OnBinderDeadListener.class.getSimpleName(), ")");
                } else if (Intrinsics.areEqual(name2, "onBinderDead")) {
                    Log.d("WaylandSocket", "Shizuku binder dead");
                    // warmupStarted is left as it is, so a binder that arrives again later marks
                    // Shizuku available but starts no new warmup.
                    ShizukuShell.available = false;
                    obj = null;
                } else {
                    obj = null;
                }
                return obj;
            default:
                String name3 = method.getName();
                if (Intrinsics.areEqual(name3, "equals")) {
                    Object other3 = objArr != null ? ArrayHelpers.getOrNull(0, objArr) : null;
                    if (obj == other3) {
                        z = true;
                    }
                    obj = Boolean.valueOf(z);
                } else if (Intrinsics.areEqual(name3, "hashCode")) {
                    obj = Integer.valueOf(System.identityHashCode(obj));
                } else if (Intrinsics.areEqual(name3, "toString")) {
                    obj = StringFormat.concat("HavenShizukuListener(", Shizuku.OnRequestPermissionResultListener.class.getSimpleName(), ")");
                } else if (Intrinsics.areEqual(name3, "onRequestPermissionResult")) {
                    // Shizuku passes the request code first and the grant result second, so index
                    // 1 is read.
                    Object grantResult = objArr != null ? ArrayHelpers.getOrNull(1, objArr) : null;
                    Integer num = grantResult instanceof Integer ? (Integer) grantResult : null;
                    // Granted only when the result is the Integer 0, Android's PERMISSION_GRANTED;
                    // a missing or non-Integer value counts as denied.
                    boolean z2 = num != null && num.intValue() == 0;
                    Log.d("WaylandSocket", "Shizuku permission result: granted=" + z2);
                    if (z2) {
                        ShizukuShell.available = true;
                        if (!ShizukuShell.warmupStarted) {
                            ShizukuShell.warmupStarted = true;
                            Thread thread2 = new Thread(new ComposeViewRefresher((byte) 2), "shizuku-warmup");
                            thread2.setDaemon(true);
                            thread2.start();
                        }
                    }
                    CopyOnWriteArrayList copyOnWriteArrayList = ShizukuShell.permissionCallbacks;
                    // Take a snapshot and then remove exactly those entries, so a callback added
                    // while this runs stays queued for the next result and is not lost.
                    Iterable callbacks = CollectionHelpers.toList(copyOnWriteArrayList);
                    copyOnWriteArrayList.removeAll((Collection) CollectionHelpers.asCollection(callbacks));
                    Iterator it = ((Iterable) callbacks).iterator();
                    while (it.hasNext()) {
                        // Each callback gets the granted flag; any exception it throws is
                        // swallowed so the rest still run.
                        try {
                            ((Function1) it.next()).invoke(Boolean.valueOf(z2));
                        } catch (Throwable unused) {
                        }
                    }
                    obj = null;
                } else {
                    obj = null;
                }
                return obj;
        }
    }
}
