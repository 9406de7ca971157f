package com.vallenix.tutor.live.engine.feature.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeatureSetProtos {
    // static descriptor and protobuf message accessors
    // descriptor root
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    
    // FeatureSetProto descriptor and fields accessor
    private static final com.google.protobuf.Descriptors.Descriptor featureSetDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable featureSetFieldAccessorTable;
    
    // AuthExtensionProto descriptor and fields accessor
    private static final com.google.protobuf.Descriptors.Descriptor authExtensionDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable authExtensionFieldAccessorTable;
    
    // ClientProtocolProto descriptor and fields accessor
    private static final com.google.protobuf.Descriptors.Descriptor clientProtocolDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable clientProtocolFieldAccessorTable;
    
    // WidgetFeatureProtocol descriptor and fields accessor
    private static final com.google.protobuf.Descriptors.Descriptor widgetFeatureDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable widgetFeatureFieldAccessorTable;
    
    // DeviceInfoProto descriptor and fields accessor
    private static final com.google.protobuf.Descriptors.Descriptor deviceInfoDescriptor;
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable deviceInfoFieldAccessorTable;
    
    // static block init get descriptor root; must run before the message descriptors are looked up
    static {
        String[] descriptorData = { "\nIsrc/main/java/com/fenbi/tutor/live/engine/feature/proto/feature_set.proto\u0012)com.fenbi.tutor.live.engine.feature.proto\"\u0080\u0004\n\u000fFeatureSetProto\u0012\u0011\n\tlive_quiz\u0018\u0001 \u0001(\b\u0012\u0012\n\npage_state\u0018\u0002 \u0001(\b\u0012\u0014\n\fenter_result\u0018\u0003 \u0001(\b\u0012\u001c\n\u0014single_question_quiz\u0018\u0004 \u0001(\b\u0012'\n\u001fstraight_correct_system_message\u0018\u0005 \u0001(\b\u0012\u0014\n\funified_quiz\u0018\u0006 \u0001(\b\u0012\u001f\n\u0017small_room_unified_quiz\u0018\u0007 \u0001(\b\u0012\u0015\n\rblank_filling\u0018\b \u0001(\b\u0012\u0011\n\tvideo_mic\u0018\t \u0001(\b\u0012\u001b\n\u0013interactive_keynote\u0018\n \u0001(\b\u0012\u0018\n\u0010lecture_speaking\u0018\u000b \u0001(\b\u0012\u000e\n\u0006ballot\u0018\f \u0001(\b\u0012\u0015\n\rimage_message\u0018\r \u0001(\b\u0012\u0014\n\fenglish_quiz\u0018\u000f \u0001(\b\u0012!\n\u0019large_interactive_keynote\u0018\u0010 \u0001(\b\u0012\u0015\n\rmulti_ssrc_v2\u0018\u0011 \u0001(\b\u0012\u0011\n\trole_play\u0018\u0012 \u0001(\b\u0012\u0017\n\u000fwidget_seapking\u0018\u0013 \u0001(\b\u0012\u0014\n\fstroke_cache\u0018\u0014 \u0001(\b\u0012\u0018\n\u0010supportedFeature\u0018\u0015 \u0003(\u0005\"\u0095\u0002\n\u0012AuthExtensionProto\u0012V\n\u000eclientProtocol\u0018\u0001 \u0001(\u000b2>.com.fenbi.tutor.live.engine.feature.proto.ClientProtocolProto\u0012W\n\rwidgetFeature\u0018\u0002 \u0003(\u000b2@.com.fenbi.tutor.live.engine.feature.proto.WidgetFeatureProtocol\u0012N\n\ndeviceInfo\u0018\u0003 \u0001(\u000b2:.com.fenbi.tutor.live.engine.feature.proto.DeviceInfoProto\"<\n\u0013ClientProtocolProto\u0012\u0014\n\fliveCategory\u0018\u0001 \u0001(\u0005\u0012\u000f\n\u0007version\u0018\u0002 \u0001(\u0005\"`\n\u0015WidgetFeatureProtocol\u0012\r\n\u0005orgId\u0018\u0001 \u0001(\u0005\u0012\u0016\n\u000efeatureVersion\u0018\u0002 \u0001(\u0005\u0012 \n\u0018additionalFeatureVersion\u0018\u0003 \u0003(\u0005\"\u001f\n\u000fDeviceInfoProto\u0012\f\n\u0004udid\u0018\u0001 \u0001(\tB;\n)com.fenbi.tutor.live.engine.feature.protoB\fFeatureProtoH\u0003" };
        
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    }
    
    // FeatureSetProto
    static {
        featureSetDescriptor = getFileDescriptor().getMessageTypes().get(0);
        featureSetFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(featureSetDescriptor, new String[] {"LiveQuiz", "PageState", "EnterResult", "SingleQuestionQuiz", "StraightCorrectSystemMessage", "UnifiedQuiz", "SmallRoomUnifiedQuiz", "BlankFilling", "VideoMic", "InteractiveKeynote", "LectureSpeaking", "Ballot", "ImageMessage", "EnglishQuiz", "LargeInteractiveKeynote", "MultiSsrcV2", "RolePlay", "WidgetSeapking", "StrokeCache", "SupportedFeature"});
    }
    
    // AuthExtensionProto
    static {
        authExtensionDescriptor = getFileDescriptor().getMessageTypes().get(1);
        authExtensionFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(authExtensionDescriptor, new String[] {"ClientProtocol", "WidgetFeature", "DeviceInfo"});
    }
    
    // ClientProtocolProto
    static {
        clientProtocolDescriptor = getFileDescriptor().getMessageTypes().get(2);
        clientProtocolFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(clientProtocolDescriptor, new String[] {"LiveCategory", "Version"});
    }
    
    // WidgetFeatureProtocol
    static {
        widgetFeatureDescriptor = getFileDescriptor().getMessageTypes().get(3);
        widgetFeatureFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(widgetFeatureDescriptor, new String[] {"OrgId", "FeatureVersion", "AdditionalFeatureVersion"});
    }
    
    // DeviceInfoProto
    static {
        deviceInfoDescriptor = getFileDescriptor().getMessageTypes().get(4);
        deviceInfoFieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(deviceInfoDescriptor, new String[] {"Udid"});
    }

    public static com.google.protobuf.Descriptors.Descriptor getFeatureSetDescriptor() {
        return featureSetDescriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getFeatureSetFieldAccessorTable() {
        return featureSetFieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.Descriptor getAuthExtensionDescriptor() {
        return authExtensionDescriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getAuthExtensionFieldAccessorTable() {
        return authExtensionFieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.Descriptor getClientProtocolDescriptor() {
        return clientProtocolDescriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getClientProtocolFieldAccessorTable() {
        return clientProtocolFieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.Descriptor getWidgetFeatureDescriptor() {
        return widgetFeatureDescriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getWidgetFeatureFieldAccessorTable() {
        return widgetFeatureFieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.Descriptor getDeviceInfoDescriptor() {
        return deviceInfoDescriptor;
    }

    public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable getDeviceInfoFieldAccessorTable() {
        return deviceInfoFieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
        return descriptor;
    }
    
    /**
     * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto}
     */
    public static final class DeviceInfoProto extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder { // message
        private static final long serialVersionUID = 0L;
        
        // default instance
        private static final DeviceInfoProto defaultInstance = new DeviceInfoProto();
        
        public static DeviceInfoProto getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public DeviceInfoProto getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return FeatureSetProtos.getDeviceInfoDescriptor();
        }
        
        public static DeviceInfoBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        
        private int bitField;
        
        /**
         * Optional string udid = 1;
         */
        private volatile Object udid = "";
        
        private byte memoizedIsInitialized = -1;
        
        /**
         * Optional string udid = 1;
         * @return Whether the udid field is set.
         */
        public boolean hasUdid() {
            return (bitField & 1) != 0;
        }
    
        /**
         * Optional string udid = 1;
         * @return The udid.
         */
        public String getUdid() {
            Object ref = udid;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    udid = s;
                }
                return s;
            }
        }
    
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
    
            memoizedIsInitialized = 1;
            return true;
        }
        
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            if (((bitField & 1) != 0)) {
                GeneratedMessageV3.writeString(output, 1, udid);
            }
            getUnknownFields().writeTo(output);
        }
        
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) != 0)) {
                size += GeneratedMessageV3.computeStringSize(1, udid);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeviceInfoProto)) {
                return super.equals(obj);
            }
            DeviceInfoProto other = (DeviceInfoProto) obj;
        
            if (hasUdid() != other.hasUdid()) return false;
            if (hasUdid()) {
                if (!getUdid()
                        .equals(other.getUdid())) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }
        
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasUdid()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getUdid().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @java.lang.Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                    .getDeviceInfoFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(DeviceInfoProto.class, DeviceInfoBuilder.class);
        }
        
        @Override
        public DeviceInfoBuilder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public DeviceInfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new DeviceInfoBuilder(parent);
        }
        
        @Override
        public DeviceInfoBuilder toBuilder() {
            return this == defaultInstance ? new DeviceInfoBuilder() : new DeviceInfoBuilder().mergeFrom(this);
        }
    
        // private for default instance
        private DeviceInfoProto() {
            udid = "";
        }
        
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new DeviceInfoProto();
        }
        
        // static parser
        @Deprecated
        public static final com.google.protobuf.Parser<DeviceInfoProto> parser =
                new com.google.protobuf.AbstractParser<DeviceInfoProto>() {
            @Override
            public DeviceInfoProto parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                DeviceInfoBuilder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        @java.lang.Override
        public com.google.protobuf.Parser<DeviceInfoProto> getParserForType() {
            return parser;
        }
        
        private DeviceInfoProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        /**
         * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto}
         */
        public static final class DeviceInfoBuilder extends GeneratedMessageV3.Builder<DeviceInfoBuilder>
                implements MessageOrBuilder {     // builder
            
            private int bitField;
            
            private Object udid = "";
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                        .getDeviceInfoFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(DeviceInfoProto.class, DeviceInfoBuilder.class);
            }
            
            private DeviceInfoBuilder() {
            }
            
            private DeviceInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }
            
            @Override
            public DeviceInfoBuilder clear() {
                super.clear();
                bitField = 0;
                udid = "";
                return this;
            }
            
            @Override
            public DeviceInfoBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public DeviceInfoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public DeviceInfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public DeviceInfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public DeviceInfoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public DeviceInfoBuilder clone() {
                return super.clone();
            }
            
            @java.lang.Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureSetProtos.getDeviceInfoDescriptor();
            }
            
            @Override
            public DeviceInfoProto getDefaultInstanceForType() {
                return DeviceInfoProto.getDefaultInstance();
            }
            
            @Override
            public DeviceInfoProto build() {
                DeviceInfoProto buildResult = buildPartial();
                if (!buildResult.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildResult);
                }
                return buildResult;
            }
            
            @Override
            public DeviceInfoProto buildPartial() {
                DeviceInfoProto buildResult = new DeviceInfoProto(this);
                if (bitField != 0) {
                    copyFieldsTo(buildResult);
                }
                onBuilt();
                return buildResult;
            }
            
            private void copyFieldsTo(final DeviceInfoProto buildResult) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 1) != 0)) {
                    buildResult.udid = udid;
                    to_bitField |= 1;
                }
                buildResult.bitField |= to_bitField;
            }
        
            @Override
            public DeviceInfoBuilder mergeFrom(final Message other) {
                if (other instanceof DeviceInfoProto) {
                    return mergeFrom((DeviceInfoProto)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        
            public DeviceInfoBuilder mergeFrom(final DeviceInfoProto other) {
                if (other == DeviceInfoProto.getDefaultInstance()) return this;
                if (other.hasUdid()) {
                    udid = other.udid;
                    bitField |= 1;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
        
            @Override
            public DeviceInfoBuilder mergeFrom(
                    final com.google.protobuf.CodedInputStream input,
                    final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            udid = input.readBytes();
                            bitField |= 1;
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
    
            /**
             * Optional string udid = 1;
             * @param value The udid.
             * @return This builder for chaining.
             */
            public DeviceInfoBuilder setUdid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                udid = value;
                bitField |= 1;
                onChanged();
                return this;
            }
            
            @Override
            public final DeviceInfoBuilder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * @param unknownFields Unknown fields for setter.
             * @return This builder for chaining.
             */
            @Override
            public final DeviceInfoBuilder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
        }
    }
    
    /**
     * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol}
     */
    public static final class WidgetFeatureProtocol extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder { // message
        private static final long serialVersionUID = 0L;
        
        // default instance
        private static final WidgetFeatureProtocol defaultInstance = new WidgetFeatureProtocol();
        
        public static WidgetFeatureProtocol getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public WidgetFeatureProtocol getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return FeatureSetProtos.getWidgetFeatureDescriptor();
        }
        
        public static WidgetFeatureBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        
        private int bitField;
        
        /**
         * Optional int32 orgId = 1;
         */
        private int orgId = 0;
        
        /**
         * Optional int32 orgId = 1;
         * @return Whether the orgId field is set.
         */
        public boolean hasOrgId() {
            return (bitField & 1) != 0;
        }
    
        /**
         * Optional int32 orgId = 1;
         * @return The orgId.
         */
        public int getOrgId() {
            return orgId;
        }
        
        /**
         * Optional int32 featureVersion = 2;
         */
        private int featureVersion = 0;
        
        /**
         * Optional int32 featureVersion = 2;
         * @return Whether the featureVersion field is set.
         */
        public boolean hasFeatureVersion() {
            return (bitField & 2) != 0;
        }
    
        /**
         * Optional int32 featureVersion = 2;
         * @return The featureVersion.
         */
        public int getFeatureVersion() {
            return featureVersion;
        }
        
        /**
         * Repeated field int32 additionalFeatureVersion = 3;
         */
        private com.google.protobuf.Internal.IntList additionalFeatureVersion;
        
        private byte memoizedIsInitialized = -1;
        
        /**
         * Repeated field int32 additionalFeatureVersion = 3;
         * @return A list containing the additionalFeatureVersion.
         */
        public java.util.List<Integer> getAdditionalFeatureVersionList() {
            return additionalFeatureVersion;
        }
        
        /**
         * Repeated field int32 additionalFeatureVersion = 3;
         * @return The count of additionalFeatureVersion.
         */
        public int getAdditionalFeatureVersionCount() {
            return additionalFeatureVersion.size();
        }
    
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
    
            memoizedIsInitialized = 1;
            return true;
        }
        
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            if (((bitField & 1) != 0)) {
                output.writeInt32(1, orgId);
            }
            if (((bitField & 2) != 0)) {
                output.writeInt32(2, featureVersion);
            }
            for (int i = 0; i < additionalFeatureVersion.size(); i++) {
                output.writeInt32(3, additionalFeatureVersion.getInt(i));
            }
            getUnknownFields().writeTo(output);
        }
        
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) != 0)) {
                size += CodedOutputStream.computeInt32Size(1, orgId);
            }
            if (((bitField & 2) != 0)) {
                size += CodedOutputStream.computeInt32Size(2, featureVersion);
            }
            {
              int dataSize = 0;
              for (int i = 0; i < additionalFeatureVersion.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(
                    additionalFeatureVersion.getInt(i));
              }
              size += dataSize;
              size += 1 * getAdditionalFeatureVersionList().size();
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof WidgetFeatureProtocol)) {
                return super.equals(obj);
            }
            WidgetFeatureProtocol other = (WidgetFeatureProtocol) obj;
        
            if (hasOrgId() != other.hasOrgId()) return false;
            if (hasOrgId()) {
                if (getOrgId()
                        != other.getOrgId()) return false;
            }
            if (hasFeatureVersion() != other.hasFeatureVersion()) return false;
            if (hasFeatureVersion()) {
                if (getFeatureVersion()
                        != other.getFeatureVersion()) return false;
            }
            if (!getAdditionalFeatureVersionList()
                    .equals(other.getAdditionalFeatureVersionList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }
        
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasOrgId()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getOrgId();
            }
            if (hasFeatureVersion()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getFeatureVersion();
            }
            if (getAdditionalFeatureVersionCount() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getAdditionalFeatureVersionList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @java.lang.Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                    .getWidgetFeatureFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(WidgetFeatureProtocol.class, WidgetFeatureBuilder.class);
        }
        
        @Override
        public WidgetFeatureBuilder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public WidgetFeatureBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new WidgetFeatureBuilder(parent);
        }
        
        @Override
        public WidgetFeatureBuilder toBuilder() {
            return this == defaultInstance ? new WidgetFeatureBuilder() : new WidgetFeatureBuilder().mergeFrom(this);
        }
    
        // private for default instance
        private WidgetFeatureProtocol() {
            additionalFeatureVersion = emptyIntList();
        }
        
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new WidgetFeatureProtocol();
        }
        
        // static parser
        @Deprecated
        public static final com.google.protobuf.Parser<WidgetFeatureProtocol> parser =
                new com.google.protobuf.AbstractParser<WidgetFeatureProtocol>() {
            @Override
            public WidgetFeatureProtocol parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                WidgetFeatureBuilder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        @java.lang.Override
        public com.google.protobuf.Parser<WidgetFeatureProtocol> getParserForType() {
            return parser;
        }
        
        private WidgetFeatureProtocol(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        /**
         * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol}
         */
        public static final class WidgetFeatureBuilder extends GeneratedMessageV3.Builder<WidgetFeatureBuilder>
                implements MessageOrBuilder {     // builder
            
            private int bitField;
            
            private int orgId;
            
            private int featureVersion;
            
            /**
             * Repeated field int32 additionalFeatureVersion = 3;
             */
            private com.google.protobuf.Internal.IntList additionalFeatureVersion = emptyIntList();
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                        .getWidgetFeatureFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(WidgetFeatureProtocol.class, WidgetFeatureBuilder.class);
            }
            
            private WidgetFeatureBuilder() {
            }
            
            private WidgetFeatureBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }
            
            @Override
            public WidgetFeatureBuilder clear() {
                super.clear();
                bitField = 0;
                orgId = 0;
                featureVersion = 0;
                additionalFeatureVersion = emptyIntList();
                return this;
            }
            
            @Override
            public WidgetFeatureBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public WidgetFeatureBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public WidgetFeatureBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public WidgetFeatureBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public WidgetFeatureBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public WidgetFeatureBuilder clone() {
                return super.clone();
            }
            
            @java.lang.Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureSetProtos.getWidgetFeatureDescriptor();
            }
            
            @Override
            public WidgetFeatureProtocol getDefaultInstanceForType() {
                return WidgetFeatureProtocol.getDefaultInstance();
            }
            
            @Override
            public WidgetFeatureProtocol build() {
                WidgetFeatureProtocol buildResult = buildPartial();
                if (!buildResult.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildResult);
                }
                return buildResult;
            }
            
            @Override
            public WidgetFeatureProtocol buildPartial() {
                WidgetFeatureProtocol buildResult = new WidgetFeatureProtocol(this);
                buildPartialRepeatedFields(buildResult);
                if (bitField != 0) {
                    copyFieldsTo(buildResult);
                }
                onBuilt();
                return buildResult;
            }
            
            private void copyFieldsTo(final WidgetFeatureProtocol buildResult) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 1) != 0)) {
                    buildResult.orgId = orgId;
                    to_bitField |= 1;
                }
                if (((from_bitField & 2) != 0)) {
                    buildResult.featureVersion = featureVersion;
                    to_bitField |= 2;
                }
                buildResult.bitField |= to_bitField;
            }
            
            private void buildPartialRepeatedFields(final WidgetFeatureProtocol buildResult) {
                if ((bitField & 4) != 0) {
                    additionalFeatureVersion.makeImmutable();
                    bitField = (bitField & -5);
                }
                buildResult.additionalFeatureVersion = additionalFeatureVersion;
            }
        
            @Override
            public WidgetFeatureBuilder mergeFrom(final Message other) {
                if (other instanceof WidgetFeatureProtocol) {
                    return mergeFrom((WidgetFeatureProtocol)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        
            public WidgetFeatureBuilder mergeFrom(final WidgetFeatureProtocol other) {
                if (other == WidgetFeatureProtocol.getDefaultInstance()) return this;
                if (other.hasOrgId()) {
                    setOrgId(other.getOrgId());
                }
                if (other.hasFeatureVersion()) {
                    setFeatureVersion(other.getFeatureVersion());
                }
                if (!other.additionalFeatureVersion.isEmpty()) {
                    if (additionalFeatureVersion.isEmpty()) {
                        additionalFeatureVersion = other.additionalFeatureVersion;
                        bitField = (bitField & -5);
                    } else {
                        ensureAdditionalFeatureVersionIsMutable();
                        additionalFeatureVersion.addAll(other.additionalFeatureVersion);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
        
            @Override
            public WidgetFeatureBuilder mergeFrom(
                    final com.google.protobuf.CodedInputStream input,
                    final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            orgId = input.readInt32();
                            bitField |= 1;
                            break;
                        }
                        case 16: {
                            featureVersion = input.readInt32();
                            bitField |= 2;
                            break;
                        }
                        case 24: {
                            int v = input.readInt32();
                            ensureAdditionalFeatureVersionIsMutable();
                            additionalFeatureVersion.addInt(v);
                            break;
                        }
                        case 26: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            ensureAdditionalFeatureVersionIsMutable();
                            while (input.getBytesUntilLimit() > 0) {
                              additionalFeatureVersion.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
    
            /**
             * Optional int32 orgId = 1;
             * @param value The orgId.
             * @return This builder for chaining.
             */
            public WidgetFeatureBuilder setOrgId(int value) {
                orgId = value;
                bitField |= 1;
                onChanged();
                return this;
            }
    
            /**
             * Optional int32 featureVersion = 2;
             * @param value The featureVersion.
             * @return This builder for chaining.
             */
            public WidgetFeatureBuilder setFeatureVersion(int value) {
                featureVersion = value;
                bitField |= 2;
                onChanged();
                return this;
            }
            
            private void ensureAdditionalFeatureVersionIsMutable() {
                if ((bitField & 4) == 0) {
                    additionalFeatureVersion = mutableCopy(additionalFeatureVersion);
                    bitField |= 4;
                }
            }
            
            @Override
            public final WidgetFeatureBuilder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * @param unknownFields Unknown fields for setter.
             * @return This builder for chaining.
             */
            @Override
            public final WidgetFeatureBuilder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
        }
    }
    
    /**
     * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto}
     */
    public static final class ClientProtocolProto extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder { // message
        private static final long serialVersionUID = 0L;
        
        // default instance
        private static final ClientProtocolProto defaultInstance = new ClientProtocolProto();
        
        public static ClientProtocolProto getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public ClientProtocolProto getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return FeatureSetProtos.getClientProtocolDescriptor();
        }
        
        public static ClientProtocolBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        
        private int bitField;
        
        /**
         * Optional int32 liveCategory = 1;
         */
        private int liveCategory = 0;
        
        /**
         * Optional int32 liveCategory = 1;
         * @return Whether the liveCategory field is set.
         */
        public boolean hasLiveCategory() {
            return (bitField & 1) != 0;
        }
    
        /**
         * Optional int32 liveCategory = 1;
         * @return The liveCategory.
         */
        public int getLiveCategory() {
            return liveCategory;
        }
        
        /**
         * Optional int32 version = 2;
         */
        private int version = 0;
        
        private byte memoizedIsInitialized = -1;
        
        /**
         * Optional int32 version = 2;
         * @return Whether the version field is set.
         */
        public boolean hasVersion() {
            return (bitField & 2) != 0;
        }
    
        /**
         * Optional int32 version = 2;
         * @return The version.
         */
        public int getVersion() {
            return version;
        }
    
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
    
            memoizedIsInitialized = 1;
            return true;
        }
        
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            if (((bitField & 1) != 0)) {
                output.writeInt32(1, liveCategory);
            }
            if (((bitField & 2) != 0)) {
                output.writeInt32(2, version);
            }
            getUnknownFields().writeTo(output);
        }
        
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) != 0)) {
                size += CodedOutputStream.computeInt32Size(1, liveCategory);
            }
            if (((bitField & 2) != 0)) {
                size += CodedOutputStream.computeInt32Size(2, version);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClientProtocolProto)) {
                return super.equals(obj);
            }
            ClientProtocolProto other = (ClientProtocolProto) obj;
        
            if (hasLiveCategory() != other.hasLiveCategory()) return false;
            if (hasLiveCategory()) {
                if (getLiveCategory()
                        != other.getLiveCategory()) return false;
            }
            if (hasVersion() != other.hasVersion()) return false;
            if (hasVersion()) {
                if (getVersion()
                        != other.getVersion()) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }
        
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasLiveCategory()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getLiveCategory();
            }
            if (hasVersion()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getVersion();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @java.lang.Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                    .getClientProtocolFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(ClientProtocolProto.class, ClientProtocolBuilder.class);
        }
        
        @Override
        public ClientProtocolBuilder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public ClientProtocolBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new ClientProtocolBuilder(parent);
        }
        
        @Override
        public ClientProtocolBuilder toBuilder() {
            return this == defaultInstance ? new ClientProtocolBuilder() : new ClientProtocolBuilder().mergeFrom(this);
        }
    
        // private for default instance
        private ClientProtocolProto() {
        }
        
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new ClientProtocolProto();
        }
        
        // static parser
        @Deprecated
        public static final com.google.protobuf.Parser<ClientProtocolProto> parser =
                new com.google.protobuf.AbstractParser<ClientProtocolProto>() {
            @Override
            public ClientProtocolProto parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                ClientProtocolBuilder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        @java.lang.Override
        public com.google.protobuf.Parser<ClientProtocolProto> getParserForType() {
            return parser;
        }
        
        private ClientProtocolProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        /**
         * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto}
         */
        public static final class ClientProtocolBuilder extends GeneratedMessageV3.Builder<ClientProtocolBuilder>
                implements MessageOrBuilder {     // builder
            
            private int bitField;
            
            private int liveCategory;
            
            private int version;
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                        .getClientProtocolFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(ClientProtocolProto.class, ClientProtocolBuilder.class);
            }
            
            private ClientProtocolBuilder() {
            }
            
            private ClientProtocolBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }
            
            @Override
            public ClientProtocolBuilder clear() {
                super.clear();
                bitField = 0;
                liveCategory = 0;
                version = 0;
                return this;
            }
            
            @Override
            public ClientProtocolBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public ClientProtocolBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public ClientProtocolBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public ClientProtocolBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public ClientProtocolBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public ClientProtocolBuilder clone() {
                return super.clone();
            }
            
            @java.lang.Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureSetProtos.getClientProtocolDescriptor();
            }
            
            @Override
            public ClientProtocolProto getDefaultInstanceForType() {
                return ClientProtocolProto.getDefaultInstance();
            }
            
            @Override
            public ClientProtocolProto build() {
                ClientProtocolProto buildResult = buildPartial();
                if (!buildResult.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildResult);
                }
                return buildResult;
            }
            
            @Override
            public ClientProtocolProto buildPartial() {
                ClientProtocolProto buildResult = new ClientProtocolProto(this);
                if (bitField != 0) {
                    copyFieldsTo(buildResult);
                }
                onBuilt();
                return buildResult;
            }
            
            private void copyFieldsTo(final ClientProtocolProto buildResult) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 1) != 0)) {
                    buildResult.liveCategory = liveCategory;
                    to_bitField |= 1;
                }
                if (((from_bitField & 2) != 0)) {
                    buildResult.version = version;
                    to_bitField |= 2;
                }
                buildResult.bitField |= to_bitField;
            }
        
            @Override
            public ClientProtocolBuilder mergeFrom(final Message other) {
                if (other instanceof ClientProtocolProto) {
                    return mergeFrom((ClientProtocolProto)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        
            public ClientProtocolBuilder mergeFrom(final ClientProtocolProto other) {
                if (other == ClientProtocolProto.getDefaultInstance()) return this;
                if (other.hasLiveCategory()) {
                    setLiveCategory(other.getLiveCategory());
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
        
            @Override
            public ClientProtocolBuilder mergeFrom(
                    final com.google.protobuf.CodedInputStream input,
                    final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            liveCategory = input.readInt32();
                            bitField |= 1;
                            break;
                        }
                        case 16: {
                            version = input.readInt32();
                            bitField |= 2;
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
    
            /**
             * Optional int32 liveCategory = 1;
             * @param value The liveCategory.
             * @return This builder for chaining.
             */
            public ClientProtocolBuilder setLiveCategory(int value) {
                liveCategory = value;
                bitField |= 1;
                onChanged();
                return this;
            }
    
            /**
             * Optional int32 version = 2;
             * @param value The version.
             * @return This builder for chaining.
             */
            public ClientProtocolBuilder setVersion(int value) {
                version = value;
                bitField |= 2;
                onChanged();
                return this;
            }
            
            @Override
            public final ClientProtocolBuilder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * @param unknownFields Unknown fields for setter.
             * @return This builder for chaining.
             */
            @Override
            public final ClientProtocolBuilder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
        }
    }
    
    /**
     * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.AuthExtensionProto}
     */
    public static final class AuthExtensionProto extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder { // message
        private static final long serialVersionUID = 0L;
        
        // default instance
        private static final AuthExtensionProto defaultInstance = new AuthExtensionProto();
        
        public static AuthExtensionProto getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public AuthExtensionProto getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return FeatureSetProtos.getAuthExtensionDescriptor();
        }
        
        public static AuthExtensionBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        
        private int bitField;
        
        /**
         * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
         */
        private ClientProtocolProto clientProtocol;
        
        /**
         * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
         * @return Whether the clientProtocol field is set.
         */
        public boolean hasClientProtocol() {
            return (bitField & 1) != 0;
        }
    
        /**
         * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
         * @return The clientProtocol.
         */
        public ClientProtocolProto getClientProtocol() {
            return clientProtocol == null ? ClientProtocolProto.getDefaultInstance() : clientProtocol;
        }
        
        /**
         * Repeated field .com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol widgetFeature = 2;
         */
        private List<WidgetFeatureProtocol> widgetFeature;
        
        /**
         * Repeated field .com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol widgetFeature = 2;
         * @return A list containing the widgetFeature.
         */
        public List<WidgetFeatureProtocol> getWidgetFeatureList() {
            return widgetFeature;
        }
        
        /**
         * Repeated field .com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol widgetFeature = 2;
         * @return The count of widgetFeature.
         */
        public int getWidgetFeatureCount() {
            return widgetFeature.size();
        }
        
        /**
         * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
         */
        private DeviceInfoProto deviceInfo;
        
        private byte memoizedIsInitialized = -1;
        
        /**
         * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
         * @return Whether the deviceInfo field is set.
         */
        public boolean hasDeviceInfo() {
            return (bitField & 2) != 0;
        }
    
        /**
         * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
         * @return The deviceInfo.
         */
        public DeviceInfoProto getDeviceInfo() {
            return deviceInfo == null ? DeviceInfoProto.getDefaultInstance() : deviceInfo;
        }
    
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
    
            memoizedIsInitialized = 1;
            return true;
        }
        
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            if (((bitField & 1) != 0)) {
                output.writeMessage(1, getClientProtocol());
            }
            for (int i = 0; i < widgetFeature.size(); i++) {
                output.writeMessage(2, widgetFeature.get(i));
            }
            if (((bitField & 2) != 0)) {
                output.writeMessage(3, getDeviceInfo());
            }
            getUnknownFields().writeTo(output);
        }
        
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(1, getClientProtocol());
            }
            for (int i = 0; i < widgetFeature.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, widgetFeature.get(i));
            }
            if (((bitField & 2) != 0)) {
                size += CodedOutputStream
                        .computeMessageSize(3, getDeviceInfo());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AuthExtensionProto)) {
                return super.equals(obj);
            }
            AuthExtensionProto other = (AuthExtensionProto) obj;
        
            if (hasClientProtocol() != other.hasClientProtocol()) return false;
            if (hasClientProtocol()) {
                if (!getClientProtocol()
                        .equals(other.getClientProtocol())) return false;
            }
            if (!getWidgetFeatureList()
                    .equals(other.getWidgetFeatureList())) return false;
            if (hasDeviceInfo() != other.hasDeviceInfo()) return false;
            if (hasDeviceInfo()) {
                if (!getDeviceInfo()
                        .equals(other.getDeviceInfo())) return false;
            }
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }
        
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasClientProtocol()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getClientProtocol().hashCode();
            }
            if (getWidgetFeatureCount() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getWidgetFeatureList().hashCode();
            }
            if (hasDeviceInfo()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getDeviceInfo().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @java.lang.Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                    .getAuthExtensionFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(AuthExtensionProto.class, AuthExtensionBuilder.class);
        }
        
        @Override
        public AuthExtensionBuilder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public AuthExtensionBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new AuthExtensionBuilder(parent);
        }
        
        @Override
        public AuthExtensionBuilder toBuilder() {
            return this == defaultInstance ? new AuthExtensionBuilder() : new AuthExtensionBuilder().mergeFrom(this);
        }
    
        // private for default instance
        private AuthExtensionProto() {
            widgetFeature = Collections.emptyList();
        }
        
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new AuthExtensionProto();
        }
        
        // static parser
        @Deprecated
        public static final com.google.protobuf.Parser<AuthExtensionProto> parser =
                new com.google.protobuf.AbstractParser<AuthExtensionProto>() {
            @Override
            public AuthExtensionProto parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                AuthExtensionBuilder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        @java.lang.Override
        public com.google.protobuf.Parser<AuthExtensionProto> getParserForType() {
            return parser;
        }
        
        private AuthExtensionProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        /**
         * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.AuthExtensionProto}
         */
        public static final class AuthExtensionBuilder extends GeneratedMessageV3.Builder<AuthExtensionBuilder>
                implements MessageOrBuilder {     // builder
            
            private int bitField;
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                        .getAuthExtensionFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(AuthExtensionProto.class, AuthExtensionBuilder.class);
            }
            
            private AuthExtensionBuilder() {
                maybeForceBuilderInitialization();
            }
            
            private AuthExtensionBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getClientProtocolFieldBuilder();
                    getWidgetFeatureFieldBuilder();
                    getDeviceInfoFieldBuilder();
                }
            }
            
            @Override
            public AuthExtensionBuilder clear() {
                super.clear();
                bitField = 0;
                clientProtocol = null;
                if (clientProtocolBuilder != null) {
                    clientProtocolBuilder.dispose();
                    clientProtocolBuilder = null;
                }
                if (widgetFeatureBuilder == null) {
                    widgetFeature = Collections.emptyList();
                } else {
                    widgetFeature = null;
                    widgetFeatureBuilder.clear();
                }
                bitField &= -3;
                deviceInfo = null;
                if (deviceInfoBuilder != null) {
                    deviceInfoBuilder.dispose();
                    deviceInfoBuilder = null;
                }
                return this;
            }
            
            @Override
            public AuthExtensionBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public AuthExtensionBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public AuthExtensionBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public AuthExtensionBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public AuthExtensionBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public AuthExtensionBuilder clone() {
                return super.clone();
            }
            
            @java.lang.Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureSetProtos.getAuthExtensionDescriptor();
            }
            
            @Override
            public AuthExtensionProto getDefaultInstanceForType() {
                return AuthExtensionProto.getDefaultInstance();
            }
            
            @Override
            public AuthExtensionProto build() {
                AuthExtensionProto buildResult = buildPartial();
                if (!buildResult.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildResult);
                }
                return buildResult;
            }
            
            @Override
            public AuthExtensionProto buildPartial() {
                AuthExtensionProto buildResult = new AuthExtensionProto(this);
                buildPartialRepeatedFields(buildResult);
                if (bitField != 0) {
                    copyFieldsTo(buildResult);
                }
                onBuilt();
                return buildResult;
            }
            
            private void copyFieldsTo(final AuthExtensionProto buildResult) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 1) != 0)) {
                    buildResult.clientProtocol = clientProtocolBuilder == null
                            ? clientProtocol
                            : clientProtocolBuilder.build();
                    to_bitField |= 1;
                }
                // the builder keeps deviceInfo in bit 4, the message in bit 2
                if (((from_bitField & 4) != 0)) {
                    buildResult.deviceInfo = deviceInfoBuilder == null
                            ? deviceInfo
                            : deviceInfoBuilder.build();
                    to_bitField |= 2;
                }
                buildResult.bitField |= to_bitField;
            }
            
            private void buildPartialRepeatedFields(final AuthExtensionProto buildResult) {
                if (widgetFeatureBuilder == null) {
                    if ((bitField & 2) != 0) {
                        widgetFeature = Collections.unmodifiableList(widgetFeature);
                        bitField = (bitField & -3);
                    }
                    buildResult.widgetFeature = widgetFeature;
                } else {
                    buildResult.widgetFeature = widgetFeatureBuilder.build();
                }
            }
        
            @Override
            public AuthExtensionBuilder mergeFrom(final Message other) {
                if (other instanceof AuthExtensionProto) {
                    return mergeFrom((AuthExtensionProto)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        
            public AuthExtensionBuilder mergeFrom(final AuthExtensionProto other) {
                if (other == AuthExtensionProto.getDefaultInstance()) return this;
                if (other.hasClientProtocol()) {
                    mergeClientProtocol(other.getClientProtocol());
                }
                if (widgetFeatureBuilder == null) {
                    if (!other.widgetFeature.isEmpty()) {
                        if (widgetFeature.isEmpty()) {
                            widgetFeature = other.widgetFeature;
                            bitField = (bitField & -3);
                        } else {
                            ensureWidgetFeatureIsMutable();
                            widgetFeature.addAll(other.widgetFeature);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.widgetFeature.isEmpty()) {
                        if (widgetFeatureBuilder.isEmpty()) {
                            widgetFeatureBuilder.dispose();
                            widgetFeatureBuilder = null;
                            widgetFeature = other.widgetFeature;
                            bitField = (bitField & -3);
                            widgetFeatureBuilder =
                                    GeneratedMessageV3.alwaysUseFieldBuilders
                                            ? getWidgetFeatureFieldBuilder()
                                            : null;
                        } else {
                            widgetFeatureBuilder.addAllMessages(other.widgetFeature);
                        }
                    }
                }
                if (other.hasDeviceInfo()) {
                    mergeDeviceInfo(other.getDeviceInfo());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
        
            @Override
            public AuthExtensionBuilder mergeFrom(
                    final com.google.protobuf.CodedInputStream input,
                    final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            input.readMessage(getClientProtocolFieldBuilder().getBuilder(), extensionRegistry);
                            bitField |= 1;
                            break;
                        }
                        case 18: {
                            WidgetFeatureProtocol m = input.readMessage(
                                    WidgetFeatureProtocol.parser, extensionRegistry);
                            if (widgetFeatureBuilder == null) {
                                ensureWidgetFeatureIsMutable();
                                widgetFeature.add(m);
                            } else {
                                widgetFeatureBuilder.addMessage(m);
                            }
                            break;
                        }
                        case 26: {
                            input.readMessage(getDeviceInfoFieldBuilder().getBuilder(), extensionRegistry);
                            bitField |= 4;
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
            
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
             */
            private ClientProtocolProto clientProtocol;
            
            private SingleFieldBuilderV3<ClientProtocolProto, ClientProtocolProto.ClientProtocolBuilder, MessageOrBuilder> clientProtocolBuilder;
    
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
             * @return The clientProtocol.
             */
            public ClientProtocolProto getClientProtocol() {
                if (clientProtocolBuilder == null) {
                    return clientProtocol == null ? ClientProtocolProto.getDefaultInstance() : clientProtocol;
                } else {
                    return clientProtocolBuilder.getMessage();
                }
            }
    
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
             * @param value The clientProtocol.
             * @return This builder for chaining.
             */
            public AuthExtensionBuilder setClientProtocol(ClientProtocolProto value) {
                if (clientProtocolBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    clientProtocol = value;
                } else {
                    clientProtocolBuilder.setMessage(value);
                }
                bitField |= 1;
                onChanged();
                return this;
            }
    
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.ClientProtocolProto clientProtocol = 1;
             */
            public ClientProtocolProto.ClientProtocolBuilder getClientProtocolBuilder() {
                bitField |= 1;
                onChanged();
                return getClientProtocolFieldBuilder().getBuilder();
            }
            
            private SingleFieldBuilderV3<ClientProtocolProto, ClientProtocolProto.ClientProtocolBuilder, MessageOrBuilder> getClientProtocolFieldBuilder() {
                if (clientProtocolBuilder == null) {
                    clientProtocolBuilder = new SingleFieldBuilderV3<>(
                            getClientProtocol(), getParentForChildren(), isClean());
                    clientProtocol = null;
                }
                return clientProtocolBuilder;
            }
            
            public AuthExtensionBuilder mergeClientProtocol(ClientProtocolProto value) {
                if (clientProtocolBuilder == null) {
                    if (((bitField & 1) != 0) &&
                            clientProtocol != null &&
                            clientProtocol != ClientProtocolProto.getDefaultInstance()) {
                        getClientProtocolBuilder().mergeFrom(value);
                    } else {
                        clientProtocol = value;
                    }
                } else {
                    clientProtocolBuilder.mergeFrom(value);
                }
                bitField |= 1;
                onChanged();
                return this;
            }
            
            /**
             * Repeated field .com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol widgetFeature = 2;
             */
            private List<WidgetFeatureProtocol> widgetFeature = Collections.emptyList();
            
            private void ensureWidgetFeatureIsMutable() {
                if ((bitField & 2) == 0) {
                    widgetFeature = new ArrayList<>(widgetFeature);
                    bitField |= 2;
                }
            }
    
            private RepeatedFieldBuilderV3<WidgetFeatureProtocol, WidgetFeatureProtocol.WidgetFeatureBuilder, MessageOrBuilder> widgetFeatureBuilder;
    
            /**
             * Repeated field .com.vallenix.tutor.live.engine.feature.proto.WidgetFeatureProtocol widgetFeature = 2;
             * @param values The widgetFeature to add.
             * @return This builder for chaining.
             */
            public AuthExtensionBuilder addAllWidgetFeature(
                    Iterable<? extends WidgetFeatureProtocol> values) {
                if (widgetFeatureBuilder == null) {
                    ensureWidgetFeatureIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, widgetFeature);
                    onChanged();
                } else {
                    widgetFeatureBuilder.addAllMessages(values);
                }
                return this;
            }
            
            private RepeatedFieldBuilderV3<WidgetFeatureProtocol, WidgetFeatureProtocol.WidgetFeatureBuilder, MessageOrBuilder>
                 getWidgetFeatureFieldBuilder() {
                if (widgetFeatureBuilder == null) {
                    widgetFeatureBuilder = new RepeatedFieldBuilderV3<>(
                            widgetFeature,
                            ((bitField & 2) != 0),
                            getParentForChildren(),
                            isClean());
                    widgetFeature = null;
                }
                return widgetFeatureBuilder;
            }
            
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
             */
            private DeviceInfoProto deviceInfo;
            
            private SingleFieldBuilderV3<DeviceInfoProto, DeviceInfoProto.DeviceInfoBuilder, MessageOrBuilder> deviceInfoBuilder;
    
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
             * @return The deviceInfo.
             */
            public DeviceInfoProto getDeviceInfo() {
                if (deviceInfoBuilder == null) {
                    return deviceInfo == null ? DeviceInfoProto.getDefaultInstance() : deviceInfo;
                } else {
                    return deviceInfoBuilder.getMessage();
                }
            }
    
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
             * @param value The deviceInfo.
             * @return This builder for chaining.
             */
            public AuthExtensionBuilder setDeviceInfo(DeviceInfoProto value) {
                if (deviceInfoBuilder == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    deviceInfo = value;
                } else {
                    deviceInfoBuilder.setMessage(value);
                }
                bitField |= 4;
                onChanged();
                return this;
            }
    
            /**
             * Optional .com.vallenix.tutor.live.engine.feature.proto.DeviceInfoProto deviceInfo = 3;
             */
            public DeviceInfoProto.DeviceInfoBuilder getDeviceInfoBuilder() {
                bitField |= 4;
                onChanged();
                return getDeviceInfoFieldBuilder().getBuilder();
            }
            
            private SingleFieldBuilderV3<DeviceInfoProto, DeviceInfoProto.DeviceInfoBuilder, MessageOrBuilder> getDeviceInfoFieldBuilder() {
                if (deviceInfoBuilder == null) {
                    deviceInfoBuilder = new SingleFieldBuilderV3<>(
                            getDeviceInfo(), getParentForChildren(), isClean());
                    deviceInfo = null;
                }
                return deviceInfoBuilder;
            }
            
            public AuthExtensionBuilder mergeDeviceInfo(DeviceInfoProto value) {
                if (deviceInfoBuilder == null) {
                    if (((bitField & 4) != 0) &&
                            deviceInfo != null &&
                            deviceInfo != DeviceInfoProto.getDefaultInstance()) {
                        getDeviceInfoBuilder().mergeFrom(value);
                    } else {
                        deviceInfo = value;
                    }
                } else {
                    deviceInfoBuilder.mergeFrom(value);
                }
                bitField |= 4;
                onChanged();
                return this;
            }
            
            @Override
            public final AuthExtensionBuilder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * @param unknownFields Unknown fields for setter.
             * @return This builder for chaining.
             */
            @Override
            public final AuthExtensionBuilder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
        }
    }
    
    /**
     * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.FeatureSetProto}
     */
    public static final class FeatureSetProto extends com.google.protobuf.GeneratedMessageV3 implements MessageOrBuilder { // message
        private static final long serialVersionUID = 0L;
        
        // default instance
        private static final FeatureSetProto defaultInstance = new FeatureSetProto();
        
        public static FeatureSetProto getDefaultInstance() {
            return defaultInstance;
        }
        
        @Override
        public FeatureSetProto getDefaultInstanceForType() {
            return defaultInstance;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return FeatureSetProtos.getFeatureSetDescriptor();
        }
        
        public static FeatureSetBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }
        
        private int bitField;
        
        /**
         * Optional bool live_quiz = 1;
         */
        private boolean liveQuiz = false;
        
        /**
         * Optional bool live_quiz = 1;
         * @return Whether the liveQuiz field is set.
         */
        public boolean hasLiveQuiz() {
            return (bitField & 1) != 0;
        }
    
        /**
         * Optional bool live_quiz = 1;
         * @return The liveQuiz.
         */
        public boolean getLiveQuiz() {
            return liveQuiz;
        }
        
        /**
         * Optional bool page_state = 2;
         */
        private boolean pageState = false;
        
        /**
         * Optional bool page_state = 2;
         * @return Whether the pageState field is set.
         */
        public boolean hasPageState() {
            return (bitField & 2) != 0;
        }
    
        /**
         * Optional bool page_state = 2;
         * @return The pageState.
         */
        public boolean getPageState() {
            return pageState;
        }
        
        /**
         * Optional bool enter_result = 3;
         */
        private boolean enterResult = false;
        
        /**
         * Optional bool enter_result = 3;
         * @return Whether the enterResult field is set.
         */
        public boolean hasEnterResult() {
            return (bitField & 4) != 0;
        }
    
        /**
         * Optional bool enter_result = 3;
         * @return The enterResult.
         */
        public boolean getEnterResult() {
            return enterResult;
        }
        
        /**
         * Optional bool single_question_quiz = 4;
         */
        private boolean singleQuestionQuiz = false;
        
        /**
         * Optional bool single_question_quiz = 4;
         * @return Whether the singleQuestionQuiz field is set.
         */
        public boolean hasSingleQuestionQuiz() {
            return (bitField & 8) != 0;
        }
    
        /**
         * Optional bool single_question_quiz = 4;
         * @return The singleQuestionQuiz.
         */
        public boolean getSingleQuestionQuiz() {
            return singleQuestionQuiz;
        }
        
        /**
         * Optional bool straight_correct_system_message = 5;
         */
        private boolean straightCorrectSystemMessage = false;
        
        /**
         * Optional bool straight_correct_system_message = 5;
         * @return Whether the straightCorrectSystemMessage field is set.
         */
        public boolean hasStraightCorrectSystemMessage() {
            return (bitField & 16) != 0;
        }
    
        /**
         * Optional bool straight_correct_system_message = 5;
         * @return The straightCorrectSystemMessage.
         */
        public boolean getStraightCorrectSystemMessage() {
            return straightCorrectSystemMessage;
        }
        
        /**
         * Optional bool unified_quiz = 6;
         */
        private boolean unifiedQuiz = false;
        
        /**
         * Optional bool unified_quiz = 6;
         * @return Whether the unifiedQuiz field is set.
         */
        public boolean hasUnifiedQuiz() {
            return (bitField & 32) != 0;
        }
    
        /**
         * Optional bool unified_quiz = 6;
         * @return The unifiedQuiz.
         */
        public boolean getUnifiedQuiz() {
            return unifiedQuiz;
        }
        
        /**
         * Optional bool small_room_unified_quiz = 7;
         */
        private boolean smallRoomUnifiedQuiz = false;
        
        /**
         * Optional bool small_room_unified_quiz = 7;
         * @return Whether the smallRoomUnifiedQuiz field is set.
         */
        public boolean hasSmallRoomUnifiedQuiz() {
            return (bitField & 64) != 0;
        }
    
        /**
         * Optional bool small_room_unified_quiz = 7;
         * @return The smallRoomUnifiedQuiz.
         */
        public boolean getSmallRoomUnifiedQuiz() {
            return smallRoomUnifiedQuiz;
        }
        
        /**
         * Optional bool blank_filling = 8;
         */
        private boolean blankFilling = false;
        
        /**
         * Optional bool blank_filling = 8;
         * @return Whether the blankFilling field is set.
         */
        public boolean hasBlankFilling() {
            return (bitField & 128) != 0;
        }
    
        /**
         * Optional bool blank_filling = 8;
         * @return The blankFilling.
         */
        public boolean getBlankFilling() {
            return blankFilling;
        }
        
        /**
         * Optional bool video_mic = 9;
         */
        private boolean videoMic = false;
        
        /**
         * Optional bool video_mic = 9;
         * @return Whether the videoMic field is set.
         */
        public boolean hasVideoMic() {
            return (bitField & 256) != 0;
        }
    
        /**
         * Optional bool video_mic = 9;
         * @return The videoMic.
         */
        public boolean getVideoMic() {
            return videoMic;
        }
        
        /**
         * Optional bool interactive_keynote = 10;
         */
        private boolean interactiveKeynote = false;
        
        /**
         * Optional bool interactive_keynote = 10;
         * @return Whether the interactiveKeynote field is set.
         */
        public boolean hasInteractiveKeynote() {
            return (bitField & 512) != 0;
        }
    
        /**
         * Optional bool interactive_keynote = 10;
         * @return The interactiveKeynote.
         */
        public boolean getInteractiveKeynote() {
            return interactiveKeynote;
        }
        
        /**
         * Optional bool lecture_speaking = 11;
         */
        private boolean lectureSpeaking = false;
        
        /**
         * Optional bool lecture_speaking = 11;
         * @return Whether the lectureSpeaking field is set.
         */
        public boolean hasLectureSpeaking() {
            return (bitField & 1024) != 0;
        }
    
        /**
         * Optional bool lecture_speaking = 11;
         * @return The lectureSpeaking.
         */
        public boolean getLectureSpeaking() {
            return lectureSpeaking;
        }
        
        /**
         * Optional bool ballot = 12;
         */
        private boolean ballot = false;
        
        /**
         * Optional bool ballot = 12;
         * @return Whether the ballot field is set.
         */
        public boolean hasBallot() {
            return (bitField & 2048) != 0;
        }
    
        /**
         * Optional bool ballot = 12;
         * @return The ballot.
         */
        public boolean getBallot() {
            return ballot;
        }
        
        /**
         * Optional bool image_message = 13;
         */
        private boolean imageMessage = false;
        
        /**
         * Optional bool image_message = 13;
         * @return Whether the imageMessage field is set.
         */
        public boolean hasImageMessage() {
            return (bitField & 4096) != 0;
        }
    
        /**
         * Optional bool image_message = 13;
         * @return The imageMessage.
         */
        public boolean getImageMessage() {
            return imageMessage;
        }
        
        /**
         * Optional bool english_quiz = 15;
         */
        private boolean englishQuiz = false;
        
        /**
         * Optional bool english_quiz = 15;
         * @return Whether the englishQuiz field is set.
         */
        public boolean hasEnglishQuiz() {
            return (bitField & 8192) != 0;
        }
    
        /**
         * Optional bool english_quiz = 15;
         * @return The englishQuiz.
         */
        public boolean getEnglishQuiz() {
            return englishQuiz;
        }
        
        /**
         * Optional bool large_interactive_keynote = 16;
         */
        private boolean largeInteractiveKeynote = false;
        
        /**
         * Optional bool large_interactive_keynote = 16;
         * @return Whether the largeInteractiveKeynote field is set.
         */
        public boolean hasLargeInteractiveKeynote() {
            return (bitField & 16384) != 0;
        }
    
        /**
         * Optional bool large_interactive_keynote = 16;
         * @return The largeInteractiveKeynote.
         */
        public boolean getLargeInteractiveKeynote() {
            return largeInteractiveKeynote;
        }
        
        /**
         * Optional bool multi_ssrc_v2 = 17;
         */
        private boolean multiSsrcV2 = false;
        
        /**
         * Optional bool multi_ssrc_v2 = 17;
         * @return Whether the multiSsrcV2 field is set.
         */
        public boolean hasMultiSsrcV2() {
            return (bitField & 32768) != 0;
        }
    
        /**
         * Optional bool multi_ssrc_v2 = 17;
         * @return The multiSsrcV2.
         */
        public boolean getMultiSsrcV2() {
            return multiSsrcV2;
        }
        
        /**
         * Optional bool role_play = 18;
         */
        private boolean rolePlay = false;
        
        /**
         * Optional bool role_play = 18;
         * @return Whether the rolePlay field is set.
         */
        public boolean hasRolePlay() {
            return (bitField & 65536) != 0;
        }
    
        /**
         * Optional bool role_play = 18;
         * @return The rolePlay.
         */
        public boolean getRolePlay() {
            return rolePlay;
        }
        
        /**
         * Optional bool widget_seapking = 19;
         */
        private boolean widgetSeapking = false;
        
        /**
         * Optional bool widget_seapking = 19;
         * @return Whether the widgetSeapking field is set.
         */
        public boolean hasWidgetSeapking() {
            return (bitField & 131072) != 0;
        }
    
        /**
         * Optional bool widget_seapking = 19;
         * @return The widgetSeapking.
         */
        public boolean getWidgetSeapking() {
            return widgetSeapking;
        }
        
        /**
         * Optional bool stroke_cache = 20;
         */
        private boolean strokeCache = false;
        
        /**
         * Optional bool stroke_cache = 20;
         * @return Whether the strokeCache field is set.
         */
        public boolean hasStrokeCache() {
            return (bitField & 262144) != 0;
        }
    
        /**
         * Optional bool stroke_cache = 20;
         * @return The strokeCache.
         */
        public boolean getStrokeCache() {
            return strokeCache;
        }
        
        /**
         * Repeated field int32 supportedFeature = 21;
         */
        private com.google.protobuf.Internal.IntList supportedFeature;
        
        private byte memoizedIsInitialized = -1;
        
        /**
         * Repeated field int32 supportedFeature = 21;
         * @return A list containing the supportedFeature.
         */
        public List<Integer> getSupportedFeatureList() {
            return supportedFeature;
        }
        
        /**
         * Repeated field int32 supportedFeature = 21;
         * @return The count of supportedFeature.
         */
        public int getSupportedFeatureCount() {
            return supportedFeature.size();
        }
    
        @java.lang.Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
    
            memoizedIsInitialized = 1;
            return true;
        }
        
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            if (((bitField & 1) != 0)) {
                output.writeBool(1, liveQuiz);
            }
            if (((bitField & 2) != 0)) {
                output.writeBool(2, pageState);
            }
            if (((bitField & 4) != 0)) {
                output.writeBool(3, enterResult);
            }
            if (((bitField & 8) != 0)) {
                output.writeBool(4, singleQuestionQuiz);
            }
            if (((bitField & 16) != 0)) {
                output.writeBool(5, straightCorrectSystemMessage);
            }
            if (((bitField & 32) != 0)) {
                output.writeBool(6, unifiedQuiz);
            }
            if (((bitField & 64) != 0)) {
                output.writeBool(7, smallRoomUnifiedQuiz);
            }
            if (((bitField & 128) != 0)) {
                output.writeBool(8, blankFilling);
            }
            if (((bitField & 256) != 0)) {
                output.writeBool(9, videoMic);
            }
            if (((bitField & 512) != 0)) {
                output.writeBool(10, interactiveKeynote);
            }
            if (((bitField & 1024) != 0)) {
                output.writeBool(11, lectureSpeaking);
            }
            if (((bitField & 2048) != 0)) {
                output.writeBool(12, ballot);
            }
            if (((bitField & 4096) != 0)) {
                output.writeBool(13, imageMessage);
            }
            if (((bitField & 8192) != 0)) {
                output.writeBool(15, englishQuiz);
            }
            if (((bitField & 16384) != 0)) {
                output.writeBool(16, largeInteractiveKeynote);
            }
            if (((bitField & 32768) != 0)) {
                output.writeBool(17, multiSsrcV2);
            }
            if (((bitField & 65536) != 0)) {
                output.writeBool(18, rolePlay);
            }
            if (((bitField & 131072) != 0)) {
                output.writeBool(19, widgetSeapking);
            }
            if (((bitField & 262144) != 0)) {
                output.writeBool(20, strokeCache);
            }
            for (int i = 0; i < supportedFeature.size(); i++) {
                output.writeInt32(21, supportedFeature.getInt(i));
            }
            getUnknownFields().writeTo(output);
        }
        
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
        
            size = 0;
            if (((bitField & 1) != 0)) {
                size += CodedOutputStream.computeBoolSize(1, liveQuiz);
            }
            if (((bitField & 2) != 0)) {
                size += CodedOutputStream.computeBoolSize(2, pageState);
            }
            if (((bitField & 4) != 0)) {
                size += CodedOutputStream.computeBoolSize(3, enterResult);
            }
            if (((bitField & 8) != 0)) {
                size += CodedOutputStream.computeBoolSize(4, singleQuestionQuiz);
            }
            if (((bitField & 16) != 0)) {
                size += CodedOutputStream.computeBoolSize(5, straightCorrectSystemMessage);
            }
            if (((bitField & 32) != 0)) {
                size += CodedOutputStream.computeBoolSize(6, unifiedQuiz);
            }
            if (((bitField & 64) != 0)) {
                size += CodedOutputStream.computeBoolSize(7, smallRoomUnifiedQuiz);
            }
            if (((bitField & 128) != 0)) {
                size += CodedOutputStream.computeBoolSize(8, blankFilling);
            }
            if (((bitField & 256) != 0)) {
                size += CodedOutputStream.computeBoolSize(9, videoMic);
            }
            if (((bitField & 512) != 0)) {
                size += CodedOutputStream.computeBoolSize(10, interactiveKeynote);
            }
            if (((bitField & 1024) != 0)) {
                size += CodedOutputStream.computeBoolSize(11, lectureSpeaking);
            }
            if (((bitField & 2048) != 0)) {
                size += CodedOutputStream.computeBoolSize(12, ballot);
            }
            if (((bitField & 4096) != 0)) {
                size += CodedOutputStream.computeBoolSize(13, imageMessage);
            }
            if (((bitField & 8192) != 0)) {
                size += CodedOutputStream.computeBoolSize(15, englishQuiz);
            }
            if (((bitField & 16384) != 0)) {
                size += CodedOutputStream.computeBoolSize(16, largeInteractiveKeynote);
            }
            if (((bitField & 32768) != 0)) {
                size += CodedOutputStream.computeBoolSize(17, multiSsrcV2);
            }
            if (((bitField & 65536) != 0)) {
                size += CodedOutputStream.computeBoolSize(18, rolePlay);
            }
            if (((bitField & 131072) != 0)) {
                size += CodedOutputStream.computeBoolSize(19, widgetSeapking);
            }
            if (((bitField & 262144) != 0)) {
                size += CodedOutputStream.computeBoolSize(20, strokeCache);
            }
            {
              int dataSize = 0;
              for (int i = 0; i < supportedFeature.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(
                    supportedFeature.getInt(i));
              }
              size += dataSize;
              size += 2 * getSupportedFeatureList().size();
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }
        
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FeatureSetProto)) {
                return super.equals(obj);
            }
            FeatureSetProto other = (FeatureSetProto) obj;
        
            if (hasLiveQuiz() != other.hasLiveQuiz()) return false;
            if (hasLiveQuiz()) {
                if (getLiveQuiz()
                        != other.getLiveQuiz()) return false;
            }
            if (hasPageState() != other.hasPageState()) return false;
            if (hasPageState()) {
                if (getPageState()
                        != other.getPageState()) return false;
            }
            if (hasEnterResult() != other.hasEnterResult()) return false;
            if (hasEnterResult()) {
                if (getEnterResult()
                        != other.getEnterResult()) return false;
            }
            if (hasSingleQuestionQuiz() != other.hasSingleQuestionQuiz()) return false;
            if (hasSingleQuestionQuiz()) {
                if (getSingleQuestionQuiz()
                        != other.getSingleQuestionQuiz()) return false;
            }
            if (hasStraightCorrectSystemMessage() != other.hasStraightCorrectSystemMessage()) return false;
            if (hasStraightCorrectSystemMessage()) {
                if (getStraightCorrectSystemMessage()
                        != other.getStraightCorrectSystemMessage()) return false;
            }
            if (hasUnifiedQuiz() != other.hasUnifiedQuiz()) return false;
            if (hasUnifiedQuiz()) {
                if (getUnifiedQuiz()
                        != other.getUnifiedQuiz()) return false;
            }
            if (hasSmallRoomUnifiedQuiz() != other.hasSmallRoomUnifiedQuiz()) return false;
            if (hasSmallRoomUnifiedQuiz()) {
                if (getSmallRoomUnifiedQuiz()
                        != other.getSmallRoomUnifiedQuiz()) return false;
            }
            if (hasBlankFilling() != other.hasBlankFilling()) return false;
            if (hasBlankFilling()) {
                if (getBlankFilling()
                        != other.getBlankFilling()) return false;
            }
            if (hasVideoMic() != other.hasVideoMic()) return false;
            if (hasVideoMic()) {
                if (getVideoMic()
                        != other.getVideoMic()) return false;
            }
            if (hasInteractiveKeynote() != other.hasInteractiveKeynote()) return false;
            if (hasInteractiveKeynote()) {
                if (getInteractiveKeynote()
                        != other.getInteractiveKeynote()) return false;
            }
            if (hasLectureSpeaking() != other.hasLectureSpeaking()) return false;
            if (hasLectureSpeaking()) {
                if (getLectureSpeaking()
                        != other.getLectureSpeaking()) return false;
            }
            if (hasBallot() != other.hasBallot()) return false;
            if (hasBallot()) {
                if (getBallot()
                        != other.getBallot()) return false;
            }
            if (hasImageMessage() != other.hasImageMessage()) return false;
            if (hasImageMessage()) {
                if (getImageMessage()
                        != other.getImageMessage()) return false;
            }
            if (hasEnglishQuiz() != other.hasEnglishQuiz()) return false;
            if (hasEnglishQuiz()) {
                if (getEnglishQuiz()
                        != other.getEnglishQuiz()) return false;
            }
            if (hasLargeInteractiveKeynote() != other.hasLargeInteractiveKeynote()) return false;
            if (hasLargeInteractiveKeynote()) {
                if (getLargeInteractiveKeynote()
                        != other.getLargeInteractiveKeynote()) return false;
            }
            if (hasMultiSsrcV2() != other.hasMultiSsrcV2()) return false;
            if (hasMultiSsrcV2()) {
                if (getMultiSsrcV2()
                        != other.getMultiSsrcV2()) return false;
            }
            if (hasRolePlay() != other.hasRolePlay()) return false;
            if (hasRolePlay()) {
                if (getRolePlay()
                        != other.getRolePlay()) return false;
            }
            if (hasWidgetSeapking() != other.hasWidgetSeapking()) return false;
            if (hasWidgetSeapking()) {
                if (getWidgetSeapking()
                        != other.getWidgetSeapking()) return false;
            }
            if (hasStrokeCache() != other.hasStrokeCache()) return false;
            if (hasStrokeCache()) {
                if (getStrokeCache()
                        != other.getStrokeCache()) return false;
            }
            if (!getSupportedFeatureList()
                    .equals(other.getSupportedFeatureList())) return false;
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }
        
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasLiveQuiz()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + Internal.hashBoolean(getLiveQuiz());
            }
            if (hasPageState()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + Internal.hashBoolean(getPageState());
            }
            if (hasEnterResult()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + Internal.hashBoolean(getEnterResult());
            }
            if (hasSingleQuestionQuiz()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + Internal.hashBoolean(getSingleQuestionQuiz());
            }
            if (hasStraightCorrectSystemMessage()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + Internal.hashBoolean(getStraightCorrectSystemMessage());
            }
            if (hasUnifiedQuiz()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + Internal.hashBoolean(getUnifiedQuiz());
            }
            if (hasSmallRoomUnifiedQuiz()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + Internal.hashBoolean(getSmallRoomUnifiedQuiz());
            }
            if (hasBlankFilling()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + Internal.hashBoolean(getBlankFilling());
            }
            if (hasVideoMic()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + Internal.hashBoolean(getVideoMic());
            }
            if (hasInteractiveKeynote()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + Internal.hashBoolean(getInteractiveKeynote());
            }
            if (hasLectureSpeaking()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + Internal.hashBoolean(getLectureSpeaking());
            }
            if (hasBallot()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + Internal.hashBoolean(getBallot());
            }
            if (hasImageMessage()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + Internal.hashBoolean(getImageMessage());
            }
            if (hasEnglishQuiz()) {
                hash = (37 * hash) + 15;
                hash = (53 * hash) + Internal.hashBoolean(getEnglishQuiz());
            }
            if (hasLargeInteractiveKeynote()) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + Internal.hashBoolean(getLargeInteractiveKeynote());
            }
            if (hasMultiSsrcV2()) {
                hash = (37 * hash) + 17;
                hash = (53 * hash) + Internal.hashBoolean(getMultiSsrcV2());
            }
            if (hasRolePlay()) {
                hash = (37 * hash) + 18;
                hash = (53 * hash) + Internal.hashBoolean(getRolePlay());
            }
            if (hasWidgetSeapking()) {
                hash = (37 * hash) + 19;
                hash = (53 * hash) + Internal.hashBoolean(getWidgetSeapking());
            }
            if (hasStrokeCache()) {
                hash = (37 * hash) + 20;
                hash = (53 * hash) + Internal.hashBoolean(getStrokeCache());
            }
            if (getSupportedFeatureCount() > 0) {
                hash = (37 * hash) + 21;
                hash = (53 * hash) + getSupportedFeatureList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        
        @java.lang.Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                    .getFeatureSetFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(FeatureSetProto.class, FeatureSetBuilder.class);
        }
        
        @Override
        public FeatureSetBuilder newBuilderForType() {
            return newBuilder();
        }
        
        @Override
        public FeatureSetBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new FeatureSetBuilder(parent);
        }
        
        @Override
        public FeatureSetBuilder toBuilder() {
            return this == defaultInstance ? new FeatureSetBuilder() : new FeatureSetBuilder().mergeFrom(this);
        }
    
        // private for default instance
        private FeatureSetProto() {
            supportedFeature = emptyIntList();
        }
        
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new FeatureSetProto();
        }
        
        // static parser
        @Deprecated
        public static final com.google.protobuf.Parser<FeatureSetProto> parser =
                new com.google.protobuf.AbstractParser<FeatureSetProto>() {
            @Override
            public FeatureSetProto parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                FeatureSetBuilder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (java.io.IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        @java.lang.Override
        public com.google.protobuf.Parser<FeatureSetProto> getParserForType() {
            return parser;
        }
        
        private FeatureSetProto(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        
        /**
         * Protobuf type {@code com.vallenix.tutor.live.engine.feature.proto.FeatureSetProto}
         */
        public static final class FeatureSetBuilder extends GeneratedMessageV3.Builder<FeatureSetBuilder>
                implements MessageOrBuilder {     // builder
            
            private int bitField;
            private boolean liveQuiz;
            private boolean pageState;
            private boolean enterResult;
            private boolean singleQuestionQuiz;
            private boolean straightCorrectSystemMessage;
            private boolean unifiedQuiz;
            private boolean smallRoomUnifiedQuiz;
            private boolean blankFilling;
            private boolean videoMic;
            private boolean interactiveKeynote;
            private boolean lectureSpeaking;
            private boolean ballot;
            private boolean imageMessage;
            private boolean englishQuiz;
            private boolean largeInteractiveKeynote;
            private boolean multiSsrcV2;
            private boolean rolePlay;
            private boolean widgetSeapking;
            private boolean strokeCache;
            
            @Override
            public final boolean isInitialized() {
                return true;
            }
            
            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return com.vallenix.tutor.live.engine.feature.proto.FeatureSetProtos
                        .getFeatureSetFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(FeatureSetProto.class, FeatureSetBuilder.class);
            }
            
            private FeatureSetBuilder() {
            }
            
            private FeatureSetBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }
            
            @Override
            public FeatureSetBuilder clear() {
                super.clear();
                bitField = 0;
                liveQuiz = false;
                pageState = false;
                enterResult = false;
                singleQuestionQuiz = false;
                straightCorrectSystemMessage = false;
                unifiedQuiz = false;
                smallRoomUnifiedQuiz = false;
                blankFilling = false;
                videoMic = false;
                interactiveKeynote = false;
                lectureSpeaking = false;
                ballot = false;
                imageMessage = false;
                englishQuiz = false;
                largeInteractiveKeynote = false;
                multiSsrcV2 = false;
                rolePlay = false;
                widgetSeapking = false;
                strokeCache = false;
                supportedFeature = emptyIntList();
                return this;
            }
            
            @Override
            public FeatureSetBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            
            @Override
            public FeatureSetBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            
            @Override
            public FeatureSetBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }
            
            @Override
            public FeatureSetBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }
            
            @Override
            public FeatureSetBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            
            @Override
            public FeatureSetBuilder clone() {
                return super.clone();
            }
            
            @java.lang.Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FeatureSetProtos.getFeatureSetDescriptor();
            }
            
            @Override
            public FeatureSetProto getDefaultInstanceForType() {
                return FeatureSetProto.getDefaultInstance();
            }
            
            @Override
            public FeatureSetProto build() {
                FeatureSetProto buildResult = buildPartial();
                if (!buildResult.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildResult);
                }
                return buildResult;
            }
            
            @Override
            public FeatureSetProto buildPartial() {
                FeatureSetProto buildResult = new FeatureSetProto(this);
                buildPartialRepeatedFields(buildResult);
                if (bitField != 0) {
                    copyFieldsTo(buildResult);
                }
                onBuilt();
                return buildResult;
            }
            
            private void copyFieldsTo(final FeatureSetProto buildResult) {
                int from_bitField = bitField;
                int to_bitField = 0;
                if (((from_bitField & 1) != 0)) {
                    buildResult.liveQuiz = liveQuiz;
                    to_bitField |= 1;
                }
                if (((from_bitField & 2) != 0)) {
                    buildResult.pageState = pageState;
                    to_bitField |= 2;
                }
                if (((from_bitField & 4) != 0)) {
                    buildResult.enterResult = enterResult;
                    to_bitField |= 4;
                }
                if (((from_bitField & 8) != 0)) {
                    buildResult.singleQuestionQuiz = singleQuestionQuiz;
                    to_bitField |= 8;
                }
                if (((from_bitField & 16) != 0)) {
                    buildResult.straightCorrectSystemMessage = straightCorrectSystemMessage;
                    to_bitField |= 16;
                }
                if (((from_bitField & 32) != 0)) {
                    buildResult.unifiedQuiz = unifiedQuiz;
                    to_bitField |= 32;
                }
                if (((from_bitField & 64) != 0)) {
                    buildResult.smallRoomUnifiedQuiz = smallRoomUnifiedQuiz;
                    to_bitField |= 64;
                }
                if (((from_bitField & 128) != 0)) {
                    buildResult.blankFilling = blankFilling;
                    to_bitField |= 128;
                }
                if (((from_bitField & 256) != 0)) {
                    buildResult.videoMic = videoMic;
                    to_bitField |= 256;
                }
                if (((from_bitField & 512) != 0)) {
                    buildResult.interactiveKeynote = interactiveKeynote;
                    to_bitField |= 512;
                }
                if (((from_bitField & 1024) != 0)) {
                    buildResult.lectureSpeaking = lectureSpeaking;
                    to_bitField |= 1024;
                }
                if (((from_bitField & 2048) != 0)) {
                    buildResult.ballot = ballot;
                    to_bitField |= 2048;
                }
                if (((from_bitField & 4096) != 0)) {
                    buildResult.imageMessage = imageMessage;
                    to_bitField |= 4096;
                }
                if (((from_bitField & 8192) != 0)) {
                    buildResult.englishQuiz = englishQuiz;
                    to_bitField |= 8192;
                }
                if (((from_bitField & 16384) != 0)) {
                    buildResult.largeInteractiveKeynote = largeInteractiveKeynote;
                    to_bitField |= 16384;
                }
                if (((from_bitField & 32768) != 0)) {
                    buildResult.multiSsrcV2 = multiSsrcV2;
                    to_bitField |= 32768;
                }
                if (((from_bitField & 65536) != 0)) {
                    buildResult.rolePlay = rolePlay;
                    to_bitField |= 65536;
                }
                if (((from_bitField & 131072) != 0)) {
                    buildResult.widgetSeapking = widgetSeapking;
                    to_bitField |= 131072;
                }
                if (((from_bitField & 262144) != 0)) {
                    buildResult.strokeCache = strokeCache;
                    to_bitField |= 262144;
                }
                buildResult.bitField |= to_bitField;
            }
            
            private void buildPartialRepeatedFields(final FeatureSetProto buildResult) {
                if ((bitField & 524288) != 0) {
                    supportedFeature.makeImmutable();
                    bitField = (bitField & -524289);
                }
                buildResult.supportedFeature = supportedFeature;
            }
        
            @Override
            public FeatureSetBuilder mergeFrom(final Message other) {
                if (other instanceof FeatureSetProto) {
                    return mergeFrom((FeatureSetProto)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
        
            public FeatureSetBuilder mergeFrom(final FeatureSetProto other) {
                if (other == FeatureSetProto.getDefaultInstance()) return this;
                if (other.hasLiveQuiz()) {
                    setLiveQuiz(other.getLiveQuiz());
                }
                if (other.hasPageState()) {
                    setPageState(other.getPageState());
                }
                if (other.hasEnterResult()) {
                    setEnterResult(other.getEnterResult());
                }
                if (other.hasSingleQuestionQuiz()) {
                    setSingleQuestionQuiz(other.getSingleQuestionQuiz());
                }
                if (other.hasStraightCorrectSystemMessage()) {
                    setStraightCorrectSystemMessage(other.getStraightCorrectSystemMessage());
                }
                if (other.hasUnifiedQuiz()) {
                    setUnifiedQuiz(other.getUnifiedQuiz());
                }
                if (other.hasSmallRoomUnifiedQuiz()) {
                    setSmallRoomUnifiedQuiz(other.getSmallRoomUnifiedQuiz());
                }
                if (other.hasBlankFilling()) {
                    setBlankFilling(other.getBlankFilling());
                }
                if (other.hasVideoMic()) {
                    setVideoMic(other.getVideoMic());
                }
                if (other.hasInteractiveKeynote()) {
                    setInteractiveKeynote(other.getInteractiveKeynote());
                }
                if (other.hasLectureSpeaking()) {
                    setLectureSpeaking(other.getLectureSpeaking());
                }
                if (other.hasBallot()) {
                    setBallot(other.getBallot());
                }
                if (other.hasImageMessage()) {
                    setImageMessage(other.getImageMessage());
                }
                if (other.hasEnglishQuiz()) {
                    setEnglishQuiz(other.getEnglishQuiz());
                }
                if (other.hasLargeInteractiveKeynote()) {
                    setLargeInteractiveKeynote(other.getLargeInteractiveKeynote());
                }
                if (other.hasMultiSsrcV2()) {
                    setMultiSsrcV2(other.getMultiSsrcV2());
                }
                if (other.hasRolePlay()) {
                    setRolePlay(other.getRolePlay());
                }
                if (other.hasWidgetSeapking()) {
                    setWidgetSeapking(other.getWidgetSeapking());
                }
                if (other.hasStrokeCache()) {
                    setStrokeCache(other.getStrokeCache());
                }
                if (!other.supportedFeature.isEmpty()) {
                    if (supportedFeature.isEmpty()) {
                        supportedFeature = other.supportedFeature;
                        bitField = (bitField & -524289);
                    } else {
                        ensureSupportedFeatureIsMutable();
                        supportedFeature.addAll(other.supportedFeature);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }
        
            @Override
            public FeatureSetBuilder mergeFrom(
                    final com.google.protobuf.CodedInputStream input,
                    final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            liveQuiz = input.readBool();
                            bitField |= 1;
                            break;
                        }
                        case 16: {
                            pageState = input.readBool();
                            bitField |= 2;
                            break;
                        }
                        case 24: {
                            enterResult = input.readBool();
                            bitField |= 4;
                            break;
                        }
                        case 32: {
                            singleQuestionQuiz = input.readBool();
                            bitField |= 8;
                            break;
                        }
                        case 40: {
                            straightCorrectSystemMessage = input.readBool();
                            bitField |= 16;
                            break;
                        }
                        case 48: {
                            unifiedQuiz = input.readBool();
                            bitField |= 32;
                            break;
                        }
                        case 56: {
                            smallRoomUnifiedQuiz = input.readBool();
                            bitField |= 64;
                            break;
                        }
                        case 64: {
                            blankFilling = input.readBool();
                            bitField |= 128;
                            break;
                        }
                        case 72: {
                            videoMic = input.readBool();
                            bitField |= 256;
                            break;
                        }
                        case 80: {
                            interactiveKeynote = input.readBool();
                            bitField |= 512;
                            break;
                        }
                        case 88: {
                            lectureSpeaking = input.readBool();
                            bitField |= 1024;
                            break;
                        }
                        case 96: {
                            ballot = input.readBool();
                            bitField |= 2048;
                            break;
                        }
                        case 104: {
                            imageMessage = input.readBool();
                            bitField |= 4096;
                            break;
                        }
                        case 120: {
                            englishQuiz = input.readBool();
                            bitField |= 8192;
                            break;
                        }
                        case 128: {
                            largeInteractiveKeynote = input.readBool();
                            bitField |= 16384;
                            break;
                        }
                        case 136: {
                            multiSsrcV2 = input.readBool();
                            bitField |= 32768;
                            break;
                        }
                        case 144: {
                            rolePlay = input.readBool();
                            bitField |= 65536;
                            break;
                        }
                        case 152: {
                            widgetSeapking = input.readBool();
                            bitField |= 131072;
                            break;
                        }
                        case 160: {
                            strokeCache = input.readBool();
                            bitField |= 262144;
                            break;
                        }
                        case 168: {
                            int v = input.readInt32();
                            ensureSupportedFeatureIsMutable();
                            supportedFeature.addInt(v);
                            break;
                        }
                        case 170: {
                            int limit = input.pushLimit(input.readRawVarint32());
                            ensureSupportedFeatureIsMutable();
                            while (input.getBytesUntilLimit() > 0) {
                              supportedFeature.addInt(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                } // finally
                return this;
            }
    
            /**
             * Optional bool live_quiz = 1;
             * @param value The liveQuiz.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setLiveQuiz(boolean value) {
                liveQuiz = value;
                bitField |= 1;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool page_state = 2;
             * @param value The pageState.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setPageState(boolean value) {
                pageState = value;
                bitField |= 2;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool enter_result = 3;
             * @param value The enterResult.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setEnterResult(boolean value) {
                enterResult = value;
                bitField |= 4;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool single_question_quiz = 4;
             * @param value The singleQuestionQuiz.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setSingleQuestionQuiz(boolean value) {
                singleQuestionQuiz = value;
                bitField |= 8;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool straight_correct_system_message = 5;
             * @param value The straightCorrectSystemMessage.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setStraightCorrectSystemMessage(boolean value) {
                straightCorrectSystemMessage = value;
                bitField |= 16;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool unified_quiz = 6;
             * @param value The unifiedQuiz.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setUnifiedQuiz(boolean value) {
                unifiedQuiz = value;
                bitField |= 32;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool small_room_unified_quiz = 7;
             * @param value The smallRoomUnifiedQuiz.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setSmallRoomUnifiedQuiz(boolean value) {
                smallRoomUnifiedQuiz = value;
                bitField |= 64;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool blank_filling = 8;
             * @param value The blankFilling.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setBlankFilling(boolean value) {
                blankFilling = value;
                bitField |= 128;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool video_mic = 9;
             * @param value The videoMic.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setVideoMic(boolean value) {
                videoMic = value;
                bitField |= 256;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool interactive_keynote = 10;
             * @param value The interactiveKeynote.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setInteractiveKeynote(boolean value) {
                interactiveKeynote = value;
                bitField |= 512;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool lecture_speaking = 11;
             * @param value The lectureSpeaking.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setLectureSpeaking(boolean value) {
                lectureSpeaking = value;
                bitField |= 1024;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool ballot = 12;
             * @param value The ballot.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setBallot(boolean value) {
                ballot = value;
                bitField |= 2048;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool image_message = 13;
             * @param value The imageMessage.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setImageMessage(boolean value) {
                imageMessage = value;
                bitField |= 4096;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool english_quiz = 15;
             * @param value The englishQuiz.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setEnglishQuiz(boolean value) {
                englishQuiz = value;
                bitField |= 8192;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool large_interactive_keynote = 16;
             * @param value The largeInteractiveKeynote.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setLargeInteractiveKeynote(boolean value) {
                largeInteractiveKeynote = value;
                bitField |= 16384;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool multi_ssrc_v2 = 17;
             * @param value The multiSsrcV2.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setMultiSsrcV2(boolean value) {
                multiSsrcV2 = value;
                bitField |= 32768;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool role_play = 18;
             * @param value The rolePlay.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setRolePlay(boolean value) {
                rolePlay = value;
                bitField |= 65536;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool widget_seapking = 19;
             * @param value The widgetSeapking.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setWidgetSeapking(boolean value) {
                widgetSeapking = value;
                bitField |= 131072;
                onChanged();
                return this;
            }
    
            /**
             * Optional bool stroke_cache = 20;
             * @param value The strokeCache.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder setStrokeCache(boolean value) {
                strokeCache = value;
                bitField |= 262144;
                onChanged();
                return this;
            }
            
            /**
             * Repeated field int32 supportedFeature = 21;
             */
            private com.google.protobuf.Internal.IntList supportedFeature = emptyIntList();
            
            private void ensureSupportedFeatureIsMutable() {
                if ((bitField & 524288) == 0) {
                    supportedFeature = mutableCopy(supportedFeature);
                    bitField |= 524288;
                }
            }
    
            /**
             * Repeated field int32 supportedFeature = 21;
             * @param values The supportedFeature to add.
             * @return This builder for chaining.
             */
            public FeatureSetBuilder addAllSupportedFeature(
                    Iterable<? extends Integer> values) {
                ensureSupportedFeatureIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, supportedFeature);
                onChanged();
                return this;
            }
            
            @Override
            public final FeatureSetBuilder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            
            /**
             * @param unknownFields Unknown fields for setter.
             * @return This builder for chaining.
             */
            @Override
            public final FeatureSetBuilder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
            
        }
    }
}
