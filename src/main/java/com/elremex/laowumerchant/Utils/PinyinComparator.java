package com.elremex.laowumerchant.Utils;

import com.elremex.laowumerchant.bean.SortData;

import java.util.Comparator;

/**
 * Orders entries by their index letter A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<SortData> {

    @Override
    public int compare(SortData o1, SortData o2) {
        // Equal letters are checked first, so two "#" entries compare as 0 instead of each being
        // sorted after the other.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("#")) {
            return 1;
        }
        if (o2.getSortLetters().equals("#")) {
            return -1;
        }
        // Index letters are single upper-case letters here, so compareTo gives A to Z.
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
