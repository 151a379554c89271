package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class EntryListParser extends PacketBase {
    public List items;
    public final byte kind;
    public PacketBase parentNode;
    public PacketBase otherNode;

    public EntryListParser(BinaryBuffer buffer, PacketBase parentNode, PacketBase otherNode, byte kind) {
        super(buffer);
        this.kind = kind;
        this.parentNode = parentNode;
        this.otherNode = otherNode;
    }

    @Override
    public final void validateBody() {
        byte b = kind;
        switch (b) {
            case 0:
                for (int m = 0; m < ((ArrayList) items).size(); m++) {
                    OpenSshCertificate principalsList = ((ActionBarMenuDelegate) ((ArrayList) items).get(m)).menuDelegate;
                    OpenSshCertificate keysList = (OpenSshCertificate) otherNode;
                    ArrayList list = (ArrayList) items;
                    if (principalsList != keysList) {
                        ProtocolErrors.fail(
                                "entries",
                                keysList,
                                ((ActionBarMenuDelegate) list.get(m)).menuDelegate);
                        return;
                    }
                    if (((ActionBarMenuDelegate) list.get(m)).itemView != this) {
                        ProtocolErrors.fail(
                                "entries",
                                this,
                                ((ActionBarMenuDelegate) ((ArrayList) items).get(m)).itemView);
                        return;
                    }
                }
                dirty = false;
                return;
            case 1:
                for (int n = 0; n < ((ArrayList) items).size(); n++) {
                }
                dirty = false;
                return;
            default:
                for (int l = 0; l < ((List) items).size(); l++) {
                    if (BinaryBuffer.indexOf(
                            ((String) ((List) items).get(l)).getBytes(Charset.forName("ASCII")),
                            (byte) 44)
                            != -1) {
                        ProtocolErrors.fail(
                                "data",
                                -1,
                                BinaryBuffer.indexOf(
                                        ((String) ((List) items)
                                                .get(l))
                                                .getBytes(Charset.forName("ASCII")),
                                        (byte) 44));
                        return;
                    }
                }
                dirty = false;
                return;
        }
    }

    @Override
    public final void verifyBody() {
        byte b = kind;
        switch (b) {
            case 0:
                for (int j = 0; j < ((ArrayList) items).size(); j++) {
                    ((ActionBarMenuDelegate) ((ArrayList) items).get(j)).verifyBody();
                }
                return;
            case 1:
                for (int k = 0; k < ((ArrayList) items).size(); k++) {
                    ((SeqBlock) ((ArrayList) items).get(k)).getClass();
                }
                return;
            default:
                for (int i = 0; i < ((List) items).size(); i++) {
                }
                return;
        }
    }

    @Override
    public final void encodeBody() {
        byte b = kind;
        int i = 0;
        switch (b) {
            case 0:
                prepare();
                Integer expected = 0;
                while (true) {
                    int size = ((ArrayList) items).size();
                    BinaryBuffer buf = (BinaryBuffer) source;
                    if (i >= size) {
                        if (!buf.isAtEnd()) {
                            ProtocolErrors.fail(
                                    "entries",
                                    expected,
                                    ((BinaryBuffer) source)
                                            .size()
                                            - ((BinaryBuffer) source)
                                                    .buffer
                                                    .position());
                            break;
                        } else {
                            return;
                        }
                    } else {
                        if (buf.isAtEnd()) {
                            ProtocolErrors.fail(
                                    "entries",
                                    expected,
                                    ((BinaryBuffer) source)
                                            .size()
                                            - ((BinaryBuffer) source)
                                                    .buffer
                                                    .position());
                            break;
                        }
                        ((ActionBarMenuDelegate) ((ArrayList) items).get(i))
                                .readFrom((BinaryBuffer) source);
                        i++;
                    }
                }
                return;
            case 1:
                prepare();
                Integer expected2 = 0;
                while (true) {
                    int size2 = ((ArrayList) items).size();
                    BinaryBuffer buf2 = (BinaryBuffer) source;
                    if (i >= size2) {
                        if (!buf2.isAtEnd()) {
                            ProtocolErrors.fail(
                                    "values",
                                    expected2,
                                    ((BinaryBuffer) source)
                                            .size()
                                            - ((BinaryBuffer) source)
                                                    .buffer
                                                    .position());
                            break;
                        } else {
                            return;
                        }
                    } else {
                        if (buf2.isAtEnd()) {
                            ProtocolErrors.fail(
                                    "values",
                                    expected2,
                                    ((BinaryBuffer) source)
                                            .size()
                                            - ((BinaryBuffer) source)
                                                    .buffer
                                                    .position());
                            break;
                        }
                        ((SeqBlock) ((ArrayList) items).get(i))
                                .readFrom((BinaryBuffer) source);
                        i++;
                    }
                }
                return;
            default:
                prepare();
                Integer expected3 = 0;
                while (true) {
                    int size3 = ((List) items).size();
                    BinaryBuffer buf3 = (BinaryBuffer) source;
                    if (i >= size3) {
                        if (!buf3.isAtEnd()) {
                            ProtocolErrors.fail(
                                    "data",
                                    expected3,
                                    ((BinaryBuffer) source)
                                            .size()
                                            - ((BinaryBuffer) source)
                                                    .buffer
                                                    .position());
                            break;
                        } else {
                            return;
                        }
                    } else {
                        if (buf3.isAtEnd()) {
                            ProtocolErrors.fail(
                                    "data",
                                    expected3,
                                    ((BinaryBuffer) source)
                                            .size()
                                            - ((BinaryBuffer) source)
                                                    .buffer
                                                    .position());
                            break;
                        }
                        ((BinaryBuffer) source)
                                .writeBytes(
                                        ((String) ((List) items)
                                                .get(i))
                                                .getBytes(
                                                        Charset.forName("ASCII")));
                        // entries are separated by commas
                        if (!((BinaryBuffer) source).isAtEnd()) {
                            ((BinaryBuffer) source).writeByte(44);
                        }
                        i++;
                    }
                }
                return;
        }
    }

    public final void readEntries() {
        byte b = kind;
        switch (b) {
            case 0:
                items = new ArrayList();
                while (!((BinaryBuffer) source).isAtEnd()) {
                    BinaryBuffer entryBuffer = (BinaryBuffer) source;
                    OpenSshCertificate certificate = (OpenSshCertificate) otherNode;
                    ActionBarMenuDelegate actionBarMenuDelegate = new ActionBarMenuDelegate(entryBuffer);
                    actionBarMenuDelegate.itemView = this;
                    actionBarMenuDelegate.menuDelegate = certificate;
                    try {
                        (actionBarMenuDelegate.presenter =
                                        new LengthPrefixedString((BinaryBuffer) actionBarMenuDelegate.source, (byte) 0))
                                .decodeValue();
                        (actionBarMenuDelegate.callbacks =
                                        new SeqBlock((BinaryBuffer) actionBarMenuDelegate.source))
                                .readPayload();
                        actionBarMenuDelegate.dirty = false;
                    } finally {
                        ((ArrayList) items).add(actionBarMenuDelegate);
                    }
                }
                dirty = false;
                return;
            case 1:
                items = new ArrayList();
                while (!((BinaryBuffer) source).isAtEnd()) {
                    SeqBlock seqBlock = new SeqBlock((BinaryBuffer) source);
                    try {
                        seqBlock.readPayload();
                    } finally {
                        ((ArrayList) items).add(seqBlock);
                    }
                }
                dirty = false;
                return;
            default:
                items = new ArrayList();
                while (!((BinaryBuffer) source).isAtEnd()) {
                    ((List) items)
                            .add(
                                    new String(
                                            ((BinaryBuffer) source)
                                                    .readUntil((byte) 44, false),
                                            StandardCharsets.US_ASCII));
                }
                dirty = false;
                return;
        }
    }

    public EntryListParser(BinaryBuffer buffer) {
        super(buffer);
        this.kind = 1;
    }

    /** Writes through encodeBody, this structure's write. */
    @Override
    protected void writeSeq() {
        encodeBody();
    }

    public final void addEntry(BinaryBuffer io) { writeTo(io); }
}
