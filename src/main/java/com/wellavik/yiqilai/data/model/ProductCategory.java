/*
 * Goods category as a numeric id and a display name. The boxed Long id is null when unset, so
 * unboxing it needs a null check.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 商品分类。
 */
public class ProductCategory {

    private Long categoryId;
    private String categoryName;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
