/*
 * Static helpers for Android views: find a child by id, show or hide with an optional 200 ms alpha
 * fade, enable or disable a whole subtree, and set text with an edit cursor moved to the end. Each
 * static helper does nothing for a null view, returning null or the null it was given. An instance
 * wraps one root view and returns itself from setClickListener so calls can chain.
 */
package com.elmedor.pigeon.infra.legacy.helper;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

public class ViewHelper {

    public View view;

    public ViewHelper(View view) {
        this.view = view;
    }

    /**
     * 查找view
     */
    public static View findView(View parentView, int resId) {
        if (parentView == null) {
            return null;
        }
        return parentView.findViewById(resId);
    }

    /***
     * 隐藏view
     */
    public static View hide(View view, boolean withAnimation) {
        if (view != null) {
            // Visibility changes before the fade starts, so the view leaves layout at once while
            // the 1-to-0 alpha animation plays over 200 ms.
            view.setVisibility(View.GONE);
            if (withAnimation) {
                Animation animation = new AlphaAnimation(1f, 0);
                animation.setDuration(200);
                view.startAnimation(animation);
            }
        }
        return view;
    }

    /**
     * 设置所有child view的enabled状态(不只是一级孩子)
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
        // A null view fails this instanceof test, so recursion stops there; otherwise each child
        // is visited depth-first and every descendant gets the same flag.
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                setEnabledRecursive(vp.getChildAt(i), enabled);
            }
        }
    }

    /**
     * 设置view的文本
     */
    public static TextView setText(View rootView, int handle, CharSequence text) {
        View view = findView(rootView, handle);
        // Returns null when the id is not found or the view is not a TextView; an EditText, being
        // a TextView, also gets its cursor moved after the text is replaced.
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(text);
            setCursorToTextEnd(textView);
            return textView;
        }
        return null;
    }

    /**
     * 显示view 实现渐显效果
     */
    public static View show(View view, boolean withAnimation) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            if (withAnimation) {
                Animation animation = new AlphaAnimation(0, 1f);
                animation.setDuration(200);
                view.startAnimation(animation);
            }
        }
        return view;
    }


    /**
     * 设置光标到文字尾
     */
    public static void setCursorToTextEnd(View view) {
        if (!(view instanceof EditText)) {
            return;
        }
        EditText editText = (EditText) view;
        CharSequence text = editText.getText();
        // Places the caret after the last character, e.g. index 5 for "hello", and at 0 when
        // getText returns null.
        editText.setSelection(text != null ? text.length() : 0);
    }

    /**
     * 设置view点击事件
     */
    public ViewHelper setClickListener(int id, View.OnClickListener listener) {
        if (view != null) {
            View v = findView(view, id);
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
        return this;
    }

}
