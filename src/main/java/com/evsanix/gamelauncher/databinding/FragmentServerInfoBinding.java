/*
 * Binds the server info layout to eleven typed views, among them the androidplot XYPlot used for
 * the online chart. inflate creates the tree unattached and hands it to bind. bind resolves each
 * view by id in the fixed order close, connect, donate, favorite, info icon, players, max players,
 * plot, server name, project and status, then keeps them with the LinearLayout root. No instance
 * exists unless every lookup succeeds.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidplot.xy.XYPlot;
import com.evsanix.gamelauncher.R;

/**
 * Binding for fragment_server_info: the server's name, players, status and project, its online
 * chart and the favorite, connect, donate and close buttons.
 */
public final class FragmentServerInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button connect;

  @NonNull
  public final Button donate;

  @NonNull
  public final ImageButton favorite;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView players;

  @NonNull
  public final TextView playersMax;

  @NonNull
  public final XYPlot plot;

  @NonNull
  public final TextView server;

  @NonNull
  public final TextView serverProject;

  @NonNull
  public final ImageView serverStatus;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentServerInfoBinding(@NonNull LinearLayout rootView, @NonNull Button close,
      @NonNull Button connect, @NonNull Button donate, @NonNull ImageButton favorite,
      @NonNull ImageView infoIcon, @NonNull TextView players, @NonNull TextView playersMax,
      @NonNull XYPlot plot, @NonNull TextView server, @NonNull TextView serverProject,
      @NonNull ImageView serverStatus) {
    this.rootView = rootView;
    this.close = close;
    this.connect = connect;
    this.donate = donate;
    this.favorite = favorite;
    this.infoIcon = infoIcon;
    this.players = players;
    this.playersMax = playersMax;
    this.plot = plot;
    this.server = server;
    this.serverProject = serverProject;
    this.serverStatus = serverStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false in every case, so the tree is attached only by the addView below
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_server_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a missing view leaves id pointing at it. With
    // close, connect and donate found but no favorite, id is R.id.favorite and the later ids are
    // never tried.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.donate;
      Button donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageButton favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.players;
      TextView players = ViewBindings.findChildViewById(rootView, id);
      if (players == null) {
        break missingId;
      }

      id = R.id.players_max;
      TextView playersMax = ViewBindings.findChildViewById(rootView, id);
      if (playersMax == null) {
        break missingId;
      }

      // The chart view is looked up as XYPlot, so the layout entry must be that androidplot view
      // or a subclass.
      id = R.id.plot;
      XYPlot plot = ViewBindings.findChildViewById(rootView, id);
      if (plot == null) {
        break missingId;
      }

      id = R.id.server;
      TextView server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R.id.server_project;
      TextView serverProject = ViewBindings.findChildViewById(rootView, id);
      if (serverProject == null) {
        break missingId;
      }

      id = R.id.server_status;
      ImageView serverStatus = ViewBindings.findChildViewById(rootView, id);
      if (serverStatus == null) {
        break missingId;
      }

      return new FragmentServerInfoBinding((LinearLayout) rootView, close, connect, donate,
          favorite, infoIcon, players, playersMax, plot, server, serverProject, serverStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
