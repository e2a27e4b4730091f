/*
 * Ties the activity_main layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up the pager and the tab bar by id and wraps them with the root. Each lookup
 * must succeed, so a layout without one of these ids fails at bind time rather than at first use.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evsanix.gamelauncher.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_main: the page pager and the bottom tabs under a RelativeLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager mainPagerForFragment;

  @NonNull
  public final TabLayout mainTabs;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager mainPagerForFragment, @NonNull TabLayout mainTabs) {
    this.rootView = rootView;
    this.mainPagerForFragment = mainPagerForFragment;
    this.mainTabs = mainTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so parent only lends its layout params; attaching happens
   * through addView, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the view that was not found, for example R.id.main_tabs when only the pager exists.
    missingId: {
      id = R.id.main_pager_for_fragment;
      ViewPager mainPagerForFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainPagerForFragment == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, mainPagerForFragment, mainTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
