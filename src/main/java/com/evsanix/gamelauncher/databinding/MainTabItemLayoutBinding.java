/*
 * Wraps the main_tab_item_layout layout, a ConstraintLayout root holding one ImageView with the ID
 * tabIcon. The inflate overloads produce the view and pass it to bind. bind either returns a
 * binding with that icon or throws a NullPointerException naming tabIcon when the icon is absent.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsanix.gamelauncher.R;

public final class MainTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always non-null in a built instance, because bind throws instead of constructing when the
   * lookup fails.
   */
  @NonNull
  public final ImageView tabIcon;

  private MainTabItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the ConstraintLayout root is returned. It is added to
    // parent only on request, and a request with a null parent fails in addView.
    View root = inflater.inflate(R.layout.main_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this block can report is tabIcon.
    missingId: {
      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new MainTabItemLayoutBinding((ConstraintLayout) rootView, tabIcon);
    }
    // Reports the tabIcon resource name, in package:id/tabIcon form, when the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
