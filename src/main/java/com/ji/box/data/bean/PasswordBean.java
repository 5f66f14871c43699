/*
 * Serializable so it can travel in a fragment argument Bundle, as AddPasswordFragment reads it
 * under "bean"; save picks insert or update from id.
 */
package com.ji.box.data.bean;

import com.ji.box.data.DataHelper;

import java.io.Serializable;

/**
 * 密码条目，四个字符串都保存 DES3 加密后的文本
 */
public class PasswordBean implements Serializable {
    public long id;
    public String title;
    public String classesName;
    public String account;
    public String password;

    /**
     * id 为 0 时新增（并记下 id），否则更新该条
     */
    public void save() {
        if (id == 0) {
            // Keeping the returned row id makes a second save of the same object update that row
            // instead of inserting again.
            id = DataHelper.getInstance().insertPassword(this);
        } else {
            DataHelper.getInstance().updatePassword(this);
        }
    }
}
