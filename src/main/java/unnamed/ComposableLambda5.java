/*
 * Builds the widget configuration screen as a composable callback. invoke takes the Composer and
 * its changed bits, returns early when the composer skips, and otherwise reads the activity's
 * settings store and connection-group source. It works out the dark-theme flag from the stored
 * theme setting and collects the group list as state. It also remembers two mutable states seeded
 * from the WidgetConfig, then hands all of it to ConnectionsWidgetContent inside ThemeWrapper.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sh.haven.app.widget.ConnectionsWidgetConfigActivity;

/**
 * Partial: kind 5 only (the widget configuration activity's content). The first commit's full
 * class, with its other kinds, waits in src/unbuilt; its kinds join this one when they come in.
 */
public final class ComposableLambda5 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int number;

    public ComposableLambda5(byte by2, int n, Object object, Object object2) {
        this.kind = by2;
        this.first = object;
        this.second = object2;
        this.number = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object empty = ComposerSlots.EMPTY;
        ConnectionsWidgetConfigActivity activity = (ConnectionsWidgetConfigActivity) first;
        WidgetConfig config = (WidgetConfig) second;
        Composer state = (Composer) object;
        int changed = (Integer) object2;
        // When the low two bits of changed equal 2 the composer may skip the whole body, and bit 0
        // alone is passed as the force flag.
        if (!state.shouldExecute((changed & 3) != 2, changed & 1)) {
            state.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        AppSettingsStore settings = activity.appSettingsStore;
        // The settings store and the group source both come from activity fields that must be set
        // before composition; a null field ends composition with an exception.
        if (settings == null) {
            Objects2.throwUninitializedProperty("appSettingsStore");
            throw null;
        }
        // Theme ordinal 0 follows the system dark setting, 1 forces light and 2 keeps dark.
        boolean darkTheme = true;
        int ordinal = ((ItemUpdate) UiUtils.rememberStateValue(settings.themeSetting, ItemUpdate.SYSTEM, state, 48, 2)
                .getValue()).ordinal();
        if (ordinal == 0) {
            // Each branch opens its own replace group, even an empty one, so changing the theme
            // setting swaps that group instead of shifting the remembered slots that follow.
            state.startReplaceGroup(1609727923);
            darkTheme = DarkThemeKt.isSystemInDarkTheme(state, 0);
            state.endReplaceGroup();
        } else if (ordinal == 1) {
            state.startReplaceGroup(-1638173134);
            state.endReplaceGroup();
            darkTheme = false;
        } else if (ordinal == 2) {
            state.startReplaceGroup(-1638107699);
            state.endReplaceGroup();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Context2 dao = activity.context2;
        if (dao == null) {
            Objects2.throwUninitializedProperty("context2");
            throw null;
        }
        // The groups are the empty list until the flow on the "connection_groups" table produces one.
        MutableState groups = UiUtils.rememberStateValue(CoroutineLauncher.createFlow(dao.database,
                new String[]{"connection_groups"}, new ConnectionQueryFunction((byte) 13)),
                Collections.emptyList(), state, 48, 2);
        // Seeded once from the stored configuration; later changes to config do not reset them.
        Object selectionSlot = state.rememberedValue();
        if (selectionSlot == empty) {
            selectionSlot = MutableStates.mutableStateOf(config.groupId);
            state.updateRememberedValue(selectionSlot);
        }
        MutableState selection = (MutableState) selectionSlot;
        Object optionSlot = state.rememberedValue();
        if (optionSlot == empty) {
            optionSlot = MutableStates.mutableStateOf(config.sortOrder);
            state.updateRememberedValue(optionSlot);
        }
        MutableState option = (MutableState) optionSlot;
        // This is a method reference, so the content reads the current group list whenever it asks
        // for it rather than a value captured now.
        ValueHolder5 groupList = groups::getValue;
        ThemeWrapper.render(darkTheme, false, CoroutineLauncher.composableLambda(651345324,
                new ConnectionsWidgetContent(selection, groupList, option, activity, this.number, (byte) 0), state),
                state, 384);
        return Unit.INSTANCE;
    }
}
