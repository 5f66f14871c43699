/*
 * Settings screen fragment: one onClick handler maps each tapped settings row to a fragment passed
 * to start, an in-app web page loaded from a bundled asset file, or a toast. initView hides the
 * header button, relabels it and gives it a confirm dialog whose right button opens an external
 * URI. The row listeners and saveBtn are wired by SetFragment_ViewBinding, so the ids used here
 * and there must stay in step.
 */
package com.ji.box.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.baselibrary.ui.WebActivity;
import com.hh.baselibrary.ui.dialog.ConfirmDialog;
import com.hh.baselibrary.ui.dialog.ConfirmDialog.OnConfirmClickListener;
import com.hh.baselibrary.util.AppUtil;
import com.hh.baselibrary.util.ToastUtil;
import com.ji.box.R;
import com.ji.box.view.BaseUI;

public class SetFragment extends BaseUI.MyFragment {
    /**
     * Header button looked up by id; initView hides it, sets its label and attaches the dialog
     * listener.
     */
    @BindView(R.id.saveBtn)
    TextView saveBtn;

    public static SetFragment newInstance() {
        return new SetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The back-button flag is set before the base class's onCreateView runs, and the view it
        // returns is passed through unchanged.
        setShowBackBtn(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // Hidden first; the label and listener below only take effect if the button is made
        // visible elsewhere.
        saveBtn.setVisibility(View.GONE);
        saveBtn.setText("点赞/赞赏");
        saveBtn.setOnClickListener(v -> {
            ConfirmDialog dialog = new ConfirmDialog(context, new OnConfirmClickListener() {
                @Override
                public void onRightClick() {
                    // Any exception from parsing the URI or starting the activity, such as no
                    // installed app handling the URI, becomes a toast instead of crashing the
                    // fragment.
                    try {
                        Uri uri = Uri.parse(AppUtil.INSTANCE.getQrcodeAliPayUri());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showMsg("打开支付页面失败");
                    }
                }

                @Override
                public void onLeftClick() {

                }
            });
            dialog.setTitle("点赞/赞赏");
            dialog.setRightText("支付宝赞赏");
            dialog.setLeftText("以后再说");
            dialog.setMessage("程序编写不易，您的每一分打赏，都是我们前进道路上的一次鞭策。我们也会更好的维护这个APP，做好每一个细节。");
            // Tapping outside the dialog also cancels it, a second way out besides the left
            // button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }

    @Override
    protected String setTitle() {
        return "更多设置";
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that SetFragment_ViewBinding looks up, because those
        // lookups are required and fail on a missing view.
        return R.layout.fragment_set;
    }


    /**
     * Nothing to load; the screen content is static.
     */
    @Override
    protected void onFirstLoadData() {

    }

    @OnClick({R.id.classesManagerBar, R.id.saveSetBar, R.id.versionBar, R.id.detailBar,
            R.id.aboutUsBar, R.id.editSplashPasswordBar, R.id.privateBar, R.id.backupBar, R.id.feedbackBar,R.id.permissionBar})
    public void onClick(View view) {
        // Ids not listed here fall through with no effect; each listed id also appears in the
        // @OnClick list. For example, a tap on detailBar opens WebActivity with the bundled user
        // agreement page and its title.
        switch (view.getId()) {
            case R.id.classesManagerBar:
                start(ClassesSetFragment.newInstance());
                break;
            case R.id.feedbackBar:
                start(FeedbackFragment.newInstance());
                break;
            case R.id.detailBar:
                getActivity().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url","file:///android_asset/privacyuser.html").putExtra("title","用户协议"));
                break;

            case R.id.privateBar:
                getActivity().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url","file:///android_asset/privacytreaty.html").putExtra("title","隐私条约"));
                break;

            case R.id.versionBar:
                start(VersionInfoFragment.newInstance());
                break;
            case R.id.aboutUsBar:
                start(AboutUsFragment.newInstance());
                break;
            case R.id.editSplashPasswordBar:
                start(LauncherEditPasswordFragment.newInstance());
                break;
            case R.id.backupBar:
                // The backup row only shows a notice toast and opens nothing.
                ToastUtil.showMsg("数据备份功能暂未开放");
                break;
            case R.id.saveSetBar:
                start(SaveSetFragment.newInstance());
                break;
                case R.id.permissionBar:
                    start(UserPremissionFragment.newInstance());
                    break;
        }
    }


}
