/*
 * A Compose content lambda bound to a ConnectionSummary. Mode 0 emits one line of text built from
 * the summary's subtitle and title. Any other mode emits a column that shows the mounted volume's
 * label, followed by a small muted note when the volume is not mounted. Both branches skip their
 * body and jump to the group end when the Composer reports that nothing needs to run.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ConnectionSummaryContent implements Function2 {
    public final byte mode;
    public final ConnectionSummary info;

    public ConnectionSummaryContent(ConnectionSummary info, byte b) {
        this.mode = b;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        ConnectionSummary info = this.info;

        switch(mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // shouldRender is false only when the low two bits equal 2, so changed 6 gives
                // false and 7 gives true. shouldExecute makes the final choice, taking bit 0
                // alongside.
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    String subtitle = info.subtitle;
                    // A null or blank subtitle becomes null and is dropped by filterNotNull, along
                    // with a null title, so the joined text is either "subtitle  ·  title" or just
                    // the title. For example, "lab" and "box" give "lab  ·  box". That text is the
                    // string resource's single format argument.
                    TextComposable.text(NetworkUtils.formatString(2131820809, new Object[]{CollectionUtils.joinToString(ByteArrays.filterNotNull(new String[]{subtitle == null || StringUtils.isBlank(subtitle) ? null : subtitle, info.title}), "  ·  ", null, null, null, 62)}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Read before the skip check, so a null info throws here even when rendering is
                // skipped; a null volume fails only later, on volume.info.
                MountedVolume volume = this.info.volume;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean shouldRender = (changed & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if(composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    // The steps from startReusableNode to endNode open one layout node and must
                    // stay paired. The texts emitted before endNode become that column's children.
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, LayoutConstants.start, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composerImpl, EmptyModifier.INSTANCE);
                    composerImpl.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already in place is reused.
                    if(composerImpl.getInserting()) {
                        composerImpl.createNode(LayoutNodeFactory.constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, LayoutConstants.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl, LayoutConstants.setLocalMap, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(composerImpl, LayoutConstants.setKeyHash, boxedKeyHash);
                    NodeUpdater.commit(composerImpl);
                    // The modifier is set only after commit, while the measure policy, local map
                    // and key hash are set before it.
                    NodeUpdater.set(composerImpl, LayoutConstants.setModifier, modifier);
                    VolumeInfo volumeInfo = volume.info;
                    String label = volumeInfo.label;
                    // A non-null label is used even when it is empty; only a null label falls back
                    // to the volume's name.
                    TextComposable.text(NetworkUtils.formatString(2131820806, new Object[]{label == null ? volumeInfo.name : label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    // Each branch opens a replace group with its own key, so the mounted and
                    // unmounted layouts stay distinct groups; the mounted branch's group is empty.
                    if(!volume.mounted) {
                        composerImpl.startReplaceGroup(777975934);
                        String stringResource = NetworkUtils.getStringResource(composerImpl, 2131820808);
                        TextStyle style = TextStyleHolder.of(composerImpl, LocalTextStyle.local).smallStyle;
                        // The muted content color and the small text style set the not-mounted
                        // note apart from the label above it.
                        TextComposable.text(stringResource, null, ColorValue.of(composerImpl, LocalContentColor.local).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(778262994);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
