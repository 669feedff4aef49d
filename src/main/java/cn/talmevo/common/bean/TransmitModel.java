package cn.talmevo.common.bean;

import java.io.Serializable;

/** What a page is given through the "transmit_model" extra. */
public class TransmitModel implements Serializable {
}
