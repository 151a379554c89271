/*
 * Runs one of ten key-management actions on a KeyManagerViewModel, chosen by the variant byte
 * fixed at construction, with keyId carrying whatever the action needs: a key id, provider id,
 * label hint or alias. Both invoke forms and run go through the same when dispatch. Most actions
 * report their outcome through the view model's state holders (errorState, selectedState,
 * generatingState, progressCounter) and return Unit. Only variants 5 and 6 return a value.
 * Variants 0, 7 and 8 catch their own exceptions and show them as messages, while the other
 * variants let failures reach the caller.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import unnamed.room.CommonUtils
import unnamed.KeyActionCalls as CoroutineLauncher
import unnamed.StatusMessages as StateMessages

/**
 * Partial: variants 0 (import an SSH authentication app's key, ProviderKeyImport), 1 (delete an
 * age identity), 2 (delete a key), 3 (delete an SSH identity), 4 (delete a TOTP secret), 5 (a key's
 * certificate), 6 (a key's private key as the file the export writes), 7 (generate an age
 * identity), 8 (generate a hardware key) and 9 (remove a key's certificate); the first commit's
 * whole KeyActionContinuation (with the pinned-key toggle, KeyActionJob here) waits in
 * src/unbuilt. Its repositories' `store.context` is their DAO's database here, and its selection
 * state's `setCurrent` a plain write.
 */
internal class KeyActionContinuation(
    private val variant: Byte,
    private val viewModel: KeyManagerViewModel,
    private val keyId: String,
) : suspend (CoroutineScope) -> Any? {
    /** The shape the launching callers use: the view model, the key, no continuation, the variant. */
    constructor(viewModel: KeyManagerViewModel, keyId: String, continuation: Any?, variant: Byte) :
        this(variant, viewModel, keyId)

    init {
        // Construction fails with IllegalArgumentException for any byte outside 0..9, such as 10
        // or -1, so run only ever dispatches 0 through 9.
        require(variant.toInt() in 0..9) {
            "KeyActionContinuation variant $variant is not in the build"
        }
    }

    /**
     * The scope argument is not used, so the action runs in whichever coroutine calls it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend operator fun invoke(): Any? = run()

    suspend fun run(): Any? {
        return when (variant.toInt()) {
            0 -> {
                val keysViewModel = viewModel
                val providerId = keyId
                val errorState = keysViewModel.errorState
                try {
                    // The import runs on the shared background dispatcher and its result must be a
                    // Pair of the saved key (or null) and an already-saved flag. A wrong result
                    // type fails a cast inside the try and is reported like any other import
                    // error.
                    val importResult = CoroutineLauncher.withContext(
                        BackgroundDispatcher.shared,
                        ProviderKeyImport(keysViewModel, providerId, null),
                    ) as Pair<Any?, Any?>
                    val savedKey = importResult.first as ProviderKey?
                    val alreadySaved = importResult.second as Boolean
                    // A newly saved key takes priority over the flag. When the key is null and the
                    // flag is false, no message is posted at all.
                    if (savedKey != null) {
                        errorState.updateState(
                            null,
                            "Added ${savedKey.keyType} key from the provider",
                        )
                        Log.d(
                            "KeysViewModel",
                            "Provider key added: ${savedKey.keyType} via $providerId",
                        )
                    } else if (alreadySaved) {
                        errorState.updateState(
                            null,
                            "That provider key is already saved",
                        )
                    }
                } catch (error: Exception) {
                    Log.e("KeysViewModel", "Provider key import failed", error)
                    // The failure text goes to selectedState, not to errorState, which is where
                    // the success messages in this branch go.
                    StateMessages.reportError("Could not add the key: ", error.message, keysViewModel.selectedState, null)
                }
                Unit
            }

            1 -> {
                val keysViewModel = viewModel
                val keyId = keyId
                val ageRepository = keysViewModel.ageRepository
                val context = ageRepository.dao.database
                // Runs DbActionFunction for this id inside a transaction on the age repository
                // DAO's database, passing the flags through unchanged. Nothing here catches its
                // failures.
                CommonUtils.runInTransaction(
                    DbActionFunction(keyId, 0),
                    context,
                    false,
                    true,
                )
                Unit
            }

            2 -> {
                val keysViewModel = viewModel
                val id = keyId
                keysViewModel.keyDao.deleteKey(id)
                Unit
            }

            3 -> {
                val keysViewModel = viewModel
                val keyId = keyId
                val sshRepository = keysViewModel.sshRepository
                val context = sshRepository.dao.database
                // This uses the same transaction pattern as variant 1, but on the SSH repository's
                // database with a DaoQueryCallback built from the id and 8.
                CommonUtils.runInTransaction(
                    DaoQueryCallback(keyId, 8),
                    context,
                    false,
                    true,
                )
                Unit
            }

            4 -> {
                val keysViewModel = viewModel
                val id = keyId
                val statusSource = keysViewModel.statusSource
                val context = statusSource.store.database
                // This uses the same pattern on statusSource's store database, with a
                // DaoQueryCallback built from the id and 25.
                CommonUtils.runInTransaction(
                    DaoQueryCallback(id, 25),
                    context,
                    false,
                    true,
                )
                Unit
            }

            5 -> {
                val keysViewModel = viewModel
                val id = keyId
                // The branch's value becomes run's result, which is whatever getPublicKey returns
                // for the id.
                keysViewModel.keyDao.getPublicKey(id)
            }

            6 -> {
                val keysViewModel = viewModel
                val keyId = keyId
                // A null from the DAO means there are no bytes for this id, so the branch logs the
                // error and returns null.
                val encryptedKey = keysViewModel.keyDao.getDecryptedKey(keyId) as ByteArray?
                if (encryptedKey == null) {
                    Preconditions.logError("Key not found")
                    null
                } else {
                    // The key type comes from the current in-memory list (the view model's keys
                    // flow). A stored key that is not in that list still gives null.
                    val keys = keysViewModel.keys.value as Iterable<*>
                    // Each list element is cast to SshKey, so a list holding any other type throws
                    // here. The first element whose id matches supplies the key type used for
                    // decryption.
                    val sshKey = keys.firstOrNull { key -> (key as SshKey).id == keyId } as SshKey?
                    if (sshKey != null) {
                        // Run returns the output of decrypt for that key type and the stored
                        // bytes.
                        KeyCipher.decrypt(sshKey.keyType, encryptedKey)
                    } else {
                        Preconditions.logError("Key not found")
                        null
                    }
                }
            }

            7 -> {
                val keysViewModel = viewModel
                val labelHint = keyId
                try {
                    // When StringUtils.isBlank holds for the hint, the fixed label "age identity"
                    // is used instead. Otherwise the hint is passed through as given.
                    keysViewModel.ageRepository.generateIdentity(
                        if (StringUtils.isBlank(labelHint)) "age identity" else labelHint,
                    )
                } catch (error: Exception) {
                    // A generation failure appears in selectedState, with a fixed fallback text
                    // when the exception carries no message.
                    keysViewModel.selectedState.updateState(
                        null,
                        error.message ?: "age identity generation failed",
                    )
                }
                Unit
            }

            8 -> {
                val keysViewModel = viewModel
                val alias = keyId
                val selectedState = keysViewModel.selectedState
                val generatingState = keysViewModel.generatingState
                // The in-progress flag is raised and any earlier selection is cleared before the
                // attempt, so the state holders show only this run's outcome.
                generatingState.updateState(null, true)
                selectedState.value = null
                try {
                    // The result must be an SshKey. Any other type fails the cast inside the try
                    // and is reported as a generation error.
                    val generatedKey = keysViewModel.keyDao.generateHardwareKey(alias, true) as SshKey
                    // The alias goes through LogSanitizer before it is logged, while the generated
                    // key's hardwareAlias is logged exactly as returned.
                    Log.d(
                        "KeysViewModel",
                        "Hardware key generated: ${LogSanitizer.sanitize(alias)}, alias=${generatedKey.hardwareAlias}",
                    )
                } catch (error: Exception) {
                    Log.e("KeysViewModel", "Hardware key generation failed", error)
                    selectedState.updateState(
                        null,
                        error.message ?: "Key generation failed",
                    )
                } finally {
                    // The in-progress flag is cleared whether generation succeeded or not
                    generatingState.updateState(null, false)
                }
                Unit
            }

            // Variant 9: the init check lets no other variant through.
            else -> {
                val keysViewModel = viewModel
                val keyId = keyId
                // Passes null as the certificate for this key id.
                keysViewModel.keyDao.updateCertificate(keyId, null)
                // System.nanoTime gives a different value on each call, so every removal writes a
                // new value to progressCounter.
                keysViewModel.progressCounter.updateState(
                    null,
                    System.nanoTime(),
                )
                // The success text goes to errorState, the same holder variant 0 uses for its
                // success messages.
                keysViewModel.errorState.updateState(
                    null,
                    "Certificate removed",
                )
                Unit
            }
        }
    }
}
