/*
 * Base class for a menu screen that keeps a selection index and acts on navigation events. publish
 * turns each event into at most one action: going back, changing the index or selecting. Each
 * index change goes through setIndex, which passes the value through the subclass's filterIndex
 * and then lets refresh push getCurrentDisplayState to the host. enterMenuWithReturn links menus:
 * on a forward move it can give the target a back link to this menu and records this menu's index
 * as the target's parentIndex. On a back move it restores the returned-to menu's index from this
 * menu's parentIndex. Subclasses decide which indexes are selectable, which menus they open, the
 * index limits and what is shown.
 */
package eu.elsavel.electronic.lcd.menu;

import eu.elsavel.collection.map.SmallMap;
import eu.elsavel.datareprez.DataCommon;
import eu.elsavel.datareprez.DataObject;
import eu.elsavel.electronic.lcd.menu.input.InputEvent;
import eu.elsavel.interfaces.ExternalDataAttached;
import eu.elsavel.interfaces.simple.SimpleGet;
import eu.elsavel.interfaces.simple.publish.SimplePublish1;

import java.util.Map;

public abstract class AbstractLcdMenu<L extends LcdMenu<L>> implements LcdMenu<L>, ExternalDataAttached
{
	protected String id;
	protected LcdMenuHost<L> host;
	/**
	 * Current selection; each update through setIndex ends with the value filterIndex returns.
	 */
	protected int index = 0;
	
	/**
	 * Supplier of the menu to go to on a back event; while it is null, publish ignores back
	 * events.
	 */
	protected SimpleGet<L> back;
	/**
	 * When true, a forward entry from another menu replaces back with a link to that menu;
	 * pinBackMenu and unsetAutoBack turn this off.
	 */
	protected boolean autoBack = true;
	
	protected InputEventNavigationInterpreter nav;
	
	/**
	 * Index of the menu this one was entered from, recorded on forward entry and written back into
	 * that menu when leaving through back.
	 */
	protected int parentIndex = 0;
	
	protected SimplePublish1<AbstractLcdMenu<L>> afterEnter;
	
	protected transient Map<String, Object> extraData;
	
	public AbstractLcdMenu(String id, InputEventNavigationInterpreter nav)
	{
		this.id = id;
		this.nav = nav;
	}
	
	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void publish(InputEvent e)
	{
		// Back is checked first and only when a back target exists; the else-if chain performs at
		// most one action per event.
		if(null != back && nav.isBack(e))
		{
			enterMenuWithReturn(back.get(), false);
		}
		else if(nav.isUp(e))
		{
			// Up raises the index by one and down lowers it. The prefix operator changes the field
			// before setIndex filters it, so filterIndex decides what happens past either end.
			setIndex(++index);
		}
		else if(nav.isDown(e))
		{
			setIndex(--index);
		}
		else if(nav.isSelect(e) && canSelectIndex(index))
		{
			// The target may be null, in which case enterMenuWithReturn does nothing.
			enterMenuWithReturn(getMenuByIndex(index), true);
		}
	}
	
	public abstract boolean canSelectIndex(int idx);
	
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
		
		// A menu that refuses entry is left untouched: it gets no back link and no index copy, and
		// the host does not switch to it.
		if(menu.canEnter())
		{
			if(trueForward_falseBackward && menu instanceof LcdSpinnerMenu)
			{
				LcdSpinnerMenu dst = (LcdSpinnerMenu) menu;
				if(dst.isAutoBack())
				{
					// The back supplier returns this menu object whenever the target later goes
					// back.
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
			
			// Without a host the links are still set, but the display stays on the current menu.
			if(null != host)
			{
				((LcdMenuHost) host).enterMenu(menu);
			}
			
			// This runs after host.enterMenu, so if the host calls init, which sets the index to
			// 0, the restored position still wins. parentIndex is this menu's own field. For
			// example, a parent at index 3 opens this menu, and going back sets the parent to 3
			// again.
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
	
	public abstract LcdMenu<?> getMenuByIndex(int idx);


	@Override
	public void init(LcdMenuHost<L> host)
	{
		this.host = host;
		// Resets the selection to the first position and, through setIndex, pushes the display
		// state before afterEnter runs.
		setIndex(0);
		
		if(null != afterEnter)
		{
			afterEnter.publish(this);
		}
	}
	
	/**
	 * Maps a requested index, which may be out of range after up or down, to the index to keep.
	 */
	public abstract int filterIndex(int index);
	
	/**
	 * May return null, in which case refresh leaves the display unchanged.
	 */
	public abstract LcdDisplayState getCurrentDisplayState();
	
	@Override
	public void refresh()
	{
		if(null != host)
		{
			LcdDisplayState state = getCurrentDisplayState();
			if(null != state)
			{
				host.setDisplayState(state);
			}
		}
	}

	public LcdMenuHost<L> getMenuHost()
	{
		return host;
	}
	
	public void setIndex(int index)
	{
		// Every index change is filtered and then redrawn.
		this.index = filterIndex(index);
		
		refresh();
	}

	@Override
	public DataObject saveState(DataCommon proto)
	{
		DataObject ret = proto.newObjectInstance();
		// Only the selection index is saved; restoreState reads it back under the same key and
		// uses 0 when it is missing.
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
	
	public int getIndex()
	{
		return index;
	}
	
	public void setAutoBack(boolean b)
	{
		autoBack = b;
	}
	
	public AbstractLcdMenu<L> unsetAutoBack()
	{
		this.autoBack = false;
		return this;
	}
	
	public boolean isAutoBack()
	{
		return autoBack;
	}
	
	@Override
	public abstract boolean canEnter();

	public void pinBackMenu(SimpleGet<L> enteredFrom)
	{
		// With autoBack off, this back target stays when other menus enter this one going forward.
		this.autoBack = false;
		back = enteredFrom;
	}
	
	@Override
	public String toString()
	{
		return "AbstractLcdMenu(id:`"+id+"`)";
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
