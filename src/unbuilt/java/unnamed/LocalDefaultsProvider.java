package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import network.reticulum.crypto.Hashes;

/**
 * The value produced depends only on kind, and the mutable-state cases build a new holder on every
 * call.
 */
public final class LocalDefaultsProvider implements ValueProducer {
    public final byte kind;

    public LocalDefaultsProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        switch (b) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return UnitHolder.INSTANCE;
            case 2:
                return UnitHolder.INSTANCE;
            case 3:
                return UnitHolder.INSTANCE;
            case 4:
                return UnitHolder.INSTANCE;
            case 5:
                return UnitHolder.INSTANCE;
            case 6:
                return MutableStates.mutableStateOf("");
            case 7:
                return MutableStates.mutableStateOf("");
            case 8:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 9:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 10:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 11:
                return null;
            case 12:
                return Boolean.FALSE;
            case 13:
                try {
                    Class cls = SQLiteDatabase.class;
                    // Looks up SQLiteDatabase.getThreadSession by reflection and makes it
                    // callable. Any failure gives null instead of throwing.
                    Method declaredMethod = cls.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 14:
                try {
                    // Finds beginTransaction(int, listener, int, CancellationSignal) on the thread
                    // session's type. A missing method or any error gives null.
                    Method method = (Method) DatabaseHandle.threadSessionMethod.getValue();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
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
                // Converts nanoseconds to milliseconds, so 2,500,000 ns gives 2 ms. Without a
                // sample the result is 0.
                return Long.valueOf(sample != null ? sample.nanos / 1000000 : 0L);
            case 17:
                return Hashes.a();
            case 18:
                return UnitHolder.INSTANCE;
            case 19:
                return MutableStates.mutableStateOf(null);
            case 20:
                return MutableStates.mutableStateOf(null);
            case 21:
                return MutableStates.mutableStateOf(null);
            case 22:
                return MutableStates.mutableStateOf(null);
            case 23:
                return MutableStates.mutableStateOf(null);
            case 24:
                return MutableStates.mutableStateOf(null);
            case 25:
                return MutableStates.mutableStateOf(null);
            case 26:
                return MutableStates.mutableStateOf(Boolean.FALSE);
            case 27:
                return MutableStates.mutableStateOf(null);
            case 28:
                // Reading this default fails at once, so a real value must be provided.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            // Any kind above 28 falls back to a state holding ContentMode.VIEW.
            default:
                return MutableStates.mutableStateOf(ContentMode.VIEW);
        }
    }
}
