package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The certificate-authority form's Look up button (ServerSettingsContent): the CA URL and root
 * fingerprint are handed to the look-up (a suspend (url, fingerprint) function: SuccessState of
 * the CA's roots and its OIDC provisioners with their endpoints, or FailureState). While it runs
 * the looking-up mark shows; a failure's message, or none found, goes into the error text; one
 * provisioner fills the fields at once (SharedHelpers2.updateFormState), several are listed to
 * pick from (ItemBinder). The roots it trusts are kept for the picked one.
 */
class ValidationRunner(
    private val navigator: CoroutineScope,
    private val errorMessage: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val lookingUp: MutableState<Any?>,
    private val onAction: Function3<Any?, Any?, Any?, Any?>,
    private val urlText: MutableState<Any?>,
    private val fingerprintText: MutableState<Any?>,
    private val rootsText: MutableState<Any?>,
    private val provisionerText: MutableState<Any?>,
    private val clientIdText: MutableState<Any?>,
    private val clientSecretText: MutableState<Any?>,
    private val issuerText: MutableState<Any?>,
    private val authorizationText: MutableState<Any?>,
    private val tokenText: MutableState<Any?>,
    private val certificateText: MutableState<Any?>,
    private val caUrlText: MutableState<Any?>,
    private val nameText: MutableState<Any?>,
    private val resolved: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        lookingUp.value = true
        errorMessage.value = null
        items.value = EmptyItems.INSTANCE
        val url = (urlText.value as String).trim()
        val fingerprint = (fingerprintText.value as String).trim()
        navigator.launch {
            val result = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { onAction.invoke(url, fingerprint, it) }
            } catch (e: Exception) {
                FailureState(e.message ?: e.javaClass.simpleName)
            }
            when (result) {
                is SuccessState -> {
                    @Suppress("UNCHECKED_CAST")
                    val found = result.provisioners as List<ResolvedProvisioner>
                    rootsText.value = result.rootsPem
                    when (found.size) {
                        0 -> errorMessage.value = "No OIDC provisioner found"
                        1 -> SharedHelpers2.updateFormState(
                            provisionerText, clientIdText, clientSecretText, issuerText, authorizationText, tokenText,
                            rootsText, certificateText, urlText, caUrlText, nameText, items, resolved, found[0],
                        )
                        else -> items.value = found
                    }
                }
                is FailureState -> errorMessage.value = result.message
                else -> errorMessage.value = result.toString()
            }
            lookingUp.value = false
        }
    }
}

/**
 * A looked-up provisioner's button (ServerSettingsContent): picking it fills the form's fields
 * through SharedHelpers2.updateFormState, in that function's order. Built with a key selector, a
 * list and a kind (the vault list's sections, kinds 14-19) it is a lazy list's item key, the
 * ItemKeyLambda of that shape: an index's key is the selector's key of the list's item there.
 */
class ItemBinder private constructor(
    private val fields: List<MutableState<Any?>>,
    private val item: ResolvedProvisioner?,
    private val keys: ItemKeyLambda?,
) : () -> Any?, (Any?) -> Any? {
    constructor(
        provisionerText: MutableState<Any?>,
        clientIdText: MutableState<Any?>,
        clientSecretText: MutableState<Any?>,
        issuerText: MutableState<Any?>,
        authorizationText: MutableState<Any?>,
        tokenText: MutableState<Any?>,
        rootsText: MutableState<Any?>,
        certificateText: MutableState<Any?>,
        urlText: MutableState<Any?>,
        caUrlText: MutableState<Any?>,
        nameText: MutableState<Any?>,
        items: MutableState<Any?>,
        resolved: MutableState<Any?>,
        item: ResolvedProvisioner,
    ) : this(listOf(provisionerText, clientIdText, clientSecretText, issuerText, authorizationText, tokenText,
        rootsText, certificateText, urlText, caUrlText, nameText, items, resolved), item, null)

    constructor(selector: Function1<Any?, Any?>, list: List<Any?>, kind: Byte) :
        this(emptyList(), null, ItemKeyLambda(selector, list, kind))

    override fun invoke(): Any? {
        val f = fields
        SharedHelpers2.updateFormState(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], item!!)
        return Unit
    }

    override fun invoke(index: Any?): Any? = keys!!.invoke(index)
}

/**
 * The look-up the form's Look up button runs (PairedSuspendTask's kinds 1/3 hand on here), as
 * step-ca's bootstrap does: the CA's roots.pem read without trust, kept only when a root's SHA-256
 * is the given fingerprint; then GET /provisioners over TLS trusting that root, kept to the OIDC
 * ones, each with its configuration endpoint's issuer, authorization and token endpoints.
 */
object CaProvisionerLookup {
    @JvmStatic
    fun lookUp(url: String, fingerprint: String): Any = try {
        val base = url.trim().trimEnd('/')
        val rootsPem = HttpFetcher.fetchRoots(base)
        val wanted = fingerprint.trim().replace(":", "").lowercase()
        val roots = Regex("-----BEGIN CERTIFICATE-----[\\s\\S]*?-----END CERTIFICATE-----").findAll(rootsPem).map { it.value }.toList()
        val root = roots.firstOrNull { CaAuthority.fingerprintOf(it) == wanted }
        if (root == null) {
            FailureState("The CA's root does not match the fingerprint")
        } else {
            val trust = TlsConfig.fromPem(root)
            val found = ArrayList<ResolvedProvisioner>()
            for (provisioner in parseOidcProvisioners(HttpFetcher.getJsonWithSocketFactory("$base/provisioners", trust))) {
                val endpoint = provisioner.configurationEndpoint
                val json = org.json.JSONObject(
                    if (endpoint.startsWith(base)) HttpFetcher.getJsonWithSocketFactory(endpoint, trust) else HttpFetcher.getJson(endpoint),
                )
                found.add(ResolvedProvisioner(provisioner, Endpoints(json.getString("issuer"),
                    json.getString("authorization_endpoint"), json.getString("token_endpoint"))))
            }
            SuccessState(found, root)
        }
    } catch (e: Exception) {
        FailureState(e.message ?: e.javaClass.simpleName)
    }
}

/**
 * Kind 7: the form's check of an entered CA against its root certificate (ServerSettingsContent's
 * button under the manual fields): the discovery (a suspend (url, root PEM) function, the
 * editor's PairedSuspendTask kinds 0/2) reads the CA's provisioners over TLS trusting only that
 * root; while it runs the button shows a spinner (CertRequestHandler 10), a failure's message goes
 * into the CA error text, success clears it. The key field is kept as entered.
 */
class DialogLauncher(
    private val navigator: CoroutineScope,
    private val caError: MutableState<Any?>,
    private val busy: MutableState<Any?>,
    private val discover: Function3<Any?, Any?, Any?, Any?>,
    private val caUrlText: MutableState<Any?>,
    private val certificateText: MutableState<Any?>,
    private val keyText: MutableState<Any?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        caError.value = null
        val url = (caUrlText.value as String).trim()
        val root = certificateText.value as String
        navigator.launch {
            val result = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { discover.invoke(url, root, it) }
            } catch (e: Exception) {
                FailureState(e.message ?: e.javaClass.simpleName)
            }
            caError.value = when (result) {
                is FailureState -> result.message
                is SuccessState -> if (result.provisioners.isEmpty()) "No OIDC provisioner found" else null
                else -> null
            }
            busy.value = false
        }
    }
}

