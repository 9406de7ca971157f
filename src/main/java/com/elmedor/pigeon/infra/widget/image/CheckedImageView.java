/*
 * Switches between two images to show a checked or unchecked state through the platform Checkable
 * interface. Both images are read once from XML attributes in the constructor. setChecked stores
 * the flag and swaps the shown drawable, and toggle goes through setChecked.
 */
package com.elmedor.pigeon.infra.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.bramenia.tutor.infra.widget.R;

public class CheckedImageView extends ImageView implements Checkable {


    /**
     * Starts false, and the view's image is not touched until setChecked or toggle is first
     * called.
     */
    public boolean checked;

    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;


    public CheckedImageView(Context context) {
        this(context, null);
    }

    public CheckedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, as when built from code, both drawables stay null until the public
        // fields are assigned.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.tutor_CheckedImageView);
            checkedDrawable = array.getDrawable(R.styleable.tutor_CheckedImageView_tutor_checkedSrc);
            uncheckedDrawable = array.getDrawable(R.styleable.tutor_CheckedImageView_tutor_uncheckedSrc);
            array.recycle();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // If the matching attribute was not given, the drawable is null and the view shows no
            // image.
            setImageDrawable(checkedDrawable);
        } else {
            setImageDrawable(uncheckedDrawable);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
