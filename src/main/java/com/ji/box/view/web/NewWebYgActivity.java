package com.ji.box.view.web;

/**
 * 显示 extra "url" 的网页（WebActivity 已实现）
 */
public class NewWebYgActivity extends com.hh.baselibrary.ui.WebActivity {
}
