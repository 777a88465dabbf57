/*
 * Pairs a humbasNo with a checkCode as public serializable strings.
 */
package com.solvotec.entity.login;

import java.io.Serializable;

public class RegisterUserInfo implements Serializable{
    public String humbasNo;
    public String checkCode;
}
