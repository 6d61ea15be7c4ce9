package eu.elsavel.interfaces.simple.getBy;

/**
 * Stand-in for the author's eu.elsavel.interfaces library, which can't be had here.
 */
public interface GetBy1<R, P>
{
	public R getBy(P p);
}
