/*
 * Singleton SQLite helper for the password database at version 1. init must run once, as
 * BoxApplication.onCreate does, before getInstance returns non-null. Categories are stored by name
 * only and read back ordered by their autoincrement id, so insertion order is display order.
 * Password rows are written whole through toValues, and they are looked up by the category text
 * exactly as stored.
 */
package com.ji.box.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ji.box.data.bean.ClassesBean;
import com.ji.box.data.bean.PasswordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：分类表 classes 和密码表 passwords
 */
public class DataHelper extends SQLiteOpenHelper {
    /**
     * Written in this order when the classes table is empty, so the first entry becomes the
     * checked one.
     */
    private static final String[] DEFAULT_CLASSES = {"常用", "社交", "邮箱", "银行卡", "其他"};
    private static DataHelper instance;

    private DataHelper(Context context) {
        super(context, "password_box.db", null, 1);
    }

    public static void init(Context context) {
        // The application context is kept, so the static instance does not hold on to an Activity.
        instance = new DataHelper(context.getApplicationContext());
    }

    public static DataHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name has no unique constraint, so inserting the same category twice stores two rows.
        db.execSQL("CREATE TABLE classes (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE passwords (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " classesName TEXT, account TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 按保存顺序取分类，表为空时先写入默认分类；第一个为选中
     */
    public List<ClassesBean> getClassesList() {
        List<ClassesBean> list = new ArrayList<>();
        // Ordering by id returns categories in the order they were inserted.
        try (Cursor c = getReadableDatabase().query("classes", new String[]{"name"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new ClassesBean(c.getString(0)));
            }
        }
        // An empty table, e.g. on first launch or after deleteClassesTable, gets the five defaults
        // written and returned, so the list is never empty and get(0) below always has an item.
        if (list.isEmpty()) {
            for (String name : DEFAULT_CLASSES) {
                insertClasses(name);
                list.add(new ClassesBean(name));
            }
        }
        // Only the first item is marked checked; all others keep false.
        list.get(0).isCheck = true;
        return list;
    }

    public void deleteClassesTable() {
        // Removes every category row; password rows stay as they are and keep their classesName.
        getWritableDatabase().delete("classes", null, null);
    }

    public void insertClasses(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        getWritableDatabase().insert("classes", null, values);
    }

    public List<PasswordBean> getPasswordBeanByClassesName(String encryptedName) {
        List<PasswordBean> list = new ArrayList<>();
        // Exact match on the stored column, so the argument must be in the same encrypted form
        // AddPasswordFragment saves; rows come back in insertion order.
        try (Cursor c = getReadableDatabase().query("passwords",
                new String[]{"id", "title", "classesName", "account", "password"},
                "classesName = ?", new String[]{encryptedName}, null, null, "id")) {
            while (c.moveToNext()) {
                PasswordBean bean = new PasswordBean();
                bean.id = c.getLong(0);
                bean.title = c.getString(1);
                bean.classesName = c.getString(2);
                bean.account = c.getString(3);
                bean.password = c.getString(4);
                list.add(bean);
            }
        }
        return list;
    }

    public long insertPassword(PasswordBean bean) {
        // Returns the row id from SQLiteDatabase.insert.
        return getWritableDatabase().insert("passwords", null, toValues(bean));
    }

    public void updatePassword(PasswordBean bean) {
        // Matches on bean.id; the id column itself is never rewritten because toValues leaves it
        // out.
        getWritableDatabase().update("passwords", toValues(bean), "id = ?",
                new String[]{String.valueOf(bean.id)});
    }

    /**
     * id is left out so that inserts let SQLite assign it.
     */
    private static ContentValues toValues(PasswordBean bean) {
        ContentValues values = new ContentValues();
        values.put("title", bean.title);
        values.put("classesName", bean.classesName);
        values.put("account", bean.account);
        values.put("password", bean.password);
        return values;
    }
}
