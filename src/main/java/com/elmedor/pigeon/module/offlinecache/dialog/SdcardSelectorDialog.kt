/*
 * Shows a dialog where the user picks internal storage or an external card as a destination, given
 * the space it needs. The caller sets storageVolumes, selectedPath and requiredSpace before the
 * dialog is first shown, because onCreate reads them once. From them it builds each option's
 * label, color, enabled state and default check. Labels come from formatSpace. Pressing OK hands
 * the checked option's path, which may be null, to onSelectListener.
 */
package com.elmedor.pigeon.module.offlinecache.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.bramenia.tutor.module.offlinecache.R
import com.bramenia.tutor.module.offlinecache.databinding.MoveCacheBinding
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.storage.filesystem.StorageFileSystem.StorageVolume
import java.util.Locale

class SdcardSelectorDialog @JvmOverloads constructor(
    @JvmField val activity: FragmentActivity,
    @JvmField var onSelectListener: ((String?) -> Unit)? = null
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Bytes the destination must have free; each volume's availableBytes is compared against it.
     */
    @JvmField
    var requiredSpace: Long = 0
    /**
     * Entry 0 is treated as internal storage and entry 1 as the external card; any further entries
     * are ignored.
     */
    @JvmField
    var storageVolumes: List<StorageVolume>? = null
    /**
     * Path of the current location. The matching option stays enabled and skips the shortage
     * message whatever its free space.
     */
    @JvmField
    var selectedPath: String? = null
    lateinit var binding: MoveCacheBinding

    /**
     * Set in onCreate; true only when selectedPath equals the external volume's path.
     */
    @JvmField
    var externalSelected = false
    @JvmField
    var externalVolume: StorageVolume? = null

    /**
     * Zero when there is no external volume, so later space comparisons treat a missing card as
     * having no room.
     */
    val externalAvailableSpace: Long
        get() = externalVolume?.availableBytes ?: 0

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        WindowUtils.initWindow(window)
    }

    /**
     * Returns the not-enough message only when isDefault is true and freeSpace is zero or no more
     * than requiredSpace. Otherwise it returns the left label plus the size in the largest unit
     * that keeps the number at 1024 or above. B, KB and MB are whole numbers truncated by integer
     * division, and GB has one decimal: 5000 gives 4KB and 1610612736 gives 1.5GB.
     */
    fun formatSpace(freeSpace: Long, requiredSpace: Long, isDefault: Boolean): String {
        if (isDefault && (freeSpace <= requiredSpace || freeSpace <= 0)) {
            return ResourceUtils.getString(R.string.tutor_free_space_not_enough)
        }
        val bookname = ResourceUtils.getString(R.string.tutor_left)
        val sb = StringBuilder()
            .append(bookname)
            .append(' ')
        val spaceText = if (freeSpace < 1024) {
            "${freeSpace}B"
        } else if (freeSpace < 1024 * 1024) {
            "${freeSpace / 1024}KB"
        } else if (freeSpace < 1024 * 1024 * 1024) {
            "${freeSpace / 1024 / 1024}MB"
        } else {
            String.format(Locale.getDefault(), "%.1fGB", freeSpace * 1.0f / (1024 * 1024 * 1024))
        }
        return sb.append(spaceText).toString()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.tutor_view_sdcard_selector_dialog, null)
        // Tapping the root view closes the dialog.
        view.setOnClickListener { dismiss() }
        binding = MoveCacheBinding.bind(view)
        val internalVolume = storageVolumes?.firstOrNull()
        // A missing internal volume is compared as an empty path.
        val selectedInternal = TextUtils.equals(internalVolume?.path?:"", selectedPath);
        // DEFAULT_INDEX + 1 is 1, the second volume.
        externalVolume = storageVolumes?.getOrNull(DEFAULT_INDEX + 1)
        // A selected path that matches neither volume drops the external option, which is then
        // shown as unavailable and disabled.
        if (!selectedPath.isNullOrEmpty() && selectedPath != internalVolume?.path && selectedPath != externalVolume?.path) {
            externalVolume = null
        }
        var externalSpaceTextColor = ResourceUtils.getColor(R.color.tutor_color_333333)
        val recommend = SpannableBuilder(" ").apply {
            append("(${ResourceUtils.getString(R.string.tutor_recommend)})")
            setForegroundColor(ResourceUtils.getColor(R.color.tutor_color_std_C017))
        }.spannable
        externalSelected = externalVolume != null && selectedPath == externalVolume!!.path
        // Suffix after the external label: nothing when it is the current location, the recommend
        // text when it has more than requiredSpace, otherwise nothing with the label color
        // switched.
        val extendBook = if (externalSelected) {
            externalSpaceTextColor = ResourceUtils.getColor(R.color.tutor_color_333333)
            ""
        } else {
            if (externalVolume != null && externalAvailableSpace > requiredSpace) {
                recommend
            } else {
                externalSpaceTextColor = ResourceUtils.getColor(R.color.tutor_color_std_C003)
                ""
            }
        }
        val extendedCardText = if (externalVolume == null) {
            ResourceUtils.getString(R.string.tutor_external_sd_card_unavailable)
        } else {
            // isDefault is false for the current location, so its label always shows the free size
            // rather than the shortage message.
            formatSpace(
                externalAvailableSpace,
                if (TextUtils.equals(selectedPath, externalVolume?.path ?: "")) 0L else requiredSpace,
                !externalSelected
            )
        }
        binding.tutorExternalSdcard.text = SpannableBuilder().apply {
            append(ResourceUtils.getString(R.string.tutor_external_sd_card))
            setForegroundColor(externalSpaceTextColor)
            append(extendBook)
            append(" ")
            append(extendedCardText)
            setTextSize(12, true)
            setForegroundColor(ResourceUtils.getColor(R.color.tutor_color_std_C003))
        }.spannable
        // && binds before ||, so the option is enabled when it is current, or when it exists and
        // has strictly more than requiredSpace.
        binding.tutorExternalSdcard.isEnabled =
            externalSelected || externalVolume != null && externalAvailableSpace > requiredSpace
        if (internalVolume != null) {
            val internalSpaceTextColor = if (selectedInternal) {
                ResourceUtils.getColor(R.color.tutor_color_333333)
            } else if (internalVolume.availableBytes < requiredSpace) {
                ResourceUtils.getColor(R.color.tutor_color_std_C003)
            } else ResourceUtils.getColor(R.color.tutor_color_333333)
            // Same rule as the external label: the current location never gets the shortage
            // message.
            val internalSpaceText = formatSpace(
                internalVolume.availableBytes,
                if (TextUtils.equals(selectedPath, internalVolume.path)) 0L else requiredSpace,
                !selectedInternal
            )
            binding.tutorInternalSdcard.text = SpannableBuilder().apply {
                append(ResourceUtils.getString(R.string.tutor_internal_storage))
                setForegroundColor(internalSpaceTextColor)
                append(" ")
                append(internalSpaceText)
                setTextSize(12, true)
                setForegroundColor(ResourceUtils.getColor(R.color.tutor_color_std_C003))
            }.spannable
            binding.tutorInternalSdcard.isEnabled =
                selectedInternal || internalVolume.availableBytes > requiredSpace
        }
        // External is checked only when internal is not current, the external volume exists and
        // its space is at least requiredSpace.
        if (selectedInternal || externalVolume == null || externalAvailableSpace < requiredSpace) {
            binding.tutorInternalSdcard.isChecked = true
        } else {
            binding.tutorExternalSdcard.isChecked = true
        }
        binding.textTitleView.text = ResourceUtils.getString(R.string.tutor_select_sdcard)
        binding.buttonLayout.negativeButton.text = ResourceUtils.getString(R.string.tutor_cancel)
        binding.buttonLayout.negativeButton.setOnClickListener { dismiss() }
        binding.buttonLayout.positiveButton.setOnClickListener {
            // Path of the checked option; null when the matching volume is missing.
            onSelectListener?.invoke(
                if (binding.tutorInternalSdcard.isChecked) storageVolumes?.firstOrNull()?.path else externalVolume?.path
            )
            dismiss()
        }
        // OK is disabled only when both volumes have less than requiredSpace, with a missing
        // volume counted as zero bytes.
        if (externalAvailableSpace < requiredSpace && (internalVolume?.availableBytes ?: 0L) < requiredSpace) {
            binding.buttonLayout.positiveButton.isEnabled = false
            binding.buttonLayout.positiveButton.text = SpannableBuilder(ResourceUtils.getString(R.string.tutor_ok)).apply {
                setForegroundColor(ResourceUtils.getColor(R.color.tutor_color_std_C007))
            }.spannable
        } else {
            binding.buttonLayout.positiveButton.run {
                isEnabled = true
                text = ResourceUtils.getString(R.string.tutor_ok)
            }
        }
        // The view is attached only after every binding and listener is set up.
        setContentView(view)
    }

    companion object {
        /**
         * Base index; the external volume is read at DEFAULT_INDEX + 1.
         */
        const val DEFAULT_INDEX = 0
    }
}
