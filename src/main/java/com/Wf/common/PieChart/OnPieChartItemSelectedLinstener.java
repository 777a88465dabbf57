/*
 * Listener told of pie slice selection with its details, and of trigger clicks.
 */
package com.Wf.common.PieChart;

public interface OnPieChartItemSelectedLinstener {
	public void onPieChartItemSelected(PieChartView pieChartView, int position,String itemname,
											  float itemcount,float itempercent, boolean itemSelected,float lastEndpointAngle);
	void onTriggerClicked();
}
