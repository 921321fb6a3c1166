// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	Map<?, ?> root = new HashMap<>();
	public Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for(Object value : get(path) instanceof List ? (List<?>) get(path) : list) list.add(value.toString());
		return list;
	}
}
