/*
 * Classifies product id strings into integer types through a fixed table and answers membership
 * questions, either for groups of those types or for three fixed id arrays. The type helpers all
 * go through getProductType, while the array checks first reject null or empty ids and then search
 * the array linearly.
 */
package com.dravonix.hoslam.ty;

import android.text.TextUtils;

import java.util.Arrays;

public class TuyaProduct {
    // Maps a product id to its product type, -1 when unknown
    public static int getProductType(String productId) {
        // A switch on a String needs a non-null id, so a null argument throws
        // NullPointerException, unlike the array checks below.
        switch (productId) {
            case "c4vbtn9ug7z68me8":
            case "ieb8qpemdiqyanu1":
            case "diqu6fnol7q1j9ph":
            case "tfd2pzsekvvy57iw":
            case "gccqynoqmomrrqn0":
                return 1;
            case "gbq61jpxj1iuxdkx":
            case "wpy29jluznvpsm9q":
            case "taxcgo9xz5aoxaoe":
            case "rnapwtuxjzyqphy7":
            case "p6rnnyjdjpkljvsx":
                return 5;
            case "drxnkpayintl07h6":
                return 4;
            case "gcyx5burdv0074v4":
            case "izlcvatcpseanowr":
            case "kewm77bznlzxkcsc":
            case "ouhp8cs7zl5bkpff":
            case "yrooloellecctn9j":
            case "h3gi8en97s6yndey":
            case "ad0cazwdmf7rgdkv":
                return 6;
            case "adlc9t3y1oup7hgb":
            case "cfya02zdm1szamq0":
            case "4gpvzx1ypaj8yssy":
                return 10;
            case "fnm5sxou6ugcfvx2":
            case "5mamcowmeyda6ncy":
            case "hsdljy25u0wt5e0n":
            case "ynfksqelindeakwd":
            case "2qajz4f4eyglaxqg":
            case "xgbwd42w4bbqwgee":
            case "fwh1aamidwvddbbf":
            case "rpvimvkeegiyzibc":
            case "x7m2zhxslixxc47k":
                return 3;
            case "0ukh5qhqgokzzrnf":
            case "9avzjqdvvpl1ktfh":
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Example: drxnkpayintl07h6 maps to 4, so this returns true; an unknown id maps to -1 and
     * returns false.
     */
    public static boolean isTypeThreeOrFour(String productId) {
        int type = getProductType(productId);
        return type == 3 || type == 4;
    }

    public static boolean isTypeFourSixOrTwo(String productId) {
        int type = getProductType(productId);
        return type == 4 || type == 6 || type == 2;
    }

    public static boolean isTypeThreeOrFive(String productId) {
        int type = getProductType(productId);
        return type == 3 || type == 5;
    }

    public static boolean isTypeFiveOrSix(String productId) {
        int type = getProductType(productId);
        return type == 5 || type == 6;
    }

    public static boolean isTypeOne(String productId) {
        return getProductType(productId) == 1;
    }

    /**
     * As written, these seven ids are exactly the ones getProductType maps to 6.
     */
    public static String[] productIds = new String[]{"izlcvatcpseanowr", "ad0cazwdmf7rgdkv", "kewm77bznlzxkcsc", "h3gi8en97s6yndey", "yrooloellecctn9j", "gcyx5burdv0074v4", "ouhp8cs7zl5bkpff"};

    /**
     * Empty, so isExtraProduct returns false for every id while it stays empty.
     */
    public static String[] extraProductIds = new String[0];

    /**
     * As written, this is a subset of productIds, so each legacy id also passes isKnownProduct.
     */
    public static String[] legacyProductIds = new String[]{"yrooloellecctn9j", "gcyx5burdv0074v4", "ouhp8cs7zl5bkpff"};


    /**
     * Null or empty ids return false before the array is searched.
     */
    public static boolean isKnownProduct(String productId) {
        return !TextUtils.isEmpty(productId) && Arrays.asList(productIds).contains(productId);
    }

    public static boolean isExtraProduct(String productId) {
        return !TextUtils.isEmpty(productId) && Arrays.asList(extraProductIds).contains(productId);
    }

    public static boolean isLegacyProduct(String productId) {
        return !TextUtils.isEmpty(productId) && Arrays.asList(legacyProductIds).contains(productId);
    }
}
