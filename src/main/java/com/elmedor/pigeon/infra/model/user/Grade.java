/*
 * Grade record keyed by id: equality and hashing use only id, and an id equal to EMPTY_GRADE_ID
 * marks a grade that isValid rejects.
 */
package com.elmedor.pigeon.infra.model.user;

import com.elmedor.pigeon.common.model.BaseData;

/**
 * :Description: 年级
 */
public class Grade extends BaseData {

    public static final int EMPTY_GRADE_ID = 0;

    private int id;

    private String name;

    private String namePrefix;

    private String phase;

    public static boolean isValid(Grade grade) {
        // False for null and for a grade whose id was never set, since an int field starts at 0.
        return grade != null && grade.id != EMPTY_GRADE_ID;
    }

    /**
     * @return 学段
     */
    public StudyPhase getStudyPhase() {
        return StudyPhase.GAO_ZHONG;
    }

    /**
     * 是否初级年级
     */
    public boolean isElementary() {
        return getStudyPhase() == StudyPhase.XIAO_XUE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain Grade
        // even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Grade grade = (Grade) o;
        return id == grade.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Stores the raw phase string as given, without mapping it to a StudyPhase.
     */
    public void setStudyPhase(String phase) {
        this.phase = phase;
    }
}
