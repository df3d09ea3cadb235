/*
 * One answer option holding an index, an options string and content text, which can be written to
 * and rebuilt from a Parcel. The Parcel constructor reads the three fields in exactly the order
 * writeToParcel writes them, so any added field must be written and read at the same position.
 */
package com.valvador.ericsson.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Answer implements Parcelable {
    private int index;
    private String options;
    private String content;

    public Answer() {
    }

    protected Answer(Parcel in) {
        index = in.readInt();
        options = in.readString();
        content = in.readString();
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getOptions() {
        return options;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(options);
        dest.writeString(content);
    }
}
