package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** foundation-layout's Spacer under the holder name some composables call it by (composer first). */
public final class Spacer {
    private Spacer() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static void place(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static void emit(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static void render(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    public static void addSpacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** The mail rules screen's tabs' row (ComposeScreenLambda case 0): SelectableChips.tabRow. */
    public static void tabRow(int selected, Modifier modifier, long containerColor, long contentColor, Object indicator, Object divider,
            Object tabs, Composer composer, int changed) {
        SelectableChips.tabRow(selected, modifier, containerColor, contentColor, indicator, divider, tabs, composer, changed);
    }

    /** The tunnel list's row of one tunnel (TunnelListParts.hostRow). */
    public static void HostRow(TunnelConfig config, boolean connected, boolean connecting, Integer port, int forwards, String underlay, NetworkType network, ValueProducer onConnect, ValueProducer onDisconnect, ValueProducer onReconnect, ValueProducer onEdit, ValueProducer onForwards, ValueProducer onDelete, Composer composer, int changed) {
        TunnelListParts.hostRow(config, connected, connecting, port, forwards, underlay, network, onConnect, onDisconnect, onReconnect, onEdit, onForwards, onDelete, composer, changed, 0);
    }
}
