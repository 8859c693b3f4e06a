/*
 * Carries one content bundle's identifiers, version, build number, bundle URL, extra properties
 * and SOABoxType, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types, since the
 * Parcel holds no field names.
 */
package com.android.business.entity.soa;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class SOABoxContentInfo implements Parcelable {

    /**
     * Ordinals are what gets parceled and what getValue matches, so reordering the constants
     * changes how stored ints read back.
     */
    public enum SOABoxType {
        kFlutter,
        kReactNative,
        kWebApp,
        kHybrid
    }

    public String projectId;
    public String appId;
    public String version;

    public String icon;
    public long buildVersion;
    public String name;
    public String describe;
    public String bundleURL;
    public HashMap properties;
    public SOABoxType type;

    /**
     * Looks up a constant by ordinal: 1 gives kReactNative, while any unmatched int such as 7 or
     * -1 falls back to kWebApp.
     */
    public static SOABoxType getValue(int value) {
        SOABoxType[] value2 = SOABoxType.values();
        for (SOABoxType t : value2) {
            if (t.ordinal() == value) return t;
        }
        return SOABoxType.kWebApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.projectId);
        dest.writeString(this.appId);
        dest.writeString(this.version);
        dest.writeString(this.icon);
        dest.writeLong(this.buildVersion);
        dest.writeString(this.name);
        dest.writeString(this.describe);
        dest.writeString(this.bundleURL);
        dest.writeMap(this.properties);
        // type must be set before writing, because its ordinal is taken here.
        dest.writeInt(this.type.ordinal());
    }

    public SOABoxContentInfo() {
    }

    protected SOABoxContentInfo(Parcel in) {
        this.projectId = in.readString();
        this.appId = in.readString();
        this.version = in.readString();
        this.icon = in.readString();
        this.buildVersion = in.readLong();
        this.name = in.readString();
        this.describe = in.readString();
        this.bundleURL = in.readString();
        this.properties = in.readHashMap(HashMap.class.getClassLoader());
        // Indexes values() directly, so unlike getValue, an int outside the constant range throws
        // here instead of defaulting.
        this.type = SOABoxType.values()[in.readInt()];
    }

    public static final Parcelable.Creator<SOABoxContentInfo> CREATOR = new Parcelable.Creator<SOABoxContentInfo>() {
        @Override
        public SOABoxContentInfo createFromParcel(Parcel source) {
            return new SOABoxContentInfo(source);
        }

        @Override
        public SOABoxContentInfo[] newArray(int size) {
            return new SOABoxContentInfo[size];
        }
    };
}
