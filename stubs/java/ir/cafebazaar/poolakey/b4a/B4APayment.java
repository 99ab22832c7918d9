// Stand-in for the B4A library Poolakey (Bazaar billing): a billing stand-in that answers unpaid unless a test's own call (payNextPurchase) sets the next purchase to be paid.
package ir.cafebazaar.poolakey.b4a;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import anywheresoftware.b4a.BA;

public class B4APayment {
	private static final AtomicBoolean payNext = new AtomicBoolean();
	private static final AtomicInteger orders = new AtomicInteger();
	/** The paid purchases' tokens, mapped to whether they were consumed. */
	private static final Map<String, Boolean> consumed = new ConcurrentHashMap<>();

	private final Connection connection = new Connection();
	private String rsaKey;
	private boolean built;

	/** Makes only the next purchase paid; it is for tests. */
	public static void payNextPurchase() {
		payNext.set(true);
	}

	public Config Initialize() {
		return new Config(this);
	}

	public boolean IsInitialized() {
		return built;
	}

	public static class Config {
		private final B4APayment payment;
		private String key;

		Config(B4APayment payment) {
			this.payment = payment;
		}

		public Config EnableSecurityCheck(String rsaKey) {
			key = rsaKey;
			return this;
		}

		/** Gives the payment its key; it is initialized from then on. */
		public void Build(BA ba) {
			payment.rsaKey = key;
			payment.built = true;
		}
	}

	public static class Connection {
		private volatile boolean connected;

		public boolean getHasConnected() {
			return connected;
		}
	}

	public Connection getConnection() {
		return connection;
	}

	public void Connect(BA ba, String eventName) {
		connection.connected = true;
		ba.raiseEventFromUI(this, eventName.toLowerCase() + "_connectionsucceed");
	}

	/**
	 * Posts `_purchaseflowbegan`, then `_purchasecanceled`, or `_purchasesucceed` (info) when
	 * payNextPurchase was called; `_purchasefailedtobeginflow` (error) when not connected.
	 */
	public void PurchaseProduct(BA ba, String eventName, B4APurchaseRequest request) {
		String name = eventName.toLowerCase();
		if (!connection.connected) {
			ba.raiseEventFromUI(this, name + "_purchasefailedtobeginflow", new B4AException("not connected", false));
			return;
		}
		ba.raiseEventFromUI(this, name + "_purchaseflowbegan");
		if (payNext.getAndSet(false)) {
			String token = UUID.randomUUID().toString();
			consumed.put(token, false);
			B4APurchaseInfo info = new B4APurchaseInfo(request.getProductId(), "order-" + orders.incrementAndGet(), token);
			ba.raiseEventFromUI(this, name + "_purchasesucceed", info);
		} else {
			ba.raiseEventFromUI(this, name + "_purchasecanceled");
		}
	}

	/** Posts `_consumesucceed` for a paid, unconsumed purchase's token, else `_consumefailed` (error). */
	public void ConsumeProduct(BA ba, String eventName, String token) {
		String name = eventName.toLowerCase();
		if (token != null && consumed.replace(token, false, true)) {
			ba.raiseEventFromUI(this, name + "_consumesucceed");
		} else {
			ba.raiseEventFromUI(this, name + "_consumefailed", new B4AException("no paid, unconsumed purchase with this token", false));
		}
	}
}
