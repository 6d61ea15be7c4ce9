/*
 * Maps characters to fixed-size LCD glyph definitions. Two enums supply the glyphs, each reporting
 * 8 rows, 5 columns and the array passed to its constructor. A static initializer copies every
 * constant into the CHARS map, keyed by its character, and then builds two lookup functions over
 * that map. CHAR_MAPPER gives null for an unmapped character, while getChar and
 * CHAR_MAPPER_WITH_UNKNOWN return a shared fallback symbol instead.
 */
package eu.elsavel.electronic.lcd;

import eu.elsavel.interfaces.simple.getBy.GetBy1;

import java.util.HashMap;
import java.util.Map;

public class Lcd58Chars
{
	/**
	 * Constants for printable ASCII punctuation, digits and letters; each constant's array has
	 * eight entries, the same count that getRowsCount reports.
	 */
	public static enum Lcd58AsciiChars implements Lcd8Char
	{
		SPACE			(' ', new byte[]{0,0,0,0,0,0,0,0}),
		EXCLAMATION		('!', new byte[]{4,4,4,4,4,0,4,4}),
		QUOTATION		('"', new byte[]{10,10,0,0,0,0,0,0}),
		HASHMARK		('#', new byte[]{10,10,31,10,10,31,10,10}),
		DOLLAR			('$', new byte[]{4,15,20,14,5,5,30,4}),
		PERCENTAGE		('%', new byte[]{24,25,2,4,8,19,3,0}),
		AND				('&', new byte[]{12,18,20,8,21,18,13,0}),
		APOSTROPHE		('\'', new byte[]{12,4,8,0,0,0,0,0}),
		PARENTHESIS_OPEN('(', new byte[]{2,4,8,8,8,8,4,2}),
		PARENTHESIS_CLOSE(')', new byte[]{8,4,2,2,2,2,4,8}),
		START			('*', new byte[]{0,4,21,14,21,4,0,0}),
		PLUS			('+', new byte[]{0,4,4,31,4,4,0,0}),
		COMMA			(',', new byte[]{0,0,0,0,0,12,4,8}),
		MINUS			('-', new byte[]{0,0,0,31,0,0,0,0}),
		DOT				('.', new byte[]{0,0,0,0,0,0,12,12}),
		SLASH			('/', new byte[]{1,1,2,4,4,8,16,16}),
		
		COLON			(':', new byte[]{0,12,12,0,0,12,12,0}),
		SEMICOLON		(';', new byte[]{0,12,12,0,0,12,4,8}),
		LASS_THAN		('<', new byte[]{2,4,8,16,8,4,2,0}),
		EQUALS			('=', new byte[]{0,0,31,0,31,0,0,0}),
		GREATER_THAN	('>', new byte[]{8,4,2,1,2,4,8,0}),
		QUESTION_MARK	('?', new byte[]{14,17,1,2,4,4,0,4}),
		AT				('@', new byte[]{14,17,23,21,23,16,17,14}),
		BRACKET_OPEN	('[', new byte[]{14,8,8,8,8,8,8,14}),
		BACK_SLASH		('\\', new byte[]{16,16,8,4,4,2,1,1}),
		BRACKET_CLOSE	(']', new byte[]{14,2,2,2,2,2,2,14}),
		POWER			('^', new byte[]{4,10,17,0,0,0,0,0}),
		UNDERSCORE		('_', new byte[]{0,0,0,0,0,0,0,31}),
		BACK_APOSTROPHE	('`', new byte[]{8,4,2,0,0,0,0,0}),
		BRACE_OPEN		('{', new byte[]{2,4,4,8,4,4,4,2}),
		PIPELINE		('|', new byte[]{4,4,4,4,4,4,4,4}),
		BRACE_CLOSE		('}', new byte[]{8,4,4,2,4,4,4,8}),
		TILDE			('~', new byte[]{0,0,8,21,2,0,0,0}),
		
		
		_0				('0', new byte[]{14,17,19,21,21,25,17,14}),
		_1				('1', new byte[]{4,12,20,4,4,4,4,31}),
		_2				('2', new byte[]{14,17,1,2,4,8,16,31}),
		_3				('3', new byte[]{14,17,1,6,1,1,17,14}),
		_4				('4', new byte[]{2,6,10,18,31,2,2,2}),
		_5				('5', new byte[]{31,16,16,30,1,1,17,14}),
		_6				('6', new byte[]{6,8,16,30,17,17,17,14}),
		_7				('7', new byte[]{31,1,2,2,4,4,8,8}),
		_8				('8', new byte[]{14,17,17,14,17,17,17,14}),
		_9				('9', new byte[]{14,17,17,17,15,1,2,12}),

		a						('a', new byte[]{0,0,0,14,1,15,17,15}),
		b						('b', new byte[]{16,16,16,22,25,17,17,30}),
		c						('c', new byte[]{0,0,0,14,16,16,17,14}),
		d						('d', new byte[]{1,1,1,13,19,17,17,15}),
		e						('e', new byte[]{0,0,0,14,17,31,16,14}),
		f						('f', new byte[]{6,9,8,28,8,8,8,8}),
		g						('g', new byte[]{0,15,17,17,15,1,17,14}),
		h						('h', new byte[]{16,16,16,22,25,17,17,17}),
		i						('i', new byte[]{0,4,0,12,4,4,4,14}),
		j						('j', new byte[]{2,0,6,2,2,2,18,12}),
		k						('k', new byte[]{16,16,18,20,24,20,18,17}),
		l						('l', new byte[]{12,4,4,4,4,4,4,14}),
		m						('m', new byte[]{0,0,0,26,21,21,17,17}),
		n						('n', new byte[]{0,0,0,22,25,17,17,17}),
		o						('o', new byte[]{0,0,0,14,17,17,17,14}),
		p						('p', new byte[]{0,30,17,17,30,16,16,16}),
		q						('q', new byte[]{0,15,17,17,15,1,1,1}),
		r						('r', new byte[]{0,0,0,22,25,16,16,16}),
		s						('s', new byte[]{0,0,0,15,16,14,1,30}),
		t						('t', new byte[]{8,8,28,8,8,8,9,6}),
		u						('u', new byte[]{0,0,0,17,17,17,19,13}),
		v						('v', new byte[]{0,0,0,17,17,17,10,4}),
		w						('w', new byte[]{0,0,0,17,17,21,21,10}),
		x						('x', new byte[]{0,0,0,17,10,4,10,17}),
		y						('y', new byte[]{0,17,17,17,15,1,17,14}),
		z						('z', new byte[]{0,0,0,31,2,4,8,31}),
		A						('A', new byte[]{14,17,17,17,31,17,17,17}),
		B						('B', new byte[]{30,17,17,30,17,17,17,30}),
		C						('C', new byte[]{14,17,16,16,16,16,17,14}),
		D						('D', new byte[]{28,18,17,17,17,17,18,28}),
		E						('E', new byte[]{31,16,16,30,16,16,16,31}),
		F						('F', new byte[]{31,16,16,30,16,16,16,16}),
		G						('G', new byte[]{14,17,16,16,23,17,17,15}),
		H						('H', new byte[]{17,17,17,31,17,17,17,17}),
		I						('I', new byte[]{14,4,4,4,4,4,4,14}),
		J						('J', new byte[]{7,2,2,2,2,2,18,12}),
		K						('K', new byte[]{17,18,20,24,24,20,18,17}),
		L						('L', new byte[]{16,16,16,16,16,16,16,31}),
		M						('M', new byte[]{17,27,21,21,17,17,17,17}),
		N						('N', new byte[]{17,17,25,21,19,17,17,17}),
		O						('O', new byte[]{14,17,17,17,17,17,17,14}),
		P						('P', new byte[]{30,17,17,17,30,16,16,16}),
		Q						('Q', new byte[]{14,17,17,17,17,21,18,13}),
		R						('R', new byte[]{30,17,17,30,20,18,17,17}),
		S						('S', new byte[]{14,17,16,14,1,1,17,14}),
		T						('T', new byte[]{31,4,4,4,4,4,4,4}),
		U						('U', new byte[]{17,17,17,17,17,17,17,14}),
		V						('V', new byte[]{17,17,17,17,17,17,10,4}),
		W						('W', new byte[]{17,17,17,17,21,21,21,10}),
		X						('X', new byte[]{17,17,10,4,4,10,17,17}),
		Y						('Y', new byte[]{17,17,10,4,4,4,4,4}),
		Z						('Z', new byte[]{31,1,2,4,4,8,16,31}),
		
		;

		/**
		 * The key this constant is stored under in CHARS by fillKnownLcd58Chars.
		 */
		protected final char ascii;
		protected final byte[] charMap;
		
		/**
		 * Stores the array reference as given, so the literal in the constant's declaration is the
		 * very array that getColumns later returns.
		 */
		private Lcd58AsciiChars(char ascii, byte[] charMap)
		{
			this.ascii = ascii;
			this.charMap = charMap;
		}
		
		@Override
		public int getRowsCount()
		{
			return 8;
		}
		
		@Override
		public int getColumnCount()
		{
			return 5;
		}

		/**
		 * Returns the stored array itself, not a copy, so a caller that writes into it changes the
		 * glyph seen by every later lookup of this character.
		 */
		@Override
		public byte[] getColumns()
		{
			return charMap;
		}

		@Override
		public char getChar()
		{
			return ascii;
		}
	}
	
	/**
	 * Constants for accented letters and the plus-minus sign; they report the same 8 by 5 size and
	 * are put into CHARS after the ASCII set.
	 */
	public static enum Lcd58ExtraChars implements Lcd8Char
	{
		ACCENT_a		('á',new byte[]{}   ),
		ACCENT_A		('Á',new byte[]{}   ),
		ACCENT_e		('é',new byte[]{}   ),
		ACCENT_E		('É',new byte[]{}   ),
		ACCENT_i		('í',new byte[]{}   ),
		ACCENT_I		('Í',new byte[]{}   ),
		ACCENT_o		('ó',new byte[]{}   ),
		ACCENT_O		('Ó',new byte[]{}   ),
		LONG_ACCENT_o	('ő',new byte[]{}   ),
		LONG_ACCENT_O	('Ő',new byte[]{}   ),
		ACCENT_u		('ú',new byte[]{}   ),
		ACCENT_U		('Ú',new byte[]{}   ),
		LONG_ACCENT_u	('ű',new byte[]{}   ),
		LONG_ACCENT_U	('Ű',new byte[]{}   ),
		UMLAUT_a		('ä',new byte[]{}   ),
		UMLAUT_A		('Ä',new byte[]{}   ),
		PLUS_MINUS		('±',new byte[]{}   ),
		UMLAUT_o		('ö',new byte[]{}   ),
		UMLAUT_O		('Ö',new byte[]{}   ),
		UMLAUT_ACCENT_u	('ü',new byte[]{}   ),
		UMLAUT_ACCENT_U	('Ü',new byte[]{}   ),
		;

		protected final char ascii;
		protected final byte[] charMap;
		
		private Lcd58ExtraChars(char ascii, byte[] charMap)
		{
			this.ascii = ascii;
			this.charMap = charMap;
		}
		
		@Override
		public int getRowsCount()
		{
			return 8;
		}
		
		@Override
		public int getColumnCount()
		{
			return 5;
		}

		@Override
		public byte[] getColumns()
		{
			return charMap;
		}

		@Override
		public char getChar()
		{
			return ascii;
		}
	}
	
	/**
	 * Array returned by the fallback symbol's getColumns; every lookup that misses shares this
	 * single array.
	 */
	protected static final byte[] UNKOWN_CHAR_MAP = new byte[]{31,17,17,17,17,17,17,31};
	
	/**
	 * Fallback glyph returned by getChar for any character absent from CHARS; it is never put into
	 * CHARS itself.
	 */
	public static final Lcd8Char UNKOWN_CHAR_SYMBOL = new Lcd8Char()
	{
		@Override
		public int getRowsCount()
		{
			return 8;
		}
		
		@Override
		public int getColumnCount()
		{
			return 5;
		}

		@Override
		public byte[] getColumns()
		{
			return UNKOWN_CHAR_MAP;
		}

		// Reports character 0; no constant uses 0 as its key, so getChar((char) 0) still resolves
		// to this fallback rather than to a mapped glyph.
		@Override
		public char getChar()
		{
			return 0;
		}
	};
	
	/**
	 * Filled once in the static initializer; the two mappers and getChar all read this same map.
	 */
	protected static final Map<Character, Lcd8Char> CHARS = new HashMap<>();
	
	/**
	 * Plain map lookup with no fallback: 'A' gives the A constant, but a character with no entry
	 * gives null.
	 */
	public static final GetBy1<Lcd8Char, Character> CHAR_MAPPER;
	
	/**
	 * Runs after the CHARS field is created, because static initializers run in textual order.
	 * CHAR_MAPPER_WITH_UNKNOWN is assigned here even though it is declared further down, which
	 * Java allows for an assignment to a blank final field.
	 */
	static
	{
		fillKnownLcd58Chars(CHARS);
		CHAR_MAPPER = CHARS::get;
		
		CHAR_MAPPER_WITH_UNKNOWN = Lcd58Chars::getChar;
	}

	/**
	 * Copies the ASCII constants first and then the extra ones; Map.put replaces an earlier entry
	 * that has the same key, so on a clash the later loop wins. A caller can pass its own map to
	 * receive the same entries.
	 */
	public static void fillKnownLcd58Chars(Map<Character, Lcd8Char> to)
	{
		for(Lcd58AsciiChars c:Lcd58AsciiChars.values())
		{
			to.put(c.getChar(), c);
		}
		
		for(Lcd58ExtraChars c:Lcd58ExtraChars.values())
		{
			to.put(c.getChar(), c);
		}
	}

	/**
	 * Looks up the character, falling back to the unknown symbol when it has no mapping.
	 */
	public static Lcd8Char getChar(char c)
	{
		// Example: 'é' finds ACCENT_e, while a character with no entry gets null from the map and
		// is replaced by UNKOWN_CHAR_SYMBOL, so the result is never null.
		Lcd8Char ret = CHARS.get(c);
		if(null == ret)
		{
			ret = UNKOWN_CHAR_SYMBOL;
		}
		return ret;
	}
	
	/**
	 * Does the same lookup as getChar and is assigned in the static initializer; unlike
	 * CHAR_MAPPER, it does not yield null for a character with no entry.
	 */
	public static final GetBy1<Lcd8Char, Character> CHAR_MAPPER_WITH_UNKNOWN;
}
