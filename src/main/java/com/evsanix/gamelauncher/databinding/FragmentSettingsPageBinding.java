/*
 * Wraps the fragment_settings_page layout, whose root is a FrameLayout, and holds references to
 * twenty-four views: buttons, switches, text fields, a Spinner and several nested layouts. The
 * inflate overloads inflate the layout without attaching it, add it to a parent on request, and
 * hand the root to bind. bind looks up each child by ID one after another and stops at the first
 * lookup that returns null, throwing a NullPointerException with that ID's resource name. Only
 * when all lookups succeed does it call the private constructor. That constructor's long
 * positional parameter list must stay in step with the argument list bind passes.
 */
package com.evsanix.gamelauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsanix.gamelauncher.R;

public final class FragmentSettingsPageBinding implements ViewBinding {
  /**
   * The layout's root, and the view returned by getRoot(); bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final TextView chatHelpText;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final Spinner chatsLen;

  @NonNull
  public final ImageButton connectTestServer;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final ConstraintLayout fpsLayout;

  /**
   * The same FrameLayout as rootView rather than a separate child, since bind assigns it by
   * casting the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout imageAndInfoLayout;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final SwitchCompat keyboardChange;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final TextView nicknameHelpText;

  @NonNull
  public final ConstraintLayout nicknameLayout;

  @NonNull
  public final ConstraintLayout projectLayout;

  @NonNull
  public final ImageView projectLogo;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final SwitchCompat switchFps;

  @NonNull
  public final SwitchCompat switchInterface;

  @NonNull
  public final ImageView versionBackground;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Private and reached only from bind once every lookup has produced a view. The twenty-five
   * parameters are positional, so reordering fields or adding one means changing this signature
   * and the call in bind together.
   */
  private FragmentSettingsPageBinding(@NonNull FrameLayout rootView, @NonNull Button apply,
      @NonNull TextView chatHelpText, @NonNull ConstraintLayout chatLayout,
      @NonNull Spinner chatsLen, @NonNull ImageButton connectTestServer,
      @NonNull TextView currentVersionText, @NonNull ConstraintLayout fpsLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout header,
      @NonNull TextView headerText, @NonNull ConstraintLayout imageAndInfoLayout,
      @NonNull ConstraintLayout info, @NonNull SwitchCompat keyboardChange,
      @NonNull EditText nickname, @NonNull TextView nicknameHelpText,
      @NonNull ConstraintLayout nicknameLayout, @NonNull ConstraintLayout projectLayout,
      @NonNull ImageView projectLogo, @NonNull TextView projectNameText,
      @NonNull SwitchCompat switchFps, @NonNull SwitchCompat switchInterface,
      @NonNull ImageView versionBackground, @NonNull ConstraintLayout versionLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.apply = apply;
    this.chatHelpText = chatHelpText;
    this.chatLayout = chatLayout;
    this.chatsLen = chatsLen;
    this.connectTestServer = connectTestServer;
    this.currentVersionText = currentVersionText;
    this.fpsLayout = fpsLayout;
    this.frameLayout = frameLayout;
    this.header = header;
    this.headerText = headerText;
    this.imageAndInfoLayout = imageAndInfoLayout;
    this.info = info;
    this.keyboardChange = keyboardChange;
    this.nickname = nickname;
    this.nicknameHelpText = nicknameHelpText;
    this.nicknameLayout = nicknameLayout;
    this.projectLayout = projectLayout;
    this.projectLogo = projectLogo;
    this.projectNameText = projectNameText;
    this.switchFps = switchFps;
    this.switchInterface = switchInterface;
    this.versionBackground = versionBackground;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: root layout parameters from the XML are not resolved and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the FrameLayout root itself, which bind casts.
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPageBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block before the return. Because id is reassigned just before each
    // lookup, it always names the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error reports the
      // earliest one here. For example, with both apply and nickname absent, apply is reported.
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.chat_help_text;
      TextView chatHelpText = ViewBindings.findChildViewById(rootView, id);
      if (chatHelpText == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chats_len;
      Spinner chatsLen = ViewBindings.findChildViewById(rootView, id);
      if (chatsLen == null) {
        break missingId;
      }

      id = R.id.connect_test_server;
      ImageButton connectTestServer = ViewBindings.findChildViewById(rootView, id);
      if (connectTestServer == null) {
        break missingId;
      }

      id = R.id.current_version_text;
      TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      id = R.id.fps_layout;
      ConstraintLayout fpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpsLayout == null) {
        break missingId;
      }

      // The root is cast only after the seven preceding lookups succeed. A root of the wrong type
      // is therefore reported as a ClassCastException only when apply through fps_layout are all
      // present.
      FrameLayout frameLayout = (FrameLayout) rootView;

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

      id = R.id.image_and_info_layout;
      ConstraintLayout imageAndInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageAndInfoLayout == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.keyboard_change;
      SwitchCompat keyboardChange = ViewBindings.findChildViewById(rootView, id);
      if (keyboardChange == null) {
        break missingId;
      }

      id = R.id.nickname;
      EditText nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_help_text;
      TextView nicknameHelpText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameHelpText == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      ConstraintLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.project_layout;
      ConstraintLayout projectLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectLayout == null) {
        break missingId;
      }

      id = R.id.project_logo;
      ImageView projectLogo = ViewBindings.findChildViewById(rootView, id);
      if (projectLogo == null) {
        break missingId;
      }

      id = R.id.project_name_text;
      TextView projectNameText = ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.switch_fps;
      SwitchCompat switchFps = ViewBindings.findChildViewById(rootView, id);
      if (switchFps == null) {
        break missingId;
      }

      id = R.id.switch_interface;
      SwitchCompat switchInterface = ViewBindings.findChildViewById(rootView, id);
      if (switchInterface == null) {
        break missingId;
      }

      id = R.id.version_background;
      ImageView versionBackground = ViewBindings.findChildViewById(rootView, id);
      if (versionBackground == null) {
        break missingId;
      }

      id = R.id.version_layout;
      ConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter by parameter, because several
      // neighbouring parameters share a type and a swap would compile but bind the wrong view.
      return new FragmentSettingsPageBinding((FrameLayout) rootView, apply, chatHelpText,
          chatLayout, chatsLen, connectTestServer, currentVersionText, fpsLayout, frameLayout,
          header, headerText, imageAndInfoLayout, info, keyboardChange, nickname, nicknameHelpText,
          nicknameLayout, projectLayout, projectLogo, projectNameText, switchFps, switchInterface,
          versionBackground, versionLayout, versionText);
    }
    // getResourceName turns the failing integer ID back into its full resource name, so the
    // exception text identifies the layout child to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
