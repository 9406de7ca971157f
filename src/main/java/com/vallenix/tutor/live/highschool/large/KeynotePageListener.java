/*
 * Relays keynote page events to the activity's presenters: when a page loads its current stroke is
 * hidden, and once it is rendered the stroke is shown again, the page's strokes applied, and
 * dynamic content and quiz info told the page is ready.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter;

public class KeynotePageListener extends KeynotePresenter.PageCallback {

    public final HBaseLargeActivity activity;

    public KeynotePageListener(final HBaseLargeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageRendered(int pageId) {
        // The stroke presenter may be null, and stroke work is then skipped; the dynamic content
        // and quiz presenters are called without a check.
        if (activity.getPresenters().getStrokePresenter() != null) {
            activity.getPresenters().getStrokePresenter().setShouldShowCurrentStroke(pageId, true);
            activity.getPresenters().getStrokePresenter().applyPageStrokes(pageId);
        }
        activity.getPresenters().getDynamicContentPresenter().afterKeynoteShow(pageId);
        activity.getPresenters().getPigeonQuizExtraInfoPresenter().onKeynoteRenderComplete();
    }

    @Override
    public void onPageLoad(int pageId, boolean isDegrade) {
        if (activity.getPresenters().getStrokePresenter() != null) {
            activity.getPresenters().getStrokePresenter().setShouldShowCurrentStroke(pageId, false);
        }
    }
}
