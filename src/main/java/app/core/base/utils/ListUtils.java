/*
 * Returns a list's size, treating a null list as 0.
 */
package app.core.base.utils;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
