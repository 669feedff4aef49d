/*
 * Holds one video topic (id, name, title, tag id) and carries it between screens as a Parcelable.
 * The outer classes only nest ListBean. writeToParcel writes the fields in the order int, string,
 * string, long, and the protected constructor reads them back in that same order. A field added
 * must sit at the same point in both, or every later read shifts and returns wrong values.
 */
package cn.garbevel.kxkapp.discover.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Video topics. The app builds its topic list itself (ContentSecondFragment); a topic travels to its
 * page as a Parcelable argument.
 */
public class TopicsInfoBean {

    public static class DataBean {

        public static class ListBean implements Parcelable {

            private int id;
            private String name;
            private String title;
            /**
             * Set through setTag_id and carried through the parcel; this class gives it no getter.
             */
            private long tag_id;

            /**
             * Used when the app builds topics itself and fills them in with the setters.
             */
            public ListBean() {
            }

            protected ListBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                title = in.readString();
                tag_id = in.readLong();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(title);
                dest.writeLong(tag_id);
            }

            @Override
            public int describeContents() {
                // 0 because the parcel holds no file descriptors.
                return 0;
            }

            /**
             * Android finds this field by its name to rebuild a ListBean from a parcel, so it must
             * stay public, static and named CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTag_id(long tag_id) {
                this.tag_id = tag_id;
            }
        }
    }
}
