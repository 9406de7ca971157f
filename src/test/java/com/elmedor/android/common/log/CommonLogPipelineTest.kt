/*
 * Robolectric tests of the common log pipeline. AppHolder.log hands an event to LogDispatcher,
 * flush moves buffered events into CommonLogDatabase, and upload sends stored rows out, which the
 * test checks through LogEndpoints.received. Each test first sets AppContext and
 * AppHolder.application, plus LogConfig.commonLogHeader where the header matters. Each one calls
 * flush before reading the database, because until then the event is only buffered. Rows are
 * picked out by url, so rows left by other tests don't disturb the counts.
 */
package com.elmedor.android.common.log

import com.elmedor.android.common.log.dispatch.LogDispatcher
import com.elmedor.android.common.log.model.CommonLogHeader
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.log.persist.CommonLogDatabase
import com.elmedor.android.common.util.AppContext
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.backend.LogEndpoints
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An event logged through AppHolder is buffered, then stored with the header and extras for upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonLogPipelineTest {

    @Test
    fun storesLoggedEventsWithTheCurrentHeader() = runBlocking {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppHolder.application = RuntimeEnvironment.getApplication()
        // This header is the one stored with the row; the check on userId 7 below confirms it.
        LogConfig.commonLogHeader = CommonLogHeader(userId = 7, appVersion = "1.0")
        AppHolder.log(LogEvent.Config("/Log/Test").apply {
            event.category = "Infra"
            event.extras.putAll(arrayOf("a" to "1"))
        }.event)
        LogDispatcher.flush()

        // The event sets no priority, and the test expects it under P1 and, by the last assertion,
        // not under P0.
        val stored = CommonLogDatabase.getInstance().getLogDao().query(CommonLogPriority.P1.ordinal)
            .filter { it.url == "/Log/Test" }
        assertEquals(1, stored.size)
        assertEquals("/Log/Test", stored[0].url)
        assertEquals(mapOf("a" to "1"), stored[0].extras)
        assertEquals(7, stored[0].header.userId)
        // A positive id shows the row got its own stored id on insert.
        assertTrue(stored[0].id > 0)
        assertTrue(CommonLogDatabase.getInstance().getLogDao().query(CommonLogPriority.P0.ordinal).none { it.url == "/Log/Test" })
    }

    @Test
    fun postsStoredLogsToTheLogServiceAndDeletesWhatWasSent() = runBlocking {
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        AppHolder.application = RuntimeEnvironment.getApplication()
        LogConfig.serviceUrl = DomainSetManager.selectedSet.commonLogService
        LogConfig.commonLogHeader = CommonLogHeader(userId = 8, appVersion = "1.0")
        AppHolder.log(LogEvent.Config("/Log/Upload").apply { event.category = "Infra" }.event)
        LogDispatcher.flush()
        // Flush must come first so the row exists when upload runs. Afterwards the row is gone
        // from P1, so rows that were sent are deleted.
        LogDispatcher.upload()

        assertTrue(LogEndpoints.received().any { it.url == "/Log/Upload" })
        assertTrue(CommonLogDatabase.getInstance().getLogDao().query(CommonLogPriority.P1.ordinal).none { it.url == "/Log/Upload" })
    }

    @Test
    fun dropsEventsWhoseExtrasAreTooLarge() = runBlocking {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppHolder.application = RuntimeEnvironment.getApplication()
        // The extras value is one byte over LogConfig.maxExtrasBytes, since each "x" is one byte.
        // The event is therefore dropped and never reaches the database, even after flush.
        AppHolder.log(LogEvent("/Log/Big").apply { extras["k"] = "x".repeat(LogConfig.maxExtrasBytes + 1) })
        LogDispatcher.flush()
        assertTrue(CommonLogDatabase.getInstance().getLogDao().query(CommonLogPriority.P1.ordinal).none { it.url == "/Log/Big" })
    }
}
