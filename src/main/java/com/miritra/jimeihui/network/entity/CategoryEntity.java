package com.miritra.jimeihui.network.entity;

import java.util.List;

/**
 * 商品分类
 */
public class CategoryEntity {
    public int code;
    public String message;
    // 分类项与首页分类相同
    private List<HomeCategoryEntity.HomeCategoryBean> body;

    public List<HomeCategoryEntity.HomeCategoryBean> getBody() {
        return body;
    }
}
