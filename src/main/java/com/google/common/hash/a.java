/*
 * Static forwarders that each take a Hasher and one value and call the matching Hasher put
 * overload. Each returns that call's result typed as PrimitiveSink. No state is kept here, so the
 * Hasher alone holds what has been fed in. Callers may chain further puts on the returned sink.
 */
package com.google.common.hash;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

// Forwarders from the PrimitiveSink put methods to the Hasher overloads.
public final class a {
    public static PrimitiveSink a(Hasher hasher, boolean value) {
        return hasher.putBoolean_2(value);
    }

    public static PrimitiveSink b(Hasher hasher, byte value) {
        return hasher.putByte_2(value);
    }

    /**
     * The buffer is handed over as it is; this method itself reads nothing and does not move the
     * buffer's position.
     */
    public static PrimitiveSink c(Hasher hasher, ByteBuffer buffer) {
        return hasher.putBytes_4(buffer);
    }

    public static PrimitiveSink d(Hasher hasher, byte[] bytes) {
        return hasher.putBytes_2(bytes);
    }

    /**
     * offset and length pass through unchanged; this method checks no bounds itself and leaves the
     * range to putBytes_3.
     */
    public static PrimitiveSink e(Hasher hasher, byte[] bytes, int offset, int length) {
        return hasher.putBytes_3(bytes, offset, length);
    }

    public static PrimitiveSink f(Hasher hasher, char value) {
        return hasher.putChar_2(value);
    }

    public static PrimitiveSink g(Hasher hasher, double value) {
        return hasher.putDouble_2(value);
    }

    public static PrimitiveSink h(Hasher hasher, float value) {
        return hasher.putFloat_2(value);
    }

    public static PrimitiveSink i(Hasher hasher, int value) {
        return hasher.putInt_2(value);
    }

    public static PrimitiveSink j(Hasher hasher, long value) {
        return hasher.putLong_2(value);
    }

    public static PrimitiveSink k(Hasher hasher, short value) {
        return hasher.putShort_2(value);
    }

    /**
     * The charset decides how the characters become bytes before hashing.
     */
    public static PrimitiveSink l(Hasher hasher, CharSequence sequence, Charset charset) {
        return hasher.putString_2(sequence, charset);
    }

    /**
     * Unlike l, this takes no charset and forwards the sequence to putUnencodedChars_2.
     */
    public static PrimitiveSink m(Hasher hasher, CharSequence sequence) {
        return hasher.putUnencodedChars_2(sequence);
    }
}
