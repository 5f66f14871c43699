/*
 * Binder for FeedbackFragment. The constructor finds the submit button, the edit text and the root
 * view, and fails if any of them is missing. It stores the button and the edit text in the
 * fragment's fields. Clicks on the button and on the root view both go to target.onClick through
 * debouncing listeners, which drop rapid repeat clicks. unbind nulls the fragment's fields and
 * removes both listeners, and it throws if the bindings were already cleared.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View commitBtnView;

  private View rootViewView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    rootViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitBtn = null;
    target.editText = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    rootViewView.setOnClickListener(null);
    rootViewView = null;
  }
}
