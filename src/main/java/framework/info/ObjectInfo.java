package framework.info;

/**
 * Empty abstract base with no members.
 */
public abstract class ObjectInfo {
}
