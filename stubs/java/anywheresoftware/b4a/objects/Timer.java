// Stand-in for the B4A runtime's Timer: raises `<eventname>_tick` every interval while enabled,
// skipping the ticks that come while the activity is paused.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase() + "_tick";
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (BA.handler != null) BA.handler.removeCallbacks(this);
		enabled = value && ba != null;
		if (enabled) BA.handler.postDelayed(this, interval);
	}

	public long getInterval() {
		return interval;
	}

	@Override
	public void run() {
		if (!enabled) return;
		BA.handler.postDelayed(this, interval);
		if (!ba.isActivityPaused()) BA.run(() -> ba.raiseEvent(this, eventName));
	}
}
