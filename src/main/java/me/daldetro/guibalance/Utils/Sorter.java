/*
 * Copies a name-to-balance map into a TreeMap ordered by balance, highest first.
 */
package me.daldetro.guibalance.Utils;

import java.util.HashMap;
import java.util.TreeMap;

public class Sorter {
	private HashMap<String, Double> map;
	public Sorter(HashMap<String, Double> map) {
		this.map = map;
	}
	public TreeMap<String, Double> get() {
		// Equal balances fall back to name order, so no two entries compare equal and collapse
		// into one.
		TreeMap<String, Double> sorted = new TreeMap<>((a, b) -> map.get(a).equals(map.get(b)) ? a.compareTo(b) : map.get(b).compareTo(map.get(a)));
		sorted.putAll(map);
		return sorted;
	}
}
