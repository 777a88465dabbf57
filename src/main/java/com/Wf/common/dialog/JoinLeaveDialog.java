/*
 * Confirm dialog that asks the user to finish joining or leaving steps, driven by a state code
 * from 1 to 6. init relabels the buttons, hides the title, registers this object as the inherited
 * listener and picks the message: states 1-4 get the joining message, 5-6 the leaving one, and
 * anything else a combined one. OK opens the screen for the state through
 * HomeActivity.presentController and passes the state as an extra; states outside 1-6 open
 * nothing. Cancel does nothing.
 */
package com.Wf.common.dialog;

import android.content.Intent;
import android.view.View;

import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.join_leave.join.FormSubmitActivity;
import com.Wf.controller.join_leave.join.JoinExplainActivity;
import com.Wf.controller.join_leave.join.JoinStateActivity;
import com.Wf.controller.join_leave.join.JoinSuccessActivity;
import com.Wf.controller.join_leave.leave.LeaveHandleActivity;
import com.Wf.controller.join_leave.leave.LeaveSubmitedActivity;

public class JoinLeaveDialog extends BaseConfirmDialog implements ConfirmDialogBtnClickListener {

    private final HomeActivity mActivity;
    private int mJoinAndLeaveState;

    public JoinLeaveDialog(HomeActivity activity, int joinAndLeaveState) {
        super(activity);
        this.mActivity = activity;
        this.mJoinAndLeaveState = joinAndLeaveState;
    }

    @Override
    protected void init() {
        tvConfirmOk.setText("立即办理");
        tvConfirmCancel.setText("稍后");
        tvConfirmTitle.setVisibility(View.GONE);
        // The constructor passes no listener to the superclass, so the inherited listener is
        // pointed at this dialog's own callbacks here.
        listener = this;
        String message;
        // States 1-4 share the joining message and 5-6 the leaving message; any other value, such
        // as 0, gets the combined text.
        switch (mJoinAndLeaveState) {
            case 1:
            case 2:
            case 3:
            case 4:
                message = "您还未完成入职手续，是否在线办理";
                break;
            case 5:
            case 6:
                message = "您还未完成离职手续，是否在线办理";
                break;
            default:
                message = "您还未完成入离职手续，是否在线办理";
        }
        tvConfirmContent.setText(message);
    }


    @Override
    public void onOKBtnClick() {
        Intent intent = new Intent();
        // The state goes along under the joinAndLeaveState key for every target screen.
        intent.putExtra("joinAndLeaveState", mJoinAndLeaveState);
        // No default branch: a state outside 1-6 starts no activity.
        switch (mJoinAndLeaveState) {
            case 1:
                mActivity.presentController(JoinExplainActivity.class, intent);
                break;
            case 2:
                mActivity.presentController(FormSubmitActivity.class, intent);
                break;
            case 3:
                mActivity.presentController(JoinStateActivity.class, intent);
                break;
            case 4:
                mActivity.presentController(JoinSuccessActivity.class, intent);
                break;
            case 5:
                mActivity.presentController(LeaveHandleActivity.class, intent);
                break;
            case 6:
                mActivity.presentController(LeaveSubmitedActivity.class, intent);
                break;
        }
    }

    @Override
    public void onCancelBtnClick() {

    }
}
