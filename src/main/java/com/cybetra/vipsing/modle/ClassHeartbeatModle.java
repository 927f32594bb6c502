/*
 * Serializable heartbeat message naming a user, their type and name, a class, and event and course
 * type codes.
 */
package com.cybetra.vipsing.modle;

import java.io.Serializable;

public class ClassHeartbeatModle implements Serializable {

    public String userId;
    public int userType;
    public String userName;
    public String classId;
    public int eventType;
    public int courseType;

    /**
     * Builds a one-line dump in which String fields are wrapped in single quotes, so a null one
     * prints as userId='null', while int fields print bare.
     */
    @Override
    public String toString() {
        return "ClassHeartbeatModle{" +
                "userId='" + userId + '\'' +
                ", userType=" + userType +
                ", userName='" + userName + '\'' +
                ", classId='" + classId + '\'' +
                ", eventType=" + eventType +
                ", courseType=" + courseType +
                '}';
    }
}
