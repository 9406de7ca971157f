/*
 * Declares the episode page presenter: handlers for taps on teacher, homework, report, materials
 * and comment, plus starting playback and teardown.
 */
package com.elmedor.pigeon.module.lessonhome.episode;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

public interface EpisodePresenter extends MvpPresenter<EpisodeView> {
    void onClickTeacher();

    void onClickHomework();

    void onClickReport();

    void onClickMaterials();

    void onClickComment();

    void onDestroy();

    void playEpisode();
}
