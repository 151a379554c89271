package sh.haven.mosh.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.ExtensionLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;

public final class Hostinput {

    public static final int ECHOACK_FIELD_NUMBER = 7;
    public static final int HOSTBYTES_FIELD_NUMBER = 2;
    public static final int RESIZE_FIELD_NUMBER = 3;
    public static final GeneratedMessageLite.GeneratedExtension echoack;
    public static final GeneratedMessageLite.GeneratedExtension hostbytes;
    public static final GeneratedMessageLite.GeneratedExtension resize;

    static {
        Instruction containingType = Instruction.getDefaultInstance();
        HostBytes defaultInstance = HostBytes.getDefaultInstance();
        HostBytes defaultInstance2 = HostBytes.getDefaultInstance();
        WireFormat.FieldType fieldType = WireFormat.FieldType.MESSAGE;
        hostbytes = GeneratedMessageLite.newSingularGeneratedExtension(containingType, defaultInstance, defaultInstance2, null, 2, fieldType, HostBytes.class);
        resize = GeneratedMessageLite.newSingularGeneratedExtension(Instruction.getDefaultInstance(), ResizeMessage.getDefaultInstance(), ResizeMessage.getDefaultInstance(), null, 3, fieldType, ResizeMessage.class);
        echoack = GeneratedMessageLite.newSingularGeneratedExtension(Instruction.getDefaultInstance(), EchoAck.getDefaultInstance(), EchoAck.getDefaultInstance(), null, 7, fieldType, EchoAck.class);
    }

    private Hostinput() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
        extensionRegistry.add(hostbytes);
        extensionRegistry.add(resize);
        extensionRegistry.add(echoack);
    }

    public interface EchoAckOrBuilder extends MessageLiteOrBuilder {
        long getEchoAckNum();

        boolean hasEchoAckNum();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class HostBytes extends GeneratedMessageLite implements HostBytesOrBuilder {
        public static final int HOSTSTRING_FIELD_NUMBER = 4;
        private static final HostBytes DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private int bitField0_;
        private ByteString hoststring_ = ByteString.EMPTY;

        private HostBytes() {
        }

        public static HostBytes defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void clearHoststringIn(HostBytes hostBytes) {
            hostBytes.clearHoststring();
        }

        public static void setHoststringIn(HostBytes hostBytes, ByteString byteString) {
            hostBytes.setHoststring(byteString);
        }

        private void clearHoststring() {
            this.bitField0_ &= -2;
            this.hoststring_ = getDefaultInstance().getHoststring();
        }

        private void setHoststring(ByteString byteString) {
            byteString.getClass();
            this.bitField0_ |= 1;
            this.hoststring_ = byteString;
        }

        @Override
        public boolean hasHoststring() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public ByteString getHoststring() {
            return this.hoststring_;
        }

        public static HostBytes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object argument, Object extra) {
            Object[] fields;
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 2) {
                fields = new Object[]{"bitField0_", "hoststring_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0004\u0004\u0001\u0000\u0000\u0000\u0004\u100a\u0000", fields);
            } else if (ordinal == 3) {
                return new HostBytes();
            } else {
                if (ordinal == 4) {
                    return new Builder(0);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HostBytes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        static {
            HostBytes hostBytes = new HostBytes();
            DEFAULT_INSTANCE = hostBytes;
            GeneratedMessageLite.registerDefaultInstance(HostBytes.class, hostBytes);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements HostBytesOrBuilder {
            // Used by dynamicMethod to create a new builder.
            public Builder(int unused) {
                this();
            }

            private Builder() {
                super(HostBytes.defaultInstance());
            }

            @Override
            public boolean hasHoststring() {
                return ((HostBytes) this.instance).hasHoststring();
            }

            @Override
            public ByteString getHoststring() {
                return ((HostBytes) this.instance).getHoststring();
            }

            public Builder setHoststring(ByteString byteString) {
                copyOnWrite();
                HostBytes.setHoststringIn((HostBytes) this.instance, byteString);
                return this;
            }

            public Builder clearHoststring() {
                copyOnWrite();
                HostBytes.clearHoststringIn((HostBytes) this.instance);
                return this;
            }
        }

        public static Builder newBuilder(HostBytes hostBytes) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(hostBytes);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HostBytes parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static HostBytes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static HostBytes parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static HostBytes parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static HostBytes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static HostBytes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static HostBytes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HostBytes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HostBytes parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static HostBytes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static HostBytes parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
        }

        public static HostBytes parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HostBytesOrBuilder extends MessageLiteOrBuilder {
        ByteString getHoststring();

        boolean hasHoststring();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class EchoAck extends GeneratedMessageLite implements EchoAckOrBuilder {
        public static final int ECHO_ACK_NUM_FIELD_NUMBER = 8;
        private static final EchoAck DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private int bitField0_;
        private long echoAckNum_;

        private EchoAck() {
        }

        public static EchoAck defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void clearEchoAckNumIn(EchoAck echoAck) {
            echoAck.clearEchoAckNum();
        }

        public static void setEchoAckNumIn(EchoAck echoAck, long echoAckNum) {
            echoAck.setEchoAckNum(echoAckNum);
        }

        private void clearEchoAckNum() {
            this.bitField0_ &= -2;
            this.echoAckNum_ = 0;
        }

        private void setEchoAckNum(long echoAckNum) {
            this.bitField0_ |= 1;
            this.echoAckNum_ = echoAckNum;
        }

        @Override
        public boolean hasEchoAckNum() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public long getEchoAckNum() {
            return this.echoAckNum_;
        }

        public static EchoAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object argument, Object extra) {
            Object[] fields;
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 2) {
                fields = new Object[]{"bitField0_", "echoAckNum_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\b\b\u0001\u0000\u0000\u0000\b\u1003\u0000", fields);
            } else if (ordinal == 3) {
                return new EchoAck();
            } else {
                if (ordinal == 4) {
                    return new Builder(0);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EchoAck.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        static {
            EchoAck echoAck = new EchoAck();
            DEFAULT_INSTANCE = echoAck;
            GeneratedMessageLite.registerDefaultInstance(EchoAck.class, echoAck);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements EchoAckOrBuilder {
            // Used by dynamicMethod to create a new builder.
            public Builder(int unused) {
                this();
            }

            private Builder() {
                super(EchoAck.defaultInstance());
            }

            @Override
            public boolean hasEchoAckNum() {
                return ((EchoAck) this.instance).hasEchoAckNum();
            }

            @Override
            public long getEchoAckNum() {
                return ((EchoAck) this.instance).getEchoAckNum();
            }

            public Builder setEchoAckNum(long echoAckNum) {
                copyOnWrite();
                EchoAck.setEchoAckNumIn((EchoAck) this.instance, echoAckNum);
                return this;
            }

            public Builder clearEchoAckNum() {
                copyOnWrite();
                EchoAck.clearEchoAckNumIn((EchoAck) this.instance);
                return this;
            }
        }

        public static Builder newBuilder(EchoAck echoAck) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(echoAck);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static EchoAck parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EchoAck parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static EchoAck parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static EchoAck parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static EchoAck parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static EchoAck parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static EchoAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EchoAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EchoAck parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static EchoAck parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static EchoAck parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
        }

        public static EchoAck parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HostMessageOrBuilder extends MessageLiteOrBuilder {
        Instruction getInstruction(int i);

        int getInstructionCount();

        List<Instruction> getInstructionList();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class ResizeMessage extends GeneratedMessageLite implements ResizeMessageOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 6;
        public static final int WIDTH_FIELD_NUMBER = 5;
        private static final ResizeMessage DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private int bitField0_;
        private int height_;
        private int width_;

        private ResizeMessage() {
        }

        public static ResizeMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void clearHeightIn(ResizeMessage resizeMessage) {
            resizeMessage.clearHeight();
        }

        public static void clearWidthIn(ResizeMessage resizeMessage) {
            resizeMessage.clearWidth();
        }

        public static void setHeightIn(ResizeMessage resizeMessage, int i) {
            resizeMessage.setHeight(i);
        }

        public static void setWidthIn(ResizeMessage resizeMessage, int i) {
            resizeMessage.setWidth(i);
        }

        private void clearWidth() {
            this.bitField0_ &= -2;
            this.width_ = 0;
        }

        private void setWidth(int i) {
            this.bitField0_ |= 1;
            this.width_ = i;
        }

        @Override
        public boolean hasWidth() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getWidth() {
            return this.width_;
        }

        private void clearHeight() {
            this.bitField0_ &= -3;
            this.height_ = 0;
        }

        private void setHeight(int i) {
            this.bitField0_ |= 2;
            this.height_ = i;
        }

        @Override
        public boolean hasHeight() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getHeight() {
            return this.height_;
        }

        public static ResizeMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object argument, Object extra) {
            Object[] fields;
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 1) {
                return null;
            }
            if (ordinal == 2) {
                fields = new Object[]{"bitField0_", "width_", "height_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0005\u0006\u0002\u0000\u0000\u0000\u0005\u1004\u0000\u0006\u1004\u0001", fields);
            } else if (ordinal == 3) {
                return new ResizeMessage();
            } else {
                if (ordinal == 4) {
                    return new Builder(0);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ResizeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        static {
            ResizeMessage resizeMessage = new ResizeMessage();
            DEFAULT_INSTANCE = resizeMessage;
            GeneratedMessageLite.registerDefaultInstance(ResizeMessage.class, resizeMessage);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements ResizeMessageOrBuilder {
            // Used by dynamicMethod to create a new builder.
            public Builder(int unused) {
                this();
            }

            private Builder() {
                super(ResizeMessage.defaultInstance());
            }

            @Override
            public boolean hasWidth() {
                return ((ResizeMessage) this.instance).hasWidth();
            }

            @Override
            public int getWidth() {
                return ((ResizeMessage) this.instance).getWidth();
            }

            public Builder setWidth(int i) {
                copyOnWrite();
                ResizeMessage.setWidthIn((ResizeMessage) this.instance, i);
                return this;
            }

            public Builder clearWidth() {
                copyOnWrite();
                ResizeMessage.clearWidthIn((ResizeMessage) this.instance);
                return this;
            }

            @Override
            public boolean hasHeight() {
                return ((ResizeMessage) this.instance).hasHeight();
            }

            @Override
            public int getHeight() {
                return ((ResizeMessage) this.instance).getHeight();
            }

            public Builder setHeight(int i) {
                copyOnWrite();
                ResizeMessage.setHeightIn((ResizeMessage) this.instance, i);
                return this;
            }

            public Builder clearHeight() {
                copyOnWrite();
                ResizeMessage.clearHeightIn((ResizeMessage) this.instance);
                return this;
            }
        }

        public static Builder newBuilder(ResizeMessage resizeMessage) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(resizeMessage);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ResizeMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ResizeMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ResizeMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ResizeMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ResizeMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ResizeMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ResizeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResizeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResizeMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ResizeMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ResizeMessage parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
        }

        public static ResizeMessage parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ResizeMessageOrBuilder extends MessageLiteOrBuilder {
        int getHeight();

        int getWidth();

        boolean hasHeight();

        boolean hasWidth();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface InstructionOrBuilder extends MessageLiteOrBuilder {
        <T> T getExtension(ExtensionLite<Instruction, T> extensionDescriptor);

        <T> T getExtension(ExtensionLite<Instruction, java.util.List<T>> extensionDescriptor, int i);

        <T> int getExtensionCount(ExtensionLite<Instruction, java.util.List<T>> extensionDescriptor);

        <T> boolean hasExtension(ExtensionLite<Instruction, T> extensionDescriptor);

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class Instruction extends GeneratedMessageLite.ExtendableMessage<Instruction, Instruction.Builder> implements InstructionOrBuilder {
        private static final Instruction DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private byte memoizedIsInitialized = 2;

        static {
            Instruction instruction = new Instruction();
            DEFAULT_INSTANCE = instruction;
            GeneratedMessageLite.registerDefaultInstance(Instruction.class, instruction);
        }

        private Instruction() {
        }

        public static Instruction defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Instruction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object argument, Object extra) {
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return this.memoizedIsInitialized;
            }
            if (ordinal == 1) {
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            }
            if (ordinal == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            } else if (ordinal == 3) {
                return new Instruction();
            } else {
                if (ordinal == 4) {
                    return new Builder(0);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Instruction.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<Instruction, Builder> implements InstructionOrBuilder {
            // Used by dynamicMethod to create a new builder.
            public Builder(int unused) {
                this();
            }

            private Builder() {
                super(Instruction.defaultInstance());
            }
        }

        public static Builder newBuilder(Instruction instruction) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(instruction);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Instruction parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Instruction parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Instruction parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Instruction parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Instruction parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Instruction parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Instruction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Instruction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Instruction parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Instruction parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Instruction parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
        }

        public static Instruction parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class HostMessage extends GeneratedMessageLite implements HostMessageOrBuilder {
        public static final int INSTRUCTION_FIELD_NUMBER = 1;
        private static final HostMessage DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        private byte memoizedIsInitialized = 2;
        private Internal.ProtobufList instruction_ = GeneratedMessageLite.emptyProtobufList();

        private HostMessage() {
        }

        public static HostMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void addAllInstructionIn(HostMessage hostMessage, Iterable iterable) {
            hostMessage.addAllInstruction(iterable);
        }

        public static void addInstructionAt(HostMessage hostMessage, int i, Instruction instruction) {
            hostMessage.addInstruction(i, instruction);
        }

        public static void addInstructionIn(HostMessage hostMessage, Instruction instruction) {
            hostMessage.addInstruction(instruction);
        }

        public static void clearInstructionIn(HostMessage hostMessage) {
            hostMessage.clearInstruction();
        }

        public static void removeInstructionAt(HostMessage hostMessage, int i) {
            hostMessage.removeInstruction(i);
        }

        public static void setInstructionAt(HostMessage hostMessage, int i, Instruction instruction) {
            hostMessage.setInstruction(i, instruction);
        }

        // Replaces the shared immutable list with a mutable copy before the first change.
        private void ensureInstructionIsMutable() {
            Internal.ProtobufList copyableList = this.instruction_;
            if (!copyableList.isModifiable()) {
                this.instruction_ = GeneratedMessageLite.mutableCopy(copyableList);
            }
        }

        private void addInstruction(Instruction instruction) {
            instruction.getClass();
            ensureInstructionIsMutable();
            this.instruction_.add(instruction);
        }

        private void addInstruction(int i, Instruction instruction) {
            instruction.getClass();
            ensureInstructionIsMutable();
            this.instruction_.add(i, instruction);
        }

        @Override
        public List<Instruction> getInstructionList() {
            return this.instruction_;
        }

        public List<? extends InstructionOrBuilder> getInstructionOrBuilderList() {
            return this.instruction_;
        }

        @Override
        public int getInstructionCount() {
            return this.instruction_.size();
        }

        @Override
        public Instruction getInstruction(int i) {
            return (Instruction) this.instruction_.get(i);
        }

        public InstructionOrBuilder getInstructionOrBuilder(int i) {
            return (InstructionOrBuilder) this.instruction_.get(i);
        }

        private void setInstruction(int i, Instruction instruction) {
            instruction.getClass();
            ensureInstructionIsMutable();
            this.instruction_.set(i, instruction);
        }

        private void addAllInstruction(Iterable<? extends Instruction> iterable) {
            ensureInstructionIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.instruction_);
        }

        private void clearInstruction() {
            this.instruction_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeInstruction(int i) {
            ensureInstructionIsMutable();
            this.instruction_.remove(i);
        }

        public static HostMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object argument, Object extra) {
            Object[] fields;
            int ordinal = methodToInvoke.ordinal();
            if (ordinal == 0) {
                return this.memoizedIsInitialized;
            }
            if (ordinal == 1) {
                this.memoizedIsInitialized = (byte) (argument != null ? 1 : 0);
                return null;
            }
            if (ordinal == 2) {
                fields = new Object[]{"instruction_", Instruction.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001\u0001\u041b", fields);
            } else if (ordinal == 3) {
                return new HostMessage();
            } else {
                if (ordinal == 4) {
                    return new Builder(0);
                }
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw new UnsupportedOperationException();
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HostMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        static {
            HostMessage hostMessage = new HostMessage();
            DEFAULT_INSTANCE = hostMessage;
            GeneratedMessageLite.registerDefaultInstance(HostMessage.class, hostMessage);
        }

        public static final class Builder extends GeneratedMessageLite.Builder implements HostMessageOrBuilder {
            // Used by dynamicMethod to create a new builder.
            public Builder(int unused) {
                this();
            }

            private Builder() {
                super(HostMessage.defaultInstance());
            }

            @Override
            public List<Instruction> getInstructionList() {
                return Collections.unmodifiableList(((HostMessage) this.instance).getInstructionList());
            }

            @Override
            public int getInstructionCount() {
                return ((HostMessage) this.instance).getInstructionCount();
            }

            @Override
            public Instruction getInstruction(int i) {
                return ((HostMessage) this.instance).getInstruction(i);
            }

            public Builder setInstruction(int i, Instruction instruction) {
                copyOnWrite();
                HostMessage.setInstructionAt((HostMessage) this.instance, i, instruction);
                return this;
            }

            public Builder setInstruction(int i, Instruction.Builder builder) {
                copyOnWrite();
                HostMessage.setInstructionAt((HostMessage) this.instance, i, (Instruction) builder.build());
                return this;
            }

            public Builder addInstruction(Instruction instruction) {
                copyOnWrite();
                HostMessage.addInstructionIn((HostMessage) this.instance, instruction);
                return this;
            }

            public Builder addInstruction(int i, Instruction instruction) {
                copyOnWrite();
                HostMessage.addInstructionAt((HostMessage) this.instance, i, instruction);
                return this;
            }

            public Builder addInstruction(Instruction.Builder builder) {
                copyOnWrite();
                HostMessage.addInstructionIn((HostMessage) this.instance, (Instruction) builder.build());
                return this;
            }

            public Builder addInstruction(int i, Instruction.Builder builder) {
                copyOnWrite();
                HostMessage.addInstructionAt((HostMessage) this.instance, i, (Instruction) builder.build());
                return this;
            }

            public Builder addAllInstruction(Iterable<? extends Instruction> iterable) {
                copyOnWrite();
                HostMessage.addAllInstructionIn((HostMessage) this.instance, iterable);
                return this;
            }

            public Builder clearInstruction() {
                copyOnWrite();
                HostMessage.clearInstructionIn((HostMessage) this.instance);
                return this;
            }

            public Builder removeInstruction(int i) {
                copyOnWrite();
                HostMessage.removeInstructionAt((HostMessage) this.instance, i);
                return this;
            }
        }

        public static Builder newBuilder(HostMessage hostMessage) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(hostMessage);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HostMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static HostMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static HostMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static HostMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static HostMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static HostMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static HostMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HostMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HostMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static HostMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static HostMessage parseFrom(CodedInputStream codedReader) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader);
        }

        public static HostMessage parseFrom(CodedInputStream codedReader, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedReader, extensionRegistry);
        }

        public static Parser parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
