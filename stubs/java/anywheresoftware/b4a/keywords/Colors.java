// Stand-in for the B4A runtime: colour keywords.
package anywheresoftware.b4a.keywords;

public class Colors {
	public static final int Red = android.graphics.Color.RED;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return android.graphics.Color.argb(alpha, red, green, blue);
	}
}
