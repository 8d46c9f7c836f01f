/*
 * Simple list item with an image resource, a title and a view type.
 */
package com.nordevex.medical.bean;

import com.nordevex.medical.R;
import java.util.ArrayList;
import java.util.List;

public class DataBean {

    public Integer imageRes;
    public String title;
    public int viewType;

    public DataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Each call builds a new mutable list with one entry: R.drawable.image1, a null title and view
     * type 1.
     */
    public static List<DataBean> getTestData2() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.drawable.image1, null, 1));
        return list;
    }
}
