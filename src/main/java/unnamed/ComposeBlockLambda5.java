package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The connections row's long-press menu (content over the menu's column): Connect, Rename (opens the rename dialog), Duplicate,
 * Sessions (a connected row's: opens the profile's sessions dialog), browsing the profile's rclone remote (only for profiles with a provider) and Delete (opens the
 * first confirm dialog). Each item closes the menu. The row's other callbacks are held as the row
 * passes them; the items that run them wait on their labels.
 */
public final class ComposeBlockLambda5 implements Function3 {
    public final ValueProducer onMenuFirst;
    public final ValueProducer onDuplicate;
    public final ConnectionProfile profile;
    public final ValueProducer onMenuSixth;
    public final ConnectionState state;
    public final ValueProducer onMenuFifth;
    public final ValueProducer onBrowseRemote;
    public final ValueProducer onConnect;
    public final ValueProducer onMenuNinth;
    public final ValueProducer onMenuThird;
    public final boolean menuFlag;
    public final ValueProducer onMenuFourth;
    public final MutableState menuState;
    public final MutableState renameDialogState;
    public final MutableState secondConfirmState;
    public final MutableState firstConfirmState;

    public ComposeBlockLambda5(ValueProducer onMenuFirst, ValueProducer onDuplicate, ConnectionProfile profile, ValueProducer onMenuSixth, ConnectionState state, ValueProducer onMenuFifth,
            ValueProducer onBrowseRemote, ValueProducer onConnect, ValueProducer onMenuNinth, ValueProducer onMenuThird, boolean menuFlag, ValueProducer onMenuFourth, MutableState menuState,
            MutableState renameDialogState, MutableState secondConfirmState, MutableState firstConfirmState) {
        this.onMenuFirst = onMenuFirst;
        this.onDuplicate = onDuplicate;
        this.profile = profile;
        this.onMenuSixth = onMenuSixth;
        this.state = state;
        this.onMenuFifth = onMenuFifth;
        this.onBrowseRemote = onBrowseRemote;
        this.onConnect = onConnect;
        this.onMenuNinth = onMenuNinth;
        this.onMenuThird = onMenuThird;
        this.menuFlag = menuFlag;
        this.onMenuFourth = onMenuFourth;
        this.menuState = menuState;
        this.renameDialogState = renameDialogState;
        this.secondConfirmState = secondConfirmState;
        this.firstConfirmState = firstConfirmState;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        return draw((Composer) composerArg, (Integer) changedArg);
    }

    private Object draw(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ConnectionRowPartsKt.connectionMenuItem(R.string.connection_row_connect, menuState, () -> onConnect.invoke(), composer, 0);
        // The row's edit callback (ValueAssigner kind 1: the profile's id into the screen's editing state).
        ConnectionRowPartsKt.connectionMenuTextItem("Edit", menuState, () -> onMenuFirst.invoke(), composer, 0);
        // While keys are stored, the key picker (ValueAssigner kind 2: the profile into the screen's key dialog state).
        if (menuFlag) {
            composer.startReplaceGroup(1401845011);
            ConnectionRowPartsKt.connectionMenuItem(R.string.connection_row_key, menuState, () -> onMenuFourth.invoke(), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1401845012);
            composer.endReplaceGroup();
        }
        ConnectionRowPartsKt.connectionMenuItem(R.string.connection_row_rename, menuState, () -> {
            renameDialogState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer, 0);
        ConnectionRowPartsKt.connectionMenuItem(R.string.connection_row_duplicate, menuState, () -> onDuplicate.invoke(), composer, 0);
        if (state == ConnectionState.CONNECTED) {
            composer.startReplaceGroup(1401935477);
            // The row's sessions callback (ValueAssigner kind 0: the profile into the screen's sessions state).
            ConnectionRowPartsKt.connectionMenuItem(R.string.connection_row_show_sessions, menuState, () -> onMenuSixth.invoke(), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1401987311);
            composer.endReplaceGroup();
        }
        if (profile.rcloneProvider != null) {
            composer.startReplaceGroup(1402115101);
            ConnectionRowPartsKt.connectionMenuItem(R.string.connection_row_browse_remote, menuState, () -> onBrowseRemote.invoke(), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1402216427);
            composer.endReplaceGroup();
        }
        ConnectionRowPartsKt.connectionMenuItem(R.string.delete, menuState, () -> {
            firstConfirmState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
