/*
 * Describes an LCD glyph by its row count, column count, byte array and character.
 */
package eu.elsavel.electronic.lcd;

public interface Lcd8Char extends OneCharSequence
{
	public int getRowsCount();
	public int getColumnCount();
	public byte[] getColumns();
	
	@Override
	public char getChar();
}
