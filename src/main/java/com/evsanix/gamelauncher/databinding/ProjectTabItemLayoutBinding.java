/*
 * Wraps the project_tab_item_layout layout, a ConstraintLayout root with an ImageView icon and a
 * TextView text1. Both inflate overloads end in bind, which looks up the icon and then the text.
 * bind throws a NullPointerException naming the first ID it cannot find, and builds the binding
 * only when both are present.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsanix.gamelauncher.R;

public final class ProjectTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  /**
   * Private and called only by bind after both lookups succeed, so neither field is ever null.
   */
  private ProjectTabItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not resolved against one and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the returned view is the layout root for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.project_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so when both children are missing, the error names icon
      // rather than text1.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a wrong root
      // type surfaces here as a ClassCastException.
      return new ProjectTabItemLayoutBinding((ConstraintLayout) rootView, icon, text1);
    }
    // id holds whichever of icon or text1 failed, and it is turned into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
