/*
 * ButterKnife binder for ClassesSetFragment. The constructor finds the RecyclerView and the save
 * button in the inflated view and fails if either is missing. It routes save-button clicks through
 * a debouncing listener to target.onClick. unbind clears the field and the listener, and it throws
 * if it is called a second time.
 */
package com.ji.box.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;

public class ClassesSetFragment_ViewBinding implements Unbinder {
  private ClassesSetFragment target;

  private View saveBtnView;

  public ClassesSetFragment_ViewBinding(final ClassesSetFragment target, View source) {
    this.target = target;

    View view;
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClassesSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeRecyclerView = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
