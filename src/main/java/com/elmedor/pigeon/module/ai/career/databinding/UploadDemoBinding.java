package com.elmedor.pigeon.module.ai.career.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.elmedor.pigeon.module.ai.career.upload.ui.UploadDemoView;
import com.elmedor.pigeon.module.ai.career.upload.ui.UploadPhotoItemView;

/**
 * Binding for the upload demo layout; most field names differ from the constructor parameter
 * names.
 */
public final class UploadDemoBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView nameText;
    public final AppCompatTextView tagText;
    public final TextView priceText;
    public final View divider;

    public final Group group;
    public final UploadPhotoItemView photoItemView;
    public final View separator;
    public final TextView summaryText;
    public final Group groupBottom;

    /**
     * Arguments are positional. titleText is set from loginHintText, hintText from
     * selectAllCheckbox, nameText from clearCartText, and tagText from bottomConfirmButton.
     * priceText is set from totalPriceText, divider from topDivider, group from actionGroup,
     * photoItemView from photoDemoView, separator from countSeparator, summaryText from
     * checkedCountText and groupBottom from checkGroup.
     */
    public UploadDemoBinding(ConstraintLayout rootLayout, TextView loginHintText,
                             TextView selectAllCheckbox, TextView clearCartText,
                             AppCompatTextView bottomConfirmButton, TextView totalPriceText,
                             View horizontalDivider, View bottomSeparator, View allSelectSeparator,
                             View topDivider, UploadDemoView photoFullDemoView,
                             Group actionGroup, UploadPhotoItemView photoDemoView,
                             UploadDemoView partialPhotoDemoView, View countSeparator,
                             TextView checkedCountText, TextView selectedSizeText,
                             Group checkGroup) {
        this.rootLayout = rootLayout;
        this.titleText = loginHintText;
        this.hintText = selectAllCheckbox;
        this.nameText = clearCartText;
        this.tagText = bottomConfirmButton;
        this.priceText = totalPriceText;
        this.divider = topDivider;
        this.group = actionGroup;
        this.photoItemView = photoDemoView;
        this.separator = countSeparator;
        this.summaryText = checkedCountText;
        this.groupBottom = checkGroup;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
