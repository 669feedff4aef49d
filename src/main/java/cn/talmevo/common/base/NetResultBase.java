/*
 * Gives server answers a shared status field that subclasses inherit, with a success test built on
 * it.
 */
package cn.talmevo.common.base;

/**
 * Base of the server's JSON answers: ret is 1 on success. Subclasses declare their own data and msg.
 */
public class NetResultBase {

    private int ret;

    public int getRet() {
        return ret;
    }

    public boolean isSuccess() {
        return ret == 1;
    }
}
