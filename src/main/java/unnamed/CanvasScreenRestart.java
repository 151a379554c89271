package unnamed;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

/**
 * DrawRemoteBitmap's restart block: composes it again with the same arguments and the original flag
 * words (i6 holds its default bits).
 */
public final class CanvasScreenRestart implements kotlin.jvm.functions.Function2 {
    public final Bitmap bitmap;
    public final MutableState mx;
    public final boolean z;
    public final ConfigHolder2 settings;
    public final ListEvent mode;
    public final boolean z1;
    public final int i;
    public final float f;
    public final DetailEvent style;
    public final List list;
    public final ResultCallback3 wz;
    public final ResultCallback3 wz1;
    public final ValueProducer lz;
    public final Function2 a;
    public final Function2 a1;
    public final Function2 a2;
    public final Function2 a3;
    public final Function2 a4;
    public final ValueProducer lz1;
    public final ValueProducer lz3;
    public final ValueProducer lz4;
    public final ResultCallback3 wz3;
    public final ResultCallback3 wz4;
    public final ResultCallback3 wz5;
    public final ResultCallback3 wz6;
    public final ResultCallback3 wz7;
    public final ResultCallback3 wz8;
    public final ResultCallback3 wz9;
    public final ValueProducer lz5;
    public final ValueProducer lz6;
    public final CursorOverlay jj;
    public final Pair2 cj;
    public final String s;
    public final ResultCallback3 wz10;
    public final float f1;
    public final ResultCallback3 wz11;
    public final ValueHolder6 xx;
    public final ResultCallback3 wz12;
    public final ValueProducer lz7;
    public final int i1;
    public final ValueProducer lz8;
    public final CornerPosition corner;
    public final ResultCallback3 wz13;
    public final boolean z3;
    public final String s1;
    public final int i2;
    public final int i3;
    public final int i4;
    public final int i5;
    public final int i6;

    public CanvasScreenRestart(Bitmap bitmap, MutableState mx, boolean z, ConfigHolder2 settings, ListEvent mode, boolean z1, int
            i, float f, DetailEvent style, List list, ResultCallback3 wz, ResultCallback3 wz1, ValueProducer lz,
            Function2 a, Function2 a1, Function2 a2, Function2 a3, Function2 a4, ValueProducer lz1,
            ValueProducer lz3, ValueProducer lz4, ResultCallback3 wz3, ResultCallback3 wz4, ResultCallback3 wz5,
            ResultCallback3 wz6, ResultCallback3 wz7, ResultCallback3 wz8, ResultCallback3 wz9, ValueProducer
            lz5, ValueProducer lz6, CursorOverlay jj, Pair2 cj, String s, ResultCallback3 wz10, float f1,
            ResultCallback3 wz11, ValueHolder6 xx, ResultCallback3 wz12, ValueProducer lz7, int i1,
            ValueProducer lz8, CornerPosition corner, ResultCallback3 wz13, boolean z3, String s1, int i2, int
            i3, int i4, int i5, int i6) {
        this.bitmap = bitmap;
        this.mx = mx;
        this.z = z;
        this.settings = settings;
        this.mode = mode;
        this.z1 = z1;
        this.i = i;
        this.f = f;
        this.style = style;
        this.list = list;
        this.wz = wz;
        this.wz1 = wz1;
        this.lz = lz;
        this.a = a;
        this.a1 = a1;
        this.a2 = a2;
        this.a3 = a3;
        this.a4 = a4;
        this.lz1 = lz1;
        this.lz3 = lz3;
        this.lz4 = lz4;
        this.wz3 = wz3;
        this.wz4 = wz4;
        this.wz5 = wz5;
        this.wz6 = wz6;
        this.wz7 = wz7;
        this.wz8 = wz8;
        this.wz9 = wz9;
        this.lz5 = lz5;
        this.lz6 = lz6;
        this.jj = jj;
        this.cj = cj;
        this.s = s;
        this.wz10 = wz10;
        this.f1 = f1;
        this.wz11 = wz11;
        this.xx = xx;
        this.wz12 = wz12;
        this.lz7 = lz7;
        this.i1 = i1;
        this.lz8 = lz8;
        this.corner = corner;
        this.wz13 = wz13;
        this.z3 = z3;
        this.s1 = s1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ConnectionStatusKt.DrawRemoteBitmap(this.bitmap, this.mx, this.z, this.settings, this.mode, this.z1, this.i, this.f, this.style,
                this.list, this.wz, this.wz1, this.lz, this.a, this.a1, this.a2, this.a3, this.a4, this.lz1,
                this.lz3, this.lz4, this.wz3, this.wz4, this.wz5, this.wz6, this.wz7, this.wz8, this.wz9, this.lz5,
                this.lz6, this.jj, this.cj, this.s, this.wz10, this.f1, this.wz11, this.xx, this.wz12, this.lz7,
                this.i1, this.lz8, this.corner, this.wz13, this.z3, this.s1, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.i2 | 1), RecomposeScopeImplKt.updateChangedFlags(this.i3),
                RecomposeScopeImplKt.updateChangedFlags(this.i4), RecomposeScopeImplKt.updateChangedFlags(this.i5),
                this.i6);
        return Unit.INSTANCE;
    }
}
