/*
 * Lists a user's schedule entries for a month from /app/user/getUserScheduleListHomePage, with a
 * sort column and an isAsc flag.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class QBRCListBeanApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/getUserScheduleListHomePage";
    }

    private String scheduleMonth;
    private String userId;
    private String orderByColumn;
    private String isAsc;

    /**
     * Fills scheduleMonth, which is the name actually sent, and passes the month string as given.
     */
    public QBRCListBeanApi setmouth(String scheduleMonth) {
        this.scheduleMonth = scheduleMonth;
        return this;
    }

    public QBRCListBeanApi setuserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The sort column and direction are strings passed through unchanged.
     */
    public QBRCListBeanApi setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
        return this;
    }

    public QBRCListBeanApi setIsAsc(String isAsc) {
        this.isAsc = isAsc;
        return this;
    }
}
