package eu.elsavel.datareprez;

/**
 * Stand-in for the author's eu.elsavel.datareprez library, which can't be had here. The caller
 * hands it in to make the objects a state is saved to.
 */
public interface DataCommon
{
	public DataObject newObjectInstance();
}
