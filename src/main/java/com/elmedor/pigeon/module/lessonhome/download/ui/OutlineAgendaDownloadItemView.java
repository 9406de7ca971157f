/*
 * Renders one agenda row of the download list. bind fills the title line, a state text chosen by
 * cache state and replay readiness, and the tick box. The box's ticked state and its enabled state
 * come from two separate fields of AgendaListItem.
 */
package com.elmedor.pigeon.module.lessonhome.download.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One agenda of a day in the download list: its title and time, and whether its replay is already
 * downloaded, not ready yet, or picked for download (its box is ticked).
 */
public final class OutlineAgendaDownloadItemView extends LinearLayout {
    private final CheckBox selectBox;
    private final TextView titleView;
    private final TextView stateView;

    /**
     * Delegates with no attributes and a default style of 0.
     */
    public OutlineAgendaDownloadItemView(@NotNull Context context) {
        this(context, null, 0);
    }

    public OutlineAgendaDownloadItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout, and the findViewById calls below can only find them after this.
        LayoutInflater.from(context).inflate(R.layout.tutor_view_outline_agenda_download_item, this, true);
        selectBox = findViewById(R.id.selectBox);
        titleView = findViewById(R.id.title);
        stateView = findViewById(R.id.downloadState);
    }

    public void bind(@NotNull AgendaListItem agenda) {
        // Title and formatted start time joined by two spaces.
        titleView.setText(agenda.getTitle() + "  " + TimeUtils.formatTime(agenda.getStartTime()));
        // Counts as downloaded only when a cache entry exists and its state is COMPLETE. A null
        // cache, or any other state, is not downloaded.
        boolean downloaded = agenda.getOfflineCache() != null && agenda.getOfflineCache().getState() == OfflineCacheState.COMPLETE;
        // Downloaded takes precedence over a replay that is not ready. A ready replay that is not
        // yet downloaded shows no state text.
        if (downloaded) {
            stateView.setText(R.string.tutor_download_complete);
        } else if (!agenda.getReplayReady()) {
            stateView.setText(R.string.tutor_course_replay_not_ready);
        } else {
            stateView.setText(null);
        }
        selectBox.setChecked(agenda.isSelectedForDownload());
        // A row can show a tick while its box is disabled, since checked and enabled are set
        // independently.
        selectBox.setEnabled(agenda.isDownloadable());
    }
}
