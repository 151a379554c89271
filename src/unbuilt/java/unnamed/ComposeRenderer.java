/*
 * Wraps several composables as a two-argument function of a Composer and its changed bits; kind
 * picks the body and the shared Object fields hold its arguments. Kinds 0, 3, 4, 5 and 6 forward
 * the fields to one composable with freshly computed changed flags and ignore p2. Kinds 1 and 2
 * and the default branch first check p2 to see whether they can skip. Kind 1 remembers a confirm
 * task for a consent dialog, kind 2 draws a challenge form, and the default draws a session row.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;

import org.talrelix.terminal.SelectionController;

import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer implements Function2 {
   /**
    * Each constructor fixes this value except the one that takes kind as an argument, so kinds 0
    * and 3 can come only from that constructor.
    */
   public final byte kind;
   public final Object holder;
   public final Object text;
   public final Object extra;
   public final Object family;
   public final Object detail;
   public final boolean expanded;

   /**
    * Kind 1: the tool, argument, family and package name later become the keys of the remembered
    * confirm task.
    */
   public ComposeRenderer(FourArgFunction handler, String toolName, String argument, PackageFamily family, String packageName, boolean expanded) {
      this.kind = 1;
      this.holder = handler;
      this.text = toolName;
      this.extra = argument;
      this.family = family;
      this.detail = packageName;
      this.expanded = expanded;
   }

   /**
    * Used for the kinds the caller names. Fields are filled in slot order, and the chosen branch
    * casts them to its own types.
    */
   public ComposeRenderer(Object holder, boolean skipPartiallyExpanded, String visible, ValueProducer onDone, Callable2 userValue, Callable2 onSubmitted, int $changed, byte kind) {
      this.kind = kind;
      this.holder = holder;
      this.expanded = skipPartiallyExpanded;
      this.text = visible;
      this.extra = onDone;
      this.family = userValue;
      this.detail = onSubmitted;
   }

   /**
    * Kind 6: invoke passes extra, family and detail to PeerItem in that order.
    */
   public ComposeRenderer(CaAuthority fullSubject, CertFailure currentState, boolean host, ValueProducer nsAddr, ValueProducer onSave, ValueProducer onRemove, int $changed) {
      this.kind = 6;
      this.holder = fullSubject;
      this.text = currentState;
      this.expanded = host;
      this.extra = nsAddr;
      this.family = onSave;
      this.detail = onRemove;
   }

   /**
    * Kind 2: the echo argument lands in expanded and gates the save-as-default switch row.
    */
   public ComposeRenderer(KeyboardInteractiveChallenge challenge, String prompt, boolean echo, SnapshotStateList answers, ValueProducer onSubmit, MutableState saveAsDefault) {
      this.kind = 2;
      this.holder = challenge;
      this.text = prompt;
      this.expanded = echo;
      this.family = answers;
      this.extra = onSubmit;
      this.detail = saveAsDefault;
   }

   /**
    * Kind 5 puts the Function2 in holder and the provider in extra. invoke reads them back as path
    * and onDone.
    */
   public ComposeRenderer(boolean bounds, ValueProducer popupPositionProvider, Function2 path, String visible, String popupContent, String onPopupEvent) {
      this.kind = 5;
      this.expanded = bounds;
      this.extra = popupPositionProvider;
      this.holder = path;
      this.text = visible;
      this.family = popupContent;
      this.detail = onPopupEvent;
   }

   /**
    * Kind 4 stores colors in extra and the clipboard action in family, which matches how invoke
    * casts them.
    */
   public ComposeRenderer(SelectionController selectionController, String info, boolean expanded, ResultCallback3 onClipboard, List colors, ResultCallback3 onWeb, int $changed) {
      this.kind = 4;
      this.holder = selectionController;
      this.text = info;
      this.expanded = expanded;
      this.family = onClipboard;
      this.extra = colors;
      this.detail = onWeb;
   }

   /**
    * Kind 7 keeps the view model in text, not a string.
    */
   public ComposeRenderer(CommandSession row, boolean expanded, TerminalViewModel vm, MutableState iconVisible, MutableState titleState, ValueHolder5 osTitleState) {
      this.kind = 7;
      this.holder = row;
      this.expanded = expanded;
      this.text = vm;
      this.extra = iconVisible;
      this.family = titleState;
      this.detail = osTitleState;
   }

   // The kind selects which composable is rendered; the fields hold its captured arguments.
   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each branch reads only the fields its constructor filled. The default branch handles kind
      // 7 and any value that no case names.
      byte kind = this.kind;
      Function0 nodeFactory = AlignmentSpec.nodeFactory;
      Modifier modifierRoot = ComposeUnits.INSTANCE;
      boolean expanded = this.expanded;
      Object empty = ComposerEmptySlot.INSTANCE;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object detail = this.detail;
      Object family = this.family;
      Object extra = this.extra;
      Object text = this.text;
      Object holder = this.holder;
      switch(kind) {
         case 0: {
            ToolbarHost host = (ToolbarHost)holder;
            String packageName = (String)text;
            ValueProducer onToggle = (ValueProducer)extra;
            ResultCallback3 onSwipeUp = (ResultCallback3)family;
            ResultCallback3 onSwipeDown = (ResultCallback3)detail;
            Composer composer = (Composer)p1;
            // Passing 1 sets bit 0, so ToolbarButton always runs its body on this path.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            DispatcherKey.ToolbarButton(host, this.expanded, packageName, onToggle, onSwipeUp, onSwipeDown, composer, flags);
            return unit;
         }
         case 1: {
            FourArgFunction handler = (FourArgFunction)holder;
            String toolName = (String)text;
            String argument = (String)extra;
            PackageFamily packageFamily = (PackageFamily)family;
            String packageName = (String)detail;
            int changed = (Integer)p2;
            // Low bits equal to 2 allow a skip. For example, changed 2 gives false and changed 0
            // gives true; when the body is skipped, skipToGroupEnd keeps the earlier output.
            boolean shouldRun = (changed & 3) != 2;
            Composer composer = (Composer)p1;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               // The bitwise ORs call changed on all five keys every time, so each value is
               // recorded in the slot table. The enum is compared by its ordinal. A change in any
               // key rebuilds the ConsentUiTask.
               boolean invalid = composer.changed(handler)
                  | composer.changed(toolName)
                  | composer.changed(argument)
                  | composer.changed(packageFamily.ordinal())
                  | composer.changed(packageName);
               Object it = composer.rememberedValue();
               if (invalid || it == empty) {
                  it = new ConsentUiTask(handler, toolName, argument, packageFamily, packageName, (byte)8);
                  composer.updateRememberedValue(it);
               }

               ValueProducer confirm = (ValueProducer)it;
               ComposableLambda content = Objects2.EMPTY_CONTENT;
               // The remembered task is the dialog's confirm action. expanded is passed through as
               // a flag, and the content is an empty lambda.
               ContextsKt.ConsentDialog(confirm, null, this.expanded, null, null, null, content, composer, 805306368, 506);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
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
            boolean shouldRun = (changed & 3) != 2;
            Composer composer = (Composer)p1;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               // rememberScroll keeps the column's scroll position across recompositions.
               Modifier modifier = ShapeFactory.scroll(modifierRoot, ShapeFactory.rememberScroll(composer), true);
               MeasurePolicy columnPolicy = ItemStateFactory.createBox(ColorScheme.arrangementTop, ComposeKeys.alignStart, composer, 0);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Broadcast.materialize(composer, modifier);
               CommonDefaults.DEFAULT.getClass();
               // Creates the column node on first insertion and reuses it afterwards. The emits
               // then set its policy, locals, key hash and modifier before any children.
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
                  // Each branch opens its own keyed group, even when empty, so the slot layout
                  // stays stable whether or not a destination is shown.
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

               // One group wraps the prompt loop, so a change in the prompt count stays within it.
               composer.startReplaceableGroup(-1451805976);
               Iterator iterator = prompts.iterator();
               int index = 0;

               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  int nextIndex = index + 1;
                  // The counter goes negative only after int overflow. That case calls the
                  // overflow helper and then throws.
                  if (index < 0) {
                     AndroidHelpers.throwIndexOverflow();
                     throw null;
                  }

                  Prompt promptItem = (Prompt)item;
                  // An 8dp spacer goes above every prompt after the first. Both branches open a
                  // group, and the line below closes it.
                  if (index > 0) {
                     composer.startReplaceableGroup(-864985685);
                     Spacer.Spacer(composer, SizeModifiers.height(modifierRoot, 8.0F));
                  } else {
                     composer.startReplaceableGroup(-1044724588);
                  }

                  composer.endReplaceableGroup();
                  // The last prompt gets IME action 2 and the others 6. With two prompts, index 0
                  // gets 6 and index 1 gets 2.
                  boolean isLast = index == prompts.size() - 1;
                  int imeAction = isLast ? 2 : 6;
                  if (promptItem.echo) {
                     composer.startReplaceableGroup(-1044502473);
                     ItemCompositeLambda row = new ItemCompositeLambda(answers, index, imeAction, isLast, onSubmit, promptItem);
                     MathUtils.Surface(ComposableLambdas.composableLambda(-99133571, row, composer), composer, 6);
                     composer.endReplaceableGroup();
                  } else {
                     composer.startReplaceableGroup(-1043259931);
                     // answers must have an entry at every prompt index, or this read fails.
                     String answer = (String)answers.get(index);
                     composer.startReplaceableGroup(-864932173);
                     String labelText = promptItem.text;
                     if (StringUtils.isBlank(labelText)) {
                        labelText = NetworkUtils.getStringResource(composer, 2131821319);
                     }

                     composer.endReplaceableGroup();
                     // Only the last field submits when the user presses its done action.
                     ValueProducer onDone = isLast ? onSubmit : null;
                     Modifier fieldModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                     // Both changed calls always run because the OR is bitwise. The AnswerUpdater
                     // is rebuilt when the list or the index changes.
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
               // For this kind, expanded holds the echo flag and decides whether the switch row is
               // drawn.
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
                  boolean checked = (Boolean)saveAsDefault.getValue();
                  boolean stateChanged = composer.changed(saveAsDefault);
                  Object onCheckedChange = composer.rememberedValue();
                  if (stateChanged || onCheckedChange == empty) {
                     // Remembered and keyed on the state object, so the Switch keeps one setter
                     // until the state itself changes.
                     onCheckedChange = new StateSetterFunction(saveAsDefault, (byte)8);
                     composer.updateRememberedValue(onCheckedChange);
                  }

                  Broadcast.Switch(checked, (ResultCallback3)onCheckedChange, null, false, null, composer, 0, 60);
                  TextComposable.Text(NetworkUtils.getStringResource(composer, 2131821376), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                     TextStyleHolder.of(composer, LocalTextStyle.key).labelStyle, composer, 0, 0, 131070);
                  // Closes the row node; the endNode below closes the column, pairing with each
                  // startReusableNode.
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
         case 3: {
            AccountConfig account = (AccountConfig)holder;
            String error = (String)text;
            ValueProducer onToggle = (ValueProducer)extra;
            ValueProducer onChooseFile = (ValueProducer)family;
            ValueProducer onDelete = (ValueProducer)detail;
            Composer composer = (Composer)p1;
            // Flag 1 forces AccountConfigRow to run instead of skipping.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ArrayUtils.AccountConfigRow(account, this.expanded, error, onToggle, onChooseFile, onDelete, composer, flags);
            return unit;
         }
         case 4: {
            SelectionController selectionController = (SelectionController)holder;
            String info = (String)text;
            ResultCallback3 onClipboard = (ResultCallback3)family;
            List colors = (List)extra;
            ResultCallback3 onWeb = (ResultCallback3)detail;
            Composer composer = (Composer)p1;
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            // The arguments reach the toolbar in the order the constructor took them, although
            // they are stored in other slots.
            TerminalSelectionUtils.SelectionToolbar(selectionController, info, this.expanded, onClipboard, colors, onWeb, composer, flags);
            return unit;
         }
         case 5: {
            ValueProducer onDone = (ValueProducer)extra;
            Function2 path = (Function2)holder;
            String visible = (String)text;
            String popupContent = (String)family;
            String onPopupEvent = (String)detail;
            Composer composer = (Composer)p1;
            // Passes 49 rather than 1 as the flags for ValidatedInputField.
            int flags = RecomposeScopeImplKt.updateChangedFlags(49);
            ComposeNetworkUi.ValidatedInputField(this.expanded, onDone, path, visible, popupContent, onPopupEvent, composer, flags);
            return unit;
         }
         case 6: {
            CaAuthority authority = (CaAuthority)holder;
            CertFailure failure = (CertFailure)text;
            ValueProducer onSave = (ValueProducer)extra;
            ValueProducer onDiscard = (ValueProducer)family;
            ValueProducer onRemove = (ValueProducer)detail;
            Composer composer = (Composer)p1;
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            // The three stored actions reach PeerItem in slot order: extra, family, then detail.
            SharedHelpers2.PeerItem(authority, failure, this.expanded, onSave, onDiscard, onRemove, composer, flags);
            return unit;
         }
         default: {
            CommandSession row = (CommandSession)holder;
            TerminalViewModel vm = (TerminalViewModel)text;
            ValueHolder5 iconVisible = (ValueHolder5)extra;
            ValueHolder5 titleState = (ValueHolder5)family;
            ValueHolder5 osTitleState = (ValueHolder5)detail;
            int changed = (Integer)p2;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)p1;
            // The same skip rule as kinds 1 and 2: low bits equal to 2 let the composer skip the
            // whole row.
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               // The row has 12dp of horizontal and 2dp of vertical padding, and its children are
               // centred vertically.
               Modifier modifier = PaddingModifiers.padding(modifierRoot, 12.0F, 2.0F);
               VerticalAlignment centerVertically = ComposeKeys.centerVertically;
               MeasurePolicy rowPolicy = ModifierFactory.create(ColorScheme.arrangementRow, centerVertically, composer, 54);
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Broadcast.materialize(composer, modifier);
               CommonDefaults.DEFAULT.getClass();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ComposePreviewContent setMeasurePolicy = ComposeKeys.setMeasurePolicy;
               ViewUtilsKt.emitValue(composer, setMeasurePolicy, rowPolicy);
               ComposePreviewContent setLocalMap = ComposeKeys.setLocalMap;
               ViewUtilsKt.emitValue(composer, setLocalMap, localMap);
               Integer boxedKeyHash = keyHash;
               ComposePreviewContent setKeyHash = ComposeKeys.setKeyHash;
               ViewUtilsKt.emitValue(composer, setKeyHash, boxedKeyHash);
               ViewUtilsKt.emitUnit(composer);
               ComposePreviewContent setModifier = ComposeKeys.setModifier;
               ViewUtilsKt.emitValue(composer, setModifier, materialized);
               // The 14dp icon is drawn only while the iconVisible state is true; otherwise the
               // empty group keeps the slots aligned.
               if ((Boolean)iconVisible.getValue()) {
                  composer.startReplaceableGroup(517147128);
                  DividerComponent.drawTextLabel(SdfUtils.getShellTerminal(), NetworkUtils.getStringResource(composer, 2131823129), SizeModifiers.size(modifierRoot, 14.0F),
                     ColorValue.of(composer, LocalContentColor.key).iconColor, composer, 384, 0);
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(517651653);
                  composer.endReplaceableGroup();
               }

               // pickNonBlank chooses the title from the title state, the row's display name and
               // its shell title, with the OS-title flag passed last. The shown title and a
               // trimmed form of it, relative to the row prefix, go to ShowTitledText.
               String shownTitle = TextHelper.pickNonBlank((String)titleState.getValue(), row.displayName, row.shellTitle, (Boolean)osTitleState.getValue());
               // The weight element gives the title the width left over after the icon and the
               // button.
               TerminalScreenUtils.ShowTitledText(shownTitle, TextHelper.trimIfDifferent(shownTitle, row.prefix), new WeightElement(1.0F, false), false, null, null, composer, 0, 56);
               if (expanded) {
                  composer.startReplaceableGroup(519147155);
                  Spacer.Spacer(composer, SizeModifiers.width(modifierRoot, 4.0F));
                  Modifier buttonSize = SizeModifiers.size(modifierRoot, 24.0F);
                  // changedInstance compares vm and row by identity, and both calls always run
                  // because the OR is bitwise. A new vm or row rebuilds the click action.
                  boolean invalid = composer.changedInstance(vm) | composer.changedInstance(row);
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     onClick = new SessionCommand(vm, row, (byte)4);
                     composer.updateRememberedValue(onClick);
                  }

                  // The 24dp box that holds the expand icon is the only clickable part of the row.
                  Modifier clickableModifier = Globals.clickable(buttonSize, false, null, null, (ValueProducer)onClick, 15);
                  MeasurePolicy boxPolicy = BoxPolicies.create(ComposeKeys.center, false);
                  int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                  CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                  Modifier boxMaterialized = Broadcast.materialize(composer, clickableModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ViewUtilsKt.emitValue(composer, setMeasurePolicy, boxPolicy);
                  ViewUtilsKt.emitValue(composer, setLocalMap, boxLocalMap);
                  KeyHashUpdater.apply(boxKeyHash, composer, setKeyHash, composer);
                  ViewUtilsKt.emitValue(composer, setModifier, boxMaterialized);
                  DividerComponent.drawTextLabel(ExpandIcons.getExpandMore(), NetworkUtils.getStringResource(composer, 2131823077), SizeModifiers.size(modifierRoot, 16.0F), 0L,
                     composer, 384, 8);
                  // Closes the box node; the endNode further down closes the row.
                  composer.endNode();
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(520117765);
                  composer.endReplaceableGroup();
               }

               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
