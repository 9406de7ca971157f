/*
 * Holds typed references to one material list item's views: a LinearLayout root, description and
 * title text, a red dot image and a type icon. The static inflate method builds the item layout
 * and can attach it to a parent. It then looks up each child by ID and returns a filled binding,
 * or throws an exception naming the first ID it could not find.
 */
package com.bramenia.tutor.module.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.material.MaterialLayouts;
import com.bramenia.tutor.module.material.MaterialViewIds;

public final class MaterialItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView description;
    public final TextView title;
    public final ImageView redDot;
    public final ImageView typeIcon;

    public MaterialItemBinding(LinearLayout rootView, TextView description, TextView title, ImageView redDot, ImageView typeIcon) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
        this.redDot = redDot;
        this.typeIcon = typeIcon;
    }

    /**
     * The layout is always inflated with attach set to false, and addView is called afterwards
     * only on request. With a non-null parent, the inflater still uses that parent to build layout
     * params. When attachToParent is true, viewGroup must be non-null for addView to succeed.
     */
    public static MaterialItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = MaterialLayouts.tutor_adapter_material_item;
        View inflate = layoutInflater.inflate(i, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The variable i always holds the ID of the latest lookup, so a failed check reports
        // exactly that view. Lookups run in order: description, title, red dot, then type icon.
        i = MaterialViewIds.materialDesc;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = MaterialViewIds.materialTitle;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                i = MaterialViewIds.redDotView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = MaterialViewIds.typeIcon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                    if (imageView2 != null) {
                        // The cast requires the item layout's top view to be a LinearLayout.
                        return new MaterialItemBinding((LinearLayout) inflate, textView, textView2, imageView, imageView2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if description and title exist
        // but the red dot does not, the message names the redDotView resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
