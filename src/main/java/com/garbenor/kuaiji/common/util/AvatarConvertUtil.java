/*
 * Picks the avatar URL out of a photos value that holds either a single URL or a JSON array of
 * URLs.
 */
package com.garbenor.kuaiji.common.util;

import java.util.List;

/**
 * Turns a user's photos value (a JSON list of URLs) into the avatar URL: the first photo.
 */
public class AvatarConvertUtil {
    public static String convert(String photos) {
        if (StringUtil.empty(photos)) {
            return "";
        }
        // A value that doesn't start with '[' counts as one URL and is returned as is. A malformed
        // array gets null from JsonUtil, and so does an empty one.
        if (!photos.trim().startsWith("[")) {
            return photos;
        }
        List<String> list = JsonUtil.fromJsonToList(photos);
        if (list == null || list.isEmpty()) {
            return "";
        }
        return list.get(0);
    }
}
