/*
 * Serializable holder for one content string that is public and also settable through setContent;
 * toString gives EntrantContent{content='...'}, showing 'null' when unset.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

/**
 * 批量入职人员简述的实体
 *
 */

public class EntrantContent implements Serializable {
    private static final long serialVersionUID = -3229975618134493363L;
    public String content;


    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public String toString() {
        return "EntrantContent{" +
                "content='" + content + '\'' +
                '}';
    }
}
