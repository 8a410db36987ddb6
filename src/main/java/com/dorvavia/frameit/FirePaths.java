package com.dorvavia.frameit;

/**
 * Path segments of the database nodes; each ends in "/" so that their sum is a node path.
 */
public class FirePaths {

    /**
     * In declared order the three sum to frameit/production/en/.
     */
    public static final String ROOT = "frameit/";
    public static final String ENVIRONMENT = "production/";
    public static final String LANGUAGE = "en/";
}
