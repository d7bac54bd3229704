// Stand-in for the cloud SDK's MemberWrapperBean (no registry serves the SDK): what the app sends
// to add or change a member of a home.
package com.thingclips.smart.home.sdk.bean;

public class MemberWrapperBean {
    private long homeId;
    private long memberId;
    private String nickName;
    private String countryCode;
    private String account;
    private int role;
    private boolean autoAccept;

    public long getHomeId() {
        return homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getAccount() {
        return account;
    }

    public int getRole() {
        return role;
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    public static class Builder {
        private final MemberWrapperBean bean = new MemberWrapperBean();

        public Builder setHomeId(long homeId) {
            bean.homeId = homeId;
            return this;
        }

        public Builder setMemberId(long memberId) {
            bean.memberId = memberId;
            return this;
        }

        public Builder setNickName(String nickName) {
            bean.nickName = nickName;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            bean.countryCode = countryCode;
            return this;
        }

        public Builder setAccount(String account) {
            bean.account = account;
            return this;
        }

        public Builder setRole(int role) {
            bean.role = role;
            return this;
        }

        public Builder setAutoAccept(boolean autoAccept) {
            bean.autoAccept = autoAccept;
            return this;
        }

        public MemberWrapperBean build() {
            return bean;
        }
    }
}
