package com.elmedor.pigeon.infra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper;
import com.elmedor.pigeon.infra.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReusingActivityTest {

    public static class PageFragment extends BaseFragment {
        boolean keepOnBack = true;

        @Override
        public boolean onBackPressed() {
            return keepOnBack;
        }
    }

    @Test
    public void hostsTheFragmentTheIntentNamesAndGivesItTheBackPressFirst() {
        Bundle args = new Bundle();
        args.putInt("lessonId", 12);
        Intent intent = SingleFragmentActivityHelper.createBuilder(RuntimeEnvironment.getApplication(), ReusingActivity.class)
                .setFragment(PageFragment.class, args)
                .build();

        ActivityController<ReusingActivity> controller = Robolectric.buildActivity(ReusingActivity.class, intent).setup();
        ReusingActivity activity = controller.get();
        PageFragment fragment = (PageFragment) activity.getHostedFragment();
        assertEquals(12, fragment.requireArguments().getInt("lessonId"));
        assertEquals("PageFragment", fragment.getTag());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        fragment.keepOnBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
