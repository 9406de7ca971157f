/*
 * Each event increments count and builds a poll vote for the room's current episode. One of five
 * fixed option layouts is chosen from count modulo 5. The room interface comes from the listener,
 * and the episode id from its room config. If the listener, the room interface or the room config
 * is missing, null is returned and no vote is made. count has still advanced in that case, so the
 * layout cycle moves on anyway. The reported interval is 2000 ms.
 */
package com.vallenix.tutor.live.module.backdoor.pollvote;

import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVote;
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.PollVoteItem;
import com.vallenix.tutor.live.module.backdoor.BackdoorCallback;
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent;
import com.vallenix.tutor.live.module.backdoor.UserDataBackdoorHandler;
import com.vallenix.tutor.live.room.LiveRoomSession;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;

import org.jetbrains.annotations.Nullable;

@BackdoorEvent(key = "pollVote")
public final class PollVoteHandler extends UserDataBackdoorHandler {
    public int count;

    @Override
    @Nullable
    public IUserData createUserData() {
        int count = this.count + 1;
        this.count = count;
        BackdoorCallback listener = this.listener;
        PollVote pollVote = null;
        RoomInterface roomInterface = listener != null ? listener.getRoomInterface() : null;
        if (roomInterface == null) {
            return null;
        }
        LiveRoomSession roomConfig = roomInterface.roomConfig;
        if (roomConfig == null) {
            return null;
        }
        int episodeId = roomConfig.episodeId;
        // Cycles through five vote layouts
        int layout = count % 5;
        if (layout == 1) {
            pollVote = new PollVote(episodeId);
            pollVote.getVoteItems().add(new PollVoteItem("1", 1));
        } else if (layout == 2) {
            pollVote = new PollVote(episodeId);
            pollVote.getVoteItems().add(new PollVoteItem("1", 2));
            pollVote.getVoteItems().add(new PollVoteItem("2", 1));
        } else if (layout == 3) {
            pollVote = new PollVote(episodeId);
            pollVote.getVoteItems().add(new PollVoteItem("1", 30));
            pollVote.getVoteItems().add(new PollVoteItem("2", 20));
            pollVote.getVoteItems().add(new PollVoteItem("3", 1));
        } else if (layout == 4) {
            pollVote = new PollVote(episodeId);
            pollVote.getVoteItems().add(new PollVoteItem("1", 30));
            pollVote.getVoteItems().add(new PollVoteItem("2", 30));
            pollVote.getVoteItems().add(new PollVoteItem("3", 2));
            pollVote.getVoteItems().add(new PollVoteItem("4", 1));
        } else if (layout == 0) {
            pollVote = new PollVote(episodeId);
            pollVote.getVoteItems().add(new PollVoteItem("1", 30));
            pollVote.getVoteItems().add(new PollVoteItem("2", 30));
            pollVote.getVoteItems().add(new PollVoteItem("3", 2));
        }
        return pollVote;
    }

    @Override
    public long getIntervalMillis() {
        return 2000;
    }
}
