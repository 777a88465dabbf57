/*
 * Bundles an image id, a choice label, content text and a target class; the only constructor sets
 * all four, but the fields stay public and mutable.
 */
package com.solvotec.entity.join_leave;

public class ChoiceGroup {
    public int imageId;
    public String chioce;
    public String content;
    public Class intent_class;

    public ChoiceGroup(int imageId,String choice,String content,Class clas ){
        this.imageId = imageId;
        this.chioce = choice;
        this.content = content;
        this.intent_class = clas;
    }
}
