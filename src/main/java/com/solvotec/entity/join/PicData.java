/*
 * Holds a single file URL returned by a reply, as a string.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class PicData implements Serializable {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
