package elbelia.ir;

/** The app's actsplash module: it keeps no process globals. */
public class actsplash {
	public static String _process_globals() throws Exception{
		return "";
	}
}
