/*
 * A single shared instance stands for every "no profile" answer.
 */
package app.events;

/**
 * The headset holds no profile.
 */
public final class NoRemoteProfileEvent extends RemoteProfileEvent {
    public static final NoRemoteProfileEvent instance = new NoRemoteProfileEvent();
}
