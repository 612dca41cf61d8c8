// STAND-IN for the native Aspen SDK and the headphones it talks to (not available); see AspenJNI.
package com.telvaza.aspen;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN, part of the replacement for the native Aspen SDK (see AspenJNI): the manager with its
 * model table, and the profile store kept in ASPEN_CONFIG_DIRECTORY/telvaza_ps_profiles.json.
 */
final class StandInSdk {
  /** BR/EDR service UUID of the one headphones model the stand-in supports. */
  static final String SUPPORTED_SERVICE_UUID = "5c7a3e10-8d2b-4f61-9e4a-0b7d1c2f3a85";
  static final int MODEL_ID = 1;
  static final String VERSION = "Aspen stand-in 1.0.0";
  static final String PROFILES_FILE = "telvaza_ps_profiles.json";

  private static StandInSdk current;

  final String configDirectory;
  final ProfileStore profiles;
  /** The stand-in headphones of the supported model; they keep their state between connections. */
  final StandInDevice.Headset headset = new StandInDevice.Headset(MODEL_ID);

  private StandInSdk(String configDirectory) {
    this.configDirectory = configDirectory;
    this.profiles = new ProfileStore(configDirectory == null ? null : new File(configDirectory, PROFILES_FILE));
  }

  /**
   * One manager per process, created on first use from the configuration the app has set. A
   * changed ASPEN_CONFIG_DIRECTORY (another app sandbox, as each Robolectric test has) starts a new
   * one, which reads its store from the new directory.
   */
  static synchronized StandInSdk get() {
    String dir = System.getProperty("ASPEN_CONFIG_DIRECTORY");
    if (current == null || !Objects.equals(current.configDirectory, dir)) {
      current = new StandInSdk(dir);
    }
    return current;
  }

  static int modelIdFromBredrUuid(String uuid) {
    return SUPPORTED_SERVICE_UUID.equalsIgnoreCase(uuid) ? MODEL_ID : 0;
  }

  /** Observer registry of one observable object; events go out on the caller's thread. */
  static class Observable {
    private final List<IPropertyObserver> observers = new CopyOnWriteArrayList<>();

    void addObserver(IPropertyObserver observer) {
      if (observer == null) throw new NullPointerException("IPropertyObserver is null");
      if (!observers.contains(observer)) observers.add(observer);
    }

    void removeObserver(IPropertyObserver observer) {
      observers.remove(observer);
    }

    void emit(String event, String value) {
      for (IPropertyObserver observer : observers) {
        try {
          observer.propertyChanged(event, value);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    }
  }

  /** Hearing thresholds per ear, one value per frequency. */
  static final class Graph {
    float[] left = new float[0];
    float[] right = new float[0];
    int[] frequencies = new int[0];

    Graph() {}

    Graph(float[] left, float[] right, int[] frequencies) {
      this.left = left.clone();
      this.right = right.clone();
      this.frequencies = frequencies.clone();
    }

    boolean sameAs(Graph o) {
      return Arrays.equals(left, o.left) && Arrays.equals(right, o.right) && Arrays.equals(frequencies, o.frequencies);
    }
  }

  /** A stored profile. Treated as a value: changes make a new one. */
  static final class Profile {
    String id;
    String name;
    int gender;
    long age;
    long createdTimestamp;
    long lastUsedTimestamp;
    Graph graph = new Graph();

    Profile copy() {
      Profile p = new Profile();
      p.id = id;
      p.name = name;
      p.gender = gender;
      p.age = age;
      p.createdTimestamp = createdTimestamp;
      p.lastUsedTimestamp = lastUsedTimestamp;
      p.graph = new Graph(graph.left, graph.right, graph.frequencies);
      return p;
    }

    boolean sameContent(Profile o) {
      return Objects.equals(id, o.id) && Objects.equals(name, o.name) && gender == o.gender && graph.sameAs(o.graph);
    }
  }

  /** The persisted, ordered profile list; every change is written through to the file. */
  static final class ProfileStore extends Observable {
    static final String EVENT_PROFILE_ADDED = "ProfileService.ProfileAdded";
    static final String EVENT_PROFILE_REMOVED = "ProfileService.ProfileRemoved";
    static final String EVENT_PROFILE_NAME = "ProfileService.ProfileName";

    private static final class StoreFile {
      List<Profile> profiles = new ArrayList<>();
    }

    private final File file;
    private final List<Profile> list = new ArrayList<>();

    ProfileStore(File file) {
      this.file = file;
      if (file != null && file.isFile()) {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
          StoreFile stored = new Gson().fromJson(reader, StoreFile.class);
          if (stored != null && stored.profiles != null) list.addAll(stored.profiles);
        } catch (IOException | JsonParseException e) {
          System.err.println("Aspen stand-in: cannot read " + file + ": " + e);
        }
      }
    }

    private void write() {
      if (file == null) return;
      StoreFile stored = new StoreFile();
      stored.profiles.addAll(list);
      File tmp = new File(file.getPath() + ".tmp");
      try {
        try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
          new Gson().toJson(stored, writer);
        }
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }

    synchronized List<Profile> all() {
      return new ArrayList<>(list);
    }

    synchronized Profile find(String id) {
      for (Profile p : list) {
        if (p.id.equals(id)) return p;
      }
      return null;
    }

    Profile save(String name, long age, int gender, Graph graph) {
      Profile p = new Profile();
      p.id = UUID.randomUUID().toString();
      p.name = name;
      p.age = age;
      p.gender = gender;
      p.createdTimestamp = p.lastUsedTimestamp = System.currentTimeMillis();
      p.graph = new Graph(graph.left, graph.right, graph.frequencies);
      synchronized (this) {
        list.add(p);
        write();
      }
      emit(EVENT_PROFILE_ADDED, p.id);
      return p;
    }

    void remove(String id) {
      synchronized (this) {
        if (!list.removeIf(p -> p.id.equals(id))) return;
        write();
      }
      emit(EVENT_PROFILE_REMOVED, id);
    }

    Profile rename(String id, String name) {
      Profile renamed;
      synchronized (this) {
        Profile old = find(id);
        if (old == null) return null;
        renamed = old.copy();
        renamed.name = name;
        list.set(list.indexOf(old), renamed);
        write();
      }
      emit(EVENT_PROFILE_NAME, id);
      return renamed;
    }

    /** Adds a profile taken from the headset, or replaces the local one with the same id. */
    void put(Profile profile) {
      boolean added;
      synchronized (this) {
        Profile old = find(profile.id);
        added = old == null;
        if (added) list.add(profile.copy());
        else list.set(list.indexOf(old), profile.copy());
        write();
      }
      if (added) emit(EVENT_PROFILE_ADDED, profile.id);
    }

    synchronized void touch(String id) {
      Profile old = find(id);
      if (old == null) return;
      Profile used = old.copy();
      used.lastUsedTimestamp = System.currentTimeMillis();
      list.set(list.indexOf(old), used);
      write();
    }
  }
}
