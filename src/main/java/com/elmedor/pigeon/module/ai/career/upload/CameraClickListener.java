package com.elmedor.pigeon.module.ai.career.upload;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.ai.career.upload.models.PopupState;

import java.util.Objects;

/**
 * Opens the camera popup from the upload page.
 */
public final class CameraClickListener implements View.OnClickListener {

    public final AiCareerUploadFragment fragment;

    @Override
    public final void onClick(View view) {
        CareerUploadViewModel viewModel = this.fragment.getViewModel();
        // If the view model is null, this throws before any event is logged.
        Objects.requireNonNull(viewModel);
        // The tap is logged first. Then the popup state is set to TakePhotos for observers of
        // mutablePopupState.
        FrogTracker.create().log("/click/Genie/DreamBooth/UploadPage/Camera");
        viewModel.getMutablePopupState().setValue(new PopupState.TakePhotos());
    }

    public CameraClickListener(AiCareerUploadFragment fragment) {
        this.fragment = fragment;
    }
}
