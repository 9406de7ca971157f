/*
 * Study phases, each pairing a numeric index, a lowercase key string and a display name; fromIndex
 * and fromValue map stored data back to a constant and fall back to NONE when nothing matches.
 */
package com.elmedor.pigeon.infra.model.user;

import com.elmedor.android.common.util.ResourceUtils;

/**
 * :Description:学段
 */
public enum StudyPhase {
    /**
     * Display names are fetched through ResourceUtils.getString once, when the enum class
     * initializes, and kept as plain strings afterwards.
     */
    NONE(0, "", ResourceUtils.getString(ResourceIds.tutor_grade)),
    CHU_ZHONG(1, "chuzhong", ResourceUtils.getString(ResourceIds.tutor_grade_junior_high_school)),
    GAO_ZHONG(2, "gaozhong", ResourceUtils.getString(ResourceIds.tutor_grade_senior_high_school)),
    XIAO_XUE(3, "xiaoxue", ResourceUtils.getString(ResourceIds.tutor_grade_primary_school));

    private int index;
    private String value;
    private String name;

    StudyPhase(int index, String value, String name) {
        this.index = index;
        this.value = value;
        this.name = name;
    }

    public static StudyPhase fromIndex(int index) {
        for (StudyPhase studyPhase : StudyPhase.values()) {
            // Linear scan over all constants, e.g. 3 gives XIAO_XUE and 7 matches nothing, so NONE
            // is returned.
            if (studyPhase.index == index) {
                return studyPhase;
            }
        }
        return NONE;
    }

    public static StudyPhase fromValue(String value) {
        for (StudyPhase studyPhase : StudyPhase.values()) {
            // Case-insensitive, so "GaoZhong" gives GAO_ZHONG; a null or unknown argument matches
            // nothing and yields NONE.
            if (studyPhase.value.equalsIgnoreCase(value)) {
                return studyPhase;
            }
        }
        return NONE;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the looked-up display name, not the constant name that Enum.name() gives.
     */
    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isHighSchool() {
        return this == StudyPhase.CHU_ZHONG || this == StudyPhase.GAO_ZHONG;
    }

    public boolean isPrimary() {
        return this == StudyPhase.XIAO_XUE;
    }
}
