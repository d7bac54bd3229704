// Stand-in for the cloud SDK's SharedUserInfoBean (no registry serves the SDK): the other side of a
// device share. memeberId (spelt as the app calls it) is the account's id.
package com.thingclips.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private long memeberId;
    private String userName;
    private String mobile;
    private String remarkName;
    private String iconUrl;

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
