/*
 * User profile data object, with Gson field mapping shown by SerializedName; copyOther overwrites
 * this instance in place from another one. The study phase is kept as its key string and converted
 * through StudyPhase on every get and set, and setGrade pushes the grade's phase into it so the
 * two stay in step.
 */
package com.elmedor.pigeon.infra.model.user;

import com.google.gson.annotations.SerializedName;
import com.elmedor.pigeon.common.model.BaseData;

/**
 * 用户
 */
public class User extends BaseData {

    private String avatar;
    private String board;
    private int boardId;
    private String fatherPhone;
    private Grade grade;
    /**
     * Gson reads this from either an id or a userId key and writes it back under id.
     */
    @SerializedName(value = "id", alternate = "userId")
    private int id;
    private String identity;
    public String nickname;
    private int registerAppProductId;
    private long registerTime;
    private String studyPhase;
    public String email;
    public float balance;
    public String userPaidType;
    public UserType userType;
    private int scholarLevel = 0;
    // 是否是系统生成的昵称
    private boolean systemGenNickname;
    // 是否在黑名单里
    private boolean inBlackList;
    private String rejectMessage;
    // 是否设置过密码
    private boolean passwordExists;

    // 年级是否升到下一年级
    private boolean gradeUpgraded;


    // 是否有商城学币
    private boolean withCoin;

    private boolean trialUser;

    private String state;

    public boolean isTrialUser() {
        return trialUser;
    }

    public boolean isSystemGenNickname() {
        return systemGenNickname;
    }

    public void copyOther(User user) {
        // A null source leaves this object untouched; otherwise fields are overwritten one by one,
        // and grade ends up as the same object reference as in the source.
        if (user == null) {
            return;
        }
        this.id = user.id;
        this.identity = user.identity;
        this.nickname = user.nickname;
        this.email = user.email;
        this.systemGenNickname = user.systemGenNickname;
        this.balance = user.balance;
        this.studyPhase = user.studyPhase;
        this.avatar = user.avatar;
        this.grade = user.grade;
        // Keeps the current userType when the source has none, whereas the other reference fields
        // are overwritten even with null.
        this.userType = user.userType != null ? user.userType : userType;
        this.inBlackList = user.inBlackList;
        this.rejectMessage = user.rejectMessage;
        this.passwordExists = user.passwordExists;
        this.gradeUpgraded = user.gradeUpgraded;
        this.withCoin = user.withCoin;
        this.trialUser = user.trialUser;
        this.registerTime = user.registerTime;
        this.registerAppProductId = user.registerAppProductId;
        this.fatherPhone = user.fatherPhone;
        this.boardId = user.boardId;
        this.board = user.board;
        this.state = user.state;
        this.scholarLevel = user.scholarLevel;
    }

    public School getSchool() {
        return null;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBoard() {
        return board;
    }

    public int getBoardId() {
        return boardId;
    }

    public String getFatherPhone() {
        return fatherPhone;
    }

    public Grade getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getIdentity() {
        // A null identity is returned as an empty string so callers can use the result without a
        // null check.
        return identity == null ? "" : identity;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRegisterAppProductId() {
        return registerAppProductId;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getRejectMessage() {
        return rejectMessage == null ? "" : rejectMessage;
    }

    public int getScholarLevel() {
        return scholarLevel;
    }


    public String getState() {
        return state;
    }

    public StudyPhase getStudyPhase() {
        // A null or unrecognised stored string yields NONE, while "gaozhong" yields GAO_ZHONG.
        return StudyPhase.fromValue(studyPhase);
    }

    public boolean isInBlackList() {
        return inBlackList;
    }


    public void setGrade(Grade grade) {
        this.grade = grade;
        // A NONE phase is not copied, so the previous studyPhase string remains; a null grade is
        // stored but the phase is left as it was.
        if (grade != null && grade.getStudyPhase() != StudyPhase.NONE) {
            setStudyPhase(grade.getStudyPhase());
        }
    }

    public void setStudyPhase(StudyPhase studyPhase) {
        // Stores the key string, e.g. XIAO_XUE becomes "xiaoxue"; a null argument throws
        // NullPointerException.
        this.studyPhase = studyPhase.getValue();
    }

    public enum UserType {
        student, teacher
    }
}
