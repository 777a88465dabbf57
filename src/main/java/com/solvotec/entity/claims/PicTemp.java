/*
 * Extends Bill with device-side upload state for one picture: repeat and uploaded flags, a uri
 * string, a uuid and a file number.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;

public class PicTemp extends Bill implements Serializable {
    /**
     * Separate from BillBean's isRepeat; the two types share no flags.
     */
    public boolean isRepeat;
    public boolean isUpload;//是否上传

    public String uriStr;
    public String uuid;//唯一标识符

    public String fileNo;

    /**
     * Omits isUpload, uuid, fileNo and the inherited pic_sno.
     */
    @Override
    public String toString() {
        return "PicTemp{" +
                "uriStr='" + uriStr + '\'' +
                ", isRepeat=" + isRepeat +
                ", pic_type='" + pic_type + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", see_doctordate='" + see_doctordate + '\'' +
                ", apply_fee='" + apply_fee + '\'' +
                '}';
    }
}
