/*
 * One click listener shared by two unrelated screens, chosen by the kind given at construction.
 * Kind 0 treats the owner as an annual-report entry and animates its container toward a fixed
 * width. Any other kind treats the owner as a career result fragment: it logs a remake click
 * saying whether the coin balance covers the next fee, then posts a remake state. The owner must
 * match the kind, or the cast fails.
 */
package com.vallenix.tutor.live.module.report.anual;

import android.animation.ValueAnimator;
import android.view.View;

import com.elmedor.pigeon.module.ai.career.CareerSession;
import com.elmedor.pigeon.module.ai.career.models.AiCareerDetails;
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultFragment;
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultViewModel;
import com.elmedor.pigeon.module.ai.career.result.ResultUiState;

import java.util.Objects;

public final class AnnualReportActionListener implements View.OnClickListener {

    public final int kind; public final Object owner;
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnnualReportEntry entry = (AnnualReportEntry) owner;
                {
                    int fixedSize = AnnualReportEntry.entrySizePx;
                    View entryView = entry.getBinding().entryContainer;
                    int beforeWidth = entryView.getWidth();
                    // Delta from the current width to the target. For example, a width of 40 px
                    // and a target of 120 px give 80; a negative delta shrinks the container.
                    int dw = AnnualReportEntry.entrySizePx - beforeWidth;
                    // The animator runs from 0 to 1 over 300 ms. Each frame's fraction goes to
                    // EntryWidthAnimator along with the start width and the delta.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.addUpdateListener(new EntryWidthAnimator(entry, beforeWidth, dw));
                    animator.setDuration(300L);
                    animator.start();
                }
                return;
            }
            default: {
                AiCareerResultFragment fragment = (AiCareerResultFragment) owner;
                    {
                        AiCareerResultViewModel viewModel = fragment.viewModel;
                        viewModel = viewModel == null ? null : viewModel;
                        // The fragment must already hold a view model, or a NullPointerException
                        // is thrown before anything is logged.
                        Objects.requireNonNull(viewModel);
                        String eventId = "/click/Genie/DreamBooth/ResultPage/Remake";
                        AiCareerDetails details = CareerSession.careerDetails;
                        boolean canAfford = false;
                        // Missing career details count as 0 for both balance and fee, so 0 >= 0
                        // makes canAfford true. A balance of 5 against a fee of 10 gives "unable".
                        int coinBalance = details != null ? details.getCoinBalance() : 0;
                        AiCareerDetails nextDetails = CareerSession.careerDetails;
                        if (coinBalance >= (nextDetails != null ? nextDetails.getCoinFeeForNextGen() : 0)) {
                            canAfford = true;
                        }
                        String ext = canAfford ? "able" : "unable";
                        viewModel.reportEvent(eventId, ext, null);
                        ResultUiState state = new ResultUiState.AiCareerRemakeState(canAfford);
                        // The remake state carries the same affordability that was logged, so the
                        // report and the UI agree.
                        viewModel.uiState.setValue(state);
                }
                return;
            }
        }
    }

    public AnnualReportActionListener(Object owner, int kind) {
        this.kind = kind; this.owner = owner;
    }
}
