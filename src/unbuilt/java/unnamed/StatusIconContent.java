/*
 * Composable content lambda with three variants chosen by kind, each set up by one constructor: 0
 * draws a status icon with a description, 1 draws an icon and label for an SftpEntry, and 2 wraps
 * other content in an animation. invoke receives the Composer and the changed-flags int. The first
 * two variants skip their body when the composer allows it. Colors come from the local color
 * scheme, accent for the highlighted case and muted otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class StatusIconContent implements Function2 {
    public final byte kind;
    public final boolean compact;
    public final Object label;
    public final boolean enabled;

    /**
     * Kind 0: label holds the description string, compact holds showLabel and enabled holds
     * selected.
     */
    public StatusIconContent(String description, boolean showLabel, boolean selected) {
        this.kind = 0;
        this.compact = showLabel;
        this.label = description;
        this.enabled = selected;
    }

    /**
     * Kind 2: label holds the content lambda. The flags argument is accepted but not stored.
     */
    public StatusIconContent(boolean z, boolean z2, ContentLambda content, int flags) {
        this.kind = 2;
        this.compact = z;
        this.enabled = z2;
        this.label = content;
    }

    /**
     * Kind 1: label holds the entry, and compact picks which of its two layouts is drawn.
     */
    public StatusIconContent(boolean z, boolean z2, SftpEntry entry) {
        this.kind = 1;
        this.compact = z;
        this.enabled = z2;
        this.label = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // z2 starts true and is cleared only when the two low bits of the changed flags equal 2,
        // which lets shouldExecute skip the body.
        boolean z2 = true;
        Unit unit = Unit.INSTANCE;
        boolean z3 = this.compact;
        switch (this.kind) {
            case 0: {
                String str = (String) this.label;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) == 2) {
                    z2 = false;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z2, intValue & 1)) {
                    long j = ColorValue.of(composerImpl, ColorSchemeLocal.KEY).muted;
                    // The fifth argument is the negation of enabled, so a selected instance passes
                    // false. The color is muted whatever the selection.
                    StatusIcons.draw(z3, j, str, 20.0f, !this.enabled, composerImpl, 3072, 0);
                }
                else {
                    // When the body is skipped, the composer jumps over the whole group so the
                    // groups it has already recorded stay aligned.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SftpEntry sftpEntry = (SftpEntry) this.label;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean z5 = this.enabled;
                if ((intValue2 & 3) == 2) {
                    z2 = false;
                }
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z2, intValue2 & 1)) {
                    // compact selects a selection indicator, where enabled picks the icon and
                    // text, over a type indicator driven by the entry's isDirectory.
                    if (z3) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it after drawing, so the two layouts stay apart when compact changes.
                        composerImpl2.startReplaceGroup(1201206767);
                        ImageVector icon = z5 ? ColorFactory.selectedIcon() : BodyFactory.unselectedIcon();
                        String text = NetworkUtils.getStringResource(composerImpl2, z5 ? 2131822937 : 2131822938);
                        long color;
                        if (z5) {
                            // Each color read is wrapped in its own nested group, because the
                            // branch taken can change from one composition to the next.
                            composerImpl2.startReplaceGroup(1839876358);
                            color = ColorValue.of(composerImpl2, ColorSchemeLocal.KEY).accent;
                            composerImpl2.endReplaceGroup();
                        }
                        else {
                            composerImpl2.startReplaceGroup(1839878607);
                            color = ColorValue.of(composerImpl2, ColorSchemeLocal.KEY).muted;
                            composerImpl2.endReplaceGroup();
                        }
                        DividerComponent.drawTextLabel(icon, text, null, color, composerImpl2, 0, 4);
                        composerImpl2.endReplaceGroup();
                    }
                    else {
                        composerImpl2.startReplaceGroup(1201741238);
                        boolean isDirectory = sftpEntry.isDirectory;
                        // Directories get the directory icon, one string resource and the accent
                        // color. Files get the file icon, another string and the muted color.
                        ImageVector icon = isDirectory ? Broadcast.directoryIcon() : CoroutineLauncher.fileIcon();
                        String text = NetworkUtils.getStringResource(composerImpl2, isDirectory ? 2131822790 : 2131822815);
                        long color;
                        if (isDirectory) {
                            composerImpl2.startReplaceGroup(1202047146);
                            color = ColorValue.of(composerImpl2, ColorSchemeLocal.KEY).accent;
                            composerImpl2.endReplaceGroup();
                        }
                        else {
                            composerImpl2.startReplaceGroup(1202141665);
                            color = ColorValue.of(composerImpl2, ColorSchemeLocal.KEY).muted;
                            composerImpl2.endReplaceGroup();
                        }
                        DividerComponent.drawTextLabel(icon, text, null, color, composerImpl2, 0, 4);
                        composerImpl2.endReplaceGroup();
                    }
                }
                else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 2, like any value other than 0 and 1, passes compact, enabled and the content
            // to AnimationDefaults.animated with flags from ChangedFlags.update(385). The
            // changed-flags argument obj2 is not read here.
            default: {
                ContentLambda content = (ContentLambda) this.label;
                Composer composer3 = (Composer) obj;
                AnimationDefaults.animated(z3, this.enabled, content, composer3, ChangedFlags.update(385));
                return unit;
            }
        }
    }
}
