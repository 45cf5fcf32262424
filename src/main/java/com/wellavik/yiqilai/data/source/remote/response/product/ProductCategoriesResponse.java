/*
 * Flat list of goods categories with no paging.
 */
package com.wellavik.yiqilai.data.source.remote.response.product;

import com.wellavik.yiqilai.data.model.ProductCategory;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 商品分类列表。
 */
public class ProductCategoriesResponse extends Status {

    private List<ProductCategory> categories;

    public List<ProductCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<ProductCategory> categories) {
        this.categories = categories;
    }
}
