/*
 * Chooses a Router from the starter's runtime type: BaseFragment is checked before BaseActivity,
 * and any other starter gets a HelperRouter. The modal flag reaches only the fragment and activity
 * routers, while the helper router takes just fragmentClass, set through its field.
 */
package com.elmedor.pigeon.infra.launche;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.BaseActivity;
import com.elmedor.pigeon.infra.fragment.BaseFragment;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouterFactory {
   @NotNull
   @JvmStatic
   public static final Router create(@NotNull ActivityStarter helper, @Nullable Class<? extends Fragment> fragmentClass, boolean modal) {
      Router router;
      if (helper instanceof BaseFragment) {
         router = new FragmentRouter((BaseFragment) helper, fragmentClass, modal);
      } else if (helper instanceof BaseActivity) {
         router = new ActivityRouter((BaseActivity) helper, fragmentClass, modal);
      } else {
         HelperRouter helperRouter = new HelperRouter(helper);
         router = helperRouter;
         helperRouter.fragmentClass = fragmentClass;
      }

      return router;
   }

}
