/*
 * Shows stored password entries grouped by class, with a row of class tabs above a list of the
 * entries for the selected class. initView loads the classes from DataHelper, builds the tab list
 * and fills the entry list for the first class. Tapping a tab marks it checked, reloads the
 * entries and redraws the tabs. Both adapters are built once and later refreshed with replaceAll.
 * An EventBus subscription, open from initView until onDestroy, reloads either everything or just
 * the checked class's entries when an IndexDataEvent arrives. Tapping an entry or the add button
 * opens AddPasswordFragment, and the more button opens SetFragment.
 */
package com.ji.box.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.hh.baselibrary.util.VestUtil;
import com.hh.baselibrary.util.ViewUtil;
import com.hh.baselibrary.weight.SpacesItemDecoration;
import com.ji.box.R;
import com.ji.box.data.DataHelper;
import com.ji.box.data.EventClass;
import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;
import com.ji.box.util.Cryptography;
import com.ji.box.view.BaseUI;
import com.ji.box.view.dialog.IndexNoticeDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuckListFragment extends BaseUI.MyFragment {


    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.cardRecyclerView)
    RecyclerView cardRecyclerView;
    @BindView(R.id.moreBtn)
    View moreBtn;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.include_toolbar)
    View include_toolbar;
    /**
     * Class list shared by the tab click handler and onDataRefresh; each item's isCheck flag marks
     * the selected tab. Click handlers read this field, not the list passed to showClassesList, so
     * it must be reassigned whenever the list is reloaded.
     */
    private List<ClassesBean> classesData;
    /**
     * Built on the first showClassesList call and reused afterwards, so typeRecyclerView keeps a
     * single adapter whose data is swapped with replaceAll.
     */
    private CommonRecyclerAdapter<ClassesBean> classesAdapter;
    /**
     * Built on the first showPasswords call and refreshed with replaceAll on later calls.
     */
    private CommonRecyclerAdapter<PasswordBean> mPasswordBeanAdapter;

    public static LuckListFragment newInstance() {
        return new LuckListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected String setTitle() {
        return "我的密码";
    }

    @Override
    public void onStart() {
        super.onStart();
        // requestApplyInsets exists only from API 20 (KITKAT_WATCH); on older devices the call is
        // skipped, so the toolbar is asked for window insets again each time the fragment starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            include_toolbar.requestApplyInsets();
        }
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroy, so onDataRefresh receives events for the
        // whole span between those two calls.
        EventBus.getDefault().register(this);
        setSwipeBackEnable(false);
        moreBtn.setVisibility(View.VISIBLE);
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cardRecyclerView.addItemDecoration(new SpacesItemDecoration(1, ViewUtil.dip2px(context, 10.0F), false));
        classesData = DataHelper.getInstance().getClassesList();
        showClassesList(classesData);
        // The first load shows the first class's entries. getClassesList must return at least one
        // class, or get(0) throws.
        getPasswords(classesData.get(0).name);

        checkVest();
    }

    private void checkVest() {
        // Only toH5 acts: it shows IndexNoticeDialog with the given url, posted through the
        // toolbar so it runs on the UI thread once the view is attached. toMainActivity does
        // nothing here.
        new VestUtil(new VestUtil.OnVestListener() {
            @Override
            public void toH5(final String url) {
                include_toolbar.post(() -> new IndexNoticeDialog(context, url).show());
            }

            @Override
            public void toMainActivity() {

            }
        }).startVestCheck();

    }

    /**
     * Delivered on the main thread because it touches views. eventType 0 reloads the whole class
     * list from DataHelper and shows the first class's entries. Any other value keeps the current
     * list and reloads entries for each class whose isCheck is set; a tab click leaves only one
     * such class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataRefresh(EventClass.IndexDataEvent indexDataEvent) {
        if (indexDataEvent.eventType == 0) {
            classesData = DataHelper.getInstance().getClassesList();
            showClassesList(classesData);
            getPasswords(classesData.get(0).name);

        } else {
            if (classesData != null) {
                for (ClassesBean classesBean : classesData) {
                    if (classesBean.isCheck) {
                        onCheckClasses(classesBean.name);
                    }
                }
            }
        }

    }


    /**
     * On the first call this builds the adapter over the given list, and later calls replace its
     * data. A tab click clears isCheck on every class in the field, sets it on the tapped item,
     * loads that item's entries, then calls this method again so all tabs rebind with their new
     * colours. Example: A is checked and B is tapped, so A becomes false, B becomes true, and B's
     * entries show.
     */
    private void showClassesList(final List<ClassesBean> classesData) {
        if (classesAdapter == null) {
            classesAdapter = new CommonRecyclerAdapter<ClassesBean>(context, R.layout.item_classes_classes_recycler, classesData) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, final ClassesBean item, final int position) {
                    TextView classesTv = helper.getView(R.id.classesTv);
                    classesTv.setText(item.name);
                    if (item.isCheck) {
                        classesTv.setBackgroundResource(R.color.white);
                        classesTv.setTextColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        classesTv.setBackgroundResource(R.color.baseMainBg);
                        classesTv.setTextColor(ContextCompat.getColor(context, R.color.baseTextColor87));
                    }
                    helper.setOnClickListener(R.id.classesTv, v -> {
                        for (ClassesBean c : LuckListFragment.this.classesData) {
                            c.isCheck = false;
                        }
                        item.isCheck = true;
                        onCheckClasses(item.name);
                        showClassesList(LuckListFragment.this.classesData);
                    });

                }
            };
            typeRecyclerView.setAdapter(classesAdapter);
        } else {
            classesAdapter.replaceAll(classesData);
        }


    }

    private void onCheckClasses(String classesTitle) {
        getPasswords(classesTitle);
    }

    /**
     * A null or empty name returns early and leaves the entry list unchanged. DataHelper is
     * queried with the name passed through Cryptography.DES3Encrypt, not the plain name.
     */
    private void getPasswords(String classesTitle) {
        if (TextUtils.isEmpty(classesTitle)) {
            return;
        }
        List<PasswordBean> passwordBeans = DataHelper.getInstance().getPasswordBeanByClassesName(Cryptography.DES3Encrypt(classesTitle));
        showPasswords(passwordBeans);
    }

    /**
     * The empty placeholder is toggled first, then the adapter is created or refreshed either way,
     * so an empty result also clears the previous rows once the adapter exists.
     */
    private void showPasswords(List<PasswordBean> passwordBeans) {
        if (passwordBeans == null || passwordBeans.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }


        if (mPasswordBeanAdapter == null) {
            mPasswordBeanAdapter = new CommonRecyclerAdapter<PasswordBean>(context, R.layout.item_index_password_recycler, passwordBeans) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, final PasswordBean item, int position) {

                    // The stored title goes through Cryptography.DES3Decrypt before display,
                    // matching how getPasswords encrypts the class name for lookup.
                    helper.setText(R.id.nameTv, Cryptography.DES3Decrypt(item.title));

                    // Tapping a row opens AddPasswordFragment with the tapped entry in its
                    // arguments under the key "bean"; the add button opens the same fragment with
                    // no arguments.
                    helper.setOnClickListener(R.id.rootView, v -> {
                        AddPasswordFragment mPasswordFragment = AddPasswordFragment.newInstance();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", item);
                        mPasswordFragment.setArguments(bundle);
                        start(mPasswordFragment);
                    });
                }
            };
            cardRecyclerView.setAdapter(mPasswordBeanAdapter);
        } else {
            mPasswordBeanAdapter.replaceAll(passwordBeans);
        }
    }

    @Override
    protected void onFirstLoadData() {

    }

    /**
     * ButterKnife routes both ids here through LuckListFragment_ViewBinding.
     */
    @OnClick({R.id.addCardBtn, R.id.moreBtn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.addCardBtn:
                start(AddPasswordFragment.newInstance());
                break;
            case R.id.moreBtn:
                start(SetFragment.newInstance());
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering before super ends event delivery before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
