package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * compose-ui's zIndex modifier ({@code Modifier.zIndex(zIndex)}) under the name the row editor builds
 * it by: hands every Modifier call on to the real one, so the child is drawn above its siblings of
 * lower zIndex.
 */
public final class ZIndexElement implements Modifier {
    private final Modifier element;

    public ZIndexElement(float zIndex) {
        this.element = ZIndexModifierKt.zIndex(Modifier.Companion, zIndex);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return element.all(predicate);
    }
}
