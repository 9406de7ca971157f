/*
 * One View.OnClickListener serves four unrelated targets, and $id picks both the branch and the
 * cast applied to $this. The pair passed to the constructor must therefore match, or onClick
 * throws ClassCastException. Branch 0 builds a quizzing-state widget and sends it to a
 * QuizBackdoor's callback. Branch 1 forwards to a GenieFragment's view model, branch 2 calls an
 * OpenOrderFeeListener, and any other id closes through a UserInfoSelectView's delegate. Each
 * branch returns after its work, so none falls through.
 */
package com.vallenix.tutor.live.module.backdoor.quiz;

import android.view.View;

import com.vallenix.tutor.live.engine.widget.WidgetFactory;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.WidgetState;
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData;
import com.vallenix.tutor.live.module.backdoor.BackdoorCallback;
import com.vallenix.tutor.live.module.backdoor.BackdoorHandler;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.module.genie.GenieFragment;
import com.elmedor.pigeon.module.payment.ui.OpenOrderFeeListener;
import com.elmedor.pigeon.usercollect.ui.UserInfoViewDelegate;
import com.elmedor.pigeon.usercollect.ui.select.UserInfoSelectView;

import java.util.LinkedHashMap;

// Shared click listener; $id selects which target $this is and what the click does.
public final class QuizClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 reaches the default branch.
     */
    public final int $id;
    public final Object $this;

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0: {
                BackdoorHandler quizBackdoor = (QuizBackdoor) this.$this;
                // Status QUIZING, rank CORRECT, the current time as timestamp, the same fixed
                // numeric fields as QuizBackdoor and an empty map; a new instance is made on every
                // click.
                QuizStateWidgetData data = new QuizStateWidgetData(QuizStateWidgetData.QuizStatus.QUIZING.getValue(),
                        QuizStateWidgetData.RankType.CORRECT.getValue(), 7332L, System.currentTimeMillis(), 10,
                        new LinkedHashMap());
                WidgetKeys annotation = QuizStateWidgetData.class.getAnnotation(WidgetKeys.class);
                int[] keys;
                WidgetState state;
                if (annotation != null && (keys = annotation.keys()) != null) {
                    Logger2.Companion logger = Logger2.Companion;
                    logger.tag("EngineExtensions");
                    logger.d("newWidgetEvent " + keys + " " + data);
                    state = WidgetFactory.createState(keys, data);
                } else {
                    state = null;
                }
                // state is null only when the annotation or its keys are missing, and then the
                // click has no effect.
                if (state != null) {
                    BackdoorCallback callback = quizBackdoor.callback;
                    if (callback != null) {
                        callback.onLocalUserData(state);
                    }
                }
                return;
            }
            case 1: {
                GenieFragment fragment = (GenieFragment) this.$this;
                fragment.getViewModel().onActionClick();
                return;
            }
            case 2: {
                OpenOrderFeeListener listener = (OpenOrderFeeListener) this.$this;
                // A null listener turns the fee click into a no-op.
                if (listener != null) {
                    listener.onFeeClick();
                }
                return;
            }
            default: {
                UserInfoSelectView selectView = (UserInfoSelectView) this.$this;
                UserInfoViewDelegate delegate = selectView.getDelegate();
                // Without a delegate the close tap is ignored.
                if (delegate != null) {
                    delegate.onCloseBtnClick();
                }
                return;
            }
        }
    }

    /**
     * Arguments come as (target, id), the reverse of the field order.
     */
    public QuizClickListener(Object obj, int i) {
        this.$id = i;
        this.$this = obj;
    }
}
