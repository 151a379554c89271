/*
 * Watches a stream of terminal output bytes for DEC private mode sequences, ESC [ ? n ; n h to set
 * and ESC [ ? n ; n l to reset. It turns each one into StateFlow values for mouse tracking,
 * alternate screen, bracketed paste and application cursor keys. feed walks a five-state machine
 * whose state and partial number live in fields. Because of this, a sequence split across two feed
 * calls is still recognized. Any byte that does not fit the pattern sends the machine back to
 * GROUND. setMode keeps sets of the active mouse and alternate-screen modes, so those flags stay
 * true while any mode in their group is still on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AnsiEscapeParser {
   /**
    * Modes 1000, 1002 and 1003 all count as mouse tracking; the parser treats them as one group.
    */
   public static final Set mouseModes = ArrayUtils.toSet(new Integer[]{1000, 1002, 1003});
   /**
    * Modes 1049, 1047 and 47 each switch to the alternate screen; any one still set keeps
    * altScreen true.
    */
   public static final Set altScreenModes = ArrayUtils.toSet(new Integer[]{1049, 1047, 47});
   public int paramValue;
   /**
    * Kept between feed calls so a sequence cut at a chunk boundary resumes where it stopped.
    */
   public AnsiState state = AnsiState.GROUND;
   public final ArrayList<Integer> params = new ArrayList<>();
   public final LinkedHashSet<Integer> activeMouseModes = new LinkedHashSet<>();
   public final MutableStateFlow mouseTracking;
   public final StateFlow mouseTrackingFlow;
   public final MutableStateFlow mouseModesState;
   public final StateFlow mouseModesFlow;
   public final MutableStateFlow bracketedPaste;
   public final StateFlow bracketedPasteFlow;
   public final LinkedHashSet<Integer> activeAltScreenModes;
   public final MutableStateFlow altScreen;
   public final StateFlow altScreenFlow;
   public final MutableStateFlow applicationCursorKeys;
   public final StateFlow applicationCursorKeysFlow;

   public AnsiEscapeParser() {
      Boolean off = Boolean.FALSE;
      mouseTracking = StateFlowKt.MutableStateFlow(off);
      mouseTrackingFlow = FlowKt.asStateFlow(mouseTracking);
      // Starts as null rather than an empty set, so collectors see no mode set until the first
      // mouse mode change.
      mouseModesState = StateFlowKt.MutableStateFlow(null);
      mouseModesFlow = FlowKt.asStateFlow(mouseModesState);
      bracketedPaste = StateFlowKt.MutableStateFlow(off);
      bracketedPasteFlow = FlowKt.asStateFlow(bracketedPaste);
      activeAltScreenModes = new LinkedHashSet<>();
      altScreen = StateFlowKt.MutableStateFlow(off);
      altScreenFlow = FlowKt.asStateFlow(altScreen);
      applicationCursorKeys = StateFlowKt.MutableStateFlow(off);
      applicationCursorKeysFlow = FlowKt.asStateFlow(applicationCursorKeys);
   }

   // Tracks DEC private mode sequences of the form ESC [ ? n ; n h / l
   public final void feed(int offset, int length, byte[] data) {
      int end = length + offset;

      for (int i = offset; i < end; ++i) {
         // Masking to 0..255 undoes Java's signed bytes so the checks below compare real byte
         // values.
         int b = data[i] & 255;
         switch (this.state.ordinal()) {
            case 0:
               if (b == 27) {
                  this.state = AnsiState.ESC;
               }
               break;
            case 1:
               if (b == 91) {
                  this.state = AnsiState.BRACKET;
               } else {
                  this.state = AnsiState.GROUND;
               }
               break;
            case 2:
               if (b == 63) {
                  this.paramValue = 0;
                  this.state = AnsiState.QUESTION;
               } else {
                  this.state = AnsiState.GROUND;
               }
               break;
            case 3:
               // A digit is required right after '?'; a sequence such as ESC [ ? h with no number
               // is dropped.
               if (48 <= b && b < 58) {
                  this.paramValue = b - 48;
                  // Cleared at the first digit so numbers left over from an aborted sequence never
                  // reach setMode.
                  this.params.clear();
                  this.state = AnsiState.DIGITS;
               } else {
                  this.state = AnsiState.GROUND;
               }
               break;
            case 4:
               if (48 <= b && b < 58) {
                  // Builds the number one digit at a time: for 1049 the value goes 1, 10, 104,
                  // 1049. There is no upper bound, so very long digit runs wrap the int.
                  this.paramValue = (b - 48) + this.paramValue * 10;
               } else if (b == 59) {
                  // A semicolon closes one number and starts the next, so ESC [ ? 1000 ; 1006 h
                  // yields params 1000 and 1006.
                  this.params.add(Integer.valueOf(this.paramValue));
                  this.paramValue = 0;
               } else if (b == 104) {
                  this.params.add(Integer.valueOf(this.paramValue));

                  for (Integer param : this.params) {
                     this.setMode(param.intValue(), true);
                  }

                  this.params.clear();
                  this.state = AnsiState.GROUND;
               } else if (b == 108) {
                  this.params.add(Integer.valueOf(this.paramValue));

                  for (Integer param : this.params) {
                     this.setMode(param.intValue(), false);
                  }

                  this.params.clear();
                  this.state = AnsiState.GROUND;
               } else {
                  this.params.clear();
                  this.state = AnsiState.GROUND;
               }
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

      }

   }

   public final void setMode(int mode, boolean enable) {
      if (mouseModes.contains(mode)) {
         LinkedHashSet<Integer> active = this.activeMouseModes;
         Integer boxed = mode;
         if (enable) {
            active.add(boxed);
         } else {
            active.remove(boxed);
         }

         // Tracking stays on while any mouse mode remains. For example, enable 1000 and 1002, then
         // disable 1000, and tracking stays true.
         Boolean tracking = !active.isEmpty();
         this.mouseTracking.setValue(tracking);
         // Publishes the set of mouse modes that are still active, so collectors can tell which
         // modes are on.
         this.mouseModesState.setValue(CollectionUtils.toSet(active));
      } else if (altScreenModes.contains(mode)) {
         LinkedHashSet<Integer> active = this.activeAltScreenModes;
         Integer boxed = mode;
         if (enable) {
            active.add(boxed);
         } else {
            active.remove(boxed);
         }

         Boolean alternate = !active.isEmpty();
         this.altScreen.setValue(alternate);
      } else if (mode == 2004) {
         this.bracketedPaste.setValue(enable);
      } else if (mode == 1) {
         this.applicationCursorKeys.setValue(enable);
      }

   }
}
