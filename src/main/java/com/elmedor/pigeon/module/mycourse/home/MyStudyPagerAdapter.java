/*
 * Feeds a ViewPager with one page per MyStudyTab: an all-courses fragment for the ALL_COURSES tab,
 * and an agendas fragment that receives the tab's lesson id as an argument for each other tab.
 * When notifyDataSetChanged is called after tabs change, getItemPosition maps existing fragments
 * back onto the new list by type or lesson id, so the pager keeps, moves or drops them. getItemId
 * keys the cached fragments by lesson id.
 */
package com.elmedor.pigeon.module.mycourse.home;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.pigeon.module.mycourse.home.agendas.MyStudyAgendasFragment;
import com.elmedor.pigeon.module.mycourse.home.courses.MyAllCoursesFragment;
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTab;
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyTabType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class MyStudyPagerAdapter extends FragmentPagerAdapter {

    @NotNull
    public final FragmentManager fragmentManager;

    @NotNull
    public ArrayList<MyStudyTab> tabs;

    public MyStudyPagerAdapter(@NotNull FragmentManager fragmentManager) {
        // Only the current page's fragment is resumed; the other pages stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
        this.tabs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // Returns the index of the first ALL_COURSES tab. With no such tab it gives
        // POSITION_UNCHANGED, so the fragment is kept.
        if (object instanceof MyAllCoursesFragment) {
            int i = 0;
            Iterator<MyStudyTab> it = this.tabs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return POSITION_UNCHANGED;
                }
                if (it.next().getType() == MyStudyTabType.ALL_COURSES) {
                    return i;
                }
                i++;
            }
        } else if (object instanceof MyStudyAgendasFragment) {
            int position = 0;

            Iterator<MyStudyTab> it = this.tabs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    position = -1;
                    break;
                } else if (it.next().getLessonId() == ((MyStudyAgendasFragment) object).getLessonId()) {
                    break;
                } else {
                    position++;
                }
            }
            // A lesson tab that no longer exists is removed from the pager
            return position >= 0 ? position : POSITION_NONE;
        } else {
            // Any other fragment type trips the assertion and is then left where it is.
            AssertUtil.assertTrue(false, "Unknown my study fragment", null);
            return POSITION_UNCHANGED;
        }
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        Fragment fragment;
        MyStudyTab myStudyTab = this.tabs.get(position);
        if (myStudyTab.getType() == MyStudyTabType.ALL_COURSES) {
            fragment = new MyAllCoursesFragment();
        } else {
            int lessonId = myStudyTab.getLessonId();
            fragment = new MyStudyAgendasFragment();
            // The lesson id travels in the fragment's arguments under EXTRA_LESSON_ID, so it is
            // still there if the system recreates the fragment.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(MyStudyAgendasFragment.EXTRA_LESSON_ID, lessonId)));
        }
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Tabs need distinct lesson ids, because FragmentPagerAdapter reuses an already-added
        // fragment that has the same item id.
        return this.tabs.get(position).getLessonId();
    }
}
