package com.elmedor.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmedor.android.common.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Logger2 lines land in the local store, where a time range is counted, dumped and then dropped. */
@RunWith(RobolectricTestRunner.class)
public class OdaLogStoreTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /** The store is read off the main thread, as LogUploader does. */
    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }

    @Test
    public void storesDumpsAndDeletesARange() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        long start = System.currentTimeMillis();
        Logger2.Companion.tag("StoreTest").info("first line");
        Logger.Companion.tag("StoreTest").error(new IllegalStateException("boom"), "second line");
        long end = System.currentTimeMillis() + 1;
        for (int i = 0; i < 100 && onIo(() -> LogStorageKt.queryLogCount(start, end)) < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, (int) onIo(() -> LogStorageKt.queryLogCount(start, end)));
        assertEquals(0, (int) onIo(() -> LogStorageKt.queryLogCount(end, end + 1000)));

        File dump = File.createTempFile("oda", ".log");
        assertTrue(onIo(() -> LogStorageKt.dumpLogToFile(start, end, dump)));
        String text = new String(Files.readAllBytes(dump.toPath()));
        assertTrue(text, text.contains("StoreTest: first line"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: boom"));

        onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new LogTimeRangeTask(start, end).invoke(scope, cont)));
        assertEquals(0, (int) onIo(() -> LogStorageKt.queryLogCount(start, end)));
        assertFalse(onIo(() -> LogStorageKt.dumpLogToFile(start, end, new File("/no/such/dir/x.log"))));
    }
}
