// Stand-in for the B4A library Poolakey (Bazaar billing): B4AException, the error a billing event carries.
package ir.cafebazaar.poolakey.b4a;

public class B4AException extends Exception {
	private final boolean dynamicPriceNotSupported;

	B4AException(String message, boolean dynamicPriceNotSupported) {
		super(message);
		this.dynamicPriceNotSupported = dynamicPriceNotSupported;
	}

	public String getErrorMessage() {
		return getMessage();
	}

	/** True only for the market's "dynamic price not supported" error. */
	public boolean getIsDynamicPriceNotSupportedException() {
		return dynamicPriceNotSupported;
	}

	@Override
	public String toString() {
		return getMessage();
	}
}
