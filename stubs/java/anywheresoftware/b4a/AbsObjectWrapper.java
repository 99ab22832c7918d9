// Stand-in for the B4A runtime's AbsObjectWrapper: the base of the types that wrap an Android
// object, and the cast of a plain object into such a type.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public T getObject() { return object; }
	public void setObject(T object) { this.object = object; }
	public boolean IsInitialized() { return object != null; }

	@SuppressWarnings("unchecked")
	public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object object) {
		if (object instanceof ObjectWrapper) object = ((ObjectWrapper) object).getObject();
		wrapper.setObject(object);
		return wrapper;
	}
}
