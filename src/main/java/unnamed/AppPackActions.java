/*
 * Runs one of two actions on a stored app pack when produced. Type 0 passes the pack's id to the
 * callback, and any other type passes the whole pack. Both paths return UnitHolder.INSTANCE, so
 * produce itself yields no useful value to its caller.
 */
package unnamed;

import sh.haven.core.local.proot.GuestAppPack;

public final class AppPackActions implements ValueProducer {
    public final ResultCallback3 callback;
    public final GuestAppPack pack;
    public final byte type;

    public AppPackActions(ResultCallback3 resultCallback3, GuestAppPack guestAppPack, byte b) {
        this.type = b;
        this.callback = resultCallback3;
        this.pack = guestAppPack;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        Object obj = UnitHolder.INSTANCE;
        GuestAppPack guestAppPack = this.pack;
        ResultCallback3 resultCallback3 = this.callback;
        switch (this.type) {
            case 0:
                resultCallback3.invoke(guestAppPack.getId());
                return obj;
            default:
                resultCallback3.invoke(guestAppPack);
                return obj;
        }
    }
}
