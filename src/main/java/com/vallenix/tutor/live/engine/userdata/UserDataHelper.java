/*
 * Serializes user data as a variable-length type tag followed by a protobuf body, and reads it
 * back. write takes the tag from the object's UserDataType annotation and encodes it in the UTF-8
 * byte layout. It then appends the proto bytes when the object is a ProtoWrapper. read decodes the
 * tag with Utf8Int.readUtf8Int, treats all remaining bytes as the body and hands them to the
 * parser registered for that tag. Once past their checks, both methods close the stream in a
 * finally block and turn an IOException into a logged null or 0 result.
 */
package com.vallenix.tutor.live.engine.userdata;

import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapperParser;
import com.google.protobuf.MessageLite;
import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.common.log.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserDataHelper {

    @JvmStatic
    @Nullable
    public static final IUserData read(@NotNull InputStream inputStream) {
        try {
            IUserData result;
            Throwable cause = null;
            try {
                int type = Utf8Int.readUtf8Int(inputStream);
                // The body is everything after the tag, so the stream must hold exactly one
                // record.
                byte[] ret = ByteStreamsKt.readBytes(inputStream);
                ParserRegistry registry = ParserRegistry.INSTANCE;
                // The registry is filled lazily by the first read that finds it empty.
                if (registry.getParsers().isEmpty()) {
                    registry.loadParsers();
                }
                ProtoWrapperParser parser = registry.getParsers().get(type);
                result = parser != null ? parser.parse(ret) : null;
            } catch (Throwable t) {
                cause = t;
                throw t;
            } finally {
                // closes the stream; a close failure is attached to the original cause if there is one
                CloseableKt.closeFinally(inputStream, cause);
            }
            return result;
        } catch (IOException e) {
            Logger2.Companion.tag("UserDataHelper");
            Logger2.Companion.log(e, "");
            return null;
        }
    }

    @JvmStatic
    public static final int write(@NotNull OutputStream outputStream, @NotNull IUserData data) {
        UserDataType annotation = data.getClass().getAnnotation(UserDataType.class);
        int type = annotation != null ? annotation.type() : 0;
        // With no annotation the type is 0, so nothing is written to the stream.
        if (type <= 0) {
            AssertUtil.assertTrue(false, "serialize " + data.getClass().getName(), null);
            return 0;
        }
        try {
            int typeLength;
            Throwable cause = null;
            try {
                int n = 2;
                if (type <= 0x7F) {
                    outputStream.write(type);
                    typeLength = 1;
                } else if (type >> 21 > 0) {
                    throw new IOException("Utf8 does not support number larger than 0x10ffff, type=0x"
                            + Integer.toHexString(type));
                } else {
                    if (type <= 0x7ff) {
                        typeLength = 2;
                    } else if (type <= 0xffff) {
                        typeLength = 3;
                    } else {
                        typeLength = 4;
                    }
                    // The loop sets one high bit per byte of length in the lead byte and clears
                    // those bits from logicMask. Clearing the next bit as well leaves only the
                    // value bits. Example: type 11000 (0x2AF8) needs 3 bytes, so the lead byte is
                    // 0xE0 | (0x2AF8 >> 12 & 0x0F) = 0xE2.
                    int logicMask = 0xff;
                    int headMaskStart = 0;
                    for (int i = 0; i < typeLength; ++i) {
                        int bit = (0x80 >> i);
                        headMaskStart = headMaskStart | bit;
                        logicMask ^= bit;
                    }
                    int highBit = (0x80 >> typeLength);
                    logicMask ^= highBit;
                    headMaskStart = headMaskStart | ((type >> ((typeLength - 1) * 6)) & logicMask);
                    outputStream.write(headMaskStart);
                    // Each continuation byte carries the next six bits, from high to low, with 10
                    // in its top bits. For 11000 these are 0xAB and 0xB8, so the whole tag is E2
                    // AB B8.
                    int end = typeLength;
                    if (2 <= end) {
                        while (true) {
                            outputStream.write((type >> ((end - n) * 6) & 0x3F) | 0x80);
                            if (n == end) break;
                            ++n;
                        }
                    }
                }
                if (data instanceof ProtoWrapper) {
                    MessageLite bytes = ((ProtoWrapper) data).toProto();
                    bytes.writeTo(outputStream);
                    typeLength += bytes.getSerializedSize();
                }
            } catch (Throwable t) {
                cause = t;
                throw t;
            } finally {
                // closes the stream; a close failure is attached to the original cause if there is one
                CloseableKt.closeFinally(outputStream, cause);
            }
            return typeLength;
        } catch (IOException e) {
            Logger2.Companion.tag("UserDataHelper");
            Logger2.Companion.log(e, "");
            return 0;
        }
    }
}
