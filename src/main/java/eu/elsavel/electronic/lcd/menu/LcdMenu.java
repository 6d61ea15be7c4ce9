/*
 * Contract for a menu screen that receives input events through publish and is bound to a host by
 * init. It can save and restore its state and reports whether it may be entered.
 */
package eu.elsavel.electronic.lcd.menu;

import eu.elsavel.datareprez.DataCommon;
import eu.elsavel.datareprez.DataObject;
import eu.elsavel.electronic.lcd.menu.input.InputEvent;
import eu.elsavel.interfaces.simple.publish.SimplePublish1;

public interface LcdMenu<L extends LcdMenu<L>> extends SimplePublish1<InputEvent>
{
	public void init(LcdMenuHost<L> menuHost);
	
	public DataObject saveState(DataCommon protocolClass);
	public void restoreState(DataObject data);
	
	public String getId();

	public void dispose();

	public void refresh();
	
	public boolean canEnter();
}
