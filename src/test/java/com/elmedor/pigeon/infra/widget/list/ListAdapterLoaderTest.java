/*
 * Checks ListAdapterLoader's paging against a fake source that serves the numbers 0 to 4. The
 * source queues each answer until the test calls answer(), so the test decides when a request
 * completes and in what order. The loader passes the cursor the last answer returned, ignores
 * loadMore while a load is running or once hasMore is false, and starts again from a null cursor
 * on refresh. Success listeners get each page, and error listeners get a retry function.
 */
package com.elmedor.pigeon.infra.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;
import org.junit.Test;

public class ListAdapterLoaderTest {

    /** Serves 0..4 in pages; the cursor is the next index. Answers are held until released. */
    static class NumberLoader extends ListAdapterLoader<Integer> {
        /**
         * Answers queued in request order and run one at a time by answer().
         */
        final List<Runnable> pending = new ArrayList<>();
        boolean fail;

        @Override
        public void load(@Nullable String cursor, int limit,
                         @Nullable Function3<? super List<? extends Integer>, ? super String, ? super Boolean, Unit> onSuccess,
                         @Nullable Function1<? super TutorApiException, Unit> onError) {
            // A null cursor means the first page, index 0.
            int from = cursor == null ? 0 : Integer.parseInt(cursor);
            // Caps the page at the fifth number: from 4 with limit 2 gives to = 5, the page [4],
            // next cursor "5" and hasMore false.
            int to = Math.min(5, from + limit);
            List<Integer> page = new ArrayList<>();
            for (int i = from; i < to; i++) page.add(i);
            // Read when the request is made, so flipping fail later does not change answers
            // already queued.
            boolean failing = fail;
            pending.add(() -> {
                if (failing) onError.invoke(new TutorApiException(500, "down"));
                else onSuccess.invoke(page, String.valueOf(to), to < 5);
            });
        }

        void answer() {
            // Runs the oldest pending answer first.
            Runnable r = pending.remove(0);
            r.run();
        }
    }

    @Test
    public void pagesFollowTheCursorUntilNoMoreAndRefreshStartsOver() {
        NumberLoader loader = new NumberLoader();
        loader.setPageSize(2);
        List<String> seen = new ArrayList<>();
        loader.getSuccessListeners().add((page, isLoadMore, hasMore, empty) -> {
            seen.add(page + " " + isLoadMore + " " + hasMore);
            return Unit.INSTANCE;
        });

        loader.refresh();
        // Nothing is queued, because the first page is still loading.
        loader.loadMore();              // ignored: the first page is still loading
        loader.answer();
        loader.loadMore();
        loader.answer();
        loader.loadMore();
        loader.answer();
        // Nothing is queued, because the last answer said there were no more pages.
        loader.loadMore();              // ignored: no more pages
        assertTrue(loader.pending.isEmpty());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), loader.getItems());
        assertFalse(loader.getHasMore());

        loader.refresh();
        loader.answer();
        assertEquals(Arrays.asList(0, 1), loader.getItems());
        // Each entry is page, isLoadMore, hasMore: three pages to 4, then a refresh restarting at
        // [0, 1] as a first load.
        assertEquals(Arrays.asList("[0, 1] false true", "[2, 3] true true", "[4] true false", "[0, 1] false true"), seen);
    }

    @Test
    public void aRefreshDropsOlderAnswersAndAFailureOffersARetry() {
        NumberLoader loader = new NumberLoader();
        loader.setPageSize(2);
        List<Function0<Unit>> retries = new ArrayList<>();
        loader.getErrorListeners().add((isLoadMore, e, retry) -> {
            assertEquals(500, e.getCode());
            retries.add(retry);
            return Unit.INSTANCE;
        });

        loader.refresh();
        // The second refresh replaces the first, whose answer is still queued.
        loader.refresh();
        // This runs the first refresh's answer, which the loader drops, so items stay empty.
        loader.answer();                // the first refresh's answer comes too late
        assertTrue(loader.getItems().isEmpty());
        loader.answer();
        loader.fail = true;
        // With fail set, this load's queued answer raises a 500, and items keep the first page.
        loader.loadMore();
        loader.answer();
        assertEquals(1, retries.size());
        assertEquals(Arrays.asList(0, 1), loader.getItems());

        loader.fail = false;
        // The retry asks for the failed page again with the same cursor, so [2, 3] is appended
        // after [0, 1].
        retries.get(0).invoke();        // loads the missing page again
        loader.answer();
        assertEquals(Arrays.asList(0, 1, 2, 3), loader.getItems());
    }
}
