/*
 * Maps space, punctuation, digits and upper-case letters to seven-bit segment patterns, where each
 * bit from 1 up to 64 lights one segment. A static map, filled once when the enum class
 * initialises, serves lookups by character.
 */
package eu.elsavel.electronic.sevensegment;

import java.util.HashMap;
import java.util.Map;

public enum SevenSegmentCharacters
{
	SPACE(' ',0),
	EXCLAMATION('!',2),
	DOUBLE_QUOTE('"',34),//2+32
	HASHMARK('#',54),//2+4+16+32
	DOLLAR('$',105),//1+8+32+64
	PERCENTAGE('%',45),//1+4+8+32
	AMPERSTAND('&',123),//1+2+8+16+32+64
	SINGLE_QUOUTE('\'',32),//32
	PARENTHESIS_OPEN('(',57),//1+8+16+32
	PARENTHESIS_CLOSE(')',15),//1+2+4+8
	START('*',99),//1+2+32+64
	PLUS('+',112),//16+32+64
	/**
	 * Several constants share a pattern: COMMA and DOT both use 4+8, and ZERO and O both use 63.
	 * Only the character key has to be unique for the lookup map.
	 */
	COMMA(',',12),//4+8
	MINUS('-',64),//64
	DOT('.',12),//4+8
	SLASH('/',82),//2+16+64
	BACKSLASH('\\',100),//4+32+64
	COLON(':',72),//8+64
	SEMICOLON(';',76),//4+8+64
	LESS_THAN('<',97),//1+32+64
	GREATER_THAN('>',67),//1+2+64
	EQUALS('=',65),//1+64
	QUESTION_MARK('?',83),//1+2+16+64
	AT('@',95),//1+2+4+8+16+64
	BRACKET_OPEN('[',57),//1+8+16+32
	BRACKET_CLOSE(']',15),//1+2+4+8
	POW('^',35),//1+2+32
	UNDERSCORE('_',8),//8
	
	ZERO('0',63),//1+2+4+8+16+32
	ONE('1',6),//2+4
	TWO('2',91),//1+2+8+16+64
	THREE('3',79),//1+2+4+8+64
	FOUR('4',102),//2+4+32+64
	FIVE('5',109),//1+4+8+32+64
	SIX('6',125),//1+4+8+16+32+64
	SEVEN('7',7),//1+2+4
	EIGHT('8',127),//1+2+4+8+16+32+64
	NINE('9',111),//1+2+4+8+32+64
	
	A('A',119),//1+2+4+16+32+64
	B('B',124),//4+8+16+32+64
	C('C',57),//1+8+16+32
	D('D',94),//2+4+8+16+64
	E('E',121),//1+8+16+32+64
	F('F',113),//1+16+32+64
	G('G',61),//1+4+8+16+32
	H('H',116),//4+16+32+64
	I('I',48),//16+32
	J('J',30),//2+4+8+16
	K('K',117),//1+4+16+32+64
	L('L',56),//8+16+32
	M('M',21),//1+4+16
	N('N',55),//1+2+4+16+32
	O('O',63),//1+2+4+8+16+32
	P('P',115),//1+2+16+32+64
	Q('Q',103),//1+2+4+32+64
	R('R',51),//1+2+16+32
	S('S',109),//1+4+8+32+64
	T('T',120),//8+16+32+64
	U('U',62),//2+4+8+16+32
	V('V',46),//2+4+8+32
	W('W',42),//2+8+32
	X('X',118),//2+4+16+32+64
	Y('Y',110),//2+4+8+32+64
	Z('Z',75);//1+2+8+64
	
	
	protected final char character;
	/**
	 * The largest value is 127, from EIGHT with all seven bits set, so the pattern never turns
	 * negative as a byte.
	 */
	protected final byte segmentsOn;
	
	/**
	 * The keys are distinct characters, so the static block never overwrites an entry.
	 */
	protected static Map<Character, SevenSegmentCharacters> CHAR_MAP = new HashMap<>();
	
	static
	{
		for(SevenSegmentCharacters v:values())
			CHAR_MAP.put(v.character, v);
	}
	
	private SevenSegmentCharacters(char c,int val)
	{
		this.character = c;
		// The cast keeps the value as given, since every constant lies between 0 and 127.
		this.segmentsOn = (byte)val;
	}
	
	public char getChar()
	{
		return character;
	}
	
	public byte getSegments()
	{
		return segmentsOn;
	}
	
	/**
	 * Returns null for any character that has no constant, for example lower-case 'a'.
	 */
	public static SevenSegmentCharacters getByChar(char c)
	{
		return CHAR_MAP.get(c);
	}
	
	
}
