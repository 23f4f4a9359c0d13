/*
 * Declares an empty abstract base type with no fields or methods.
 */
package framework.object;

public abstract class ObjectInfo {

}
