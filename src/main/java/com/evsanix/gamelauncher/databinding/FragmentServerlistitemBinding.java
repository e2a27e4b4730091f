/*
 * Wraps the fragment_serverlistitem layout, whose root is a ConstraintLayout, and holds direct
 * references to the ten views it needs. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by ID in a fixed order and builds the object through the private constructor. bind
 * returns an object only when every looked-up child is found. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a fully built instance never holds a null
 * field.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsanix.gamelauncher.R;

public final class FragmentServerlistitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView ping;

  @NonNull
  public final TextView server;

  @NonNull
  public final ConstraintLayout serverAboutLayout;

  @NonNull
  public final ConstraintLayout serverParamsLayout;

  @NonNull
  public final TextView serverPing;

  @NonNull
  public final TextView serverPlayerCount;

  @NonNull
  public final ConstraintLayout serverPlayerCountLayout;

  @NonNull
  public final ConstraintLayout serverPlayerCountPingLayout;

  @NonNull
  public final AppCompatImageView serverPlayerIcon;

  @NonNull
  public final AppCompatImageView serverType;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private FragmentServerlistitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView ping, @NonNull TextView server,
      @NonNull ConstraintLayout serverAboutLayout, @NonNull ConstraintLayout serverParamsLayout,
      @NonNull TextView serverPing, @NonNull TextView serverPlayerCount,
      @NonNull ConstraintLayout serverPlayerCountLayout,
      @NonNull ConstraintLayout serverPlayerCountPingLayout,
      @NonNull AppCompatImageView serverPlayerIcon, @NonNull AppCompatImageView serverType) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.ping = ping;
    this.server = server;
    this.serverAboutLayout = serverAboutLayout;
    this.serverParamsLayout = serverParamsLayout;
    this.serverPing = serverPing;
    this.serverPlayerCount = serverPlayerCount;
    this.serverPlayerCountLayout = serverPlayerCountLayout;
    this.serverPlayerCountPingLayout = serverPlayerCountPingLayout;
    this.serverPlayerIcon = serverPlayerIcon;
    this.serverType = serverType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters declared on the layout's root element have no
    // parent to resolve against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of the parent, which is what bind needs. Attaching is then done by hand. When attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_serverlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerlistitemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. id keeps the value of the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than a missing-ID error.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.ping;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // ID, which triggers the break.
      ImageView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.server;
      TextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.server_about_layout;
      ConstraintLayout serverAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverAboutLayout == null) {
        break missingId;
      }

      id = R.id.server_params_layout;
      ConstraintLayout serverParamsLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverParamsLayout == null) {
        break missingId;
      }

      id = R.id.server_ping;
      TextView serverPing = ViewBindings.findChildViewById(rootView, id);
      if (serverPing == null) {
        break missingId;
      }

      id = R.id.server_player_count;
      TextView serverPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (serverPlayerCount == null) {
        break missingId;
      }

      id = R.id.server_player_count_layout;
      ConstraintLayout serverPlayerCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverPlayerCountLayout == null) {
        break missingId;
      }

      id = R.id.server_player_count_ping_layout;
      ConstraintLayout serverPlayerCountPingLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverPlayerCountPingLayout == null) {
        break missingId;
      }

      id = R.id.server_player_icon;
      AppCompatImageView serverPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (serverPlayerIcon == null) {
        break missingId;
      }

      id = R.id.server_type;
      AppCompatImageView serverType = ViewBindings.findChildViewById(rootView, id);
      if (serverType == null) {
        break missingId;
      }

      return new FragmentServerlistitemBinding((ConstraintLayout) rootView, linearLayout, ping,
          server, serverAboutLayout, serverParamsLayout, serverPing, serverPlayerCount,
          serverPlayerCountLayout, serverPlayerCountPingLayout, serverPlayerIcon, serverType);
    }
    // For example, if server_ping is absent, id still equals R.id.server_ping, and getResourceName
    // turns it into the package:id/server_ping form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
