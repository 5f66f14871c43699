/*
 * Binds LuckListFragment's views from the inflated layout and sends moreBtn and addCardBtn clicks
 * to its onClick through ButterKnife's DebouncingOnClickListener. unbind clears the fragment's
 * fields and both listeners, and can run only once.
 */
package com.ji.box.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;

public class LuckListFragment_ViewBinding implements Unbinder {
  private LuckListFragment target;

  /**
   * The bound click views are kept here so unbind can detach their listeners; addCardBtn has no
   * field on the fragment, so this is its only reference.
   */
  private View moreBtnView;

  private View addCardBtnView;

  public LuckListFragment_ViewBinding(final LuckListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // the error message.
    target.include_toolbar = Utils.findRequiredView(source, R.id.include_toolbar, "field 'include_toolbar'");
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.cardRecyclerView = Utils.findRequiredViewAsType(source, R.id.cardRecyclerView, "field 'cardRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = view;
    moreBtnView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap does not start two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // addCardBtn is bound only for its click, so nothing is assigned on the target.
    view = Utils.findRequiredView(source, R.id.addCardBtn, "method 'onClick'");
    addCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LuckListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_toolbar = null;
    target.typeRecyclerView = null;
    target.cardRecyclerView = null;
    target.moreBtn = null;
    target.emptyView = null;

    // Listeners are removed as well as fields so the views no longer hold the fragment through the
    // anonymous listeners.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    addCardBtnView.setOnClickListener(null);
    addCardBtnView = null;
  }
}
