/*
 * Holds a recommendation response as plain data. The top-level object carries one DataBean, which
 * pairs an AbBean of ten string settings with a list of ListBean entries. AbBean, ListBean and
 * UserBean implement Parcelable so they can pass through Android Parcels. Each one writes its
 * fields in writeToParcel in exactly the order its Parcel constructor reads them back. Nested
 * objects are only partly carried across a parcel: ListBean writes neither favor nor user, and
 * UserBean does not write honor_map, so those references are null in a copy rebuilt from a parcel.
 * FavorBean is Serializable, while HonorMapBean and UserRankBean implement neither interface.
 */
package cn.garbevel.kxkapp.discover.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.talmevo.common.base.NetResultBase;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose only field of its own is data; everything else it exposes comes from
 * NetResultBase.
 */
public class RecommendBean extends NetResultBase {

    /**
     * Null until setData stores a value, so callers of getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Parcelable itself; only its AbBean and the ListBean elements of list can be written to a
     * Parcel, one by one.
     */
    public static class DataBean {

        private AbBean ab;

        private List<ListBean> list;

        public AbBean getAb() {
            return ab;
        }

        public void setAb(AbBean ab) {
            this.ab = ab;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it are seen by
         * this object; null if never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Ten string fields, all carried through a Parcel. The Parcel constructor and
         * writeToParcel must name them in the same sequence.
         */
        public static class AbBean implements Parcelable {
            private String app_batch_size;
            private String app_dispatch;
            private String app_feature;
            private String app_filter;
            private String app_history;
            private String app_insert;
            private String app_rank;
            private String app_recall;
            private String app_sort;
            private String scene_name;

            /**
             * Reads the ten strings in the sequence writeToParcel writes them. A Parcel holds
             * values by position only, so adding, removing or reordering a field on one side but
             * not the other shifts every later value into the wrong field. This is the only
             * constructor, so code outside the package and subclasses gets an AbBean through
             * CREATOR.
             */
            protected AbBean(Parcel in) {
                app_batch_size = in.readString();
                app_dispatch = in.readString();
                app_feature = in.readString();
                app_filter = in.readString();
                app_history = in.readString();
                app_insert = in.readString();
                app_rank = in.readString();
                app_recall = in.readString();
                app_sort = in.readString();
                scene_name = in.readString();
            }

            /**
             * Factory Android uses to rebuild AbBean objects from a Parcel; createFromParcel only
             * delegates to the Parcel constructor.
             */
            public static final Creator<AbBean> CREATOR = new Creator<AbBean>() {
                @Override
                public AbBean createFromParcel(Parcel in) {
                    return new AbBean(in);
                }

                @Override
                public AbBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null; callers
                    // fill it.
                    return new AbBean[size];
                }
            };

            public String getApp_batch_size() {
                return app_batch_size;
            }

            public void setApp_batch_size(String app_batch_size) {
                this.app_batch_size = app_batch_size;
            }

            public String getApp_dispatch() {
                return app_dispatch;
            }

            public void setApp_dispatch(String app_dispatch) {
                this.app_dispatch = app_dispatch;
            }

            public String getApp_feature() {
                return app_feature;
            }

            public void setApp_feature(String app_feature) {
                this.app_feature = app_feature;
            }

            public String getApp_filter() {
                return app_filter;
            }

            public void setApp_filter(String app_filter) {
                this.app_filter = app_filter;
            }

            public String getApp_history() {
                return app_history;
            }

            public void setApp_history(String app_history) {
                this.app_history = app_history;
            }

            public String getApp_insert() {
                return app_insert;
            }

            public void setApp_insert(String app_insert) {
                this.app_insert = app_insert;
            }

            public String getApp_rank() {
                return app_rank;
            }

            public void setApp_rank(String app_rank) {
                this.app_rank = app_rank;
            }

            public String getApp_recall() {
                return app_recall;
            }

            public void setApp_recall(String app_recall) {
                this.app_recall = app_recall;
            }

            public String getApp_sort() {
                return app_sort;
            }

            public void setApp_sort(String app_sort) {
                this.app_sort = app_sort;
            }

            public String getScene_name() {
                return scene_name;
            }

            public void setScene_name(String scene_name) {
                this.scene_name = scene_name;
            }

            @Override
            public int describeContents() {
                // Returns 0, meaning the flattened data holds no file descriptors, which fits
                // since only strings are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // The flags argument i is not consulted. The writes run from app_batch_size to
                // scene_name, the same order the constructor reads.
                parcel.writeString(app_batch_size);
                parcel.writeString(app_dispatch);
                parcel.writeString(app_feature);
                parcel.writeString(app_filter);
                parcel.writeString(app_history);
                parcel.writeString(app_insert);
                parcel.writeString(app_rank);
                parcel.writeString(app_recall);
                parcel.writeString(app_sort);
                parcel.writeString(scene_name);
            }
        }

        /**
         * One recommended item with 26 fields. The 24 primitives and strings go through the
         * parcel, while the object references favor and user do not.
         */
        public static class ListBean implements Parcelable {
            /**
             * album_id, qid and t are longs and use writeLong and readLong; the other numeric
             * fields are ints and use the int calls, so changing a field's type means changing
             * both parcel methods at the same position.
             */
            private long album_id;
            private int album_type;
            private String coin;
            private int comment_count;
            private String comment_count_f;
            private String cover_watermark;
            private int du;
            /**
             * Not written by writeToParcel nor read by the Parcel constructor, so a ListBean
             * rebuilt through CREATOR has favor null.
             */
            private FavorBean favor;
            private int front_render;
            private int hide_u;
            private boolean hide_user;
            private int id;
            private String lid;
            private long qid;
            private String serial_id;
            private long t;
            private String title;
            private int tpl_id;
            private String url;

            /**
             * Likewise left out of the parcel; a ListBean rebuilt through CREATOR has user null
             * even if the original had one.
             */
            private UserBean user;
            private String v_count;
            private String v_url;
            private int vh;
            private String vid;
            private int views;
            private int vw;

            /**
             * Reads 24 values in writeToParcel order. Each read call (readLong, readInt,
             * readString, readByte) must match the write type used at that same position. For
             * example, album_id is a long and album_type an int, so swapping them on one side
             * misreads both and everything after.
             */
            protected ListBean(Parcel in) {
                album_id = in.readLong();
                album_type = in.readInt();
                coin = in.readString();
                comment_count = in.readInt();
                comment_count_f = in.readString();
                cover_watermark = in.readString();
                du = in.readInt();
                front_render = in.readInt();
                hide_u = in.readInt();
                // The boolean travels as one byte; any nonzero byte reads back as true, so the 1
                // written for true and the 0 for false round-trip exactly.
                hide_user = in.readByte() != 0;
                id = in.readInt();
                lid = in.readString();
                qid = in.readLong();
                serial_id = in.readString();
                t = in.readLong();
                title = in.readString();
                tpl_id = in.readInt();
                url = in.readString();
                v_count = in.readString();
                v_url = in.readString();
                vh = in.readInt();
                vid = in.readString();
                views = in.readInt();
                vw = in.readInt();
            }

            /**
             * Factory Android uses to rebuild ListBean objects; createFromParcel delegates to the
             * Parcel constructor, which leaves favor and user unset.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // New array of the given size with every slot null.
                    return new ListBean[size];
                }
            };

            public long getAlbum_id() {
                return album_id;
            }

            public void setAlbum_id(long album_id) {
                this.album_id = album_id;
            }

            public int getAlbum_type() {
                return album_type;
            }

            public void setAlbum_type(int album_type) {
                this.album_type = album_type;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public int getComment_count() {
                return comment_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public String getComment_count_f() {
                return comment_count_f;
            }

            public void setComment_count_f(String comment_count_f) {
                this.comment_count_f = comment_count_f;
            }

            public String getCover_watermark() {
                return cover_watermark;
            }

            public void setCover_watermark(String cover_watermark) {
                this.cover_watermark = cover_watermark;
            }

            public int getDu() {
                return du;
            }

            public void setDu(int du) {
                this.du = du;
            }

            public FavorBean getFavor() {
                return favor;
            }

            public void setFavor(FavorBean favor) {
                this.favor = favor;
            }

            public int getFront_render() {
                return front_render;
            }

            public void setFront_render(int front_render) {
                this.front_render = front_render;
            }

            public int getHide_u() {
                return hide_u;
            }

            public void setHide_u(int hide_u) {
                this.hide_u = hide_u;
            }

            public boolean isHide_user() {
                return hide_user;
            }

            public void setHide_user(boolean hide_user) {
                this.hide_user = hide_user;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public long getQid() {
                return qid;
            }

            public void setQid(long qid) {
                this.qid = qid;
            }

            public String getSerial_id() {
                return serial_id;
            }

            public void setSerial_id(String serial_id) {
                this.serial_id = serial_id;
            }

            public long getT() {
                return t;
            }

            public void setT(long t) {
                this.t = t;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTpl_id() {
                return tpl_id;
            }

            public void setTpl_id(int tpl_id) {
                this.tpl_id = tpl_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getV_count() {
                return v_count;
            }

            public void setV_count(String v_count) {
                this.v_count = v_count;
            }

            public String getV_url() {
                return v_url;
            }

            public void setV_url(String v_url) {
                this.v_url = v_url;
            }

            public int getVh() {
                return vh;
            }

            public void setVh(int vh) {
                this.vh = vh;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public int getVw() {
                return vw;
            }

            public void setVw(int vw) {
                this.vw = vw;
            }

            @Override
            public int describeContents() {
                // Returns 0 because only primitives and strings are flattened, with no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Writes the same 24 values the constructor reads, in the same order and with
                // matching types. The flags argument i is ignored, and favor and user are not
                // written.
                parcel.writeLong(album_id);
                parcel.writeInt(album_type);
                parcel.writeString(coin);
                parcel.writeInt(comment_count);
                parcel.writeString(comment_count_f);
                parcel.writeString(cover_watermark);
                parcel.writeInt(du);
                parcel.writeInt(front_render);
                parcel.writeInt(hide_u);
                // Encodes hide_user as 1 or 0 to match the readByte() != 0 test in the
                // constructor.
                parcel.writeByte((byte) (hide_user ? 1 : 0));
                parcel.writeInt(id);
                parcel.writeString(lid);
                parcel.writeLong(qid);
                parcel.writeString(serial_id);
                parcel.writeLong(t);
                parcel.writeString(title);
                parcel.writeInt(tpl_id);
                parcel.writeString(url);
                parcel.writeString(v_count);
                parcel.writeString(v_url);
                parcel.writeInt(vh);
                parcel.writeString(vid);
                parcel.writeInt(views);
                parcel.writeInt(vw);
            }

            /**
             * Serializable rather than Parcelable, and never written by ListBean.writeToParcel.
             * has_favor is an int, not a boolean, so callers decide how its values map to a yes or
             * no.
             */
            public static class FavorBean implements Serializable {
                private int has_favor;
                private int total;
                private String total_f;

                public int getHas_favor() {
                    return has_favor;
                }

                public void setHas_favor(int has_favor) {
                    this.has_favor = has_favor;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public String getTotal_f() {
                    return total_f;
                }

                public void setTotal_f(String total_f) {
                    this.total_f = total_f;
                }
            }

            /**
             * Parcels four of its five fields: account_type, hurl, mid and nick. honor_map is
             * neither written nor read, so it is null after a round trip.
             */
            public static class UserBean implements Parcelable {
                private int account_type;
                private String hurl;
                private int mid;
                private String nick;

                private HonorMapBean honor_map;

                /**
                 * Reads account_type, hurl, mid, nick in that order, matching writeToParcel; as
                 * with the other beans, this Parcel constructor is the only one.
                 */
                protected UserBean(Parcel in) {
                    account_type = in.readInt();
                    hurl = in.readString();
                    mid = in.readInt();
                    nick = in.readString();
                }

                /**
                 * Factory Android uses to rebuild UserBean objects from a Parcel by calling the
                 * Parcel constructor.
                 */
                public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                    @Override
                    public UserBean createFromParcel(Parcel in) {
                        return new UserBean(in);
                    }

                    @Override
                    public UserBean[] newArray(int size) {
                        return new UserBean[size];
                    }
                };

                public int getAccount_type() {
                    return account_type;
                }

                public void setAccount_type(int account_type) {
                    this.account_type = account_type;
                }

                public String getHurl() {
                    return hurl;
                }

                public void setHurl(String hurl) {
                    this.hurl = hurl;
                }

                public int getMid() {
                    return mid;
                }

                public void setMid(int mid) {
                    this.mid = mid;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public HonorMapBean getHonor_map() {
                    return honor_map;
                }

                public void setHonor_map(HonorMapBean honor_map) {
                    this.honor_map = honor_map;
                }

                @Override
                public int describeContents() {
                    // Returns 0 since only ints and strings are flattened.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    // Write order account_type, hurl, mid, nick must stay identical to the read
                    // order in the Parcel constructor; the flags argument i is unused.
                    parcel.writeInt(account_type);
                    parcel.writeString(hurl);
                    parcel.writeInt(mid);
                    parcel.writeString(nick);
                }

                /**
                 * Holds a list of UserRankBean entries; it implements neither Parcelable nor
                 * Serializable and is not part of UserBean's parcel.
                 */
                public static class HonorMapBean {

                    private List<UserRankBean> user_rank;

                    /**
                     * Returns the stored list reference, not a copy; null if never set.
                     */
                    public List<UserRankBean> getUser_rank() {
                        return user_rank;
                    }

                    public void setUser_rank(List<UserRankBean> user_rank) {
                        this.user_rank = user_rank;
                    }

                    /**
                     * Plain holder of two strings, desc and pic_url, and two ints, h and w, with
                     * no parceling or serialization interface.
                     */
                    public static class UserRankBean {
                        private String desc;
                        private int h;
                        private String pic_url;
                        private int w;

                        public String getDesc() {
                            return desc;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        public int getH() {
                            return h;
                        }

                        public void setH(int h) {
                            this.h = h;
                        }

                        public String getPic_url() {
                            return pic_url;
                        }

                        public void setPic_url(String pic_url) {
                            this.pic_url = pic_url;
                        }

                        public int getW() {
                            return w;
                        }

                        public void setW(int w) {
                            this.w = w;
                        }
                    }
                }
            }

        }
    }
}
