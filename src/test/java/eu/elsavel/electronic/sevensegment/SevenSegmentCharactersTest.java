/*
 * The test expects getByChar to give '7' segments 7 and 'a' null, to map '>', ',' and '.' to their
 * constants, and comma and dot to share one segment pattern.
 */
package eu.elsavel.electronic.sevensegment;

import static org.junit.Assert.*;

import org.junit.Test;

public class SevenSegmentCharactersTest
{
	@Test
	public void getByCharFindsEachCharsOwnPattern()
	{
		assertEquals(7, SevenSegmentCharacters.getByChar('7').getSegments());
		assertNull(SevenSegmentCharacters.getByChar('a'));
		assertSame(SevenSegmentCharacters.GREATER_THAN, SevenSegmentCharacters.getByChar('>'));
		assertSame(SevenSegmentCharacters.COMMA, SevenSegmentCharacters.getByChar(','));
		assertSame(SevenSegmentCharacters.DOT, SevenSegmentCharacters.getByChar('.'));
		assertEquals(SevenSegmentCharacters.COMMA.getSegments(), SevenSegmentCharacters.DOT.getSegments());
	}
}
