/*
 * Wraps TeleInfo, a plain holder of IMSI, IMEI and phone type values for two SIM slots, whose
 * toString prints all six.
 */
package com.dravonix.hoslam.base.old;

public class MobileUtil {

    public static class TeleInfo {
        //双卡SIM卡的IMSI
        public String imsi1;    // SIM卡1
        public String imsi2;    // SIM卡2

        //双卡SIM卡的IMEI
        public String imei1;
        public String imei2;

        //双卡SIM卡的phoneType
        public int phoneType1;
        public int phoneType2;

        @Override
        public String toString() {
            // The printed keys use underscores, such as imsi_1, rather than the field names.
            return "TeleInfo{" +
                    "imsi_1='" + imsi1 + '\'' +
                    ", imsi_2='" + imsi2 + '\'' +
                    ", imei_1='" + imei1 + '\'' +
                    ", imei_2='" + imei2 + '\'' +
                    ", phoneType_1=" + phoneType1 +
                    ", phoneType_2=" + phoneType2 +
                    '}';
        }
    }


}
