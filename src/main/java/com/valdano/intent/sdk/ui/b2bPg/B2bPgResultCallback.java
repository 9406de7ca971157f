/*
 * Handles the result that comes back to B2bPgActivity from a launched app. It treats a cancelled
 * result code as a user cancel and takes the response string from the returned intent's
 * UpiResponse. On a cancel with no UpiResponse, it falls back to the view model's FAILED response.
 * It then sends an analytics event with the response, the cancel flag and the target package, and
 * finally sets the outcome on the view model's paymentResult. Analytics exceptions are caught, so
 * they do not stop the result from being set.
 */
package com.valdano.intent.sdk.ui.b2bPg;

import app.sdk.bridge.AnalyticsTracker;
import app.sdk.bridge.SdkController;

import model.EventBuilder;
import model.TransactionResponse;
import model.UpiResponse;

import sdk.event.BundleAction;

import ui.b2bpg.B2bPgViewModel;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class B2bPgResultCallback implements ActivityResultCallback {
   public final B2bPgActivity activity;

   public B2bPgResultCallback(B2bPgActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      B2bPgActivity owner = this.activity;
      // The callback is raw, so the result is cast; it must be an ActivityResult.
      ActivityResult activityResult = (ActivityResult)result;
      B2bPgViewModel viewModel = owner.viewModel;

      int resultCode = activityResult.getResultCode();
      Intent data = activityResult.getData();
      boolean isUserCancelled;
      // Any cancelled return, including a back press, counts as a user cancel.
      if (resultCode == Activity.RESULT_CANCELED) {
         isUserCancelled = true;
      } else {
         isUserCancelled = false;
      }

      UpiResponse upiResponse = UpiResponse.fromIntent(data);
      String response = null;
      String candidate;
      // On a cancel, the UpiResponse string wins, else the FAILED response string, else null; for
      // example, RESULT_CANCELED with no UpiResponse yields the FAILED string.
      if (isUserCancelled) {
         if (upiResponse == null) {
            candidate = null;
         } else {
            candidate = upiResponse.toString();
         }

         response = candidate;
         if (candidate == null) {
            TransactionResponse failedResponse = viewModel.responseFactory.getResponse("FAILED");
            if (failedResponse != null) {
               candidate = failedResponse.toResponseString();
            } else {
               candidate = null;
            }

            response = candidate;
         }
      } else if (upiResponse != null) {
         response = upiResponse.toString();
      }

      String targetPackageName = viewModel.targetPackageName;
      Map eventData = MapsKt.mapOf(TuplesKt.to("response", response),
            TuplesKt.to("isUserCancelled", isUserCancelled), TuplesKt.to("targetPackageName", targetPackageName));

      try {
         // The tracker lookup sits inside the try, so a failed lookup is ignored too.
         AnalyticsTracker tracker = (AnalyticsTracker) SdkController.INSTANCE.getInstance().get(AnalyticsTracker.class);
         EventBuilder analyticsEvent = tracker.createEvent("B2B_PG_UPI_APP_RETURNED_RESULT");
         if (eventData != null) {
            Set entries = eventData.entrySet();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
               Map.Entry entry = (Map.Entry)iterator.next();
               analyticsEvent.putEventData((String)entry.getKey(), entry.getValue());
            }
         }

         tracker.sendEvent(analyticsEvent);
      } catch (Exception e) {
         // analytics failures are ignored
      }

      // Runs after the analytics attempt and sets the response, which may be null, together with
      // the cancel flag.
      viewModel.paymentResult.setValue(new BundleAction(response, isUserCancelled, null));
   }
}
