/*
 * Custom view that shows the enter-room screen and reveals its text messages one by one. The
 * constructor inflates the layout and builds a LiveEnterRoomBinding from it, throwing if any
 * required child is missing. appendMessage adds one message item and starts a short animator.
 * EnterRoomFlowAnimationListener then takes the next entry of messages at messageIndex each time
 * an animator ends, so one direct call starts a chain that runs through the whole list. The public
 * fields are the state that listener shares with this view, and the delegate receives the back
 * click and the gone notice.
 */
package com.vallenix.tutor.live.module.enterroomflow.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.databinding.LiveEnterRoomBinding;
import com.vallenix.tutor.live.module.enterroomflow.IEnterRoomFlowDelegate;
import com.vallenix.tutor.live.ui.CircleImageView;
import com.elmedor.android.common.extension.ViewExtensions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class EnterRoomFlowView extends ConstraintLayout {
    /**
     * Set through setDelegate and may stay null; each use checks it for null first.
     */
    @Nullable public IEnterRoomFlowDelegate delegate;

    @NotNull
    public final LiveEnterRoomBinding binding;

    @NotNull
    public final List<String> messages = new ArrayList<>();

    /**
     * Index of the next message to append. Only the animation listener advances it, by one per
     * finished animator.
     */
    public int messageIndex;

    /**
     * Read only when the chain runs out; if it is true at that moment, the delegate's
     * onEnterRoomFlowViewGone is called.
     */
    public boolean goneRequested;

    /**
     * Turned false whenever a message animator starts and back to true once an animator ends with
     * no messages left. It starts true since nothing is animating.
     */
    public boolean idle = true;

    @Nullable
    public Animator animator;

    @JvmOverloads
    public EnterRoomFlowView(@NotNull Context context) {
        this(context, null, 0);
    }

    /**
     * Inflates one item into the message container without attaching it, and silently skips the
     * message if the item is not a TextView.
     */
    public final void appendMessage(String message) {
        LinearLayout msgContainer = this.binding.enterFlowMsgContainer;
        View itemView = ViewExtensions.inflate(msgContainer, LayoutRes.live_enter_room_item, false, 2);
        if (!(itemView instanceof TextView)) {
            itemView = null;
        }

        TextView view = (TextView) itemView;
        if (view != null) {
            view.setText(message);
            // Alpha goes from 1 to 1, so nothing visibly changes. The 50 ms animator only paces
            // the chain, since its end triggers the next append.
            Animator messageAnimator = ObjectAnimator.ofFloat(view, ViewGroup.ALPHA, new float[]{1.0F, 1.0F});
            messageAnimator.setDuration(50L);
            messageAnimator.addListener(new EnterRoomFlowAnimationListener(this));
            this.animator = messageAnimator;
            messageAnimator.start();
            this.binding.enterFlowMsgContainer.addView(view);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is reset on every attach. Clicks go to the delegate's onBackRoomClick
        // (none without a delegate).
        this.binding.backBtn.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onBackRoomClick();
            }
        });
    }

    @Nullable
    public final IEnterRoomFlowDelegate getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(@Nullable IEnterRoomFlowDelegate enterRoomFlowDelegate) {
        this.delegate = enterRoomFlowDelegate;
    }

    @JvmOverloads
    public EnterRoomFlowView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated unattached and then added as a child, so the binding's root sits
        // inside this ConstraintLayout.
        View root = LayoutInflater.from(context).inflate(LayoutRes.live_view_lecture_enter_room, this, false);
        this.addView(root);
        // viewId always holds the id being looked up, so when a lookup returns null, control falls
        // out of the nest with that id still set.
        int viewId = ViewIds.backBtn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(root, viewId);
        if (backBtn != null) {
            viewId = ViewIds.contentAreaView;
            View contentAreaView = ViewBindings.findChildViewById(root, viewId);
            if (contentAreaView != null) {
                viewId = ViewIds.enterFlowContainer;
                ScrollView enterFlowContainer = (ScrollView) ViewBindings.findChildViewById(root, viewId);
                if (enterFlowContainer != null) {
                    viewId = ViewIds.enterFlowMsgContainer;
                    LinearLayout enterFlowMsgContainer = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
                    if (enterFlowMsgContainer != null) {
                        // The inflated root must be a ConstraintLayout; it fills both the root
                        // slot and a later slot of the binding.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        viewId = ViewIds.loadingView;
                        ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(root, viewId);
                        if (loadingView != null) {
                            viewId = ViewIds.teacherAvatarBg;
                            ImageView teacherAvatarBg = (ImageView) ViewBindings.findChildViewById(root, viewId);
                            if (teacherAvatarBg != null) {
                                viewId = ViewIds.teacherAvatarView;
                                CircleImageView teacherAvatarView = (CircleImageView) ViewBindings.findChildViewById(root, viewId);
                                if (teacherAvatarView != null) {
                                    viewId = ViewIds.teacherNicknameView;
                                    TextView teacherNicknameView = (TextView) ViewBindings.findChildViewById(root, viewId);
                                    if (teacherNicknameView != null) {
                                        viewId = ViewIds.welcomeInfoGroup;
                                        Group welcomeInfoGroup = (Group) ViewBindings.findChildViewById(root, viewId);
                                        if (welcomeInfoGroup != null) {
                                            viewId = ViewIds.welcomeView;
                                            TextView welcomeView = (TextView) ViewBindings.findChildViewById(root, viewId);
                                            if (welcomeView != null) {
                                                // Reached only when all ten children were found, and
                                                // binding is assigned here exactly once.
                                                this.binding = new LiveEnterRoomBinding(rootLayout, backBtn, contentAreaView,
                                                        enterFlowContainer, enterFlowMsgContainer, rootLayout, loadingView,
                                                        teacherAvatarBg, teacherAvatarView, teacherNicknameView,
                                                        welcomeInfoGroup, welcomeView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if loadingView is absent, viewId is still ViewIds.loadingView, so the message
        // names that resource.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @JvmOverloads
    public EnterRoomFlowView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passes on default style 0.
        this(context, attrs, 0);
    }
}
