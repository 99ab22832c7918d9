// Stand-in for the B4A library Poolakey (Bazaar billing): B4APurchaseInfo, a paid purchase.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseInfo {
	private final String productId;
	private final String orderId;
	private final String purchaseToken;

	B4APurchaseInfo(String productId, String orderId, String purchaseToken) {
		this.productId = productId;
		this.orderId = orderId;
		this.purchaseToken = purchaseToken;
	}

	public String getProductId() {
		return productId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}
}
