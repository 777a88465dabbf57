/*
 * Declares a Serializable type with no fields, so an instance carries no data.
 */
package com.solvotec.entity.security;

import java.io.Serializable;

public class SecurityDetailBean implements Serializable {
}
