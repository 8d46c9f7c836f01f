/*
 * Wraps a list of entries that each hold one bannerPicture string; getters return the stored
 * references, or null when a value was never set.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class BannerBean {

    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public static class BannerListBean {

        private String bannerPicture;

        public String getBannerPicture() {
            return bannerPicture;
        }
    }
}
