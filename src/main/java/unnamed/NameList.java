package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An SSH name-list (RFC 4251 section 5): a string of comma-separated ASCII names. */
public final class NameList extends PacketBase {
    public SeqBlock text;
    public List<String> names;

    public NameList(BinaryBuffer buffer, int kind) {
        super(buffer);
    }

    public void decode() {
        text = new SeqBlock(buffer);
        text.readPayload();
        String joined = new String(text.payload, StandardCharsets.US_ASCII);
        names = joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",", -1)));
        clearMarks();
    }

    @Override
    protected void writeSeq() {
        prepare();
        byte[] bytes = String.join(",", names).getBytes(StandardCharsets.US_ASCII);
        SeqBlock block = new SeqBlock(buffer);
        block.payloadLength = bytes.length;
        block.payload = bytes;
        block.writeTo(buffer);
    }
}
