/*
 * Replays a call to ExtraKeys.L with a stored name and flag whenever it is invoked with a
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class IntArgComposable implements Function2 {
    public final String name;
    public final boolean flag;
    public final byte x;
    public final byte y;

    public IntArgComposable(String name, int x, int y, boolean flag) {
        this.name = name;
        this.flag = flag;
        // Narrowing to byte keeps only the low 8 bits of x and y.
        this.x = (byte) x;
        this.y = (byte) y;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        // x gets bit 0 set before AnimationDefaults.G, so 4 becomes 5; y is passed on unchanged.
        int updatedFlags = AnimationDefaults.G(this.x | 1);
        ExtraKeys.L(name, flag, composer, updatedFlags, this.y);
        return UnitHolder.INSTANCE;
    }
}
