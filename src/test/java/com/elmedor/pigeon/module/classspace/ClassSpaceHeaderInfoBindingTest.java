/*
 * Checks the header view binding against the inflated layout. The pinned ids in ClassspaceViewIds
 * must equal the generated R ids, and bind must return the very views found by those ids. Removing
 * a required view must make bind fail with a message that ends in that view's id name.
 */
package com.elmedor.pigeon.module.classspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceHeaderInfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassSpaceHeaderInfoBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindsTheInflatedLayoutByThePinnedIds() {
        assertEquals(ClassspaceViewIds.nicknameView, R.id.nicknameView);
        assertEquals(ClassspaceViewIds.teacherAvatarView, R.id.teacherAvatarView);
        // Inflated without a parent, so the root is the layout's own top view.
        View root = LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_header_info, null);
        PigeonClassSpaceHeaderInfoBinding binding = PigeonClassSpaceHeaderInfoBinding.bind(root);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(ClassspaceViewIds.nicknameView), binding.nicknameView);
        assertSame(root.findViewById(ClassspaceViewIds.likedRadioView), binding.likedRadioView);
    }

    @Test
    public void namesTheFirstMissingView() {
        View root = LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_header_info, null);
        ((ViewGroup) root).removeView(root.findViewById(ClassspaceViewIds.schoolView));
        NullPointerException e = assertThrows(NullPointerException.class, () -> PigeonClassSpaceHeaderInfoBinding.bind(root));
        // The actual message is passed as the assertion text, so a mismatch shows what bind
        // reported.
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/schoolView"));
    }
}
