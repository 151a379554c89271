/*
 * One composable content lambda with two bodies, chosen by classId, which each constructor sets.
 * Id 0 draws a padded column with a text field bound to state, a horizontal row of entries, an
 * optional clickable subtitle with a divider, and a list of items of limited height. Any other id
 * draws a header: a selection bar while selectedState holds a set, else a title bar with the item
 * count. The Object-typed slots serve both bodies and are cast back per id. Callbacks are
 * remembered in the composer and reused until their inputs change.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class ScaffoldContentLambda implements TriFunction {
   public final byte classId;
   /**
    * Slots filled by both constructors with different types per id, e.g. labelText is a String for
    * id 0 and a KeyManagerViewModel for id 1.
    */
   public final Object labelText;
   public final Object iconSlot;
   public final Object subtitle;
   public final boolean enabled;
   public final Object actionSlot;
   public final List items;
   /**
    * For id 0 it holds the text field's String value; for the header it is passed to the clear
    * action.
    */
   public final MutableState state;

   /**
    * Header constructor, which sets classId 1.
    */
   public ScaffoldContentLambda(MutableState state, List items, boolean enabled, KeyManagerViewModel labelText, MutableState subtitle, MutableState iconSlot, ScreenController actionSlot) {
      this.classId = 1;
      this.state = state;
      this.items = items;
      this.enabled = enabled;
      this.labelText = labelText;
      this.subtitle = subtitle;
      this.iconSlot = iconSlot;
      this.actionSlot = actionSlot;
   }

   /**
    * Panel constructor, which sets classId 0; its argument order differs from the header
    * constructor's.
    */
   public ScaffoldContentLambda(String labelText, Function1 iconSlot, String subtitle, boolean enabled, Function1 actionSlot, List items, MutableState state) {
      this.classId = 0;
      this.labelText = labelText;
      this.iconSlot = iconSlot;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.actionSlot = actionSlot;
      this.items = items;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      byte id = this.classId;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object empty = ComposerDefaults.EMPTY;
      switch(id) {
         case 0: {
            String label = (String)this.labelText;
            Function1 iconCallback = (Function1)this.iconSlot;
            String subtitleText = (String)this.subtitle;
            Function1 actionCallback = (Function1)this.actionSlot;
            int flags = (Integer)changed;
            // Example: flags 16 gives 16 & 0x11 = 16, so shouldRun is false and the body may be
            // skipped; flags 17 or 0 make it true.
            boolean shouldRun = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer comp = (Composer)composer;
            if (comp.shouldExecute(shouldRun, skipBit)) {
               ModifierRoot modifier = ModifierRoot.INSTANCE;
               Modifier paddedModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 8.0F);
               // Column children are spaced 8 apart and aligned to the start.
               MeasurePolicy policy = ColumnPolicies.columnPolicy(new SpacedArrangement(8.0F, true, new Preconditions((byte)11)), LayoutSlots.startAlignment, comp, 6);
               // The key hash, local map and materialized modifier are gathered before startNode
               // and written into the node once it is created or reused.
               int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
               CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
               Modifier materialized = ModifierMaterializer.materialize(comp, paddedModifier);
               // Paired with endNode at the end of this branch; everything emitted in between
               // becomes a child of the column.
               comp.startNode();
               // A new layout node is made only while inserting; later passes reuse the existing
               // node.
               if (comp.getInserting()) {
                  comp.createNode(NodeConstructors.LAYOUT_NODE);
               } else {
                  comp.useNode();
               }

               NodeUpdater.set(comp, LayoutSlots.setMeasurePolicy, policy);
               NodeUpdater.set(comp, LayoutSlots.setLocals, locals);
               Integer keyHashValue = keyHash;
               NodeUpdater.set(comp, LayoutSlots.setKeyHash, keyHashValue);
               NodeUpdater.updateKeyHash(comp);
               NodeUpdater.set(comp, LayoutSlots.setModifier, materialized);
               // The field shows state's current value; its change handler is built once because
               // state is fixed for this instance.
               String value = (String)this.state.getValue();
               Modifier fieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
               Object onValueChange = comp.rememberedValue();
               if (onValueChange == empty) {
                  onValueChange = new ValueChangeHandler(this.state, (byte)9);
                  comp.updateRememberedValue(onValueChange);
               }

               TextFields.textField(value, (Function1)onValueChange, fieldModifier, false, false, null, null, ShapeFactory.placeholderSlot, null,
                     ComposableLambdas.remember(-202865115, new StateContentLambda(this.state, (byte)4), comp), null, false, null, null, null, true, 0, 0,
                     null, null, comp, 817889712, 12582912, 8256888);
               SpacedArrangement rowArrangement = new SpacedArrangement(6.0F, true, new Preconditions((byte)11));
               // Uses | rather than || so both changed calls always run; each call takes a
               // composer slot, and skipping one would shift every later read.
               boolean labelChanged = comp.changed(label) | comp.changed(iconCallback);
               Object rowContent = comp.rememberedValue();
               if (labelChanged || rowContent == empty) {
                  rowContent = new BoundCallback((byte)1, iconCallback, label);
                  comp.updateRememberedValue(rowContent);
               }

               // The row content is rebuilt when the label or the icon callback changes.
               LazyLists.lazyRow(null, null, null, rowArrangement, null, null, false, null, (Function1)rowContent, comp, 24576, 495);
               // Example: subtitle "x" with enabled false shows the clickable item and divider; an
               // empty subtitle, or enabled true, shows neither.
               if (subtitleText.length() > 0 && !this.enabled) {
                  comp.startReplaceGroup(-11881652);
                  ComposableLambda headline = ComposableLambdas.remember(198464359, new TextLambda(subtitleText, (byte)3), comp);
                  Modifier itemModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                  boolean actionChanged = comp.changed(actionCallback) | comp.changed(subtitleText);
                  Object onClick = comp.rememberedValue();
                  if (actionChanged || onClick == empty) {
                     onClick = new CallbackAction((byte)2, actionCallback, subtitleText);
                     comp.updateRememberedValue(onClick);
                  }

                  // The click is bound to a CallbackAction holding actionCallback and the subtitle
                  // text, rebuilt when either changes.
                  AnimationDefaults.listItem(headline, ClickModifiers.clickable(itemModifier, false, null, null, (ValueProducer)onClick, 15), null, null, null, null, comp, 6, 508);
                  Dividers.divider(null, 0.0F, 0L, comp, 0, 7);
                  comp.endReplaceGroup();
               } else {
                  // The hidden case still opens its own empty group, so switching between the two
                  // cases replaces a group rather than reusing slots.
                  comp.startReplaceGroup(-11504940);
                  comp.endReplaceGroup();
               }

               // heightIn bounds the list's height between 0 and 360.
               Modifier listModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 360.0F, 1);
               // changedInstance compares the list by identity, so a new list with the same
               // contents still rebuilds the content.
               boolean itemsChanged = comp.changedInstance(this.items) | comp.changed(label) | comp.changed(actionCallback);
               Object listContent = comp.rememberedValue();
               if (itemsChanged || listContent == empty) {
                  listContent = new ItemsLambda(this.items, label, actionCallback, (byte)8);
                  comp.updateRememberedValue(listContent);
               }

               LazyLists.lazyColumn(listModifier, null, null, null, null, null, false, null, (Function1)listContent, comp, 6, 510);
               // Closes the node that startNode opened.
               comp.endNode();
            } else {
               comp.skipToGroupEnd();
            }

            return unit;
         }
         // Every id other than 0, not just 1, takes this branch and casts the slots to the header
         // types.
         default: {
            KeyManagerViewModel viewModel = (KeyManagerViewModel)this.labelText;
            MutableState selectedState = (MutableState)this.subtitle;
            MutableState iconState = (MutableState)this.iconSlot;
            ScreenController controller = (ScreenController)this.actionSlot;
            int flags = (Integer)changed;
            // Same skip test as the panel body: only 16 in the masked bits allows skipping.
            boolean shouldRun = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer comp = (Composer)composer;
            if (comp.shouldExecute(shouldRun, skipBit)) {
               Set selected = (Set)selectedState.getValue();
               if (selected != null) {
                  // Separate group keys for the selection bar and the title bar keep their slots
                  // apart when the selection appears or clears.
                  comp.startReplaceGroup(-1537755130);
                  int size = selected.size();
                  // changed and rememberedValue each advance the slot cursor, so this order of
                  // checks and reads must stay the same on every pass.
                  boolean stateChanged = comp.changed(this.state);
                  Object onClear = comp.rememberedValue();
                  if (stateChanged || onClear == empty) {
                     onClear = new StatePairLambda(this.state, selectedState, (byte)17);
                     comp.updateRememberedValue(onClear);
                  }

                  ValueProducer clearAction = (ValueProducer)onClear;
                  boolean selectionChanged = comp.changedInstance(selected);
                  Object onSelect = comp.rememberedValue();
                  if (selectionChanged || onSelect == empty) {
                     onSelect = new SelectionLambda(selected, iconState, (byte)1);
                     comp.updateRememberedValue(onSelect);
                  }

                  ValueProducer selectAction = (ValueProducer)onSelect;
                  Object onReset = comp.rememberedValue();
                  // Depends only on selectedState, fixed for this instance, so it is built once.
                  if (onReset == empty) {
                     onReset = new StateResetLambda(selectedState, (byte)28);
                     comp.updateRememberedValue(onReset);
                  }

                  SelectionBars.selectionBar(size, clearAction, selectAction, (ValueProducer)onReset, comp, 3072);
                  comp.endReplaceGroup();
               } else {
                  comp.startReplaceGroup(-1537357183);
                  // The item count fills the title's format string, e.g. 4 items pass 4.
                  String title = StringResources.format(2131821749, new Object[]{this.items.size()}, comp);
                  boolean modelChanged = comp.changedInstance(viewModel);
                  Object onAction = comp.rememberedValue();
                  if (modelChanged || onAction == empty) {
                     onAction = new ViewModelAction(viewModel, (byte)0);
                     comp.updateRememberedValue(onAction);
                  }

                  ValueProducer action = (ValueProducer)onAction;
                  ComposableLambda actions = ComposableLambdas.remember(1244758721, new ActionsLambda(viewModel, controller, (byte)20), comp);
                  SelectionBars.titleBar(title, this.enabled, action, actions, comp, 3072, 0);
                  comp.endReplaceGroup();
               }
            } else {
               // When skipping is allowed, the earlier output is kept as it is.
               comp.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
