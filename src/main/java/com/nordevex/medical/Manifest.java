package com.nordevex.medical;

/**
 * App清单
 *
 */
public final class Manifest {

    /**
     * Permission
     */
    public static final class permission {

        /**
         * 极光推送自定义权限
         */
        public static final String JPUSH_MESSAGE = "com.nordevex.medical.permission.JPUSH_MESSAGE";
    }
}
