/*
 * A plain row holder. id and time default to 0 and params and extras to null until filled.
 */
package cn.lanvabex.lib.collect.db;

/**
 * One recorded event as stored in CollectDatabase: params and extras are kept as JSON text.
 */
public class CollectInfo {
    /**
     * The database's autoincrement id. It is set only on rows read back and stays 0 on rows built
     * for insertion.
     */
    public long id;
    public String eventCode;
    public String params;
    public String extras;
    public long time;

    @Override
    public String toString() {
        return "CollectInfo{" +
                "id=" + id +
                ", eventCode='" + eventCode + '\'' +
                ", params=" + params +
                ", extras=" + extras +
                ", time=" + time +
                '}';
    }
}
