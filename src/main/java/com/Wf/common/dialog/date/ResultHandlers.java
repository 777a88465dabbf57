/*
 * Callback that receives the list of TimeItem ranges a picker produces.
 */
package com.Wf.common.dialog.date;

import java.util.List;

public interface ResultHandlers {
    public void handle(List<TimeItem> time);
}
