/*
 * A mutable holder whose setters keep the given list and map references as they are, without
 * copying them.
 */
package cn.lanvabex.lib.collect.model;

import java.util.List;
import java.util.Map;

/**
 * The experiments already handed out and their report map, kept in the key-value store.
 */
public class AbTestLocalModel {
    private List<AbTestListMode.DataBean.ExpsBean> data;
    private Map<String, Object> reportAbMap;

    public List<AbTestListMode.DataBean.ExpsBean> getData() {
        return data;
    }

    public void setData(List<AbTestListMode.DataBean.ExpsBean> data) {
        this.data = data;
    }

    public void setReportAbMap(Map<String, Object> reportAbMap) {
        this.reportAbMap = reportAbMap;
    }
}
