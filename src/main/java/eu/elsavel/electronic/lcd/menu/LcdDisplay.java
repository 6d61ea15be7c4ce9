/*
 * Minimal pixel display that clears the screen and sets single pixels.
 */
package eu.elsavel.electronic.lcd.menu;

public interface LcdDisplay
{
	public void clear();
	
	public void setPixel(int x, int y);
}
