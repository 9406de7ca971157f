/*
 * Shows one lesson-material row by inflating an item layout into this FrameLayout and filling its
 * title, file-count line, red dot and type icon from a LessonMaterialListItem each time a non-null
 * item is set. All three constructors end in the three-argument one, so the binding exists before
 * any setter can run.
 */
package com.elmedor.pigeon.module.material.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bramenia.tutor.module.material.MaterialDrawables;
import com.bramenia.tutor.module.material.MaterialStrings;
import com.bramenia.tutor.module.material.databinding.MaterialItemBinding;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaterialFolderItemView extends FrameLayout {
    
    
    /**
     * Holds the inflated child views; assigned once in the constructor and read by
     * setLessonMaterialItem for every refresh.
     */
    @NotNull public final MaterialItemBinding binding;
    
    @JvmOverloads
    public MaterialFolderItemView(@NotNull Context context) {
        // Passes no attributes and a zero default style so inflation happens in just one place,
        // the three-argument constructor.
        this(context, null,0);
    }
    
    @JvmOverloads
    public MaterialFolderItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Keeps the XML attributes but uses a zero default style, then defers to the
        // three-argument constructor.
        this(context, attrs,0);
    }
    
    @JvmOverloads
    public MaterialFolderItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        // Passing this as parent with attach set to true adds the inflated layout as a child of
        // this FrameLayout, so no separate addView call is needed.
        MaterialItemBinding binding2 = MaterialItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding2;
    }

    /**
     * Writing this public field directly stores the item without redrawing anything; only
     * setLessonMaterialItem also updates the views.
     */
    @Nullable
    public LessonMaterialListItem lessonMaterialItem;

    @Nullable
    public final LessonMaterialListItem getLessonMaterialItem() {
        return this.lessonMaterialItem;
    }

    /**
     * A null item is stored but the views keep whatever the previous item put there, so a reused
     * row shows stale content until a non-null item arrives.
     */
    public final void setLessonMaterialItem(@Nullable LessonMaterialListItem item) {
        this.lessonMaterialItem = item;
        if (item != null) {
            // E-modules get a fixed entrance string; other items show a one-based number and the
            // episode name. With a numeric ordinal the addition runs before the string
            // concatenation, so ordinal 0 and name "Intro" give "1.Intro".
            binding.title.setText(item.isEModule()?ResourceUtils.getString(MaterialStrings.tutor_e_module_entrance): item.getOrdinal() + 1 + "." + item.getEpisodeName());
            // The count passed as the only format argument is the size of the episode's material
            // list, so an empty list gives 0.
            binding.description.setText(ResourceUtils.formatString(MaterialStrings.tutor_total_x_files, new Object[]{item.getEpisodeMaterials().size()}));
            // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
            binding.redDot.setVisibility(item.showRedPoint() ? View.VISIBLE :View.GONE);
            // The same e-module test as the title picks the icon; every other item gets the folder
            // icon.
            binding.typeIcon.setImageResource(item.isEModule()?MaterialDrawables.tutor_icon_material_type_e_module:MaterialDrawables.tutor_icon_material_type_folder);
        }
    }
}
