/*
 * Empty generic class; no member uses its type parameter.
 */
package app.network.model;

public class BaseModel<Model> {
}
