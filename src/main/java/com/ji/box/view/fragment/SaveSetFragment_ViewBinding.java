/*
 * Binds SaveSetFragment's three checkboxes from the layout and sends their clicks to its onClick
 * through ButterKnife's DebouncingOnClickListener. Each view is found, cast to CheckBox and kept
 * so unbind can clear both the fragment's fields and the listeners, which it can do only once.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;

public class SaveSetFragment_ViewBinding implements Unbinder {
  private SaveSetFragment target;

  /**
   * Click views are kept apart from the fragment's fields so unbind can still remove their
   * listeners after nulling those fields.
   */
  private View copyValidBoxView;

  private View screenshotBoxView;

  private View backValidBoxView;

  public SaveSetFragment_ViewBinding(final SaveSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // CheckBox; each error message names the field.
    view = Utils.findRequiredView(source, R.id.screenshotBox, "field 'screenshotBox' and method 'onClick'");
    target.screenshotBox = Utils.castView(view, R.id.screenshotBox, "field 'screenshotBox'", CheckBox.class);
    screenshotBoxView = view;
    // Debouncing drops rapid repeat clicks, so a fast double tap cannot flip a setting twice
    // before the UI updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyValidBox, "field 'copyValidBox' and method 'onClick'");
    target.copyValidBox = Utils.castView(view, R.id.copyValidBox, "field 'copyValidBox'", CheckBox.class);
    copyValidBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backValidBox, "field 'backValidBox' and method 'onClick'");
    target.backValidBox = Utils.castView(view, R.id.backValidBox, "field 'backValidBox'", CheckBox.class);
    backValidBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SaveSetFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshotBox = null;
    target.copyValidBox = null;
    target.backValidBox = null;

    // Clearing the listeners releases the anonymous listeners' hold on the fragment.
    screenshotBoxView.setOnClickListener(null);
    screenshotBoxView = null;
    copyValidBoxView.setOnClickListener(null);
    copyValidBoxView = null;
    backValidBoxView.setOnClickListener(null);
    backValidBoxView = null;
  }
}
