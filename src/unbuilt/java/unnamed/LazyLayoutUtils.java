/*
 * Helpers for a lazy paged layout: shared default parameters, an all-zero empty page, an item
 * offset calculation and a remembered value that wraps a producer action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public abstract class LazyLayoutUtils {
    public static final LazyParams DEFAULT_PARAMS = new LazyParams((byte) 0);
    public static final LazyLayoutPage EMPTY_STATE;

    static {
        TextDefaults textDefaultsSTART = TextDefaults.START;
        PageConverter pageConverter = new PageConverter((byte) 1);
        CoroutineScope coroutineScopeCreateScope = Collector.createScope(DefaultDispatcher.INSTANCE);
        long constraints = PackedConstraints.of(0, 0, 0, 0, 15);
        // Built once in the static block and shared by every user of EMPTY_STATE; its coroutine
        // scope runs on DefaultDispatcher.
        EMPTY_STATE = new LazyLayoutPage(0, 0, 0, 0, 0, 0, textDefaultsSTART, pageConverter, coroutineScopeCreateScope, DEFAULT_PARAMS, constraints);
    }

    // Offset after i items including insets, reduced by the viewport part
    // outside the clamped range; never negative.
    public static final long itemOffset(LazyLayoutPage lazyLayoutPage, int i) {
        int itemSize = lazyLayoutPage.itemSize;
        // Multiplying as long keeps large item counts from overflowing int; for example i = 3,
        // itemSize 100, spacing 10 and no insets give 3*110 - 100 = 230 before the viewport step.
        long j = (long) i * (lazyLayoutPage.spacing + itemSize) + -lazyLayoutPage.startInset + lazyLayoutPage.endInset - itemSize;
        // Takes the high 32 bits of the packed viewport size for a horizontal page and the low 32
        // bits otherwise.
        int viewport = (int) (lazyLayoutPage.orientation == Orientation.Horizontal ? lazyLayoutPage.viewportSize() >> 32 : lazyLayoutPage.viewportSize() & 0xffffffffL);
        lazyLayoutPage.layoutInfo.getClass();
        long j3 = j - (viewport - MathUtils.clamp(0, 0, viewport));
        if (j3 < 0L) {
            return 0L;
        }
        return j3;
    }

    public static final LazyIntValue rememberPicker(ValueProducer action, Composer composer) {
        Object[] objArr = new Object[0];
        StateSaver saver = LazyIntValue.DEFAULT_CONVERTER;
        boolean zChanged = ((Composer) composer).changed(0) | ((Composer) composer).changed(0.0f) | ((Composer) composer).changed(action);
        Composer composer2 = (Composer) composer;
        Object objRememberedValue = composer2.rememberedValue();
        // A new ActionWrapper is made on the first composition, when the slot is still empty, or
        // when action changes; the constant keys 0 and 0f add no change of their own.
        if (zChanged || objRememberedValue == ComposerEmptySlot.EMPTY) {
            objRememberedValue = new ActionWrapper(action, (byte) 22);
            composer2.updateRememberedValue(objRememberedValue);
        }
        LazyIntValue lazyIntValue = (LazyIntValue) CommonUtils2.rememberKeyedValueCopy(objArr, saver, (ValueProducer) objRememberedValue, composer2, 0);
        // Stores the current action on every call, so the returned value sees the latest action
        // even when the remembered wrapper is reused.
        lazyIntValue.lazyValue.setValue(action);
        return lazyIntValue;
    }
}
