/*
 * Router that the factory uses for starters that are neither a BaseFragment nor a BaseActivity. It
 * has no context, target or path and shows no dialogs. It launches results by building an intent
 * with SingleFragmentActivityHelper from the application context and starting it through the
 * helper.
 */
package com.elmedor.pigeon.infra.launche;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.ReusingActivity;
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper;

import org.jetbrains.annotations.Nullable;

public final class HelperRouter implements Router {
   @Nullable
   public Class<? extends Fragment> fragmentClass;
   /**
    * The starter that receives openAccount calls and launches the built intent.
    */
   public final ActivityStarter helper;

   public HelperRouter(ActivityStarter helper) {
      this.helper = helper;
   }

   @Override
   @Nullable
   public Context getContext() {
      return null;
   }

   @Override
   @Nullable
   public Object getTarget() {
      return null;
   }

   @Override
   @Nullable
   public String getPath() {
      return null;
   }

   @Override
   public void setFragmentClass(@Nullable Class<? extends Fragment> value) {
      this.fragmentClass = value;
   }

   /**
    * goBack and close do nothing, since this router keeps no loading dialog.
    */
   @Override
   public void goBack() {
   }

   @Override
   public void close() {
   }

   @Override
   public boolean navigate(@Nullable Uri uri, @Nullable Bundle extras) {
      Mediator.userService().openAccount(this.helper, extras, uri);
      return true;
   }

   @Override
   public boolean navigateForResult(@Nullable Bundle extras, int requestCode) {
      // Takes the target from the extras first, then the stored fragmentClass. This router always
      // reports true, with no early return.
      Class fragmentClass = (Class) (extras != null ? extras.getSerializable("com.vallenix.tutor.constant.target") : null);
      if (fragmentClass == null) {
    	  fragmentClass = this.fragmentClass;
      }

      Class targetActivity = (Class) (extras != null ? extras.getSerializable("com.vallenix.tutor.constant.targetActivity") : null);
      // The application context builds the intent. targetActivity is used only when it is a
      // ReusingActivity subclass; otherwise ReusingActivity is used.
      SingleFragmentActivityHelper.Builder builder = targetActivity != null && ReusingActivity.class.isAssignableFrom(targetActivity) ? SingleFragmentActivityHelper.createBuilder(AppContext.getApplicationContext(), targetActivity) : SingleFragmentActivityHelper.createBuilder(AppContext.getApplicationContext(), ReusingActivity.class);
      builder.setFragment(fragmentClass, extras);
      Intent intent = builder.build();
      this.helper.startActivityForResult(intent, requestCode);
      return true;
   }
}
