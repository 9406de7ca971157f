/*
 * Router bound to a BaseFragment, built the same way as the activity router. Results launch
 * through the fragment's own start methods, goBack and close share one loading dialog, and target,
 * path and context come from the fragment.
 */
package com.elmedor.pigeon.infra.launche;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.elmedor.android.common.dialog.DialogUtil;
import com.elmedor.android.common.extension.DialogExtensions;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.ReusingActivity;
import com.elmedor.pigeon.infra.fragment.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentRouter implements Router {
   @NotNull
   public final BaseFragment fragment;
   @Nullable
   public Class<? extends Fragment> fragmentClass;
   public final boolean modal;
   @Nullable
   public Dialog dialog;

   @Override
   @NotNull
   public Object getTarget() {
      return this.fragment;
   }

   @Override
   @Nullable
   public String getPath() {
      return this.fragment.getPageName();
   }

   @Override
   public void setFragmentClass(@Nullable Class<? extends Fragment> value) {
      this.fragmentClass = value;
   }

   // Shows a loading dialog while the host activity is alive.
   @Override
   public void goBack() {
      // A fragment with no attached activity makes goBack do nothing, which leaves any earlier
      // dialog showing.
      Activity activity = this.fragment.getAttachedActivity();
      if (activity != null && !activity.isFinishing()) {
         DialogExtensions.dismiss(this.dialog);
         this.dialog = DialogUtil.showLoading(this.fragment.getContext(), false);
      }

   }

   // Dismisses the loading dialog.
   @Override
   public void close() {
      DialogExtensions.dismiss(this.dialog);
   }

   @Override
   public boolean navigate(@Nullable Uri uri, @Nullable Bundle extras) {
      // Passes the fragment itself as the starter to openAccount and always reports true.
      Mediator.userService().openAccount(this.fragment, extras, uri);
      return true;
   }

   @Override
   public boolean navigateForResult(@Nullable Bundle extras, int requestCode) {
      // The target in the extras beats the constructor's fragmentClass. With neither, false is
      // returned and nothing starts.
      Class className = (Class) (extras != null ? extras.getSerializable("com.vallenix.tutor.constant.target") : null);
      if (className == null) {
         className = this.fragmentClass;
         if (className == null) {
            return false;
         }
      }

      if (this.modal) {
         // Modal launches go through the fragment's modal start method and, unlike the activity
         // router, add no launchedByModal flag.
         this.fragment.startModalFragmentForResult(className, extras, requestCode);
      } else {
         Class targetActivity = (Class) (extras != null ? extras.getSerializable("com.vallenix.tutor.constant.targetActivity") : null);
         BaseFragment fragment;
         // Only a ReusingActivity subclass from the extras is passed as the host activity;
         // otherwise the three-argument start is used with no host class.
         if (targetActivity != null && ReusingActivity.class.isAssignableFrom(targetActivity)) {
            fragment = this.fragment;
            fragment.startFragmentForResult(targetActivity, className, extras, requestCode);
         } else {
            fragment = this.fragment;
            fragment.startFragmentForResult(className, extras, requestCode);
         }
      }

      return true;
   }

   @Override
   @Nullable
   public Context getContext() {
      // Null when the fragment is not attached to a context.
      return this.fragment.getContext();
   }

   public FragmentRouter(@NotNull BaseFragment fragment, @Nullable Class<? extends Fragment> fragmentClass, boolean modal) {
      this.fragment = fragment;
      this.fragmentClass = fragmentClass;
      this.modal = modal;
   }
}
