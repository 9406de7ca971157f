/*
 * Shows one material file as a row inflated from MaterialItemBinding. setMaterialItem fills the
 * title, a formatted size that gains a check mark once the file is on disk, and an icon chosen by
 * type. Click handlers read the item back through materialItem.
 */
package com.elmedor.pigeon.module.material.ui;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bramenia.tutor.module.material.MaterialDrawables;
import com.bramenia.tutor.module.material.databinding.MaterialItemBinding;
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial;
import com.elmedor.pigeon.module.material.helper.MaterialFileUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Row view for one material file: its name, size (and whether it is downloaded) and type icon.
 */
public final class MaterialItemView extends FrameLayout {

    @NotNull public final MaterialItemBinding binding;

    /**
     * Public and settable directly, but only setMaterialItem also refreshes the row's views.
     */
    @Nullable
    public EpisodeMaterial materialItem;

    public MaterialItemView(@NotNull Context context) {
        this(context, null);
    }

    public MaterialItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.binding = MaterialItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Nullable
    public EpisodeMaterial getMaterialItem() {
        return this.materialItem;
    }

    public void setMaterialItem(@Nullable EpisodeMaterial material) {
        this.materialItem = material;
        // A null item is stored, but the previous title, size and icon stay on screen.
        if (material == null) {
            return;
        }
        binding.title.setText(material.getFilename());
        // Shortened to a unit such as KB or MB using the row's context.
        String size = Formatter.formatShortFileSize(getContext(), material.getSize());
        // Videos are never looked up on disk, so they never get the check mark. Other types get it
        // only when MaterialFileUtil returns a file that exists.
        File file = material.getType() == EpisodeMaterial.Type.video ? null : MaterialFileUtil.getMaterialFile(material);
        binding.description.setText(file != null && file.exists() ? size + " \u2713" : size);
        // The dot is always hidden on material rows, whatever the item.
        binding.redDot.setVisibility(View.GONE);
        switch (material.getType()) {
            case pdf:
                binding.typeIcon.setImageResource(MaterialDrawables.tutor_icon_material_type_pdf);
                break;
            case image:
                binding.typeIcon.setImageResource(MaterialDrawables.tutor_icon_material_type_image);
                break;
            case video:
                binding.typeIcon.setImageResource(MaterialDrawables.tutor_icon_material_type_video);
                break;
            // Any type other than pdf, image and video falls back to the generic icon.
            default:
                binding.typeIcon.setImageResource(MaterialDrawables.tutor_icon_material_type_others);
        }
    }
}
