/*
 * Stores the tag under the fixed key user_tag in KvHelper's default file; a null tag removes it.
 */
package cn.talmevo.common.tag;

import android.content.Context;

import lib.base.data.kv.KvHelper;

/**
 * Keeps the user's group tag (for example "mid%7") in the key-value store.
 */
public class TagHelper {
    public static void setTag(Context context, String tag) {
        KvHelper.put("user_tag", tag);
    }
}
