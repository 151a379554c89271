/*
 * Holds two ChainStep children over the shared stream. createPresenters creates and starts both
 * and clears the inherited connected flag; onStart prepares, then attaches each to the stream.
 * onStart needs createPresenters first, since it dereferences both fields.
 */
package unnamed;

import java.util.Objects;

public class TerminalTabsPresenter extends PacketBase {
   public ChainStep leftPresenter;
   public ChainStep rightPresenter;

   public TerminalTabsPresenter(BinaryBuffer buffer) {
      super(buffer);
   }

   public final void createPresenters() {
      ChainStep presenter = new ChainStep((BinaryBuffer) super.stream, (byte)0);
      this.leftPresenter = presenter;
      presenter.start();
      presenter = new ChainStep((BinaryBuffer) super.stream, (byte)0);
      this.rightPresenter = presenter;
      presenter.start();
      super.connected = false;
   }

   @Override
   public final void onDestroyView() {
      // Only checks that both presenters exist, and throws NullPointerException if
      // createPresenters never ran.
      Objects.requireNonNull(this.leftPresenter);
      Objects.requireNonNull(this.rightPresenter);
   }

   @Override
   public final void onStart() {
      this.prepare();
      this.leftPresenter.attach((BinaryBuffer) super.stream);
      this.rightPresenter.attach((BinaryBuffer) super.stream);
   }

   @Override
   public final void onStop() {
      super.connected = false;
   }

   /** Writes through onStart, this structure's write. */
   @Override
   protected void writeSeq() {
      onStart();
   }
}
