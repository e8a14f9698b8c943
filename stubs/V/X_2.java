// Stands in for R8's copy of androidx.collection's MutableScatterSet as read directly (a metadata, b elements, a(x) contains, l(x) remove, e() clear); hands on to the real set.
package V;

import androidx.collection.MutableScatterSet;

public final class X_2 {
    public final MutableScatterSet<Object> set = new MutableScatterSet<>(6);

    public long[] getA() { return set.metadata; }

    public Object[] getB() { return set.elements; }

    public boolean a(Object element) { return set.contains(element); }

    public boolean l(Object element) { return set.remove(element); }

    public void e() { set.clear(); }
}
