/*
 * Checks the account input rules in CommonUtils against fixed sample strings, and checks region
 * lookup in TuyaRegion. For the lookup, a geocoder shadow from AccountJobsTest is set to report
 * one country name, and locateRegion is run on the main looper. The test then checks that the
 * region is matched by that name and stays selected for a later lookup that matches nothing.
 */
package com.dravonix.hoslam.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules the account screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void accountAndPasswordRules() {
        assertTrue(CommonUtils.isValidAccount("13800000000"));
        assertTrue(CommonUtils.isValidAccount("anna@example.com"));
        assertFalse(CommonUtils.isValidAccount("123456"));
        assertFalse(CommonUtils.isValidAccount("anna b@example.com"));
        assertTrue(CommonUtils.isEmail("anna@example.com"));
        assertFalse(CommonUtils.isEmail("13800000000"));

        // A password needs both letters and digits, since digits alone and letters alone both
        // fail. Length is bounded too: "abc12345" has 8 characters and passes, "abc1234" has 7 and
        // fails, and "abc1234567890abcdefgh" has 21 and fails.
        assertTrue(CommonUtils.isValidPassword("abc12345"));
        assertFalse(CommonUtils.isValidPassword("12345678"));
        assertFalse(CommonUtils.isValidPassword("abcdefgh"));
        assertFalse(CommonUtils.isValidPassword("abc1234"));
        assertFalse(CommonUtils.isValidPassword("abc1234567890abcdefgh"));
        assertTrue(CommonUtils.isAllowedPasswordChars("abc"));
        // The character check is not true for empty input: "" fails while "abc" passes.
        assertFalse(CommonUtils.isAllowedPasswordChars(""));
    }

    @Test
    public void verificationCodesHaveFourToSixDigits() {
        // Four and six digits both pass, so both bounds are inclusive; three or seven digits fail,
        // and so does a letter among digits.
        assertTrue(CommonUtils.isVerificationCode("1234"));
        assertTrue(CommonUtils.isVerificationCode("123456"));
        assertFalse(CommonUtils.isVerificationCode("123"));
        assertFalse(CommonUtils.isVerificationCode("1234567"));
        assertFalse(CommonUtils.isVerificationCode("12a4"));
    }

    @Test
    @Config(shadows = AccountJobsTest.GermanGeocoder.class)
    public void theLocatedRegionMatchesByCountryNameAndIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        // Location access and the reported country name must be in place before locateRegion is
        // called.
        AccountJobsTest.allowLocation();
        AccountJobsTest.GermanGeocoder.nameOnly = "Japan";
        List<RegionBean> found = new ArrayList<>();
        TuyaRegion.getInstance().locateRegion(app, found::add);
        // The callback arrives through the main looper, so the looper is idled for a second before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The name is a static field on the shadow, so it is cleared to keep it from reaching
        // other tests.
        AccountJobsTest.GermanGeocoder.nameOnly = null;
        assertEquals(1, found.size());
        assertEquals("JP", found.get(0).getArea());
        assertEquals("81", found.get(0).getPhoneCode());
        assertEquals("Japan", TuyaRegion.getInstance().getSelectedRegion().getAreaName());

        AccountJobsTest.GermanGeocoder.nameOnly = "Cuba"; // in no region: still called back, with the kept one
        TuyaRegion.getInstance().locateRegion(app, found::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountJobsTest.GermanGeocoder.nameOnly = null;
        // The second callback appends a second entry, and that entry is the region kept from the
        // first lookup.
        assertEquals(2, found.size());
        assertEquals("JP", found.get(1).getArea());
    }
}
