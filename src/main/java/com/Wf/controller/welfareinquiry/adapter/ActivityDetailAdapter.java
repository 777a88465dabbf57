package com.Wf.controller.welfareinquiry.adapter;

/**
 * Declared (never created) by MakeSureChoiceActivity for its unused ListView; that screen shows
 * the activity's products in its two tree lists instead.
 */
public class ActivityDetailAdapter {
}
