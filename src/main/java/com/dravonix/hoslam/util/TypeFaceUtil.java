/*
 * Maps integer font identifiers to font files in the app's assets and builds a Typeface from the
 * chosen file, falling back to the system default for unknown identifiers.
 */
package com.dravonix.hoslam.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.dravonix.hoslam.DravonixApp;

public class TypeFaceUtil {

    /**
     * Identifiers 1 to 11 are the only values loadTypeface maps to a file; 0, negatives and
     * anything above 11 give Typeface.DEFAULT.
     */
    public final static int TYPEFACE_LANTING_HEI_S_L_GB = 1;
    public final static int TYPEFACE_LANTING_HEI_S_DB1_GB = 2;
    public final static int TYPEFACE_FUTURA_CONDENSED_MEDIUM = 3;
    public final static int TYPEFACE_DIN_CONDENSED_BOLD = 4;
    public final static int TYPEFACE_LOBSTER = 5;
    public final static int TYPEFACE_OSWALD = 6;
    public final static int TYPEFACE_MONTSERRAT = 7;
    public final static int TYPEFACE_NOTOSANSSC = 8;
    public final static int TYPEFACE_PINGFANG_SEMIBOLD = 9;
    public final static int TYPEFACE_PINGFANG_REGULAR = 10;
    public final static int TYPEFACE_NUNITO = 11;

    public static Typeface loadTypeface(int whichType) {
        // Assets come from the application instance, so no caller context is needed but the app
        // must already be created.
        AssetManager am = DravonixApp.getInstance().getAssets();
        String ttf;
        switch(whichType) {
            case TYPEFACE_LANTING_HEI_S_L_GB:
                ttf = "fonts/FZLanTingHeiS-L-GB-Regular.TTF";
                break;
            case TYPEFACE_LANTING_HEI_S_DB1_GB:
                ttf = "fonts/FZLanTingHeiS-DB1-GB-Regular.TTF";
                break;
            case TYPEFACE_FUTURA_CONDENSED_MEDIUM:
                ttf = "fonts/Futura-CondensedMedium.ttf";
                break;
            case TYPEFACE_DIN_CONDENSED_BOLD:
                ttf = "fonts/DIN-Condensed-Bold.ttf";
                break;
            case TYPEFACE_LOBSTER:
                ttf = "fonts/Lobster-1.4.otf";
                break;
            case TYPEFACE_OSWALD:
                ttf = "fonts/Oswald-Regular.ttf";
                break;
            case TYPEFACE_MONTSERRAT:
                ttf = "fonts/Montserrat-Medium.ttf";
                break;
            case TYPEFACE_NOTOSANSSC:
                ttf = "fonts/NotoSansSC-Medium.otf";
                break;
            case TYPEFACE_PINGFANG_SEMIBOLD:
                ttf = "fonts/PingFang-SC-Semibold.ttf";
                break;
            case TYPEFACE_PINGFANG_REGULAR:
                ttf = "fonts/PingFang-SC-Regular.ttf";
                break;
            case TYPEFACE_NUNITO:
                ttf = "fonts/Nunito-Black.ttf";
                break;
            default:
                // Unknown identifiers return before any asset is touched.
                return Typeface.DEFAULT;
        }
        // Each call reads the file and creates a new Typeface with no caching, so loadTypeface(5)
        // loads the Lobster file every time; a missing asset makes createFromAsset throw a
        // RuntimeException.
        return Typeface.createFromAsset(am, ttf);
    }

}
