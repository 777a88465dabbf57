/*
 * Array-backed spinner adapter that draws both the selected item and each dropdown row with the
 * platform simple_spinner_item layout. It shows the string at that position in 18sp black text. A
 * recycled row is reused when one is passed in, and the text always comes from the array given at
 * construction.
 */
package com.Wf.controller.claims.information;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends ArrayAdapter<String> {
    private Context mContext;
    /**
     * The same array handed to the superclass; both view methods index into it directly by
     * position.
     */
    private String[] mStringArray;

    public SpinnerAdapter(Context context, String[] stringArray) {
        super(context, android.R.layout.simple_spinner_item, stringArray);
        mContext = context;
        mStringArray = stringArray;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView tv = (TextView) row.findViewById(android.R.id.text1);
        tv.setText(mStringArray[position]);
        tv.setTextSize(18f);
        tv.setTextColor(Color.BLACK);

        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            row = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView tv = (TextView) row.findViewById(android.R.id.text1);
        tv.setText(mStringArray[position]);
        tv.setTextSize(18f);
        tv.setTextColor(Color.BLACK);

        return row;
    }
}
