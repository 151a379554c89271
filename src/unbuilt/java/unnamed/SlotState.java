/*
 * Mutable per-slot record holding a value, content lambda, modifier, density and layout
 * references, and dirty, placed and measured flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SlotState {
    public Object value;
    public Function2 content;
    public FocusEvent modifier;
    public SlotActiveState density;
    public SlotLayout layout;
    public boolean dirty;
    public boolean placed;
    public boolean measured;
}
