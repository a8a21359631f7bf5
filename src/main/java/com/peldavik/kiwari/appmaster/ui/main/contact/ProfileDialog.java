/*
 * Shows a small dialog with a user's photo and name, with taps leading to the profile screen or a
 * home toast. The user travels as JSON in the fragment arguments and is decoded in onCreateDialog,
 * which also inflates and binds the views. onStart then loads the avatar and sets the name.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;

public class ProfileDialog extends DialogFragment {

  @BindView(R.id.iv_photo)
  ImageView ivPhoto;
  @BindView(R.id.tv_name)
  TextView tvName;

  private User user;


  private Unbinder unbinder;

  /**
   * Serializes the user with Gson because fragment arguments must be Bundle values.
   */
  public static ProfileDialog newInstance(User user) {
    Bundle args = new Bundle();
    ProfileDialog fragment = new ProfileDialog();
    args.putString("user", new Gson().toJson(user));
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Expects the "user" argument set by newInstance. A fragment built another way has no
    // arguments to read.
    String jsonUer = getArguments().getString("user");
    user = new Gson().fromJson(jsonUer, User.class);
    View view = View.inflate(getContext(), R.layout.dialog_profile, null);
    unbinder = ButterKnife.bind(this, view);
    AlertDialog alertDialog =
        new AlertDialog.Builder(getContext()).setView(view).create();
    return alertDialog;
  }

  /**
   * Runs after onCreateDialog, so user and the bound views are already set.
   */
  @Override public void onStart() {
    super.onStart();
    Nirmana.getInstance()
        .get()
        .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_person_white_24dp)
            .dontAnimate()
            .centerCrop())
        .load(user.getAvatarUrl())
        .into(ivPhoto);
    tvName.setText(user.getFullname());
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound views. Each bind in onCreateDialog must be matched by one unbind.
    unbinder.unbind();
  }

  /**
   * Starts ProfileActivity without passing this user, then closes the dialog.
   */
  @OnClick(R.id.layout_profile) public void goToProfile() {
    startActivity(new Intent(getContext(), ProfileActivity.class));
    dismiss();
  }

  /**
   * Only shows a short toast and leaves the dialog open.
   */
  @OnClick(R.id.layout_home) public void goToHome() {
    Toast.makeText(getContext(), "Home...", Toast.LENGTH_SHORT).show();
  }
}
