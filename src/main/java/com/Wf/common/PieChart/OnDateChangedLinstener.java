/*
 * Listener receiving a new start and end time as strings.
 */
package com.Wf.common.PieChart;

public interface OnDateChangedLinstener {
	public void onDateChanged(String startime,String endtime);
}
