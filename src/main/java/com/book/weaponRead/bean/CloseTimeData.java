/*
 * A title and id pair that Android can pass between components as a Parcelable.
 */
package com.book.weaponRead.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseTimeData  implements Parcelable{
    public String title;
    public String id ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads title first and then id.
        // Swapping the order on only one side would swap the two values.
        dest.writeString(this.title);
        dest.writeString(this.id);
    }

    public CloseTimeData() {
    }

    public CloseTimeData(String title, String id) {
        this.title = title;
        this.id = id;
    }

    protected CloseTimeData(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
    }

    /**
     * The Android framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CloseTimeData> CREATOR = new Parcelable.Creator<CloseTimeData>() {
        @Override
        public CloseTimeData createFromParcel(Parcel source) {
            return new CloseTimeData(source);
        }

        @Override
        public CloseTimeData[] newArray(int size) {
            return new CloseTimeData[size];
        }
    };
}
