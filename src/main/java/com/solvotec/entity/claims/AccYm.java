/*
 * Holds one accounting-month record as plain public strings, with no checks or behaviour.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;

public class AccYm implements Serializable {
    public String mbp_sno;
    public String accYm;
    public String accTime;
    public String humbasAccym;
    public String dense_rank_number;
    public String assign_sno;
}
