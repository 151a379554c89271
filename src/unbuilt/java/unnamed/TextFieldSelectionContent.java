/*
 * Composable lambda with two modes chosen by state, which each constructor sets to 0 or 1. Mode 0
 * emits a layout node measured by a TextFieldMeasurePolicy, then draws the selection handles and,
 * in cursor mode, a cursor handle. Mode 1 re-invokes TextFieldComposables.content with the
 * captured arguments and flags. Both modes store their arguments in the same generic Object
 * fields, whose names do not match what they hold, and invoke casts them back by mode.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class TextFieldSelectionContent implements Function2 {
   public final byte state;
   public final Object content;
   public final boolean enabled;
   public final Object palette;
   public final Object scrollState;
   public final Object modifier;
   public final boolean expanded;
   public final Object interaction;
   public final Object shape;
   public final Object theme;
   public final Object inner;
   public final Object fontFamily;
   public final int flags;

   /**
    * Mode 0 layout: content holds the selection manager, palette the layout holder, scrollState
    * the input state, modifier the scope, interaction the callback, shape the edit output, theme
    * the offset mapping, inner the density and fontFamily the broadcaster.
    */
   public TextFieldSelectionContent(TextFieldSelectionManager mapState, TextLayoutHolder layoutHolder, boolean enabled, boolean expanded, InputState inputState, CoroutineScope scope, ResultCallback3 callback, EditableText editOutput, OffsetMapping anchored, ScreenDensity density, CallbackBroadcaster broadcaster, int flags) {
      this.state = 0;
      this.content = mapState;
      this.palette = layoutHolder;
      this.enabled = enabled;
      this.expanded = expanded;
      this.scrollState = inputState;
      this.modifier = scope;
      this.interaction = callback;
      this.shape = editOutput;
      this.theme = anchored;
      this.inner = density;
      this.fontFamily = broadcaster;
      this.flags = flags;
   }

   /**
    * Mode 1 layout: content holds the weight modifier, palette the producer, shape the border,
    * theme the padding, inner the inner content and fontFamily the composable lambda; the other
    * fields match their names.
    */
   public TextFieldSelectionContent(WeightModifier weightModifier, boolean enabled, ValueProducer producer, ScrollState3 scrollState, Modifier modifier, boolean expanded, InteractionHandle interaction, BorderStrokeValue border, PaddingSpec padding, Function2 inner, ComposableLambda lambda, int flags) {
      this.state = 1;
      this.content = weightModifier;
      this.enabled = enabled;
      this.palette = producer;
      this.scrollState = scrollState;
      this.modifier = modifier;
      this.expanded = expanded;
      this.interaction = interaction;
      this.shape = border;
      this.theme = padding;
      this.inner = inner;
      this.fontFamily = lambda;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      // Only state 0 takes the node path; any other value, in practice 1, takes the default
      // branch.
      switch (this.state) {
         case 0:
            Composer composer = (Composer)arg;
            int changedFlags = ((Number)changed).intValue();
            boolean paramsChanged = (changedFlags & 3) != 2;
            int forceFlag = changedFlags & 1;

            Composer impl = (Composer)composer;
            if (impl.shouldExecute(paramsChanged, forceFlag)) {
               TextFieldSelectionManager mapState = (TextFieldSelectionManager)this.content;
               TextLayoutHolder layoutHolder = (TextLayoutHolder)this.palette;
               InputState inputState = (InputState)this.scrollState;
               CoroutineScope scope = (CoroutineScope)this.modifier;
               ResultCallback3 callback = (ResultCallback3)this.interaction;
               EditableText editOutput = (EditableText)this.shape;
               OffsetMapping anchored = (OffsetMapping)this.theme;
               ScreenDensity density = (ScreenDensity)this.inner;
               CallbackBroadcaster broadcaster = (CallbackBroadcaster)this.fontFamily;
               TextFieldMeasurePolicy policy = new TextFieldMeasurePolicy(layoutHolder, mapState, inputState, scope, callback, editOutput, anchored, density, broadcaster, this.flags);
               // The long composite key hash is folded to an int by Long.hashCode, the xor of its
               // upper and lower 32 bits.
               int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifiers.materialize(impl, Companion.INSTANCE);
               DimensionUtils2 nodeCompanion = DimensionUtils2.INSTANCE;
               nodeCompanion.getClass();
               // The node is created while inserting and reused otherwise; its policy, locals, key
               // hash and modifier must be set between this start and endNode.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(NodeFactory.CREATE);
               } else {
                  impl.useNode();
               }

               ViewUtilsKt.set(impl, ComposeKeys.MEASURE_POLICY, policy);
               ViewUtilsKt.set(impl, ComposeKeys.LOCAL_MAP, locals);
               ViewUtilsKt.set(impl, ComposeKeys.KEY_HASH, keyHash);
               ViewUtilsKt.updateKeyHash(impl);
               ViewUtilsKt.set(impl, ComposeKeys.MODIFIER, materialized);
               impl.endNode();
               SelectionMode2 mode = layoutHolder.selectionMode();
               SelectionMode2 none = SelectionMode2.None;
               boolean showHandles = false;
               // Handles show only when the mode is not None, a layout is attached, it reports
               // itself attached and the field is enabled.
               if (mode != none && layoutHolder.attachedLayout() != null) {
                  AttachedLayout layout = layoutHolder.attachedLayout();
                  layout.getClass();
                  if (layout.isAttached() & this.enabled) {
                     showHandles = true;
                  }
               }

               ContextHolder2.selectionHandles(mapState, showHandles, impl, 0);
               // The cursor handle needs Cursor mode, a non-expanded field and enabled; the else
               // branch opens an empty group under its own key so both paths keep the same group
               // shape.
               if (layoutHolder.selectionMode() == SelectionMode2.Cursor && !this.expanded && this.enabled) {
                  impl.startReplaceGroup(-713510518);
                  ContextHolder2.cursorHandle(mapState, impl, 0);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(-713433638);
                  impl.endReplaceGroup();
               }
            } else {
               impl.skipToGroupEnd();
            }

            return UnitHolder.INSTANCE;
         default:
            WeightModifier weightModifier = (WeightModifier)this.content;
            ValueProducer producer = (ValueProducer)this.palette;
            ScrollState3 scrollState = (ScrollState3)this.scrollState;
            Modifier modifier = (Modifier)this.modifier;
            InteractionHandle interaction = (InteractionHandle)this.interaction;
            BorderStrokeValue border = (BorderStrokeValue)this.shape;
            PaddingSpec padding = (PaddingSpec)this.theme;
            Function2 inner = (Function2)this.inner;
            ComposableLambda lambda = (ComposableLambda)this.fontFamily;
            // The incoming change mask is read and discarded; the flags captured at construction,
            // with bit 0 set, go through ChangedFlags.update instead, so captured flags 6 become 7
            // first.
            Composer restartComposer = (Composer)arg;
            ((Number)changed).intValue();
            int updatedFlags = ChangedFlags.update(this.flags | 1);
            TextFieldComposables.content(weightModifier, this.enabled, producer, scrollState, modifier, this.expanded, interaction, border, padding, inner, lambda, restartComposer, updatedFlags);
            return UnitHolder.INSTANCE;
      }
   }
}
