package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The vault list's row contents, by kind (a lazy list's item content: scope, index, composer,
 * changed flags). Kind 0 is an age identity's row (KeyScreensKt.InfoDialog) whose Delete removes
 * the identity through the view model (KeyActionContinuation variant 1); kind 1 a drive's row, the
 * vault's key row content (item, can move up, can move down) with no moves, and a divider. Kind 5,
 * built with a text and whether it is picked, is a picker row's headline (composer, changed flags):
 * the text, in bold when picked.
 */
public final class ItemContentLambda implements Function4, Function2, FunctionBase {
    public final List items;
    public final Object owner;
    public final byte kind;
    public final String text;
    public final boolean picked;

    public ItemContentLambda(List items, Object owner, byte kind) {
        this.items = items;
        this.owner = owner;
        this.kind = kind;
        this.text = null;
        this.picked = false;
    }

    public ItemContentLambda(String text, boolean picked, byte kind) {
        this.items = null;
        this.owner = null;
        this.kind = kind;
        this.text = text;
        this.picked = picked;
    }

    /**
     * The arity Compose's ComposableLambdaImpl checks when it calls its block: a list's rows are item
     * content (scope, index, composer, changed), a text is plain content (composer, changed).
     */
    @Override
    public int getArity() {
        return this.items != null ? 4 : 2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer impl = (Composer) composer;
        int flags = ((Number) changed).intValue();
        if (impl.shouldExecute((flags & 3) != 2, flags & 1)) {
            TextDrawScope.text(this.text, Modifier.Companion, 0L, 0L, this.picked ? FontWeights.BOLD : null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, impl, 0, 0, 262078);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                int position = ((Number) index).intValue();
                Composer impl = (Composer) composer;
                int flags = ((Number) changed).intValue();
                int dirty = flags;
                if ((flags & 6) == 0) {
                    dirty |= impl.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    dirty |= impl.changed(position) ? 32 : 16;
                }
                if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    AgeIdentity identity = (AgeIdentity) this.items.get(position);
                    KeyManagerViewModel viewModel = (KeyManagerViewModel) this.owner;
                    impl.startReplaceGroup(-1182453310);
                    boolean invalid = impl.changedInstance(viewModel) | impl.changedInstance(identity);
                    Object onDelete = impl.rememberedValue();
                    if (invalid || onDelete == ComposerEmptySlot.EMPTY) {
                        onDelete = new ValueProducer() {
                            @Override
                            public Object produce() {
                                BuildersKt.launch(ResultCallback3.scopeOf(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        (Function2) new KeyActionContinuation(viewModel, identity.getUuid(), null, (byte) 1));
                                return Unit.INSTANCE;
                            }
                        };
                        impl.updateRememberedValue(onDelete);
                    }
                    KeyScreensKt.InfoDialog(identity, (ValueProducer) onDelete, impl, 0);
                    IconSourceD.divider(null, 0.0F, 0L, impl, 0, 7);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                int position = ((Number) index).intValue();
                Composer impl = (Composer) composer;
                int flags = ((Number) changed).intValue();
                int dirty = flags;
                if ((flags & 6) == 0) {
                    dirty |= impl.changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    dirty |= impl.changed(position) ? 32 : 16;
                }
                if (impl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    impl.startReplaceGroup(-1182453311);
                    ((ComposableLambda) this.owner).invoke(this.items.get(position), false, false, impl, 3072);
                    IconSourceD.divider(null, 0.0F, 0L, impl, 0, 7);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ItemContentLambda kind " + this.kind + " is not in the build");
        }
    }
}
