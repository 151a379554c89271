/*
 * produce covers kinds 13 to 17. Kind 13 finds SQLiteDatabase's no-argument getThreadSession and
 * makes it accessible. Kind 14 finds beginTransaction on the return type of
 * DatabaseHandle.threadSessionMethod. Kind 15 wraps the current TimeSource in a ComplexColor, kind
 * 16 gives the last sample's time in milliseconds, and kind 17 returns Hashes.a(). Both reflective
 * kinds return null if anything fails.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import network.reticulum.crypto.Hashes;

public final class LocalDefaultsProvider implements ValueProducer {
    public final byte kind;

    public LocalDefaultsProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        switch (b) {
            case 13:
                try {
                    Class cls = SQLiteDatabase.class;
                    // A null parameter-type array looks up the overload with no parameters.
                    Method declaredMethod = cls.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 14:
                try {
                    Method method = (Method) DatabaseHandle.threadSessionMethod.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            // The looked-up signature is (int, SQLiteTransactionListener, int,
                            // CancellationSignal). A null method or return type falls through to
                            // null, as does any throw.
                            return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return null;
            case 15:
                return ComplexColor.of(TimeSource.current);
            case 16:
                TimeSample sample = (TimeSample) TimeSource.current.lastSample;
                // Nanoseconds become milliseconds by integer division, so 2,500,000 ns gives 2.
                // With no sample the result is 0.
                return Long.valueOf(sample != null ? sample.nanos / 1000000 : 0L);
            case 17:
                return Hashes.a();
        }
    }
}
