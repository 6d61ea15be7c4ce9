package eu.elsavel.math;

/**
 * Stand-in for the author's eu.elsavel.math library, which can't be had here.
 */
public class MathTools
{
	/**
	 * Where max is below min, min wins.
	 */
	public static int clamp(int min, int value, int max)
	{
		return Math.max(min, Math.min(value, max));
	}
}
