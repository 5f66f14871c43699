/*
 * Binds VersionInfoFragment's saveBtn to the required TextView with id saveBtn, failing if it is
 * absent or of another type; unbind clears that field once and throws if called again.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ji.box.R;

public class VersionInfoFragment_ViewBinding implements Unbinder {
  private VersionInfoFragment target;

  public VersionInfoFragment_ViewBinding(VersionInfoFragment target, View source) {
    this.target = target;

    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveBtn = null;
  }
}
