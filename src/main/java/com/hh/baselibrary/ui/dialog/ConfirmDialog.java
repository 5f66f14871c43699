/*
 * A two-button confirm dialog. Its title, message, button texts and left-button visibility are set
 * through chained setters after construction. The listener passed to the constructor is told which
 * button was pressed. The left button always closes the dialog after notifying it. The right
 * button also closes it, unless a listener is set and setClosedEnable(false) was called.
 */
package com.hh.baselibrary.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hh.baselibrary.R;

public class ConfirmDialog extends Dialog {
    public interface OnItemConfirm{
        public void onCommit();
        public void onCancel();
    }

    /** Same as OnItemConfirm: right = commit, left = cancel. */
    public interface OnConfirmClickListener extends OnItemConfirm{
        void onRightClick();
        void onLeftClick();
        default void onCommit(){ onRightClick(); }
        default void onCancel(){ onLeftClick(); }
    }

    TextView title;
    TextView message;
    TextView cancel;
    TextView confirm;
    View line;
    /**
     * Set only by the two-argument constructor; when null, both buttons just dismiss.
     */
    private OnItemConfirm onItemConfirm;
    private View v;
    /**
     * Read only when a listener is set; by default the right button closes the dialog.
     */
    private boolean needClosed=true;
    public ConfirmDialog(Context context) {
        super(context);
        setCancelable(true);
        init();
    }

    public ConfirmDialog(Context context,OnItemConfirm onItemConfirm) {
        super(context);
        this.onItemConfirm=onItemConfirm;
        setCancelable(true);
        init();
    }

    private void init() {
        // Must run before setContentView, since window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.AnimBottom);
        v = View.inflate(getContext(), R.layout.dialog_confirm,null);
        setContentView(v);
        ButterKnife.bind(this,v);
        title=v.findViewById(R.id.dialogTitle);
        message=v.findViewById(R.id.dialogMessage);
        cancel=v.findViewById(R.id.cancel);
        confirm=v.findViewById(R.id.confirm);
        line=v.findViewById(R.id.line);
        cancel.setOnClickListener(v -> {
            if (onItemConfirm != null) onItemConfirm.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (onItemConfirm != null){
                onItemConfirm.onCommit();
                if (needClosed) dismiss();
            } else {
                dismiss();
            }
        });
        super.setContentView(v);
    }

    public ConfirmDialog setTitle(String text){
        title.setText(text);
        return this;
    }

    public ConfirmDialog setNoTitle(boolean isHidden){
        title.setVisibility(isHidden?View.GONE:View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMessage(String text){
        message.setText(text);
        return this;
    }

    public ConfirmDialog setLeftText(String text){
        cancel.setText(text);
        return this;
    }

    public ConfirmDialog setRightText(String text){
        confirm.setText(text);
        return this;
    }

    /**
     * The divider is hidden or shown together with the left button.
     */
    public ConfirmDialog setLeftVisiable(boolean isVisible){
        cancel.setVisibility(isVisible?View.VISIBLE:View.GONE);
        line.setVisibility(isVisible?View.VISIBLE:View.GONE);
        return this;
    }

    /**
     * 设置点击按钮后是否关闭对话框
     */
    public void setClosedEnable(boolean needClosed) {
        this.needClosed = needClosed;
    }
}
