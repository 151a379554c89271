package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Partial: ConnectionScreenKt.groupIdentityDialog's restart lambda (kind 1 of the dialog-arguments
 * form): draws the dialog again with the same arguments. The waiting ComposeLambda2.java holds the
 * class's one-target kinds 0 to 28 (its kind 1 is another body, a VNC key); they join this one when
 * they come in. Kind 14 (one-target) is the title of the Keys screen's key removal dialog. Kind 16 (one-target) is the title of the Keys screen's add-sheet row of an SSH
 * authentication app (the waiting copy's FormattedEntry is MenuEntry).
 */
public final class ComposeLambda2 implements Function2 {
    public final byte kind;
    public final String groupName;
    public final List identities;
    public final String selectedIdentityId;
    public final ValueProducer onDismiss;
    public final Function1 onSelect;
    public final int changed;
    public final Object target;

    public ComposeLambda2(String groupName, List identities, String selectedIdentityId, ValueProducer onDismiss, Function1 onSelect, int changed, byte kind) {
        this.kind = kind;
        this.groupName = groupName;
        this.identities = identities;
        this.selectedIdentityId = selectedIdentityId;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
        this.target = null;
    }

    /** The one-target form (the waiting copy's kinds): kind 10 is a challenge prompt's field label. */
    public ComposeLambda2(Object obj, byte variant) {
        this.kind = variant;
        this.target = obj;
        this.groupName = null;
        this.identities = null;
        this.selectedIdentityId = null;
        this.onDismiss = null;
        this.onSelect = null;
        this.changed = 0;
    }

    /** The restart form (the waiting copy's (target, changed, kind)): kind 15 redraws the keys screen (KeyScreensKt.MainScreen). */
    public ComposeLambda2(Object obj, int ignored, byte variant) {
        this(obj, variant);
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (target != null && kind == 15) {
            KeyScreensKt.MainScreen((KeyManagerViewModel) this.target, (Composer) composer, AnimationDefaults.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        if (target != null && kind == 10) {
            return promptLabel(composer, changedArg);
        }
        if (target != null && kind == 16) {
            return entryTitle(composer, changedArg);
        }
        if (target != null && kind == 14) {
            return removalTitle((ArrayList) target, composer, changedArg);
        }
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.groupIdentityDialog(groupName, identities, selectedIdentityId, onDismiss, onSelect, (Composer) composer, AnimationDefaults.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private Object promptLabel(Object obj, Object obj2) {
                Prompt prompt = (Prompt) this.target;
                Composer composerImpl5 = (Composer) obj;
                int flags5 = ((Integer) obj2).intValue();
                if (composerImpl5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    // The group is opened before the blank check, so the fallback lookup and the
                    // plain text sit in the same group.
                    composerImpl5.startReplaceGroup(-226012420);
                    String stringResource = prompt.text;
                    // Blank text, not only empty text, falls back to the string resource.
                    if (StringUtils.isBlank(stringResource)) {
                        stringResource = NetworkUtils.getStringResource(composerImpl5, 2131821319);
                    }
                    composerImpl5.endReplaceGroup();
                    TextComposable.Text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
    }

    /** Kind 14: the title of the keys screen's removal dialog over the selected keys (an ArrayList). */
    private Object removalTitle(ArrayList arrayList, Object obj, Object obj2) {
                Composer composerImpl7 = (Composer) obj;
                int flags7 = ((Integer) obj2).intValue();
                if (composerImpl7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    // The list size is both the plural quantity and the format argument. An empty
                    // list passes 0 for both.
                    TextComposable.Text(NetworkUtils.pluralString(2131755012, arrayList.size(), new Object[]{Integer.valueOf(arrayList.size())}, composerImpl7), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
    }

    private Object entryTitle(Object obj, Object obj2) {
                MenuEntry formattedEntry = (MenuEntry) this.target;
                Composer composerImpl8 = (Composer) obj;
                int flags8 = ((Integer) obj2).intValue();
                if (composerImpl8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    TextComposable.Text(NetworkUtils.formatString(2131821684, new Object[]{formattedEntry.value}, composerImpl8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composerImpl8, 0, 0, 262142);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
    }
}
