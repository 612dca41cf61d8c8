/*
 * Presents a native int vector as a java.util List<Integer>. AbstractList supplies iteration,
 * equality and bulk operations, all of which reach native storage through the overridden get, set,
 * add, remove, removeRange and size, which call AspenJNI through private do* methods. Each
 * structural change increments modCount, so AbstractList iterators fail fast when the list changes
 * during iteration. Constructors either wrap an existing pointer or create a new owned native
 * vector, which starts empty, copied, filled, or loaded from Java values.
 */
package com.telvaza.aspen;

import java.util.AbstractList;
import java.util.RandomAccess;

public class IntVector extends AbstractList<Integer> implements RandomAccess {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public IntVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IntVector obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Returns 0 for null and throws for a non-owning vector. Otherwise it returns the pointer
     * after clearing ownership, so the following delete only empties this wrapper.
     */
    public static long swigRelease(IntVector obj) {
        long ptr = 0;
        if (obj != null) {
            if (!obj.swigCMemOwn) {
                throw new RuntimeException("Cannot release ownership as memory is not owned");
            }
            ptr = obj.swigCPtr;
            obj.swigCMemOwn = false;
            obj.delete();
        }
        return ptr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AspenJNI.delete_IntVector(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public IntVector() {
        this(AspenJNI.new_IntVector__SWIG_0(), true);
    }

    public IntVector(IntVector other) {
        // A null other is passed to native code as pointer 0.
        this(AspenJNI.new_IntVector__SWIG_1(IntVector.getCPtr(other), other), true);
    }

    public IntVector(int count, int value) {
        this(AspenJNI.new_IntVector__SWIG_2(count, value), true);
    }

    private int doSize() {
        return AspenJNI.IntVector_doSize(swigCPtr, this);
    }

    private void doAdd(int value) {
        AspenJNI.IntVector_doAdd__SWIG_0(swigCPtr, this, value);
    }

    private void doAdd(int index, int value) {
        AspenJNI.IntVector_doAdd__SWIG_1(swigCPtr, this, index, value);
    }

    private int doRemove(int index) {
        return AspenJNI.IntVector_doRemove(swigCPtr, this, index);
    }

    private int doGet(int index) {
        return AspenJNI.IntVector_doGet(swigCPtr, this, index);
    }

    private int doSet(int index, int value) {
        return AspenJNI.IntVector_doSet(swigCPtr, this, index, value);
    }

    private void doRemoveRange(int fromIndex, int toIndex) {
        AspenJNI.IntVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }

    public long capacity() {
        return AspenJNI.IntVector_capacity(swigCPtr, this);
    }

    public void reserve(long count) {
        AspenJNI.IntVector_reserve(swigCPtr, this, count);
    }

    /**
     * isEmpty and clear call native code directly, instead of using size() and removeRange as
     * AbstractList would by default.
     */
    public boolean isEmpty() {
        return AspenJNI.IntVector_isEmpty(swigCPtr, this);
    }

    public void clear() {
        AspenJNI.IntVector_clear(swigCPtr, this);
    }

    public IntVector(Iterable<Integer> iterable) {
        // Starts from an empty owned vector and appends through add. A null element throws on
        // unboxing, and a null iterable throws before any element is added.
        this();
        for (Integer e : iterable)
            add(e);
    }

    public IntVector(int[] initialElements) {
        this();
        // Requests capacity for the whole array before the loop; for 1000 ints, reserve(1000) runs
        // first, then 1000 add calls.
        reserve(initialElements.length);

        for (int e : initialElements)
            add(e);
    }

    @Override
    public Integer get(int index) {
        // Indexes are passed to native code with no Java-side bounds check, and the int result is
        // boxed.
        return doGet(index);
    }

    @Override
    public Integer set(int index, Integer e) {
        // e is unboxed, so set(i, null) throws NullPointerException; the previous value returned
        // by doSet is boxed.
        return doSet(index, e);
    }

    @Override
    public boolean add(Integer e) {
        // modCount is bumped before the native call, so open iterators are invalidated even if the
        // add then fails.
        modCount++;
        doAdd(e);
        // Always true, as the List contract requires once the element has been appended.
        return true;
    }

    @Override
    public void add(int index, Integer e) {
        modCount++;
        doAdd(index, e);
    }

    @Override
    public Integer remove(int index) {
        modCount++;
        return doRemove(index);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // Increments modCount once for the whole range, not once per removed element.
        modCount++;
        doRemoveRange(fromIndex, toIndex);
    }

    @Override
    public int size() {
        return doSize();
    }
}
