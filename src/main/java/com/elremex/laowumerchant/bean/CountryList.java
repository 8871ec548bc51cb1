/*
 * Holds the country list reply: status, desc and a list of entries, each an id with a country
 * name, all read-only.
 */
package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of common/getCountryList.
 */
public class CountryList {
    private String status;
    private String desc;
    private List<RetValBean> retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public List<RetValBean> getRetVal() {
        return retVal;
    }

    /**
     * One country.
     */
    public static class RetValBean {
        private int id;
        private String country;

        public int getId() {
            return id;
        }

        public String getCountry() {
            return country;
        }
    }
}
