/*
 * Describes one input event by its source entity, device, type, mode, modifier set and an untyped
 * value.
 */
package eu.elsavel.electronic.lcd.menu.input;

import java.util.Set;

public interface InputEvent
{
	String getInputSourceEntity();
	String getInputDevice();//név
	String getInputType();
	String getInputMode();
	Set<String> getInputModifiers();//modószók
	Object getInputValue();
}
