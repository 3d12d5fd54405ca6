/*
 * Null-safe emptiness checks: strings go through Commons Lang, collections count null as empty, so
 * isNotEmpty of a null collection is false.
 */
package com.jalbefen.core.util;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 通用工具类
 */
public class CommonUtil {

	public static boolean isNotEmpty(String value) {
		return StringUtils.isNotEmpty(value);
	}

	public static boolean isEmpty(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isNotEmpty(Collection<?> collection) {
		return !isEmpty(collection);
	}

}
