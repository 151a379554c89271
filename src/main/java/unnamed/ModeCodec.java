/*
 * Holds a Room database and an IndexedCallback built over this object. It maps forward-type names
 * to ForwardType constants, and it runs a TaskDispatcher2 for itself through
 * CommonUtils.runInTransaction on that database.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;

public final class ModeCodec {

    public final RoomDatabase locale;
    public final IndexedCallback reference;
    /** The database again, under the name the port-forward rules' observer reads it by. */
    public final RoomDatabase source;

    public ModeCodec(RoomDatabase coroutineContext) {
        this.locale = coroutineContext;
        this.source = coroutineContext;
        this.reference = new IndexedCallback(this, (byte)14);
    }

    /**
     * Matching is exact and case-sensitive. hashCode narrows the candidate and equals confirms it,
     * so "local", or a different string with a matching hash, falls through to null. A null str
     * throws NullPointerException.
     */
    public static ForwardType fromName(String str) {
        switch (str.hashCode()) {
            case -1881281466:
                if (str.equals("REMOTE")) {
                    return ForwardType.REMOTE;
                }
                break;
            case -1452217313:
                if (str.equals("DYNAMIC")) {
                    return ForwardType.DYNAMIC;
                }
                break;
            case 72607563:
                if (str.equals("LOCAL")) {
                    return ForwardType.LOCAL;
                }
                break;
        }
        // Reports the unknown value
        mf.q("Can't convert value to enum, unknown value: ".concat(str));
        return null;
    }

    public final Object read(Continuation iParcelable) {
        // The continuation, a new TaskDispatcher2 over this codec, and the same database stored in
        // locale are handed on with the flags true and false.
        return CommonUtils.runInTransaction(iParcelable, new TaskDispatcher2(this), this.locale, true, false);
    }
}
