/*
 * Wraps a homework status string and an entry URL and answers display questions about them. Each
 * method parses myHomeworkStatus again through HomeworkStatus.Companion.fromString, so a changed
 * string is seen at once.
 */
package com.elmedor.pigeon.model.common.episode.homework;

import com.elmedor.pigeon.common.model.BaseData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeworkEntry extends BaseData {
    @Nullable
    private String myHomeworkStatus;
    @Nullable
    private String homeworkEntryUrl;

    public final boolean enabled() {
        HomeworkStatus homeworkStatus = HomeworkStatus.Companion.fromString(this.myHomeworkStatus);
        // Returns true for unfinished, graded, grade-expired and expired homework;
        // HOMEWORK_FINISHED and any other status give false.
        return homeworkStatus == HomeworkStatus.HOMEWORK_NOT_FINISHED || homeworkStatus == HomeworkStatus.HOMEWORK_GRADED || homeworkStatus == HomeworkStatus.HOMEWORK_GRADE_EXPIRED || homeworkStatus == HomeworkStatus.HOMEWORK_EXPIRED;
    }

    @Nullable
    public final String getHomeworkEntryUrl() {
        return this.homeworkEntryUrl;
    }

    @NotNull
    public final HomeworkStatus getStatus() {
        return HomeworkStatus.Companion.fromString(this.myHomeworkStatus);
    }

    public final boolean unfinished() {
        HomeworkStatus homeworkStatus = HomeworkStatus.Companion.fromString(this.myHomeworkStatus);
        return homeworkStatus == HomeworkStatus.HOMEWORK_NOT_FINISHED;
    }

    public final boolean valid() {
        HomeworkStatus homeworkStatus = HomeworkStatus.Companion.fromString(this.myHomeworkStatus);
        // Any status other than UNKNOWN and NO_HOMEWORK_NOW counts as valid.
        return (homeworkStatus == HomeworkStatus.UNKNOWN || homeworkStatus == HomeworkStatus.NO_HOMEWORK_NOW) ? false : true;
    }

    @NotNull
    public final String frogStatus() {
        HomeworkStatus homeworkStatus = getStatus();
        String frogStatus = "";
        // Statuses without a case, such as UNKNOWN and NO_HOMEWORK_NOW, leave the result as an
        // empty string rather than null.
        switch (homeworkStatus) {
            case HOMEWORK_EXPIRED:
                frogStatus = "homeworkExpired";
                break;
            case HOMEWORK_GRADE_EXPIRED:
                frogStatus = "homeworkGradeExpired";
                break;
            case HOMEWORK_GRADED:
                frogStatus = "homeworkGraded";
                break;
            case HOMEWORK_FINISHED:
                frogStatus = "homeworkFinished";
                break;
            case HOMEWORK_NOT_FINISHED:
                frogStatus = "homeworkUnfinished";
                break;
        }
        return frogStatus;
    }
}
