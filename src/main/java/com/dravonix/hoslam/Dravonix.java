/*
 * Maps the system language code from CommonUtils.getSystemLanguage to the link for the about page,
 * the service terms or the privacy policy, and holds one fixed public link in a static field. Each
 * getter has its own switch, so supporting another language means editing each one.
 */
package com.dravonix.hoslam;

import android.content.Context;

import com.dravonix.hoslam.util.CommonUtils;

public class Dravonix {

    public static String icpUrl = "https://beian.miit.gov.cn/#/Integrated/index";

    public static String getAboutUrl(Context context) {
        String aboutUrl;
        // Only "zh" gets its own about link; every other code, "ja" included, takes the default,
        // and a null code would make the string switch throw NullPointerException.
        switch (CommonUtils.getSystemLanguage()) {
            case "zh":
                aboutUrl = "http://www.vendor.example/?about/";
                break;
            default:
                aboutUrl = "http://en.vendor.example/?about/";
                break;
        }
        return aboutUrl;
    }

    public static String getServiceProtocolUrl(Context context) {
        String path;
        // Unlisted codes such as "fr" fall through to the same page as "en".
        switch (CommonUtils.getSystemLanguage()) {
            case "zh":
                path = "http://203.0.113.10:8081/mobile/app_service_protocol.html";
                break;
            case "ja":
                path = "http://203.0.113.10:8081/mobile/app_service_protocol_ja.html";
                break;
            case "en":
            default:
                path = "http://203.0.113.10:8081/mobile/app_service_protocol_en.html";
                break;
        }
        return path;
    }

    public static String getPrivacyPolicyUrl(Context context) {
        String path;
        switch (CommonUtils.getSystemLanguage()) {
            case "zh":
                path = "http://203.0.113.10:8081/mobile/app_privacy_policy.html";
                break;
            case "ja":
                path = "http://203.0.113.10:8081/mobile/app_privacy_policy_ja.html";
                break;
            case "en":
            default:
                path = "http://203.0.113.10:8081/mobile/app_privacy_policy_en.html";
                break;
        }
        return path;
    }

}
