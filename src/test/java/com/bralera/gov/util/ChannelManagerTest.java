/*
 * Checks how ChannelManager reads a channel from the package at the application's sourceDir. The
 * installed test package gives "official". A hand-built minimal APK carrying a JSON channel gives
 * "huawei", and that value is still returned after sourceDir points back at the installed package.
 */
package com.bralera.gov.util;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class ChannelManagerTest {
    private final ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
    private final String installed = info.sourceDir;

    /** The channel as a new start of the app reads it first (ChannelManager keeps it for the process). */
    private static String readAtStart() throws ReflectiveOperationException {
        Field channel = ChannelManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        // Resetting the cached static field through reflection makes the next getChannel read the
        // package at sourceDir again.
        channel.set(null, "");
        return ChannelManager.instance.getChannel();
    }

    @After
    public void reinstall() throws ReflectiveOperationException {
        info.sourceDir = installed;
        // Re-reads the installed package so later tests start from its channel, not from one kept
        // by an earlier test.
        readAtStart();
    }

    @Test
    public void theInstalledPackageHoldsNoChannelSoItIsOfficial() {
        assertEquals("official", ChannelManager.instance.getChannel());
    }

    @Test
    public void aChannelWrittenIntoThePackageIsReadOnceAndKept() throws Exception {
        byte[] value = "{\"channel\":\"huawei\"}".getBytes(StandardCharsets.UTF_8);
        // Size of the signing block after its leading size field: an ID-value pair (8-byte length,
        // 4-byte ID, value) plus the trailing 8-byte size and 16-byte magic; with the 20-byte JSON
        // that is 12 + 20 + 24 = 56, and the buffer is 8 + 56 + 22 = 86 bytes.
        long blockSize = 12 + value.length + 24;
        ByteBuffer apk = ByteBuffer.allocate(8 + (int) blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(blockSize).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(blockSize).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The block ends here, at offset 64 in the example, and the end-of-central-directory
        // record points its central directory offset at it.
        int centralDir = apk.position();
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt(centralDir).putShort((short) 0);
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk.array());
        info.sourceDir = file.getPath();
        assertEquals("huawei", readAtStart());
        info.sourceDir = installed;
        // sourceDir is the installed package again, yet the value from the built package stays.
        assertEquals("huawei", ChannelManager.instance.getChannel());
    }
}
