package com.elmedor.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmedor.android.common.CommonStrings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The day labels that agenda lists build from the pinned common strings and the server clock. */
@RunWith(RobolectricTestRunner.class)
public class DateLabelTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TimeUtils.serverTimeOffset = 0L;
    }

    @Test
    public void labelsTodayTomorrowAndYesterdayFromThePinnedPatterns() {
        long noon = TimeUtils.getDayStart(System.currentTimeMillis()) + DAY / 2;
        assertTrue(TimeUtils.isToday(noon));
        assertTrue(TimeUtils.isTomorrow(noon + DAY));
        assertTrue(TimeUtils.isYesterday(noon - DAY));
        assertFalse(TimeUtils.isToday(noon + DAY));
        assertEquals("Today 12:00", TimeUtils.format(noon, ResourceUtils.getString(CommonStrings.tutor_date_format_today)));
        assertEquals(ResourceUtils.getString(CommonStrings.tutor_group_navigator_error),
                ResUtils.getString(CommonStrings.tutor_group_navigator_error));
    }

    @Test
    public void todayFollowsTheServerClock() {
        Calendar c = Calendar.getInstance();
        long todayNoon = TimeUtils.getDayStart(c.getTimeInMillis()) + DAY / 2;
        TimeUtils.serverTimeOffset = DAY;
        assertTrue(TimeUtils.isYesterday(todayNoon));
        assertTrue(TimeUtils.isToday(todayNoon + DAY));
        assertEquals("1:01:05", TimeUtils.formatDuration(3_665_000L));
        assertEquals("00:59", TimeUtils.formatDuration(59_999L));
    }
}
