/*
 * Defines four protocol buffer message types and the reflection metadata they share: a required
 * key/value pair of strings, a header of required device and application values plus a list of
 * pairs, a log entry of required values plus a list of pairs, and a post body holding one required
 * header and a list of entries. Bytes come in through each type's PARSER, whose constructor reads
 * tags into an immutable message. Messages are also assembled through a mutable Builder whose
 * buildPartial copies values into a new message. Output goes through writeTo, which first fills
 * the memoised size that nested length prefixes rely on. The static block at the end builds the
 * descriptors and accessor tables that every internalGetFieldAccessorTable reads.
 */
package com.bramenia.common.log.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container for the message classes and the static descriptor state; reading any of its static
 * descriptor fields runs the static block at the bottom, so reflective access through a nested
 * type first builds the descriptors.
 */
public final class CommonLogProto {
  /**
   * Protobuf type {@code KeyValue}
   */
  public static final class KeyValue extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Used by Builder.buildPartial; only unknown fields are taken here, and buildPartial then
     * assigns every field value and the presence bits straight onto the new object.
     */
    public KeyValue(GeneratedMessage.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves key_ and value_ null and presence bits zero; the static block at the end of this
     * class sets the strings to "" on the one instance built this way.
     */
    public KeyValue() {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag. A
     * tag is the field number shifted left three bits OR'd with the wire type, so 10 is (1 << 3) |
     * 2, a length-delimited field 1, and 18 is (2 << 3) | 2, field 2. A field seen twice keeps its
     * last value.
     */
    public KeyValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Absent fields read as empty strings instead of null, so size and write code can
      // dereference them without checks.
      key_ = "";
      value_ = "";
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags of unlisted fields are stored in unknownFields and written back by writeTo,
              // so data from a newer schema survives a read-write round trip; a false return ends
              // the loop at an end-group tag.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // Kept as the raw ByteString with no UTF-8 decoding, so the size and write paths use
              // it directly without converting.
              key_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              value_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching the half-filled message lets Builder.mergeFrom recover the fields read before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps every other I/O failure so callers catch one exception type that also carries the
        // partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so a partial message handed out through an exception
        // also has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Returns the table that maps the descriptor's fields to accessors;
     * ensureFieldAccessorsInitialized resolves them reflectively against the two given classes the
     * first time it is called.
     */
    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommonLogProto.keyValueFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              KeyValue.class, Builder.class);
    }

    /**
     * Shared parser; parsePartialFrom does not check required fields, and the AbstractParser
     * parseFrom variants check isInitialized after it returns and throw if a required field is
     * missing.
     */
    public static Parser<KeyValue> PARSER =
        new AbstractParser<KeyValue>() {
      @Override
      public KeyValue parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new KeyValue(input, extensionRegistry);
      }
    };

    @Override
    public Parser<KeyValue> getParserForType() {
      return PARSER;
    }

    /**
     * Unrecognised fields from parsing or merging; final, and set once in every constructor.
     */
    public final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    // Bit n marks field n + 1 as present.
    public int bitField0_;
    // String fields hold either a String or its UTF-8 ByteString.
    public Object key_;
    public Object value_;

    /**
     * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, 1 means
     * complete; the presence bits never change after construction, so the cached answer stays
     * valid.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Both fields are required. With only key set, bitField0_ is 1 and 1 & 2 is 0, so this
      // returns false and Builder.build throws.
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Fields are written in field-number order and unknown fields last; the sizing call first
     * fills memoizedSerializedSize, which an enclosing writeMessage reads for this message's
     * length prefix.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        Object ref = key_;
        ByteString bytes;
        // The first write of a String value encodes it to UTF-8 and stores the ByteString back in
        // key_, so later writes and size calls skip the encoding; the same swap is done for every
        // string field in this file.
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          key_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(1, bytes);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        Object ref = value_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(2, bytes);
      }
      unknownFields.writeTo(output);
    }

    /**
     * -1 marks the size as not computed yet; any other value is returned as is, which holds
     * because a built message's field values do not change.
     */
    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        Object ref = key_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          key_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(1, bytes);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        Object ref = value_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          value_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(2, bytes);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates to GeneratedMessage, which swaps in a serialised-bytes form when the message goes
     * through Java serialisation.
     */
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public Message.Builder newBuilderForType() { return new Builder(); }
    /**
     * The default instance has no fields set, so a fresh builder is equivalent; otherwise
     * mergeKeyValue copies only the fields marked present.
     */
    @Override
    public Message.Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeKeyValue(this); }

    /**
     * The parent is stored so edits made through the child builder can be reported to the builder
     * that owns it.
     */
    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for {@code KeyValue}.
     */
    public static final class Builder extends
        GeneratedMessage.Builder implements MessageOrBuilder {
      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommonLogProto.keyValueFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                KeyValue.class, Builder.class);
      }

      public Builder() {
        // Only touches the default instance.
        KeyValue defaultInstance = KeyValue.DEFAULT_INSTANCE;
      }

      /**
       * Passing the parent to the superclass links this builder's onChanged notifications to the
       * owning builder.
       */
      public Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        KeyValue defaultInstance = KeyValue.DEFAULT_INSTANCE;
      }

      /**
       * Both fields return to "" with their presence bits cleared, so build throws until key and
       * value are set again.
       */
      @Override
      public Builder clear() {
        super.clear();
        key_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        value_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * buildPartial skips the required-field check, so a builder with missing fields can still be
       * cloned; the copy shares only immutable values with this one.
       */
      @Override
      public Builder clone() {
        return new Builder().mergeKeyValue(buildPartial());
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommonLogProto.keyValueDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return KeyValue.DEFAULT_INSTANCE;
      }

      /**
       * Throws UninitializedMessageException when key or value is missing; callers that accept
       * incomplete data use buildPartial.
       */
      @Override
      public KeyValue build() {
        KeyValue result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied whether or not their bit is set; only the copied presence bits decide
       * what the message serialises and what isInitialized accepts. The builder stays usable
       * afterwards.
       */
      @Override
      public KeyValue buildPartial() {
        KeyValue result = new KeyValue(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.value_ = value_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A KeyValue merges field by field; any other message type goes through the superclass's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof KeyValue) {
          return mergeKeyValue((KeyValue)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields of other overwrite ours and absent ones leave ours unchanged. With key "a"
       * here and other holding only value "b", the result has key "a" and value "b". The default
       * instance is skipped by identity since it has no fields set.
       */
      public Builder mergeKeyValue(KeyValue other) {
        if (other == KeyValue.DEFAULT_INSTANCE) return this;
        if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
          bitField0_ |= 0x00000001;
          key_ = other.key_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
          bitField0_ |= 0x00000002;
          value_ = other.value_;
          onChanged();
        }
        // Unknown fields of both messages are combined rather than replaced.
        this.mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Computed on every call with no cache, because builder fields keep changing.
       */
      @Override
      public final boolean isInitialized() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          return false;
        }
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          return false;
        }
        return true;
      }

      /**
       * If parsing fails, the finally block still merges the partial message into this builder
       * before the exception propagates, so the builder keeps whatever was read up to the failure.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        KeyValue parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (KeyValue) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeKeyValue(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for the builder, in the same bit layout as the message's bitField0_.
       */
      public int bitField0_;

      public Object key_ = "";

      public Object value_ = "";
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Has no presence bits set, so it serialises to zero bytes and fails isInitialized; merge and
     * toBuilder recognise it by identity and treat it as empty.
     */
    public static final KeyValue DEFAULT_INSTANCE = new KeyValue();

    static {
      // Replaces the nulls left by the no-argument constructor, so reads through the default
      // instance see empty strings.
      DEFAULT_INSTANCE.key_ = "";
      DEFAULT_INSTANCE.value_ = "";
    }
  }

  /**
   * Protobuf type {@code Header}
   */
  public static final class Header extends GeneratedMessage implements MessageOrBuilder {
    /**
     * As in KeyValue, only unknown fields are taken here; buildPartial assigns the fields, the
     * list and the presence bits afterwards.
     */
    public Header(GeneratedMessage.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves all fields at Java defaults, extension_ included as null, until the static block
     * calls initFields on the one instance built this way.
     */
    public Header() {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * initFields runs first so absent fields keep defaults. mutable_bitField0_ is local and only
     * records whether extension_ has been swapped for a private ArrayList; repeated fields have no
     * presence bit in the message's own bitField0_.
     */
    public Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is (1 << 3) | 0, a varint for field 1; 16 is field 2 as a varint, and 26
            // through 74 are fields 3 to 9, all length-delimited.
            case 8: {
              bitField0_ |= 0x00000001;
              userId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              device_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              deviceId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              osVersion_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              appVersion_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              model_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              manufacturer_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              // Written through this because it is the only field here named like a Java
              // keyword-adjacent word; the effect is identical to the unqualified assignments
              // around it.
              this.operator_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              phoneNumber_ = input.readBytes();
              break;
            }
            // 81 is (10 << 3) | 1, and wire type 1 is a fixed 64-bit value, which is how doubles
            // are read; 89 and 97 are fields 11 and 12 the same way.
            case 81: {
              bitField0_ |= 0x00000200;
              screenSize_ = input.readDouble();
              break;
            }
            case 89: {
              bitField0_ |= 0x00000400;
              screenWidth_ = input.readDouble();
              break;
            }
            case 97: {
              bitField0_ |= 0x00000800;
              screenHeight_ = input.readDouble();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              imei_ = input.readBytes();
              break;
            }
            // 114 is (14 << 3) | 2, an embedded KeyValue. The list is created on the first
            // element, so a message with none keeps the shared empty list from initFields.
            case 114: {
              if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                extension_ = new ArrayList<KeyValue>();
                mutable_bitField0_ |= 0x00002000;
              }
              // Each element is parsed partially by KeyValue.PARSER; missing required keys or
              // values surface only through this message's isInitialized.
              extension_.add(input.readMessage(KeyValue.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The list is frozen on the failure path too, so a partial message carried by an exception
        // cannot be altered through it.
        if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
          extension_ = Collections.unmodifiableList(extension_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Same lookup as in KeyValue, against the header table that the static block fills with
      // fourteen accessor names.
      return CommonLogProto.headerFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Header.class, Builder.class);
    }

    /**
     * Parses without the required-field check, like the KeyValue parser; the parseFrom variants of
     * AbstractParser add that check.
     */
    public static Parser<Header> PARSER =
        new AbstractParser<Header>() {
      @Override
      public Header parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Header(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Header> getParserForType() {
      return PARSER;
    }

    /**
     * Set in each constructor; the parsing constructor assigns it in its finally block.
     */
    public final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    // Bit n marks field n + 1 as present.
    public int bitField0_;
    public long userId_;
    public int device_;
    // String fields hold either a String or its UTF-8 ByteString.
    public Object deviceId_;
    public Object osVersion_;
    public Object appVersion_;
    public Object model_;
    public Object manufacturer_;
    public Object operator_;
    public Object phoneNumber_;
    public double screenSize_;
    public double screenWidth_;
    public double screenHeight_;
    public Object imei_;
    public List<KeyValue> extension_;

    /**
     * Defaults for every field: 0 for numbers, "" for strings and the shared empty list; used by
     * the parsing constructor and by the default instance.
     */
    public final void initFields() {
      userId_ = 0L;
      device_ = 0;
      deviceId_ = "";
      osVersion_ = "";
      appVersion_ = "";
      model_ = "";
      manufacturer_ = "";
      operator_ = "";
      phoneNumber_ = "";
      screenSize_ = 0D;
      screenWidth_ = 0D;
      screenHeight_ = 0D;
      imei_ = "";
      extension_ = Collections.emptyList();
    }
    /**
     * Same tri-state cache as in KeyValue: -1 unknown, 0 incomplete, 1 complete.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // All thirteen singular fields, bits 0x1 through 0x1000, are required; the list may be
      // empty, but each element must have both key and value.
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000020) == 0x00000020)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000040) == 0x00000040)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000080) == 0x00000080)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000100) == 0x00000100)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000200) == 0x00000200)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000400) == 0x00000400)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000800) == 0x00000800)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00001000) == 0x00001000)) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A single element missing its value fails the whole header, which also makes
      // PostData.isInitialized fail for a post holding it.
      for (int i = 0; i < extension_.size(); i++) {
        if (!extension_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the memoised sizes first, this one and, through computeMessageSize, each list
      // element's, so the length prefixes written for nested messages agree with their contents.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, device_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        Object ref = deviceId_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          deviceId_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(3, bytes);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        Object ref = osVersion_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          osVersion_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(4, bytes);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        Object ref = appVersion_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          appVersion_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(5, bytes);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        Object ref = model_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          model_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(6, bytes);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        Object ref = manufacturer_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          manufacturer_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(7, bytes);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        Object ref = operator_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          operator_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(8, bytes);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        Object ref = phoneNumber_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          phoneNumber_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(9, bytes);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        // Doubles always take eight bytes after the tag, whatever their value.
        output.writeDouble(10, screenSize_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeDouble(11, screenWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeDouble(12, screenHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        Object ref = imei_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          imei_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(13, bytes);
      }
      // Each element is written as its own field-14 record with a length prefix; an empty list
      // writes nothing.
      for (int i = 0; i < extension_.size(); i++) {
        output.writeMessage(14, extension_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      // Example sizes: userId 1 takes 2 bytes (1 tag + 1 varint), each double takes 9 (1 tag + 8),
      // and a negative device value takes 11, because a negative int32 is sign-extended to a
      // 10-byte varint.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, userId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, device_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        Object ref = deviceId_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          deviceId_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(3, bytes);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        Object ref = osVersion_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          osVersion_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(4, bytes);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        Object ref = appVersion_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          appVersion_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(5, bytes);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        Object ref = model_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          model_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(6, bytes);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        Object ref = manufacturer_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          manufacturer_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(7, bytes);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        Object ref = operator_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          operator_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(8, bytes);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        Object ref = phoneNumber_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          phoneNumber_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(9, bytes);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeDoubleSize(10, screenSize_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeDoubleSize(11, screenWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeDoubleSize(12, screenHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        Object ref = imei_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          imei_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(13, bytes);
      }
      // computeMessageSize counts the tag, the length prefix and the element's own
      // getSerializedSize, which that element memoises.
      for (int i = 0; i < extension_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(14, extension_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Paired with writeReplace below so Java serialisation goes through the protobuf bytes.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public Message.Builder newBuilderForType() { return new Builder(); }
    /**
     * Returns the concrete Builder type so the parsing code in PostData can call mergeHeader on
     * the result without a cast.
     */
    @Override
    public Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeHeader(this); }

    /**
     * Used when a Header is edited as a child of another builder, so changes reach the parent.
     */
    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for {@code Header}.
     */
    public static final class Builder extends
        GeneratedMessage.Builder implements MessageOrBuilder {
      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommonLogProto.headerFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Header.class, Builder.class);
      }

      /**
       * When the GeneratedMessage.alwaysUseFieldBuilders flag is set, the list switches at once to
       * the RepeatedFieldBuilder form, with extension_ set to null.
       */
      public Builder() {
        Header defaultInstance = Header.DEFAULT_INSTANCE;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getExtensionFieldBuilder();
        }
      }

      /**
       * Same start-up as the no-argument constructor, with the parent linked first so the field
       * builder created here reports changes to it.
       */
      public Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        Header defaultInstance = Header.DEFAULT_INSTANCE;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getExtensionFieldBuilder();
        }
      }
      /**
       * Resets the thirteen singular fields and their presence bits; the list is reset in
       * whichever form currently holds it.
       */
      @Override
      public Builder clear() {
        super.clear();
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        device_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        deviceId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        osVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        appVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        manufacturer_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        operator_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        phoneNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        screenSize_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000200);
        screenWidth_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000400);
        screenHeight_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000800);
        imei_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        // Once the field builder exists it owns the elements and extension_ is null, so the list
        // must be cleared there instead of replaced.
        if (extensionBuilder_ == null) {
          extension_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00002000);
        } else {
          extensionBuilder_.clear();
        }
        return this;
      }

      @Override
      public Builder clone() {
        // Like KeyValue.clone, goes through buildPartial so incomplete headers can be copied.
        return new Builder().mergeHeader(buildPartial());
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommonLogProto.headerDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return Header.DEFAULT_INSTANCE;
      }

      /**
       * Throws if any of the thirteen required fields is missing or any list element lacks a key
       * or value.
       */
      @Override
      public Header build() {
        Header result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Singular values are copied as is; the list is handed over either as a frozen list or as
       * built by the field builder.
       */
      @Override
      public Header buildPartial() {
        Header result = new Header(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.device_ = device_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.deviceId_ = deviceId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.osVersion_ = osVersion_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.appVersion_ = appVersion_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.manufacturer_ = manufacturer_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.operator_ = operator_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.phoneNumber_ = phoneNumber_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.screenSize_ = screenSize_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.screenWidth_ = screenWidth_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.screenHeight_ = screenHeight_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.imei_ = imei_;
        // Wrapping the list and clearing bit 0x2000 makes the message and builder share one
        // read-only list; the next builder edit copies it first through ensureExtensionIsMutable,
        // so the built header's list never changes.
        if (extensionBuilder_ == null) {
          if (((bitField0_ & 0x00002000) == 0x00002000)) {
            extension_ = Collections.unmodifiableList(extension_);
            bitField0_ = (bitField0_ & ~0x00002000);
          }
          result.extension_ = extension_;
        } else {
          result.extension_ = extensionBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages merge field by field; others go through the superclass's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Header) {
          return mergeHeader((Header)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present singular fields in other overwrite ours and the list is appended. Each copy calls
       * onChanged so a parent builder learns of it.
       */
      public Builder mergeHeader(Header other) {
        if (other == Header.DEFAULT_INSTANCE) return this;
        if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
          bitField0_ |= 0x00000001;
          userId_ = other.userId_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
          bitField0_ |= 0x00000002;
          device_ = other.device_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
          bitField0_ |= 0x00000004;
          deviceId_ = other.deviceId_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
          bitField0_ |= 0x00000008;
          osVersion_ = other.osVersion_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
          bitField0_ |= 0x00000010;
          appVersion_ = other.appVersion_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000020) == 0x00000020)) {
          bitField0_ |= 0x00000020;
          model_ = other.model_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000040) == 0x00000040)) {
          bitField0_ |= 0x00000040;
          manufacturer_ = other.manufacturer_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000080) == 0x00000080)) {
          bitField0_ |= 0x00000080;
          operator_ = other.operator_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000100) == 0x00000100)) {
          bitField0_ |= 0x00000100;
          phoneNumber_ = other.phoneNumber_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000200) == 0x00000200)) {
          bitField0_ |= 0x00000200;
          screenSize_ = other.screenSize_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000400) == 0x00000400)) {
          bitField0_ |= 0x00000400;
          screenWidth_ = other.screenWidth_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000800) == 0x00000800)) {
          bitField0_ |= 0x00000800;
          screenHeight_ = other.screenHeight_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00001000) == 0x00001000)) {
          bitField0_ |= 0x00001000;
          imei_ = other.imei_;
          onChanged();
        }
        // With our list empty, other's read-only list is shared and the mutable bit cleared, so
        // the first later edit copies it. Otherwise ours is made private and extended: ours [a]
        // plus other's [b, c] gives [a, b, c].
        if (extensionBuilder_ == null) {
          if (!other.extension_.isEmpty()) {
            if (extension_.isEmpty()) {
              extension_ = other.extension_;
              bitField0_ = (bitField0_ & ~0x00002000);
            } else {
              ensureExtensionIsMutable();
              extension_.addAll(other.extension_);
            }
            onChanged();
          }
        } else {
          // When the field builder is active but empty, it is dropped and other's list adopted
          // directly, and a new field builder is made only if the flag requires one; a non-empty
          // field builder gets other's elements appended.
          if (!other.extension_.isEmpty()) {
            if (extensionBuilder_.isEmpty()) {
              extensionBuilder_.dispose();
              extensionBuilder_ = null;
              extension_ = other.extension_;
              bitField0_ = (bitField0_ & ~0x00002000);
              extensionBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getExtensionFieldBuilder() : null;
            } else {
              extensionBuilder_.addAllMessages(other.extension_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Not cached, because builder state changes; repeats the message-side rules against the
       * builder's own fields.
       */
      @Override
      public final boolean isInitialized() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          return false;
        }
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          return false;
        }
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          return false;
        }
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          return false;
        }
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          return false;
        }
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          return false;
        }
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          return false;
        }
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          return false;
        }
        if (!((bitField0_ & 0x00000100) == 0x00000100)) {
          return false;
        }
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          return false;
        }
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
          return false;
        }
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          return false;
        }
        if (!((bitField0_ & 0x00001000) == 0x00001000)) {
          return false;
        }
        // Reads the list from whichever holder currently owns it, since extension_ is null while
        // extensionBuilder_ is set.
        for (int i = 0; i < (extensionBuilder_ == null
            ? extension_.size() : extensionBuilder_.getCount()); i++) {
          KeyValue item = extensionBuilder_ == null
              ? extension_.get(i) : extensionBuilder_.getMessage(i);
          if (!item.isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * As in KeyValue, the partly read header is merged before a parse error propagates.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Header parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Header) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeHeader(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Besides the thirteen presence bits, bit 0x2000 here means extension_ is a private
       * ArrayList this builder may modify, not that the field is present.
       */
      public int bitField0_;

      public long userId_ ;

      public int device_ ;

      public Object deviceId_ = "";

      public Object osVersion_ = "";

      public Object appVersion_ = "";

      public Object model_ = "";

      public Object manufacturer_ = "";

      public Object operator_ = "";

      public Object phoneNumber_ = "";

      public double screenSize_ ;

      public double screenWidth_ ;

      public double screenHeight_ ;

      public Object imei_ = "";

      /**
       * Starts as the shared immutable empty list; it is copied before any in-place change.
       */
      public List<KeyValue> extension_ =
        Collections.emptyList();
      /**
       * Copy-on-write: the first change after sharing a list copies it into a new ArrayList and
       * sets bit 0x2000, so later changes skip the copy.
       */
      public final void ensureExtensionIsMutable() {
        if (!((bitField0_ & 0x00002000) == 0x00002000)) {
          extension_ = new ArrayList<KeyValue>(extension_);
          bitField0_ |= 0x00002000;
         }
      }

      /**
       * Null until getExtensionFieldBuilder is called; while non-null it owns the elements and
       * extension_ is null.
       */
      public RepeatedFieldBuilder<
          KeyValue, KeyValue.Builder, MessageOrBuilder> extensionBuilder_;

      /**
       * Hands the current list and its private-or-shared state to the field builder, then nulls
       * extension_ so all later access must go through extensionBuilder_; isClean passes on
       * whether this builder has unreported changes.
       */
      public final RepeatedFieldBuilder<
          KeyValue, KeyValue.Builder, MessageOrBuilder>
          getExtensionFieldBuilder() {
        if (extensionBuilder_ == null) {
          extensionBuilder_ = new RepeatedFieldBuilder<
              KeyValue, KeyValue.Builder, MessageOrBuilder>(
                  extension_,
                  ((bitField0_ & 0x00002000) == 0x00002000),
                  getParentForChildren(),
                  isClean());
          extension_ = null;
        }
        return extensionBuilder_;
      }
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Has no presence bits set, so it never passes isInitialized; merges and toBuilder treat it as
     * empty by identity.
     */
    public static final Header DEFAULT_INSTANCE = new Header();

    static {
      // Fills the defaults that the no-argument constructor left unset, including the empty list
      // that isInitialized and writeTo iterate.
      DEFAULT_INSTANCE.initFields();
    }
  }

  /**
   * Protobuf type {@code Entry}
   */
  public static final class Entry extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Only unknown fields are taken here; buildPartial sets the rest, the list and the presence
     * bits included.
     */
    public Entry(GeneratedMessage.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reserved for the default instance, whose fields are filled by initFields in the static
     * block.
     */
    public Entry() {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Same loop as in Header. Tags: 8 is field 1 and 16 field 2 as varints, 24 is (3 << 3) | 0, 34
     * is (4 << 3) | 2 for the string, 40 is field 5 as a varint and 50 is (6 << 3) | 2 for each
     * embedded KeyValue.
     */
    public Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              productId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              timestamp_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              seqId_ = input.readInt64();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              url_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              net_ = input.readInt32();
              break;
            }
            case 50: {
              // The list is created on the first element and tracked in the local mask, so entries
              // with no pairs keep the shared empty list.
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                keyValues_ = new ArrayList<KeyValue>();
                mutable_bitField0_ |= 0x00000020;
              }
              keyValues_.add(input.readMessage(KeyValue.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Frozen whether parsing succeeded or not, so a partial entry attached to an exception
        // cannot be altered through it.
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          keyValues_ = Collections.unmodifiableList(keyValues_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Resolves against the entry table whose six accessor names the static block supplies.
      return CommonLogProto.entryFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Entry.class, Builder.class);
    }

    /**
     * Parses without the required-field check; the AbstractParser parseFrom variants perform it
     * afterwards.
     */
    public static Parser<Entry> PARSER =
        new AbstractParser<Entry>() {
      @Override
      public Entry parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Entry(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Entry> getParserForType() {
      return PARSER;
    }

    /**
     * Set once per constructor; written back by writeTo after the known fields.
     */
    public final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    // Bit n marks field n + 1 as present.
    public int bitField0_;
    public int productId_;
    public long timestamp_;
    public long seqId_;
    // Holds either a String or its UTF-8 ByteString.
    public Object url_;
    public int net_;
    public List<KeyValue> keyValues_;

    /**
     * Numeric fields start at 0, the string at "" and the list as the shared empty list.
     */
    public final void initFields() {
      productId_ = 0;
      timestamp_ = 0L;
      seqId_ = 0L;
      url_ = "";
      net_ = 0;
      keyValues_ = Collections.emptyList();
    }
    /**
     * Same -1/0/1 cache as the other messages.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Fields 1 to 5 (bits 0x1 to 0x10) are all required; keyValues may be empty but every pair
      // in it must have both parts.
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000002) == 0x00000002)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!((bitField0_ & 0x00000010) == 0x00000010)) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < keyValues_.size(); i++) {
        if (!keyValues_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The memoised size, this entry's and each pair's, must exist before writing, because
      // writeMessage uses the cached sizes for length prefixes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, productId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, seqId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        Object ref = url_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          url_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        output.writeBytes(4, bytes);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, net_);
      }
      // Pairs go out in list order, one field-6 record each.
      for (int i = 0; i < keyValues_.size(); i++) {
        output.writeMessage(6, keyValues_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      // Example: seqId 300 takes 3 bytes, a 1-byte tag plus a 2-byte varint because 300 needs nine
      // bits and a varint byte carries seven.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, productId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, timestamp_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, seqId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        Object ref = url_;
        ByteString bytes;
        if (ref instanceof String) {
          bytes = ByteString.copyFromUtf8((String) ref);
          url_ = bytes;
        } else {
          bytes = (ByteString) ref;
        }
        size += CodedOutputStream
          .computeBytesSize(4, bytes);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, net_);
      }
      for (int i = 0; i < keyValues_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(6, keyValues_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Pairs with writeReplace so Java serialisation uses the protobuf bytes.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public Message.Builder newBuilderForType() { return new Builder(); }
    /**
     * Declared to return Message.Builder, so callers cast to reach mergeEntry.
     */
    @Override
    public Message.Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeEntry(this); }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for {@code Entry}.
     */
    public static final class Builder extends
        GeneratedMessage.Builder implements MessageOrBuilder {
      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommonLogProto.entryFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Entry.class, Builder.class);
      }

      /**
       * Under the alwaysUseFieldBuilders flag the pair list moves into a RepeatedFieldBuilder at
       * once and keyValues_ becomes null.
       */
      public Builder() {
        Entry defaultInstance = Entry.DEFAULT_INSTANCE;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getKeyValuesFieldBuilder();
        }
      }

      public Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        Entry defaultInstance = Entry.DEFAULT_INSTANCE;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getKeyValuesFieldBuilder();
        }
      }
      /**
       * All five singular fields lose their presence bits, so build throws until each is set
       * again.
       */
      @Override
      public Builder clear() {
        super.clear();
        productId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        seqId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        net_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        // While the field builder exists it holds the pairs, so it is cleared in place instead of
        // having keyValues_ replaced.
        if (keyValuesBuilder_ == null) {
          keyValues_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          keyValuesBuilder_.clear();
        }
        return this;
      }

      @Override
      public Builder clone() {
        // Copies through buildPartial so an incomplete entry can still be cloned.
        return new Builder().mergeEntry(buildPartial());
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommonLogProto.entryDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return Entry.DEFAULT_INSTANCE;
      }

      /**
       * Throws when any of the five required fields is unset or any pair is incomplete.
       */
      @Override
      public Entry build() {
        Entry result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Entry buildPartial() {
        Entry result = new Entry(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.productId_ = productId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.seqId_ = seqId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.net_ = net_;
        // Freezing the list and clearing bit 0x20 lets the message share it; the builder's next
        // edit copies it, so the built entry's pairs cannot change later.
        if (keyValuesBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            keyValues_ = Collections.unmodifiableList(keyValues_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.keyValues_ = keyValues_;
        } else {
          result.keyValues_ = keyValuesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Entry) {
          return mergeEntry((Entry)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields of other overwrite ours, pairs are appended, and unknown fields combined;
       * the default instance is skipped by identity.
       */
      public Builder mergeEntry(Entry other) {
        if (other == Entry.DEFAULT_INSTANCE) return this;
        if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
          bitField0_ |= 0x00000001;
          productId_ = other.productId_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
          bitField0_ |= 0x00000002;
          timestamp_ = other.timestamp_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
          bitField0_ |= 0x00000004;
          seqId_ = other.seqId_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
          bitField0_ |= 0x00000008;
          url_ = other.url_;
          onChanged();
        }
        if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
          bitField0_ |= 0x00000010;
          net_ = other.net_;
          onChanged();
        }
        // Ours empty: share other's read-only list and clear the mutable bit for copy-on-write.
        // Ours [p] with other's [q] gives [p, q] after a private copy.
        if (keyValuesBuilder_ == null) {
          if (!other.keyValues_.isEmpty()) {
            if (keyValues_.isEmpty()) {
              keyValues_ = other.keyValues_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              ensureKeyValuesIsMutable();
              keyValues_.addAll(other.keyValues_);
            }
            onChanged();
          }
        } else {
          // An empty field builder is discarded in favour of other's list; a non-empty one gets
          // other's pairs appended.
          if (!other.keyValues_.isEmpty()) {
            if (keyValuesBuilder_.isEmpty()) {
              keyValuesBuilder_.dispose();
              keyValuesBuilder_ = null;
              keyValues_ = other.keyValues_;
              bitField0_ = (bitField0_ & ~0x00000020);
              keyValuesBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getKeyValuesFieldBuilder() : null;
            } else {
              keyValuesBuilder_.addAllMessages(other.keyValues_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        return this;
      }

      @Override
      public final boolean isInitialized() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          return false;
        }
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          return false;
        }
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          return false;
        }
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          return false;
        }
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          return false;
        }
        // The bound and the element source both switch on whether keyValuesBuilder_ holds the
        // list.
        for (int i = 0; i < (keyValuesBuilder_ == null
            ? keyValues_.size() : keyValuesBuilder_.getCount()); i++) {
          KeyValue item = keyValuesBuilder_ == null
              ? keyValues_.get(i) : keyValuesBuilder_.getMessage(i);
          if (!item.isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * On a parse error the partly read entry is merged first, then the exception is rethrown.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Entry parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Entry) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeEntry(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bits 0x1 to 0x10 record presence; bit 0x20 means keyValues_ is a private ArrayList rather
       * than a shared list.
       */
      public int bitField0_;

      public int productId_ ;

      public long timestamp_ ;

      public long seqId_ ;

      public Object url_ = "";

      public int net_ ;

      public List<KeyValue> keyValues_ =
        Collections.emptyList();
      /**
       * Copies the shared list once before the first change, then sets bit 0x20 so later changes
       * skip the copy.
       */
      public final void ensureKeyValuesIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          keyValues_ = new ArrayList<KeyValue>(keyValues_);
          bitField0_ |= 0x00000020;
         }
      }

      /**
       * When non-null, owns the pairs and keyValues_ is null.
       */
      public RepeatedFieldBuilder<
          KeyValue, KeyValue.Builder, MessageOrBuilder> keyValuesBuilder_;

      /**
       * Moves the current list and its ownership state into a new field builder, then nulls
       * keyValues_ so nothing touches the old list directly.
       */
      public final RepeatedFieldBuilder<
          KeyValue, KeyValue.Builder, MessageOrBuilder>
          getKeyValuesFieldBuilder() {
        if (keyValuesBuilder_ == null) {
          keyValuesBuilder_ = new RepeatedFieldBuilder<
              KeyValue, KeyValue.Builder, MessageOrBuilder>(
                  keyValues_,
                  ((bitField0_ & 0x00000020) == 0x00000020),
                  getParentForChildren(),
                  isClean());
          keyValues_ = null;
        }
        return keyValuesBuilder_;
      }
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * No presence bits are set, so it fails isInitialized and serialises to nothing; used as the
     * empty value in merges.
     */
    public static final Entry DEFAULT_INSTANCE = new Entry();

    static {
      // Gives the default entry its empty list and zero values, which isInitialized and the size
      // code iterate.
      DEFAULT_INSTANCE.initFields();
    }
  }

  /**
   * Protobuf type {@code PostData}
   */
  public static final class PostData extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Only unknown fields are taken here; buildPartial sets head_, entries_ and the presence bit.
     */
    public PostData(GeneratedMessage.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves head_ and entries_ null until the static block of this class fills them on the
     * default instance.
     */
    public PostData() {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Tag 10 is (1 << 3) | 2, the embedded header, and 18 is (2 << 3) | 2, one entry. head_ starts
     * as the header default so it is never null even when the field is absent.
     */
    public PostData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      head_ = Header.DEFAULT_INSTANCE;
      entries_ = Collections.emptyList();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              Header.Builder subBuilder = null;
              // A second header record is merged into the first rather than replacing it: fields
              // set in the later one win and the rest keep the earlier values.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = head_.toBuilder();
              }
              // Parsed partially; a header missing required fields is caught only through
              // isInitialized of this message.
              head_ = input.readMessage(Header.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeHeader(head_);
                head_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                entries_ = new ArrayList<Entry>();
                mutable_bitField0_ |= 0x00000002;
              }
              // Each entry is parsed partially, in wire order, into a list created on first use.
              entries_.add(input.readMessage(Entry.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wrapping happens in finally, so partial posts carried by exceptions also have read-only
        // entry lists.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          entries_ = Collections.unmodifiableList(entries_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Resolves against the post table, which holds two accessor names.
      return CommonLogProto.postDataFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PostData.class, Builder.class);
    }

    /**
     * Parses without the required-field check; the AbstractParser parseFrom variants add it.
     */
    public static Parser<PostData> PARSER =
        new AbstractParser<PostData>() {
      @Override
      public PostData parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PostData(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PostData> getParserForType() {
      return PARSER;
    }

    public final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    // Bit 0 marks the head as present.
    public int bitField0_;
    /**
     * Holds Header.DEFAULT_INSTANCE when no header was read, so it is never null.
     */
    public Header head_;
    public List<Entry> entries_;

    /**
     * -1 unchecked, 0 incomplete, 1 complete, as in the other messages.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The head is required and must itself be complete; entries may be absent, but each present
      // one must be complete. One entry without a timestamp fails the whole post.
      if (!((bitField0_ & 0x00000001) == 0x00000001)) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!head_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < entries_.size(); i++) {
        if (!entries_.get(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Filling the memoised sizes first, down through the header and entries, lets writeMessage
      // emit length prefixes matching the bytes that follow.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, head_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        output.writeMessage(2, entries_.get(i));
      }
      unknownFields.writeTo(output);
    }

    public int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize asks the header for its size, which the header then caches for the
      // write that follows.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, head_);
      }
      for (int i = 0; i < entries_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, entries_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Used with writeReplace so Java serialisation carries the protobuf bytes.
     */
    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public Message.Builder newBuilderForType() { return new Builder(); }
    /**
     * Returns Message.Builder; callers cast to reach mergePostData.
     */
    @Override
    public Message.Builder toBuilder() { return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergePostData(this); }

    @Override
    public Message.Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Builder for {@code PostData}.
     */
    public static final class Builder extends
        GeneratedMessage.Builder implements MessageOrBuilder {
      @Override
      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommonLogProto.postDataFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PostData.class, Builder.class);
      }

      /**
       * Both constructors share the same start-up so the flag-driven setup happens in one place.
       */
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the flag is set, head_ moves into a SingleFieldBuilder and entries_ into a
       * RepeatedFieldBuilder, and both plain fields become null; code then reads through the
       * builders.
       */
      public final void maybeForceBuilderInitialization() {
        PostData defaultInstance = PostData.DEFAULT_INSTANCE;
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          if (headBuilder_ == null) {
            headBuilder_ = new SingleFieldBuilder<
                Header, Header.Builder, MessageOrBuilder>(
                    head_,
                    getParentForChildren(),
                    isClean());
            head_ = null;
          }
          getEntriesFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Resets the header in whichever holder owns it; the presence bit is cleared in both
        // cases.
        if (headBuilder_ == null) {
          head_ = Header.DEFAULT_INSTANCE;
        } else {
          headBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        // Bit 0x2 here means entries_ is privately owned, so it is cleared along with the list.
        if (entriesBuilder_ == null) {
          entries_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          entriesBuilder_.clear();
        }
        return this;
      }

      @Override
      public Builder clone() {
        // Goes through buildPartial so posts missing a header can still be cloned.
        return new Builder().mergePostData(buildPartial());
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommonLogProto.postDataDescriptor;
      }

      @Override
      public Message getDefaultInstanceForType() {
        return PostData.DEFAULT_INSTANCE;
      }

      /**
       * Throws if the header is missing or incomplete, or if any entry is incomplete.
       */
      @Override
      public PostData build() {
        PostData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PostData buildPartial() {
        PostData result = new PostData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The header is copied even when its bit is clear; then it is the default instance and,
        // with the bit clear, is not written out.
        if (headBuilder_ == null) {
          result.head_ = head_;
        } else {
          result.head_ = headBuilder_.build();
        }
        // Frozen and handed over with the mutable bit cleared, so the builder copies before its
        // next change and the built post's entries stay fixed.
        if (entriesBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            entries_ = Collections.unmodifiableList(entries_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.entries_ = entries_;
        } else {
          result.entries_ = entriesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A PostData merges through mergePostData; any other type goes through the superclass's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof PostData) {
          return mergePostData((PostData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A header present in other is merged into ours field by field; entries are appended;
       * unknown fields combined.
       */
      public Builder mergePostData(PostData other) {
        if (other == PostData.DEFAULT_INSTANCE) return this;
        if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
          Header value = other.head_;
          if (headBuilder_ == null) {
            // Merges only when ours is present and not the default instance; otherwise other's
            // header is adopted as is. Ours with userId set and other's with only device set give
            // a header with both.
            if (((bitField0_ & 0x00000001) == 0x00000001) &&
                head_ != Header.DEFAULT_INSTANCE) {
              Header.Builder merged = new Header.Builder();
              merged.mergeHeader(head_);
              merged.mergeHeader(value);
              head_ = merged.buildPartial();
            } else {
              head_ = value;
            }
            onChanged();
          } else {
            // With the single-field builder active, the merge goes through it, and it reports the
            // change to this builder.
            headBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000001;
        }
        // Same empty-list sharing and copy-on-write append as the other repeated fields: ours
        // empty adopts other's list, otherwise a private copy is extended.
        if (entriesBuilder_ == null) {
          if (!other.entries_.isEmpty()) {
            if (entries_.isEmpty()) {
              entries_ = other.entries_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureEntriesIsMutable();
              entries_.addAll(other.entries_);
            }
            onChanged();
          }
        } else {
          // An empty field builder is dropped for other's list and recreated only if the flag
          // requires; a non-empty one appends.
          if (!other.entries_.isEmpty()) {
            if (entriesBuilder_.isEmpty()) {
              entriesBuilder_.dispose();
              entriesBuilder_ = null;
              entries_ = other.entries_;
              bitField0_ = (bitField0_ & ~0x00000002);
              entriesBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getEntriesFieldBuilder() : null;
            } else {
              entriesBuilder_.addAllMessages(other.entries_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        return this;
      }

      /**
       * Not cached; the header and each entry are checked in whichever holder currently owns them.
       */
      @Override
      public final boolean isInitialized() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          return false;
        }
        // headBuilder_.getMessage builds the current header from the nested builder so its
        // required fields can be checked.
        Header head = headBuilder_ == null ? head_ : headBuilder_.getMessage();
        if (!head.isInitialized()) {
          return false;
        }
        for (int i = 0; i < (entriesBuilder_ == null
            ? entries_.size() : entriesBuilder_.getCount()); i++) {
          Entry item = entriesBuilder_ == null
              ? entries_.get(i) : entriesBuilder_.getMessage(i);
          if (!item.isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * A partly read post is merged before a parse error propagates, like the other builders.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PostData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PostData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergePostData(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 marks the header present; bit 0x2 marks entries_ as privately owned.
       */
      public int bitField0_;

      /**
       * Null only while headBuilder_ owns the header; otherwise starts as the header default.
       */
      public Header head_ = Header.DEFAULT_INSTANCE;
      public SingleFieldBuilder<
          Header, Header.Builder, MessageOrBuilder> headBuilder_;

      public List<Entry> entries_ =
        Collections.emptyList();
      /**
       * Copies the shared list into an ArrayList before the first change and sets bit 0x2, so
       * later changes skip the copy.
       */
      public final void ensureEntriesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          entries_ = new ArrayList<Entry>(entries_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * While non-null, owns the entries and entries_ is null.
       */
      public RepeatedFieldBuilder<
          Entry, Entry.Builder, MessageOrBuilder> entriesBuilder_;

      /**
       * Passes the list and its ownership state to the new field builder and nulls entries_, so
       * reads after this call must go through entriesBuilder_.
       */
      public final RepeatedFieldBuilder<
          Entry, Entry.Builder, MessageOrBuilder>
          getEntriesFieldBuilder() {
        if (entriesBuilder_ == null) {
          entriesBuilder_ = new RepeatedFieldBuilder<
              Entry, Entry.Builder, MessageOrBuilder>(
                  entries_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          entries_ = null;
        }
        return entriesBuilder_;
      }
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * No presence bit is set, so it fails isInitialized and serialises to zero bytes; merges skip
     * it by identity.
     */
    public static final PostData DEFAULT_INSTANCE = new PostData();

    static {
      // Fills the fields the no-argument constructor left null, so reads through the default post
      // see an empty header and no entries.
      DEFAULT_INSTANCE.head_ = Header.DEFAULT_INSTANCE;
      DEFAULT_INSTANCE.entries_ = Collections.emptyList();
    }
  }

  /**
   * One descriptor and one accessor table per message type; each stays null until the assigner in
   * the static block below runs.
   */
  public static Descriptors.Descriptor keyValueDescriptor;
  public static
    GeneratedMessage.FieldAccessorTable keyValueFieldAccessorTable;

  public static Descriptors.Descriptor headerDescriptor;
  public static
    GeneratedMessage.FieldAccessorTable headerFieldAccessorTable;

  public static Descriptors.Descriptor entryDescriptor;
  public static
    GeneratedMessage.FieldAccessorTable entryFieldAccessorTable;

  public static Descriptors.Descriptor postDataDescriptor;
  public static
    GeneratedMessage.FieldAccessorTable postDataFieldAccessorTable;
  /**
   * Root descriptor of the whole file; its message types are looked up by index in the assigner.
   */
  public static Descriptors.FileDescriptor
      fileDescriptor;
  static {
    // Serialized CommonLog.proto file descriptor.
    String[] descriptorData = {
      "\n\017CommonLog.proto\022\036com.bramenia.common." +
      "log.proto\"&\n\010KeyValue\022\013\n\003key\030\001 \002(\t\022\r\n\005va" +
      "lue\030\002 \002(\t\"\267\002\n\006Header\022\016\n\006userId\030\001 \002(\003\022\016\n" +
      "\006device\030\002 \002(\005\022\020\n\010deviceId\030\003 \002(\t\022\021\n\tosVe" +
      "rsion\030\004 \002(\t\022\022\n\nappVersion\030\005 \002(\t\022\r\n\005mode" +
      "l\030\006 \002(\t\022\024\n\014manufacturer\030\007 \002(\t\022\020\n\boperat" +
      "or\030\010 \002(\t\022\023\n\013phoneNumber\030\t \002(\t\022\022\n\nscreen" +
      "Size\030\n \002(\001\022\023\n\013screenWidth\030\013 \002(\001\022\024\n\fscre" +
      "enHeight\030\f \002(\001\022\f\n\004imei\030\r \002(\t\022;\n\textensi" +
      "on\030\016 \003(\0132(.com.bramenia.common.log.prot" +
      "o.KeyValue\"\223\001\n\005Entry\022\021\n\tproductId\030\001 \002(\005\022" +
      "\021\n\ttimestamp\030\002 \002(\003\022\r\n\005seqId\030\003 \002(\003\022\013\n\003url",
      "\030\004 \002(\t\022\013\n\003net\030\005 \002(\005\022;\n\tkeyValues\030\006 \003(\0132" +
      "(.com.bramenia.common.log.proto.KeyValu" +
      "e\"x\n\010PostData\0224\n\004head\030\001 \002(\0132&.com.yuanfu" +
      "dao.common.log.proto.Header\0226\n\007entries\030\002" +
      " \003(\0132%.com.bramenia.common.log.proto.Ent" +
      "ryB\020B\016CommonLogProto"
    };
    // Called once the file descriptor is built from descriptorData. It takes the four message
    // types by index, in the order the descriptor lists them, and pairs each with names matched to
    // fields in field-number order; ensureFieldAccessorsInitialized later resolves those names
    // reflectively.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            CommonLogProto.fileDescriptor = root;
            CommonLogProto.keyValueDescriptor =
              root.getMessageTypes().get(0);
            CommonLogProto.keyValueFieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                CommonLogProto.keyValueDescriptor,
                new String[] { "Key", "Value", });
            CommonLogProto.headerDescriptor =
              CommonLogProto.fileDescriptor.getMessageTypes().get(1);
            CommonLogProto.headerFieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                CommonLogProto.headerDescriptor,
                new String[] { "UserId", "Device", "DeviceId", "OsVersion", "AppVersion", "Model", "Manufacturer", "Operator", "PhoneNumber", "ScreenSize", "ScreenWidth", "ScreenHeight", "Imei", "Extension", });
            CommonLogProto.entryDescriptor =
              CommonLogProto.fileDescriptor.getMessageTypes().get(2);
            CommonLogProto.entryFieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                CommonLogProto.entryDescriptor,
                new String[] { "ProductId", "Timestamp", "SeqId", "Url", "Net", "KeyValues", });
            CommonLogProto.postDataDescriptor =
              CommonLogProto.fileDescriptor.getMessageTypes().get(3);
            CommonLogProto.postDataFieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                CommonLogProto.postDataDescriptor,
                new String[] { "Head", "Entries", });
            // Returning null means there are no extensions to register for this file.
            return null;
          }
        };
    // Parses descriptorData with an empty dependency array and then runs the assigner, so the
    // static descriptor fields are set once this block finishes.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
