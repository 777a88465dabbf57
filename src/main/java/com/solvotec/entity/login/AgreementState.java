package com.solvotec.entity.login;

import java.io.Serializable;

/**
 * state "0": the user agreement has not been accepted yet.
 */
public class AgreementState implements Serializable {

    private String state;

    public String getState() {
        return state;
    }
}
