// Stand-in for the B4A runtime: the screen values a designer script is run with.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
