package model;

/**
 * A field endpoint of a type, as listed by {@link app.meta.Descriptor#getFields()}.
 */
public interface Endpoint {
}
