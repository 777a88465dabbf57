/*
 * Carries one int type code; this class gives no meaning to its values.
 */
package com.solvotec.entity.event;

public class InvoiceEditEvent {

    public int type;

    public InvoiceEditEvent(int type) {
        this.type = type;
    }
}
