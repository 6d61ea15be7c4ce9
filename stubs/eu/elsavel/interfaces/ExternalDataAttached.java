package eu.elsavel.interfaces;

import java.util.Map;

/**
 * Stand-in for the author's eu.elsavel.interfaces library, which can't be had here.
 */
public interface ExternalDataAttached
{
	public Map<String, Object> getExtraDataMap();
}
