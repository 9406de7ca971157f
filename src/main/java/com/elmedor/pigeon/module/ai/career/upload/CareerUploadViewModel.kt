/*
 * Keeps the career photo upload screen's state in StateFlows and runs its uploads, photo detection
 * and popups in viewModelScope. startUpload picks a path from two fields: with no uploaded image
 * id it calls uploadPhotos, which sends the photo to storage and stores the returned id; with an
 * id but no photoPath it shows the gender popup; with both it launches UploadTask. uploadJob is
 * shared by every upload path, and each new launch cancels the previous one, so at most one upload
 * coroutine is tracked. Once uploadedImageId is set, uploadPhotos no longer uploads and only shows
 * the gender popup.
 */
package com.elmedor.pigeon.module.ai.career.upload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.storage.oss.OssFileUploader
import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.CareerStrings
import com.elmedor.pigeon.module.ai.career.upload.helpers.ImageClipHelper
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoContent
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoState
import com.elmedor.pigeon.module.ai.career.upload.models.PopupState
import com.elmedor.pigeon.module.ai.career.upload.repo.AiCareerUploadRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class CareerUploadViewModel : ViewModel() {
    var photoPath: String? = null
    var displayPath: String? = null
    /**
     * Set only by a successful storage upload; a non-blank value makes later uploadPhotos calls
     * skip uploading.
     */
    var uploadedImageId: String? = null
    var uploadJob: Job? = null
    val photoStateMutable = MutableStateFlow(PhotoState.NONE)
    val photoState: StateFlow<PhotoState> = photoStateMutable
    val mutableUploadState = MutableStateFlow(PhotoContent())
    val uploadState: StateFlow<PhotoContent> = mutableUploadState
    val mutablePopupState = MutableStateFlow<PopupState>(PopupState.HiddenState)
    val popupState: StateFlow<PopupState> = mutablePopupState
    private val mutableCanSubmit = MutableStateFlow(true)
    val canSubmit: StateFlow<Boolean> = mutableCanSubmit
    val repo by lazy { AiCareerUploadRepo() }
    /**
     * The extra callback runs after status is set and before logging, so it can add more fields;
     * null adds none.
     */
    fun trackTaskResult(status: String, extra: ((FrogTracker) -> Unit)?) {
        val tracker = FrogTracker.create()
        tracker.extra("status", status)
        extra?.invoke(tracker)
        tracker.log("/event/Genie/DreamBooth/GenderPopup/CreateTaskResult")
    }
    fun startUpload() {
        val uploadedImage = uploadedImageId
        val path = photoPath
        // Blank counts as not uploaded, so an empty id sends the flow back through uploadPhotos.
        if (uploadedImage.isNullOrBlank()) {
            uploadPhotos(null)
        } else {
            if (path.isNullOrBlank()) {
                showGenderPopup()
            } else {
                // Cancel before replacing the reference, otherwise the old job keeps running with
                // no handle left to stop it.
                uploadJob?.cancel()
                uploadJob = viewModelScope.launch {
                    UploadTask(this@CareerUploadViewModel, uploadedImage, path).invoke(this)
                }
            }
        }
    }
    var detectJob: Job? = null

    suspend fun detectPhoto(path: String, type: String?) {
        // Only a photo that detection takes up (not the one already shown) ends the running upload.
        if (path != displayPath) uploadJob?.cancel()
        DetectPhotoTask(path, this, type.orEmpty()).invoke(viewModelScope)
    }

    fun onPhotoClick() {
        mutablePopupState.value = PopupState.ChooseSource()
    }

    fun onAlbumClick() {
        mutablePopupState.value = PopupState.PickImages()
    }

    fun showGenderPopup() {
        FrogTracker.create().log("/event/Genie/DreamBooth/GenderPopup/Display")
        mutablePopupState.value = PopupState.ShownState()
    }
    fun uploadPhotos(path: String?) {
        uploadJob?.cancel()
        uploadJob = viewModelScope.launch {
            // Checked when the coroutine runs, so an id stored by an earlier upload turns this
            // call into a popup.
            if (!uploadedImageId.isNullOrBlank()) {
                showGenderPopup()
                return@launch
            }
            // The argument wins over the current imageUri; if both are null the coroutine ends
            // without touching the loading flags.
            val uploadPath = path ?: uploadState.value.imageUri ?: return@launch
            mutableUploadState.value = uploadState.value.copy(
                showLoading = true,
                showCover = true,
                defaultIcon = null
            )
            val startTime = System.currentTimeMillis()
            try {
                val imageId: String =
                    OssFileUploader.upload(filePath = uploadPath, bucket = "careerlens")
                val duration = System.currentTimeMillis() - startTime
                ImageClipHelper.recordUpload(uploadPath, imageId, duration)
                uploadedImageId = imageId
                // A blank id throws into the generic catch, which shows a toast and logs; the id
                // stays blank, so the next startUpload uploads again.
                if (uploadedImageId.isNullOrBlank()) throw Exception("empty imageId")
                // A missing details object counts as fee 0 and shows the popup; a fee of 5 skips
                // it.
                if ((CareerSession.currentDetails?.coinFeeForNextGen ?: 0) <= 0) {
                    showGenderPopup()
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled upload shows no failure toast; this also skips the flag
                // reset below.
                throw e
            } catch (e: TutorApiException) {
                ToastUtils.show(ResourceUtils.getString(CareerStrings.pigeon_ai_career_upload_failed_hint))
            } catch (e: Exception) {
                ToastUtils.show(ResourceUtils.getString(CareerStrings.pigeon_ai_career_upload_failed_hint))
                Logger.tag("AiCareerUpload")
                Logger.debug("uploadPhotos $path, ${e.message}")
            }
            // Reached after success or a handled failure, hiding the loading cover in both cases.
            mutableUploadState.value = uploadState.value.copy(
                showLoading = false,
                showCover = false,
                defaultIcon = null
            )
        }
    }
}
