// Stand-in for Tiny's FileResult (com.zxy.tiny.common): outcome of compressing into a file.
package com.zxy.tiny.common;

/**
 * outfile is the path of the compressed copy, or null when compressing failed.
 */
public class FileResult {
    public boolean success;
    public String outfile;
}
