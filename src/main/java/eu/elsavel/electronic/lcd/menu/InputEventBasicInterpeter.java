/*
 * Decides whether an input event asks for a display refresh.
 */
package eu.elsavel.electronic.lcd.menu;

import eu.elsavel.electronic.lcd.menu.input.InputEvent;

public interface InputEventBasicInterpeter
{
	public boolean isRefresh(InputEvent e);
}
