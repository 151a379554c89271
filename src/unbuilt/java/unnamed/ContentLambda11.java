/*
 * Renders one of five Compose content blocks, chosen by the kind byte that each constructor fixes:
 * a settings card (0), a content section (1), the create-password fields (2), a row of up to two
 * text buttons (3) and a file-attach panel (4). Each constructor stores its arguments in flag,
 * enabled and the shared slots first to fifth, in an order of its own, and invoke casts the slots
 * back with the same mapping. Kinds 0 and 1 hand everything to another composable. Kinds 2 to 4
 * emit their layout nodes inline and remember their callbacks in the composer. invoke always
 * returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambda11 implements Function2 {
   /**
    * Picks the branch of invoke. Values 0 to 3 match their own cases, and any other value, which
    * only the attach constructor's 4 supplies, reaches the default branch.
    */
   public final byte kind;
   public final boolean flag;
   public final boolean enabled;
   /**
    * The five slots hold values of a different type for each kind. For example, kind 1 keeps its
    * modifier in first and its callback in third, while kind 0 keeps its title in first and its
    * action in fifth. Changing a constructor's assignments means changing the matching casts in
    * invoke.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Kind 4, the attach panel. Once a selection exists, flag picks one of two status lines, and
    * enabled affects only the second action.
    */
   public ContentLambda11(AttachRequest request, boolean flag, MutableState selection, ValueHolder5 inputMode, SftpViewModel viewModel, ValueProducer onImportClick, boolean enabled) {
      this.kind = (byte)4;
      this.first = request;
      this.flag = flag;
      this.second = selection;
      this.third = inputMode;
      this.fourth = viewModel;
      this.fifth = onImportClick;
      this.enabled = enabled;
   }

   /**
    * Kind 1. Case 1 forwards these values unchanged to ArrayUtils.ContentSection.
    */
   public ContentLambda11(boolean flag, ResultCallback3 callback, Modifier contentModifier, boolean enabled, ScrollState3 scrollState, Scroller scroller, ComposableLambda content, int changed) {
      this.kind = (byte)1;
      this.flag = flag;
      this.third = callback;
      this.first = contentModifier;
      this.enabled = enabled;
      this.second = scrollState;
      this.fourth = scroller;
      this.fifth = content;
   }

   /**
    * Kind 3, the button row. flag shows the first button, whose action is built from value and
    * state. enabled shows the second button, whose task hands value to onClick.
    */
   public ContentLambda11(boolean flag, String value, boolean enabled, ResultCallback3 onClick, MutableState state, String firstLabel, String secondLabel) {
      this.kind = (byte)3;
      this.flag = flag;
      this.first = value;
      this.enabled = enabled;
      this.third = onClick;
      this.fourth = state;
      this.second = firstLabel;
      this.fifth = secondLabel;
   }

   /**
    * Kind 0, the settings card. onChange goes into fourth and action into fifth, the reverse of
    * their parameter order, and case 0 reads them back that way.
    */
   public ContentLambda11(boolean flag, String title, boolean enabled, String subtitle, ResultCallback3 onDismiss, ValueProducer action, ResultCallback3 onChange, int changed) {
      this.kind = (byte)0;
      this.flag = flag;
      this.first = title;
      this.enabled = enabled;
      this.second = subtitle;
      this.third = onDismiss;
      this.fifth = action;
      this.fourth = onChange;
   }

   /**
    * Kind 2, the create-password fields. enabled, onSubmit and the first three states go into the
    * password field's done action, while flag drives that field's sixth argument and the status
    * text.
    */
   public ContentLambda11(boolean flag, boolean enabled, TriFunction onSubmit, MutableState textState, MutableState checkedState, MutableState usernameState, MutableState passwordState) {
      this.kind = (byte)2;
      this.flag = flag;
      this.enabled = enabled;
      this.first = onSubmit;
      this.second = textState;
      this.third = checkedState;
      this.fourth = usernameState;
      this.fifth = passwordState;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      byte kind = this.kind;
      boolean flag = this.flag;
      // Values shared by the branches. factory builds new layout nodes, modifier is the base that
      // each child modifier starts from, and empty is the marker that rememberedValue returns for
      // a slot not yet filled.
      final NodeFactory factory = LayoutNode2.CONSTRUCTOR;
      Modifier modifier = ComposeUnits.INSTANCE;
      Object empty = ComposerSlots.EMPTY;
      UnitHolder unit = UnitHolder.INSTANCE;
      final Object fifth = this.fifth;
      final Object fourth = this.fourth;
      final Object third = this.third;
      final Object second = this.second;
      final Object first = this.first;
      switch (kind) {
         // Always delegates, without a shouldExecute check. The getClass call only forces
         // rawChanged to be an Integer, and the callee gets AnimationDefaults.groupKey(7) as its
         // changed bits instead of rawChanged.
         case 0 -> {
            String title = (String) first;
            String subtitle = (String) second;
            ResultCallback3 onDismiss = (ResultCallback3) third;
            ValueProducer action = (ValueProducer) fifth;
            ResultCallback3 onChange = (ResultCallback3) fourth;
            Composer composer = (Composer) rawComposer;
            ((Integer) rawChanged).getClass();
            int i = AnimationDefaults.groupKey(7);
            DeviceSettingsScreens.SettingsItemCard(this.flag, title, this.enabled, subtitle, onDismiss, action, onChange, composer, i);
         }

         // Same pattern as kind 0, passing AnimationDefaults.groupKey(12583297) on to
         // ArrayUtils.ContentSection.
         case 1 -> {
            ResultCallback3 callback = (ResultCallback3) third;
            Modifier contentModifier = (Modifier) first;
            ScrollState3 scrollState = (ScrollState3) second;
            Scroller scroller = (Scroller) fourth;
            ComposableLambda content = (ComposableLambda) fifth;
            Composer composer = (Composer) rawComposer;
            ((Integer) rawChanged).getClass();
            int i = AnimationDefaults.groupKey(12583297);
            ArrayUtils.ContentSection(this.flag, callback, contentModifier, this.enabled, scrollState, scroller, content, composer, i);
         }

         case 2 -> {
            TriFunction onSubmit = (TriFunction) first;
            MutableState textState = (MutableState) second;
            MutableState checkedState = (MutableState) third;
            MutableState usernameState = (MutableState) fourth;
            MutableState passwordState = (MutableState) fifth;
            Composer composer = (Composer) rawComposer;
            int changed = (Integer) rawChanged;
            // The low two bits of changed equal 2 only when the caller reports nothing changed.
            // For example, changed = 6 gives 6 & 3 = 2, so shouldExecute may let the composer
            // skip. changed = 1 gives 1, so the body runs. Bit 0 goes along as the second
            // argument.
            boolean shouldRun = (changed & 3) != 2;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
               // Column measure policy: children are spaced 12 apart and aligned by
               // ComposeKeys.startAlignLarge.
               MeasurePolicy columnPolicy = ItemStateFactory.create(new SpacedArrangement(12.0F, true, new Preconditions((byte)11)), ComposeKeys.startAlignLarge, composerImpl, 6);
               // The key hash, the locals and the resolved modifier are read before
               // startReusableNode so that they can be written onto the node right after it opens.
               int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
               Modifier columnModifier = Broadcast.resolveModifier(composerImpl, modifier);
               CommonDefaults.DEFAULT.getClass();
               // A node is created from factory only while the composer is inserting; otherwise
               // the composer skips to the group's end.
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(factory);
               } else {
                  composerImpl.skipToGroupEnd();
               }

               ComposePreviewContent policyKey = ComposeKeys.layoutAlignStart;
               // The four keys pair, in order, with the measure policy, the composition locals,
               // the key hash and the modifier. The row below writes through the same variables,
               // so renaming or reordering them affects both nodes.
               ViewUtilsKt.emitValue(composerImpl, policyKey, columnPolicy);
               ComposePreviewContent localsKey = ComposeKeys.layoutAlignCenter;
               ViewUtilsKt.emitValue(composerImpl, localsKey, locals);
               Integer integer = hashCode;
               ComposePreviewContent hashKey = ComposeKeys.layoutAlignStretch;
               ViewUtilsKt.emitValue(composerImpl, hashKey, integer);
               ViewUtilsKt.emitUnit(composerImpl);
               ComposePreviewContent modifierKey = ComposeKeys.layoutAlignEnd;
               ViewUtilsKt.emitValue(composerImpl, modifierKey, columnModifier);
               String title = NetworkUtils.getStringResource(composerImpl, 2131821733);
               ProvidableCompositionLocal typographyKey = LocalTextStyle.KEY;
               FontStyle bodyStyle = TextStyleHolder.of(composerImpl, typographyKey).bodyStyle;
               ProvidableCompositionLocal colorsKey = LocalContentColor.KEY;
               TextComposable.render(title, null, ColorValue.of(composerImpl, colorsKey).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
               String text = (String)textState.getValue();
               Modifier textModifier = DimensionUtils.fillMaxWidthFraction(modifier, 1.0F);
               // Each state setter is built only while its slot still holds empty, and after that
               // it is reused. It captures only textState, so a caller must pass the same state
               // objects on every composition, because a later, different state would be ignored.
               Object onTextChange = composerImpl.rememberedValue();
               if (onTextChange == empty) {
                  onTextChange = new StateSetterFunction(textState, (byte)16);
                  composerImpl.updateRememberedValue(onTextChange);
               }

               MathUtils.textField(text, (ResultCallback3)onTextChange, textModifier, false, false, null, ColorScheme.defaultFieldColors, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl, 1573296, 12582912, 8257464);
               Modifier rowBase = DimensionUtils.fillMaxWidthFraction(modifier, 1.0F);
               // A row holding the switch label and the switch, laid out with
               // ColorScheme.switchRowArrangement and aligned by ComposeKeys.centerAlignSmall.
               MeasurePolicy rowPolicy = ModifierFactory.create(ColorScheme.switchRowArrangement, ComposeKeys.centerAlignSmall, composerImpl, 54);
               int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
               Modifier rowModifier = Broadcast.resolveModifier(composerImpl, rowBase);
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(factory);
               } else {
                  composerImpl.skipToGroupEnd();
               }

               ViewUtilsKt.emitValue(composerImpl, policyKey, rowPolicy);
               ViewUtilsKt.emitValue(composerImpl, localsKey, rowLocals);
               // Here the key hash goes through JsonBuilder.emitGroupKey with hashKey, where the
               // column used emitValue followed by emitUnit.
               JsonBuilder.emitGroupKey(rowHash, composerImpl, hashKey, composerImpl);
               ViewUtilsKt.emitValue(composerImpl, modifierKey, rowModifier);
               String switchLabel = NetworkUtils.getStringResource(composerImpl, 2131821738);
               TextComposable.render(switchLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
               boolean checked = (Boolean)checkedState.getValue();
               Object checkedCallback = composerImpl.rememberedValue();
               if (checkedCallback == empty) {
                  checkedCallback = new StateSetterFunction(checkedState, (byte)17);
                  composerImpl.updateRememberedValue(checkedCallback);
               }

               ResultCallback3 onCheckedChange = (ResultCallback3)checkedCallback;
               SwitchControl.render(checked, onCheckedChange, null, false, null, composerImpl, 48, 124);
               // Closes the row, so the username field and everything after it are children of the
               // column again.
               composerImpl.endNode();
               String username = (String)usernameState.getValue();
               Object onUsernameChange = composerImpl.rememberedValue();
               if (onUsernameChange == empty) {
                  onUsernameChange = new StateSetterFunction(usernameState, (byte)18);
                  composerImpl.updateRememberedValue(onUsernameChange);
               }

               String label = NetworkUtils.getStringResource(composerImpl, 2131821734);
               Modifier usernameModifier = DimensionUtils.fillMaxWidthFraction(modifier, 1.0F);
               MathUtils.labeledTextField(username, (ResultCallback3)onUsernameChange, label, usernameModifier, false, false, 0, null, null, null, null, null, composerImpl, 3120, 4080);
               String password = (String)passwordState.getValue();
               label = NetworkUtils.getStringResource(composerImpl, 2131821735);
               Modifier passwordModifier = DimensionUtils.fillMaxWidthFraction(modifier, 1.0F);
               Object onPasswordChange = composerImpl.rememberedValue();
               if (onPasswordChange == empty) {
                  onPasswordChange = new StateSetterFunction(passwordState, (byte)19);
                  composerImpl.updateRememberedValue(onPasswordChange);
               }

               ResultCallback3 passwordCallback = (ResultCallback3)onPasswordChange;
               boolean enabled = this.enabled;
               // The two changed calls are joined with | so that both run on every composition.
               // With ||, a true first result would skip the second call and shift the composer's
               // slot positions. The done action is rebuilt whenever either checked value changes.
               boolean inputsChanged = composerImpl.changed(enabled) | composerImpl.changed(onSubmit);
               Object onDone = composerImpl.rememberedValue();
               if (inputsChanged || onDone == empty) {
                  // The task captures enabled, onSubmit and the text, checked and username states,
                  // but not passwordState.
                  ActionTask task = new ActionTask(enabled, onSubmit, textState, checkedState, usernameState, (byte)2);
                  composerImpl.updateRememberedValue(task);
                  onDone = task;
               }

               // The password field gets flag as its sixth argument and onDone as its eighth. The
               // username field passes false and null in those places.
               MathUtils.labeledTextField(password, passwordCallback, label, passwordModifier, false, flag, 0, (ValueProducer)onDone, null, null, null, null, composerImpl, 3120, 3920);
               // Both the status text and its colour follow flag. With flag set, the text comes
               // from the first resource in the conditional and the colour is the disabled one.
               // Otherwise the text comes from the second resource and the colour is primary.
               String status = NetworkUtils.getStringResource(composerImpl, flag ? 2131821737 : 2131821736);
               FontStyle statusStyle = TextStyleHolder.of(composerImpl, typographyKey).bodyStyle;
               long statusColor;
               if (flag) {
                  // Each branch opens a replaceable group with its own key, so the composer keeps
                  // the two colour reads apart when flag flips.
                  composerImpl.startReplaceableGroup(855245219);
                  statusColor = ColorValue.of(composerImpl, colorsKey).disabled;
                  composerImpl.endReplaceGroup();
               } else {
                  composerImpl.startReplaceableGroup(855247054);
                  statusColor = ColorValue.of(composerImpl, colorsKey).primary;
                  composerImpl.endReplaceGroup();
               }

               TextComposable.render(status, null, statusColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composerImpl, 0, 0, 131066);
               // Closes the column opened at the start of kind 2.
               composerImpl.endNode();
            } else {
               composerImpl.skipToGroupEnd();
            }
         }

         // A row of zero, one or two text buttons: the first appears when flag is set, the second
         // when enabled is set.
         case 3 -> {
            String value = (String)first;
            ResultCallback3 onClick = (ResultCallback3)third;
            MutableState state = (MutableState)fourth;
            String firstLabel = (String)second;
            String secondLabel = (String)fifth;
            Composer composer = (Composer)rawComposer;
            int changed = (Integer)rawChanged;
            boolean shouldRun = (changed & 3) != 2;
            Composer composerImpl = (Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
               // Row measure policy from ColorScheme.buttonRowArrangement and
               // ComposeKeys.centerLeft. The node setup then follows the same order as in kind 2.
               MeasurePolicy rowPolicy = ModifierFactory.create(ColorScheme.buttonRowArrangement, ComposeKeys.centerLeft, composerImpl, 0);
               int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
               Modifier rowModifier = Broadcast.resolveModifier(composerImpl, modifier);
               CommonDefaults.DEFAULT.getClass();
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(factory);
               } else {
                  composerImpl.skipToGroupEnd();
               }

               ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, rowPolicy);
               ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, locals);
               Integer integer = hashCode;
               ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, integer);
               ViewUtilsKt.emitUnit(composerImpl);
               ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rowModifier);
               // Whichever way flag goes, a group opens and closes here under its own key, so an
               // absent button still leaves a group and the later sibling groups keep their
               // places.
               if (flag) {
                  composerImpl.startReplaceableGroup(-1497036267);
                  // The action is rebuilt when value changes; state is not compared, so it must
                  // stay the same object.
                  boolean valueChanged = composerImpl.changed(value);
                  Object remembered = composerImpl.rememberedValue();
                  if (valueChanged || remembered == empty) {
                     remembered = new ComposableTextAction(value, state, (byte)9);
                     composerImpl.updateRememberedValue(remembered);
                  }

                  ValueProducer action = (ValueProducer)remembered;
                  ArrayUtils.ActionButton(action, null, false, null, null, Coroutines.composableLambda(1196614512, new ComposableTextLambda(firstLabel, (byte)17), composerImpl), composerImpl, 1572864, 62);
                  composerImpl.endReplaceGroup();
               } else {
                  composerImpl.startReplaceableGroup(-1496632647);
                  composerImpl.endReplaceGroup();
               }

               if (this.enabled) {
                  composerImpl.startReplaceableGroup(-1496572259);
                  // changed(onClick) and changed(value) are both called on every composition and
                  // then combined, so the number of slots used does not depend on their results.
                  boolean inputsChanged = composerImpl.changed(onClick);
                  inputsChanged |= composerImpl.changed(value);
                  Object remembered = composerImpl.rememberedValue();
                  if (inputsChanged || remembered == empty) {
                     remembered = new InvokeStringTask((byte)7, onClick, value);
                     composerImpl.updateRememberedValue(remembered);
                  }

                  ValueProducer action = (ValueProducer)remembered;
                  ArrayUtils.ActionButton(action, null, false, null, null, Coroutines.composableLambda(94339097, new ComposableTextLambda(secondLabel, (byte)18), composerImpl), composerImpl, 1572864, 62);
                  composerImpl.endReplaceGroup();
               } else {
                  composerImpl.startReplaceableGroup(-1496114823);
                  composerImpl.endReplaceGroup();
               }

               composerImpl.endNode();
            } else {
               composerImpl.skipToGroupEnd();
            }
         }

         // Kind 4 and any kind not matched above: a padded column with a summary of request.files,
         // a status line and a row of two actions.
         default -> {
            AttachRequest request = (AttachRequest)first;
            ValueHolder5 selection = (MutableState)second;
            ValueHolder5 inputMode = (ValueHolder5)third;
            SftpViewModel viewModel = (SftpViewModel)fourth;
            ValueProducer onImportClick = (ValueProducer)fifth;
            Composer composer = (Composer)rawComposer;
            int changed = (Integer)rawChanged;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composerImpl = (Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
               // The padding of 16 and 8 is applied before the modifier is resolved, so it becomes
               // part of the column node's modifier.
               Modifier padded = MailScreensKt.paddingHorizontalVertical(modifier, 16.0F, 8.0F);
               MeasurePolicy columnPolicy = ItemStateFactory.create(ColorScheme.columnArrangement, ComposeKeys.startAlignLarge, composerImpl, 0);
               int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
               Modifier columnModifier = Broadcast.resolveModifier(composerImpl, padded);
               CommonDefaults.DEFAULT.getClass();
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(factory);
               } else {
                  composerImpl.skipToGroupEnd();
               }

               ComposePreviewContent policyKey = ComposeKeys.layoutAlignStart;
               ViewUtilsKt.emitValue(composerImpl, policyKey, columnPolicy);
               ComposePreviewContent localsKey = ComposeKeys.layoutAlignCenter;
               ViewUtilsKt.emitValue(composerImpl, localsKey, locals);
               Integer integer = hashCode;
               ComposePreviewContent hashKey = ComposeKeys.layoutAlignStretch;
               ViewUtilsKt.emitValue(composerImpl, hashKey, integer);
               ViewUtilsKt.emitUnit(composerImpl);
               ComposePreviewContent modifierKey = ComposeKeys.layoutAlignEnd;
               ViewUtilsKt.emitValue(composerImpl, modifierKey, columnModifier);
               Object[] args = new Object[1];
               // Each file is mapped by LabelTransform, and the results are joined with ", " to
               // fill the summary string's one placeholder.
               args[0] = CollectionUtils.joinToString(request.files, ", ", null, null, new LabelTransform((byte)19), 30);
               String summary = NetworkUtils.formatString(2131822732, args, composerImpl);
               ProvidableCompositionLocal typographyKey = LocalTextStyle.KEY;
               FontStyle labelStyle = TextStyleHolder.of(composerImpl, typographyKey).labelStyle;
               ProvidableCompositionLocal colorsKey = LocalContentColor.KEY;
               TextComposable.render(summary, null, ColorValue.of(composerImpl, colorsKey).secondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131066);
               String status;
               // A three-way status. No selection yet gives one fixed string, a selection with
               // flag set gives another, and otherwise the text is formatted with inputMode's
               // current value. The first two branches pass their own group keys to
               // CodeHelpers.textWithModifier, and the third opens its own replaceable group.
               if ((String)selection.getValue() == null) {
                  status = CodeHelpers.textWithModifier(composerImpl, 1631447857, 2131822734, composerImpl, false);
               } else if (flag) {
                  status = CodeHelpers.textWithModifier(composerImpl, 1631450964, 2131822733, composerImpl, false);
               } else {
                  composerImpl.startReplaceableGroup(1631453954);
                  status = NetworkUtils.formatString(2131822737, new Object[]{(String)inputMode.getValue()}, composerImpl);
                  composerImpl.endReplaceGroup();
               }

               FontStyle titleStyle = TextStyleHolder.of(composerImpl, typographyKey).titleStyle;
               TextComposable.render(status, null, ColorValue.of(composerImpl, colorsKey).secondary, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 24960, 110586);
               Modifier rowBase = DimensionUtils.fillMaxWidthFraction(modifier, 1.0F);
               MeasurePolicy rowPolicy = ModifierFactory.create(ColorScheme.actionRowArrangement, ComposeKeys.centerLeft, composerImpl, 6);
               int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
               Modifier rowModifier = Broadcast.resolveModifier(composerImpl, rowBase);
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(factory);
               } else {
                  composerImpl.skipToGroupEnd();
               }

               ViewUtilsKt.emitValue(composerImpl, policyKey, rowPolicy);
               ViewUtilsKt.emitValue(composerImpl, localsKey, rowLocals);
               JsonBuilder.emitGroupKey(rowHash, composerImpl, hashKey, composerImpl);
               ViewUtilsKt.emitValue(composerImpl, modifierKey, rowModifier);
               // Both actions are ActionLambda objects over viewModel and onImportClick, variants
               // 3 and 4. Each is remembered in its own slot and rebuilt when either captured
               // value changes.
               boolean firstChanged = composerImpl.changed(viewModel) | composerImpl.changed(onImportClick);
               Object firstAction = composerImpl.rememberedValue();
               if (firstChanged || firstAction == empty) {
                  firstAction = new ActionLambda(viewModel, onImportClick, (byte)3);
                  composerImpl.updateRememberedValue(firstAction);
               }

               ContextsKt.FloatingAction((ValueProducer)firstAction, null, false, null, null, null, ButtonContents.floatingActionContent, composerImpl, 805306368, 510);
               // A spacer of 4 separates the two actions inside the row.
               Spacer.spacer(composerImpl, DimensionUtils.spacing(modifier, 4.0F));
               boolean secondChanged = composerImpl.changed(viewModel) | composerImpl.changed(onImportClick);
               Object secondAction = composerImpl.rememberedValue();
               if (secondChanged || secondAction == empty) {
                  secondAction = new ActionLambda(viewModel, onImportClick, (byte)4);
                  composerImpl.updateRememberedValue(secondAction);
               }

               ValueProducer onClick = (ValueProducer)secondAction;
               boolean enabled = this.enabled;
               ComposableLambda iconContent = ButtonContents.iconActionContent;
               // Only this second action receives enabled; the floating action passes a constant
               // false in the same position.
               ContextsKt.IconAction(onClick, null, enabled, null, null, null, null, null, iconContent, composerImpl, 805306368, 506);
               // Two endNode calls: the first closes the row and the second closes the column.
               composerImpl.endNode();
               composerImpl.endNode();
            } else {
               composerImpl.skipToGroupEnd();
            }
         }
      }

      // Every branch reaches this return, so invoke always yields the same unit value.
      return unit;
   }
}
