package com.Wf.common.timeselector;

/**
 * 时间选择结果，格式 "yyyy-MM-dd HH:mm"
 */
public interface ResultHandler {
    void handle(String time);
}
