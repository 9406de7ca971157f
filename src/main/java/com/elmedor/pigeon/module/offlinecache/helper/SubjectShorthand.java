/*
 * Maps a subject's display name to its shorthand by comparing it with the subject names held in
 * string resources and returning the matching shorthand resource. The comparison is exact equals,
 * so a name that differs in case or spacing finds no match. Null or empty input, and any name that
 * matches none of the resources, yield an empty string. Each call reads the resources again, so
 * the names follow the current locale's strings.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import android.text.TextUtils;

import com.bramenia.tutor.module.offlinecache.StringIds;
import com.elmedor.android.common.util.ResourceUtils;

public class SubjectShorthand {

    public static CharSequence getSubjectShorthand(String subjectName) {
        // Null or empty input returns before any resource lookup.
        if (TextUtils.isEmpty(subjectName)) {
            return "";
        }
        // Maths and Olympiad maths share one shorthand.
        if (ResourceUtils.getString(StringIds.tutor_subject_math).equals(subjectName) || ResourceUtils.getString(StringIds.tutor_subject_olympic_math).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_math);
        }
        // The checks run in order and the first equal name wins, which matters only if two subject
        // resources share the same text.
        if (ResourceUtils.getString(StringIds.tutor_subject_physics).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_physics);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_chemistry).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_chemistry);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_language).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_language);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_english).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_english);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_biology).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_biology);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_geography).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_geography);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_history).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_history);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_morality).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_morality);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_politics).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_politics);
        }
        if (ResourceUtils.getString(StringIds.tutor_subject_lecture).equals(subjectName)) {
            return ResourceUtils.getString(StringIds.tutor_subject_shorthand_lecture);
        }
        // Liberal arts is the last name checked; every other name falls through to the empty
        // string.
        return ResourceUtils.getString(StringIds.tutor_subject_liberal_arts).equals(subjectName) ? ResourceUtils.getString(StringIds.tutor_subject_shorthand_liberal_arts) : "";
    }
}
