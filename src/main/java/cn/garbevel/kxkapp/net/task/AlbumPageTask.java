/*
 * Requests an album page from ServerConfig.ACCOUNT_BASE plus a fixed path, keyed by topic id and
 * name, and returns a RecommendBean.
 */
package cn.garbevel.kxkapp.net.task;

import cn.garbevel.kxkapp.discover.bean.RecommendBean;
import cn.garbevel.kxkapp.utils.ImageUrlUtils;
import cn.talmevo.common.config.ServerConfig;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

public class AlbumPageTask
        extends JSONHttpTask<RecommendBean> {


    public AlbumPageTask(int topicId, String topicName, long tagId, NetCallback<RecommendBean> callback) {
        super(ServerConfig.ACCOUNT_BASE + "/v1/fireAlbum/pageFireAlbums", callback);
        // tag_id is added only when tagId is above 0, so passing 0 or a negative value leaves it
        // out.
        if (tagId > 0) addParams("tag_id", tagId);
        addParams("topic_id", topicId);
        addParams("topic_name", topicName);
        // The share size is fixed at 300 by 240, and h_qs uses an 80x80 thumbnail string.
        addParams("share_width", 300);
        addParams("share_height", 240);
        addParams("qs", ImageUrlUtils.getCoverThumbnailUrl());
        addParams("h_qs", ImageUrlUtils.buildThumbnailUrl("80x80"));
    }
}
