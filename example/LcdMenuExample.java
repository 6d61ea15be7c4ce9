/*
 * Runs the menu library on the console. main builds a Main spinner with three entries: one opens a
 * Settings spinner, one shows text only, and one opens a NumberMenu whose back target is pinned to
 * Main. main then hands Main to the host, which keeps it in current, calls init on it and draws
 * each display state it gets as a framed 16x2 box. Each line read from standard input is trimmed
 * and checked against WORDS, then published as a WordEvent to the current menu, where
 * WordNavigation turns its value back into a direction.
 */
import eu.elsavel.electronic.lcd.menu.AbstractLcdMenu;
import eu.elsavel.electronic.lcd.menu.InputEventNavigationInterpreter;
import eu.elsavel.electronic.lcd.menu.LcdDisplayState;
import eu.elsavel.electronic.lcd.menu.LcdMenu;
import eu.elsavel.electronic.lcd.menu.LcdMenuHost;
import eu.elsavel.electronic.lcd.menu.LcdSpinnerMenu;
import eu.elsavel.electronic.lcd.menu.input.InputEvent;
import eu.elsavel.interfaces.simple.SimpleGet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Plays the calling program on the console: a 16x2 display, and buttons pressed by typing one of
 * the words up, down, left, right, select or back a line.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LcdMenuExample implements LcdMenuHost
{
	// The only words passed on to menus, and the same six WordNavigation compares against; any
	// other input is reported and never reaches a menu.
	protected static final List<String> WORDS = Arrays.asList("up", "down", "left", "right", "select", "back");
	
	// Receives every published event; it is null until enterMenu runs, so main enters root before
	// reading any input.
	protected LcdMenu current;
	
	@Override
	public void enterMenu(LcdMenu menu)
	{
		// Set before init, so the next event typed goes to the menu just entered.
		current = menu;
		menu.init(this);
	}
	
	@Override
	public void setDisplayState(LcdDisplayState state)
	{
		System.out.println("+----------------+");
		// Always draws getDisplayLines rows: a row the state lacks is blank, and state lines past
		// the second are dropped.
		for(int i = 0; i < getDisplayLines(); ++i)
		{
			String line = i < state.getLines().length ? state.getLines()[i] : "";
			// Right-pads to 16 chars and the substring cuts longer text, so each row fits the
			// 16-dash frame; "Number: 3" (9 chars) gets 7 spaces.
			line = String.format("%-" + getDisplayCharsPerLine() + "s", line);
			System.out.println("|" + line.substring(0, getDisplayCharsPerLine()) + "|");
		}
		System.out.println("+----------------+");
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
	
	/**
	 * The word typed is the event's value.
	 */
	protected static class WordEvent implements InputEvent
	{
		protected final String word;
		
		public WordEvent(String word)
		{
			this.word = word;
		}
		
		public String getInputSourceEntity(){return "console";}
		public String getInputDevice(){return "keyboard";}
		public String getInputType(){return "word";}
		public String getInputMode(){return "line";}
		public Set<String> getInputModifiers(){return Collections.emptySet();}
		/**
		 * The typed word, which each WordNavigation check compares by equals.
		 */
		public Object getInputValue(){return word;}
	}
	
	protected static class WordNavigation implements InputEventNavigationInterpreter
	{
		public boolean isUp(InputEvent e){return "up".equals(e.getInputValue());}
		public boolean isDown(InputEvent e){return "down".equals(e.getInputValue());}
		public boolean isLeft(InputEvent e){return "left".equals(e.getInputValue());}
		public boolean isRight(InputEvent e){return "right".equals(e.getInputValue());}
		public boolean isSelect(InputEvent e){return "select".equals(e.getInputValue());}
		public boolean isBack(InputEvent e){return "back".equals(e.getInputValue());}
	}
	
	/**
	 * A number from 0 to 9: up and down stop at the ends.
	 */
	protected static class NumberMenu extends AbstractLcdMenu
	{
		public NumberMenu(InputEventNavigationInterpreter nav)
		{
			super("number", nav);
		}
		
		/**
		 * No index is selectable, so select never opens a submenu from here.
		 */
		public boolean canSelectIndex(int idx){return false;}
		public LcdMenu getMenuByIndex(int idx){return null;}
		/**
		 * Keeps the number in 0..9: index 10 becomes 9 and -1 becomes 0, so it stops at the ends
		 * instead of wrapping.
		 */
		public int filterIndex(int index){return Math.max(0, Math.min(index, 9));}
		public boolean canEnter(){return true;}
		
		public LcdDisplayState getCurrentDisplayState()
		{
			return new LcdDisplayState("Number: " + index, "up/down, back");
		}
	}
	
	protected static void addEntry(LcdSpinnerMenu menu, String line, LcdMenu submenu)
	{
		// An entry with no submenu gets a null getter and only shows its text.
		SimpleGet<LcdMenu> sub = null == submenu ? null : () -> submenu;
		// The state is built on each call: the top line is the owning menu's id, the bottom line
		// the entry text.
		menu.getRwMenuEntries().add(new SimpleEntry<SimpleGet<LcdDisplayState>, SimpleGet<LcdMenu>>(() -> new LcdDisplayState(menu.getId(), line), sub));
	}
	
	public static void main(String[] args) throws Exception
	{
		InputEventNavigationInterpreter nav = new WordNavigation();
		
		LcdSpinnerMenu settings = new LcdSpinnerMenu("Settings", nav);
		addEntry(settings, "Contrast", null);
		addEntry(settings, "Backlight", null);
		
		LcdSpinnerMenu root = new LcdSpinnerMenu("Main", nav);
		NumberMenu number = new NumberMenu(nav);
		// Pinned, so back from the number always leads to Main.
		number.pinBackMenu(() -> root);
		addEntry(root, "> Settings", settings);
		addEntry(root, "About: v1.0", null);
		addEntry(root, "> Number", number);
		
		LcdMenuExample host = new LcdMenuExample();
		host.enterMenu(root);
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Stops when readLine returns null at the end of input.
		for(String line = in.readLine(); null != line; line = in.readLine())
		{
			String word = line.trim();
			if(!WORDS.contains(word))
			{
				System.out.println("unknown word `" + word + "`, type one of " + WORDS);
				continue;
			}
			System.out.println("> " + word);
			host.current.publish(new WordEvent(word));
		}
	}
}
