package eu.elsavel.electronic.lcd;

/**
 * Something that stands for a single char.
 */
public interface OneCharSequence
{
	public char getChar();
}
