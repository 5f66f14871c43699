/*
 * Runs one LeanCloud JSON parse of the text into clazz, in the constructor, and keeps the result;
 * callers check getBean() for null before use.
 */
package com.ji.box.bean;

import cn.leancloud.json.JSON;

/**
 * 把 JSON 文本解析成 T，解析不了时 getBean() 为 null
 */
public class HttpJsonBean<T> {
    private T bean;

    public HttpJsonBean(String json, Class<T> clazz) {
        try {
            bean = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            bean = null;
        }
    }

    public T getBean() {
        return bean;
    }
}
