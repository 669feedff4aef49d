/*
 * ret has no setter in this class, so an unfilled model reads 0, which is not success.
 */
package cn.lanvabex.lib.collect.model;

/**
 * Common part of the collect server's answers; ret 1 means success.
 */
public class BaseResponseModel {
    private int ret;

    public int getRet() {
        return ret;
    }
}
