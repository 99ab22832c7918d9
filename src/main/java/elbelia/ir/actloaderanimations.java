package elbelia.ir;

/** The app's actloaderanimations module: it keeps no process globals. */
public class actloaderanimations {
	public static String _process_globals() throws Exception{
		return "";
	}
}
