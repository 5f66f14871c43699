/*
 * Gives activities and fragments a shared setup. Each subclass supplies a layout, a title and view
 * setup. The base class inflates the layout, binds views and wires an optional toolbar (id
 * toolbar) and title TextView (id titleText), then hands over to the subclass. The activity does
 * this in onCreate. The fragment does it once in onCreateView, keeps the inflated view, and calls
 * onFirstLoadData once, at the later of view creation and first visibility.
 */
package com.hh.baselibrary.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.hh.baselibrary.R;
import com.hh.baselibrary.base.BaseActivity;
import com.hh.baselibrary.base.BaseFragment;

public interface BaseUI {

    public abstract class MyActivity extends BaseActivity{
        protected Toolbar toolbar;
        protected TextView titleTv;

        /**
         * 抽象方法：在标题栏下文本显示控件里设置相关内容
         */
        protected abstract String setTitle();

        protected abstract int setLayoutId();

        protected abstract void initView();



        /**
         * Both views are optional: without a toolbar nothing here runs. With a titleText view, the
         * toolbar's own title is cleared so the text appears only in titleText.
         */
        protected void initToolbar() {
            if (findViewById(R.id.toolbar) != null) {
                toolbar = findViewById(R.id.toolbar);
            }
            if (findViewById(R.id.titleText) != null) {
                titleTv = findViewById(R.id.titleText);
            }
            if (toolbar != null) {
                if (titleTv != null) {
                    toolbar.setTitle("");
                    titleTv.setText(setTitle());
                }
                // Must precede getSupportActionBar(), which returns the toolbar-backed bar only
                // once it is installed; isShowBackBtn decides whether the up arrow shows.
                setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.mipmap.iconfont_jiantou));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(isShowBackBtn);
                }
                toolbar.setNavigationOnClickListener(v->onFinishActivity());
            }
        }

        /**
         * 非常见功能，如标题栏下文本有特殊交互需要，你可以调用此方法重新设置标题栏文本内容。
         */
        protected void setTitleTv(String title) {
            if (titleTv != null) {
                titleTv.setText(title);
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout must be set before ButterKnife and findViewById can find views, and
            // initToolbar runs before initView so subclasses see toolbar and titleTv filled.
            setContentView(setLayoutId());
            ButterKnife.bind(this);
            setTitle();
            initToolbar();
            initView();
        }
    }

    public abstract class MyFragment extends BaseFragment{
        protected Toolbar toolbar;
        protected TextView titleTv;
        protected View views;



        /**
         * Unlike the activity, this neither installs the toolbar as an action bar nor sets a
         * navigation click; toolbar and titleTv must already be looked up, as onCreateView does.
         */
        protected void initToolbar() {
            if (toolbar != null) {
                if (titleTv != null) {
                    toolbar.setTitle("");
                    titleTv.setText(setTitle());
                }
                if(isShowBackBtn) {
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.mipmap.iconfont_jiantou));
                }
            }
        }

        /**
         * 非常见功能，如标题栏下文本有特殊交互需要，你可以调用此方法重新设置标题栏文本内容。
         */
        protected void setTitleTv(String title) {
            if (titleTv != null) {
                titleTv.setText(title);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Inflated once and cached, so a recreated view reuses the same tree and bindings and
            // initView does not run again.
            if (views == null) {
                if (getLayoutId() != 0) {
                    views = inflater.inflate(getLayoutId(), container, false);
                    ButterKnife.bind(this,views);

                    if (views.findViewById(R.id.toolbar) != null) {
                        toolbar = views.findViewById(R.id.toolbar);
                    }
                    if (views.findViewById(R.id.titleText) != null) {
                        titleTv = views.findViewById(R.id.titleText);
                    }
                    initToolbar();
                    initView(views);


                    //懒加载：fragment第一次对用户可见时才加载数据
                    if (getUserVisibleHint() && !isLoad) {
                        isLoad = true;
                        onFirstLoadData();
                    }

                }

            }
            if (getLayoutId() != 0) {
                // A cached view may still sit in its previous container; a View can have only one
                // parent, so it is detached before being returned.
                ViewGroup parent = (ViewGroup) views.getParent();
                if (parent != null) {
                    parent.removeView(views);
                }
            }
            return views;
        }


        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            //懒加载：视图已创建后，fragment第一次对用户可见时才加载数据
            if (isVisibleToUser && !isLoad&&views!=null) {
                onFirstLoadData();
                isLoad = true;
            }
        }
    }
}
