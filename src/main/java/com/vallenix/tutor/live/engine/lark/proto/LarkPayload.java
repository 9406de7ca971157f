/*
 * Holds one protobuf-lite message with thirteen fields, among them a repeated list of
 * EntryPropertyProto, plus its Builder. Bytes come in through PARSER, which runs the parsing
 * constructor tag by tag. Bytes go out through writeTo, which calls getSerializedSize first; both
 * methods turn String fields into ByteString and store the result. The message and the Builder
 * each keep a bitField0 of presence bits, but the two use different layouts, so buildPartial and
 * mergeFrom shift the bits when they copy. isInitialized passes only when fields 1 to 4 are set
 * and every item is itself initialized.
 */
package com.vallenix.tutor.live.engine.lark.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are meant to be read-only once parsed or built, because the validity check and the
 * serialized size are each computed once and then cached.
 */
public final class LarkPayload extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  /**
   * Partial parsing does not check the required fields; a message missing fields 1 to 4 is still
   * returned here, and only isInitialized or Builder.build rejects it.
   */
  public static Parser<LarkPayload> PARSER = new AbstractParser<LarkPayload>() {
    @Override
    public LarkPayload parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // All decoding happens in the constructor, so a failure there carries whatever was read so
      // far out as the unfinished message.
      return new LarkPayload(input, extensionRegistry);
    }
  };

  /**
   * The shared empty message; the static block at the end of the class fills in its defaults after
   * construction.
   */
  public static final LarkPayload defaultInstance = new LarkPayload();

  /**
   * Used only by buildPartial, which then copies every field and the translated presence bits
   * itself.
   */
  public LarkPayload(GeneratedMessageLite.Builder builder) {
    super(builder);
  }
  /**
   * Leaves every field at the Java zero value (name_ and payload_ start as null), so any instance
   * made this way needs initFields before use.
   */
  public LarkPayload() {}

  public LarkPayload(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Defaults must be in place before the loop, because any field missing from the input keeps
    // whatever initFields set.
    initFields();
    // Local to this parse. Bit 0x10 here only records that items_ has been swapped for a private
    // ArrayList; it has nothing to do with presence.
    int mutableBitField0 = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which is the normal way the loop stops.
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField returns false on an end-group tag, which also stops the loop;
            // other unknown fields are kept or skipped and reading goes on.
            if (!parseUnknownField(input, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // A tag is the field number shifted left by three, ORed with the wire type: 10 = 1<<3 |
          // 2, so field 1 is length-delimited. If a field appears twice, the later value replaces
          // the earlier one.
          case 10: {
            bitField0 |= 0x00000001;
            name_ = input.readBytes();
            break;
          }
          case 16: {
            bitField0 |= 0x00000002;
            count_ = input.readInt32();
            break;
          }
          case 24: {
            bitField0 |= 0x00000004;
            startTime_ = input.readInt64();
            break;
          }
          case 32: {
            bitField0 |= 0x00000008;
            endTime_ = input.readInt64();
            break;
          }
          case 42: {
            // The first item swaps the shared empty list for an ArrayList. Later items append to
            // it, so repeated entries are kept in the order they arrive.
            if (!((mutableBitField0 & 0x00000010) == 0x00000010)) {
              items_ = new ArrayList<EntryPropertyProto>();
              mutableBitField0 |= 0x00000010;
            }
            items_.add(input.readMessage(EntryPropertyProto.PARSER, extensionRegistry));
            break;
          }
          // Tag 48 is field 6, but its presence bit is 0x10, the bit the items list would have
          // taken in the Builder's layout.
          case 48: {
            bitField0 |= 0x00000010;
            priority_ = input.readInt32();
            break;
          }
          case 56: {
            bitField0 |= 0x00000020;
            level_ = input.readInt32();
            break;
          }
          case 64: {
            bitField0 |= 0x00000040;
            duration_ = input.readInt64();
            break;
          }
          // 73 = 9<<3 | 1, wire type 1 being a fixed 8-byte value, which is how doubles are
          // encoded.
          case 73: {
            bitField0 |= 0x00000080;
            ratio_ = input.readDouble();
            break;
          }
          case 80: {
            bitField0 |= 0x00000100;
            enabled_ = input.readBool();
            break;
          }
          case 90: {
            bitField0 |= 0x00000200;
            payload_ = input.readBytes();
            break;
          }
          case 96: {
            bitField0 |= 0x00000400;
            sequence_ = input.readInt64();
            break;
          }
          case 104: {
            bitField0 |= 0x00000800;
            index_ = input.readInt32();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this half-built message lets Builder.mergeFrom recover the fields read before
      // the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs in finally so that a partly parsed message also gets a read-only list; only a
      // list this constructor allocated is wrapped.
      if (((mutableBitField0 & 0x00000010) == 0x00000010)) {
        items_ = Collections.unmodifiableList(items_);
      }
      makeExtensionsImmutable();
    }
  }

  @Override
  public LarkPayload getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<LarkPayload> getParserForType() {
    return PARSER;
  }

  // The repeated items field has no presence bit, so the bits after it are one lower than in the Builder.
  public int bitField0;
  // Holds either a String or its UTF-8 ByteString.
  public java.lang.Object name_;
  public int count_;
  public long startTime_;
  public long endTime_;
  public List<EntryPropertyProto> items_;
  public int priority_;
  public int level_;
  public long duration_;
  public double ratio_;
  public boolean enabled_;
  // Holds either a String or its UTF-8 ByteString.
  public java.lang.Object payload_;
  public long sequence_;
  public int index_;

  public final void initFields() {
    name_ = "";
    count_ = 0;
    startTime_ = 0L;
    endTime_ = 0L;
    items_ = java.util.Collections.emptyList();
    priority_ = 0;
    level_ = 0;
    duration_ = 0L;
    ratio_ = 0D;
    enabled_ = false;
    payload_ = "";
    sequence_ = 0L;
    index_ = 0;
  }
  /**
   * -1 means not yet checked, 0 means invalid and 1 means valid. The first answer is cached, so
   * later changes to the public fields are not seen.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    // Bits 1, 2, 4 and 8 are fields 1 to 4 (name, count, startTime, endTime); all four must have
    // been set, even if set to their default values.
    int bits = bitField0;
    if (!((bits & 1) == 1)) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!((bits & 2) == 2)) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!((bits & 4) == 4)) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!((bits & 8) == 8)) {
      memoizedIsInitialized = 0;
      return false;
    }
    // A single uninitialized nested entry makes the whole message invalid.
    for (int i = 0; i < items_.size(); i++) {
      if (!items_.get(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called for its side effects: it converts and caches the String fields, and it caches sizes
    // that writeMessage relies on for nested lengths.
    getSerializedSize();
    if (((bitField0 & 1) == 1)) {
      java.lang.Object ref = name_;
      ByteString bytes;
      // Storing the converted ByteString back means the UTF-8 encoding is done at most once per
      // field.
      if (ref instanceof String) {
        bytes = ByteString.copyFromUtf8((String) ref);
        name_ = bytes;
      } else {
        bytes = (ByteString) ref;
      }
      output.writeBytes(1, bytes);
    }
    if (((bitField0 & 2) == 2)) {
      output.writeInt32(2, count_);
    }
    if (((bitField0 & 4) == 4)) {
      output.writeInt64(3, startTime_);
    }
    if (((bitField0 & 8) == 8)) {
      output.writeInt64(4, endTime_);
    }
    // Items are written between fields 4 and 6 so that the output stays in field-number order. The
    // list has no presence bit, so an empty list writes nothing.
    for (int i = 0; i < items_.size(); i++) {
      output.writeMessage(5, items_.get(i));
    }
    // In the message layout, bits 16 through 2048 stand for fields 6 through 13.
    if (((bitField0 & 16) == 16)) {
      output.writeInt32(6, priority_);
    }
    if (((bitField0 & 32) == 32)) {
      output.writeInt32(7, level_);
    }
    if (((bitField0 & 64) == 64)) {
      output.writeInt64(8, duration_);
    }
    if (((bitField0 & 128) == 128)) {
      output.writeDouble(9, ratio_);
    }
    if (((bitField0 & 256) == 256)) {
     output.writeBool(10, enabled_);
    }
    if (((bitField0 & 512) == 512)) {
      java.lang.Object ref = payload_;
      ByteString bytes;
      if (ref instanceof String) {
        bytes = ByteString.copyFromUtf8((String) ref);
        payload_ = bytes;
      } else {
        bytes = (ByteString) ref;
      }
      output.writeBytes(11, bytes);
    }
    if (((bitField0 & 1024) == 1024)) {
      output.writeInt64(12, sequence_);
    }
    if (((bitField0 & 2048) == 2048)) {
      output.writeInt32(13, index_);
    }
  }
  
  /**
   * Cached under the same rule as the validity flag: -1 means not yet computed.
   */
  public int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 1) == 1)) {
      java.lang.Object ref = name_;
      ByteString bytes;
      if (ref instanceof String) {
        bytes = ByteString.copyFromUtf8((String) ref);
        name_ = bytes;
      } else {
        bytes = (ByteString) ref;
      }
      // For a name of "ab" this adds 1 tag byte, 1 length byte and 2 data bytes, which is 4 in
      // total.
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, bytes);
    }
    // Int32 uses varint encoding, so a negative count_ costs the tag byte plus 10 bytes; for
    // example, 1 becomes 2 bytes.
    if (((bitField0 & 2) == 2)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(2, count_);
    }
    if (((bitField0 & 4) == 4)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, startTime_);
    }
    if (((bitField0 & 8) == 8)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, endTime_);
    }
    // Each item adds a tag byte, a varint length and the item's own serialized size.
    for (int i = 0; i < items_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, items_.get(i));
    }
    if (((bitField0 & 16) == 16)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, priority_);
    }
    if (((bitField0 & 32) == 32)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, level_);
    }
    if (((bitField0 & 64) == 64)) {
      size += com.google.protobuf.CodedOutputStream
              .computeInt64Size(8, duration_);
    }
    // A double always takes 9 bytes: 1 tag byte plus 8 fixed bytes.
    if (((bitField0 & 128) == 128)) {
      size += com.google.protobuf.CodedOutputStream
              .computeDoubleSize(9, ratio_);
    }
    if (((bitField0 & 256) == 256)) {
      size += com.google.protobuf.CodedOutputStream
              .computeBoolSize(10, enabled_);
    }
    if (((bitField0 & 512) == 512)) {
      java.lang.Object ref = payload_;
      ByteString bytes;
      if (ref instanceof String) {
        bytes = ByteString.copyFromUtf8((String) ref);
        payload_ = bytes;
      } else {
        bytes = (ByteString) ref;
      }
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(11, bytes);
    }
    if (((bitField0 & 1024) == 1024)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(12, sequence_);
    }
    if (((bitField0 & 2048) == 2048)) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(13, index_);
    }
    // The size is stored only after the full sum is done, so an exception partway through leaves
    // the cache at -1.
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  public Builder newBuilderForType() { return new Builder(); }
  @Override
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.mergeFrom(this);
    return builder;
  }
  
  /**
   * Holds the same fields as the message. Its presence bits run one per field in field-number
   * order, from 0x1 for name up to 0x1000 for index.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<LarkPayload, Builder>
      implements MessageLiteOrBuilder {
    /**
     * Bit 0x10 does not mean presence. It marks items_ as this builder's own mutable copy, so it
     * can be changed in place.
     */
    public int bitField0;
    public int count_;
    public long startTime_;
    public long endTime_;
    public int priority_;
    public int level_;
    public long duration_;
    public double ratio_;
    public boolean enabled_;
    public long sequence_;
    public int index_;
    public java.lang.Object name_ = "";
    public java.util.List<EntryPropertyProto> items_ =
      java.util.Collections.emptyList();
    public java.lang.Object payload_ = "";
    
    @Override
    public Builder clear() {
      // Each value goes back to its default and its bit is cleared; clearing 0x10 drops the
      // ownership flag as well.
      super.clear();
      name_ = "";
      bitField0 = (bitField0 & ~0x00000001);
      count_ = 0;
      bitField0 = (bitField0 & ~0x00000002);
      startTime_ = 0L;
      bitField0 = (bitField0 & ~0x00000004);
      endTime_ = 0L;
      bitField0 = (bitField0 & ~0x00000008);
      items_ = java.util.Collections.emptyList();
      bitField0 = (bitField0 & ~0x00000010);
      priority_ = 0;
      bitField0 = (bitField0 & ~0x00000020);
      level_ = 0;
      bitField0 = (bitField0 & ~0x00000040);
      duration_ = 0L;
      bitField0 = (bitField0 & ~0x00000080);
      ratio_ = 0D;
      bitField0 = (bitField0 & ~0x00000100);
      enabled_ = false;
      bitField0 = (bitField0 & ~0x00000200);
      payload_ = "";
      bitField0 = (bitField0 & ~0x00000400);
      sequence_ = 0L;
      bitField0 = (bitField0 & ~0x00000800);
      index_ = 0;
      bitField0 = (bitField0 & ~0x00001000);
      return this;
    }
    
    @Override
    public Builder clone() {
      // Round-tripping through buildPartial freezes the items list, so the copy and the original
      // share it until one of them adds an item.
      return new Builder().mergeFrom(buildPartial());
    }
    
    @Override
    public LarkPayload getDefaultInstanceForType() {
      return LarkPayload.defaultInstance;
    }
    
    @Override
    public LarkPayload build() {
      // Fails with an exception listing what is missing whenever a required field is unset or any
      // item is invalid.
      LarkPayload result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
    
    @Override
    public LarkPayload buildPartial() {
      LarkPayload result = new LarkPayload(this);
      // Bits are read from a saved copy, because the items step below clears bit 0x10 on the live
      // field.
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.name_ = name_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.count_ = count_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.startTime_ = startTime_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.endTime_ = endTime_;
      // The list is frozen and ownership is given up, so later builder edits copy it first instead
      // of changing the built message.
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        items_ = java.util.Collections.unmodifiableList(items_);
        bitField0 = (bitField0 & ~0x00000010);
      }
      result.items_ = items_;
      // Builder bits above 0x10 move down one place: the builder's priority bit 0x20 becomes the
      // message bit 0x10.
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000010;
      }
      result.priority_ = priority_;
      if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
        to_bitField0_ |= 0x00000020;
      }
      result.level_ = level_;
      if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
        to_bitField0_ |= 0x00000040;
      }
      result.duration_ = duration_;
      if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
        to_bitField0_ |= 0x00000080;
      }
      result.ratio_ = ratio_;
      if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
        to_bitField0_ |= 0x00000100;
      }
      result.enabled_ = enabled_;
      if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
        to_bitField0_ |= 0x00000200;
      }
      result.payload_ = payload_;
      // 0x000000800 is the same value as 0x800, so this is the builder's sequence bit, which
      // becomes the message bit 0x400.
      if (((from_bitField0_ & 0x000000800) == 0x000000800)) {
        to_bitField0_ |= 0x00000400;
      }
      result.sequence_ = sequence_;
      if (((from_bitField0_ & 0x000001000) == 0x000001000)) {
        to_bitField0_ |= 0x00000800;
      }
      result.index_ = index_;
      result.bitField0 = to_bitField0_;
      return result;
    }
    
    /**
     * Copy-on-write. The list is copied only when this builder does not already own it; after
     * that, changes go straight into the copy.
     */
    public final void ensureItemsIsMutable() {
      if (!((bitField0 & 0x00000010) == 0x00000010)) {
        items_ = new java.util.ArrayList<EntryPropertyProto>(items_);
        bitField0 |= 0x00000010;
      }
    }
    
    @Override
    public Builder mergeFrom(LarkPayload other) {
      // Compares references, so a message equal to the default but not the same object is still
      // merged field by field, with the same result.
      if (other == LarkPayload.defaultInstance) return this;
      if (((other.bitField0 & 0x00000001) == 0x00000001)) {
        bitField0 |= 0x00000001;
        name_ = other.name_;
      }
      if (((other.bitField0 & 0x00000002) == 0x00000002)) {
        bitField0 |= 0x00000002;
        count_ = other.count_;
      }
      if (((other.bitField0 & 0x00000004) == 0x00000004)) {
        bitField0 |= 0x00000004;
        startTime_ = other.startTime_;
      }
      if (((other.bitField0 & 0x00000008) == 0x00000008)) {
        bitField0 |= 0x00000008;
        endTime_ = other.endTime_;
      }
      // When the builder has no items yet it takes the other message's read-only list directly and
      // gives up ownership; otherwise it appends after its own items.
      if (!other.items_.isEmpty()) {
        if (items_.isEmpty()) {
          items_ = other.items_;
          bitField0 = (bitField0 & ~0x00000010);
        } else {
          ensureItemsIsMutable();
          items_.addAll(other.items_);
        }
      }
      // The other way from buildPartial: message bits above 0x8 move up one place, so message 0x10
      // (priority) sets builder 0x20.
      if (((other.bitField0 & 0x00000010) == 0x00000010)) {
        bitField0 |= 0x00000020;
        priority_ = other.priority_;
      }
      if (((other.bitField0 & 0x00000020) == 0x00000020)) {
        bitField0 |= 0x00000040;
        level_ = other.level_;
      }
      if (((other.bitField0 & 0x00000040) == 0x00000040)) {
        bitField0 |= 0x00000080;
        duration_ = other.duration_;
      }
      if (((other.bitField0 & 0x00000080) == 0x00000080)) {
        bitField0 |= 0x00000100;
        ratio_ = other.ratio_;
      }
      if (((other.bitField0 & 0x00000100) == 0x00000100)) {
        bitField0 |= 0x00000200;
        enabled_ = other.enabled_;
      }
      if (((other.bitField0 & 0x00000200) == 0x00000200)) {
        bitField0 |= 0x00000400;
        payload_ = other.payload_;
      }
      if (((other.bitField0 & 0x00000400) == 0x00000400)) {
        bitField0 |= 0x00000800;
        sequence_ = other.sequence_;
      }
      if (((other.bitField0 & 0x00000800) == 0x00000800)) {
        bitField0 |= 0x00001000;
        index_ = other.index_;
      }
      return this;
    }
    
    @Override
    public final boolean isInitialized() {
      // Checks the same required fields and items as the message, but without a cache, since the
      // builder changes over time.
      int bits = bitField0;
      if (!((bits & 0x00000001) == 0x00000001)) {
        return false;
      }
      if (!((bits & 0x00000002) == 0x00000002)) {
        return false;
      }
      if (!((bits & 0x00000004) == 0x00000004)) {
        return false;
      }
      if (!((bits & 0x00000008) == 0x00000008)) {
        return false;
      }
      for (int i = 0; i < items_.size(); i++) {
        if (!items_.get(i).isInitialized()) {
          return false;
        }
      }
      return true;
    }
    
    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      LarkPayload parsedMessage = null;
      try {
        // Parses into a separate message first, then merges it. Fields that appear again overwrite
        // this builder's values, while items are appended.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partial message is kept before rethrowing, so the finally block can merge whatever
        // fields were decoded.
        parsedMessage = (LarkPayload) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          // This runs on both success and failure, so the builder may hold a partial merge when
          // the exception leaves.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
  }
  
  static {
    // Needed because the no-arg constructor sets no defaults; without this the shared default
    // would hold null in place of empty strings and an empty list.
    defaultInstance.initFields();
  }
}
