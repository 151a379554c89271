/*
 * Implements one two-argument composable body that renders a single small piece of UI, chosen by
 * the byte given at construction. invoke receives a composer and an Integer of changed flags,
 * derives two values from the flag bits and asks the composer whether the body must run. Most
 * cases then emit one Text built from a string resource, or one DividerComponent.Divider built
 * from a value such as an icon. Case 26 instead emits a layout node holding two Texts, and case 17
 * emits nothing. Every path returns UnitResult.INSTANCE, and the byte is the only state, fixed for
 * the instance's lifetime.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda6 implements Function2 {
    /**
     * Selects which switch case invoke runs. Cases 0 through 28 each have their own body, and any
     * other byte, including every negative value, falls to the default case. Because the field is
     * final, one instance always renders the same content.
     */
    public final byte switching_field;

    /**
     * Stores the case selector without checking it. A byte outside 0..28 is not rejected; it makes
     * invoke take the default branch, which renders one further string resource.
     */
    public ScreenContentLambda6(byte b) {
        this.switching_field = b;
    }

    /**
     * composerObj must be a Composer and changedFlags an Integer, or the casts throw
     * ClassCastException before anything is emitted. Each case repeats the same pattern: unbox the
     * flags, cast the composer, test shouldExecute, then either emit content or call
     * skipToGroupEnd, and finally return UnitResult.INSTANCE. The cases share no code, so changing
     * one case's flag handling leaves the others as they are.
     */
    public final Object invoke(Object composerObj, Object changedFlags) {
        // Each case draws its content only when the composer says it must run; otherwise the group is skipped.
        switch (this.switching_field) {
            case 0:
                // changedFlags is unboxed directly, so a null argument throws NullPointerException
                // here.
                int intValue = ((Integer) changedFlags).intValue();
                Composer composer = (Composer) composerObj;
                // composer and composerImpl refer to the same object, and composerImpl is the name
                // used for all the calls below.
                Composer composerImpl = (Composer) composer;
                // The first argument is true unless the two low flag bits equal exactly 2, and the
                // second argument is the lowest bit. For flags 2: 2 & 3 = 2 gives false and 2 & 1
                // = 0 gives 0. For flags 3: 3 & 3 = 3 gives true and 3 & 1 gives 1. For flags 0:
                // true and 0. The Text call runs only when shouldExecute returns true.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The string is fetched with the composer as context and passed as the first
                    // Text argument. The remaining arguments are nulls, zeros and false, plus the
                    // composer and the trailing ints. All other Text-only cases repeat this call
                    // and differ only in the resource id.
                    Text.Text(StringResources.getStringResource(composerImpl, 2131821729), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // Reached when shouldExecute returns false. The group is skipped instead of
                    // emitted, so no string resource is read on this path.
                    composerImpl.skipToGroupEnd();
                }
                // The same Unit value is returned on both branches, so callers cannot tell from
                // the result whether content was emitted.
                return UnitResult.INSTANCE;
            // Same shape as case 0; only the string resource id differs.
            case 1:
                int intValue2 = ((Integer) changedFlags).intValue();
                Composer composer2 = (Composer) composerObj;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl2, 2131821728), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 2:
                int intValue3 = ((Integer) changedFlags).intValue();
                Composer composer3 = (Composer) composerObj;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Passes the result of ContextUtils.currentContext() as the Divider's first
                    // argument, with 48 and 12 as the trailing ints shared by every Divider case
                    // here.
                    DividerComponent.Divider(ContextUtils.currentContext(), null, null, 0, composerImpl3, 48, 12);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 3 and 4 each render one Text and differ from case 0 only in their resource
            // ids.
            case 3:
                int intValue4 = ((Integer) changedFlags).intValue();
                Composer composer4 = (Composer) composerObj;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl4, 2131821781), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl4, 0, 0, 262142);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 4:
                int intValue5 = ((Integer) changedFlags).intValue();
                Composer composer5 = (Composer) composerObj;
                Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl5, 2131821782), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 5:
                int intValue6 = ((Integer) changedFlags).intValue();
                Composer composer6 = (Composer) composerObj;
                Composer composerImpl6 = (Composer) composer6;
                if (composerImpl6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // Uses UiUtils.getQrCodeScannerIcon() as the Divider's first argument; the
                    // call is otherwise identical to case 2.
                    DividerComponent.Divider(UiUtils.getQrCodeScannerIcon(), null, null, 0, composerImpl6, 48, 12);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 6, 7 and 8 are further single-Text cases, each with its own resource id.
            case 6:
                int intValue7 = ((Integer) changedFlags).intValue();
                Composer composer7 = (Composer) composerObj;
                Composer composerImpl7 = (Composer) composer7;
                if (composerImpl7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl7, 2131821779), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 7:
                int intValue8 = ((Integer) changedFlags).intValue();
                Composer composer8 = (Composer) composerObj;
                Composer composerImpl8 = (Composer) composer8;
                if (composerImpl8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl8, 2131821780), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl8, 0, 0, 262142);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 8:
                int intValue9 = ((Integer) changedFlags).intValue();
                Composer composer9 = (Composer) composerObj;
                Composer composerImpl9 = (Composer) composer9;
                if (composerImpl9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl9, 2131821760), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl9, 0, 0, 262142);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 9:
                int intValue10 = ((Integer) changedFlags).intValue();
                Composer composer10 = (Composer) composerObj;
                Composer composerImpl10 = (Composer) composer10;
                if (composerImpl10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    // Divider built from EmptyIcon.pinIconVector(). Case 18 emits the identical
                    // Divider, so those two selector values render the same content.
                    DividerComponent.Divider(EmptyIcon.pinIconVector(), null, null, 0, composerImpl10, 48, 12);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 10 and 11 each emit one Text from their own resource id.
            case 10:
                int intValue11 = ((Integer) changedFlags).intValue();
                Composer composer11 = (Composer) composerObj;
                Composer composerImpl11 = (Composer) composer11;
                if (composerImpl11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl11, 2131821687), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 11:
                int intValue12 = ((Integer) changedFlags).intValue();
                Composer composer12 = (Composer) composerObj;
                Composer composerImpl12 = (Composer) composer12;
                if (composerImpl12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl12, 2131821688), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 12:
                int intValue13 = ((Integer) changedFlags).intValue();
                Composer composer13 = (Composer) composerObj;
                Composer composerImpl13 = (Composer) composer13;
                if (composerImpl13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    // Divider built from CursorColumns.getLockIcon(), with the same trailing
                    // arguments as the other Divider cases.
                    DividerComponent.Divider(CursorColumns.getLockIcon(), null, null, 0, composerImpl13, 48, 12);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 13, 14 and 15 follow the single-Text pattern, each with a separate resource
            // id.
            case 13:
                int intValue14 = ((Integer) changedFlags).intValue();
                Composer composer14 = (Composer) composerObj;
                Composer composerImpl14 = (Composer) composer14;
                if (composerImpl14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl14, 2131821655), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl14, 0, 0, 262142);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 14:
                int intValue15 = ((Integer) changedFlags).intValue();
                Composer composer15 = (Composer) composerObj;
                Composer composerImpl15 = (Composer) composer15;
                if (composerImpl15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl15, 2131821702), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl15, 0, 0, 262142);
                } else {
                    composerImpl15.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 15:
                int intValue16 = ((Integer) changedFlags).intValue();
                Composer composer16 = (Composer) composerObj;
                Composer composerImpl16 = (Composer) composer16;
                if (composerImpl16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl16, 2131821703), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl16, 0, 0, 262142);
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 16:
                int intValue17 = ((Integer) changedFlags).intValue();
                Composer composer17 = (Composer) composerObj;
                Composer composerImpl17 = (Composer) composer17;
                if (composerImpl17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    // Divider built from FlowIcons.getFlowIcon().
                    DividerComponent.Divider(FlowIcons.getFlowIcon(), null, null, 0, composerImpl17, 48, 12);
                } else {
                    composerImpl17.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 17:
                int intValue18 = ((Integer) changedFlags).intValue();
                Composer composer18 = (Composer) composerObj;
                Composer composerImpl18 = (Composer) composer18;
                // Unlike the other cases, the condition is negated and there is no content branch.
                // When shouldExecute returns true nothing is emitted, and when it returns false
                // the group is skipped. Either way, selector 17 contributes no UI.
                if (!composerImpl18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    composerImpl18.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 18:
                int intValue19 = ((Integer) changedFlags).intValue();
                Composer composer19 = (Composer) composerObj;
                Composer composerImpl19 = (Composer) composer19;
                if (composerImpl19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    // Same Divider call as case 9.
                    DividerComponent.Divider(EmptyIcon.pinIconVector(), null, null, 0, composerImpl19, 48, 12);
                } else {
                    composerImpl19.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 19, 20 and 21 each render one Text from their own resource id.
            case 19:
                int intValue20 = ((Integer) changedFlags).intValue();
                Composer composer20 = (Composer) composerObj;
                Composer composerImpl20 = (Composer) composer20;
                if (composerImpl20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl20, 2131821750), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl20, 0, 0, 262142);
                } else {
                    composerImpl20.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 20:
                int intValue21 = ((Integer) changedFlags).intValue();
                Composer composer21 = (Composer) composerObj;
                Composer composerImpl21 = (Composer) composer21;
                if (composerImpl21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl21, 2131821754), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl21, 0, 0, 262142);
                } else {
                    composerImpl21.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 21:
                int intValue22 = ((Integer) changedFlags).intValue();
                Composer composer22 = (Composer) composerObj;
                Composer composerImpl22 = (Composer) composer22;
                if (composerImpl22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl22, 2131821755), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl22, 0, 0, 262142);
                } else {
                    composerImpl22.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 22:
                int intValue23 = ((Integer) changedFlags).intValue();
                Composer composer23 = (Composer) composerObj;
                Composer composerImpl23 = (Composer) composer23;
                if (composerImpl23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    // Divider built from ClickableFactory.getClickableIcon().
                    DividerComponent.Divider(ClickableFactory.getClickableIcon(), null, null, 0, composerImpl23, 48, 12);
                } else {
                    composerImpl23.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 23 and 24 are single-Text cases.
            case 23:
                int intValue24 = ((Integer) changedFlags).intValue();
                Composer composer24 = (Composer) composerObj;
                Composer composerImpl24 = (Composer) composer24;
                if (composerImpl24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl24, 2131821752), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl24, 0, 0, 262142);
                } else {
                    composerImpl24.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 24:
                int intValue25 = ((Integer) changedFlags).intValue();
                Composer composer25 = (Composer) composerObj;
                Composer composerImpl25 = (Composer) composer25;
                if (composerImpl25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl25, 2131821753), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl25, 0, 0, 262142);
                } else {
                    composerImpl25.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 25:
                int intValue26 = ((Integer) changedFlags).intValue();
                Composer composer26 = (Composer) composerObj;
                Composer composerImpl26 = (Composer) composer26;
                if (composerImpl26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    // Divider built from ContextUtils.getContextIcon(), which is a different call
                    // from the currentContext() used in case 2.
                    DividerComponent.Divider(ContextUtils.getContextIcon(), null, null, 0, composerImpl26, 48, 12);
                } else {
                    composerImpl26.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 26:
                int intValue27 = ((Integer) changedFlags).intValue();
                Composer composer27 = (Composer) composerObj;
                // The flag test is stored in z before the cast, but it is computed the same way as
                // in every other case.
                boolean z = (intValue27 & 3) != 2;
                Composer layoutComposer = (Composer) composer27;
                if (layoutComposer.shouldExecute(z, intValue27 & 1)) {
                    // Emits a layout node that holds two lines of text.
                    BoxLayout rememberBox = BoxFactory.rememberBox(LayoutDefaults.alignment, NodeProperties.boxOption, layoutComposer, 0);
                    // The composer's long key hash is folded to an int with Long.hashCode, because
                    // the compound-hash property set below is stored as an Integer.
                    int keyHash = Long.hashCode(layoutComposer.getCompositeKeyHashCode());
                    // The current composition-local map is captured before the node is started, so
                    // that it can be attached to the node as a property.
                    CompositionLocalMap currentCompositionLocalMap = layoutComposer.getCurrentCompositionLocalMap();
                    // EmptyModifier.INSTANCE is materialized against the composer, and the result
                    // is the modifier later set on the node; no caller-supplied modifier is
                    // involved.
                    Modifier materialize = CloseUtils.materialize(layoutComposer, EmptyModifier.INSTANCE);
                    // startReusableNode and the endNode call at the end of this branch bracket
                    // everything emitted in between, including both Texts.
                    layoutComposer.startReusableNode();
                    // When the composer is inserting, a fresh node is created from
                    // LayoutNode2.Constructor; otherwise the existing node at this position is
                    // reused through useNode.
                    if (layoutComposer.getInserting()) {
                        layoutComposer.createNode(LayoutNode2.Constructor);
                    } else {
                        layoutComposer.useNode();
                    }
                    // Sets the measure policy from rememberBox, then the locals map and then the
                    // key hash, each through NodeUpdater.set on the current node.
                    NodeUpdater.set(layoutComposer, NodeProperties.measurePolicy, rememberBox);
                    NodeUpdater.set(layoutComposer, NodeProperties.localMap, currentCompositionLocalMap);
                    NodeUpdater.set(layoutComposer, NodeProperties.compoundHash, Integer.valueOf(keyHash));
                    // NodeUpdater.update is called after the first three properties and before the
                    // modifier is set. The calls run in exactly this order each time this branch
                    // executes.
                    NodeUpdater.update(layoutComposer);
                    NodeUpdater.set(layoutComposer, NodeProperties.modifier, materialize);
                    // First child: a plain Text with default arguments, like the single-Text
                    // cases.
                    Text.Text(StringResources.getStringResource(layoutComposer, 2131821668), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, layoutComposer, 0, 0, 262142);
                    // The second line's string is looked up on its own so it can be combined with
                    // a themed style and color.
                    String secondText = StringResources.getStringResource(layoutComposer, 2131821699);
                    // Reads textStyle from the theme object obtained through ThemeInfo.of with
                    // ThemeAccess.KEY.
                    TextStyle textStyle = ThemeInfo.of(layoutComposer, ThemeAccess.KEY).textStyle;
                    // Unlike the other Text calls, this one passes a color read from ColorKey.KEY
                    // as its third argument and the theme style as its fifteenth. It also passes
                    // 131066 in place of 262142 as the final int.
                    Text.Text(secondText, null, ((ColorState) layoutComposer.consume(ColorKey.KEY)).value, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle, layoutComposer, 0, 0, 131066);
                    // Closes the node opened by startReusableNode, after both children have been
                    // emitted.
                    layoutComposer.endNode();
                } else {
                    // Skipping here also skips the whole node and both Texts.
                    layoutComposer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Cases 27 and 28 each render one Text from their own resource id.
            case 27:
                int intValue28 = ((Integer) changedFlags).intValue();
                Composer composer28 = (Composer) composerObj;
                Composer composerImpl27 = (Composer) composer28;
                if (composerImpl27.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl27, 2131821732), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl27, 0, 0, 262142);
                } else {
                    composerImpl27.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 28:
                int intValue29 = ((Integer) changedFlags).intValue();
                Composer composer29 = (Composer) composerObj;
                Composer composerImpl28 = (Composer) composer29;
                if (composerImpl28.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl28, 2131820988), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl28, 0, 0, 262142);
                } else {
                    composerImpl28.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            // Reached for any selector other than 0 through 28, including negative bytes; it
            // renders one more single Text.
            default:
                int intValue30 = ((Integer) changedFlags).intValue();
                Composer composer30 = (Composer) composerObj;
                Composer composerImpl29 = (Composer) composer30;
                if (composerImpl29.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    Text.Text(StringResources.getStringResource(composerImpl29, 2131821692), null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composerImpl29, 0, 0, 262142);
                } else {
                    composerImpl29.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
        }
    }
}
