/*
 * A feedback form screen: the text field's content enables or disables the submit button, and
 * tapping the background hides the keyboard. Submitting shows a wait dialog for a random delay,
 * then reports success and closes the screen.
 */
package com.hh.baselibrary.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.hh.baselibrary.R;
import com.hh.baselibrary.util.CommonUtil;
import com.hh.baselibrary.util.ToastUtil;

import java.util.Random;

public class FeedbackActivity extends BaseUI.MyActivity implements View.OnClickListener{

    @Override
    protected int setLayoutId() {
        return R.layout.base_activity_feedback;
    }

    @Override
    protected String setTitle() {
        return "意见反馈";
    }

    View rootView;
    EditText editText;
    View commitBtn;
    @Override
    protected void initView() {
        rootView=findViewById(R.id.rootView);
        rootView.setOnClickListener(this);
        commitBtn = findViewById(R.id.commitBtn);
        commitBtn.setOnClickListener(this);
        editText = findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the text holds a non-whitespace character; for
                // example "  " leaves it disabled.
                if(editText.getText().toString().trim().length()==0)
                    commitBtn.setEnabled(false);
                else
                    commitBtn.setEnabled(true);
            }
        });
    }




    @Override
    public void onClick(View v) {
        if(v.getId()==commitBtn.getId()){
            if(editText.getText().toString().length()==0){
                ToastUtil.showMsg("请输入意见反馈");
            }else{
                commit();
            }
        }else if(v.getId()==rootView.getId()){
            // A tap on the root view, outside the field, closes the soft keyboard.
            CommonUtil.hiddenSoftInput(this);
        }
    }

    private void commit() {
        showWaitDialogs("请稍等",true);
        Random random=new Random();
        // nextInt(5000) gives a delay from 0 to 4999 ms; this method neither reads nor sends the
        // entered text.
        int reTime=random.nextInt(5000);
        // Posting through the button runs the callback on the UI thread after the delay, where the
        // wait dialog is hidden and the activity finishes itself.
        commitBtn.postDelayed(()->{
            hideWaitDialog();
            ToastUtil.showMsg("提交成功，我们会认真对待");
            onFinishActivity();
        },reTime);
    }
}
