// Stand-in for the B4A library Poolakey (Bazaar billing): B4APurchaseRequest, the product to buy.
package ir.cafebazaar.poolakey.b4a;

public class B4APurchaseRequest {
	private String productId;
	private String payload;

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	String getProductId() {
		return productId;
	}

	String getPayload() {
		return payload;
	}
}
