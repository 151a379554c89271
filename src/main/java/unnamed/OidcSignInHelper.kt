/*
 * Signs in through OIDC as a resumable suspend function. signIn first gets an ID token from
 * authClient inside a coroutine scope. It then derives a device name and runs the registration
 * task with deviceStore on the IO scheduler. An OidcSignInContinuation frame records progress in
 * its label: 0 at start, 1 while waiting for the token, 2 while waiting for registration. The
 * frame also parks the call arguments across the first suspension. A token failure becomes a
 * SignInFailed value, while a failure from the registration step is thrown to the caller.
 */
package unnamed

import android.os.Build
import kotlin.coroutines.Continuation
import java.util.regex.Pattern

/**
 * Runs the OIDC sign-in: fetches a token, then registers this device under a name built
 * from the account name and the device model.
 */
class OidcSignInHelper(
    val authClient: DiscoveryClient,
    val deviceStore: HttpFetcher,
) : StepCaClient(authClient, deviceStore) {
    /**
     * Returns COROUTINE_SUSPENDED when a step suspends. A resume re-enters here through the frame,
     * with the saved label and the step's result in frame.result.
     */
    fun signIn(
        authority: CaAuthority?,
        endpoint: String?,
        accountName: String?,
        scopes: List<String>?,
        continuation: Continuation<Any?>,
    ): Any? {
        // The caller's frame is reused only when it is this method's own continuation with the
        // sign bit set on its label. That bit marks a resume, and clearing it on the next line
        // recovers the plain label. Otherwise a fresh frame wraps the caller's continuation.
        val frame = if (continuation is OidcSignInContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            OidcSignInContinuation(this, continuation)
        }
        var outcome = frame.result
        val label = frame.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Labels other than 0, 1 and 2 are rejected. Label 2 skips straight to mapping the
        // registration outcome.
        if (label != 0 && label != 1) {
            if (label != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            if (label == 0) {
                ResultChecks.throwOnFailure(outcome)
            }
            var requestAuthority: CaAuthority? = null
            var requestEndpoint: String? = null
            var requestAccount: String? = null
            var requestScopes: List<String>? = null
            // Label 1 means the token fetch has already finished, so the arguments come back from
            // the frame. Label 0 saves them there before the fetch can suspend. Any failure of the
            // fetch, including one rethrown on resume, is returned as SignInFailed rather than
            // thrown.
            val idToken = try {
                if (label != 0) {
                    requestScopes = frame.scopes
                    requestAccount = frame.accountName
                    requestEndpoint = frame.endpoint
                    requestAuthority = frame.authority
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    val client = this.authClient
                    frame.authority = authority
                    requestEndpoint = endpoint
                    frame.endpoint = endpoint
                    requestAccount = accountName
                    frame.accountName = accountName
                    requestScopes = scopes
                    frame.scopes = scopes
                    // The label is set before the call, so a suspension resumes at the token step.
                    frame.label = 1
                    val request = RequestLambda(client.authSource, 3)
                    outcome = Scopes.coroutineScope(ScopedBlock(authority, request, client, null, 11), frame)
                    if (outcome === suspended) {
                        return suspended
                    }
                    requestAuthority = authority
                }
                // The fetch result is taken as the ID token, which may be null.
                outcome as String?
            } catch (e: Throwable) {
                return SignInFailed(StringFormat.concat("OIDC sign-in failed: ", e.message))
            }
            // Runs of characters outside letters, digits, '.', '_', '@' and '-' each become one
            // '-'. For example, account "Jo Smith!" becomes "Jo-Smith-" before
            // StringUtils.trimChar with '-'. An empty result falls back to a fixed name.
            val pattern = Pattern.compile("[^A-Za-z0-9._@-]+")
            val sanitizedAccount = pattern.matcher(requestAccount).replaceAll("-")
            val trimmedAccount = StringUtils.trimChar(sanitizedAccount, '-')
            val accountPart = if (trimmedAccount.length == 0) "haven" else trimmedAccount
            // A null Build.MODEL falls back to "android". The model pattern also drops '@', so the
            // model part never adds one. For example, account "jo" and model "Pixel 7" give
            // "jo@Pixel-7".
            val model = Build.MODEL
            val modelName = if (model == null) "android" else model
            val modelPattern = Pattern.compile("[^A-Za-z0-9._-]+")
            val sanitizedModel = modelPattern.matcher(modelName).replaceAll("-")
            val deviceName = StringFormat.join(accountPart, "@", StringUtils.trimChar(sanitizedModel, '-'))
            // The parked arguments are cleared so the frame stops holding them while registration
            // runs, and the label moves to 2.
            frame.authority = null
            frame.endpoint = null
            frame.accountName = null
            frame.scopes = null
            frame.label = 2
            val store = this.deviceStore
            outcome = ContextSwitch.withContext(
                IoScheduler.INSTANCE,
                SignInTask(requestAuthority, store, requestEndpoint, requestScopes, idToken, deviceName, null),
                frame,
            )
            if (outcome === suspended) {
                return suspended
            }
        }
        // SignInSuccess maps to SignedIn with its value, and SignInError maps to SignInFailed with
        // its message. Any other outcome reaches WhenChecks.noBranchMatched.
        if (outcome is SignInSuccess) {
            return SignedIn(outcome.value)
        }
        if (outcome is SignInError) {
            return SignInFailed(outcome.message)
        }
        WhenChecks.noBranchMatched()
        return null
    }
}
