/*
 * A text-only tab for the CustomTabEntity tab layout: it holds the title given at construction and
 * returns 0 for both the selected and unselected icon.
 */
package com.nordevex.medical.utils;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 *    desc   : 只有文字的标签
 */
public final class TabEntity implements CustomTabEntity {

    private final String mTitle;

    public TabEntity(String title) {
        mTitle = title;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
