/*
 * Binder for LauncherEditPasswordFragment. The constructor finds the three BarEditBar fields (old,
 * new and confirm) and the confirm button, and fails if any of them is missing. It forwards
 * confirm-button clicks through a debouncing listener to target.onClick. unbind nulls the three
 * fields and detaches the click listener, and it throws if the bindings were already cleared.
 */
package com.ji.box.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;

public class LauncherEditPasswordFragment_ViewBinding implements Unbinder {
  private LauncherEditPasswordFragment target;

  private View confirmBtnView;

  public LauncherEditPasswordFragment_ViewBinding(final LauncherEditPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.oldPasswordEdit, "field 'oldPasswordEdit'", BarEditBar.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", BarEditBar.class);
    target.passwordAgainEdit = Utils.findRequiredViewAsType(source, R.id.passwordAgainEdit, "field 'passwordAgainEdit'", BarEditBar.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LauncherEditPasswordFragment target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordEdit = null;
    target.passwordEdit = null;
    target.passwordAgainEdit = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
