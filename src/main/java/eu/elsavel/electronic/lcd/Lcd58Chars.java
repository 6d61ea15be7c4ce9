package eu.elsavel.electronic.lcd;

import eu.elsavel.interfaces.simple.getBy.GetBy1;

import java.util.HashMap;
import java.util.Map;

public class Lcd58Chars
{
	public static enum Lcd58AsciiChars implements Lcd8Char
	{
		SPACE			(' ', new byte[]{0,0,0,0,0,0,0,0}),
		EXCLAMATION		('!', new byte[]{}),
		QUOTATION		('"', new byte[]{10,10,0,0,0,0,0,0}),
		HASHMARK		('#', new byte[]{}),
		DOLLAR			('$', new byte[]{}),
		PERCENTAGE		('%', new byte[]{}),
		AND				('&', new byte[]{}),
		APOSTROPHE		('\'', new byte[]{}),
		PARENTHESIS_OPEN('(', new byte[]{}),
		PARENTHESIS_CLOSE(')', new byte[]{}),
		START			('*', new byte[]{}),
		PLUS			('+', new byte[]{}),
		COMMA			(',', new byte[]{}),
		MINUS			('-', new byte[]{}),
		DOT				('.', new byte[]{0,0,0,0,0,0,12,12}),
		SLASH			('/', new byte[]{}),
		
		COLON			(':', new byte[]{}),
		SEMICOLON		(';', new byte[]{}),
		LASS_THAN		('<', new byte[]{}),
		EQUALS			('=', new byte[]{}),
		GREATER_THAN	('>', new byte[]{}),
		QUESTION_MARK	('?', new byte[]{}),
		AT				('@', new byte[]{}),
		BRACKET_OPEN	('[', new byte[]{}),
		BACK_SLASH		('\\', new byte[]{}),
		BRACKET_CLOSE	(']', new byte[]{}),
		POWER			('^', new byte[]{}),
		UNDERSCORE		('_', new byte[]{0,0,0,0,0,0,0,31}),
		BACK_APOSTROPHE	('`', new byte[]{}),
		BRACE_OPEN		('{', new byte[]{}),
		PIPELINE		('|', new byte[]{4,4,4,4,4,4,4,4}),
		BRACE_CLOSE		('}', new byte[]{}),
		TILDE			('~', new byte[]{}),
		
		
		_0				('0', new byte[]{}),
		_1				('1', new byte[]{}),
		_2				('2', new byte[]{}),
		_3				('3', new byte[]{}),
		_4				('4', new byte[]{}),
		_5				('5', new byte[]{}),
		_6				('6', new byte[]{}),
		_7				('7', new byte[]{}),
		_8				('8', new byte[]{}),
		_9				('9', new byte[]{}),

		a						('a', new byte[]{}   ),
		b						('b', new byte[]{}   ),
		c						('c', new byte[]{}   ),
		d						('d', new byte[]{}   ),
		e						('e', new byte[]{}   ),
		f						('f', new byte[]{}   ),
		g						('g', new byte[]{}   ),
		h						('h', new byte[]{}   ),
		i						('i', new byte[]{}   ),
		j						('j', new byte[]{}   ),
		k						('k', new byte[]{}   ),
		l						('l', new byte[]{}   ),
		m						('m', new byte[]{}   ),
		n						('n', new byte[]{}   ),
		o						('o', new byte[]{}   ),
		p						('p', new byte[]{}   ),
		q						('q', new byte[]{}   ),
		r						('r', new byte[]{}   ),
		s						('s', new byte[]{}   ),
		t						('t', new byte[]{}   ),
		u						('u', new byte[]{}   ),
		v						('v', new byte[]{}   ),
		w						('w', new byte[]{}   ),
		x						('x', new byte[]{}   ),
		y						('y', new byte[]{}   ),
		z						('z', new byte[]{}   ),
		A						('A', new byte[]{}   ),
		B						('B', new byte[]{}   ),
		C						('C', new byte[]{}   ),
		D						('D', new byte[]{}   ),
		E						('E', new byte[]{}   ),
		F						('F', new byte[]{}   ),
		G						('G', new byte[]{}   ),
		H						('H', new byte[]{}   ),
		I						('I', new byte[]{}   ),
		J						('J', new byte[]{}   ),
		K						('K', new byte[]{}   ),
		L						('L', new byte[]{16,16,16,16,16,16,16,31}),
		M						('M', new byte[]{}   ),
		N						('N', new byte[]{}   ),
		O						('O', new byte[]{}   ),
		P						('P', new byte[]{}   ),
		Q						('Q', new byte[]{}   ),
		R						('R', new byte[]{}   ),
		S						('S', new byte[]{}   ),
		T						('T', new byte[]{31,4,4,4,4,4,4,4}),
		U						('U', new byte[]{17,17,17,17,17,17,17,14}),
		V						('V', new byte[]{}   ),
		W						('W', new byte[]{}   ),
		X						('X', new byte[]{}   ),
		Y						('Y', new byte[]{}   ),
		Z						('Z', new byte[]{}   ),
		
		;

		protected final char ascii;
		protected final byte[] charMap;
		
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
	
	protected static final byte[] UNKOWN_CHAR_MAP = new byte[]{};
	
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

		@Override
		public char getChar()
		{
			return 0;
		}
	};
	
	protected static final Map<Character, Lcd8Char> CHARS = new HashMap<>();
	
	public static final GetBy1<Lcd8Char, Character> CHAR_MAPPER;
	
	static
	{
		fillKnownLcd58Chars(CHARS);
		CHAR_MAPPER = CHARS::get;
		
		CHAR_MAPPER_WITH_UNKNOWN = Lcd58Chars::getChar;
	}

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
		Lcd8Char ret = CHARS.get(c);
		if(null == ret)
		{
			ret = UNKOWN_CHAR_SYMBOL;
		}
		return ret;
	}
	
	public static final GetBy1<Lcd8Char, Character> CHAR_MAPPER_WITH_UNKNOWN;
}
