package com.solvotec.entity.news;

import java.io.Serializable;
import java.util.List;

/**
 * Only brListEntity is Serializable. The outer class is not, so the whole object cannot be
 * serialized.
 */
public class PartyMInfo {//党支部信息


    /**
     * pbCreatedate : 11111
     * pbCreateuser : sdfsdfs
     * pbLeadername : sdf
     * pbMember : 1
     * pbName : 1111
     * pbNo : sdf
     * pbUpdatedate : 3333
     * pbUpdateuser : 3425
     * piNo : sdf
     * pmNo : sdf
     */

    public List<brListEntity> brList;
    /**
     * piBigindate : 111
     * piGeneraldate : sdf
     * piName : 213
     * piPropagandaname : sdfg
     * piSecretaryname : 32
     * piTissuename :
     */

    public String piBigindate;
    /**
     * Dates stay as the strings received and are not parsed.
     */
    public String piGeneraldate;
    public String piName;
    public String piPropagandaname;
    public String piSecretaryname;
    public String piTissuename;

    /**
     * Static, so entries can be created without an outer PartyMInfo.
     */
    public static class brListEntity implements Serializable{
        public String pbCreatedate;//创建时间
        public String pbCreateuser;
        public String pbLeadername;//领导人名字
        public String pbMember;//成员
        public String pbName;//支部名字
        public String pbNo;
        public String pbUpdatedate;
        public String pbUpdateuser;
        public String piNo;
        public String pmNo;
    }
}
