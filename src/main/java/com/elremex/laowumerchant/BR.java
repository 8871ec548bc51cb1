/*
 * Maps each bindable name to an int id, 34 in all, running from 0 to 33 with no gaps or repeats,
 * so each id picks out exactly one name. Binding code passes these ids, not names, when it sets a
 * variable or reports that a property has changed.
 */
package com.elremex.laowumerchant;

/**
 * Ids of the bindable properties and binding variables, numbered alphabetically from _all = 0.
 */
public class BR {
    /**
     * Id 0 is not a property of its own. A change reported under 0 is treated as a change to every
     * property, so all binding expressions are evaluated again.
     */
    public static final int _all = 0;
    public static final int agencyCount = 1;
    public static final int bean = 2;
    public static final int companyId = 3;
    public static final int contractPeriodTime = 4;
    public static final int countryName = 5;
    public static final int countyId = 6;
    public static final int cutOffTime = 7;
    public static final int cycle = 8;
    public static final int data = 9;
    public static final int description = 10;
    public static final int endM = 11;
    public static final int fragment = 12;
    public static final int head = 13;
    public static final int industryId = 14;
    /**
     * A count and a name that sort apart, such as jobCount and workerCount, get ids far apart; the
     * ids carry no grouping by meaning.
     */
    public static final int jobCount = 15;
    public static final int margin = 16;
    public static final int phoneCount = 17;
    public static final int platType = 18;
    public static final int postName = 19;
    public static final int range = 20;
    public static final int resumeCount = 21;
    public static final int serviceFee = 22;
    public static final int startM = 23;
    public static final int telephone = 24;
    public static final int totalAgentCount = 25;
    public static final int totalApplyCount = 26;
    public static final int type = 27;
    public static final int userName = 28;
    public static final int view = 29;
    public static final int viewModel = 30;
    public static final int workId = 31;
    public static final int workName = 32;
    /**
     * workerCount sorts last and so holds the highest id, 33. A name added before it in sort order
     * moves every later id up by one.
     */
    public static final int workerCount = 33;
}
