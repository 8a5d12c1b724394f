/*
 * A marker interface with no methods, implemented by Config.
 */
package app.events;

public interface ConfigOrBuilder {
}
