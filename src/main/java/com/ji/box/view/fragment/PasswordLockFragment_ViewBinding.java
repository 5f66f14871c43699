/*
 * Binds PasswordLockFragment's view fields from a root view and clears them again on unbind. The
 * constructor looks up each required id and assigns it straight into the target's fields;
 * findRequiredView throws when an id is missing. unbind works once: it nulls every field set here,
 * and a second call throws.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ji.box.R;

public class PasswordLockFragment_ViewBinding implements Unbinder {
  private PasswordLockFragment target;

  public PasswordLockFragment_ViewBinding(PasswordLockFragment target, View source) {
    this.target = target;

    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.repeatBtn = Utils.findRequiredView(source, R.id.repeatBtn, "field 'repeatBtn'");
    target.cleanBtn = Utils.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.errorFingerPrinterImg = Utils.findRequiredViewAsType(source, R.id.errorFingerPrinterImg, "field 'errorFingerPrinterImg'", ImageView.class);
    // The ids are passed from num0Btn to num9Btn, so each list index equals the digit;
    // listFilteringNull drops any null entries.
    target.numViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.num0Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num1Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num2Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num3Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num4Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num5Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num6Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num7Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num8Btn, "field 'numViews'"),
        Utils.findRequiredView(source, R.id.num9Btn, "field 'numViews'"));
  }

  @Override
  public void unbind() {
    PasswordLockFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer keeps the fragment
    // reachable.
    this.target = null;

    target.inputNumTv = null;
    target.repeatBtn = null;
    target.cleanBtn = null;
    target.infoTv = null;
    target.errorFingerPrinterImg = null;
    target.numViews = null;
  }
}
