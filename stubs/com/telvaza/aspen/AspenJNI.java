// STAND-IN for the native Aspen SDK and the headphones it talks to (not available); see AspenJNI.
package com.telvaza.aspen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN for the native Aspen SDK library and the headphones it talks to; neither is available.
 * Pure Java, with the entry points the proxies call. A "pointer" is a handle into a table of Java
 * objects; director callbacks (observers, session and calibration callbacks) are called on the
 * Java objects the proxies hand in, on the thread that calls into the SDK.
 *
 * It supports one headphones model, BR/EDR service UUID StandInSdk.SUPPORTED_SERVICE_UUID, and
 * simulates one such headphones (StandInDevice). Profiles persist in
 * ASPEN_CONFIG_DIRECTORY/telvaza_ps_profiles.json (StandInSdk). The licence key is not read.
 */
public class AspenJNI {
  private static final Map<Long, Object> heap = new ConcurrentHashMap<>();
  private static final Map<Object, Long> borrowed = new IdentityHashMap<>();
  private static final AtomicLong nextPtr = new AtomicLong(0x1000);

  /** A native vector: a list plus the reserved capacity. */
  static final class Vec<T> extends ArrayList<T> {
    long reserved;

    Vec() {}

    Vec(Collection<? extends T> c) {
      super(c);
    }
  }

  /** A std::list of profiles; the iterators are its nodes, end is the sentinel. */
  static final class PList {
    final Node end = new Node(null);
    int size;

    PList() {
      end.next = end.prev = end;
    }

    Node insert(Node pos, StandInSdk.Profile value) {
      Node n = new Node(value);
      n.prev = pos.prev;
      n.next = pos;
      pos.prev.next = n;
      pos.prev = n;
      size++;
      return n;
    }

    Node remove(Node n) {
      if (n == end) throw new NoSuchElementException();
      n.prev.next = n.next;
      n.next.prev = n.prev;
      size--;
      return n.next;
    }

    int index(Node pos) {
      int i = 0;
      for (Node n = end.next; n != pos; n = n.next) i++;
      return i;
    }

    void addAll(PList other) {
      for (Node n = other.end.next; n != other.end; n = n.next) insert(end, n.value);
    }
  }

  static final class Node {
    StandInSdk.Profile value;
    Node prev;
    Node next;

    Node(StandInSdk.Profile value) {
      this.value = value;
    }
  }

  private static long own(Object o) {
    long p = nextPtr.getAndAdd(8);
    heap.put(p, o);
    return p;
  }

  /** A handle for an object the caller does not own; the same object keeps one handle. */
  private static long borrow(Object o) {
    synchronized (borrowed) {
      Long p = borrowed.get(o);
      if (p == null) borrowed.put(o, p = own(o));
      return p;
    }
  }

  /**
   * In SWIG's native code a delete_ call frees the C++ object, or the smart pointer that holds it.
   * Here it only drops the handle from the table, and the Java object stays usable through any
   * other handle or field that still refers to it.
   */
  private static void free(long p) {
    heap.remove(p);
  }

  private static <T> T at(long p, Class<T> type) {
    Object o = p == 0 ? null : heap.get(p);
    if (o == null) throw new NullPointerException(type.getSimpleName() + " is null or deleted");
    return type.cast(o);
  }

  @SuppressWarnings("unchecked")
  private static <T> Vec<T> vec(long p) {
    return (Vec<T>) at(p, Vec.class);
  }

  private static StandInDevice.Session session(long p) {
    return at(p, StandInDevice.Session.class);
  }

  private static long capability(StandInDevice.Session s, Object capability) {
    return s.modelId == s.headset.modelId ? own(capability) : 0;
  }

  private static long upcast(long p) {
    return own(at(p, Object.class));
  }

  // Module functions and AspenManager

  public static long getManager() {
    return borrow(StandInSdk.get());
  }

  public static boolean AspenManager_audioDeviceSupported(long p, AspenManager self, String uuid) {
    return StandInSdk.modelIdFromBredrUuid(uuid) != 0;
  }

  public static int AspenManager_modelIdFromBredrUuid(long p, AspenManager self, String uuid) {
    return StandInSdk.modelIdFromBredrUuid(uuid);
  }

  public static long AspenManager_createDeviceService(long p, AspenManager self, int modelId) {
    return own(new StandInDevice.Session(at(p, StandInSdk.class), modelId));
  }

  public static boolean AspenManager_supportsProfileService(long p, AspenManager self) {
    return true;
  }

  public static long AspenManager_getProfileService(long p, AspenManager self) {
    return own(at(p, StandInSdk.class).profiles);
  }

  public static String AspenManager_getVersion(long p, AspenManager self) {
    return StandInSdk.VERSION;
  }

  public static void delete_AspenManager(long p) {
    free(p);
  }

  // Directors: the proxy registers itself under its handle

  public static long new_IPropertyObserver() {
    return own(new Object());
  }

  /**
   * In SWIG, director_connect keeps a JNI global reference to the Java proxy, a weak one when weak
   * is true, so that native calls reach its overrides. This stub ignores own and weak and stores
   * the proxy strongly in the handle table under p, replacing the plain Object that the matching
   * new_ call registered. The same holds for the other two director_connect methods below.
   */
  public static void IPropertyObserver_director_connect(IPropertyObserver self, long p, boolean own, boolean weak) {
    heap.put(p, self);
  }

  /**
   * In SWIG, change_ownership switches the kept reference between strong and weak. It does nothing
   * in this stub, so a proxy stays reachable from the table whatever ownership it is given. The
   * same applies to the other change_ownership methods.
   */
  public static void IPropertyObserver_change_ownership(IPropertyObserver self, long p, boolean own) {}

  /** The base class's propertyChanged does nothing; overrides are called directly. */
  public static void IPropertyObserver_propertyChanged(long p, IPropertyObserver self, String property, String value) {}

  public static void delete_IPropertyObserver(long p) {
    free(p);
  }

  public static long new_IDeviceServiceCallbacks() {
    return own(new Object());
  }

  public static void IDeviceServiceCallbacks_director_connect(IDeviceServiceCallbacks self, long p, boolean own, boolean weak) {
    heap.put(p, self);
  }

  public static void IDeviceServiceCallbacks_change_ownership(IDeviceServiceCallbacks self, long p, boolean own) {}

  public static void delete_IDeviceServiceCallbacks(long p) {
    free(p);
  }

  public static long new_ICalibrationCapabilityCallbacks() {
    return own(new Object());
  }

  public static void ICalibrationCapabilityCallbacks_director_connect(ICalibrationCapabilityCallbacks self, long p, boolean own, boolean weak) {
    heap.put(p, self);
  }

  public static void ICalibrationCapabilityCallbacks_change_ownership(ICalibrationCapabilityCallbacks self, long p, boolean own) {}

  public static void delete_ICalibrationCapabilityCallbacks(long p) {
    free(p);
  }

  // IObservableProperty

  public static void IObservableProperty_addObserver(long p, IObservableProperty self, long op, IPropertyObserver observer) {
    at(p, StandInSdk.Observable.class).addObserver(observer);
  }

  public static void IObservableProperty_removeObserver(long p, IObservableProperty self, long op, IPropertyObserver observer) {
    at(p, StandInSdk.Observable.class).removeObserver(observer);
  }

  public static void delete_IObservableProperty(long p) {
    free(p);
  }

  // IProfileService

  public static long IProfileService_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String IProfileService_getObservableEventProfileAdded() {
    return StandInSdk.ProfileStore.EVENT_PROFILE_ADDED;
  }

  public static String IProfileService_getObservableEventProfileName() {
    return StandInSdk.ProfileStore.EVENT_PROFILE_NAME;
  }

  public static String IProfileService_getObservableEventProfileRemoved() {
    return StandInSdk.ProfileStore.EVENT_PROFILE_REMOVED;
  }

  public static long IProfileService_getProfile(long p, IProfileService self, String id) {
    StandInSdk.Profile profile = at(p, StandInSdk.ProfileStore.class).find(id);
    return profile == null ? 0 : own(profile);
  }

  public static long IProfileService_getProfiles(long p, IProfileService self) {
    PList list = new PList();
    for (StandInSdk.Profile profile : at(p, StandInSdk.ProfileStore.class).all()) list.insert(list.end, profile);
    return own(list);
  }

  public static long IProfileService_numberOfProfiles(long p, IProfileService self) {
    return at(p, StandInSdk.ProfileStore.class).all().size();
  }

  public static void IProfileService_removeProfile(long p, IProfileService self, long dp, ProfileData data) {
    at(p, StandInSdk.ProfileStore.class).remove(at(dp, StandInSdk.Profile.class).id);
  }

  public static void IProfileService_saveProfile(long p, IProfileService self, String name, long age, int gender, long rp, ICalibrationResult result) {
    at(p, StandInSdk.ProfileStore.class).save(name, age, gender, at(rp, StandInSdk.Graph.class));
  }

  public static long IProfileService_setProfileName(long p, IProfileService self, long dp, ProfileData data, String name) {
    StandInSdk.Profile renamed = at(p, StandInSdk.ProfileStore.class).rename(at(dp, StandInSdk.Profile.class).id, name);
    return renamed == null ? 0 : own(renamed);
  }

  public static void delete_IProfileService(long p) {
    free(p);
  }

  // ProfileData, ProfileGraph, ICalibrationResult

  public static long new_ProfileData(String id, String name, int gender, long createdTimestamp, long gp, ProfileGraph graph, long lastUsedTimestamp) {
    StandInSdk.Profile profile = new StandInSdk.Profile();
    profile.id = id;
    profile.name = name;
    profile.gender = gender;
    profile.createdTimestamp = createdTimestamp;
    profile.lastUsedTimestamp = lastUsedTimestamp;
    StandInSdk.Graph g = at(gp, StandInSdk.Graph.class);
    profile.graph = new StandInSdk.Graph(g.left, g.right, g.frequencies);
    return own(profile);
  }

  public static long ProfileData_getCreatedTimestamp(long p, ProfileData self) {
    return at(p, StandInSdk.Profile.class).createdTimestamp;
  }

  public static int ProfileData_getGender(long p, ProfileData self) {
    return at(p, StandInSdk.Profile.class).gender;
  }

  public static String ProfileData_getId(long p, ProfileData self) {
    return at(p, StandInSdk.Profile.class).id;
  }

  public static long ProfileData_getLastUsedTimestamp(long p, ProfileData self) {
    return at(p, StandInSdk.Profile.class).lastUsedTimestamp;
  }

  public static String ProfileData_getName(long p, ProfileData self) {
    return at(p, StandInSdk.Profile.class).name;
  }

  public static long ProfileData_getProfileGraph(long p, ProfileData self) {
    return borrow(at(p, StandInSdk.Profile.class).graph);
  }

  public static boolean ProfileData_idEquals(long p, ProfileData self, long op, ProfileData other) {
    return at(p, StandInSdk.Profile.class).id.equals(at(op, StandInSdk.Profile.class).id);
  }

  public static void delete_ProfileData(long p) {
    free(p);
  }

  public static long new_ProfileGraph(long lp, FloatVector left, long rp, FloatVector right, long fp, UintVector frequencies) {
    Vec<Float> l = vec(lp);
    Vec<Float> r = vec(rp);
    Vec<Integer> f = vec(fp);
    StandInSdk.Graph g = new StandInSdk.Graph();
    g.left = new float[l.size()];
    for (int i = 0; i < l.size(); i++) g.left[i] = l.get(i);
    g.right = new float[r.size()];
    for (int i = 0; i < r.size(); i++) g.right[i] = r.get(i);
    g.frequencies = f.stream().mapToInt(Integer::intValue).toArray();
    return own(g);
  }

  private static long floats(float[] values) {
    Vec<Float> v = new Vec<>();
    for (float f : values) v.add(f);
    return own(v);
  }

  public static long ProfileGraph_getLeft(long p, ProfileGraph self) {
    return floats(at(p, StandInSdk.Graph.class).left);
  }

  public static long ProfileGraph_getRight(long p, ProfileGraph self) {
    return floats(at(p, StandInSdk.Graph.class).right);
  }

  public static long ProfileGraph_getFrequencies(long p, ProfileGraph self) {
    Vec<Integer> v = new Vec<>();
    for (int f : at(p, StandInSdk.Graph.class).frequencies) v.add(f);
    return own(v);
  }

  public static void delete_ProfileGraph(long p) {
    free(p);
  }

  public static long new_ICalibrationResult() {
    return own(new StandInSdk.Graph());
  }

  public static void delete_ICalibrationResult(long p) {
    free(p);
  }

  // ProfileDataList and its iterators

  private static Node node(long p) {
    return at(p, Node.class);
  }

  private static PList plist(long p) {
    return at(p, PList.class);
  }

  public static long new_ProfileDataList__SWIG_0() {
    return own(new PList());
  }

  public static long new_ProfileDataList__SWIG_1(long op, ProfileDataList other) {
    PList list = new PList();
    list.addAll(plist(op));
    return own(list);
  }

  public static long new_ProfileDataList__SWIG_2(int count, long dp, ProfileData data) {
    if (count < 0) throw new IllegalArgumentException("negative count");
    PList list = new PList();
    for (int i = 0; i < count; i++) list.insert(list.end, at(dp, StandInSdk.Profile.class));
    return own(list);
  }

  public static void delete_ProfileDataList(long p) {
    free(p);
  }

  public static boolean ProfileDataList_isEmpty(long p, ProfileDataList self) {
    return plist(p).size == 0;
  }

  public static void ProfileDataList_clear(long p, ProfileDataList self) {
    PList list = plist(p);
    while (list.size > 0) list.remove(list.end.next);
  }

  public static void ProfileDataList_addFirst(long p, ProfileDataList self, long dp, ProfileData data) {
    PList list = plist(p);
    list.insert(list.end.next, at(dp, StandInSdk.Profile.class));
  }

  public static void ProfileDataList_addLast(long p, ProfileDataList self, long dp, ProfileData data) {
    PList list = plist(p);
    list.insert(list.end, at(dp, StandInSdk.Profile.class));
  }

  public static void ProfileDataList_removeFirst(long p, ProfileDataList self) {
    PList list = plist(p);
    list.remove(list.end.next);
  }

  public static void ProfileDataList_removeLast(long p, ProfileDataList self) {
    PList list = plist(p);
    list.remove(list.end.prev);
  }

  public static long ProfileDataList_begin(long p, ProfileDataList self) {
    return own(plist(p).end.next);
  }

  public static long ProfileDataList_end(long p, ProfileDataList self) {
    return own(plist(p).end);
  }

  public static long ProfileDataList_insert(long p, ProfileDataList self, long ip, ProfileDataList.Iterator pos, long dp, ProfileData data) {
    return own(plist(p).insert(node(ip), at(dp, StandInSdk.Profile.class)));
  }

  public static long ProfileDataList_remove(long p, ProfileDataList self, long ip, ProfileDataList.Iterator pos) {
    return own(plist(p).remove(node(ip)));
  }

  public static boolean ProfileDataList_doHasNext(long p, ProfileDataList self, long ip, ProfileDataList.Iterator pos) {
    return node(ip) != plist(p).end;
  }

  public static int ProfileDataList_doNextIndex(long p, ProfileDataList self, long ip, ProfileDataList.Iterator pos) {
    return plist(p).index(node(ip));
  }

  public static int ProfileDataList_doPreviousIndex(long p, ProfileDataList self, long ip, ProfileDataList.Iterator pos) {
    return plist(p).index(node(ip)) - 1;
  }

  public static int ProfileDataList_doSize(long p, ProfileDataList self) {
    return plist(p).size;
  }

  public static long ProfileDataList_Iterator_advance_unchecked(long p, ProfileDataList.Iterator self, long n) {
    Node at = node(p);
    for (long i = 0; i < n; i++) at = at.next;
    for (long i = 0; i > n; i--) at = at.prev;
    return own(at);
  }

  public static long ProfileDataList_Iterator_deref_unchecked(long p, ProfileDataList.Iterator self) {
    return own(node(p).value);
  }

  public static long ProfileDataList_Iterator_next_unchecked(long p, ProfileDataList.Iterator self) {
    return own(node(p).next);
  }

  public static long ProfileDataList_Iterator_previous_unchecked(long p, ProfileDataList.Iterator self) {
    return own(node(p).prev);
  }

  public static void ProfileDataList_Iterator_set_unchecked(long p, ProfileDataList.Iterator self, long dp, ProfileData data) {
    node(p).value = at(dp, StandInSdk.Profile.class);
  }

  public static void delete_ProfileDataList_Iterator(long p) {
    free(p);
  }

  // Vectors

  private static <T> long copyOf(long op) {
    return own(new Vec<T>(vec(op)));
  }

  private static <T> long filled(int count, T value) {
    if (count < 0) throw new IllegalArgumentException("negative count");
    return own(new Vec<T>(Collections.nCopies(count, value)));
  }

  /**
   * A C++ vector's capacity is at least its size and may exceed it through its own growth and
   * allocation. Here capacity is only the larger of the current size and the largest number ever
   * passed to reserve, so it tracks no real storage.
   */
  private static long capacity(long p) {
    Vec<?> v = vec(p);
    return Math.max(v.size(), v.reserved);
  }

  /**
   * C++ reserve allocates storage up front. Here only the requested number is recorded, and it is
   * never lowered, which matches reserve never shrinking a vector's capacity.
   */
  private static void reserve(long p, long n) {
    Vec<?> v = vec(p);
    v.reserved = Math.max(v.reserved, n);
  }

  private static void removeRange(long p, int from, int to) {
    vec(p).subList(from, to).clear();
  }

  public static long new_IntVector__SWIG_0() {
    return own(new Vec<Integer>());
  }

  public static long new_IntVector__SWIG_1(long op, IntVector other) {
    return copyOf(op);
  }

  public static long new_IntVector__SWIG_2(int count, int value) {
    return filled(count, value);
  }

  public static void delete_IntVector(long p) {
    free(p);
  }

  public static long IntVector_capacity(long p, IntVector self) {
    return capacity(p);
  }

  public static void IntVector_reserve(long p, IntVector self, long n) {
    reserve(p, n);
  }

  public static boolean IntVector_isEmpty(long p, IntVector self) {
    return vec(p).isEmpty();
  }

  public static void IntVector_clear(long p, IntVector self) {
    vec(p).clear();
  }

  public static int IntVector_doSize(long p, IntVector self) {
    return vec(p).size();
  }

  public static void IntVector_doAdd__SWIG_0(long p, IntVector self, int value) {
    AspenJNI.<Integer>vec(p).add(value);
  }

  public static void IntVector_doAdd__SWIG_1(long p, IntVector self, int index, int value) {
    AspenJNI.<Integer>vec(p).add(index, value);
  }

  public static int IntVector_doGet(long p, IntVector self, int index) {
    return AspenJNI.<Integer>vec(p).get(index);
  }

  public static int IntVector_doSet(long p, IntVector self, int index, int value) {
    return AspenJNI.<Integer>vec(p).set(index, value);
  }

  public static int IntVector_doRemove(long p, IntVector self, int index) {
    return AspenJNI.<Integer>vec(p).remove(index);
  }

  public static void IntVector_doRemoveRange(long p, IntVector self, int from, int to) {
    removeRange(p, from, to);
  }

  public static long new_UintVector__SWIG_0() {
    return own(new Vec<Integer>());
  }

  public static long new_UintVector__SWIG_1(long op, UintVector other) {
    return copyOf(op);
  }

  public static long new_UintVector__SWIG_2(int count, int value) {
    return filled(count, value);
  }

  public static void delete_UintVector(long p) {
    free(p);
  }

  public static long UintVector_capacity(long p, UintVector self) {
    return capacity(p);
  }

  public static void UintVector_reserve(long p, UintVector self, long n) {
    reserve(p, n);
  }

  public static boolean UintVector_isEmpty(long p, UintVector self) {
    return vec(p).isEmpty();
  }

  public static void UintVector_clear(long p, UintVector self) {
    vec(p).clear();
  }

  public static int UintVector_doSize(long p, UintVector self) {
    return vec(p).size();
  }

  public static void UintVector_doAdd__SWIG_0(long p, UintVector self, int value) {
    AspenJNI.<Integer>vec(p).add(value);
  }

  public static void UintVector_doAdd__SWIG_1(long p, UintVector self, int index, int value) {
    AspenJNI.<Integer>vec(p).add(index, value);
  }

  public static int UintVector_doGet(long p, UintVector self, int index) {
    return AspenJNI.<Integer>vec(p).get(index);
  }

  public static int UintVector_doSet(long p, UintVector self, int index, int value) {
    return AspenJNI.<Integer>vec(p).set(index, value);
  }

  public static int UintVector_doRemove(long p, UintVector self, int index) {
    return AspenJNI.<Integer>vec(p).remove(index);
  }

  public static void UintVector_doRemoveRange(long p, UintVector self, int from, int to) {
    removeRange(p, from, to);
  }

  /** uint8 elements: a value is kept modulo 256, so a signed -1 is stored as 255. */
  private static short u8(short value) {
    return (short) (value & 0xFF);
  }

  public static long new_Uint8Vector__SWIG_0() {
    return own(new Vec<Short>());
  }

  public static long new_Uint8Vector__SWIG_1(long op, Uint8Vector other) {
    return copyOf(op);
  }

  public static long new_Uint8Vector__SWIG_2(int count, short value) {
    return filled(count, u8(value));
  }

  public static void delete_Uint8Vector(long p) {
    free(p);
  }

  public static long Uint8Vector_capacity(long p, Uint8Vector self) {
    return capacity(p);
  }

  public static void Uint8Vector_reserve(long p, Uint8Vector self, long n) {
    reserve(p, n);
  }

  public static boolean Uint8Vector_isEmpty(long p, Uint8Vector self) {
    return vec(p).isEmpty();
  }

  public static void Uint8Vector_clear(long p, Uint8Vector self) {
    vec(p).clear();
  }

  public static int Uint8Vector_doSize(long p, Uint8Vector self) {
    return vec(p).size();
  }

  public static void Uint8Vector_doAdd__SWIG_0(long p, Uint8Vector self, short value) {
    AspenJNI.<Short>vec(p).add(u8(value));
  }

  public static void Uint8Vector_doAdd__SWIG_1(long p, Uint8Vector self, int index, short value) {
    AspenJNI.<Short>vec(p).add(index, u8(value));
  }

  public static short Uint8Vector_doGet(long p, Uint8Vector self, int index) {
    return AspenJNI.<Short>vec(p).get(index);
  }

  public static short Uint8Vector_doSet(long p, Uint8Vector self, int index, short value) {
    return AspenJNI.<Short>vec(p).set(index, u8(value));
  }

  public static short Uint8Vector_doRemove(long p, Uint8Vector self, int index) {
    return AspenJNI.<Short>vec(p).remove(index);
  }

  public static void Uint8Vector_doRemoveRange(long p, Uint8Vector self, int from, int to) {
    removeRange(p, from, to);
  }

  public static int FloatVector_doSize(long p, FloatVector self) {
    return vec(p).size();
  }

  public static float FloatVector_doGet(long p, FloatVector self, int index) {
    return AspenJNI.<Float>vec(p).get(index);
  }

  public static void delete_FloatVector(long p) {
    free(p);
  }

  // IDeviceService

  public static void IDeviceService_onTransportConnect(long p, IDeviceService self, long cp, IDeviceServiceCallbacks callbacks, long protocolVersion) {
    session(p).connect(callbacks, protocolVersion);
  }

  public static void IDeviceService_onTransportDisconnect(long p, IDeviceService self) {
    session(p).disconnect();
  }

  public static void IDeviceService_onRx(long p, IDeviceService self, long dp, Uint8Vector data) {
    Vec<Short> bytes = vec(dp);
    byte[] b = new byte[bytes.size()];
    for (int i = 0; i < b.length; i++) b[i] = (byte) (short) bytes.get(i);
    session(p).receive(b);
  }

  public static boolean IDeviceService_isConnectionOk(long p, IDeviceService self) {
    return session(p).connectionOk();
  }

  private static boolean known(long p) {
    StandInDevice.Session s = session(p);
    return s.modelId == s.headset.modelId;
  }

  public static boolean IDeviceService_supportsAncCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsBatteryCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsCalibrationCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsDeviceInfoCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsEqualizerCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsProfileCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsSpatializerCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static boolean IDeviceService_supportsTelvazaTransparencyCapability(long p, IDeviceService self) {
    return known(p);
  }

  public static long IDeviceService_getAncCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).anc);
  }

  public static long IDeviceService_getBatteryCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).battery);
  }

  public static long IDeviceService_getCalibrationCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).calibration);
  }

  public static long IDeviceService_getDeviceInfoCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).deviceInfo);
  }

  public static long IDeviceService_getEqualizerCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).equalizer);
  }

  public static long IDeviceService_getProfileCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).profile);
  }

  public static long IDeviceService_getSpatializerCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).spatializer);
  }

  public static long IDeviceService_getTelvazaTransparencyCapability(long p, IDeviceService self) {
    return capability(session(p), session(p).transparency);
  }

  public static void delete_IDeviceService(long p) {
    free(p);
  }

  // IAncCapability

  private static StandInDevice.Session.Anc anc(long p) {
    return at(p, StandInDevice.Session.Anc.class);
  }

  public static long IAncCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String IAncCapability_getObservableEventReceivedAncMode() {
    return StandInDevice.Session.Anc.EVENT_RECEIVED_ANC_MODE;
  }

  public static String IAncCapability_getObservableEventSetAncMode() {
    return StandInDevice.Session.Anc.EVENT_SET_ANC_MODE;
  }

  public static int IAncCapability_getAncMode(long p, IAncCapability self) {
    return anc(p).reported;
  }

  public static void IAncCapability_setAncMode(long p, IAncCapability self, int mode) {
    anc(p).set(mode);
  }

  public static void delete_IAncCapability(long p) {
    free(p);
  }

  // IBatteryCapability

  public static long IBatteryCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String IBatteryCapability_getObservableEventBatteryLevel() {
    return StandInDevice.Session.Battery.EVENT_BATTERY_LEVEL;
  }

  public static long IBatteryCapability_getLevel(long p, IBatteryCapability self) {
    Vec<Integer> v = new Vec<>();
    for (int level : at(p, StandInDevice.Session.Battery.class).levels) v.add(level);
    return own(v);
  }

  public static void IBatteryCapability_requestBatteryLevel(long p, IBatteryCapability self) {
    at(p, StandInDevice.Session.Battery.class).request();
  }

  public static void delete_IBatteryCapability(long p) {
    free(p);
  }

  // IDeviceInfoCapability

  public static long IDeviceInfoCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String IDeviceInfoCapability_getObservableEventVolumeLevel() {
    return StandInDevice.Session.DeviceInfo.EVENT_VOLUME_LEVEL;
  }

  public static String IDeviceInfoCapability_getBuildInfo(long p, IDeviceInfoCapability self) {
    return at(p, StandInDevice.Session.DeviceInfo.class).buildInfo();
  }

  public static int IDeviceInfoCapability_getDeviceType(long p, IDeviceInfoCapability self) {
    at(p, StandInDevice.Session.DeviceInfo.class);
    return DeviceType.TRUE_WIRELESS_EARBUDS.swigValue();
  }

  public static byte IDeviceInfoCapability_getVolumeLevel(long p, IDeviceInfoCapability self) {
    return at(p, StandInDevice.Session.DeviceInfo.class).headset().volume;
  }

  public static void delete_IDeviceInfoCapability(long p) {
    free(p);
  }

  // IEqualizerCapability and EqualizerConfiguration

  private static StandInDevice.Session.Equalizer eq(long p) {
    return at(p, StandInDevice.Session.Equalizer.class);
  }

  public static long IEqualizerCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String IEqualizerCapability_getObservableEventActivateConfirmation() {
    return StandInDevice.Session.Equalizer.EVENT_ACTIVATE_CONFIRMATION;
  }

  public static String IEqualizerCapability_getObservableEventDeactivateConfirmation() {
    return StandInDevice.Session.Equalizer.EVENT_DEACTIVATE_CONFIRMATION;
  }

  public static String IEqualizerCapability_getObservableEventSetConfirmation() {
    return StandInDevice.Session.Equalizer.EVENT_SET_CONFIRMATION;
  }

  public static String IEqualizerCapability_getObservableEventSaveConfirmation() {
    return StandInDevice.Session.Equalizer.EVENT_SAVE_CONFIRMATION;
  }

  public static String IEqualizerCapability_getObservableEventSyncComplete() {
    return StandInDevice.Session.Equalizer.EVENT_SYNC_COMPLETE;
  }

  public static String IEqualizerCapability_getObservableEventBypassed() {
    return StandInDevice.Session.Equalizer.EVENT_BYPASSED;
  }

  public static String IEqualizerCapability_getObservableEventBypassRemoved() {
    return StandInDevice.Session.Equalizer.EVENT_BYPASS_REMOVED;
  }

  public static void IEqualizerCapability_addObserver(long p, IEqualizerCapability self, long op, IPropertyObserver observer) {
    eq(p).addObserver(observer);
  }

  public static void IEqualizerCapability_removeObserver(long p, IEqualizerCapability self, long op, IPropertyObserver observer) {
    eq(p).removeObserver(observer);
  }

  public static void IEqualizerCapability_activate(long p, IEqualizerCapability self) {
    eq(p).activate(true);
  }

  public static void IEqualizerCapability_deactivate(long p, IEqualizerCapability self) {
    eq(p).activate(false);
  }

  public static long IEqualizerCapability_getConfiguration(long p, IEqualizerCapability self) {
    return own(eq(p).headset().equalizer.clone());
  }

  public static boolean IEqualizerCapability_isActivated(long p, IEqualizerCapability self) {
    return eq(p).headset().equalizerActivated;
  }

  public static boolean IEqualizerCapability_isBypassed(long p, IEqualizerCapability self) {
    return eq(p).headset().equalizerBypassed;
  }

  public static boolean IEqualizerCapability_remoteDeviceInSync(long p, IEqualizerCapability self) {
    return eq(p).inSync();
  }

  public static void IEqualizerCapability_reset(long p, IEqualizerCapability self) {
    eq(p).reset();
  }

  public static void IEqualizerCapability_save(long p, IEqualizerCapability self) {
    eq(p).save();
  }

  public static void IEqualizerCapability_set(long p, IEqualizerCapability self, long cp, EqualizerConfiguration configuration) {
    eq(p).set(at(cp, byte[].class));
  }

  public static void delete_IEqualizerCapability(long p) {
    free(p);
  }

  public static long new_EqualizerConfiguration() {
    return own(new byte[9]);
  }

  public static void delete_EqualizerConfiguration(long p) {
    free(p);
  }

  public static void EqualizerConfiguration_set63hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[0] = gain;
  }

  public static void EqualizerConfiguration_set125hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[1] = gain;
  }

  public static void EqualizerConfiguration_set250hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[2] = gain;
  }

  public static void EqualizerConfiguration_set500hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[3] = gain;
  }

  public static void EqualizerConfiguration_set1000hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[4] = gain;
  }

  public static void EqualizerConfiguration_set2000hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[5] = gain;
  }

  public static void EqualizerConfiguration_set4000hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[6] = gain;
  }

  public static void EqualizerConfiguration_set8000hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[7] = gain;
  }

  public static void EqualizerConfiguration_set16000hz(long p, EqualizerConfiguration self, byte gain) {
    at(p, byte[].class)[8] = gain;
  }

  public static byte EqualizerConfiguration_get63hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[0];
  }

  public static byte EqualizerConfiguration_get125hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[1];
  }

  public static byte EqualizerConfiguration_get250hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[2];
  }

  public static byte EqualizerConfiguration_get500hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[3];
  }

  public static byte EqualizerConfiguration_get1000hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[4];
  }

  public static byte EqualizerConfiguration_get2000hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[5];
  }

  public static byte EqualizerConfiguration_get4000hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[6];
  }

  public static byte EqualizerConfiguration_get8000hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[7];
  }

  public static byte EqualizerConfiguration_get16000hz(long p, EqualizerConfiguration self) {
    return at(p, byte[].class)[8];
  }

  // IProfileCapability

  private static StandInDevice.Session.RemoteProfile remote(long p) {
    return at(p, StandInDevice.Session.RemoteProfile.class);
  }

  public static long IProfileCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String IProfileCapability_getObservableEventActivated() {
    return StandInDevice.Session.RemoteProfile.EVENT_ACTIVATED;
  }

  public static String IProfileCapability_getObservableEventCleared() {
    return StandInDevice.Session.RemoteProfile.EVENT_CLEARED;
  }

  public static String IProfileCapability_getObservableEventDeactivated() {
    return StandInDevice.Session.RemoteProfile.EVENT_DEACTIVATED;
  }

  public static String IProfileCapability_getObservableEventDifferingExistingRemoteProfile() {
    return StandInDevice.Session.RemoteProfile.EVENT_DIFFERING_REMOTE;
  }

  public static String IProfileCapability_getObservableEventExistingRemoteProfile() {
    return StandInDevice.Session.RemoteProfile.EVENT_EXISTING_REMOTE;
  }

  public static String IProfileCapability_getObservableEventNewRemoteProfile() {
    return StandInDevice.Session.RemoteProfile.EVENT_NEW_REMOTE;
  }

  public static String IProfileCapability_getObservableEventNoRemoteProfile() {
    return StandInDevice.Session.RemoteProfile.EVENT_NO_REMOTE;
  }

  public static void IProfileCapability_acceptProfile(long p, IProfileCapability self) {
    remote(p).accept();
  }

  public static void IProfileCapability_rejectProfile(long p, IProfileCapability self) {
    remote(p).reject();
  }

  public static boolean IProfileCapability_activate(long p, IProfileCapability self, String profileId) {
    return remote(p).activate(profileId);
  }

  public static boolean IProfileCapability_clear(long p, IProfileCapability self) {
    return remote(p).clear();
  }

  public static boolean IProfileCapability_deactivate(long p, IProfileCapability self) {
    return remote(p).deactivate();
  }

  public static long IProfileCapability_getRemoteProfile(long p, IProfileCapability self) {
    StandInSdk.Profile profile = remote(p).remoteProfile();
    return profile == null ? 0 : own(profile);
  }

  public static boolean IProfileCapability_processingOn(long p, IProfileCapability self) {
    return remote(p).processingOn();
  }

  public static boolean IProfileCapability_remoteDeviceInSync(long p, IProfileCapability self) {
    return remote(p).inSync();
  }

  public static void delete_IProfileCapability(long p) {
    free(p);
  }

  // ICalibrationCapability

  private static StandInDevice.Session.Calibration calibration(long p) {
    return at(p, StandInDevice.Session.Calibration.class);
  }

  public static boolean ICalibrationCapability_start(long p, ICalibrationCapability self, long cp, ICalibrationCapabilityCallbacks callbacks) {
    return calibration(p).start(callbacks);
  }

  public static void ICalibrationCapability_userPressedYes(long p, ICalibrationCapability self) {
    calibration(p).answer(true);
  }

  public static void ICalibrationCapability_userPressedNo(long p, ICalibrationCapability self) {
    calibration(p).answer(false);
  }

  public static long ICalibrationCapability_getProgress(long p, ICalibrationCapability self) {
    return calibration(p).progress();
  }

  public static int ICalibrationCapability_getStatus(long p, ICalibrationCapability self) {
    return calibration(p).status;
  }

  public static long ICalibrationCapability_getResult(long p, ICalibrationCapability self) {
    StandInSdk.Graph result = calibration(p).result;
    return result == null ? 0 : own(result);
  }

  public static void ICalibrationCapability_pause(long p, ICalibrationCapability self) {
    calibration(p).pause();
  }

  public static boolean ICalibrationCapability_resume(long p, ICalibrationCapability self) {
    return calibration(p).resume();
  }

  public static void ICalibrationCapability_stop(long p, ICalibrationCapability self) {
    calibration(p).stop();
  }

  public static void delete_ICalibrationCapability(long p) {
    free(p);
  }

  // ISpatializerCapability

  private static StandInDevice.Session.Spatializer spatializer(long p) {
    return at(p, StandInDevice.Session.Spatializer.class);
  }

  public static long ISpatializerCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String ISpatializerCapability_getObservableEventActivateConfirmation() {
    return StandInDevice.Session.Spatializer.EVENT_ACTIVATE_CONFIRMATION;
  }

  public static String ISpatializerCapability_getObservableEventDeactivateConfirmation() {
    return StandInDevice.Session.Spatializer.EVENT_DEACTIVATE_CONFIRMATION;
  }

  public static String ISpatializerCapability_getObservableEventSetConfirmation() {
    return StandInDevice.Session.Spatializer.EVENT_SET_CONFIRMATION;
  }

  public static String ISpatializerCapability_getObservableEventSyncComplete() {
    return StandInDevice.Session.Spatializer.EVENT_SYNC_COMPLETE;
  }

  public static void ISpatializerCapability_addObserver(long p, ISpatializerCapability self, long op, IPropertyObserver observer) {
    spatializer(p).addObserver(observer);
  }

  public static void ISpatializerCapability_removeObserver(long p, ISpatializerCapability self, long op, IPropertyObserver observer) {
    spatializer(p).removeObserver(observer);
  }

  public static void ISpatializerCapability_activate(long p, ISpatializerCapability self) {
    spatializer(p).activate(true);
  }

  public static void ISpatializerCapability_deactivate(long p, ISpatializerCapability self) {
    spatializer(p).activate(false);
  }

  public static int ISpatializerCapability_getMode(long p, ISpatializerCapability self) {
    return spatializer(p).headset().spatializerMode;
  }

  public static boolean ISpatializerCapability_isActivated(long p, ISpatializerCapability self) {
    return spatializer(p).headset().spatializerActivated;
  }

  public static boolean ISpatializerCapability_isModeSupported(long p, ISpatializerCapability self, int mode) {
    return spatializer(p).supports(mode);
  }

  public static boolean ISpatializerCapability_remoteDeviceInSync(long p, ISpatializerCapability self) {
    return spatializer(p).inSync();
  }

  public static void ISpatializerCapability_setMode(long p, ISpatializerCapability self, int mode) {
    spatializer(p).setMode(mode);
  }

  public static void delete_ISpatializerCapability(long p) {
    free(p);
  }

  // ITelvazaTransparencyCapability

  private static StandInDevice.Session.Transparency transparency(long p) {
    return at(p, StandInDevice.Session.Transparency.class);
  }

  public static long ITelvazaTransparencyCapability_SWIGSmartPtrUpcast(long p) {
    return upcast(p);
  }

  public static String ITelvazaTransparencyCapability_getObservableEventActivatePersonalizationConfirmation() {
    return StandInDevice.Session.Transparency.EVENT_ACTIVATE_PERSONALIZATION;
  }

  public static String ITelvazaTransparencyCapability_getObservableEventDeactivatePersonalizationConfirmation() {
    return StandInDevice.Session.Transparency.EVENT_DEACTIVATE_PERSONALIZATION;
  }

  public static String ITelvazaTransparencyCapability_getObservableEventConfigureConfirmation() {
    return StandInDevice.Session.Transparency.EVENT_CONFIGURE_CONFIRMATION;
  }

  public static String ITelvazaTransparencyCapability_getObservableEventSyncComplete() {
    return StandInDevice.Session.Transparency.EVENT_SYNC_COMPLETE;
  }

  public static void ITelvazaTransparencyCapability_addObserver(long p, ITelvazaTransparencyCapability self, long op, IPropertyObserver observer) {
    transparency(p).addObserver(observer);
  }

  public static void ITelvazaTransparencyCapability_removeObserver(long p, ITelvazaTransparencyCapability self, long op, IPropertyObserver observer) {
    transparency(p).removeObserver(observer);
  }

  public static void ITelvazaTransparencyCapability_activatePersonalization(long p, ITelvazaTransparencyCapability self) {
    transparency(p).personalization(true);
  }

  public static void ITelvazaTransparencyCapability_deactivatePersonalization(long p, ITelvazaTransparencyCapability self) {
    transparency(p).personalization(false);
  }

  public static int ITelvazaTransparencyCapability_getGain(long p, ITelvazaTransparencyCapability self) {
    return transparency(p).headset().transparencyGain;
  }

  public static int ITelvazaTransparencyCapability_getMode(long p, ITelvazaTransparencyCapability self) {
    return transparency(p).headset().transparencyMode;
  }

  public static boolean ITelvazaTransparencyCapability_isPersonalizationActivated(long p, ITelvazaTransparencyCapability self) {
    return transparency(p).headset().personalization;
  }

  public static boolean ITelvazaTransparencyCapability_remoteDeviceInSync(long p, ITelvazaTransparencyCapability self) {
    return transparency(p).inSync();
  }

  public static void ITelvazaTransparencyCapability_setGain(long p, ITelvazaTransparencyCapability self, int gain) {
    transparency(p).configure(transparency(p).headset().transparencyMode, gain);
  }

  public static void ITelvazaTransparencyCapability_setMode(long p, ITelvazaTransparencyCapability self, int mode) {
    transparency(p).configure(mode, transparency(p).headset().transparencyGain);
  }

  public static void delete_ITelvazaTransparencyCapability(long p) {
    free(p);
  }
}
