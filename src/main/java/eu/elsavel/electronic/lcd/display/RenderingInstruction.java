/*
 * Describes a pixel region by its origin, its size and a per-pixel set test.
 */
package eu.elsavel.electronic.lcd.display;

public interface RenderingInstruction
{
	public int getX0();
	public int getY0();
	
	public int getWidth();
	public int getHeight();
	
	public boolean isSet(int x, int y);
}
