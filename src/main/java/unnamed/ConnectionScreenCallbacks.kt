package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The connections screen's (ConnectionScreenKt.connectionsScreen, waiting) small callbacks over its own
// states, written from how the screen builds them and where it hands them.

/**
 * The profile editors' sheet openers (kind 5 the new-profile editor's, 6 the saved profile's editor's
 * `onOpenSheet`): the value the editor hands over becomes the sheet's target ([target], which the
 * screen's bottom sheet content SheetContent reads) and the sheet shows ([visible]).
 */
class SheetCallback(
    @JvmField val target: MutableState<Any?>,
    @JvmField val visible: MutableState<Any?>,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        target.value = value
        visible.value = true
        return Unit
    }
}

/**
 * A flag and the value it shows, both let go, by kind: 11 the new-profile editor's Cancel (the editor's
 * open flag cleared and the profile it edits dropped), 12 the bottom sheet's dismiss (the sheet hidden
 * and its target dropped).
 */
class StatePairAction(
    @JvmField val flag: MutableState<Any?>,
    @JvmField val value: MutableState<Any?>,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        flag.value = false
        value.value = null
        return Unit
    }

    override fun invoke(): Any? = produce()
}

/**
 * Kind 0, the new-profile editor's side-dialog action (the editor's `onOpenSideDialog`, the saved
 * profile's editor has none): the editor closes ([editorOpen] cleared, [editedProfile] dropped) and the
 * screen's side dialog (SideDialogs.show) opens in its place ([sideDialog] set). A guess from the shape:
 * the screen hands it the three states and keys it on the two flags.
 */
class EditorDismiss(
    @JvmField val editorOpen: MutableState<Any?>,
    @JvmField val editedProfile: MutableState<Any?>,
    @JvmField val sideDialog: MutableState<Any?>,
    @JvmField val kind: Byte,
) : ValueProducer {
    override fun produce(): Any? {
        editorOpen.value = false
        editedProfile.value = null
        sideDialog.value = true
        return Unit
    }

    override fun invoke(): Any? = produce()
}

/**
 * The screen's two-value save callbacks, by kind: 5 the new-profile editor's Save (the profile, then
 * whether to connect it too, as the screen's editor FilteredGroupList.profileEditor hands them): the
 * profile is saved through the view model, connected when asked, and the editor closes ([editorOpen]
 * cleared, [editedProfile] dropped); 6 the submit of the screen's own password dialog (over
 * [passwordProfile], shown while [passwordState] holds it, which this clears): as [PasswordSubmitCallback].
 */
class ProfileSaveCallback private constructor(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editorOpen: MutableState<Any?>?,
    @JvmField val editedProfile: MutableState<Any?>?,
    @JvmField val passwordProfile: ConnectionProfile?,
    @JvmField val passwordState: MutableState<Any?>?,
    @JvmField val kind: Byte,
) : BiCallback {
    /** Kind 5: the new-profile editor's Save. */
    constructor(viewModel: ConnectionsViewModel, editorOpen: MutableState<Any?>, editedProfile: MutableState<Any?>, kind: Byte) :
        this(viewModel, editorOpen, editedProfile, null, null, kind)

    /** Kind 6: the password dialog's submit for [passwordProfile]. */
    constructor(viewModel: ConnectionsViewModel, passwordProfile: ConnectionProfile, passwordState: MutableState<Any?>, kind: Byte) :
        this(viewModel, null, null, passwordProfile, passwordState, kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        if (passwordState != null) {
            passwordState.value = null
            PasswordSubmitCallback.signIn(viewModel, first as ConnectionProfile, second as Boolean)
            return Unit
        }
        EditorSaveCallback.save(viewModel, first as ConnectionProfile, second)
        editorOpen!!.value = false
        editedProfile!!.value = null
        return Unit
    }
}

/**
 * Kind 4, the submit of the password dialog the view model asks for ([ConnectionsViewModel.passwordPrompt],
 * which the screen's tap rule sets through promptForKey): the dialog hands over the profile with the
 * entered login and whether to keep it (as the written password form does); the prompt closes, the
 * profile is saved when asked and connected with the entered password.
 */
class PasswordSubmitCallback(@JvmField val viewModel: ConnectionsViewModel, @JvmField val kind: Byte) : BiCallback {
    override fun invoke(first: Any?, second: Any?): Any? {
        viewModel.passwordPrompt.value = null
        signIn(viewModel, first as ConnectionProfile, second as Boolean)
        return Unit
    }

    companion object {
        /**
         * [login] kept when [save] says so, then connected with its password. For an SSH profile's assigned encrypted key the
         * form asked for the key's passphrase (its passphrase mode): it opens the key in the connect
         * ([ConnectionsViewModel.connectSsh]'s passphrase), is kept with the key once it signed in when [save] says so, and is sent as no password.
         */
        fun signIn(viewModel: ConnectionsViewModel, login: ConnectionProfile, save: Boolean) {
            val keyId = login.keyId
            if (login.isSshType() && !login.useMosh && !login.useEternalTerminal && viewModel.sshKeys.value.any { it.id == keyId && it.isEncrypted }) {
                viewModel.viewModelScope.launch {
                    viewModel.connectSsh(ListItems.withLogin(login, login.username ?: "", ""), "", false, null, login.sshPassword, null, true)
                    if (save && viewModel.connectionStates.value[login.id] == ConnectionState.CONNECTED) {
                        viewModel.tools?.sshKeys?.updatePassphrase(keyId!!, login.sshPassword)
                    }
                }
                return
            }
            if (save) viewModel.saveProfile(login)
            viewModel.connect(login, login.sshPassword)
        }
    }
}

/**
 * Kind 4, the saved profile's editor's Save (the editor open while [editingProfileId] holds the id; the
 * profile, then whether to connect it too): the profile is saved through the view model, connected when
 * asked, and the editor closes.
 */
class EditorSaveCallback(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editingProfileId: MutableState<Any?>,
    @JvmField val kind: Byte,
) : BiCallback {
    override fun invoke(first: Any?, second: Any?): Any? {
        save(viewModel, first as ConnectionProfile, second)
        editingProfileId.value = null
        return Unit
    }

    companion object {
        /** [profile] saved, then connected when [connect] is true. */
        fun save(viewModel: ConnectionsViewModel, profile: ConnectionProfile, connect: Any?) {
            viewModel.saveProfile(profile)
            if (connect == true) viewModel.connect(profile)
        }
    }
}

/**
 * Kind 7, the new-profile editor's Delete (the editor's last callback; the saved profile's editor gets
 * none): the profile's sessions end and it is deleted as a row's Delete does ([SessionTeardown] in the
 * view model's scope), and the editor closes. [keys], the saved keys' state the screen also hands it, is
 * not read.
 */
class ProfileDeleteCallback(
    @JvmField val viewModel: ConnectionsViewModel,
    @JvmField val editorOpen: MutableState<Any?>,
    @JvmField val editedProfile: MutableState<Any?>,
    @JvmField val keys: MutableState<Any?>,
    @JvmField val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(profile: Any?): Any? {
        val id = (profile as ConnectionProfile).id
        @Suppress("UNCHECKED_CAST")
        val teardown = SessionTeardown(viewModel, id, null) as (Any?, Any?) -> Any?
        Coroutines.launch(ViewModelScope.of(viewModel), null, null, teardown, 3)
        editorOpen.value = false
        editedProfile.value = null
        return Unit
    }
}
