/*
 * Bundles an image id, choice text, content text and a Class to open, all set through the single
 * constructor yet still public and writable.
 */
package com.Wf.entity.join_leave;

public class ChoiceGroup {
    public int imageId;
    public String chioce;
    public String content;
    public Class intent_class;
    public ChoiceGroup(int imageId, String chioce, String content, Class intent_class) {
        this.imageId = imageId;
        this.chioce = chioce;
        this.content = content;
        this.intent_class = intent_class;
    }
}
