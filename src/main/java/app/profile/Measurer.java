package app.profile;

/** Measures one widget. */
public interface Measurer {
    void measure(MeasuredWidget widget, Measure measure);
}
