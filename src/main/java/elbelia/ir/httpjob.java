/*
 * Fetches one URL on a new thread and keeps the whole body in memory. It then posts the JobDone
 * event through BA's handler so that it is raised on the main thread. _get_result and
 * _getinputstream read that stored body, and _release drops it. _success and _error_message are
 * written before the post, so they hold the outcome by the time the event arrives.
 */
package elbelia.ir;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP download. _download fetches the URL on a background thread; the job is then raised as
 * JobDone on the main thread, to the sub waiting for it or to the target's _jobdone sub.
 */
public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _error_message = "";
	public Object _target = null;
	private BA ba;
	private byte[] _body;

	public String _initialize(BA _ba, String _name, Object _target) throws Exception{
		ba = _ba;
		_jobname = _name;
		this._target = _target;
		return "";
	}

	public String _download(final String _link) throws Exception{
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(_link).openConnection();
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(30000);
				int code = connection.getResponseCode();
				// A status of 400 or above is a failure, but the error body is still read.
				// getErrorStream can return null, hence the null check before copying.
				InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				if (in != null) File.Copy2(in, out);
				_body = out.toByteArray();
				_success = code < 400;
				if (!_success) _error_message = code + " " + connection.getResponseMessage();
			} catch (Exception e) {
				_success = false;
				_error_message = String.valueOf(e);
			}
			// The event is raised in both cases, so a waiting sub is resumed whether the download
			// succeeded or failed.
			BA.handler.post(() -> BA.run(() -> ba.raiseEvent(this, "jobdone", this)));
		}).start();
		return "";
	}

	public String _get_result() throws Exception{
		return new String(_body, StandardCharsets.UTF_8);
	}

	public File.InputStreamWrapper _getinputstream() throws Exception{
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new ByteArrayInputStream(_body));
		return in;
	}

	public String _release() throws Exception{
		_body = null;
		return "";
	}
}
