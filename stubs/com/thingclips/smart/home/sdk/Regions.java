// Stand-in data for the cloud's country list (no registry serves the SDK or its service): a plain
// region list shipped with the stand-in, one "area code,phone code" per entry; the name comes from
// the platform's country names in English.
package com.thingclips.smart.home.sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

final class Regions {
    private static final String LIST =
            "AE,971 AR,54 AT,43 AU,61 BD,880 BE,32 BG,359 BR,55 BY,375 CA,1 CH,41 CL,56 CN,86 CO,57 CZ,420 "
            + "DE,49 DK,45 DZ,213 EE,372 EG,20 ES,34 FI,358 FR,33 GB,44 GR,30 HK,852 HR,385 HU,36 ID,62 IE,353 "
            + "IL,972 IN,91 IQ,964 IR,98 IS,354 IT,39 JP,81 KE,254 KR,82 KW,965 KZ,7 LK,94 LT,370 LU,352 LV,371 "
            + "MA,212 MO,853 MX,52 MY,60 NG,234 NL,31 NO,47 NZ,64 PE,51 PH,63 PK,92 PL,48 PT,351 QA,974 RO,40 "
            + "RS,381 RU,7 SA,966 SE,46 SG,65 SI,386 SK,421 TH,66 TR,90 TW,886 UA,380 US,1 UY,598 UZ,998 "
            + "VE,58 VN,84 ZA,27";

    private Regions() {
    }

    /** The list as the country-list request answers it: [{a: area code, n: name, c: phone code}]. */
    static String json() {
        JSONArray list = new JSONArray();
        for (String entry : LIST.split(" ")) {
            String[] f = entry.split(",");
            JSONObject o = new JSONObject();
            o.put("a", f[0]);
            o.put("n", new Locale("", f[0]).getDisplayCountry(Locale.ENGLISH));
            o.put("c", f[1]);
            list.add(o);
        }
        return list.toJSONString();
    }
}
