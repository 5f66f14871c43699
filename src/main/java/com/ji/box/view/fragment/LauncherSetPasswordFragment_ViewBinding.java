/*
 * Binder for LauncherSetPasswordFragment. The constructor finds the two password fields and the
 * agreement checkbox, and fails if any of them is missing. It attaches a debouncing click listener
 * that forwards to target.onClick to each of the four clickable views: confirm, user agreement
 * row, privacy row and exit. It keeps those four views so that unbind can remove their listeners
 * after nulling the fragment's fields, and a second unbind throws.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.baselibrary.weight.BarEditBar;
import com.ji.box.R;

public class LauncherSetPasswordFragment_ViewBinding implements Unbinder {
  private LauncherSetPasswordFragment target;

  /**
   * The four click views are held here only so unbind can detach their listeners; the fragment has
   * no fields for them.
   */
  private View confirmBtnView;

  private View agreeLayoutView;

  private View privateLayoutView;

  private View exitBtnView;

  public LauncherSetPasswordFragment_ViewBinding(final LauncherSetPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", BarEditBar.class);
    target.passwordAgainEdit = Utils.findRequiredViewAsType(source, R.id.passwordAgainEdit, "field 'passwordAgainEdit'", BarEditBar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The one local view variable is reused for each click target. The matching field must be
    // assigned before view is reassigned, or unbind could not reach that listener.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeLayout, "method 'onClick'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateLayout, "method 'onClick'");
    privateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exitBtn, "method 'onClick'");
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LauncherSetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEdit = null;
    target.passwordAgainEdit = null;
    target.checkBox = null;

    // Removing the listeners stops the views from calling into the released fragment.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
    privateLayoutView.setOnClickListener(null);
    privateLayoutView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
  }
}
