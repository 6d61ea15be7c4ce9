/*
 * Shows menus: switches the active menu, takes display states and reports the text grid size.
 */
package eu.elsavel.electronic.lcd.menu;

public interface LcdMenuHost<L extends LcdMenu<L>>
{
	public void enterMenu(L menu);
	
	public void setDisplayState(LcdDisplayState state);
	
	public int getDisplayCharsPerLine();
	public int getDisplayLines();
}
