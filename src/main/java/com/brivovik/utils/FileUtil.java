package com.brivovik.utils;

/**
 * Paths appended to a block explorer address.
 */
public class FileUtil {

    /**
     * The transaction page: explorer address + URL_TRANSFERHASH + transaction hash.
     */
    public static final String URL_TRANSFERHASH = "/tx/";
}
