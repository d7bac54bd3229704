// Stand-in for the cloud SDK's user service (ThingHomeSdk.getUserInstance): accounts of the
// in-memory cloud. Verification codes are random; the cloud prints each one to the console and
// the log, where a person reads it instead of an SMS or e-mail. The app sets a password right
// after a code login with the same code, so a code that logged an account in is then accepted,
// while it is valid, for that account's password reset.
package com.thingclips.smart.home.sdk;

import android.util.Log;

import com.thingclips.smart.android.user.api.IBooleanCallback;
import com.thingclips.smart.android.user.api.ILoginCallback;
import com.thingclips.smart.android.user.api.ILogoutCallback;
import com.thingclips.smart.android.user.api.IReNickNameCallback;
import com.thingclips.smart.android.user.api.IRegisterCallback;
import com.thingclips.smart.android.user.api.IResetPasswordCallback;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class CloudUser {
    public static final int CODE_REGISTER = 1;
    public static final int CODE_LOGIN = 2;
    public static final int CODE_RESET = 3;
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Codes sent, by type and account: the code and when it expires. */
    private static final Map<String, Object[]> CODES = new HashMap<>();

    /** The cloud's key of an account: the e-mail address, or "countryCode-number" for a phone. */
    static String accountKey(String countryCode, String userName) {
        if (userName == null || userName.trim().isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "No account given");
        String name = userName.trim();
        if (name.contains("@")) return name.toLowerCase();
        return (countryCode == null ? "" : countryCode.trim()) + "-" + name;
    }

    static User toUser(Cloud.Account a) {
        User u = new User();
        u.setUid(a.uid);
        u.setUsername(a.username);
        u.setNickName(a.nickName);
        u.setHeadPic(a.headPic);
        u.setTimezoneId(a.timezoneId);
        u.setPhoneCode(a.countryCode);
        u.setRegFrom(a.email ? 0 : 1);
        if (a.email) u.setEmail(a.username);
        else u.setMobile(a.username);
        return u;
    }

    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type,
                                           IResultCallback callback) {
        Cloud.run(() -> {
            String key = accountKey(countryCode, userName);
            boolean exists = Cloud.get().findAccount(key) != null;
            if (type == CODE_REGISTER && exists) throw new Cloud.Failure("USER_NAME_IS_EXIST", "This account is already registered");
            if (type != CODE_REGISTER && !exists) throw new Cloud.Failure("USER_NOT_EXISTS", "No such account");
            if (type < CODE_REGISTER || type > CODE_RESET) throw new Cloud.Failure("PARAM_ERROR", "Unknown code type " + type);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (CODES) {
                CODES.put(type + ":" + key, new Object[]{code, System.currentTimeMillis() + CODE_LIFETIME_MS});
            }
            String note = "verification code for " + key + " (type " + type + "): " + code;
            System.out.println("[cloud] " + note);
            Log.i(Cloud.TAG, note);
        }, callback);
    }

    /** Checks a code; a good one stays valid for the step that follows (register, log in, reset). */
    private static void checkCode(String key, String code, int type, boolean use) {
        synchronized (CODES) {
            Object[] sent = CODES.get(type + ":" + key);
            if (sent == null || code == null || !sent[0].equals(code.trim())) {
                throw new Cloud.Failure("VERIFY_CODE_ERROR", "The verification code is wrong");
            }
            if (System.currentTimeMillis() > (Long) sent[1]) {
                CODES.remove(type + ":" + key);
                throw new Cloud.Failure("VERIFY_CODE_EXPIRED", "The verification code has expired");
            }
            if (use) CODES.remove(type + ":" + key);
        }
    }

    public void checkCodeWithUserName(String userName, String region, String countryCode, String code, int type,
                                      IResultCallback callback) {
        Cloud.run(() -> checkCode(accountKey(countryCode, userName), code, type, false), callback);
    }

    private void register(String countryCode, String userName, String password, String code, IRegisterCallback callback) {
        Cloud.run(() -> {
            String key = accountKey(countryCode, userName);
            if (password == null || password.isEmpty()) throw new Cloud.Failure("PASSWORD_EMPTY", "No password given");
            synchronized (Cloud.get()) {
                if (Cloud.get().findAccount(key) != null) throw new Cloud.Failure("USER_NAME_IS_EXIST", "This account is already registered");
                checkCode(key, code, CODE_REGISTER, true);
                Cloud.Account a = Cloud.get().newAccount(countryCode, key, key.contains("@"), password);
                Cloud.get().setCurrent(a);
                return toUser(a);
            }
        }, callback::onSuccess, callback::onError);
    }

    public void registerAccountWithEmail(String countryCode, String email, String password, String code,
                                         IRegisterCallback callback) {
        register(countryCode, email, password, code, callback);
    }

    public void registerAccountWithPhone(String countryCode, String phone, String password, String code,
                                         IRegisterCallback callback) {
        register(countryCode, phone, password, code, callback);
    }

    private static Cloud.Account known(String key) {
        Cloud.Account a = Cloud.get().findAccount(key);
        if (a == null) throw new Cloud.Failure("USER_NOT_EXISTS", "No such account");
        return a;
    }

    private void loginWithPassword(String countryCode, String userName, String password, ILoginCallback callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                Cloud.Account a = known(accountKey(countryCode, userName));
                if (!a.password.equals(password)) throw new Cloud.Failure("USER_PASSWD_WRONG", "The password is wrong");
                Cloud.get().setCurrent(a);
                return toUser(a);
            }
        }, callback::onSuccess, callback::onError);
    }

    private void loginWithCode(String countryCode, String userName, String code, ILoginCallback callback) {
        Cloud.run(() -> {
            synchronized (Cloud.get()) {
                String key = accountKey(countryCode, userName);
                Cloud.Account a = known(key);
                checkCode(key, code, CODE_LOGIN, false);
                synchronized (CODES) {
                    CODES.put(CODE_RESET + ":" + key, CODES.remove(CODE_LOGIN + ":" + key));
                }
                Cloud.get().setCurrent(a);
                return toUser(a);
            }
        }, callback::onSuccess, callback::onError);
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        loginWithPassword(countryCode, email, password, callback);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String password, ILoginCallback callback) {
        loginWithPassword(countryCode, phone, password, callback);
    }

    public void loginWithEmailCode(String countryCode, String email, String code, ILoginCallback callback) {
        loginWithCode(countryCode, email, code, callback);
    }

    public void loginWithPhone(String countryCode, String phone, String code, ILoginCallback callback) {
        loginWithCode(countryCode, phone, code, callback);
    }

    private void resetPassword(String countryCode, String userName, String code, String newPassword,
                               IResetPasswordCallback callback) {
        Cloud.run(() -> {
            if (newPassword == null || newPassword.isEmpty()) throw new Cloud.Failure("PASSWORD_EMPTY", "No password given");
            synchronized (Cloud.get()) {
                String key = accountKey(countryCode, userName);
                Cloud.Account a = known(key);
                checkCode(key, code, CODE_RESET, true);
                a.password = newPassword;
            }
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPassword,
                                   IResetPasswordCallback callback) {
        resetPassword(countryCode, email, code, newPassword, callback);
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPassword,
                                   IResetPasswordCallback callback) {
        resetPassword(countryCode, phone, code, newPassword, callback);
    }

    public boolean isLogin() {
        return Cloud.get().current() != null;
    }

    public User getUser() {
        Cloud.Account a = Cloud.get().current();
        return a == null ? null : toUser(a);
    }

    /** The stand-in keeps no copy apart from the cloud, so this only checks the session. */
    public void updateUserInfo(IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.get().me();
        }, callback);
    }

    public void logout(ILogoutCallback callback) {
        Cloud.run(() -> {
            Cloud.get().me();
            Cloud.get().setCurrent(null);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    /** Deletes the account: it leaves every home, the homes it owns are dismissed, and it is signed out. */
    public void cancelAccount(IResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            synchronized (cloud) {
                long uid = cloud.me().uid;
                for (Cloud.Home h : cloud.allHomes()) {
                    Cloud.Member m = cloud.memberOf(h, uid);
                    if (m == null) continue;
                    if (m.role == 2) cloud.dropHome(h.id);
                    else h.members.remove(m);
                }
                cloud.dropAccount(uid);
                cloud.setCurrent(null);
            }
        }, callback);
    }

    public void updateNickName(String name, IReNickNameCallback callback) {
        Cloud.run(() -> {
            if (name == null || name.trim().isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "The nickname is empty");
            Cloud.get().me().nickName = name.trim();
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void updateTimeZone(String timezoneId, IResultCallback callback) {
        Cloud.run(() -> {
            if (timezoneId == null || java.util.TimeZone.getTimeZone(timezoneId).getID().equals("GMT") && !timezoneId.equals("GMT")) {
                throw new Cloud.Failure("PARAM_ERROR", "Unknown time zone " + timezoneId);
            }
            Cloud.get().me().timezoneId = timezoneId;
        }, callback);
    }

    /** Keeps the picture's path as the account's head picture. */
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        Cloud.run(() -> {
            if (file == null || !file.isFile()) throw new Cloud.Failure("FILE_NOT_EXIST", "No picture at " + file);
            // The SDK uploads the picture, but this stub sends nothing anywhere. The head picture
            // ends up as a path on this device, not as an address the app could load from
            // elsewhere.
            Cloud.get().me().headPic = file.getAbsolutePath();
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }
}
