/*
 * Composable content for a chat item's text: shows the conversation title, or a string resource
 * when the title is blank, coloured with the content colour's primary value when selected and its
 * secondary value otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TextLambda implements Function2 {
    public final ChatConversation $this_ChatItem;
    public final boolean $selected;

    public TextLambda(ChatConversation chatConversation, boolean z) {
        this.$this_ChatItem = chatConversation;
        this.$selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Low bits equal to 2 mean the parameters are unchanged, letting shouldExecute decide to
        // skip; a skipped call keeps the previous output through skipToGroupEnd.
        boolean changed = (i & 3) != 2;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(changed, i & 1)) {
            composerImpl.startReplaceGroup(167581676);
            String strValue = this.$this_ChatItem.title;
            if (StringUtils.isBlank(strValue)) {
                strValue = NetworkUtils.getStringResource(composerImpl, 2131820966);
            }
            composerImpl.endReplaceGroup();
            long color;
            if (this.$selected) {
                // Each colour branch gets its own replace group key, so toggling selection swaps
                // groups instead of mixing their slot data.
                composerImpl.startReplaceGroup(900173844);
                color = ColorValue.of(composerImpl, LocalContentColor.key).primary;
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(900291954);
                color = ColorValue.of(composerImpl, LocalContentColor.key).secondary;
                composerImpl.endReplaceGroup();
            }
            TextPresenter.Text(strValue, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
