/*
 * Binds one SingleCacheItem into a downloading-list row. It looks up each child view in turn and
 * throws if any is absent. It then fills in the title, size, speed, progress and a state badge,
 * and wires clicks back to the delegate. The delegate also decides on each bind whether the row is
 * in selection mode, which swaps the state badge for a radio mark. Every field is set on every
 * bind, so a reused holder never shows values from its earlier item.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.offlinecache.R;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.offlinecache.adapter.OfflineCacheItemListener;

/**
 * 下载界面
 */
public class DownloadingViewHolder extends ListViewHolder {

    /**
     * Answers isSelectionMode on every bind and receives the row's click and long-click events via
     * the two listener objects.
     */
    public final OfflineCacheItemListener<OfflineCacheGrouper.SingleCacheItem> delegate;

    public DownloadingViewHolder(Context context, ViewGroup parent, OfflineCacheItemListener<OfflineCacheGrouper.SingleCacheItem> delegate) {
        // Inflated with attachToRoot false: the parent supplies layout params only, and the list
        // adds the view itself.
        super(LayoutInflater.from(context).inflate(R.layout.tutor_offline_cache_adapter_downloading, parent, false));
        this.delegate = delegate;
    }

    @Override
    public void bind(final Object data, int pos) {
        OfflineCacheGrouper.SingleCacheItem item = (OfflineCacheGrouper.SingleCacheItem) data;
        // Read once per bind; a change of selection mode takes effect only when the row is bound
        // again.
        final boolean isSelectMode = delegate.isSelectionMode();

        // Both branches set all four paddings, so a holder that moves away from position 0 loses
        // its extra top padding.
        if (pos == 0) {
            //第一项设置了上下10dp的间距，其他项只设置了下间距
            this.itemView.setPadding(0, AppContext.dpToPx(10.0F), 0, AppContext.dpToPx(10.0F));
        } else {
            this.itemView.setPadding(0, 0, 0, AppContext.dpToPx(10.0F));
        }

        View itemView = this.itemView;
        // 依次查找子视图，缺失时记录其ID
        int missingId = R.id.checkView;
        // 选中时标志
        ImageView checkView = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
        if (checkView != null) {
            missingId = R.id.offline_cache_state_container;
            LinearLayout stateWrapper = (LinearLayout) ViewBindings.findChildViewById(itemView, missingId);
            if (stateWrapper != null) {
                missingId = R.id.offline_cache_state_icon;
                ImageView stateButton = (ImageView) ViewBindings.findChildViewById(itemView, missingId);
                if (stateButton != null) {
                    missingId = R.id.offline_cache_state_text;
                    TextView stateText = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (stateText != null) {
                        missingId = R.id.progressBar;
                        // 文件下载进度
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(itemView, missingId);
                        if (progressBar != null) {
                            missingId = R.id.sizeView;
                            // 文件大小，比如：1.4MB/2.7MB
                            TextView sizeView = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                            if (sizeView != null) {
                                missingId = R.id.statusView;
                                // 显示下载速度
                                TextView statusView = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                if (statusView != null) {
                                    missingId = R.id.subtitleView;
                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                    if (subtitleView != null) {
                                        missingId = R.id.titleView;
                                        // 标题
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, missingId);
                                        if (titleView != null) {
                                            // Assumes the inflated layout's root is a
                                            // LinearLayout; any other root type throws
                                            // ClassCastException.
                                            LinearLayout rootLayout = (LinearLayout) itemView;
                                            // The radio mark shows only in selection mode, and its
                                            // drawable follows the item's selected flag on each
                                            // bind.
                                            checkView.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
                                            checkView.setImageResource(item.selected ? R.drawable.tutor_icon_radio_checked : R.drawable.tutor_icon_radio_unchecked);

                                            SpannableBuilder b = new SpannableBuilder();
                                            // With null labels the title is the plain cache title;
                                            // otherwise the formatted labels come before it in the
                                            // same spannable.
                                            if (item.displayLabels() != null) {
                                                b.append(DisplayLabel.formatLabels(item.displayLabels(), 15, 3, 0));
                                            }
                                            b.append(item.cache.getTitle());
                                            titleView.setText(b.getSpannable());
                                            subtitleView.setText(OfflineCacheEpisodeHolder.buildInfoText(item));
                                            OfflineCache cache = item.cache;
                                            // A current size of exactly 0 is written as the
                                            // literal "0MB" without calling formatSize, so an
                                            // unstarted download reads "0MB/" followed by the
                                            // formatted total.
                                            sizeView.setText(new StringBuilder(cache.getCurrentSize() != 0L
                                                    ? com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper.formatSize(cache.getCurrentSize(), 1) : "0MB").append("/")
                                                    .append(com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper.formatSize(cache.getTotalSize(), 1)).toString());
                                            // Speed appears only while in progress; every other
                                            // state writes an empty string rather than leaving the
                                            // earlier text in place.
                                            if (cache.getState() == OfflineCacheState.IN_PROGRESS) {
                                                statusView.setText(cache.getSpeedString());
                                            } else {
                                                statusView.setText("");
                                            }
                                            progressBar.setProgress(cache.getCurrentProgress());
                                            OfflineCacheState state = cache.getState();

                                            // In selection mode the whole state badge is hidden,
                                            // so the only visible control is the radio mark.
                                            if (isSelectMode) {
                                                stateWrapper.setVisibility(View.GONE);
                                            } else {
                                                stateWrapper.setVisibility(View.VISIBLE);
                                                // IN_PROGRESS and PENDING share the pause icon and
                                                // the green colour, and differ only in text. Every
                                                // other state, whatever it is, falls to the paused
                                                // look with the resume icon.
                                                switch (state) {
                                                    case IN_PROGRESS:
                                                        stateButton.setImageResource(R.drawable.tutor_icon_offline_cache_pause);
                                                        stateText.setText(R.string.tutor_downloading);
                                                        stateText.setTextColor(ResourceUtils.getColor(R.color.tutor_color_app_green));
                                                        break;
                                                    case PENDING:
                                                        stateButton.setImageResource(R.drawable.tutor_icon_offline_cache_pause);
                                                        stateText.setText(R.string.tutor_download_pending);
                                                        stateText.setTextColor(ResourceUtils.getColor(R.color.tutor_color_app_green));
                                                        break;
                                                    default:
                                                        stateButton.setImageResource(R.drawable.tutor_icon_offline_cache_resume);
                                                        stateText.setText(R.string.tutor_download_paused);
                                                        stateText.setTextColor(ResourceUtils.getColor(R.color.tutor_color_std_C003));
                                                        break;
                                                }
                                            }

                                            // New listeners are made on each bind so that they
                                            // capture the item now shown; both simply forward to
                                            // the delegate.
                                            this.itemView.setOnClickListener(new ItemClickListener(this, item));
                                            this.itemView.setOnLongClickListener(new ItemLongClickListener(this, item));
                                            // Returning here is the only way past the throw below,
                                            // which is reached only when one of the lookups above
                                            // returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the full resource name of the missing id, so the error names the absent view in
        // the layout.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
