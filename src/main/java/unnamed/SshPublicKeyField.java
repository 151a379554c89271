/*
 * Reads, checks, writes and resolves one SSH wire field whose layout is chosen by kind: a public
 * key blob, a signature blob, or a list of name and data extension entries. For the two blob
 * kinds, decode reads a length-prefixed ASCII algorithm name into payload and builds the matching
 * body parser on the same BinaryBuffer, keeping it in keyData. check, writeFields and resolve then
 * switch on that same name and cast keyData back to the class decode chose, so the name and the
 * body object must stay paired. For every other kind, payload becomes an ArrayList of
 * ExtensionEntry objects read until the buffer is exhausted. All later steps read payload and
 * keyData as decode left them, so decode has to run first.
 */
package unnamed;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Uses the input buffer and pending flag it inherits; each step clears pending only when it
 * finishes without reporting a problem or throwing.
 */
public final class SshPublicKeyField extends PacketBase {
    // 0: public key blob, 1: signature blob, anything else: extension list
    public final byte kind;
    /**
     * Body parser picked by decode from the algorithm name; its runtime class is fixed by payload,
     * and every cast in check, writeFields and resolve relies on that pairing. In the
     * extension-list kind this field is never assigned by decode; it is only read, cast to
     * SshPublicKeyField, and handed to each entry as its key.
     */
    public PacketBase keyData;
    /**
     * Unsigned 32-bit prefix read first in every kind; for blobs it is the byte count of the
     * algorithm name, for extension lists it is read and written back but does not limit how many
     * entries are parsed. writeFields emits this stored value rather than recomputing it.
     */
    public long length;
    /**
     * Holds a String algorithm name for kinds 0 and 1 and an ArrayList of ExtensionEntry for every
     * other kind; it stays null until decode assigns it, which the length-overflow path never
     * does.
     */
    public Serializable payload;

    /**
     * Only stores the buffer through the super constructor and fixes kind; no bytes are read here,
     * so payload and keyData are null until decode runs.
     */
    public SshPublicKeyField(BinaryBuffer input, byte id) {
        super(input);
        this.kind = id;
    }

    /** The decoded key or signature body. */
    public final PacketBase getKey() { return keyData; }

    /** The algorithm name read by decode. */
    public final Serializable getKeyType() { return payload; }

    /**
     * Consumes bytes from the current position of the shared buffer and advances it; every nested
     * parser is built on that same buffer, so each one continues exactly where the previous read
     * stopped. The break inside each length-check if exits the outer switch, so the kind 0 branch
     * never runs on into kind 1, and kind 1 never runs into the extension branch.
     */
    public final void decode() {
        switch (this.kind) {
            case 0: {
                // The name length is compared with the bytes still left before anything is read;
                // for example size 40, position 4 and length 37 gives 37 > 36 and takes the error
                // path.
                this.length = ((BinaryBuffer) this.input).readUnsignedInt();
                if (this.length > ((BinaryBuffer) this.input).size() - ((BinaryBuffer) this.input).buffer.position()) {
                    // After reporting, decode stops here: payload and keyData keep their previous
                    // values and pending stays set.
                    JsonRpcErrors.lengthExceeded(this.length, (BinaryBuffer) this.input, "/seq/0");
                    break;
                } else {
                    // Decoded as US-ASCII, and this exact string is what every later switch
                    // matches against, so matching is case-sensitive and a name with any extra
                    // byte falls to the default branch.
                    this.payload = new String(((BinaryBuffer) this.input).readBytes(this.length), StandardCharsets.US_ASCII);
                    String algorithm = (String) this.payload;
                    switch (algorithm) {
                        // The four DSS values are read one after another from the same buffer in
                        // the order p, q, g, y; reordering these calls would assign the bytes to
                        // the wrong fields.
                        case "ssh-dss": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new DssKey(buffer);
                            ((DssKey) this.keyData).p = new ChainStep((BinaryBuffer) ((DssKey) this.keyData).input, (byte) 0);
                            ((DssKey) this.keyData).p.readValue();
                            ((DssKey) this.keyData).q = new ChainStep((BinaryBuffer) ((DssKey) this.keyData).input, (byte) 0);
                            ((DssKey) this.keyData).q.readValue();
                            ((DssKey) this.keyData).g = new ChainStep((BinaryBuffer) ((DssKey) this.keyData).input, (byte) 0);
                            ((DssKey) this.keyData).g.readValue();
                            ((DssKey) this.keyData).y = new ChainStep((BinaryBuffer) ((DssKey) this.keyData).input, (byte) 0);
                            ((DssKey) this.keyData).y.readValue();
                            ((DssKey) this.keyData).pending = false;
                            break;
                        }
                        // The only call made on the new RsaCertKey is createPresenters; the same
                        // object is later cast back to RsaCertKey by writeFields and resolve.
                        case "ssh-rsa": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new RsaCertKey(buffer);
                            ((RsaCertKey) this.keyData).createPresenters();
                            break;
                        }
                        // Ed25519 keys are read by Ed25519Key itself in one read call.
                        case "ssh-ed25519": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new Ed25519Key(buffer);
                            ((Ed25519Key) this.keyData).read();
                            break;
                        }
                        // The composite key's first length prefix must be exactly 2693, or
                        // ValidationException is thrown before any key bytes are consumed.
                        case "ssh-mldsa87-p384": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new CompositeMlDsaKey(buffer);
                            // The assignment inside the condition both stores mldsaKeyLength and
                            // tests it, so the stored value is the one reported if the check
                            // fails.
                            if ((((CompositeMlDsaKey) this.keyData).mldsaKeyLength = ((BinaryBuffer) ((CompositeMlDsaKey) this.keyData).input).readUnsignedInt()) != 2693L) {
                                throw new ValidationException(2693, ((CompositeMlDsaKey) this.keyData).mldsaKeyLength, (BinaryBuffer) ((CompositeMlDsaKey) this.keyData).input, "/seq/0");
                            }
                            ((CompositeMlDsaKey) this.keyData).mldsaKey = ((BinaryBuffer) ((CompositeMlDsaKey) this.keyData).input).readBytes(2592L);
                            ((CompositeMlDsaKey) this.keyData).ecKeyLength = ((BinaryBuffer) ((CompositeMlDsaKey) this.keyData).input).readUnsignedInt();
                            // The second prefix must be exactly 97; because the following read
                            // uses ecKeyLength as its count, 97 bytes are taken once this check
                            // passes, while the preceding mldsaKey read always takes a fixed 2592
                            // bytes.
                            if (((CompositeMlDsaKey) this.keyData).ecKeyLength != 97L) {
                                throw new ValidationException(97, ((CompositeMlDsaKey) this.keyData).ecKeyLength, (BinaryBuffer) ((CompositeMlDsaKey) this.keyData).input, "/seq/2");
                            }
                            ((CompositeMlDsaKey) this.keyData).ecKey = ((BinaryBuffer) ((CompositeMlDsaKey) this.keyData).input).readBytes(((CompositeMlDsaKey) this.keyData).ecKeyLength);
                            ((CompositeMlDsaKey) this.keyData).pending = false;
                            break;
                        }
                        // The ML-DSA names share SequencedPayload; the size passed here (1312,
                        // 1952, 2592, and 1344 for the mixed name) is the same number check later
                        // requires in expectedSequence, so changing one without the other makes
                        // check report a key_blob mismatch.
                        case "ssh-mldsa-44": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload(buffer, 1312L, 0);
                            ((SequencedPayload) this.keyData).readFrom();
                            break;
                        }
                        case "ssh-mldsa-65": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload(buffer, 1952L, 0);
                            ((SequencedPayload) this.keyData).readFrom();
                            break;
                        }
                        case "ssh-mldsa-87": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload(buffer, 2592L, 0);
                            ((SequencedPayload) this.keyData).readFrom();
                            break;
                        }
                        // One SeqBlock is read and the same object is assigned to both key and
                        // publicKey, so the two fields always refer to a single instance after
                        // decode.
                        case "ssh-ed448": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new Ed448Key(buffer);
                            // The SeqBlock reads from the Ed448Key's input, which was built from
                            // this field's buffer, so it continues at the position after the
                            // algorithm name.
                            BinaryBuffer keyInput = (BinaryBuffer) ((Ed448Key) this.keyData).input;
                            ((Ed448Key) this.keyData).key = new SeqBlock(keyInput);
                            ((Ed448Key) this.keyData).key.readPayload();
                            ((Ed448Key) this.keyData).publicKey = ((Ed448Key) this.keyData).key;
                            ((Ed448Key) this.keyData).pending = false;
                            break;
                        }
                        case "ssh-mldsa44-ed25519": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload(buffer, 1344L, 0);
                            ((SequencedPayload) this.keyData).readFrom();
                            break;
                        }
                        // The security-key ECDSA name maps to its own key class, separate from the
                        // three plain ecdsa-sha2 names below.
                        case "sk-ecdsa-sha2-nistp256@openssh.com": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new EcdsaSkKey(buffer);
                            ((EcdsaSkKey) this.keyData).read();
                            break;
                        }
                        // All three ecdsa-sha2 curve names build an EcdsaKey the same way; nothing
                        // curve-specific is passed at this point.
                        case "ecdsa-sha2-nistp256": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new EcdsaKey(buffer);
                            ((EcdsaKey) this.keyData).read();
                            break;
                        }
                        case "ecdsa-sha2-nistp384": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new EcdsaKey(buffer);
                            ((EcdsaKey) this.keyData).read();
                            break;
                        }
                        case "ecdsa-sha2-nistp521": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new EcdsaKey(buffer);
                            ((EcdsaKey) this.keyData).read();
                            break;
                        }
                        // The security-key Ed25519 name maps to Ed25519SkKey, distinct from plain
                        // ssh-ed25519.
                        case "sk-ssh-ed25519@openssh.com": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new Ed25519SkKey(buffer);
                            ((Ed25519SkKey) this.keyData).read();
                            break;
                        }
                        // Any name not listed, including an empty one, is read as an opaque
                        // SeqBlock, and the SeqBlock defaults in writeFields and resolve handle it
                        // later.
                        default: {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SeqBlock(buffer);
                            ((SeqBlock) this.keyData).readPayload();
                            break;
                        }
                    }
                    // Reached only when the body parser returned normally; an exception thrown
                    // from any branch above skips this and leaves pending set.
                    this.pending = false;
                    break;
                }
            }
            // Same name framing as the key kind, but the name selects a signature parser; several
            // names map to different classes here than in the key table.
            case 1: {
                this.length = ((BinaryBuffer) this.input).readUnsignedInt();
                if (this.length > ((BinaryBuffer) this.input).size() - ((BinaryBuffer) this.input).buffer.position()) {
                    JsonRpcErrors.lengthExceeded(this.length, (BinaryBuffer) this.input, "/seq/0");
                    break;
                } else {
                    this.payload = new String(((BinaryBuffer) this.input).readBytes(this.length), StandardCharsets.US_ASCII);
                    String algorithm = (String) this.payload;
                    switch (algorithm) {
                        // The DSS signature body is a single SeqBlock kept in helper.
                        case "ssh-dss": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new MenuItemHolder(buffer);
                            BinaryBuffer helperInput = (BinaryBuffer) ((MenuItemHolder) this.keyData).input;
                            ((MenuItemHolder) this.keyData).helper = new SeqBlock(helperInput);
                            ((MenuItemHolder) this.keyData).helper.readPayload();
                            ((MenuItemHolder) this.keyData).pending = false;
                            break;
                        }
                        // Three names, ssh-rsa, rsa-sha2-256 and rsa-sha2-512, all decode with
                        // RsaSignatureField, so their bodies share one layout.
                        case "ssh-rsa": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new RsaSignatureField(buffer);
                            ((RsaSignatureField) this.keyData).read();
                            break;
                        }
                        // Both webauthn names decode with SequenceMessage; the cert-v01 variant
                        // appears only in this signature table, so as a key name it falls to the
                        // SeqBlock default.
                        case "webauthn-sk-ecdsa-sha2-nistp256@openssh.com": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequenceMessage(buffer);
                            ((SequenceMessage) this.keyData).readFields();
                            break;
                        }
                        case "ssh-ed25519": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new Ed25519Signature(buffer);
                            BinaryBuffer signatureInput = (BinaryBuffer) ((Ed25519Signature) this.keyData).input;
                            ((Ed25519Signature) this.keyData).signature = new SeqBlock(signatureInput);
                            ((Ed25519Signature) this.keyData).signature.readPayload();
                            ((Ed25519Signature) this.keyData).pending = false;
                            break;
                        }
                        case "rsa-sha2-256": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new RsaSignatureField(buffer);
                            ((RsaSignatureField) this.keyData).read();
                            break;
                        }
                        case "rsa-sha2-512": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new RsaSignatureField(buffer);
                            ((RsaSignatureField) this.keyData).read();
                            break;
                        }
                        // The value read into version is used as the byte count of an inner blob
                        // and must lie in 4637 to 4733 inclusive; for example 4700 passes, 4636
                        // throws from the lower check and 4734 from the upper one.
                        case "ssh-mldsa87-p384": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new RangeCheckedBlock(buffer);
                            ((RangeCheckedBlock) this.keyData).version = ((BinaryBuffer) ((RangeCheckedBlock) this.keyData).input).readUnsignedInt();
                            if (((RangeCheckedBlock) this.keyData).version < 4637L) {
                                throw new ValidationException(4637, ((RangeCheckedBlock) this.keyData).version, (BinaryBuffer) ((RangeCheckedBlock) this.keyData).input, (byte) 2);
                            }
                            if (((RangeCheckedBlock) this.keyData).version > 4733L) {
                                throw new ValidationException(4733, ((RangeCheckedBlock) this.keyData).version, (BinaryBuffer) ((RangeCheckedBlock) this.keyData).input, (byte) 1);
                            }
                            ((RangeCheckedBlock) this.keyData).buffer = ((BinaryBuffer) ((RangeCheckedBlock) this.keyData).input).readBytes(((RangeCheckedBlock) this.keyData).version);
                            // The blob is wrapped in its own BinaryBuffer, so the reads below are
                            // confined to those version bytes; the outer buffer has already moved
                            // past all of them.
                            PacketBase block = this.keyData;
                            ((RangeCheckedBlock) block).link = new MldsaSignatureStep(new BinaryBuffer(((RangeCheckedBlock) block).buffer), (RangeCheckedBlock) this.keyData, ((RangeCheckedBlock) this.keyData).self);
                            ((RangeCheckedBlock) this.keyData).link.signature = ((BinaryBuffer) ((RangeCheckedBlock) this.keyData).link.input).readBytes(4627L);
                            // Inside the inner buffer, 4627 fixed bytes come first, then two
                            // ChainSteps in order; with version 4637 that leaves 10 bytes for both
                            // steps. The inner link's pending is cleared before the outer block's.
                            BinaryBuffer firstStepInput = (BinaryBuffer) ((RangeCheckedBlock) this.keyData).link.input;
                            ((RangeCheckedBlock) this.keyData).link.firstStep = new ChainStep(firstStepInput, (byte) 0);
                            ((RangeCheckedBlock) this.keyData).link.firstStep.readValue();
                            BinaryBuffer secondStepInput = (BinaryBuffer) ((RangeCheckedBlock) this.keyData).link.input;
                            ((RangeCheckedBlock) this.keyData).link.secondStep = new ChainStep(secondStepInput, (byte) 0);
                            ((RangeCheckedBlock) this.keyData).link.secondStep.readValue();
                            ((RangeCheckedBlock) this.keyData).link.pending = false;
                            ((RangeCheckedBlock) this.keyData).pending = false;
                            break;
                        }
                        // The signature sizes 2420, 3309, 4627 and 2484 are the numbers check
                        // later requires in expectedPosition for the same names.
                        case "ssh-mldsa-44": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload2(buffer, 2420L, 0);
                            ((SequencedPayload2) this.keyData).readPayload();
                            break;
                        }
                        case "ssh-mldsa-65": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload2(buffer, 3309L, 0);
                            ((SequencedPayload2) this.keyData).readPayload();
                            break;
                        }
                        case "ssh-mldsa-87": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload2(buffer, 4627L, 0);
                            ((SequencedPayload2) this.keyData).readPayload();
                            break;
                        }
                        // As with the Ed448 key, one SeqBlock is read and stored in both delegate
                        // and signature.
                        case "ssh-ed448": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SelectionActionMode(buffer);
                            BinaryBuffer delegateInput = (BinaryBuffer) ((SelectionActionMode) this.keyData).input;
                            ((SelectionActionMode) this.keyData).delegate = new SeqBlock(delegateInput);
                            ((SelectionActionMode) this.keyData).delegate.readPayload();
                            ((SelectionActionMode) this.keyData).signature = ((SelectionActionMode) this.keyData).delegate;
                            ((SelectionActionMode) this.keyData).pending = false;
                            break;
                        }
                        // The mixed ML-DSA and Ed25519 name uses the same SequencedPayload2 class
                        // as the plain ML-DSA names, only with its own size.
                        case "ssh-mldsa44-ed25519": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequencedPayload2(buffer, 2484L, 0);
                            ((SequencedPayload2) this.keyData).readPayload();
                            break;
                        }
                        case "webauthn-sk-ecdsa-sha2-nistp256-cert-v01@openssh.com": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SequenceMessage(buffer);
                            ((SequenceMessage) this.keyData).readFields();
                            break;
                        }
                        // After the ECDSA blob, one unsigned byte is read into flags (0 to 255,
                        // which fits a short) and then an unsigned 32-bit counter; this order is
                        // fixed.
                        case "sk-ecdsa-sha2-nistp256@openssh.com": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new EcdsaSkSignature(buffer);
                            BinaryBuffer signatureInput = (BinaryBuffer) ((EcdsaSkSignature) this.keyData).input;
                            ((EcdsaSkSignature) this.keyData).ecdsaSignature = new SegmentedBlob(signatureInput);
                            ((EcdsaSkSignature) this.keyData).ecdsaSignature.readBlob();
                            ((EcdsaSkSignature) this.keyData).flags = (short) ((BinaryBuffer) ((EcdsaSkSignature) this.keyData).input).readUnsignedByte();
                            ((EcdsaSkSignature) this.keyData).counter = ((BinaryBuffer) ((EcdsaSkSignature) this.keyData).input).readUnsignedInt();
                            ((EcdsaSkSignature) this.keyData).pending = false;
                            break;
                        }
                        // All three ecdsa-sha2 signature names decode as one SegmentedBlob, with
                        // no curve passed in.
                        case "ecdsa-sha2-nistp256": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SegmentedBlob(buffer);
                            ((SegmentedBlob) this.keyData).readBlob();
                            break;
                        }
                        case "ecdsa-sha2-nistp384": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SegmentedBlob(buffer);
                            ((SegmentedBlob) this.keyData).readBlob();
                            break;
                        }
                        case "ecdsa-sha2-nistp521": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SegmentedBlob(buffer);
                            ((SegmentedBlob) this.keyData).readBlob();
                            break;
                        }
                        // The body is read in the order SeqBlock, one-byte flags, then 32-bit
                        // counter, the same trailing layout as the ECDSA security-key signature.
                        case "sk-ssh-ed25519@openssh.com": {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new Ed25519SkSignature(buffer);
                            BinaryBuffer signatureInput = (BinaryBuffer) ((Ed25519SkSignature) this.keyData).input;
                            ((Ed25519SkSignature) this.keyData).signature = new SeqBlock(signatureInput);
                            ((Ed25519SkSignature) this.keyData).signature.readPayload();
                            ((Ed25519SkSignature) this.keyData).flags = (short) ((BinaryBuffer) ((Ed25519SkSignature) this.keyData).input).readUnsignedByte();
                            ((Ed25519SkSignature) this.keyData).counter = ((BinaryBuffer) ((Ed25519SkSignature) this.keyData).input).readUnsignedInt();
                            ((Ed25519SkSignature) this.keyData).pending = false;
                            break;
                        }
                        // Unknown signature names fall back to an opaque SeqBlock, matching the
                        // defaults in writeFields and resolve.
                        default: {
                            BinaryBuffer buffer = (BinaryBuffer) this.input;
                            this.keyData = new SeqBlock(buffer);
                            ((SeqBlock) this.keyData).readPayload();
                            break;
                        }
                    }
                    // Reached only after the chosen signature parser returns normally; a thrown
                    // exception leaves pending set.
                    this.pending = false;
                    break;
                }
            }
            // For extension lists, entries are read until the buffer is exhausted, so the loop
            // stops at buffer end, not at length; an input with nothing after the prefix yields an
            // empty list and still clears pending.
            default:
                this.length = ((BinaryBuffer) this.input).readUnsignedInt();
                this.payload = new ArrayList<>();
                while (!((BinaryBuffer) this.input).isAtEnd()) {
                    BinaryBuffer buffer = (BinaryBuffer) this.input;
                    // keyData is not set by this branch, so whatever it already holds (null if
                    // nothing was assigned) becomes every entry's key; check later compares those
                    // keys to keyData by identity.
                    SshPublicKeyField owner = (SshPublicKeyField) this.keyData;
                    ExtensionEntry extensionEntry = new ExtensionEntry(buffer);
                    extensionEntry.parent = this;
                    extensionEntry.key = owner;
                    // Each entry reads a name block and then a data block; if either read throws,
                    // the exception still propagates after the finally block runs, which ends the
                    // loop and leaves this.pending set.
                    try {
                        BinaryBuffer nameInput = (BinaryBuffer) extensionEntry.input;
                        extensionEntry.nameBlock = new SeqBlock(nameInput);
                        extensionEntry.nameBlock.readPayload();
                        BinaryBuffer dataInput = (BinaryBuffer) extensionEntry.input;
                        extensionEntry.dataBlock = new SeqBlock(dataInput);
                        extensionEntry.dataBlock.readPayload();
                        extensionEntry.pending = false;
                    } finally {
                        // the entry is kept even when reading it failed
                        ((ArrayList) this.payload).add(extensionEntry);
                    }
                }
                // Cleared only after the whole list was consumed without an exception.
                this.pending = false;
                break;
        }
    }

    /**
     * Validates what decode stored; every branch returns right after the first mismatch it
     * reports, so pending is cleared only when all of that kind's checks pass.
     */
    @Override
    public final void check() {
        switch (this.kind) {
            case 0:
                // Re-encoding the name as ASCII gives one byte per character (Java writes an
                // unmappable character as a single replacement byte), so a name decoded from N
                // bytes yields N here, and a name replaced later with a different length fails
                // this test.
                if (((String) this.payload).getBytes(Charset.forName("ASCII")).length != this.length) {
                    JsonRpcErrors.mismatch("algorithm_name", this.length, ((String) this.payload).getBytes(Charset.forName("ASCII")).length);
                    return;
                } else {
                    // Only the four listed ML-DSA names get a size check; every other name,
                    // including the composite one, passes once its name length matches. The cast
                    // to SequencedPayload matches the class decode built for these names.
                    switch ((String) this.payload) {
                        case "ssh-mldsa-44":
                            // 1312 is the same number decode passed when it built this
                            // SequencedPayload for ssh-mldsa-44.
                            if (((SequencedPayload) this.keyData).expectedSequence != 1312) {
                                JsonRpcErrors.mismatch("key_blob", 1312, ((SequencedPayload) this.keyData).expectedSequence);
                                return;
                            }
                            break;
                        case "ssh-mldsa-65":
                            if (((SequencedPayload) this.keyData).expectedSequence != 1952) {
                                JsonRpcErrors.mismatch("key_blob", 1952, ((SequencedPayload) this.keyData).expectedSequence);
                                return;
                            }
                            break;
                        case "ssh-mldsa-87":
                            if (((SequencedPayload) this.keyData).expectedSequence != 2592) {
                                JsonRpcErrors.mismatch("key_blob", 2592, ((SequencedPayload) this.keyData).expectedSequence);
                                return;
                            }
                            break;
                        case "ssh-mldsa44-ed25519":
                            if (((SequencedPayload) this.keyData).expectedSequence != 1344) {
                                JsonRpcErrors.mismatch("key_blob", 1344, ((SequencedPayload) this.keyData).expectedSequence);
                                return;
                            }
                            break;
                    }
                }
                this.pending = false;
                return;
            // Mirrors the key branch, checking the name length and then expectedPosition against
            // the signature sizes decode used.
            case 1:
                if (((String) this.payload).getBytes(Charset.forName("ASCII")).length != this.length) {
                    JsonRpcErrors.mismatch("algorithm_name", this.length, ((String) this.payload).getBytes(Charset.forName("ASCII")).length);
                    return;
                } else {
                    // The casts to SequencedPayload2 match decode's signature table for these four
                    // names; other names get no size check.
                    switch ((String) this.payload) {
                        case "ssh-mldsa-44":
                            if (((SequencedPayload2) this.keyData).expectedPosition != 2420) {
                                JsonRpcErrors.mismatch("signature_blob", 2420, ((SequencedPayload2) this.keyData).expectedPosition);
                                return;
                            }
                            break;
                        case "ssh-mldsa-65":
                            if (((SequencedPayload2) this.keyData).expectedPosition != 3309) {
                                JsonRpcErrors.mismatch("signature_blob", 3309, ((SequencedPayload2) this.keyData).expectedPosition);
                                return;
                            }
                            break;
                        case "ssh-mldsa-87":
                            if (((SequencedPayload2) this.keyData).expectedPosition != 4627) {
                                JsonRpcErrors.mismatch("signature_blob", 4627, ((SequencedPayload2) this.keyData).expectedPosition);
                                return;
                            }
                            break;
                        case "ssh-mldsa44-ed25519":
                            if (((SequencedPayload2) this.keyData).expectedPosition != 2484) {
                                JsonRpcErrors.mismatch("signature_blob", 2484, ((SequencedPayload2) this.keyData).expectedPosition);
                                return;
                            }
                            break;
                    }
                }
                this.pending = false;
                return;
            // Each entry's key must be the very object in keyData (reference comparison, not
            // equals) and its parent must be this field; an empty list passes and clears pending.
            default:
                for (int i = 0; i < ((ArrayList) this.payload).size(); i++) {
                    SshPublicKeyField entryKey = ((ExtensionEntry) ((ArrayList) this.payload).get(i)).key;
                    SshPublicKeyField sshPublicKeyField = (SshPublicKeyField) this.keyData;
                    // Because decode gave every entry the same keyData reference, replacing
                    // keyData after decode makes the first entry fail here.
                    if (entryKey != sshPublicKeyField) {
                        JsonRpcErrors.mismatch("extensions", sshPublicKeyField, ((ExtensionEntry) ((ArrayList) this.payload).get(i)).key);
                        return;
                    } else if (((ExtensionEntry) ((ArrayList) this.payload).get(i)).parent != this) {
                        JsonRpcErrors.mismatch("extensions", this, ((ExtensionEntry) ((ArrayList) this.payload).get(i)).parent);
                        return;
                    }
                }
                this.pending = false;
                return;
        }
    }

    /**
     * Writes back into this.input, the same buffer field decode read from. Each blob branch writes
     * the stored length, the name bytes and then the body, using the same name-to-class table as
     * decode; changing payload to another name without replacing keyData makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void writeFields() {
        switch (this.kind) {
            case 0: {
                // prepare runs before any byte is emitted; the length written next is the stored
                // field, not the name's current byte count, and check is where those two are
                // compared.
                prepare();
                ((BinaryBuffer) this.input).writeUnsignedInt(this.length);
                ((BinaryBuffer) this.input).writeBytes(((String) this.payload).getBytes(Charset.forName("ASCII")));
                // The name switch below must list the same names, with the same classes, as the
                // key table in decode.
                String algorithm = (String) this.payload;
                switch (algorithm) {
                    case "ssh-dss":
                        ((DssKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-rsa":
                        ((RsaCertKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-ed25519":
                        ((Ed25519Key) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa87-p384":
                        ((CompositeMlDsaKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa-44":
                        ((SequencedPayload) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa-65":
                        ((SequencedPayload) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa-87":
                        ((SequencedPayload) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-ed448":
                        ((Ed448Key) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa44-ed25519":
                        ((SequencedPayload) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((EcdsaSkKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ecdsa-sha2-nistp256":
                        ((EcdsaKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ecdsa-sha2-nistp384":
                        ((EcdsaKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ecdsa-sha2-nistp521":
                        ((EcdsaKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "sk-ssh-ed25519@openssh.com":
                        ((Ed25519SkKey) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    // Names decode did not recognise are written by the SeqBlock that decode
                    // created for them.
                    default:
                        ((SeqBlock) this.keyData).write((BinaryBuffer) this.input);
                        break;
                }
                return;
            }
            case 1: {
                // Same framing as the key branch: prepare, stored length, ASCII name bytes, then
                // the signature body.
                prepare();
                ((BinaryBuffer) this.input).writeUnsignedInt(this.length);
                ((BinaryBuffer) this.input).writeBytes(((String) this.payload).getBytes(Charset.forName("ASCII")));
                String algorithm = (String) this.payload;
                switch (algorithm) {
                    case "ssh-dss":
                        ((MenuItemHolder) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-rsa":
                        ((RsaSignatureField) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "webauthn-sk-ecdsa-sha2-nistp256@openssh.com":
                        ((SequenceMessage) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-ed25519":
                        ((Ed25519Signature) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "rsa-sha2-256":
                        ((RsaSignatureField) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "rsa-sha2-512":
                        ((RsaSignatureField) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa87-p384":
                        ((RangeCheckedBlock) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa-44":
                        ((SequencedPayload2) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa-65":
                        ((SequencedPayload2) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa-87":
                        ((SequencedPayload2) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-ed448":
                        ((SelectionActionMode) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ssh-mldsa44-ed25519":
                        ((SequencedPayload2) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "webauthn-sk-ecdsa-sha2-nistp256-cert-v01@openssh.com":
                        ((SequenceMessage) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((EcdsaSkSignature) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ecdsa-sha2-nistp256":
                        ((SegmentedBlob) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ecdsa-sha2-nistp384":
                        ((SegmentedBlob) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "ecdsa-sha2-nistp521":
                        ((SegmentedBlob) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    case "sk-ssh-ed25519@openssh.com":
                        ((Ed25519SkSignature) this.keyData).write((BinaryBuffer) this.input);
                        break;
                    // Unknown signature names are written by their SeqBlock, matching decode's
                    // fallback.
                    default:
                        ((SeqBlock) this.keyData).write((BinaryBuffer) this.input);
                        break;
                }
                return;
            }
            // The output buffer is expected to be filled exactly by the length prefix and the
            // entries.
            default:
                prepare();
                ((BinaryBuffer) this.input).writeUnsignedInt(this.length);
                for (int i = 0; i < ((ArrayList) this.payload).size(); i++) {
                    // Finding the buffer already at its end before an entry means there is no room
                    // for it; the mismatch is reported and the remaining entries are not written.
                    // For example, with three entries and the buffer full after two, the report
                    // comes before the third.
                    if (((BinaryBuffer) this.input).isAtEnd()) {
                        JsonRpcErrors.mismatch("extensions", 0, ((BinaryBuffer) this.input).size() - ((BinaryBuffer) this.input).buffer.position());
                        return;
                    }
                    ((ExtensionEntry) ((ArrayList) this.payload).get(i)).write((BinaryBuffer) this.input);
                }
                // After the last entry the buffer must be exactly at its end; leftover space is
                // reported with its size, so five unused bytes give mismatch("extensions", 0, 5).
                if (((BinaryBuffer) this.input).isAtEnd()) {
                    return;
                }
                JsonRpcErrors.mismatch("extensions", 0, ((BinaryBuffer) this.input).size() - ((BinaryBuffer) this.input).buffer.position());
                return;
        }
    }

    /**
     * Dispatches to the body's resolve using the same name-to-class table as decode and
     * writeFields; no branch here changes pending or payload.
     */
    @Override
    public final void resolve() {
        switch (this.kind) {
            case 0: {
                String algorithm = (String) this.payload;
                // For key blobs, each name reaches the resolve of the class decode built for it,
                // and unknown names reach SeqBlock.
                switch (algorithm) {
                    case "ssh-dss":
                        ((DssKey) this.keyData).resolve();
                        return;
                    case "ssh-rsa":
                        ((RsaCertKey) this.keyData).resolve();
                        return;
                    case "ssh-ed25519":
                        ((Ed25519Key) this.keyData).resolve();
                        return;
                    case "ssh-mldsa87-p384":
                        ((CompositeMlDsaKey) this.keyData).resolve();
                        return;
                    case "ssh-mldsa-44":
                        ((SequencedPayload) this.keyData).resolve();
                        return;
                    case "ssh-mldsa-65":
                        ((SequencedPayload) this.keyData).resolve();
                        return;
                    case "ssh-mldsa-87":
                        ((SequencedPayload) this.keyData).resolve();
                        return;
                    case "ssh-ed448":
                        ((Ed448Key) this.keyData).resolve();
                        return;
                    case "ssh-mldsa44-ed25519":
                        ((SequencedPayload) this.keyData).resolve();
                        return;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((EcdsaSkKey) this.keyData).resolve();
                        return;
                    case "ecdsa-sha2-nistp256":
                        ((EcdsaKey) this.keyData).resolve();
                        return;
                    case "ecdsa-sha2-nistp384":
                        ((EcdsaKey) this.keyData).resolve();
                        return;
                    case "ecdsa-sha2-nistp521":
                        ((EcdsaKey) this.keyData).resolve();
                        return;
                    case "sk-ssh-ed25519@openssh.com":
                        ((Ed25519SkKey) this.keyData).resolve();
                        return;
                    default:
                        ((SeqBlock) this.keyData).resolve();
                        return;
                }
            }
            case 1: {
                String algorithm = (String) this.payload;
                // For signature blobs, the pairing follows decode's signature table, so a name
                // shared with the key table may resolve through a different class here.
                switch (algorithm) {
                    case "ssh-dss":
                        ((MenuItemHolder) this.keyData).resolve();
                        return;
                    case "ssh-rsa":
                        ((RsaSignatureField) this.keyData).resolve();
                        return;
                    case "webauthn-sk-ecdsa-sha2-nistp256@openssh.com":
                        ((SequenceMessage) this.keyData).resolve();
                        return;
                    case "ssh-ed25519":
                        ((Ed25519Signature) this.keyData).resolve();
                        return;
                    case "rsa-sha2-256":
                        ((RsaSignatureField) this.keyData).resolve();
                        return;
                    case "rsa-sha2-512":
                        ((RsaSignatureField) this.keyData).resolve();
                        return;
                    case "ssh-mldsa87-p384":
                        ((RangeCheckedBlock) this.keyData).resolve();
                        return;
                    case "ssh-mldsa-44":
                        ((SequencedPayload2) this.keyData).resolve();
                        return;
                    case "ssh-mldsa-65":
                        ((SequencedPayload2) this.keyData).resolve();
                        return;
                    case "ssh-mldsa-87":
                        ((SequencedPayload2) this.keyData).resolve();
                        return;
                    case "ssh-ed448":
                        ((SelectionActionMode) this.keyData).resolve();
                        return;
                    case "ssh-mldsa44-ed25519":
                        ((SequencedPayload2) this.keyData).resolve();
                        return;
                    case "webauthn-sk-ecdsa-sha2-nistp256-cert-v01@openssh.com":
                        ((SequenceMessage) this.keyData).resolve();
                        return;
                    case "sk-ecdsa-sha2-nistp256@openssh.com":
                        ((EcdsaSkSignature) this.keyData).resolve();
                        return;
                    case "ecdsa-sha2-nistp256":
                        ((SegmentedBlob) this.keyData).resolve();
                        return;
                    case "ecdsa-sha2-nistp384":
                        ((SegmentedBlob) this.keyData).resolve();
                        return;
                    case "ecdsa-sha2-nistp521":
                        ((SegmentedBlob) this.keyData).resolve();
                        return;
                    case "sk-ssh-ed25519@openssh.com":
                        ((Ed25519SkSignature) this.keyData).resolve();
                        return;
                    default:
                        ((SeqBlock) this.keyData).resolve();
                        return;
                }
            }
            // Extension entries are resolved one by one in list order, including any entry kept
            // after a failed read; an empty list does nothing.
            default:
                for (int i = 0; i < ((ArrayList) this.payload).size(); i++) {
                    ((ExtensionEntry) ((ArrayList) this.payload).get(i)).resolve();
                }
                return;
        }
    }

    /** Writes through writeFields, this structure's write. */
    @Override
    protected void writeSeq() {
        // No extra framing is added around the fields: the output is exactly what writeFields
        // produces, including its mismatch reports and early returns.
        writeFields();
    }
}
