package com.dravonix.hoslam.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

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

        assertTrue(CommonUtils.isValidPassword("abc12345"));
        assertFalse(CommonUtils.isValidPassword("12345678"));
        assertFalse(CommonUtils.isValidPassword("abcdefgh"));
        assertFalse(CommonUtils.isValidPassword("abc1234"));
        assertFalse(CommonUtils.isValidPassword("abc1234567890abcdefgh"));
        assertTrue(CommonUtils.isAllowedPasswordChars("abc"));
        assertFalse(CommonUtils.isAllowedPasswordChars(""));
    }

    @Test
    public void verificationCodesHaveFourToSixDigits() {
        assertTrue(CommonUtils.isVerificationCode("1234"));
        assertTrue(CommonUtils.isVerificationCode("123456"));
        assertFalse(CommonUtils.isVerificationCode("123"));
        assertFalse(CommonUtils.isVerificationCode("1234567"));
        assertFalse(CommonUtils.isVerificationCode("12a4"));
    }

    /** The address lookup gives only a country name, as some geocoders do. */
    @Implements(Geocoder.class)
    public static class NameOnlyGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setCountryName("Japan");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = NameOnlyGeocoder.class)
    public void theLocatedRegionMatchesByCountryNameAndIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        List<RegionBean> found = new ArrayList<>();
        TuyaRegion.getInstance().locateRegion(app, found::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, found.size());
        assertEquals("JP", found.get(0).getArea());
        assertEquals("81", found.get(0).getPhoneCode());
        assertEquals("Japan", TuyaRegion.getInstance().getSelectedRegion().getAreaName());
    }
}
