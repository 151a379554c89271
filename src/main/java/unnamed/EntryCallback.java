package unnamed;

import java.util.Set;
import kotlin.Unit;

/**
 * A desktop entry's button (RemoteAccessSetupContent mode 1, kind 7): hands the callback the name,
 * the entry, the set and the value it was built with (null for a locked entry). The first commit's
 * class is in no file.
 */
public final class EntryCallback implements ValueProducer {
    public final FourArgFunction callback;
    public final String name;
    public final DesktopEntry entry;
    public final Set set;
    public final Integer value;
    public final byte kind;

    public EntryCallback(FourArgFunction callback, String name, DesktopEntry entry, Set set, Integer value, byte kind) {
        this.callback = callback;
        this.name = name;
        this.entry = entry;
        this.set = set;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        callback.apply(name, entry, set, value);
        return Unit.INSTANCE;
    }
}
