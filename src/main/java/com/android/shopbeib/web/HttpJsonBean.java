/*
 * Parses a JSON string into an object of the given class once, at construction, and keeps it.
 */
package com.android.shopbeib.web;

import cn.leancloud.json.JSON;

public class HttpJsonBean<T> {
    private final T bean;

    public HttpJsonBean(String json, Class<T> clazz) {
        bean = JSON.parseObject(json, clazz);
    }

    public T getBean() {
        return bean;
    }
}
