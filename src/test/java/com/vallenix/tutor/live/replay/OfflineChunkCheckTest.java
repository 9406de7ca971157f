/*
 * Writes a small chunk file at the path ReplayFileHelper gives for episode 42, then reads it back.
 * It runs the chunk's digest check against a control meta holding one MD5 for chunk index 0.
 * Matching bytes pass and a one-bit change fails. With the check function set to 0, the result
 * carries an empty md5.
 */
package com.vallenix.tutor.live.replay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.common.data.episode.ControlMeta;
import com.vallenix.tutor.live.common.data.episode.MediaMeta;
import com.vallenix.tutor.live.common.data.episode.ReplayChunkInfo;
import com.vallenix.tutor.live.common.data.episode.ReplayDataType;
import com.vallenix.tutor.live.helper.ReplayFileHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An offline replay chunk is found at its download path and checked against the chunk's MD5. */
@RunWith(RobolectricTestRunner.class)
public class OfflineChunkCheckTest {

    @Test
    public void downloadedChunkIsReadAndChecked() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        byte[] chunk = "user data chunk".getBytes(StandardCharsets.UTF_8);
        File file = new File(ReplayFileHelper.getChunkFilePath(42, 3, ReplayDataType.USER_DATA, 0));
        // Files.write does not create missing folders, so the parent directory is made first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), chunk);

        byte[] read = ReplayFileHelper.readBytes(ReplayFileHelper.getChunkPath(42, 3, ReplayDataType.USER_DATA, 0));
        assertArrayEquals(chunk, read);
        // Chunk index 1 was never written, and reading it gives null rather than an exception.
        assertNull(ReplayFileHelper.readBytes(ReplayFileHelper.getChunkPath(42, 3, ReplayDataType.USER_DATA, 1)));

        String md5 = "58fbf242e4e6c6f984be578c44c49392";
        // The fourth argument 1 selects a check function, and the digest list holds one upper-case
        // entry for chunk 0.
        ControlMeta control = new ControlMeta(null, null, Collections.singletonList(0L), 1,
                Collections.singletonList("58FBF242E4E6C6F984BE578C44C49392"));
        ReplayChunkInfo info = new ReplayChunkInfo(new MediaMeta(), control, null);
        assertTrue(info.checkCHV(ReplayDataType.USER_DATA, 0, read).valid);

        byte[] corrupt = Arrays.copyOf(read, read.length);
        // Flips the lowest bit of the first byte, which is enough to change the digest.
        corrupt[0] ^= 1;
        assertFalse(info.checkCHV(ReplayDataType.USER_DATA, 0, corrupt).valid);
        // Without a check function (chf 0) every chunk passes.
        ReplayChunkInfo unchecked = new ReplayChunkInfo(new MediaMeta(),
                new ControlMeta(null, null, Collections.singletonList(0L), 0, Collections.singletonList(md5)), null);
        assertEquals("", unchecked.checkCHV(ReplayDataType.USER_DATA, 0, corrupt).md5);
    }
}
