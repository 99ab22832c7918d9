package elbelia.ir;

/** The app's httputils2service module: it keeps no process globals. */
public class httputils2service {
	public static String _process_globals() throws Exception{
		return "";
	}
}
