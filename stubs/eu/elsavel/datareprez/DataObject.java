package eu.elsavel.datareprez;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the author's eu.elsavel.datareprez library, which can't be had here: keeps the
 * values put into it by key.
 */
public class DataObject
{
	protected final Map<String, Integer> ints = new HashMap<>();
	
	public void putInt(String key, int value)
	{
		ints.put(key, value);
	}
	
	public int optInt(String key, int defaultValue)
	{
		Integer ret = ints.get(key);
		return null == ret ? defaultValue : ret;
	}
}
