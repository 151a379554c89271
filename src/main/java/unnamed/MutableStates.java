package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Compose's snapshot state factories under the names the callers use: a mutable state with
 * structural equality, and rememberUpdatedState; and coroutines' MutableStateFlow.
 */
public final class MutableStates {
    private MutableStates() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> L(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> of(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }

    /** A coroutines state flow starting at value. */
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** Compose's rememberUpdatedState; the state it keeps is a mutable state, as the callers hold it. */
    public static <T> MutableState<T> rememberUpdatedState(T value, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** The same; rememberUpdatedState keeps a mutable state, which the desktop screen holds as one. */
    public static <T> MutableState<T> rememberUpdated(T value, Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** The blank icon the settings screen's indented rows show, so their texts line up. */
    public static ImageVector getEmptyImageVector() {
        return SettingsIcons.empty();
    }

    /** The route row's device icon: the first commit's laptop vector. */
    public static ImageVector deviceIcon() {
        return SettingsIcons.laptop();
    }

    /** A title with an action button (the Linux VM setup card's port rows). */
    public static void actionRow(String title, String label, ValueProducer onClick, Composer composer, int changed) {
        RemoteAccessParts.actionRow(title, label, onClick, composer, 0);
    }

    /** A command to run, with a copy button (the Linux VM setup card's steps). */
    public static void actionCode(String code, Context context, Composer composer, int changed) {
        RemoteAccessParts.actionCode(code, context, composer, 0);
    }

    /** The connections screen's group editor (ConnectionScreenDialogs.groupEditorDialog). */
    public static void groupEditorDialog(GroupEditorState state, kotlin.jvm.functions.Function1 onSave, EffectBlock onDelete, kotlin.jvm.functions.Function1 onRename,
            EffectBlock onMove, ValueProducer onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        ConnectionScreenDialogsKt.groupEditorDialog(state, onSave, onDelete, onRename, onMove, onDismiss, composer, 0);
    }

    /** The connections screen's remote-session picker (ConnectionScreenDialogs.serverInfoDialog), as Flows.infoDialog hands it on. */
    public static void serverInfoDialog(String title, java.util.List entries, String selected, String confirmText, kotlin.jvm.functions.Function1 onConfirm,
            kotlin.jvm.functions.Function1 onSelect, ValueProducer onDismiss, String countText, String closeText, ValueProducer onClose, androidx.compose.runtime.Composer composer) {
        ConnectionScreenDialogsKt.serverInfoDialog(title, entries, selected, confirmText, onConfirm, onSelect, onDismiss, countText, closeText, onClose, composer, 0);
    }
}
