/*
 * Shows the fields of one meeting record that arrives as a serializable extra. Each field goes
 * into its own TextView, with null replaced by empty text so no view shows "null".
 */
package com.Wf.controller.news;

import android.os.Bundle;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.solvotec.entity.news.PartyMeetingInfo;

/**
 * 会议活动详情：显示 MeetingLifeActivity 传入的会议记录（extra "mSor"）
 */
public class MeetingDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        setBackTitle(getString(R.string.meeting_detail));

        PartyMeetingInfo.resultDataList meeting =
                (PartyMeetingInfo.resultDataList) getIntent().getSerializableExtra("mSor");
        // Without the extra, the method returns before any field is set, so the screen keeps the
        // layout's default texts.
        if (meeting == null) {
            return;
        }
        setText(R.id.meeting_title, meeting.mrTitle);
        setText(R.id.meeting_date, meeting.mrBegindate);
        setText(R.id.meeting_address, meeting.mrAddress);
        setText(R.id.meeting_reason, meeting.mrReason);
        setText(R.id.meeting_preside, meeting.mrPreside);
        setText(R.id.meeting_record, meeting.mrRecord);
        // Both counts pass through nonNull before formatting, because the format would otherwise
        // print the word null. For example, counts of "10" and null give the string built from
        // "10" and "".
        setText(R.id.meeting_num, getString(R.string.meeting_num_format, nonNull(meeting.mrShouldnum), nonNull(meeting.mrRealnum)));
        setText(R.id.meeting_attend, meeting.mrAttendlist);
        setText(R.id.meeting_absent, meeting.mrAbsentlist);
        setText(R.id.meeting_other, meeting.mrOtherName);
        setText(R.id.meeting_content, meeting.mrContent);
    }

    /**
     * Looks up the TextView by id and sets the text through nonNull, so every field shares the
     * same null handling.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(nonNull(text));
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
