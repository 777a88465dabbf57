/*
 * Single callback fired when the pie chart view is slid.
 */
package com.Wf.common.PieChart;

/**
 * pieCharView滑动的回调
 *
 */
public interface OnPieChartSlideLinstener {
	void OnPieChartSlide();
}
