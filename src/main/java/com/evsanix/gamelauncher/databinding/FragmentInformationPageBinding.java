/*
 * Gives typed access to the information page's download button, state text and progress bar.
 * inflate produces the view tree unattached and passes it to bind, which finds the three views by
 * id in a fixed order and keeps them with the root. An instance only exists once all three are
 * found.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsanix.gamelauncher.R;

/**
 * Binding for fragment_information_page: the download button, the download state text and its
 * progress bar.
 */
public final class FragmentInformationPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button informationPageDownloadGameButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView updateState;

  private FragmentInformationPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button informationPageDownloadGameButton, @NonNull ProgressBar progressBar,
      @NonNull TextView updateState) {
    this.rootView = rootView;
    this.informationPageDownloadGameButton = informationPageDownloadGameButton;
    this.progressBar = progressBar;
    this.updateState = updateState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the layout params of parent while leaving the attach
   * decision to the explicit addView below.
   */
  @NonNull
  public static FragmentInformationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, progress bar, state text, and the first null breaks out of the block. If
    // the progress bar is absent, the button has already been found, id equals R.id.progressBar,
    // and the message ends with its name in package:id/progressBar form.
    missingId: {
      id = R.id.information_page_download_game_button;
      Button informationPageDownloadGameButton = ViewBindings.findChildViewById(rootView, id);
      if (informationPageDownloadGameButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.update_state;
      TextView updateState = ViewBindings.findChildViewById(rootView, id);
      if (updateState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with a ClassCastException.
      return new FragmentInformationPageBinding((LinearLayout) rootView,
          informationPageDownloadGameButton, progressBar, updateState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
