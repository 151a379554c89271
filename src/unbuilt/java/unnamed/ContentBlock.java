/*
 * Composable body called with a scope that makes weight modifiers, the Composer and a
 * changed-flags int, which emits a fixed row of controls from the producers and states it was
 * built with. Most controls go through ArrayUtils.t with one producer and a content lambda.
 * Optional parts, namely the toggle, list panel, prefix, suffix and gesture item, each open a
 * replace group whose key depends on the branch taken, so Compose keeps the slot table aligned
 * when a part appears or disappears. Callbacks are cached in the composer's remembered slots and
 * rebuilt only when the state they capture changes. A weight-1 spacer separates the leading
 * controls from the gesture item and helper.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

public final class ContentBlock implements TriFunction {
  public final ValueProducer title;
  public final ValueProducer subtitle;
  public final ValueProducer leadingIcon;
  public final ValueProducer trailingIcon;
  public final ValueProducer supportingText;
  /**
   * Passed with the current errorState value to SegmentedButtonRow.
   */
  public final ResultCallback3 colors;
  public final String contentDescription;
  public final ResultCallback3 modifier;
  public final ResultCallback3 shape;
  /**
   * When true, the toggle branch emits only an empty group; the toggle appears only when this is
   * false.
   */
  public final boolean enabled;
  /**
   * Boolean state shown by the toggle and updated through a StateUpdateAction of kind 20.
   */
  public final MutableState checkedState;
  /**
   * The list panel is emitted only while the list held at listState.a.a is non-empty.
   */
  public final ListPanelState listState;
  /**
   * prefix and suffix may be null; a null one emits an empty group instead of a control.
   */
  public final ValueProducer prefix;
  public final ValueProducer suffix;
  /**
   * The gesture item is emitted only while d() returns true.
   */
  public final GestureOutputs expandedState;
  public final ValueProducer helper;
  /**
   * Read by the subtitle's content lambda, not by the subtitle control itself.
   */
  public final MutableState selectedState;
  /**
   * interactionSource and tag go only to the supportingText content lambda.
   */
  public final ContentSource interactionSource;
  public final String tag;
  /**
   * Its value is cast to Integer before use; a non-Integer value throws ClassCastException, while
   * null passes through.
   */
  public final MutableState errorState;
  /**
   * Captured once by a remembered StateUpdateAction of kind 19.
   */
  public final MutableState visibilityState;

  /**
   * Stores all twenty-one arguments as given, in parameter order.
   */
  public ContentBlock(ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, ValueProducer valueProducer4, ValueProducer valueProducer5, ResultCallback3 resultCallback3, String str, ResultCallback3 resultCallback32, ResultCallback3 resultCallback33, boolean z, MutableState mutableState2, ListPanelState listPanelState, ValueProducer valueProducer6, ValueProducer valueProducer7, GestureOutputs gestureOutputs, ValueProducer valueProducer8, MutableState mutableState22, ContentSource contentSource, String str2, MutableState mutableState23, MutableState mutableState24) {
    this.title = valueProducer;
    this.subtitle = valueProducer2;
    this.leadingIcon = valueProducer3;
    this.trailingIcon = valueProducer4;
    this.supportingText = valueProducer5;
    this.colors = resultCallback3;
    this.contentDescription = str;
    this.modifier = resultCallback32;
    this.shape = resultCallback33;
    this.enabled = z;
    this.checkedState = mutableState2;
    this.listState = listPanelState;
    this.prefix = valueProducer6;
    this.suffix = valueProducer7;
    this.expandedState = gestureOutputs;
    this.helper = valueProducer8;
    this.selectedState = mutableState22;
    this.interactionSource = contentSource;
    this.tag = str2;
    this.errorState = mutableState23;
    this.visibilityState = mutableState24;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    WeightModifierFactory weightModifierFactory = (WeightModifierFactory) obj;
    Composer composer = (Composer) obj2;
    int intValue = ((Integer) obj3).intValue();
    // getClass fails fast with NullPointerException on a null scope.
    weightModifierFactory.getClass();
    // If the caller left the scope's flag bits (mask 6) unset, record them here: 4 when the
    // composer sees the scope as changed, 2 when unchanged.
    if ((intValue & 6) == 0) {
      intValue |= ((Composer) composer).changed(weightModifierFactory) ? 4 : 2;
    }
    Composer composerImpl = (Composer) composer;
    // The masked flags (19 is 16, 2 and 1) read exactly 18 only when bit 16 is set, the scope is
    // unchanged and the force bit is clear; for example 0 becomes 2 when the scope is unchanged, 2
    // is not 18, so the body runs. In the 18 case shouldExecute may skip the whole group.
    if (!composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
      composerImpl.skipToGroupEnd();
    } else {
      ComposableLambda composableLambda = ShapeFactory.L0;
      ArrayUtils.t(this.title, null, false, null, null, composableLambda, composerImpl, 1572864, 62);
      // The subtitle's content wraps selectedState in a BenchmarkScreenLambda of kind 26 under a
      // fixed key.
      ComposableLambda selectedLambda = Coroutines.O(-1328749097, new BenchmarkScreenLambda(this.selectedState, (byte) 26), composerImpl);
      ArrayUtils.t(this.subtitle, null, false, null, null, selectedLambda, composerImpl, 1572864, 62);
      ArrayUtils.t(this.leadingIcon, null, false, null, null, ShapeFactory.M0, composerImpl, 1572864, 62);
      ArrayUtils.t(this.trailingIcon, null, false, null, null, ShapeFactory.N0, composerImpl, 1572870, 62);
      ArrayUtils.t(this.supportingText, null, false, null, null, Coroutines.O(1182715892, new ComposableBlock(this.interactionSource, this.tag, (byte) 2), composerImpl), composerImpl, 1572864, 62);
      // errorState is read during composition, so a change to it recomposes this body.
      MaterialUiKt.SegmentedButtonRow((Integer) this.errorState.getValue(), this.colors, composerImpl, 0);
      // Created only when the slot is still empty, with no change key, so the visibilityState
      // captured first stays in use at this call site.
      Object visibilityAction = composerImpl.rememberedValue();
      if (visibilityAction == ComposerEmptySlot.a) {
        visibilityAction = new StateUpdateAction(this.visibilityState, (byte) 19);
        composerImpl.updateRememberedValue(visibilityAction);
      }
      // The description, modifier and shape go to ActionRunner2.m together with the remembered
      // visibility action.
      ActionRunner2.m(this.contentDescription, this.modifier, this.shape, (ValueProducer) visibilityAction, false, composerImpl, 3072, 16);
      // Each branch opens its own replace group, even the empty one, so the slots after it line up
      // whichever branch runs.
      if (this.enabled) {
        composerImpl.startReplaceGroup(131211254);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(130844152);
        MutableState mutableState2 = this.checkedState;
        boolean checked = ((Boolean) mutableState2.getValue()).booleanValue();
        // Two string resources looked up by id supply the toggle's two labels.
        String stringResource = NetworkUtils.getStringResource(composerImpl, 2131823355);
        String stringResource2 = NetworkUtils.getStringResource(composerImpl, 2131823356);
        // Rebuilt when the composer reports checkedState as changed or the slot is empty, so the
        // action always targets the current state.
        boolean checkedChanged = composerImpl.changed(mutableState2);
        Object checkedAction = composerImpl.rememberedValue();
        if (checkedChanged || checkedAction == ComposerEmptySlot.a) {
          checkedAction = new StateUpdateAction(mutableState2, (byte) 20);
          composerImpl.updateRememberedValue(checkedAction);
        }
        MaterialUiKt.LabeledToggle(checked, stringResource, stringResource2, (ValueProducer) checkedAction, composerImpl, 0);
        composerImpl.endReplaceGroup();
      }
      ListPanelState listPanelState = this.listState;
      // An empty list emits only an empty group; otherwise the panel gets listState's a() flag and
      // a remembered ListPanelAction of kind 2, rebuilt when listState is a different instance.
      if (((List) listPanelState.a.a.getValue()).isEmpty()) {
        composerImpl.startReplaceGroup(131457270);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(131273719);
        boolean listActive = listPanelState.a();
        boolean listChanged = composerImpl.changedInstance(listPanelState);
        Object listAction = composerImpl.rememberedValue();
        if (listChanged || listAction == ComposerEmptySlot.a) {
          listAction = new ListPanelAction(listPanelState, (byte) 2);
          composerImpl.updateRememberedValue(listAction);
        }
        ListPanel.c(listActive, (ValueProducer) listAction, composerImpl, 0);
        composerImpl.endReplaceGroup();
      }
      // A null prefix skips its control; the two group keys differ so Compose tells the cases
      // apart.
      if (this.prefix == null) {
        composerImpl.startReplaceGroup(131574697);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(131574698);
        ArrayUtils.t(this.prefix, null, false, null, null, ShapeFactory.O0, composerImpl, 1572864, 62);
        composerImpl.endReplaceGroup();
      }
      // Same null handling as prefix, with its own pair of group keys.
      if (this.suffix == null) {
        composerImpl.startReplaceGroup(131913992);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(131913993);
        ArrayUtils.t(this.suffix, null, false, null, null, ShapeFactory.P0, composerImpl, 1572864, 62);
        composerImpl.endReplaceGroup();
      }
      // Weight 1 makes the spacer take the space left over between the controls above and the
      // gesture item and helper below.
      Spacer.f(composerImpl, weightModifierFactory.b(ComposeUnits.a, 1.0f));
      GestureOutputs gestureOutputs = this.expandedState;
      // The remembered GestureAction of kind 2 is rebuilt when expandedState is a different
      // instance, and it serves as the producer for the gesture control.
      if (gestureOutputs.d()) {
        composerImpl.startReplaceGroup(132274151);
        boolean gestureChanged = composerImpl.changedInstance(gestureOutputs);
        Object gestureAction = composerImpl.rememberedValue();
        if (gestureChanged || gestureAction == ComposerEmptySlot.a) {
          gestureAction = new GestureAction(gestureOutputs, (byte) 2);
          composerImpl.updateRememberedValue(gestureAction);
        }
        ArrayUtils.t((ValueProducer) gestureAction, null, false, null, null, ShapeFactory.Q0, composerImpl, 1572864, 62);
        composerImpl.endReplaceGroup();
      } else {
        composerImpl.startReplaceGroup(132503830);
        composerImpl.endReplaceGroup();
      }
      // The helper control is emitted last, on every run of the body.
      ArrayUtils.t(this.helper, null, false, null, null, ShapeFactory.R0, composerImpl, 1572864, 62);
    }
    return UnitHolder.INSTANCE;
  }
}
