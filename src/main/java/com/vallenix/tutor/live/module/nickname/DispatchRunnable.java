/*
 * Runs one of three actions chosen by kind at construction, casting target to the type that action
 * needs. Kind 0 slides the nickname entrance out, kind 1 triggers a refresh on a refresh listener,
 * and every other kind refreshes an agenda download helper. A target of the wrong type throws
 * ClassCastException when run.
 */
package com.vallenix.tutor.live.module.nickname;

import android.widget.LinearLayout;

import androidx.core.view.OneShotPreDrawListener;

import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout;
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;
import com.elmedor.pigeon.module.lessonhome.agenda.helper.AgendaDownloadStatusRefreshHelper;

// 按 kind 分发执行的 Runnable
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                NicknameViewImpl nicknameViewImpl = (NicknameViewImpl) this.target;
                LinearLayout rootView = nicknameViewImpl.getEntranceBinding().rootView;
                // The slide waits for the next pre-draw so SlideRunnable reads the root view's
                // laid-out height; false makes it slide down out of sight.
                OneShotPreDrawListener.add(rootView, new SlideRunnable(rootView, nicknameViewImpl, false));
                // The flag is cleared at once, before the animation has run.
                nicknameViewImpl.entranceVisible = false;
                return;
            }
            case 1:
                RefreshLayout.notifyRefresh((RecyclerRefreshLayout.OnRefreshListener) this.target);
                return;
            default:
                ((AgendaDownloadStatusRefreshHelper) this.target).refresh();
                return;
        }
    }
}
