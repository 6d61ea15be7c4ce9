/*
 * A menu built from a list of entries, each pairing a supplier of the display state to show with
 * an optional supplier of the menu to open. Up and down move through the list with wrap-around,
 * setIndex bounds the index, and refresh shows the current entry's display state on the host.
 * Select opens the entry's menu through enterMenuWithReturn. That method links back targets and
 * parent indexes the same way AbstractLcdMenu does, so both menu kinds can be chained in either
 * direction. The menu can be entered only when the list has entries.
 */
package eu.elsavel.electronic.lcd.menu;

import eu.elsavel.collection.map.SmallMap;
import eu.elsavel.datareprez.DataCommon;
import eu.elsavel.datareprez.DataObject;
import eu.elsavel.electronic.lcd.menu.input.InputEvent;
import eu.elsavel.interfaces.ExternalDataAttached;
import eu.elsavel.interfaces.simple.SimpleGet;
import eu.elsavel.interfaces.simple.publish.SimplePublish1;
import eu.elsavel.math.MathTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LcdSpinnerMenu<L extends LcdMenu<L>> implements LcdMenu<L>, ExternalDataAttached
{
	protected String id;
	protected LcdMenuHost<L> host;
	protected int index = 0;
	
	protected SimpleGet<L> back;
	protected boolean autoBack = true;
	/**
	 * Each key supplies the display state for its position, and each value supplies the menu that
	 * select opens; a null value makes that position unselectable.
	 */
	protected List<Map.Entry<SimpleGet<LcdDisplayState>, SimpleGet<L>>> menuEntries = new ArrayList<>();
	
	protected InputEventNavigationInterpreter nav;
	
	protected int parentIndex = 0;
	
	protected SimplePublish1<LcdSpinnerMenu<L>> afterEnter;
	
	protected transient Map<String, Object> extraData;
	
	public LcdSpinnerMenu(String id, InputEventNavigationInterpreter nav)
	{
		this.id = id;
		this.nav = nav;
	}
	
	@Override
	public String getId()
	{
		return id;
	}
	
	/**
	 * Returns the live list, so entries added here take part in navigation at once; the index is
	 * not adjusted when the list changes.
	 */
	public List<Map.Entry<SimpleGet<LcdDisplayState>, SimpleGet<L>>> getRwMenuEntries()
	{
		return menuEntries;
	}

	@Override
	public void publish(InputEvent e)
	{
		// Back is checked first and only when a back target exists; at most one action runs per
		// event.
		if(null != back && nav.isBack(e))
		{
			enterMenuWithReturn(back.get(), false);
		}
		else if(nav.isUp(e))
		{
			// Up moves to the previous entry and wraps; with 3 entries, index 0 goes to 2.
			setIndex(index < 1 ? menuEntries.size() - 1 : index - 1);
		}
		else if(nav.isDown(e))
		{
			// Down moves to the next entry and wraps; with 3 entries, index 2 goes to 0.
			setIndex(index < menuEntries.size() - 1 ? index + 1 : 0);
		}
		else if(nav.isSelect(e) && null != menuEntries.get(index).getValue())
		{
			enterMenuWithReturn(menuEntries.get(index).getValue().get(), true);
		}
	}
	
	/**
	 * Forward: the entered menu gets this menu as back target and remembers our index.
	 * Backward: the returned-to menu restores its remembered index.
	 */
	protected void enterMenuWithReturn(LcdMenu<?> menu, boolean trueForward_falseBackward)
	{
		if(null == menu)
		{
			return;
		}
		
		// A menu that refuses entry gets no back link or index copy, and the host does not switch
		// to it.
		if(menu.canEnter())
		{
			if(trueForward_falseBackward && menu instanceof LcdSpinnerMenu)
			{
				LcdSpinnerMenu dst = (LcdSpinnerMenu) menu;
				if(dst.isAutoBack())
				{
					dst.setBackMenu(()->this);
				}
			}
			
			// A spinner target only gets parentIndex here because its back link was set above; any
			// other AbstractLcdMenu target gets both in the next branch.
			if(trueForward_falseBackward && menu instanceof LcdSpinnerMenu)
			{
				((LcdSpinnerMenu<?>)menu).parentIndex = index;
			}
			else if(trueForward_falseBackward && menu instanceof AbstractLcdMenu)
			{
				AbstractLcdMenu dst = (AbstractLcdMenu) menu;
				if(dst.isAutoBack())
				{
					dst.setBackMenu(()->this);
				}
				dst.parentIndex = index;
			}
			
			// Without a host the links are still set, but the display does not switch.
			if(null != host)
			{
				((LcdMenuHost) host).enterMenu(menu);
			}
			
			// This runs after host.enterMenu, so a reset to 0 by init on entry is overwritten with
			// the index the parent had when it opened this menu.
			if(!trueForward_falseBackward && menu instanceof LcdSpinnerMenu)
			{
				((LcdSpinnerMenu<?>)menu).setIndex(parentIndex);
			}
			else if(!trueForward_falseBackward && menu instanceof AbstractLcdMenu)
			{
				((AbstractLcdMenu<?>)menu).setIndex(parentIndex);
			}
		}
	}
	
	@Override
	public void init(LcdMenuHost<L> host)
	{
		this.host = host;
		// Starts at the first entry, which also shows its display state, before afterEnter runs.
		setIndex(0);
		
		if(null != afterEnter)
		{
			afterEnter.publish(this);
		}
	}

	public LcdMenuHost<L> getMenuHost()
	{
		return host;
	}
	
	public void setIndex(int index)
	{
		// Bounds the index by 0 and the last entry position before redrawing.
		this.index = MathTools.clamp(0, index, menuEntries.size() -1);
		
		refresh();
	}

	@Override
	public DataObject saveState(DataCommon proto)
	{
		DataObject ret = proto.newObjectInstance();
		// Only the selection index is saved; restoreState reads it under the same key and uses 0
		// when it is missing.
		ret.putInt("index", index);
		
		return ret;
	}

	@Override
	public void restoreState(DataObject from)
	{
		setIndex(from.optInt("index", 0));
	}

	@Override
	public void dispose(){}
	
	public void setBackMenu(SimpleGet<L> back)
	{
		this.back = back;
	}
	
	public SimpleGet<L> getBackMenu()
	{
		return back;
	}

	@Override
	public void refresh()
	{
		// Guards against an empty or shrunk list, where the index would be out of range.
		if(index < menuEntries.size())
		{
			SimpleGet<LcdDisplayState> cre = menuEntries.get(index).getKey();
			// The display is not updated when the entry has no display supplier or no host is set.
			if(null != cre && null != host)
			{
				host.setDisplayState(cre.get());
			}
		}
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public void setAutoBack(boolean b)
	{
		autoBack = b;
	}
	
	public LcdSpinnerMenu<L> unsetAutoBack()
	{
		this.autoBack = false;
		return this;
	}
	
	public boolean isAutoBack()
	{
		return autoBack;
	}
	
	@Override
	public boolean canEnter()
	{
		// An empty spinner cannot be entered, so enterMenuWithReturn skips it.
		return !this.menuEntries.isEmpty();
	}

	public void pinBackMenu(SimpleGet<L> enteredFrom)
	{
		// With autoBack off, this back target stays when other menus enter this one going forward.
		this.autoBack = false;
		back = enteredFrom;
	}
	
	@Override
	public String toString()
	{
		return "LcdSpinnerMenu(id:`"+id+"`)";
	}

	/**
	 * The callback runs at the end of init, after the index is reset and the first entry is shown.
	 */
	public void setAfterEnter(SimplePublish1<LcdSpinnerMenu<L>> afterEnter)
	{
		this.afterEnter = afterEnter;
	}
	
	public SimplePublish1<LcdSpinnerMenu<L>> getAfterEnter()
	{
		return afterEnter;
	}

	public Map<String, Object> getExtraDataMap()
	{
		if(null == extraData)
		{
			// Created on first access; being transient, it is left out by Java serialization.
			extraData = new SmallMap<String, Object>();
		}
		return extraData;
	}
}
