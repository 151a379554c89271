/*
 * Builds, inside Compose, a scrollable column of menu items for a desktop screen. The items come
 * in this order: start, retry, close, reconnect, one item per element of items, then resize, key
 * event, mouse event, clipboard and focus. The class is a two-argument function that the runtime
 * calls with a Composer and change flags. invoke either emits the column node with its children or
 * skips the whole group. Each click handler is a remembered wrapper around one of the fields and
 * is rebuilt only when that field changes, so the rememberedValue calls must keep the same order
 * from one composition to the next.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class DesktopScreenContent implements Function2 {
    /**
     * invoke wraps each ValueProducer field in an ActionWrapper and attaches it to its menu item
     * through Globals.clickable. No field is called directly in this class.
     */
    public final ValueProducer onClipboard;
    public final ValueProducer onClose;
    public final ValueProducer onFocus;
    public final ValueProducer onKeyEvent;
    public final ValueProducer onMouseEvent;
    public final ValueProducer onReconnect;
    public final ValueProducer onResize;
    public final ValueProducer onRetry;
    public final ValueProducer onStart;
    /**
     * Above zero, the retry item becomes clickable; at zero or below it keeps the plain root
     * modifier. The count is also passed to the two lambdas that draw the retry item's supporting
     * and trailing parts.
     */
    public final int retryCount;
    /**
     * invoke casts this to List<MenuEntry>, so every element must be a MenuEntry or the loop
     * throws ClassCastException. An empty list produces no entry items.
     */
    public final List items;
    /**
     * Paired with each entry in an ActionDispatcher7 to form that entry's click handler.
     */
    public final ResultCallback3 renderContent;

    public DesktopScreenContent(ValueProducer onStart, int retryCount, ValueProducer onRetry, ValueProducer onClose, ValueProducer onReconnect, List items, ValueProducer onResize, ValueProducer onKeyEvent, ValueProducer onMouseEvent, ValueProducer onClipboard, ValueProducer onFocus, ResultCallback3 renderContent) {
        this.onStart = onStart;
        this.retryCount = retryCount;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.onReconnect = onReconnect;
        this.items = items;
        this.onResize = onResize;
        this.onKeyEvent = onKeyEvent;
        this.onMouseEvent = onMouseEvent;
        this.onClipboard = onClipboard;
        this.onFocus = onFocus;
        this.renderContent = renderContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composerImpl = (Composer) composer;
        // The body runs unless the low two bits of the flags equal 2, and bit 0 is passed along as
        // well. When the body does not run, skipToGroupEnd keeps the previous output in place.
        if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ScrollState controller = ShapeFactory.rememberController(composerImpl);
            Modifier root = ComposeUnits.INSTANCE;
            // The remembered controller is combined with the root modifier. The result is
            // materialized against the composer before the node is emitted.
            Modifier modifier = ShapeFactory.withController(root, controller, true);
            // Measure policy built from the default arrangement and alignment. It is set on the
            // node below, together with the composite key hash and the current composition locals.
            MeasurePolicy itemState = ItemStateFactory.create(ColorScheme.defaultArrangement, ComposeKeys.defaultAlignment, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.materializeModifier(composerImpl, modifier);
            CommonDefaults.DEFAULT.getClass();
            // Every menu item emitted between here and endNode becomes a child of this node. A
            // first composition creates the node from AlignmentSpec.nodeFactory; later
            // compositions reuse the existing node.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(AlignmentSpec.nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // These calls push the measure policy, the locals and the key hash onto the node. The
            // modifier is pushed last, after emitUnit.
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.setItemState, itemState);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.setLocals, locals);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.setKeyHash, Integer.valueOf(keyHash));
            ViewUtilsKt.emitUnit(composerImpl);
            ViewUtilsKt.emitValue(composerImpl, ComposeKeys.setModifier, materialized);
            // Click handlers are remembered and only rebuilt when their callback changes
            ValueProducer onStart = this.onStart;
            boolean startChanged = composerImpl.changed(onStart);
            Object startAction = composerImpl.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // Every handler below uses this remember pattern. A new wrapper is built when the
            // callback differs from the last composition, or when the slot still holds
            // ComposerDefaults.EMPTY on first composition. Otherwise the stored wrapper is reused,
            // so clickable receives the same object again.
            if (startChanged || startAction == empty) {
                startAction = new ActionWrapper(onStart, (byte) 9);
                composerImpl.updateRememberedValue(startAction);
            }
            AnimationDefaults.menuItem(ColorScheme.startTitle, Globals.clickable(root, false, null, null, (ValueProducer) startAction, 15), ColorScheme.startSupporting, ColorScheme.startTrailing, null, null, composerImpl, 27654, 484);
            int retryCount = this.retryCount;
            Modifier retryModifier;
            if (retryCount > 0) {
                // Each branch opens its own replace group with a different key. When retryCount
                // crosses zero, the group is replaced instead of its slots being reused, so a
                // remembered retry wrapper never lines up with the plain branch.
                composerImpl.startReplaceGroup(1731815650);
                ValueProducer onRetry = this.onRetry;
                boolean retryChanged = composerImpl.changed(onRetry);
                Object retryAction = composerImpl.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    retryAction = new ActionWrapper(onRetry, (byte) 13);
                    composerImpl.updateRememberedValue(retryAction);
                }
                retryModifier = Globals.clickable(root, false, null, null, (ValueProducer) retryAction, 15);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-913963345);
                composerImpl.endReplaceGroup();
                retryModifier = root;
            }
            // The supporting and trailing content here come from remembered lambdas that take
            // retryCount. The other fixed items use ColorScheme values instead.
            AnimationDefaults.menuItem(ColorScheme.retryTitle, retryModifier, Coroutines.rememberLambda(-836202337, new ComposeContentLambda9(retryCount, (byte) 7), composerImpl), Coroutines.rememberLambda(-201903328, new ComposeContentLambda9(retryCount, (byte) 8), composerImpl), null, null, composerImpl, 27654, 484);
            ValueProducer onClose = this.onClose;
            boolean closeChanged = composerImpl.changed(onClose);
            Object closeAction = composerImpl.rememberedValue();
            if (closeChanged || closeAction == empty) {
                closeAction = new ActionWrapper(onClose, (byte) 15);
                composerImpl.updateRememberedValue(closeAction);
            }
            AnimationDefaults.menuItem(ColorScheme.closeTitle, Globals.clickable(root, false, null, null, (ValueProducer) closeAction, 15), ColorScheme.closeSupporting, ColorScheme.closeTrailing, null, null, composerImpl, 27654, 484);
            ValueProducer onReconnect = this.onReconnect;
            boolean reconnectChanged = composerImpl.changed(onReconnect);
            Object reconnectAction = composerImpl.rememberedValue();
            if (reconnectChanged || reconnectAction == empty) {
                reconnectAction = new ActionWrapper(onReconnect, (byte) 16);
                composerImpl.updateRememberedValue(reconnectAction);
            }
            AnimationDefaults.menuItem(ColorScheme.reconnectTitle, Globals.clickable(root, false, null, null, (ValueProducer) reconnectAction, 15), ColorScheme.reconnectSupporting, ColorScheme.reconnectTrailing, null, null, composerImpl, 27654, 484);
            // One replace group wraps the whole loop, so a change in the list's length changes
            // only this group's contents. For an empty list the group opens and closes with
            // nothing inside.
            composerImpl.startReplaceGroup(-913890484);
            for (MenuEntry entry : (List<MenuEntry>) this.items) {
                ResultCallback3 renderContent = this.renderContent;
                // The non-short-circuit | runs both checks on every pass, so the composer records
                // both the callback and the entry each time. The entry is compared with
                // changedInstance.
                boolean entryChanged = composerImpl.changed(renderContent) | composerImpl.changedInstance(entry);
                Object entryAction = composerImpl.rememberedValue();
                if (entryChanged || entryAction == empty) {
                    entryAction = new ActionDispatcher7(renderContent, entry, (byte) 3);
                    composerImpl.updateRememberedValue(entryAction);
                }
                Modifier entryModifier = Globals.clickable(root, false, null, null, (ValueProducer) entryAction, 15);
                // Each entry's title comes from a remembered lambda over that entry. The
                // supporting and trailing parts are the same for every entry.
                AnimationDefaults.menuItem(Coroutines.rememberLambda(-1772438299, new ComposeLambda2(entry, (byte) 16), composerImpl), entryModifier, ColorScheme.entrySupporting, ColorScheme.entryTrailing, null, null, composerImpl, 27654, 484);
            }
            composerImpl.endReplaceGroup();
            ValueProducer onResize = this.onResize;
            boolean resizeChanged = composerImpl.changed(onResize);
            Object resizeAction = composerImpl.rememberedValue();
            if (resizeChanged || resizeAction == empty) {
                resizeAction = new ActionWrapper(onResize, (byte) 17);
                composerImpl.updateRememberedValue(resizeAction);
            }
            AnimationDefaults.menuItem(ColorScheme.resizeTitle, Globals.clickable(root, false, null, null, (ValueProducer) resizeAction, 15), ColorScheme.resizeSupporting, ColorScheme.resizeTrailing, null, null, composerImpl, 27654, 484);
            ValueProducer onKeyEvent = this.onKeyEvent;
            boolean keyEventChanged = composerImpl.changed(onKeyEvent);
            Object keyEventAction = composerImpl.rememberedValue();
            if (keyEventChanged || keyEventAction == empty) {
                keyEventAction = new ActionWrapper(onKeyEvent, (byte) 18);
                composerImpl.updateRememberedValue(keyEventAction);
            }
            AnimationDefaults.menuItem(ColorScheme.keyEventTitle, Globals.clickable(root, false, null, null, (ValueProducer) keyEventAction, 15), ColorScheme.keyEventSupporting, ColorScheme.keyEventTrailing, null, null, composerImpl, 27654, 484);
            ValueProducer onMouseEvent = this.onMouseEvent;
            boolean mouseEventChanged = composerImpl.changed(onMouseEvent);
            Object mouseEventAction = composerImpl.rememberedValue();
            if (mouseEventChanged || mouseEventAction == empty) {
                mouseEventAction = new ActionWrapper(onMouseEvent, (byte) 10);
                composerImpl.updateRememberedValue(mouseEventAction);
            }
            AnimationDefaults.menuItem(ColorScheme.mouseEventTitle, Globals.clickable(root, false, null, null, (ValueProducer) mouseEventAction, 15), ColorScheme.mouseEventSupporting, ColorScheme.mouseEventTrailing, null, null, composerImpl, 27654, 484);
            ValueProducer onClipboard = this.onClipboard;
            boolean clipboardChanged = composerImpl.changed(onClipboard);
            Object clipboardAction = composerImpl.rememberedValue();
            if (clipboardChanged || clipboardAction == empty) {
                clipboardAction = new ActionWrapper(onClipboard, (byte) 11);
                composerImpl.updateRememberedValue(clipboardAction);
            }
            AnimationDefaults.menuItem(ColorScheme.clipboardTitle, Globals.clickable(root, false, null, null, (ValueProducer) clipboardAction, 15), ColorScheme.clipboardSupporting, ColorScheme.clipboardTrailing, null, null, composerImpl, 27654, 484);
            ValueProducer onFocus = this.onFocus;
            boolean focusChanged = composerImpl.changed(onFocus);
            Object focusAction = composerImpl.rememberedValue();
            if (focusChanged || focusAction == empty) {
                focusAction = new ActionWrapper(onFocus, (byte) 12);
                composerImpl.updateRememberedValue(focusAction);
            }
            AnimationDefaults.menuItem(ColorScheme.focusTitle, Globals.clickable(root, false, null, null, (ValueProducer) focusAction, 15), ColorScheme.focusSupporting, ColorScheme.focusTrailing, null, null, composerImpl, 27654, 484);
            // Closes the column node after its last child, the focus item.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Both the executed path and the skipped path return the Unit value.
        return UnitHolder.INSTANCE;
    }
}
