package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty Modifier (Modifier.Companion) under the holder name the composables read it from and declare
 * it as (`Companion modifier = Companion.INSTANCE`): Modifier.Companion is final, so the holder is a
 * Modifier whose every member hands on to it. (Inside this body `Companion` names the inherited
 * Modifier.Companion, hence the qualified name.)
 */
public final class Companion implements Modifier {
    public static final unnamed.Companion INSTANCE = new unnamed.Companion();
    public static final unnamed.Companion Default = INSTANCE;
    public static final unnamed.Companion a = INSTANCE;
    public static final unnamed.Companion emptyModifier = INSTANCE;

    private Companion() {
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return Modifier.Companion.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return Modifier.Companion.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return Modifier.Companion.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return Modifier.Companion.all(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        return Modifier.Companion.then(other);
    }
}
