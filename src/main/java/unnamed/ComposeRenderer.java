/*
 * Wraps three composables as a two-argument function of a Composer and its changed bits, so a
 * composable can be restarted or passed on as content. The constructors fill the shared Object
 * fields with one body's arguments and set kind, and invoke switches on kind to cast them back.
 * Kind 2 draws a scrolling column with an optional title, an error, an instruction, one field per
 * prompt and an optional switch row. Kind 6 and the default branch call PeerItem and StatusMessage
 * again with the stored changed bits plus bit 0. Every branch returns a Unit value.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the restart lambda of NetworkUtils.StatusMessage (a label with a switch), the form the
 * five-argument constructor builds, kind 6 (SharedHelpers2.PeerItem's restart), and the first
 * commit's kind 2, the keyboard-interactive challenge dialog's body (ScaffoldBase's text: the
 * destination, error, instruction, one field per prompt, the save-as-default switch). The first
 * commit's whole ComposeRenderer, whose other constructors pick other composables (its own kind 4
 * is the selection toolbar, not this form), waits in src/unbuilt; its kinds join this one when
 * they come in.
 */
public final class ComposeRenderer implements Function2 {
    /**
     * Chooses the branch in invoke: 2 for the challenge form and 6 for PeerItem, and any other
     * value reaches StatusMessage.
     */
    public final byte kind;
    /**
     * Kind 2 holds the challenge and kind 6 the authority; StatusMessage leaves it null.
     */
    public final Object holder;
    /**
     * StatusMessage's label, the text kind 2 reads as its error message, or kind 6's failure.
     */
    public final Object text;
    /**
     * Kind 2's submit action or kind 6's click action; StatusMessage leaves it null.
     */
    public final Object extra;
    /**
     * StatusMessage's change callback, kind 2's answer list or kind 6's edit action.
     */
    public final Object family;
    /**
     * Kind 2's save-as-default state or kind 6's delete action.
     */
    public final Object detail;
    /**
     * The switch state for StatusMessage, the flag that shows the switch row for kind 2, or the
     * checking flag for kind 6.
     */
    public final boolean expanded;
    /** The caller's changed bits, which the restarted StatusMessage gets back. */
    private final int changed;

    /** StatusMessage's restart: its label, switch state and change callback. */
    public ComposeRenderer(String label, boolean checked, Function1 onCheckedChange, int changed, byte kind) {
        this.kind = kind;
        this.holder = null;
        this.text = label;
        this.expanded = checked;
        this.family = onCheckedChange;
        // These stay null because the default branch reads only text, expanded and family.
        this.extra = null;
        this.detail = null;
        this.changed = changed;
    }

   /**
    * Kind 2: the echo argument lands in expanded, which decides whether the switch row is drawn.
    * changed is 0 because this body takes its flags from invoke's second argument instead.
    */
   public ComposeRenderer(KeyboardInteractiveChallenge challenge, String prompt, boolean echo, SnapshotStateList answers, ValueProducer onSubmit, MutableState saveAsDefault) {
      this.kind = 2;
      this.holder = challenge;
      this.text = prompt;
      this.expanded = echo;
      this.family = answers;
      this.extra = onSubmit;
      this.detail = saveAsDefault;
      this.changed = 0;
   }

    /** Kind 6: SharedHelpers2.PeerItem's restart, one authority's row with its three actions. */
    public ComposeRenderer(CaAuthority authority, CertFailure failure, boolean checking, Function0 onClick, Function0 onEdit, Function0 onDelete, int changed) {
        this.kind = 6;
        this.holder = authority;
        this.text = failure;
        this.expanded = checking;
        // invoke passes extra, family and detail in that order, so the actions reach PeerItem as
        // click, edit and delete.
        this.extra = onClick;
        this.family = onEdit;
        this.detail = onDelete;
        this.changed = changed;
    }

    /**
     * p1 is the Composer and p2 the boxed changed bits. Only kind 2 reads p2; the other kinds use
     * the stored changed value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
      byte kind = this.kind;
      Function0 nodeFactory = AlignmentSpec.nodeFactory;
      Modifier modifierRoot = ComposeUnits.INSTANCE;
      boolean expanded = this.expanded;
      // rememberedValue returns this sentinel when a slot holds nothing yet, and the code compares
      // it by identity.
      Object empty = ComposerEmptySlot.INSTANCE;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object detail = this.detail;
      Object family = this.family;
      Object extra = this.extra;
      Object text = this.text;
      Object holder = this.holder;
      switch(kind) {
         case 2: {
            ComposePreviewContent setModifier = ComposeKeys.setModifier;
            ComposePreviewContent setKeyHash = ComposeKeys.setKeyHash;
            ComposePreviewContent setLocalMap = ComposeKeys.setLocalMap;
            ComposePreviewContent setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            KeyboardInteractiveChallenge challenge = (KeyboardInteractiveChallenge)holder;
            String error = (String)text;
            SnapshotStateList answers = (SnapshotStateList)family;
            ValueProducer onSubmit = (ValueProducer)extra;
            MutableState saveAsDefault = (MutableState)detail;
            int changed = (Integer)p2;
            // Only low bits equal to 2 allow a skip. For example, changed 2 gives false, and
            // changed 0, 1 or 3 give true. With false, shouldExecute may skip the body, and
            // skipToGroupEnd then keeps the earlier output.
            boolean shouldRun = (changed & 3) != 2;
            Composer composer = (Composer)p1;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               // rememberScroll keeps the scroll position in the composition, so recomposing this
               // form does not reset it.
               Modifier modifier = ShapeFactory.scroll(modifierRoot, ShapeFactory.rememberScroll(composer), true);
               MeasurePolicy columnPolicy = ItemStateFactory.createBox(ColorScheme.arrangementTop, ComposeKeys.alignStart, composer, 0);
               // The composite key hash is a long, and Long.hashCode folds it to the int that
               // setKeyHash stores on the node.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Broadcast.materialize(composer, modifier);
               CommonDefaults.DEFAULT.getClass();
               // Opens the column node: it is created on first insertion and reused afterwards.
               // The emits below write the measure policy, locals, key hash and modifier into it
               // before any child is drawn.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ViewUtilsKt.emitValue(composer, setMeasurePolicy, columnPolicy);
               ViewUtilsKt.emitValue(composer, setLocalMap, localMap);
               ViewUtilsKt.emitValue(composer, setKeyHash, keyHash);
               ViewUtilsKt.emitUnit(composer);
               ViewUtilsKt.emitValue(composer, setModifier, materialized);
               String destination = challenge.destination;
               List prompts = challenge.prompts;
               if (!StringUtils.isBlank(destination)) {
                  // Both branches open a group with its own key, even the empty one, so the slot
                  // layout stays stable when the destination switches between blank and set.
                  composer.startReplaceableGroup(-2057086643);
                  String title = challenge.destination;
                  TextStyle style = TextStyleHolder.of(composer, LocalTextStyle.key).bodyStyle;
                  TextComposable.Text(title, null, ColorValue.of(composer, LocalContentColor.key).titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                     composer, 0, 0, 131066);
                  Spacer.Spacer(composer, SizeModifiers.height(modifierRoot, 8.0F));
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(-2056790655);
                  composer.endReplaceableGroup();
               }

               // The error is null-checked before the blank test; a null or blank error draws
               // nothing.
               if (error != null && !StringUtils.isBlank(error)) {
                  composer.startReplaceableGroup(-2056733987);
                  ByteUtils.Label(error, null, false, composer, 0, 6);
                  Spacer.Spacer(composer, SizeModifiers.height(modifierRoot, 12.0F));
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(-2056607135);
                  composer.endReplaceableGroup();
               }

               if (!StringUtils.isBlank(challenge.instruction)) {
                  composer.startReplaceableGroup(-2056546251);
                  ByteUtils.Label(challenge.instruction, null, false, composer, 0, 6);
                  Spacer.Spacer(composer, SizeModifiers.height(modifierRoot, 12.0F));
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(-2056411711);
                  composer.endReplaceableGroup();
               }

               // One group encloses the whole prompt loop, so a change in the prompt count stays
               // inside it.
               composer.startReplaceableGroup(-1451805976);
               Iterator iterator = prompts.iterator();
               int index = 0;

               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  int nextIndex = index + 1;
                  // The counter goes negative only after int overflow. The branch then calls the
                  // overflow helper, and the statement after it throws if the helper returns.
                  if (index < 0) {
                     AndroidHelpers.throwIndexOverflow();
                     throw null;
                  }

                  Prompt promptItem = (Prompt)item;
                  // Every prompt except the first gets an 8dp spacer above it. Both branches open
                  // a group that is closed on the line below, so the group count matches.
                  if (index > 0) {
                     composer.startReplaceableGroup(-864985685);
                     Spacer.Spacer(composer, SizeModifiers.height(modifierRoot, 8.0F));
                  } else {
                     composer.startReplaceableGroup(-1044724588);
                  }

                  composer.endReplaceableGroup();
                  // Only the final prompt gets IME action 2, and the others get 6. With three
                  // prompts, indices 0 and 1 get 6 and index 2 gets 2. A single prompt is both
                  // first and last.
                  boolean isLast = index == prompts.size() - 1;
                  int imeAction = isLast ? 2 : 6;
                  // An echo prompt's row is drawn by ItemCompositeLambda inside a Surface. Other
                  // prompts build a ChoiceRow inline.
                  if (promptItem.echo) {
                     composer.startReplaceableGroup(-1044502473);
                     ItemCompositeLambda row = new ItemCompositeLambda(answers, index, imeAction, isLast, onSubmit, promptItem);
                     MathUtils.Surface(ComposableLambdas.composableLambda(-99133571, row, composer), composer, 6);
                     composer.endReplaceableGroup();
                  } else {
                     composer.startReplaceableGroup(-1043259931);
                     // answers must hold at least as many entries as there are prompts, since each
                     // field reads the entry at its own index.
                     String answer = (String)answers.get(index);
                     composer.startReplaceableGroup(-864932173);
                     String labelText = promptItem.text;
                     // A blank prompt text falls back to a string resource as the field label.
                     if (StringUtils.isBlank(labelText)) {
                        labelText = NetworkUtils.getStringResource(composer, 2131821319);
                     }

                     composer.endReplaceableGroup();
                     // Only the last field gets onSubmit as its done action, so finishing an
                     // earlier field does not submit.
                     ValueProducer onDone = isLast ? onSubmit : null;
                     Modifier fieldModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                     // The bitwise OR calls changed for both keys every time, so both values are
                     // recorded in the slot table. The AnswerUpdater is rebuilt only when answers
                     // or index changes, or on first composition.
                     boolean invalid = composer.changed(answers) | composer.changed(index);
                     Object onValueChange = composer.rememberedValue();
                     if (invalid || onValueChange == empty) {
                        onValueChange = new AnswerUpdater(answers, index, (byte)1);
                        composer.updateRememberedValue(onValueChange);
                     }

                     MathUtils.ChoiceRow(answer, (ResultCallback3)onValueChange, labelText, fieldModifier, false, false, imeAction, onDone, null, null, null, null, composer, 3072,
                        3888);
                     composer.endReplaceableGroup();
                  }

                  index = nextIndex;
               }

               composer.endReplaceableGroup();
               // expanded holds the constructor's echo flag here and gates the save-as-default
               // row.
               if (expanded) {
                  composer.startReplaceableGroup(-2054274602);
                  Spacer.Spacer(composer, SizeModifiers.height(modifierRoot, 4.0F));
                  VerticalAlignment centerVertically = ComposeKeys.centerVertically;
                  Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                  MeasurePolicy rowPolicy = ModifierFactory.create(ColorScheme.arrangementStart, centerVertically, composer, 48);
                  int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = Broadcast.materialize(composer, rowModifier);
                  CommonDefaults.DEFAULT.getClass();
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ViewUtilsKt.emitValue(composer, setMeasurePolicy, rowPolicy);
                  ViewUtilsKt.emitValue(composer, setLocalMap, rowLocalMap);
                  ViewUtilsKt.emitValue(composer, setKeyHash, rowKeyHash);
                  ViewUtilsKt.emitUnit(composer);
                  ViewUtilsKt.emitValue(composer, setModifier, rowMaterialized);
                  // Reading the state value during composition makes a change to it recompose this
                  // row.
                  boolean checked = (Boolean)saveAsDefault.getValue();
                  // The callback is remembered and keyed on the state object, so the Switch gets
                  // the same instance until that object changes.
                  boolean stateChanged = composer.changed(saveAsDefault);
                  Object onCheckedChange = composer.rememberedValue();
                  if (stateChanged || onCheckedChange == empty) {
                     // The first commit's setter (StateSetterFunction kind 8) waits; this one writes the same state.
                     onCheckedChange = (ResultCallback3) checkedValue -> {
                        saveAsDefault.setValue((Boolean) checkedValue);
                        return Unit.INSTANCE;
                     };
                     composer.updateRememberedValue(onCheckedChange);
                  }

                  Broadcast.Switch(checked, (ResultCallback3)onCheckedChange, null, false, null, composer, 0, 60);
                  TextComposable.Text(NetworkUtils.getStringResource(composer, 2131821376), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     TextStyleHolder.of(composer, LocalTextStyle.key).labelStyle, composer, 0, 0, 131070);
                  // Closes the row node; the endNode below closes the column. Each must pair with
                  // its startReusableNode.
                  composer.endNode();
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(-2053618239);
                  composer.endReplaceableGroup();
               }

               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            // OR-ing in bit 0 makes the restarted PeerItem run its body instead of skipping.
            SharedHelpers2.PeerItem((CaAuthority) holder, (CertFailure) text, expanded, (Function0) extra, (Function0) family,
                    (Function0) detail, (Composer) p1, ComposerEmptySlot.updateChangedFlags(changed | 1));
            return unit;
         }
         default: {
        ((Integer) p2).getClass();
        NetworkUtils.StatusMessage((String) text, expanded, (Function1) family, (Composer) p1,
                ComposerEmptySlot.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
         }
      }
    }

    /** The terminal selection toolbar's overflow menu (SelectionMenu.renderContent, material3's DropdownMenu). */
    public static void renderContent(boolean expanded, ValueProducer onDismiss, androidx.compose.ui.Modifier modifier, long offset,
            Object scrollState, Object properties, Object shape, long containerColor, float elevation,
            androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Forwards all thirteen arguments, in order, to SelectionMenu.renderContent and adds
        // nothing; invoke does not call it.
        SelectionMenu.renderContent(expanded, onDismiss, modifier, offset, scrollState, properties, shape, containerColor, elevation,
                content, composer, changed, defaults);
    }
}
