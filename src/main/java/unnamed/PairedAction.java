package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The key screens' confirm dialog content (the seven-argument constructor), and the terminal options sheet's
 * items over a tab and a text, each closing the sheet first: kind 17 opens the session manager's session
 * [text] of the server in a new tab of the tab's profile (TerminalViewModel.openTab); kind 18 hands the tab
 * and its manager's session name to the sheet's action (the screen's rename dialog).
 */
public final class PairedAction implements Function2, ValueProducer {
   public final ResultCallback3 $target;
   public final ValueProducer $bus;
   public final String $state;
   public final String $title;
   public final String $hintResId;
   public final byte $key;
   public final byte $host;
   private final int keyFlags;
   private final int hostFlags;
   public ValueProducer onDismiss;
   public Function2 action;
   public TerminalViewModel viewModel;
   public CommandSession session;
   public String text;

   /**
    * key and host are narrowed to byte, so values outside -128..127 wrap; 200 becomes -56.
    */
   public PairedAction(ResultCallback3 target, ValueProducer bus, String state, String title, String hintResId, int key, int host) {
      super();
      this.$target = target;
      this.$bus = bus;
      this.$state = state;
      this.$title = title;
      this.$hintResId = hintResId;
      this.$key = (byte)key;
      this.$host = (byte)host;
      this.keyFlags = key;
      this.hostFlags = host;
   }

   /** Kind 18: the sheet's action handed the tab and the text. */
   public PairedAction(ValueProducer onDismiss, Function2 action, CommandSession session, String text, byte kind) {
      this(null, null, null, null, null, kind, 0);
      this.onDismiss = onDismiss;
      this.action = action;
      this.session = session;
      this.text = text;
   }

   /** Kind 17: the view model opens the text (a session on the server) in a new tab of the tab's profile. */
   public PairedAction(ValueProducer onDismiss, TerminalViewModel viewModel, CommandSession session, String text, byte kind) {
      this(null, null, null, null, null, kind, 0);
      this.onDismiss = onDismiss;
      this.viewModel = viewModel;
      this.session = session;
      this.text = text;
   }

   /** The sheet's kinds: the sheet closed, then the tab and text handed on (18) or opened (17). */
   @Override
   public final Object produce() {
      this.onDismiss.invoke();
      if (this.$key == 18) {
         this.action.invoke(this.session, this.text);
      } else {
         this.viewModel.openTab(this.session.profileId, this.session.type, this.text);
      }
      return UnitHolder.INSTANCE;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The full int key is used before bit 0 is set, so no bits are lost.
      int flags = NodeProcessorKt.updateChangedFlags(this.keyFlags | 1);
      // Always returns the shared unit after rendering.
      KeyScreensKt.ConfirmDialog(this.$target, this.$bus, this.$state, this.$title, this.$hintResId, composer, flags, this.hostFlags);
      return UnitHolder.INSTANCE;
   }
}
