package unnamed.layout;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * foundation-layout's column child alignment (ColumnScope {@code Modifier.align(alignment)}) under the name
 * the scale dialog builds it by (SwitchableContentLambda kind 5: its label centred in the column): hands every
 * Modifier call on to the real HorizontalAlignElement, so a Column places the child by it. In its own package
 * since unnamed.TextAlignment is the settings choice SettingsViewModel reads.
 */
public final class TextAlignment implements Modifier {
    private final HorizontalAlignElement element;

    public TextAlignment(Alignment.Horizontal alignment) {
        this.element = new HorizontalAlignElement(alignment);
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
