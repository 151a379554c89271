/*
 * Runnable that passes its stored string to SessionRepository.process when run. Both kind branches
 * make the identical call, so the kind byte does not change behaviour.
 */
package unnamed;

public final class StringTaskRunnable implements Runnable {
    public final byte kind;
    public final SessionRepository handler;
    public final String value;

    public StringTaskRunnable(SessionRepository sessionRepository, String value, byte kind) {
        this.kind = kind;
        this.handler = sessionRepository;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        String value = this.value;
        SessionRepository sessionRepository = this.handler;
        switch (kind) {
            case 0:
                sessionRepository.process(value);
                return;
            default:
                sessionRepository.process(value);
                return;
        }
    }
}
