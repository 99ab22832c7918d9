// Stand-in for the B4A runtime: bit and number-base keywords.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int ParseInt(String value, int radix) {
		return (int) Long.parseLong(value, radix);
	}
}
