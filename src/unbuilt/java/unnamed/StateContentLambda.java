package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import androidx.compose.ui.text.TextLayoutResult;

public final class StateContentLambda implements Function2 {
    public final byte variant;
    public final Session2 state;
    public final ComposableLambda content;

    public StateContentLambda(ComposableLambda content, Session2 state) {
        this.variant = 2;
        this.content = content;
        this.state = state;
    }

    public StateContentLambda(Session2 state, ComposableLambda content, int i, byte variant) {
        this.variant = variant;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                Integer changedMarker = (Integer) p2;
                changedMarker.getClass();
                VncIconsAndUtils.ErrorSnackbarHost(this.state, this.content, composer, AnimationDefaults.changedFlags(49));
                return UnitHolder.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                Integer changedMarker = (Integer) p2;
                changedMarker.getClass();
                VncIconsAndUtils.ErrorSnackbarHostWrapper(this.state, this.content, composer, AnimationDefaults.changedFlags(49));
                return UnitHolder.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                Integer changedMarker = (Integer) p2;
                boolean hasHighBit = (changedMarker.intValue() & 3) != 2;
                int gestureKey = changedMarker.intValue() & 1;
                Composer c = (Composer) composer;
                if (c.shouldExecute(hasHighBit, gestureKey)) {
                    this.content.invoke(c, 0);
                    if (this.state.isActive() && (Boolean) this.state.expanded.getValue()) {
                        SessionState3 sel = this.state.getSelection();
                        if (sel != null && !Objects2.areEqual(sel.start, sel.end)) {
                            c.startReplaceableGroup(1202520707);
                            SessionState3 select = this.state.getSelection();
                            if (select == null) {
                                c.startReplaceableGroup(-1376563746);
                                c.endReplaceGroup();
                            } else {
                                c.startReplaceableGroup(-1376563745);
                                c.startReplaceableGroup(1202522235);
                                List<Boolean> handles = AndroidHelpers.listOfAll(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int i = 0;
                                int n = handles.size();
                                while (i < n) {
                                    final Boolean boxedHandle = handles.get(i);
                                    final boolean startHandle = boxedHandle;
                                    boolean invalidKey = c.changed(startHandle);
                                    Object rememberedValue = c.rememberedValue();
                                    if (invalidKey || rememberedValue == ComposerCompanion.EMPTY) {
                                        rememberedValue = new ToggleCallbacks(startHandle, this.state);
                                        c.updateRememberedValue(rememberedValue);
                                    }
                                    StreamCallbacks cb = (StreamCallbacks) rememberedValue;
                                    invalidKey = c.changed(startHandle);
                                    rememberedValue = c.rememberedValue();
                                    if (invalidKey || rememberedValue == ComposerCompanion.EMPTY) {
                                        rememberedValue = startHandle ? new AnchorLambda(this.state, (byte) 1) : new AnchorLambda(this.state, (byte) 0);
                                        c.updateRememberedValue(rememberedValue);
                                    }
                                    ValueProducer endPos = (ValueProducer) rememberedValue;
                                    TextDirection direction = startHandle ? select.start.direction : select.end.direction;
                                    float x = 0.0f;
                                    if (startHandle) {
                                        SessionState3 range = this.state.getSelection();
                                        if (range != null) {
                                            AnchorInfo startAnchor = range.start;
                                            CachedLayout layout = this.state.layoutFor(startAnchor);
                                            if (layout != null) {
                                                int offset = startAnchor.offset;
                                                TextLayoutResult l = (TextLayoutResult) layout.lines.get();
                                                if (l != null) {
                                                    x = TypefaceCompatBase.getCursorXForOffset(l, offset);
                                                }
                                            }
                                        }
                                    } else {
                                        SessionState3 range = this.state.getSelection();
                                        if (range != null) {
                                            AnchorInfo endAnchor = range.end;
                                            CachedLayout layout = this.state.layoutFor(endAnchor);
                                            if (layout != null) {
                                                int offset = endAnchor.offset;
                                                TextLayoutResult l = (TextLayoutResult) layout.lines.get();
                                                if (l != null) {
                                                    x = TypefaceCompatBase.getCursorXForOffset(l, offset);
                                                }
                                            }
                                        }
                                    }

                                    ProducerWrapper yProvider = new ProducerWrapper(endPos);
                                    boolean invertY = select.reversed;

                                    invalidKey = c.changed(cb);
                                    rememberedValue = c.rememberedValue();
                                    if (invalidKey || rememberedValue == ComposerCompanion.EMPTY) {
                                        rememberedValue = new PointerHandler(cb, (byte) 0);
                                        c.updateRememberedValue(rememberedValue);
                                    }
                                    final PointerInputEventHandler fn = (PointerInputEventHandler) rememberedValue;
                                    Modifier coreModifier = DefaultDispatcher.create(ComposeUnits.INSTANCE, cb, fn);

                                    ShapeFactory.createShape(yProvider, startHandle, direction, invertY, 0L, x, coreModifier, c, 0);
                                    i += 1;
                                }
                                c.endReplaceGroup();
                                c.endReplaceGroup();
                            }
                            c.endReplaceGroup();
                        } else {
                            c.startReplaceableGroup(-1374590254);
                            c.endReplaceGroup();
                        }
                    } else {
                        c.startReplaceableGroup(-1374590254);
                        c.endReplaceGroup();
                    }
                } else {
                    c.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
