package e5;

/** A class as the provider copy refers to it. */
public interface b_2 {
}
