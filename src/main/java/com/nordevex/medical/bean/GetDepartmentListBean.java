/*
 * Read-only list of entries with one department string each; the list is null when never set, so
 * callers check it before iterating.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class GetDepartmentListBean {

    private List<DepartmentListBean> departmentList;

    public List<DepartmentListBean> getDepartmentList() {
        return departmentList;
    }

    public static class DepartmentListBean {

        private String department;

        public String getDepartment() {
            return department;
        }
    }
}
