/*
 * Holds four packet parts read from or written to the shared source buffer. attachListeners marks
 * the packet attached, then reads itemView and then menuDelegate. writeSeq calls prepare, then
 * writes presenter and then callbacks. checkDependencies needs both read parts to be present.
 */
package unnamed;

public final class ActionBarMenuDelegate extends PacketBase {
    public EntryListParser itemView;
    public OpenSshCertificate menuDelegate;
    public LengthPrefixedString presenter;
    public SeqBlock callbacks;

    @Override
    public final void onDetach() {
        this.attached = false;
    }

    @Override
    public final void checkDependencies() {
         // Calling getClass on a null field throws NullPointerException, so this fails fast when
         // either read part is missing.
         this.itemView.getClass();
         this.menuDelegate.getClass();

    }

    @Override
    public final void attachListeners() {
        markAttached();
        this.itemView.readFrom((BinaryBuffer) source);
        this.menuDelegate.readFrom((BinaryBuffer) source);
    }


    public ActionBarMenuDelegate(BinaryBuffer buffer) {
        super(buffer);


    }

    /** Writes the entry: its name, then its data, in the order they are read. */
    @Override
    protected void writeSeq() {
        prepare();
        presenter.write((BinaryBuffer) source);
        callbacks.write((BinaryBuffer) source);
    }
}
