/*
 * Decodes an integer stored in UTF-8's variable-length byte layout, the form UserDataHelper.write
 * uses for type tags. The leading one bits of the lead byte give the total length, and the value
 * bits of every byte are put back together starting from the low end.
 */
package com.vallenix.tutor.live.engine.userdata;

import java.io.IOException;
import java.io.InputStream;

import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class Utf8Int {


    @JvmStatic
    public static final int readUtf8Int(@NotNull InputStream inputStream) throws IOException {
        if (inputStream.available() < 1) {
            throw new IOException("InputStream is smaller than 1.");
        }
        int b = inputStream.read();
        if (b == 0x80) {
            throw new IOException("It's not allowed to be 0x80 for utf8's first byte!");
        }

        // get required input length
        int mask = 0x80;
        int bytesCount = 0;
        // A byte below 0x80 gives 1. Otherwise this counts the lead byte's leading set bits, so the
        // result is at least 1. For example, 0xE2 (1110 0010) gives 3.
        do {
            ++bytesCount;
            mask >>= 1;
        } while ((b & 0x80) != 0 && (b & mask) != 0);

        if (inputStream.available() < (bytesCount - 1)) {
            throw new IOException("inputStream is smaller than needed, available="
                    + inputStream.available() + ", need=" + (bytesCount - 1));
        }

        if (bytesCount == 0) {
            return 0;
        } else {
            int[] buffer = new int[bytesCount];
            for (int i = 0; i < bytesCount; ++i) {
                buffer[i] = (i == 0) ? b : inputStream.read();
            }
            if (bytesCount == 0) {
                return 0;
            } else if (bytesCount == 1) {
                // A one-byte value is the low seven bits of the lead byte.
                return (buffer[0] & 0x7f);
            } else if (bytesCount > 4) {
                throw new IOException("Not allowed to be more than 4 bytes! length="
                        + bytesCount);
            } else {
                // Reversed so that the last byte, which holds the lowest six bits, is handled at
                // shift 0.
                ArraysKt.reverse(buffer);
                int result = 0;
                int shift = 0;
                for (int b2 : buffer) {
                    // Continuation bytes give their low six bits, and their 10 prefix is not
                    // checked. For the lead byte, the inner loop clears the length bits and the
                    // zero bit after them, giving 0x0F for three bytes. Decoding E2 AB B8 gives
                    // 0x38 | 0x2B << 6 | 0x2 << 12 = 11000.
                    int valueMask = 0x3f;
                    if (shift == bytesCount - 1) {
                        valueMask = 0xff;
                        int logicMask = 0x80;
                        for (int i = 0; i <= bytesCount; ++i) {
                            valueMask ^= (logicMask >> i);
                        }
                    }
                    result |= ((b2 & valueMask) << (shift * 6));
                    ++shift;
                }
                return result;
            }
        }
    }
}
