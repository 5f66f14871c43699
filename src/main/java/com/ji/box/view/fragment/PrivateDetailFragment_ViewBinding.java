/*
 * Binds PrivateDetailFragment's reflusBtn from the layout and throws if the id is missing; unbind
 * clears that field and can run only once.
 */
package com.ji.box.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ji.box.R;

public class PrivateDetailFragment_ViewBinding implements Unbinder {
  private PrivateDetailFragment target;

  public PrivateDetailFragment_ViewBinding(PrivateDetailFragment target, View source) {
    this.target = target;

    target.reflusBtn = Utils.findRequiredView(source, R.id.reflusBtn, "field 'reflusBtn'");
  }

  @Override
  public void unbind() {
    PrivateDetailFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reflusBtn = null;
  }
}
