// Stand-in for the B4A library NotificationBuilder: builds and posts an Android notification.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private static final String CHANNEL = "default";
	private Context context;
	private int smallIcon;
	private boolean autoCancel;
	private String ticker;
	private String tag;
	private PendingIntent contentIntent;
	private int defaults;
	private String title;
	private String text;

	public void Initialize(BA ba) {
		context = ba.context;
	}

	/** The icon is the app's drawable of that name. */
	public void setSmallIcon(String drawableName) {
		smallIcon = context.getResources().getIdentifier(drawableName, "drawable", BA.packageName);
	}

	public void setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
	}

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/** activity is the activity's class, opened when the notification is tapped. */
	public void setActivity(BA ba, Object activity) {
		Intent intent = new Intent(ba.context, (Class<?>) activity);
		contentIntent = PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public void setDefaultLight(boolean on) {
		setDefault(Notification.DEFAULT_LIGHTS, on);
	}

	public void setDefaultVibrate(boolean on) {
		setDefault(Notification.DEFAULT_VIBRATE, on);
	}

	public void setDefaultSound(boolean on) {
		setDefault(Notification.DEFAULT_SOUND, on);
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
	}

	public void setContentTitle(String title) {
		this.title = title;
	}

	public void setContentText(String text) {
		this.text = text;
	}

	/** Posts the notification under the tag and id, on the channel "default". */
	@SuppressWarnings("deprecation")
	public void Notify(BA ba, int id) {
		NotificationManager manager = ba.context.getSystemService(NotificationManager.class);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		Notification.Builder builder = new Notification.Builder(ba.context, CHANNEL)
				.setSmallIcon(smallIcon)
				.setAutoCancel(autoCancel)
				.setTicker(ticker)
				.setDefaults(defaults)
				.setContentTitle(title)
				.setContentText(text);
		if (contentIntent != null) builder.setContentIntent(contentIntent);
		manager.notify(tag, id, builder.build());
	}
}
