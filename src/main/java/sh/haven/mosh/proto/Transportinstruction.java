package sh.haven.mosh.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;

public final class Transportinstruction {
  private Transportinstruction() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public  static final class Instruction extends
      GeneratedMessageLite<
          Instruction, Instruction.Builder> implements
      InstructionOrBuilder {
    private Instruction() {
      diff_ = ByteString.EMPTY;
      chaff_ = ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    private int protocolVersion_;
    /**
     * <pre>
     * Protocol version.
     * </pre>
     */
    public boolean hasProtocolVersion() {
      return ((bitField0_ & 1) != 0);
    }
    /**
     * <pre>
     * Protocol version.
     * </pre>
     */
    public int getProtocolVersion() {
      return protocolVersion_;
    }
    private void setProtocolVersion(int value) {
      bitField0_ |= 0x00000001;
      protocolVersion_ = value;
    }
  private void clearProtocolVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      protocolVersion_ = 0;
    }

    public static final int OLD_NUM_FIELD_NUMBER = 2;
    private long oldNum_;
    public boolean hasOldNum() {
      return ((bitField0_ & 2) != 0);
    }
    public long getOldNum() {
      return oldNum_;
    }
    private void setOldNum(long value) {
      bitField0_ |= 0x00000002;
      oldNum_ = value;
    }
  private void clearOldNum() {
      bitField0_ = (bitField0_ & ~0x00000002);
      oldNum_ = 0L;
    }

    public static final int NEW_NUM_FIELD_NUMBER = 3;
    private long newNum_;
    public boolean hasNewNum() {
      return ((bitField0_ & 4) != 0);
    }
    public long getNewNum() {
      return newNum_;
    }
    private void setNewNum(long value) {
      bitField0_ |= 0x00000004;
      newNum_ = value;
    }
  private void clearNewNum() {
      bitField0_ = (bitField0_ & ~0x00000004);
      newNum_ = 0L;
    }

    public static final int ACK_NUM_FIELD_NUMBER = 4;
    private long ackNum_;
    public boolean hasAckNum() {
      return ((bitField0_ & 8) != 0);
    }
    public long getAckNum() {
      return ackNum_;
    }
    private void setAckNum(long value) {
      bitField0_ |= 0x00000008;
      ackNum_ = value;
    }
  private void clearAckNum() {
      bitField0_ = (bitField0_ & ~0x00000008);
      ackNum_ = 0L;
    }

    public static final int THROWAWAY_NUM_FIELD_NUMBER = 5;
    private long throwawayNum_;
    public boolean hasThrowawayNum() {
      return ((bitField0_ & 16) != 0);
    }
    public long getThrowawayNum() {
      return throwawayNum_;
    }
    private void setThrowawayNum(long value) {
      bitField0_ |= 0x00000010;
      throwawayNum_ = value;
    }
  private void clearThrowawayNum() {
      bitField0_ = (bitField0_ & ~0x00000010);
      throwawayNum_ = 0L;
    }

    public static final int DIFF_FIELD_NUMBER = 6;
    private ByteString diff_;
    public boolean hasDiff() {
      return ((bitField0_ & 32) != 0);
    }
    public ByteString getDiff() {
      return diff_;
    }
    private void setDiff(
        ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      diff_ = value;
    }
  private void clearDiff() {
      bitField0_ = (bitField0_ & ~0x00000020);      diff_ = getDefaultInstance().getDiff();
    }

    public static final int CHAFF_FIELD_NUMBER = 7;
    private ByteString chaff_;
    public boolean hasChaff() {
      return ((bitField0_ & 64) != 0);
    }
    public ByteString getChaff() {
      return chaff_;
    }
    private void setChaff(
        ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      chaff_ = value;
    }
  private void clearChaff() {
      bitField0_ = (bitField0_ & ~0x00000040);      chaff_ = getDefaultInstance().getChaff();
    }

    // Static entry points used by the builder to mutate an instance.
    public static void clearAckNumOf(Instruction instruction) {
      instruction.clearAckNum();
    }
    public static void clearChaffOf(Instruction instruction) {
      instruction.clearChaff();
    }
    public static void clearDiffOf(Instruction instruction) {
      instruction.clearDiff();
    }
    public static void clearNewNumOf(Instruction instruction) {
      instruction.clearNewNum();
    }
    public static void clearOldNumOf(Instruction instruction) {
      instruction.clearOldNum();
    }
    public static void clearProtocolVersionOf(Instruction instruction) {
      instruction.clearProtocolVersion();
    }
    public static void clearThrowawayNumOf(Instruction instruction) {
      instruction.clearThrowawayNum();
    }
    public static void setAckNumOf(Instruction instruction, long value) {
      instruction.setAckNum(value);
    }
    public static void setChaffOf(Instruction instruction, ByteString value) {
      instruction.setChaff(value);
    }
    public static void setDiffOf(Instruction instruction, ByteString value) {
      instruction.setDiff(value);
    }
    public static void setNewNumOf(Instruction instruction, long value) {
      instruction.setNewNum(value);
    }
    public static void setOldNumOf(Instruction instruction, long value) {
      instruction.setOldNum(value);
    }
    public static void setProtocolVersionOf(Instruction instruction, int value) {
      instruction.setProtocolVersion(value);
    }
    public static void setThrowawayNumOf(Instruction instruction, long value) {
      instruction.setThrowawayNum(value);
    }
    public static Instruction defaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
    }

    public static Instruction parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Instruction parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Instruction parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Instruction parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Instruction parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Instruction parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Instruction parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Instruction parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Instruction parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Instruction parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Instruction parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Instruction parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Instruction prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            Instruction, Builder> implements
        InstructionOrBuilder {
      // Construct using sh.haven.mosh.proto.Transportinstruction.Instruction.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(int marker) {
        this();
      }


      /**
       * <pre>
       * Protocol version.
       * </pre>
       */
      @Override
      public boolean hasProtocolVersion() {
        return instance.hasProtocolVersion();
      }
      /**
       * <pre>
       * Protocol version.
       * </pre>
       */
      @Override
      public int getProtocolVersion() {
        return instance.getProtocolVersion();
      }
      /**
       * <pre>
       * Protocol version.
       * </pre>
       *
       * @param value The protocolVersion to set.
       * @return This builder for chaining.
       */
      public Builder setProtocolVersion(int value) {
        copyOnWrite();
        Instruction.setProtocolVersionOf(instance, value);
        return this;
      }
      /**
       * <pre>
       * Protocol version.
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearProtocolVersion() {      copyOnWrite();
        Instruction.clearProtocolVersionOf(instance);
        return this;
    }

      @Override
      public boolean hasOldNum() {
        return instance.hasOldNum();
      }
      @Override
      public long getOldNum() {
        return instance.getOldNum();
      }
      /**
       * @param value The oldNum to set.
       * @return This builder for chaining.
       */
      public Builder setOldNum(long value) {
        copyOnWrite();
        Instruction.setOldNumOf(instance, value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOldNum() {      copyOnWrite();
        Instruction.clearOldNumOf(instance);
        return this;
    }

      @Override
      public boolean hasNewNum() {
        return instance.hasNewNum();
      }
      @Override
      public long getNewNum() {
        return instance.getNewNum();
      }
      /**
       * @param value The newNum to set.
       * @return This builder for chaining.
       */
      public Builder setNewNum(long value) {
        copyOnWrite();
        Instruction.setNewNumOf(instance, value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearNewNum() {      copyOnWrite();
        Instruction.clearNewNumOf(instance);
        return this;
    }

      @Override
      public boolean hasAckNum() {
        return instance.hasAckNum();
      }
      @Override
      public long getAckNum() {
        return instance.getAckNum();
      }
      /**
       * @param value The ackNum to set.
       * @return This builder for chaining.
       */
      public Builder setAckNum(long value) {
        copyOnWrite();
        Instruction.setAckNumOf(instance, value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAckNum() {      copyOnWrite();
        Instruction.clearAckNumOf(instance);
        return this;
    }

      @Override
      public boolean hasThrowawayNum() {
        return instance.hasThrowawayNum();
      }
      @Override
      public long getThrowawayNum() {
        return instance.getThrowawayNum();
      }
      /**
       * @param value The throwawayNum to set.
       * @return This builder for chaining.
       */
      public Builder setThrowawayNum(long value) {
        copyOnWrite();
        Instruction.setThrowawayNumOf(instance, value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearThrowawayNum() {      copyOnWrite();
        Instruction.clearThrowawayNumOf(instance);
        return this;
    }

      @Override
      public boolean hasDiff() {
        return instance.hasDiff();
      }
      @Override
      public ByteString getDiff() {
        return instance.getDiff();
      }
      /**
       * @param value The diff to set.
       * @return This builder for chaining.
       */
      public Builder setDiff(ByteString value) {
        copyOnWrite();
        Instruction.setDiffOf(instance, value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDiff() {      copyOnWrite();
        Instruction.clearDiffOf(instance);
        return this;
    }

      @Override
      public boolean hasChaff() {
        return instance.hasChaff();
      }
      @Override
      public ByteString getChaff() {
        return instance.getChaff();
      }
      /**
       * @param value The chaff to set.
       * @return This builder for chaining.
       */
      public Builder setChaff(ByteString value) {
        copyOnWrite();
        Instruction.setChaffOf(instance, value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearChaff() {      copyOnWrite();
        Instruction.clearChaffOf(instance);
        return this;
    }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        // new mutable instance
        case 3: {
          return new Instruction();
        }
        // new builder
        case 4: {
          return new Builder();
        }
        // message schema info
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "protocolVersion_",
              "oldNum_",
              "newNum_",
              "ackNum_",
              "throwawayNum_",
              "diff_",
              "chaff_",
            };
            String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b" +
                "\u0000\u0002\u1003\u0001\u0003\u1003\u0002\u0004\u1003\u0003\u0005\u1003" +
                "\u0004\u0006\u100a\u0005\u0007\u100a\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // default instance
        case 5: {
          return DEFAULT_INSTANCE;
        }
        // lazily created parser
        case 6: {
          Parser<Instruction> parser = PARSER;
          if (parser == null) {
            synchronized (Instruction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      // memoized initialization state: always initialized
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Instruction DEFAULT_INSTANCE;
    static {
      Instruction defaultInstance = new Instruction();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.
          registerDefaultInstance(Instruction.class, defaultInstance);
    }

    public static Instruction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<Instruction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser<Instruction> PARSER;
  }


  public interface InstructionOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * Protocol version.
     * </pre>
     *
     * @return Whether the protocolVersion field is set.
     */
    boolean hasProtocolVersion();
    /**
     * <pre>
     * Protocol version.
     * </pre>
     *
     * @return The protocolVersion.
     */
    int getProtocolVersion();

    /**
     * @return Whether the oldNum field is set.
     */
    boolean hasOldNum();
    /**
     * @return The oldNum.
     */
    long getOldNum();

    /**
     * @return Whether the newNum field is set.
     */
    boolean hasNewNum();
    /**
     * @return The newNum.
     */
    long getNewNum();

    /**
     * @return Whether the ackNum field is set.
     */
    boolean hasAckNum();
    /**
     * @return The ackNum.
     */
    long getAckNum();

    /**
     * @return Whether the throwawayNum field is set.
     */
    boolean hasThrowawayNum();
    /**
     * @return The throwawayNum.
     */
    long getThrowawayNum();

    /**
     * @return Whether the diff field is set.
     */
    boolean hasDiff();
    /**
     * @return The diff.
     */
    ByteString getDiff();

    /**
     * @return Whether the chaff field is set.
     */
    boolean hasChaff();
    /**
     * @return The chaff.
     */
    ByteString getChaff();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

}
