/*
 * Turns a FeedAction into a centred text button. On every bind, bindAction sets the text and
 * visibility from the action and replaces the click listener, which routes the action's url when
 * tapped.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.pigeon.classspace.model.FeedAction;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.ui.ClassSpaceStatusView;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A feed's button: the action's text; a tap opens the action's url through the app's router. A
 * feed without an action, or with a blank text, shows none.
 */
public final class ClassSpaceActionContentView extends AppCompatTextView {

    @JvmOverloads
    public ClassSpaceActionContentView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassSpaceActionContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void bindAction(@Nullable FeedAction action, @NotNull FeedItem item, @Nullable ClassSpaceStatusView status) {
        String text = action == null ? null : action.getText();
        // Visibility uses the trimmed text: a text of only spaces hides the button, though setText
        // still gets the untrimmed value.
        setVisibility(text == null || text.trim().isEmpty() ? View.GONE : View.VISIBLE);
        setText(text);
        setOnClickListener(v -> {
            // The url is read at tap time from the action bound last; a null or empty url makes
            // the tap do nothing.
            String url = action == null ? null : action.getUrl();
            if (url != null && !url.isEmpty()) {
                UriRouterRegistry.route((ActivityStarter) getContext(), RouteBuilder.toUri(url), null);
            }
        });
    }
}
