/*
 * Backs a random-access List of Integer with a native vector held by swigCPtr; each public method
 * boxes or unboxes and calls a private do* method that forwards to AspenJNI. Iteration, equality
 * and hashing come from AbstractList using get and size. swigCMemOwn decides whether delete or
 * finalize frees the native storage.
 */
package com.telvaza.aspen;

import java.util.AbstractList;
import java.util.RandomAccess;

public class UintVector extends AbstractList<Integer> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public UintVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(UintVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(UintVector obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * May be called repeatedly: the native vector is freed only while it is owned, and swigCPtr is
   * zeroed on the first call so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AspenJNI.delete_UintVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private void doAdd(int x) {
    AspenJNI.UintVector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int pos, int x) {
    AspenJNI.UintVector_doAdd__SWIG_1(swigCPtr, this, pos, x);
  }

  private int doGet(int pos) {
    return AspenJNI.UintVector_doGet(swigCPtr, this, pos);
  }

  private int doRemove(int pos) {
    return AspenJNI.UintVector_doRemove(swigCPtr, this, pos);
  }

  private void doRemoveRange(int pos, int end) {
    AspenJNI.UintVector_doRemoveRange(swigCPtr, this, pos, end);
  }

  private int doSet(int pos, int x) {
    return AspenJNI.UintVector_doSet(swigCPtr, this, pos, x);
  }

  private int doSize() {
    return AspenJNI.UintVector_doSize(swigCPtr, this);
  }

  public UintVector() {
    this(AspenJNI.new_UintVector__SWIG_0(), true);
  }

  public UintVector(UintVector rhs) {
    this(AspenJNI.new_UintVector__SWIG_1(UintVector.getCPtr(rhs), rhs), true);
  }

  public UintVector(int initial_size, int elem) {
    this(AspenJNI.new_UintVector__SWIG_2(initial_size, elem), true);
  }

  /**
   * Adds each element of list in iteration order through add, so a null element throws
   * NullPointerException when it is unboxed.
   */
  public UintVector(Iterable<Integer> list){
    this();
    for (Integer elem : list)
      add(elem);
  }

  public UintVector(int[] array){
    this();
    reserve(array.length);
    for (int elem : array)
      add(elem);
  }

  public boolean isEmpty() {
    return AspenJNI.UintVector_isEmpty(swigCPtr, this);
  }

  /**
   * Counting structural changes in modCount lets AbstractList iterators detect them; the native
   * call then removes the range given by fromIndex and toIndex.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  /**
   * Capacity is read from the native vector and may exceed size; reserve(n) asks the vector to
   * make room for n elements.
   */
  public long capacity() {
    return AspenJNI.UintVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    AspenJNI.UintVector_reserve(swigCPtr, this, n);
  }

  public void clear() {
    AspenJNI.UintVector_clear(swigCPtr, this);
  }

  public boolean add(Integer o) {
    modCount++;
    doAdd(o);
    return true;
  }

  public Integer get(int index) {
    return doGet(index);
  }

  public Integer set(int index, Integer o) {
    return doSet(index, o);
  }

  public void add(int index, Integer o) {
    modCount++;
    doAdd(index, o);
  }

  /**
   * Returns the value removed at index, boxed from the native result.
   */
  public Integer remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public int size() {
    return doSize();
  }


}
