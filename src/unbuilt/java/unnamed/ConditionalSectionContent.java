/*
 * Composable lambda that lays out an optional header, a main block and an optional trailing block.
 * Each part gets its own content colour from the colour set, with the enabled flag choosing
 * between normal and disabled shades. Each part is wrapped in a provider for the content-colour
 * local so that colour reaches whatever the slot draws.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ConditionalSectionContent implements Function2 {
    public final Function2 content;
    public final ColorSet colors;
    public final Function2 header;
    public final boolean enabled;
    public final Function2 trailing;

    /**
     * The constructor's argument order is header, colours, enabled, trailing, then content, which
     * differs from the field order.
     */
    public ConditionalSectionContent(Function2 function2, ColorSet colorSet, boolean z, Function2 function22, Function2 function23) {
        this.header = function2;
        this.colors = colorSet;
        this.enabled = z;
        this.trailing = function22;
        this.content = function23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            boolean z = this.enabled;
            ColorSet colorSet = this.colors;
            Function2 function2 = this.header;
            if (function2 != null) {
                // Both branches open and close a replace group with distinct keys. A header that
                // appears or disappears therefore swaps one group rather than shifting the groups
                // after it.
                composerImpl.startReplaceGroup(-864613220);
                VncIconsAndUtils.ProvideCompositionValue(CodeHelpers.wrapLong(z ? colorSet.headerColor : colorSet.disabledHeaderColor, ContentColorKey.local), CoroutineLauncher.rememberLambda(1241781204, new ComposeContentLambda(function2, (byte) 2), composerImpl), composerImpl, 56);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-864293207);
                composerImpl.endReplaceGroup();
            }
            Function2 function22 = this.trailing;
            // The main block is always drawn. ComposableSlot receives header and trailing along
            // with content, even when they are null.
            VncIconsAndUtils.ProvideCompositionValue(CodeHelpers.wrapLong(z ? colorSet.contentColor : colorSet.disabledContentColor, ContentColorKey.local), CoroutineLauncher.rememberLambda(-893579015, new ComposableSlot(function2, function22, this.content, (byte) 1), composerImpl), composerImpl, 56);
            // The trailing part uses the same paired-group scheme as the header, with its own two
            // keys.
            if (function22 != null) {
                composerImpl.startReplaceGroup(-863394951);
                VncIconsAndUtils.ProvideCompositionValue(CodeHelpers.wrapLong(z ? colorSet.trailingColor : colorSet.disabledTrailingColor, ContentColorKey.local), CoroutineLauncher.rememberLambda(-782441013, new ComposeContentLambda(function22, (byte) 3), composerImpl), composerImpl, 56);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-863072055);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
