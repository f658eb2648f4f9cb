/*
 * Serializable data for a signed-in user: a token, user and organisation identity fields, and two
 * password flags.
 */
package com.book.weaponRead.bean;

import java.io.Serializable;

public class LoginData implements Serializable {

    private String token;
    private String userId;
    private String userName;
    private String orgKey;
    private String orgLogo;
    private String orgName;
    private boolean isInitPwd;
    private boolean updatePwdFlag;

    public String getUserName() {
        return userName;
    }

    public String getOrgLogo() {
        return orgLogo;
    }

    public String getOrgKey() {
        return orgKey;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The accessors for isInitPwd are named isIsInitPwd and setIsInitPwd.
     */
    public boolean isIsInitPwd() {
        return isInitPwd;
    }

    public void setIsInitPwd(boolean IsInitPwd) {
        this.isInitPwd = IsInitPwd;
    }

    public boolean isUpdatePwdFlag() {
        return updatePwdFlag;
    }

    public String getToken() {
        return token;
    }

    /**
     * Only token and isInitPwd have setters. All the other fields can be read but not changed
     * through this class.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
