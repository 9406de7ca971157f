/*
 * Router bound to a BaseActivity. Navigation results start fragments inside ReusingActivity, or a
 * subclass named in the extras, with modal or push transitions chosen by the modal flag. goBack
 * and close manage a single loading dialog held in the dialog field. Target and context are both
 * the activity itself, and the path is its page name.
 */
package com.elmedor.pigeon.infra.launche;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.bramenia.tutor.infra.activity.ActivityTransitions;
import com.elmedor.android.common.dialog.DialogUtil;
import com.elmedor.android.common.extension.DialogExtensions;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.BaseActivity;
import com.elmedor.pigeon.infra.activity.ReusingActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityRouter implements Router {
   @NotNull
   public final BaseActivity activity;
   @Nullable
   public Class<? extends Fragment> fragmentClass;
   /**
    * Fixed at construction; it chooses between modal and push launching in navigateForResult.
    */
   public final boolean modal;
   @Nullable
   public Dialog dialog;

   @Override
   @NotNull
   public Object getTarget() {
      return this.activity;
   }

   @Override
   @Nullable
   public String getPath() {
      return this.activity.getPageName();
   }

   @Override
   public void setFragmentClass(@Nullable Class<? extends Fragment> value) {
      this.fragmentClass = value;
   }

   // Shows a loading dialog unless the activity is finishing.
   @Override
   public void goBack() {
      if (this.activity.isFinishing()) {
         return;
      }
      // A second call dismisses the earlier dialog before this reference is replaced.
      DialogExtensions.dismiss(this.dialog);
      this.dialog = DialogUtil.showLoading(this.activity, false);
   }

   // Dismisses the loading dialog.
   @Override
   public void close() {
      DialogExtensions.dismiss(this.dialog);
   }

   @Override
   public boolean navigate(@Nullable Uri uri, @Nullable Bundle extras) {
      // Hands the activity, extras and uri to the user service's openAccount and reports success
      // whatever that call does.
      Mediator.userService().openAccount(this.activity, extras, uri);
      return true;
   }

   @Override
   public boolean navigateForResult(@Nullable Bundle extras, int requestCode) {
      // The fragment class in the extras wins over the one given at construction. With neither,
      // nothing starts and false is returned.
      Class fragmentClass = (Class) (extras != null ? extras.getSerializable("com.vallenix.tutor.constant.target") : null);
      if (fragmentClass == null) {
         fragmentClass = this.fragmentClass;
         if (fragmentClass == null) {
            return false;
         }
      }

      if (this.modal) {
         BaseActivity activity = this.activity;
         if (extras != null) {
            // The flag is added only when extras exist, so a modal launch with null extras carries
            // no marker.
            extras.putBoolean("launchedByModal", true);
         }
         activity.startFragmentForResult(ReusingActivity.class, fragmentClass, extras, requestCode);
         // overridePendingTransition must come straight after the start call so that it applies to
         // this launch.
         activity.overridePendingTransition(ActivityTransitions.tutor_activity_modal_in, ActivityTransitions.tutor_activity_alpha_out);
      } else {
         Class targetActivity = (Class) (extras != null ? extras.getSerializable("com.vallenix.tutor.constant.targetActivity") : null);

         BaseActivity activity;
         // A targetActivity that is absent, or is not a ReusingActivity subclass, is ignored and
         // ReusingActivity is used. The same push transition applies either way.
         if (targetActivity != null && ReusingActivity.class.isAssignableFrom(targetActivity)) {
            activity = this.activity;
            activity.startFragmentForResult(targetActivity, fragmentClass, extras, requestCode);
            activity.overridePendingTransition(ActivityTransitions.tutor_activity_push_in, ActivityTransitions.tutor_activity_push_dismiss);
         } else {
            activity = this.activity;
            activity.startFragmentForResult(ReusingActivity.class, fragmentClass, extras, requestCode);
            activity.overridePendingTransition(ActivityTransitions.tutor_activity_push_in, ActivityTransitions.tutor_activity_push_dismiss);
         }
      }

      return true;
   }

   @Override
   @NotNull
   public Context getContext() {
      return this.activity;
   }

   public ActivityRouter(@NotNull BaseActivity activity, @Nullable Class<? extends Fragment> fragmentClass, boolean modal) {
      this.activity = activity;
      this.fragmentClass = fragmentClass;
      this.modal = modal;
   }
}
