/*
 * Loads and groups the selected offline caches on a background thread, then updates the shared
 * presenter's view in onPostExecute on the main thread. doInBackground reads the presenter's
 * session and may push the caches' episode ids to the live service. It then builds the
 * GroupingResult in one of three ways: from stored products once the upgrade flag is set, by
 * running the upgrade on a first load with network, or from the session's caches alone. It then
 * drops items whose course type differs from the filter's selection. onPostExecute clears the
 * loading flag, shows the empty or filled state, and builds the filter from a bundled asset when
 * the presenter has none.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.mediator.live.LiveService;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore;
import com.bramenia.tutor.module.offlinecache.StringIds;
import com.yuantiku.android.common.util.TimeUtils;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.android.common.util.CollectionUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.infra.filter.model.FilterEntry;
import com.elmedor.pigeon.infra.filter.model.FilterOption;
import com.elmedor.pigeon.infra.filter.model.MultiLevelFilter;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;
import com.elmedor.pigeon.module.offlinecache.helper.UpgradeUtils;
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheProduct;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheUpgrade;
import com.elmedor.pigeon.module.offlinecache.storage.ProductCacheRepository;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;

/**
 * Async task to load offline caches and emit a `GroupingResult`.
 */
public class OfflineCacheLoadTask extends AsyncTask<Void, Void, OfflineCacheGrouper.GroupingResult>
{
    /**
     * State: current presenter object
     */
    public final OfflineCachePresenter2 presenter;

    /**
     * State: if the task is initiated as the first load, otherwise is invoked upon refreshing
     */
    public final boolean firstLoad;

    /**
     * Pass true only for the initial load; it enables episode syncing, the upgrade attempt and the
     * subject filter display, which refreshes skip.
     */
    public OfflineCacheLoadTask(OfflineCachePresenter2 presenter, boolean firstLoad)
    {
        this.presenter = presenter;
        this.firstLoad = firstLoad;
    }

    @Override
    public OfflineCacheGrouper.GroupingResult doInBackground(Void... voids)
    {
        // The session is read once; a detached presenter or an empty selection returns null, which
        // onPostExecute turns into the empty state.
        CacheSession dataSource = this.presenter.dataSource;
        if (dataSource == null)
        {
            return null;
        }
        List<OfflineCache> selectedCaches = dataSource.getSelectedCaches();
        if (selectedCaches.isEmpty())
        {
            return null;
        }

        boolean networkAvailable = NetworkHelper.isNetworkAvailable();

        // On the first load with network, sync the episodes of the selected caches.
        if (firstLoad && networkAvailable)
        {
            // Each selected cache contributes its episode id in selection order, with duplicates
            // included.
            Integer[] lessonIds = new Integer[selectedCaches.size()];
            for (int i = 0; i < selectedCaches.size(); i++)
            {
                lessonIds[i] = selectedCaches.get(i).getEpisodeId();
            }

            Mediator.get(LiveService.class).setEpisodeIds(lessonIds);
        }

        // Decide if the offline caches are all upgraded to use the new product format
        final OfflineCacheGrouper.GroupingResult result;
        // Once the upgrade flag is set, products come from the local database, and this path needs
        // no network check.
        if (OfflineCacheUpgrade.isUpgraded())
        {
            // The ids are gathered as primitives and converted with ArraysKt.toList for the query.
            int[] selectedLessonIds = new int[selectedCaches.size()];
            for (int i = 0; i < selectedCaches.size(); i++)
            {
                selectedLessonIds[i] = selectedCaches.get(i).getEpisodeId();
            }

            int userId = OfflineCacheStore.currentUserId();
            List<OfflineCacheProduct> products = ProductCacheRepository.INSTANCE.getDao()
                                                                       .queryByEpisodes(userId,
                                                                                          ArraysKt.toList(
                                                                                                  selectedLessonIds));

            List<BaseOfflineCacheProduct> productModels = new ArrayList<>();
            for (OfflineCacheProduct product : products)
            {
                productModels.add(
                        JsonHelper.fromJson(product.getProductJson(), BaseOfflineCacheProduct.class));
            }

            result = OfflineCacheGrouper.group(selectedCaches, productModels);
        }
        // Not upgraded yet, run the upgrade.
        else if (this.firstLoad && networkAvailable)
        {
            // The upgrade is tried only on first loads with network; refreshes and offline first
            // loads fall through to the session-only model until an upgrade succeeds.
            this.presenter.view.showLoadingDialog();
            long startTime = System.currentTimeMillis();
            List<BaseOfflineCacheProduct> productModels = UpgradeUtils.getProductsForCaches(
                    OfflineCacheStore.currentUserId(), selectedCaches);
            // A null or empty product list counts as a failed upgrade. The flag stays unset, the
            // user is told, and the session-only model is used, so the next first load with
            // network retries.
            if (CollectionUtils.isEmpty(productModels))
            {
                this.presenter.view.showUpgradeFailed();
                result = this.presenter.buildCacheModel(selectedCaches);
            }
            else
            {
                // Marked before grouping so that every later load takes the database path above.
                OfflineCacheUpgrade.markUpgraded();
                result = OfflineCacheGrouper.group(selectedCaches, productModels);
            }

            // Show the upgrading state for at least 1500 ms.
            long elapsed = TimeUtils.elapsedSince(startTime);
            // Pads the dialog's display time. An upgrade taking 400 ms sleeps a further 1100 ms,
            // and one taking 1500 ms or more does not sleep. The sleep blocks this background
            // thread, not the UI.
            if (elapsed < 1500L)
            {
                SystemClock.sleep(1500L - elapsed);
            }
            this.presenter.view.dismissLoadingDialog();
        }
        // Otherwise build the model out of the offline cached items tracked by the session.
        else
        {
            // The session-only model is used for refreshes and offline first loads while the
            // upgrade flag is unset.
            result = this.presenter.buildCacheModel(selectedCaches);
        }

        // Keep only the items of the course type selected in the filter.
        if (!CollectionUtils.isEmpty(result.items))
        {
            // A null filter, as before onPostExecute first builds one, keeps every item.
            MultiLevelFilter filter = this.presenter.filter;
            if (filter != null)
            {
                // Maps each leaf entry's display name to its selected option ids; a later entry
                // with the same name overwrites an earlier one.
                Map<String, List<Integer>> selectedOptionIdsByName = new HashMap<>();
                for (FilterEntry entry : filter.leafEntries)
                {
                    List<Integer> optionIds = new ArrayList<>();
                    for (FilterOption option : entry.getSelectedOptions())
                    {
                        optionIds.add(option.getId());
                    }
                    selectedOptionIdsByName.put(entry.getFilterName(), optionIds);
                }

                // The course-type entry is found by its localized name, so the filter config's
                // name must equal this string resource or nothing is filtered.
                List<Integer> selectedOptionIds = selectedOptionIdsByName.get(
                        ResourceUtils.getString(StringIds.tutor_course_type));
                if (selectedOptionIds != null && !selectedOptionIds.isEmpty())
                {
                    // Only the first selected option is used; with none selected, nothing is
                    // removed.
                    int selectedCourseType = selectedOptionIds.get(0);
                    // A selected option id of 4001 keeps every item.
                    if (selectedCourseType != 4001)
                    {
                        // Remove courses that is not the current selected type.
                        Iterator<OfflineCacheGrouper.DownloadItem> iterator = result.items.iterator();
                        while (iterator.hasNext())
                        {
                            OfflineCacheGrouper.DownloadItem next = iterator.next();

                            CourseType relatedProduct = next.courseType();
                            // Items are compared by their course type's filter option id. If 7 is
                            // selected, only items whose course type reports 7 remain.
                            if (relatedProduct.getFilterOptionId() != selectedCourseType)
                            {
                                // Removing through the iterator lets items be deleted during the
                                // walk without invalidating it.
                                iterator.remove();
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void onPostExecute(OfflineCacheGrouper.GroupingResult result)
    {
        super.onPostExecute(result);
        // Hides the loading indicator only while the presenter's flag is set, then clears the flag
        // so later results do not hide it again.
        if (this.presenter.loading)
        {
            this.presenter.loading = false;
            this.presenter.view.hideLoading();
        }

        // Null covers both a detached presenter and an empty selection.
        if (result == null)
        {
            this.presenter.view.showEmptyState();
        }
        else
        {
            // The subject filter is shown only from a first load's result, while the grade filter
            // is updated on every non-null result.
            if (firstLoad)
            {
                this.presenter.view.showSubjectFilter(result);
            }

            if (this.presenter.filter == null)
            {
                // The asset is read while the static list is still null. A read failure is only
                // logged and leaves the list null, so the next call reads again.
                if (OfflineCachePresenter2.filterEntries == null)
                {
                    try (InputStream is = AppContext.getApplicationContext().getAssets().open("offline_replay_filter.json");
                         Reader reader = new InputStreamReader(is))
                    {
                        StringWriter writer = new StringWriter();
                        // Copies the reader into the writer in 4096-char chunks until read returns
                        // -1 at end of stream.
                        char[] buffer = new char[4096];
                        int read;
                        while ((read = reader.read(buffer)) != -1)
                        {
                            writer.write(buffer, 0, read);
                        }

                        // FilterTypeToken carries the List<FilterEntry> element type, which a
                        // plain class literal cannot express.
                        OfflineCachePresenter2.filterEntries = JsonHelper.fromJson(
                                writer.toString(), new FilterTypeToken().getType());
                    }
                    catch (IOException e)
                    {
                        Logger2.Companion logger = Logger2.Companion;
                        logger.tag("y");
                        logger.error(e,
                                "getFilterEntries: failed to load offline replay filter config.");
                    }
                }

                // The static entries are shared, so their options are reset before reuse, keeping
                // earlier selections from carrying into the new filter.
                for (FilterEntry entry : OfflineCachePresenter2.filterEntries)
                {
                    entry.resetOptions();
                }

                MultiLevelFilter filter = new MultiLevelFilter(OfflineCachePresenter2.filterEntries);
                // Stored on the presenter, so this block runs only until a filter exists, and
                // later loads filter by it.
                this.presenter.filter = filter;

                // explicitly disable the cascading.
                filter.cascadeEnabled = false;

                this.presenter.view.showFilter(filter);
            }

            this.presenter.view.showGradeFilter(result);
        }
    }
}
