package j5;

/** The context an emitted value is collected in. */
public interface i_2 {
}
