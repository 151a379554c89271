/*
 * Immutable holder that groups one TerminalEmulator, five CoroutineScope fields and a
 * ComposeLambda7 callback, with equals, hashCode and toString written out by hand. Callers read
 * the public final fields directly; the class has no other behaviour.
 */
package unnamed;

import org.talrelix.terminal.TerminalEmulator;
import kotlinx.coroutines.CoroutineScope;

public final class AgentHandles {
    public final TerminalEmulator emulator;
    public final CoroutineScope mouseMode;
    public final CoroutineScope activeMouseMode;
    public final CoroutineScope bracketPasteMode;
    public final CoroutineScope altScreen;
    public final CoroutineScope cursorKeyAppMode;
    public final ComposeLambda7 feedOutput;

    public AgentHandles(TerminalEmulator emulator, CoroutineScope mouseMode, CoroutineScope activeMouseMode,
            CoroutineScope bracketPasteMode, CoroutineScope altScreen, CoroutineScope cursorKeyAppMode,
            ComposeLambda7 feedOutput) {
        this.emulator = emulator;
        this.mouseMode = mouseMode;
        this.activeMouseMode = activeMouseMode;
        this.bracketPasteMode = bracketPasteMode;
        this.altScreen = altScreen;
        this.cursorKeyAppMode = cursorKeyAppMode;
        this.feedOutput = feedOutput;
    }

    @Override
    public final boolean equals(Object p1) {
      // The emulator is compared with equals, but the five scopes and feedOutput are compared by
      // reference, so holders built from distinct yet equal scope objects are unequal. The checks
      // stop at the first mismatch.
      if (this != p1) {
         if (p1 instanceof AgentHandles) {
            AgentHandles other = (AgentHandles) p1;
            if (this.emulator.equals(other.emulator)) {
               if (this.mouseMode != other.mouseMode) {
                  return false;
               } else if (this.activeMouseMode != other.activeMouseMode) {
                  return false;
               } else if (this.bracketPasteMode != other.bracketPasteMode) {
                  return false;
               } else if (this.altScreen != other.altScreen) {
                  return false;
               } else if (this.cursorKeyAppMode != other.cursorKeyAppMode) {
                  return false;
               } else {
                  return this.feedOutput == other.feedOutput;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31, then adds feedOutput's hash
      // unmultiplied at the end. Every field's hashCode is called, so none may be null. Same
      // references give the same hash codes, which keeps this consistent with equals.
      return this.feedOutput.hashCode()
         + (
            (
                  ((((((this.emulator.hashCode() * 31 + this.mouseMode.hashCode()) * 31 + this.activeMouseMode.hashCode()) * 31 + this.bracketPasteMode.hashCode())
                           * 31
                        + this.altScreen.hashCode())
                     * 31
                  + this.cursorKeyAppMode.hashCode())
               * 31
         )));
   }

   @Override
   public final String toString() {
      // Lists all seven fields in declaration order, using each field's own toString.
      return "AgentHandles(emulator="
         + this.emulator
         + ", mouseMode="
         + this.mouseMode
         + ", activeMouseMode="
         + this.activeMouseMode
         + ", bracketPasteMode="
         + this.bracketPasteMode
         + ", altScreen="
         + this.altScreen
         + ", cursorKeyAppMode="
         + this.cursorKeyAppMode
         + ", feedOutput="
         + this.feedOutput
         + ")";
   }
}
