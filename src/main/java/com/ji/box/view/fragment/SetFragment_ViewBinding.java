/*
 * Connects SetFragment to its inflated layout: the constructor looks up saveBtn and ten settings
 * rows by id, stores each row, and attaches a debouncing listener that forwards clicks to
 * SetFragment.onClick. unbind undoes this once, clearing the fragment field and each row's
 * listener so the views no longer hold the fragment. The constructor must run after the layout is
 * inflated, and unbind may be called at most once per instance.
 */
package com.ji.box.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ji.box.R;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private SetFragment target;

  /**
   * Each row view is kept only so unbind can detach its listener later.
   */
  private View classesManagerBarView;

  private View saveSetBarView;

  private View versionBarView;

  private View detailBarView;

  private View aboutUsBarView;

  private View editSplashPasswordBarView;

  private View privateBarView;

  private View backupBarView;

  private View feedbackBarView;

  private View permissionBarView;

  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // naming the field or method in the message.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classesManagerBar, "method 'onClick'");
    classesManagerBarView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a rapid double tap
    // on a row does not start two screens; doClick passes the clicked view, whose id onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Every other row repeats the same pattern, differing only in its id and stored field.
    view = Utils.findRequiredView(source, R.id.saveSetBar, "method 'onClick'");
    saveSetBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionBar, "method 'onClick'");
    versionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailBar, "method 'onClick'");
    detailBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsBar, "method 'onClick'");
    aboutUsBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSplashPasswordBar, "method 'onClick'");
    editSplashPasswordBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privateBar, "method 'onClick'");
    privateBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backupBar, "method 'onClick'");
    backupBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackBar, "method 'onClick'");
    feedbackBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.permissionBar, "method 'onClick'");
    permissionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    // Reading target first and throwing when it is already null makes a second unbind fail loudly
    // instead of calling methods on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the fragment's reference to a view that may outlive it.
    target.saveBtn = null;

    // Removing each listener breaks the view-to-fragment chain, since every anonymous listener
    // captured target.
    classesManagerBarView.setOnClickListener(null);
    classesManagerBarView = null;
    saveSetBarView.setOnClickListener(null);
    saveSetBarView = null;
    versionBarView.setOnClickListener(null);
    versionBarView = null;
    detailBarView.setOnClickListener(null);
    detailBarView = null;
    aboutUsBarView.setOnClickListener(null);
    aboutUsBarView = null;
    editSplashPasswordBarView.setOnClickListener(null);
    editSplashPasswordBarView = null;
    privateBarView.setOnClickListener(null);
    privateBarView = null;
    backupBarView.setOnClickListener(null);
    backupBarView = null;
    feedbackBarView.setOnClickListener(null);
    feedbackBarView = null;
    permissionBarView.setOnClickListener(null);
    permissionBarView = null;
  }
}
