/*
 * Classifies input events as directions, select or back; the menus' publish methods test these to
 * choose an action.
 */
package eu.elsavel.electronic.lcd.menu;

import eu.elsavel.electronic.lcd.menu.input.InputEvent;

public interface InputEventNavigationInterpreter
{
	public boolean isUp(InputEvent e);
	public boolean isDown(InputEvent e);
	public boolean isLeft(InputEvent e);
	public boolean isRight(InputEvent e);
	public boolean isSelect(InputEvent e);
	public boolean isBack(InputEvent e);
}
