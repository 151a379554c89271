package unnamed;

/**
 * The USB serial session's two listeners on its port's read manager, chosen by kind. Kind 0 (new
 * data): the bytes go to the session's terminal (assembler) and to its listener when set. Kind 1 (the
 * read failed): the session ends once, its port released, and its close callback told the session id.
 */
public final class TerminalCallback implements ResultCallback3 {
    public final UsbSerialSession session;
    public final byte kind;

    public TerminalCallback(UsbSerialSession session, byte kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        UsbSerialSession session = this.session;
        switch (this.kind) {
            case 0: {
                byte[] chunk = (byte[]) obj;
                TriFunction terminal = session.assembler;
                if (terminal != null) {
                    terminal.invoke(chunk, 0, chunk.length);
                }
                TriFunction tap = session.listener;
                if (tap != null) {
                    tap.invoke(chunk, 0, chunk.length);
                }
                return UnitHolder.INSTANCE;
            }
            default:
                if (session.closed.compareAndSet(false, true)) {
                    session.assembler = null;
                    session.listener = null;
                    try {
                        session.port.release();
                    } catch (Throwable ignored) {
                        // The port is gone either way.
                    }
                    session.serialPort.invoke(session.portName);
                }
                return UnitHolder.INSTANCE;
        }
    }
}
