/*
 * Holds three views (a LinearLayout, a ScrollView and a footer View) as final fields fixed at
 * construction, so callers reach them directly, and getRoot exposes the LinearLayout as the
 * ViewBinding root.
 */
package com.elmedor.pigeon.module.appwidget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;

public final class AppWidgetBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ScrollView scrollView;

  public final View footer;

  public AppWidgetBinding(
      LinearLayout rootLayout,
      ScrollView scrollView,
      View footer,
      TitleNavigation navigation
  ) {
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.footer = footer;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
