/*
 * Wraps a single string field, data, in a serializable object.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;

public class PicUrl implements Serializable {
    public String data;
}
