package com.elremex.laowumerchant.bean;

/**
 * One country row of the alphabetical country list; sortLetters is the upper-case initial of the
 * name's pinyin, or "#".
 */
public class SortData {
    /**
     * Filled locally through the setters, unlike the reply beans; id stays 0 until setId is
     * called.
     */
    private String name;
    private int id;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
