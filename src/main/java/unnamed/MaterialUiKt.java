package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Trace;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.semantics.SemanticsOwner;

import java.util.Arrays;
import java.util.List;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.foundation.FocusableKt;

/**
 * Holds shared design tokens, alignments, composable bodies and sentinel objects, plus composables
 * and geometry, scanning and semantics helpers that use them.
 */
public abstract class MaterialUiKt {
    /** The certificate-authority list header's add-button icon (PeerListNames.kt). */
    public static final kotlin.jvm.functions.Function2 addIconContent = PeerListNamesKt.caAddIconContent;
    /** The certificate-authority delete prompt's text (PeerListNames.kt). */
    public static final kotlin.jvm.functions.Function2 deleteIconContent = PeerListNamesKt.caDeleteTextContent;

    /**
     * Returns a state for color, tied to key. When enabled, it is created through rememberSaveable
     * with GestureOutputs.SAVER; otherwise a plain remembered instance is used. Each branch has
     * its own replace group, so toggling enabled switches to a separate slot instead of reading
     * the other branch's value.
     */
    public static final GestureOutputs rememberStyledValue(String key, Pair2 color, boolean enabled, Composer composer, int $changed) {
        // A null key throws here, before anything is remembered.
        key.getClass();
        Object emptyMarker = Composables.emptySlot;
        GestureOutputs state;
        if (enabled) {
            Composer composer2 = (Composer) composer;
            composer2.startReplaceGroup(-1184051681);
            Object[] inputs = new Object[0];
            // The initializer is rebuilt when the caller's bits for color report a change, or when
            // those bits are inconclusive and the composer's own comparison finds one.
            boolean $dirty = ($changed & 112 ^ 48) > 32 && composer2.changed(color) || ($changed & 48) == 32;
            Object it$iv = composer2.rememberedValue();
            if ($dirty || it$iv == emptyMarker) {
                it$iv = new TransactionWrapper(color, (byte) 9);
                composer2.updateRememberedValue(it$iv);
            }
            ValueProducer init = (ValueProducer) it$iv;
            state = (GestureOutputs) UiHelpers.rememberSaveable(inputs, GestureOutputs.SAVER, init, composer2, 0);
            composer2.endReplaceGroup();
        } else {
            Composer composer2 = (Composer) composer;
            composer2.startReplaceGroup(-1183896123);
            Object it$iv2 = composer2.rememberedValue();
            if (it$iv2 == emptyMarker) {
                it$iv2 = new GestureOutputs(color);
                composer2.updateRememberedValue(it$iv2);
            }
            state = (GestureOutputs) it$iv2;
            composer2.endReplaceGroup();
        }
        state.getClass();
        // A new key resets the state to color right away and returns, which skips the pending
        // check below.
        if (!CommonHelpers.areEqual(state.key, key)) {
            state.key = key;
            state.update(color, false);
            return state;
        }
        // With the same key, color replaces the current value only when pending is false; while
        // pending is set, a new color is ignored.
        if (!state.pending && !color.equals(state.getCurrentValue())) {
            state.update(color, false);
        }
        return state;
    }

    public static final void IndicatorContent(GestureOutputs thumb, Pair2 trackBounds, boolean indicatorScale, int cornerSize, int borderSize, boolean hasAnchors, Composer composer, int $changed, int $default) {
        trackBounds.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(167774296);
        int $dirty;
        // Each parameter has a 3-bit field in $changed, starting at bit 1. When the caller left a
        // field at 0, the composer compares the value and writes 4 for changed or 2 for unchanged.
        // Bit 0 forces execution.
        if (($changed & 6) == 0) {
            $dirty = (composer2.changedInstance(thumb) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.changed(trackBounds) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(indicatorScale) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.changed(cornerSize) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer2.changed(borderSize) ? 16384 : 8192;
        }
        // Bit 32 of $default marks hasAnchors as omitted. It is given both bits so it counts as
        // unchanged in the skip test, and it takes false below.
        int anchorsDefault = $default & 32;
        if (anchorsDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer2.changed(hasAnchors) ? 131072 : 65536;
        }
        boolean anchors;
        // The body is skipped only when bit 0 is clear and every field shows the unchanged bit;
        // 74898 is that bit set in all six fields.
        if (composer2.shouldExecute(($dirty & 74899) != 74898, $dirty & 1)) {
            if (anchorsDefault != 0) {
                hasAnchors = false;
            }
            // The effect restarts whenever any of these seven keys changes, including the owner's
            // state and the thumb size.
            Object[] keys = new Object[7];
            keys[0] = trackBounds;
            keys[1] = indicatorScale;
            keys[2] = thumb.owner.getState();
            long size = thumb.getSize();
            keys[3] = new ColorState(size);
            keys[4] = cornerSize;
            keys[5] = borderSize;
            keys[6] = hasAnchors;
            // The effect lambda is rebuilt only when a parameter it captures was reported changed;
            // otherwise the remembered one is passed again.
            boolean invalid$iv$iv = ($dirty & 112) == 32 | (($dirty & 896) == 256 | composer2.changedInstance(thumb)) | ($dirty & 7168) == 2048
                    | ($dirty & 57344) == 16384 | ($dirty & 458752) == 131072;
            Object it$iv$iv = composer2.rememberedValue();
            if (!invalid$iv$iv && it$iv$iv != Composables.emptySlot) {
                anchors = hasAnchors;
            } else {
                ScaleToFitContinuation effect = new ScaleToFitContinuation(indicatorScale, thumb, trackBounds, cornerSize, borderSize, anchors = hasAnchors, null);
                composer2.updateRememberedValue(effect);
                it$iv$iv = effect;
            }
            Effects.launchedEffect(keys, (Function2) it$iv$iv, composer2);
        } else {
            composer2.skipToGroupEnd();
            anchors = hasAnchors;
        }
        ScopeUpdateScope endRestartGroup$iv = composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // The restart lambda gets the original $changed and $default, so omitted parameters
            // are defaulted again when it runs.
            endRestartGroup$iv.updateScope(new ScaleChangeLambda(thumb, trackBounds, indicatorScale, cornerSize, borderSize, anchors, $changed, $default));
        }
    }

    public static final void AnimatedPanelContent(FocusRequester viewModel, Function1 onDismiss, boolean hasOnDismiss, ValueProducer confirmAction, Function1 closeConfirm, Function1 undoRemove, ValueProducer overlayVisible, Function1 dismissConfirm, Composer composer, int $changed) {
        viewModel.getClass();
        onDismiss.getClass();
        confirmAction.getClass();
        closeConfirm.getClass();
        undoRemove.getClass();
        overlayVisible.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(-1142573323);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(viewModel) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= composer2.changedInstance(onDismiss) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(hasOnDismiss) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.changedInstance(confirmAction) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer2.changedInstance(closeConfirm) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composer2.changedInstance(undoRemove) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= composer2.changedInstance(overlayVisible) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= composer2.changedInstance(dismissConfirm) ? 8388608 : 4194304;
        }
        // 4793490 is the unchanged bit set in all eight parameter fields.
        if (composer2.shouldExecute(($dirty & 4793491) != 4793490, $dirty & 1)) {
            Object it$iv = composer2.rememberedValue();
            Object emptyMarker = Composables.emptySlot;
            if (it$iv == emptyMarker) {
                // ReusableState and fullState are created once for this slot and kept across
                // recompositions; their initial values are not computed again.
                it$iv = new RegistryHolder();
                composer2.updateRememberedValue(it$iv);
            }
            RegistryHolder rememberedIconState = (RegistryHolder) it$iv;
            Object it$iv$iv = composer2.rememberedValue();
            if (it$iv$iv == emptyMarker) {
                it$iv$iv = MutableStateFactory.mutableStateOf(new EditableText(4, "", RangeUtils.createTextRange(0, 0)));
                composer2.updateRememberedValue(it$iv$iv);
            }
            MutableState fullState = (MutableState) it$iv$iv;
            // Callbacks and flags go through rememberMutableState, and the key handler and content
            // lambda take these state objects. Those are rebuilt only when composer.changed
            // reports one of the state objects as changed.
            MutableState onCloseState = MutableStateFactory.rememberMutableState(hasOnDismiss, composer2);
            MutableState onActionState = MutableStateFactory.rememberMutableState(confirmAction, composer2);
            MutableState onLeadingIconState = MutableStateFactory.rememberMutableState(closeConfirm, composer2);
            MutableState onTrailingIconState = MutableStateFactory.rememberMutableState(undoRemove, composer2);
            MutableState onExpandedChangeState = MutableStateFactory.rememberMutableState(overlayVisible, composer2);
            MutableState expandedState = MutableStateFactory.rememberMutableState(dismissConfirm, composer2);
            Modifier modifier = SizeConvertKt.clip(SizeModifiers.size(ModifierCompanion.INSTANCE, 1.0f), viewModel);
            // onDismiss is wrapped once and wrapped again only when its field reports a change.
            boolean invalid$iv$iv = ($dirty & 112) == 32;
            Object it$iv$iv2 = composer2.rememberedValue();
            if (invalid$iv$iv || it$iv$iv2 == emptyMarker) {
                it$iv$iv2 = new CallbackForwarder(onDismiss, (byte) 11);
                composer2.updateRememberedValue(it$iv$iv2);
            }
            Modifier modifier2 = CommonHelpers.withHandler(modifier, (Function1) it$iv$iv2);
            boolean invalid$iv$iv2 = composer2.changedInstance(rememberedIconState) | composer2.changed(onCloseState) | composer2.changed(onActionState)
                    | composer2.changed(onLeadingIconState) | composer2.changed(onTrailingIconState) | composer2.changed(onExpandedChangeState)
                    | composer2.changed(expandedState);
            Object it$iv2 = composer2.rememberedValue();
            if (invalid$iv$iv2 || it$iv2 == emptyMarker) {
                it$iv2 = new KeyEventHandler4(rememberedIconState, onCloseState, onActionState, onLeadingIconState, onTrailingIconState, onExpandedChangeState, expandedState, fullState);
                composer2.updateRememberedValue(it$iv2);
            }
            Modifier modifier3 = LayoutModifiers.withKeyHandler(modifier2, (Function1) it$iv2);
            MathUtils.setContent(ComposableLambdas.rememberComposableLambda(1608164086, new PanelContentLambda(rememberedIconState, onCloseState, onActionState, onLeadingIconState, onTrailingIconState, onExpandedChangeState, modifier3, fullState), composer2), composer2, 6);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope(new ViewportPanelLambda(viewModel, onDismiss, hasOnDismiss, confirmAction, closeConfirm, undoRemove, overlayVisible, dismissConfirm, $changed));
        }
    }

    /**
     * With 36 parameters, change information spans four words. $changed to $changed3 hold up to
     * ten 3-bit fields each, and $default and $default1 mark omitted parameters.
     */
    public static final void BitmapOverlayContent(Bitmap bitmap, GestureOutputs viewportState, String contentDescription, float contentScale, ValueHolder6 scaleMode, boolean clipImageBounds, boolean autoSize, boolean showFullImage, float viewportHorizontalPadding, float viewportVerticalPadding, Integer borderIndex, MutableState viewportDimens, boolean isVertical, CursorOverlay paintableRegion, Pair2 isScreenReader, boolean isPassThrough, boolean applyHdrTransform, boolean forceRedraw, FocusRequester viewModel, Function1 showPlatformSoftwareKeyboard, ValueProducer onKeyEvent, ValueProducer onSpanEdit, Function2 onTapCallback, Function2 onLongTapCallback, Function2 onPanCallback, Function2 onScrollCallback, Function2 onPinchCallback, ValueProducer onDragBegin, ValueProducer onDrag, ValueProducer onDragEnd, Function1 onDragCancel, Function1 onZoomChanged, Function1 onDynamicRangeChanged, Object contentKey, FourArgFunction dismissGesture, Modifier modifier, Composer composer, int $changed, int $changed1, int $changed2, int $changed3, int $default, int $default1) {
        viewModel.getClass();
        showPlatformSoftwareKeyboard.getClass();
        onKeyEvent.getClass();
        onTapCallback.getClass();
        onPanCallback.getClass();
        onScrollCallback.getClass();
        onPinchCallback.getClass();
        onDragBegin.getClass();
        onDrag.getClass();
        onDragEnd.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(648287319);
        int $dirty = ($changed & 6) == 0 ? (composer2.changedInstance(bitmap) ? 4 : 2) | $changed : $changed;
        if (($changed & 48) == 0) {
            $dirty |= composer2.changedInstance(viewportState) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer2.changed(contentDescription) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= composer2.changed(contentScale) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= composer2.changed(scaleMode) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= composer2.changed(clipImageBounds) ? 131072 : 65536;
        }
        int autoSizeDefault = $default & 64;
        if (autoSizeDefault != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= composer2.changed(autoSize) ? 1048576 : 524288;
        }
        int showFullImageDefault = $default & 128;
        if (showFullImageDefault != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= composer2.changed(showFullImage) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= composer2.changed(viewportHorizontalPadding) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= composer2.changed(viewportVerticalPadding) ? 536870912 : 268435456;
        }
        int borderIndexDefault = $default & 1024;
        int $dirty1;
        if (borderIndexDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composer2.changed(borderIndex) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        int viewportDimensDefault = $default & 2048;
        if (viewportDimensDefault != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= composer2.changed(viewportDimens) ? 32 : 16;
        }
        if (($changed1 & 384) == 0) {
            $dirty1 |= composer2.changed(isVertical) ? 256 : 128;
        }
        if (($changed1 & 3072) == 0) {
            // When bit 4096 is set in $changed1, paintableRegion is compared by identity instead
            // of equals. dismissGesture does the same with bit 32768 of $changed3.
            $dirty1 |= (($changed1 & 4096) == 0 ? composer2.changed(paintableRegion) : composer2.changedInstance(paintableRegion)) ? 2048 : 1024;
        }
        if (($changed1 & 24576) == 0) {
            $dirty1 |= composer2.changed(isScreenReader) ? 16384 : 8192;
        }
        int isPassThroughDefault = $default & 32768;
        if (isPassThroughDefault != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= composer2.changed(isPassThrough) ? 131072 : 65536;
        }
        int applyHdrDefault = $default & 65536;
        if (applyHdrDefault != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= composer2.changed(applyHdrTransform) ? 1048576 : 524288;
        }
        int forceRedrawDefault = $default & 131072;
        if (forceRedrawDefault != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            $dirty1 |= composer2.changed(forceRedraw) ? 8388608 : 4194304;
        }
        if (($changed1 & 100663296) == 0) {
            $dirty1 |= composer2.changed(viewModel) ? 67108864 : 33554432;
        }
        if (($changed1 & 805306368) == 0) {
            $dirty1 |= composer2.changedInstance(showPlatformSoftwareKeyboard) ? 536870912 : 268435456;
        }
        int $dirty2;
        if (($changed2 & 6) == 0) {
            $dirty2 = $changed2 | (composer2.changedInstance(onKeyEvent) ? 4 : 2);
        } else {
            $dirty2 = $changed2;
        }
        int onSpanEditDefault = $default & 2097152;
        if (onSpanEditDefault != 0) {
            $dirty2 |= 48;
        } else if (($changed2 & 48) == 0) {
            $dirty2 |= composer2.changedInstance(onSpanEdit) ? 32 : 16;
        }
        if (($changed2 & 384) == 0) {
            $dirty2 |= composer2.changedInstance(onTapCallback) ? 256 : 128;
        }
        if (($changed2 & 3072) == 0) {
            $dirty2 |= composer2.changedInstance(onLongTapCallback) ? 2048 : 1024;
        }
        if (($changed2 & 24576) == 0) {
            $dirty2 |= composer2.changedInstance(onPanCallback) ? 16384 : 8192;
        }
        if (($changed2 & 196608) == 0) {
            $dirty2 |= composer2.changedInstance(onScrollCallback) ? 131072 : 65536;
        }
        if (($changed2 & 1572864) == 0) {
            $dirty2 |= composer2.changedInstance(onPinchCallback) ? 1048576 : 524288;
        }
        if (($changed2 & 12582912) == 0) {
            $dirty2 |= composer2.changedInstance(onDragBegin) ? 8388608 : 4194304;
        }
        if (($changed2 & 100663296) == 0) {
            $dirty2 |= composer2.changedInstance(onDrag) ? 67108864 : 33554432;
        }
        if (($changed2 & 805306368) == 0) {
            $dirty2 |= composer2.changedInstance(onDragEnd) ? 536870912 : 268435456;
        }
        int $dirty3;
        if (($changed3 & 6) == 0) {
            $dirty3 = $changed3 | (composer2.changedInstance(onDragCancel) ? 4 : 2);
        } else {
            $dirty3 = $changed3;
        }
        if (($changed3 & 48) == 0) {
            $dirty3 |= composer2.changedInstance(onZoomChanged) ? 32 : 16;
        }
        int dynamicRangeDefault = $default1 & 2;
        if (dynamicRangeDefault != 0) {
            $dirty3 |= 384;
        } else if (($changed3 & 384) == 0) {
            $dirty3 |= composer2.changedInstance(onDynamicRangeChanged) ? 256 : 128;
        }
        int contentKeyDefault = $default1 & 4;
        if (contentKeyDefault != 0) {
            $dirty3 |= 3072;
        } else if (($changed3 & 3072) == 0) {
            $dirty3 |= composer2.changedInstance(contentKey) ? 2048 : 1024;
        }
        int dismissGestureDefault = $default1 & 8;
        if (dismissGestureDefault != 0) {
            $dirty3 |= 24576;
        } else if (($changed3 & 24576) == 0) {
            $dirty3 |= (($changed3 & 32768) == 0 ? composer2.changed(dismissGesture) : composer2.changedInstance(dismissGesture)) ? 16384 : 8192;
        }
        if (($changed3 & 196608) == 0) {
            $dirty3 |= composer2.changed(modifier) ? 131072 : 65536;
        }
        boolean showFullImageValue;
        boolean isPassThroughValue;
        boolean forceRedrawValue;
        boolean applyHdrValue;
        Integer borderIndexValue;
        Object contentKeyValue;
        ValueProducer onSpanEditValue;
        Function1 onDynamicRangeValue;
        FourArgFunction dismissGestureValue;
        MutableState viewportDimensValue;
        // The body is skipped only when every field in all four words shows the unchanged bit and
        // bit 0 of $dirty is clear.
        if (composer2.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 306783379) != 306783378 || ($dirty2 & 306783379) != 306783378
                || ($dirty3 & 74899) != 74898, $dirty & 1)) {
            // Defaults for omitted parameters: autoSize, showFullImage, applyHdrTransform and
            // forceRedraw become false and isPassThrough becomes true. borderIndex,
            // viewportDimens, onDynamicRangeChanged and dismissGesture become null, and contentKey
            // becomes ContentDefaults.INSTANCE.
            if (autoSizeDefault != 0) {
                autoSize = false;
            }
            if (showFullImageDefault != 0) {
                showFullImage = false;
            }
            if (borderIndexDefault != 0) {
                borderIndexValue = null;
            } else {
                borderIndexValue = borderIndex;
            }
            MutableState dimens;
            if (viewportDimensDefault != 0) {
                dimens = null;
            } else {
                dimens = viewportDimens;
            }
            if (isPassThroughDefault != 0) {
                isPassThrough = true;
            }
            if (applyHdrDefault != 0) {
                applyHdrTransform = false;
            }
            if (forceRedrawDefault != 0) {
                forceRedraw = false;
            }
            Object emptyMarker = Composables.emptySlot;
            // The default span-edit action is remembered, so one instance is kept across
            // recompositions.
            if (onSpanEditDefault != 0) {
                Object spanEditValue = composer2.rememberedValue();
                if (spanEditValue == emptyMarker) {
                    spanEditValue = new DefaultActions((byte) 23);
                    composer2.updateRememberedValue(spanEditValue);
                }
                onSpanEditValue = (ValueProducer) spanEditValue;
            } else {
                onSpanEditValue = onSpanEdit;
            }
            onDynamicRangeValue = dynamicRangeDefault != 0 ? null : onDynamicRangeChanged;
            Object key = contentKeyDefault != 0 ? ContentDefaults.INSTANCE : contentKey;
            dismissGestureValue = dismissGestureDefault != 0 ? null : dismissGesture;
            // The wrapper is rebuilt only when the bitmap compares unequal to the previous one.
            boolean bitmapChanged = composer2.changed(bitmap);
            Object imageValue = composer2.rememberedValue();
            if (bitmapChanged || imageValue == emptyMarker) {
                imageValue = new ImageBitmapWrapper(bitmap);
                composer2.updateRememberedValue(imageValue);
            }
            ImageBitmapWrapper image = (ImageBitmapWrapper) imageValue;
            // This is keyed on the region's bitmap rather than on the region itself. Without a
            // region, null is stored.
            boolean overlayChanged = composer2.changed(paintableRegion != null ? paintableRegion.bitmap : null);
            Object overlayValue = composer2.rememberedValue();
            if (overlayChanged || overlayValue == emptyMarker) {
                if (paintableRegion != null) {
                    Bitmap overlayBitmap = paintableRegion.bitmap;
                    overlayValue = new ImageBitmapWrapper(overlayBitmap);
                } else {
                    overlayValue = null;
                }
                composer2.updateRememberedValue(overlayValue);
            }
            ImageBitmapWrapper overlayImage = (ImageBitmapWrapper) overlayValue;
            Object pressValue = composer2.rememberedValue();
            // pressState starts at 0 and no parameter resets it later.
            if (pressValue == emptyMarker) {
                pressValue = MutableStateFactory.mutableStateOf(0L);
                composer2.updateRememberedValue(pressValue);
            }
            MutableState pressState = (MutableState) pressValue;
            // Flags and callbacks become states so the gesture handlers can read current values
            // while their remembered instances are kept.
            MutableState showFullImageState = MutableStateFactory.rememberMutableState(showFullImage, composer2);
            MutableState horizontalPaddingState = MutableStateFactory.rememberMutableState(viewportHorizontalPadding, composer2);
            MutableState verticalPaddingState = MutableStateFactory.rememberMutableState(viewportVerticalPadding, composer2);
            MutableState scaleModeState = MutableStateFactory.rememberMutableState(scaleMode, composer2);
            MutableState clipState = MutableStateFactory.rememberMutableState(clipImageBounds, composer2);
            MutableState autoSizeState = MutableStateFactory.rememberMutableState(autoSize, composer2);
            MutableState borderIndexState = MutableStateFactory.rememberMutableState(borderIndexValue, composer2);
            MutableState onKeyEventState = MutableStateFactory.rememberMutableState(onKeyEvent, composer2);
            MutableState onSpanEditState = MutableStateFactory.rememberMutableState(onSpanEditValue, composer2);
            MutableState onTapState = MutableStateFactory.rememberMutableState(onTapCallback, composer2);
            MutableState onLongTapState = MutableStateFactory.rememberMutableState(onLongTapCallback, composer2);
            MutableState onPanState = MutableStateFactory.rememberMutableState(onPanCallback, composer2);
            MutableState onScrollState = MutableStateFactory.rememberMutableState(onScrollCallback, composer2);
            MutableState onPinchState = MutableStateFactory.rememberMutableState(onPinchCallback, composer2);
            MutableState onDragBeginState = MutableStateFactory.rememberMutableState(onDragBegin, composer2);
            MutableState onDragState = MutableStateFactory.rememberMutableState(onDrag, composer2);
            MutableState onDragEndState = MutableStateFactory.rememberMutableState(onDragEnd, composer2);
            MutableState onDragCancelState = MutableStateFactory.rememberMutableState(onDragCancel, composer2);
            MutableState onZoomState = MutableStateFactory.rememberMutableState(onZoomChanged, composer2);
            MutableState onDynamicRangeState = MutableStateFactory.rememberMutableState(onDynamicRangeValue, composer2);
            MutableState dismissGestureState = MutableStateFactory.rememberMutableState(dismissGestureValue, composer2);
            Modifier baseModifier = FocusableKt.focusable(
                    FocusRequesterModifierKt.focusRequester(DrawModifiers.background(modifier, ColorConstants.BLACK, Shapes.DEFAULT_SHAPE), viewModel), true, null);
            boolean keyboardInvalid = ($dirty1 & 1879048192) == 536870912;
            Object keyboardValue = composer2.rememberedValue();
            if (keyboardInvalid || keyboardValue == emptyMarker) {
                keyboardValue = new CallbackForwarder(showPlatformSoftwareKeyboard, (byte) 12);
                composer2.updateRememberedValue(keyboardValue);
            }
            Modifier focusModifier = CommonHelpers.withHandler(baseModifier, (Function1) keyboardValue);
            boolean stateChanged = composer2.changedInstance(viewportState);
            Object positionValue = composer2.rememberedValue();
            if (stateChanged || positionValue == emptyMarker) {
                positionValue = new SizeUpdateLambda(viewportState, (byte) 0);
                composer2.updateRememberedValue(positionValue);
            }
            Modifier positionedModifier = DrawModifiers.withPositionHandler(focusModifier, (Function1) positionValue);
            // The session's scale (the Scale dialog's, contentScale) sizes the fitted frame, drawn and tapped alike.
            if (viewportState.frameScale.getFloatValue() != contentScale) {
                viewportState.frameScale.setFloatValue(contentScale);
            }
            // The transform pointer input restarts when the bitmap size, the viewport size or
            // contentDescription changes.
            Object[] transformKeys = new Object[4];
            transformKeys[0] = bitmap.getWidth();
            transformKeys[1] = bitmap.getHeight();
            long size = viewportState.getSize();
            transformKeys[2] = new ColorState(size);
            transformKeys[3] = contentDescription;
            boolean transformInvalid = composer2.changedInstance(viewportState) | composer2.changedInstance(bitmap) | composer2.changed(showFullImageState)
                    | composer2.changed(onSpanEditState) | composer2.changed(onPinchState) | composer2.changed(onDragState)
                    | composer2.changed(onDragEndState);
            Object transformValue = composer2.rememberedValue();
            if (transformInvalid || transformValue == emptyMarker) {
                transformValue = new TransformGestureHandler(viewportState, bitmap, showFullImageState, onSpanEditState, onPinchState, onDragState,
                        onDragEndState, (byte) 0);
                composer2.updateRememberedValue(transformValue);
            }
            PointerInputEventHandler transformHandler = (PointerInputEventHandler) transformValue;
            PointerInputConfig pointerConfig = PointerInputDefaults.DEFAULT;
            // The transform element is added before the tap element, so it sits outside it in the
            // chain.
            Modifier transformModifier = positionedModifier.then(new SuspendPointerInputElement(null, null, transformKeys, transformHandler, 3));
            // Tap keys add contentScale and contentKey to the transform keys, so a new contentKey
            // restarts only the tap handler.
            Object[] tapKeys = new Object[6];
            tapKeys[0] = bitmap.getWidth();
            Integer height = bitmap.getHeight();
            long tapSize = viewportState.getSize();
            tapKeys[1] = height;
            tapKeys[2] = new ColorState(tapSize);
            tapKeys[3] = contentDescription;
            tapKeys[4] = contentScale;
            contentKeyValue = tapKeys[5] = key;
            boolean tapInvalid = composer2.changed(onSpanEditState) | composer2.changed(onKeyEventState) | ($dirty1 & 234881024) == 67108864
                    | composer2.changed(dismissGestureState) | composer2.changedInstance(viewportState) | ($dirty & 896) == 256
                    | composer2.changed(scaleModeState) | composer2.changed(borderIndexState) | composer2.changedInstance(bitmap)
                    | composer2.changed(showFullImageState) | composer2.changed(onTapState) | composer2.changed(onLongTapState)
                    | composer2.changed(onPanState) | composer2.changed(onZoomState) | composer2.changed(onDragBeginState)
                    | composer2.changed(onDynamicRangeState) | composer2.changed(horizontalPaddingState) | composer2.changed(verticalPaddingState)
                    | composer2.changed(clipState) | composer2.changed(autoSizeState) | composer2.changed(onDragEndState)
                    | composer2.changed(onDragState) | composer2.changed(onPinchState) | composer2.changed(onScrollState)
                    | composer2.changed(onDragCancelState) | ($dirty & 7168) == 2048;
            Object tapValue = composer2.rememberedValue();
            if (tapInvalid || tapValue == emptyMarker) {
                BitmapDragHandler tapHandler = new BitmapDragHandler(viewModel, viewportState, contentDescription, bitmap, contentScale, onSpanEditState,
                        onKeyEventState, dismissGestureState, pressState, scaleModeState, borderIndexState, showFullImageState, onTapState,
                        onLongTapState, onPanState, onZoomState, onDragBeginState, onDynamicRangeState, horizontalPaddingState,
                        verticalPaddingState, clipState, autoSizeState, onDragEndState, onDragState, onPinchState, onScrollState,
                        onDragCancelState);
                composer2.updateRememberedValue(tapHandler);
                tapValue = tapHandler;
            }
            PointerInputEventHandler tapPointerHandler = (PointerInputEventHandler) tapValue;
            Modifier gestureModifier = transformModifier.then(new SuspendPointerInputElement(null, null, tapKeys, tapPointerHandler, 3));
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(UiConstants.topStart, false);
            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifiers.materialize(composer2, gestureModifier);
            UiNode.COMPANION.getClass();
            composer2.startReusableNode();
            // A layout node is created on the first composition; later passes reuse the existing
            // one.
            if (composer2.getInserting()) {
                composer2.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, UiConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer2, UiConstants.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer2, UiConstants.setKeyHash, keyHashValue);
            NodeUpdater.applyPending(composer2);
            NodeUpdater.set(composer2, UiConstants.setModifier, materializedModifier);
            Modifier fillModifier = SizeModifiers.fillMaxSize;
            boolean sizeStateChanged = composer2.changedInstance(viewportState);
            Object sizeValue = composer2.rememberedValue();
            if (sizeStateChanged || sizeValue == emptyMarker) {
                sizeValue = new SizeUpdateLambda(viewportState, (byte) 1);
                composer2.updateRememberedValue(sizeValue);
            }
            Modifier canvasModifier = LayoutModifiers.withSizeHandler(fillModifier, (Function1) sizeValue);
            // The drawer is rebuilt when any input it captures changed, as shown either by that
            // parameter's bit field or by the composer's own instance check.
            boolean drawInvalid = ($dirty1 & 3670016) == 1048576 | (($dirty1 & 112) == 32 | ($dirty1 & 896) == 256 | composer2.changedInstance(image)
                    | composer2.changedInstance(bitmap) | ($dirty & 29360128) == 8388608 | ($dirty1 & 458752) == 131072
                    | ($dirty1 & 29360128) == 8388608 | composer2.changedInstance(viewportState) | ($dirty1 & 57344) == 16384
                    | composer2.changedInstance(overlayImage)
                    | (($dirty1 & 7168) == 2048 || ($dirty1 & 4096) != 0 && composer2.changedInstance(paintableRegion)));
            Object drawValue = composer2.rememberedValue();
            // Both branches assign the resolved defaults to the values handed to the restart
            // lambda.
            if (!drawInvalid && drawValue != emptyMarker) {
                showFullImageValue = showFullImage;
                viewportDimensValue = dimens;
                isPassThroughValue = isPassThrough;
                applyHdrValue = applyHdrTransform;
                forceRedrawValue = forceRedraw;
            } else {
                OverlayDrawer drawer = new OverlayDrawer(viewportDimensValue = dimens, isVertical, image, bitmap, showFullImageValue = showFullImage,
                        isPassThroughValue = isPassThrough, forceRedrawValue = forceRedraw, viewportState, isScreenReader, overlayImage,
                        paintableRegion, applyHdrValue = applyHdrTransform);
                composer2.updateRememberedValue(drawer);
                drawValue = drawer;
            }
            DrawCanvas.canvas(canvasModifier, (Function1) drawValue, composer2, 0);
            composer2.endNode();
        } else {
            // On skip, the raw arguments go to the restart lambda, and its $default bits make it
            // apply the defaults again.
            composer2.skipToGroupEnd();
            showFullImageValue = showFullImage;
            borderIndexValue = borderIndex;
            viewportDimensValue = viewportDimens;
            isPassThroughValue = isPassThrough;
            applyHdrValue = applyHdrTransform;
            forceRedrawValue = forceRedraw;
            onSpanEditValue = onSpanEdit;
            onDynamicRangeValue = onDynamicRangeChanged;
            contentKeyValue = contentKey;
            dismissGestureValue = dismissGesture;
        }
        ScopeUpdateScope endRestartGroup$iv = composer2.endRestartGroup();
        if (endRestartGroup$iv != null) {
            endRestartGroup$iv.updateScope(new BitmapOverlayRestarter(bitmap, viewportState, contentDescription, contentScale, scaleMode, clipImageBounds,
                    autoSize, showFullImageValue, viewportHorizontalPadding, viewportVerticalPadding, borderIndexValue, viewportDimensValue,
                    isVertical, paintableRegion, isScreenReader, isPassThroughValue, applyHdrValue, forceRedrawValue, viewModel,
                    showPlatformSoftwareKeyboard, onKeyEvent, onSpanEditValue, onTapCallback, onLongTapCallback, onPanCallback,
                    onScrollCallback, onPinchCallback, onDragBegin, onDrag, onDragEnd, onDragCancel, onZoomChanged, onDynamicRangeValue,
                    contentKeyValue, dismissGestureValue, modifier, $changed, $changed1, $changed2, $changed3, $default, $default1));
        }
    }

    /**
     * Unboxes the state's value; a null or non-Boolean value throws.
     */
    /**
     * A toggle button described by title while checked and by subtitle while not (the desktop
     * controls' labelled toggle; DesktopControlIcons.labeledToggle draws it).
     */
    public static final void LabeledToggle(
        final boolean checked,
        final String title,
        final String subtitle,
        final ValueProducer onToggle,
        Composer composer, int mask
    ) {
        title.getClass();
        subtitle.getClass();
        onToggle.getClass();
        DesktopControlIcons.labeledToggle(checked, title, subtitle, onToggle, composer, mask);
    }

    public static final boolean readBooleanState(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** Shows a dialog for editing a scale value that starts clamped to 0.2..3.0. */
    public static final void ProgressLabel(
        final float scale,
        final String title,
        final String subtitle,
        final Function1 onScaleChanged,
        final ValueProducer onDone,
        Composer composer, int mask
    ) {
        title.getClass();
        subtitle.getClass();
        onScaleChanged.getClass();
        onDone.getClass();
        Composer composer2 = (Composer) composer;
        composer2.startRestartGroup(990916602);
        int i2;
        if ((mask & 6) == 0) {
            i2 = (composer2.changed(scale) ? 4 : 2) | mask;
        } else {
            i2 = mask;
        }
        if ((mask & 48) == 0) {
            i2 |= composer2.changed(title) ? 32 : 16;
        }
        if ((mask & 384) == 0) {
            i2 |= composer2.changed(subtitle) ? 256 : 128;
        }
        if ((mask & 3072) == 0) {
            i2 |= composer2.changedInstance(onScaleChanged) ? 2048 : 1024;
        }
        if ((mask & 24576) == 0) {
            i2 |= composer2.changedInstance(onDone) ? 16384 : 8192;
        }
        if (composer2.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            Object it = composer2.rememberedValue();
            if (it == Composables.emptySlot) {
                // The clamp runs only on the first composition, and later scale arguments do not
                // reset the remembered value. Example: 5.0 starts at 3.0 and 0.1 starts at 0.2.
                it = MutableStateFactory.mutableStateOf(MathUtils.clampFloat(scale, 0.2f, 3.0f));
                composer2.updateRememberedValue(it);
            }

            final MutableState currentScale = (MutableState) it;
            Dialogs.alertDialog(onDone,
                ComposableLambdas.rememberComposableLambda(-358302030, new DialogConfirmLambda(onScaleChanged, onDone, currentScale, subtitle), composer2),
                null, null, DialogContents.dismissButton,
                ComposableLambdas.rememberComposableLambda(2090330414, new ComposableTextLambda(title, (byte) 15), composer2),
                ComposableLambdas.rememberComposableLambda(-518736947, new SwitchableContentLambda(onScaleChanged, currentScale, (byte) 5), composer2),
                null, 0L, 0L, 0L, 0L, null, composer2, i2 >> 12 & 14 | 1794096,
                0, 16268);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeIch = composer2.endRestartGroup();
        if (scopeIch != null) {
            scopeIch.updateScope((kotlin.jvm.functions.Function2) new SetupCommandLambda(scale, title, subtitle, onScaleChanged, onDone, mask));
        }
    }
}
