/*
 * Composable content for one TunnelConfig; the variant decides which text is shown. Variant 0 lays
 * out a column: a formatted string resource carrying the label, above a readable name for the
 * tunnel type. Variant 1 shows the label with the raw type string in parentheses, and variant 2
 * shows the label with a name from TunnelLabels.format. Every other variant shows a second
 * formatted string resource. Each branch runs only when the composer's changed flags call for it;
 * otherwise it skips to the end of its group.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.TextStyle;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

public final class ProviderContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction, so one instance always renders the same branch. Values 0, 1 and 2
     * have their own layouts, and any other byte, negatives included, takes the default.
     */
    public final byte variant;
    public final TunnelConfig $it;

    public ProviderContent(TunnelConfig tunnelConfig, byte b) {
        this.variant = b;
        this.$it = tunnelConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Set true when the low two bits of the changed flags differ from 2. Together with bit 0,
        // shouldExecute uses it to decide whether the body runs or the group is skipped.
        boolean z = false;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // Sets up the column node that holds both texts
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
                    // The composite key hash, current locals and materialized modifier are all
                    // read before the node is started, and the Updater calls below write each one
                    // into the node.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, Modifier.Companion);
                    composerImpl.startReusableNode();
                    // On the first composition a new UI node is created. On recomposition the
                    // existing node is reused instead.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, UiNodeSetter.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composerImpl, UiNodeSetter.SET_LOCALS, localMap);
                    Updater.set(composerImpl, UiNodeSetter.SET_COMPOSITE_KEY_HASH, Integer.valueOf(keyHash));
                    NodeReconciler.reconcile(composerImpl);
                    // The modifier is applied after NodeReconciler.reconcile, so it is the last of
                    // the node setters.
                    Updater.set(composerImpl, UiNodeSetter.SET_MODIFIER, modifier);
                    Object[] objArr = {this.$it.label};
                    String str = this.$it.type;
                    // First line of the column: the string resource formatted with the tunnel
                    // label as its only argument.
                    MaterialTextCalls.text(StringResourceCalls.stringResource(2131821515, objArr, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    Object value;
                    // Any throwable, whether thrown by fromString or by the NoWhenBranchMatchedException for an unlisted
                    // ordinal, is caught here. An unknown type never breaks the screen.
                    try {
                        // Example: a type string that TunnelTypes.fromString maps to ordinal 5
                        // displays the sixth name listed below.
                        switch (TunnelTypes.fromString(str).ordinal()) {
                            case 0:
                                value = "WireGuard";
                                break;
                            case 1:
                                value = "Tailscale";
                                break;
                            case 2:
                                value = "Cloudflare Tunnel";
                                break;
                            case 3:
                                value = "NetBird";
                                break;
                            case 4:
                                value = "AnyConnect";
                                break;
                            case 5:
                                value = "OpenVPN";
                                break;
                            case 6:
                                value = "Yggdrasil";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } catch (Throwable th) {
                        value = new CaughtFailure(th);
                    }
                    // Falls back to the raw type string when it can't be mapped
                    String str2 = (String) (!(value instanceof CaughtFailure) ? value : str);
                    // The type line takes its style from the theme typography and its color from
                    // the color scheme. The label line above keeps the Text defaults.
                    TextStyle textStyle = TextStyleHolder.of(composerImpl, TypographyKt.getLocalTypography()).l;
                    MaterialTextCalls.text(str2, null, ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131066);
                    // Closes the node opened by startReusableNode, so both texts end up as
                    // children of this column.
                    composerImpl.endNode();
                } else {
                    // Skipping leaves the column and texts from the previous composition in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows the label and the stored type with no mapping, so an unknown type appears
            // exactly as stored.
            case 1: {
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) ((Composer) obj);
                if (composerImpl2.shouldExecute(z, intValue & 1)) {
                    TextComposableArgs: {
                    }
                    MaterialTextCalls.text(HashCombiner.concat(this.$it.label, " (", this.$it.type, ")"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl3 = (Composer) ((Composer) obj);
                if (composerImpl3.shouldExecute(z, intValue & 1)) {
                    // Unlike variant 1, the text in parentheses comes from FilledIconCache.lookup
                    // on the tunnel, formatted by TunnelLabels.format, rather than from the type
                    // field.
                    String G = TunnelLabels.format(FilledIconCache.lookup(this.$it));
                    MaterialTextCalls.text(HashCombiner.concat(this.$it.label, " (", G, ")"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Covers every variant value other than 0, 1 and 2.
            default: {
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl4 = (Composer) ((Composer) obj);
                if (composerImpl4.shouldExecute(z, intValue & 1)) {
                    MaterialTextCalls.text(StringResourceCalls.stringResource(2131823293, new Object[]{this.$it.label}, composerImpl4), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 262142);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
