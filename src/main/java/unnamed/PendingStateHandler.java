package unnamed;

/**
 * Hands its target reader to the {@link SshFieldReader} delegate when dispatched.
 */
public final class PendingStateHandler extends PacketBase {
   public SeqBlock delegate;

   @Override
   public final void onStop() {
      this.active = false;
   }

   @Override
   public final void onStart() {
      // A null delegate fails here, at start, not later during dispatch.
      this.delegate.getClass();
   }

   @Override
   public final void onDispatch() {
      // begin() must run before the target reader is handed to the delegate.
      this.begin();
      this.delegate.writeTo((BinaryBuffer)this.target);
   }

   public PendingStateHandler(BinaryBuffer reader) {
      super(reader);
   }

   /** Writes through onDispatch, this structure's write. */
   @Override
   protected void writeSeq() {
      onDispatch();
   }
}
