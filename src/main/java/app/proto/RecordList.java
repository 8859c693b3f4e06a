/*
 * Immutable protobuf-lite message that holds a repeated list of RecordItem messages under field 1.
 * A stream parse goes through the static parser into the private parsing constructor. That
 * constructor collects the items, keeps unrecognised fields as raw bytes so they are written back
 * out, and freezes the list. The nested Builder gathers items from other messages or streams using
 * copy-on-write lists and produces instances through buildPartial, which hands over its list and
 * makes it read-only. The serialized size is computed once and memoized, which holds because
 * instances do not change after construction.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protobuf.AbstractMessageLite;
import protobuf.AbstractParser;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;

public final class RecordList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private List<RecordItem> records;
    private final ByteString unknownFields;

    private RecordList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.initFields();
        // Bit 1 is set once records has been replaced by a private ArrayList, so adds never go to
        // the shared empty list from initFields.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFields =
                ByteString.newOutput();
        CodedOutputStream output =
                CodedOutputStream.newInstance(unknownFields, 1);
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input.
                    case 0:
                        done = true;
                        break;
                    default:
                        // Fields other than tag 10 are copied into the unknown-field buffer;
                        // parsing stops when parseUnknownField returns false.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2, which
                    // is how each embedded RecordItem is encoded.
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            records = new ArrayList<RecordItem>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        records.add(input.readMessage(RecordItem.parser, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
           // This runs even when parsing fails, so the partial message attached to the exception
           // already has a read-only list and its unknown fields.
           if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              records = Collections.unmodifiableList(records);
           }
           try {
              output.flush();
           } catch (java.io.IOException e) {
           } finally {
              this.unknownFields = unknownFields.toByteString();
           }
           makeExtensionsImmutable();
        }
    }

    public static Parser<RecordList> parser =
            new AbstractParser<RecordList>() {
                @Override
                public RecordList parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new RecordList(input, extensionRegistry);
                }
            };

    public int getRecordsCount() {
        return records.size();
    }

    public List<RecordItem> getRecordsList() {
        return records;
    }

    /**
     * records is filled in afterwards by buildPartial.
     */
    private RecordList(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    private RecordList(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * The noInit constructor leaves records null; the static block below fills it with the empty
     * list.
     */
    private static final RecordList defaultInstance = new RecordList(true);

    static {
        defaultInstance.initFields();
    }

    public static RecordList getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        records = Collections.emptyList();
    }

    /**
     * -1 means not yet checked; there are no required fields, so the first check stores 1 and
     * returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computing the size first memoizes it before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < records.size(); i++) {
            // Each item is written as field 1 in list order, followed by the raw unknown-field
            // bytes kept from parsing.
            output.writeMessage(1, records.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < records.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, records.get(i));
        }
        size += unknownFields.size();

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public Parser<RecordList> getParserForType() {
        return parser;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                            RecordList, Builder>
            implements MessageLiteOrBuilder {

        /**
         * Bit 1 set means records is this builder's own ArrayList and may be changed in place;
         * clear means the list may be shared and must be copied first.
         */
        private int bitField0;

        private List<RecordItem> records = Collections.emptyList();

        private Builder() {
            initDefaults();
        }

        private void ensureRecordsIsMutable() {
            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                records = new ArrayList<RecordItem>(records);
                bitField0 |= 0x00000001;
            }
        }

        private static RecordList.Builder create() {
            return new RecordList.Builder();
        }

        @Override
        public RecordList build() {
            RecordList result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public RecordList buildPartial() {
            RecordList result = new RecordList(this);
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                // The built message and this builder now share one read-only list, and clearing
                // the bit makes the next change copy it.
                records = Collections.unmodifiableList(records);
                bitField0 = (bitField0 & ~0x00000001);
            }
            result.records = records;
            return result;
        }

        @Override
        public Builder clone() {
            // buildPartial freezes this builder's list, so the clone and the original share it
            // until either one changes it.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public Builder mergeFrom(RecordList other) {
            // Merging the default instance changes nothing.
            if (other == RecordList.getDefaultInstance()) return this;
            if (!other.records.isEmpty()) {
                if (records.isEmpty()) {
                    // An empty builder takes the other message's list without copying; the cleared
                    // bit forces a copy on any later add.
                    records = other.records;
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureRecordsIsMutable();
                    records.addAll(other.records);
                }

            }
            // The other message's unknown fields are appended after this builder's own.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            RecordList parsedMessage = null;
            try {
                parsedMessage =
                        RecordList.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the finally block still merges the partly read message before
                // the exception propagates.
                parsedMessage = (RecordList) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private void initDefaults() {
        }
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilderFrom(RecordList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }
}
