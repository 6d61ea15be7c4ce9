/*
 * Holds the origin and an inverted flag that rendering instructions share; subclasses supply the
 * width, the height and the per-pixel test.
 */
package eu.elsavel.electronic.lcd.display;

public abstract class AbstractRenderingInstruction implements RenderingInstruction
{
	protected int x0;
	protected int y0;
	protected boolean inverted;
	
	public AbstractRenderingInstruction(int x0, int y0, boolean inverted)
	{
		this.x0 = x0;
		this.y0 = y0;
		this.inverted = inverted;
	}
	
	@Override
	public int getX0()
	{
		return x0;
	}

	@Override
	public int getY0()
	{
		return y0;
	}
}
