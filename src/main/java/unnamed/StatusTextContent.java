/*
 * Compose content for one discovered host. It draws a column whose first text is the hostname, or
 * the address when there is no hostname. When a hostname exists, a second text in the theme's text
 * style and content color shows the address. Variant 0 shows the bare address, and every other
 * variant also appends the port. invoke takes the Composer and the changed flags and returns Unit.
 * It does no work when shouldExecute reports the group can be skipped.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class StatusTextContent implements Function2 {
    /**
     * Selects the address line. 0 shows the bare address; any other value adds the port unless it
     * is 22.
     */
    public final byte variant;
    /**
     * Hostname, address and port are read from this host on every composition.
     */
    public final DiscoveredHost host;

    public StatusTextContent(DiscoveredHost host, byte variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        LayoutNodeFactory nodeFactory = LayoutNodes.FACTORY;
        Companion modifier = Companion.INSTANCE;
        DiscoveredHost host = this.host;
        switch (variant) {
            case 0:
                {
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Low two bits equal to 2 report unchanged parameters. That result and bit 0
                    // go to shouldExecute, which decides whether the body runs or the group is
                    // skipped.
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(shouldCompose, skipBit)) {
                        // Column policy with top arrangement and start alignment. The node below
                        // receives the policy, composition locals, key hash and materialized
                        // modifier, in that order.
                        BoxLayout layout = BoxFactory.create(Arrangements.columnTop, ComposeKeys.startAlignLarge, composer, 0);
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = CloseUtils.materialize(composer, modifier);
                        ComposeTheme.DEFAULT.getClass();
                        // A node is created only while the composer is inserting. On recomposition
                        // the existing node is reused.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignEnd, layout);
                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignCenter, locals);
                        Integer boxedHash = hash;
                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignStretch, boxedHash);
                        ComposeSetter.emitUnit(composer);
                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignStart, materialized);
                        // The hostname is preferred; the address is shown below it when a hostname exists.
                        String hostname = host.hostname;
                        Text.text(hostname == null ? host.address : hostname, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                        // Each branch opens a replace group with its own key, so switching between
                        // having and lacking a hostname keeps their slots apart.
                        if (host.hostname != null) {
                            composer.startReplaceGroup(1921828864);
                            String address = host.address;
                            // The second line reads the local text style and content color, while
                            // the first line passes null and zero defaults.
                            TextStyle textStyle = ThemeInfo.of(composer, ThemeAccess.localTextStyle).textStyle;
                            Text.text(address, null, ColorValue.of(composer, ColorKey.localContentColor).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                                    composer, 0, 0, 131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1922221665);
                            composer.endReplaceGroup();
                        }

                        // Closes the column node opened by startNode.
                        composer.endNode();
                    } else {
                        // Nothing to recompose: the composer jumps past this group's recorded
                        // content.
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
            // Reached for every variant other than 0. The layout matches case 0 except that the
            // port is appended to the address line.
            default:
                {
                    Composer rawComposer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    Composer composer = (Composer) rawComposer;
                    if (composer.shouldExecute(shouldCompose, skipBit)) {
                        BoxLayout layout = BoxFactory.create(Arrangements.columnTop, ComposeKeys.startAlignLarge, composer, 0);
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = CloseUtils.materialize(composer, modifier);
                        ComposeTheme.DEFAULT.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }

                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignEnd, layout);
                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignCenter, locals);
                        Integer boxedHash = hash;
                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignStretch, boxedHash);
                        ComposeSetter.emitUnit(composer);
                        ComposeSetter.emitValue(composer, ComposeKeys.layoutAlignStart, materialized);
                        String hostname = host.hostname;
                        String address = host.address;
                        Text.text(hostname == null ? address : hostname, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                        if (host.hostname != null) {
                            // These group keys differ from case 0's, so each variant keeps its own
                            // slots.
                            composer.startReplaceGroup(556018372);
                            int port = host.port;
                            // The default port 22 is left out of the address line.
                            String addressLine = ComposeStrings.concat(address, port != 22 ? StringFormat.concatInt(":", port) : "");
                            TextStyle textStyle = ThemeInfo.of(composer, ThemeAccess.localTextStyle).textStyle;
                            Text.text(addressLine, null, ColorValue.of(composer, ColorKey.localContentColor).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                                    composer, 0, 0, 131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(556456340);
                            composer.endReplaceGroup();
                        }

                        composer.endNode();
                    } else {
                        // Same skip path as case 0.
                        composer.skipToGroupEnd();
                    }

                    return unit;
                }
        }
    }
}
