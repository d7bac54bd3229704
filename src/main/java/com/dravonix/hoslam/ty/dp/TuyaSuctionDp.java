/*
 * Holds the two suction dp keys and, per power level, the values grouped under it, some in upper
 * case such as NAR and HIGH.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaSuctionDp {
    public static final String[] suctionKeys = {"suction","fan_contorl"};
    public static final String[] gentleValues = {"gentle","quiet"};
    public static final String[] normalValues = {"normal","NAR"};
    public static final String[] strongValues = {"strong","HIGH"};
    public static final String[] maxValues = {"max","strong_plus"};
    public static final String[] closedValues = {"closed"};
}
