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
import java.util.Objects;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class MyStudyPagerAdapter extends FragmentPagerAdapter {

    @NotNull
    public final FragmentManager fragmentManager;

    /**
     * After replacing or changing this list, notifyDataSetChanged makes the pager ask
     * getItemPosition again for each existing fragment.
     */
    @NotNull
    public ArrayList<MyStudyTab> tabs;

    public MyStudyPagerAdapter(@NotNull FragmentManager fragmentManager) {
        // Behavior 1 resumes only the current page's fragment; the other pages stay at STARTED.
        super(fragmentManager, 1);
        this.fragmentManager = fragmentManager;
        this.tabs = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public int getItemPosition(@NotNull Object obj) {
        // Returns the index of the first ALL_COURSES tab. With no such tab it gives
        // POSITION_UNCHANGED (-1), so the fragment is kept.
        if (obj instanceof MyAllCoursesFragment) {
            int i = 0;
            Iterator<MyStudyTab> it = this.tabs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return -1;
                }
                if (it.next().getType() == MyStudyTabType.ALL_COURSES) {
                    return i;
                }
                i++;
            }
        } else if (obj instanceof MyStudyAgendasFragment) {
            int i2 = 0;

            // Matches on lesson id, so the fragment follows its tab when tabs are reordered.
            Iterator<MyStudyTab> it2 = this.tabs.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    i2 = -1;
                    break;
                } else if (it2.next().getLessonId() == ((MyStudyAgendasFragment) obj).getLessonId()) {
                    break;
                } else {
                    i2++;
                }
            }
            // A lesson tab that no longer exists is removed from the pager
            return i2 >= 0 ? i2 : -2;
        } else {
            // Unknown fragment types raise an assertion and are then treated as unchanged.
            AssertUtil.assertTrue(false, "Unknown my study fragment", null);
            return -1;
        }
    }

    @Override
    @NotNull
    public Fragment getItem(int i) {
        Fragment myStudyAgendasFragment;
        MyStudyTab myStudyTab = this.tabs.get(i);
        if (myStudyTab.getType() == MyStudyTabType.ALL_COURSES) {
            myStudyAgendasFragment = new MyAllCoursesFragment();
        } else {
            MyStudyAgendasFragment.Companion aVar = MyStudyAgendasFragment.Companion;
            Objects.requireNonNull(aVar);
            int lessonId = myStudyTab.getLessonId();
            myStudyAgendasFragment = new MyStudyAgendasFragment();
            // The lesson id travels in the arguments bundle, so it survives recreation of the
            // fragment by the FragmentManager.
            myStudyAgendasFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(MyStudyAgendasFragment.EXTRA_LESSON_ID, lessonId)));
        }
        return myStudyAgendasFragment;
    }

    @Override
    public long getItemId(int i) {
        // FragmentPagerAdapter tags cached fragments with this id. Two tabs with the same lesson
        // id would therefore share one fragment, and getItem runs only when no fragment exists for
        // an id.
        return (long) this.tabs.get(i).getLessonId();
    }
}
