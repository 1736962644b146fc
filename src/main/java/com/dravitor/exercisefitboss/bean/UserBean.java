/*
 * Flat holder for the user returned by login. username, orgId and orgName are shared, while the
 * member fields and coach fields sit side by side as separate groups. Every field is a String with
 * a plain getter and setter. A group that a login leaves unfilled stays null, so callers must
 * check which group is present before reading it.
 */
package com.dravitor.exercisefitboss.bean;

/**
 * 登录返回的用户信息, 会员登录用 member*, 教练登录用 coach*
 */
public class UserBean {

    private String username;
    private String orgId;
    private String memberTel;
    /**
     * IDs are kept as text, so comparing two IDs needs equals, not ==.
     */
    private String memberId;
    private String memberName;
    private String coachName;
    private String coachUsername;
    private String coachId;
    private String orgName;
    /**
     * Held and returned exactly as passed to setCoachPwd; nothing in this class transforms it.
     */
    private String coachPwd;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMemberTel() {
        return memberTel;
    }

    public void setMemberTel(String memberTel) {
        this.memberTel = memberTel;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachUsername() {
        return coachUsername;
    }

    public void setCoachUsername(String coachUsername) {
        this.coachUsername = coachUsername;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCoachPwd() {
        return coachPwd;
    }

    public void setCoachPwd(String coachPwd) {
        this.coachPwd = coachPwd;
    }
}
