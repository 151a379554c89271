/*
 * Reads, writes and checks an OpenSSH certificate structure held in a BinaryBuffer. decode reads
 * the fields in wire order: the type string, the nonce, a key object chosen by that string,
 * serial, type, key id, then three length-prefixed blobs (principals, critical options,
 * extensions), each parsed as an entry list from its own buffer, with the validity window between
 * the first two blobs, and finally the reserved, signature-key and signature blocks. encode writes
 * the same order, reserving each blob's space in the outer writer and filling it through a child
 * writer. verify checks each child in turn, and validate checks the type and that every entry list
 * points back at this certificate and parentCert. encode starts with ensureNotDirty, and decode
 * and validate are the methods here that clear dirty.
 */
package unnamed;

import java.nio.ByteOrder;

public final class OpenSshCertificate extends PacketBase {

    /**
     * The key object built in decode from header.text; encode and verify cast it back by the same
     * string, so the three switches must list the same cases.
     */
    public PacketBase publicKey;
    public long serial;
    public long certType;
    public SeqBlock keyId;
    public EntryListParser validPrincipals;
    public long validAfter;
    public long validBefore;
    public EntryListParser criticalOptions;
    public EntryListParser extensions;
    public SeqBlock reserved;
    public SeqBlock signatureKey;
    public SeqBlock signature;
    /**
     * Byte counts read before each blob; encode writes them back as stored and reserves exactly
     * that many bytes for the matching entry list.
     */
    public long principalsLength;
    public long criticalOptionsLength;
    public long extensionsLength;
    public byte[] principalsBytes;
    public byte[] criticalOptionsBytes;
    public byte[] extensionsBytes;
    public LengthPrefixedString header;
    /**
     * Enclosing certificate passed to each entry list as otherNode and compared again in validate.
     */
    public OpenSshCertificate parentCert;
    public SeqBlock nonce;

    public void decode () {
        // decode reads from the stream's current position, so the stream must be a BinaryBuffer
        // placed at the start of the certificate.
        BinaryBuffer reader = (BinaryBuffer) stream;
        OpenSshCertificate otherPacket = parentCert;
        // The header is read first because its text selects the key type in the switch below.
        header = new LengthPrefixedString(reader, (byte) 0); header.decodeValue();
         nonce = new SeqBlock(reader);

        nonce.readPayload();
        // Each listed type string builds its key reader on the same buffer, so the key's bytes are
        // consumed in place before the serial; any other string throws ValidationException with
        // path /seq/0.
        switch ((String) header.text) {
            case "ssh-rsa-cert-v01@openssh.com": {
                var key = new TerminalTabsPresenter(reader);
                publicKey = key;
                key.createPresenters();
                break;
            }
            case "ssh-ed25519-cert-v01@openssh.com": {
                final var key = new Ed25519Key(reader);

                publicKey = key;
                key.createPanels();
                break;
            }
            case "ecdsa-sha2-nistp256-cert-v01@openssh.com": {
                var key = new EcdsaKey(reader);

                publicKey = key;
                key.createPanels();
                break;
            }
            case "ecdsa-sha2-nistp384-cert-v01@openssh.com": {
                var key = new EcdsaKey(reader);

                publicKey = key;
                key.createPanels();
                break;
            }
            case "ecdsa-sha2-nistp521-cert-v01@openssh.com": {
                var key = new EcdsaKey(reader);

                publicKey = key;
                key.createPanels();
                break;
            }
            case "sk-ssh-ed25519-cert-v01@openssh.com": {
                var key = new SplitPanelController(reader);

                publicKey = key;
                key.createPanels();
                break;
            }
            case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com": {
                var key = new EcdsaSkKey(reader);

                publicKey = key;
                key.createPanels();
                break;
            }
            default:
                throw new ValidationException(header.text, reader, "/seq/0", (byte) 3);
        }
        // The serial is read as an 8-byte big-endian long.
        serial = reader.buffer.order(ByteOrder.BIG_ENDIAN).getLong();
        certType = reader.readUnsignedInt();
        // Only the values 1 and 2 are accepted; anything else throws with path /seq/4.
        if (!(certType == 1 || certType == 2)) throw new ValidationException(Long.valueOf(certType), reader, "/seq/4", (byte) 3);
        keyId = new SeqBlock(reader);
        keyId.readPayload();
        principalsLength = reader.readUnsignedInt();
        // If the declared length exceeds the bytes left (size minus position), JsonRpcErrors.check
        // is called and decode returns early, leaving the later fields unset and dirty as it was.
        // Example: with 40 bytes left, a length of 50 takes this path.
        if (principalsLength > reader.size() - reader.buffer.position()) {
            JsonRpcErrors.check(principalsLength, reader, "/seq/6");
            return;
        }
        principalsBytes = reader.readBytes(principalsLength);
        // The entry list is parsed from a separate BinaryBuffer built from these bytes, not from
        // the outer reader.
        var principalsStream = new BinaryBuffer(principalsBytes);

        validPrincipals = new EntryListParser(principalsStream);
        // parentNode and otherNode are set before readEntries and are the links that validate
        // later compares with this and parentCert.
        validPrincipals.parentNode = this;
        validPrincipals.otherNode = otherPacket;
        validPrincipals.readEntries();
        validAfter = reader.buffer.order(ByteOrder.BIG_ENDIAN).getLong();
        validBefore = reader.buffer.order(ByteOrder.BIG_ENDIAN).getLong();
        criticalOptionsLength = reader.readUnsignedInt();
        if (criticalOptionsLength > reader.size() - reader.buffer.position()) {
            JsonRpcErrors.check(criticalOptionsLength, reader, "/seq/10");
            return;
        }
        criticalOptionsBytes = reader.readBytes(criticalOptionsLength);
        var criticalOptionsStream = new BinaryBuffer(criticalOptionsBytes);

        // The constructor form sets the same two links that are set by hand for the principals
        // list.
        criticalOptions = new EntryListParser(criticalOptionsStream, this, otherPacket, (byte) 0);
        criticalOptions.readEntries();
        extensionsLength = reader.readUnsignedInt();
        if (extensionsLength > reader.size() - reader.buffer.position()) {
            JsonRpcErrors.check(extensionsLength, reader, "/seq/12");
            return;
        }
        extensionsBytes = reader.readBytes(extensionsLength);
        var extensionsStream = new BinaryBuffer(extensionsBytes);
        extensions = new EntryListParser(extensionsStream, this, otherPacket, (byte) 0);
        extensions.readEntries();
        reserved = new SeqBlock(reader);
        reserved.readPayload();
        signatureKey = new SeqBlock(reader);
        signatureKey.readPayload();
        signature = new SeqBlock(reader);
        signature.readPayload();
        // dirty is cleared only after every field has been read.
        dirty = false;
    }

    @Override
    public final void encode () {
        ensureNotDirty();
        BinaryBuffer writer = (BinaryBuffer) stream;
        header.write(writer);
        nonce.write(writer);
        // A header not listed here falls through without writing any key bytes.
        switch ((String) header.text) {
            case "ssh-rsa-cert-v01@openssh.com": ((TerminalTabsPresenter) publicKey).write(writer); break;
            case "ssh-ed25519-cert-v01@openssh.com": ((Ed25519Key) publicKey).write(writer); break;
            case "ecdsa-sha2-nistp256-cert-v01@openssh.com": ((EcdsaKey) publicKey).write(writer); break;
            case "ecdsa-sha2-nistp384-cert-v01@openssh.com": ((EcdsaKey) publicKey).write(writer); break;
            case "ecdsa-sha2-nistp521-cert-v01@openssh.com": ((EcdsaKey) publicKey).write(writer); break;
            case "sk-ssh-ed25519-cert-v01@openssh.com": ((SplitPanelController) publicKey).write(writer); break;
            case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com": ((EcdsaSkKey) publicKey).write(writer); break;
        }
        writer.buffer.order(ByteOrder.BIG_ENDIAN).putLong(serial);
        writer.writeUnsignedInt(certType);
        keyId.write(writer);
        // For each blob, encode writes the length, creates a child buffer of that size, records
        // the current position, moves the outer writer past the reserved span, and attaches a
        // ChildWriteHandler with that position and an index of 0, 1 or 2 before the entry list
        // writes into the child. Example: position 120 and length 30 leave the writer at 150 for
        // validAfter.
        writer.writeUnsignedInt(principalsLength);
        var subWriter0 = new BinaryBuffer(principalsLength);
        writer.addChild(subWriter0);
        long position = writer.buffer.position();
        writer.seek(writer.buffer.position() + principalsLength);
        subWriter0.parentLink = new ChildWriteHandler(this, position, this, subWriter0, (byte) 0);
        validPrincipals.write(subWriter0);
        writer.buffer.order(ByteOrder.BIG_ENDIAN).putLong(validAfter);
        writer.buffer.order(ByteOrder.BIG_ENDIAN).putLong(validBefore);
        writer.writeUnsignedInt(criticalOptionsLength);
        var subWriter1 = new BinaryBuffer(criticalOptionsLength);
        writer.addChild(subWriter1);
        position = writer.buffer.position();
        writer.seek(writer.buffer.position() + criticalOptionsLength);
        subWriter1.parentLink = new ChildWriteHandler(this, position, this, subWriter1, (byte) 1);
        criticalOptions.write(subWriter1);
        writer.writeUnsignedInt(extensionsLength);
        var subWriter2 = new BinaryBuffer(extensionsLength);
        writer.addChild(subWriter2);
        position = writer.buffer.position();
        writer.seek(writer.buffer.position() + extensionsLength);
        subWriter2.parentLink = new ChildWriteHandler(this, position, this, subWriter2, (byte) 2);
        extensions.write(subWriter2);
        reserved.write(writer);
        signatureKey.write(writer);
        signature.write(writer);
    }

    @Override
    public final void verify () {
        // getClass() on each plain block throws NullPointerException if it was never set, while
        // the key and entry lists run their own checks.
        header.getClass();
        nonce.getClass();
        switch ((String) header.text) {
                case "ssh-rsa-cert-v01@openssh.com": ((TerminalTabsPresenter) publicKey).onDestroyView(); break;
                case "ssh-ed25519-cert-v01@openssh.com": ((Ed25519Key) publicKey).verify(); break;
                case "ecdsa-sha2-nistp256-cert-v01@openssh.com": ((EcdsaKey) publicKey).verify(); break;
                case "ecdsa-sha2-nistp384-cert-v01@openssh.com": ((EcdsaKey) publicKey).verify(); break;
                case "ecdsa-sha2-nistp521-cert-v01@openssh.com": ((EcdsaKey) publicKey).verify(); break;
                case "sk-ssh-ed25519-cert-v01@openssh.com": ((SplitPanelController) publicKey).checkPanels(); break;
                case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com": ((EcdsaSkKey) publicKey).verify(); break;
        }
        keyId.getClass();
        validPrincipals.verify();
        criticalOptions.verify();
        extensions.verify();
        reserved.getClass();
        signatureKey.getClass();
        signature.getClass();
    }

    @Override
    public final void validate () {
        // Every listed type passes with no action, and an unlisted header is not rejected here.
        switch ((String) header.text) {
                case "ssh-rsa-cert-v01@openssh.com": break;
                case "ssh-ed25519-cert-v01@openssh.com": break;
                case "ecdsa-sha2-nistp256-cert-v01@openssh.com": break;
                case "ecdsa-sha2-nistp384-cert-v01@openssh.com": break;
                case "ecdsa-sha2-nistp521-cert-v01@openssh.com": break;
                case "sk-ssh-ed25519-cert-v01@openssh.com": break;
                case "sk-ecdsa-sha2-nistp256-cert-v01@openssh.com": break;
        }
        // Repeats the decode check on certType, with a null reader because no stream is read here.
        if (!(certType == 1 || certType == 2)) throw new ValidationException(Long.valueOf(certType), null, "/seq/4", (byte) 3);
        // Each entry list must have this object as parentNode and parentCert as otherNode; the
        // first mismatch found is reported with its field name, and validate returns with dirty
        // still set. Example: if validPrincipals.otherNode differs from parentCert, "principals"
        // is reported together with parentCert and the node found.
        if (!((OpenSshCertificate) validPrincipals.otherNode == parentCert && (OpenSshCertificate) validPrincipals.parentNode == this)) {
            if (!((OpenSshCertificate) validPrincipals.otherNode == parentCert)) {
                JsonRpcErrors.reportMismatch("principals", parentCert, (OpenSshCertificate) validPrincipals.otherNode);
                return;
            }
            var packet = OpenSshCertificate.this;
            if (!((OpenSshCertificate) validPrincipals.parentNode == packet)) {
                JsonRpcErrors.reportMismatch("principals", packet, (OpenSshCertificate) validPrincipals.parentNode);
                return;
            }
        }
        if (!((OpenSshCertificate) criticalOptions.otherNode == parentCert && (OpenSshCertificate) criticalOptions.parentNode == this)) {
            if (!((OpenSshCertificate) criticalOptions.otherNode == parentCert)) {
                JsonRpcErrors.reportMismatch("critical_options", parentCert, (OpenSshCertificate) criticalOptions.otherNode);
                return;
            }
            var packet = OpenSshCertificate.this;
            if (!((OpenSshCertificate) criticalOptions.parentNode == packet)) {
                JsonRpcErrors.reportMismatch("critical_options", packet, (OpenSshCertificate) criticalOptions.parentNode);
                return;
            }
        }
        if (!((OpenSshCertificate) extensions.otherNode == parentCert && (OpenSshCertificate) extensions.parentNode == this)) {
            if (!((OpenSshCertificate) extensions.otherNode == parentCert)) {
                JsonRpcErrors.reportMismatch("extensions", parentCert, (OpenSshCertificate) extensions.otherNode);
                return;
            }
            var packet = OpenSshCertificate.this;
            if (!((OpenSshCertificate) extensions.parentNode == packet)) {
                JsonRpcErrors.reportMismatch("extensions", packet, (OpenSshCertificate) extensions.parentNode);
                return;
            }
        }
        // dirty is cleared only when all three lists passed.
        dirty = false;
    }

    /**
     * Fields stay null until decode runs or they are set directly.
     */
    public OpenSshCertificate (BinaryBuffer stream) {super(stream);}

    /** Writes through encode, this structure's write. */
    @Override
    protected void writeSeq() {
        encode();
    }
}
