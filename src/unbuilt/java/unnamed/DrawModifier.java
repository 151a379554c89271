/*
 * Operation whose draw step only commits buffer2 and ignores its other arguments. A shared
 * defaultInstance is built once with fixed constructor values.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class DrawModifier extends AbstractOp {
    public static final DrawModifier defaultInstance = new DrawModifier(0, 0, 3);

    @Override
    public final void draw(ByteSink byteSink, Applier applier, Buffer2 buffer2, Cursor2 cursor2, Scratch scratch) {
        buffer2.commit();
    }

    public DrawModifier(int first, int second, int third) {
        super(first, second, third);
    }
}
