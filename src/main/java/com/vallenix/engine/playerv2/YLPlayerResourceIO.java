/*
 * Serves one raw Android resource as a seekable byte stream for a given player, using C-style
 * whence values. open positions a file channel past the resource's start offset plus a read-ahead;
 * read and seek then keep readOffset, an offset relative to the resource start, in step with the
 * channel. Failures are logged with the player id and returned as -1.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.vallenix.engine.common.Logger;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class YLPlayerResourceIO {
    private static final String TAG = "YLPlayer";

    // seek whence values; SEEK_SIZE asks for the total length
    private static final int SEEK_SIZE = 0x10000;
    private static final int SEEK_SET = 0;
    private static final int SEEK_CUR = 1;
    private static final int SEEK_END = 2;
    private final Resources resources;
    private final long playerId;

    public YLPlayerResourceIO(Context context, long playerId) {
        resources = context.getResources();
        this.playerId = playerId;
    }

    private AssetFileDescriptor descriptor;
    private FileInputStream fileInputStream;
    private FileChannel channel;
    private long fileLength;
    /**
     * Where the resource begins inside the shared descriptor; every channel position adds it.
     */
    private long startOffset;

    // read stream position cache
    private long readOffset;

    /**
     * Each close has its own try, so one failure does not skip the rest; the nulled channel makes
     * a later read fail fast with -1.
     */
    public void close() {
        try {
            if (channel != null) {
                channel.close();
                channel = null;
            }
        } catch (Exception ignored) {
        }
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
                fileInputStream = null;
            }
        } catch (Exception ignored) {
        }
        try {
            if (descriptor != null) {
                descriptor.close();
                descriptor = null;
            }
        } catch (Exception ignored) {
        }
    }

    public int open(int resourceId, long read_ahead_size) {
        try {
            descriptor = resources.openRawResourceFd(resourceId);
            fileLength = descriptor.getLength();
            startOffset = descriptor.getStartOffset();

            fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
            channel = fileInputStream.getChannel();

            // Skips bytes already consumed: a read-ahead of 4096 puts readOffset at 4096.
            channel.position(startOffset + read_ahead_size);
            readOffset = read_ahead_size;

            // Adding read_ahead_size back measures length from the resource start: size 1000,
            // position 300 and read-ahead 100 give 800.
            if (fileLength == -1) {
                // unknown length: the data extends to the end of the file
                fileLength = channel.size() - channel.position() + read_ahead_size;
            }
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]resource open failed: " + e.getMessage());
            return -1;
        }
        return 0;
    }

    public int read(ByteBuffer readBuffer) {
        if (channel == null) {
            Logger.e(TAG, "[" + playerId + "]channel is null");
            return -1;
        }
        // clear() refills from index 0; capping the limit to the remaining bytes stops a read
        // crossing fileLength into other data in the shared file.
        readBuffer.clear();
        long availableBytes = fileLength - readOffset;
        if (availableBytes <= 0) {
            return 0;
        }
        if (availableBytes < readBuffer.limit()) {
            readBuffer.limit((int) availableBytes);
        }
        try {
            int readBytes = channel.read(readBuffer);
            // The channel's own end is reported as 0, the same as the resource end, leaving -1 for
            // errors.
            if (readBytes == -1) {
                readBytes = 0;
            }
            readOffset += readBytes;
            return readBytes;
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]resource read failed: " + e.getMessage());
            return -1;
        }
    }

    public long seek(long position, int whence) {
        // SEEK_SIZE answers with the length and leaves the position unchanged.
        if (whence == SEEK_SIZE) {
            return fileLength;
        }
        // Zero-distance seeks return the cached offset without touching the channel.
        if ((whence == SEEK_CUR && position == 0)
                || (whence == SEEK_SET && position == readOffset)) {
            return readOffset;
        }
        long newPosition = -1;

        switch (whence) {
            case SEEK_SET:
                newPosition = position;
                break;
            case SEEK_CUR:
                newPosition = readOffset + position;
                break;
            case SEEK_END:
                newPosition = fileLength + position;
                break;
            default:
                return -1;
        }
        // Targets beyond fileLength are accepted; read then returns 0.
        if (newPosition < 0) {
            return -1;
        }

        try {
            channel.position(startOffset + newPosition);
        } catch (Exception e) {
            Logger.e(TAG, "[" + playerId + "]resource seek failed: " + e.getMessage());
            return -1;
        }
        readOffset = newPosition;
        return newPosition;
    }
}
