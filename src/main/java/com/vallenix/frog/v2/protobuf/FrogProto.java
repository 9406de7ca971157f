/*
 * Defines four binary wire-format message types: PostData, which holds one Header and a list of
 * Entry records, plus Header, Entry and KeyValue, where KeyValue is the string pair that Header
 * and Entry carry in lists. Bytes come in through each type's PARSER, whose stream constructor
 * reads tag after tag into fields, presence bits and an unknown-field set, and yields an immutable
 * message. Messages go out through getSerializedSize and writeTo, which emit only the fields whose
 * presence bit is set. Builders assemble messages by setting or merging fields and then calling
 * buildPartial or build. The static block of FrogProto fills the shared descriptors and accessor
 * tables that every reflective call reads.
 */
package com.vallenix.frog.v2.protobuf;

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
 * Holds the descriptor state for all four message types; the nested classes reach it through their
 * internalGetFieldAccessorTable and getDescriptorForType methods, so touching any of those loads
 * this class and runs its static block first.
 */
public final class FrogProto {

    /**
     * Each Descriptor and FieldAccessorTable pair is null until the static block's assigner runs,
     * and it is written once there; nothing else in this code writes them.
     */
    public static Descriptors.Descriptor keyValueDescriptor;
    public static GeneratedMessage.FieldAccessorTable keyValueFieldAccessorTable;
    public static Descriptors.Descriptor headerDescriptor;
    public static GeneratedMessage.FieldAccessorTable headerFieldAccessorTable;
    public static Descriptors.Descriptor entryDescriptor;
    public static GeneratedMessage.FieldAccessorTable entryFieldAccessorTable;
    public static Descriptors.Descriptor postDataDescriptor;
    public static GeneratedMessage.FieldAccessorTable postDataFieldAccessorTable;
    /**
     * Root of the parsed file description; the assigner stores it before it reads any per-message
     * descriptor from it.
     */
    public static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of frog.proto
        String[] descriptorData = {
                "\n\nfrog.proto\022\032com.vallenix.frog.v2.protobuf\"&" +
                        "\n\010KeyValue\022\013\n\003key\030\001 \002(\t\022\r\n\005value\030\002 \002(\t\"" +
                        "\263\002\n\006Header\022\016\n\006userId\030\001 \002(\003\022\016\n\006device\030\002 \002" +
                        "(\005\022\020\n\010deviceId\030\003 \002(\t\022\021\n\tosVersion\030\004 \002(\t\022" +
                        "\022\n\nappVersion\030\005 \002(\t\022\r\n\005model\030\006 \002(\t\022\024\n\014ma" +
                        "nufacturer\030\007 \002(\t\022\020\n\010operator\030\010 \002(\t\022\023\n\013ph" +
                        "oneNumber\030\t \002(\t\022\022\n\nscreenSize\030\n \002(\001\022\023\n\013s" +
                        "creenWidth\030\013 \002(\001\022\024\n\014screenHeight\030\014 \002(\001\022\014" +
                        "\n\004imei\030\r \002(\t\0227\n\textension\030\016 \003(\0132$.com.fe" +
                        "nbi.frog.v2.protobuf.KeyValue\"\217\001\n\005Entry",
                "\022\021\n\tproductId\030\001 \002(\005\022\021\n\ttimestamp\030\002 \002(\003\022\r" +
                        "\n\005seqId\030\003 \002(\003\022\013\n\003url\030\004 \002(\t\022\013\n\003net\030\005 \002(\005\022" +
                        "7\n\tkeyValues\030\006 \003(\0132$.com.vallenix.frog.v2.p" +
                        "rotobuf.KeyValue\"p\n\010PostData\0220\n\004head\030\001 " +
                        "\002(\0132\".com.vallenix.frog.v2.protobuf.Header\022" +
                        "2\n\007entries\030\002 \003(\0132!.com.vallenix.frog.v2.pro" +
                        "tobuf.EntryB\006B\004Frog"
        };
        // Called back once the file description has been parsed, so the static fields it sets can
        // be used as soon as the static block returns.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // The indexes 0 to 3 must follow the order in which the serialized
                        // description lists its messages; the tables built here assume KeyValue,
                        // Header, Entry and then PostData.
                        keyValueDescriptor = root.getMessageTypes().get(0);
                        // Gives one camel-case name per field, in field-number order; the library
                        // ties these names to the message and builder classes the first time
                        // ensureFieldAccessorsInitialized is called.
                        keyValueFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                keyValueDescriptor,
                                new String[] { "Key", "Value", });
                        headerDescriptor = descriptor.getMessageTypes().get(1);
                        headerFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                headerDescriptor,
                                new String[] {
                                        "UserId", "Device", "DeviceId", "OsVersion", "AppVersion", "Model",
                                        "Manufacturer", "Operator", "PhoneNumber", "ScreenSize", "ScreenWidth",
                                        "ScreenHeight", "Imei", "Extension",
                                });
                        entryDescriptor = descriptor.getMessageTypes().get(2);
                        entryFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                entryDescriptor,
                                new String[] { "ProductId", "Timestamp", "SeqId", "Url", "Net", "KeyValues", });
                        postDataDescriptor = descriptor.getMessageTypes().get(3);
                        postDataFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                postDataDescriptor,
                                new String[] { "Head", "Entries", });
                        // Returning null tells the library that this file declares no extensions
                        // to register.
                        return null;
                    }
                };
        // The empty dependency array means the description imports no other proto files, so it can
        // be built with nothing else loaded first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
                }, assigner);
    }

    /**
     * Immutable top-level message holding a head, whose presence is tracked by a bit, and an
     * ordered list of entries; it is built either by the stream constructor or by
     * Builder.buildPartial.
     */
    public static final class PostData extends GeneratedMessage implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Every parse creates a new PostData through the stream constructor; parsePartialFrom does
         * not enforce required fields, while the parseFrom wrappers inherited from AbstractParser
         * also call isInitialized and throw when it is false.
         */
        public static Parser<PostData> PARSER = new AbstractParser<PostData>() {
            @Override
            public PostData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PostData(input, extensionRegistry);
            }
        };

        /**
         * Shared empty instance with no presence bits set; mergeFrom compares against it by
         * identity to skip merges that could change nothing.
         */
        public static final PostData defaultInstance = new PostData();

        /**
         * Three-state cache: -1 means not yet checked, 0 means false and 1 means true; it can be
         * kept because the presence bits and lists do not change once the message is built.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize runs once; after that, the stored byte count is returned
         * without walking the fields again.
         */
        public int memoizedSerializedSize = -1;
        public final UnknownFieldSet unknownFields;
        public Header head_;
        public List<Entry> entries_;
        /**
         * Bit 0x1 records that head was set; entries need no bit, because an empty list already
         * means none.
         */
        public int bitField0_;

        static {
            // The no-argument constructor leaves both fields null, so these assignments give the
            // shared default instance values that the size, write and check methods can read
            // without null checks.
            defaultInstance.head_ = Header.defaultInstance;
            defaultInstance.entries_ = Collections.emptyList();
        }

        /**
         * Only the unknown fields come from the builder here; Builder.buildPartial fills the head,
         * the entries and the bits on the new object once this returns.
         */
        public PostData(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public PostData() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag-value pairs until the input ends, storing known fields and keeping every other
         * tag in unknownFields so that writeTo can re-emit them.
         */
        public PostData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first so that a stream with no field 1 or no field 2 still leaves
            // non-null values behind.
            head_ = Header.defaultInstance;
            entries_ = Collections.emptyList();
            // Local bit 0x2 notes that entries_ was swapped for a fresh ArrayList; it is separate
            // from bitField0_ because a list needs no presence bit.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, or at the end of the current
                    // length limit when this message is nested, and case 0 turns that into the end
                    // of the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Java matches switch cases by value, so the default coming before the
                        // numbered cases changes nothing; a false result from parseUnknownField
                        // also ends the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is field number 1 shifted left by three, ORed with wire type 2
                        // (length-delimited); when head appears twice, the second copy is merged
                        // onto the first, so its set fields win and the first copy's other fields
                        // stay.
                        case 10: {
                            Header.Builder subBuilder = null;
                            // The presence bit shows that an earlier head was already read in this
                            // same stream, so the head just read has to be merged onto it rather
                            // than replace it.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = head_.toBuilder();
                            }
                            head_ = input.readMessage(Header.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(head_);
                                head_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // 18 is field 2 with wire type 2; the first entry replaces the immutable
                        // empty default with a new ArrayList, since adding to
                        // Collections.emptyList would throw.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                entries_ = new ArrayList<Entry>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            entries_.add(input.readMessage(Entry.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so that Builder.mergeFrom can still merge
                // the fields that were read before the bad byte.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as the protobuf exception type, carrying the
                // same message text and the partial result.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the list is frozen and the final
                // unknownFields is assigned even on the partial message that goes out with an
                // exception.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    entries_ = Collections.unmodifiableList(entries_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public PostData getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<PostData> getParserForType() {
            return PARSER;
        }

        /**
         * Adds a tag, a length prefix and the body for each present field and then caches the
         * total; for example, one 20-byte entry costs computeMessageSize(2, e) = 1 tag byte + 1
         * length byte + 20 = 22.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // head_ is never null, but it is counted only when its bit is set, so a head that was
            // never set adds nothing to the wire size.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeMessageSize(1, head_);
            }
            for (int i = 0; i < entries_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, entries_.get(i));
            }
            // Unknown fields that were kept from parsing are counted too, so a message that is
            // parsed and then written again keeps their bytes.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FrogProto.postDataFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PostData.class, Builder.class);
        }

        /**
         * True only when head is present and valid and every entry is valid, so an empty entries
         * list passes; for example, a head with no userId makes Header.isInitialized false, and
         * this caches 0 and returns false.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if ((bitField0_ & 0x00000001) != 0x00000001) {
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
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Starts from an empty builder and merges this message in, so the builder shares this
         * message's list until its first change, which copies the list.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        /**
         * Java serialization of the message goes through the replacement object that the
         * superclass supplies.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes field 1, then each entry in list order, then the unknown fields; the order and
         * the tags match what getSerializedSize counted.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills the cached sizes before any bytes are written, so the size already reported
            // and the bytes written come from the same pass.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, head_);
            }
            for (int i = 0; i < entries_.size(); i++) {
                output.writeMessage(2, entries_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Mutable builder for PostData; each repeated or message field is kept either as a plain
         * field or in a field builder, never both, and whenever a field builder exists the plain
         * field is null.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements MessageOrBuilder {
            /**
             * Bit 0x1 records that head was set; bit 0x2 means entries_ is an ArrayList that this
             * builder owns and may change in place.
             */
            public int bitField0_;
            /**
             * Both field builders stay null unless maybeForceBuilderInitialization or
             * getEntriesFieldBuilder creates them; every read checks for them before falling back
             * to the plain field.
             */
            public SingleFieldBuilder<Header, Header.Builder, MessageOrBuilder> headBuilder_;
            public RepeatedFieldBuilder<Entry, Entry.Builder, MessageOrBuilder> entriesBuilder_;
            public Header head_ = Header.defaultInstance;
            public List<Entry> entries_ = Collections.emptyList();

            public Builder() {
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Switches to field builders up front only when the library flag
             * alwaysUseFieldBuilders is set; otherwise they are created on demand or not at all.
             */
            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    if (headBuilder_ == null) {
                        headBuilder_ = new SingleFieldBuilder<Header, Header.Builder, MessageOrBuilder>(
                                head_,
                                getParentForChildren(),
                                isClean());
                        // Clearing head_ keeps headBuilder_ as the single place the head is held,
                        // so no later read can see a stale copy.
                        head_ = null;
                    }
                    getEntriesFieldBuilder();
                }
            }

            /**
             * Like buildPartial, but throws UninitializedMessageException when head, or any field
             * required below it, is missing.
             */
            @Override
            public PostData build() {
                PostData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder's state into a new PostData without checking required fields; the
             * builder stays usable afterwards.
             */
            @Override
            public PostData buildPartial() {
                PostData result = new PostData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (headBuilder_ == null) {
                    result.head_ = head_;
                } else {
                    result.head_ = headBuilder_.build();
                }
                // Hands the list to the result as an unmodifiable view and drops ownership bit
                // 0x2, so the builder's next add copies first and the built message cannot be
                // changed later through the builder.
                if (entriesBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        entries_ = Collections.unmodifiableList(entries_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.entries_ = entries_;
                } else {
                    result.entries_ = entriesBuilder_.build();
                }
                // Only the head bit goes to the result, because the message keeps no presence bit
                // for the list.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Resets head and entries to their defaults in whichever form they are held, and
             * clears the matching bits; super.clear drops the unknown fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (headBuilder_ == null) {
                    head_ = Header.defaultInstance;
                } else {
                    headBuilder_.clear();
                }
                // The head bit is cleared in both branches, so a builder that uses a field builder
                // also reads as having no head.
                bitField0_ = (bitField0_ & ~0x00000001);
                if (entriesBuilder_ == null) {
                    entries_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    entriesBuilder_.clear();
                }
                return this;
            }

            /**
             * Goes through buildPartial, which freezes the list, so the copy and this builder
             * share it until one of them adds and copies it.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            /**
             * Copies the list before the first change unless this builder already owns it; for
             * example, after adopting another message's 3-entry list, the next add first copies
             * those 3 into a new ArrayList and sets bit 0x2.
             */
            public final void ensureEntriesIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    entries_ = new ArrayList<Entry>(entries_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Moves entries_ into a RepeatedFieldBuilder on first use, telling it through bit 0x2
             * whether the list may be changed in place, and then nulls entries_ so the field
             * builder holds the only copy.
             */
            public final RepeatedFieldBuilder<Entry, Entry.Builder, MessageOrBuilder> getEntriesFieldBuilder() {
                if (entriesBuilder_ == null) {
                    entriesBuilder_ = new RepeatedFieldBuilder<Entry, Entry.Builder, MessageOrBuilder>(
                            entries_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    entries_ = null;
                }
                return entriesBuilder_;
            }

            /**
             * Merges another PostData in: its head is combined with this one, its entries are
             * appended after the existing ones, and its unknown fields are added.
             */
            public Builder mergeFrom(PostData other) {
                // The default instance has no bits set and no entries, so merging it could change
                // nothing and the method returns at once.
                if (other == PostData.defaultInstance) {
                    return this;
                }
                if ((other.bitField0_ & 0x00000001) == 0x00000001) {
                    Header value = other.head_;
                    if (headBuilder_ == null) {
                        // When this builder already holds a non-default head, the two heads are
                        // combined field by field through a temporary Header.Builder; otherwise
                        // the other message's head object is referenced as it is.
                        if (((bitField0_ & 0x00000001) == 0x00000001) &&
                                head_ != Header.defaultInstance) {
                            Header.Builder merged = new Header.Builder();
                            merged.mergeFrom(head_);
                            merged.mergeFrom(value);
                            head_ = merged.buildPartial();
                        } else {
                            head_ = value;
                        }
                        // Tells a parent builder, if any, that this nested builder changed.
                        onChanged();
                    } else {
                        headBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000001;
                }
                if (entriesBuilder_ == null) {
                    if (!other.entries_.isEmpty()) {
                        // An empty list simply takes over the other message's unmodifiable list
                        // without copying and clears ownership; otherwise the entries are appended
                        // after a copy-on-write, so 2 existing entries plus 3 incoming give 5 in a
                        // new ArrayList.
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
                    if (!other.entries_.isEmpty()) {
                        // An empty field builder is discarded and the incoming list is adopted
                        // directly, with the field builder rebuilt only under the library flag, so
                        // the plain field and the field builder are never both set.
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
                // Unknown fields are merged last, and they are merged even when other has no head
                // and no entries.
                this.mergeUnknownFields(other.unknownFields);
                return this;
            }

            @Override
            public PostData getDefaultInstanceForType() {
                return PostData.defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FrogProto.postDataDescriptor;
            }

            /**
             * Parses a whole PostData from the stream and merges it in; when parsing fails, the
             * fields read before the failure are merged before the exception is rethrown, so the
             * builder ends up holding that partial data.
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
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return FrogProto.postDataFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PostData.class, Builder.class);
            }

            /**
             * Not cached, since the builder can change between calls; it reads head and entries
             * from whichever form is currently in use.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {
                    return false;
                }
                Header head = headBuilder_ == null ? head_ : headBuilder_.getMessage();
                if (!head.isInitialized()) {
                    return false;
                }
                int count = entriesBuilder_ == null ? entries_.size() : entriesBuilder_.getCount();
                for (int i = 0; i < count; i++) {
                    Entry entry = entriesBuilder_ == null ? entries_.get(i) : entriesBuilder_.getMessage(i);
                    if (!entry.isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * A PostData takes the typed merge above; any other Message type goes to the
             * superclass, which merges by descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PostData) {
                    return mergeFrom((PostData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        }
    }

    /**
     * Immutable record with five scalar or string fields that must all be present, plus an ordered
     * list of KeyValue pairs.
     */
    public static final class Entry extends GeneratedMessage implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Each parse creates a new Entry through the stream constructor; the required fields are
         * checked only by callers that ask isInitialized.
         */
        public static Parser<Entry> PARSER = new AbstractParser<Entry>() {
            @Override
            public Entry parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Entry(input, extensionRegistry);
            }
        };

        /**
         * Empty shared instance with no bits set; its values come from initFields in the static
         * block below.
         */
        public static final Entry defaultInstance = new Entry();

        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final UnknownFieldSet unknownFields;
        public List<KeyValue> keyValues_;
        /**
         * Presence bits: 0x1 productId, 0x2 timestamp, 0x4 seqId, 0x8 url and 0x10 net; keyValues
         * has no bit.
         */
        public int bitField0_;
        public int net_;
        /**
         * Holds either a String or a ByteString; parsing stores the raw ByteString, and size or
         * write calls swap a String for its UTF-8 bytes.
         */
        public Object url_;
        public long seqId_;
        public long timestamp_;
        public int productId_;

        static {
            // Gives the default instance zero and empty values, since its no-argument constructor
            // sets none.
            defaultInstance.initFields();
        }

        public Entry(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public Entry() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Fills the fields from tag-value pairs until the input ends, and keeps every tag it does
         * not know in unknownFields.
         */
        public Entry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set before the loop so that fields missing from the stream read as
            // zero, an empty string or an empty list, with their bits still clear.
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0 (varint); a
                        // repeated scalar tag overwrites the earlier value, so the last one in the
                        // stream wins.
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
                        // 34 is field 4 with wire type 2; the bytes are stored as they are, and no
                        // UTF-8 check happens here.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            url_ = input.readBytes();
                            break;
                        }
                        // 40 is field 5 with wire type 0.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            net_ = input.readInt32();
                            break;
                        }
                        // 50 is field 6 with wire type 2; each occurrence parses one KeyValue and
                        // appends it, and the first one replaces the immutable empty list.
                        case 50: {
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
                // Freezes the list only if the parse created one; otherwise keyValues_ is still
                // the shared empty list from initFields.
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    keyValues_ = Collections.unmodifiableList(keyValues_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Resets the values to zero or empty without touching the presence bits; both the stream
         * constructor and the default instance rely on this.
         */
        public final void initFields() {
            productId_ = 0;
            timestamp_ = 0L;
            seqId_ = 0L;
            url_ = "";
            net_ = 0;
            keyValues_ = Collections.emptyList();
        }

        @Override
        public Entry getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Entry> getParserForType() {
            return PARSER;
        }

        /**
         * Counts each present field with its tag; for example, productId 7 costs 2 bytes, while a
         * negative int32 such as net = -1 costs 11 bytes, because it is sign-extended to a 10-byte
         * varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, productId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt64Size(2, timestamp_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt64Size(3, seqId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // String fields are replaced by their UTF-8 bytes once encoded
                Object ref = url_;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    url_ = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                // The cost is 1 tag byte, a varint length and the bytes themselves, so a 5-byte
                // url costs 7 bytes.
                size += CodedOutputStream.computeBytesSize(4, bytes);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeInt32Size(5, net_);
            }
            // Each KeyValue adds tag 6, its own length prefix and its body, whose size is cached
            // inside that KeyValue.
            for (int i = 0; i < keyValues_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(6, keyValues_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FrogProto.entryFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Entry.class, Builder.class);
        }

        /**
         * Requires all five presence bits and then checks each KeyValue in turn; the first failure
         * caches 0, and the lack of a bit for keyValues means an empty list passes.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if ((bitField0_ & 0x00000001) != 0x00000001) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000002) != 0x00000002) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000004) != 0x00000004) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000008) != 0x00000008) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000010) != 0x00000010) {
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
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns a fresh builder holding this entry's values, bits, list and unknown fields.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes the fields in field-number order and then the unknown fields; the String-to-bytes
         * step repeats the size pass's check, but usually finds the ByteString that pass already
         * stored.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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
            for (int i = 0; i < keyValues_.size(); i++) {
                output.writeMessage(6, keyValues_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Mutable builder for Entry; the scalar fields are plain values, and only keyValues can
         * move into a RepeatedFieldBuilder.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements MessageOrBuilder {
            /**
             * Bits 0x1 to 0x10 match the message's presence bits; 0x20 means keyValues_ is an
             * ArrayList this builder owns.
             */
            public int bitField0_;
            public int productId_;
            public long timestamp_;
            public long seqId_;
            public int net_;
            public RepeatedFieldBuilder<KeyValue, KeyValue.Builder, MessageOrBuilder> keyValuesBuilder_;
            public Object url_ = "";
            public List<KeyValue> keyValues_ = Collections.emptyList();

            /**
             * Creates the repeated field builder at construction only when the library flag is
             * set; otherwise the plain list is used until getKeyValuesFieldBuilder is called.
             */
            public Builder() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getKeyValuesFieldBuilder();
                }
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getKeyValuesFieldBuilder();
                }
            }

            /**
             * Throws when any of the five fields, or a required field of any KeyValue, is missing.
             */
            @Override
            public Entry build() {
                Entry result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value whether set or not, and lets the bits decide presence; a builder
             * with productId set but no net gives a result whose bit 0x10 is clear, so its copied
             * net_ of 0 is never written.
             */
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
                // Freezes an owned list and drops ownership, so the built Entry keeps a list that
                // the builder cannot change any more.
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

            /**
             * Each value is reset and then its bit cleared, pair by pair, so no field keeps its
             * presence after clear.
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
                if (keyValuesBuilder_ == null) {
                    keyValues_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    keyValuesBuilder_.clear();
                }
                return this;
            }

            /**
             * Shares the frozen list from buildPartial with the new builder, and either side
             * copies it on its next change.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            /**
             * Copy-on-write guard: it copies a borrowed or frozen list into a new ArrayList once
             * and marks it as owned.
             */
            public final void ensureKeyValuesIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    keyValues_ = new ArrayList<KeyValue>(keyValues_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * Moves the plain list into a field builder, passing the ownership flag so the field
             * builder knows whether it may change the list, and nulls keyValues_.
             */
            public final RepeatedFieldBuilder<KeyValue, KeyValue.Builder, MessageOrBuilder> getKeyValuesFieldBuilder() {
                if (keyValuesBuilder_ == null) {
                    keyValuesBuilder_ = new RepeatedFieldBuilder<KeyValue, KeyValue.Builder, MessageOrBuilder>(
                            keyValues_,
                            ((bitField0_ & 0x00000020) == 0x00000020),
                            getParentForChildren(),
                            isClean());
                    keyValues_ = null;
                }
                return keyValuesBuilder_;
            }

            /**
             * Values set in other overwrite this builder's values and unset ones leave them alone;
             * for example, timestamp 100 here merged with 200 gives 200, while merging an entry
             * without a timestamp keeps 100.
             */
            public Builder mergeFrom(Entry other) {
                if (other == Entry.defaultInstance) {
                    return this;
                }
                if ((other.bitField0_ & 0x00000001) == 0x00000001) {
                    bitField0_ |= 0x00000001;
                    productId_ = other.productId_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                    bitField0_ |= 0x00000002;
                    timestamp_ = other.timestamp_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000004) == 0x00000004) {
                    bitField0_ |= 0x00000004;
                    seqId_ = other.seqId_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000008) == 0x00000008) {
                    bitField0_ |= 0x00000008;
                    // Copies the reference as it is, String or ByteString alike; both kinds are
                    // immutable, so sharing it is fine.
                    url_ = other.url_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000010) == 0x00000010) {
                    bitField0_ |= 0x00000010;
                    net_ = other.net_;
                    onChanged();
                }
                // Appends the other message's pairs: an empty own list adopts them without
                // copying, otherwise they are added after a copy-on-write.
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
                    if (!other.keyValues_.isEmpty()) {
                        // An empty field builder is disposed of so that the incoming list can be
                        // adopted without copying; it is recreated only when the library flag
                        // requires it.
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
            public Entry getDefaultInstanceForType() {
                return Entry.defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FrogProto.entryDescriptor;
            }

            /**
             * Merges the parsed entry, or on a parse error the part read before the failure, and
             * then rethrows the error.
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
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return FrogProto.entryFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Entry.class, Builder.class);
            }

            /**
             * Recomputed on every call; it checks the five bits and then each KeyValue, taken from
             * the field builder when one exists.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {
                    return false;
                }
                if ((bitField0_ & 0x00000002) != 0x00000002) {
                    return false;
                }
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    return false;
                }
                if ((bitField0_ & 0x00000008) != 0x00000008) {
                    return false;
                }
                if ((bitField0_ & 0x00000010) != 0x00000010) {
                    return false;
                }
                int count = keyValuesBuilder_ == null ? keyValues_.size() : keyValuesBuilder_.getCount();
                for (int i = 0; i < count; i++) {
                    KeyValue keyValue = keyValuesBuilder_ == null
                            ? keyValues_.get(i) : keyValuesBuilder_.getMessage(i);
                    if (!keyValue.isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Non-Entry messages fall back to the superclass's merge by descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Entry) {
                    return mergeFrom((Entry) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        }
    }

    /**
     * Immutable message with thirteen fields whose presence is tracked, all of which must be
     * present, plus a list of KeyValue pairs in field 14.
     */
    public static final class Header extends GeneratedMessage implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Each parse creates a new Header through the stream constructor.
         */
        public static Parser<Header> PARSER = new AbstractParser<Header>() {
            @Override
            public Header parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Header(input, extensionRegistry);
            }
        };

        public static final Header defaultInstance = new Header();

        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final UnknownFieldSet unknownFields;
        public List<KeyValue> extension_;
        /**
         * Bits 0x1 to 0x1000 follow field numbers 1 to 13 in order, so field n uses bit 1 << (n -
         * 1); the extension list has no bit.
         */
        public int bitField0_;
        /**
         * Each Object string field holds a String or a ByteString and follows the same
         * swap-on-encode rule as the url field of Entry.
         */
        public Object imei_;
        public double screenHeight_;
        public double screenWidth_;
        public double screenSize_;
        public Object phoneNumber_;
        public Object operator_;
        public Object manufacturer_;
        public Object model_;
        public Object appVersion_;
        public Object osVersion_;
        public Object deviceId_;
        public int device_;
        public long userId_;

        static {
            // Fills the default instance's fields with zeros and empty strings.
            defaultInstance.initFields();
        }

        public Header(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public Header() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tag-value pairs until the input ends, into the thirteen scalar and string fields
         * and the extension list.
         */
        public Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first, so the string fields never stay null when their tags are
            // missing.
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 8 and 16 are the varint fields 1 and 2; 26 through 74 are the
                        // length-delimited string fields 3 to 9, so 74 is 9 shifted left by three,
                        // ORed with 2.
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
                            operator_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000100;
                            phoneNumber_ = input.readBytes();
                            break;
                        }
                        // 81 is field 10 with wire type 1, a fixed 8-byte value, which readDouble
                        // consumes whole; 89 and 97 are fields 11 and 12 in the same way.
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
                        // 106 is field 13 with wire type 2, read as raw bytes.
                        case 106: {
                            bitField0_ |= 0x00001000;
                            imei_ = input.readBytes();
                            break;
                        }
                        // 114 is field 14 with wire type 2; each occurrence appends one parsed
                        // KeyValue.
                        case 114: {
                            if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                                extension_ = new ArrayList<KeyValue>();
                                mutable_bitField0_ |= 0x00002000;
                            }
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
                // Freezes the extension list only when the parse created one.
                if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                    extension_ = Collections.unmodifiableList(extension_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Resets values without touching the bits; this is shared by the stream constructor and
         * the default instance.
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

        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public Header getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Header> getParserForType() {
            return PARSER;
        }

        /**
         * Adds the size of each present field in field-number order and caches the total, which
         * writeTo then relies on.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt64Size(1, userId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeInt32Size(2, device_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // String fields are replaced by their UTF-8 bytes once encoded
                Object ref = deviceId_;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    deviceId_ = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                // Field 3 adds 1 tag byte, a length varint and the UTF-8 bytes, so a 16-byte
                // deviceId adds 18.
                size += CodedOutputStream.computeBytesSize(3, bytes);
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
                size += CodedOutputStream.computeBytesSize(4, bytes);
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
                size += CodedOutputStream.computeBytesSize(5, bytes);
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
                size += CodedOutputStream.computeBytesSize(6, bytes);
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
                size += CodedOutputStream.computeBytesSize(7, bytes);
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
                size += CodedOutputStream.computeBytesSize(8, bytes);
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
                size += CodedOutputStream.computeBytesSize(9, bytes);
            }
            // A double always costs 9 bytes, 1 tag byte plus 8 fixed bytes, whatever its value, so
            // the three screen fields add 27 when all of them are set.
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.computeDoubleSize(10, screenSize_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.computeDoubleSize(11, screenWidth_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream.computeDoubleSize(12, screenHeight_);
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
                size += CodedOutputStream.computeBytesSize(13, bytes);
            }
            // Each extension pair adds tag 14, a length prefix and its own cached size.
            for (int i = 0; i < extension_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(14, extension_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FrogProto.headerFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Header.class, Builder.class);
        }

        /**
         * Requires all thirteen bits, so a header missing only phoneNumber (bit 0x100) fails; then
         * it checks each extension pair, and the result is cached in the three-state byte.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if ((bitField0_ & 0x00000001) != 0x00000001) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000002) != 0x00000002) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000004) != 0x00000004) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000008) != 0x00000008) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000010) != 0x00000010) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000020) != 0x00000020) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000040) != 0x00000040) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000080) != 0x00000080) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000100) != 0x00000100) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000200) != 0x00000200) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000400) != 0x00000400) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000800) != 0x00000800) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00001000) != 0x00001000) {
                memoizedIsInitialized = 0;
                return false;
            }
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
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes fields 1 through 13 in order, then the extension pairs, then the unknown fields,
         * matching the byte count getSerializedSize produced.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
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
            for (int i = 0; i < extension_.size(); i++) {
                output.writeMessage(14, extension_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Mutable builder for Header; only the extension list can move into a
         * RepeatedFieldBuilder, while every other field is a plain value.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements MessageOrBuilder {
            /**
             * Bits 0x1 to 0x1000 mirror the message's presence bits; 0x2000 means extension_ is an
             * ArrayList this builder owns.
             */
            public int bitField0_;
            public long userId_;
            public int device_;
            public double screenSize_;
            public double screenWidth_;
            public double screenHeight_;
            public RepeatedFieldBuilder<KeyValue, KeyValue.Builder, MessageOrBuilder> extensionBuilder_;
            public Object deviceId_ = "";
            public Object osVersion_ = "";
            public Object appVersion_ = "";
            public Object model_ = "";
            public Object manufacturer_ = "";
            public Object operator_ = "";
            public Object phoneNumber_ = "";
            public Object imei_ = "";
            public List<KeyValue> extension_ = Collections.emptyList();

            /**
             * The extension field builder is created here only when the library flag is set.
             */
            public Builder() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getExtensionFieldBuilder();
                }
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getExtensionFieldBuilder();
                }
            }

            /**
             * Throws when any of the thirteen fields, or a key or value in any extension pair, is
             * missing.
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
             * Copies every value unconditionally and turns on only the presence bits that were
             * set, so unset fields carry default values that are never written.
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
                // Freezes an owned list for the result and drops ownership, so later changes in
                // the builder copy it first.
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
             * Resets every value together with its bit, and clears the extension list or its field
             * builder.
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
                if (extensionBuilder_ == null) {
                    extension_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                    extensionBuilder_.clear();
                }
                return this;
            }

            /**
             * Shares the frozen list from buildPartial with the new builder until either one
             * changes it.
             */
            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            /**
             * Moves extension_ into a RepeatedFieldBuilder on first call, passing whether the list
             * is owned, and nulls the plain field.
             */
            public final RepeatedFieldBuilder<KeyValue, KeyValue.Builder, MessageOrBuilder> getExtensionFieldBuilder() {
                if (extensionBuilder_ == null) {
                    extensionBuilder_ = new RepeatedFieldBuilder<KeyValue, KeyValue.Builder, MessageOrBuilder>(
                            extension_,
                            ((bitField0_ & 0x00002000) == 0x00002000),
                            getParentForChildren(),
                            isClean());
                    extension_ = null;
                }
                return extensionBuilder_;
            }

            /**
             * Copies a borrowed or frozen list once before the first change and marks it as owned.
             */
            public final void ensureExtensionIsMutable() {
                if (!((bitField0_ & 0x00002000) == 0x00002000)) {
                    extension_ = new ArrayList<KeyValue>(extension_);
                    bitField0_ |= 0x00002000;
                }
            }

            /**
             * Fields set in other replace this builder's values and bits, unset fields are left
             * alone, extension pairs are appended, and unknown fields are merged.
             */
            public Builder mergeFrom(Header other) {
                if (other == Header.defaultInstance) {
                    return this;
                }
                if ((other.bitField0_ & 0x00000001) == 0x00000001) {
                    bitField0_ |= 0x00000001;
                    userId_ = other.userId_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                    bitField0_ |= 0x00000002;
                    device_ = other.device_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000004) == 0x00000004) {
                    bitField0_ |= 0x00000004;
                    // The reference is copied as it is, so a ByteString from a parse stays a
                    // ByteString here until a String is set.
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000008) == 0x00000008) {
                    bitField0_ |= 0x00000008;
                    osVersion_ = other.osVersion_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000010) == 0x00000010) {
                    bitField0_ |= 0x00000010;
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000020) == 0x00000020) {
                    bitField0_ |= 0x00000020;
                    model_ = other.model_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000040) == 0x00000040) {
                    bitField0_ |= 0x00000040;
                    manufacturer_ = other.manufacturer_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000080) == 0x00000080) {
                    bitField0_ |= 0x00000080;
                    operator_ = other.operator_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000100) == 0x00000100) {
                    bitField0_ |= 0x00000100;
                    phoneNumber_ = other.phoneNumber_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000200) == 0x00000200) {
                    bitField0_ |= 0x00000200;
                    screenSize_ = other.screenSize_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000400) == 0x00000400) {
                    bitField0_ |= 0x00000400;
                    screenWidth_ = other.screenWidth_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000800) == 0x00000800) {
                    bitField0_ |= 0x00000800;
                    screenHeight_ = other.screenHeight_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00001000) == 0x00001000) {
                    bitField0_ |= 0x00001000;
                    imei_ = other.imei_;
                    onChanged();
                }
                // An empty own list adopts the incoming one without copying; otherwise the pairs
                // are appended after a copy-on-write, so 1 existing pair and 2 incoming give 3.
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
                    if (!other.extension_.isEmpty()) {
                        // Discards an empty field builder to adopt the list directly, and
                        // recreates it only under the library flag.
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
             * Merges what was parsed, including the partial result when a parse error occurs,
             * before the error is rethrown.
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
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Header getDefaultInstanceForType() {
                return Header.defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FrogProto.headerDescriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return FrogProto.headerFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Header.class, Builder.class);
            }

            /**
             * Recomputed on each call; it checks the thirteen bits and then each extension pair,
             * read from the field builder when one exists.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {
                    return false;
                }
                if ((bitField0_ & 0x00000002) != 0x00000002) {
                    return false;
                }
                if ((bitField0_ & 0x00000004) != 0x00000004) {
                    return false;
                }
                if ((bitField0_ & 0x00000008) != 0x00000008) {
                    return false;
                }
                if ((bitField0_ & 0x00000010) != 0x00000010) {
                    return false;
                }
                if ((bitField0_ & 0x00000020) != 0x00000020) {
                    return false;
                }
                if ((bitField0_ & 0x00000040) != 0x00000040) {
                    return false;
                }
                if ((bitField0_ & 0x00000080) != 0x00000080) {
                    return false;
                }
                if ((bitField0_ & 0x00000100) != 0x00000100) {
                    return false;
                }
                if ((bitField0_ & 0x00000200) != 0x00000200) {
                    return false;
                }
                if ((bitField0_ & 0x00000400) != 0x00000400) {
                    return false;
                }
                if ((bitField0_ & 0x00000800) != 0x00000800) {
                    return false;
                }
                if ((bitField0_ & 0x00001000) != 0x00001000) {
                    return false;
                }
                int count = extensionBuilder_ == null ? extension_.size() : extensionBuilder_.getCount();
                for (int i = 0; i < count; i++) {
                    KeyValue keyValue = extensionBuilder_ == null
                            ? extension_.get(i) : extensionBuilder_.getMessage(i);
                    if (!keyValue.isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Header messages take the typed merge, and any other type uses the superclass's merge
             * by descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Header) {
                    return mergeFrom((Header) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        }
    }

    /**
     * Immutable pair of two string fields, key (field 1) and value (field 2), both of which must
     * be present; Header and Entry keep lists of these.
     */
    public static final class KeyValue extends GeneratedMessage implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        public static Parser<KeyValue> PARSER = new AbstractParser<KeyValue>() {
            @Override
            public KeyValue parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new KeyValue(input, extensionRegistry);
            }
        };

        public static final KeyValue defaultInstance = new KeyValue();

        public byte memoizedIsInitialized = -1;
        public int memoizedSerializedSize = -1;
        public final UnknownFieldSet unknownFields;
        public Object key_;
        public Object value_;
        /**
         * Bit 0x1 means key is present and 0x2 means value is present.
         */
        public int bitField0_;

        static {
            // The no-argument constructor leaves both strings null, so the default instance is
            // given empty strings here.
            defaultInstance.key_ = "";
            defaultInstance.value_ = "";
        }

        public KeyValue(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        public KeyValue() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags 10 and 18, fields 1 and 2 with wire type 2, into key_ and value_ as raw
         * bytes, and sends every other tag to unknownFields.
         */
        public KeyValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Empty defaults keep both fields non-null when a stream omits one of them.
            key_ = "";
            value_ = "";
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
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
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // No list needs freezing here, so only the unknown fields are finished, on both
                // the success and the failure path.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public KeyValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<KeyValue> getParserForType() {
            return PARSER;
        }

        /**
         * Example: key "a" and value "bc" cost 1+1+1 = 3 and 1+1+2 = 4 bytes, 7 in total, which is
         * cached for the next call and for the parent's length prefix.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // String fields are replaced by their UTF-8 bytes once encoded
                Object ref = key_;
                ByteString bytes;
                if (ref instanceof String) {
                    bytes = ByteString.copyFromUtf8((String) ref);
                    key_ = bytes;
                } else {
                    bytes = (ByteString) ref;
                }
                size += CodedOutputStream.computeBytesSize(1, bytes);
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
                size += CodedOutputStream.computeBytesSize(2, bytes);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return FrogProto.keyValueFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            KeyValue.class, Builder.class);
        }

        /**
         * Both bits must be set; a pair with a key but no value caches 0 and makes the enclosing
         * Header or Entry report false as well.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if ((bitField0_ & 0x00000001) != 0x00000001) {
                memoizedIsInitialized = 0;
                return false;
            }
            if ((bitField0_ & 0x00000002) != 0x00000002) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes key, then value, then the unknown fields; a String held in either field is
         * replaced by its UTF-8 bytes as it is written.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                Object ref = key_;
                ByteString bytes;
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
            getUnknownFields().writeTo(output);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        /**
         * Mutable builder for KeyValue; it has no repeated or message fields, so no field builders
         * are involved.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements MessageOrBuilder {
            public int bitField0_;
            public Object key_ = "";
            public Object value_ = "";

            public Builder() {
            }

            public Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public KeyValue build() {
                KeyValue result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both strings and the bits that were set; an unset field carries the empty
             * string and is not written.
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
             * Resets both strings to empty and clears both bits; super.clear drops the unknown
             * fields.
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

            @Override
            public Builder clone() {
                Builder builder = new Builder();
                builder.mergeFrom(buildPartial());
                return builder;
            }

            /**
             * A key or value set in other replaces this builder's; for example, merging a pair
             * that has only value "x" keeps the current key and sets value to "x".
             */
            public Builder mergeFrom(KeyValue other) {
                if (other == KeyValue.defaultInstance) {
                    return this;
                }
                if ((other.bitField0_ & 0x00000001) == 0x00000001) {
                    bitField0_ |= 0x00000001;
                    key_ = other.key_;
                    onChanged();
                }
                if ((other.bitField0_ & 0x00000002) == 0x00000002) {
                    bitField0_ |= 0x00000002;
                    value_ = other.value_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                return this;
            }

            /**
             * Parses one KeyValue and merges it in, merging any partial result before a parse
             * error is rethrown.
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
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public KeyValue getDefaultInstanceForType() {
                return KeyValue.defaultInstance;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FrogProto.keyValueDescriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return FrogProto.keyValueFieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                KeyValue.class, Builder.class);
            }

            /**
             * Same rule as the message: the key bit and the value bit must both be set.
             */
            @Override
            public final boolean isInitialized() {
                if ((bitField0_ & 0x00000001) != 0x00000001) {
                    return false;
                }
                return (bitField0_ & 0x00000002) == 0x00000002;
            }

            /**
             * KeyValue messages take the typed merge, and other types go to the superclass's merge
             * by descriptor.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof KeyValue) {
                    return mergeFrom((KeyValue) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        }
    }
}
