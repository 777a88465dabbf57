/*
 * Wraps an mp value and a mail value under a single data object, both kept as text.
 */
package com.solvotec.entity.security;

import java.io.Serializable;

public class IdentityAuthentication implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String mp;
        private String mail;

        public String getMp() {
            return mp;
        }

        public String getMail() {
            return mail;
        }
    }
}
