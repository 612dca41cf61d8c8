/*
 * Presents a native vector as a random-access List of Short, forwarding every read and write to
 * AspenJNI through swigCPtr. The public List methods box and unbox around the private do* calls,
 * and AbstractList supplies iteration, equals and hashing on top of get and size. Ownership and
 * freeing of the handle follow swigCMemOwn as in the other wrappers.
 */
package com.telvaza.aspen;

import java.util.AbstractList;
import java.util.RandomAccess;

public class Uint8Vector extends AbstractList<Short> implements RandomAccess {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Uint8Vector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Uint8Vector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Throws if the vector is not owned. Otherwise it clears ownership before delete, so only
   * swigCPtr is zeroed and the returned handle stays alive for the caller.
   */
  public static long swigRelease(Uint8Vector obj) {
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AspenJNI.delete_Uint8Vector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private void doAdd(short x) {
    AspenJNI.Uint8Vector_doAdd__SWIG_0(swigCPtr, this, x);
  }

  private void doAdd(int pos, short x) {
    AspenJNI.Uint8Vector_doAdd__SWIG_1(swigCPtr, this, pos, x);
  }

  private short doGet(int pos) {
    return AspenJNI.Uint8Vector_doGet(swigCPtr, this, pos);
  }

  private short doRemove(int pos) {
    return AspenJNI.Uint8Vector_doRemove(swigCPtr, this, pos);
  }

  private void doRemoveRange(int pos, int end) {
    AspenJNI.Uint8Vector_doRemoveRange(swigCPtr, this, pos, end);
  }

  private short doSet(int pos, short x) {
    return AspenJNI.Uint8Vector_doSet(swigCPtr, this, pos, x);
  }

  private int doSize() {
    return AspenJNI.Uint8Vector_doSize(swigCPtr, this);
  }

  public Uint8Vector() {
    this(AspenJNI.new_Uint8Vector__SWIG_0(), true);
  }

  public Uint8Vector(Uint8Vector rhs) {
    this(AspenJNI.new_Uint8Vector__SWIG_1(Uint8Vector.getCPtr(rhs), rhs), true);
  }

  public Uint8Vector(int initial_size, short elem) {
    this(AspenJNI.new_Uint8Vector__SWIG_2(initial_size, elem), true);
  }

  public Uint8Vector(Iterable<Short> list){
    this();
    for (Short elem : list)
      add(elem);
  }

  /**
   * Reserves array.length first so the native storage can grow once before the elements are
   * appended in order.
   */
  public Uint8Vector(short[] array){
    this();
    reserve(array.length);
    for (short elem : array)
      add(elem);
  }

  public boolean isEmpty() {
    return AspenJNI.Uint8Vector_isEmpty(swigCPtr, this);
  }

  /**
   * modCount is bumped on each structural change so that AbstractList iterators in use throw
   * ConcurrentModificationException; set leaves it alone because it does not change the size.
   */
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public long capacity() {
    return AspenJNI.Uint8Vector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    AspenJNI.Uint8Vector_reserve(swigCPtr, this, n);
  }

  public void clear() {
    AspenJNI.Uint8Vector_clear(swigCPtr, this);
  }

  public boolean add(Short o) {
    modCount++;
    doAdd(o);
    return true;
  }

  public Short get(int index) {
    return doGet(index);
  }

  /**
   * Unboxing o means a null element throws NullPointerException before any native call.
   */
  public Short set(int index, Short o) {
    return doSet(index, o);
  }

  public void add(int index, Short o) {
    modCount++;
    doAdd(index, o);
  }

  public Short remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public int size() {
    return doSize();
  }


}
