/*
 * Drives the menus through a fake host. Host keeps the entered menu and the last display state,
 * press publishes an event whose value is the word, and NAV maps words to directions. spinner
 * builds an LcdSpinnerMenu whose entry i shows id plus i and opens subs[i] or nothing. Number is
 * an AbstractLcdMenu clamped to 0..3 in which only index 1 can be selected. The tests expect
 * spinners to wrap, back to restore the parent's index, a pinned back target to hold, saved
 * indexes to return clamped, and a null state to leave the display unchanged.
 */
package eu.elsavel.electronic.lcd.menu;

import static org.junit.Assert.*;

import eu.elsavel.datareprez.DataObject;
import eu.elsavel.electronic.lcd.menu.input.InputEvent;
import eu.elsavel.interfaces.simple.SimpleGet;

import java.util.AbstractMap.SimpleEntry;
import java.util.Set;

import org.junit.Test;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LcdMenuTest
{
	/**
	 * Plays the calling program: enters menus and keeps the last display state.
	 */
	static class Host implements LcdMenuHost
	{
		/**
		 * The menu press publishes to; only enterMenu changes it.
		 */
		LcdMenu current;
		/**
		 * Last state received; shown reads it, so a menu must have drawn once before shown is
		 * called.
		 */
		LcdDisplayState state;
		
		@Override
		public void enterMenu(LcdMenu menu)
		{
			current = menu;
			menu.init(this);
		}
		
		@Override
		public void setDisplayState(LcdDisplayState state)
		{
			this.state = state;
		}
		
		@Override
		public int getDisplayCharsPerLine()
		{
			return 16;
		}
		
		@Override
		public int getDisplayLines()
		{
			return 2;
		}
		
		void press(String word)
		{
			current.publish(new InputEvent()
			{
				public String getInputSourceEntity(){return "test";}
				public String getInputDevice(){return "keys";}
				public String getInputType(){return "word";}
				public String getInputMode(){return "press";}
				// Null modifiers; NAV reads only the value.
				public Set<String> getInputModifiers(){return null;}
				public Object getInputValue(){return word;}
			});
		}
		
		String shown()
		{
			// Only the first line is checked, and spinner and Number states have a single line.
			return state.getLines()[0];
		}
	}
	
	static final InputEventNavigationInterpreter NAV = new InputEventNavigationInterpreter()
	{
		public boolean isUp(InputEvent e){return "up".equals(e.getInputValue());}
		public boolean isDown(InputEvent e){return "down".equals(e.getInputValue());}
		public boolean isLeft(InputEvent e){return "left".equals(e.getInputValue());}
		public boolean isRight(InputEvent e){return "right".equals(e.getInputValue());}
		public boolean isSelect(InputEvent e){return "select".equals(e.getInputValue());}
		public boolean isBack(InputEvent e){return "back".equals(e.getInputValue());}
	};
	
	/**
	 * A number from 0 to 3, clamped; only 1 can be selected, entering sub; no display state at 2.
	 */
	static class Number extends AbstractLcdMenu
	{
		/**
		 * Opened when index 1 is selected; tests that never select pass null.
		 */
		LcdMenu sub;
		
		Number(LcdMenu sub)
		{
			super("number", NAV);
			this.sub = sub;
		}
		
		public boolean canSelectIndex(int idx){return 1 == idx;}
		public LcdMenu getMenuByIndex(int idx){return sub;}
		public int filterIndex(int index){return Math.max(0, Math.min(index, 3));}
		public boolean canEnter(){return true;}
		
		public LcdDisplayState getCurrentDisplayState()
		{
			// No state at index 2; the test expects the host to keep showing n1 there.
			return 2 == index ? null : new LcdDisplayState("n" + index);
		}
	}
	
	static LcdSpinnerMenu spinner(String id, LcdMenu... subs)
	{
		LcdSpinnerMenu ret = new LcdSpinnerMenu(id, NAV);
		for(int i = 0; i < subs.length; ++i)
		{
			LcdMenu sub = subs[i];
			// spinner("r", null, null) labels its entries r0 and r1.
			String text = id + i;
			SimpleGet<LcdMenu> get = null == sub ? null : () -> sub;
			ret.getRwMenuEntries().add(new SimpleEntry<SimpleGet<LcdDisplayState>, SimpleGet<LcdMenu>>(() -> new LcdDisplayState(text), get));
		}
		return ret;
	}
	
	// Builds a saved state by hand under the key "index", so out-of-range values can test the
	// clamping in restoreState.
	static DataObject index(int i)
	{
		DataObject ret = new DataObject();
		ret.putInt("index", i);
		return ret;
	}
	
	@Test
	public void spinnerUpAndDownWrapAtBothEnds()
	{
		Host host = new Host();
		host.enterMenu(spinner("r", null, null, null));
		// From index 0, up wraps to the last entry r2; down from r2 wraps to r0, then goes on to
		// r1.
		host.press("up");
		assertEquals("r2", host.shown());
		host.press("down");
		assertEquals("r0", host.shown());
		host.press("down");
		assertEquals("r1", host.shown());
	}
	
	@Test
	public void spinnerSelectEntersSubmenuAndBackRestoresIndex()
	{
		Host host = new Host();
		LcdSpinnerMenu child = spinner("c", null, null);
		LcdSpinnerMenu empty = spinner("e");
		LcdSpinnerMenu root = spinner("r", empty, child);
		host.enterMenu(root);
		
		// Index 0 points at a spinner with no entries, which the test expects not to be entered.
		host.press("select");
		assertSame("an empty spinner is not entered", root, host.current);
		
		host.press("down");
		host.press("select");
		assertSame(child, host.current);
		assertEquals("c0", host.shown());
		// Moves the child's own index; back must still restore root at index 1.
		host.press("down");
		
		host.press("back");
		assertSame(root, host.current);
		assertEquals(1, root.getIndex());
		assertEquals("r1", host.shown());
	}
	
	@Test
	public void pinnedBackTargetIsNotReplacedOnEntry()
	{
		Host host = new Host();
		LcdSpinnerMenu other = spinner("o", (LcdMenu) null);
		LcdSpinnerMenu child = spinner("c", (LcdMenu) null);
		// Pinned before entry, so entering from the root must not replace other as the back
		// target.
		child.pinBackMenu(() -> other);
		host.enterMenu(spinner("r", child));
		host.press("select");
		host.press("back");
		assertSame(other, host.current);
	}
	
	@Test
	public void saveAndRestoreStateBringBackTheIndex()
	{
		Host host = new Host();
		LcdSpinnerMenu spinner = spinner("r", null, null, null);
		host.enterMenu(spinner);
		host.press("down");
		// Saved at index 1; the next down moves to 2 and restore brings back 1.
		DataObject saved = spinner.saveState(DataObject::new);
		host.press("down");
		spinner.restoreState(saved);
		assertEquals(1, spinner.getIndex());
		
		// 99 clamps to the last index, 2, of three entries, and -5 clamps to 0.
		spinner.restoreState(index(99));
		assertEquals(2, spinner.getIndex());
		spinner.restoreState(index(-5));
		assertEquals(0, spinner.getIndex());
		
		Number number = new Number(null);
		host.enterMenu(number);
		host.press("up");
		saved = number.saveState(DataObject::new);
		host.press("up");
		number.restoreState(saved);
		assertEquals(1, number.getIndex());
	}
	
	@Test
	public void abstractMenuFiltersIndexAndSelectsOnlyWhereAllowed()
	{
		Host host = new Host();
		LcdSpinnerMenu sub = spinner("s", (LcdMenu) null);
		Number number = new Number(sub);
		host.enterMenu(number);
		
		// In Number, down lowers the index, and 0 stays 0 because filterIndex clamps it; select at
		// 0 does nothing.
		host.press("down");
		assertEquals(0, number.getIndex());
		host.press("select");
		assertSame(number, host.current);
		
		host.press("up");
		host.press("select");
		assertSame(sub, host.current);
		host.press("back");
		assertSame(number, host.current);
		assertEquals(1, number.getIndex());
		
		// Up to 2 gives a null state, so n1 stays shown; two more ups reach 3 and the clamp holds
		// it there.
		host.press("up");
		assertEquals("a null display state is not sent", "n1", host.shown());
		host.press("up");
		host.press("up");
		assertEquals(3, number.getIndex());
		assertEquals("n3", host.shown());
	}
	
	@Test
	public void abstractMenuEnteredFromSpinnerGoesBackWithIndexRestored()
	{
		Host host = new Host();
		Number number = new Number(null);
		LcdSpinnerMenu root = spinner("r", null, number);
		host.enterMenu(root);
		// Down selects entry 1, the Number; back from it returns to the root with index 1 kept.
		host.press("down");
		host.press("select");
		assertSame(number, host.current);
		host.press("back");
		assertSame(root, host.current);
		assertEquals(1, root.getIndex());
	}
}
