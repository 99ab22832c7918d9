package elbelia.ir;

/** The app's starter module: it keeps no process globals. */
public class starter {
	public static String _process_globals() throws Exception{
		return "";
	}
}
