package com.elmedor.pigeon.module.ai.career.upload.models

/**
 * What the upload page should open: nothing, the gender popup, the photo source sheet, or the
 * camera or album picker.
 */
sealed class PopupState {
    object HiddenState : PopupState()

    class ShownState : PopupState()

    class ChooseSource : PopupState()

    class TakePhotos : PopupState()

    class PickImages : PopupState()
}
