/*
 * Category name plus an in-memory selection flag; only the name reaches the database when saved.
 */
package com.ji.box.data.bean;

import com.ji.box.data.DataHelper;

/**
 * 密码分类
 */
public class ClassesBean {
    public String name;
    public boolean isCheck;

    public ClassesBean(String name) {
        this.name = name;
    }

    /**
     * 追加到分类顺序末尾
     */
    public void save() {
        DataHelper.getInstance().insertClasses(name);
    }
}
