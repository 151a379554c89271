/*
 * A zero-argument action that sends one character, with its ctrl and alt flags, through the screen
 * state's sendKey callback. It then runs the state's release action for each modifier that was
 * set.
 */
package unnamed;

public final class KeyPressAction implements ValueProducer {
   public final char character;
   public final boolean ctrl;
   public final boolean alt;
   public final ScreenState callbacks;

   public KeyPressAction(char character, boolean ctrl, boolean alt, ScreenState callbacks) {
      super();
      this.character = character;
      this.ctrl = ctrl;
      this.alt = alt;
      this.callbacks = callbacks;
   }

   @Override
   public final Object produce() {
      ScreenState state = this.callbacks;
      ResultCallback3 sendKey = state.sendKey;
      char character = this.character;
      boolean ctrl = this.ctrl;
      boolean alt = this.alt;
      // The character is sent with the modifiers before they are released, and each release runs
      // only when that modifier was part of this key.
      ExtraKeys.sendChar(character, ctrl, alt, sendKey);
      if (ctrl) {
         state.releaseCtrl.produce();
      }

      if (alt) {
         state.releaseAlt.produce();
      }

      return UnitHolder.INSTANCE;
   }
}
