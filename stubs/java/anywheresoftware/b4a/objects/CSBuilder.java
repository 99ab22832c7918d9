// Stand-in for the B4A runtime's CSBuilder: builds styled text with spans.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayDeque;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayDeque<Object[]> open = new ArrayDeque<>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	/** Starts a typeface span that covers what is appended until it is popped. */
	public CSBuilder Typeface(Typeface typeface) {
		open.push(new Object[] {new TypefaceSpan(typeface), getObject().length()});
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty()) {
			Object[] span = open.pop();
			getObject().setSpan(span[0], (Integer) span[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return this;
	}
}
