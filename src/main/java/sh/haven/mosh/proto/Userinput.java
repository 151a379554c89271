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

public final class Userinput {
   public static final int KEYSTROKE_FIELD_NUMBER = 2;
   public static final GeneratedMessageLite.GeneratedExtension keystroke;
   public static final int RESIZE_FIELD_NUMBER = 3;
   public static final GeneratedMessageLite.GeneratedExtension resize;

   static {
      Instruction containingType = Instruction.getDefaultInstance();
      Keystroke defaultValue = Keystroke.getDefaultInstance();
      Keystroke messageDefaultInstance = Keystroke.getDefaultInstance();
      WireFormat.FieldType extensionType = WireFormat.FieldType.MESSAGE;
      keystroke = GeneratedMessageLite.newSingularGeneratedExtension(containingType, defaultValue, messageDefaultInstance, null, 2, extensionType, Keystroke.class);
      resize = GeneratedMessageLite.newSingularGeneratedExtension(Instruction.getDefaultInstance(), ResizeMessage.getDefaultInstance(), ResizeMessage.getDefaultInstance(), null, 3, extensionType, ResizeMessage.class);
   }

   private Userinput() {}

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
      registry.add(keystroke);
      registry.add(resize);
   }

   public interface InstructionOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      <T> T getExtension(ExtensionLite<Instruction, T> extension);

      <T> T getExtension(ExtensionLite<Instruction, java.util.List<T>> extension, int index);

      <T> int getExtensionCount(ExtensionLite<Instruction, java.util.List<T>> extension);

      <T> boolean hasExtension(ExtensionLite<Instruction, T> extension);

      @Override
      boolean isInitialized();
   }

   public static final class Instruction extends GeneratedMessageLite.ExtendableMessage<Instruction, Instruction.Builder> implements InstructionOrBuilder {
      private static final Instruction DEFAULT_INSTANCE;
      private static volatile Parser PARSER;
      private byte memoizedIsInitialized = (byte)2;

      static {
         Instruction defaultInstance = new Instruction();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(Instruction.class, defaultInstance);
      }

      private Instruction() {}

      public static Instruction defaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Instruction getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Instruction.Builder newBuilder() {
         return (Instruction.Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Instruction.Builder newBuilder(Instruction instruction) {
         return (Instruction.Builder) DEFAULT_INSTANCE.createBuilder(instruction);
      }

      public static Instruction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Instruction parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static Instruction parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Instruction parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Instruction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Instruction parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static Instruction parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Instruction parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static Instruction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Instruction parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Instruction parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Instruction parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method.ordinal()) {
            case 0:
               return this.memoizedIsInitialized;
            case 1:
               boolean initialized;
               if (arg0 != null) {
                  initialized = true;
               } else {
                  initialized = false;
               }

               this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
               return null;
            case 2:
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\0", null);
            case 3:
               return new Instruction();
            case 4:
               return new Instruction.Builder(0);
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // Parser is created lazily with double-checked locking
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
            default:
               throw new UnsupportedOperationException();
         }
      }

      public static final class Builder extends GeneratedMessageLite.ExtendableBuilder<Instruction, Instruction.Builder> implements InstructionOrBuilder {
         private Builder() {
            super(Instruction.defaultInstance());
         }

         public Builder(int ignored) {
            this();
         }
      }
   }

   public interface KeystrokeOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      ByteString getKeys();

      boolean hasKeys();

      @Override
      boolean isInitialized();
   }

   public static final class Keystroke extends GeneratedMessageLite implements KeystrokeOrBuilder {
      public static final int KEYS_FIELD_NUMBER = 4;
      private static final Keystroke DEFAULT_INSTANCE;
      private static volatile Parser PARSER;
      private int bitField0_;
      private ByteString keys_ = ByteString.EMPTY;

      static {
         Keystroke defaultInstance = new Keystroke();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(Keystroke.class, defaultInstance);
      }

      private Keystroke() {}

      private void clearKeys() {
         this.bitField0_ &= -2;
         this.keys_ = getDefaultInstance().getKeys();
      }

      // Static entry points used by the builder to mutate the wrapped message
      public static void clearKeysOf(Keystroke keystroke) {
         keystroke.clearKeys();
      }

      public static void setKeysOf(Keystroke keystroke, ByteString keys) {
         keystroke.setKeys(keys);
      }

      public static Keystroke defaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Keystroke getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Keystroke.Builder newBuilder() {
         return (Keystroke.Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Keystroke.Builder newBuilder(Keystroke keystroke) {
         return (Keystroke.Builder) DEFAULT_INSTANCE.createBuilder(keystroke);
      }

      public static Keystroke parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Keystroke parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static Keystroke parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Keystroke parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Keystroke parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Keystroke parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static Keystroke parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Keystroke parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static Keystroke parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Keystroke parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Keystroke parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Keystroke parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      private void setKeys(ByteString keys) {
         keys.getClass();
         this.bitField0_ |= 1;
         this.keys_ = keys;
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method.ordinal()) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               Object[] fields = new Object[]{"bitField0_", "keys_"};
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0004\u0004\u0001\0\0\0\u0004\u100a\0", fields);
            case 3:
               return new Keystroke();
            case 4:
               return new Keystroke.Builder(0);
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // Parser is created lazily with double-checked locking
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized (Keystroke.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }

               return parser;
            default:
               throw new UnsupportedOperationException();
         }
      }

      @Override
      public ByteString getKeys() {
         return this.keys_;
      }

      @Override
      public boolean hasKeys() {
         boolean present;
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public static final class Builder extends GeneratedMessageLite.Builder implements Userinput.KeystrokeOrBuilder {
         private Builder() {
            super(Keystroke.defaultInstance());
         }

         public Builder clearKeys() {
            this.copyOnWrite();
            Keystroke.clearKeysOf((Keystroke)this.instance);
            return this;
         }

         @Override
         public ByteString getKeys() {
            return ((Keystroke)this.instance).getKeys();
         }

         @Override
         public boolean hasKeys() {
            return ((Keystroke)this.instance).hasKeys();
         }

         public Builder setKeys(ByteString keys) {
            this.copyOnWrite();
            Keystroke.setKeysOf((Keystroke)this.instance, keys);
            return this;
         }

         public Builder(int ignored) {
            this();
         }
      }
   }

   public interface ResizeMessageOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      int getHeight();

      int getWidth();

      boolean hasHeight();

      boolean hasWidth();

      @Override
      boolean isInitialized();
   }

   public static final class ResizeMessage extends GeneratedMessageLite implements ResizeMessageOrBuilder {
      public static final int HEIGHT_FIELD_NUMBER = 6;
      private static final ResizeMessage DEFAULT_INSTANCE;
      private static volatile Parser PARSER;
      public static final int WIDTH_FIELD_NUMBER = 5;
      private int bitField0_;
      private int height_;
      private int width_;

      static {
         ResizeMessage defaultInstance = new ResizeMessage();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(ResizeMessage.class, defaultInstance);
      }

      private ResizeMessage() {}

      private void clearHeight() {
         this.bitField0_ &= -3;
         this.height_ = 0;
      }

      private void clearWidth() {
         this.bitField0_ &= -2;
         this.width_ = 0;
      }

      // Static entry points used by the builder to mutate the wrapped message
      public static void clearHeightOf(ResizeMessage message) {
         message.clearHeight();
      }

      public static void clearWidthOf(ResizeMessage message) {
         message.clearWidth();
      }

      public static void setHeightOf(ResizeMessage message, int height) {
         message.setHeight(height);
      }

      public static void setWidthOf(ResizeMessage message, int width) {
         message.setWidth(width);
      }

      public static ResizeMessage defaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static ResizeMessage getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static ResizeMessage.Builder newBuilder() {
         return (ResizeMessage.Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static ResizeMessage.Builder newBuilder(ResizeMessage message) {
         return (ResizeMessage.Builder) DEFAULT_INSTANCE.createBuilder(message);
      }

      public static ResizeMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ResizeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static ResizeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResizeMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static ResizeMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ResizeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static ResizeMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ResizeMessage parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static ResizeMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResizeMessage parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static ResizeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResizeMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      private void setHeight(int height) {
         this.bitField0_ |= 2;
         this.height_ = height;
      }

      private void setWidth(int width) {
         this.bitField0_ |= 1;
         this.width_ = width;
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method.ordinal()) {
            case 0:
               return (byte)1;
            case 1:
               return null;
            case 2:
               Object[] fields = new Object[]{"bitField0_", "width_", "height_"};
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0005\u0006\u0002\0\0\0\u0005\u1004\0\u0006\u1004\u0001", fields);
            case 3:
               return new ResizeMessage();
            case 4:
               return new ResizeMessage.Builder(0);
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // Parser is created lazily with double-checked locking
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
            default:
               throw new UnsupportedOperationException();
         }
      }

      @Override
      public int getHeight() {
         return this.height_;
      }

      @Override
      public int getWidth() {
         return this.width_;
      }

      @Override
      public boolean hasHeight() {
         boolean present;
         if ((this.bitField0_ & 2) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      @Override
      public boolean hasWidth() {
         boolean present;
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public static final class Builder extends GeneratedMessageLite.Builder implements Userinput.ResizeMessageOrBuilder {
         private Builder() {
            super(ResizeMessage.defaultInstance());
         }

         public Builder clearHeight() {
            this.copyOnWrite();
            ResizeMessage.clearHeightOf((ResizeMessage)this.instance);
            return this;
         }

         public Builder clearWidth() {
            this.copyOnWrite();
            ResizeMessage.clearWidthOf((ResizeMessage)this.instance);
            return this;
         }

         @Override
         public int getHeight() {
            return ((ResizeMessage)this.instance).getHeight();
         }

         @Override
         public int getWidth() {
            return ((ResizeMessage)this.instance).getWidth();
         }

         @Override
         public boolean hasHeight() {
            return ((ResizeMessage)this.instance).hasHeight();
         }

         @Override
         public boolean hasWidth() {
            return ((ResizeMessage)this.instance).hasWidth();
         }

         public Builder setHeight(int height) {
            this.copyOnWrite();
            ResizeMessage.setHeightOf((ResizeMessage)this.instance, height);
            return this;
         }

         public Builder setWidth(int width) {
            this.copyOnWrite();
            ResizeMessage.setWidthOf((ResizeMessage)this.instance, width);
            return this;
         }

         public Builder(int ignored) {
            this();
         }
      }
   }

   public interface UserMessageOrBuilder extends MessageLiteOrBuilder {
      @Override
      MessageLite getDefaultInstanceForType();

      Userinput.Instruction getInstruction(int index);

      int getInstructionCount();

      List<Userinput.Instruction> getInstructionList();

      @Override
      boolean isInitialized();
   }

   public static final class UserMessage extends GeneratedMessageLite implements UserMessageOrBuilder {
      public static final int INSTRUCTION_FIELD_NUMBER = 1;
      private static final UserMessage DEFAULT_INSTANCE;
      private static volatile Parser PARSER;
      private byte memoizedIsInitialized = (byte)2;
      private Internal.ProtobufList instruction_ = emptyProtobufList();

      static {
         UserMessage defaultInstance = new UserMessage();
         DEFAULT_INSTANCE = defaultInstance;
         GeneratedMessageLite.registerDefaultInstance(UserMessage.class, defaultInstance);
      }

      private UserMessage() {}

      private void addAllInstruction(Iterable<? extends Userinput.Instruction> instructions) {
         this.ensureInstructionIsMutable();
         com.google.protobuf.AbstractMessageLite.addAll(instructions, this.instruction_);
      }

      private void addInstruction(int index, Userinput.Instruction instruction) {
         instruction.getClass();
         this.ensureInstructionIsMutable();
         this.instruction_.add(index, instruction);
      }

      private void addInstruction(Userinput.Instruction instruction) {
         instruction.getClass();
         this.ensureInstructionIsMutable();
         this.instruction_.add(instruction);
      }

      private void clearInstruction() {
         this.instruction_ = emptyProtobufList();
      }

      // Replaces a frozen list with a mutable copy before any change
      private void ensureInstructionIsMutable() {
         Internal.ProtobufList list = this.instruction_;
         if (!list.isModifiable()) {
            this.instruction_ = GeneratedMessageLite.mutableCopy(list);
         }

      }

      // Static entry points used by the builder to mutate the wrapped message
      public static void addAllInstructionOf(UserMessage message, Iterable instructions) {
         message.addAllInstruction(instructions);
      }

      public static void addInstructionAtOf(UserMessage message, int index, Userinput.Instruction instruction) {
         message.addInstruction(index, instruction);
      }

      public static void appendInstructionOf(UserMessage message, Userinput.Instruction instruction) {
         message.addInstruction(instruction);
      }

      public static void clearInstructionOf(UserMessage message) {
         message.clearInstruction();
      }

      public static void removeInstructionAtOf(UserMessage message, int index) {
         message.removeInstruction(index);
      }

      public static void setInstructionAtOf(UserMessage message, int index, Userinput.Instruction instruction) {
         message.setInstruction(index, instruction);
      }

      public static UserMessage defaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static UserMessage getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static UserMessage.Builder newBuilder() {
         return (UserMessage.Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static UserMessage.Builder newBuilder(UserMessage message) {
         return (UserMessage.Builder) DEFAULT_INSTANCE.createBuilder(message);
      }

      public static UserMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static UserMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static UserMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static UserMessage parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static UserMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static UserMessage parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static UserMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static UserMessage parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static UserMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static UserMessage parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static UserMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static UserMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static Parser parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      private void removeInstruction(int index) {
         this.ensureInstructionIsMutable();
         this.instruction_.remove(index);
      }

      private void setInstruction(int index, Userinput.Instruction instruction) {
         instruction.getClass();
         this.ensureInstructionIsMutable();
         this.instruction_.set(index, instruction);
      }

      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch (method.ordinal()) {
            case 0:
               return this.memoizedIsInitialized;
            case 1:
               boolean initialized;
               if (arg0 != null) {
                  initialized = true;
               } else {
                  initialized = false;
               }

               this.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
               return null;
            case 2:
               Object[] fields = new Object[]{"instruction_", Userinput.Instruction.class};
               return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\0\u0001\u0001\u0001\0\u0001\u0001\u0001\u041b", fields);
            case 3:
               return new UserMessage();
            case 4:
               return new UserMessage.Builder(0);
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // Parser is created lazily with double-checked locking
               Parser parser = PARSER;
               if (parser == null) {
                  synchronized (UserMessage.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }

               return parser;
            default:
               throw new UnsupportedOperationException();
         }
      }

      @Override
      public Userinput.Instruction getInstruction(int index) {
         return (Userinput.Instruction)this.instruction_.get(index);
      }

      @Override
      public int getInstructionCount() {
         return this.instruction_.size();
      }

      @Override
      public List<Userinput.Instruction> getInstructionList() {
         return this.instruction_;
      }

      public Userinput.InstructionOrBuilder getInstructionOrBuilder(int index) {
         return (Userinput.InstructionOrBuilder)this.instruction_.get(index);
      }

      public List<? extends Userinput.InstructionOrBuilder> getInstructionOrBuilderList() {
         return this.instruction_;
      }

      public static final class Builder extends GeneratedMessageLite.Builder implements Userinput.UserMessageOrBuilder {
         private Builder() {
            super(UserMessage.defaultInstance());
         }

         public UserMessage.Builder addAllInstruction(Iterable<? extends Userinput.Instruction> instructions) {
            this.copyOnWrite();
            Userinput.UserMessage.addAllInstructionOf((Userinput.UserMessage)this.instance, instructions);
            return this;
         }

         public UserMessage.Builder addInstruction(int index, Userinput.Instruction instruction) {
            this.copyOnWrite();
            Userinput.UserMessage.addInstructionAtOf((Userinput.UserMessage)this.instance, index, instruction);
            return this;
         }

         public UserMessage.Builder addInstruction(int index, Userinput.Instruction.Builder builder) {
            this.copyOnWrite();
            Userinput.UserMessage.addInstructionAtOf((Userinput.UserMessage)this.instance, index, (Userinput.Instruction)builder.build());
            return this;
         }

         public UserMessage.Builder addInstruction(Userinput.Instruction instruction) {
            this.copyOnWrite();
            Userinput.UserMessage.appendInstructionOf((Userinput.UserMessage)this.instance, instruction);
            return this;
         }

         public UserMessage.Builder addInstruction(Userinput.Instruction.Builder builder) {
            this.copyOnWrite();
            Userinput.UserMessage.appendInstructionOf((Userinput.UserMessage)this.instance, (Userinput.Instruction)builder.build());
            return this;
         }

         public UserMessage.Builder clearInstruction() {
            this.copyOnWrite();
            Userinput.UserMessage.clearInstructionOf((Userinput.UserMessage)this.instance);
            return this;
         }

         @Override
         public Userinput.Instruction getInstruction(int index) {
            return ((Userinput.UserMessage)this.instance).getInstruction(index);
         }

         @Override
         public int getInstructionCount() {
            return ((Userinput.UserMessage)this.instance).getInstructionCount();
         }

         @Override
         public List<Userinput.Instruction> getInstructionList() {
            return Collections.unmodifiableList(((Userinput.UserMessage)this.instance).getInstructionList());
         }

         public UserMessage.Builder removeInstruction(int index) {
            this.copyOnWrite();
            Userinput.UserMessage.removeInstructionAtOf((Userinput.UserMessage)this.instance, index);
            return this;
         }

         public UserMessage.Builder setInstruction(int index, Userinput.Instruction.Builder builder) {
            this.copyOnWrite();
            Userinput.UserMessage.setInstructionAtOf((Userinput.UserMessage)this.instance, index, (Userinput.Instruction)builder.build());
            return this;
         }

         public UserMessage.Builder setInstruction(int index, Userinput.Instruction instruction) {
            this.copyOnWrite();
            Userinput.UserMessage.setInstructionAtOf((Userinput.UserMessage)this.instance, index, instruction);
            return this;
         }

         public Builder(int ignored) {
            this();
         }
      }
   }
}
