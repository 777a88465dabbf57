/*
 * Wraps a list of AccYm records in one serializable object.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;
import java.util.List;

public class AccYmList implements Serializable {
    public List<AccYm> accYmList;
}
