// Stand-in for the B4A runtime: the marker the runtime puts on a B4A activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
