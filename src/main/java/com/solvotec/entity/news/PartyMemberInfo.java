/*
 * Holds one member's profile as public strings, with the join dates and promise text kept as
 * unparsed text.
 */
package com.solvotec.entity.news;

public class PartyMemberInfo {//党员简介


    public String pmName;
    public String pmSex;
    public String pmPost;
    public String eDucation;
    public String pmBirthday;

    /**
     * pmJoinpartydate : 2009-09-25 00:00:00
     * pmJoindivisiondate : 2002-01-01 00:00:00
     * promise : 2222222
     */

    public String pmJoinpartydate;
    public String pmJoindivisiondate;
    public String promise;
}
