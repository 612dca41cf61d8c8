/*
 * Exposes a natively held list of ProfileData as a java.util list: every operation passes the
 * handle swigCPtr to a static method on AspenJNI, and AbstractSequentialList builds indexed get,
 * set, add and remove on top of listIterator. The nested Iterator wraps a native position. The
 * anonymous ListIterator keeps one position for the cursor and one for the element last returned,
 * so its remove and set act on that element. Whether delete or finalize frees the native memory
 * depends on swigCMemOwn, while swigRelease hands the handle off instead.
 */
package com.telvaza.aspen;

import java.util.AbstractSequentialList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ProfileDataList extends AbstractSequentialList<ProfileData>  {
  /**
   * True when this wrapper must free the native list; delete and swigRelease clear it, so this
   * object frees the list at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native handle; it is 0 after delete or release, and 0 is also what getCPtr returns for null.
   */
  private transient long swigCPtr;

  public ProfileDataList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ProfileDataList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Gives up ownership and returns the handle. The flag is cleared before delete, so delete only
   * zeroes swigCPtr and does not free the list, leaving the caller responsible for it. A null
   * argument returns 0.
   */
  public static long swigRelease(ProfileDataList obj) {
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
   * Synchronized and repeatable: the first call frees the native list if it is owned, and later
   * calls see swigCPtr as 0 and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AspenJNI.delete_ProfileDataList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private boolean doHasNext(Iterator pos) {
    return AspenJNI.ProfileDataList_doHasNext(swigCPtr, this, Iterator.getCPtr(pos), pos);
  }

  private int doNextIndex(Iterator pos) {
    return AspenJNI.ProfileDataList_doNextIndex(swigCPtr, this, Iterator.getCPtr(pos), pos);
  }

  private int doPreviousIndex(Iterator pos) {
    return AspenJNI.ProfileDataList_doPreviousIndex(swigCPtr, this, Iterator.getCPtr(pos), pos);
  }

  private int doSize() {
    return AspenJNI.ProfileDataList_doSize(swigCPtr, this);
  }

  /**
   * Inserts x at pos through the native call and returns an owned Iterator for the position it
   * reports.
   */
  private Iterator insert(Iterator pos, ProfileData x) {
    return new Iterator(AspenJNI.ProfileDataList_insert(swigCPtr, this, Iterator.getCPtr(pos), pos, ProfileData.getCPtr(x), x), true);
  }

  public ProfileDataList() {
    this(AspenJNI.new_ProfileDataList__SWIG_0(), true);
  }

  public ProfileDataList(ProfileDataList rhs) {
    this(AspenJNI.new_ProfileDataList__SWIG_1(ProfileDataList.getCPtr(rhs), rhs), true);
  }

  public ProfileDataList(int n, ProfileData x) {
    this(AspenJNI.new_ProfileDataList__SWIG_2(n, ProfileData.getCPtr(x), x), true);
  }

  /**
   * Starts empty and adds each element of c through a list iterator at index 0. Because of the
   * cast in the loop, an element that is not a ProfileData fails with ClassCastException.
   */
  @SuppressWarnings("unchecked")
  public ProfileDataList(Collection c) {
    this();
    ListIterator<ProfileData> iterator = listIterator(0);
    for (ProfileData data : (Collection<ProfileData>) c)
      iterator.add(data);
  }

  public boolean isEmpty() {
    return AspenJNI.ProfileDataList_isEmpty(swigCPtr, this);
  }

  public void clear() {
    AspenJNI.ProfileDataList_clear(swigCPtr, this);
  }

  public void addFirst(ProfileData x) {
    AspenJNI.ProfileDataList_addFirst(swigCPtr, this, ProfileData.getCPtr(x), x);
  }

  public void addLast(ProfileData x) {
    AspenJNI.ProfileDataList_addLast(swigCPtr, this, ProfileData.getCPtr(x), x);
  }

  public void removeFirst() {
    AspenJNI.ProfileDataList_removeFirst(swigCPtr, this);
  }

  public void removeLast() {
    AspenJNI.ProfileDataList_removeLast(swigCPtr, this);
  }

  /**
   * Private start position, used by listIterator to place the cursor.
   */
  private Iterator begin() {
    return new Iterator(AspenJNI.ProfileDataList_begin(swigCPtr, this), true);
  }

  public Iterator end() {
    return new Iterator(AspenJNI.ProfileDataList_end(swigCPtr, this), true);
  }

  /**
   * Removes the element at pos and returns an owned Iterator for the position the native call
   * gives back; the list iterator's remove goes through here.
   */
  public Iterator remove(Iterator pos) {
    return new Iterator(AspenJNI.ProfileDataList_remove(swigCPtr, this, Iterator.getCPtr(pos), pos), true);
  }

  /**
   * Appends at the tail and, as a list's add must, always reports a change.
   */
  public boolean add(ProfileData x) {
    addLast(x);
    return true;
  }

  /**
   * The returned iterator works on owned native positions: begin, advance, next and previous each
   * yield a new Iterator that frees its own handle.
   */
  public ListIterator<ProfileData> listIterator(int index) {
    return new ListIterator<ProfileData>() {
      private Iterator pos;
      private Iterator last;
      private ListIterator<ProfileData> init(int index) {
        // The index may equal size, which puts the cursor past the last element; for a list of 3,
        // index 3 is accepted and 4 throws.
        if (index < 0 || index > size())
          throw new IndexOutOfBoundsException("Index: "+index);
        // Steps index times from the start; the bounds check above comes first because this step
        // does no check on the Java side.
        this.pos = begin().advance_unchecked(index);
        return this;
      }
      public void add(ProfileData x) {
        // last becomes the new element, so a following set or remove acts on it.
        last = insert(pos, x);
      }
      public boolean hasNext() {
        return doHasNext(pos);
      }
      public boolean hasPrevious() {
        return previousIndex() != -1;
      }
      public ProfileData next() {
        if (!hasNext())
          throw new NoSuchElementException();
        // Saving the old cursor before stepping lets remove and set target the element just
        // returned.
        last = pos;
        pos = pos.next_unchecked();
        return last.deref_unchecked();
      }
      public int nextIndex() {
        return doNextIndex(pos);
      }
      public ProfileData previous() {
        if (previousIndex() < 0)
          throw new NoSuchElementException();
        // Steps back first, so last and the cursor name the same element, which previous then
        // returns.
        pos = pos.previous_unchecked();
        last = pos;
        return last.deref_unchecked();
      }
      public int previousIndex() {
        return doPreviousIndex(pos);
      }
      public void remove() {
        if (last == null)
          throw new IllegalStateException();
        // Clearing last afterwards means a second remove, with no next, previous or add in
        // between, throws IllegalStateException.
        ProfileDataList.this.remove(last);
        last = null;
      }
      public void set(ProfileData x) {
        if (last == null)
          throw new IllegalStateException();
        last.set_unchecked(x);
      }
    }.init(index);
  }

  public int size() {
    return doSize();
  }

  /**
   * Owned wrapper for a native list position; its _unchecked methods make no checks on the Java
   * side, so listIterator validates before calling them.
   */
  public static class Iterator {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(Iterator obj) {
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
          AspenJNI.delete_ProfileDataList_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

   /**
    * Returns an owned ProfileData wrapper for the element at this position.
    */
   public ProfileData deref_unchecked() {
      return new ProfileData(AspenJNI.ProfileDataList_Iterator_deref_unchecked(swigCPtr, this), true);
    }

    public Iterator next_unchecked() {
      return new Iterator(AspenJNI.ProfileDataList_Iterator_next_unchecked(swigCPtr, this), true);
    }

    public Iterator previous_unchecked() {
      return new Iterator(AspenJNI.ProfileDataList_Iterator_previous_unchecked(swigCPtr, this), true);
    }

    public Iterator advance_unchecked(long n) {
      return new Iterator(AspenJNI.ProfileDataList_Iterator_advance_unchecked(swigCPtr, this, n), true);
    }

    public void set_unchecked(ProfileData x) {
      AspenJNI.ProfileDataList_Iterator_set_unchecked(swigCPtr, this, ProfileData.getCPtr(x), x);
    }

  }

}
