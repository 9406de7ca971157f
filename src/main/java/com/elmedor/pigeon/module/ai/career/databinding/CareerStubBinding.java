/*
 * Unlike the other bindings in this package, this one can build its own views: inflate creates the
 * bottom-dialog layout and looks up its three children by id.
 */
package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.elmedor.pigeon.module.ai.career.R;

/**
 * Binding of the bottom-dialog frame: the root, the dimmed background, and the stub that each
 * dialog inflates its content into.
 */
public final class CareerStubBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final View bgView;
    /**
     * A ViewStub removes itself from the hierarchy once inflated, so after that this field no
     * longer points at a view in the tree.
     */
    public final ViewStub contentContainer;
    public final FrameLayout container;

    public CareerStubBinding(FrameLayout rootLayout, View bgView, ViewStub contentContainer,
                             FrameLayout container) {
        this.rootLayout = rootLayout;
        this.bgView = bgView;
        this.contentContainer = contentContainer;
        this.container = container;
    }

    /**
     * Inflates with a null parent, so the root's XML layout_ attributes are not applied until a
     * caller adds it to a parent. The cast requires the layout's root to be a FrameLayout, and
     * findViewById yields null for any of the three ids the layout lacks.
     */
    public static CareerStubBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.pigeon_ai_career_bottom_dialog, null, false);
        return new CareerStubBinding(root, root.findViewById(R.id.bgView),
                root.findViewById(R.id.contentContainer), root.findViewById(R.id.container));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
