/*
 * Six string fields made Parcelable, so the bean can be written to an Android Parcel and rebuilt
 * from it; writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order.
 */
package com.solvotec.entity.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class AddItemListBean implements Parcelable {
    public String isForFemale1;
    public String isForFemale2;
    public String isForMale;
    public String itemCode;
    public String itemName;
    public String notAvailable;


    /**
     * Writes in a fixed sequence; changing the order here without the same change in the Parcel
     * constructor makes every later field read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isForFemale1);
        dest.writeString(this.isForFemale2);
        dest.writeString(this.isForMale);
        dest.writeString(this.itemCode);
        dest.writeString(this.itemName);
        dest.writeString(this.notAvailable);
    }

    public AddItemListBean() {
    }

    /**
     * Reads back in the order writeToParcel wrote; readString gives null for a field written as
     * null.
     */
    protected AddItemListBean(Parcel in) {
        this.isForFemale1 = in.readString();
        this.isForFemale2 = in.readString();
        this.isForMale = in.readString();
        this.itemCode = in.readString();
        this.itemName = in.readString();
        this.notAvailable = in.readString();
    }

    /**
     * Android requires this CREATOR to rebuild instances; newArray only allocates, leaving each
     * slot null.
     */
    public static final Parcelable.Creator<AddItemListBean> CREATOR = new Parcelable.Creator<AddItemListBean>() {
        @Override
        public AddItemListBean createFromParcel(Parcel source) {
            return new AddItemListBean(source);
        }

        @Override
        public AddItemListBean[] newArray(int size) {
            return new AddItemListBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
