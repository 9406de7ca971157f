package com.vallenix.tutor.live.module.onlinemembers;

import com.vallenix.tutor.live.common.mvp.MvpView;

/**
 * View that lists room members and shows their online state, the online count and the audio state.
 */
public interface OnlineMembersView extends MvpView {

    /**
     * @param userId   用户ID
     * @param isOnline 用户是否在线
     */
    void updateMemberState(int userId, boolean isOnline);

    /**
     * @param onlineCount 在线人数
     */
    void showOnlineCount(int onlineCount);

    /**
     * @param isAudioEnabled 音频是否开启
     */
    void setAudioState(boolean isAudioEnabled);
}
