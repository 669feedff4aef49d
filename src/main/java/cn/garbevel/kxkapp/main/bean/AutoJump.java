/*
 * Serializable value naming a place in the main screen to jump to: a top index, an optional child
 * index, a sub-topic name and a flag. The log-out flows in this code build one with index 0 and
 * child 1 and post it on the event bus.
 */
package cn.garbevel.kxkapp.main.bean;

import java.io.Serializable;

public class AutoJump implements Serializable {
    int index;
    /**
     * -1 means no child index; the no-argument constructor keeps this default, while the other two
     * constructors overwrite it.
     */
    int childIndex = -1;

    String subTopicName;
    boolean isNoFindTopicToFirst;

    public AutoJump() {
    }

    public int getChildIndex() {
        return childIndex;
    }

    public int getIndex() {
        return index;
    }

    public String getSubTopicName() {
        return subTopicName;
    }

    public boolean isNoFindTopicToFirst() {
        return isNoFindTopicToFirst;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNoFindTopicToFirst(boolean noFindTopicToFirst) {
        isNoFindTopicToFirst = noFindTopicToFirst;
    }

    public void setSubTopicName(String subTopicName) {
        this.subTopicName = subTopicName;
    }

    public AutoJump(int index, int childIndex) {
        this.index = index;
        this.childIndex = childIndex;
    }

    public AutoJump(int index, int childIndex, String subTopicName, boolean isNoFindTopicToFirst) {
        this.index = index;
        this.childIndex = childIndex;
        this.subTopicName = subTopicName;
        this.isNoFindTopicToFirst = isNoFindTopicToFirst;
    }
}
