package com.elmedor.pigeon.module.ai.career.upload;

import android.view.View;



/**
 * Click listener of the upload page: kind 0 treats target as an AiCareerUploadFragment.
 */
public final class AiCareerClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AiCareerUploadFragment fragment = (AiCareerUploadFragment) this.target;
                CareerUploadViewModel viewModel = fragment.getViewModel();
                // For kind 0, the click is handed straight to the upload view model.
                viewModel.startUpload();
                return;
            default:
                // Only the upload page creates this listener (kind 0); other kinds do nothing.
                break;
        }
    }

    /**
     * kind and target must match; otherwise the cast in onClick throws ClassCastException.
     */
    public AiCareerClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
