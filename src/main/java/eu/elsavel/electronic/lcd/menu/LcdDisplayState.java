package eu.elsavel.electronic.lcd.menu;

/**
 * The text a menu hands its host to show: one String a display line, top line first.
 */
public class LcdDisplayState
{
	protected final String[] lines;
	
	public LcdDisplayState(String... lines)
	{
		// Kept as passed, not copied, so later changes to the array show through getLines.
		this.lines = lines;
	}
	
	public String[] getLines()
	{
		return lines;
	}
}
