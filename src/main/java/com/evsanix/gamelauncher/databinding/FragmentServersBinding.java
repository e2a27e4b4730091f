/*
 * Wraps the fragment_servers layout, whose root is a ConstraintLayout, and exposes the header, the
 * search area, the favorite button, a TabLayout and a ViewPager2. Both inflate overloads inflate
 * the layout unattached, optionally add it to a parent, and then call bind. bind resolves each
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. A returned instance therefore has every field set to a live view from the same inflated
 * tree.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evsanix.gamelauncher.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentServersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerText;

  /**
   * Not a child: this is the root view itself cast to ConstraintLayout, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final Guideline seachImageGuideline;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton favoriteButton, @NonNull ConstraintLayout header,
      @NonNull TextView headerText, @NonNull ConstraintLayout linearLayout2,
      @NonNull Guideline seachImageGuideline, @NonNull ImageView searchImage,
      @NonNull ConstraintLayout searchLayout, @NonNull EditText searchText,
      @NonNull TabLayout slidingTabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.favoriteButton = favoriteButton;
    this.header = header;
    this.headerText = headerText;
    this.linearLayout2 = linearLayout2;
    this.seachImageGuideline = seachImageGuideline;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout parameters on the root element of fragment_servers are not applied,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and makes it return the inflated root. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw after it, and id then holds the ID
    // that was not found.
    missingId: {
      id = R.id.favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // This cast runs only after favorite_button, header and header_text have been found. If one
      // of those is missing, the missing-ID error is reported before a wrong root type would raise
      // a ClassCastException.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.seach_image_guideline;
      // The Guideline is looked up like any other child and is required, so removing it from the
      // layout makes bind throw.
      Guideline seachImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (seachImageGuideline == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentServersBinding((ConstraintLayout) rootView, favoriteButton, header,
          headerText, linearLayout2, seachImageGuideline, searchImage, searchLayout, searchText,
          slidingTabs, viewpager);
    }
    // The message carries the full resource name of the first missing view, so, for example, an
    // absent viewpager is reported by its package:id/viewpager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
