// Stand-in for the cloud SDK's InviteMessageBean (no registry serves the SDK): an invitation to a
// home, with the code to join it by and a text to send.
package com.thingclips.sdk.home.bean;

public class InviteMessageBean {
    private String invitationCode;
    private String invitationMsgContent;
    private long validTime;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInvitationMsgContent() {
        return invitationMsgContent;
    }

    public void setInvitationMsgContent(String invitationMsgContent) {
        this.invitationMsgContent = invitationMsgContent;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
