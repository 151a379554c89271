/*
 * Maps hardware key events to editing commands according to the `mode` byte, and also serves as an
 * identity offset mapping and a set of fixed hit-testing and node hooks. The companion holds
 * stand-alone helpers: length-prefixed protocol-list encoding built on `protocolNames`, ML-KEM
 * parameter selection by cipher-text length, linear enum lookups, and extraction of printable
 * ASCII runs from raw bytes. Suspend helpers wait for the main looper, open a TCP session and
 * start its worker, or open a named SSH channel stream. In `map`, any key the second table leaves
 * unresolved is passed to the mapper held by `KeyMappings.DEFAULT`. The only shared state is the
 * volatile `instance` field and the mode given at construction.
 */
package unnamed

import androidx.compose.ui.text.input.OffsetMapping
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import java.io.EOFException
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.Arrays
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * `mode` is fixed at construction and drives both `map` and `toString`: value 5 selects the first
 * key table in `map`, any other value selects the second, and only 14 gets a custom name.
 */
public class EditorKeyMapper(public val mode: Byte) : ItemPredicate<Event>, ChannelProvider, HitTester, OffsetMapping {

    public companion object {
        /**
         * Marked volatile so a write from one thread is seen by reads on others; it starts out
         * null.
         */
        @JvmField
        @Volatile
        public var instance: EditorKeyMapper? = null

        /** Names of the protocols in [list], leaving out HTTP_1_0. */
        @JvmStatic
        public fun protocolNames(list: List<HttpProtocol>): ArrayList<String> {
            // Keeps every protocol except HTTP_1_0 and preserves input order, so an empty list or
            // one holding only HTTP_1_0 yields an empty result.
            val kept = ArrayList<HttpProtocol>()
            for (protocol in list) {
                if (protocol != HttpProtocol.HTTP_1_0) {
                    kept.add(protocol)
                }
            }
            // Presized to the filtered count because exactly one name is added per kept protocol.
            val names = ArrayList<String>(kept.size)
            for (protocol in kept) {
                names.add(protocol.protocolName)
            }
            return names
        }

        /** Writes each name from [protocolNames] prefixed with its length. */
        @JvmStatic
        @Throws(EOFException::class)
        public fun encodeProtocolList(list: List<HttpProtocol>): ByteArray {
            // Each name is written into one buffer, then the whole buffer is read out as a single
            // array.
            val writer = Buffer3()
            for (protocolName in protocolNames(list)) {
                // The prefix is one byte holding the name's character count, so a name "h2" is
                // written as 2 followed by 'h' and '2'.
                writer.writeByte(protocolName.length)
                writer.writeUtf8(protocolName)
            }
            // Passing the buffer's own size reads back every byte that was written and leaves
            // nothing behind.
            return writer.readByteArray(writer.size)
        }

        /** Picks the parameter set whose cipher text has exactly [length] bytes. */
        @JvmStatic
        @Throws(MlKemKeyException::class)
        public fun mlKemParamsForLength(length: Int): MlKemParameterSet {
            // Candidates are compared in the order 512, 768, 1024, and the first set whose
            // cipher-text length equals `length` is returned.
            val ml512 = MlKemParameterSet.ML_KEM_512
            if (length == ml512.cipherTextLength) {
                return ml512
            }
            val ml768 = MlKemParameterSet.ML_KEM_768
            if (length == ml768.cipherTextLength) {
                return ml768
            }
            val ml1024 = MlKemParameterSet.ML_KEM_1024
            if (length != ml1024.cipherTextLength) {
                // Reached only when `length` matches none of the three sizes; the exception
                // carries code 1.
                throw MlKemKeyException("Cipher Text byte length is either bigger or smaller than expected.", 1.toByte())
            }
            return ml1024
        }

        /**
         * Compares array contents with `Arrays.equals`, so a different array with the same bytes
         * still matches; entries are scanned in declaration order, the first match wins, and null
         * means no match.
         */
        @JvmStatic
        public fun findByEncodedId(encodedOid: ByteArray): KeyAlgorithm? {
            for (algorithm in KeyAlgorithm.entries) {
                if (Arrays.equals(algorithm.encoded, encodedOid)) {
                    return algorithm
                }
            }
            return null
        }

        /**
         * Linear scan using exact, case-sensitive string equality; the first matching entry is
         * returned, or null when none matches.
         */
        @JvmStatic
        public fun findByKeyName(name: String): KeyName? {
            for (keyName in KeyName.entries) {
                if (keyName.value == name) {
                    return keyName
                }
            }
            return null
        }

        /**
         * Same scan as `findByKeyName`, but over `IdEntry` and matching on `id`.
         */
        @JvmStatic
        public fun findById(algorithmId: String): IdEntry? {
            for (entry in IdEntry.entries) {
                if (entry.id == algorithmId) {
                    return entry
                }
            }
            return null
        }

        /**
         * Matches on `label`, not on the encoded form used by `findByEncodedId`; the first equal
         * label wins.
         */
        @JvmStatic
        public fun findByLabel(label: String): KeyAlgorithm? {
            for (keyAlgorithm in KeyAlgorithm.entries) {
                if (keyAlgorithm.label == label) {
                    return keyAlgorithm
                }
            }
            return null
        }

        /** Looks [name] up in the category map; unknown names are OTHER. */
        @JvmStatic
        public fun classifyName(name: String): ToolCategory {
            // A missing key gives null from the map, and the elvis operator below turns that into
            // OTHER.
            val category = ToolCategory.byName[name]
            return category ?: ToolCategory.OTHER
        }

        /** Enum constant named [name], or MANUAL when there is none. */
        @JvmStatic
        public fun findByEnumName(name: String?): SelectionMode {
            // A null `name` never equals a constant's name, so null input also yields MANUAL.
            return SelectionMode.entries.firstOrNull { it.name == name }
                ?: SelectionMode.MANUAL
        }

        /**
         * Pull printable-ASCII runs of length ≥ 6 out of [body] and join them with
         * newline separators. Output is capped at 262144 characters.
         */
        @JvmStatic
        public fun extractPrintableStrings(body: ByteArray): String {
            // `out` collects accepted runs, and `current` holds the run of printable bytes still
            // being read.
            val out = StringBuilder()
            val current = StringBuilder()
            for (rawByte in body) {
                // Masking to 0–255 makes bytes at or above 0x80 come out as 128–255 rather than
                // negative numbers, so they fail the printable test.
                val b = rawByte.toInt() and 0xFF
                // Tab counts as printable, but line feed and carriage return do not, so those
                // bytes end a run.
                val printable = b == 0x09 || b in 0x20..0x7E
                if (printable) {
                    current.append(b.toChar())
                } else {
                    // Runs shorter than 6 are dropped: the bytes "abc", NUL, "hello!", NUL give
                    // only "hello!".
                    if (current.length >= 6) {
                        // The newline goes only between runs, so the output never starts with a
                        // separator.
                        if (out.isNotEmpty()) out.append('\n')
                        out.append(current)
                    }
                    current.clear()
                }
                // The cap is checked after every byte; once it is reached, the remaining input is
                // not scanned.
                if (out.length >= 262144) break
            }
            // Flushes a final run that reached the end of input without a non-printable byte after
            // it.
            if (current.length >= 6) {
                if (out.isNotEmpty()) out.append('\n')
                out.append(current)
            }
            current.clear()
            // An append can push past the cap. For example, at 262140 characters, adding a newline
            // and a 10-character run gives 262151, which is cut back to 262144.
            if (out.length > 262144) return out.substring(0, 262144)
            return out.toString()
        }
    }

    /**
     * Always returns false, whatever the event.
     */
    override fun interceptsOutOfBounds(event: LayoutChildNode): Boolean = false

    /**
     * Constant kind value for every instance, whatever the mode.
     */
    override fun nodeKind(): Int = 8

    override fun accepts(event: LayoutChildNode): Boolean {
        // Finds the owner of the event's node, passes it through `withDefault` with false as the
        // fallback, and accepts the event only when the result counts as editable.
        return EditChecks.isEditable(NodeDefaults.withDefault(FocusTraversalUtils.ownerOf(event), false))
    }

    // Always hit-tests with pointer type 1, whatever type was passed in.
    override fun childHitTest(tn: LayoutNode2, keyData: Long, m: HitResult, paramInt: Int, paramBoolean: Boolean) {
        // `keyData` is a position in the parent's coordinates. It is converted into the outer
        // coordinator's local space before hit-testing starts there.
        val tn1 = tn.nodes
        val vn1 = tn1.outer
        val localPosition = vn1.fromParentPosition(keyData)
        // Uses the semantics source, writes results into `m`, and passes `paramBoolean` through
        // unchanged.
        tn1.outer.hitTest(Coordinator.SEMANTICS_SOURCE, localPosition, m, 1, paramBoolean)
    }

    /**
     * Any `UnitChange` passes, including subclasses; every other event fails.
     */
    override fun test(event: Event): Boolean = event is UnitChange

    /**
     * Always returns false, for every hit and node.
     */
    override fun handlesHit(a: HitResult, tn: LayoutNode2): Boolean = false

    override fun shouldHitTestChildren(tn: LayoutNode2): Boolean {
        // Children are skipped only when a collapsed configuration exists and is clearing; a node
        // with no configuration still has its children tested.
        val config = tn.collapsedConfig()
        return !(config != null && config.isClearing)
    }

    /**
     * `msg` is ignored, and the no-op logger is returned every time.
     */
    override fun logger(msg: String): Logger2 = NopLogger

    /**
     * Identity mapping. Together with `toOriginal`, it makes every offset map to itself in both
     * directions.
     */
    override fun toTransformed(keyCode: Int): Int = keyCode

    override fun toOriginal(keyCode: Int): Int = keyCode

    /** Suspends until a callback posted to the main looper has run. */
    public suspend fun awaitMainThread() {
        // The coroutine stays suspended until the resumer posted to the main looper resumes it.
        suspendCancellableCoroutine<Unit> { continuation ->
            val handler = Handler(Looper.getMainLooper())
            // The resumer holds both the continuation and the handler, so the posted task can
            // resume the waiting coroutine.
            val resumer = MainThreadResumer(continuation, handler)
            // Posting, rather than running the resumer directly, defers it to the main looper's
            // queue, even when this is called on the main thread.
            handler.post(ResumerTask(resumer, 0.toByte()))
            // The same handler and resumer are passed to the cancellation callback, so cancelling
            // this coroutine can act on the work that was posted.
            continuation.invokeOnCancellation(CancelCallback(handler, resumer, 29.toByte()))
        }
    }

    /** Opens a TCP connection to [address] and starts the session worker for it in [scope]. */
    public suspend fun connect(
        scope: CoroutineScope,
        config: ConnectionConfig,
        address: InetSocketAddress,
        tag: String,
        index: Int,
    ): ConnectedSession {
        // The TCP connector runs on a selector loop backed by `Dispatchers.IO`.
        val connector = Sockets.builder(SelectorLoop(Dispatchers.IO)).tcp()
        // `hostString` gives the host name or literal that was supplied, without a reverse lookup.
        val hostString = address.hostString
        val port = address.port
        // The cast throws `ClassCastException` if the connector returns anything other than a
        // `TcpConnection`.
        val connection = Connector.connect(connector, hostString, port) as TcpConnection
        // The peer address is read back from the live connection, not from `address`, so the
        // session records where the socket actually connected.
        val remoteAddress: SocketAddress = connection.remoteAddress().toJavaAddress()
        val remote = remoteAddress as InetSocketAddress
        val session = ConnectedSession(
            scope,
            config,
            tag,
            index,
            connection,
            Objects.requireNonNull(remote.hostString),
            remote.port,
        )
        // The session is built first because the worker receives it. Its `job` is assigned from
        // the launch result so the session holds a handle to its own worker.
        session.job = scope.launch(block = SessionWorker(session, null, 8.toByte()))
        return session
    }

    /** Maps a hardware key event to an editing command, or null when none applies. */
    public fun map(event: KeyEvent): KeyBinding? {
        // These locals serve as defaults that later branches may overwrite: `LINE_START` stays
        // SELECT_LINE_START when Home is pressed with modifier value 8, and `NEW_LINE` survives
        // for Enter.
        var LINE_START: KeyBinding? = KeyBinding.SELECT_LINE_START
        val LINE_END = KeyBinding.SELECT_LINE_END
        var NEW_LINE: KeyBinding? = KeyBinding.NEW_LINE
        val BACKSPACE = KeyBinding.DELETE_PREV_CHAR
        // Mode 5 uses a self-contained table. Every other mode uses the second table, which can
        // fall back to the default mapper.
        when (mode.toInt()) {
            5 -> {
                // `modifiers` is the value `keyOf` derives from the event, and each branch below
                // handles one exact value.
                val modifiers = FocusTraversalUtils.keyOf(event)
                val redo = KeyBinding.REDO
                // With modifier value 10, only Z maps, to REDO (see the check after this block);
                // every other key returns null.
                if (modifiers != 10) {
                    val copy = KeyBinding.COPY
                    val cut = KeyBinding.CUT
                    val paste = KeyBinding.PASTE
                    // Modifier value 2: C, Insert or numpad Insert give COPY, and V falls through
                    // to PASTE at the end of the block.
                    if (modifiers == 2) {
                        val key = CloseUtils.toKeyMask(event.keyCode)
                        if (KeyMask.isKey(key, KeyMask.KEY_C) || KeyMask.isKey(key, KeyMask.KEY_INSERT) ||
                            KeyMask.isKey(key, KeyMask.KEY_NUMPAD_INSERT)
                        ) {
                            return copy
                        }
                        // V skips this block and reaches the shared `return paste`.
                        if (!KeyMask.isKey(key, KeyMask.KEY_V)) {
                            if (KeyMask.isKey(key, KeyMask.KEY_X)) {
                                return cut
                            }
                            if (KeyMask.isKey(key, KeyMask.KEY_A)) {
                                return KeyBinding.SELECT_ALL
                            }
                            if (KeyMask.isKey(key, KeyMask.KEY_Y)) {
                                return redo
                            }
                            if (KeyMask.isKey(key, KeyMask.KEY_Z)) {
                                return KeyBinding.UNDO
                            }
                            return null
                        }
                    } else if (modifiers == 8) {
                        // Modifier value 8: arrow and paging keys map to selection commands. Home
                        // and End return the SELECT_LINE_START and SELECT_LINE_END defaults, and
                        // Insert falls through to PASTE.
                        val key = CloseUtils.toKeyMask(event.keyCode)
                        if (KeyMask.isKey(key, KeyMask.KEY_LEFT) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_LEFT)) {
                            return KeyBinding.SELECT_LEFT_CHAR
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_RIGHT) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_RIGHT)) {
                            return KeyBinding.SELECT_RIGHT_CHAR
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_UP) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_UP)) {
                            return KeyBinding.SELECT_UP
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_DOWN) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_DOWN)) {
                            return KeyBinding.SELECT_DOWN
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_PAGE_UP) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_PAGE_UP)) {
                            return KeyBinding.SELECT_PAGE_UP
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_PAGE_DOWN) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_PAGE_DOWN)) {
                            return KeyBinding.SELECT_PAGE_DOWN
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_HOME) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_HOME)) {
                            return LINE_START
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_END) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_END)) {
                            return LINE_END
                        }
                        // Insert and numpad Insert are the only keys in this branch that reach
                        // `return paste`.
                        if (!KeyMask.isKey(key, KeyMask.KEY_INSERT) && !KeyMask.isKey(key, KeyMask.KEY_NUMPAD_INSERT)) {
                            return null
                        }
                    } else {
                        // Any modifier value other than 0, 2, 8 or 10 maps to nothing in mode 5.
                        if (modifiers != 0) {
                            return null
                        }
                        // With no modifiers, keys map to plain movement and editing; Enter returns
                        // the NEW_LINE default, and Backspace returns DELETE_PREV_CHAR.
                        val key = CloseUtils.toKeyMask(event.keyCode)
                        if (KeyMask.isKey(key, KeyMask.KEY_LEFT) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_LEFT)) {
                            return KeyBinding.LEFT_CHAR
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_RIGHT) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_RIGHT)) {
                            return KeyBinding.RIGHT_CHAR
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_UP) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_UP)) {
                            return KeyBinding.UP
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_DOWN) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_DOWN)) {
                            return KeyBinding.DOWN
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_CENTER)) {
                            return KeyBinding.CENTER
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_PAGE_UP) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_PAGE_UP)) {
                            return KeyBinding.PAGE_UP
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_PAGE_DOWN) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_PAGE_DOWN)) {
                            return KeyBinding.PAGE_DOWN
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_HOME) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_HOME)) {
                            return KeyBinding.LINE_START
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_END) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_END)) {
                            return KeyBinding.LINE_END
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_ENTER) || KeyMask.isKey(key, KeyMask.KEY_NUMPAD_ENTER)) {
                            return NEW_LINE
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_BACKSPACE)) {
                            return BACKSPACE
                        }
                        if (KeyMask.isKey(key, KeyMask.KEY_DELETE)) {
                            return KeyBinding.DELETE_NEXT_CHAR
                        }
                        // The dedicated paste key falls through to PASTE, while cut, copy and tab
                        // keys are handled just below.
                        if (!KeyMask.isKey(key, KeyMask.KEY_PASTE)) {
                            if (KeyMask.isKey(key, KeyMask.KEY_CUT)) {
                                return cut
                            }
                            if (KeyMask.isKey(key, KeyMask.KEY_COPY)) {
                                return copy
                            }
                            if (KeyMask.isKey(key, KeyMask.KEY_TAB)) {
                                return KeyBinding.TAB
                            }
                            return null
                        }
                    }
                    // Reached in three cases: V with value 2, Insert with value 8, and the paste
                    // key with value 0.
                    return paste
                }
                if (!KeyMask.isKey(CloseUtils.toKeyMask(event.keyCode), KeyMask.KEY_Z)) {
                    return null
                }
                return redo
            }

            else -> {
                // The second table works in stages. It tries modifier values 9 and 1 first, then
                // Backspace and Enter, then word and line keys, and finally the default mapper.
                val modifiers = FocusTraversalUtils.keyOf(event)
                var _key2: KeyBinding?
                if (modifiers == 9) {
                    // Modifier value 9 maps only the four arrows, to line-wise or whole-text
                    // selection; any other key leaves the result null.
                    val key = CloseUtils.toKeyMask(event.keyCode)
                    _key2 = if (KeyMask.isKey(key, KeyMask.KEY_LEFT)) {
                        KeyBinding.SELECT_LINE_LEFT
                    } else if (KeyMask.isKey(key, KeyMask.KEY_RIGHT)) {
                        KeyBinding.SELECT_LINE_RIGHT
                    } else if (KeyMask.isKey(key, KeyMask.KEY_UP)) {
                        KeyBinding.SELECT_HOME
                    } else if (KeyMask.isKey(key, KeyMask.KEY_DOWN)) {
                        KeyBinding.SELECT_END
                    } else {
                        null
                    }
                } else if (modifiers == 1) {
                    // Modifier value 1 maps the arrows to line and document moves, and Backspace
                    // to DELETE_FROM_LINE_START.
                    val key = CloseUtils.toKeyMask(event.keyCode)
                    _key2 = if (KeyMask.isKey(key, KeyMask.KEY_LEFT)) {
                        KeyBinding.LINE_LEFT
                    } else if (KeyMask.isKey(key, KeyMask.KEY_RIGHT)) {
                        KeyBinding.LINE_RIGHT
                    } else if (KeyMask.isKey(key, KeyMask.KEY_UP)) {
                        KeyBinding.HOME
                    } else if (KeyMask.isKey(key, KeyMask.KEY_DOWN)) {
                        KeyBinding.END
                    } else if (KeyMask.isKey(key, KeyMask.KEY_BACKSPACE)) {
                        KeyBinding.DELETE_FROM_LINE_START
                    } else {
                        null
                    }
                } else {
                    // Other modifier values resolve nothing at this stage.
                    _key2 = null
                }
                if (_key2 == null) {
                    // The default holder is read here but used only if every stage below also
                    // fails.
                    val holder = KeyMappings.DEFAULT
                    val deleteModifiers = FocusTraversalUtils.keyOf(event)
                    val key = CloseUtils.toKeyMask(event.keyCode)
                    // Backspace with value 0, 8 or 12 deletes the previous character, with 2 or 10
                    // deletes the previous word, and with any other value resolves nothing at this
                    // stage. For example, value 2 plus Backspace gives DELETE_PREV_WORD.
                    if (KeyMask.isKey(key, KeyMask.KEY_BACKSPACE)) {
                        NEW_LINE = if (deleteModifiers == 0 || deleteModifiers == 8 || deleteModifiers == 12) {
                            BACKSPACE
                        } else if (deleteModifiers == 2 || deleteModifiers == 10) {
                            KeyBinding.DELETE_PREV_WORD
                        } else {
                            null
                        }
                    } else if (!KeyMask.isKey(key, KeyMask.KEY_ENTER) && !KeyMask.isKey(key, KeyMask.KEY_NUMPAD_ENTER) ||
                        deleteModifiers != 0 && deleteModifiers != 8 && deleteModifiers != 2 && deleteModifiers != 10
                    ) {
                        // Enter or numpad Enter keeps NEW_LINE only with modifier value 0, 8, 2 or
                        // 10. Any other key, or any other value, clears it.
                        NEW_LINE = null
                    }
                    // A non-null result here means Backspace or Enter was resolved, and the word
                    // and line stage is skipped.
                    if (NEW_LINE != null) {
                        _key2 = NEW_LINE
                    } else {
                        // `LINE_START` is reused to hold this stage's result, which is null when
                        // nothing matches.
                        val wordModifiers = FocusTraversalUtils.keyOf(event)
                        // Modifier value 10 maps the arrows to word and paragraph selection.
                        if (wordModifiers == 10) {
                            val key1 = CloseUtils.toKeyMask(event.keyCode)
                            LINE_START = if (KeyMask.isKey(key1, KeyMask.KEY_LEFT) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_LEFT)) {
                                KeyBinding.SELECT_LEFT_WORD
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_RIGHT) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_RIGHT)) {
                                KeyBinding.SELECT_RIGHT_WORD
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_UP) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_UP)) {
                                KeyBinding.SELECT_PREV_PARAGRAPH
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_DOWN) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_DOWN)) {
                                KeyBinding.SELECT_NEXT_PARAGRAPH
                            } else {
                                null
                            }
                        } else if (wordModifiers == 2) {
                            // Modifier value 2 maps the arrows to word and paragraph moves, H to
                            // DELETE_PREV_CHAR, Delete to DELETE_NEXT_WORD, and backslash to
                            // DESELECT.
                            val key1 = CloseUtils.toKeyMask(event.keyCode)
                            LINE_START = if (KeyMask.isKey(key1, KeyMask.KEY_LEFT) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_LEFT)) {
                                KeyBinding.LEFT_WORD
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_RIGHT) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_RIGHT)) {
                                KeyBinding.RIGHT_WORD
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_UP) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_UP)) {
                                KeyBinding.PREV_PARAGRAPH
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_DOWN) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_DOWN)) {
                                KeyBinding.NEXT_PARAGRAPH
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_H)) {
                                BACKSPACE
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_DELETE)) {
                                KeyBinding.DELETE_NEXT_WORD
                            } else if (KeyMask.isKey(key1, KeyMask.KEY_BACKSLASH)) {
                                KeyBinding.DESELECT
                            } else {
                                null
                            }
                        } else if (wordModifiers == 8) {
                            // With modifier value 8, End yields SELECT_LINE_END, Home keeps the
                            // SELECT_LINE_START default, and any other key clears the result.
                            val key1 = CloseUtils.toKeyMask(event.keyCode)
                            // Home keeps SELECT_LINE_START.
                            if (!KeyMask.isKey(key1, KeyMask.KEY_HOME) && !KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_HOME)) {
                                LINE_START = if (KeyMask.isKey(key1, KeyMask.KEY_END) || KeyMask.isKey(key1, KeyMask.KEY_NUMPAD_END)) {
                                    LINE_END
                                } else {
                                    null
                                }
                            }
                        } else if (wordModifiers == 1 && KeyMask.isKey(CloseUtils.toKeyMask(event.keyCode), KeyMask.KEY_DELETE)) {
                            // Modifier value 1 plus Delete is the only combination at this stage
                            // that gives DELETE_TO_LINE_END.
                            LINE_START = KeyBinding.DELETE_TO_LINE_END
                        } else {
                            LINE_START = null
                        }
                        // Fall back to the default mapping.
                        _key2 = if (LINE_START == null) {
                            (holder.value as EditorKeyMapper).map(event)
                        } else {
                            // A mapping found at this stage is returned without consulting the
                            // default mapper.
                            LINE_START
                        }
                    }
                }
                // Null only when every stage, including the default mapper, found no command.
                return _key2
            }
        }
    }

    /**
     * Only mode 14 has a fixed name; every other mode uses the inherited `toString`.
     */
    override fun toString(): String = when (mode.toInt()) {
        14 -> "REMOVE_FROZEN"
        else -> super.toString()
    }

    /** Returns the list stored at [offset], first replacing it with a larger mutable copy if it is not mutable. */
    public fun mutableListAt(array: Any, offset: Long): ListOwner {
        // Reads the object stored at `offset` inside `array` and casts it; a value of another type
        // throws `ClassCastException`.
        var list = RuntimeHelper.get(array, offset) as ListOwner
        if (!(list as LzList).isMutable) {
            val lzList = list as LzList
            val size = lzList.size
            // A copy gets room to grow: an empty list gets capacity 10, and a list of 4 elements
            // gets capacity 8.
            list = lzList.mutableCopyWithCapacity(if (size == 0) 10 else size * 2)
            // Writing the copy back at the same offset means later reads find the mutable list, so
            // the copy is made only once.
            RuntimeHelper.put(array, offset, list)
        }
        // Returns the stored list itself when it was already mutable, otherwise the new copy.
        return list
    }

    public suspend fun openStream(name: String, session: ShellSession): SshStream {
        // Opens a channel named `name` on the session; the cast throws `ClassCastException` if the
        // result is not a `ChannelHandle`.
        val channel = session.openChannel(name) as ChannelHandle
        // The stream pairs the open channel with a connector built from the same session and name.
        return SshStream(Connector(session, name), channel)
    }
}
