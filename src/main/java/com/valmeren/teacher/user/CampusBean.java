/*
 * Campus returned by the code check; BindSchoolActivity binds by campusCode.
 */
package com.valmeren.teacher.user;

public class CampusBean {
    public String campusCode;
    public String campusName;
}
