/*
 * Holds one asset's file name and folder as a fixed pair that travels inside intents as a
 * Parcelable, written to and read back from the parcel in the same field order.
 */
package com.brivanix.localtheme100.applocktheme.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One theme asset: its file name and its folder, in the assets and under the theme root. */
public class ThemeFileEntity implements Parcelable {

    public final String fileName;
    public final String folder;

    public ThemeFileEntity(String fileName, String folder) {
        this.fileName = fileName;
        this.folder = folder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(folder);
    }

    public static final Creator<ThemeFileEntity> CREATOR = new Creator<ThemeFileEntity>() {
        @Override
        public ThemeFileEntity createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so the first read becomes fileName and the
            // second becomes folder, matching the order in writeToParcel.
            return new ThemeFileEntity(source.readString(), source.readString());
        }

        @Override
        public ThemeFileEntity[] newArray(int size) {
            return new ThemeFileEntity[size];
        }
    };
}
