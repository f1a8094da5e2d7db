package com.zenlalix.fitcut;

/**
 * Data-binding property ids; 0 stands for a change of the whole object.
 */
public class BR {
    public static final int _all = 0;
}
