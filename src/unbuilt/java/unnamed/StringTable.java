package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class StringTable extends ProtoMessage {
    private static final StringTable DEFAULT_INSTANCE = new StringTable();
    public static final int STRINGS_FIELD_NUMBER = 1;
    private static volatile ProtoParser PARSER = null;
    private ProtobufList strings_ = ProtobufArrayList.EMPTY_LIST;

    static {
        ProtoMessage.registerDefault(StringTable.class, DEFAULT_INSTANCE);
    }

    public static StringTable getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringTableBuilder newBuilder() {
        return (StringTableBuilder) DEFAULT_INSTANCE.dynamicMethod(5);
    }

    public final void addAllStrings(Iterable iterable) {
        ProtobufList protobufList = this.strings_;
        if (!((ProtobufArrayList) protobufList).modifiable) {
            ProtobufArrayList protobufArrayList = (ProtobufArrayList) protobufList;
            protobufList = protobufArrayList.grow(protobufArrayList.size * 2);
            this.strings_ = protobufList;
        }
        byte[] bytes = ProtoBytes.UTF8;
        if (!(iterable instanceof LazyStringList)) {
            if (iterable instanceof BulkCollection) {
                Collection collection = (Collection) iterable;
                ((ProtobufArrayList) protobufList).addAll(collection);
                return;
            }
            if (iterable instanceof Collection) {
                int addedSize = ((Collection) iterable).size();
                if (protobufList instanceof ArrayList) {
                    ((ArrayList) protobufList).ensureCapacity(((ProtobufArrayList) protobufList).size + addedSize);
                } else if (protobufList instanceof ProtobufArrayList) {
                    ProtobufArrayList protobufArrayList2 = (ProtobufArrayList) protobufList;
                    int required = protobufArrayList2.size + addedSize;
                    Object[] elements = protobufArrayList2.elements;
                    if (required > elements.length) {
                        if (elements.length == 0) {
                            protobufArrayList2.elements = new Object[Math.max(required, 10)];
                        } else {
                            int length;
                            for (length = elements.length; length < required; length = HashCombiner.scaleAndRound(length, 3, 2, 1, 10)) {
                            }
                            protobufArrayList2.elements = Arrays.copyOf(protobufArrayList2.elements, length);
                        }
                    }
                }
            }
            ProtobufArrayList target = (ProtobufArrayList) protobufList;
            int startSize = target.size;
            if (iterable instanceof List && iterable instanceof RandomAccess) {
                List list = (List) iterable;
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Object element = list.get(i);
                    if (element == null) {
                        GeneratedBuilder.handleNullElement(target, startSize);
                        throw null;
                    }
                    target.add(element);
                }
            } else {
                for (Object element : iterable) {
                    if (element == null) {
                        GeneratedBuilder.handleNullElement(target, startSize);
                        throw null;
                    }
                    target.add(element);
                }
            }
            return;
        }
        ((LazyStringList) iterable).getUnderlyingElements();
        ProtoRuntime.handleLazyList();
    }

    @Override
    public final Object dynamicMethod(int i) {
        int method = CodeHelpers.decrementChecked(i);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"strings_"});
        }
        if (method == 3) {
            return new StringTable();
        }
        if (method == 4) {
            return new StringTableBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
            synchronized (StringTable.class) {
                protoParser = PARSER;
                if (protoParser == null) {
                    protoParser = new ProtoMessageParser(DEFAULT_INSTANCE);
                    PARSER = protoParser;
                }
            }
        }
        return protoParser;
    }

    public final ProtobufList getStringsList() {
        return this.strings_;
    }
}
