package eu.elsavel.electronic.lcd;

import static org.junit.Assert.*;

import eu.elsavel.electronic.lcd.Lcd58Chars.Lcd58AsciiChars;
import eu.elsavel.electronic.lcd.Lcd58Chars.Lcd58ExtraChars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class Lcd58CharsTest
{
	@Test
	public void knownCharsMapToTheirConstantAndUnknownToTheSymbol()
	{
		assertSame(Lcd58AsciiChars.A, Lcd58Chars.getChar('A'));
		assertSame(Lcd58ExtraChars.ACCENT_e, Lcd58Chars.CHAR_MAPPER_WITH_UNKNOWN.getBy('é'));
		assertSame(Lcd58Chars.UNKOWN_CHAR_SYMBOL, Lcd58Chars.getChar('\u0001'));
		assertSame(Lcd58Chars.UNKOWN_CHAR_SYMBOL, Lcd58Chars.CHAR_MAPPER_WITH_UNKNOWN.getBy('\u0001'));
		assertSame(Lcd58AsciiChars._7, Lcd58Chars.CHAR_MAPPER.getBy('7'));
		assertNull(Lcd58Chars.CHAR_MAPPER.getBy('\u0001'));
		
		Map<Character, Lcd8Char> map = new HashMap<>();
		Lcd58Chars.fillKnownLcd58Chars(map);
		assertEquals(Lcd58AsciiChars.values().length + Lcd58ExtraChars.values().length, map.size());
		assertSame(Lcd58ExtraChars.PLUS_MINUS, map.get('±'));
	}
	
	@Test
	public void everyAsciiGlyphAndTheUnknownSymbolHasEightRowsWithinFiveColumns()
	{
		List<Lcd8Char> glyphs = new ArrayList<>();
		for(Lcd58AsciiChars c:Lcd58AsciiChars.values())
		{
			glyphs.add(c);
		}
		glyphs.add(Lcd58Chars.UNKOWN_CHAR_SYMBOL);
		
		for(Lcd8Char c:glyphs)
		{
			byte[] rows = c.getColumns();
			assertEquals("rows of " + c, c.getRowsCount(), rows.length);
			int all = 0;
			for(byte row:rows)
			{
				assertTrue("columns of " + c, 0 <= row && row < 1 << c.getColumnCount());
				all |= row;
			}
			assertEquals("pixels of " + c, ' ' != c.getChar(), 0 != all);
		}
	}
}
