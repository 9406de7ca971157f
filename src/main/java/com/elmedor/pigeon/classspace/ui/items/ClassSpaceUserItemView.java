/*
 * A ConstraintLayout row that shows one user's avatar and nickname. Construction inflates the
 * user-item layout into itself, looks up three required children and wraps them in a binding.
 * bindUser later fills those children from a User, or clears them when the user is null. The short
 * constructors reach the inflating constructor through the mask constructor.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.infra.widget.business.UserAvatarItemView;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceAvatarDividerBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassSpaceUserItemView extends ConstraintLayout {
    @JvmOverloads
    public ClassSpaceUserItemView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the attributes become null and the style becomes
        // defaultStyle.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public ClassSpaceUserItemView(@NotNull Context inContext, @Nullable AttributeSet attr) {
        this(inContext, attr, defaultStyle, 4);
    }

    // Bits 2 and 4 of defaultsMask replace the attributes and the style with defaults.
    public ClassSpaceUserItemView(Context context, AttributeSet attributeSet, int defStyle, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? defaultStyle : defStyle);
    }

    /**
     * Style used whenever bit 4 of the mask is set; its value is 0.
     */
    public static final int defaultStyle;

    static {
        defaultStyle = 0;
    }

    @JvmOverloads
    public ClassSpaceUserItemView(@NotNull Context inContext, @Nullable AttributeSet attr, int defStyle) {
        super(inContext, attr, defStyle);

        LayoutInflater.from(getContext())
            .inflate(LayoutIds.pigeon_class_space_user_item, this);

        // id is updated before each lookup, so when a child is missing the exception below names
        // exactly that view's resource.
        int id = ClassspaceViewIds.avatarIvBg;
        View v_avatarIvBg = ViewBindings.findChildViewById(this, id);
        if (v_avatarIvBg != null) {
            id = ClassspaceViewIds.avatarView;
            UserAvatarItemView v_avatarView = (UserAvatarItemView)ViewBindings.findChildViewById(this, id);
            if (v_avatarView != null) {
                id = ClassspaceViewIds.nicknameTv;
                TextView v_nicknameTv = (TextView)ViewBindings.findChildViewById(this, id);
                if (v_nicknameTv != null) {
                    // binding is assigned only on this path; every other path throws.
                    binding = new PigeonClassSpaceAvatarDividerBinding(this, v_avatarIvBg, v_avatarView, v_nicknameTv);
                    return;
                }
            }
        }
        String name = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * A null user passes null for both nickname and avatar; whatever the user, the background view
     * is made visible and the row clickable and enabled.
     */
    public final void bindUser(@Nullable User user) {

        binding.avatarView.bindAvatar(user != null ? user.nickname : null, user != null ? user.getAvatar() : null);

        binding.avatarIvBg.setVisibility(View.VISIBLE);

        OfflineCacheModel.setNicknameText(binding.nicknameTv, user != null ? user.nickname : null, true);

        setClickable(true);
        setEnabled(true);
    }

    @NotNull
    public final PigeonClassSpaceAvatarDividerBinding binding;
}
