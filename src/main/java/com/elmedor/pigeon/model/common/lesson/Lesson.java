/*
 * Holds one parsed lesson record with purchase state, schedule, teachers, subject, outline, media
 * and sale flags. Most getters return fields as parsed. A few turn raw strings into types
 * (StudyPhase, CourseType) or put in a substitute value. PastReplay links a lesson to a replayed
 * Episode and hands that episode back with the team attached.
 */
package com.elmedor.pigeon.model.common.lesson;

import com.google.gson.annotations.SerializedName;
import com.elmedor.android.common.util.StringUtils;
import com.elmedor.pigeon.common.model.BaseData;
import com.elmedor.pigeon.common.model.IdName;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.infra.model.user.StudyPhase;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.Subject;
import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.product.Product;
import com.elmedor.pigeon.model.common.teacher.TeacherDetail;
import com.elmedor.pigeon.module.model.misc.IntroductionVideo;

import java.util.ArrayList;
import java.util.List;

public class Lesson extends IdName {
    /**
     * Gson reads the purchase state from the JSON key "paid".
     */
    @SerializedName("paid")
    private boolean purchased;
    private Product product;
    private String subName;

    private String phase;
    private List<Grade> grades;
    private List<DisplayLabel> displayLabels;
    private String label;
    private long startTime;
    private long endTime;
    private String status;
    private String durationDesc;
    private List<String> imageIds;
    private List<TeacherDetail> teachers;
    private Subject subject;
    private Outline outline;
    private IntroductionVideo introductionVideo;
    private PastReplay pastReplay;
    private String content;
    /**
     * Filled from the JSON key "toWebUrl".
     */
    @SerializedName(value = "toWebUrl")
    private String h5ContentUrl;
    private String bannerImageId;
    private String tedLabel;
    private String shareUrl;
    private String lessonSaleType;
    private boolean contentTitleVisible;
    private boolean suitableStudentVisible;
    private boolean productQuantityVisible;
    private boolean durationDescVisible;
    private boolean inCart;
    private Team team;
    private String teamQuota;
    private boolean withMentor;
    private String courseType;

    public List<Grade> getGrades() {
        return grades;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public String getLabel() {
        return label;
    }

    public StudyPhase getPhase() {
        // The phase string is converted on each call; the stored value stays the string as
        // received.
        return StudyPhase.fromValue(phase);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStatus() {
        return status;
    }

    public String getDurationDesc() {
        return durationDesc;
    }

    public List<String> getImageIds() {
        // When no ids were parsed a fresh empty list is returned, so items added to it are not
        // kept.
        return imageIds == null ? new ArrayList<String>() : imageIds;
    }

    public List<TeacherDetail> getTeachers() {
        return teachers;
    }

    public Subject getSubject() {
        // A non-empty tedLabel wins over the parsed subject and yields a new Subject on each call.
        if (!StringUtils.isEmpty(tedLabel)) {
            return new Subject(tedLabel);
        }

        return subject;
    }

    public Outline getOutline() {
        return outline;
    }

    public PastReplay getPastReplay() {
        return pastReplay;
    }

    public String getContent() {
        return content;
    }

    public String getBannerImageId() {
        return bannerImageId;
    }

    public String getTedLabel() {
        return tedLabel;
    }

    public Team getTeam() {
        return team;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public Product getProduct() {
        return product;
    }

    public String getSubName() {
        return subName;
    }

    public IntroductionVideo getIntroductionVideo() {
        return introductionVideo;
    }

    public CourseType getCourseType() {
        // Converted from the raw string on every call; setCourseType stores that string form.
        return CourseType.fromString(courseType);
    }

    public boolean isWithMentor() {
        return withMentor;
    }

    public String getH5ContentUrl() {
        return h5ContentUrl;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setWithMentor(boolean withMentor) {
        this.withMentor = withMentor;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Pairs a past replay episode with the team it belongs to.
     */
    static public class PastReplay extends BaseData {
        private Team team;
        private Episode episode;

        public Episode getEpisodeWithTeam() {
            // Writes the team into the stored episode on each call, changing it and its following
            // episodes; a null team overwrites any team already set.
            if (episode != null) {
                episode.setTeam(team);
            }

            return episode;
        }
    }
}
