/*
 * Wraps a BinaryBuffer source in a PacketBase whose update step calls prepare and then hands the
 * source to a SeqBlock helper. startSession must run before validate, update or writeSeq, because
 * each of them dereferences helper, which starts out null.
 */
package unnamed;

public final class SessionController extends PacketBase {
    public SeqBlock helper;

    @Override
    public final void cancel() {
        this.active = false;
    }

    @Override
    public final void validate() {
        this.helper.getClass();
    }

    @Override
    public final void update() {
        prepare();
        this.helper.process((BinaryBuffer) this.source);
    }

    public final void startSession() {
        this.helper = new SeqBlock((BinaryBuffer) this.source);
        this.helper.readPayload();
        this.active = false;
    }

    public SessionController(BinaryBuffer dataBuffer) {
        super(dataBuffer);
    }

    /** Writes through update, this structure's write. */
    @Override
    protected void writeSeq() {
        update();
    }
}
