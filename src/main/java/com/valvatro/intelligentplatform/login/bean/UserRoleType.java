package com.valvatro.intelligentplatform.login.bean;

import java.io.Serializable;

/**
 * The user's role as the login answer gives it; sequence maps to UserRoleEnum.
 */
public class UserRoleType implements Serializable {
    /**
     * There is no setter here; sequence stays 0 unless it is filled in from the login answer.
     */
    private int sequence;

    public int getSequence() {
        return sequence;
    }
}
