/*
 * Wraps the fragment_serverlistitem_list layout, whose root is itself a RecyclerView. bind needs
 * no child lookups, so it has only two outcomes: it fails on a null view, or it builds the
 * binding. Both inflate overloads route through bind.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evsanix.gamelauncher.R;

public final class FragmentServerlistitemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentServerlistitemListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerlistitemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerlistitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the RecyclerView root comes back rather than the
    // parent. It is added to parent only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_serverlistitem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerlistitemListBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because there are no child lookups to fail first. A null
    // argument gets a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same RecyclerView. A root of any other type throws a
    // ClassCastException here.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentServerlistitemListBinding((RecyclerView) rootView, list);
  }
}
