/*
 * ValueProducer whose produce acts on id. id 0 passes the Closeable in emulatorHolder.a to
 * IoUtils.close and returns UnitHolder.INSTANCE. Ids 1 to 4 return the held TerminalEmulator, and
 * so does any other id. When the holder is empty, they call Objects2.G with "emulator", or with
 * "reEmulator" for other ids.
 */
package unnamed;

import java.io.Closeable;

import org.talrelix.terminal.TerminalEmulator;

public final class TerminalEmulatorProvider implements ValueProducer {
    /**
     * Fixed at construction; it picks the branch that produce runs.
     */
    public final byte id;
    public final ValueHolder7 emulatorHolder;

    public TerminalEmulatorProvider(ValueHolder7 valueHolder7, byte b2) {
        this.id = b2;
        this.emulatorHolder = valueHolder7;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.id) {
            case 0:
                // The cast requires the holder to contain a Closeable for id 0.
                Closeable closeable = (Closeable) this.emulatorHolder.a;
                IoUtils.close(closeable);
                return UnitHolder.INSTANCE;
            case 1:
                ValueHolder7 valueHolder7 = this.emulatorHolder;
                Object obj = valueHolder7.a;
                if (obj != null) {
                    return (TerminalEmulator) obj;
                }
                // If Objects2.G returns, the throw null raises a NullPointerException, so an empty
                // holder never yields a value.
                Objects2.G("emulator");
                throw null;
            case 2:
                ValueHolder7 valueHolder72 = this.emulatorHolder;
                Object obj2 = valueHolder72.a;
                if (obj2 != null) {
                    return (TerminalEmulator) obj2;
                }
                Objects2.G("emulator");
                throw null;
            case 3:
                ValueHolder7 valueHolder73 = this.emulatorHolder;
                Object obj3 = valueHolder73.a;
                if (obj3 != null) {
                    return (TerminalEmulator) obj3;
                }
                Objects2.G("emulator");
                throw null;
            case 4:
                ValueHolder7 valueHolder74 = this.emulatorHolder;
                Object obj4 = valueHolder74.a;
                if (obj4 != null) {
                    return (TerminalEmulator) obj4;
                }
                Objects2.G("emulator");
                throw null;
            // Covers every id outside 0 to 4, negative bytes included.
            default:
                ValueHolder7 valueHolder75 = this.emulatorHolder;
                Object obj5 = valueHolder75.a;
                if (obj5 != null) {
                    return (TerminalEmulator) obj5;
                }
                Objects2.G("reEmulator");
                throw null;
        }
    }
}
