/*
 * Supplies one LessonHomeAgendasFragment page per tab type. Each new page is given the lesson id,
 * the basic info and the value of its tab type, all read when getItem runs. FragmentPagerAdapter
 * finds existing pages by getItemId, so later changes to these public fields do not reach pages
 * that already exist.
 */
package com.elmedor.pigeon.module.lessonhome.agendas;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elmedor.pigeon.common.model.IdName;
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo;
import com.elmedor.pigeon.module.lessonhome.model.LessonHomeTabType;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonHomeAgendasPagerAdapter extends FragmentPagerAdapter {
    @Nullable
    public LessonBasicInfo lessonBasicInfo;

    /**
     * It starts empty, so the pager shows no pages until tab types are assigned.
     */
    @NotNull
    public LessonHomeTabType[] tabTypes = new LessonHomeTabType[0];

    public LessonHomeAgendasPagerAdapter(@NotNull FragmentManager fragmentManager) {
        // Only the visible tab's fragment reaches the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return tabTypes.length;
    }

    @NotNull
    @Override

    public Fragment getItem(int position) {
        Fragment fragment = new LessonHomeAgendasFragment();
        
        int id;
        IdName idName = this.lessonBasicInfo;
        if (idName != null) {
            id = idName.getId();
        } else {
            // Without basic info, the page gets lesson id 0 and a null basic info argument.
            id = 0;
        }
        
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("lesson_id", id), TuplesKt.to("lesson_home_basic_info", this.lessonBasicInfo), TuplesKt.to("lesson_home_tab_type", this.tabTypes[position].getValue())));

        return fragment;
    }

    @Override
    public long getItemId(int position) {

        // Ids come from the tab type, so a given tab keeps its page even if its position changes.
        return this.tabTypes[position].getFragmentTagId();
    }
}
