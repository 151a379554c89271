/*
 * Compose bodies selected by variant, each invoked with a Composer and a changed-bits Integer.
 * Variant 0 shows one line of text chosen from label and a String state. Variant 1 shows a column
 * with a caption and a text field over that state. Variant 3 shows a section whose header row
 * toggles a Boolean state that reveals or hides content. Every other variant, 2 included, shows a
 * button while a PortForwardRule state is null. All four bodies start with the same shouldExecute
 * gate and otherwise call skipToGroupEnd. Handlers live in remembered slots so they survive
 * recomposition.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.BiasAlignment;

public final class DialogContentLambda implements Function2 {
   public final byte variant;
   public final String label;
   public final MutableState state;

   public DialogContentLambda(MutableState state, String label, byte variant) {
      this.variant = variant;
      this.state = state;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Function0 nodeFactory = AlignmentSpec.NODE_FACTORY;
      Modifier modifier = ComposeUnits.INSTANCE;
      String label = this.label;
      Object empty = ComposerEmptySlot.EMPTY;
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState state = this.state;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int flags = changed & 1;
            Composer impl = (Composer)composer;
            // shouldRun is false only when changed & 3 == 2, for example changed = 6; changed & 1
            // is passed as the second argument.
            if (impl.shouldExecute(shouldRun, flags)) {
               String message = this.label;
               // A non-null label wins over the state and is shown in the theme's error color,
               // whatever the state holds.
               if (message != null) {
                  // Each branch opens a replace group under its own key and closes it before
                  // leaving, so switching branches swaps the text group rather than reusing
                  // another branch's slots.
                  impl.startReplaceGroup(329859332);
                  TextComposable.text(message, null, ColorValue.of(impl, ColorsLocal.KEY).error, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
                  impl.endReplaceGroup();
               } else if (!StringUtils.isBlank((String)state.getValue())) {
                  impl.startReplaceGroup(330021338);
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821256), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
                  impl.endReplaceGroup();
               } else {
                  impl.startReplaceGroup(330157211);
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821257), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
                  impl.endReplaceGroup();
               }
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int flags = changed & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, flags)) {
               // The column's measure policy, composite key hash, local map and materialized
               // modifier are all gathered before the node opens. They are then emitted into it in
               // the order policy, locals, hash, unit, modifier.
               MeasurePolicy columnPolicy = ItemStateFactory.create(ArrangementSpecs.columnDefault, ComposeKeys.startAlignLarge, impl, 0);
               int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = Broadcast.materialize(impl, modifier);
               CommonDefaults.DEFAULT.getClass();
               // startReusableNode pairs with the endNode after the text field. createNode builds
               // the layout node only while inserting, and useNode reuses the existing node on
               // recomposition.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignEnd, columnPolicy);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignCenter, locals);
               Integer hashValue = keyHash;
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStretch, hashValue);
               ViewUtilsKt.emitUnit(impl);
               ViewUtilsKt.emitValue(impl, ComposeKeys.layoutAlignStart, materialized);
               TextStyle bodyStyle = TextStyleHolder.of(impl, TypographyLocal.KEY).bodyMedium;
               TextComposable.text(this.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, impl, 0, 0, 131070);
               // The field shows the current state string, and edits are handed to the remembered
               // StateSetterFunction built over the same state.
               String value = (String)state.getValue();
               Object onValueChange = impl.rememberedValue();
               // Built only while the slot is EMPTY, so the first handler is kept for the life of
               // this slot.
               if (onValueChange == empty) {
                  onValueChange = new StateSetterFunction(state, (byte)25);
                  impl.updateRememberedValue(onValueChange);
               }

               MathUtils.textField(value, (ResultCallback3)onValueChange, NetworkUtils.getStringResource(impl, 2131821726),
                     MailScreensKt.paddingEachSideDefault(DimensionUtils.fillWidth(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13), false, false, 0, null, null, null,
                     null, null, impl, 3120, 4080);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int flags = changed & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, flags)) {
               MeasurePolicy columnPolicy = ItemStateFactory.create(ArrangementSpecs.columnDefault, ComposeKeys.startAlignLarge, impl, 0);
               int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
               Modifier materialized = Broadcast.materialize(impl, modifier);
               CommonDefaults.DEFAULT.getClass();
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               ComposePreviewContent policyKey = ComposeKeys.layoutAlignEnd;
               ViewUtilsKt.emitValue(impl, policyKey, columnPolicy);
               ComposePreviewContent localsKey = ComposeKeys.layoutAlignCenter;
               ViewUtilsKt.emitValue(impl, localsKey, locals);
               Integer hashValue = keyHash;
               ComposePreviewContent hashKey = ComposeKeys.layoutAlignStretch;
               ViewUtilsKt.emitValue(impl, hashKey, hashValue);
               ViewUtilsKt.emitUnit(impl);
               ComposePreviewContent modifierKey = ComposeKeys.layoutAlignStart;
               ViewUtilsKt.emitValue(impl, modifierKey, materialized);
               Modifier fullWidth = DimensionUtils.fillWidth(modifier, 1.0F);
               // The toggle handler is rebuilt whenever the composer reports state as changed, as
               // well as on first use, so it always wraps the state object now held.
               boolean stateChanged = impl.changed(state);
               Object onToggle = impl.rememberedValue();
               if (stateChanged || onToggle == empty) {
                  onToggle = new StateAction(state, (byte)26);
                  impl.updateRememberedValue(onToggle);
               }

               // Padding is applied after clickable, so the whole padded header area (12
               // horizontal, 10 vertical) responds to clicks across the full width.
               Modifier header = MailScreensKt.paddingHorizontalVertical(Globals.clickable(fullWidth, false, null, null, (ValueProducer)onToggle, 15), 12.0F, 10.0F);
               BiasAlignment.Vertical centerAlign = ComposeKeys.centerAlignSmall;
               MeasurePolicy rowPolicy = ModifierFactory.create(ArrangementSpecs.rowDefault, centerAlign, impl, 48);
               int rowKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
               Modifier rowModifier = Broadcast.materialize(impl, header);
               // A second reusable node opens for the row inside the column. The first endNode
               // below closes the row, and the second closes the column.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeFactory);
               } else {
                  impl.useNode();
               }

               ViewUtilsKt.emitValue(impl, policyKey, rowPolicy);
               ViewUtilsKt.emitValue(impl, localsKey, rowLocals);
               // The row's key hash goes through HashUpdater.setCompositeHash instead of
               // emitValue, still between the locals and the modifier.
               HashUpdater.setCompositeHash(rowKeyHash, impl, hashKey, impl);
               ViewUtilsKt.emitValue(impl, modifierKey, rowModifier);
               String title = NetworkUtils.getStringResource(impl, 2131822124);
               TextStyle labelStyle = TextStyleHolder.of(impl, TypographyLocal.KEY).labelLarge;
               LocalKey colorsKey = ColorsLocal.KEY;
               long tint = ColorValue.of(impl, colorsKey).onSurfaceVariant;
               // WeightElement(1.0F, true) gives the title the row's leftover width, which pushes
               // the icon to the end.
               TextComposable.text(title, new WeightElement(1.0F, true), tint, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, impl, 0,
                     0, 131064);
               // The icon follows the Boolean state: collapseIcon when it is true, expandIcon when
               // it is false.
               DividerComponent.drawTextLabel(((Boolean)state.getValue()).booleanValue() ? FlowConverter.collapseIcon() : ExpandIcons.expandIcon(), null, null,
                     ColorValue.of(impl, colorsKey).onSurfaceVariant, impl, 48, 4);
               impl.endNode();
               // The body is a ContentLambda7 over label, memoized under a fixed key, and is
               // visible only while state is true. It sits after the row's endNode and inside the
               // column.
               Globals.animatedVisibility((Boolean)state.getValue(), null, null, null, null,
                     CoroutineLauncher.rememberLambda(-1693621348, new ContentLambda7(label, (byte)14), impl), impl, 1572870);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int flags = changed & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, flags)) {
               // Here state must hold a PortForwardRule or null, and the button appears only while
               // it is null.
               if ((PortForwardRule)state.getValue() == null) {
                  impl.startReplaceGroup(-1692417087);
                  // The click handler captures both label and state, so it is rebuilt whenever
                  // label changes and on first use.
                  boolean labelChanged = impl.changed(label);
                  Object onClick = impl.rememberedValue();
                  if (labelChanged || onClick == empty) {
                     onClick = new ValueSetterAction2(label, state, (byte)8);
                     impl.updateRememberedValue(onClick);
                  }

                  ContextsKt.button((ValueProducer)onClick, null, false, null, null, null, MailScreensKt.ToLambda, impl, 805306368, 510);
                  impl.endReplaceGroup();
               } else {
                  // An empty group under its own key stands for the non-null case, so moving
                  // between the two cases swaps groups rather than reusing the button's slots.
                  impl.startReplaceGroup(-1691966378);
                  impl.endReplaceGroup();
               }
            } else {
               impl.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * Sets the same fields as the first constructor, with label and state swapped in the parameter
    * list; the differing parameter types keep the two overloads apart.
    */
   public DialogContentLambda(String label, MutableState state, byte variant) {
      this.variant = variant;
      this.label = label;
      this.state = state;
   }
}
