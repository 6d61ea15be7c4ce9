package eu.elsavel.interfaces.simple;

/**
 * Stand-in for the author's eu.elsavel.interfaces library, which can't be had here.
 */
public interface SimpleGet<R>
{
	public R get();
}
