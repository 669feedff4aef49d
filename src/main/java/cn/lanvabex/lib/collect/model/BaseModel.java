package cn.lanvabex.lib.collect.model;

/**
 * Base of the models the library uploads.
 */
public class BaseModel {
}
