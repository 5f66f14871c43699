/*
 * Gives two abstract base classes that set up a screen's layout, view binding and toolbar before
 * handing control to subclasses. The activity base inflates setLayoutId(), binds views, wires the
 * toolbar title, back arrow and navigation click, and then calls initView. The fragment base
 * inflates getLayoutId() only once and keeps that view across onCreateView calls, detaching it
 * from any old parent. It calls onFirstLoadData a single time, either at creation if the fragment
 * is already visible or later from setUserVisibleHint.
 */
package com.ji.box.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.hh.baselibrary.base.BaseActivity;
import com.hh.baselibrary.base.BaseFragment;
import com.ji.box.R;

public interface BaseUI {
    public static  abstract  class MyActivity extends BaseActivity{
        protected Toolbar toolbar;
        protected TextView titleTv;

        /**
         * Toolbar and title view are both optional in the layout. When a titleText view exists,
         * the toolbar's own title is blanked so only the custom text shows.
         */
        protected void initToolbar(){
            if (findViewById(R.id.toolbar) != null) {
                toolbar = findViewById(R.id.toolbar);
            }

            if (findViewById(R.id.titleText) != null) {
                titleTv = findViewById(R.id.titleText);
            }

            if (toolbar != null) {
                if(titleTv!=null){
                    toolbar.setTitle("");
                    titleTv.setText(setTitle());
                }
                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.mipmap.iconfont_jiantou));
                    // The inherited isShowBackBtn decides whether the arrow shows, but a
                    // navigation click is always routed to onFinishActivity.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(isShowBackBtn);
                }
                toolbar.setNavigationOnClickListener(v -> onFinishActivity());

            }
        }

        protected void setTitleTv(String title){
            if(titleTv!=null)
                titleTv.setText(title);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Order matters: the layout must be set before ButterKnife binds and before
            // initToolbar looks up the toolbar.
            setContentView(setLayoutId());
            ButterKnife.bind(this);
            // The return value is discarded here; initToolbar calls setTitle again to fill
            // titleTv.
            setTitle();
            initToolbar();
            initView();

        }

        protected abstract void  initView();
        protected abstract String setTitle();
        protected abstract int setLayoutId();
    }


    public static abstract class MyFragment extends BaseFragment{
        TextView titleTv;
        Toolbar toolbar;
        private View views;

        /**
         * Unlike the activity, this relies on onCreateView having already found toolbar and
         * titleTv. The back arrow is added only when isShowBackBtn is true, and it pops this
         * fragment.
         */
        protected void initToolbar() {


            if (toolbar != null) {

                if (titleTv != null) {
                    toolbar.setTitle("");
                    titleTv.setText(setTitle());
                }
                if (isShowBackBtn) {
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.mipmap.iconfont_jiantou));
                    toolbar.setNavigationOnClickListener(view -> {
                        pop();
                    });
                }
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);


            // The view is created once and cached in views, so returning to this fragment reuses
            // it along with its bound state.
            if(views==null){
                 if(getLayoutId() != 0){
                     views = inflater.inflate(getLayoutId(), container, false);
                     ButterKnife.bind(this, views);
                     if (views.findViewById(R.id.toolbar) != null) {
                         toolbar = views.findViewById(R.id.toolbar);

                     }
                     if (views.findViewById(R.id.titleText) != null) {
                         titleTv = views.findViewById(R.id.titleText);

                     }
                     initToolbar();
                     initView(views);
                     // isLoad guards against loading twice when both this path and
                     // setUserVisibleHint fire.
                     if (getUserVisibleHint() && !isLoad) {  //避免重复加载
                         isLoad = true;
                         onFirstLoadData();
                     }
                 }
            }
            // A cached view may still be attached to its previous container. It is removed so the
            // framework can add it again without a child-already-has-parent error.
            if(getLayoutId() != 0) {
                ViewGroup parent = (ViewGroup) views.getParent();
                if (parent != null) {
                    parent.removeView(views);
                }
            }
            // With a layout id of 0 nothing is inflated, and views stays null.
            return views;

        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // views != null defers loading until the layout exists; if the hint arrives first,
            // onCreateView does the load instead.
            if(isVisibleToUser && !isLoad && views != null ){
                onFirstLoadData();
                isLoad = true;
            }
        }
    }
}
