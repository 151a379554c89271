package unnamed;

/**
 * Base of the SSH wire structures (RFC 4251 data types and the messages of RFC 4253/4252/4254).
 * Each structure reads its fields from a {@link BinaryBuffer} in its own read method and writes
 * them back in {@link #writeSeq()}. A setter marks a structure changed; its check clears the mark
 * once the fields agree with each other (lengths and counts), and a write refuses a changed one.
 *
 * The structures name the buffer and the changed mark differently, so every such name here is
 * one field: the buffer names all hold the same buffer, and the structure is changed while any
 * mark is set.
 */
public class PacketBase implements SshPublicKeyData {
    public BinaryBuffer buffer, input, source, target, data, reader, owner, output, stream, handler, parent, payload, b, writer;
    public boolean dirty, pending, active, finished, incomplete, initialized, invalid, ready, changed,
            modifying, cancelled, attached, handled, connected, a, modified, validated;

    public PacketBase(BinaryBuffer io) {
        setIo(io);
    }

    private void setIo(BinaryBuffer io) {
        buffer = input = source = target = data = reader = owner = output = stream = handler = parent = payload = b = writer = io;
    }

    public final boolean isChanged() {
        return dirty || pending || active || finished || incomplete || initialized || invalid || ready
                || changed || modifying || cancelled || attached || handled || connected || a || modified || validated;
    }

    /** Clears the changed mark, under every name. */
    protected final void clearMarks() {
        dirty = pending = active = finished = incomplete = initialized = invalid = ready = changed = modifying = false;
        cancelled = attached = handled = connected = a = modified = validated = false;
    }

    /** Refuses to write a structure that was changed and not checked since. */
    public void prepare() {
        if (isChanged()) {
            throw new IllegalStateException(getClass().getSimpleName() + ": write before check");
        }
    }

    public final void begin() { prepare(); }
    public final void assertNotPending() { prepare(); }
    public final void beginEncode() { prepare(); }
    public final void checkWritable() { prepare(); }
    public final void writeHeader() { prepare(); }
    public final void ensureValid() { prepare(); }
    public final void beginWrite() { prepare(); }
    public final void prepareWrite() { prepare(); }
    public final void markAttached() { prepare(); }
    public final void ensureReady() { prepare(); }
    public final void encodeLengthFields() { prepare(); }
    public final void beginPacket() { prepare(); }
    public final void a() { prepare(); }
    public final void ensureNotDirty() { prepare(); }

    /** Writes this structure's fields; each structure hands this on to its own write method. */
    protected void writeSeq() {
    }

    /** Writes this structure into io, which becomes its buffer. */
    public void writeTo(BinaryBuffer io) {
        setIo(io);
        writeSeq();
    }

    public void write(BinaryBuffer io) { writeTo(io); }
    public void bind(BinaryBuffer io) { writeTo(io); }
    public void apply(BinaryBuffer io) { writeTo(io); }
    public void process(BinaryBuffer io) { writeTo(io); }
    public void complete(BinaryBuffer io) { writeTo(io); }
    public void handle(BinaryBuffer io) { writeTo(io); }
    public void attach(BinaryBuffer io) { writeTo(io); }
    public void f(BinaryBuffer io) { writeTo(io); }
    public void readFrom(BinaryBuffer io) { writeTo(io); }

    // The structures' own check, write and instance hooks; each overrides the three it uses.
    public void activate() {}
    public void apply() {}
    public void attachListeners() {}
    public void bindViews() {}
    public void cancel() {}
    public void cancelSegment() {}
    public void check() {}
    public void checkDependencies() {}
    public void checkHandlers() {}
    public void checkSteps() {}
    public void clear() {}
    public void close() {}
    public void complete() {}
    public void deactivate() {}
    public void decodeNodeGraph() {}
    public void decodePropertyObjects() {}
    public void detach() {}
    public void dispose() {}
    public void encode() {}
    public void encodeBody() {}
    public void execute() {}
    public void finish() {}
    public void fire() {}
    public void flush() {}
    public void handle() {}
    public void markClean() {}
    public void onAttach() {}
    public void onBind() {}
    public void onCancel() {}
    public void onDestroy() {}
    public void onDestroyView() {}
    public void onDetach() {}
    public void onDismiss() {}
    public void onDispatch() {}
    public void onFinish() {}
    public void onPause() {}
    public void onReset() {}
    public void onStart() {}
    public void onStop() {}
    public void refresh() {}
    public void release() {}
    public void requireFields() {}
    public void reset() {}
    public void resetPending() {}
    public void resolve() {}
    public void resolveLinks() {}
    public void schedule() {}
    public void serialize() {}
    public void serializeProperties() {}
    public void update() {}
    public void validate() {}
    public void validateBody() {}
    public void verify() {}
    public void verifyBody() {}
    public void validateLength() {}
    public void verifyLength() {}
    public void write() {}
    public void writeFields() {}
    public void writeTo() {}
    public void c() {}
    public void d() {}
    public void e() {}
}
