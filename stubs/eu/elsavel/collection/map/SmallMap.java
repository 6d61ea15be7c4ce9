package eu.elsavel.collection.map;

import java.util.HashMap;

/**
 * Stand-in for the author's eu.elsavel.collection library, which can't be had here: a plain
 * HashMap.
 */
public class SmallMap<K, V> extends HashMap<K, V>
{
}
