/*
 * Puts several unrelated routines behind one class whose tag byte selects how the shared interface
 * methods behave. Tag 23 signs and verifies RSA signatures in SSH encoding. Every other tag treats
 * the key as an Ed25519 or ECDSA P-256 security key, including a check of WebAuthn client data.
 * The instance methods also pick login credentials for a connection profile and draw the container
 * and decorations of an outlined Compose text field; these keep their per-call state in the
 * composer's slot table and re-run through a restart scope. The companion holds polynomial
 * arithmetic modulo 3329 on 256-entry arrays, covering sampling, the two butterfly transforms,
 * pairwise products and bit packing, with every product reduced through barrettReduce. It also
 * holds reading and writing of a protobuf preferences map.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.io.FileInputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.RSAPublicKeySpec
import java.util.Arrays
import java.util.Base64
import java.util.LinkedHashMap

/**
 * Tag-dispatched implementation shared by several interfaces; [tag] selects the behaviour.
 */
class CryptoKind(@JvmField val tag: Byte) : ValuePolicy, TriFunction, FunctionDelegating, HasArity, TaskListener, VerifierKey {
    /**
     * For tag 23 this signs data with pk using RSA and returns an SSH signature blob. Every other
     * tag throws ChannelException2 with a message about an external signer, so only an instance
     * with tag 23 can be used here.
     */
    override fun decryptSessionKey(pk: PrivateKey, data: ByteArray, algorithm: String): ByteArray {
        return when (tag.toInt()) {
            23 -> {
                // The SSH algorithm name selects the JCA digest. rsa-sha2-256 and rsa-sha2-512 map
                // to SHA-256 and SHA-512, and every other string, including ssh-rsa or an unknown
                // name, falls back to SHA1withRSA.
                val algoName = when (algorithm) {
                    "rsa-sha2-256" -> "SHA256withRSA"
                    "rsa-sha2-512" -> "SHA512withRSA"
                    else -> "SHA1withRSA"
                }
                val sig = Signature.getInstance(algoName)
                sig.initSign(pk)
                sig.update(data)
                val sigBytes = sig.sign()
                // Output: [algorithm string] + [signature], each length-prefixed
                val nameField = SshEncoding.encodeString(algorithm.toByteArray(TextCharsets.NAME_CHARSET))
                // The caller's algorithm string, not the JCA name, goes into the blob first. For
                // example, rsa-sha2-512 is written as a length prefix of 12 followed by its 12
                // bytes, then the signature bytes with their own length prefix.
                ByteArrays.concat(nameField, SshEncoding.encodeString(sigBytes))
            }
            else -> throw ChannelException2("Security keys require an external signer", null)
        }
    }

    /**
     * Tag 23 rebuilds an RSA public key from publicKey and checks the RSA signature carried in
     * algorithm. Every other tag verifies a security-key signature over the authenticator data.
     * Only the security-key branch catches exceptions; in the RSA branch a failed cast or JCA
     * error propagates to the caller.
     */
    override fun verifySignature(publicKey: SshRecord, algorithm: SshRecord, data: ByteArray): Boolean {
        when (tag.toInt()) {
            23 -> {
                val rsaKey = publicKey.keyData as RsaKeyData
                // The signum argument 1 reads the bytes as unsigned. A leading zero byte from
                // mpint encoding and a first byte with its high bit set both produce the positive
                // value.
                val exponent = BigInteger(1, rsaKey.exponent.value as ByteArray)
                val modulus = BigInteger(1, rsaKey.modulus.value as ByteArray)
                val rsaSpec = RSAPublicKeySpec(modulus, exponent)
                val factory = JceKeyFactories.generatePublic("RSA", rsaSpec)

                // The digest is chosen by the signature's format string, not by the key, with the
                // same SHA-1 fallback as in decryptSessionKey.
                val algoName = when (algorithm.format as String) {
                    "rsa-sha2-256" -> "SHA256withRSA"
                    "rsa-sha2-512" -> "SHA512withRSA"
                    else -> "SHA1withRSA"
                }
                // The blob checked below is the raw RSA signature taken from the signature record,
                // without its SSH framing.
                val rsaSignature = algorithm.keyData as RsaSignatureData

                val verifier = Signature.getInstance(algoName)
                verifier.initVerify(factory)
                verifier.update(data)

                return verifier.verify(rsaSignature.blob.bytes)
            }
            else -> {
                // Only WebAuthn signatures fill extensions. For the other formats it stays empty
                // and adds no bytes to the signed data.
                var extensions = ByteArray(0)
                try {
                    // By default the message hash is SHA-256 of data. The WebAuthn path replaces
                    // it further down with the hash of the whole client data.
                    var dataHash = MessageDigest.getInstance("SHA-256").digest(data)
                    val keyData = publicKey.keyData
                    val isEd25519 = keyData is Ed25519KeyData
                    val application: ByteArray
                    val keyBytes: ByteArray
                    val signatureBlob: ByteArray
                    val flags: Short
                    val counter: Long
                    if (isEd25519) {
                        val edKey = keyData as Ed25519KeyData
                        val edSignature = algorithm.keyData as Ed25519SignatureData
                        application = edKey.application.bytes
                        keyBytes = edKey.publicKey.bytes
                        signatureBlob = edSignature.signature.bytes
                        // An Ed25519 key must be 32 bytes and its signature 64 bytes. Any other
                        // size is rejected before hashing or verification.
                        if (keyBytes.size != 32 || signatureBlob.size != 64) {
                            return false
                        }
                        flags = edSignature.flags
                        counter = edSignature.counter
                    } else {
                        val ecKey = keyData as EcdsaKeyData
                        application = ecKey.application.bytes
                        keyBytes = ecKey.publicKey.bytes
                        val sigData = algorithm.keyData
                        val ecSignature: EcdsaSignature
                        // Plain ECDSA security-key signatures and WebAuthn signatures both supply
                        // flags, counter and r/s parts. Any other signature type returns false.
                        if (sigData is EcdsaSignatureData) {
                            flags = sigData.flags
                            counter = sigData.counter
                            ecSignature = sigData.signature
                        } else if (sigData is WebAuthnSignatureData) {
                            flags = sigData.flags
                            counter = sigData.counter
                            ecSignature = sigData.signature
                            extensions = sigData.extensions.bytes
                            val origin = sigData.origin.bytes
                            // The origin is embedded in a JSON string, so it may hold neither NUL nor '"'
                            for (b in origin) {
                                // A single NUL or double-quote byte anywhere in the origin rejects
                                // the signature.
                                if (b.toInt() == 0) {
                                    return false
                                }
                                if (b.toInt() == 34) {
                                    return false
                                }
                            }
                            // The challenge is data in unpadded base64url. For example, 3 bytes of
                            // data give 4 characters. The client data must begin with this prefix,
                            // then the origin, then a closing quote byte.
                            val prefix = ("{\"type\":\"webauthn.get\",\"challenge\":\""
                                    + Base64.getUrlEncoder().withoutPadding().encodeToString(data)
                                    + "\",\"origin\":\"").toByteArray(TextCharsets.DEFAULT_CHARSET)
                            val expected = ByteArrays.concat(ByteArrays.concat(prefix, origin), byteArrayOf(34))
                            val clientData = sigData.clientData.bytes
                            // The length check runs first, so the slice below never reads past the
                            // end of a short client data.
                            if (clientData.size < expected.size) {
                                return false
                            }
                            if (!Arrays.equals(ByteArrays.slice(clientData, 0, expected.size), expected)) {
                                return false
                            }
                            // Only the prefix is compared. Whatever follows it in the client data
                            // is accepted, and it is still covered by this hash, which replaces
                            // the hash of data.
                            dataHash = MessageDigest.getInstance("SHA-256").digest(clientData)
                        } else {
                            return false
                        }
                        val parts = ecSignature.parts
                        // Bytes left over after r and s in the signature record make it invalid.
                        if (!(parts.reader as ByteCursor).isExhausted()) {
                            return false
                        }
                        val r = parts.r.value as ByteArray
                        val s = parts.s.value as ByteArray
                        // r and s must be non-empty, and their first byte must not have the high
                        // bit set, so both read as non-negative mpints. For example, a first byte
                        // of 0x80 gives r[0] = -128 and is rejected.
                        if (r.isEmpty()) {
                            return false
                        }
                        if (s.isEmpty()) {
                            return false
                        }
                        if (r[0] < 0) {
                            return false
                        }
                        if (s[0] < 0) {
                            return false
                        }
                        // The checked r and s are re-encoded as two SSH mpints, one after the
                        // other, to form the signature blob for the plain-key verifier.
                        signatureBlob = ByteArrays.concat(SshEncoding.encodeMpint(r), SshEncoding.encodeMpint(s))
                    }

                    // Both key types get this check: a NUL byte anywhere in the application string
                    // rejects the key.
                    for (b in application) {
                        if (b.toInt() == 0) {
                            return false
                        }
                    }
                    // The key record must be fully consumed as well, so a key followed by extra
                    // data is refused.
                    if (!(publicKey.reader as ByteCursor).isExhausted()) {
                        return false
                    }
                    // The counter is written as 4 big-endian bytes of its low 32 bits. For
                    // example, counter 258 becomes 00 00 01 02.
                    val counterBytes = ByteBuffer.allocate(4).putInt(counter.toInt()).array()
                    val applicationHash = MessageDigest.getInstance("SHA-256").digest(application)
                    val flagBytes = byteArrayOf(flags.toByte())
                    // The signed data is SHA-256(application) || flags || counter || extensions ||
                    // message hash, and flags keeps only its low 8 bits. Without extensions this
                    // comes to 32 + 1 + 4 + 32 = 69 bytes.
                    val signedData = ByteArrays.concat(
                        ByteArrays.concat(ByteArrays.concat(ByteArrays.concat(applicationHash, flagBytes), counterBytes), extensions),
                        dataHash
                    )
                    // The security key is re-expressed as an ordinary key blob. Ed25519 becomes
                    // string(type) string(key); ECDSA becomes string(type) string("nistp256")
                    // string(point).
                    val keyType = if (isEd25519) "ssh-ed25519" else "ecdsa-sha2-nistp256"
                    val charset = TextCharsets.DEFAULT_CHARSET
                    val typeField = SshEncoding.encodeString(keyType.toByteArray(charset))
                    val curveField = if (isEd25519) {
                        ByteArray(0)
                    } else {
                        SshEncoding.encodeString("nistp256".toByteArray(charset))
                    }
                    val keyBlob = ByteArrays.concat(ByteArrays.concat(typeField, curveField), SshEncoding.encodeString(keyBytes))
                    // The signature is wrapped with the same type name, so
                    // Support.verifyWithKeyType checks signatureBlob against signedData exactly as
                    // it would for a plain key of that type.
                    return Support.verifyWithKeyType(
                        keyType,
                        keyBlob,
                        ByteArrays.concat(SshEncoding.encodeString(keyType.toByteArray(charset)), SshEncoding.encodeString(signatureBlob)),
                        signedData
                    )
                } catch (e: Exception) {
                    // Any exception in this branch, including a failed cast of the key or
                    // signature record, is reported as an invalid signature.
                    return false
                }
            }
        }
    }

    /**
     * Chooses credentials in this order: the profile's own key if it names one, then all usable
     * stored keys unless keys are disabled, then a non-empty password. Returns null when none of
     * these applies.
     */
    suspend fun loadCredentials(profile: ConnectionProfile, keys: SshKeyRepository): Any? {
        val keyId = profile.keyId
        if (keyId != null) {
            val key = keys.keyStore.findKey(keyId) as StoredKey?
            if (key == null || key.externalRef != null || key.type.startsWith("sk-") || key.locked) {
                return null
            }
            // A missing private key also ends the search with null. A missing public key is simply
            // passed on as null.
            val privateKey = keys.loadPrivateKey(keyId) as ByteArray? ?: return null
            val publicBytes = keys.loadPublicKey(keyId) as ByteArray?
            return KeyCredential(KeyEncoding.encode(key.type, privateKey), CharArray(0), publicBytes)
        }
        // When keysDisabled is set, stored keys are skipped entirely and only the password is
        // considered.
        if (!profile.keysDisabled) {
            @Suppress("UNCHECKED_CAST")
            val usable = (keys.allKeys() as Iterable<StoredKey>).filter {
                // A key is usable only if it is unlocked, not of an sk- type, has no external
                // reference and is enabled. If no key passes, the password is tried next.
                !it.locked && !it.type.startsWith("sk-") && it.externalRef == null && it.enabled
            }
            if (!usable.isEmpty()) {
                return KeyListCredential(usable.map {
                    KeyEntry(it.name, KeyEncoding.encode(it.type, it.privateKey), it.publicKey, null)
                })
            }
        }
        val password = profile.password
        // A password of length zero counts as no password.
        return if (password != null && password.length != 0) {
            PasswordCredentials(password)
        } else {
            null
        }
    }

    override fun action(event: Clearable) {
        // Behaves the same for every tag: the event is simply cleared.
        event.clear()
    }

    /**
     * Returns false for every tag and for any pair of inputs.
     */
    override fun matches(input: Any?, test: Any?) = false

    /**
     * Tag 14 never reports two values as equal. Every other tag compares by identity, so the same
     * instance gives true but two equal yet distinct instances give false.
     */
    override fun isEqual(current: Any?, previous: Any?) = if (tag.toInt() == 14) {
        false
    } else {
        current === previous
    }

    /**
     * Draws the outlined container: a border whose colour and width follow the enabled, error and
     * focus state, over a background in the matching container colour. Enabled fields animate
     * these changes, while disabled fields take the new values at once.
     */
    fun Container(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSourceRef,
        modifier: Modifier,
        colors: FieldColors,
        shape: ShapeValue,
        focusedBorderWidth: Float,
        unfocusedBorderWidth: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var focusedWidth = focusedBorderWidth
        var unfocusedWidth = unfocusedBorderWidth
        val impl = composer as Composer
        impl.startRestartGroup(1035477640)
        // Each argument adds a bit group to dirty: one value when the composer sees a new argument
        // and another when it does not. The skip check below reads these groups to decide whether
        // the body must run again.
        var dirty = (if (impl.changedBoolean(enabled)) 4 else 2) or changed or
                (if (impl.changedBoolean(isError)) 32 else 16) or (if (impl.changed(interactionSource)) 256 else 128)
        // The 8 flag in defaults means the caller left modifier out. It is replaced by
        // EmptyModifier below only when defaults are evaluated afresh.
        val modifierDefaulted = defaults and 8
        var actualModifier: Modifier
        if (modifierDefaulted != 0) {
            dirty = dirty or 0xc00
            actualModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
        } else {
            actualModifier = modifier
        }
        dirty = dirty or (if (impl.changed(colors)) 16384 else 8192) or (if (impl.changed(shape)) 131072 else 65536)
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && impl.changedFloat(focusedWidth)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x80) == 0 && impl.changedFloat(unfocusedWidth)) 8388608 else 4194304)
        }
        // The body is skipped only when the composer allows it and no bit group reports a changed
        // argument.
        if (impl.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            impl.startDefaults()
            // On a restart with still-valid defaults, the defaults group is skipped and the widths
            // keep the values passed in. Only a fresh evaluation fills in the defaults of 2.0 for
            // the focused width and 1.0 for the unfocused width.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                if (modifierDefaulted != 0) {
                    actualModifier = EmptyModifier.INSTANCE
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    focusedWidth = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocusedWidth = 1.0f
                }
            }
            impl.endDefaults()
            // Focus is read as state from interactionSource, so a change in focus recomposes this
            // call.
            val focused = InteractionStates.collectIsFocused(interactionSource, impl, dirty shr 6 and 0xe).value as Boolean
            val indicator = colors.indicatorColor(enabled, isError, focused)
            val effects = MotionToken.FastEffects
            val colorSpec = Support.motionSpec(effects, impl)
            // Enabled fields animate towards the indicator colour, while disabled ones switch to
            // it at once. Each branch uses its own group key, so toggling enabled does not mix
            // their remembered state.
            val colorState = if (enabled) {
                impl.startGroup(-1674507999)
                val state = ColorAnimations.animateColor(indicator, colorSpec, impl)
                impl.endGroup(false)
                state
            } else {
                impl.startGroup(-1674427244)
                val state = StateHelpers.rememberUpdated(ColorValue(indicator), impl)
                impl.endGroup(false)
                state
            }
            val widthSpec = Support.motionSpec(MotionToken.FastSpatial, impl)
            val widthState = if (enabled) {
                impl.startGroup(-1674245832)
                // Focused fields animate to focusedWidth and unfocused ones to unfocusedWidth. A
                // disabled field always uses unfocusedWidth, even while it has focus.
                val state = DpAnimations.animate(if (focused) focusedWidth else unfocusedWidth, widthSpec, impl)
                impl.endGroup(false)
                state
            } else {
                impl.startGroup(-1674063769)
                val state = StateHelpers.rememberUpdated(Dp(unfocusedWidth), impl)
                impl.endGroup(false)
                state
            }
            val width = (widthState.value as Dp).value
            val strokeState = StateHelpers.rememberUpdated(
                InteractionStates.strokeOf((colorState.value as ColorValue).packed, width), impl
            )
            // The container colour is chosen in priority order: disabled, then error, then
            // focused, then unfocused. Unlike the border, this colour is animated even when the
            // field is disabled.
            val containerState = ColorAnimations.animateColor(
                if (!enabled) colors.disabledContainer else if (isError) colors.errorContainer else if (focused) colors.focusedContainer else colors.unfocusedContainer,
                Support.motionSpec(effects, impl),
                impl
            )
            val stroke = strokeState.value as BorderStrokeValue
            val borderModifier = actualModifier.then(BorderElement(stroke.width, stroke.brush, shape))
            // The colour is passed as a reader of containerState rather than as a captured value,
            // so drawing picks up the current animated colour.
            val containerColor = ColorSource(containerState::value)
            Boxes.box(ModifierExtensions.withDrawing(borderModifier, DrawBehindBlock(shape, containerColor, 24.toByte())), impl, 0)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        // The restart scope receives a ContainerRestarter holding the resolved modifier and widths
        // together with the original flags, so a later recomposition can run this call again.
        if (scope != null) {
            scope.updateBlock = ContainerRestarter(
                this, enabled, isError, interactionSource, actualModifier, colors, shape,
                focusedWidth, unfocusedWidth, changed, defaults
            )
        }
    }

    /**
     * Decorates innerTextField as an outlined field by handing every slot to
     * CommonDecoration.render with FieldStyle.Outlined. The text it passes on is the output of
     * visualTransformation, not the raw value.
     */
    fun DecorationBox(
        value: String,
        innerTextField: ComposableSlot?,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: TextTransform,
        interactionSource: InteractionSourceRef,
        isError: Boolean,
        label: ComposableSlot?,
        placeholder: ComposableSlot?,
        leadingIcon: ComposableSlot?,
        trailingIcon: ComposableSlot?,
        supportingText: ComposableSlot?,
        colors: FieldColors,
        contentPadding: PaddingSpec,
        container: ComposableBlock?,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1732281618)
        var dirty: Int
        // When a bit group in changed is already set, the caller has settled that argument's
        // state. The composer is asked only when the group is zero.
        if ((changed and 6) == 0) {
            dirty = (if (impl.changed(value)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedBoolean(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedBoolean(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changed(visualTransformation)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.changed(interactionSource)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (impl.changedBoolean(isError)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (impl.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (impl.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (impl.changedInstance(leadingIcon)) 536870912 else 268435456)
        }
        // trailingIcon, supportingText and colors are tracked in a second flag word, and the skip
        // check below consults it too.
        val dirty1 = 0xd80000 or (if (impl.changedInstance(trailingIcon)) 4 else 2) or
                (if (impl.changedInstance(null)) 32 else 16) or (if (impl.changedInstance(null)) 256 else 128) or
                (if (!impl.changedInstance(supportingText)) 1024 else 2048) or
                (if (impl.changed(colors)) 16384 else 8192) or 0x10000
        val padding: PaddingSpec
        // Drawing is skipped only if neither flag word shows a changed argument.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490)) {
            impl.startDefaults()
            val defaultsDirty: Int
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                defaultsDirty = dirty1 and 0x70000.inv()
                padding = contentPadding
            } else {
                padding = contentPadding
                defaultsDirty = dirty1 and 0x70000.inv()
            }
            impl.endDefaults()
            // The transformed text is recomputed when value or visualTransformation has changed,
            // or when nothing is remembered yet. Otherwise the remembered result is reused, so the
            // filter does not run on every recomposition.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0xe000) != 16384) 0 else 1)
            var transformed = impl.rememberedValue()
            if (invalid != 0 || transformed === ComposerSentinel.EMPTY) {
                transformed = visualTransformation.filter(StyledText(value))
                impl.updateRememberedValue(transformed)
            }
            val text = (transformed as FilteredText).text.raw
            // A fresh DecorationState is created on every run of the body and passed to render.
            val state = DecorationState()
            val labelContent: ComposableBlock?
            if (label == null) {
                impl.startGroup(1927058812)
                impl.endGroup(false)
                labelContent = null
            } else {
                impl.startGroup(1927058813)
                labelContent = ComposableLambdas.remember(-1459717586, LabelContent(label, 0.toByte()), impl)
                impl.endGroup(false)
            }
            val shifted = dirty shr 9
            val shiftedDefaults = defaultsDirty shl 21
            // flags and flags1 move the dirty bits into the argument positions that
            // CommonDecoration.render expects, so render can also skip the parts whose arguments
            // did not change.
            val flags = (dirty shl 3 and 0x380) or 6 or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shiftedDefaults and 0x1c00000) or (shiftedDefaults and 0xe000000) or (shiftedDefaults and 0x70000000)
            val flags1 = (dirty and 0x380) or ((defaultsDirty shr 9 and 0xe) or (dirty shr 6 and 0x70)) or
                    (shifted and 0x1c00) or (dirty shr 3 and 0xe000) or (defaultsDirty shl 6 and 0x380000) or 0xc00000
            CommonDecoration.render(
                FieldStyle.Outlined, text, innerTextField, state, labelContent, placeholder, leadingIcon,
                trailingIcon, supportingText, singleLine, enabled, isError, interactionSource, padding, colors,
                container, impl, flags, flags1
            )
        } else {
            impl.skipToGroupEnd()
            padding = contentPadding
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // As in Container, the restart scope keeps every argument, including the resolved
            // padding, so the call can run again unchanged.
            scope.updateBlock = DecorationBoxRestarter(
                this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
                label, placeholder, leadingIcon, trailingIcon, supportingText, colors, padding, container, changed
            )
        }
    }

    override fun toString(): String {
        // Only tags 29, 0, 22 and 14 have fixed names. Every other tag uses the default object
        // string.
        return when (this.tag.toInt()) {
            29 -> "Start"
            0 -> "{}"
            22 -> "ReferentialEqualityPolicy"
            14 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Each instance differs only in its tag. Among the members here, distinct behaviour comes
         * only from tags 0, 14, 22, 23 and 29; all other tags take the default branches.
         */
        @JvmField val EMPTY = CryptoKind(0)
        @JvmField val ONE = CryptoKind(1)
        @JvmField val TWO = CryptoKind(2)
        /**
         * All four bounds are NaN, which compares unequal to every number, itself included.
         */
        @JvmField val UNSET_BOUNDS = FocusRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        @JvmField val FOUR = CryptoKind(4L.toByte())
        @JvmField val FIVE = CryptoKind(5L.toByte())
        @JvmField val SIX = CryptoKind(6L.toByte())
        @JvmField val SEVEN = CryptoKind(7L.toByte())
        @JvmField val EIGHT = CryptoKind(8L.toByte())
        @JvmField val NINE = CryptoKind(9L.toByte())
        @JvmField val ELEVEN = CryptoKind(0xbL.toByte())
        @JvmField val TWELVE = CryptoKind(0xcL.toByte())
        @JvmField val THIRTEEN = CryptoKind(0xdL.toByte())
        @JvmField val NEVER_EQUAL = CryptoKind(0xeL.toByte())
        @JvmField val FIFTEEN = CryptoKind(0xfL.toByte())
        @JvmField val SIXTEEN = CryptoKind(0x10L.toByte())
        @JvmField val SEVENTEEN = CryptoKind(0x11L.toByte())
        @JvmField val EIGHTEEN = CryptoKind(0x12L.toByte())
        @JvmField val NINETEEN = CryptoKind(0x13L.toByte())
        @JvmField val TWENTY_ONE = CryptoKind(0x15L.toByte())
        @JvmField val REFERENTIAL_EQUALITY = CryptoKind(0x16L.toByte())
        @JvmField val RSA_SHA2 = CryptoKind(0x17L.toByte())
        @JvmField val TWENTY_FOUR = CryptoKind(0x18L.toByte())
        @JvmField val TWENTY_FIVE = CryptoKind(0x19L.toByte())
        @JvmField val TWENTY_SIX = CryptoKind(0x1aL.toByte())
        @JvmField val TEXT_SPEC_ZERO = TextSpec(0L.toByte())
        @JvmField val TEXT_SPEC_ONE = TextSpec(1L.toByte())
        @JvmField val TEXT_SPEC_TWO = TextSpec(2L.toByte())
        @JvmField val TEXT_SPEC_THREE = TextSpec(3L.toByte())
        @JvmField val TWENTY_EIGHT = CryptoKind(0x1cL.toByte())
        @JvmField val START = CryptoKind(0x1dL.toByte())

        /**
         * Packs fully reduced 12-bit coefficients into [b], least significant bit first.
         */
        @JvmStatic
        fun packCoefficients(b: ByteArray, offset: Int, coeffs: IntArray) {
            // bits gathers up to 8 output bits, idx counts how many are gathered, and pos is the
            // next byte of b to write.
            var t: Int
            var bits = 0
            var idx = 0
            var pos = offset

            for (i in coeffs) {
                val a = barrettReduce(i)
                // The code subtracts 3329 times an estimate of a/3329, since 20159/2^26 is just
                // above 1/3329. For example, a = -1 gives (-20159 shr 26) = -1 and t = 3328, and a
                // = 3329 gives t = 0.
                t = a - (a * 20159 shr 26) * 3329
                if (t == 3329) {
                    t = 0
                }
                // Each value adds 12 bits, low to high, and a byte is stored as soon as 8 bits
                // have gathered. Two values fill three bytes: reduced values 0x123 and 0x456 give
                // 0x23, 0x61, 0x45, and 256 values take 384 bytes. With an odd count, the last 4
                // bits are never written.
                for (j in 0..<12) {
                    bits = bits or (((t shr j) and 1) shl idx)
                    idx++
                    if (idx == 8) {
                        b[pos] = bits.toByte()
                        pos++
                        bits = 0
                        idx = 0
                    }
                }
            }
        }

        @JvmStatic
        fun outlinedFieldColors(composer: Composer): FieldColors {
            val schemeKey = ColorSchemes.LOCAL_SCHEME
            val impl = composer as Composer
            val scheme = impl.consume(schemeKey) as Palette
            // The colours are cached on the scheme object, so every caller sharing that scheme
            // gets the same FieldColors until the selection colours change.
            var cached = scheme.cachedOutlinedColors
            if (cached == null) {
                // Each branch opens and closes its own empty group under a distinct key. This
                // keeps the slot table the same shape whenever the same branch runs.
                impl.startGroup(390452338)
                impl.endGroup(false)
                cached = null
            } else {
                impl.startGroup(390452339)
                val selection = impl.consume(SelectionColorsLocal.KEY) as SelectionColors
                // Only the selection colours are compared. A cached object with a different
                // selection is copied with the new selection and stored back on the scheme.
                if (cached.selection != selection) {
                    cached = FieldColors.withSelection(cached, selection)
                    scheme.cachedOutlinedColors = cached
                }
                impl.endGroup(false)
            }
            if (cached == null) {
                impl.startGroup(-1788321191)
                val transparent = ColorValue.TRANSPARENT
                // This set is built only when nothing is cached. Four entries are transparent. The
                // disabled text, icon, label, supporting, prefix and suffix colours get alpha
                // 0.38, and the disabled outline gets 0.12.
                val colors = FieldColors(
                    ColorSchemes.fromToken(scheme, FieldTokens.FOCUSED_TEXT),
                    ColorSchemes.fromToken(scheme, FieldTokens.UNFOCUSED_TEXT),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_TEXT), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_TEXT),
                    transparent,
                    transparent,
                    transparent,
                    transparent,
                    ColorSchemes.fromToken(scheme, FieldTokens.CURSOR),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_CURSOR),
                    impl.consume(SelectionColorsLocal.KEY) as SelectionColors,
                    ColorSchemes.fromToken(scheme, FieldTokens.FOCUSED_OUTLINE),
                    ColorSchemes.fromToken(scheme, FieldTokens.UNFOCUSED_OUTLINE),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_OUTLINE), 0.12f),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_OUTLINE),
                    ColorSchemes.fromToken(scheme, FieldTokens.FOCUSED_LEADING_ICON),
                    ColorSchemes.fromToken(scheme, FieldTokens.UNFOCUSED_LEADING_ICON),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_LEADING_ICON), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_LEADING_ICON),
                    ColorSchemes.fromToken(scheme, FieldTokens.FOCUSED_TRAILING_ICON),
                    ColorSchemes.fromToken(scheme, FieldTokens.UNFOCUSED_TRAILING_ICON),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_TRAILING_ICON), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_TRAILING_ICON),
                    ColorSchemes.fromToken(scheme, FieldTokens.FOCUSED_LABEL),
                    ColorSchemes.fromToken(scheme, FieldTokens.UNFOCUSED_LABEL),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_LABEL), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_LABEL),
                    ColorSchemes.fromToken(scheme, FieldTokens.PLACEHOLDER),
                    ColorSchemes.fromToken(scheme, FieldTokens.PLACEHOLDER),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_TEXT), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.PLACEHOLDER),
                    ColorSchemes.fromToken(scheme, FieldTokens.FOCUSED_SUPPORTING),
                    ColorSchemes.fromToken(scheme, FieldTokens.UNFOCUSED_SUPPORTING),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.DISABLED_SUPPORTING), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.ERROR_SUPPORTING),
                    ColorSchemes.fromToken(scheme, FieldTokens.PREFIX),
                    ColorSchemes.fromToken(scheme, FieldTokens.PREFIX),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.PREFIX), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.PREFIX),
                    ColorSchemes.fromToken(scheme, FieldTokens.SUFFIX),
                    ColorSchemes.fromToken(scheme, FieldTokens.SUFFIX),
                    ColorValue.withAlpha(ColorSchemes.fromToken(scheme, FieldTokens.SUFFIX), 0.38f),
                    ColorSchemes.fromToken(scheme, FieldTokens.SUFFIX)
                )
                // Storing the new colours on the scheme sends later calls down the cached path.
                scheme.cachedOutlinedColors = colors
                impl.endGroup(false)
                return colors
            }
            impl.startGroup(-1788515437)
            impl.endGroup(false)
            return cached
        }

        /**
         * Compresses each coefficient to [d] bits and packs them into [out], least significant bit first.
         */
        @JvmStatic
        fun compressBits(out: ByteArray, outOff: Int, coeffs: IntArray, d: Int) {
            // scale is 2^d. Each reduced value x becomes (x·2^d + 1664)/3329, which rounds
            // x·2^d/3329 since 1664 is half of 3329 rounded down.
            val scale = 1 shl d
            var outBits = 0
            var acc = 0
            var idx = 0

            for (c in coeffs) {
                // Only the low d bits of compressed are written. For example, x = 3328 with d = 4
                // gives 54912/3329 = 16, which is stored as 0.
                val compressed = (barrettReduce(c) * scale + 1664) / 3329
                for (i in 0..<d) {
                    acc = acc or (((compressed shr i) and 1) shl outBits)
                    outBits++

                    if (outBits == 8) {
                        // Bytes are written from outOff onwards. A trailing partial byte is stored
                        // only when coeffs.size × d is a multiple of 8; for example, 256 values at
                        // d = 10 fill exactly 320 bytes.
                        out[outOff + idx] = acc.toByte()
                        outBits = 0
                        idx++
                        acc = 0
                    }
                }
            }
        }

        @JvmStatic
        fun scaleCoefficients(numBits: Int, coefficients: IntArray) {
            val half = 1 shl (numBits - 1)
            for (i in coefficients.indices) {
                // Operator precedence makes this (c·3329 + half) shr numBits, which rounds
                // c·3329/2^numBits half up. For example, numBits = 4 and c = 8 give (26632 + 8)
                // shr 4 = 1665, and compressBits maps 1665 back to 8.
                coefficients[i] = coefficients[i] * 3329 + half shr numBits
            }
        }

        @JvmStatic
        fun unpackBits(coeffBits: Int, offset: Int, count: Int, bytes: ByteArray): IntArray {
            // The result has one entry per whole coeffBits-sized field in count bytes, and
            // leftover bits are ignored. For example, 3 bytes of 12-bit fields give 2 values.
            val coeffCount = count * 8 / coeffBits
            val coeffs = IntArray(coeffCount)
            val lastIndex = count + offset - 1

            var byteIndex = offset
            // The first byte is loaded before the loop, so bytes must hold index offset even when
            // no value results.
            var currentByte = bytes[offset].toInt() and 0xFF
            var available = 8

            for (coeffIndex in 0..<coeffCount) {
                var value = 0
                var shift = 0

                while (shift < coeffBits) {
                    val step = minOf(available, coeffBits - shift)

                    // 255 shr (8 - step) keeps the low step bits. Each step moves that many bits
                    // of the current byte into value at position shift.
                    value = value or (((255 shr (8 - step)) and currentByte) shl shift)

                    currentByte = currentByte shr step
                    available -= step
                    shift += step

                    // byteIndex never moves past the last of the count bytes.
                    if (available == 0 && byteIndex < lastIndex) {
                        byteIndex++
                        currentByte = bytes[byteIndex].toInt() and 0xFF
                        available = 8
                    }
                }

                // For example, with coeffBits = 12, the bytes 0x23, 0x61, 0x45 decode to 0x123 and
                // 0x456, which is the reverse of packCoefficients.
                coeffs[coeffIndex] = value
            }
            return coeffs
        }

        /**
         * Montgomery reduction modulo 3329: returns a value congruent to a * 2^-16.
         */
        @JvmStatic
        fun barrettReduce(a: Int): Int {
            // 3329 × 62209 = 207093761, which is 1 mod 65536. The masked factor times 3329
            // therefore cancels the low 16 bits of a, and the shift is exact. For example, a =
            // 65536 masks to 0 and returns 1. The masked factor is below 65536, so its product
            // with 3329 is under 2^28, and a must leave room for that sum in an Int.
            val t = ((-62209 * a) and 65535) * 3329 + a
            return t shr 16
        }

        /**
         * Multiplies two polynomials in the NTT domain, one pair of coefficients at a time.
         */
        @JvmStatic
        fun multiplyNtt(offset: Int, a: IntArray, b: IntArray): IntArray {
            // The 256 entries form 128 pairs, each a degree-one polynomial multiplied modulo X² −
            // baseZetas[i], up to the factors of 2^-16 that barrettReduce introduces. The even
            // output is a0b0 plus the zeta term times a1b1. The odd output is (a0+a1)(b0+b1) minus
            // both direct products, which saves one multiplication.
            val r = IntArray(256)

            for (i in 0..<128) {
                val i2 = i shl 1
                val i2p1 = i2 + 1

                // offset shifts only the index into a; b is always read from index 0. Outputs are
                // not reduced further, so they may lie outside 0..3328.
                val c0 = barrettReduce(a[i2 + offset] * b[i2])
                val c1 = barrettReduce(a[i2p1 + offset] * b[i2p1])
                r[i2] = barrettReduce(ConnectionProfile2.baseZetas[i] * c1) + c0
                val aSum = a[i2 + offset] + a[i2p1 + offset]
                r[i2p1] = barrettReduce((b[i2] + b[i2p1]) * aSum) - c0 - c1
            }
            return r
        }

        /**
         * In-place butterflies from length 128 down to 2, taking zetas in increasing order.
         */
        @JvmStatic
        fun inverseNtt(coefficients: IntArray) {
            // k runs from 1 to 127. Lengths 128, 64, …, 2 use 1, 2, …, 64 blocks with one zeta
            // each, 127 in all.
            var k = 1
            var len = 128
            while (len >= 2) {
                val progressionStep = len * 2
                val progression = 0..<256 step progressionStep
                for (startStep in progression) {
                    val zeta = ConnectionProfile2.zetas[k++]
                    val range = startStep..<startStep + len
                    for (j in range) {
                        // Each butterfly adds and subtracts the reduced product zeta·x[j+len]. The
                        // sums themselves are not reduced, so values grow over the 7 levels.
                        // Stopping at length 2 leaves the pairs that multiplyNtt works on.
                        val t = barrettReduce(zeta * coefficients[j + len])
                        coefficients[j + len] = coefficients[j] - t
                        coefficients[j] = coefficients[j] + t
                    }
                }
                len = len shr 1
            }
        }

        /**
         * In-place butterflies from length 2 up to 128, taking zetas in decreasing order,
         * then scales every coefficient by 512.
         */
        @JvmStatic
        fun forwardNtt(coefficients: IntArray) {
            // k starts at 127 and drops by one per block, reaching 0 after the 127 blocks of
            // lengths 2 to 128. The zetas are therefore those of inverseNtt, taken in reverse
            // order.
            var k = 127
            var len = 2
            while (len <= 128) {
                val progressionStep = len * 2
                val progression = 0..<256 step progressionStep
                for (startStep in progression) {
                    for (i in startStep..<startStep + len) {
                        val t = coefficients[i]
                        // The sum is stored unreduced, and only the difference is multiplied by
                        // zeta and reduced. This is the mirror image of the butterfly in
                        // inverseNtt.
                        coefficients[i] = coefficients[i + len] + t
                        coefficients[i + len] = barrettReduce((coefficients[i + len] - t) * ConnectionProfile2.zetas[k])
                    }
                    k--
                }
                len = len shl 1
            }
            for (i in coefficients.indices) {
                // barrettReduce divides by 2^16, so multiplying by 512 first scales each value by
                // 512/65536 = 1/128 modulo 3329.
                coefficients[i] = barrettReduce(coefficients[i] * 512)
            }
        }

        @JvmStatic
        fun addArrays(dest: IntArray, src: IntArray) {
            // The loop runs over dest's indices, so src must be at least as long. The sums are not
            // reduced.
            for (i in dest.indices) {
                dest[i] += src[i]
            }
        }

        /**
         * Multiplies a matrix of NTT-domain polynomials (optionally transposed) by a vector.
         */
        @JvmStatic
        fun innerProduct(a: Array<Array<IntArray>>, b: Array<IntArray>, transpose: Boolean): Array<IntArray> {
            // res has one row per entry of b, and row i is filled for each row of a, so a must not
            // have more rows than b has entries. With transpose set, row i sums a[j][i]·b[j]; for
            // two entries, res[0] = a[0][0]·b[0] + a[1][0]·b[1].
            val res = Array(b.size) { IntArray(256) }
            for (i in a.indices) {
                for (j in b.indices) {
                    val prod = multiplyNtt(0, a[if (transpose) j else i][if (transpose) i else j], b[j])
                    addArrays(res[i], prod)
                }
            }
            return res
        }

        @JvmStatic
        fun deriveBytes(n: Byte, seed: ByteArray, k: Int): ByteArray {
            // The writer is created with k × 64, the seed is absorbed first and n last, and the
            // returned bytes come from its digest.
            val w = DerWriter(k * 64)
            w.sponge().absorb(seed)
            w.absorbByte(n)
            return w.digest()
        }

        @JvmStatic
        fun readPreferences(stream: FileInputStream): PreferencesMap? {
            // A parse failure is rethrown as PreferencesCorruptedException, with the proto error
            // kept as its cause.
            val preferences = try {
                PreferenceMapProto.parseFrom(stream)
            } catch (exception: ProtoParseException) {
                throw PreferencesCorruptedException(
                    "Unable to parse preferences proto. Consider providing a CorruptionHandler to the DataStore factory to handle such scenarios.",
                    exception
                )
            }
            val mutablePreferences = PreferencesMap(false)
            mutablePreferences.checkNotFrozen()
            for (entry in preferences.preferencesMap().entries) {
                val name_1 = entry.key as String
                val propertyValue = entry.value as PreferenceValueProto
                val value = propertyValue.valueCaseNumber()
                // Case number 0 maps to -1 and is rejected as a null case; other numbers go
                // through the ordinal table. Because mapped case 9 also throws, one bad entry
                // fails the whole read.
                when (if (value == 0) -1 else PreferencesWhenMappings.valueCaseMap[EnumOrdinals.ordinalOf(value)]) {
                    -1 -> throw PreferencesCorruptedException("Value case is null.", null)

                    1 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getBoolean())

                    2 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getFloat())

                    3 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getDouble())

                    4 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getInteger())

                    5 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getLong())

                    6 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getString())

                    // String sets are copied into a Set, and byte values below are copied out of
                    // the proto into a new array.
                    7 -> mutablePreferences.set(PreferenceKey(name_1), CollectionUtils.copyToSet(propertyValue.getStringSet().stringsList()))

                    8 -> mutablePreferences.set(PreferenceKey(name_1), propertyValue.getBytes().toByteArray())

                    9 -> throw PreferencesCorruptedException("Value not set.", null)

                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
            }
            // The result wraps a LinkedHashMap copy of the working map, which keeps the working
            // map's iteration order.
            return PreferencesMap(LinkedHashMap(mutablePreferences.asMap()), true)
        }

        /**
         * Samples a polynomial by rejection from 12-bit candidates read from [context].
         */
        @JvmStatic
        fun sampleNtt(context: ByteStream): IntArray? {
            val res = IntArray(256)
            var index = 0

            // 3-byte temporary buffer holding two 12-bit candidates.
            val buf = ByteArray(3)

            while (index < 256) {
                // If we don't have enough bytes for a complete sample, we cannot proceed.
                val limit = context.limit
                // Only a limited stream is checked. It must hold 3 more bytes before each read, or
                // StreamErrors.throwExhausted is called.
                if (!context.isUnlimited() && context.position + 3 > limit) {
                    StreamErrors.throwExhausted(limit, context.buffer)
                    return null
                }

                var read = 0
                while (read < 3) {
                    // readInto receives the count read so far and returns the new count; it is
                    // called until all 3 bytes are present.
                    read = context.readInto(read, buf)
                }

                // Parse two 12-bit candidates from the 3 bytes
                val t1 = ((buf[0].toInt() and 0xFF) or ((buf[1].toInt() and 0xFF) shl 8)) and 0xFFF
                // For example, the bytes 0x01, 0xD0, 0xFF give t1 = 0x001 = 1 and t2 = 0xFFD =
                // 4093, so only t1 is kept.
                val t2 = (((buf[1].toInt() and 0xFF) shr 4) or ((buf[2].toInt() and 0xFF) shl 4)) and 0xFFF

                // Rejection Sampling: Only accept if candidate is in range [0, 3329)
                if (t1 < 3329) {
                    // Each accepted value is multiplied by 1353 and passed through barrettReduce,
                    // the same step that samplePolyCbd and normalizeCoefficients apply.
                    res[index++] = barrettReduce(t1 * 1353)
                }
                // The index check drops a valid second candidate once all 256 slots are filled, so
                // the last 3 bytes read may be only partly used.
                if (t2 < 3329 && index < 256) {
                    res[index++] = barrettReduce(t2 * 1353)
                }

            }
            return res
        }

        /**
         * Samples a polynomial from the centered binomial distribution with parameter [eta].
         */
        @JvmStatic
        fun samplePolyCbd(eta: Int, cbdBytes: ByteArray): IntArray {
            val b = IntArray(256)
            for (i in b.indices) {
                var a = 0
                var b_val = 0
                for (j in 0..<eta) {
                    // Entry i uses 2·eta consecutive bits starting at bit 2·i·eta. The first eta
                    // bits are summed into a and the next eta into b_val, giving a − b_val in
                    // −eta..eta. All 256 entries need 64·eta bytes.
                    val bitIdx = 2 * i * eta + j
                    // Sign extension from toInt has no effect here, because the shift is at most 7
                    // and only bit 0 is kept. For example, eta = 2 with a first byte of 0b0111
                    // gives a = 2 and b_val = 1, so entry 0 is 1 before reduction.
                    a += (cbdBytes[bitIdx shr 3].toInt() shr (bitIdx and 7)) and 1
                    val bitIdxB = 2 * i * eta + eta + j
                    b_val += (cbdBytes[bitIdxB shr 3].toInt() shr (bitIdxB and 7)) and 1
                }
                b[i] = barrettReduce((a - b_val) * 1353)
            }
            return b
        }

        @JvmStatic
        fun normalizeCoefficients(coeffs: IntArray) {
            for (i in coeffs.indices) {
                // This is the same ·1353 and barrettReduce step used when sampling. It is followed
                // by the conditional subtraction from packCoefficients, with 3329 folded to 0.
                val t = barrettReduce(coeffs[i] * 1353)
                var t_adj = t - (t * 20159 shr 26) * 3329
                if (t_adj == 3329) {
                    t_adj = 0
                }
                coeffs[i] = t_adj
            }
        }

        @JvmStatic
        fun writePreferences(value_: Any, output: OutputSink) {
            // Each entry becomes a proto value based on its runtime type, tested in the order
            // Boolean, Float, Double, Int, Long, String, Set, ByteArray. Any other type stops the
            // write through Failures.illegalState.
            val map = (value_ as PreferencesMap).asMap()

            val builder = PreferenceMapProto.newBuilder()
            for (entry in map.entries) {
                val key = entry.key as PreferenceKey
                val value_1 = entry.value
                val name = key.name
                val propertyValue = when (value_1) {
                    is Boolean -> PreferenceValueProto.newBuilder().also { it.copyOnWrite(); (it.instance as PreferenceValueProto).setBoolean(value_1) }.build() as PreferenceValueProto
                    is Float -> PreferenceValueProto.newBuilder().also { it.copyOnWrite(); (it.instance as PreferenceValueProto).setFloat(value_1) }.build() as PreferenceValueProto
                    is Double -> PreferenceValueProto.newBuilder().also { it.copyOnWrite(); (it.instance as PreferenceValueProto).setDouble(value_1) }.build() as PreferenceValueProto
                    is Int -> PreferenceValueProto.newBuilder().also { it.copyOnWrite(); (it.instance as PreferenceValueProto).setInteger(value_1) }.build() as PreferenceValueProto
                    is Long -> PreferenceValueProto.newBuilder().also { it.copyOnWrite(); (it.instance as PreferenceValueProto).setLong(value_1) }.build() as PreferenceValueProto
                    is String -> PreferenceValueProto.newBuilder().also { it.copyOnWrite(); (it.instance as PreferenceValueProto).setString(value_1) }.build() as PreferenceValueProto
                    is Set<*> -> PreferenceValueProto.newBuilder().also {
                        val setBuilder = StringSetProto.newBuilder()
                        setBuilder.copyOnWrite()
                        (setBuilder.instance as StringSetProto).addAllStrings(value_1)
                        it.copyOnWrite()
                        (it.instance as PreferenceValueProto).setStringSet(setBuilder.build() as StringSetProto)
                    }.build() as PreferenceValueProto
                    is ByteArray -> {
                        val valueBuilder = PreferenceValueProto.newBuilder()
                        val bytes = try {
                            ByteStrings.copyFrom(0, value_1.size, value_1)
                        } catch (exception: ProtoParseException) {
                            throw AssertionError("Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.", exception)
                        }
                        valueBuilder.copyOnWrite()
                        (valueBuilder.instance as PreferenceValueProto).setBytes(bytes)
                        valueBuilder.build() as PreferenceValueProto
                    }
                    else -> {
                        Failures.illegalState(TypeNames.withTypeName(value_1, "PreferencesSerializer does not support type: "))
                        return
                    }
                }

                builder.copyOnWrite()
                (builder.instance as PreferenceMapProto).mutablePreferences().put(name, propertyValue)
            }
            val message: ProtoMessage = builder.build() as PreferenceMapProto
            // The buffer is sized to the serialized message but capped at 4096 bytes and kept at
            // no less than 20. For example, a 10-byte message gets 20 bytes and a 10000-byte
            // message gets 4096, with writeTo streaming through the smaller buffer.
            var size = message.computeSerializedSize(null)
            if (size > 4096) {
                size = 4096
            }
            val sink = CodedSink()
            sink.out = output
            if (size < 0) {
                Failures.illegalArgument("bufferSize must be >= 0")
                throw NullPointerException()
            }
            val bufferSize = maxOf(size, 20)
            sink.buffer = ByteArray(bufferSize)
            sink.limit = bufferSize
            message.writeTo(sink)
            // Bytes still held in the buffer reach output only through this flush, which runs only
            // if any remain.
            if (sink.position > 0) {
                sink.flush()
            }
        }

        /**
         * Absorbs [bytes] and two extra bytes, then returns the output as a [ByteStream].
         */
        @JvmStatic
        fun wrapInput(bytes: ByteArray, byte: Byte, byte2: Byte): ByteStream {
            val writer = ChannelDerWriter()
            // The order of absorption is bytes, then byte, then byte2. The absorb of an empty
            // array that follows adds no data before squeezing.
            writer.sponge().absorb(bytes)
            writer.absorbByte(byte)
            writer.absorbByte(byte2)
            writer.sponge().absorb(ByteArray(0))
            val stream = writer.sponge().squeeze()
            // After squeezing, the writer's state is set to null, and only the stream is returned.
            writer.state = null
            return stream
        }

    }
}
