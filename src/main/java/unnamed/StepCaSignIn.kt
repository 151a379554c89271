package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * A key's step-CA certificate: the sign-in at [caId]'s OIDC provider (OidcSignInHelper, the browser
 * coming back through OidcRedirectActivity) under [account], then the CA's certificate for the key's
 * public key naming [principals], kept on the key with the authority that issued it (which the
 * renewals read). A refusal or a failure is the page's message.
 */
fun KeyManagerViewModel.getCertificate(keyId: String, account: String, caId: String, principals: List<String>) {
    viewModelScope.launch {
        val outcome = try {
            val authority = stepCaDatabase.fetchByKey(caId) ?: return@launch
            val key = keyDao.dao.findKey(keyId) ?: return@launch
            suspendCoroutineUninterceptedOrReturn<Any?> { preferences.signIn(authority, key.publicKeyOpenSsh, account, principals, it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SignInFailed("step-ca sign-in failed: " + (e.message ?: e.toString()))
        }
        when (outcome) {
            is SignedIn -> {
                val k = keyDao.dao.findKey(keyId) ?: return@launch
                keyDao.dao.upsert(SshKey(k.id, k.label, k.keyType, k.privateKeyBytes, k.publicKeyOpenSsh, k.fingerprintSha256,
                    k.createdAt, k.isEncrypted, k.biometricProtected, outcome.certBytes, caId, System.currentTimeMillis(),
                    k.enabledForAuth, k.passphraseEncrypted, k.hardwareAlias))
                errorState.value = "Certificate saved"
            }
            is SignInFailed -> errorState.value = outcome.message
        }
    }
}

/** The sign-in dialog's submit (ConsentUiTask kind 10 hands it the account, the authority's id and the principals). */
class CertificateRequest(private val viewModel: KeyManagerViewModel, private val key: SshKey) : TriFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        viewModel.certificateKey.value = null
        viewModel.getCertificate(key.id, first as String, second as String, third as List<String>)
        return Unit
    }
}

/** The Keys page's step-CA sign-in dialog, open while a key row's Get certificate has left its key. */
@Composable
fun StepCaSignIn() {
    val viewModel: KeyManagerViewModel = viewModel()
    val key by viewModel.certificateKey.collectAsState()
    key?.let { StepCaSignInDialog(viewModel, it) }
}

/**
 * The saved authorities to pick from (AssignAction rows), the account and the principals (comma
 * separated, the picked authority's defaults to start); Sign in is ConsentUiTask kind 10.
 */
@Composable
fun StepCaSignInDialog(viewModel: KeyManagerViewModel, key: SshKey) {
    val authorities by viewModel.stepCaConfigs.collectAsState()
    val selected = remember { mutableStateOf<CaAuthority?>(null) }
    val account = remember { mutableStateOf("") }
    val principals = remember { mutableStateOf("") }
    LaunchedEffect(authorities) {
        if (selected.value == null && authorities.isNotEmpty()) {
            selected.value = authorities.first()
            principals.value = authorities.first().defaultPrincipals
        }
    }
    val keyboard = LocalSoftwareKeyboardController.current
    val onSubmit = remember(key) { CertificateRequest(viewModel, key) }
    AlertDialog(
        onDismissRequest = { viewModel.certificateKey.value = null },
        title = { Text("Get certificate for ${key.label}") },
        text = {
            Column {
                if (authorities.isEmpty()) Text("No certificate authority saved")
                for (ca in authorities) {
                    Row(
                        Modifier.fillMaxWidth().selectable(selected.value?.id == ca.id, onClick = { AssignAction(ca, selected, 0).produce() }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected.value?.id == ca.id, null)
                        Text(ca.name)
                    }
                }
                OutlinedTextField(account.value, { account.value = it }, label = { Text("Account") }, singleLine = true)
                OutlinedTextField(principals.value, { principals.value = it }, label = { Text("Principals") }, singleLine = true)
            }
        },
        confirmButton = {
            TextButton(
                onClick = { ConsentUiTask(keyboard, onSubmit, principals, account, selected, 10.toByte()).produce() },
                enabled = selected.value != null,
            ) { Text("Sign in") }
        },
        dismissButton = { TextButton(onClick = { viewModel.certificateKey.value = null }) { Text("Cancel") } },
    )
}
