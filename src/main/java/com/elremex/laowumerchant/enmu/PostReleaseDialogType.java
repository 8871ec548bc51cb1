package com.elremex.laowumerchant.enmu;

/**
 * Which value the post-release dialog asks for.
 */
public enum PostReleaseDialogType {
    /**
     * Adding a constant means each switch over this type needs a case.
     */
    SALARY,
    COUNTRY
}
