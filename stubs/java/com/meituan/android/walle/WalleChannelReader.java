// Stand-in for Walle's channel reader (com.meituan.android.walle), which no registry here serves.
// Written from the app's callers: getChannel(context) reads the channel written into the app's own
// APK: the zip's end-of-central-directory record gives the central directory's offset; the APK
// Signing Block ends right before it ("APK Sig Block 42"); among its id-value pairs, id 0x71777777
// holds a JSON object whose "channel" key is the channel. Null when any of these is absent.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class WalleChannelReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";
    private static final int WALLE_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        try {
            String json = readWalleEntry(apkPath);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            return object.has("channel") ? object.getString("channel") : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readWalleEntry(String apkPath) throws IOException {
        RandomAccessFile file = new RandomAccessFile(apkPath, "r");
        try {
            long centralDirOffset = findCentralDirOffset(file);
            if (centralDirOffset < 24) {
                return null;
            }
            // Footer of the signing block: uint64 block size, then the 16-byte magic.
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIG_BLOCK_MAGIC.equals(new String(magic, Charset.forName("US-ASCII")))) {
                return null;
            }
            // The block starts with the same uint64 size; blockSize counts everything after it.
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer pairs = read(file, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                if (length < 4 || length > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLength = (int) (length - 4);
                if (id == WALLE_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, Charset.forName("UTF-8"));
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        } finally {
            file.close();
        }
    }

    // Scans back from the end for the end-of-central-directory record whose comment length
    // reaches exactly to the end of the file; returns the central directory offset, or -1.
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException {
        long fileLength = file.length();
        if (fileLength < EOCD_MIN_SIZE) {
            return -1;
        }
        int tailLength = (int) Math.min(fileLength, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        long tailStart = fileLength - tailLength;
        ByteBuffer tail = read(file, tailStart, tailLength);
        for (int pos = tailLength - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE) {
                int commentLength = tail.getShort(pos + 20) & 0xffff;
                if (pos + EOCD_MIN_SIZE + commentLength == tailLength) {
                    return tail.getInt(pos + 16) & 0xffffffffL;
                }
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
