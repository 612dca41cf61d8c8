package ui;

/** The user's answer to the data-sharing consent. */
public enum ConsentStatus {
    UNDECIDED,
    DISAGREE
}
