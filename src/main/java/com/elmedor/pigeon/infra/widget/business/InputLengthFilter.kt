package com.elmedor.pigeon.infra.widget.business

import android.text.InputFilter

/**
 * Caps an input field at [maxLength] characters.
 */
class InputLengthFilter(maxLength: Int) : InputFilter.LengthFilter(maxLength)
